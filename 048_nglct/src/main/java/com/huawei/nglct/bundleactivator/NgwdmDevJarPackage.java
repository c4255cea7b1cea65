package com.huawei.nglct.bundleactivator;

import com.huawei.core.util.common.JarPackage;

/**
 * 
 * Ngwdm专业
 * 
 */
public class NgwdmDevJarPackage extends JarPackage {

}
