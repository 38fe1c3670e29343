// Stand-in for the host program's configuration reader; written from its callers in this repo.
package com.hp.PanUtils.ConfigParams;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads key=value settings from the file named by system property PanConfig (default
 * PanConfig.properties in the working folder). The file is read on every construction; a
 * missing file or key gives the caller's default.
 */
public class PanConfigParams {

    private final Properties props = new Properties();

    public PanConfigParams() {
        String file = System.getProperty("PanConfig", "PanConfig.properties");
        try (InputStream in = new FileInputStream(file)) {
            props.load(in);
        }
        catch (IOException e) {
            // No file: every key gives its default.
        }
    }

    public String getKeyValue(String key, String defaultValue) {
        return props.getProperty(key, defaultValue);
    }
}
