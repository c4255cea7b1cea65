/*
 * Holds one B-BOM license item code, bound to the JSON property licenseItemBBOM on both the field
 * and the setter.
 */
package com.huawei.vmf.adapter.fservice.devicemgr.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import javax.validation.Valid;

public class LicenseBBOM
{

    @Valid
    @JsonProperty("licenseItemBBOM")
    private String licenseItemBBOM;

    public String getLicenseItemBBOM()
    {
        return licenseItemBBOM;
    }

    @JsonProperty("licenseItemBBOM")
    public void setLicenseItemBBOM(String licenseItemBBOM)
    {
        this.licenseItemBBOM = licenseItemBBOM;
    }
}
