package com.huawei.nglct.nemgr.ngwdm;

import com.huawei.nglct.util.xml.IFileProvider;

/**
 * 领域化文件提供者
 */
public class TENGWDMDomainFileProvider implements IFileProvider {

}
