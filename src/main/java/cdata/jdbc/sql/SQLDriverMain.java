package cdata.jdbc.sql;

import SolriRex.fmb;
import SolriRex.ijc;
import SolriRex.jmb;
import SolriRex.kxc;
import SolriRex.occ;
import SolriRex.pud;
import SolriRex.rec;
import SolriRex.yyb;

import java.io.InputStreamReader;

/**
 * Command-line entry point of the driver.
 */
public class SQLDriverMain {
  /**
   * The console entry point of the driver.
   *
   * @param args         the command-line arguments
   */
  public static void main(String[] args) {
    // Any exception prints its message and exits with status -1.
    try {
      // do parsing early
        yyb ca = kxc.a(args);

        // Flags are tested in this order and each branch returns, so at most one action runs per
        // invocation.
        if (ca.a(kxc.v)) {
            // Print hostname and node id.
            String sysName = "00000000";
            // If the hostname lookup fails, the placeholder stays, the node id is still derived
            // from it, and the error is printed after the result.
            Exception exx = null;
            try {
                sysName = ijc.f();
            } catch (Exception e) {
                exx = e;
            }
            String nodeId = ijc.f(sysName);
            System.out.println("Hostname: " + sysName + '\t' + "NodeId: " + nodeId);
            if (exx != null) {
                System.out.println("Error getting hostname: " + exx.getMessage());
            }
            return;
        }
        if (ca.a(kxc.x)) {
            String helpURL = occ.c("HelpURL");
            String sku = occ.c("SKU");
            System.out.println("9770\r\nSKU: " + sku + "\r\nHelp URL: " + helpURL);
            return;
        }
        if (ca.a(kxc.M)) {
            System.out.println("\r\nAcme JDBC Driver for SQL Server 2026 (Build: 26.0.9770.0)\r\nCopyright (c) 2026 Acme Corp. - All rights reserved.");
            return;
        }
        if (ca.a(kxc.n)){
            final jmb cm = new jmb();
            cm.a(new InputStreamReader(System.in));
            cm.a(ca);
            return;
        }
        if (ca.a(kxc.S)) {
          System.out.println(pud.a());
          return;
        }
        // With no arguments, rec runs instead of the argument handler below.
        if (args == null || args.length == 0) {
          rec cs = new rec("en");
          cs.a();
          return;
        }

        // everything else is handled with the command line arguments
        fmb cm = new fmb();
        kxc.a(cm, ca, "Acme JDBC Driver For SQL Server 2026");
    } catch (Exception ex) {
        System.out.println("Error: " + ex.getMessage());
        System.exit(-1);
    }
  }
}
