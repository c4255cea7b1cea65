/*
 * Registered as the IFileProvider service by WDMDomainBundleActivator.start(); it declares no
 * members itself.
 */
package com.huawei.nglct.nemgr.wdm;

import com.huawei.nglct.util.xml.IFileProvider;

public class TEWDMDomainFileProvider implements IFileProvider
{

}
