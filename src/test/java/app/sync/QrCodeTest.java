/*
 * Checks QR bitmaps made by AppUtils by decoding them back with zxing, loaded reflectively from a
 * jar under target/zxing. The sharing bitmap must decode to URL-safe base64 JSON naming the Wi-Fi
 * network and the file URL. Texts in several encoding modes and sizes must round-trip unchanged.
 * Empty or oversized contents must be refused.
 */
package app.sync;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Base64;
import com.google.zxing.WriterException;
import com.mellalor.synccontact.MainActivity;
import java.io.File;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Map;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class QrCodeTest {
    /** Reads a bitmap with the real zxing, in a class loader of its own away from the stand-ins. */
    static String read(Bitmap bitmap, boolean pure) throws Exception {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // A null parent keeps the jar's classes apart from the test classpath, so every zxing type
        // is reached by name and reflection rather than through the imported classes.
        ClassLoader z = new URLClassLoader(new URL[] {new File("target/zxing/zxing-core.jar").toURI().toURL()}, null);
        String p = "com.google.zxing.";
        Object source = z.loadClass(p + "RGBLuminanceSource").getConstructor(int.class, int.class, int[].class).newInstance(w, h, pixels);
        Object binarizer = z.loadClass(p + "common.HybridBinarizer").getConstructor(z.loadClass(p + "LuminanceSource")).newInstance(source);
        Class<?> binaryBitmap = z.loadClass(p + "BinaryBitmap");
        Object image = binaryBitmap.getConstructor(z.loadClass(p + "Binarizer")).newInstance(binarizer);
        // PURE_BARCODE tells the reader the image holds only the code, so it skips locating it;
        // null hints make it search a full image.
        Object hints = pure ? Map.of(z.loadClass(p + "DecodeHintType").getField("PURE_BARCODE").get(null), true) : null;
        Class<?> reader = z.loadClass(p + "qrcode.QRCodeReader");
        Object result = reader.getMethod("decode", binaryBitmap, Map.class).invoke(reader.getConstructor().newInstance(), image, hints);
        return (String) result.getClass().getMethod("getText").invoke(result);
    }

    @Test
    public void profileBitmapReadsBackAsBase64Profile() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf((WifiManager) activity.getSystemService("wifi")).setConnectionInfo(info);
        MainActivity.wifiName = "Home Net";

        Bitmap bitmap = AppUtils.generateQrcodeBitmap(activity, "contacts.vcf");
        assertTrue(bitmap.getWidth() == 200 && bitmap.getHeight() == 200);
        // The decoded text is base64 in the URL-safe alphabet; decoding it and reading the bytes
        // as UTF-8 yields the JSON profile.
        JSONObject profile = new JSONObject(new String(Base64.decode(read(bitmap, false), Base64.URL_SAFE), "UTF-8"));
        assertEquals("Home Net", profile.getString("wifiname"));
        assertEquals("http://127.0.0.1:8080/contacts.vcf", profile.getString("url"));
    }

    @Test
    public void everyModeAndLargeVersionsReadBack() throws Exception {
        StringBuilder big = new StringBuilder();
        while (big.length() < 1500) big.append("vCard ").append(big.length()).append(" é\n");
        // numeric, alphanumeric, UTF-8 bytes, and version 11 bytes (version information)
        for (String text : new String[] {"0123456789012", "HTTP://EXAMPLE.ORG/A B", "wifi é ✓", big.substring(0, 300)}) {
            // The four texts cover numeric, alphanumeric and byte content, the last being 300
            // characters of the mixed text.
            assertEquals(text, read(AppUtils.createQrBitmap(text), false));
        }
        // from version 19 on, one pixel a module: read as a pure barcode
        assertEquals(big.toString(), read(AppUtils.createQrBitmap(big.toString()), true));
    }

    @Test
    public void emptyAndTooBigContentsAreRefused() {
        // An empty string is expected to fail with IllegalArgumentException, while 3000 'a'
        // characters exceed what the writer can hold and surface zxing's WriterException.
        assertThrows(IllegalArgumentException.class, () -> AppUtils.createQrBitmap(""));
        assertThrows(WriterException.class, () -> AppUtils.createQrBitmap(new String(new char[3000]).replace('\0', 'a')));
    }
}
