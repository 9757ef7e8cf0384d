/*
 * Clipboard helpers. One pair copies a string and may show a toast; the other pair wires text
 * views or a button so that their text is copied when clicked. They use the legacy
 * android.text.ClipboardManager, whose setText stores plain text.
 */
package per.xjx.signture.itmaterial;

import android.content.Context;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class ITMaterials {

    public static final void setClipboardText(Context context, final String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(text);
    }

    public static final void setClipboardText(Context context, String text, String tip) {
        setClipboardText(context, text);
        // An empty tip is replaced by the default message, a null tip shows no toast, and any
        // other text is shown as given.
        if (tip != null && tip.isEmpty()) {
            tip = "已复制到剪贴板";
        }
        if (tip != null) {
            Toast.makeText(context, tip, Toast.LENGTH_SHORT).show();
        }
    }

    public static final void SyncToClipboardText(final Context context, final String tip, final TextView... textAreas) {
        // Each view gets two hooks: a click copies its current text, and every text change copies
        // the new text. With a non-null tip, each edit therefore also shows a toast.
        for (final TextView textView : textAreas) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setClipboardText(context, textView.getText().toString(), tip);
                }
            });
            textView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    setClipboardText(context, s.toString(), tip);
                }
            });
        }
    }

    /**
     * Only the button is wired, and the text is read when it is clicked; edits to textArea are not
     * copied until then.
     */
    public static final void SyncToClipboardText(final Context context, final String tip, final TextView textArea, View button) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setClipboardText(context, textArea.getText().toString(), tip);
            }
        });
    }
}
