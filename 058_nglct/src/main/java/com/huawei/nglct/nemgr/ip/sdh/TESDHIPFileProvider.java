package com.huawei.nglct.nemgr.ip.sdh;

import com.huawei.nglct.util.xml.IFileProvider;

/**
 * PTN CES文件配置信息的服务端<br>
 */
public class TESDHIPFileProvider implements IFileProvider {

}
