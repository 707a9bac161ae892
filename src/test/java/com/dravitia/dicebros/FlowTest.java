/*
 * Checks the navigation between screens: splash to menu, menu to Game and Settings, and Game's
 * home button back to the menu.
 */
package com.dravitia.dicebros;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FlowTest extends AppTest {

    @Test
    public void startOpensMainMenu() {
        SplashScreen splash = open(SplashScreen.class);
        follow(splash, MainMenu.class);
        // The splash has called finish, so Back from the menu cannot return to it.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void menuOpensGameAndSettings() {
        MainMenu menu = open(MainMenu.class);
        click(menu, R.id.begin);
        follow(menu, Game.class);

        menu = open(MainMenu.class);
        click(menu, R.id.settings);
        follow(menu, Settings.class);
    }

    @Test
    public void homeOpensMainMenu() {
        Game game = open(Game.class);
        click(game, R.id.home);
        follow(game, MainMenu.class);
        assertTrue(game.isFinishing());
    }
}
