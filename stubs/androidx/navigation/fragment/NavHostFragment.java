// Stand-in for androidx navigation: j0(fragment).k(actionId) follows an action of res/xml/nav_graph.xml,
// putting the destination fragment in place of the current one.
package androidx.navigation.fragment;

import android.content.res.XmlResourceParser;

import androidx.fragment.app.p;

import org.xmlpull.v1.XmlPullParser;

public final class NavHostFragment {
    public final p fragment;

    public NavHostFragment(p fragment) {
        this.fragment = fragment;
    }

    public static NavHostFragment j0(p fragment) {
        return new NavHostFragment(fragment);
    }

    public void k(int actionId) {
        int destination = attribute(actionId, "destination");
        String className = null;
        try (XmlResourceParser parser = graph()) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "fragment".equals(parser.getName())
                        && attribute(parser, "id") == destination) {
                    className = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "name");
                }
            }
            p next = (p) Class.forName(className).getDeclaredConstructor().newInstance();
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
