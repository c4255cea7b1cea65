/*
 * Mutable holder of seven nullable Integer filters that TEElecPathBuilder.getPortPathByCond reads.
 * signalType picks client or line handling. serviceType, portMode and the interface level pick the
 * client layout. The interface level, oxucnMode, bdMode, portMode and tsmode name the line model.
 */
package com.huawei.nglct.nemgr.model.path;

public class TEElecPathCondition {
    /**
     * Backs getStaticInterfaceLev and setStaticInterfaceLev despite its own name; the
     * constructor's first argument lands here.
     */
    private Integer getStaticInterfaceLev;
    private Integer signalType;
    private Integer bdMode;
    private Integer portMode;
    private Integer serviceType;
    private Integer tsmode;
    private Integer oxucnMode;

    /**
     * Values are stored as given, nulls included; the interface level comes before signalType in
     * this argument order, so callers must not swap the first two.
     */
    public TEElecPathCondition(final Integer staticInterfaceLev, final Integer signalType, final Integer bdMode, final Integer portMode,
        final Integer serviceType, final Integer tsmode, final Integer oxucnMode) {
        super();
        this.getStaticInterfaceLev = staticInterfaceLev;
        this.signalType = signalType;
        this.bdMode = bdMode;
        this.portMode = portMode;
        this.serviceType = serviceType;
        this.tsmode = tsmode;
        this.oxucnMode = oxucnMode;
    }

    public Integer getStaticInterfaceLev() {
        return getStaticInterfaceLev;
    }

    public void setStaticInterfaceLev(final Integer staticInterfaceLev) {
        this.getStaticInterfaceLev = staticInterfaceLev;
    }

    public Integer getSignalType() {
        return signalType;
    }

    public void setSignalType(final Integer signalType) {
        this.signalType = signalType;
    }

    public Integer getBdMode() {
        return bdMode;
    }

    public void setBdMode(final Integer bdMode) {
        this.bdMode = bdMode;
    }

    public Integer getPortMode() {
        return portMode;
    }

    public void setPortMode(final Integer portMode) {
        this.portMode = portMode;
    }

    public Integer getServiceType() {
        return serviceType;
    }

    public void setServiceType(final Integer serviceType) {
        this.serviceType = serviceType;
    }

    public Integer getTsmode() {
        return tsmode;
    }

    public void setTsmode(final Integer tsmode) {
        this.tsmode = tsmode;
    }

    public Integer getOxucnMode() {
        return oxucnMode;
    }

    public void setOxucnMode(final Integer oxucnMode) {
        this.oxucnMode = oxucnMode;
    }
}
