// Stand-in for Firebase encoders' EncoderConfig: registers an encoder for a class.
package f7;

public interface a_2 { void a(Class<?> type, Object encoder); }
