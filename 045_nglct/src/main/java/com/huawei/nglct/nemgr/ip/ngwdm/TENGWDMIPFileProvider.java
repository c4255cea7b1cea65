package com.huawei.nglct.nemgr.ip.ngwdm;

import com.huawei.nglct.util.xml.IFileProvider;

/**
 * 本模块的文件提供者，在bundle启动时注册为IFileProvider服务
 */
public class TENGWDMIPFileProvider implements IFileProvider
{
}
