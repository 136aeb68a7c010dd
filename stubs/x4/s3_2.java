// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class s3_2 { public static final s3_2 a = new s3_2(); }
