/*
 * Runs a stub HTTP server in a child Java process and routes the app's HTTP traffic to it through
 * the JVM proxy settings. It also drives the main looper until Volley callbacks arrive. start runs
 * before any request, and the register helpers rely on it.
 */
package per.xjx.signture;

import android.os.Looper;
import android.widget.EditText;

import org.robolectric.Robolectric;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import per.xjx.signture.activity.LoginActivity;
import per.xjx.signture.business.bean.CommonResultBean;
import per.xjx.signture.business.logic.DoRegister;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts stubs/BackendServer.java once per test run and points the app's requests at it. */
public class Backend {

    public static void start() throws Exception {
        // A proxy port that is already set means the server runs in this JVM, so later calls
        // return at once.
        if (System.getProperty("http.proxyPort") != null) {
            return;
        }
        int port;
        // Binding port 0 lets the OS pick a free port; the socket is then closed so the server can
        // bind that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // The java launcher runs the single source file directly, with the path taken relative to
        // the working directory.
        Process server = new ProcessBuilder(java, "stubs/BackendServer.java", String.valueOf(port))
                .redirectErrorStream(true).start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        // Blocks until the server prints its first line, which is taken as the sign that it is
        // listening.
        new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    /** Runs the main looper until done holds, for Volley's answers. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        // Idling once first lets callbacks that are already queued run before the first check.
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static CommonResultBean register(String account, String password) throws InterruptedException {
        CommonResultBean[] result = new CommonResultBean[1];
        // The one-element array lets the lambda store the bean, since the result only arrives
        // through the callback.
        new DoRegister(account, password, bean -> result[0] = bean);
        idleUntil(() -> result[0] != null);
        return result[0];
    }

    /** Registers the account and logs in through the login screen. */
    public static LoginActivity registerAndLogin(String account, String password) throws InterruptedException {
        register(account, password);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.ui_input_account)).setText(account);
        ((EditText) login.findViewById(R.id.ui_input_password)).setText(password);
        login.findViewById(R.id.ua_login).performClick();
        // Waits until the login screen finishes itself, which callers treat as a completed login.
        idleUntil(login::isFinishing);
        return login;
    }
}
