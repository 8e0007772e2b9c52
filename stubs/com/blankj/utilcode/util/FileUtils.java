// Stand-in for AndroidUtilCode (com.blankj.utilcode.util.FileUtils): file helpers.
package com.blankj.utilcode.util;

import java.io.File;

public final class FileUtils {

    private FileUtils() {
    }

    /** Makes the folder if it is missing; true when it is a folder afterwards. */
    public static boolean createOrExistsDir(File file) {
        return file != null && (file.exists() ? file.isDirectory() : file.mkdirs());
    }
}
