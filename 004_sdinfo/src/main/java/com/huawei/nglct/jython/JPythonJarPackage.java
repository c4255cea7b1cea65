/*
 * A JarPackage subclass that adds nothing; its constructor only calls the superclass.
 */
package com.huawei.nglct.jython;

import com.huawei.core.util.common.JarPackage;

public class JPythonJarPackage extends JarPackage {
    public JPythonJarPackage() {
        super();
    }

}
