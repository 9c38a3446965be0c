/*
 * Base visitor with one callback per content kind, each returning false by default, so subclasses
 * override only the kinds they handle.
 */
package unnamed;

public abstract class ContentVisitor {

    public boolean visitVideo(VideoItem videoItem) {
        return false;
    }

    public boolean visitImage(ImageItem imageItem) {
        return false;
    }

    public boolean visitLink(LinkItem linkItem) {
        return false;
    }

    public boolean visitAudio(AudioItem audioItem) {
        return false;
    }

    public boolean visitText(TypedName textItem) {
        return false;
    }

    public boolean isHandled() {
        return false;
    }

    boolean isAccepted() {
        return false;
    }
}
