// Stand-in for Luban's CompressionPredicate (not served by any registry): false keeps a file as it is.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
