import java.io.File;
import java.io.FilenameFilter;

/**
 * Matches by name prefix only, and the match is case-sensitive.
 */
class AuFolderFilter implements FilenameFilter {
 String ext;
  public AuFolderFilter(String ext) {
    this.ext = ext;    
  }

  public boolean accept(File dir, String name) {
     // Despite the name ext, this tests the start of the name, not its extension.
     return name.startsWith(ext);
  }
}
