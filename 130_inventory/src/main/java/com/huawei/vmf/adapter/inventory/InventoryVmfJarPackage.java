package com.huawei.vmf.adapter.inventory;

import com.huawei.core.util.common.JarPackage;

/** 标识JAR包信息 */
public class InventoryVmfJarPackage extends JarPackage {

}
