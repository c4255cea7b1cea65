/*
 * Implements IFileProvider without adding any members of its own.
 */
package com.huawei.nglct.nemgr.device.ptn.bundleactivator;

import com.huawei.nglct.util.xml.IFileProvider;

public class TEPTNDevFileProvider implements IFileProvider
{

}
