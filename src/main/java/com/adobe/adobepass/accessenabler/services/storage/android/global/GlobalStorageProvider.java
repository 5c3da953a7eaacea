package com.adobe.adobepass.accessenabler.services.storage.android.global;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.HashMap;

/*
 * This is the content provider class registered in the android manifest file
 * on which the global database URI is based.
 */
public class GlobalStorageProvider extends ContentProvider {

    private static final String LOG_TAG = GlobalStorageProvider.class.getName();

    private static final String DATABASE_VERSION = "7";
    /*
     * Local database path URI
     */
    public static Uri localDatabaseURI;
    public static String localDatabasePath;
    /*
     * Database file name
     */
    private static final String DATABASE_FILENAME = ".adobepassdb";
    /*
     * Path of the application
     */
    private static final String DATABASES_PATH = "databases";

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    /**
     * Method called upon the attachment of the content provider to build the local database URI
     * from the provider authority
     */
    @Override
    public void attachInfo(Context context, ProviderInfo info) {

        super.attachInfo(context, info);
        // Get the local database URI
        localDatabaseURI = Uri.parse("content://" + info.authority + "/" + DATABASES_PATH + "/" + DATABASE_FILENAME + "_" + DATABASE_VERSION);
    }

    /**
     * Initialise the local database path, create the database file if missing
     * and register the broadcast request receiver.
     */
    @Override
    public boolean onCreate() {
        // Get the local database path
        localDatabasePath = new ContextWrapper(getContext()).getFilesDir().getPath() + File.separator + DATABASE_FILENAME + "_" + DATABASE_VERSION;
        // Check the existence of the database file, if not create it
        final File deviceDatabaseFile = new File(localDatabasePath);
        if (!deviceDatabaseFile.exists()) {
            try {
                if (deviceDatabaseFile.createNewFile()) {
                    // Write an empty hash into the newly created file
                    final HashMap<String, Object> emptyDatabase = new HashMap<>();
                    final FileOutputStream fileOutputStream = new FileOutputStream(deviceDatabaseFile);
                    final ObjectOutputStream objectOutputStream = new ObjectOutputStream(fileOutputStream);
                    objectOutputStream.writeObject(emptyDatabase);
                    fileOutputStream.close();
                    objectOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Register the broadcast receivers
        final IntentFilter filterGlo = new IntentFilter();
        filterGlo.addAction(GlobalStorageBroadcastRequestReceiver.GLOBAL_DATABASE_URI_INQUIRY_ACTION);
        filterGlo.addAction(GlobalStorageBroadcastRequestReceiver.GLOBAL_DATABASE_URI_ELECTION_ACTION);
        // Create the broadcast receiver
        new ContextWrapper(getContext()).registerReceiver(new GlobalStorageBroadcastRequestReceiver(), filterGlo);

        return true;
    }

    /**
     * Returns an opened file within a parcel(-like object) file descriptor. The file is accessed as per the API's read request.
     * @param uri content URI
     * @param mode mode to open the file with (ex: "r", "rw", "w", "wa")
     * @return ParcelFileDescriptor
     * @throws FileNotFoundException
     */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {

        File privateFile = new File(localDatabasePath);

        if (null == mode){
            throw new FileNotFoundException();
        }

        int parcelFileMode = 0;

        if (mode.contains("w")){
            parcelFileMode = ParcelFileDescriptor.MODE_WRITE_ONLY;
        }
        if (mode.contains("r")){
            parcelFileMode = parcelFileMode | ParcelFileDescriptor.MODE_READ_ONLY;
        }
        if (mode.contains("+")){
            parcelFileMode = parcelFileMode | ParcelFileDescriptor.MODE_APPEND;
        }

        return ParcelFileDescriptor.open(privateFile, parcelFileMode);

    }

    /*
     * Unnecessary methods
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
