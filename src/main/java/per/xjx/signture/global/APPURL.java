/*
 * Endpoint addresses for the four requests, each the base address plus a path ending in a slash;
 * the logic classes append a query string starting with "?".
 */
package per.xjx.signture.global;

public class APPURL {

    public static final String BASE_URL = "http://www.server.example/";

    public static final String LOGIN = BASE_URL + "superDao/model/DevHelper/login/";

    public static final String REGISTER = BASE_URL + "superDao/model/DevHelper/register/";

    public static final String TOPUP = BASE_URL + "superDao/model/DevHelper/topup/";

    public static final String TOKEN = BASE_URL + "superDao/model/DevHelper/token/";
}
