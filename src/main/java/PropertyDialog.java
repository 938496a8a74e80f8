/*
 * The dialog type that a jFASTComponent's getPropertyDialog() returns. Nothing here makes or
 * shows one, so it is only that type: a plain dialog.
 */
public class PropertyDialog extends javax.swing.JDialog{ //the properties dialog of a jFAST component
}
