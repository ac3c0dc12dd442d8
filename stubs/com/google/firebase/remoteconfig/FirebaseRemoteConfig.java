// Stand-in for Firebase Remote Config's FirebaseRemoteConfig. There is no server here: fetch fails
// as it does offline, so nothing is ever activated and the in-app defaults (from a Map or from an
// XML resource of the <defaultsMap><entry><key/><value/></entry></defaultsMap> form) are the values
// that getString / getBoolean read, with the real defaults for a missing key ("", false).
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.app.Application;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {
    private static final String TAG = "FirebaseRemoteConfig";
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    /** The application whose process the values below belong to (a new one in each test). */
    private Application process;
    private volatile Map<String, String> defaults = new HashMap<>();
    private volatile FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        INSTANCE.sameProcess();
        return INSTANCE;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        sameProcess();
        this.settings = settings;
        return Tasks.call(TaskExecutors.MAIN_THREAD, () -> null);
    }

    /** Replaces the defaults, as the real one does; the values are kept as strings. */
    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        sameProcess();
        Map<String, String> strings = new HashMap<>();
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            Object value = entry.getValue();
            strings.put(entry.getKey(), value instanceof byte[] ? new String((byte[]) value) : String.valueOf(value));
        }
        this.defaults = strings;
        return Tasks.call(TaskExecutors.MAIN_THREAD, () -> null);
    }

    public Task<Void> setDefaultsAsync(int resourceId) {
        sameProcess();
        Map<String, String> strings = new HashMap<>();
        XmlResourceParser xml = process.getResources().getXml(resourceId);
        try {
            String tag = null, key = null, value = null;
            for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = xml.getName();
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = xml.getText();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                    value = xml.getText();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(xml.getName())) {
                        if (key != null && value != null) strings.put(key, value);
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e(TAG, "Encountered an error while parsing the defaults XML file.", e);
        } finally {
            xml.close();
        }
        this.defaults = strings;
        return Tasks.call(TaskExecutors.MAIN_THREAD, () -> null);
    }

    public Task<Void> fetch() {
        sameProcess();
        Log.d(TAG, "Fetch (minimum interval " + settings.minimumFetchIntervalInSeconds + " s): no server");
        return Tasks.call(TaskExecutors.MAIN_THREAD, () -> {
            throw new FirebaseException("The client had an error while calling the backend!",
                    new UnknownHostException("Unable to resolve host \"firebaseremoteconfig.googleapis.com\""));
        });
    }

    /** No fetch ever succeeds here, so there are no fetched values to activate. */
    public Task<Boolean> activate() {
        sameProcess();
        return Tasks.call(TaskExecutors.MAIN_THREAD, () -> false);
    }

    public String getString(String key) {
        sameProcess();
        String value = defaults.get(key);
        return value == null ? "" : value;
    }

    /** Like the real one: "1", "true", "t", "yes", "y", "on" (any case) are true; all else false. */
    public boolean getBoolean(String key) {
        return TRUE.matcher(getString(key)).matches();
    }

    /** Starts from no defaults in a new application process (under Robolectric, each test). */
    private synchronized void sameProcess() {
        Application application = ActivityThread.currentApplication();
        if (application != process) {
            process = application;
            defaults = new HashMap<>();
            settings = new FirebaseRemoteConfigSettings.Builder().build();
        }
    }
}
