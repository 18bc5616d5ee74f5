import javax.swing.JButton;

/**
  * The JButtonNoFocus class is a javax.swing.JButton with the focus not available.
  */
class JButtonNoFocus extends JButton {
  /**
   * Returns false from isFocusTraversable, so the button is skipped by keyboard focus traversal.
   */
  public JButtonNoFocus(String text) {
    super(text);
  }
  
  public JButtonNoFocus() {
    super();
  }
  
  public boolean isFocusTraversable() {
    return false;
  }
   
} // end of JButtonNoFocus
