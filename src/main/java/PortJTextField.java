/*
 * A text field whose document accepts an insertion only when every character is an ASCII digit
 * from 0x30 to 0x39 ('0' to '9'). For example, pasting "8080" is kept and "80a" is dropped whole;
 * there is no limit on length or value.
 */
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

class PortJTextField
extends JTextField
{
  public PortJTextField (String s, int iColumn)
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

      char[] chars = str.toCharArray();
      boolean takenOut = false;

      for (int i=0;i<chars.length && !takenOut;i++)
      {
        // Any character outside '0'..'9', including a sign or a space, rejects the whole
        // insertion.
        if ((chars[i]<0x30) || (chars[i]>0x39))
        {
          takenOut = true;
        }
      }

      try 
      {
        super.getText(0, super.getLength());
      } 
      catch(Exception e) 
      {
      }

      if (!takenOut)
      {
        super.insertString(offs, new String(chars), a);
      }
    }
  }
}
