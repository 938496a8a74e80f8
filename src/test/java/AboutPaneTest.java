/*
 * Tests the About dialog. It shows the dialog on its own thread and finds it among the open
 * windows. It then checks the title, the label rows of the grid panel and the Continue button.
 * Finally it clicks Continue and expects the showing thread to end and the dialog to be no longer
 * displayable.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** Needs a display (Xvfb in CI). */
public class AboutPaneTest {

	/**
	 * Walks the tree depth first, adding each child before its own children, so the list holds
	 * every nested component.
	 */
	private static void collect(Container parent, List<Component> all) {
		for (Component c : parent.getComponents()) {
			all.add(c);
			if (c instanceof Container)
				collect((Container) c, all);
		}
	}

	@Test
	public void continueClosesTheDialog() throws Exception {
		// doDialog runs on a separate thread because the test expects it to return only once
		// Continue is clicked.
		Thread shower = new Thread(new AboutPane()::doDialog);
		shower.start();
		JDialog dialog = null;
		// Polls up to 100 times at 100 ms, about ten seconds, until a showing dialog appears.
		for (int i = 0; i < 100 && dialog == null; i++) {
			Thread.sleep(100);
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing())
					dialog = (JDialog) w;
		}
		assertNotNull(dialog);
		assertEquals("About jFAST", dialog.getTitle());

		List<Component> all = new ArrayList<Component>();
		collect(dialog, all);
		String rows = "";
		JButton cont = null;
		for (Component c : all) {
			// Every child of a grid-layout panel is cast to a label, and each text is followed by
			// a semicolon.
			if (c instanceof JPanel && ((JPanel) c).getLayout() instanceof GridLayout)
				for (Component row : ((JPanel) c).getComponents())
					rows += ((JLabel) row).getText() + ";";
			if (c instanceof JButton && "Continue".equals(((JButton) c).getText()))
				cont = (JButton) c;
		}
		assertEquals("1.3;Jordan Q. Sample;contact@jfast.example;Copyright Jordan Q. Sample, 2004;", rows);
		assertNotNull(cont);

		// The click runs on the event thread and the test waits for it; the shower thread then
		// gets up to five seconds to finish.
		SwingUtilities.invokeAndWait(cont::doClick);
		shower.join(5000);
		assertFalse(shower.isAlive());
		assertFalse(dialog.isDisplayable());
	}
}
