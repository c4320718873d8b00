/*
 * Opens Help from the main menu and checks that its editor pane shows the bundled help index page,
 * which mentions Highscores.
 */
package GUI;

import static org.junit.Assert.assertTrue;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;

import org.junit.BeforeClass;
import org.junit.Test;

public class HelpTest {

    @BeforeClass
    public static void start() throws Exception {
        Gui.start();
    }

    @Test
    public void helpShowsTheHelpPage() throws Exception {
        Gui.clickLater("buttonHelp");
        Help help = Gui.window(Help.class);
        // The scroll pane is expected as the first child of the content pane's first child.
        JScrollPane scroll = (JScrollPane) ((java.awt.Container) help.getContentPane().getComponent(0)).getComponent(0);
        JEditorPane page = (JEditorPane) scroll.getViewport().getView();
        // The page can finish loading after the dialog shows, so the text is awaited first.
        Gui.waitFor(() -> page.getDocument().getLength() > 0);
        assertTrue(page.getPage().toString().endsWith("/GUI/resources/help/index.html"));
        assertTrue(page.getText().contains("Highscores"));
        Gui.onEdt(help::dispose);
    }
}
