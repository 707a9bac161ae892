package com.dravitia.dicebros;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/*

Dice Roller --- Settings ---

 */


/*
This is the Settings Page
 */

public class Dice extends AppCompatActivity {

    //Declare

    //Button cards to choose what die they want to use
    Button eq0,eq1,eq2,eq3,eq4,eq5,eq6,eq7;

    //Labels to display what degi they're using
    TextView labelA,labelB,labelC,labelD,labelE,labelF,labelG,labelZ;

    //Int for how much cash you have
    int cash = 100;

    //int for how much quick rolls you have
    int qr =0;

    //Int for the current die that's equipped
    int diceNum=0;

    //Int for your highscore progression
    int highScore=100;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // if there is an internal file, that'll be loaded into the game, loading in your cash, qr, die

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dice);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Loads cash, qr, diceNum and highScore from config.txt before checkLock runs, so unlocks
        // follow the saved score. If the file is missing, the field defaults stay, and a highScore
        // of 100 unlocks nothing.
        readFromFile(this);
        Typeface timeburnerbold = Typeface.createFromAsset(getAssets(), "fonts/timeburnerbold.ttf");
        Typeface timeburnernormal = Typeface.createFromAsset(getAssets(), "fonts/timeburnernormal.ttf");

        //Connects the labels to their respective id's
        labelA = findViewById(R.id.a);
        labelB = findViewById(R.id.b);
        labelC = findViewById(R.id.c);
        labelD = findViewById(R.id.d);
        labelE = findViewById(R.id.e);
        labelF = findViewById(R.id.f);
        labelG = findViewById(R.id.g);
        labelZ = findViewById(R.id.z);

        //Connects the buttons to their respective id
        eq0 = findViewById(R.id.equip0);
        eq1 = findViewById(R.id.equip1);
        eq2 = findViewById(R.id.equip2);
        eq3 = findViewById(R.id.equip3);
        eq4 = findViewById(R.id.equip4);
        eq5 = findViewById(R.id.equip5);
        eq6 = findViewById(R.id.equip6);
        eq7 = findViewById(R.id.equip7);


        // Makes the locked buttons half transparent
        eq1.setAlpha(0.5F);
        eq2.setAlpha(0.5F);
        eq3.setAlpha(0.5F);
        eq4.setAlpha(0.5F);
        eq5.setAlpha(0.5F);
        eq6.setAlpha(0.5F);
        eq7.setAlpha(0.5F);



        // eq0 is never locked, so the classic set is always available. Every other card starts
        // locked here, and only checkLock can reopen it, so this must run before checkLock.
        eq1.setText("Locked");
        eq2.setText("Locked");
        eq3.setText("Locked");
        eq4.setText("Locked");
        eq5.setText("Locked");
        eq6.setText("Locked");
        eq7.setText("Locked");

        // Locked buttons can't be clicked
        eq1.setClickable(false);
        eq2.setClickable(false);
        eq3.setClickable(false);
        eq4.setClickable(false);
        eq5.setClickable(false);
        eq6.setClickable(false);
        eq7.setClickable(false);

        // Set custom fonts for the text that displays which dice are used
        labelA.setTypeface(timeburnernormal);
        labelB.setTypeface(timeburnernormal);
        labelC.setTypeface(timeburnernormal);
        labelD.setTypeface(timeburnernormal);
        labelE.setTypeface(timeburnernormal);
        labelF.setTypeface(timeburnernormal);
        labelG.setTypeface(timeburnernormal);
        labelZ.setTypeface(timeburnernormal);


        //Checks if you have highscores that are high enough to unlock cards
        //If it is it will unlock them
        checkLock();


        //When you click the floating button, it will bring you back to game
        FloatingActionButton fab = findViewById(R.id.fab);
        // Unlike the equip buttons, this leaves without saving, so Game reloads the previously
        // equipped set.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent gotoGame = new Intent(Dice.this, Game.class);
                startActivity(gotoGame);
                finish();
            }
        });
    }


    /*
        if highscore is high enough, it will unlock the card
     */
    public void checkLock(){

        // Thresholds are cumulative: a highScore of 3000 unlocks eq1 through eq4. Nothing here
        // locks a card again.
        if(highScore>=200){
            eq1.setClickable(true);
            eq1.setAlpha(1);
            eq1.setText("Equip");
        }
        if(highScore>=500){
            eq2.setText("Equip");
            eq2.setClickable(true);
            eq2.setAlpha(1);
        }
        if(highScore>=1000){
            eq3.setText("Equip");
            eq3.setClickable(true);
            eq3.setAlpha(1);
        }
        if(highScore>=3000){
            eq4.setText("Equip");
            eq4.setClickable(true);
            eq4.setAlpha(1);
        }
        if(highScore>=5000){
            eq5.setText("Equip");
            eq5.setClickable(true);
            eq5.setAlpha(1);
        }
        if(highScore>=10000){
            eq6.setText("Equip");
            eq6.setClickable(true);
            eq6.setAlpha(1);
        }
        // This is exact equality, unlike the thresholds above, so any other highScore, higher or
        // lower, leaves eq7 locked.
        if(highScore==711712){
            eq7.setText("Equip");
            eq7.setClickable(true);
            eq7.setAlpha(1);
        }

    }


    /*
          The following Equip methods set diceNum to the chosen dice, save it to the file
          and go back to the game, which loads its dice sprites from diceNum on start.
     */

    /*
       Equip the 0 Slot, the default classic dice
    */
    public void equip0(View v){
        diceNum=0;
        // Saving before leaving matters, because Game reads diceNum from config.txt in its
        // onCreate. The new set only shows if the file is written first.
        save();
        intent();
    }

    public void equip1(View v){
        diceNum=1;
        save();
        intent();
    }

    public void equip2(View v){
        diceNum=2;
        save();
        intent();
    }

    public void equip3(View v){
        diceNum=3;
        save();
        intent();
    }

    public void equip4(View v){
        diceNum=4;
        save();
        intent();
    }

    public void equip5(View v){
        diceNum=5;
        save();
        intent();
    }

    public void equip6(View v){
        diceNum=6;
        save();
        intent();
    }
    public void equip7(View v){
        diceNum=7;
        save();
        intent();
    }


    //Will bring you back to the Game
    public void intent(){
        Intent gotoGame = new Intent(Dice.this, Game.class);
        startActivity(gotoGame);
        finish();
    }

    //will save all the necessary info into a file
    public void save(){
        // One line of four space-separated ints in a fixed order. For example, "250 0 3 1200"
        // means cash 250, qr 0, diceNum 3 and highScore 1200. Game writes and reads the same file
        // in the same order, so both must change together.
        String data = Integer.toString(cash)+" "+Integer.toString(qr)+" "+Integer.toString(diceNum)+" "+Integer.toString(highScore);
        writeToFile(data,getApplicationContext());
    }


    //Save methods below
    //Will write the data to a file, saved as a text document
    private void writeToFile(String data, Context context) {
        try {
            // MODE_PRIVATE replaces the whole file on each save rather than appending to it.
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(context.openFileOutput("config.txt", Context.MODE_PRIVATE));
            outputStreamWriter.write(data);
            outputStreamWriter.close();
        }
        catch (IOException e) {
            Toast.makeText(context,"Something Terrible Happened...",Toast.LENGTH_SHORT).show();
        }
    }


    //will read it from a file
    private String readFromFile(Context context) {

        String ret = "";

        try {
            InputStream inputStream = context.openFileInput("config.txt");

            if ( inputStream != null ) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String receiveString = "";
                StringBuilder stringBuilder = new StringBuilder();

                while ( (receiveString = bufferedReader.readLine()) != null ) {
                    // Lines are joined with no separator, which only works because save writes a
                    // single line.
                    stringBuilder.append(receiveString);
                }

                inputStream.close();
                ret = stringBuilder.toString();

                String[] split = ret.split("\\s+");
                cash = Integer.parseInt(split[0]);
                qr = Integer.parseInt(split[1]);
                // Only the first two fields are required. A file holding just cash and qr still
                // loads, and diceNum and highScore keep their defaults. If diceNum parses but
                // highScore does not, only diceNum changes.
                try{
                    diceNum=Integer.parseInt(split[2]);
                    highScore = Integer.parseInt(split[3]);
                }
                catch (Exception e){}
            }
        }
        catch (FileNotFoundException e) {
            Log.e("login activity", "File not found: " + e.toString());
        } catch (IOException e) {
            Log.e("login activity", "Can not read file: " + e.toString());
        }

        return ret;
    }

    public void print(String s){
        Toast.makeText(Dice.this,s,Toast.LENGTH_SHORT).show();
    }

}
