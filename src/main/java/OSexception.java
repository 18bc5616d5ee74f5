/**
 * Checked throwable for unsupported systems; only the int constructor sets an index, otherwise
 * getIndex returns -1.
 */
public class OSexception extends Throwable
{
  private int index = -1;

  public OSexception()
  {
  }

  public OSexception(String msg)
  {
    super(msg);
  }

  public OSexception(int index)
  {
    super("OS not supported ..");
    this.index = index;
  }
  
  public int getIndex()
  {
    return index;
  }
}
