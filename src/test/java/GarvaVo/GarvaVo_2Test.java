/*
 * Tests of GarvaVo_2 that check how users and game results are saved to files and read back, how
 * games are filtered by date, and how users are looked up by difficulty. Each test starts from a
 * fresh state, and the first test shows that Init then gives six users and no games. The date
 * helper builds dd-MM-yyyy strings that the tests compare with the stored dates.
 */
package GarvaVo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;

public class GarvaVo_2Test {

    /**
     * Deleting both files before Init keeps one test's saved users and games from leaking into the
     * next.
     */
    @Before
    public void firstStart() {
        new File("user.txt").delete();
        new File("scores.txt").delete();
        GarvaVo_2.Init();
    }

    /**
     * Returns today's date moved back by the given days. For example, 3 gives the date three days
     * ago as dd-MM-yyyy.
     */
    private static String daysAgo(int days) {
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DATE, -days);
        return new SimpleDateFormat("dd-MM-yyyy").format(date.getTime());
    }

    @Test
    public void playersAndResultsAreReadBackAtTheNextStart() {
        assertEquals(6, GarvaVo_2.users.length);
        assertEquals(0, GarvaVo_2.games.length);
        GarvaVo_2.addUser("Anna Maria");
        User anna = GarvaVo_2.users[6];
        User easy = GarvaVo_2.getUserByDiff(1);
        GarvaVo_2.addGame(new GameResult(anna, easy, null, daysAgo(0), 42));
        GarvaVo_2.addGame(new GameResult(easy, anna, anna, daysAgo(3), 7));
        GarvaVo_2.addUser("");

        // Calling Init again reloads from the files. The asserts below therefore check what was
        // written, including the empty-named user at index 7 and the null winner of a draw.
        GarvaVo_2.Init();
        assertEquals(8, GarvaVo_2.users.length);
        assertEquals("", GarvaVo_2.users[7].getName());
        User read = GarvaVo_2.users[6];
        assertEquals("Anna Maria", read.getName());
        assertFalse(read.isComputer());
        assertEquals(2, GarvaVo_2.games.length);
        GameResult draw = GarvaVo_2.games[0];
        assertSame(read, draw.player1);
        assertSame(GarvaVo_2.users[1], draw.player2);
        assertNull(draw.winner);
        assertEquals(daysAgo(0), draw.date);
        assertEquals(42, draw.moves);
        assertSame(read, GarvaVo_2.games[1].winner);
    }

    @Test
    public void theDayAndWeekHoldTheGamesOfTheirDays() {
        User john = GarvaVo_2.getUserByDiff(-1);
        User easy = GarvaVo_2.getUserByDiff(1);
        // Each game's move count equals its days-ago value so it can be identified later. The week
        // check expects 0, 1 and 6, but not 7 or 400.
        for (int days : new int[] {0, 1, 6, 7, 400}) {
            GarvaVo_2.addGame(new GameResult(john, easy, john, daysAgo(days), days));
        }
        assertEquals(1, GarvaVo_2.getGamesDay().length);
        assertEquals(0, GarvaVo_2.getGamesDay()[0].moves);
        GameResult[] week = GarvaVo_2.getGamesWeek();
        assertArrayEquals(new int[] {0, 1, 6}, java.util.Arrays.stream(week).mapToInt(g -> g.moves).toArray());
    }

    @Test
    public void usersAreFoundByDifficulty() {
        GarvaVo_2.addUser("Anna");
        assertEquals("Hard", GarvaVo_2.getUserByDiff(3).getName());
        assertEquals("John Doe", GarvaVo_2.getUserByDiff(-1).getName());
        // Difficulty 5 matches no user, so null is expected.
        assertNull(GarvaVo_2.getUserByDiff(5));
        // After the add there are seven users: the added one and John Doe are human, and the other
        // five are computer players.
        assertEquals(2, GarvaVo_2.getHumanUsers().length);
        assertEquals(5, GarvaVo_2.getComputerUsers().length);
    }
}
