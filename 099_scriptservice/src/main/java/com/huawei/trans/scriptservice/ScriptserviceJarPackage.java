package com.huawei.trans.scriptservice;

import com.huawei.core.util.common.JarPackage;

/**
 * 脚本服务的jar包描述类。
 */
public class ScriptserviceJarPackage extends JarPackage {

}
