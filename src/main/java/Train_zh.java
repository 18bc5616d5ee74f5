import java.io.FileInputStream;
import java.io.IOException;
import java.util.PropertyResourceBundle;

// This is used for refering to the properties file
public class Train_zh extends PropertyResourceBundle
{

	/**
	 * Reads zh.prop relative to the working directory; a missing file throws IOException.
	 */
	public Train_zh() throws IOException
	{
		super(new FileInputStream("zh.prop"));
	}

}
