/*
 * Stand-in for the app's own backend (global/APPURL: .../superDao/model/DevHelper/{register,login,
 * topup,token}/), which can't be had here. A plain JDK HTTP server that keeps its accounts in
 * memory while it runs: register and log in, top up a balance, and for 0.5 yuan of it a newly
 * generated RSA key pair, also written to files.
 *
 * Start: java stubs/BackendServer.java PORT
 * The app reaches it when its JVM has http.proxyHost=127.0.0.1 and http.proxyPort=PORT.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BackendServer {

    private static final BigDecimal FEE = new BigDecimal("0.5");

    private static final Map<String, Account> accounts = new HashMap<>();
    private static final List<Account> accountsByUid = new ArrayList<>();

    static class Account {
        final int uid;
        final String password;
        String token = "";
        BigDecimal balance = BigDecimal.ZERO;

        Account(int uid, String password) {
            this.uid = uid;
            this.password = password;
        }
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", BackendServer::handle);
        server.start();
        System.out.println("backend stand-in listening on 127.0.0.1:" + args[0]);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String action = exchange.getRequestURI().getPath().replaceAll(".*/DevHelper/([a-z]+)/?$", "$1");
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String json;
        try {
            synchronized (accounts) {
                json = answer(action, query);
            }
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        if (json == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String answer(String action, Map<String, String> query) throws IOException, GeneralSecurityException {
        switch (action) {
            case "register": {
                String name = query.get("account");
                if (name == null || accounts.containsKey(name)) {
                    return result(409, "account exists");
                }
                Account account = new Account(accountsByUid.size(), query.get("password"));
                accounts.put(name, account);
                accountsByUid.add(account);
                return result(200, "registered");
            }
            case "login": {
                Account account = accounts.get(query.get("user"));
                if (account == null || !account.password.equals(query.get("password"))) {
                    return result(401, "wrong account or password");
                }
                account.token = UUID.randomUUID().toString();
                return "{\"code\":200,\"uid\":" + account.uid + ",\"token\":\"" + account.token + "\"}";
            }
            case "topup": {
                Account account = byUid(query.get("uid"));
                if (account == null) {
                    return result(404, "no such account");
                }
                account.balance = account.balance.add(new BigDecimal(query.get("money")));
                return result(200, "balance " + account.balance);
            }
            case "token": {
                Account account = byUid(query.get("uid"));
                if (account == null || account.token.isEmpty() || !account.token.equals(query.get("token"))) {
                    return result(401, "log in again");
                }
                if (account.balance.compareTo(FEE) < 0) {
                    return result(402, "balance below the fee of " + FEE);
                }
                account.balance = account.balance.subtract(FEE);
                return keyPair(account);
            }
            default:
                return null;
        }
    }

    /**
     * A new 2048-bit RSA key pair as PKCS#1 and PKCS#8 private keys and an X.509 public key, in PEM,
     * each also written to a file in a new folder.
     */
    private static String keyPair(Account account) throws IOException, GeneralSecurityException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        byte[] pkcs8 = pair.getPrivate().getEncoded();
        // For a 2048-bit key, PKCS#8 is a 26-byte header (version, rsaEncryption, OCTET STRING
        // header) followed by the PKCS#1 RSAPrivateKey.
        byte[] pkcs1 = Arrays.copyOfRange(pkcs8, 26, pkcs8.length);
        String[][] keys = {
                {"rsaPrivateKey", pem("RSA PRIVATE KEY", pkcs1), "rsa_private_key.pem"},
                {"rsaPublicKey", pem("PUBLIC KEY", pair.getPublic().getEncoded()), "rsa_public_key.pem"},
                {"pkcs8PrivateKey", pem("PRIVATE KEY", pkcs8), "pkcs8_private_key.pem"},
        };
        Path folder = Files.createTempDirectory("rsa-keys-uid" + account.uid + "-");
        StringBuilder json = new StringBuilder("{\"code\":200");
        for (String[] key : keys) {
            Path file = Files.write(folder.resolve(key[2]), key[1].getBytes(StandardCharsets.US_ASCII));
            json.append(",\"").append(key[0]).append("\":\"").append(key[1].replace("\n", "\\n"))
                    .append("\",\"").append(key[0]).append("File\":\"").append(file.toString().replace("\\", "\\\\")).append('"');
        }
        return json.append('}').toString();
    }

    private static String pem(String type, byte[] der) {
        String base64 = Base64.getMimeEncoder(64, new byte[]{'\n'}).encodeToString(der);
        return "-----BEGIN " + type + "-----\n" + base64 + "\n-----END " + type + "-----\n";
    }

    private static String result(int code, String msg) {
        return "{\"code\":" + code + ",\"msg\":\"" + msg + "\"}";
    }

    private static Account byUid(String uid) {
        int index = uid == null ? -1 : Integer.parseInt(uid);
        return index >= 0 && index < accountsByUid.size() ? accountsByUid.get(index) : null;
    }

    private static Map<String, String> query(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return query;
    }
}
