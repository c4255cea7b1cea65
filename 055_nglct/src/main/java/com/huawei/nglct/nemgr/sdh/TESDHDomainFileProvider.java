/*
 * Implements IFileProvider with an empty body, adding no members.
 */
package com.huawei.nglct.nemgr.sdh;

import com.huawei.nglct.util.xml.IFileProvider;

public class TESDHDomainFileProvider implements IFileProvider
{
}
