/*
 * Holds the performance model of one board type (cpType) on one NE and answers which FB types,
 * monitored objects and events it supports. Two data sources feed it. The first is cpEventFBs,
 * which each query prefers when it is non-empty. The second is the older supFbObjMap and eventList
 * fields, or their NA variants, picked by TEPortModelConfigurationDataMgr.isNaRTN(neID). For PNP2
 * boards updateCpEventFBMap rebuilds cpEventFBs from pfmAttrToObjMap, filtered by each live
 * logical port's domain, and clears the cached cpSupFbTypeList. pfmidMap translates event IDs
 * between NE and NM numbering, and neID should be set before queries because the NA choice and the
 * built IDs read it.
 */
package com.huawei.nglct.nelist.model.performance;

import com.huawei.nglct.nelist.model.AlmObjKeyType;
import com.huawei.nglct.nelist.model.TEFuncBlockDescription;
import com.huawei.nglct.nelist.model.TEPerformanceDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.TEPortDescription;
import com.huawei.nglct.nelist.model.alarm.TEAlmFBObj;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.util.device.port.TEVirtualPortUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TEPerformModel {
    int neID;

    int cpType;

    boolean isPnp2Board = false;

    /**
     * FB type value that the object-map lookups skip, so a match carrying it falls through to the
     * cpEventFBs search instead.
     */
    static final int FB_OTHER = 30;

    TEPfmCPEventEx pfmCPEventEx = new TEPfmCPEventEx();

    TEPfmCpSupFunction pfmCpSupFunc = new TEPfmCpSupFunction();

    List<TEPfmBsFBObj> supFbObjMap = new ArrayList<TEPfmBsFBObj>();

    List<TEPfmBsFBObj> supFbObjMapNA = new ArrayList<TEPfmBsFBObj>();

    /**
     * Keyed by NE event ID (Integer) with TEPfmCPEventEx values; the getNMEventID and getNEEvent
     * methods scan it linearly and cast both key and value.
     */
    HashMap pfmidMap = new HashMap();

    ArrayList eventList = new ArrayList();

    ArrayList eventListNA = new ArrayList();

    private ArrayList eventIDList = new ArrayList();

    private ArrayList eventIDListNA = new ArrayList();

    /**
     * Lazily filled cache of TEPfmBsFBObj entries; updateCpEventFBMap clears it so the next
     * getCpSupFbTypeList call rebuilds it from the new cpEventFBs.
     */
    ArrayList cpSupFbTypeList = new ArrayList();

    Map fb2vc4Map = new HashMap();

    /**
     * Per (cpType, port, path) key, the objects with their object type, event IDs and FB type; it
     * feeds updateCpEventFBMap and the first stage of the FB type lookups.
     */
    HashMap<AlmObjKeyType, List<TEPfmObjInfo>> pfmAttrToObjMap = new HashMap<AlmObjKeyType, List<TEPfmObjInfo>>();

    /**
     * Each entry ties one FB type to port, path and event ID lists; when non-empty, every query
     * uses it in place of the older supFbObjMap and eventList fields.
     */
    private List<TEPfmCPEventFB> cpEventFBs = new ArrayList<TEPfmCPEventFB>();

    /**
     * 哪些对象类型是SDH域
     */
    private static Set<Integer> sdhDomainObjType = new HashSet<Integer>();

    /**
     * 哪些事件ID是SDH域
     */
    private static Set<Integer> sdhDomainEventID = new HashSet<Integer>();

    private static final int SDH_PATH_OBJ = 96;

    private static final int NEW_LASER_OBJ = 84;

    private static final int SDH_OPTPORT_OBJ = 0x90;

    private static final int SDH_AU3PATH_OBJ = 0x91;

    private static final int SDH_VC12PATH_OBJ = 0x92;

    private static final int SDH_VC3PATH_OBJ = 0x93;

    private static final int AUPJCHIGH = 42;

    private static final int AUPJCLOW = 43;

    private static final int AUPJCNEW = 44;

    private static final int HPBBE = 48;

    private static final int HPES = 49;

    private static final int HPSES = 50;

    private static final int HPFEBBE = 51;

    private static final int HPFEES = 52;

    private static final int HPFESES = 53;

    private static final int HPUAS = 54;

    private static final int HPCSES = 55;

    private static final int HPFECSES = 56;

    private static final int HPFEUAS = 76;

    /**
     * 初始化SDH域的对象类型（光模块、通道、光口、AU3通道、VC12通道、VC3通道）和SDH域的事件ID
     */
    static {
        // These two sets drive the domain filters: an object type or event ID inside them must sit
        // on a port of domain type 1, and one outside them on a port of another domain, apart from
        // the SDH path object on path 1.
        sdhDomainObjType.add(NEW_LASER_OBJ);
        sdhDomainObjType.add(SDH_PATH_OBJ);
        sdhDomainObjType.add(SDH_OPTPORT_OBJ);
        sdhDomainObjType.add(SDH_AU3PATH_OBJ);
        sdhDomainObjType.add(SDH_VC12PATH_OBJ);
        sdhDomainObjType.add(SDH_VC3PATH_OBJ);

        sdhDomainEventID.add(AUPJCHIGH);
        sdhDomainEventID.add(AUPJCLOW);
        sdhDomainEventID.add(AUPJCNEW);
        sdhDomainEventID.add(HPBBE);
        sdhDomainEventID.add(HPES);
        sdhDomainEventID.add(HPSES);
        sdhDomainEventID.add(HPFEBBE);
        sdhDomainEventID.add(HPFEES);
        sdhDomainEventID.add(HPFESES);
        sdhDomainEventID.add(HPUAS);
        sdhDomainEventID.add(HPCSES);
        sdhDomainEventID.add(HPFECSES);
        sdhDomainEventID.add(HPFEUAS);
    }

    /**
     * 获取 pnp是否为PNP2
     *
     * @return PNP是否为PNP2，true为是
     */
    public boolean isPnp2Board() {
        return isPnp2Board;
    }

    /**
     * 设置 pnp 是否为PNP2
     *
     * @param isPnp2Board PNP是否为PNP2
     */
    public void setPnp2Board(boolean isPnp2Board) {
        this.isPnp2Board = isPnp2Board;
    }

    public TEPerformModel() {
    }

    public TEPerformModel(int cpType) {
        this.cpType = cpType;
    }

    /**
     * Built on the first call and cached; after updateCpEventFBMap clears it, the next call
     * rebuilds it, and an empty build is retried on every call.
     */
    public ArrayList getCpSupFbTypeList() {
        if (cpSupFbTypeList.isEmpty()) {
            initCpSupFbTypes();
        }
        return cpSupFbTypeList;
    }

    /**
     * Prefers the first object in pfmAttrToObjMap that matches object type and event ID and whose
     * FB type is not FB_OTHER; otherwise falls back to the cpEventFBs search, whose -1 and -2
     * results pass through unchanged.
     */
    public int getFBTypeID(int portID, int pathID, int eventID, int objType) {
        AlmObjKeyType key = new AlmObjKeyType(cpType, portID, pathID);
        List<TEPfmObjInfo> pfmobjList = pfmAttrToObjMap.get(key);
        if (pfmobjList != null) {
            for (TEPfmObjInfo pfmObj : pfmobjList) {
                if (pfmObj.objType == objType) {
                    if (pfmObj.eventidList.contains(eventID)) {
                        if (pfmObj.fbType != FB_OTHER) {
                            return pfmObj.fbType;
                        }
                    }
                }
            }
        }

        return getFBTypeID(portID, pathID, eventID);
    }

    public List<TEPfmObjInfo> getPerformObjType(AlmObjKeyType objKeyType) {
        return pfmAttrToObjMap.get(objKeyType);
    }

    /**
     * Returns the FB type of the first cpEventFBs entry whose port, path and event ID lists all
     * contain the arguments. With no match it returns -2 at the last entry, so -1 comes back only
     * when cpEventFBs is empty: three entries without a match give -2, zero entries give -1.
     */
    public int getFBTypeID(int portID, int pathID, int eventID) {
        int len = cpEventFBs.size();

        for (int i = 0; i < len; i++) {
            TEPfmCPEventFB fbinfo = cpEventFBs.get(i);

            if (fbinfo.getPortIDs().contains(portID)) {
                if (fbinfo.getPathIDs().contains(pathID)) {
                    if (fbinfo.getEventIDs().contains(eventID)) {
                        // 根据单板类型，板上物理端口类型，通道ID以及事件ID可以唯一确定一个FB类型ID
                        return fbinfo.getFbType();
                    }
                }
            }

            if (i == len - 1) {
                return -2;
            }
        }

        return -1;
    }

    /**
     *根据当前板的类型ID获取板支持的功能块的ID
     *
     * @param portID
     *            板上端口ID
     * @param pathID
     *            板上通道ID
     * @param eventID
     *            配置的事件ID
     * @return 返回对应的功能块ID
     */
    public ArrayList<Integer> getFBTypeList(int portID, int pathID, int eventID, int objType) {
        // Like getFBTypeID, but the second stage collects the FB type of every matching cpEventFBs
        // entry in list order. An object-map hit that is not FB_OTHER still returns a one-element
        // list at once. An empty result becomes [-2] when cpEventFBs has entries and [-1] when it
        // has none.
        ArrayList<Integer> fbTypeList = new ArrayList<Integer>();

        AlmObjKeyType key = new AlmObjKeyType(cpType, portID, pathID);

        List<TEPfmObjInfo> pfmobjList = pfmAttrToObjMap.get(key);
        if (pfmobjList != null) {
            for (TEPfmObjInfo pfmObj : pfmobjList) {
                if (pfmObj.objType == objType) {
                    if (pfmObj.eventidList.contains(eventID)) {
                        if (pfmObj.fbType != FB_OTHER) {
                            fbTypeList.add(pfmObj.fbType);
                            return fbTypeList;
                        }
                    }
                }
            }
        }

        int len = cpEventFBs.size();

        for (int i = 0; i < len; i++) {
            TEPfmCPEventFB fbinfo = cpEventFBs.get(i);
            // 根据单板类型，板上物理端口类型，通道ID 以及事件ID可以唯一确定一个FB类型ID
            if (fbinfo.getPortIDs().contains(portID)) {
                if (fbinfo.getPathIDs().contains(pathID)) {
                    if (fbinfo.getEventIDs().contains(eventID)) {
                        // 根据单板类型，板上物理端口类型，通道ID 以及事件ID可以唯一确定一个FB类型ID
                        fbTypeList.add(fbinfo.getFbType());
                    }
                }
            }

            // Reached only on the last entry and only with nothing collected, so a list holding
            // matches is returned after the loop instead.
            if (i == len - 1) {
                if (fbTypeList.isEmpty()) {
                    fbTypeList.add(-2);
                    return fbTypeList;
                }
            }
        }

        if (fbTypeList.isEmpty()) {
            fbTypeList.add(-1);
        }
        return fbTypeList;
    }

    /**
     * With cpEventFBs present it makes one TEPfmBsFBObj per entry with only m_usFBType set, so one
     * FB type can appear more than once; otherwise it copies the NA or normal supFbObj list as
     * chosen by neID at build time.
     */
    private void initCpSupFbTypes() {
        if (!cpEventFBs.isEmpty()) {
            TEPfmBsFBObj fbObj = null;
            int len = cpEventFBs.size();
            for (int i = 0; i < len; ++i) {
                fbObj = new TEPfmBsFBObj();
                fbObj.m_usFBType = cpEventFBs.get(i).getFbType();
                cpSupFbTypeList.add(fbObj);
            }
        } else {
            if (TEPortModelConfigurationDataMgr.isNaRTN(neID)) {
                cpSupFbTypeList.addAll(supFbObjMapNA);
            } else {
                cpSupFbTypeList.addAll(supFbObjMap);
            }
        }
    }

    /**
     * 获取所有的事件ID
     *
     * @return 所有的事件ID
     */
    public ArrayList getEventList() {
        // From cpEventFBs it returns a new list of the distinct event IDs in HashSet order; from
        // the older data it returns the field list itself, so a caller's changes alter the model.
        if (!cpEventFBs.isEmpty()) {
            Set<Integer> eventList = new HashSet<Integer>();
            int len = cpEventFBs.size();
            for (int i = 0; i < len; ++i) {
                eventList.addAll(cpEventFBs.get(i).getEventIDs());
            }
            return new ArrayList<Integer>(eventList);
        } else {
            if (TEPortModelConfigurationDataMgr.isNaRTN(neID)) {
                return eventListNA;
            }
            return eventList;
        }
    }

    /**
     * 获取对应插槽位的支持的性能的板上资源列表
     *
     * @param slotID
     *            插槽ID
     * @see com.huawei.nglct.nelist.model.performance.TEPfmMonObjID
     * @return 对应插槽位上的支持性能的资源列表
     */
    public ArrayList getPfmMonObjIDList(int slotID) {
        // initPfmMonObjIDList returns an ArrayList on both its paths, so the cast holds; sorting
        // uses TEPfmMonObjID's natural ordering.
        List pfmMonObjIDList = initPfmMonObjIDList(slotID);

        Collections.sort(pfmMonObjIDList);
        return (ArrayList) pfmMonObjIDList;
    }

    /**
     * 获取对应插槽位的支持的性能的板上资源列表
     *
     * @param slotID
     *            插槽ID
     * @see com.huawei.nglct.nelist.model.performance.TEPfmMonObjID
     * @return 对应插槽位上的支持性能的资源列表
     */
    public ArrayList getPfmMonObjIDList(int slotID, boolean isForceInit) {

        // A forced refresh happens only for PNP2 boards and rebuilds cpEventFBs from the slot's
        // live logical ports before the list is built.
        if (isForceInit && isPnp2Board) {
            updateCpEventFBMap(slotID);
        }

        List pfmMonObjIDList = initPfmMonObjIDList(slotID);

        Collections.sort(pfmMonObjIDList);
        return (ArrayList) pfmMonObjIDList;
    }

    /**
     * 获取对应插槽位的支持的性能的板上资源列表
     *
     * @param slotID
     *            插槽ID
     * @see com.huawei.nglct.nelist.model.performance.TEPfmMonObjID
     * @return 对应插槽位上的支持性能的资源列表
     */
    public ArrayList getPfmMonObjIDList(int neID, int slotID, boolean isForceInit) {

        if (isForceInit && isPnp2Board) {
            updateCpEventFBMap(slotID);
        }

        List pfmMonObjIDList = initPfmMonObjIDList(slotID);

        Collections.sort(pfmMonObjIDList);
        return (ArrayList) pfmMonObjIDList;
    }

    public ArrayList getPfmMonObjIDList(int neID, int slotID) {
        List pfmMonObjIDList = initPfmMonObjIDList(slotID);

        Collections.sort(pfmMonObjIDList);
        return (ArrayList) pfmMonObjIDList;
    }

    /**
     * 初始化单板的支持的功能块列表
     *
     * @param slotID
     *            插槽ID
     */
    private List<TEPfmMonObjID> initPfmMonObjIDList(int slotID) {
        // Without cpEventFBs the IDs come from the older supFbObj lists.
        if (cpEventFBs.isEmpty()) {
            return initOldPfmMonObjIDList(slotID);
        }
        List<TEPfmMonObjID> pfmMonObjIDList = new ArrayList<TEPfmMonObjID>();
        int size = cpEventFBs.size();
        // Expands each entry into one ID per port and path pair: an entry with ports [1, 2] and
        // paths [1, 3] yields four IDs, all with that entry's FB type. An ID that contains()
        // already finds is skipped.
        for (int i = 0; i < size; i++) {
            TEPfmCPEventFB eventFb = cpEventFBs.get(i);
            int portSize = eventFb.getPortIDs().size();
            for (int j = 0; j < portSize; j++) {
                int portID = (Integer) eventFb.getPortIDs().get(j);
                int pathSize = eventFb.getPathIDs().size();
                for (int k = 0; k < pathSize; k++) {
                    int pathID = (Integer) eventFb.getPathIDs().get(k);
                    TEPfmMonObjID monObjID = new TEPfmMonObjID();
                    monObjID.m_ulNEID = neID;
                    monObjID.m_usSlotID = slotID;
                    monObjID.m_usFBType = eventFb.getFbType();
                    monObjID.m_usPortID = portID;
                    monObjID.m_usPathID = pathID;
                    // decPathID runs before the duplicate check, so comparisons see the adjusted
                    // path.
                    monObjID.decPathID();
                    if (!pfmMonObjIDList.contains(monObjID)) {
                        pfmMonObjIDList.add(monObjID);
                    }
                }
            }
        }
        return pfmMonObjIDList;
    }

    /**
     * 根据性能对象映射和逻辑端口信息，更新Cp支持的FB类型及对应的板上端口ID、通道ID和事件ID
     */
    public void updateCpEventFBMap(int soltId) {
        // Only PNP2 boards are rebuilt; for others the current cpEventFBs is left as it is.
        if (!isPnp2Board) {
            return;
        }
        // Clearing cpSupFbTypeList as well makes getCpSupFbTypeList rebuild from the new entries;
        // if the rebuild leaves cpEventFBs empty, the getters fall back to the older supFbObj and
        // event lists.
        cpEventFBs.clear();
        cpSupFbTypeList.clear();

        TEPfmCPEventFB cpEventFb = null;
        TEAlmFBObj teFbKey = null;

        int eventid = 0;

        // Groups results by TEAlmFBObj (FB type, port, path), and each group becomes one
        // TEPfmCPEventFB.
        Map<TEAlmFBObj, TEPfmCPEventFB> attrFbtoEventMap = new HashMap<>();
        Set<Map.Entry<AlmObjKeyType, List<TEPfmObjInfo>>> entrySet = pfmAttrToObjMap.entrySet();

        List<TEPort> logicPortList = TEPortModelConfigurationDataMgr.getInstance().geLogicPortInfoList(neID, soltId,
                cpType); // 逻辑端口对象列表
        Iterator<Map.Entry<AlmObjKeyType, List<TEPfmObjInfo>>> serIT = entrySet.iterator();

        TEPort vPort = null;
        while (serIT.hasNext()) {
            Map.Entry<AlmObjKeyType, List<TEPfmObjInfo>> entry = serIT.next();

            AlmObjKeyType objKey = entry.getKey();
            vPort = null;
            // Keys with port 0 skip the logical-port lookup and keep vPort null, which both the
            // object-type filter and the event-ID filter then treat as no filtering.
            if (objKey.getPort() > 0) {
                vPort = TEPortModelConfigurationDataMgr.getTEPortFromList(logicPortList, objKey.getPort());
                // 实时获得最新的端口的对象
                if (isNeedFilterbyPortDomain(objKey, vPort)) {
                    continue;
                }
            }

            // The FB candidates for this key come from the port description and feed the decoupled
            // FB type lookup below.
            Set<Integer> moFbList = TEPortDescription.getInstance().getFBList(neID, soltId, objKey, vPort);

            // 各个对象的板上对象子类型
            for (TEPfmObjInfo pfmObj : entry.getValue()) {
                int portID = objKey.getPort();
                int pathID = objKey.getPath();

                // Drops objects whose type belongs to a different domain than the port.
                if (isNeedFiterbyObjectType(objKey, pfmObj.objType, vPort)) {
                    continue;
                }

                // 对象支持的事件
                for (Object eventIDObj : pfmObj.eventidList) {
                    eventid = (int) eventIDObj;

                    // SDH通道对象且通道ID为1时，按事件ID所属的域与端口域是否一致进行过滤
                    if (pfmObj.objType == SDH_PATH_OBJ && pathID == 1) {
                        if (isNeedFiterbyEventID(objKey, eventid, vPort)) {
                            continue;
                        }
                    }

                    int tmpfbType = TEPerformanceDataMgr.getInstance().GetDeCouplingFBTypeID(cpType, eventid, portID,
                            pfmObj.objType, moFbList);

                    // The FB type goes through getBidirFBType before grouping, so events whose
                    // types map to the same result share one entry.
                    tmpfbType = TEFuncBlockDescription.getInstance().getBidirFBType(tmpfbType);

                    // 同一个fbtype+端口ID+通道ID的需要合并事件为一个
                    teFbKey = new TEAlmFBObj(tmpfbType, portID, pathID);

                    cpEventFb = attrFbtoEventMap.get(teFbKey);

                    // The first event of a group sets its FB type, domain, single port and single
                    // path; later events with the same key only add their event ID.
                    if (cpEventFb == null) {
                        cpEventFb = new TEPfmCPEventFB();
                        cpEventFb.setFbType(tmpfbType);
                        // 记录端口所属的域
                        if (vPort != null) {
                            // The domain is recorded only when a logical port was found, which is
                            // never the case for port 0.
                            cpEventFb.setDomain(vPort.getPortDomainType());
                        }
                        cpEventFb.getPortIDs().add(portID);
                        cpEventFb.getPathIDs().add(pathID);
                        cpEventFb.getEventIDs().add(eventid);
                        attrFbtoEventMap.put(teFbKey, cpEventFb);
                    } else {
                        cpEventFb.getEventIDs().add(eventid);
                    }
                }

            }
        }

        // Appends into the list cleared above; the groups come out in HashMap order, so entry
        // order is not fixed.
        getCpEventFBs().addAll(attrFbtoEventMap.values());
    }

    /**
     * True when the port has no logical port, or when its domain type is 1 and the path ID exceeds
     * the VC4 count derived from the port's level; a level that converts to 4 VC4s drops paths 5
     * and above.
     */
    private boolean isNeedFilterbyPortDomain(AlmObjKeyType objkey, TEPort vPort) {
        // 过滤掉没有逻辑端口的对象，以及SDH端口上通道ID超出VC4数目的对象
        if (vPort == null) {
            return true;
        }
        if (vPort.getPortDomainType() == 1) {
            int vc4Num = TEVirtualPortUtil.convertLogicPortSpeedLevelToVC4Num(vPort.getLevel());
            if (objkey.getPath() > vc4Num) {
                return true;
            }
        }
        return false;
    }

    /**
     * Port 0 or no logical port means no filtering, and SDH path objects on path 1 pass any
     * domain. Otherwise a type in sdhDomainObjType needs domain 1 and any other type needs a non-1
     * domain; SDH_OPTPORT_OBJ on a domain-2 port is dropped.
     */
    private boolean isNeedFiterbyObjectType(AlmObjKeyType objkey, int objType, TEPort vPort) {
        // 对于光模块对象肯定是不需要过滤的
        if (objkey.getPort() == 0 || vPort == null) {
            return false;
        }

        // 否则必需限制对象类型与 端口类型一致，只要不一致肯定需要过滤掉
        int portDomain = vPort.getPortDomainType();

        // 以太域支持IP的对象类型
        if (objType == SDH_PATH_OBJ && objkey.getPath() == 1) {
            return false;
        }

        if (isSDHDomainObject(objType) && portDomain != 1) {
            return true;
        } else if (!isSDHDomainObject(objType) && portDomain == 1) {
            return true;
        }
        return false;
    }

    /**
     * Without a logical port only port 0 is kept. Otherwise the event must match the port domain:
     * HPES (49) passes on a domain-1 port and is dropped on a domain-2 port, while an event
     * outside sdhDomainEventID is dropped on domain 1.
     */
    private boolean isNeedFiterbyEventID(AlmObjKeyType objkey, int eventID, TEPort vPort)    {
        if (vPort == null) {
            if (objkey.getPort() == 0) {
                return false;
            } else {
                return true;
            }
        }

        int portDomain = vPort.getPortDomainType();

        // 如果事件ID属于SDH域，且端口ID不属于SDH域，就需要过滤
        if (isSDHDomainEventID(eventID) && portDomain != 1) {
            return true;
        } else if (!isSDHDomainEventID(eventID) && portDomain == 1) {
            return true;
        }

        return false;
    }

    private boolean isSDHDomainObject(int objectType) {
        return sdhDomainObjType.contains(objectType);
    }

    private boolean isSDHDomainEventID(int eventID) {
        return sdhDomainEventID.contains(eventID);
    }

    /**
     * Builds one ID per entry of the NA or normal supFbObj list, taking port and path from the
     * entry, applies decPathID and skips IDs that contains() already finds.
     */
    private List<TEPfmMonObjID> initOldPfmMonObjIDList(int slotID) {
        List<TEPfmMonObjID> pfmMonObjIDList = new ArrayList<TEPfmMonObjID>();
        List<TEPfmBsFBObj> tmpFbList = null;
        if (TEPortModelConfigurationDataMgr.isNaRTN(neID)) {
            tmpFbList = supFbObjMapNA;
        } else {
            tmpFbList = supFbObjMap;
        }

        int size = tmpFbList.size();
        for (int i = 0; i < size; ++i) {
            TEPfmBsFBObj fbObj = tmpFbList.get(i);
            TEPfmMonObjID monObjID = new TEPfmMonObjID();
            monObjID.m_ulNEID = this.neID;
            monObjID.m_usSlotID = slotID;
            monObjID.m_usFBType = fbObj.m_usFBType;
            monObjID.m_usPortID = fbObj.m_usPortID;
            monObjID.m_usPathID = fbObj.m_usPathID;
            monObjID.decPathID();
            if (!pfmMonObjIDList.contains(monObjID)) {
                pfmMonObjIDList.add(monObjID);
            }

        }
        return pfmMonObjIDList;
    }

    /**
     * 获取支持的事件类型
     *
     * @param fbType
     *            功能块ID，为0时返回所有事件的类型
     * @param queryType
     *            为1时过滤掉无门限的事件
     * @return 支持的事件类型
     */
    public ArrayList getSupportEventType(int fbType, int queryType) {
        // fbType 0 matches every entry, and queryType 1 skips events whose threshold type is 0.
        // Event IDs with no TEPfmBsEvent are skipped, and each main type is added once.
        if (cpEventFBs.isEmpty()) {
            return getOldSupportEventType(fbType, queryType);
        }
        ArrayList eventTypeList_fb = new ArrayList();
        int size = cpEventFBs.size();
        for (int i = 0; i < size; ++i) {
            TEPfmCPEventFB eventFb = cpEventFBs.get(i);
            if (fbType == 0 || eventFb.getFbType() == fbType) {
                int eventSize = eventFb.getEventIDs().size();
                for (int j = 0; j < eventSize; ++j) {
                    int eventID = (Integer) eventFb.getEventIDs().get(j);
                    TEPfmBsEvent event = getPfmBsEvent(eventID);
                    if (null != event) {
                        if (queryType == 1) {
                            if (event.m_usThrType == 0) {
                                continue;
                            }
                        }
                        if (!eventTypeList_fb.contains(event.m_usMainType)) {
                            eventTypeList_fb.add(event.m_usMainType);
                        }
                    }
                }
            }
        }
        return eventTypeList_fb;
    }

    /**
     * 获取支持的事件类型
     *
     * @param fbType
     *            功能块ID，为0时返回所有事件的类型
     * @param queryType
     *            为1时过滤掉无门限的事件
     * @return 支持的事件类型
     */
    public ArrayList getOldSupportEventType(int fbType, int queryType) {
        // Matches fbType against each event's own m_usFBType, and does not drop repeated main
        // types, so two events of one main type give two entries.
        ArrayList eventTypeList_fb = new ArrayList();
        ArrayList tmpEventList = null;
        if (TEPortModelConfigurationDataMgr.isNaRTN(neID)) {
            tmpEventList = eventListNA;
        } else {
            tmpEventList = eventList;
        }
        int size = tmpEventList.size();
        for (int i = 0; i < size; ++i) {
            Integer tmp = (Integer) tmpEventList.get(i);
            TEPfmBsEvent event = getPfmBsEvent(tmp);
            if (null == event) {
                continue;
            }

            /**
             * 过滤掉无门限的事件
             */
            if (queryType == 1) {
                if (event.m_usThrType == 0) {
                    continue;
                }
            }

            if (0 == fbType) {
                eventTypeList_fb.add(event.m_usMainType);
            } else {
                if (event.m_usFBType != fbType) {
                    continue;
                } else {
                    eventTypeList_fb.add(event.m_usMainType);
                }
            }
        }
        return eventTypeList_fb;
    }

    public TEPfmBsEvent getPfmBsEvent(int eventID) {
        // Queries TEPfmEventsDataLoader's instance with -1 as first argument, independent of this
        // model's cpType and neID.
        return TEPfmEventsDataLoader.getInstance().getPfmBsEvent(-1, eventID);
    }

    /**
     * Scans pfmidMap for the key equal to neEid and returns that entry's nmEventID. When the key
     * is absent or its nmEventID is 0 it returns neEid itself, so 57 with no entry gives 57.
     */
    public int getNMEventID(int neEid) {
        int nmEid = 0;
        Iterator it = pfmidMap.entrySet().iterator();

        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            Integer tmpKey = (Integer) entry.getKey();
            if (tmpKey == neEid) {
                TEPfmCPEventEx eventEx = (TEPfmCPEventEx) entry.getValue();
                nmEid = eventEx.nmEventID;
                break;
            }
        }
        // 未找到对应的网管事件ID时返回原事件ID
        if (0 == nmEid) {
            return neEid;
        }
        return nmEid;
    }

    /**
     * Same lookup, but the entry must also list portid and pathid; a key match for other ports or
     * paths falls through to returning neEid.
     */
    public int getNMEventID(int portid, int pathid, int neEid) {
        int nmEid = 0;
        Iterator it = pfmidMap.entrySet().iterator();

        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            Integer tmpKey = (Integer) entry.getKey();
            if (tmpKey != neEid) {
                continue;
            } else {
                TEPfmCPEventEx eventEx = (TEPfmCPEventEx) entry.getValue();
                if (eventEx.portIDList.contains(portid)) {
                    if (eventEx.pathIDList.contains(pathid)) {
                        nmEid = eventEx.nmEventID;
                        break;
                    }
                }
            }
        }
        // 未找到对应的网管事件ID时返回原事件ID
        if (0 == nmEid) {
            return neEid;
        }

        return nmEid;
    }

    /**
     * Reverse lookup returning the neEventID of the first value whose nmEventID equals nmEid in
     * HashMap order, so with two entries sharing an NM ID the one picked is not fixed. No match,
     * or a neEventID of 0, returns nmEid.
     */
    public int getNEEvent(int nmEid) {
        int neEid = 0;
        Iterator it = pfmidMap.values().iterator();

        while (it.hasNext()) {
            TEPfmCPEventEx eventEx = (TEPfmCPEventEx) it.next();
            if (eventEx.nmEventID == nmEid) {
                neEid = eventEx.neEventID;
                break;
            }
        }

        if (0 == neEid) {
            return nmEid;
        }
        return neEid;
    }

    /**
     * Adds the port and path check to the reverse lookup; entries for other ports or paths are
     * passed over.
     */
    public int getNEEvent(int portid, int pathid, int nmEid) {
        int neEid = 0;
        Iterator it = pfmidMap.values().iterator();

        while (it.hasNext()) {
            TEPfmCPEventEx eventEx = (TEPfmCPEventEx) it.next();
            if (eventEx.nmEventID == nmEid) {
                if (eventEx.portIDList.contains(portid)) {
                    if (eventEx.pathIDList.contains(pathid)) {
                        neEid = eventEx.neEventID;
                        break;
                    }
                }
            }
        }

        if (0 == neEid) {
            return nmEid;
        }
        return neEid;
    }

    public int getNEID() {
        return neID;
    }

    public void setNEID(int neID) {
        this.neID = neID;
    }

    public Map getFb2vc4Map() {
        return fb2vc4Map;
    }

    /**
     * Picks the NA list by the current neID, so the result depends on setNEID having been called
     * first.
     */
    public List<TEPfmBsFBObj> getSupFbObjMap() {
        if (TEPortModelConfigurationDataMgr.isNaRTN(neID)) {
            return supFbObjMapNA;
        }
        return this.supFbObjMap;
    }

    public ArrayList getEventIDList() {
        return eventIDList;
    }

    public void setEventIDList(ArrayList eventIDList) {
        this.eventIDList = eventIDList;
    }

    public ArrayList getEventIDListNA() {
        return eventIDListNA;
    }

    public void setEventIDListNA(ArrayList eventIDListNA) {
        this.eventIDListNA = eventIDListNA;
    }

    public List<TEPfmCPEventFB> getCpEventFBs() {
        return cpEventFBs;
    }

    /**
     * Duplicates are judged by contains(); cpSupFbTypeList is not touched, so a list already built
     * by getCpSupFbTypeList stays as it was.
     */
    public void addCpEventFBs(TEPfmCPEventFB eventFB) {
        if (!cpEventFBs.contains(eventFB)) {
            cpEventFBs.add(eventFB);
        }
    }

    /**
     * Replaces the list reference; updateCpEventFBMap later clears and fills whichever list is set
     * here.
     */
    public void setCpEventFBs(List<TEPfmCPEventFB> cpEventFBs) {
        this.cpEventFBs = cpEventFBs;
    }

    public int getCpType() {
        return cpType;
    }

    public HashMap<AlmObjKeyType, List<TEPfmObjInfo>> getPfmAttrToObjMap() {
        return pfmAttrToObjMap;
    }

    /**
     * The first list for a key is stored as passed, and later lists are appended into it through a
     * cast. That first list must therefore be a mutable ArrayList, and the caller's list changes
     * with it.
     */
    public void addPfmObjMap(AlmObjKeyType fbObj, List<TEPfmObjInfo> pfmObjs) {
        if (!pfmAttrToObjMap.containsKey(fbObj)) {
            pfmAttrToObjMap.put(fbObj, pfmObjs);
        } else {
            ArrayList<TEPfmObjInfo> list = (ArrayList<TEPfmObjInfo>) this.pfmAttrToObjMap.get(fbObj);
            list.addAll(pfmObjs);
        }
    }
}
