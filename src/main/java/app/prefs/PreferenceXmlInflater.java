/*
 * Builds a tree of Preference objects from a pull parser. Each start tag is turned into an
 * instance by reflection, filled from its styled attributes and attached to the innermost open
 * element, which must be a group. The list of open elements works as a stack: a start tag pushes
 * and an end tag pops, so nesting in the XML becomes nesting in the children lists. Each created
 * preference whose key has no stored value gets its default written through the PreferenceManager
 * as soon as it is created, before any of its children are read.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.util.Xml;
import android.view.InflateException;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.SwitchPreference;
import androidx.preference.PreferenceManager;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Inflates a preference XML (res/xml/preference_setting.xml) into the androidx.preference classes:
 * a tag names the class (a bare name is in androidx.preference), nested tags become children of a
 * group, and a default value is written to the preferences when the key has none yet.
 */
public final class PreferenceXmlInflater {
    // obtainStyledAttributes wants the attributes in ascending order
    private static final int[] ATTRS = sorted(android.R.attr.key, android.R.attr.title,
            android.R.attr.summary, android.R.attr.defaultValue, android.R.attr.entries,
            android.R.attr.entryValues);

    private final Context context;
    private final PreferenceManager manager;

    public PreferenceXmlInflater(Context context, PreferenceManager manager) {
        this.context = context;
        this.manager = manager;
    }

    /**
     * Returns the preference of the first top-level start tag, or null when the document has no
     * element; events other than start and end tags, such as text, are skipped.
     */
    public Preference inflate(XmlPullParser parser) {
        try {
            Preference root = null;
            List<Preference> open = new ArrayList<>();
            for (int t = parser.next(); t != XmlPullParser.END_DOCUMENT; t = parser.next()) {
                if (t == XmlPullParser.END_TAG) {
                    // An end tag closes the element pushed by its matching start tag, which is
                    // always the last one in the list.
                    open.remove(open.size() - 1);
                } else if (t == XmlPullParser.START_TAG) {
                    Preference p = create(parser);
                    if (open.isEmpty()) {
                        root = p;
                    } else if (open.get(open.size() - 1) instanceof PreferenceGroup) {
                        ((PreferenceGroup) open.get(open.size() - 1)).children.add(p);
                    } else {
                        // A start tag nested inside a non-group element is rejected, with the
                        // parser's position in the message.
                        throw new InflateException(parser.getPositionDescription() + ": parent is not a group");
                    }
                    open.add(p);
                }
            }
            return root;
        } catch (InflateException e) {
            // Rethrown unchanged so a message that already carries the position is not wrapped a
            // second time.
            throw e;
        } catch (Exception e) {
            // Reflection, parser and cast failures are wrapped with the position; a tag naming a
            // class that is not a Preference ends up here as a ClassCastException.
            throw new InflateException(parser.getPositionDescription() + ": " + e, e);
        }
    }

    private Preference create(XmlPullParser parser) throws ReflectiveOperationException {
        String name = parser.getName();
        // A name without a dot gets the androidx.preference package, so SwitchPreference becomes
        // androidx.preference.SwitchPreference; a dotted name is used as written. The class needs
        // a no-argument constructor that can be called from here.
        Preference p = (Preference) Class.forName(name.indexOf('.') < 0 ? "androidx.preference." + name : name)
                .getDeclaredConstructor().newInstance();
        // Indices into the returned TypedArray follow the sorted order of ATTRS, which at() maps
        // from each attribute id.
        TypedArray a = context.obtainStyledAttributes(Xml.asAttributeSet(parser), ATTRS);
        try {
            p.key = a.getString(at(android.R.attr.key));
            p.title = a.getText(at(android.R.attr.title));
            p.summary = a.getText(at(android.R.attr.summary));
            // getString gives null for an absent attribute, and then defaultValue is left unset.
            String def = a.getString(at(android.R.attr.defaultValue));
            if (def != null) {
                // Switch defaults go through Boolean.valueOf, so any text other than "true" in any
                // case becomes false; every other type keeps the raw string.
                p.defaultValue = p instanceof SwitchPreference ? (Object) Boolean.valueOf(def) : def;
            }
            if (p instanceof ListPreference) {
                ((ListPreference) p).entries = a.getTextArray(at(android.R.attr.entries));
                ((ListPreference) p).entryValues = a.getTextArray(at(android.R.attr.entryValues));
            }
        } finally {
            // Recycled even when reading an attribute throws.
            a.recycle();
        }
        // Must follow the attribute reads, since it needs key and defaultValue.
        writeDefault(p);
        return p;
    }

    private void writeDefault(Preference p) {
        // Nothing is written without a key or a default, or when the key already has a value, so a
        // stored choice is never replaced.
        if (p.key == null || p.defaultValue == null || manager.prefs().contains(p.key)) {
            return;
        }
        SharedPreferences.Editor editor = manager.editor();
        // A Boolean default is stored as a boolean; anything else is stored as its toString text.
        if (p.defaultValue instanceof Boolean) {
            editor.putBoolean(p.key, (Boolean) p.defaultValue);
        } else {
            editor.putString(p.key, p.defaultValue.toString());
        }
        // With mNoCommit set, the edit goes to the editor but is not applied here.
        if (!manager.mNoCommit) {
            editor.apply();
        }
    }

    /**
     * The position of attr in the sorted ATTRS is also its index in the TypedArray; an id not in
     * ATTRS gives a negative result.
     */
    private static int at(int attr) {
        return Arrays.binarySearch(ATTRS, attr);
    }

    /**
     * Sorts the varargs array in place and returns that same array.
     */
    private static int[] sorted(int... attrs) {
        Arrays.sort(attrs);
        return attrs;
    }
}
