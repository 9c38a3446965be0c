// Stand-in for media.type, a library no Maven registry serves. unnamed/MediaConfig only stores a
// value of this type and calls no member on it.
package media.type;

public interface MediaType {
}
