package com.huawei.nglct;

import com.huawei.core.util.common.JarPackage;

/**
 * 
 * 包管理
 * 
 */
public class WindowMgrJarPackage extends JarPackage {
	

}
