/*
 * Describes one general configuration attribute: the ports and paths that carry it, its value
 * domain and bounds, the NE types and versions that do not support it, and its conditions per
 * board mode and port mode. Port entries sit in one list, and the lookup methods scan it from the
 * end, so the latest addition wins when several entries share a port and path. Support is checked
 * in two layers. NE versions are filtered through unSupportMap, and board/port applicability goes
 * through conditionMap. An absent or empty map means no restriction.
 */
package com.huawei.trans.gnlcfg.frame.model;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

/**
 * Description of one general configuration attribute: its ports, value domain, unsupported NE versions and
 * board/port conditions.
 */
public class TEGenCfgAttribute {
    private static Logger log = TELogFactory.getNormalLogger();
    private String attrId;
    private String accType = "";
    private ArrayList<TEGenCfgPortAttribute> portList = null;
    private String defaultValue;
    private ArrayList<Integer> domainList;
    private String minvalue;
    private String maxvalue;
    // NE type (0 for all types) -> unsupported versions, each a single version or "min-max"
    private HashMap<Integer, String[]> unSupportMap;
    /**
     * Maps a condition key to the ports, paths and value range it allows. When this is null or
     * empty, every board, port and path matches.
     */
    private Map<TEGenCfgAttrCondition, TEGenCfgAttrCondValue> conditionMap = null;
    private int unit = -1;

    /**
     * Returns null when no ports were ever added. Otherwise it returns a possibly empty list of
     * every entry for the port, in reverse insertion order because of the backward scan.
     */
    public ArrayList<TEGenCfgPortAttribute> getPortList(int port) {
        if (null == portList) {
            return null;
        }
        ArrayList<TEGenCfgPortAttribute> returnPortList = new ArrayList<TEGenCfgPortAttribute>();
        TEGenCfgPortAttribute tmp = null;
        for (int i = portList.size() - 1; i >= 0; i--) {
            tmp = portList.get(i);
            if (tmp.getPort() == port) {
                returnPortList.add(tmp);
            }
        }
        return returnPortList;
    }

    /**
     * Works like getPortList(port), but also drops entries whose own isSupportNE rejects the NE's
     * type and displayed version. Both values are read from the NE list manager for neid.
     */
    public ArrayList<TEGenCfgPortAttribute> getPortList(int port, int neid) {
        if (null == portList) {
            return null;
        }
        ArrayList<TEGenCfgPortAttribute> returnPortList = new ArrayList<TEGenCfgPortAttribute>();
        TEGenCfgPortAttribute tmp = null;
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        int neType = neObj.getNEType();
        String neVersion = neObj.getShowNEVersion();
        for (int i = portList.size() - 1; i >= 0; i--) {
            tmp = portList.get(i);
            if (tmp.getPort() == port && tmp.isSupportNE(neType, neVersion)) {
                returnPortList.add(tmp);
            }
        }
        return returnPortList;
    }

    /**
     * Needs an exact port and path match. The backward scan returns the most recently added entry
     * when duplicates exist.
     */
    public TEGenCfgPortAttribute getPort(int port, int path) {
        if (null == portList) {
            return null;
        }
        TEGenCfgPortAttribute tmp = null;

        for (int i = portList.size() - 1; i >= 0; i--) {
            tmp = portList.get(i);
            if (tmp.getPort() == port && tmp.getPath() == path) {
                return tmp;
            }
        }
        return null;
    }

    /**
     * Board-level lookup: only entries whose path is 0 or negative qualify, and the latest such
     * entry is returned.
     */
    public TEGenCfgPortAttribute getPort(int port) {// 仅支持板级。
        if (null == portList) {
            return null;
        }
        TEGenCfgPortAttribute tmp = null;

        for (int i = portList.size() - 1; i >= 0; i--) {
            tmp = portList.get(i);
            if (tmp.getPort() == port && tmp.getPath() <= 0) {
                return tmp;
            }
        }

        return null;
    }

    public void setPortList(ArrayList<TEGenCfgPortAttribute> portList) {
        this.portList = portList;
    }

    public void setDomainList(ArrayList<Integer> domainList) {
        this.domainList = domainList;
    }

    public void addPort(TEGenCfgPortAttribute portObj) {
        if (null == portList) {
            portList = new ArrayList<TEGenCfgPortAttribute>();
        }
        if (null != portObj) {
            portList.add(portObj);
        }
    }

    /**
     * Appends only the entries not already present by equals, then re-sorts the whole list by the
     * entries' natural order. A failing sort is logged instead of thrown.
     */
    public void uniqueAddPortList(ArrayList<TEGenCfgPortAttribute> portlist) {
        if (null == portlist || portlist.isEmpty()) {
            return;
        }
        if (null == portList) {
            portList = new ArrayList<TEGenCfgPortAttribute>();
            portList.addAll(portlist);
        } else {
            for (TEGenCfgPortAttribute port : portlist) {
                if (!portList.contains(port)) {
                    portList.add(port);
                }
            }
        }
        if (null != portList && !portList.isEmpty()) {
            try {
                Collections.sort(portList);
            } catch (Exception e) {
                log.error("sort is fail: \n" + e);
            }
        }
    }

    /**
     * The duplicate check covers the whole argument. If every element is already present, nothing
     * happens. Otherwise the entire list is appended, including elements already held, and then
     * sorted. Unlike uniqueAddPortList, a sort failure propagates here.
     */
    public void addPortList(ArrayList<TEGenCfgPortAttribute> portList) {
        if (null == this.portList) {
            this.portList = new ArrayList<TEGenCfgPortAttribute>();
        }
        if (null != portList && !this.portList.containsAll(portList)) {
            this.portList.addAll(portList);
            Collections.sort(this.portList);
        }
    }

    /**
     * Appends without sorting, unlike the list overload.
     */
    public void addDomainList(Integer domainValue) {
        if (null == domainList) {
            domainList = new ArrayList<Integer>();
        }
        domainList.add(domainValue);
    }

    /**
     * Sorts the domain even when the argument is null, so values added through the single-value
     * overload get ordered here.
     */
    public void addDomainList(ArrayList<Integer> domainList) {
        if (null == this.domainList) {
            this.domainList = new ArrayList<Integer>();
        }
        if (null != domainList) {
            this.domainList.addAll(domainList);
        }
        Collections.sort(this.domainList);
    }

    public ArrayList<TEGenCfgPortAttribute> getPortList() {
        return portList;
    }

    public ArrayList<Integer> getDomainList() {
        return domainList;
    }

    public HashMap<Integer, String[]> getUnSupportMap() {
        return unSupportMap;
    }

    public void setUnSupportMap(HashMap<Integer, String[]> unSupportMap) {
        this.unSupportMap = unSupportMap;
    }

    /**
     * An entry for the specific NE type takes precedence over the type-0 entry, which covers all
     * types. Example: with {0:[V1], 5:[V2]}, an NE of type 5 at version V1 is checked only against
     * [V2] and is supported.
     */
    public boolean isSupportNE(int neType, String neVersion) {
        boolean isSupport = true;
        if (null == unSupportMap || (!unSupportMap.containsKey(0) && !unSupportMap.containsKey(neType))) {
            return isSupport;
        }
        String[] allUnSupportVer = unSupportMap.get(neType);
        if (allUnSupportVer == null) {
            allUnSupportVer = unSupportMap.get(0);
        }

        isSupport = isSupportVer(allUnSupportVer, neVersion);

        return isSupport;
    }

    /**
     * An entry without '-' must equal the version exactly. An entry "min-max" is split on '-', and
     * its bounds are compared inclusively with String.compareTo, which compares character by
     * character, not numerically. Example: "V100R001-V100R003" rejects "V100R002" and accepts
     * "V100R004". The first matching entry makes the result false.
     */
    public boolean isSupportVer(String[] allUnSupportVer, String neVersion) {
        boolean isSupport = true;
        if (null == allUnSupportVer) {
            return isSupport;
        }
        int len = allUnSupportVer.length;
        for (int i = 0; i < len; i++) {
            String tmpVer = allUnSupportVer[i];
            if (tmpVer.indexOf('-') < 0) {
                if (tmpVer.equals(neVersion)) {
                    isSupport = false;
                    break;
                }
            } else {
                String[] tmpVerList = tmpVer.split("-");
                String minVer = tmpVerList[0];
                String maxVer = tmpVerList[1];
                if (neVersion.compareTo(minVer) >= 0 && neVersion.compareTo(maxVer) <= 0) {
                    isSupport = false;
                    break;
                }
            }
        }
        return isSupport;
    }

    /**
     * Looks up the board mode with port mode 0, so only conditions stored without a port mode can
     * match here. A missing or empty map means unrestricted, and a map without this board means
     * unsupported. Otherwise the stored value's port/path test decides.
     */
    public boolean isConditionMatch(int boardMode, int portID, int pathID) {
        if (conditionMap == null || conditionMap.isEmpty()) {
            return true;
        }

        TEGenCfgAttrCondition condition = new TEGenCfgAttrCondition(boardMode);

        TEGenCfgAttrCondValue conditionValue = conditionMap.get(condition);
        if (conditionValue == null) {
            return false;// 不支持该板。
        }

        return conditionValue.isConditionMatch(portID, pathID);

    }

    /**
     * Zero or negative modes are folded to 0 before an exact lookup; for example, board -1 with
     * port 3 looks up (0,3). There is no fallback from (5,3) to (5,0) or (0,0).
     */
    public boolean isConditionMatch(int boardMode, int portMode, int portID, int pathID) {
        if (conditionMap == null || conditionMap.isEmpty()) {
            return true;
        }

        TEGenCfgAttrCondition condition = new TEGenCfgAttrCondition(boardMode, portMode);

        if (boardMode <= 0) {
            condition.setBoardMode(0);
        }

        if (portMode <= 0) {
            condition.setPortMode(0);
        }

        TEGenCfgAttrCondValue conditionValue = conditionMap.get(condition);
        if (conditionValue == null) {
            return false;// 不支持该板。
        }

        return conditionValue.isConditionMatch(portID, pathID);

    }

    /**
     * Returns null both when there are no conditions and when the board mode has no entry. The key
     * uses port mode 0, as in the three-argument isConditionMatch.
     */
    public List<String> getConditionAttrRange(int boardMode, int portID, int pathID) {
        if (conditionMap == null || conditionMap.isEmpty()) {
            return null;
        }

        TEGenCfgAttrCondition condition = new TEGenCfgAttrCondition(boardMode);

        TEGenCfgAttrCondValue conditionValue = conditionMap.get(condition);
        if (conditionValue == null) {
            return null;
        }
        return conditionValue.getValueRange();
    }

    public String getAttrId() {
        return attrId;
    }

    public void setAttrId(String attrId) {
        this.attrId = attrId;
    }

    public String getAccType() {
        return accType;
    }

    public void setAccType(String accType) {
        this.accType = accType;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public String getMinvalue() {
        return minvalue;
    }

    public void setMinvalue(String minvalue) {
        this.minvalue = minvalue;
    }

    public String getMaxvalue() {
        return maxvalue;
    }

    public void setMaxvalue(String maxvalue) {
        this.maxvalue = maxvalue;
    }

    public Map<TEGenCfgAttrCondition, TEGenCfgAttrCondValue> getConditionMap() {
        return conditionMap;
    }

    public void setConditionMap(Map<TEGenCfgAttrCondition, TEGenCfgAttrCondValue> conditionMap) {
        this.conditionMap = conditionMap;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

}
