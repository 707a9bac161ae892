/*
 * Runs the settings screen. On creation it loads the space-separated values in the app's private
 * file config.txt into the fields cash, qr, diceNum and highScore. Each save writes all four
 * fields back in the same order, so the load must happen before any save, or the field defaults
 * replace the stored values. The back handler has two steps: a matching number arms it, and the
 * next number it gets becomes the new cash value.
 */
package com.dravitia.dicebros;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class Settings extends AppCompatActivity {

    private Button toggle;
    private Button reset;
    private Button back;
    private EditText cheat;

    /**
     * Toggle state, 0 for Off and 1 for On; it is stored as the second token of the config line.
     */
    int qr = 0;

    /**
     * Kept as the cash value only when no config file is found.
     */
    int cash = 100;
    int diceNum;
    int highScore;
    int code;
    int correct = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Set before the file is read, so it stays 100 when there is no file or when the file
        // holds only two tokens.
        highScore = 100;

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        Typeface tbbold = Typeface.createFromAsset(getAssets(), "fonts/timeburnerbold.ttf");
        TextView a = findViewById(R.id.a);
        TextView b = findViewById(R.id.b);
        TextView c = findViewById(R.id.c);

        toggle = findViewById(R.id.toggle);
        reset = findViewById(R.id.reset);
        back = findViewById(R.id.back);
        cheat = findViewById(R.id.cheat);

        a.setTypeface(tbbold);
        b.setTypeface(tbbold);
        c.setTypeface(tbbold);
        toggle.setTypeface(tbbold);
        reset.setTypeface(tbbold);
        back.setTypeface(tbbold);

        // Must come after the toggle lookup, because readFromFile restyles the toggle. The string
        // it returns is not used here.
        readFromFile(this);
    }

    // A secret code in the cheat field unlocks entering a diamond amount on the next press.
    public void back(View v){
        // Any text that is not an integer, including an empty field, goes to the main menu and
        // leaves the correct flag unchanged.
        try {
            code = Integer.parseInt(cheat.getText().toString());
        } catch (Exception e){
            Intent gotoHome = new Intent(this, MainMenu.class);
            startActivity(gotoHome);
            finish();
            return;
        }
        // A matching number while unarmed clears the field and arms the next press. Any other
        // number while unarmed only clears the field, in the else branch.
        if (code == 711713 && correct == 0){
            print("Enter Amount");
            cheat.setText("");
            correct = 1;
        } else if(correct == 1){
            try {
            code = Integer.parseInt(cheat.getText().toString());
            } catch (Exception e){
                Intent gotoHome = new Intent(this, MainMenu.class);
                startActivity(gotoHome);
                finish();
                return;
            }
            // Replaces cash rather than adding to it, so entering 500 stores 500 whatever the old
            // amount was.
            cash = code;
            save();
            correct = 0;
            print("Diamonds Added");
            Intent gotoHome = new Intent(this, MainMenu.class);
            startActivity(gotoHome);
            finish();
        }else {
            cheat.setText("");
        }
    }

    public void reset(View v){
        surePop();
    }

    /**
     * Each press flips qr and saves at once, so the file matches the state on screen.
     */
    public void toggle(View v){
        if (qr == 0){
            toggle.setBackgroundColor(Color.RED);
            toggle.setTextColor(Color.BLACK);
            toggle.setText("On");
            qr = 1;
            save();
        } else {
            toggle.setBackgroundColor(Color.BLACK);
            toggle.setTextColor(Color.WHITE);
            toggle.setText("Off");
            qr = 0;
            save();
        }
    }

    public void save() {
        // The token order must match indexes 0 to 3 in readFromFile; for example, cash 100 with
        // the toggle on gives "100 1 0 100".
        String data = Integer.toString(cash) + " " + Integer.toString(qr) + " " + Integer.toString(diceNum) + " " + Integer.toString(highScore);
        writeToFile(data, getApplicationContext());
    }

    private void writeToFile(String data, Context context) {
        try {
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(context.openFileOutput("config.txt", Context.MODE_PRIVATE));
            outputStreamWriter.write(data);
            outputStreamWriter.close();
        } catch (IOException e) {
            Toast.makeText(context, "Something Terrible Happened...", Toast.LENGTH_SHORT).show();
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
                String[] settingsNum = ret.split("\\s+");
                cash = Integer.parseInt(settingsNum[0]);
                qr = Integer.parseInt(settingsNum[1]);
                // Older config files may lack the dice count and high score.
                try {
                    // If the third token is missing, neither value changes; if only the fourth is
                    // missing, diceNum is set and highScore keeps its earlier value.
                    diceNum = Integer.parseInt(settingsNum[2]);
                    highScore = Integer.parseInt(settingsNum[3]);
                } catch (Exception e){
                }
                // Only the On state is restyled here; with qr at 0 the toggle keeps the look set
                // by the layout.
                if (qr == 1){
                    toggle.setBackgroundColor(Color.RED);
                    toggle.setTextColor(Color.BLACK);
                    toggle.setText("On");
                }
            }
        }
        catch (FileNotFoundException e) {
            // On a first run there is no file, so the fields keep their defaults and an empty
            // string is returned.
            Log.e("login activity", "File not found: " + e.toString());
        } catch (IOException e) {
            Log.e("login activity", "Can not read file: " + e.toString());
        }

        return ret;
    }

    public void print(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    public void surePop(){
        // The confirmation screen opens on top of this activity without finishing it.
        Intent sure = new Intent(this, SurePop.class);
        startActivity(sure);
    }
}
