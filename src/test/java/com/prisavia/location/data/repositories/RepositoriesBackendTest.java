package com.prisavia.location.data.repositories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static testsupport.Wait.waitFor;

import androidx.test.core.app.ApplicationProvider;

import app.di.DaggerAppComponent;

import com.google.gson.Gson;
import com.prisavia.location.App;
import com.prisavia.location.utils.MemberCacheUtils;
import com.prisavia.location.utils.ResponseHelper;

import io.reactivex.rxjava3.core.Single;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.BackendRule;

/** Issue 4: the repositories, as the app's component makes them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RepositoriesBackendTest {

    private static final String ME = "13800000001";
    private static final String FRIEND = "13800000002";

    @Rule
    public final BackendRule backend = new BackendRule();

    private LocationSessionManager session;

    @Before
    public void setUp() {
        session = LocationSessionManager.create(ApplicationProvider.getApplicationContext());
        BackendRule.awaitStartUp(); // before the tests that log in through session.login
    }

    @Test
    public void logsInWithTheSmsCodeTheBackendSent() throws Throwable {
        await(session.sendVerifyCode(ME));
        String code = backend.server.lastSmsCode(ME);
        assertNotNull(code);

        assertNotNull(await(session.login(ME, code)).getToken());

        assertTrue(session.getLoggedIn().getValue());
        assertNotNull(await(session.fetchUserStatus()));
    }

    @Test
    public void aWrongCodeFailsWith1005AndFiveOfThemStopTheLogin() throws Throwable {
        await(session.sendVerifyCode(ME));
        for (int i = 0; i < 5; i++) {
            assertEquals(1005, apiCode(session.login(ME, "000000x")));
        }
        try {
            await(session.login(ME, backend.server.lastSmsCode(ME)));
            fail();
        } catch (LocationSessionManager.TooManyFailuresException expected) {
            // the sixth try is not sent
        }
        assertFalse(session.getLoggedIn().getValue());
    }

    @Test
    public void friendRequestReachesTheUserAndNotOneselfOrAnUnknownPhone() throws Throwable {
        backend.server.grantMembership(ME);
        backend.server.createSession(FRIEND);
        backend.loginAs(ME);
        UserRepository users = session.userRepository;

        await(users.requestByKeyword(FRIEND));
        assertEquals(1103, apiCode(users.requestByKeyword(ME)));
        assertEquals(1100, apiCode(users.requestByKeyword("13899999999")));

        users.getActiveLocations().observeForever(requests -> { }); // as the friends-tab badge does
        backend.loginAs(FRIEND);
        waitFor(() -> users.getActiveLocations().getValue() != null && users.getActiveLocations().getValue().size() == 1);
        assertEquals(ME, users.getActiveLocations().getValue().get(0).getNickname());
    }

    @Test
    public void urgentContactsStopAtTheLimit() throws Throwable {
        backend.server.grantMembership(ME);
        backend.loginAs(ME);
        DeviceRepository contacts = session.settingsStore;

        for (int i = 1; i <= 5; i++) {
            await(contacts.addDevice("1390000000" + i));
        }
        assertEquals(1200, apiCode(contacts.addDevice("13900000006")));
        waitFor(() -> contacts.getDeviceListData().getValue() != null && contacts.getDeviceListData().getValue().size() == 5);
    }

    @Test
    public void membershipStaysUnpaidUntilTheOrderIsPaid() throws Throwable {
        backend.loginAs(ME);
        DaggerAppComponent component = (DaggerAppComponent) App.getInstance().generatedComponent();
        MemberRepository members = (MemberRepository) DaggerAppComponent.getMemberRepositoryProvider(component).get();
        MemberCacheUtils.init((Gson) DaggerAppComponent.getRetrofitProvider(component).get(), members); // as MainViewModel does

        assertTrue(await(session.fetchUserStatus()).isExpired());
        String orderId = await(members.fetchTime(3));
        assertFalse(await(members.pollStatus(orderId, 1, 0)));
        assertTrue(await(session.fetchUserStatus()).isExpired());

        backend.server.markOrderPaid(orderId);
        assertTrue(await(members.pollStatus(orderId, 1, 0)));
        assertFalse(await(session.fetchUserStatus()).isExpired());
    }

    private static <T> T await(Single<T> single) throws Throwable {
        AtomicReference<T> value = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        single.subscribe(value::set, error::set);
        waitFor(() -> value.get() != null || error.get() != null);
        if (error.get() != null) {
            throw error.get();
        }
        return value.get();
    }

    private static int apiCode(Single<?> single) throws Throwable {
        try {
            await(single);
        } catch (ResponseHelper.ApiException e) {
            return e.getCode();
        }
        throw new AssertionError("no error");
    }
}
