import java.io.FileInputStream;
import java.io.IOException;
import java.util.PropertyResourceBundle;

// This is used for refering to the properties file
public class Train_fr extends PropertyResourceBundle
{

	/**
	 * Reads fr.prop relative to the working directory; a missing file throws IOException.
	 */
	public Train_fr() throws IOException
	{
		super(new FileInputStream("fr.prop"));
	}

}
