/*
 * Checks SigntureActivity, which shows the MD5 of an installed app's signing certificate: a
 * package is installed in Robolectric's package manager, its name is typed and the button clicked,
 * and the result text, the clipboard and the toasts are read back. A new screen is built for every
 * test.
 */
package per.xjx.signture;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.security.MessageDigest;

import per.xjx.signture.activity.SigntureActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 5: the signing MD5 of an installed app. */
@RunWith(RobolectricTestRunner.class)
public class SigntureTest {

    private final SigntureActivity screen = Robolectric.buildActivity(SigntureActivity.class).setup().get();

    @Test
    public void showsTheMd5OfTheSigningCertificateAndCopiesIt() throws Exception {
        // Any bytes serve as the certificate, since the test only compares their MD5.
        byte[] certificate = {0x30, 0x03, 0x02, 0x01, 0x07};
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.signed";
        info.signatures = new Signature[]{new Signature(certificate)};
        shadowOf(screen.getPackageManager()).installPackage(info);

        String result = lookUp("com.example.signed");
        // BigInteger with signum 1 reads the digest as positive, and %032x pads to 32 lowercase
        // hex digits, keeping leading zeros that BigInteger drops: a digest starting with 0x0f
        // gives "0f..." rather than "f...".
        String expected = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(certificate)));
        assertEquals(expected, result);

        // Clicking the result must copy the same text to the clipboard and show the copied toast.
        screen.findViewById(R.id.ui_container_result).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(expected, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪贴板", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyOrUnknownPackageToasts() {
        lookUp("");
        // showedToast matches the text exactly, including its two trailing spaces.
        assertTrue(ShadowToast.showedToast("请输入包名  "));
        // Clearing the toasts lets the count below cover only the unknown-package lookup, which
        // must give an empty result and exactly one toast.
        ShadowToast.reset();
        assertEquals("", lookUp("com.example.missing"));
        assertEquals("输入的包名不正确", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    /**
     * Types the package name, clicks the lookup button and returns whatever the result view then
     * holds, without waiting.
     */
    private String lookUp(String packageName) {
        ((EditText) screen.findViewById(R.id.ui_input_signture)).setText(packageName);
        screen.findViewById(R.id.ua_get_signture).performClick();
        return ((TextView) screen.findViewById(R.id.ui_signture_result)).getText().toString();
    }
}
