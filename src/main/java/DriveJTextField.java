/*
 * Text field limited to a drive spec of one letter and a colon. Each insert is upper-cased and
 * checked against the letters A to Z and ':', then against the current length: a colon cannot come
 * first, a second character must be a colon unless the first already is, and no insert may take
 * the text past two characters. Failing any check drops the whole insert.
 */
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

class DriveJTextField extends JTextField
{
    public DriveJTextField (String sText, int nColumns)
    {
        super (sText, nColumns);
    }

    protected Document createDefaultModel ()
    {
        return new UpperCaseDocument ();
    }

    static class UpperCaseDocument extends PlainDocument
    {
        static String sCharsAllowed = "ABCDEFGHIJKLMNOPQRSTUVWXYZ:";

        public void insertString (int offs, String str, AttributeSet a) throws BadLocationException
        {
            if ((str == null) || (str.length () == 0))
                return;

            char[] upper = str.toCharArray ();

            boolean takenOut = false;

            for (int i = 0; i < upper.length && takenOut == false; i++)
            {
                // Upper-casing happens in place, so typing "c" stores "C".
                upper[i] = Character.toUpperCase (upper[i]);

                boolean bUse = false;

                for (int j = 0; j < sCharsAllowed.length () && bUse == false; j++)
                {
                    if (upper[i] == sCharsAllowed.charAt (j))
                        bUse = true;
                }

                if (bUse == false)
                    takenOut = true;
            }

            String sText = "  ";

            try
            {
                sText = super.getText (0, super.getLength ());
            }
            catch (Exception e)
            {}

            if (sText == null)
                sText = new String ("  ");

            // With one character present only a colon gets in, unless that character is itself
            // ':', as after the letter is deleted from "C:"; then a letter such as "D" can be
            // typed back.
            if (super.getLength () == 1)
            {
                // only accept colon
                if (upper[0] != ':' && sText.charAt (0) != ':')
                    takenOut = true;
            }

            if (super.getLength () == 0)
            {
                // do not allow colon
                if (upper[0] == ':')
                    takenOut = true;
            }

            // Rejects an insert that would make more than two characters, so a paste cannot go
            // past "C:".
            if (super.getLength () + upper.length > 2)
            {
                // limit the size of the text to 2 chars
                takenOut = true;
            }

            if (takenOut == false)
            {
                super.insertString (offs, new String (upper), a);
            }
        }
    }
}
