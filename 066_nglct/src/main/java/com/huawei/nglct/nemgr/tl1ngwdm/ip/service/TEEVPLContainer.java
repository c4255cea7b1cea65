/*
 * Holds one process-wide store of EVPL entries, a map of port properties keyed by integer port ID,
 * and an AID-and-type list. getInstance creates the instance lazily and recreates any of the three
 * collections that a clear method or setter has left null, so callers should fetch the container
 * through getInstance after clearing. EVPL entries are found by matching source port, sink port
 * and the two VLAN tags, and the modify and delete operations reuse that lookup.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.service;

import com.huawei.nglct.tl1.TEAIDAndTypeList;

import java.util.ArrayList;
import java.util.HashMap;

/**
 *
 * EVPL Container，用于管理EVPL列表、端口属性以及AID和类型列表
 */
public class TEEVPLContainer {

    /**
     * Created on the first getInstance call; because that method is synchronized on the class,
     * concurrent first calls build only one instance.
     */
    private static TEEVPLContainer instance = null;

    private ArrayList evplList = null;

    private HashMap evplPortPropertyMap = null;

    private TEAIDAndTypeList aidAndTypeList = null;

    private TEEVPLContainer() {
    }

    /**
     * Refills every field left null by clearAll, clearEVPLandPort, clearPort or a setter given
     * null, which the instance methods do not do themselves, so they rely on getInstance having
     * run since the last clear.
     */
    public static synchronized TEEVPLContainer getInstance() {
        if (null == instance) {
            instance = new TEEVPLContainer();
        }

        if (null == instance.evplList) {
            instance.evplList = new ArrayList();
        }

        if (null == instance.evplPortPropertyMap) {
            instance.evplPortPropertyMap = new HashMap();
        }

        if (null == instance.aidAndTypeList) {
            instance.aidAndTypeList = new TEAIDAndTypeList();
        }

        return instance;
    }

    public TEAIDAndTypeList getAidAndTypeList() {
        return aidAndTypeList;
    }

    public void setAidAndTypeList(TEAIDAndTypeList aidAndTypeList) {
        this.aidAndTypeList = aidAndTypeList;
    }

    public ArrayList getEVPLList() {
        return evplList;
    }

    public void setEVPLList(ArrayList evplList) {
        this.evplList = evplList;
    }

    public HashMap getPortPropertyMap() {
        return evplPortPropertyMap;
    }

    public void setPortPropertyMap(HashMap portPropertyMap) {
        this.evplPortPropertyMap = portPropertyMap;
    }

    public void clearAll() {
        this.evplList = null;
        this.evplPortPropertyMap = null;
        this.aidAndTypeList = null;
    }

    public void clearEVPLandPort() {
        this.evplList = null;
        this.evplPortPropertyMap = null;
    }

    /**
     * Clears the port map together with the AID-and-type list, while the EVPL list is kept.
     */
    public void clearPort() {
        this.evplPortPropertyMap = null;
        this.aidAndTypeList = null;
    }

    /**
     * 在Map中更新一个端口<br>
     * 
     * @param portId port ID
     * @param portProperty TEEVPLPortProperty
     */
    public void modifyPortProperty(int portId, TEEVPLPortProperty portProperty) {
        // An existing entry is overwritten field by field in place, so holders of that object see
        // the change; the passed object itself is stored only for a new port ID. Example:
        // modifying port 3 twice keeps the first stored object, carrying the second call's values.
        // setPortId copies the argument's own port ID, not the key.
        TEEVPLPortProperty newPortProperty = (TEEVPLPortProperty) evplPortPropertyMap
                .get(new Integer(portId));

        if (null != newPortProperty) {
            newPortProperty.setPortId(portProperty.getPortId());
            newPortProperty.setPortType(portProperty.getPortType());
            newPortProperty.setPortEnable(portProperty.getPortEnable());
            newPortProperty.setPortTag(portProperty.getPortTag());
            newPortProperty.setMod1(portProperty.getMod1());
            return;
        }

        evplPortPropertyMap.put(new Integer(portId), portProperty);
    }

    /**
     * EVPL List中取一个EVPL实例<br>
     * 
     * @param srcPort srcPort string
     * @param snkPort snkPort string
     * @param intag vlan tag
     * @param instag svlan tag
     * @return TEEVPL
     */
    public TEEVPL getEVPL(String srcPort, String snkPort, String intag,
            String instag) {
        TEEVPL evpl = null;

        int len = evplList.size();
        for (int i = 0; i < len; i++) {
            evpl = (TEEVPL) evplList.get(i);

            // All four strings must match by equals, and the first match in list order is
            // returned.
            if ((evpl.getSrcPort()).equals(srcPort)
                    && (evpl.getSnkPort()).equals(snkPort)
                    && (evpl.getSrcCVlan()).equals(intag)
                    && (evpl.getSrcSVlan()).equals(instag)) {
                return evpl;
            }
        }

        return null;
    }

    /**
     * 修改EVPL List中一个EVPL的OAM使能和VLAN优先级
     * 
     * @param srcPort src port
     * @param snkPort snk port
     * @param intag intag vlan tag
     * @param instag instag vlan tag
     * @param oamEnable oam enable
     * @param cVlanPri cVlan pri
     * @param sVlanPri sVlan pri
     */
    public void modifyEVPL(String srcPort, String snkPort, String intag,
            String instag, String oamEnable, String cVlanPri, String sVlanPri) {
        // Does nothing when no entry matches; only OAM enable and the two VLAN priorities change,
        // so the lookup keys stay the same.
        TEEVPL evpl = getEVPL(srcPort, snkPort, intag, instag);
        if (null == evpl) {
            return;
        }

        evpl.setOamEnable(oamEnable);
        evpl.setCVlanPri(cVlanPri);
        evpl.setSVlanPri(sVlanPri);

        return;
    }

    /**
     * EVPL List中删除一个EVPL <br>
     * 
     * @param srcPort srcPort string
     * @param snkPort snkPort string
     * @param intag vlan tag
     * @param instag svlan tag
     */
    public void deleteEVPL(String srcPort, String snkPort, String intag,
            String instag) {
        TEEVPL evpl = getEVPL(srcPort, snkPort, intag, instag);

        // With no match evpl is null, and ArrayList.remove(null) removes nothing unless a null
        // element is stored; otherwise the first element equal to evpl is removed.
        evplList.remove(evpl);
    }
}
