/*
 * Empty IFileProvider implementation, registered as a service by the marine bundle activator.
 */
package com.huawei.nglct.nemgr.device.marine;

import com.huawei.nglct.util.xml.IFileProvider;

public class TEMarineFileProvider implements IFileProvider {
}
