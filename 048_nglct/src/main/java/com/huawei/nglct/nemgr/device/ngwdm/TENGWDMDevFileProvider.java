/*
 * Empty IFileProvider implementation that the bundle activator registers as a service.
 */
package com.huawei.nglct.nemgr.device.ngwdm;

import com.huawei.nglct.util.xml.IFileProvider;

public class TENGWDMDevFileProvider implements IFileProvider {

}
