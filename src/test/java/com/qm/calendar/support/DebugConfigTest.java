/*
 * Tests DebugConfig in two ways: ValueResolver.parseValue turns a type code and a string into a
 * typed value or null, and getInstance reads its flags from a content provider registered under a
 * fixed authority. The nested FlagsProvider answers every query with two fixed rows of id, key,
 * type code and value. The second test clears the cached singleton by reflection and registers the
 * provider before it builds a new instance, so that the provider is actually queried.
 */
package com.qm.calendar.support;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DebugConfigTest {

    @Test
    public void valuesAreParsedByTheirType() {
        // Type code 4 yields a Boolean, and the capitalised "TRUE" still parses as true.
        assertEquals(Boolean.TRUE, DebugConfig.ValueResolver.parseValue(4, "TRUE"));
        assertEquals(12, DebugConfig.ValueResolver.parseValue(1, "12"));
        // 3000000000 is beyond the int range, and type code 2 returns it as a Long.
        assertEquals(3000000000L, DebugConfig.ValueResolver.parseValue(2, "3000000000"));
        assertEquals(1.5d, DebugConfig.ValueResolver.parseValue(6, "1.5"));
        // A number that cannot be parsed gives null instead of an exception.
        assertNull(DebugConfig.ValueResolver.parseValue(1, "twelve"));
        // Type code 9 is not handled, so even a valid "1" gives null.
        assertNull(DebugConfig.ValueResolver.parseValue(9, "1"));
    }

    @Test
    public void flagsComeFromTheDebugProvider() throws Exception {
        // the instance is read once per process; an app started by an earlier test in this sandbox made it already
        Field instance = DebugConfig.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Clears the static field, so the next getInstance builds a new config.
        instance.set(null, null);
        // The provider must be registered under this authority before getInstance runs, or its
        // rows are never read.
        Robolectric.buildContentProvider(FlagsProvider.class).create("com.km.debug.contentprovider");
        DebugConfig config = DebugConfig.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(config.isLogDebug());
        // The hotfix row holds "1" with type code 1, and the resulting config reports that flag as
        // false.
        assertFalse(config.isHotfixDebug());
    }

    public static class FlagsProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }

        /**
         * Ignores the uri and selection and uses the caller's projection as column names;
         * MatrixCursor rejects a row whose length differs from the column count, so the projection
         * must have four columns.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{1, "com.qm.app.log.debug", 4, "true"});
            cursor.addRow(new Object[]{2, "com.qm.app.hotfix.debug", 1, "1"});
            return cursor;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
