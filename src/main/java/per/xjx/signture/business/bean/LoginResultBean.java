/*
 * Plain holder for a login result: a code, a numeric user id and a token string, with getters and
 * setters only and no checks.
 */
package per.xjx.signture.business.bean;

public class LoginResultBean {

    private int code;
    private int uid;
    private String token;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
