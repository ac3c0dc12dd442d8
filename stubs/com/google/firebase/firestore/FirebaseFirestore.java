// Stand-in for Cloud Firestore's FirebaseFirestore: an in-process document store. Documents live
// at real paths (collection/document/collection/document...) in this process only. Writes run on
// the main thread after the call returns and complete their Task there; snapshot listeners get the
// current state when they register and again after each change that touches their document or
// collection. Objects are stored by their properties, as the real mapper does (getX / isX read
// as x, @Exclude left out), through Gson.
package com.google.firebase.firestore;

import android.app.ActivityThread;
import android.app.Application;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseFirestore {

    /** Maps objects to stored fields and back: property names, @Exclude, dates as milliseconds. */
    static final Gson GSON = new GsonBuilder()
            .setFieldNamingStrategy(FirebaseFirestore::propertyName)
            .setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes field) {
                    return excluded(field.getDeclaringClass(), field.getName(), field.getAnnotation(Exclude.class));
                }

                @Override
                public boolean shouldSkipClass(Class<?> type) {
                    return false;
                }
            })
            .registerTypeHierarchyAdapter(Date.class, new TypeAdapter<Date>() {
                @Override
                public void write(JsonWriter out, Date date) throws IOException {
                    if (date == null) out.nullValue(); else out.value(date.getTime());
                }

                @Override
                public Date read(JsonReader in) throws IOException {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        return null;
                    }
                    return new Date(in.nextLong());
                }
            })
            .serializeNulls()
            .serializeSpecialFloatingPointValues()
            .create();

    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    interface Change {
        JsonObject apply(JsonObject old) throws FirebaseFirestoreException;
    }

    private class Registration implements ListenerRegistration {
        final String path;
        final boolean collection;
        final EventListener<Object> listener;

        @SuppressWarnings("unchecked")
        Registration(String path, boolean collection, EventListener<?> listener) {
            this.path = path;
            this.collection = collection;
            this.listener = (EventListener<Object>) listener;
        }

        void deliver() {
            if (registrations.contains(this)) listener.onEvent(collection ? query(path) : document(path), null);
        }

        @Override
        public void remove() {
            registrations.remove(this);
        }
    }

    /** The application whose process the documents below belong to (a new one in each test). */
    private Application process;
    /** Document path to its fields; touched on the main thread. */
    private final TreeMap<String, JsonObject> documents = new TreeMap<>();
    private final List<Registration> registrations = new CopyOnWriteArrayList<>();

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        INSTANCE.sameProcess();
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        sameProcess();
        return new CollectionReference(this, collectionPath);
    }

    Task<Void> write(String path, Change change) {
        return Tasks.call(TaskExecutors.MAIN_THREAD, () -> {
            JsonObject old = documents.get(path);
            JsonObject fields = change.apply(old);
            if (Objects.equals(old, fields)) return null;
            if (fields == null) documents.remove(path); else documents.put(path, fields);
            String parent = path.substring(0, path.lastIndexOf('/'));
            for (Registration registration : registrations) {
                if (registration.path.equals(registration.collection ? parent : path)) registration.deliver();
            }
            return null;
        });
    }

    ListenerRegistration listen(String path, boolean collection, EventListener<?> listener) {
        Registration registration = new Registration(path, collection, listener);
        registrations.add(registration);
        TaskExecutors.MAIN_THREAD.execute(registration::deliver);
        return registration;
    }

    private DocumentSnapshot document(String path) {
        JsonObject fields = documents.get(path);
        return new DocumentSnapshot(path.substring(path.lastIndexOf('/') + 1), fields == null ? null : fields.deepCopy());
    }

    private QuerySnapshot query(String collectionPath) {
        String prefix = collectionPath + "/";
        List<DocumentSnapshot> found = new ArrayList<>();
        for (Map.Entry<String, JsonObject> entry : documents.subMap(prefix, prefix + Character.MAX_VALUE).entrySet()) {
            String id = entry.getKey().substring(prefix.length());
            if (id.indexOf('/') < 0) found.add(new DocumentSnapshot(id, entry.getValue().deepCopy()));
        }
        return new QuerySnapshot(found);
    }

    /** The property a field is stored as: a boolean field isX (read by isX()) is "x". */
    private static String propertyName(Field field) {
        String name = field.getName();
        if ((field.getType() == boolean.class || field.getType() == Boolean.class)
                && name.length() > 2 && name.startsWith("is") && Character.isUpperCase(name.charAt(2))) {
            return decapitalize(name.substring(2));
        }
        return name;
    }

    /** A field is left out when it or the getter that reads it carries @Exclude. */
    private static boolean excluded(Class<?> type, String name, Exclude onField) {
        if (onField != null) return true;
        String capitalized = Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (String getter : new String[] {"get" + capitalized, "is" + capitalized, name}) {
            try {
                Method method = type.getDeclaredMethod(getter);
                if (method.isAnnotationPresent(Exclude.class)) return true;
            } catch (NoSuchMethodException absent) {
                // no such getter
            }
        }
        return false;
    }

    /** As the real mapper names properties: the leading capitals lowered ("URL" → "url"). */
    private static String decapitalize(String name) {
        char[] chars = name.toCharArray();
        for (int i = 0; i < chars.length && Character.isUpperCase(chars[i]); i++) {
            chars[i] = Character.toLowerCase(chars[i]);
        }
        return new String(chars);
    }

    /** Starts from no documents in a new application process (under Robolectric, each test). */
    private synchronized void sameProcess() {
        Application application = ActivityThread.currentApplication();
        if (application != process) {
            process = application;
            documents.clear();
            registrations.clear();
        }
    }
}
