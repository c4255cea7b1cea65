/*
 * Hands callers the shared ConfigTool singleton through the IConfigTool interface.
 */
package com.beldatra.external.dsf.base.framework;

import com.beldatra.base.sysconfigure.ConfigTool;

public class ConfigToolInterface {
    
    public static IConfigTool getInterface() {
        return ConfigTool.getConfigTool();
    }
}
