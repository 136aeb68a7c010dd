package app.sync;

import java.util.Comparator;

public final class ContactComparator implements Comparator<ContactEntry> {
    public static final ContactComparator INSTANCE = new ContactComparator();

    @Override
    public int compare(ContactEntry first, ContactEntry second) {
        return String.valueOf(first.name).compareTo(String.valueOf(second.name));
    }
}
