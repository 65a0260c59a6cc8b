// Stand-in for Firebase datatransport's Transformer (com.google.android.datatransport, served by no registry here):
// turns an event into the bytes a transport sends.
package transport;

public interface Transformer {
    Object apply(Object value);
}
