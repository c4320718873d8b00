/*
 * Checks the column the computer picks through Tree.minimaxAB and the line scans of Node on small
 * fields. play drops discs into the listed columns for whoever has the turn, so the columns
 * alternate between the computer and the person, starting with the computer. node builds a field
 * from text rows and has the node compute its heuristic value before the scans are asked.
 */
package AI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import Game.ComputerPlayer;
import Game.HumanPlayer;
import Game.Player;
import Game.PlayingField;
import GarvaVo.User;

import org.junit.Test;

public class TreeTest {

    private final Player computer = new ComputerPlayer(null, new User(0, "Easy", 1), "yellow");
    private final Player person = new HumanPlayer(null, new User(1, "John Doe", -1), "red");

    /** A field with the columns played in turn, the computer first. */
    private PlayingField play(int width, int height, int... columns) {
        PlayingField field = new PlayingField(width, height, computer, person, computer);
        for (int col : columns) {
            field.putDisc(col, field.getTurn());
        }
        return field;
    }

    @Test
    public void theComputerCompletesAFourWhenOneMoveWins() {
        for (int dif = 0; dif <= 1; dif++) {
            // The computer holds columns 0 to 2 of row 0, the person columns 5 and 6, and the
            // computer has the turn, so column 3 wins at either difficulty.
            PlayingField field = play(7, 6, 0, 6, 1, 6, 2, 5);
            assertEquals("difficulty " + dif, 3, new Tree(dif, field).minimaxAB(dif));
        }
    }

    @Test
    public void theComputerBlocksTheOpponentsFour() {
        // Here the person holds columns 0 to 2 of row 0 and the computer has the turn, so column 3
        // is the only cell that stops the person's four.
        PlayingField field = play(7, 6, 6, 0, 6, 1, 5, 2);
        assertEquals(3, new Tree(1, field).minimaxAB(1));
    }

    @Test
    public void theComputerNeverChoosesAFullColumn() {
        for (int dif = 0; dif <= 1; dif++) {
            // Four drops fill column 0 of the 4 by 4 field to its height, so any answer but 0
            // passes.
            PlayingField field = play(4, 4, 0, 0, 0, 0);
            assertNotEquals("difficulty " + dif, 0, new Tree(dif, field).minimaxAB(dif));
        }
    }

    /** A node over the rows of a 7 by 6 field, top row first: x the computer's discs, o the person's. */
    private Node node(String... rows) {
        // Both seats are the computer's, so it keeps the turn and its discs are the node's own.
        PlayingField field = new PlayingField(7, 6, computer, computer, computer);
        // Rows are read from the last string upward because putDisc drops to the lowest free cell;
        // a disc typed above a '.' would fall.
        for (int row = rows.length - 1; row >= 0; row--) {
            for (int col = 0; col < 7; col++) {
                char c = rows[row].charAt(col);
                if (c != '.') {
                    field.putDisc(col, c == 'x' ? computer : person);
                }
            }
        }
        Node node = new Node(0, null, field, -1);
        node.calHeuristicValue();
        return node;
    }

    @Test
    public void theScansFindThreesAtTheEdgesAndNoneAcrossLines() {
        assertTrue("the opponent's diagonal up to the highest row",
            node("...o...", "..ox...", ".oxx...").toprightbotleft_1_h());
        assertTrue("columns 0 to 2 of the bottom row", node("xxx....").horizontal_1_c());
        // Row 0 ends in two x and row 1 starts with one x, which must not count as three.
        assertFalse("the end of one row and the start of the next", node("x......", "o....xx").horizontal_1_c());
        // Column 1 holds three o with two x on top, and column 2 holds three x.
        assertTrue("three after a column that ends in own discs",
            node(".x.....", ".x.....", ".ox....", ".ox....", ".ox....").vertical_1_c());
    }
}
