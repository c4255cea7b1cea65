package com.huawei.nglct.nemgr.marine;

import com.huawei.nglct.util.xml.IFileProvider;

/**
 * 该类被用来提供域数据文件
 */
public class TENGWDMDomainFileProvider implements IFileProvider {

}
