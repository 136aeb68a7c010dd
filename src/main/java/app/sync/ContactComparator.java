/*
 * Orders entries by name using case-sensitive String.compareTo; a null name on either side throws
 * NullPointerException.
 */
package app.sync;

import java.util.Comparator;

public final class ContactComparator implements Comparator<ContactEntry> {
    public static final ContactComparator INSTANCE = new ContactComparator();

    @Override
    public int compare(ContactEntry first, ContactEntry second) {
        return first.name.compareTo(second.name);
    }
}
