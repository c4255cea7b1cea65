package com.huawei.trans.adapter.inventory;

import com.huawei.core.util.common.JarPackage;

/**
 * inventory组件Jar包
 * 
 */
public class InventoryJarPackage extends JarPackage {
    
}
