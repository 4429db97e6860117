/*
 * Parses the command-line arguments once, then runs one action chosen by checking flags in a fixed
 * order: node id, build, version, console, properties listing, a connection string builder when no
 * arguments were given, and the general argument handler otherwise. Each branch returns when done,
 * so when several flags are given the earliest in that order wins. Any exception is printed and
 * the process exits with status -1.
 */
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
    try {
      // do parsing early
        Arguments parsed = CommandLine.parse(args);

        if (parsed.has(CommandLine.NODEID)) {
            // Print hostname and node id.
            String sysName = "00000000";
            // A failure to read the hostname is kept instead of thrown, so the node id is still
            // computed from the default name and printed, followed by the error message.
            Exception hostNameError = null;
            try {
                sysName = ijc.f();
            } catch (Exception e) {
                hostNameError = e;
            }
            String nodeId = ijc.f(sysName);
            System.out.println("Hostname: " + sysName + '\t' + "NodeId: " + nodeId);
            if (hostNameError != null) {
                System.out.println("Error getting hostname: " + hostNameError.getMessage());
            }
            return;
        }
        if (parsed.has(CommandLine.BUILD)) {
            String helpURL = ProductFacts.get("HelpURL");
            String sku = ProductFacts.get("SKU");
            System.out.println("9770\r\nSKU: " + sku + "\r\nHelp URL: " + helpURL);
            return;
        }
        if (parsed.has(CommandLine.VERSION)) {
            System.out.println("\r\nAcme JDBC Driver for SQL Server 2026 (Build: 26.0.9770.0)\r\nCopyright (c) 2026 Acme Corp. - All rights reserved.");
            return;
        }
        if (parsed.has(CommandLine.CONSOLE)){
            // The console reads its commands from standard input and receives the same parsed
            // arguments.
            final Console console = new Console();
            console.setInput(new InputStreamReader(System.in));
            console.run(parsed);
            return;
        }
        if (parsed.has(CommandLine.PROPERTIES)) {
          System.out.println(SettingsListing.text());
          return;
        }
        // With no arguments, ConnectionStringBuilder runs instead of the argument handler below.
        if (args == null || args.length == 0) {
          new ConnectionStringBuilder("en").run();
          return;
        }

        // everything else is handled with the command line arguments
        CommandLine.run(new StatementRunner(), parsed, "Acme JDBC Driver For SQL Server 2026");
    } catch (Exception ex) {
        // If the exception has no message, this prints "Error: null".
        System.out.println("Error: " + ex.getMessage());
        System.exit(-1);
    }
  }
}
