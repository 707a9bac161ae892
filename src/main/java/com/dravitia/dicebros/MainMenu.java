package com.dravitia.dicebros;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import java.util.Timer;

/*

Dice Roller --- MAIN MENU ---

 */


/*
This is the Main Menu that loads it up
 */

public class MainMenu extends AppCompatActivity {

    //Multi-use time! :)
    private Handler handler = new Handler();
    private Timer timer = new Timer();

    private ImageView dice;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);


        //Connect the begin button
        Button Begin = findViewById(R.id.begin);
        // The name must match a file under assets/fonts, because createFromAsset throws if it is
        // missing.
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/timeburnerbold.ttf");
        Begin.setTypeface(custom_font);
    }



    //alright let's go! ^_^
    public void begin(View v) {
        Intent gotoGame = new Intent(MainMenu.this, Game.class);
        startActivity(gotoGame);
        // finish() removes the menu, so Back from Game does not return to it. Game's home button
        // starts a new MainMenu instead.
        finish();
    }

    //Opens the settings screen
    public void settings(View v) {
        Intent gotoSet = new Intent(MainMenu.this, Settings.class);
        startActivity(gotoSet);
        finish();
    }

}
