package SolriRex;

import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.jar.JarFile;
import java.util.zip.CRC32;

/**
 * The runtime key and the machine's identity.
 */
public class ijc {
  /** The runtime key in the manifest (attribute RTK) of the jar holding the class, or null: no key ships. */
  public static String a(int product, Class<?> jarClass, int[] status) {
    try (JarFile jar = new JarFile(jarClass.getProtectionDomain().getCodeSource().getLocation().getPath())) {
      return jar.getManifest() == null ? null : jar.getManifest().getMainAttributes().getValue("RTK");
    } catch (Exception e) {
      return null;
    }
  }

  /** The key check: 0 for a valid key. This driver has no valid key, so every key is refused. */
  public static int a(int product, Class<?> jarClass, String key) { return -1; }

  /** This machine's host name. */
  public static String f() throws Exception { return InetAddress.getLocalHost().getHostName(); }

  /** The node id of a host name: its CRC-32 in hex. */
  public static String f(String hostName) {
    CRC32 crc = new CRC32();
    crc.update(hostName.getBytes(StandardCharsets.UTF_8));
    return String.format("%08X", crc.getValue());
  }
}
