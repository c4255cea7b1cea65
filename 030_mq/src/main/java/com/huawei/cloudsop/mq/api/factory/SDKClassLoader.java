/*
 * A plain URLClassLoader subclass that gives the jar loader its own type.
 */
package com.huawei.cloudsop.mq.api.factory;

import java.net.URL;
import java.net.URLClassLoader;

/**
 * 自定义的classloader
 */
class SDKClassLoader extends URLClassLoader {

    SDKClassLoader(URL[] urls, ClassLoader parent) {
        super(urls, parent);
    }

}
