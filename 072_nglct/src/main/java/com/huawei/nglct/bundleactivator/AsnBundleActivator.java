/*
 * Start and stop hooks whose bodies are empty; neither does anything.
 */
package com.huawei.nglct.bundleactivator;

public class AsnBundleActivator {

    public void start() throws Exception {

    }

    public void stop() throws Exception {

    }
}
