/*
 * An empty IFileProvider implementation that Activator registers as a service at bundle start.
 */
package com.huawei.nglct.nemgr.ptn.bundleactivator;

import com.huawei.nglct.util.xml.IFileProvider;

public class TEPTNDomainFileProvider implements IFileProvider {

}
