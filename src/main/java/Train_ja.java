import java.io.FileInputStream;
import java.io.IOException;
import java.util.PropertyResourceBundle;

// This is used for refering to the properties file
public class Train_ja extends PropertyResourceBundle
{

	/**
	 * Reads ja.prop relative to the working directory; a missing file throws IOException.
	 */
	public Train_ja() throws IOException
	{
		super(new FileInputStream("ja.prop"));
	}

}
