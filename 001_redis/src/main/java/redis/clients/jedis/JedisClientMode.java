/*
 * Holds one process-wide flag, false until set, that selects open-source client mode.
 */
package redis.clients.jedis;

public class JedisClientMode {

  private static boolean bOpensourceEnabled = false;

  public static void setOpenSourceClientMode(boolean openSourceEnabled) {
    bOpensourceEnabled = openSourceEnabled;
  }

  public static boolean getOpensourceClientMode() {
    return bOpensourceEnabled;
  }

}
