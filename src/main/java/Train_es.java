import java.io.FileInputStream;
import java.io.IOException;
import java.util.PropertyResourceBundle;

// This is used for refering to the properties file
public class Train_es extends PropertyResourceBundle
{

	/**
	 * Reads es.prop relative to the working directory; a missing file throws IOException.
	 */
	public Train_es() throws IOException
	{
		super(new FileInputStream("es.prop"));
	}

}
