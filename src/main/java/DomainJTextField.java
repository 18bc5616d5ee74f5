/*
 * Text field whose document accepts an insert only when every character is an ASCII letter or
 * digit, a space, or one of ! @ # $ % ^ & \ ( ) . - _ { } ~. Any other character rejects the whole
 * insert, and accepted text is stored in the case it was typed.
 */
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

class DomainJTextField extends JTextField
{
    public DomainJTextField (int columns)
    {
        super (columns);
    }

    protected Document createDefaultModel ()
    {
        return new UpperCaseDocument ();
    }

    static class UpperCaseDocument extends PlainDocument
    {
        public void insertString (int offs, String str, AttributeSet a) throws BadLocationException
        {
            int i = 0;

            if ((str == null) || (str.length () == 0))
                return;

            char[] upper = str.toCharArray ();

            boolean takenOut = false;

            // The loop stops at the first disallowed character with takenOut set, so a paste of
            // "ab/c" is dropped entirely rather than filtered to "abc".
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

            // Only a string that passed every check reaches the base document, at the caller's
            // offset.
            if (takenOut == false)
            {
                super.insertString (offs, new String (upper), a);
            }
        }
    }
}
