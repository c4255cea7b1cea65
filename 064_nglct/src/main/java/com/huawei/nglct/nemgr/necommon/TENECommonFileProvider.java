package com.huawei.nglct.nemgr.necommon;

import com.huawei.nglct.util.xml.IFileProvider;

/**
 * 
 * 网元公共的文件提供者
 *
 */
public class TENECommonFileProvider implements IFileProvider
{
    
}
