import java.io.FileInputStream;
import java.io.IOException;
import java.util.PropertyResourceBundle;

// This is used for refering to the properties file
public class Train_de extends PropertyResourceBundle
{

	/**
	 * Reads de.prop relative to the working directory; a missing file throws IOException.
	 */
	public Train_de() throws IOException
	{
		super(new FileInputStream("de.prop"));
	}

}
