/*
 * Holds start and stop hooks whose bodies are empty, so calling either does nothing.
 */
package com.huawei.trans.bundleactivator;

public class AsnBundleActivator {
    public void start() throws Exception {
    }

    public void stop() throws Exception {
    }}
