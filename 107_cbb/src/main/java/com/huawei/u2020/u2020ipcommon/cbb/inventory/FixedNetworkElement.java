/*
 * Network element inventory record that adds type, address, version and device fields to the
 * identifiers inherited from BaseInvMo. Jackson binds it to JSON, and several dotted extension
 * keys are mapped to plain Java fields. Two static helpers compare a list of already loaded
 * elements by name, such as the list returned by FixedNetworkElementUtil.queryByNeNames. One
 * reports names that occur more than once; the other reports requested names that are absent from
 * the list. Neither helper calls the remote service.
 */
package com.huawei.u2020.u2020ipcommon.cbb.inventory;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;

public class FixedNetworkElement extends BaseInvMo {
    private String typeId;

    private String ipAddress;

    private String productName;

    private String version;

    private Integer detailDevType;

    private String detailDevTypeName;

    /**
     * The JSON key contains a dot, so it cannot be a Java name. The annotations here and on the
     * setter map it to devLsrId, and FixedNetworkElementUtil selects it by the same string through
     * IP_DEV_LSR_ID.
     */
    @JsonProperty("IP.devLsrId")
    private String devLsrId;

    @JsonProperty("IP.teIpv6RouterId")
    private String teIpv6RouterId;

    /**
     * Uses the same key string as FixedNetworkElementUtil.SNMP_DEV_SYS_NAME.
     */
    @JsonProperty("SNMP.devSysName")
    private String devSysName;

    /**
     * Boxed Integer, so an absent owner stays null rather than 0.
     */
    private Integer ownerId;

    private String mac;

    /**
     * This key, SNMP_Device.devSysName, is distinct from SNMP.devSysName above. The two are bound
     * to separate fields and may differ.
     */
    @JsonProperty("SNMP_Device.devSysName")
    private String sNMPDeviceDevSysName;

    /**
     * Boxed Boolean: null when the response lacks the key, so it must be checked before unboxing.
     */
    private Boolean sync;

    private String devTypeName;

    private String manufacturer;

    private String commuState;

    private String platformVersion;

    /**
     * Counts each name in a HashMap and returns every name seen more than once, each listed once.
     * For example, names [A, B, A, A] give counts A=3 and B=1, so the result is [A]. Result order
     * follows HashMap iteration, not input order. A null name is counted like any other key, so
     * two unnamed elements add a null entry. Every element in the list must be non-null, because
     * its name is read directly.
     */
    public static List<String> findDuplicateNes(List<FixedNetworkElement> nes) {
        if (CollectionUtils.isEmpty(nes)) {
            return Collections.emptyList();
        }
        Map<String, Integer> countMap = new HashMap<>();
        for (FixedNetworkElement ne: nes) {
            // Reads the inherited protected field instead of calling getName, so an override of
            // getName would not affect the counts.
            Integer num = countMap.get(ne.name);
            countMap.put(ne.name, num != null ? num + 1 : 1);
        }

        List<String> ret = new LinkedList<>();
        countMap.forEach((key, value) -> {
            if (value > 1) {
                ret.add(key);
            }
        });

        return ret;
    }

    /**
     * 在清单中查找不存在的网元名
     *
     * @param nes     网元清单集合
     * @param neNames 网元名集合
     * @return 网元清单中不存在的名字集合
     */
    public static List<String> findNotExistNes(List<FixedNetworkElement> nes, List<String> neNames) {
        // Checked before nes, so with no names to look for the result is empty even when nes is
        // also empty.
        if (CollectionUtils.isEmpty(neNames)) {
            return Collections.emptyList();
        }
        if (CollectionUtils.isEmpty(nes)) {
            // With no elements loaded, every requested name is missing, so the caller's own list
            // object is returned as is, with any duplicates and nulls still in it.
            return neNames;
        }


        // Collecting the names into a set makes each membership test a hash lookup. For example,
        // nes named [A, B] and neNames [B, C, C] give [C, C], since duplicates in neNames are not
        // merged.
        Set<String> temNames = nes.stream().map(FixedNetworkElement::getName).collect(Collectors.toSet());
        List<String> ret = new LinkedList<>();
        neNames.forEach(ne -> {
            if (!temNames.contains(ne)) {
                ret.add(ne);
            }
        });
        return ret;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getProductName() {
        return productName;
    }

    public String getVersion() {
        return version;
    }

    public Integer getDetailDevType() {
        return detailDevType;
    }

    public String getDetailDevTypeName() {
        return detailDevTypeName;
    }

    public String getDevLsrId() {
        return devLsrId;
    }

    public String getTeIpv6RouterId() {
        return teIpv6RouterId;
    }

    public String getDevSysName() {
        return devSysName;
    }

    public Integer getOwnerId() {
        return ownerId;
    }

    public String getMac() {
        return mac;
    }

    public String getSNMPDeviceDevSysName() {
        return sNMPDeviceDevSysName;
    }

    public Boolean getSync() {
        return sync;
    }

    public String getDevTypeName() {
        return devTypeName;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getCommuState() {
        return commuState;
    }

    public String getPlatformVersion() {
        return platformVersion;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setDetailDevType(Integer detailDevType) {
        this.detailDevType = detailDevType;
    }

    public void setDetailDevTypeName(String detailDevTypeName) {
        this.detailDevTypeName = detailDevTypeName;
    }

    @JsonProperty("IP.devLsrId")
    public void setDevLsrId(String devLsrId) {
        this.devLsrId = devLsrId;
    }

    @JsonProperty("IP.teIpv6RouterId")
    public void setTeIpv6RouterId(String teIpv6RouterId) {
        this.teIpv6RouterId = teIpv6RouterId;
    }

    @JsonProperty("SNMP.devSysName")
    public void setDevSysName(String devSysName) {
        this.devSysName = devSysName;
    }

    public void setOwnerId(Integer ownerId) {
        this.ownerId = ownerId;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    @JsonProperty("SNMP_Device.devSysName")
    public void setSNMPDeviceDevSysName(String sNMPDeviceDevSysName) {
        this.sNMPDeviceDevSysName = sNMPDeviceDevSysName;
    }

    public void setSync(Boolean sync) {
        this.sync = sync;
    }

    public void setDevTypeName(String devTypeName) {
        this.devTypeName = devTypeName;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setCommuState(String commuState) {
        this.commuState = commuState;
    }

    public void setPlatformVersion(String platformVersion) {
        this.platformVersion = platformVersion;
    }
}
