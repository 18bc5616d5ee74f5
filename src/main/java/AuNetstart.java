/**
 * Holds no state; its constructor accepts the setupClass object and does nothing with it.
 */
class AuNetstart  {

    public AuNetstart(setupClass autry) {
    }

}
