/*
 * A password field whose document drops any insertion containing a character at or above 0x7f. A
 * paste with one such character is rejected whole, not trimmed, and a null string is ignored.
 */
import javax.swing.JPasswordField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

class PasswordJTextField extends JPasswordField {
  public PasswordJTextField(int iColumn) {
    super(iColumn);
  }

  protected Document createDefaultModel() {
    return new UpperCaseDocument();
  }

  static class UpperCaseDocument extends PlainDocument {
    public void insertString(int offs, String str, AttributeSet a)
        throws BadLocationException {

      if (str == null) {
        return;
      }
      char[] chars = str.toCharArray();
      boolean takenOut = false;

      for (int i = 0; i < chars.length; i++) {
        // The scan does not stop early, but the outcome is the same: one character at or above
        // 0x7f blocks the whole insertion.
        if (chars[i] >= 0x007f) {
          takenOut = true;
        }
      }

      if (!takenOut) {
        super.insertString(offs, new String(chars), a);
      }
    }
  }
}
