/*
 * Empty IFileProvider implementation for NGWDM devices; it declares no members.
 */
package com.huawei.nglct.nemgr.device.marine.ngwdm;

import com.huawei.nglct.util.xml.IFileProvider;

public class TENGWDMDevFileProvider implements IFileProvider {
}
