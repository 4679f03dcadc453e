/*
 * Drives the contacts step of the verification hub from start to finish. It installs a fake
 * contacts provider and submits the form after each partial fill to check the messages in order.
 * The first phone is filled through the system contacts picker, and once the form is accepted the
 * step's flag goes from 0 to 1 and the hub icon switches.
 */
package com.sybetro.winvay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ContactInformationTest extends StepTestBase {

    /** The device's contacts app: one phone row per picked Uri. */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] cols, String sel, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(cols);
            // MatrixCursor.addRow needs exactly as many values as there are columns, so the app's
            // lookup must ask for two columns, the number first and the display name second; any
            // other projection throws.
            c.addRow(new Object[]{"090-111 2233", "Tran Thi B"});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test // checks in order (missing fields, same phone twice), phone from the contacts picker -> iscontacts = 1
    public void contactsFromHub() {
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // Grants contact read access up front so the picker path runs without a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Activity a = step(R.id.step_two);
        submitShows(a, R.id.contact_submit, R.string.contact_info_relationship_one);
        String rel = pick(a, R.id.frame_relationship_one, 0);
        assertEquals(rel, text(a.findViewById(R.id.ed_relationship_one)));
        submitShows(a, R.id.contact_submit, R.string.contact_info_name_one);
        click(a.findViewById(R.id.frame_phone_one));
        Intent pickIntent = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pickIntent.getAction());
        // Returns a picked contact row to the activity; the provider above answers the app's
        // lookup on this Uri.
        shadowOf(a).receiveResult(pickIntent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.android.contacts/data/phones/7")));
        // The provider's "090-111 2233" arrives here as digits only, so dashes and spaces are
        // stripped from the picked number.
        assertEquals("0901112233", text(a.findViewById(R.id.ed_phone_one)));
        assertEquals("Tran Thi B", text(a.findViewById(R.id.et_name_one)));
        submitShows(a, R.id.contact_submit, R.string.contact_info_relationship_two);
        pick(a, R.id.frame_relationship_two, 1);
        submitShows(a, R.id.contact_submit, R.string.contact_info_name_two);
        type(a, R.id.et_name_two, "Le Van C");
        submitShows(a, R.id.contact_submit, R.string.contact_info_phone_two);
        type(a, R.id.ed_phone_two, "0901112233");
        // Typing the same digits as the cleaned phone one is refused, so the comparison works on
        // the normalized number.
        submitShows(a, R.id.contact_submit, R.string.contact_info_same_phone);
        type(a, R.id.ed_phone_two, "0907654321");
        assertEquals(0, flag("iscontacts"));
        click(a.findViewById(R.id.contact_submit));
        waitFor(a::isFinishing);
        assertEquals(1, flag("iscontacts"));
        hubShows(R.id.tv_two, R.mipmap.ic_contact_ver);
    }
}
