/*
 * Turns an input LicenseItem into its cost form. It copies the S-BOM code and writes one
 * equivalence value, as a string, as the cost of the S-BOM and of every B-BOM entry. Jackson
 * property names are fixed by annotations on the fields and setters.
 */
package com.huawei.vmf.adapter.fservice.devicemgr.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;

/**
 * 计算每个LIC&BOM折合数
 */
public class EquivalantSum
{

    @Valid
    @JsonProperty("licenseItemSBOM")
    private String licenseItemSBOM;

    @Valid
    @JsonProperty("licenseCostSBOM")
    private String licenseCostSBOM;

    @Valid
    @JsonProperty("licenseItemBBOMs")
    private List<LicenseCostBBOM> licenseItemBBOMs;

    /**
     * One equivalantValue is applied to the S-BOM and to each B-BOM alike. licenseItem and its
     * B-BOM list must be non-null, since the list's size is read. An empty list yields an empty
     * cost list.
     */
    public EquivalantSum(LicenseItem licenseItem, double equivalantValue)
    {
        this.licenseItemSBOM = licenseItem.getLicenseItemSBOM();
        // Formatted as Java double text, so 2 becomes "2.0" and 2.5 becomes "2.5".
        this.licenseCostSBOM = String.valueOf(equivalantValue);

        List<LicenseBBOM> bBomList = licenseItem.getLicenseItemBBOMs();
        List<LicenseCostBBOM> bBomCostList = new ArrayList<>(bBomList.size());

        for (LicenseBBOM licenseItemBBOM : bBomList)
        {
            // Each cost entry keeps its B-BOM code and gets the same value as the S-BOM cost.
            // Example: two B-BOMs with value 1.5 give two entries, each costed "1.5".
            LicenseCostBBOM costBBOM = new LicenseCostBBOM(licenseItemBBOM, equivalantValue);
            bBomCostList.add(costBBOM);
        }
        setLicenseItemBBOMs(bBomCostList);
    }

    /**
     * Declared final because the constructor calls it, so no subclass override can run during
     * construction.
     */
    public final void setLicenseItemBBOMs(List<LicenseCostBBOM> licenseItemBBOMs)
    {
        this.licenseItemBBOMs = licenseItemBBOMs;
    }

    public String getLicenseItemSBOM()
    {
        return licenseItemSBOM;
    }

    public String getLicenseCostSBOM()
    {
        return licenseCostSBOM;
    }

    public List<LicenseCostBBOM> getLicenseItemBBOMs()
    {
        return licenseItemBBOMs;
    }

    @JsonProperty("licenseItemSBOM")
    public void setLicenseItemSBOM(String licenseItemSBOM)
    {
        this.licenseItemSBOM = licenseItemSBOM;
    }

    @JsonProperty("licenseCostSBOM")
    public void setLicenseCostSBOM(String licenseCostSBOM)
    {
        this.licenseCostSBOM = licenseCostSBOM;
    }
}
