/*
 * A text field for path entry whose document drops an insertion that contains any of / : * ? " ' <
 * > | %. It also drops an insertion that begins with a backslash when the current text already
 * ends with one. Rejected input is discarded whole, and null or empty strings are ignored.
 */
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

class PathJTextField
extends JTextField
{
  public PathJTextField (String s, int iColumn)
  {
    super(s, iColumn);
  }

  protected Document createDefaultModel()
  {
    return new UpperCaseDocument();
  }

  static class UpperCaseDocument extends PlainDocument
  {
    public void insertString(int offs, String str, AttributeSet a) throws BadLocationException
    {
      if((str == null) || (str.length()==0)){
        return;
      }
      
      String strTextInTextBox = "";

      char[] chars = str.toCharArray();
      boolean takenOut = false;

      // The loop stops at the first disallowed character, since one is enough to reject the
      // insertion.
      for (int i=0;i<chars.length && !takenOut;i++)
      {
        if (((chars[i]=='/') || (chars[i]==':') || (chars[i]=='*') ||
            (chars[i]=='?') || (chars[i]=='"') || (chars[i]=='\'') || 
            (chars[i]=='<') || (chars[i]=='>') || (chars[i]=='|') || (chars[i]=='%')))
        {
          takenOut = true;
        }
      }
      
      try {
      	// Reads the whole current text. If that fails, two spaces are used, so the backslash check
      	// below never matches.
      	strTextInTextBox = super.getText(0, super.getLength());
      } catch(Exception e) {
      	strTextInTextBox = "  ";
      }
      
      if( strTextInTextBox != null && strTextInTextBox.length() > 0)
      {
      	// Compares against the end of the whole text, not the character before offs. For example,
      	// with text "a\b\" in the field, typing "\" is refused wherever the caret is.
      	if( (strTextInTextBox.charAt(strTextInTextBox.length()-1) == '\\') && (chars[0] == '\\'))
        	takenOut = true;
      }
      
      if (!takenOut)
      {
        super.insertString(offs, new String(chars), a);
      }
    }
  }
}
