/*
 * Accepts directory entries whose names begin with the prefix given at construction.
 */
import java.io.File;
import java.io.FilenameFilter;

class AuFolderFilter implements FilenameFilter {
 String prefix;
  public AuFolderFilter(String prefix) {
    this.prefix = prefix;    
  }

  public boolean accept(File dir, String name) {
     return name.startsWith(prefix);
  }
}
