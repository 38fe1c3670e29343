// Stand-in for the component framework's component description; written from its callers in
// this repo.
package com.hp.jcore.framework;

/** Holds the class name of a component. */
public class ComponentInfo {

    private final String className;

    public ComponentInfo(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }
}
