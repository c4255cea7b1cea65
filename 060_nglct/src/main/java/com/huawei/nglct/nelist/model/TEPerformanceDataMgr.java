/*
 * Holds performance data: TEPerformModel per board type, threshold vectors per NE ID, event-to-FB
 * and object-type-to-FB relation lists, and a set of FB types used as a fallback. The decoupling
 * methods build TEPerformModel entries from caller-supplied port, path and event lists.
 * GetDeCouplingFBTypeID chooses an FB type for an event, drawing on pfmFbRelList, fbNotInMOList
 * and objFbRelation, so those should be filled through their add methods before FB types are
 * resolved. The singleton is created only while TEDataLoadMgr.isLoginStuts() is true.
 */
package com.huawei.nglct.nelist.model;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.model.alarm.TEAlmFBObj;
import com.huawei.nglct.nelist.model.configuration.TEDataLoadMgr;
import com.huawei.nglct.nelist.model.performance.TEPerformModel;
import com.huawei.nglct.nelist.model.performance.TEPfmCPEventFB;
import com.huawei.nglct.nelist.model.performance.TEPfmObjInfo;

import gnu.trove.list.array.TIntArrayList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public class TEPerformanceDataMgr {

    /**
     * Raw map from Integer board type to TEPerformModel, filled by putPerformModel and the
     * decoupling methods.
     */
    private Map              performModelMap = new HashMap();

    private Map              thrshDataMap    = new HashMap(); // 存放网元的门限数据

    /**
     * Maps an event ID to its candidate FB types. Being a ConcurrentHashMap, it rejects null keys
     * and values.
     */
    private Map<Integer, TIntArrayList>  pfmFbRelList = new ConcurrentHashMap<Integer, TIntArrayList>(); // 保存数据层事件fb关系,eventID与FB关联矩阵的之间的关系

    /**
     * FB types that GetDeCouplingFBTypeID falls back to when no candidate matches the port's FB
     * set.
     */
    private Set<Integer>    fbNotInMOList = new HashSet<Integer>();// 存放对应端口没有的fb

    /**
     * Maps an object type to the FB types preferred when an event has several candidates.
     */
    private Map<Integer, TIntArrayList> objFbRelation = new ConcurrentHashMap<Integer, TIntArrayList>(); 

    private static TEPerformanceDataMgr instance      = null;

    /**
     * Returns null until the first call made while logged in. After that, the same instance is
     * returned regardless of login state.
     */
    public final static synchronized TEPerformanceDataMgr getInstance() {
        if (instance == null && TEDataLoadMgr.isLoginStuts()) {
            instance = new TEPerformanceDataMgr();
        }
        return instance;
    }

    // 添加资源数据模型对象
    public void putPerformModel(int boardType, TEPerformModel performModel) {
        performModelMap.put(new Integer(boardType), performModel);
    }

    // 返回指定单板类型的资源数据模型
    public TEPerformModel getPerformModel(int boardType) {

        // 先加载该单板的描述,再取资源数据模型.
        TECircuitPackDescription.getInstance().loadCircuitPackDescription(boardType);

        return (TEPerformModel) performModelMap.get(new Integer(boardType));
    }

    // 返回指定单板类型的资源数据模型
    public TEPerformModel getCpPerformModel(int boardType) {
        // Unlike getPerformModel, this does not load the circuit pack description first, so it can
        // return null for a board type whose model has not yet been put.
        return (TEPerformModel) performModelMap.get(new Integer(boardType));
    }

    public Vector getThrshData(int neID) {
        // Returns null for an unknown NE; getThreshDataList instead creates and stores an empty
        // Vector.
        return (Vector) thrshDataMap.get(new Integer(neID));
    }

    /**
     * getThreshDataList.
     *
     * @param neID int
     * @return  Vector.
     */
    public Vector getThreshDataList(int neID) {
        Vector thrshList = (Vector) thrshDataMap.get(new Integer(neID));
        if (null == thrshList)
        {
            thrshList = new Vector();
            thrshDataMap.put(new Integer(neID), thrshList);
        }
        return thrshList;
    }

    /**
     * 根据告警对象查找性能信息
     *
     * @param objKeyType 告警对象
     * @return  性能列表
     */
    public List<TEPfmObjInfo> getPerformObjType(AlmObjKeyType objKeyType) {
        TECircuitPackDescription.getInstance().loadCircuitPackDescription(objKeyType.getBoadType());
        TEPerformModel performModel = (TEPerformModel) performModelMap.get(objKeyType
                .getBoadType());

        if (performModel == null) {
            // Callers must handle null when no model exists for the board type even after loading.
            return null;
        } else {
            return performModel.getPerformObjType(objKeyType);
        }
    }

    /**
     * 根据告警对象查找性能信息
     *
     * @param boardType 单板类型
     * @param port 端口号
     * @param path 交叉链接ID,
     * @return  List
     */
    public List<TEPfmObjInfo> getPerformObjType(int boardType, int port, int path) {
        TECircuitPackDescription.getInstance().loadCircuitPackDescription(boardType);

        AlmObjKeyType objKeyType = new AlmObjKeyType(boardType, port, path);

        return getPerformObjType(objKeyType);
    }

    public void addFbRelation(Integer pfmID, TIntArrayList fbList) {
    	// A later call with the same pfmID replaces the earlier list.
    	pfmFbRelList.put(pfmID, fbList);
    }
    
    public TIntArrayList getFbRelationlist(Integer pfmID) {
        return pfmFbRelList.get(pfmID);
    }

    public void addFbNotInMO(List<Integer> fbList) {
        fbNotInMOList.addAll(fbList);
    }

    public boolean isFbNotInMO(Integer fbType) {
        return fbNotInMOList.contains(fbType);
    }

    /**
     * 根据对象类型获取关联的fb列表.
     */
    public TIntArrayList getObjFbRelationlist(Integer objecttype) {
        return objFbRelation.get(objecttype);
    }

    public void addObjFbRelation(int objectType, TIntArrayList fbList) {
        objFbRelation.put(objectType, fbList);
    }

    public void AddDecouplingPfmMapObject(int cpType, ArrayList portIDList, ArrayList pathIDList,
            ArrayList eventList, int objType) {
        // cpType is autoboxed to Integer, matching the keys stored by putPerformModel.
        TEPerformModel performModel = (TEPerformModel) performModelMap.get((cpType));
        if (performModel == null) {
            performModel = new TEPerformModel(cpType);
            putPerformModel(cpType, performModel);
        }
        performModel.setPnp2Board(true);

        Object temp = new Object();
        int iTempPortID = 0, iTempPathID = 0;
        // Every port is paired with every path, so ports [1,2] and paths [5] give (1,5) and (2,5).
        for (ListIterator it = portIDList.listIterator(); it.hasNext();) {
            temp = it.next();
            iTempPortID = ((Integer) temp).intValue();
            for (ListIterator it2 = pathIDList.listIterator(); it2.hasNext();) {
                temp = it2.next();
                iTempPathID = ((Integer) temp).intValue();

                addDecouplingPfmObjectData(performModel, iTempPortID, iTempPathID, eventList,
                        objType);
            }
        }
        // All three caller lists are emptied afterwards. The objects built above copy the event
        // IDs with addAll, so they keep their events.
        eventList.clear();
        portIDList.clear();
        pathIDList.clear();
    }
    
    /**
     * Unlike AddDecouplingPfmMapObject, this leaves the caller's lists intact and does not set the
     * pnp2Board flag.
     */
    public void AddDecouplingCPFBEvent(int cpType, int domain, ArrayList portIDList,
            ArrayList pathIDList, int fbType, ArrayList eventList, int objType) {
        
        TEPerformModel performModel = (TEPerformModel) performModelMap.get((cpType));
        if (performModel == null) {
            performModel = new TEPerformModel(cpType);
            putPerformModel(cpType, performModel);
        }
        Object temp = new Object();
        int iTempPortID = 0;
        for (ListIterator it = portIDList.listIterator(); it.hasNext();) {
            temp = it.next();
            iTempPortID = (Integer) temp;
            addDecouplingpfmFbData(performModel,domain, iTempPortID, pathIDList,fbType,eventList,objType);
        }
    }

    public int GetDeCouplingFBTypeID(int cpType, int eventID, int port, int objectType, Set<Integer> fbList) {
        int fbRet = 0;
        int fbFirst = 0;
        int fbFromMultiRlst = 0;
        int fbBidir = 0;

        // Without a port, 7 is returned at once unless objectType is 57.
        if (port == 0 && 57 != objectType) { // 没有端口信息时（对象类型57除外）固定返回7
            return 7;
        }

        TIntArrayList fbMultiRlst = new TIntArrayList();
        TIntArrayList vecFb = getFbRelationlist(eventID);
        if (vecFb == null) {
            TELogFactory.getNormalLogger().warn(
                    String
                            .format(
                                    "GetDecouplingPfmFBType found 0 Fb matched. cptype:%d, eventId:%d, portID:%d, objectType:%d",
                                    cpType, eventID, port, objectType));
            // 255 is returned when the event has no FB relation, the same value used below when
            // nothing matches.
            return 255;
        }

        // 表项只有一个时，直接返回fb
        if (vecFb.size() == 1 && vecFb.get(0) != 0) {
            return vecFb.get(0);
        }

        // 收集端口fb表中包含的fb（本身或其双向fb）
        for (int i = 0; i < vecFb.size(); i++) {
            fbBidir = vecFb.get(i);

            if (fbList.isEmpty()) {
                fbMultiRlst.add(fbBidir);
            } else {
                int biFbtype = TEFuncBlockDescription.getInstance().getBidirFBType(fbBidir);
                if (fbList.contains(biFbtype) || fbList.contains(fbBidir)) {
                    fbMultiRlst.add(fbBidir);
                }
            }
        }

        // When nothing matched the port's FBs, the first candidate found in fbNotInMOList is used.
        // If none is found, fbRet stays 0 and becomes 255.
        if (fbMultiRlst.isEmpty()) {
            for (int j = 0; j < vecFb.size(); j++) {
                fbBidir = vecFb.get(j);
                if (isFbNotInMO(fbBidir)) {
                    fbRet = fbBidir;
                    break;
                }
            }
        } else {
            // The first kept candidate is the default. With several kept, the first one listed in
            // objFbRelation for objectType wins: candidates [10,20] with preference [20] give 20,
            // and with no preference match they give 10.
            fbFirst = fbMultiRlst.get(0);
            fbRet = fbFirst;
            if (fbMultiRlst.size() > 1) { // 处理单板多事件的fb优先级问题
                TIntArrayList vecFbFilter = getObjFbRelationlist(objectType); // 多个fb支持再去找优先fb,提高效率
                boolean iFound = false;
                for (int i = 0; i < fbMultiRlst.size(); i++) {
                    fbFromMultiRlst = fbMultiRlst.get(i);
                    if (vecFbFilter != null && vecFbFilter.contains(fbFromMultiRlst)) {
                        iFound = true;
                        break;
                    }
                }
                if (iFound) {
                    fbRet = fbFromMultiRlst;
                }

            }
        }

        if (fbRet == 0) {
            TELogFactory.getNormalLogger().info(
                    String.format(
                            "GetDecouplingPfmFBType found 0 FB matched. cptype:%d, eventId:%d, portID:%d, objectType:%d",
                            cpType, eventID, port, objectType));
            fbRet = 255;
        }
        return fbRet;
    }
    
    
    /**
     * Groups event IDs by a TEAlmFBObj key of FB type and port, so events whose keys compare equal
     * share one TEPfmCPEventFB. The groups are then appended to the model's CP event FB list.
     */
    private void addDecouplingpfmFbData(TEPerformModel performModel,int domain, int portID,
            ArrayList pathIDList, int fbType,ArrayList eventList,int objType) {
        int cpType = performModel.getCpType();
        TEPfmCPEventFB cpEventFb = null;
        int eventid = 0;
        TEAlmFBObj teFbKey = null;
        Map<TEAlmFBObj, TEPfmCPEventFB> attrFbtoEventMap = new HashMap<TEAlmFBObj, TEPfmCPEventFB>();

        Set<Integer> moFbList = 
                TEPortDescription.getInstance().getFBListByPort(cpType, portID, 0); // 得到单板类型，端口对应fb表

        List<Integer> portids = new ArrayList<Integer>();
        portids.add(portID);

        int tmpfbType = fbType;
        for (ListIterator eventIt = eventList.listIterator(); eventIt.hasNext();) {
            eventid = (Integer) eventIt.next();
            // An fbType of 30 means the FB is resolved per event against the port's FB set and
            // then converted to its bidirectional type. Any other value is used as given for all
            // events.
            if (fbType == 30) {
                tmpfbType = 
                        GetDeCouplingFBTypeID(cpType,eventid,portID,objType,moFbList);
                tmpfbType = TEFuncBlockDescription.getInstance().getBidirFBType(tmpfbType); // 转换为双向fb
            }
            teFbKey = new TEAlmFBObj(tmpfbType, portID, 0);

            cpEventFb = (TEPfmCPEventFB) attrFbtoEventMap.get(teFbKey);
            if (cpEventFb == null) {
                cpEventFb = new TEPfmCPEventFB();
                cpEventFb.setFbType(tmpfbType);
                cpEventFb.setDomain(domain);
                cpEventFb.setPortIDs(portids);   
                cpEventFb.setPathIDs(pathIDList);
                cpEventFb.getEventIDs().add(eventid);
                attrFbtoEventMap.put(teFbKey,cpEventFb);
            } else {
                cpEventFb.getEventIDs().add(eventid);
            }
        }
        
        // The new groups are appended; entries added by earlier calls for the same port are not
        // merged with them.
        performModel.getCpEventFBs().addAll(attrFbtoEventMap.values());
    }

    /**
     * Links the event list to the (cpType, port, path) key: it merges into the first existing
     * entry with the same objType, or else adds a new entry with fbType 30.
     */
    private void addDecouplingPfmObjectData(TEPerformModel performModel, int portID, int pathID,
            ArrayList eventidList, int objType) {
        // 建立性能对象和事件列表的关系

        int cpType = performModel.getCpType();
        TEPfmObjInfo pfmObj = null;
        AlmObjKeyType key = new AlmObjKeyType(cpType, portID, pathID);
        if (performModel.getPfmAttrToObjMap().containsKey(key)) {
            List<TEPfmObjInfo> list = (List<TEPfmObjInfo>) performModel.getPfmAttrToObjMap()
                    .get(key);
            TEPfmObjInfo ObjTemp = null;
            boolean blExist = false;
            for (int k = 0, m = list.size(); k < m; k++) {
                ObjTemp = list.get(k);
                if (ObjTemp.objType != objType) {
                    continue;
                }
                // If any event is missing, the whole list is appended, so existing [1,2] plus new
                // [2,3] becomes [1,2,2,3].
                if (!ObjTemp.eventidList.containsAll(eventidList)) {
                    ObjTemp.eventidList.addAll(eventidList);
                }
                blExist = true;
                break;
            }
            if (!blExist) {
                pfmObj = new TEPfmObjInfo();
                pfmObj.objType = objType;
                pfmObj.eventidList.addAll(eventidList);
                // 解耦情况下fbtype写为30
                pfmObj.fbType = 30;
                list.add(pfmObj);
            }
        } else {
            ArrayList<TEPfmObjInfo> objs = new ArrayList<TEPfmObjInfo>();
            pfmObj = new TEPfmObjInfo();
            pfmObj.objType = objType;
            pfmObj.eventidList.addAll(eventidList);
            // 解耦情况下fbtype写为30
            pfmObj.fbType = 30;
            objs.add(pfmObj);

            performModel.getPfmAttrToObjMap().put(key, objs);
        }
    }
}
