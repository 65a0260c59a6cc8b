// Stand-in for Firebase datatransport's Transformer under a second name (served by no registry here).
package convert;

public interface Converter {
    Object apply(Object value);
}
