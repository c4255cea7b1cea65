/*
 * Empty JarPackage subclass; start() registers an instance under this jar's name.
 */
package com.huawei.weblct.vmf_adapter.transition;

import com.huawei.core.util.common.JarPackage;

public class VMFAdapterTransitionJarPackage extends JarPackage {
    // 本类只用来标识jar包
}
