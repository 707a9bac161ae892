/*
 * Launch activity that opens the main menu and finishes itself, so pressing back from the menu
 * does not return here.
 */
package com.dravitia.dicebros;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class SplashScreen extends AppCompatActivity {
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        Intent intent = new Intent(this, MainMenu.class);
        startActivity(intent);
        finish();
    }
}
