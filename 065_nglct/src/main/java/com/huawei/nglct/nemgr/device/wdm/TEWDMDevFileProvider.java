/*
 * IFileProvider with no members of its own, which the WDM bundle activator registers as a service
 * at start.
 */
package com.huawei.nglct.nemgr.device.wdm;

import com.huawei.nglct.util.xml.IFileProvider;

public class TEWDMDevFileProvider implements  IFileProvider {
    public TEWDMDevFileProvider() {
    }


}
