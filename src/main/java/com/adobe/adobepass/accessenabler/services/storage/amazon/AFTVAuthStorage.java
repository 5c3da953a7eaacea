/*
 * Presents key/value storage held by a companion app as a java.util.Map. Each remote map call
 * becomes a numbered request sent through CompanionAppCommunicator, and the call blocks until a
 * reply arrives. Every remote operation takes the single semaphore permit, clears the ready flag,
 * sends its request with the response Messenger, then spins in waitForHandlerAndReady until
 * StorageMsgHandler or the timeout timer sets ready. The handler copies reply data into the shared
 * fields element, storageSize and result, then releases the permit, so one request is outstanding
 * at a time. keySet, values and entrySet read only the local element cache, which is filled only
 * from get, put and remove replies.
 */
package com.adobe.adobepass.accessenabler.services.storage.amazon;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import com.adobe.adobepass.accessenabler.api.utils.amazon.CompanionAppCommunicator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;

public class AFTVAuthStorage implements Map {

    static final String LOG_TAG = AFTVAuthStorage.class.getSimpleName();
    /**
     * Communicator used to send storage requests to the companion app
     */
    private CompanionAppCommunicator link;
    /**
     * Message handler to receive and parse replies
     */
    private StorageMsgHandler hnd;

    /**
     * Messenger to transfer messages to the handler
     */
    private Messenger response;
    /**
     * set flag to true if the response has been received
     */
    AtomicBoolean ready = new AtomicBoolean(false);
    /**
     * Local cache of values carried by replies; put, get and remove return their result from here
     * once the reply has been stored.
     */
    private HashMap<String,Serializable> element;
    /**
     * Last size carried by a reply with code 5; size() returns it.
     */
    private int storageSize = 0;
    /**
     * Boolean answer of the latest reply with code 7, 18 or 19; isEmpty and containsKey reset it
     * to false before sending, so if their reply times out they return false.
     */
    private Boolean result = new Boolean(false);
    /**
     * Milliseconds waitForHandlerAndReady waits for a reply before releasing the caller: 10000 ms
     * is 10 s.
     */
    private int operationtimeout = 10000;
    /**
     * One permit: taken by each remote operation, given back by the handler after a reply or by
     * the timer on timeout.
     */
    private Semaphore semaphore;

    public AFTVAuthStorage(Context mContext) {
        // Replies are handled on the calling thread's looper when it has one; otherwise a
        // HandlerThread named after the class is started and its looper is used.
        Looper looper = Looper.myLooper();
        if (looper == null) {
            HandlerThread thread = new HandlerThread(LOG_TAG);
            thread.start();
            looper = thread.getLooper();
        }
        // Serialize the actions using a semaphore to avoid interference on the ready flag
        semaphore = new Semaphore(1);
        ready.set(false);
        element = new HashMap<String,Serializable>();
        hnd = new StorageMsgHandler(looper);
        //create messenger from handler
        response = new Messenger(hnd);
        link = CompanionAppCommunicator.getInstance();
    }

    /**
     * Handles the companion app's replies on the looper chosen in the constructor and moves their
     * Bundle contents into the outer fields before waking the waiting caller.
     */
    private class StorageMsgHandler extends Handler {
        private Bundle data;

        StorageMsgHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            data = msg.getData();

            String logStr = "Storage OttSsoService reply msgID : [" + msg.what + " : " + data + "]";
            // Cases line up with the codes the methods below send: size sends 5 and case 5 reads
            // storageSize, while putAll sends 10 and clear sends 11, and those replies only mark
            // completion.
            switch (msg.what) {
                case 0:
                case 10:
                case 11:
                    ready.set(true);
                    break;
                case 8:
                    String putkey = data.getString("key");
                    Serializable putvalue = data.getSerializable("value");
                    updatePut(putkey, putvalue);
                    break;
                case 6:
                    String getkey = data.getString("key");
                    Serializable getvalue = data.getSerializable("value");
                    updateGet(getkey,getvalue);
                    break;
                case 12:
                    ArrayList<String> values = data.getStringArrayList("allKeys");
                    updatePutAll(values);
                    break;
                case 13:
                    Serializable serializable = data.getSerializable("allValues");
                    updatePutAllValues(serializable);
                    break;
                // A remove reply goes through updatePut, so the removed value is first cached
                // under its key; remove() then takes it back out with element.remove and returns
                // it.
                case 9:
                    String removekey = data.getString("key");
                    Serializable removevalue = data.getSerializable("value");
                    updatePut(removekey, removevalue);
                    break;
                case 5:
                    storageSize = data.getInt("storageSize");
                    ready.set(true);
                    break;
                case 7:
                    data.getSerializable("value");
                    result = data.getBoolean("result");
                    ready.set(true);
                    break;
                case 18:
                    data.getString("key");
                    result = data.getBoolean("result");
                    ready.set(true);
                    break;
                case 19:
                    result = data.getBoolean("result");
                    ready.set(true);
                    break;
                case 1:
                case 14:
                    break;
                default:
                    super.handleMessage(msg);
            }
            // Runs for every message, whatever its code, giving back the permit the public method
            // took before sending.
            semaphore.release();
        }
    }

    /**
     * Blocks the calling thread until ready becomes true, either because the handler processed a
     * reply or because the timer fired after operationtimeout ms, then clears ready for the next
     * request.
     */
    private void waitForHandlerAndReady(final Handler hnd, final int type) {
        // release the wait if no reply arrives within the timeout
        Timer timer = new Timer();
        // On timeout the task sets ready itself and releases the permit, because no handler call
        // will; if the reply already came, ready is true and it does nothing.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if(!ready.get()) {
                    ready.set(true);
                    semaphore.release();
                }
            }
        }, operationtimeout);
        //wait for response
        while (!ready.get()) ;
        // After cancel the task cannot run, so a late timeout cannot release the permit during a
        // later request.
        timer.cancel();
        //clear
        ready.set(false);
    }

    /**
     * Stores a get reply's value under its key so get() can read it back from element, then marks
     * the request done.
     */
    private void updateGet(String key, Serializable value) {
        element.put(key,value);
        ready.set(true);
    }

    /**
     * Callback to put key value in local cache
     * @param key
     * @param value
     */
    private void updatePut(String key, Serializable value) {
        element.put(key,value);
        ready.set(true);
    }

    private void updatePutAll(ArrayList put) {
        ready.set(true);
    }

    private void updatePutAllValues(Serializable values) {
        ready.set(true);
    }

    /**
     * Sends code 5 with an empty Bundle and returns storageSize as set by the case 5 reply; on
     * timeout the previous value is returned, which is 0 before any reply.
     */
    @Override
    public int size() {
        try {
            semaphore.acquire();
            ready.set(false);
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
        Bundle data = new Bundle();
        link.sendMessage(5, data, response);
        waitForHandlerAndReady(hnd, 5);
        return storageSize;
    }

    /**
     * Sends code 19; case 19 sets result from the reply's "result" boolean.
     */
    @Override
    public boolean isEmpty() {
        try {
            semaphore.acquire();
            ready.set(false);
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
        Bundle data = new Bundle();
        //send message
        result = false;
        link.sendMessage(19, data, this.response);
        waitForHandlerAndReady(hnd, 5);
        return result;
    }

    /**
     * Sends the key as a String under "key" with code 18; a non-String key throws
     * ClassCastException at the cast before anything is sent.
     */
    @Override
    public boolean containsKey(Object key) {
        try {
            semaphore.acquire();
            ready.set(false);
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
        Bundle data = new Bundle();
        //put parameters into bundle
        data.putString("key", (String) key);
        //send message
        result = false;
        link.sendMessage(18, data, response);
        waitForHandlerAndReady(hnd, 18);
        return result;
    }

    /**
     * Sends the value as a Serializable with code 7 and returns result as set by the case 7 reply.
     */
    @Override
    public boolean containsValue(Object value) {
        try {
            semaphore.acquire();
            ready.set(false);
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
        Bundle data = new Bundle();
        //put parameters into bundle
        data.putSerializable("value", (Serializable) value);
        //send message
        link.sendMessage(7, data, response);
        waitForHandlerAndReady(hnd, 7);
        return result;
    }

    /**
     * Sends key and value with code 8; the case 8 reply caches its own key and value in element.
     * For example, put("a", x) returns the value the reply carried for "a", or on timeout whatever
     * element already held for "a".
     */
    @Override
    public Object put(Object key, Object value) {
        try {
            semaphore.acquire();
            ready.set(false);
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
        Bundle data = new Bundle();
        //put parameters into bundle
        data.putString("key", (String) key);
        data.putSerializable("value", (Serializable) value);
        //send message with PUT action
        link.sendMessage(8, data, this.response);
        waitForHandlerAndReady(hnd, 8);
        return element.get(key);
    }

    /**
     * Sends code 11, waits for the case 11 reply, then empties the local cache too, so keySet and
     * values become empty.
     */
    @Override
    public void clear() {
        try {
            semaphore.acquire();
            ready.set(false);
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
        Bundle data = new Bundle();
        //send message
        link.sendMessage(11, data, response);
        waitForHandlerAndReady(hnd, 11);
        element.clear();
    }

    /**
     * Reads only the local cache and sends no request, so keys held remotely but never fetched are
     * absent.
     */
    @Override
    public Set keySet() {
        return element.keySet();
    }

    @Override
    public Collection values() {
        return element.values();
    }

    @Override
    public Set<Map.Entry<String, Serializable>> entrySet() {
        return element.entrySet();
    }

    /**
     * Sends the key with code 6; case 6 stores the reply's key and value through updateGet, and
     * the value is then read back from element. If no reply comes, any earlier cached value for
     * the key is returned.
     */
    @Override
    public Object get(Object key) {
        try {
            semaphore.acquire();
            ready.set(false);
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
        Bundle data = new Bundle();
        //put parameters into bundle
        if (key instanceof String) {
            String logStr = " get :" + key;
        }
        data.putSerializable("key", (Serializable) key);
        //send message
        link.sendMessage(6, data, this.response);
        waitForHandlerAndReady(hnd, 6);
        return element.get(key);
    }

    /**
     * Copies the argument into one HashMap so the whole map travels as the single Bundle entry
     * "allEntries" under code 10; the case 10 reply only marks completion, so element is not
     * updated.
     */
    @Override
    public void putAll(Map map) {
        try {
            semaphore.acquire();
            ready.set(false);
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
        Bundle data = new Bundle();
        HashMap<String,Serializable> temp = new HashMap<String,Serializable>(map);
        //put parameters into bundle
        data.putSerializable("allEntries",temp);
        //send message
        link.sendMessage(10, data, this.response);
        waitForHandlerAndReady(hnd, 10);
    }

    /**
     * Sends the key with code 9, then removes the key from element and returns the value the case
     * 9 reply cached there.
     */
    @Override
    public Object remove(Object key) {
        try {
            semaphore.acquire();
            ready.set(false);
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
        Bundle data = new Bundle();
        data.putString("key" , (String) key);
        link.sendMessage(9, data, response);
        waitForHandlerAndReady(hnd, 9);
        return element.remove(key);
    }
}
