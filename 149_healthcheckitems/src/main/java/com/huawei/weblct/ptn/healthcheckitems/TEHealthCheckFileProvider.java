package com.huawei.weblct.ptn.healthcheckitems;

import com.huawei.nglct.util.xml.IFileProvider;

/**
 * 文件提供者
 * 
 *  
 */
public class TEHealthCheckFileProvider implements IFileProvider
{

}
