/*
 * Rebuilds the service path model of line ports on a board and stores it with the port.
 * onCreatePort and the onUpdateSimpleModelTTP entry points share the same flow: fetch the modelled
 * path list for the port, trim ODU4_FBTYPE nodes and unlink CLIENT_FBTYPE nodes for signal types
 * 39, 37 and 38, merge in saved special paths, clear the port's stored paths, add the new list,
 * then record client mode, interface level and the model ID as port dynamic attributes. A
 * W32BD_ATTR_SUBBDTYPE key fans out to every port of the slot, and one logic-port query result can
 * be shared across those ports. getOTNRelationPorts separately lists the inner port numbers of the
 * mode-260 ports in the same 8-port group as a given port.
 */
package com.huawei.nglct.nemgr.otn.core.simplemodel;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.circuitpack.TEInstallCPPortRecord;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.otn.core.impl.TEPortModeMgr;
import com.huawei.nglct.nemgr.otn.core.impl.TEV8PathMgr;
import com.huawei.nglct.nemgr.otn.core.impl.cache.TEV8OtnPathObjStorage;
import com.huawei.nglct.nemgr.otn.core.impl.cache.TEV8PathResult;
import com.huawei.nglct.nemgr.otn.core.impl.cache.TEV8SpecialPathModel;
import com.huawei.nglct.nemgr.otn.core.impl.mo.TEOTNPathMo;
import com.huawei.nglct.nemgr.servicemgr.TEOtnCoreServiceCenter;
import com.huawei.trans.basemoadapter.impl.cache.TEBoardCacheMgr;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.cpportmgr.impl.netconf.TELogicEntityNetconf;
import com.huawei.trans.gnlcfg.fservice.model.TEGenKey;
import com.huawei.trans.gnlcfg.fservice.model.TEGenValue;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.LogicPort;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Singleton with no per-instance state: every field is a static constant or the cached instance,
 * so the instance methods only read and write through the port, board and storage objects they are
 * given.
 */
public class TEModelUpdate {
    /** 端口模式变更输入 */
    public static final String STR_ATTR_PORTMODE = "ATTR_PORTMODE";

    /** 速率变更输入 */
    public static final String STR_ATTR_FLEXRATE = "ATTR_FLEXRATE";

    /**
     * Written to the inner port's cEnable attribute when the port mode changes to 260; UNABLE is
     * written for any other mode.
     */
    private static final String ENABLE = "1";

    private static final String UNABLE = "0";

    /**
     * fbType of the path nodes that are removed when the signal type is 39, 37 or 38.
     */
    private static final int ODU4_FBTYPE = 838;

    /**
     * fbType of the path nodes whose parent link is cleared in the same case.
     */
    private static final int CLIENT_FBTYPE = 200;

    /**
       日志打印
     */
    private static final Logger logger = LoggerFactory.getLogger(TEModelUpdate.class);

    /**
       唯一实例
     */
    private static volatile TEModelUpdate uniqueInstance = null;

    /**
     * 私有构造函数
     */
    private TEModelUpdate() {
    }

    /**
     * 获取实例
     *
     * @return TEModelUpdate 实例句柄
     */
    public static TEModelUpdate getInstance() {
        // Double-checked locking: the volatile field makes the fully constructed instance visible
        // to other threads, and the inner check stops a second thread that waited on the lock from
        // creating a second instance.
        if (null == uniqueInstance) {
            synchronized (TEModelUpdate.class) {
                if (null == uniqueInstance) {
                    uniqueInstance = new TEModelUpdate();
                }
            }
        }

        return uniqueInstance;
    }

    /**
     * 端口实例化，重建端口的业务链路模型
     *
     * @param board 端口所在线路板
     * @param port  创建端口
     * @return int 错误码
     */
    public int onCreatePort(TETransBoard board, TETransPort port) {
        logger.info("enter onCreatePort:{}-{}", board, port);

        // 只处理线路口
        if (port.getPortid() <= 0 || board.getSlotid() <= 0 || port.getSubSlotid() != 0xFF) {
            // Only ports with a positive port id on a positive slot and with subslot 0xFF are
            // rebuilt; anything else is reported as success (0) without changes.
            return 0;
        }

        TETransNE neobj = new TETransNE(port.getDevID());

        // Attributes are re-read from the NE only when it is not in DM status; otherwise the
        // rebuild uses the attributes already held on the port.
        if (!neobj.isInDMStatus()) {
            // 同步所有动态信息
            TEV8ModelAttrGetter.syncAllDynamicAttrFromNE(port.getDevID(), port.getSlotid(), port.getPortid());
        }

        // 获取模型业务链路
        TEV8PathResult result = TEV8OtnPathObjStorage.getPathListByModrule(port.getDevID(), port.getSubrackid(),
                port.getSlotid(), port.getPortid());
        // A null result means there is nothing to rebuild and counts as success, whereas a result
        // with a null path list returns the nonzero code below.
        if (null == result) {
            return 0;
        }

        List<TEOTNPathObj> modelPathList = result.getPathList();
        // 该端口没有业务链路信息
        if (null == modelPathList) {
            return 1090646019;
        }

        // 获取新的端口模式
        int currentPtMode = TEPortModeMgr.getInstance().getPortMode(board.getType(), port);
        int signal = TEV8ModelAttrGetter.getPortSignalType(port.getDevID(), port.getSlotid(), port.getPortid());
        // 特定信号类型下调整业务链路
        if (signal == 39 || signal == 37 || signal == 38) {
            // The trim edits modelPathList in place and needs both a matching signal type and a
            // port mode other than 0xFFFF; iter.remove() drops nodes during the walk without a
            // ConcurrentModificationException.
            if (currentPtMode != 0xFFFF) {
                for (Iterator<TEOTNPathObj> iter = modelPathList.iterator(); iter.hasNext(); ) {
                    TEOTNPathObj pathObj = iter.next();
                    if (pathObj.getFbType() == ODU4_FBTYPE) {
                        // 删除fbtype为ODU4的节点
                        iter.remove();
                    } else if (pathObj.getFbType() == CLIENT_FBTYPE) // CLIENT
                    {
                        // 清空client下游节点
                        pathObj.setParentObjType("");
                        // Clearing both parent fields unlinks the CLIENT node from its parent in
                        // the rebuilt model.
                        pathObj.setParentPathID(0);
                    }
                }
            }
        }

        // 获取已保存的特殊端口业务链路
        List<TEOTNPathObj> specialPathList = TEV8SpecialPathModel.getPathListByPort(port.getDevID(),
                port.getSubrackid(),
                port.getSlotid(),
                port.getPortid());

        // 先删除原来端口的业务链路关系
        Result<?> delResult = TEV8PathMgr.getInstance().clearByPort(port);
        // The old paths are cleared first and the new ones are added only if that succeeds, so a
        // failed clear leaves the stored paths and the cClientModel and cModelID attributes
        // unchanged; the interface level is set and 0 is returned either way.
        if (delResult.isSucess()) {
            // 添加新的业务链路关系
            if (!specialPathList.isEmpty()) {
                // Special paths are appended after the trim, so they are never removed or unlinked
                // by it.
                modelPathList.addAll(specialPathList);
            }

            TEOTNPathMo.getInstance().addPathList(modelPathList);

            port.setDynamicAttr("cClientModel", String.valueOf(result.getClientMode()));

            // The model ID is computed from the merged list, special paths included.
            this.updateNbiModelIDtoDB(board, port, modelPathList);
        }

        this.handlePortFlexRate(board, port);
        return 0;
    }

    /**
     * Sets cInterfaceLevel from the port's cPortFlexrate through rate2Level, so "21" gives OTU4.
     * If that attribute is missing, it falls back to the board description: each install record
     * whose first port id is not above 50 writes its interfaceLevel, so when several records pass,
     * the last one wins. Records with a null or empty port list also pass.
     */
    private void handlePortFlexRate(TETransBoard board, TETransPort port) {
        Result<String> res = port.getDynamicAttr("cPortFlexrate");
        if (res.isSucess() && null != res.getResultObj()) {
            int portflexrate = Integer.parseInt(res.getResultObj());
            port.setDynamicAttr("cInterfaceLevel", rate2Level(portflexrate));
        } else {
            // 读取单板描述查端口速率
            List<TEInstallCPPortRecord> installPorts =
                    TECircuitPackDescription.getInstance().getInstallCPPort(board.getType());
            for (TEInstallCPPortRecord cpr : installPorts) {
                if (null != cpr.getPortIDList() && !cpr.getPortIDList().isEmpty()
                        && cpr.getPortIDList().get(0) > 50) {
                    continue;
                }

                port.setDynamicAttr("cInterfaceLevel", intLevel2String(cpr.interfaceLevel));
            }
        }
    }

    /**
     * Treats the paths as changed when the stored path count differs from the model list, or when
     * a stored path's "type-id" key (type X with id 5 gives "X-5") is missing from the model keys.
     * Equal counts with all stored keys present count as unchanged.
     */
    private boolean isPathChangedByCompareWithDB(TETransPort port, List<TEOTNPathObj> modelPathList) {
        Result<List<TEOTNPathObj>> dbret = TEOTNPathMo.getInstance().getAllPathByPort(
                new TEOTNPathObj(port, 1, null), false);
        if (dbret.isSucess()) {
            if (dbret.getResultObj().size() != modelPathList.size()) {
                return true;
            }
        }

        Set<String> filter = new HashSet<String>(modelPathList.size());
        for (TEOTNPathObj path : modelPathList) {
            filter.add(path.getPathObjType() + "-" + path.getPathID());
        }

        for (TEOTNPathObj path : dbret.getResultObj()) {
            if (!filter.contains(path.getPathObjType() + "-" + path.getPathID())) {
                return true;
            }
        }

        return false;
    }

    /**
     * 端口信息改变入口
     *
     * @param board 端口所在线路板
     * @param port  创建端口
     * @param key   业务属性变更
     * @param value 变更后的值
     * @return int 错误码
     */
    public int onUpdateSimpleModelTTP(TETransBoard board, TETransPort port, TEGenKey key, TEGenValue value) {
        logger.info("enter onUpdateSimpleModelTTP:{}-{}-{}-{}", board, port, key.getAttrName(), value.getsValue());

        // The logic-port query runs once for the whole call and is skipped when the NE is in
        // import-script status; a VMFException is only logged, and neRes then stays null.
        Result<Collection<LogicPort>> neRes = null;
        try {
            TETransNE neobj = new TETransNE(board.getDevID());
            if (!neobj.isImportScriptStatus()) {
                neRes = TELogicEntityNetconf.getInstance().queryLogicPort(board.getDevID(), 0, board.getSlotid());
            }
        } catch (VMFException ex) {
            logger.error("query logic port error.", ex);
        }


        // 如果是板端口全部远端查询
        if (key.getAttrName().equals("W32BD_ATTR_SUBBDTYPE")) {
            Result<List<TETransPort>> ptret = TEOtnCoreServiceCenter.getTEMOService().getPortBySlot(
                    board);

            if (ptret.isValid()) {
                // Clearing the key name means the recursive calls for each port take the per-port
                // branch instead of fanning out again; the same key object is shared by all of
                // these calls.
                key.setAttrName("");
                for (TETransPort pt : ptret.getResultObj()) {
                    // When the query was skipped, failed or returned no collection, the
                    // four-argument form is used, so each port syncs its attributes from the NE
                    // without logic ports.
                    if (Objects.isNull(neRes) || !neRes.isSucess() || Objects.isNull(neRes.getResultObj())) {
                        onUpdateSimpleModelTTP(board, pt, key, value);
                    } else {
                        onUpdateSimpleModelTTP(board, pt, key, value, neRes.getResultObj());
                    }
                }
            }

            // The board-level branch returns 0 whether or not the slot's ports could be read.
            return 0;
        }

        // Per-port keys pass null logic ports, so the action syncs directly from the NE and neRes
        // is not used here.
        onUpdateSimpleModelTTPAction(board, port, key, value, null);

        return 0;
    }

    /**
     * Same dispatch as the four-argument form, but with a caller-supplied logic-port collection
     * that is reused for every port of the slot and passed on to the attribute sync.
     */
    public int onUpdateSimpleModelTTP(TETransBoard board, TETransPort port, TEGenKey key, TEGenValue value,
            Collection<LogicPort> logicPorts) {
        logger.info("enter onUpdateSimpleModelTTP:{}-{}-{}-{}", board, port, key.getAttrName(), value.getsValue());

        // 如果是板端口全部远端查询
        if (key.getAttrName().equals("W32BD_ATTR_SUBBDTYPE")) {
            Result<List<TETransPort>> ptret = TEOtnCoreServiceCenter.getTEMOService().getPortBySlot(
                    board);

            if (ptret.isValid()) {
                key.setAttrName("");
                for (TETransPort pt : ptret.getResultObj()) {
                    onUpdateSimpleModelTTP(board, pt, key, value, logicPorts);
                }
            }

            return 0;
        }

        onUpdateSimpleModelTTPAction(board, port, key, value, logicPorts);

        return 0;
    }

    /**
     * Unlike onCreatePort, this always resyncs attributes and rewrites the stored paths and
     * attributes only when isPathChangedByCompareWithDB reports a difference. Failures end the
     * method silently, because it returns no code.
     */
    private void onUpdateSimpleModelTTPAction(TETransBoard board, TETransPort port, TEGenKey key, TEGenValue value,
            Collection<LogicPort> logicPorts) {
        // 只处理线路口
        if (port.getPortid() <= 0 || board.getSlotid() <= 0 || port.getSubSlotid() != 0xFF) {
            return;
        }

        if (Objects.isNull(logicPorts)) {
            // 同步所有动态信息
            TEV8ModelAttrGetter.syncAllDynamicAttrFromNE(port.getDevID(), port.getSlotid(), port.getPortid());
        } else {
            // 同步所有动态信息
            TEV8ModelAttrGetter.syncAllDynamicAttrFromNE(port.getDevID(), port.getSlotid(), port.getPortid(),
                    logicPorts);
        }

        // 端口模式变更时设置内部端口使能状态
        if (key.getAttrName().equals(STR_ATTR_PORTMODE)) {
            // The inner port has the same device, subrack, slot and subslot with port id + 200
            // (port 3 gives 203). cEnable is ENABLE only when the new value is exactly "260"; any
            // other value, or null, gives UNABLE.
            TETransPort innerport = new TETransPort(port.getDevID(), port.getSubrackid(),
                    port.getSlotid(), port.getSubSlotid(), port.getPortid() + 200);
            if (String.valueOf(260).equals(value.getsValue())) {
                innerport.setDynamicAttr("cEnable", ENABLE);
            } else {
                innerport.setDynamicAttr("cEnable", UNABLE);
            }
        }

        // 获取模型业务链路
        TEV8PathResult result = TEV8OtnPathObjStorage.getPathListByModrule(port.getDevID(), port.getSubrackid(),
                port.getSlotid(), port.getPortid());

        if (null == result) {
            return;
        }

        List<TEOTNPathObj> modelPathList = result.getPathList();
        // 该端口没有业务链路信息
        if (null == modelPathList) {
            return;
        }

        // 获取已保存的特殊端口业务链路
        List<TEOTNPathObj> specialPathList = TEV8SpecialPathModel.getPathListByPort(port.getDevID(),
                port.getSubrackid(),
                port.getSlotid(),
                port.getPortid());

        int currentPtMode = TEPortModeMgr.getInstance().getPortMode(board.getType(), port);
        int signal = TEV8ModelAttrGetter.getPortSignalType(port.getDevID(), port.getSlotid(), port.getPortid());

        // 判断是否需要添加特殊端口业务链路
        if (!specialPathList.isEmpty() && currentPtMode != 0xFFFF) {
            // 特定信号类型下调整业务链路
            if (signal == 39 || signal == 37 || signal == 38) {
                // Here both the trim and the special-path merge need a non-empty special list and
                // a mode other than 0xFFFF. onCreatePort trims whatever the special list holds and
                // merges it whenever it is non-empty.
                for (Iterator<TEOTNPathObj> iter = modelPathList.iterator(); iter.hasNext(); ) {
                    TEOTNPathObj pathObj = iter.next();

                    if (pathObj.getFbType() == ODU4_FBTYPE) {
                        // 删除fbtype为ODU4的节点
                        iter.remove();
                    } else if (pathObj.getFbType() == CLIENT_FBTYPE) // CLIENT
                    {
                        // 清空client下游节点
                        pathObj.setParentObjType("");
                        pathObj.setParentPathID(0);
                    }
                }
            }
            modelPathList.addAll(specialPathList);
        }

        // The comparison runs on the merged list, so a change in special paths alone also triggers
        // a rebuild.
        if (isPathChangedByCompareWithDB(port, modelPathList)) {
            // 先删除原来端口的业务链路关系
            Result<?> delResult = TEV8PathMgr.getInstance().clearByPort(port);
            if (delResult.isSucess()) {
                // 添加新的业务链路关系
                TEOTNPathMo.getInstance().addPathList(modelPathList);

                port.setDynamicAttr("cClientModel", String.valueOf(result.getClientMode()));

                //设置端口速率信息
                Result<String> res = port.getDynamicAttr("cPortFlexrate");
                // A missing or unreadable cPortFlexrate leaves the rate at 0, which rate2Level
                // maps to "0XFF"; this path has no board-description fallback, unlike
                // handlePortFlexRate.
                int portflexrate = 0;
                if (res.isSucess() && null != res.getResultObj()) {
                    portflexrate = Integer.parseInt(res.getResultObj());
                }
                port.setDynamicAttr("cInterfaceLevel", rate2Level(portflexrate));

                this.updateNbiModelIDtoDB(board, port, modelPathList);
            }
        }
    }

    /**
     * Stores the model ID derived from board type, port id and the path list in cModelID. Nothing
     * is written when the model-ID interface is unavailable or the board type cannot be resolved.
     */
    private void updateNbiModelIDtoDB(TETransBoard board, TETransPort port, List<TEOTNPathObj> modelPathList) {
        ITEPortModelIDUtilItf itf = TEOtnCoreServiceCenter.getPortModelIDIF();
        if (null == itf) {
            logger.error("TEOtnCoreServiceCenter.getPortModelIDIF == null!");
            return;
        }

        int bdType = board.getType();
        // A non-positive board type is replaced by the type of the cached board at the same NE and
        // slot in subrack 0.
        if (board.getType() <= 0) {
            Result<TETransBoard> cpRet = TEBoardCacheMgr.getInstance().getBoard(board.getDevID(), 0, board.getSlotid());
            if (!cpRet.isValid()) {
                logger.error("bd not found ne:{},slot:{}", board.getDevID(), board.getSlotid());
                return;
            }
            bdType = cpRet.getResultObj().getType();
        }

        int ret = itf.getPortModelID(bdType, port.getPortid(), modelPathList);
        port.setDynamicAttr("cModelID", String.valueOf(ret));
    }

    /**
     * Returns a success result listing inner port numbers (port id + 200) for the given port and
     * for each installed port in its 8-port group that is also in mode 260. The list stays empty
     * for non-line ports or when the given port is not in mode 260.
     */
    public Result<List<Integer>> getOTNRelationPorts(TETransBoard board, TETransPort port,
        List<TETransPort> installedPortList) {
        Result<List<Integer>> ret = new Result<List<Integer>>();
        ret.setErrcode(0);
        ret.setResultObj(new ArrayList<Integer>());

        // 只处理线路口
        if (port.getPortid() <= 0 || board.getSlotid() <= 0 || port.getSubSlotid() != 0xFF) {
            return ret;
        }

        // 获取新的端口模式
        int currentPtMode = TEPortModeMgr.getInstance().getPortMode(board.getType(), port);
        // 判断传入端口类型
        if (currentPtMode != 260) {
            return ret;
        }

        // 获取单板端口配置，找出当前端口所在的8端口组
        List<TEInstallCPPortRecord> installPort =
                TECircuitPackDescription.getInstance().getInstallCPPort(board.getType());

        List<Integer> cfgPtList = new ArrayList<Integer>();
        // Only the first install record whose first port id is below 200 supplies the configured
        // port list.
        for (TEInstallCPPortRecord ptcfg : installPort) {
            if (ptcfg.getPortIDList().get(0) < 200) {
                cfgPtList = ptcfg.getPortIDList();
                break;
            }
        }

        // Walks the configured ports in chunks of 8 and keeps the chunk that holds the port. For
        // ports 1..16 and port 10, chunk 1-8 is cleared and chunk 9-16 is kept at the break. If no
        // full chunk matches, tmp ends up holding the trailing partial chunk, or nothing.
        Set<Integer> tmp = new HashSet<Integer>(8);
        int count = 0;
        boolean isFindInThisGroup = false;
        for (int ptno : cfgPtList) {
            count++;
            tmp.add(ptno);

            if (ptno == port.getPortid()) {
                isFindInThisGroup = true;
            }

            if (count == 8) {
                if (isFindInThisGroup) {
                    break;
                } else {
                    tmp.clear();
                    count = 0;
                }
            }
        }

        for (TETransPort tp : installedPortList) {
            // The given port is added whenever it appears in installedPortList; its mode was
            // already checked to be 260 above.
            if (tp.getPortid() == port.getPortid()) {
                ret.getResultObj().add(port.getPortid() + 200);
                continue;
            }

            if (tmp.contains(tp.getPortid())) {
                int ptMode = TEPortModeMgr.getInstance().getPortMode(board.getType(), tp);
                if (ptMode == 260) {
                    ret.getResultObj().add(tp.getPortid() + 200);
                }
            }
        }

        return ret;
    }

    /**
     * Maps a flex-rate code to an interface level name: 1, 21 or 26 give OTU4, 32 gives OTU2 and
     * 33 gives OTU1. Unlisted codes, including 0, log a warning and give "0XFF".
     */
    private static String rate2Level(int rate) {
        String level = "0XFF";
        switch (rate) {
            case 1:
            case 21:
            case 26:
                level = "OTU4";
                break;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 9:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 23:
            case 25:
            case 27:
            case 28:
            case 29:
            case 31:
                level = "OTUCn";
                break;
            case 32:
                level = "OTU2";
                break;
            case 33:
                level = "OTU1";
                break;
            default:
                logger.warn("rate=" + rate);
                break;
        }
        return level;
    }

    /**
     * Maps the install-record level codes 12308 to 12312 to names, for example 12311 to OTU2; any
     * other code returns "0XFF" from the default branch.
     */
    private String intLevel2String(int interfaceLevel) {
        String ret = "0XFF";
        switch (interfaceLevel) {
            case 12308:
                ret = "OTUCn";
                break;
            case 12309:
                ret = "OTU4";
                break;
            case 12310:
                ret = "OTU3";
                break;
            case 12311:
                ret = "OTU2";
                break;
            case 12312:
                ret = "OTU1";
                break;
            default:
                return ret;
        }

        return ret;
    }

}
