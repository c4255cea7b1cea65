/*
 * Keeps process-wide static SSL settings: an enable flag that is false by default, plus a trust
 * store path and password that stay null until set.
 */
package redis.clients.jedis;

public class SSLConnection
{
    // Whether SSL connection is enabled
    private static boolean bSSLEnabled = false;

    // Trust store settings for SSL connections
    private static String sTrustStorePath;
    /**
     * Values are stored and returned exactly as given, with no validation, and each later set
     * overwrites the value for every caller.
     */
    private static String sTrustStorePassword;

    public static void setSSLEnabled(boolean bSSL)
    {
        bSSLEnabled = bSSL;
    }

    public static boolean getSSLEnabled()
    {
        return bSSLEnabled;
    }

    public static void setTrustStorePath(String sKeyStorePath)
    {
        sTrustStorePath = sKeyStorePath;
    }

    public static String getTrustStorePath()
    {
        return sTrustStorePath;
    }

    public static void setTrustStorePassword(String sKeyStorePassword)
    {
        sTrustStorePassword = sKeyStorePassword;
    }

    public static String getTrustStorePassword()
    {
        return sTrustStorePassword;
    }
}
