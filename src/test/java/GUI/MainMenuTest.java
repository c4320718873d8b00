/*
 * Checks the main menu after Gui.start: the users the program sets up, the menu buttons and frame
 * title, the logo's hidden buttons, and that Quit asks the application to exit.
 */
package GUI;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import GarvaVo.GarvaVo_2;
import GarvaVo.User;

import java.awt.event.MouseEvent;
import java.util.EventObject;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.AbstractButton;
import javax.swing.JLabel;

import org.jdesktop.application.Application.ExitListener;
import org.junit.BeforeClass;
import org.junit.Test;

public class MainMenuTest {

    @BeforeClass
    public static void start() throws Exception {
        Gui.start();
    }

    @Test
    public void startCreatesTheUsersAndShowsTheMenu() {
        String[] names = new String[6];
        for (int i = 0; i != 6; i++) {
            User u = GarvaVo_2.users[i];
            names[i] = u.getName() + " " + u.getDif() + " " + u.isComputer();
        }
        // With no user file left, the users are five computers at difficulties 0 to 4 followed by
        // one human at -1.
        assertArrayEquals(new String[] {"Very easy 0 true", "Easy 1 true", "Medium 2 true",
            "Hard 3 true", "Expert 4 true", "John Doe -1 false"}, names);
        String[][] buttons = {{"buttonStartSinglePlayer", "Start Game"}, {"buttonOptions", "Options"},
            {"buttonHighscores", "Highscores"}, {"buttonHelp", "Help"}, {"buttonQuit", "Quit"}};
        for (String[] b : buttons) {
            assertEquals(b[1], Gui.<AbstractButton>find(b[0]).getText());
        }
        assertEquals("Four in a Row", GUI.Application.getApplication().getMainFrame().getTitle());
    }

    @Test
    public void fiveClicksOnTheLogoToggleTheHiddenButtons() throws Exception {
        JLabel logo = Gui.find("labelLogo");
        // The logo needs a size so that the clicks at 10, 10 land inside it.
        assertTrue(logo.getWidth() > 0 && logo.getHeight() > 0);
        // The first five clicks must show both buttons and the next five hide them again, so they
        // start hidden.
        for (boolean visible : new boolean[] {true, false}) {
            for (int i = 0; i != 5; i++) {
                Gui.onEdt(() -> logo.dispatchEvent(new MouseEvent(logo, MouseEvent.MOUSE_CLICKED,
                        0, 0, 10, 10, 1, false)));
            }
            assertEquals(visible, Gui.<AbstractButton>find("jToggleButton1").isVisible());
            assertEquals(visible, Gui.<AbstractButton>find("jToggleButton2").isVisible());
        }
    }

    @Test
    public void quitAsksTheApplicationToExit() throws Exception {
        AtomicBoolean asked = new AtomicBoolean();
        // Returning false from canExit vetoes the exit, so the click is checked without ending the
        // test JVM; the listener is removed right after.
        ExitListener veto = new ExitListener() {
            public boolean canExit(EventObject event) {
                asked.set(true);
                return false;
            }

            public void willExit(EventObject event) {
            }
        };
        GUI.Application.getApplication().addExitListener(veto);
        Gui.onEdt(() -> Gui.<AbstractButton>find("buttonQuit").doClick());
        GUI.Application.getApplication().removeExitListener(veto);
        assertTrue(asked.get());
    }
}
