import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

////////////////////////////////////////////////////////////////
class UserNameField extends JTextField
{
   public UserNameField(int maxLength)
   {
      super(maxLength);
   }

   /**
      create a document that rejects illegal user name characters.
   */
   protected Document createDefaultModel() {
      return new UpperCaseDocument();
   }

   static class UpperCaseDocument extends PlainDocument
   {
      /**
         Inserts a string into the document--rejects the whole string
         if it holds an illegal character or the document already has
         20 characters.
         @param offs the start location of the insertion.
         @param str a string.
         @param a a set of attributes for the inserted text
      */
      public void insertString(int offs, String str, AttributeSet a)
            throws BadLocationException
      {
         // A null insert is ignored, as PlainDocument allows.
         if (str == null) return;
         char[] upper = str.toCharArray();
		boolean illegal = false;
		for(int i=0;i<upper.length;i++)
		{
			// A whole paste is rejected if any one character is a space, one of / \ : ; | = , + *
			// ? < > [ ] or anything above '~', which covers all non-ASCII.
			if(upper[i]==' ' || upper[i]=='/' || upper[i]=='\\' || upper[i]==':'|| upper[i]==';' || upper[i]=='|' || upper[i]=='=' || upper[i]==','
				|| upper[i]=='+' || upper[i]=='*' || upper[i]=='?' || upper[i]=='<' || upper[i]=='>' || upper[i]==']' || upper[i]=='[' )
					illegal = true;
			if(upper[i]>'~')
				illegal = true;
		}
		
		// The limit counts the inserted text too, so a paste cannot go past 20.
		if(super.getLength() + upper.length > 20) 
			illegal = true;
		
		// Despite the class name, the text is inserted unchanged and not converted to upper case.
		if(!illegal)
		        super.insertString(offs, new String(upper), a);
      }
   }
}       // Class UserNameField
