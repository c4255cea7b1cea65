/*
 * Static operations that manage the line protection groups of one NE and keep three places in
 * step: the NE, reached through TELineMspQxImpl commands; the NM database, reached through
 * TELineMspDBMgr; and listeners, reached through EventManager events. Methods that change a group
 * send the NE command first and touch the database or post events only when that command returns
 * 0. Lists read from the NE are merged into the database by updateLineMsp, which returns the
 * groups it deleted and added so callers can post event 80 and event 79 for them. Results are int
 * codes with 0 meaning success; the batch methods record per-group failures in a map the caller
 * passes in and return 2 when every item failed.
 */
package com.huawei.nglct.nemgr.sdh.msprotect.linemsp;

import com.huawei.nglct.core.event.Event;
import com.huawei.nglct.core.event.EventManager;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.sdh.msprotect.TEEventMspSwitch;
import com.huawei.nglct.nemgr.sdh.msprotect.TESwitchStateInfo;
import com.huawei.nglct.nemgr.sdh.msprotect.po.TELineMspBoardMap;
import com.huawei.nglct.nemgr.sdh.msprotect.po.TELineMspPG;

import gnu.trove.list.array.TIntArrayList;
import gnu.trove.map.hash.TIntIntHashMap;
import gnu.trove.map.hash.TObjectIntHashMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * 实现线路保护组的管理命令
 */
public class TELineMspMgrImpl {
    /**
     * 创建并下发线路保护组到网元端
     * 
     * @param neid
     * @param linemsp
     * @return
     */
    public static int createLineMspPG(int neid, TELineMspPG linemsp) {
        // The order is fixed: allocation reads the database and writes the ID into linemsp before
        // the create command carries it to the NE, and the database row and event 79 follow only
        // after the NE accepts it.
        int errCode = 0;

        // NE信息获取
        TENE ne = TENEListMgr.getInstance().getNE(neid);

        // 分配线路保护组ID
        errCode = allocLineMspID(ne, linemsp);

        // allocLineMspID fails only when a preset ID is already taken; at this point nothing has
        // been sent to the NE.
        if (0 != errCode) {
            return errCode;
        }

        // 下发线路保护组参数
        errCode = TELineMspQxImpl.createLineMspCmd(neid, linemsp);

        // If the NE rejects the command, the database and listeners are left untouched.
        if (0 != errCode) {
            return errCode;
        }

        // 写入网管数据库中
        TELineMspDBMgr.addLineMsp(linemsp);

        // 发送事件
        EventManager.getInstance().postEvent(new Event(79, linemsp));

        return errCode;

    }

    /**
     * 删除多个线路保护组
     * 
     * @param neid
     * @param delPGIDList
     * @param failPGMap
     */
    public static int delLineMspPGs(int neid, TIntArrayList delPGIDList, TIntIntHashMap failPGMap) {
        int errCode = 0;

        // The map is cleared even for empty input, so on return it holds only this call's
        // failures, keyed by group ID with the error code as value.
        failPGMap.clear();

        // Null or empty input counts as success with nothing deleted.
        if (null == delPGIDList || delPGIDList.isEmpty()) {
            return errCode;
        }

        int size = delPGIDList.size();

        // 逐个删除
        for (int i = 0; i < size; i++) {
            int tmpPGID = delPGIDList.get(i);
            // Each group is tried on its own; one failure does not stop the later deletions.
            errCode = delLineMspPG(neid, tmpPGID);

            if (0 != errCode) {
                failPGMap.put(tmpPGID, errCode);
            }
        }

        // 如果全部失败就返回2
        if (delPGIDList.size() == failPGMap.size()) {
            // Example: three IDs that all fail give 2, while one failure out of three gives 0 and
            // the caller must read failPGMap to find it.
            return 2;
        } else {
            return 0;
        }
    }

    /**
     * 删除某个线路保护组的命令
     * 
     * @param neid
     * @param pgID
     * @return
     */
    public static int delLineMspPG(int neid, int pgID) {
        // 删除的命令下发到指定的网元
        int errCode = TELineMspQxImpl.delLineMspCmd(neid, pgID);

        // The NE is changed first; if it refuses, the database record stays.
        if (0 != errCode) {
            return errCode;
        }

        // 先读取出数据，用于发送事件
        TELineMspPG linemsp = TELineMspDBMgr.getLineMsp(neid, pgID);

        // 删除数据库中的该组保护
        TELineMspDBMgr.delLineMspPG(neid, pgID);

        // The record is read before it is deleted so the event can carry the full group; if the
        // database had no record, the delete still runs but no event 80 is posted.
        if (null != linemsp) {

            // 发送事件
            EventManager.getInstance().postEvent(new Event(80, linemsp));
        }

        return errCode;
    }

    /**
     * 查询网元上的所有保护组，并更新网管数据库
     * 
     * @param neid
     * @param linemspList
     * @return
     */
    public static int queryLineMspPG(int neid, List linemspList) {
        int errCode = 0;

        // On return the caller's list holds the groups as the NE reported them, not the database
        // copies.
        linemspList.clear();

        errCode = TELineMspQxImpl.queryLineMspCmd(neid, linemspList);

        if (0 != errCode) {
            return errCode;
        }

        // updateLineMsp fills these with the groups it removed from or added to the database.
        List delLineMspPGList = new ArrayList();
        List addLineMspPGList = new ArrayList();

        // 更新线路保护组列表
        errCode = updateLineMsp(neid, linemspList, delLineMspPGList, addLineMspPGList);

        // 发送删除事件列表
        int size = delLineMspPGList.size();

        // Deletion events (80) are posted before addition events (79), one event per group.
        for (int i = 0; i < size; i++) {
            // 发送事件
            EventManager.getInstance().postEvent(new Event(80, (TELineMspPG) delLineMspPGList.get(i)));
        }

        // 发送增加事件列表
        size = addLineMspPGList.size();

        for (int i = 0; i < size; i++) {
            // 发送事件
            EventManager.getInstance().postEvent(new Event(79, (TELineMspPG) addLineMspPGList.get(i)));
        }

        // This is the code from updateLineMsp, which the shown code always leaves at 0.
        return errCode;
    }

    /**
     * 从网管数据库获取线路保护组，pgID为0时获取全部
     * 
     * @param neid
     * @param pgID
     * @param linemspList
     *            返回的线路保护组参数
     * @return
     */
    public static int getLineMspPG(int neid, int pgID, List linemspList) {
        int errCode = 0;

        linemspList.clear();

        // A nonzero pgID reads one group, and 0 means every group of the NE, so 0 never names a
        // real group; allocLineMspID starts its IDs at 1.
        if (0 != pgID) {
            TELineMspPG linemsp = TELineMspDBMgr.getLineMsp(neid, pgID);

            if (null == linemsp) {
                // Callers check this not-found code before they read the list.
                errCode = 1090593960;
            }

            linemspList.add(linemsp);
        } else {
            // 获取全部的线路保护列表数据
            linemspList.addAll(TELineMspDBMgr.getAllLineMsp(neid));
        }

        return errCode;
    }

    /**
     * 倒换命令
     * 
     * @param neid
     * @param pgID
     * @param swDir
     * @param eAction
     * @return
     */
    public static int setLineMspPGSwitch(int neid, int pgID, int swDir, int eAction) {
        int errCode = 0;
        // Only the NE command is sent; no database write or event follows.
        errCode = TELineMspQxImpl.setLineMspSwitchCmd(neid, pgID, swDir, eAction);
        return errCode;
    }

    /**
     * 处理多个保护组的线路保护
     * 
     * @param neID
     * @param pgMap
     * @param failPGMap
     * @return
     */
    public static int setDealLineMspProtocols(int neID, TIntIntHashMap pgMap, TIntIntHashMap failPGMap) {
        int errCode = 0;

        // For null or empty input the method returns 0 before failPGMap is cleared.
        if (null == pgMap || pgMap.isEmpty()) {
            return errCode;
        }

        // Keys are group IDs and values are operation types, which setDealLineMspProtocol accepts
        // only as 0 or 1.
        int[] keys = pgMap.keys();

        failPGMap.clear();

        int pgID = 0;
        int oprType = 0;

        // 逐个处理
        for (int i = 0; i < keys.length; i++) {
            pgID = keys[i];

            oprType = pgMap.get(pgID);

            // Each group is sent separately; a failure is recorded and the loop goes on.
            errCode = setDealLineMspProtocol(neID, pgID, oprType);

            if (0 != errCode) {
                failPGMap.put(pgID, errCode);
            }
        }

        // 如果全部失败就返回2
        if (failPGMap.size() == pgMap.size()) {
            // When some group succeeded, the result is the code of the last key visited, in the
            // hash map's iteration order.
            return 2;
        } else {
            return errCode;
        }

    }

    /**
     * 处理单个保护组的线路保护
     * 
     * @param neID
     * @param pgID
     * @param oprType
     *            处理类型 0-静默 1-处理
     * @return
     */
    public static int setDealLineMspProtocol(int neID, int pgID, int oprType) {
        // 参数判断
        if ((1 != oprType) && (0 != oprType)) {
            // Any oprType other than 0 or 1 is rejected here, before the NE is contacted.
            return 1090593825;
        }

        return TELineMspQxImpl.setDealLineMspProtocolCmd(neID, pgID, oprType);
    }

    /**
     * 下发线路保护的参数
     * 
     * @param neid
     * @param pgID
     * @param attrMap
     * @return
     */
    public static int setLineMspPGPara(int neid, int pgID, TObjectIntHashMap attrMap) {
        int errCode = 0;

        // 先查询是否有这个对象
        List linemspList = new ArrayList();
        // Existence is checked against the NE, not the database; this query also merges the NE
        // list into the database and posts add and delete events, so the database record read
        // below matches the NE.
        errCode = queryLineMspPG(neid, linemspList);
        if (0 != errCode) {
            return errCode;
        }

        TELineMspPG linemsp = null;

        // 逐个判断
        int len = linemspList.size();
        for (int i = 0; i < len; i++) {
            TELineMspPG tmpLineMsp = (TELineMspPG)linemspList.get(i);

            // The group is matched on the ID held in its key, and the first match wins.
            if (pgID == tmpLineMsp.getLineMsgPGKey().getLineMspId()) {
                linemsp = tmpLineMsp;
                break;
            }
        }

        if (null == linemsp) {
            // A group the NE does not report gets this code, and no parameter command is sent.
            return 1090594023;
        }

        // 下发参数
        errCode = TELineMspQxImpl.setLineMspParaCmd(neid, pgID, attrMap);

        // Fields are copied into the NE-side object only after the NE accepts them; a key missing
        // from attrMap leaves that field as the NE reported it.
        if (0 == errCode) {
            // 更新保护组对象的参数
            if (attrMap.containsKey("switchIndication")) {
                linemsp.setSwitchIndication(attrMap.get("switchIndication"));
            }
            if (attrMap.containsKey("revertiveMode")) {
                linemsp.setRecoverMode(attrMap.get("revertiveMode"));
            }
            if (attrMap.containsKey("revertiveTime")) {
                linemsp.setWrtTime(attrMap.get("revertiveTime"));
            }
            if (attrMap.containsKey("sdEnable")) {
                linemsp.setSdflag(attrMap.get("sdEnable"));
            }
            if (attrMap.containsKey("protocolType")) {
                linemsp.setProtocolType(attrMap.get("protocolType"));
            }

            if (attrMap.containsKey("switchTag")) {
                linemsp.setSdsfSWFlag(attrMap.get("switchTag"));
            }
            if (attrMap.containsKey("switchMode")) {
                linemsp.setSwitchMode(attrMap.get("switchMode"));
            }

            // 从网管数据库中取回线路板映射的cid
            TELineMspPG linemspNM = TELineMspDBMgr.getLineMsp(neid, pgID);

            // The cid values come from the database copy: each NE board map takes the cid of the
            // database map with the same map type, and when several database maps share a type the
            // last one wins.
            if (null != linemspNM) {

                Iterator<TELineMspBoardMap> itrNE = null;
                Iterator<TELineMspBoardMap> itrNM = null;

                TELineMspBoardMap boardMapNE = null;
                TELineMspBoardMap boardMapNM = null;

                itrNE = linemsp.getLineMspBoardMap().iterator();

                while (itrNE.hasNext()) {
                    boardMapNE = itrNE.next();

                    // The database iterator restarts for every NE map, so every pair of maps is
                    // compared.
                    itrNM = linemspNM.getLineMspBoardMap().iterator();
                    // 按映射类型匹配
                    while (itrNM.hasNext()) {
                        boardMapNM = itrNM.next();
                        if (boardMapNE.getBoardMapType() == boardMapNM.getBoardMapType()) {
                            boardMapNE.setCid(boardMapNM.getCid());
                        }
                    }
                }
            }

            // 更新网管数据库内的数据
            TELineMspDBMgr.updatePGPara(linemsp);

            // Event 4866 carries the updated object once the database has been written.
            EventManager.getInstance().postEvent(new Event(4866, linemsp));
        }

        return errCode;
    }

    /**
     * 获取线路保护组参数
     * 
     * @param neid
     * @param pgID
     * @param linemsp
     * @return
     */
    public static TELineMspPG getLineMspPGPara(int neid, int pgID, TELineMspPG linemsp) {
        int errCode = 0;

        ArrayList linemspList = new ArrayList();

        // Reads the database only; the NE is not queried.
        errCode = getLineMspPG(neid, pgID, linemspList);

        if (0 == errCode) {
            // Yields the first stored record, or null when getLineMspPG reported an error.
            return (TELineMspPG)linemspList.get(0);
        }

        return null;
    }

    /**
     * 查询线路保护组参数
     * 
     * @param neid
     * @param pgID
     * @param linemsp
     * @return
     */
    public static int queryLineMspPGPara(int neid, int pgID, TELineMspPG linemsp) {
        int errCode = 0;

        // 查询
        List linMspList = new ArrayList();

        // The caller's object goes to the query command inside a one-element list, and that same
        // object is written to the database when the query succeeds.
        linMspList.add(linemsp);

        errCode = TELineMspQxImpl.queryLineMspParaCmd(neid, linMspList);

        if (0 == errCode) {
            // 更新网管数据库内的数据
            TELineMspDBMgr.updatePGPara(linemsp);
        }

        return errCode;
    }

    /**
     * 查询线路保护状态信息
     * 
     * @param neid
     * @param pgID
     * @param swInfo
     * @param isNeedConvert
     *            是否需要转换
     * @return
     */
    public static int queryLineMspPGSWState(int neid, int pgID, TESwitchStateInfo swInfo, boolean isNeedConvert) {
        int errCode = 0;

        List lineMspList = new ArrayList();

        errCode = getLineMspPG(neid, pgID, lineMspList);

        // Any failure to find the group in the database gives the same not-found code, and the NE
        // is not queried.
        if (0 != errCode || null == lineMspList || lineMspList.isEmpty()) {
            return 1090593960;
        }

        TELineMspPG linemsp = (TELineMspPG)lineMspList.get(0);

        // 向网元查询倒换状态
        errCode = TELineMspQxImpl.queryLineMspSWStateCmd(neid, pgID, linemsp, swInfo, isNeedConvert);

        // On success, event 81 carries the NE ID, the database group and the swInfo object passed
        // in.
        if (0 == errCode) {
            TEEventMspSwitch eventMspSW = new TEEventMspSwitch();
            eventMspSW.setM_neID(neid);
            eventMspSW.setM_mspPG(linemsp);

            eventMspSW.setM_swInfo(swInfo);

            EventManager.getInstance().postEvent(new Event(81, eventMspSW));
        }

        return errCode;
    }

    /**
     * 更新保护组列表
     * 
     * @param neid
     * @param linemspList 网元端的保护组列表
     * @param delLineMspPGList 删除的保护组列表
     * @param addLineMspPGList 增加的保护组列表
     * @return
     */
    public static int updateLineMsp(int neid, List linemspList, List delLineMspPGList, List addLineMspPGList) {
        int errCode = 0;
        delLineMspPGList.clear();
        addLineMspPGList.clear();

        List linemspLst = new ArrayList();
        // The loop works on a copy so matched NE entries can be removed without changing the
        // caller's list; whatever is left after the loop exists only on the NE.
        linemspLst.addAll(linemspList);

        // 开始
        List nmLineMspList = new ArrayList();

        getLineMspPG(neid, 0, nmLineMspList);

        int nmDataSize = nmLineMspList.size();

        for (int i = 0; i < nmDataSize; i++) {
            TELineMspPG nmLineMsp = (TELineMspPG)nmLineMspList.get(i);

            boolean bFindSamePG = false;

            // 查找相同的PG，更新参数
            int j = linemspLst.size() - 1;

            // The scan runs from the end and stops at the first match, which is removed, so each
            // NE entry can match at most one database record.
            while (j >= 0) {

                TELineMspPG neLineMsp = (TELineMspPG)linemspLst.get(j);
                // 表明有相同的PG,并更新数据库数据
                if (nmLineMsp.getLineMsgPGKey().equals(neLineMsp.getLineMsgPGKey())) {
                    // 更新除了cid以外的参数
                    nmLineMsp.setSwitchMode(neLineMsp.getSwitchMode());
                    // Only switchMode, recoverMode, wrtTime, sdflag and protocolType are taken
                    // from the NE; the other fields of the database record stay as they were.
                    nmLineMsp.setRecoverMode(neLineMsp.getRecoverMode());
                    nmLineMsp.setWrtTime(neLineMsp.getWrtTime());
                    nmLineMsp.setSdflag(neLineMsp.getSdflag());
                    nmLineMsp.setProtocolType(neLineMsp.getProtocolType());

                    // 更新数据库的数据
                    TELineMspDBMgr.updatePGPara(nmLineMsp);

                    bFindSamePG = true;
                    // 移除已匹配的元素
                    linemspLst.remove(j);
                    break;
                }

                j--;
            }

            // 没有找到该PG
            if (!bFindSamePG) {
                // 数据库删除该pg
                TELineMspDBMgr.delLineMspPG(nmLineMsp);
                // A database group that the NE no longer reports is deleted from the database and
                // returned to the caller.
                delLineMspPGList.add(nmLineMsp);
            }

        }

        // 增加新的数据内容
        if (!linemspLst.isEmpty()) {
            // Example: the database holds groups 1 and 2 and the NE reports 2 and 3. Group 2 is
            // updated, group 1 is deleted and put in delLineMspPGList, and group 3 is added to the
            // database and put in addLineMspPGList.
            TELineMspDBMgr.addLineMsps(linemspLst);
            addLineMspPGList.addAll(linemspLst);
        }

        return errCode;
    }

    /**
     * 分配一个线路保护组ID
     * 
     * @param ne
     * @param linemsp
     * @return
     */
    public static int allocLineMspID(TENE ne, TELineMspPG linemsp) {
        int errCode = 0;

        // 获取该NE节点上的所有PGsList
        List allLineMsp = new ArrayList();

        // IDs in use are taken from the database, not from the NE.
        getLineMspPG(ne.getNEID(), 0, allLineMsp);

        // pgID列表
        TIntArrayList pgIDs = new TIntArrayList();

        int size = allLineMsp.size();

        for (int i = 0; i < size; i++) {
            pgIDs.add(((TELineMspPG)allLineMsp.get(i)).getLineMsgPGKey().getLineMspId());
        }

        // A preset nonzero ID is kept only if it is unused; an ID of 0 asks for one to be chosen.
        if (linemsp.getLineMsgPGKey().getLineMspId() != 0) {
            // 查找是否已经存在该ID
            if (pgIDs.contains(linemsp.getLineMsgPGKey().getLineMspId())) {
                return 1090593968;
            }
        } else {
            // 从1开始分配最小的未使用ID
            int lineMspID = 1;

            // 跳过已经存在的ID
            while (pgIDs.contains(lineMspID)) {
                // Example: with IDs {1, 2, 4} in use the loop stops at 3; an NE with no groups
                // gets 1.
                lineMspID++;
            }

            linemsp.getLineMsgPGKey().setLineMspId(lineMspID);

            // 映射也需要更新该pgID
            Iterator<TELineMspBoardMap> itr = linemsp.getLineMspBoardMap().iterator();
            TELineMspBoardMap boardMap = null;
            while (itr.hasNext()) {
                boardMap = itr.next();
                // Each board map holds its own copy of the group ID, so each one is set to match
                // the key before the create command is built.
                boardMap.setLineMspID(lineMspID);
            }
        }

        return errCode;
    }

    /**
     * 上载网元端PG到网管，下发查询命令并更新网管数据库
     * 
     * @param neid
     * @return
     */
    public static int uploadLineMspPG(int neid) {

        int errCode = 0;

        // The NE list is thrown away; the call is made for the database merge and the events
        // inside queryLineMspPG.
        errCode = queryLineMspPG(neid, new ArrayList());

        return errCode;
    }

    /**
     * 数据同步
     * 
     * @param neid
     */
    public static int dataSyncLineMspPG(int neid) {
        int errCode = 0;

        return errCode;
    }

    /**
     * 拷贝或者导入线路保护
     * 
     * @param neid
     * @return
     */

    public static int copyLineMspPG(int neid) {
        int errCode = 0;

        return errCode;
    }

    /**
     * 一致性检查,比较网管端与网元端的保护组总数及各保护组参数，必须完全相同，否则返回不一致。
     */
    public static int synCheckLineMspPG(int neid) {
        int errCode = 0;

        List<TELineMspPG> linemspListNe = new ArrayList();

        List<TELineMspPG> linemspListNM = new ArrayList();

        // 查询网元数据-主要是保护组总数
        errCode = TELineMspQxImpl.queryLineMspCmd(neid, linemspListNe);

        if (0 != errCode) {
            return errCode;
        }

        // 查询网管数据

        errCode = getLineMspPG(neid, 0, linemspListNM);

        if (0 != errCode) {
            return errCode;
        }

        // The NE list is compared with the database without anything being written.
        int size1 = linemspListNe.size();
        int size2 = linemspListNM.size();

        // 两者数目不相等，返回失败
        if (size1 != size2) {
            // A difference in count is reported before any parameters are compared.
            return 1090593926;
        }

        // 逐个比较
        Comparator<TELineMspPG> itemComparator = new Comparator<TELineMspPG>() {
            public int compare(TELineMspPG mspPgA, TELineMspPG mspPGB) {
                // Both lists are sorted into the same psnID order so that matching groups line up
                // by index.
                return (mspPgA.getPsnID() - mspPGB.getPsnID());
            }
        };

        // 按照保护组号排序
        Collections.sort(linemspListNe, itemComparator);

        // 按照保护组号排序
        Collections.sort(linemspListNM, itemComparator);

        // errCode is 0 here because both earlier failures returned at once.
        if (0 == errCode) {

            for (int i = 0; i < linemspListNe.size(); i++) {
                // The check stops at the first pair that differs.
                if (!isSameLineMsp(linemspListNe.get(i), linemspListNM.get(i))) {
                    errCode = 1090593927;
                    break;
                }
            }
        }

        return errCode;
    }

    /**
     * 导出线路保护组数据
     * 
     * @param neid
     * @param cmdID
     * @return
     */

    public static int exportLineMsp(int neid, String cmdID) {
        int errCode = 0;

        List lineMspPGList = new ArrayList();

        // Every group of the NE is read from the database.
        errCode = getLineMspPG(neid, 0, lineMspPGList);

        if (0 != errCode) {
            return errCode;
        }

        return errCode;
    }

    /**
     * 导入线路保护组数据
     * 
     * @param neid
     * @param cmdID
     * @return
     */

    public static int importLineMsp(int neid, String cmdID) {
        int errCode = 0;

        return errCode;
    }

    /**
     * 判断两个PG是否相同
     * 
     * @param src
     * @param snk
     * @return
     */
    public static boolean isSameLineMsp(TELineMspPG src, TELineMspPG snk) {
        // "=="操作符的作用：判断两个对象的地址是不是相等。即，判断两个对象是不是同一个对象。(基本数据类型==比较的是值，引用数据类型==比较的是内存地址)
        // equals()方法的作用：用于判断两个对象是否相等。
        if (!src.equals(snk)) {
            // The object's equals is checked first; the checks below also require psnID,
            // switchMode, recoverMode, wrtTime and sdflag to match.
            return false;
        }

        if (src.getPsnID() != snk.getPsnID()) {
            return false;
        }

        if (src.getSwitchMode() != snk.getSwitchMode()) {
            return false;
        }

        if (src.getRecoverMode() != snk.getRecoverMode()) {
            return false;
        }

        if (src.getWrtTime() != snk.getWrtTime()) {
            return false;
        }

        // 是否信号降级

        if (src.getSdflag() != snk.getSdflag()) {
            return false;
        }

        // The result is true only when every check above matched.
        return true;
    }

    public static boolean isNESupportMSPFunc(int neID, int funcID) {
        return true;
    }

    /**
     * 判断网元是否支持该特性
     * 
     * @param funcID
     * @param NEID
     * @return
     */
    static public boolean isNESupportLineMsp(int funcID, int NEID) {
        return true;
    }
}
