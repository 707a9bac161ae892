/*
 * Tests Settings: the quick roll toggle saved and read back, the reset confirmed through SurePop,
 * and the code field that sets the diamond count when leaving.
 */
package com.dravitia.dicebros;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.IOException;

public class SettingsTest extends AppTest {

    @Test
    public void quickRollToggleSavesAndReopensOn() throws IOException {
        Settings settings = open(Settings.class);
        click(settings, R.id.toggle);
        assertEquals("On", text(settings, R.id.toggle));
        // The toggle writes at once. With no save it starts from the defaults and only the second
        // field becomes 1.
        assertEquals("100 1 0 100", saved());

        // A fresh Settings shows On, so the toggle state is read back from the save.
        settings = open(Settings.class);
        assertEquals("On", text(settings, R.id.toggle));
        click(settings, R.id.toggle);
        assertEquals("Off", text(settings, R.id.toggle));
        assertEquals("100 0 0 100", saved());
    }

    @Test
    public void resetAsksBeforeWipingTheSave() throws IOException {
        save("500 0 0 900");
        Settings settings = open(Settings.class);
        click(settings, R.id.reset);
        SurePop sure = follow(settings, SurePop.class);
        click(sure, R.id.no);
        assertTrue(sure.isFinishing());
        assertTrue(config().exists());

        sure = open(SurePop.class);
        click(sure, R.id.yes);
        assertFalse(config().exists());
        follow(sure, MainMenu.class);
    }

    @Test
    public void backReturnsToMenuAndTheCodeSetsDiamonds() throws IOException {
        Settings settings = open(Settings.class);
        click(settings, R.id.back);
        follow(settings, MainMenu.class);
        // Back with an empty code field returns to the menu and writes no save.
        assertFalse(config().exists());

        // The seeded save shows that the code changes only the first field and leaves the other
        // three as they were.
        save("50 0 2 900");
        settings = open(Settings.class);
        // 711713 is refused with a toast and Settings stays open; 5000 is then accepted and saved
        // before the menu opens.
        type(settings, R.id.cheat, "711713");
        click(settings, R.id.back);
        assertEquals("Enter Amount", toast());
        type(settings, R.id.cheat, "5000");
        click(settings, R.id.back);
        assertEquals("5000 0 2 900", saved());
        follow(settings, MainMenu.class);
    }
}
