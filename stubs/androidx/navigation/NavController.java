// Stand-in for androidx's NavController: navigate(actionId) follows an action of res/xml/nav_graph.xml,
// putting the destination fragment in place of the current one.
package androidx.navigation;

import android.content.res.XmlResourceParser;

import androidx.fragment.app.Fragment;

import org.xmlpull.v1.XmlPullParser;

public final class NavController {
    public final Fragment fragment;

    public NavController(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Finds the action by id anywhere in the graph, not only on the current destination as
     * androidx does. The next fragment is built by reflection with no arguments.
     */
    public void navigate(int actionId) {
        int destination = attribute(actionId, "destination");
        String className = null;
        try (XmlResourceParser parser = graph()) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "fragment".equals(parser.getName())
                        && attribute(parser, "id") == destination) {
                    className = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "name");
                }
            }
            Fragment next = (Fragment) Class.forName(className).getDeclaredConstructor().newInstance();
            fragment.getFragmentManager().beginTransaction().replace(fragment.getId(), next)
                    .addToBackStack(null).commit();
        } catch (Exception e) {
            throw new IllegalArgumentException("navigation destination is unknown", e);
        }
    }

    private XmlResourceParser graph() {
        return fragment.getResources().getXml(fragment.getResources()
                .getIdentifier("nav_graph", "xml", fragment.getActivity().getPackageName()));
    }

    private int attribute(int tagId, String name) {
        try (XmlResourceParser parser = graph()) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && attribute(parser, "id") == tagId) {
                    return attribute(parser, name);
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("navigation graph unreadable", e);
        }
        return 0;
    }

    private static int attribute(XmlResourceParser parser, String name) {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            if (name.equals(parser.getAttributeName(i))) {
                return parser.getAttributeResourceValue(i, 0);
            }
        }
        return 0;
    }
}
