package app.sync;

import java.io.Serializable;

/**
 * One shared contact: a SIM entry (type 2, name and number) or a phone contact with its vCard.
 */
public final class ContactEntry implements Serializable {
    public String name;
    public String number;
    public int type;
    public String data;
    /**
     * Set by ShowContactListActivity from the list's check state.
     */
    public boolean selected;

    /**
     * A SIM entry: type 2, with no vCard data.
     */
    public ContactEntry(String name, String number) {
        this(name, number, 2, null);
    }

    public ContactEntry(String name, String number, int type, String data) {
        this.name = name;
        this.number = number;
        this.type = type;
        this.data = data;
    }
}
