/*
 * Checks the board rules of PlayingField directly with two human players: a win in each of the
 * four directions, a full column, a full board without a winner, and that a clone keeps its own
 * cells.
 */
package Game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import GarvaVo.User;

import org.junit.Test;

public class PlayingFieldTest {

    private final Player yellow = new HumanPlayer(null, new User(5, "John Doe", -1), "yellow");
    private final Player red = new HumanPlayer(null, new User(6, "Anna", -1), "red");

    private PlayingField field(int width, int height) {
        return new PlayingField(width, height, yellow, red, yellow);
    }

    @Test
    public void fourInARowWinsInEveryDirection() {
        // {column, row} of the four yellow discs; red fills the cells below them first
        int[][][] rows = {
            {{1, 0}, {2, 0}, {3, 0}, {4, 0}},
            {{2, 0}, {2, 1}, {2, 2}, {2, 3}},
            {{0, 0}, {1, 1}, {2, 2}, {3, 3}},
            {{4, 0}, {3, 1}, {2, 2}, {1, 3}}};
        // The last case is found from (1,3) stepping down-right to (2,2), (3,1) and (4,0).
        for (int[][] row : rows) {
            PlayingField f = field(7, 6);
            for (int[] cell : row) {
                // Red fills the column up to the target row, so the yellow disc lands exactly
                // there. putDisc takes the player given, whatever the turn.
                while (f.discsincol[cell[0]] < cell[1]) {
                    f.putDisc(cell[0], red);
                }
                // No win may show before the fourth yellow disc.
                assertNull(f.checkWin());
                f.putDisc(cell[0], yellow);
            }
            assertSame(yellow, f.checkWin());
            Disc[] sequence = f.getWinningSequence();
            assertEquals(4, sequence.length);
            for (Disc d : sequence) {
                assertSame(yellow, d.getOwner());
                // Each disc of the sequence must sit on one of the four given cells.
                assertTrue(java.util.Arrays.stream(row).anyMatch(c -> c[0] == d.getColumn() && c[1] == d.getRow()));
            }
        }
    }

    @Test
    public void aFullColumnTakesNoDiscAndKeepsTheTurn() {
        PlayingField f = field(4, 4);
        Player[] turns = {yellow, red, yellow, red};
        for (Player p : turns) {
            assertSame(p, f.getTurn());
            f.putDisc(0, p);
        }
        Disc last = f.getLastMove();
        assertTrue(f.isColumnFull(0));
        assertFalse(f.isColumnFull(-1));
        // A fifth disc into the full column is ignored: the last move stays, yellow keeps the turn
        // it got after red's fourth disc, and the count stays 4.
        f.putDisc(0, yellow);
        assertSame(last, f.getLastMove());
        assertSame(yellow, f.getTurn());
        assertEquals(4, f.countDiscs());
        assertNull(f.getDiscAt(0, 4));
        // Row 4 is one past the top of a height 4 board; columns -1 and 4 lie outside the width.
        assertNull(f.getDiscAt(-1, 0));
        assertNull(f.getDiscAt(4, 0));
    }

    @Test
    public void aFullBoardWithoutFourIsADraw() {
        PlayingField f = field(4, 4);
        // rows 0 and 1 read yellow, red, yellow, red; rows 2 and 3 red, yellow, red, yellow
        int[] order = {0, 1, 2, 3, 0, 1, 2, 3, 1, 0, 3, 2, 1, 0, 3, 2};
        for (int col : order) {
            assertFalse(f.isFull());
            // The turn alternates, so yellow gets columns 0 and 2 in rows 0 and 1 and columns 1
            // and 3 in rows 2 and 3. Each column reads two and two, so no line of four forms.
            f.putDisc(col, f.getTurn());
        }
        assertTrue(f.isFull());
        assertNull(f.checkWin());
        assertEquals(16, f.countDiscs());
    }

    @Test
    public void aCloneIsIndependent() {
        PlayingField f = field(5, 4);
        f.putDisc(1, yellow);
        PlayingField copy = f.clone();
        copy.putDisc(1, red);
        copy.putDisc(2, yellow);
        // The copy's two moves leave the original with one disc in column 1 and red to move.
        assertEquals(1, f.countDiscs());
        assertArrayEquals(new int[] {0, 1, 0, 0, 0}, f.discsincol);
        assertNull(f.getDiscAt(1, 1));
        assertSame(red, f.getTurn());
        // The copy shares the original's yellow disc at (1,0), and after its own yellow move it
        // also has red to move.
        assertSame(yellow, copy.getDiscAt(1, 0).getOwner());
        assertSame(red, copy.getTurn());
    }
}
