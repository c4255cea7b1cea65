/*
 * Static helpers for a Tomcat connector: opening a selector from the jnr-enxio native provider,
 * and resolving a client Unix domain socket path after making sure its parent directory exists.
 */
package com.huawei.cloudsop.tomcat;

import com.huawei.bsp.deploy.util.AppVersionUtil;

import java.io.File;
import java.io.IOException;
import java.nio.channels.Selector;
import java.nio.channels.spi.AbstractSelector;

import jnr.enxio.channels.NativeSelectorProvider;

import org.apache.juli.logging.Log;
import org.apache.juli.logging.LogFactory;

public class Utils {

    private static final Log log = LogFactory.getLog(Utils.class);

    public static Selector getSelector() throws IOException {
        AbstractSelector selector;
        // Opening is serialized on the Selector class lock, so concurrent callers open selectors
        // one at a time.
        synchronized (Selector.class) {
            selector = NativeSelectorProvider.getInstance().openSelector();
        }
        return selector;
    }

    public static String getBackendSocket() {
        String path = AppVersionUtil.getInstance().getUdsPathClient();
        // The directory is everything before the last slash, so /a/b/c.sock gives /a/b. An empty
        // string is returned when that directory cannot be created.
        int index = path.lastIndexOf("/");
        String pathDir = path.substring(0, index);
        File mfile = new File(pathDir);
        if (!mfile.exists()) {
            boolean status = mfile.mkdirs();
            if (!status) {
                log.error("mkdir error:" + path);
                return "";
            }
        }
        return path;
    }

    public static final String DEFAULT_SOCKET_PATH = "/opt/oss/uds/http.sock";
}
