/*
 * Shows a modal information box about jFAST. The constructor lays out four labelled text rows
 * above a Continue button and passes that whole panel to the pane as its only option. doDialog
 * wraps the pane in a dialog, makes Continue the default button and shows it. Pressing Continue
 * runs actionPerformed, which disposes that dialog, so doDialog must run first to set display.
 */
import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

class AboutPane extends JOptionPane implements ActionListener{ //the jFAST about pane
    private JPanel finalPanel; //the content of jFAST about pane
    private JPanel textField; //more specifically, the message part of pane
    /**
     * This is a plain button rather than a built-in option button, so the pane does not close on
     * its own; this class listens to it and disposes the dialog itself.
     */
    private JButton okB = new JButton("Continue"); //the ok button which closes and disposes the pane
	
	private JLabel name, version, copyright, contactInfo; //the variable labels of names, version, copyright and contact info of jFAST, used as part of textField attritubes
    
	private JDialog display; //the display of the pane, which is a dialog
	
    public AboutPane(){
    	super("About jFAST", JOptionPane.INFORMATION_MESSAGE);
    	
		//initialize the copyright pane
		okB.addActionListener(this);
    	name = new JLabel("Jordan Q. Sample");
    	name.setBorder(BorderFactory.createTitledBorder("jFAST Created by: "));
	    version = new JLabel("1.3");
	    version.setBorder(BorderFactory.createTitledBorder("Version"));
	    
	    copyright = new JLabel("Copyright Jordan Q. Sample, 2004");
	    contactInfo = new JLabel("contact@jfast.example");
	    contactInfo.setBorder(BorderFactory.createTitledBorder("Contact jFAST at:"));
	    
	    // The grid has four rows and one column, so the order of the add calls below sets the
	    // top-to-bottom order.
	    textField = new JPanel(new GridLayout(4, 1));
	    textField.add(version);
	    textField.add(name);
	    textField.add(contactInfo);
	    textField.add(copyright);
	    finalPanel = new JPanel(new BorderLayout());
	    finalPanel.add(textField, BorderLayout.CENTER);
	    finalPanel.add(okB, BorderLayout.SOUTH);
		
		// Making the panel the only option puts it in the pane's button area, in place of the
		// default OK button.
		Object[] objs = new Object[1];
		objs[0] = finalPanel;
		this.setOptions(objs);
    }
	
	public void doDialog(){ //creates and pops up the dialog for display
		// A new dialog is created on every call and replaces the one held in display.
		display = createDialog(null, "About jFAST");
		display.getRootPane().setDefaultButton(okB);
		display.pack();
		// The dialog from createDialog is modal, so this call blocks until the Continue button
		// disposes it.
		display.setVisible(true);
	}
	
	public void actionPerformed(java.awt.event.ActionEvent e){ //handles the action performed on the ok button in this pane
		display.dispose();
	}
}
