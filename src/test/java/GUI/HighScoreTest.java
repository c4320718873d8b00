/*
 * Checks the high score dialog against a fixed set of results. game builds a result dated some
 * days back, and the stored games are replaced by nine of them, so only these count. The table
 * labels and head-to-head counts are then read after combo box choices.
 */
package GUI;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import GarvaVo.GameResult;
import GarvaVo.GarvaVo_2;
import GarvaVo.User;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.junit.BeforeClass;
import org.junit.Test;

public class HighScoreTest {

    @BeforeClass
    public static void start() throws Exception {
        Gui.start();
    }

    private static GameResult game(User p1, User p2, User winner, int daysAgo) {
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DATE, -daysAgo);
        return new GameResult(p1, p2, winner, new SimpleDateFormat("dd-MM-yyyy").format(date.getTime()), 10);
    }

    /** The texts of a table row: rank, last day, last week, all time. */
    private static String[] row(JPanel table, int rank) {
        String[] texts = new String[4];
        for (int i = 0; i != 4; i++) {
            // The table holds four labels per row, so row r starts at label r times 4.
            texts[i] = ((JLabel) table.getComponent(rank * 4 + i)).getText();
        }
        return texts;
    }

    @Test
    public void peopleAreRankedAgainstTheChosenComputerAndAgainstEachOther() throws Exception {
        if (GarvaVo_2.getHumanUsers().length < 2) {
            GarvaVo_2.addUser("Second");
        }
        User john = GarvaVo_2.getHumanUsers()[0];
        User second = GarvaVo_2.getHumanUsers()[1];
        User easy = GarvaVo_2.getUserByDiff(1);
        User hard = GarvaVo_2.getUserByDiff(3);
        GarvaVo_2.games = new GameResult[] {
            game(john, easy, john, 0), game(easy, john, easy, 0), game(john, easy, john, 3),
            game(second, easy, second, 10), game(second, hard, second, 0),
            game(john, second, second, 0), game(second, john, second, 20), game(john, second, john, 1),
            game(john, second, null, 1)};
        Gui.clickLater("buttonHighscores");
        HighScore dialog = Gui.window(HighScore.class);
        JPanel table = Gui.find(dialog, "panelLabels");
        Gui.onEdt(() -> Gui.<JComboBox>find(dialog, "comboDiff").setSelectedItem(easy));
        // Against the difficulty 1 computer, the first person has one win in two games today (50%)
        // and two in three this week (66.67%). The second person's one win in one (100%) leads all
        // time. Their game 10 days ago falls outside the week, and their game against difficulty 3
        // is not counted.
        assertArrayEquals(new String[] {"1", "John Doe (50%)", "John Doe (66.67%)", "Second (100%)"}, row(table, 1));
        assertArrayEquals(new String[] {"2", "", "", "John Doe (66.67%)"}, row(table, 2));
        // 44 labels, eleven rows of four.
        assertEquals(11 * 4, table.getComponentCount());

        Gui.onEdt(() -> {
            Gui.<JComboBox>find(dialog, "jComboP1").setSelectedItem(john);
            Gui.<JComboBox>find(dialog, "jComboP2").setSelectedItem(second);
        });
        // Between the two people the first won once and the second twice; the draw counts for
        // neither.
        assertEquals("1", Gui.<JLabel>find(dialog, "wonPlayer1").getText());
        assertEquals("2", Gui.<JLabel>find(dialog, "wonPlayer2").getText());
        Gui.onEdt(dialog::dispose);
    }
}
