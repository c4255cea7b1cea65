/*
 * Pairs a B-BOM code copied from a LicenseBBOM with its cost as text. EquivalantSum builds one of
 * these for each B-BOM entry.
 */
package com.huawei.vmf.adapter.fservice.devicemgr.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import javax.validation.Valid;

public class LicenseCostBBOM
{

    @Valid
    @JsonProperty("licenseItemBBOM")
    private String licenseItemBBOM;

    private String licenseCostBBOM;

    public LicenseCostBBOM(LicenseBBOM licenseBBOM, double equivalantNum)
    {
        this.licenseItemBBOM = licenseBBOM.getLicenseItemBBOM();
        // The double is stored as text: 3 becomes "3.0". The licenseBBOM argument must be
        // non-null.
        this.licenseCostBBOM = String.valueOf(equivalantNum);
    }

    public String getLicenseItemBBOM()
    {
        return licenseItemBBOM;
    }

    public String getLicenseCostBBOM()
    {
        return licenseCostBBOM;
    }

    @JsonProperty("licenseItemBBOM")
    public void setLicenseItemBBOM(String licenseItemBBOM)
    {
        this.licenseItemBBOM = licenseItemBBOM;
    }

    public void setLicenseCostBBOM(String licenseCostBBOM)
    {
        this.licenseCostBBOM = licenseCostBBOM;
    }
}
