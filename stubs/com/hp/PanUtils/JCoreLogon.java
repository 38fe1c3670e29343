// Stand-in for the host program's component lookup; written from its callers in this repo.
package com.hp.PanUtils;

import java.rmi.NotBoundException;
import java.rmi.Remote;
import java.rmi.registry.LocateRegistry;

/**
 * Looks a component up by name in the RMI registry on a host ("host" or "host:port", default
 * port 1099). getStatusMessage tells the outcome of the last lookup.
 */
public class JCoreLogon {

    private static String statusMessage = null;

    public static Remote getJCoreComponent(String host, String name) {
        String h = host;
        int port = 1099;
        int colon = host.lastIndexOf(':');
        try {
            if (colon >= 0) {
                h = host.substring(0, colon);
                port = Integer.parseInt(host.substring(colon + 1));
            }
            Remote found = LocateRegistry.getRegistry(h, port).lookup(name);
            statusMessage = "Found " + name + " in the component registry on " + h + ":" + port;
            return found;
        }
        catch (NotBoundException e) {
            statusMessage = name + " is not published in the component registry on " + h + ":"
                + port;
            return null;
        }
        catch (Exception e) {
            statusMessage = "Unable to reach the component registry on " + h + ":" + port
                + ": " + e;
            return null;
        }
    }

    public static String getStatusMessage() {
        return statusMessage;
    }
}
