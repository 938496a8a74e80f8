/*
 * A component of jFAST: it can be saved in text form, and laid out and selected like a gui
 * component.
 */
public interface jFASTComponent{ //the methods every jFAST component offers
	public String save();
	
	public void setEnabled(boolean enabled);
	public void setBounds(java.awt.Rectangle bounds);
	public void setBounds(int x, int y, int w, int h);
	public java.awt.Rectangle getBounds();
	public java.awt.Component add(java.awt.Component c);
	public java.awt.Dimension getPreferredSize();
	public java.awt.Dimension getSize();
	public java.awt.Point getLocation();
	public void setName(String name);
	public String getName();
	public void setBorder(javax.swing.border.Border b);
	public javax.swing.border.Border getBorder();
	public PropertyDialog getPropertyDialog();
	public void update();
	public void delete();
	public void select();
	public void deselect();
	public boolean propogateImmutable(boolean b);
}
