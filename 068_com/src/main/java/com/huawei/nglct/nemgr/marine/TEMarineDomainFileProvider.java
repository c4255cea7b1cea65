/*
 * An IFileProvider implementation that declares no fields or methods of its own.
 */
package com.huawei.nglct.nemgr.marine;

import com.huawei.nglct.util.xml.IFileProvider;

public class TEMarineDomainFileProvider implements IFileProvider
{

}
