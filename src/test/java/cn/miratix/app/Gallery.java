package cn.miratix.app;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the phone's gallery where screens keep a copy of a picked picture (MediaStore insertImage):
 * Robolectric cannot close the file it would write on this JVM without --add-opens java.base/java.io, so the
 * copy is only recorded as a new gallery entry.
 */
@Implements(MediaStore.Images.Media.class)
public class Gallery {

    @Implementation
    protected static String insertImage(ContentResolver cr, Bitmap source, String title, String description) {
        return cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues()).toString();
    }
}
