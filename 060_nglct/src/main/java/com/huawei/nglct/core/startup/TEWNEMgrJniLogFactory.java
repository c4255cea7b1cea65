/*
 * Returns the embedded logger from TELogFactory to every caller, whatever class name is passed.
 */
package com.huawei.nglct.core.startup;

import com.huawei.nglct.cbb.log.TELogFactory;

import org.slf4j.Logger;

public class TEWNEMgrJniLogFactory {
	public static Logger getLogger(final String className)
    {
        return TELogFactory.getembededWnemgrLogger();
    }
}
