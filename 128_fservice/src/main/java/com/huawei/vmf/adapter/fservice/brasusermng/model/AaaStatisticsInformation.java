/*
 * Carries a snapshot of online-user counters for the feature returned by getFeatureName: twelve
 * Integer counts, each with a getter, a setter and a string constant spelling the field's name.
 * The class adds no logic beyond storing what callers set. It does not override equals or
 * hashCode, so comparison and hashing are those of VmfMO. The counters are nullable wrappers, so a
 * counter that was never set reads back as null rather than zero.
 */
package com.huawei.vmf.adapter.fservice.brasusermng.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class AaaStatisticsInformation extends VmfMO {

    /**
     * Each constant's value matches its field name character for character, including the
     * irregular casing of totalsshOnlineNumber, totaltelnetOnlineNumber and the IPv4, IPv6, PPPoE
     * and VLAN names, so a field rename should be mirrored here.
     */
    public static final String TOTAL_ONLINE_NUMBER = "totalOnlineNumber";

    public static final String HISTORIC_MAX_ONLINE_NUMBER = "historicMaxOnlineNumber";

    public static final String TOTAL_FTP_ONLINE_NUMBER = "totalFtpOnlineNumber";

    public static final String TOTAL_SSH_ONLINE_NUMBER = "totalsshOnlineNumber";

    public static final String TOTAL_TELNET_ONLINE_NUMBER = "totaltelnetOnlineNumber";

    public static final String TOTAL_IPV4_ONLINE_NUMBER = "totalIPv4OnlineNumber";

    public static final String TOTAL_IPV6_ONLINE_NUMBER = "totalIPv6OnlineNumber";

    public static final String TOTAL_PPPOE_ONLINE_NUMBER = "totalPPPoEOnlineNumber";

    public static final String TOTAL_VLAN_ONLINE_NUMBER = "totalVLANOnlineNumber";

    public static final String TOTAL_LAC_ONLINE_NUMBER = "totalLacOnlineNumber";

    public static final String TOTAL_LNS_ONLINE_NUMBER = "totalLnsOnlineNumber";

    public static final String TOTAL_DUAL_STACK_ONLINE_NUMBER = "totalDualStackOnlineNumber";

    private static final long serialVersionUID = 5374180661583218548L;

    /**
     * No relation between the counters is enforced; for instance, totalOnlineNumber is not checked
     * against the per-protocol counts or against historicMaxOnlineNumber.
     */
    private Integer totalOnlineNumber;

    private Integer historicMaxOnlineNumber;

    private Integer totalFtpOnlineNumber;

    /**
     * The lowercase ssh and telnet spelling carries through to the getter and setter names, so
     * callers must use getTotalsshOnlineNumber and getTotaltelnetOnlineNumber as written.
     */
    private Integer totalsshOnlineNumber;

    private Integer totaltelnetOnlineNumber;

    private Integer totalIPv4OnlineNumber;

    private Integer totalIPv6OnlineNumber;

    private Integer totalPPPoEOnlineNumber;

    private Integer totalVLANOnlineNumber;

    private Integer totalLacOnlineNumber;

    private Integer totalLnsOnlineNumber;

    private Integer totalDualStackOnlineNumber;

    /**
     * Returns the same user-management tag as the other models in this package, fixed for every
     * instance.
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.BRASUSERMNG;
    }

    /**
     * Getters return the stored wrapper unchanged, so a caller that does arithmetic must handle
     * null before unboxing, or a NullPointerException follows.
     */
    public Integer getTotalOnlineNumber() {
        return totalOnlineNumber;
    }

    public Integer getHistoricMaxOnlineNumber() {
        return historicMaxOnlineNumber;
    }

    public Integer getTotalFtpOnlineNumber() {
        return totalFtpOnlineNumber;
    }

    public Integer getTotalsshOnlineNumber() {
        return totalsshOnlineNumber;
    }

    public Integer getTotaltelnetOnlineNumber() {
        return totaltelnetOnlineNumber;
    }

    public Integer getTotalIPv4OnlineNumber() {
        return totalIPv4OnlineNumber;
    }

    public Integer getTotalIPv6OnlineNumber() {
        return totalIPv6OnlineNumber;
    }

    public Integer getTotalPPPoEOnlineNumber() {
        return totalPPPoEOnlineNumber;
    }

    public Integer getTotalVLANOnlineNumber() {
        return totalVLANOnlineNumber;
    }

    public Integer getTotalLacOnlineNumber() {
        return totalLacOnlineNumber;
    }

    public Integer getTotalLnsOnlineNumber() {
        return totalLnsOnlineNumber;
    }

    public Integer getTotalDualStackOnlineNumber() {
        return totalDualStackOnlineNumber;
    }

    /**
     * Setters accept any value, including null and negative numbers; no validation happens here.
     */
    public void setTotalOnlineNumber(Integer totalOnlineNumber) {
        this.totalOnlineNumber = totalOnlineNumber;
    }

    public void setHistoricMaxOnlineNumber(Integer historicMaxOnlineNumber) {
        this.historicMaxOnlineNumber = historicMaxOnlineNumber;
    }

    public void setTotalFtpOnlineNumber(Integer totalFtpOnlineNumber) {
        this.totalFtpOnlineNumber = totalFtpOnlineNumber;
    }

    public void setTotalsshOnlineNumber(Integer totalsshOnlineNumber) {
        this.totalsshOnlineNumber = totalsshOnlineNumber;
    }

    public void setTotaltelnetOnlineNumber(Integer totaltelnetOnlineNumber) {
        this.totaltelnetOnlineNumber = totaltelnetOnlineNumber;
    }

    public void setTotalIPv4OnlineNumber(Integer totalIPv4OnlineNumber) {
        this.totalIPv4OnlineNumber = totalIPv4OnlineNumber;
    }

    public void setTotalIPv6OnlineNumber(Integer totalIPv6OnlineNumber) {
        this.totalIPv6OnlineNumber = totalIPv6OnlineNumber;
    }

    public void setTotalPPPoEOnlineNumber(Integer totalPPPoEOnlineNumber) {
        this.totalPPPoEOnlineNumber = totalPPPoEOnlineNumber;
    }

    public void setTotalVLANOnlineNumber(Integer totalVLANOnlineNumber) {
        this.totalVLANOnlineNumber = totalVLANOnlineNumber;
    }

    public void setTotalLacOnlineNumber(Integer totalLacOnlineNumber) {
        this.totalLacOnlineNumber = totalLacOnlineNumber;
    }

    public void setTotalLnsOnlineNumber(Integer totalLnsOnlineNumber) {
        this.totalLnsOnlineNumber = totalLnsOnlineNumber;
    }

    public void setTotalDualStackOnlineNumber(Integer totalDualStackOnlineNumber) {
        this.totalDualStackOnlineNumber = totalDualStackOnlineNumber;
    }

}
