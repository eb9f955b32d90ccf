/*
 * Serves a fixed contact to code that reads the contacts provider in Robolectric tests. install
 * stores a name and a phone in static fields and registers this provider under the contacts
 * authority, and every query then answers one row built from them.
 */
package testsupport;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;

/** The device's contacts app for a contact picker: one contact with one phone number. */
public final class AddressBook extends ContentProvider {

    /**
     * Static because Robolectric builds the provider instance itself, so install must set these
     * before a query reads them; until then rows hold null.
     */
    private static String name;
    private static String phone;

    /** Serves this contact under the contacts authority. */
    public static void install(String contactName, String contactPhone) {
        name = contactName;
        phone = contactPhone;
        Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"value"});
        // Projection, selection, arguments and sort order are all ignored. A URI whose path
        // contains "phones" gets the phone and any other URI gets the name, always in one column
        // named value.
        cursor.addRow(new Object[]{uri.getPath().contains("phones") ? phone : name});
        return cursor;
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
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
