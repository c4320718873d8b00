/*
 * Plays whole games through the dialog the main menu opens. startGame sets the static Options and
 * clicks Start. awaitPerson detects that the game thread is blocked for a person's move. Mouse and
 * key events are fed straight to the dialog's listeners on the event thread. After each test every
 * showing dialog is disposed and the test waits for the game thread to end, so the next game
 * starts alone.
 */
package GUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import GarvaVo.GameResult;
import GarvaVo.GarvaVo_2;
import GarvaVo.User;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JDialog;
import javax.swing.JPanel;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

public class GameTest {

    private Game_2 game;

    @BeforeClass
    public static void start() throws Exception {
        Gui.start();
    }

    /** Starts a game from the main menu with these players, without animation. */
    private void startGame(User player1, User player2, boolean keyboard) throws Exception {
        Options.player1 = player1;
        Options.player2 = player2;
        Options.difficulty = 1;
        Options.width = 7;
        Options.height = 6;
        Options.controlKeyboard = keyboard;
        // noanimation is static and outlives the game, so endGame sets it back.
        Game_2.noanimation = true;
        Gui.clickLater("buttonStartSinglePlayer");
        game = Gui.window(Game_2.class);
    }

    /** Waits until the game thread waits for a person's move. */
    private void awaitPerson() throws Exception {
        // HumanPlayer.doMove waits with wait() and no timeout, which puts the thread in the
        // WAITING state.
        Gui.waitFor(() -> game.runThread.getState() == Thread.State.WAITING);
    }

    @After
    public void endGame() throws Exception {
        Gui.onEdt(() -> {
            for (java.awt.Window w : java.awt.Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    w.dispose();
                }
            }
        });
        Game_2.noanimation = false;
        // End Game and closing the dialog end its game thread, whatever it is waiting for.
        Gui.waitFor(() -> game == null || !game.runThread.isAlive());
    }

    @Test
    public void twoComputerOpponentsPlayAGameThatIsStored() throws Exception {
        // Stored games outlast each test, so the count before the game gives the index of the new
        // result.
        int before = GarvaVo_2.games.length;
        User first = GarvaVo_2.getUserByDiff(0);
        User second = GarvaVo_2.getUserByDiff(1);
        startGame(first, second, true);
        Gui.waitFor(() -> GarvaVo_2.games.length == before + 1);
        GameResult result = GarvaVo_2.games[before];
        assertSame(first, result.player1);
        assertSame(second, result.player2);
        assertEquals(game.field.countDiscs(), result.moves);
        // A draw is stored with a null winner and needs a full field; otherwise the user of the
        // player checkWin returns must be the winner.
        assertTrue(result.winner == null ? game.field.isFull() : game.field.checkWin().user == result.winner);
    }

    @Test
    public void aPersonPlaysWithTheMouseAndTheComputerAnswers() throws Exception {
        User person = GarvaVo_2.getHumanUsers()[0];
        startGame(person, null, false);
        awaitPerson();
        JPanel board = Gui.find(game, "jPanelField");
        Gui.onEdt(() -> {
            for (MouseMotionListener l : board.getMouseMotionListeners()) {
                l.mouseMoved(new MouseEvent(board, MouseEvent.MOUSE_MOVED, 0, 0, 150, 100, 0, false));
            }
            for (MouseListener l : board.getMouseListeners()) {
                l.mousePressed(new MouseEvent(board, MouseEvent.MOUSE_PRESSED, 0, 0, 150, 100, 1, false));
            }
        });
        // The test expects the move and press at x 150 to drop into column 2. Two discs mean the
        // person's disc and the computer's answer. The computer is the difficulty 1 user because
        // player2 is null.
        Gui.waitFor(() -> game.field.countDiscs() == 2);
        assertSame(person, game.field.getDiscAt(2, 0).getOwner().user);
        assertSame(GarvaVo_2.getUserByDiff(1), game.field.getLastMove().getOwner().user);
    }

    @Test
    public void twoPeoplePlayWithTheirOwnKeys() throws Exception {
        if (GarvaVo_2.getHumanUsers().length < 2) {
            GarvaVo_2.addUser("Second");
        }
        User[] people = GarvaVo_2.getHumanUsers();
        startGame(people[0], people[1], true);
        // Each row is one turn. The first person moves right and drops with Down, the second moves
        // right twice with D and drops with S, and the first moves left and drops with Enter. The
        // expected columns 1, 2 and 0 show that each person keeps their own selected column.
        int[][] moves = {{KeyEvent.VK_RIGHT, KeyEvent.VK_DOWN}, {KeyEvent.VK_D, KeyEvent.VK_D, KeyEvent.VK_S},
            {KeyEvent.VK_LEFT, KeyEvent.VK_ENTER}};
        for (int i = 0; i != moves.length; i++) {
            int[] keys = moves[i];
            awaitPerson();
            Gui.onEdt(() -> {
                for (int key : keys) {
                    for (KeyListener l : game.getKeyListeners()) {
                        l.keyPressed(new KeyEvent(game, KeyEvent.KEY_PRESSED, 0, 0, key, KeyEvent.CHAR_UNDEFINED));
                    }
                }
            });
            int discs = i + 1;
            // Waiting for the disc keeps the next awaitPerson from catching the thread still in
            // the wait of the turn just played.
            Gui.waitFor(() -> game.field.countDiscs() == discs);
        }
        assertSame(people[0], game.field.getDiscAt(1, 0).getOwner().user);
        assertSame(people[1], game.field.getDiscAt(2, 0).getOwner().user);
        assertSame(people[0], game.field.getDiscAt(0, 0).getOwner().user);
    }
}
