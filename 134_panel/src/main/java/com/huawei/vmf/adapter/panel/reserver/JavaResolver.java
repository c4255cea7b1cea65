/*
 * Converts a string value into a typed object; implementations are chosen by JavaReserverFactory.
 */
package com.huawei.vmf.adapter.panel.reserver;

public interface JavaResolver
{
    public Object resolve(String value);
}
