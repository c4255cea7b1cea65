/*
 * Input form of a license item: one S-BOM code plus a list of B-BOM entries, filled by Jackson
 * through the annotated setters. EquivalantSum reads both parts. Its constructor reads the list's
 * size, so it needs the B-BOM list set; the list stays null if the property is absent.
 */
package com.huawei.vmf.adapter.fservice.devicemgr.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import javax.validation.Valid;

public class LicenseItem
{

    @Valid
    @JsonProperty("licenseItemSBOM")
    private String licenseItemSBOM;

    @Valid
    @JsonProperty("licenseItemBBOMs")
    private List<LicenseBBOM> licenseItemBBOMs;

    public String getLicenseItemSBOM()
    {
        return licenseItemSBOM;
    }

    public List<LicenseBBOM> getLicenseItemBBOMs()
    {
        return licenseItemBBOMs;
    }

    @JsonProperty("licenseItemSBOM")
    public void setLicenseItemSBOM(String licenseItemSBOM)
    {
        this.licenseItemSBOM = licenseItemSBOM;
    }

    @JsonProperty("licenseItemBBOMs")
    public void setLicenseItemBBOMs(List<LicenseBBOM> licenseItemBBOMs)
    {
        this.licenseItemBBOMs = licenseItemBBOMs;
    }

}
