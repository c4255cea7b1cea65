package com.huawei.nglct.nemgr.ip.e2e;

import com.huawei.nglct.util.xml.IFileProvider;

/**
 * 该类主要实现了IFileProvider接口，主要用于获取已经存放于内存中的XML文件内容
 */
public class TEE2EIPFileProvider implements IFileProvider {

}
