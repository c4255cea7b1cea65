/*
 * Lists two view kinds, each carrying a description string identical to its constant name.
 */
package com.huawei.vmf.qat.service.domain;

public enum ViewType
{
    vmf("vmf"), e2e("e2e");

    private ViewType(String description)
    {
        this.description = description;
    }

    private String description;

    public String getDescription()
    {
        return description;
    }
}
