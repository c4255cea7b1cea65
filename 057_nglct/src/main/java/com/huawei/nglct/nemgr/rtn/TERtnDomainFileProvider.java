package com.huawei.nglct.nemgr.rtn;

import com.huawei.nglct.util.xml.IFileProvider;

/**
 * 本bundle注册的文件提供者.
 */
public class TERtnDomainFileProvider  implements IFileProvider
{
}
