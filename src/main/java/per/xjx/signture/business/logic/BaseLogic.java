/*
 * Shared base for the request classes. Each subclass builds a URL with its query values and passes
 * it to postCallBack. postCallBack queues a Volley POST on one static queue and routes the reply
 * body to a StringCallBack, or the error message to an ErrorCallBack. Volley delivers both
 * callbacks on the main thread, so handlers can update views directly.
 */
package per.xjx.signture.business.logic;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import per.xjx.signture.global.APPApplication;

public class BaseLogic {

    /**
     * 带默认异常回调的POST调用
     *
     * @param bizUrl
     * @param callback
     */
    public void postCallBack(String bizUrl, StringCallBack callback) {
        // Params and header are null, and errors go to an empty handler, so after a failed request
        // the caller's callback is never called.
        postCallBack(bizUrl, null, null, callback, new ErrorCallBack() {
            @Override
            public void onResponse(String msg) {
            }
        });
    }

    /**
     * 通用的POST调用
     *
     * @param bizUrl
     * @param params
     * @param header
     * @param callback
     */
    public void postCallBack(String bizUrl, Map<String, String> params,
                                Map<String, String> header, final StringCallBack callback, final ErrorCallBack errorCallback
    ) {
        // The request is only queued here; the listeners run later when the reply arrives, after
        // this method has returned.
        queue.add(new StringRequest(Request.Method.POST, bizUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        callback.onResponse(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The handler receives only the message text, not the error type or status.
                errorCallback.onResponse(error.getMessage());
            }
        }));
    }

    // URL参数编码，null保持为"null"
    protected static String encode(String value) {
        // A null value becomes the literal text "null", the same as plain string concatenation;
        // for example, encode(null) yields "?user=null".
        if (value == null) {
            return "null";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 support is required of every Java runtime, so this fallback to the raw value
            // is not reached in practice.
            return value;
        }
    }

    public interface CallBack<T> {
        void onCallBack(T result);
    }

    public interface StringCallBack {
        void onResponse(String response);
    }

    public interface ErrorCallBack {
        void onResponse(String msg);
    }

    /**
     * Created once at class load from the Application singleton, so APPApplication.onCreate must
     * have run before any logic class is first used.
     */
    private static final RequestQueue queue = Volley.newRequestQueue(APPApplication.getInstance());

}
