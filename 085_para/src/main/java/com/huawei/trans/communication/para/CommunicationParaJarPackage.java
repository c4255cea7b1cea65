/*
 * Empty JarPackage subclass whose instances give the activator this bundle's symbolic name and
 * package registration.
 */
package com.huawei.trans.communication.para;

import com.huawei.core.util.common.JarPackage;

public class CommunicationParaJarPackage extends JarPackage {
}
