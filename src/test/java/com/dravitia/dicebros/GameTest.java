/*
 * Tests a Game round from bet card and wager through rolling and settling to the saved line.
 * Because the dice are random, outcomes are derived from the faces the game actually rolled, or
 * settle sets the faces directly to check payouts.
 */
package com.dravitia.dicebros;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;

public class GameTest extends AppTest {

    @Test
    public void roundSettlesByTheFacesAndSaves() throws IOException {
        Game game = open(Game.class);
        click(game, R.id.doubles);
        // Doubles pays six times, so a wager of 10 wins 50 net and 100 becomes 150.
        assertEquals("Reward: X6", text(game, R.id.chanceMeter));
        type(game, R.id.betAmount, "10");
        click(game, R.id.roll);
        // While the dice roll, the roll button reads Stop and the bet cards stop taking clicks.
        assertEquals("Stop", text(game, R.id.roll));
        assertFalse(game.findViewById(R.id.odds).isClickable());

        click(game, R.id.roll);
        boolean won = game.pickA == game.pickB;
        assertEquals(won ? "YOU WON ( + 50  )" : "YOU LOST ( - 10 )", text(game, R.id.chanceMeter));
        assertEquals(won ? "150" : "90", text(game, R.id.diamondCount));
        // The save holds four numbers. The last follows the count up to 150 on a win but stays at
        // 100 after a loss.
        assertEquals(won ? "150 0 0 150" : "90 0 0 100", saved());
        assertEquals("Roll", text(game, R.id.roll));
    }

    @Test
    public void checkedMistakesStopTheRoll() {
        Game game = open(Game.class);
        // Each rejected roll only raises a toast and writes no save, and a negative wager counts
        // as no wager at all.
        click(game, R.id.roll);
        assertEquals("Enter your wager ;)", toast());
        type(game, R.id.betAmount, "10");
        click(game, R.id.roll);
        assertEquals("Choose Your Bet", toast());
        click(game, R.id.odds);
        type(game, R.id.betAmount, "101");
        click(game, R.id.roll);
        assertEquals("Not enough Diamonds", toast());
        type(game, R.id.betAmount, "-50");
        click(game, R.id.roll);
        assertEquals("Enter your wager ;)", toast());
        assertEquals("Roll", text(game, R.id.roll));
        assertFalse(config().exists());
    }

    @Test
    public void leavingByBackStopsTheDiceTimer() {
        ActivityController<Game> controller = Robolectric.buildActivity(Game.class).setup();
        controller.destroy();
        // After destroy, calling rollA throws IllegalStateException, which the test takes as proof
        // that the dice timer stopped.
        assertThrows(IllegalStateException.class, controller.get()::rollA);
    }

    @Test
    public void quickRollSettlesAtOnce() throws IOException {
        // A second field of 1 turns quick roll on, so one click rolls and settles with no Stop
        // step.
        save("100 1 0 100");
        Game game = open(Game.class);
        click(game, R.id.evens);
        type(game, R.id.betAmount, "10");
        click(game, R.id.roll);
        assertEquals("Roll", text(game, R.id.roll));
        boolean won = game.pickA % 2 == 0 && game.pickB % 2 == 0;
        // Evens pays four times: 10 wins 30 net, so 100 becomes 130, or 90 on a loss.
        assertEquals(won ? "130" : "90", text(game, R.id.diamondCount));
    }

    @Test
    public void secretWagerAddsHundred() throws IOException {
        Game game = open(Game.class);
        click(game, R.id.odds);
        // This exact wager adds 100 diamonds and saves. The roll is then refused because 711712 is
        // more than the 200 held.
        type(game, R.id.betAmount, "711712");
        click(game, R.id.roll);
        assertEquals("200", text(game, R.id.diamondCount));
        assertEquals("200 0 0 100", saved());
        assertEquals("Not enough Diamonds", toast());
    }

    /** Sets the faces that came up and settles the chosen card, as Stop does after its rolls. */
    static void settle(Game game, int bet, int a, int b) {
        game.bet = bet;
        game.pickA = a;
        game.pickB = b;
        game.won = 0;
        game.winChecker();
    }

    @Test
    public void payoutRules() {
        Game game = open(Game.class);
        click(game, R.id.both1);
        // both1 pays 36 times: 10 wins 350, so 100 becomes 450. Six and six then loses 10, leaving
        // 440.
        assertEquals("Reward: X36", text(game, R.id.chanceMeter));
        settle(game, 10, 1, 1);
        assertEquals("450", text(game, R.id.diamondCount));
        settle(game, 10, 6, 6);
        assertEquals("440", text(game, R.id.diamondCount));

        // Choosing evens clears odds, and one odd die loses evens.
        click(game, R.id.odds);
        click(game, R.id.evens);
        settle(game, 10, 1, 3);
        assertEquals("430", text(game, R.id.diamondCount));
        settle(game, 10, 2, 5);
        assertEquals("420", text(game, R.id.diamondCount));
        settle(game, 10, 2, 4);
        // Two and four are both even, so 420 plus 30 gives 450.
        assertEquals("450", text(game, R.id.diamondCount));
    }

    @Test
    public void lastDiamondsLostOpenPopupAndStartOverResets() throws IOException {
        Game game = open(Game.class);
        click(game, R.id.evens);
        // Losing a 100 wager from 100 leaves 0. That is saved, and Game then opens Popup.
        settle(game, 100, 1, 2);
        assertEquals("0 0 0 100", saved());
        Popup popup = follow(game, Popup.class);
        click(popup, R.id.startOver);
        assertFalse(config().exists());
        // With the save gone, Game starts again from its default of 100 diamonds.
        assertEquals("100", text(follow(popup, Game.class), R.id.diamondCount));

        popup = open(Popup.class);
        click(popup, R.id.home);
        follow(popup, MainMenu.class);
    }
}
