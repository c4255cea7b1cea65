package com.huawei.nglct.nemgr.device.nartn;

import com.huawei.nglct.util.xml.IFileProvider;

/**
 * nartn模块的 IFileProvider 实现
 */
public class TENaRtnDevFileProvider implements IFileProvider {

}
