/*
 * Tool screen with three entries. One opens the signature screen directly. One shows a dialog
 * asking to confirm a 0.5 fee, and its positive button opens the key generation screen. The third
 * starts a payment of "10" through ZhifubaoUtils and shows a toast chosen by the returned code.
 */
package per.xjx.signture.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dorrelix.fragment.AppFragment;
import com.dorrelix.itmaterials.DialogHelper;

import per.xjx.signture.R;
import per.xjx.signture.activity.SigntureActivity;
import per.xjx.signture.activity.ZhifubaoKeyActivity;
import per.xjx.signture.zhifubao.ZhifubaoUtils;

public class HomeToolFragment extends AppFragment {

    private View uaSignture;
    private View uaZhifunbaoKey;
    private View uiZhifubaoTopup;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tool, container, false);
        view.findViewById(R.id.ua_signture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This startActivity takes a Class, an AppFragment helper rather than the Android
                // Intent form.
                startActivity(SigntureActivity.class);
            }
        });
        view.findViewById(R.id.ua_zhifubao_key).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // No listener is passed for the negative button, so choosing it starts nothing.
                DialogHelper.showTextDialog(v.getContext(), "提示", "进入公私钥生成需要支付0.5元费用，是否继续?", "好", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(ZhifubaoKeyActivity.class);
                    }
                }, "不", null);
            }
        });

        view.findViewById(R.id.ui_zhifubao_top_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The amount is passed as the string "10", and the two text arguments carry the
                // same label.
                ZhifubaoUtils.pay(getContext(), "充值10元", "充值10元", "10", new ZhifubaoUtils.CallBack<Integer>() {
                    @Override
                    public void callback(Integer result) {
                        // 9000 shows the success toast and 8000 the pending-confirmation toast;
                        // every other code is shown as cancelled.
                        if (9000 == result) {
                            Toast.makeText(HomeToolFragment.this.getContext(), "充值成功", Toast.LENGTH_SHORT).show();
                        } else if (8000 == result) {
                            Toast.makeText(HomeToolFragment.this.getContext(), "充值结果确认中", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(HomeToolFragment.this.getContext(), "充值取消", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        return view;
    }
}
