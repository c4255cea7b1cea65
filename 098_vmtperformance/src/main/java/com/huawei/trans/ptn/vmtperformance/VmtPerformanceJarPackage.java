package com.huawei.trans.ptn.vmtperformance;

import com.huawei.core.util.common.JarPackage;

/**
 * 性能模块标识类
 */
public class VmtPerformanceJarPackage extends JarPackage {
}
