/*
 * Fetches a key bundle through AppBusiness.getZhifubaoKey and fills six text views: the RSA
 * private key, the RSA public key and the PKCS8 private key, plus a labelled tip for each, built
 * from the bean's file getters. The views are looked up before the request is made so that the
 * callback can write to them, and clipboard syncing is registered only inside the callback, after
 * the texts are set.
 */
package per.xjx.signture.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import per.xjx.signture.R;
import per.xjx.signture.business.AppBusiness;
import per.xjx.signture.business.bean.ZhifubaoKeyBean;
import per.xjx.signture.business.logic.BaseLogic;
import per.xjx.signture.itmaterial.ITMaterials;

public class ZhifubaoKeyActivity extends AppCompatActivity {

    TextView uiPriKey, uiPubKey, uiPriPkcs8Key, uiPriKeyTip, uiPubKeyTip, uiPriPkcs8KeyTip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhifubao_key);

        // 获取KeyUI views
        uiPriKey = findViewById(R.id.ui_pri_key);
        uiPubKey = findViewById(R.id.ui_pub_key);
        uiPriPkcs8Key = findViewById(R.id.ui_pri_key_pkcs8);
        uiPriKeyTip = findViewById(R.id.ui_pri_key_tip);
        uiPubKeyTip = findViewById(R.id.ui_pub_key_tip);
        uiPriPkcs8KeyTip = findViewById(R.id.ui_pri_key_pkcs8_tip);

        // The anonymous callback holds a reference to this activity; until it runs, the views keep
        // their layout text and no clipboard sync exists.
        AppBusiness.getZhifubaoKey(new BaseLogic.CallBack<ZhifubaoKeyBean>() {
            @Override
            public void onCallBack(ZhifubaoKeyBean zhifubaoKeyBean) {
                uiPriKey.setText(zhifubaoKeyBean.getRsaPrivateKey());
                uiPubKey.setText(zhifubaoKeyBean.getRsaPublicKey());
                uiPriPkcs8Key.setText(zhifubaoKeyBean.getPkcs8PrivateKey());
                uiPriKeyTip.setText("私钥：" + zhifubaoKeyBean.getRsaPrivateKeyFile());
                uiPubKeyTip.setText("公钥：" + zhifubaoKeyBean.getRsaPublicKeyFile());
                uiPriPkcs8KeyTip.setText("私钥(pkcs8格式)：" + zhifubaoKeyBean.getPkcs8PrivateKeyFile());
                // All six views, tips first, are passed with this activity to SyncToClipboardText.
                ITMaterials.SyncToClipboardText(ZhifubaoKeyActivity.this, "", uiPriKeyTip, uiPubKeyTip, uiPriPkcs8KeyTip, uiPriKey, uiPubKey, uiPriPkcs8Key);
            }
        });

    }
}
