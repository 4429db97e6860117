package cdata.jdbc.sql;

import SolriRex.Arguments;
import SolriRex.CommandLine;
import SolriRex.ConnectionStringBuilder;
import SolriRex.Console;
import SolriRex.ProductFacts;
import SolriRex.SettingsListing;
import SolriRex.StatementRunner;
import SolriRex.ijc;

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
        Arguments ca = CommandLine.parse(args);

        // Flags are tested in this order and each branch returns, so at most one action runs per
        // invocation.
        if (ca.has(CommandLine.NODEID)) {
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
        if (ca.has(CommandLine.BUILD)) {
            String helpURL = ProductFacts.get("HelpURL");
            String sku = ProductFacts.get("SKU");
            System.out.println("9770\r\nSKU: " + sku + "\r\nHelp URL: " + helpURL);
            return;
        }
        if (ca.has(CommandLine.VERSION)) {
            System.out.println("\r\nAcme JDBC Driver for SQL Server 2026 (Build: 26.0.9770.0)\r\nCopyright (c) 2026 Acme Corp. - All rights reserved.");
            return;
        }
        if (ca.has(CommandLine.CONSOLE)){
            final Console cm = new Console();
            cm.setInput(new InputStreamReader(System.in));
            cm.run(ca);
            return;
        }
        if (ca.has(CommandLine.PROPERTIES)) {
          System.out.println(SettingsListing.text());
          return;
        }
        // With no arguments, ConnectionStringBuilder runs instead of the argument handler below.
        if (args == null || args.length == 0) {
          ConnectionStringBuilder cs = new ConnectionStringBuilder("en");
          cs.run();
          return;
        }

        // everything else is handled with the command line arguments
        StatementRunner cm = new StatementRunner();
        CommandLine.run(cm, ca, "Acme JDBC Driver For SQL Server 2026");
    } catch (Exception ex) {
        System.out.println("Error: " + ex.getMessage());
        System.exit(-1);
    }
  }
}
