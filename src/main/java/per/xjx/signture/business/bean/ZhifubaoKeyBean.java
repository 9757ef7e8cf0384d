/*
 * Plain holder for six strings: RSA private and public keys and a PKCS#8 private key, each paired
 * with a field named for a file. The class only stores and returns them through getters and
 * setters, with no parsing or validation, and each field is null until set.
 */
package per.xjx.signture.business.bean;

public class ZhifubaoKeyBean {

    private String rsaPrivateKey;
    private String rsaPublicKey;
    /**
     * PKCS#8 is the standard private-key encoding. This field is set independently of the RSA
     * private key, and nothing keeps the two in step.
     */
    private String pkcs8PrivateKey;
    private String rsaPrivateKeyFile;
    private String rsaPublicKeyFile;
    private String pkcs8PrivateKeyFile;

    public String getRsaPrivateKey() {
        return rsaPrivateKey;
    }

    public void setRsaPrivateKey(String rsaPrivateKey) {
        this.rsaPrivateKey = rsaPrivateKey;
    }

    public String getRsaPublicKey() {
        return rsaPublicKey;
    }

    public void setRsaPublicKey(String rsaPublicKey) {
        this.rsaPublicKey = rsaPublicKey;
    }

    public String getPkcs8PrivateKey() {
        return pkcs8PrivateKey;
    }

    public void setPkcs8PrivateKey(String pkcs8PrivateKey) {
        this.pkcs8PrivateKey = pkcs8PrivateKey;
    }

    public String getRsaPrivateKeyFile() {
        return rsaPrivateKeyFile;
    }

    public void setRsaPrivateKeyFile(String rsaPrivateKeyFile) {
        this.rsaPrivateKeyFile = rsaPrivateKeyFile;
    }

    public String getRsaPublicKeyFile() {
        return rsaPublicKeyFile;
    }

    public void setRsaPublicKeyFile(String rsaPublicKeyFile) {
        this.rsaPublicKeyFile = rsaPublicKeyFile;
    }

    public String getPkcs8PrivateKeyFile() {
        return pkcs8PrivateKeyFile;
    }

    public void setPkcs8PrivateKeyFile(String pkcs8PrivateKeyFile) {
        this.pkcs8PrivateKeyFile = pkcs8PrivateKeyFile;
    }
}
