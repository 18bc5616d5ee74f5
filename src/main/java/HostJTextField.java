/*
 * Text field that filters whole inserts: a string goes into the document only if each of its
 * characters is an ASCII letter, digit, space or one of the symbols in the test below, and the
 * text keeps the case it was typed in.
 */
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

class HostJTextField extends JTextField
{
    public HostJTextField (String sText, int nColumns)
    {
        super (sText, nColumns);
    }

    protected Document createDefaultModel ()
    {
        return new UpperCaseDocument ();
    }

    static class UpperCaseDocument extends PlainDocument
    {
        public void insertString (int offs, String str, AttributeSet a) throws BadLocationException
        {
            int i         = 0;
            int dotOffset = 0;

            if ((str == null) || (str.length () == 0))
                return;

            char[] upper = str.toCharArray ();

            boolean takenOut = false;

            // The loop condition ends the scan at the first bad character, so "my host" passes
            // while "my/host" inserts nothing.
            for (i = 0; i < upper.length && takenOut == false; i++)
            {
                if ((upper[i] >= 'a' && upper[i] <= 'z') || (upper[i] >= 'A' && upper[i] <= 'Z') || (upper[i] >= '0' && upper[i] <= '9') ||
                    upper[i] == '!' || upper[i] == '@' || upper[i] == '#' ||
                    upper[i] == '$' || upper[i] == '%' || upper[i] == '^' ||
                    upper[i] == '&' || upper[i] == '\\' || upper[i] == '(' ||
                    upper[i] == ')' || upper[i] == '.' || upper[i] == '-' ||
                    upper[i] == '_' || upper[i] == '{' || upper[i] == '}' ||
                    upper[i] == '~' || upper[i] == ' ')
                    takenOut = false;
                else
                    takenOut = true;
            }

            try
            {
                super.getText (0, super.getLength ());
            }
            catch (Exception e)
            {}

            // A rejected insert is dropped silently, with no exception, and the field keeps its
            // old text.
            if (takenOut == false)
            {
                super.insertString (offs, new String (upper), a);
            }
        }
    }
}
