/*
 * Tests the dice shop. Sets unlock by the fourth save field, equipping writes the set into the
 * third field, and Game shows the equipped set on its first die.
 */
package com.dravitia.dicebros;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import org.junit.Test;

import java.io.IOException;

public class ShopTest extends AppTest {

    static int faceShown(Game game) {
        // Reads which drawable resource the first die shows, through Robolectric's shadow of that
        // drawable.
        return shadowOf(((ImageView) game.findViewById(R.id.diceA)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void shopUnlocksByHighScoreAndEquipShowsTheSet() throws IOException {
        // A fourth field of 1200 lets set 3 be equipped, while set 4 stays Locked and cannot be
        // clicked.
        save("100 0 0 1200");
        Game game = open(Game.class);
        click(game, R.id.shop);
        Dice dice = follow(game, Dice.class);
        assertEquals("Equip", text(dice, R.id.equip3));
        assertEquals("Locked", text(dice, R.id.equip4));
        assertFalse(dice.findViewById(R.id.equip4).isClickable());

        click(dice, R.id.equip3);
        // Equip writes 3 into the third field and returns to Game, whose first die then shows that
        // set's image.
        assertEquals("100 0 3 1200", saved());
        assertEquals(R.drawable.dice2_fade1, faceShown(follow(dice, Game.class)));
    }

    @Test
    public void lastSetUnlocksOnlyAtExactly711712() throws IOException {
        // 800000 unlocks set 6 but not set 7; set 7 opens only when the fourth field is exactly
        // 711712.
        save("100 0 0 800000");
        Dice dice = open(Dice.class);
        assertEquals("Equip", text(dice, R.id.equip6));
        assertEquals("Locked", text(dice, R.id.equip7));
        save("100 0 0 711712");
        assertEquals("Equip", text(open(Dice.class), R.id.equip7));
    }

    @Test
    public void floatingButtonReturnsWithoutSaving() throws IOException {
        save("100 0 2 1200");
        Dice dice = open(Dice.class);
        // The floating button returns to Game without writing, and Game still shows the set
        // already saved, here set 2.
        click(dice, R.id.fab);
        assertEquals("100 0 2 1200", saved());
        assertEquals(R.drawable.dice2_2, faceShown(follow(dice, Game.class)));
    }

    @Test
    public void equipWithNoSaveKeepsStartingDiamonds() throws IOException {
        // With no save, equipping writes the default line with set 0, and Game then shows the
        // starting 100 diamonds.
        Dice dice = open(Dice.class);
        click(dice, R.id.equip0);
        assertEquals("100 0 0 100", saved());
        assertEquals("100", text(follow(dice, Game.class), R.id.diamondCount));
    }
}
