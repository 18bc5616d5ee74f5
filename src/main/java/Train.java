import java.io.FileInputStream;
import java.io.IOException;
import java.util.PropertyResourceBundle;

// This is used for refering to the properties file
public class Train extends PropertyResourceBundle
{

	/**
	 * Reads en.prop relative to the working directory; a missing file throws IOException.
	 */
	public Train() throws IOException
	{
		super(new FileInputStream("en.prop"));
	}

}
