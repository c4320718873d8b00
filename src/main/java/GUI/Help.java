package GUI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.io.IOException;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Window that shows the bundled HTML help page in a read-only, scrollable editor pane.
 */
class Help extends JFrame {
	private JEditorPane html;

	public Help(){

		// creating the main frame
		setTitle("Help");
		setSize(1000,600);
		setBackground(Color.gray);
		getContentPane().setLayout(new BorderLayout());

		JPanel topPanel = new JPanel();
		topPanel.setLayout(new BorderLayout());
		getContentPane().add(topPanel, BorderLayout.CENTER);

		// preparing the HTML and display and linking it
		html = new JEditorPane();

		try{
			// If loading fails, the empty pane created above is kept and shows the message
			// instead.
			html = new JEditorPane(getClass().getResource("/GUI/resources/help/index.html"));
		} catch(IOException ex){
			System.out.println("Could not open help file");
			html.setText("Could not open help file");
		}

		html.setEditable(false);
		JScrollPane scrollPane = new JScrollPane();
		scrollPane.getViewport().add(html, BorderLayout.CENTER);
		topPanel.add(scrollPane, BorderLayout.CENTER);
	}
	
	
}
