// Stand-in for the prefix-code table of an SDK bundled with the recording library (origin not identified, served by no registry here): the built table, each code left-aligned in 32 bits with its bit length.
package codes;

public final class CodeTable {
    public final Object builder;
    public final int[] codes;
    public final int[] lengths;

    public CodeTable(Object builder, int[] codes, int[] lengths) {
        this.builder = builder;
        this.codes = codes;
        this.lengths = lengths;
    }
}
