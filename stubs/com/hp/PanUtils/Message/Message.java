// Stand-in for the host program's message-text utility; written from its callers in this repo.
package com.hp.PanUtils.Message;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Gives the strings of one resource bundle. A missing bundle or key gives the key itself.
 */
public class Message {

    private ResourceBundle bundle = null;

    public Message(String bundleName) {
        try {
            bundle = ResourceBundle.getBundle(bundleName);
        }
        catch (MissingResourceException e) {
            bundle = null;
        }
    }

    public String getStr(String key) {
        if (bundle == null) {
            return key;
        }
        try {
            return bundle.getString(key);
        }
        catch (MissingResourceException e) {
            return key;
        }
    }
}
