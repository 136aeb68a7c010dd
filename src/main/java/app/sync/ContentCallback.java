/*
 * Callback that receives downloaded text content gathered in a StringBuilder.
 */
package app.sync;

public interface ContentCallback{
    void onContent(StringBuilder stringBuilder);
}
