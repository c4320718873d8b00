/*
 * Checks the options dialog: the settings it edits in the static Options fields, what Save writes
 * to options.txt and Init reads back, Restore and Cancel, and adding a user. Before each test the
 * options file is deleted, two human users are ensured, and the dialog opens with the first human
 * as player 1 and no player 2. It is disposed after each test.
 */
package GUI;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import GarvaVo.GarvaVo_2;
import GarvaVo.User;

import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class OptionsTest {

    private Options dialog;

    @BeforeClass
    public static void start() throws Exception {
        Gui.start();
    }

    @Before
    public void open() throws Exception {
        // Deleting the file before each test lets the Cancel test prove nothing was written and
        // lets the save test start from no file.
        new File("options.txt").delete();
        if (GarvaVo_2.getHumanUsers().length < 2) {
            GarvaVo_2.addUser("Second");
        }
        Options.player1 = GarvaVo_2.getHumanUsers()[0];
        Options.player2 = null;
        Gui.clickLater("buttonOptions");
        dialog = Gui.window(Options.class);
    }

    @After
    public void close() throws Exception {
        Gui.onEdt(dialog::dispose);
    }

    private void click(String... names) throws Exception {
        // All clicks run in one event-thread task, in the order given.
        Gui.onEdt(() -> {
            for (String name : names) {
                Gui.<AbstractButton>find(dialog, name).doClick();
            }
        });
    }

    @Test
    public void savedOptionsAreReadAtTheNextStart() throws Exception {
        User second = GarvaVo_2.getHumanUsers()[1];
        assertEquals("Two players", Gui.<AbstractButton>find(dialog, "selectTwoPlayers").getText());
        // The test expects d2, x5 and y9 to choose difficulty 2, width 5 and height 9.
        click("d2", "x5", "y9", "selectTwoPlayers", "radioKeyboard");
        Gui.onEdt(() -> Gui.<JComboBox>find(dialog, "comboP2").setSelectedItem(second));
        click("bSave");
        assertFalse(dialog.isShowing());

        // The statics are overwritten so that the values after Init can only come from the file.
        Options.difficulty = 0;
        Options.width = 7;
        Options.height = 7;
        Options.player2 = null;
        Options.Init();
        assertArrayEquals(new int[] {2, 5, 9}, new int[] {Options.getDifficulty(), Options.getFieldWidth(), Options.getFieldHeight()});
        assertSame(GarvaVo_2.getHumanUsers()[0], Options.getPlayer1());
        assertSame(second, Options.getPlayer2());
        assertTrue(Options.getControlKeyboard());

        // a damaged file is read up to the bad line and the start goes on
        Files.write(new File("options.txt").toPath(), "3\nseven\n".getBytes());
        Options.Init();
        // The first line gives difficulty 3; the second is not a number, so width keeps the 5 from
        // the previous read.
        assertArrayEquals(new int[] {3, 5}, new int[] {Options.getDifficulty(), Options.getFieldWidth()});
    }

    @Test
    public void onePlayerPlaysTheComputerOfTheChosenDifficulty() throws Exception {
        // Choosing two players and then one again must leave the difficulty 3 computer as player
        // 2.
        click("d3", "selectTwoPlayers", "selectOnePlayer", "radioMouse", "bSave");
        assertNull(Options.player2);
        // player2 stays null while the getter gives the computer user of the chosen difficulty.
        assertSame(GarvaVo_2.getUserByDiff(3), Options.getPlayer2());
        assertFalse(Options.getControlKeyboard());
    }

    @Test
    public void twoPlayersAlwaysUseTheKeyboard() throws Exception {
        click("radioMouse", "selectTwoPlayers");
        // Choosing two players forces the keyboard and disables the mouse option at once.
        assertTrue(Gui.<AbstractButton>find(dialog, "radioKeyboard").isSelected());
        assertFalse(Gui.<AbstractButton>find(dialog, "radioMouse").isEnabled());
    }

    @Test
    public void restoreSetsTheDefaultsAndCancelWritesNothing() throws Exception {
        // Non-default values, so Restore has to change them.
        Options.difficulty = 4;
        Options.width = 10;
        Options.controlKeyboard = false;
        click("selectTwoPlayers", "bRestore");
        assertTrue(Gui.<AbstractButton>find(dialog, "d0").isSelected());
        assertTrue(Gui.<AbstractButton>find(dialog, "selectOnePlayer").isSelected());
        assertFalse(Gui.<JComboBox>find(dialog, "comboP2").isEnabled());
        assertTrue(Gui.<AbstractButton>find(dialog, "x7").isSelected());
        click("bCancel");
        assertFalse(dialog.isShowing());
        // After Cancel the getters still give the defaults 0, 7, 7 and keyboard control, yet no
        // options file exists. So Restore sets the values without writing them.
        assertArrayEquals(new int[] {0, 7, 7}, new int[] {Options.getDifficulty(), Options.getFieldWidth(), Options.getFieldHeight()});
        assertTrue(Options.getControlKeyboard());
        assertFalse(new File("options.txt").exists());
    }

    @Test
    public void aNewPlayerIsListedAndStored() throws Exception {
        Gui.onEdt(() -> Gui.<JTextField>find(dialog, "jNewPlayer").setText("Cleo Jansen"));
        click("bNewPlayer");
        JList list = Gui.find(dialog, "listOfPlayers");
        Object last = list.getModel().getElementAt(list.getModel().getSize() - 1);
        assertEquals("Cleo Jansen", last.toString());
        // The player 1 combo box is expected to list users in the list's order, so the new user
        // sits at the same last index.
        assertEquals("Cleo Jansen", ((User) Gui.<JComboBox>find(dialog, "comboP1").getItemAt(list.getModel().getSize() - 1)).getName());
        // The new name is expected as a whole line of user.txt.
        assertTrue(Files.readAllLines(new File("user.txt").toPath()).contains("Cleo Jansen"));
    }
}
