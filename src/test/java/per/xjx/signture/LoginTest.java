/*
 * Covers login, automatic login with a saved account, and registration, through LoginActivity and
 * RegisterActivity, with Backend.start called before each test. Each test fills the EditTexts and
 * clicks a button, then uses idleUntil to wait for the asynchronous reply before reading the tip,
 * toasts, the saved account and the activities the screen asked to start. A nanoTime suffix keeps
 * the account name new in every test, so a test that needs a free name does not meet one
 * registered earlier.
 */
package per.xjx.signture;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

import per.xjx.signture.activity.HomeActivity;
import per.xjx.signture.activity.LoginActivity;
import per.xjx.signture.activity.RegisterActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static per.xjx.signture.Backend.idleUntil;

/** Jobs 1 to 3: log in, log in again by itself, register; through the screens and the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private final String account = "user" + System.nanoTime();

    @Before
    public void startBackend() throws Exception {
        Backend.start();
    }

    @Test
    public void rightPasswordOpensHomeAndSavesTheAccount() throws Exception {
        LoginActivity login = Backend.registerAndLogin(account, "secret");
        // Robolectric only records the started intent; getNextStartedActivity hands it back so its
        // target class can be checked.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // A successful login must store both the account and its password.
        assertEquals(account, login.getLastLoginAccount());
        assertEquals("secret", login.getSavedLoginPassword(account));
    }

    @Test
    public void wrongPasswordShowsTheTipAndEnablesTheInputs() throws Exception {
        Backend.register(account, "secret");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.ui_input_account)).setText(account);
        ((EditText) login.findViewById(R.id.ui_input_password)).setText("wrong");
        login.findViewById(R.id.ua_login).performClick();
        // Right after the click, before any reply, the login button must already be disabled.
        assertFalse(login.getLoginButton().isEnabled());
        TextView tip = login.findViewById(R.id.ui_tip_text);
        idleUntil(() -> tip.getText().length() > 0);
        assertEquals("登录失败", tip.getText().toString());
        assertTrue(login.getLoginAccountEditText().isEnabled() && login.getLoginButton().isEnabled());
        assertFalse(login.isFinishing());
        // A failed login must leave no last login account saved.
        assertEquals(null, login.getLastLoginAccount());
    }

    @Test
    public void networkErrorShowsTheTipAndEnablesTheInputs() throws Exception {
        // The proxy port is kept so the finally block can put it back for the tests that follow.
        String port = System.getProperty("http.proxyPort");
        // Binding port 0 takes a free port and the try-with-resources closes it at once, so the
        // login request goes to a proxy port where nothing listens and its connection fails.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        try {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            ((EditText) login.findViewById(R.id.ui_input_account)).setText(account);
            ((EditText) login.findViewById(R.id.ui_input_password)).setText("secret");
            login.findViewById(R.id.ua_login).performClick();
            TextView tip = login.findViewById(R.id.ui_tip_text);
            idleUntil(() -> tip.getText().length() > 0);
            assertEquals("登录失败", tip.getText().toString());
            assertTrue(login.getLoginAccountEditText().isEnabled() && login.getLoginButton().isEnabled());
        } finally {
            System.setProperty("http.proxyPort", port);
        }
    }

    @Test
    public void savedAccountLogsInByItselfAtTheNextStart() throws Exception {
        Backend.register(account, "secret");
        // The first screen only stores the account and password; the second, built afterwards,
        // must read them back and log in by itself, ending by finishing and starting HomeActivity.
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class).setup().get();
        first.saveLoginAccount(account);
        first.saveLoginPassword(account, "secret");
        LoginActivity next = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(account, next.getLoginAccount());
        idleUntil(next::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(next).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registerNewAccountLogsInThroughTheLoginScreen() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.ua_register).performClick();
        assertEquals(RegisterActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The click only records the intent, so the register screen is built separately by
        // fillRegister; the login screen must still finish once registration succeeds, having
        // saved the new account as its last login.
        RegisterActivity register = fillRegister(account, "secret", "secret");
        idleUntil(login::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(register.isFinishing());
        assertEquals(account, login.getLastLoginAccount());
    }

    @Test
    public void registerExistingAccountToastsTheBackendsMessage() throws Exception {
        Backend.register(account, "secret");
        RegisterActivity register = fillRegister(account, "other", "other");
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        // The toast carries the backend's message unchanged, here the text it returns for a name
        // already taken.
        assertEquals("account exists", ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());
    }

    @Test
    public void registerChecksStopTheSubmit() throws Exception {
        // Three invalid forms: a repeated password that differs, an empty account, and an empty
        // password with an empty repeat; each must be stopped before anything is submitted.
        fillRegister(account, "secret", "typo");
        fillRegister("", "secret", "secret");
        fillRegister(account, "", "");
        // Nothing was sent: the account is still free.
        assertEquals(200, Backend.register(account, "secret").getCode());
    }

    /**
     * Builds a new RegisterActivity on every call, fills account, password and repeated password,
     * clicks submit and returns without waiting, so callers do their own waiting for toasts or
     * finishing.
     */
    private RegisterActivity fillRegister(String account, String password, String again) {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) register.findViewById(R.id.ui_account)).setText(account);
        ((EditText) register.findViewById(R.id.ui_password)).setText(password);
        ((EditText) register.findViewById(R.id.ui_again_password)).setText(again);
        register.findViewById(R.id.ua_submit_register).performClick();
        return register;
    }
}
