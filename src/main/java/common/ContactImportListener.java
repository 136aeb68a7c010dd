/*
 * Told the count that AppUtils.importVCard returned when MainActivity.onContent finishes.
 */
package common;

public interface ContactImportListener {
    void onContactsImported(int count);
}
