/*
 * Wraps a static current User that every UserSession instance shares, so signing in or out through
 * one session changes what all the others report. from loads the stored user only while none is
 * held, saveLastSync writes to UserDao before switching the current user, and logout clears only
 * the copy in memory. Subscriber, trial and free status are all derived from the user's
 * purchasedTo.
 */
package app.util;

import androidx.annotation.Nullable;

import com.supersonic.evvaria.mvp.model.User;

import java.util.Date;
import java.util.UUID;

import app.dao.UserDao;

/**
 * The signed-in user: the session token the server issued, and the subscription end it reported.
 * A user counts as a subscriber only while that end lies in the future; everyone else is on the
 * trial, with its limits.
 */
public class UserSession {
    /** The signed-in user, or null when nobody is signed in. */
    @Nullable
    public static User user;

    private final UserDao userDao;

    private UserSession(UserDao userDao) {
        this.userDao = userDao;
    }

    /** A session over the stored user, if there is one. */
    public static UserSession from(UserDao userDao) {
        UserSession session = new UserSession(userDao);
        // The DAO is read only on the first call or after logout. Later calls reuse the user
        // already held, even if the stored row has changed since.
        if (user == null) {
            user = userDao.getUser();
        }
        return session;
    }

    /** Stores the user that signed in and makes it the current one. */
    public void saveLastSync(User signedIn) {
        // The user is inserted before being made current, so if insert throws, the previous user
        // stays current.
        userDao.insert(signedIn);
        user = signedIn;
    }

    @Nullable
    public User getLastSync() {
        return user;
    }

    /** Forgets the signed-in user; the caller wipes the stored data. */
    public void logout() {
        // Only memory is cleared. Until the stored row is removed, the next from reads it back and
        // the user is signed in again.
        user = null;
    }

    public boolean isLoggedIn() {
        return user != null;
    }

    /** The session token that every call to the server carries; empty when signed out. */
    public String getToken() {
        return user == null ? "" : user.getSession();
    }

    /** A new id for a record this user creates: a row's local id or an audit's id. */
    public String newId() {
        return UUID.randomUUID().toString();
    }

    public boolean isSyncEnabled() {
        // This is the same test as isLoggedIn, and isOnline below uses it too: being signed in
        // alone counts, with no network check.
        return isLoggedIn();
    }

    public boolean isOnline() {
        return isLoggedIn();
    }

    public boolean isSubscriber() {
        Date purchasedTo = user == null ? null : user.getPurchasedTo();
        // after is strict, so an end equal to now already counts as expired. A user with no end
        // date is not a subscriber.
        return purchasedTo != null && purchasedTo.after(new Date());
    }

    public boolean isTrial() {
        return !isSubscriber();
    }

    public boolean isFree() {
        return !isSubscriber();
    }
}
