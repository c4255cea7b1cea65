/*
 * Empty JarPackage subclass whose instance OtnServiceActivator registers by symbolic name.
 */
package com.huawei.nglct.nemgr.otn.service;

import com.huawei.core.util.common.JarPackage;

public class OtnServiceJarPackage extends JarPackage {
}
