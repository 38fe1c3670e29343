// Stand-in for the component framework host program (not rebuilt here); written from its
// callers in this repo.
package com.hp.jcore.framework;

import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;

/**
 * Usage: ComponentMgr port class... Creates an RMI registry on port, creates and initializes
 * each named ServerComponent, binds its server interface under its name, prints
 * "published NAME" for each, and then keeps serving.
 */
public class ComponentMgr {

    public static void main(String[] args) throws Exception {
        Registry registry = LocateRegistry.createRegistry(Integer.parseInt(args[0]));
        ComponentMgr mgr = new ComponentMgr();
        for (int i = 1; i < args.length; i++) {
            ServerComponent c = (ServerComponent)
                Class.forName(args[i]).getDeclaredConstructor().newInstance();
            c.initialize(new ComponentInfo(args[i]), mgr);
            registry.rebind(c.getName(), c.getServerInterface());
            System.out.println("published " + c.getName());
        }
        System.out.flush();
        Object forever = new Object();
        synchronized (forever) {
            while (true) {
                forever.wait();
            }
        }
    }
}
