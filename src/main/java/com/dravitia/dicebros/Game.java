package com.dravitia.dicebros;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/*

Dice Roller ---- MAIN GAMEPLAY ----

 */


/*
    Main Game, This class will handle how the whole game will run
    This will keep track of
    - When you've rolled
    - What you will be predicting
    - What the dice rolls are
    - Will manage the data, read and save to file
 */

public class Game extends AppCompatActivity {

    //Declare

    //Multi-use time! :)
    private Handler handler = new Handler();
    /**
     * java.util.Timer runs its tasks on its own background thread. Each tick is posted through
     * handler to the main thread, because the ImageViews may only be touched there. onDestroy
     * cancels it, so its thread stops however the game is left, the back button included.
     */
    private Timer timer = new Timer();


    //Dice Set will allow you to save different die sets
    //it will be updated and created depending which dice you picked (diceNum)
    int[] diceSet;

    //Nearly all of your cards/Prediction Trackers
    private Button odds, evens, doubles, ones, roll;

    //DiamondCount displays your cash, win displays the reward and the result of a roll
    private TextView DiamondCount, win;

    //EditText is the prompt for the user to input his bet
    private EditText amount;

    //The wager entered by the user
    int bet;

    //Will store all your die image views into this
    private ImageView diceA;
    private ImageView diceB;

    //While paused the dice stop changing
    //Rolling unpauses them
    int paused=1;

    //Face value of the last die that was set
    int num = 0;

    //stores each data for the dice that will be given to the die (ints)
    int pickA=20, pickB=21;

    //If you roll and set a bet, this will make it true-ish and won't allow
    //You to change your prediction, since it's too late
    int rolled=0;

    //Will store your predictions
    //If its 1 that means you predicted something, 0. leave it
    int evensT=0, oddsT=0, doublesT=0,onesT=0;

    //Cash to store your diamond count
    int cash = 100;

    //If you won, this a boolean converter, a switch
    //Stores 1 or 0, to reference if you won
    int won=0;

    //Quick roll checker
    int qr=0;

    //Default dice will be 0, the classic dice
    //diceNum will reference the dice set you're using to load sprites
    int diceNum=0;

    //used to check your highest score and shows the progress
    int highScore=100;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        // Order below matters. Views are bound before readFromFile, which writes the loaded cash
        // into DiamondCount. readFromFile runs before diceSetup, which needs the loaded diceNum.
        // rollA may start earlier because paused is still 1 and posted ticks only run after
        // onCreate returns.
        Typeface timeburnerbold = Typeface.createFromAsset(getAssets(), "fonts/timeburnerbold.ttf");
        Typeface timeburnernormal = Typeface.createFromAsset(getAssets(), "fonts/timeburnernormal.ttf");


        //Connect them all to their respective XML id's
        DiamondCount = findViewById(R.id.diamondCount);
        TextView WagerText = findViewById(R.id.wagerText);
        amount = findViewById(R.id.betAmount);

        odds = findViewById(R.id.odds);
        evens = findViewById(R.id.evens);
        doubles = findViewById(R.id.doubles);
        ones = findViewById(R.id.both1);

        roll = findViewById(R.id.roll);
        Button shop = findViewById(R.id.shop);
        Button home = findViewById(R.id.home);

        diceA = findViewById(R.id.diceA);
        diceB = findViewById(R.id.diceB);

        win = findViewById(R.id.chanceMeter);


        //Set custom fonts for big versions of your cards
        amount.setTypeface(timeburnernormal);
        DiamondCount.setTypeface(timeburnerbold);
        WagerText.setTypeface(timeburnernormal);
        odds.setTypeface(timeburnernormal);
        evens.setTypeface(timeburnernormal);
        doubles.setTypeface(timeburnernormal);
        ones.setTypeface(timeburnernormal);
        roll.setTypeface(timeburnerbold);
        shop.setTypeface(timeburnernormal);
        home.setTypeface(timeburnernormal);


        //Shows the starting cash
        DiamondCount.setText(""+cash);

        //Starting method of the dice. Since it has a timer that keeps going, it'll just rollA when it can
        rollA();

        //Load data from save
        readFromFile(this);

        //Will prepare the dice sprites through diceNum references
        diceSetup();

        //Sets the dice to 2 / 5 , could be any number from 1 - 6 Just as its begining
        diceA.setImageResource(diceSet[1]);
        diceB.setImageResource(diceSet[4]);


    }

    /*
    Dice Loader....
     This will change the dice sprites depending which dice you picked (diceNum 0 - 7)
   */
    public void diceSetup(){

        // diceSet is assigned only for diceNum 0 to 7, and onCreate indexes it right after this
        // call. Index i holds the sprite for face i+1.
        if(diceNum==0){
            diceSet=new int[]{R.drawable.dice1,R.drawable.dice2,R.drawable.dice3,
                    R.drawable.dice4,R.drawable.dice5,R.drawable.dice6};
        }
        if(diceNum==1){
            diceSet=new int[]{R.drawable.dice1_1,R.drawable.dice2_1,R.drawable.dice3_1,
                    R.drawable.dice4_1,R.drawable.dice5_1,R.drawable.dice6_1};
        }
        if(diceNum==2){
            diceSet=new int[]{R.drawable.dice1_2,R.drawable.dice2_2,R.drawable.dice3_2,
                    R.drawable.dice4_2,R.drawable.dice5_2,R.drawable.dice6_2};
        }
        if(diceNum==3){
            diceSet=new int[]{R.drawable.dice1_fade1,R.drawable.dice2_fade1,R.drawable.dice3_fade1,
                    R.drawable.dice4_fade1,R.drawable.dice5_fade1,R.drawable.dice6_fade1};
        }
        if(diceNum==4){
            diceSet=new int[]{R.drawable.dice1_fade2,R.drawable.dice2_fade2,R.drawable.dice3_fade2,
                    R.drawable.dice4_fade2,R.drawable.dice5_fade2,R.drawable.dice6_fade2};
        }
        if(diceNum==5){
            diceSet=new int[]{R.drawable.dice1_drag,R.drawable.dice2_drag,R.drawable.dice3_drag,
                    R.drawable.dice4_drag,R.drawable.dice5_drag,R.drawable.dice6_drag};
        }
        if(diceNum==6){
            diceSet=new int[]{R.drawable.dice1_gold,R.drawable.dice2_gold,R.drawable.dice3_gold,
                    R.drawable.dice4_gold,R.drawable.dice5_gold,R.drawable.dice6_gold};
        }
        if(diceNum==7){
            diceSet=new int[]{R.drawable.dev1,R.drawable.dev2,R.drawable.dev3,
                    R.drawable.dev4,R.drawable.dev5,R.drawable.dev6};
        }

    }



    //Public button to roll the dice.
    public void roll(View v){

        try{
            bet = Integer.parseInt(amount.getText().toString());
        }
        catch (Exception e){
            print("Enter your wager ;)");
            return;
        }

        //A negative wager is no wager: a loss would add diamonds and a win take them
        if(bet<0){
            print("Enter your wager ;)");
            return;
        }

        //Secret. enter this number to get added 100 diamonds :D
        if(bet==711712){
            // The method does not return here, so the same bet then goes through the normal checks
            // below.
            cash = cash+100;
            DiamondCount.setText(""+cash);
            save();
        }


        //if the user can roll (no roll yet)
        if(rolled==0) {
            // Cash is not taken when the roll starts; a loss subtracts the bet in winChecker.
            // Because bet never exceeds cash, a loss leaves cash at zero or above.
            if (bet<=cash) {
                if (evensT == 0 && oddsT == 0 && doublesT == 0 && onesT == 0) {
                    print("Choose Your Bet");
                }

                //Quick roll, the dice are rolled and checked right away
                else if (qr == 1) {
                    // This resolves immediately, without the Stop step and without locking the
                    // prediction buttons. rolled stays 0, so the next press rolls again.
                    setDiceA();
                    setDiceB();
                    won = 0;
                    winChecker();
                    paused = 1;
                    rolled = 0;
                }

                else {

                    DiamondCount.setText(""+cash);
                    amount.setEnabled(false);

                    //Will keep track
                    rolled = 1;
                    roll.setText("Stop");
                    winChat("Rolling...", Color.BLACK);
                    evens.setClickable(false);
                    odds.setClickable(false);
                    doubles.setClickable(false);
                    ones.setClickable(false);
                    evens.setAlpha(0.5F);
                    odds.setAlpha(0.5F);
                    doubles.setAlpha(0.5F);
                    ones.setAlpha(0.5F);

                    roll.setTextColor(Color.BLACK);
                    roll.setBackgroundColor(Color.RED);
                    // Lets the timer change the dice every 100 ms until Stop is pressed.
                    paused=0;

                }
            }
            else{
                print("Not enough Diamonds");
            }
        }
        //You already rolled the dice, give up and take fate
        else {

            evens.setClickable(true);
            odds.setClickable(true);
            doubles.setClickable(true);
            ones.setClickable(true);
            evens.setAlpha(1);
            odds.setAlpha(1);
            doubles.setAlpha(1);
            ones.setAlpha(1);
            amount.setEnabled(true);
            roll.setText("Roll");
            // Order matters here. The final picks must be set before winChecker reads them, and
            // won must be reset to 0 because winChecker only ever sets it to 1.
            setDiceA();
            setDiceB();
            won = 0;
            winChecker();
            paused = 1;
            rolled = 0;

            roll.setTextColor(Color.WHITE);
            roll.setBackgroundColor(Color.BLACK);

        }
    }


    //Used to return a random integer for each die
    public void setDiceA(){

        // nextInt(6)+1 gives 1 to 6, shown with diceSet[pickA-1]. winChecker reads pickA, not num.
        pickA= new Random().nextInt(6)+1;
        switch (pickA){
            case 1:  diceA.setImageResource(diceSet[0]);
                num=1;
                break;

            case 2:  diceA.setImageResource(diceSet[1]);
                num=2;
                break;

            case 3:  diceA.setImageResource(diceSet[2]);
                num=3;
                break;

            case 4:  diceA.setImageResource(diceSet[3]);
                num=4;
                break;

            case 5:  diceA.setImageResource(diceSet[4]);
                num=5;
                break;

            case 6: diceA.setImageResource(diceSet[5]);
                num=6;
                break;
        }
    }
    public void setDiceB(){

        // Same as setDiceA. num ends up holding diceB's face because this runs second.
        pickB= new Random().nextInt(6)+1;
        switch (pickB){
            case 1:   diceB.setImageResource(diceSet[0]);
                num=1;
                break;

            case 2:   diceB.setImageResource(diceSet[1]);
                num=2;
                break;

            case 3:   diceB.setImageResource(diceSet[2]);
                num=3;
                break;

            case 4:   diceB.setImageResource(diceSet[3]);
                num=4;
                break;

            case 5:   diceB.setImageResource(diceSet[4]);
                num=5;
                break;

            case 6:   diceB.setImageResource(diceSet[5]);
                num=6;
                break;
        }
    }

    public void rollA() {
        // The first tick runs at once, then one every 100 ms; each tick does nothing while paused
        // is 1.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (paused == 0) {
                            setDiceA();
                            setDiceB();
                        }
                    }
                });
            }
        }, 0, 100);
    }


    public void evens(View v){

        // Selecting one prediction clears the other three, so at most one of evensT, oddsT,
        // doublesT and onesT is 1. That means at most one payout in winChecker can fire per roll.
        // Pressing again deselects it and clears the reward text.
        if(evensT==0){
            // The shown reward counts the stake, which is never deducted on a win: a winning bet
            // of 10 here adds 30.
            winChat("Reward: X4",Color.BLACK);
            evens.setBackgroundColor(Color.RED);
            evens.setTextColor(Color.BLACK);
            evensT=1;
            ones.setBackgroundColor(Color.BLACK);
            ones.setTextColor(Color.WHITE);
            onesT=0;
            doubles.setBackgroundColor(Color.BLACK);
            doubles.setTextColor(Color.WHITE);
            doublesT=0;
            odds.setBackgroundColor(Color.BLACK);
            odds.setTextColor(Color.WHITE);
            oddsT=0;
        }
        else{
            win.setText("");
            evens.setBackgroundColor(Color.BLACK);
            evens.setTextColor(Color.WHITE);
            evensT=0;
        }
    }

    public void odds(View v){

        if(oddsT==0){
            winChat("Reward: X4",Color.BLACK);
            odds.setBackgroundColor(Color.RED);
            odds.setTextColor(Color.BLACK);
            oddsT=1;
            ones.setBackgroundColor(Color.BLACK);
            ones.setTextColor(Color.WHITE);
            onesT=0;
            doubles.setBackgroundColor(Color.BLACK);
            doubles.setTextColor(Color.WHITE);
            doublesT=0;
            evens.setBackgroundColor(Color.BLACK);
            evens.setTextColor(Color.WHITE);
            evensT=0;
        }
        else{
            win.setText("");
            odds.setBackgroundColor(Color.BLACK);
            odds.setTextColor(Color.WHITE);
            oddsT=0;
        }
    }

    public void doubles(View v){

        if(doublesT==0){
            // X6 counts the stake: a winning bet of 10 adds 50.
            winChat("Reward: X6",Color.BLACK);
            doubles.setBackgroundColor(Color.RED);
            doubles.setTextColor(Color.BLACK);
            doublesT=1;
            ones.setBackgroundColor(Color.BLACK);
            ones.setTextColor(Color.WHITE);
            onesT=0;
            odds.setBackgroundColor(Color.BLACK);
            odds.setTextColor(Color.WHITE);
            oddsT=0;
            evens.setBackgroundColor(Color.BLACK);
            evens.setTextColor(Color.WHITE);
            evensT=0;
        }
        else{
            win.setText("");
            doubles.setBackgroundColor(Color.BLACK);
            doubles.setTextColor(Color.WHITE);
            doublesT=0;
        }
    }

    public void ones(View v){

        if(onesT==0){
            // X36 counts the stake: a winning bet of 10 adds 350. The matching check in winChecker
            // wins only when both dice show 1.
            winChat("Reward: X36",Color.BLACK);
            ones.setBackgroundColor(Color.RED);
            ones.setTextColor(Color.BLACK);
            onesT=1;
            doubles.setBackgroundColor(Color.BLACK);
            doubles.setTextColor(Color.WHITE);
            doublesT=0;
            odds.setBackgroundColor(Color.BLACK);
            odds.setTextColor(Color.WHITE);
            oddsT=0;
            evens.setBackgroundColor(Color.BLACK);
            evens.setTextColor(Color.WHITE);
            evensT=0;
        }
        else{
            win.setText("");
            ones.setBackgroundColor(Color.BLACK);
            ones.setTextColor(Color.WHITE);
            onesT=0;
        }
    }


    /*
        Checks the rolled dice against your prediction.
        If the prediction was right you get paid, otherwise the bet is taken.
        Running out of diamonds shows the pop up, and a new best cash becomes the highscore.
     */
    public void winChecker(){


        //The following IF statement WILL TAKE EACH prediction and compare it to the pick
        //If you picked both the same and picked doubles, you won
        if(pickA==pickB&&doublesT==1){
            winChat("YOU WON ( + "+bet*5+"  )",Color.GREEN);
            cash=cash+(bet*5);
            DiamondCount.setText(""+cash);
            won=1;
            save();
        }


        //if both dice are 1 and you chose that card
        if(pickA==1&&pickB==1&&onesT==1){
            // A 1 and 1 also meets the doubles check above. The predictions are exclusive, so only
            // one of them pays.
            winChat("YOU WON ( + "+bet*35+"  )",Color.GREEN);
            cash=cash+(bet*35);
            DiamondCount.setText(""+cash);
            won=1;
            save();
        }

        //if both dice are even and you picked evens
        if(pickA%2==0&&pickB%2==0&&evensT==1){
            // Both dice must be even. One even and one odd pays neither evens nor odds; for
            // example, 2 and 5 loses.
            winChat("YOU WON ( + "+bet*3+"  )",Color.GREEN);
            cash=cash+(bet*3);
            DiamondCount.setText(""+cash);
            won=1;
            save();
        }


        //same as above just ODD version
        if(pickA%2!=0&&pickB%2!=0&&oddsT==1){
            winChat("YOU WON ( + "+bet*3+"  )",Color.GREEN);
            cash=cash+(bet*3);
            DiamondCount.setText(""+cash);
            won=1;
            save();
        }


        if(won==0){
            winChat("YOU LOST ( - "+bet+" )",Color.RED);
            cash=cash-bet;
            DiamondCount.setText(""+cash);
            save();

            // Checking for exact zero is enough, since a loss cannot go below zero. A cancelled
            // Timer cannot be scheduled again, so the dice stop changing for good in this
            // activity.
            if(cash==0){
                pop();
                timer.cancel();
            }

        }

        // highScore is the best cash ever held; for example, cash of 1250 after a win raises it
        // from 1000. Dice reads it for unlocks.
        if(cash>highScore){
            highScore=cash;
            save();
        }

    }


    /*
        Some Helpful methods
        Print is a shorter version of toast printouts
        winChat is a shorter version of editing the `win` TextView, which has an amount of text(chat)
    */
    public void print(String s){
        Toast.makeText(this,s,Toast.LENGTH_SHORT).show();
    }
    public void winChat(String s,int c){
        win.setText(s);
        win.setTextColor(c);
    }


    //Stops the timer's thread, which would otherwise keep ticking and hold this activity
    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    //Takes you to the shop --- settings onclick
    public void shop(View v){
        Intent gotoShop = new Intent(Game.this, Dice.class);
        startActivity(gotoShop);
        // Cancel before finish so the Timer thread stops; each new Game creates its own. No save
        // is needed, since every roll result is already saved.
        timer.cancel();
        finish();
    }

    //Will take you to the home screen
    public void home(View v){
        Intent gotoHome = new Intent(Game.this, MainMenu.class);
        startActivity(gotoHome);
        timer.cancel();
        finish();
    }

    //Will show the pop up message and prompt user to choose on what to do
    public void pop(){
        Intent gotoPop = new Intent(Game.this, Popup.class);
        startActivity(gotoPop);
        DiamondCount.setText(""+cash);
        save();
    }

    //Will save data throughout the game
    public void save(){
        // Same format and order as Dice.save: "cash qr diceNum highScore" on one line.
        String data = Integer.toString(cash)+" "+Integer.toString(qr)+" "+Integer.toString(diceNum)+" "+Integer.toString(highScore);
        writeToFile(data,getApplicationContext());
    }

    //Save methods below
    private void writeToFile(String data, Context context) {
        try {
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(context.openFileOutput("config.txt", Context.MODE_PRIVATE));
            outputStreamWriter.write(data);
            outputStreamWriter.close();
        }
        catch (IOException e) {
            Toast.makeText(context,"Something Terrible Happened...",Toast.LENGTH_SHORT).show();
        }
    }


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
                    stringBuilder.append(receiveString);
                }

                inputStream.close();
                ret = stringBuilder.toString();
                String[] split = ret.split("\\s+");
                cash = Integer.parseInt(split[0]);
                qr = Integer.parseInt(split[1]);
                // diceNum and highScore are optional, and a file with only cash and qr keeps their
                // defaults.
                try{
                    diceNum=Integer.parseInt(split[2]);
                    highScore = Integer.parseInt(split[3]);

                    // A save still at the starting highScore of 100 always loads the classic set,
                    // whatever diceNum was stored.
                    if(highScore==100){
                        diceNum=0;
                    }
                }
                catch (Exception e){}
                DiamondCount.setText(""+cash);
            }
        }
        catch (FileNotFoundException e) {
            Log.e("login activity", "File not found: " + e.toString());
        } catch (IOException e) {
            Log.e("login activity", "Can not read file: " + e.toString());
        }

        return ret;
    }
}
