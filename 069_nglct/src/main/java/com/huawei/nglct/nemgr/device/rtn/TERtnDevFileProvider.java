/*
 * Empty `IFileProvider` implementation that the RTN bundle activator registers as its file
 * provider.
 */
package com.huawei.nglct.nemgr.device.rtn;

import com.huawei.nglct.util.xml.IFileProvider;

public class TERtnDevFileProvider implements IFileProvider {
}
