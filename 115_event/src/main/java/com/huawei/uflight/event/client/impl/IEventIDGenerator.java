/*
 * Supplies event identifiers as long values from a single generate method.
 */
package com.huawei.uflight.event.client.impl;

public interface IEventIDGenerator {
    long generate();
}
