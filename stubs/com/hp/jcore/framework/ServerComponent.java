// Stand-in for the component framework's base class of a server component; written from its
// callers in this repo.
package com.hp.jcore.framework;

import java.rmi.Remote;

/**
 * A component that the host program creates, initializes and publishes in its RMI registry
 * under getName().
 */
public abstract class ServerComponent {

    protected ComponentInfo info = null;
    protected ComponentMgr mgr = null;

    public abstract String getName();

    public abstract Remote getServerInterface();

    public void initialize(ComponentInfo info, ComponentMgr mgr) {
        this.info = info;
        this.mgr = mgr;
    }

    public void shutdown() {
    }
}
