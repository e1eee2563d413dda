/*
 * Supplies the cache, internal files and external files directories.
 */
package com.qm.calendar.core.data;

import java.io.File;

public interface DirectoryProvider {

	File getCacheDir();

	File getFilesDir();

	File getExternalFilesDir();

}
