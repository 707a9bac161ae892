/*
 * Shown when the diamonds run out, this screen offers two ways out. One deletes the save and
 * reopens Game, the other returns to MainMenu, and both go through leave.
 */
package com.dravitia.dicebros;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/*
This is the pop up shown when you run out of diamonds
 */

public class Popup extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popup);
    }

    //Deletes the save, so every screen starts over with its starting values
    public void startOver(View v){
        deleteFile("config.txt");
        leave(Game.class);
    }

    public void home(View v){
        leave(MainMenu.class);
    }

    //The Game beneath has stopped its timer, so it is cleared from the task
    public void leave(Class<?> screen){
        Intent intent = new Intent(this, screen);
        // The new screen starts a fresh task with everything below it removed, so Back from there
        // cannot return to this popup or to the old Game.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
