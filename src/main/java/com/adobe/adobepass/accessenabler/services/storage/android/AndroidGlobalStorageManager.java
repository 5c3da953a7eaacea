/*
 * Persists the storage cache inherited from AbstractStorageManager with Java serialization. Reads
 * come from a shared database opened through a content URI when one is recorded, and otherwise
 * from a local database file; writes go to both. The constructor starts with empty storage and
 * temp caches, records the local database URI, then loads whatever can be read. read and write do
 * the stream work for readFromStorage and writeToStorage, and read accepts only the listed
 * classes. Per-client PassApplication objects are kept apart, in app-private files named by the
 * SHA-1 hash of the client id's sub value.
 */
package com.adobe.adobepass.accessenabler.services.storage.android;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.adobe.adobepass.accessenabler.models.AccessCode;
import com.adobe.adobepass.accessenabler.models.PassApplication;
import com.adobe.adobepass.accessenabler.services.storage.AbstractStorageManager;
import com.adobe.adobepass.accessenabler.services.storage.android.global.GlobalStorageManager;
import com.adobe.adobepass.accessenabler.services.storage.android.global.GlobalStorageProvider;
import com.adobe.adobepass.accessenabler.utils.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Concrete implementation of {@link com.adobe.adobepass.accessenabler.services.storage.AbstractStorageManager} that keeps
 * the storage cache in a local database file and in a globally shared database.
 */
public class AndroidGlobalStorageManager extends AbstractStorageManager {

    private static final String LOG_TAG = AndroidGlobalStorageManager.class.getName();

    // The only classes the storage cache is written with: the map, its keys and the stored access token
    private static final List<String> STORED_CLASSES = Arrays.asList(HashMap.class.getName(), String.class.getName(), AccessCode.class.getName());

    private Context context;

    public AndroidGlobalStorageManager(Context context) {

        this.context = context;
        // Empty caches are set first, so the manager still has maps to work with when
        // readFromStorage finds nothing or fails.
        setStorageCache(new HashMap<>());
        setTempCache(new HashMap<>());

        // register the local database URI
        GlobalStorageManager.setGlobalDatabaseUriLocally(context, GlobalStorageProvider.localDatabaseURI.toString());
        GlobalStorageManager.getGlobalDatabaseUri(context);
        // Loads persisted entries into the storage cache; any failure leaves the empty map set
        // above.
        readFromStorage();
    }

    /**
     * Deserializes one map and, if it is not null, replaces the storage cache with it; a null map
     * leaves the current cache in place.
     */
    private void read(FileInputStream istream) throws Exception {

        ObjectInputStream ois = new ObjectInputStream(istream) {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                // Any class name outside STORED_CLASSES aborts the read with
                // InvalidClassException; readFromStorage catches it and the cache keeps its
                // previous contents.
                if (!STORED_CLASSES.contains(desc.getName())) {
                    throw new InvalidClassException(desc.getName(), "not a storage cache class");
                }
                return super.resolveClass(desc);
            }
        };
        HashMap mapGlobal = (HashMap) ois.readObject();

        if (mapGlobal != null) {
            setStorageCache(mapGlobal);

            String logStr = "Read: " + mapGlobal;
        }

        istream.close();
        ois.close();
    }

    /**
     * Serializes the entire current storage cache as one object, so each write replaces the whole
     * stored map.
     */
    private void write(FileOutputStream ostream) throws Exception {

        ObjectOutputStream oos = new ObjectOutputStream(ostream);

        oos.writeObject(getStorageCache());

        String logStr = "Write: " + getStorageCache();

        ostream.close();
        oos.close();
    }

    @Override
    public void readFromStorage() {

        Uri getGlobalUri = GlobalStorageManager.getGlobalDatabaseUriLocally(context);
        String readLog = "READ from GLOBAL database: " + getGlobalUri;

        // A recorded global URI takes precedence; the local file is read only when no URI is
        // recorded.
        if (getGlobalUri != null) {
            try {
                // Opened read-only through the content resolver; the finally closes the stream
                // even when read throws.
                FileInputStream istream = new ParcelFileDescriptor.AutoCloseInputStream(context.getContentResolver().openFileDescriptor(getGlobalUri, "r"));
                try {
                    read(istream);
                } finally {
                    istream.close();
                }
            } catch (Exception e) {
                String errorLog = "ERROR reading from GLOBAL database: " + e.toString();
                // Only a missing global file switches to the local database; other errors are
                // dropped and the cache stays as it was.
                if (e instanceof FileNotFoundException) {
                    // fall back to the local database
                    GlobalStorageManager.setLocalDatabaseUriGlobally(context);
                }
            }

        } else {
            try {
                FileInputStream istream = new FileInputStream(new File(GlobalStorageProvider.localDatabasePath));
                try {
                    String localLog = "READ from LOCAL database: " + GlobalStorageProvider.localDatabasePath;
                    read(istream);
                } finally {
                    istream.close();
                }
            } catch (Exception e) {
                String errorLog = "ERROR reading from LOCAL database: " + e.toString();
            }
        }
    }

    @Override
    public void writeToStorage() {
        // ALWAYS write to local db
        try {
            // FileOutputStream truncates the local file, and a failure here does not stop the
            // global write below.
            FileOutputStream ostream = new FileOutputStream(new File(GlobalStorageProvider.localDatabasePath));
            try {
                String localLog = "WRITE to LOCAL database: " + GlobalStorageProvider.localDatabasePath;
                write(ostream);
            } finally {
                ostream.close();
            }
        } catch (Exception e) {
            String errorLog = "ERROR writing to LOCAL database: " + e.toString();
        }

        Uri getGlobalUri = GlobalStorageManager.getGlobalDatabaseUriLocally(context);
        String writeLog = "WRITE to GLOBAL database: " + getGlobalUri;

        try {
            // Opened in "w" mode through the content resolver; a FileNotFoundException switches
            // the global record to the local database, and other errors are dropped.
            FileOutputStream ostream = new ParcelFileDescriptor.AutoCloseOutputStream(context.getContentResolver().openFileDescriptor(getGlobalUri, "w"));
            try {
                write(ostream);
            } finally {
                ostream.close();
            }
        } catch (Exception e) {
            String errorLog = "ERROR writing to GLOBAL database: " + e.toString();
            if (e instanceof FileNotFoundException) {
                // fall back to the local database
                GlobalStorageManager.setLocalDatabaseUriGlobally(context);
            }
        }
    }

    @Override
    public void importStorage() {
    }

    @Override
    public void setClientInfo(String clientId, PassApplication passApplication) {

        // Without a sub value nothing is stored. The file name is the SHA-1 hash of sub, so client
        // ids with the same sub share one file, and each call replaces that file's earlier
        // contents.
        try {
            String sub = Utils.getSub(clientId);
            if (sub == null) return;
            String internalClientId = Utils.hash(sub, "SHA-1");
            FileOutputStream fos = context.openFileOutput(internalClientId, Context.MODE_PRIVATE);
            try {
                ObjectOutputStream oos = new ObjectOutputStream(fos);
                oos.writeObject(passApplication);
                oos.close();
            } finally {
                fos.close();
            }
        } catch (IOException e) {
            // NO-OP
        }
    }

    @Override
    public PassApplication getClientInfo(String clientId) {

        // Returns null when the id has no sub, when no file exists for its hash, or when reading
        // or class lookup fails. FileNotFoundException is caught before IOException because it is
        // a subclass of IOException; a missing file simply means no client info was stored.
        try {
            String sub = Utils.getSub(clientId);
            if (sub == null) return null;
            String clientUerIdHash = Utils.hash(sub, "SHA-1");
            FileInputStream fis = context.openFileInput(clientUerIdHash);
            try {
                ObjectInputStream ois = new ObjectInputStream(fis);
                PassApplication passApplication = (PassApplication) ois.readObject();
                return passApplication;
            } finally {
                fis.close();
            }
        } catch (FileNotFoundException ignored) {

        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void removeClientInfo(String clientId) {
        // Deletes the same hashed file name that setClientInfo writes; ids without a sub are
        // ignored.
        String sub = Utils.getSub(clientId);
        if (sub == null) return;
        String clientUerIdHash = Utils.hash(sub, "SHA-1");
        context.deleteFile(clientUerIdHash);
    }
}
