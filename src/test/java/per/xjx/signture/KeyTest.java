/*
 * Checks the key pair screen: before each test Backend.start is called and a new account is
 * registered and logged in through Backend.registerAndLogin; a test may top it up, then opens
 * ZhifubaoKeyActivity and reads its text views. The PEM texts shown are decoded and parsed with
 * the JDK's KeyFactory, so the test proves they form one working RSA pair rather than only that
 * some text appeared.
 */
package per.xjx.signture;

import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import per.xjx.signture.activity.ZhifubaoKeyActivity;
import per.xjx.signture.business.AppBusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static per.xjx.signture.Backend.idleUntil;

/** Jobs 6 and 8: the key pair screen, paid for by a top-up on the backend. */
@RunWith(RobolectricTestRunner.class)
public class KeyTest {

    /**
     * The nanoTime suffix gives every test a new account name, so registration does not meet an
     * account left by an earlier test on the same backend.
     */
    private final String account = "user" + System.nanoTime();

    @Before
    public void logIn() throws Exception {
        Backend.start();
        Backend.registerAndLogin(account, "secret");
    }

    @Test
    public void afterTopUpTheScreenShowsAnRsaKeyPair() throws Exception {
        // A one-slot array because the lambda can only capture an effectively final variable; the
        // slot stays null until the callback runs, which idleUntil waits for.
        Integer[] code = new Integer[1];
        AppBusiness.topup(AppBusiness.uid, 0.5f, result -> code[0] = result);
        idleUntil(() -> code[0] != null);
        assertEquals(200, (int) code[0]);

        ZhifubaoKeyActivity screen = Robolectric.buildActivity(ZhifubaoKeyActivity.class).setup().get();
        TextView pkcs1 = screen.findViewById(R.id.ui_pri_key);
        // The PKCS#1 field becoming non-empty is taken as the sign that the keys have been shown.
        idleUntil(() -> pkcs1.getText().length() > 0);
        byte[] pkcs8 = der(text(screen, R.id.ui_pri_key_pkcs8), "PRIVATE KEY");
        KeyFactory rsa = KeyFactory.getInstance("RSA");
        PrivateKey privateKey = rsa.generatePrivate(new PKCS8EncodedKeySpec(pkcs8));
        PublicKey publicKey = rsa.generatePublic(new X509EncodedKeySpec(der(text(screen, R.id.ui_pub_key), "PUBLIC KEY")));
        // The PKCS#1 key, once wrapped into PKCS#8, must equal the PKCS#8 key, so the two private
        // key fields hold the same key.
        assertEquals(privateKey, rsa.generatePrivate(new PKCS8EncodedKeySpec(wrapPkcs1(der(pkcs1.getText().toString(), "RSA PRIVATE KEY")))));

        // Signing the account name with the private key and verifying with the public key proves
        // the two keys belong together.
        Signature signer = Signature.getInstance("SHA256withRSA");
        signer.initSign(privateKey);
        signer.update(account.getBytes());
        byte[] signature = signer.sign();
        signer.initVerify(publicKey);
        signer.update(account.getBytes());
        assertTrue(signer.verify(signature));
        assertTrue(text(screen, R.id.ui_pub_key_tip).endsWith("rsa_public_key.pem"));

        // The fee used the whole balance.
        ZhifubaoKeyActivity again = Robolectric.buildActivity(ZhifubaoKeyActivity.class).setup().get();
        idleUntil(() -> text(again, R.id.ui_pri_key_tip).length() > 0);
        assertEquals("", text(again, R.id.ui_pri_key));
    }

    @Test
    public void withoutBalanceTheScreenShowsNoKeys() throws Exception {
        ZhifubaoKeyActivity screen = Robolectric.buildActivity(ZhifubaoKeyActivity.class).setup().get();
        // Here the account is never topped up; the tip text appearing marks that the reply was
        // handled, and then the three key fields, joined into one string, must all be empty.
        idleUntil(() -> text(screen, R.id.ui_pri_key_tip).length() > 0);
        assertEquals("", text(screen, R.id.ui_pri_key) + text(screen, R.id.ui_pub_key) + text(screen, R.id.ui_pri_key_pkcs8));
    }

    private static String text(ZhifubaoKeyActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Requires the PEM to start with the BEGIN line for the given type, removes every BEGIN and
     * END line with the regex, and lets the MIME decoder skip the line breaks left in the Base64
     * body.
     */
    private static byte[] der(String pem, String type) {
        assertTrue(pem.startsWith("-----BEGIN " + type + "-----\n"));
        return Base64.getMimeDecoder().decode(pem.replaceAll("-----[A-Z ]+-----", ""));
    }

    /** PKCS#8 around a PKCS#1 RSA key of 2048 bits. */
    private static byte[] wrapPkcs1(byte[] pkcs1) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // length counts all bytes after the first four of the 26-byte header: the 22 further
        // header bytes plus pkcs1. Each length goes out as a high byte (>> 8) and a low byte (the
        // byte cast), so both must fit in 16 bits; for a pkcs1.length of 1190, for example, length
        // is 1212, written as 4 and 0xBC.
        int length = pkcs1.length + 22;
        out.write(new byte[]{0x30, (byte) 0x82, (byte) (length >> 8), (byte) length, 2, 1, 0,
                0x30, 13, 6, 9, 42, (byte) 134, 72, (byte) 134, (byte) 247, 13, 1, 1, 1, 5, 0,
                4, (byte) 0x82, (byte) (pkcs1.length >> 8), (byte) pkcs1.length}, 0, 26);
        // The result is pkcs1.length + 26 bytes long.
        out.write(pkcs1, 0, pkcs1.length);
        return out.toByteArray();
    }
}
