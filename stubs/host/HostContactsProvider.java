// Stand-in for the phone's contacts provider (phones with their vCards) and its SIM phonebook
// (content://icc/adn), for runs and tests in Robolectric.
package host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * query ignores projection, selection, arguments and sort order, where the platform's contacts and
 * SIM providers honour them. It gives each phone row only a lookup column holding the row's index,
 * which openAssetFile reads back from the third path segment to write a vCard 3.0.
 */
public final class HostContactsProvider extends ContentProvider {
    public final List<String[]> phone = new ArrayList<>();
    public final List<String[]> sim = new ArrayList<>();

    public HostContactsProvider phone(String name, String number) {
        phone.add(new String[]{name, number});
        return this;
    }

    public HostContactsProvider sim(String name, String number) {
        sim.add(new String[]{name, number});
        return this;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        boolean isSim = "icc".equals(uri.getAuthority());
        MatrixCursor cursor = new MatrixCursor(isSim ? new String[]{"name", "number"} : new String[]{"lookup"});
        for (int i = 0; i < (isSim ? sim : phone).size(); i++) {
            cursor.addRow(isSim ? sim.get(i) : new Object[]{String.valueOf(i)});
        }
        return cursor;
    }

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws java.io.FileNotFoundException {
        String[] contact = phone.get(Integer.parseInt(uri.getPathSegments().get(2)));
        try {
            File card = File.createTempFile("vcard", ".vcf");
            try (FileWriter writer = new FileWriter(card)) {
                writer.write("BEGIN:VCARD\r\nVERSION:3.0\r\nFN:" + contact[0] + "\r\nTEL;TYPE=CELL:" + contact[1] + "\r\nEND:VCARD\r\n");
            }
            return new AssetFileDescriptor(ParcelFileDescriptor.open(card, ParcelFileDescriptor.MODE_READ_ONLY), 0, card.length());
        } catch (IOException e) {
            throw new java.io.FileNotFoundException(e.getMessage());
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
