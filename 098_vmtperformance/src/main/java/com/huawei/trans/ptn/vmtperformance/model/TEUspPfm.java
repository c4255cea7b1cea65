/*
 * Groups threshold records and monitor records for the USPPM feature under one batch number. Each
 * collection is created on the first non-empty add and then appended to, or replaced outright by
 * its setter. Equality and hashing use the inherited comparison plus batchNumber only, so the
 * contents of the two collections never affect them.
 */
package com.huawei.trans.ptn.vmtperformance.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

public class TEUspPfm extends VmfMO {

    private static final long serialVersionUID = 6681017212913107756L;

    /**
     * Holds the name of the tEUspPfmThr field below, as USPPM_MONOBJS does for tEUspPfmMonitor.
     */
    public static final String USPPFM_THROBJS = "tEUspPfmThr";

    private Collection<TEUspPfmThr> tEUspPfmThr;

    public static final String USPPFM_MONOBJS = "tEUspPfmMonitor";

    private Collection<TEUspPfmMonitor> tEUspPfmMonitor;

    /**
     * Primitive int, so an object never given a batch defaults to 0 and matches, on this field,
     * any other object left at 0.
     */
    private int batchNumber;

    public Collection<TEUspPfmThr> getTEUspPfmThr() {
        return tEUspPfmThr;
    }

    public void setTEUspPfmThr(Collection<TEUspPfmThr> tEUspPfmThrs) {
        this.tEUspPfmThr = tEUspPfmThrs;
    }

    /**
     * A null or empty input returns at once; otherwise the list is made on first use and the
     * elements are appended with no duplicate check.
     */
    public void addTEUspPfmThr(Collection<TEUspPfmThr> tEUspPfmThrs) {
        if (CollectionUtils.isEmpty(tEUspPfmThrs)) {
            return;
        }
        if (null == this.tEUspPfmThr) {
            this.tEUspPfmThr = new ArrayList<TEUspPfmThr>();
        }
        this.tEUspPfmThr.addAll(tEUspPfmThrs);
    }

    public Collection<TEUspPfmMonitor> getTEUspPfmMonitor() {
        return tEUspPfmMonitor;
    }

    public void setTEUspPfmMonitor(Collection<TEUspPfmMonitor> tEUspPfmMonitors) {
        this.tEUspPfmMonitor = tEUspPfmMonitors;
    }

    public void addTEUspPfmMonitor(Collection<TEUspPfmMonitor> tEUspPfmMonitors) {
        if (CollectionUtils.isEmpty(tEUspPfmMonitors)) {
            return;
        }
        if (null == this.tEUspPfmMonitor) {
            this.tEUspPfmMonitor = new ArrayList<TEUspPfmMonitor>();
        }
        this.tEUspPfmMonitor.addAll(tEUspPfmMonitors);
    }

    public FeatureName getFeatureName() {
        return FeatureName.USPPM;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // instanceof lets subclass instances pass this check, unlike an exact class comparison.
        if (!(obj instanceof TEUspPfm)) {
            return false;
        }

        TEUspPfm tempObj = (TEUspPfm) obj;
        if (this.batchNumber != tempObj.getBatchNumber()) {
            return false;
        }
        return true;

    }

    /**
     * Example: if super.hashCode() gives 7 and batchNumber is 3, the result is 31*7+3=220.
     */
    @Override
    public int hashCode() {

        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + this.batchNumber;
       
        return result;
    }

    /**
     * @return the batchNumber
     */
    public int getBatchNumber() {
        return batchNumber;
    }

    /**
     * @param batchNumber the batchNumber to set
     */
    public void setBatchNumber(int batchNumber) {
        this.batchNumber = batchNumber;
    }
}
