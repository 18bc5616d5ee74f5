/*
 * Looks up translated strings in the "Train" resource bundle for a locale; a NullPointerException
 * during lookup, such as from a null key, yields a fixed placeholder text instead.
 */
import java.util.Locale;
import java.util.ResourceBundle;

public class LangClass{
	private String language;
	private Locale locale;
	
	private ResourceBundle table;
	
	public LangClass(Locale l){
		this.locale = l;
		language = System.getProperty("translate.properties", locale.getLanguage());
		getTable(locale);		
	}

	void getTable(Locale l){
		table = ResourceBundle.getBundle("Train", l);
	}
	
	String getString(String key){
		try{
			return table.getString(key);
		}
		catch(NullPointerException e){
				return "Translation missing";
				}
	}
}
