/*
 * Looks up an installed package by the name typed in and shows the concatenated
 * MD5.getMessageDigest output of its signing certificates. The click listener runs the lookup,
 * writes the result and toasts on empty input or an empty result. getSign relies on
 * getRawSignature, which returns null for an empty name or an unknown package. The result view and
 * its container are also passed to ITMaterials.SyncToClipboardText.
 */
package per.xjx.signture.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrelix.activity.AppActivity;
import com.dorrelix.itmaterials.AssertHelper;

import per.xjx.signture.R;
import per.xjx.signture.itmaterial.ITMaterials;
import per.xjx.signture.utils.MD5;

public class SigntureActivity extends AppActivity {

    EditText uiInputSignture;
    Button uaGetSignture;

    TextView uiSigntureResult;
    View uiContainerResult;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signture);
        uaGetSignture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String input = uiInputSignture.getText().toString();
                // The returned flag is not checked, so an empty name still reaches getSign, which
                // returns null for it; the second check then also toasts.
                AssertHelper.assertTextEmpty(view.getContext(), input, "", "请输入包名  ");
                String result =
                        getSign(input);
                uiSigntureResult.setText(result);
                AssertHelper.assertTextEmpty(view.getContext(), result, "", "输入的包名不正确");
            }
        });
        ITMaterials.SyncToClipboardText(this, "", uiSigntureResult, uiContainerResult);
    }

    private Signature[] getRawSignature(Context context, String packageName) {
        if ((packageName == null) || (packageName.length() == 0)) {
            return null;
        }
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            // GET_SIGNATURES asks for the signatures array to be filled; a name that is not
            // installed throws NameNotFoundException, which is turned into null.
            packageInfo = pm.getPackageInfo(packageName,
                    PackageManager.GET_SIGNATURES);
            if (pm == null) return null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        return packageInfo.signatures;
    }

    private String getSign(String packageName) {
        String sign = "";
        Signature[] sig = getRawSignature(this, packageName);
        if ((sig == null) || (sig.length == 0)) {
            return null;
        }
        // Digests are appended in array order with no separator, so a package with two
        // certificates yields two digests joined end to end.
        for (int i = 0; i < sig.length; i++) {
            byte[] cert = sig[i].toByteArray();
            sign += MD5.getMessageDigest(cert);
        }
        return sign;
    }
}
