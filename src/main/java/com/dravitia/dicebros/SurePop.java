/*
 * Confirmation screen reached from Settings before progress is wiped. yes deletes config.txt and
 * reopens MainMenu in a new, cleared task. no only finishes, returning to the screen beneath with
 * the save left as it was.
 */
package com.dravitia.dicebros;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/*
Asks before all progress is reset
 */

public class SurePop extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sure_pop);
    }

    //Deletes the save and clears the task, so Settings can't write its old values back
    public void yes(View v){
        deleteFile("config.txt");
        Intent gotoHome = new Intent(this, MainMenu.class);
        gotoHome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(gotoHome);
        finish();
    }

    //Back to Settings
    public void no(View v){
        finish();
    }
}
