/*
 * Static helpers read EVPL records from an NE's per-slot container, fetched through TEEthXCUtil,
 * to find which EVPLs a creation request produced. getCreatedEVPL takes a list of link IDs that
 * already existed, such as the one getLinkIDList returns, and keeps only EVPLs whose IDs are not
 * in it. sortByGenerator then puts those EVPLs in the order the link ID generator issued IDs.
 * getCreatedLinkID reads the container's IDs only when the system manager reports integrated
 * status, and otherwise returns an empty set. A null container gives an empty result and an error
 * log, not an exception.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.service.db;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.ethxc.TEEthXCUtil;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherEVPLContainer;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherEVPLMOPO;
import com.huawei.nglct.sysmanager.TESysManagerBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;

public final class TECreateEVPLDBHandler {
    /**
     * All helpers share this logger, and each lookup logs a begin line and an end line on every
     * exit path.
     */
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();

    /**
     * Constructor
     */
    private TECreateEVPLDBHandler() {
    }

    /**
     * 获取指定网元，板卡的链接号
     * @param  neID   neID
     * @param  slotID slotID
     * @return List   链接号列表
     * @see List
     */
    public static List<Integer> getLinkIDList(int neID, int slotID) {
        e2eLogger.info("getLinkIDList: begin.");
        TEEtherEVPLContainer container = TEEthXCUtil.getContainer(neID, slotID);
        // A missing container yields an empty list after the NE and slot are logged, for example
        // "[neID:5, slotID:3]".
        if (null == container) {
            String tipStr = "getLinkIDList: the container is null! ";
            tipStr += String.format("[neID:%d, slotID:%d]", neID, slotID);
            e2eLogger.error(tipStr);
            e2eLogger.info("getLinkIDList: end.");
            return new ArrayList<Integer>(0);
        }

        Set<TEEtherEVPLMOPO> evplMOSet = null;
        Iterator<TEEtherEVPLMOPO> evplMOIter = null;
        TEEtherEVPLMOPO evplMO = null;

        evplMOSet = container.getEVPLList();
        evplMOIter = evplMOSet.iterator();
        // Each EVPL contributes its IDNE once, in the set's iteration order, so the list carries
        // no sort order.
        List<Integer> linkIDList = new ArrayList<Integer>(evplMOSet.size());
        while (evplMOIter.hasNext()) {
            evplMO = evplMOIter.next();
            linkIDList.add(Integer.valueOf(evplMO.getIDNE()));
        }

        e2eLogger.info("getLinkIDList: end.");
        return linkIDList;
    }

    /**
     * 获取本次创建的EVPL
     * @param  neID       neID
     * @param  slotID     slotID
     * @param  oldLinkIDList 上次已经创建链接的链接号列表
     * @return List
     * @see List
     */
    public static List<TEEtherEVPLMOPO> getCreatedEVPL(int neID, int slotID, List<Integer> oldLinkIDList) {
        e2eLogger.info("getCreatedEVPL: begin.");
        List<TEEtherEVPLMOPO> evplMOList = new ArrayList<TEEtherEVPLMOPO>();
        Set<Integer> linkIDSet = new HashSet<Integer>();
        TEEthXCUtil.getEVPLFromNESaveDB(neID, slotID, linkIDSet);

        TEEtherEVPLContainer container = TEEthXCUtil.getContainer(neID, slotID);
        if (null == container) {
            String tipStr = "getCreatedEVPL: the container is null! ";
            tipStr += String.format("[neID:%d, slotID:%d]", neID, slotID);
            e2eLogger.error(tipStr);
            e2eLogger.info("getCreatedEVPL: end.");
            return evplMOList;
        }

        TEEtherEVPLMOPO evplMO = null;
        Set<TEEtherEVPLMOPO> evplMOSet = container.getEVPLList();
        Iterator<TEEtherEVPLMOPO> evplMOIter = evplMOSet.iterator();
        while (evplMOIter.hasNext()) {
            evplMO = evplMOIter.next();
            // An EVPL counts as new when its IDNE is absent from oldLinkIDList. For example, old
            // [1,2] and container IDs {1,2,7} return only the EVPL with ID 7. oldLinkIDList must
            // be non-null whenever the container holds any EVPL.
            if (!oldLinkIDList.contains(Integer.valueOf(evplMO.getIDNE()))) {
                evplMOList.add(evplMO);
            }
        }

        e2eLogger.info("getCreatedEVPL: end.");
        return evplMOList;
    }

    /**
     * @param  neID      neID
     * @param  slotID    slotID
     * @param  container container
     * @return Set<Integer>
     * @see Set
     */
    public static Set<Integer> getCreatedLinkID(int neID, int slotID, TEEtherEVPLContainer container) {
        Set<Integer> createdLinkID = null;

        // When not in integrated status no container read happens, and callers receive an empty
        // set that reports no existing link IDs.
        if (TESysManagerBean.getInstance().isIntegratedStatus()) {
            createdLinkID = getCreatedLinkIDFromDB(neID, slotID, container);
        } else {
            createdLinkID = new HashSet<Integer>();
        }

        return createdLinkID;
    }

    /**
     * 获取容器中已创建EVPL的链接号
     * @param  neID       neID
     * @param  slotID     slotID
     * @param  container  container
     * @return Set<Integer>
     * @see Set
     */
    private static Set<Integer> getCreatedLinkIDFromDB(int neID, int slotID, TEEtherEVPLContainer container) {
        e2eLogger.info("getCreatedLinkIDFromDB: begin.");
        Set<Integer> evplMOIDList = new HashSet<Integer>();
        // A null container gives an empty set after an error log, the same outcome as a container
        // with no EVPLs.
        if (null == container) {
            String tipStr = "getCreatedLinkIDFromDB: the container is null! ";
            tipStr += String.format("[neID:%d, slotID:%d]", neID, slotID);
            e2eLogger.error(tipStr);
            e2eLogger.info("getCreatedLinkIDFromDB: end.");
            return evplMOIDList;
        }

        TEEtherEVPLMOPO evplMO = null;
        Set<TEEtherEVPLMOPO> evplMOSet = container.getEVPLList();
        Iterator<TEEtherEVPLMOPO> evplMOIter = evplMOSet.iterator();
        while (evplMOIter.hasNext()) {
            evplMO = evplMOIter.next();
            evplMOIDList.add(Integer.valueOf(evplMO.getIDNE()));
        }

        e2eLogger.info("getCreatedLinkIDFromDB: end.");
        return evplMOIDList;
    }

    /**
     * 排序
     * @param  evplMOList    本次创建的EVPL
     * @param  lineIDGenerator 链接号生成器
     * @return List
     * @see List
     * @see TELinkIDGenerator
     */
    public static List<TEEtherEVPLMOPO> sortByGenerator(List<TEEtherEVPLMOPO> evplMOList,
            TELinkIDGenerator lineIDGenerator) {
        List<TEEtherEVPLMOPO> sortedEvplMOList = new ArrayList<TEEtherEVPLMOPO>(evplMOList.size());
        Map<Integer, TEEtherEVPLMOPO> evplMOMap = new HashMap<Integer, TEEtherEVPLMOPO>(evplMOList.size());

        for (TEEtherEVPLMOPO evplMO : evplMOList) {
            // EVPLs are indexed by IDNE, and if two share an ID the one later in the list replaces
            // the earlier.
            evplMOMap.put(evplMO.getIDNE(), evplMO);
        }

        List<Integer> newLinkIDList = lineIDGenerator.getGeneratedLinkIDList();
        TEEtherEVPLMOPO tempEvplMO = null;
        // The output follows the generator's ID order. Issued IDs with no matching EVPL are
        // skipped, and EVPLs whose IDs were never issued are dropped. For example, generated
        // [9,4,6] with EVPLs 4 and 9 gives [EVPL 9, EVPL 4].
        for (Integer linkID : newLinkIDList) {
            tempEvplMO = evplMOMap.get(linkID);
            if (null != tempEvplMO) {
                sortedEvplMOList.add(tempEvplMO);
            }
        }

        return sortedEvplMOList;
    }
}
