/**
 * ************************************************************************
 * Class setup_Sinatra is the base for the Sinatra nodes (TreeNode) in the
 * installation tree
 * ************************************************************************
 */
class setup_Sinatra extends setup_App {

    /**
     * ****************************************************************
     * setup_Sinatra constructor comment.
     * ****************************************************************
     */
    setup_Sinatra() {
        // Every Sinatra node starts with this size. A subclass may overwrite it after this
        // constructor runs.
        size = 133000;
    }

}
