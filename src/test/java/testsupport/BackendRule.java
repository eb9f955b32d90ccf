/*
 * A JUnit rule that gives each test its own BackendServer on a free loopback port and points the
 * app's base-URL system property at it, undoing both after the test. Tests use loginAs to put a
 * server-made session into the app's LocationSessionManager, and callAs to post JSON as a second
 * device. Both need the server that before creates.
 */
package testsupport;

import androidx.test.core.app.ApplicationProvider;

import app.modules.ApiModule;

import backend.BackendServer;

import com.prisavia.location.data.repositories.LocationSessionManager;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Starts the backend stand-in on a free loopback port for one test and points the app's API setting at it. */
public final class BackendRule extends ExternalResource {

    public BackendServer server;

    @Override
    protected void before() throws Throwable {
        // Port 0 binds a free port when the server is created, so getBaseUrl below already reports
        // the real one.
        server = new BackendServer(0);
        server.start();
        System.setProperty(ApiModule.BASE_URL_SETTING, server.getBaseUrl());
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty(ApiModule.BASE_URL_SETTING);
    }

    /**
     * Logs the app in as this phone with a session the stand-in made, as a finished SMS login leaves it, once the
     * loads the app started logged out have ended ({@link #awaitStartUp()}).
     */
    public void loginAs(String phone) {
        awaitStartUp();
        // createSession makes the user if the phone is new, so any phone can log in here without
        // an SMS code.
        LocationSessionManager.create(ApplicationProvider.getApplicationContext()).saveLogin(phone, server.createSession(phone));
    }

    /** Calls the stand-in as this phone's own app (another device) would; answers the reply as it came. */
    public String callAs(String phone, String path, String json) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // Every call makes a fresh session token for the phone, so the token sent never equals
            // the one the app itself holds.
            connection.setRequestProperty(BackendServer.TOKEN_HEADER, server.createSession(phone));
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            // getInputStream throws on an HTTP error status such as 404 or 500, which leaves as
            // UncheckedIOException. API errors come with status 200 and are returned as text like
            // any answer.
            return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Lets the loads the app starts logged out (answered 1006, a logout) end, so they log out no one logged in after. */
    public static void awaitStartUp() {
        LocationSessionManager session = LocationSessionManager.create(ApplicationProvider.getApplicationContext());
        // All three flags must be false at one check, and waitFor checks again after an idle.
        Wait.waitFor(() -> !session.userRepository.usersLoading && !session.userRepository.locationsLoading
                && !session.locationStore.loading);
        // The fixed 250 ms lets answers still in flight arrive, since no flag reports them.
        Wait.settle(250);
    }
}
