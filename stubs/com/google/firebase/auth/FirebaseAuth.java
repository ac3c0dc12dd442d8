// Stand-in for Firebase Auth's FirebaseAuth: a plain in-process account store. Accounts (uid,
// e-mail, display name, photo URL, password, anonymous flag, sign-in methods) live in this process
// only. Each operation runs on the main thread after the call returns, as the real service answers
// later, and completes its Task there with the result or the exception the real service gives;
// with no connected network, as offline, that is a FirebaseNetworkException. No e-mail goes out:
// password resets and verifications are written to the log.
package com.google.firebase.auth;

import android.app.ActivityThread;
import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;
import android.util.Patterns;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseNetworkException;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {

    public interface AuthStateListener {
        void onAuthStateChanged(@NonNull FirebaseAuth auth);
    }

    private static final String TAG = "FirebaseAuth";
    private static final String PASSWORD = "password";
    private static final String GOOGLE = "google.com";
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    /** The application whose process the accounts below belong to (a new one in each test). */
    private Application process;
    private final Map<String, FirebaseUser> users = new LinkedHashMap<>();
    private volatile FirebaseUser currentUser;
    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    private final SecureRandom random = new SecureRandom();

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        INSTANCE.sameProcess();
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        sameProcess();
        return currentUser;
    }

    public String getUid() {
        FirebaseUser user = getCurrentUser();
        return user == null ? null : user.getUid();
    }

    public void addAuthStateListener(AuthStateListener listener) {
        sameProcess();
        listeners.add(listener);
        TaskExecutors.MAIN_THREAD.execute(() -> {
            if (listeners.contains(listener)) listener.onAuthStateChanged(this);
        });
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    public Task<AuthResult> signInAnonymously() {
        return run(() -> {
            FirebaseUser user = currentUser;
            if (user == null || !user.anonymous) {
                user = new FirebaseUser(newUid(), true);
                users.put(user.getUid(), user);
            }
            return signedIn(user);
        });
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        return run(() -> {
            checkEmail(email);
            checkPassword(password);
            if (byEmail(email) != null) throw emailInUse();
            FirebaseUser user = new FirebaseUser(newUid(), false);
            setPassword(user, email, password);
            users.put(user.getUid(), user);
            return signedIn(user);
        });
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        return signInWithCredential(EmailAuthProvider.getCredential(email, password));
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        return run(() -> signedIn(accountFor(credential, true)));
    }

    public Task<SignInMethodQueryResult> fetchSignInMethodsForEmail(String email) {
        return run(() -> {
            checkEmail(email);
            FirebaseUser user = byEmail(email);
            List<String> methods = new ArrayList<>();
            if (user != null) methods.addAll(user.providers.keySet());
            return new SignInMethodQueryResult(methods);
        });
    }

    public Task<Void> sendPasswordResetEmail(String email) {
        return run(() -> {
            checkEmail(email);
            if (byEmail(email) == null) throw noSuchUser();
            Log.i(TAG, "Password reset e-mail sent to " + email);
            return null;
        });
    }

    public void signOut() {
        sameProcess();
        if (currentUser == null) return;
        currentUser = null;
        TaskExecutors.MAIN_THREAD.execute(this::notifyListeners);
    }

    Task<AuthResult> link(FirebaseUser user, AuthCredential credential) {
        return run(() -> {
            if (user.providers.containsKey(credential.method)) {
                throw new FirebaseAuthException("User has already been linked to the given provider.");
            }
            if (PASSWORD.equals(credential.method)) {
                checkEmail(credential.email);
                checkPassword(credential.password);
                FirebaseUser holder = byEmail(credential.email);
                if (holder != null && holder != user) throw emailInUse();
                setPassword(user, credential.email, credential.password);
            } else {
                JsonObject claims = googleClaims(credential);
                String sub = claims.get("sub").getAsString();
                for (FirebaseUser other : users.values()) {
                    if (other != user && sub.equals(other.providers.get(GOOGLE))) {
                        throw new FirebaseAuthUserCollisionException(
                                "This credential is already associated with a different user account.");
                    }
                }
                FirebaseUser holder = byEmail(claim(claims, "email"));
                if (holder != null && holder != user) throw emailInUse();
                addGoogle(user, claims);
            }
            user.anonymous = false;
            return new AuthResult(user);
        });
    }

    Task<Void> updateProfile(FirebaseUser user, UserProfileChangeRequest request) {
        return run(() -> {
            if (request.displayNameSet) user.displayName = request.displayName;
            return null;
        });
    }

    /**
     * No recent sign-in is required here, unlike the real service, which can fail a password
     * change with FirebaseAuthRecentLoginRequiredException when the user last signed in too long
     * ago.
     */
    Task<Void> updatePassword(FirebaseUser user, String password) {
        return run(() -> {
            checkPassword(password);
            user.password = password;
            if (user.email != null) user.providers.put(PASSWORD, user.email);
            return null;
        });
    }

    Task<Void> reauthenticate(FirebaseUser user, AuthCredential credential) {
        return run(() -> {
            if (accountFor(credential, false) != user) {
                throw new FirebaseAuthInvalidUserException(
                        "The supplied credentials do not correspond to the previously signed in user.");
            }
            return null;
        });
    }

    Task<Void> sendEmailVerification(FirebaseUser user) {
        return run(() -> {
            Log.i(TAG, "Verification e-mail sent to " + user.email);
            return null;
        });
    }

    /** The account a credential opens; a Google account new to the store is created if allowed. */
    private FirebaseUser accountFor(AuthCredential credential, boolean createGoogle)
            throws FirebaseAuthException {
        if (PASSWORD.equals(credential.method)) {
            checkEmail(credential.email);
            FirebaseUser user = byEmail(credential.email);
            if (user == null) throw noSuchUser();
            if (user.password == null || !user.password.equals(credential.password)) {
                throw new FirebaseAuthInvalidCredentialsException(
                        "The password is invalid or the user does not have a password.");
            }
            return user;
        }
        JsonObject claims = googleClaims(credential);
        String sub = claims.get("sub").getAsString();
        for (FirebaseUser user : users.values()) {
            if (sub.equals(user.providers.get(GOOGLE))) return user;
        }
        // Google vouches for the address, so an account that holds it is the one it opens.
        FirebaseUser user = byEmail(claim(claims, "email"));
        if (user == null) {
            if (!createGoogle) throw noSuchUser();
            user = new FirebaseUser(newUid(), false);
            users.put(user.getUid(), user);
        }
        addGoogle(user, claims);
        return user;
    }

    private static void setPassword(FirebaseUser user, String email, String password) {
        user.email = email;
        user.password = password;
        user.providers.put(PASSWORD, email);
    }

    private static void addGoogle(FirebaseUser user, JsonObject claims) {
        user.providers.put(GOOGLE, claims.get("sub").getAsString());
        if (user.email == null) user.email = claim(claims, "email");
        if (user.displayName == null) user.displayName = claim(claims, "name");
        String picture = claim(claims, "picture");
        if (user.photoUrl == null && picture != null) user.photoUrl = Uri.parse(picture);
    }

    /** The claims of a Google ID token (a JWT: header.payload.signature, base64url). */
    private static JsonObject googleClaims(AuthCredential credential)
            throws FirebaseAuthInvalidCredentialsException {
        // Only the token's middle part is decoded here; its signature, issuer, audience and expiry
        // are not checked, unlike the real service, which verifies a Google ID token before
        // accepting it, so any token whose middle part decodes to a JSON object with a sub claim
        // is accepted.
        try {
            String payload = credential.idToken.split("\\.")[1];
            String json = new String(Base64.getUrlDecoder().decode(payload), StandardCharsets.UTF_8);
            JsonObject claims = JsonParser.parseString(json).getAsJsonObject();
            if (claims.has("sub")) return claims;
        } catch (RuntimeException malformed) {
            // reported below
        }
        throw new FirebaseAuthInvalidCredentialsException(
                "The supplied auth credential is malformed or has expired.");
    }

    private static String claim(JsonObject claims, String name) {
        return claims.has(name) ? claims.get(name).getAsString() : null;
    }

    private FirebaseUser byEmail(String email) {
        if (email == null) return null;
        for (FirebaseUser user : users.values()) {
            if (email.equalsIgnoreCase(user.email)) return user;
        }
        return null;
    }

    private static void checkEmail(String email) throws FirebaseAuthInvalidCredentialsException {
        if (email == null || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            throw new FirebaseAuthInvalidCredentialsException("The email address is badly formatted.");
        }
    }

    private static void checkPassword(String password) throws FirebaseAuthWeakPasswordException {
        if (password == null || password.length() < 6) throw new FirebaseAuthWeakPasswordException();
    }

    private static FirebaseAuthUserCollisionException emailInUse() {
        return new FirebaseAuthUserCollisionException("The email address is already in use by another account.");
    }

    private static FirebaseAuthInvalidUserException noSuchUser() {
        return new FirebaseAuthInvalidUserException(
                "There is no user record corresponding to this identifier. The user may have been deleted.");
    }

    private AuthResult signedIn(FirebaseUser user) {
        if (currentUser != user) {
            currentUser = user;
            notifyListeners();
        }
        return new AuthResult(user);
    }

    private void notifyListeners() {
        for (AuthStateListener listener : listeners) listener.onAuthStateChanged(this);
    }

    private String newUid() {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder uid = new StringBuilder();
        for (int i = 0; i < 28; i++) uid.append(chars.charAt(random.nextInt(chars.length())));
        return uid.toString();
    }

    /**
     * Runs an operation of the store on the main thread; its Task completes there. With no active
     * network it fails, as the real service's requests do.
     */
    private <T> Task<T> run(Callable<T> operation) {
        sameProcess();
        return Tasks.call(TaskExecutors.MAIN_THREAD, () -> {
            ConnectivityManager connectivity = process.getSystemService(ConnectivityManager.class);
            NetworkInfo network = connectivity.getActiveNetworkInfo();
            if (network == null || !network.isConnected() || connectivity.getActiveNetwork() == null) {
                throw new FirebaseNetworkException("No network is connected.");
            }
            synchronized (this) {
                return operation.call();
            }
        });
    }

    /** Starts from no accounts in a new application process (under Robolectric, each test). */
    private synchronized void sameProcess() {
        Application application = ActivityThread.currentApplication();
        if (application != process) {
            process = application;
            users.clear();
            currentUser = null;
            listeners.clear();
        }
    }
}
