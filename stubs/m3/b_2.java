// Stand-in for the ads SDK's OnInitializationCompleteListener.
package m3;

/**
 * Gets no InitializationStatus, unlike the SDK's listener.
 */
public interface b_2 { void a(); }
