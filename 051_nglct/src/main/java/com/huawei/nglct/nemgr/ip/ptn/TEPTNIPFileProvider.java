/*
 * Empty IFileProvider implementation that the bundle activator registers as a service.
 */
package com.huawei.nglct.nemgr.ip.ptn;

import com.huawei.nglct.util.xml.IFileProvider;

public class TEPTNIPFileProvider implements IFileProvider {
}
