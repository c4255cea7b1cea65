/*
 * Carries one processing request: the device (by numeric ID or IP), the virtual router ID, the
 * feature name and the xpath. It also holds the target MO class, the entries to process, and
 * free-form properties such as filterFlag. Processors read device and class data from it, and
 * getSlot pulls the slot value out of the first entry.
 */
package com.huawei.vmf.qat.persistence.vmtdb;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

public class MoDataContext {
    private static final String SLOT_ID = "slot";
    private int devID;
    private String devIP;
    private int vrID;
    private String featureName;
    private String xpath;
    private MOType moType;
    private Class<VmfMO> moClass;
    /**
     * Parent xpaths, walked in order by getTopMos. This list starts empty, unlike
     * compositeMoDatas, which stays null until set.
     */
    private List<String> parentXpaths = new ArrayList<>();

    private List<CompositeMoData> compositeMoDatas;
    private String allRpcXml;
    private List<VmfMO> allRpcMos = new ArrayList<>();
    private List<VmfMO> allTopRpcMos = new ArrayList<>();
    private Map<String, Object> properties = new LinkedHashMap<>();

    /**
     * The numeric-ID constructor leaves devIP null, while the IP constructor leaves devID at 0.
     * The MO class and the entries are set separately through setters.
     */
    public MoDataContext(int devID, int vrID, String featureName, String xpath) {
        this.devID = devID;
        this.vrID = vrID;
        this.featureName = featureName;
        this.xpath = xpath;
    }

    public MoDataContext(String devIP, int vrID, String featureName, String xpath) {
        this.devIP = devIP;
        this.vrID = vrID;
        this.featureName = featureName;
        this.xpath = xpath;
    }

    public String getSlot() {
        // A null or empty entry list gives null, as does a first entry without property maps.
        if (CollectionUtils.isEmpty(compositeMoDatas)) {
            return null;
        }

        // Only the first entry is consulted, however many the list holds.
        Map<String, Map<String, String>> attributePropMap =
                compositeMoDatas.iterator().next().getLightMoData().getAttributePropMap();
        if (CollectionUtils.isEmpty(attributePropMap)) {
            return null;
        }

        // Returns the slot of the first attribute, in map iteration order, whose property map has
        // one. For example, {ifName: {}, port: {slot: 3}} yields 3; if no attribute has a slot,
        // the method returns null.
        for (Map.Entry<String, Map<String, String>> entry : attributePropMap.entrySet()) {
            Map<String, String> propMap = entry.getValue();
            if (propMap.containsKey(SLOT_ID)) {
                return propMap.get(SLOT_ID);
            }
        }

        return null;
    }

    public void addProperty(String name, Object value) {
        // Recreates the map if setProperties was given null, so adding still works afterwards.
        if (properties == null) {
            properties = new LinkedHashMap<>();
        }

        properties.put(name, value);
    }

    @Override
    public String toString() {
        // Logs only the identity fields and the MO class; lists, properties, MO type and rpc XML
        // are left out.
        StringBuilder builder = new StringBuilder();
        builder.append("MoDataContext [devID=");
        builder.append(devID);
        builder.append(", devIP=");
        builder.append(devIP);
        builder.append(", vrID=");
        builder.append(vrID);
        builder.append(", featureName=");
        builder.append(featureName);
        builder.append(", xpath=");
        builder.append(xpath);
        builder.append(", moClass=");
        builder.append(moClass);
        builder.append("]");
        return builder.toString();
    }

    public int getDevID() {
        return devID;
    }

    public String getDevIP() {
        return devIP;
    }

    public int getVrID() {
        return vrID;
    }

    public String getFeatureName() {
        return featureName;
    }

    public String getXpath() {
        return xpath;
    }

    public MOType getMoType() {
        return moType;
    }

    public Class<VmfMO> getMoClass() {
        return moClass;
    }

    public List<String> getParentXpaths() {
        return parentXpaths;
    }

    public List<CompositeMoData> getCompositeMoDatas() {
        return compositeMoDatas;
    }

    public String getAllRpcXml() {
        return allRpcXml;
    }

    public List<VmfMO> getAllRpcMos() {
        return allRpcMos;
    }

    public List<VmfMO> getAllTopRpcMos() {
        return allTopRpcMos;
    }

    /**
     * Read by DefaultVmtQueryDataProcessor for the filterFlag key; the map is insertion-ordered
     * unless replaced.
     */
    public Map<String, Object> getProperties() {
        return properties;
    }

    public void setDevID(int devID) {
        this.devID = devID;
    }

    public void setDevIP(String devIP) {
        this.devIP = devIP;
    }

    public void setVrID(int vrID) {
        this.vrID = vrID;
    }

    public void setFeatureName(String featureName) {
        this.featureName = featureName;
    }

    public void setXpath(String xpath) {
        this.xpath = xpath;
    }

    public void setMoType(MOType moType) {
        this.moType = moType;
    }

    public void setMoClass(Class<VmfMO> moClass) {
        this.moClass = moClass;
    }

    public void setParentXpaths(List<String> parentXpaths) {
        this.parentXpaths = parentXpaths;
    }

    public void setCompositeMoDatas(List<CompositeMoData> compositeMoDatas) {
        this.compositeMoDatas = compositeMoDatas;
    }

    public void setAllRpcXml(String allRpcXml) {
        this.allRpcXml = allRpcXml;
    }

    public void setAllRpcMos(List<VmfMO> allRpcMos) {
        this.allRpcMos = allRpcMos;
    }

    public void setAllTopRpcMos(List<VmfMO> allTopRpcMos) {
        this.allTopRpcMos = allTopRpcMos;
    }

    public void setProperties(Map<String, Object> properties) {
        this.properties = properties;
    }
}
