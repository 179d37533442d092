// Stand-in for androidx.core.content.FileProvider (not served on Maven Central): content:// addresses for the app's files, cache and external files folders (the roots of res/xml/file_paths.xml).
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

public class FileProvider extends ContentProvider {
    /**
     * The three roots and their path names are fixed here, unlike androidx, which reads them from
     * the file-paths XML named in the provider's metadata.
     */
    private static final String[] NAMES = {"files", "cache", "external_files"};

    private static File[] roots(Context context) {
        return new File[] {context.getFilesDir(), context.getCacheDir(), context.getExternalFilesDir(null)};
    }

    public static Uri getUriForFile(Context context, String authority, File file) {
        try {
            String path = file.getCanonicalPath();
            File[] roots = roots(context);
            for (int i = 0; i < roots.length; i++) {
                String root = roots[i] == null ? null : roots[i].getCanonicalPath() + "/";
                if (root == null || !path.startsWith(root)) continue;
                Uri.Builder uri = new Uri.Builder().scheme("content").authority(authority).appendPath(NAMES[i]);
                for (String part : path.substring(root.length()).split("/")) uri.appendPath(part);
                return uri.build();
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
        }
        throw new IllegalArgumentException("Failed to find configured root that contains " + file);
    }

    private File fileOf(Uri uri) throws FileNotFoundException {
        List<String> parts = uri.getPathSegments();
        for (int i = 0; i < NAMES.length; i++) {
            File root = roots(getContext())[i];
            if (root != null && !parts.isEmpty() && NAMES[i].equals(parts.get(0))) {
                return new File(root, String.join("/", parts.subList(1, parts.size())));
            }
        }
        throw new FileNotFoundException("No file for " + uri);
    }

    @Override
    public boolean onCreate() { return true; }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(fileOf(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        String ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return type == null ? "application/octet-stream" : type;
    }

    /**
     * query always returns null in this stub, unlike androidx, which returns a cursor with the
     * file's display name and size.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) { return null; }

    @Override
    public Uri insert(Uri uri, ContentValues values) { throw new UnsupportedOperationException("No external inserts"); }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        try {
            return fileOf(uri).delete() ? 1 : 0;
        } catch (FileNotFoundException e) {
            return 0;
        }
    }
}
