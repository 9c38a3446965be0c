/*
 * XmlEntityResolver whose detach first releases its reader, which must be a SaxXmlReader, and then
 * runs the parent detach.
 */
package unnamed;

public class ReleaseAwareTask extends XmlEntityResolver {

    protected ReleaseAwareTask(StateHandler reader) {
        super(reader);
    }

    @Override
    protected void onDetach() {
        ((SaxXmlReader) this.reader).release();
        super.onDetach();
    }
}
