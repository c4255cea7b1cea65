/*
 * Builds, stores and queries the path objects that hang under transport ports, and walks the
 * parent/child links between them. addPortPath picks a static path list for a port from the
 * circuit-pack description, either a fixed COM path, a line tree built from show-path strings, or
 * a client list parented under one path. It then saves that list through TEOTNPathMo and notifies
 * TEModelUpdate. Reads go through TEOTNPathCacheMgr, and parent, child and capacity queries are
 * answered from the enabled paths of one port. SDH path lists live in two static maps shared by
 * every caller of the singleton: one filled lazily per key, one rebuilt by
 * refreshDynSDHPortPathList.
 */
package com.huawei.nglct.nemgr.otn.core.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEFuncBlockDescription;
import com.huawei.nglct.nelist.model.circuitpack.TECPPortKey;
import com.huawei.nglct.nelist.model.circuitpack.TEPortParaRecord;
import com.huawei.nglct.nelist.model.circuitpack.TESDHCPPortParaRecord;
import com.huawei.nglct.nelist.model.circuitpack.simple.TESDPathObj;
import com.huawei.nglct.nelist.model.circuitpack.simple.TESDSimplePortService;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.necommon.gencfg.ITEV8PathService;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.otn.core.impl.cache.TEOTNPathCacheMgr;
import com.huawei.nglct.nemgr.otn.core.impl.mo.TEOTNPathMo;
import com.huawei.nglct.nemgr.otn.core.service.ITEOTNPathService;
import com.huawei.nglct.nemgr.otn.core.simplemodel.TEModelUpdate;
import com.huawei.nglct.nemgr.servicemgr.TEOtnCoreServiceCenter;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

// manages the static and dynamic path objects of ports
public class TEV8PathMgr implements ITEOTNPathService, ITEV8PathService {
    private final Logger logger = LoggerFactory.getLogger(TEV8PathMgr.class);

    /**
     * Declared volatile so that the double-checked locking in getInstance never hands out a
     * reference to an object that is only partly built.
     */
    private volatile static TEV8PathMgr uniqueInstance = null;

    /**
     * Lazy cache of static SDH path lists keyed by board type and port ID, filled on first request
     * by getAllPathBySDHPort and never cleared here.
     */
    private static Map<TECPPortKey, List<TEOTNPathObj>> portPathCfgMap = new HashMap<>();
    /**
     * Dynamic SDH path lists keyed by board type and port ID; refreshDynSDHPortPathList wipes and
     * refills it as a whole.
     */
    private static Map<TECPPortKey, List<TEOTNPathObj>> dynSDHPortPathMap = new HashMap<>();

    /**
     * Maps a port level string to how many VC4 paths a dynamic SDH port gets, for example "STM-16"
     * gives VC4 paths 1 to 16.
     */
    private static Map<String, Integer> PortLevelMap = new HashMap<String, Integer>();

    public static final String AFTER_ADD_PATH_TOPIC
            = "com.huawei.nglct.nemgr.otn.core.impl.AFTER_ADD_PATH";

    /**
     * Compared with the layerType of a port parameter record; on a match, source path ID 1 becomes
     * a single OCH path instead of a show-path tree.
     */
    public static final int LAYERTYPE_WDM_LINE = 1;

    static {
        PortLevelMap.put("STM-1", 1);
        PortLevelMap.put("STM-4", 4);
        PortLevelMap.put("STM-16", 16);
        PortLevelMap.put("STM-64", 64);
    }

    private TEV8PathMgr() {
    }


    /**
     * get the only TEV8PathMgr instance
     *
     * @return TEV8PathMgr instance
     */
    public static TEV8PathMgr getInstance() {
        // The first null check skips locking once the instance exists, and the second, inside the
        // lock, stops two threads that both passed the first check from each creating an instance.
        if (null == uniqueInstance) {
            synchronized (TEV8PathMgr.class) {
                if (null == uniqueInstance) {
                    uniqueInstance = new TEV8PathMgr();
                }
            }
        }

        return uniqueInstance;
    }

    /**
     * check whether is  SDH CP Port
     *
     * @param portType
     * @return
     */
    public boolean isSDHPortType(int portType) {
        // True for exactly these four values; addPortPath passes the board type here, so those
        // boards get no static paths.
        return portType == 0x100 || portType == 0xf6ea || portType == 0x401 || portType == 0x707;
    }

    /**
     * add path for port
     *
     * @param tePort
     * @return
     */
    public Result<?> addPortPath(TETransPort tePort) {
        // Resolves the board holding the port; a failed lookup or a missing board is returned
        // unchanged to the caller.
        Result<TETransBoard> boardret = TEOtnCoreServiceCenter.getTEMOService()
                .getBoardBySlot(tePort.getDevID(), tePort.getSubrackid(), tePort.getSlotid());
        if (boardret.isFailed() || boardret.getResultObj() == null) {
            return boardret;
        }

        final int cptype = boardret.getResultObj().getType();
        if (this.isSDHPortType(cptype)) {
            // SDH port
            return Result.SUCESS();
        }


        // Boards of the listed types, or boards flagged as not supporting static paths, only get
        // the model update, and nothing is written to the path store.
        boolean isNotSupportStaticPath = TESpecialAttrMgr.getInstance().
                isCPSupportByType(cptype, "TE_FUNC_CFG_WDM_UNIT", "ATTR_NOT_SUPPORT_STATIC_PATH");
        if (cptype == 3722 || cptype == 3723 || cptype == 3724 || cptype == 3725 || cptype == 4710 || isNotSupportStaticPath) {
            TEModelUpdate.getInstance().onCreatePort(boardret.getResultObj(), tePort);
            return Result.SUCESS();
        }

        // The list may be null, which happens when a client port has no service record or no
        // matching service, or empty; an empty list returns success without any store write or
        // model update.
        List<TEOTNPathObj> pathList = this.getStaticPathListByPort(cptype, tePort);
        if (null != pathList && pathList.isEmpty()) {
            // when no path, should be success
            return Result.SUCESS();
        }

        final TEOTNPathObj tePath = new TEOTNPathObj(tePort);
        // Reads straight from TEOTNPathMo, bypassing the cache, and includes disabled paths, so a
        // stored but disabled path still counts as present.
        Result<List<TEOTNPathObj>> preRet = TEOTNPathMo.getInstance().getAllPathByPort(tePath, false);
        // When every computed path is already stored, or the list is null and the read succeeded,
        // nothing is written and the model is not notified again.
        if (preRet.isSucess() && (null == pathList || preRet.getResultObj().containsAll(pathList))) {
            logger.info("path list is exist in DB, port=" + tePort.toString());
            return Result.SUCESS();
        }

        Result<?> result = TEOTNPathMo.getInstance().addPathList(pathList);
        // The model update runs whether or not addPathList succeeded; only the result of the add
        // is returned.
        TEModelUpdate.getInstance().onCreatePort(boardret.getResultObj(), tePort);
        return result;
    }

    @Override
    public Result<?> addPath(TEOTNPathObj path) {
        List<TEOTNPathObj> pathList = new ArrayList<TEOTNPathObj>();
        // A successful key lookup means the path already exists, so the method returns FAILED
        // instead of adding a duplicate; only a failed lookup leads to the insert.
        Result<TEOTNPathObj> result = TEOTNPathMo.getInstance().getPathByKey(path);
        if (!result.isSucess()) {
            pathList.add(path);
            return TEOTNPathMo.getInstance().addPathList(pathList);
        }

        return Result.FAILED();
    }

    @Override
    public Result<?> clearByPort(TETransPort port) {
        // The key carries only the port address fields, so clearByKey receives no path ID or
        // object type, just the port's device, subrack, slot, subslot and port.
        TEOTNPathObj pathKey = new TEOTNPathObj();
        pathKey.setDevID(port.getDevID());
        pathKey.setSubrackID(port.getSubrackid());
        pathKey.setSlotID(port.getSlotid());
        pathKey.setSubSlotID(port.getSubSlotid());
        pathKey.setPortID(port.getPortid());
        return TEOTNPathMo.getInstance().clearByKey(pathKey);
    }

    @Override
    public Result<List<TEOTNPathObj>> getPathObjByPort(int neID, int subrackID, int slotID, int subSlotID,
            int portID) {
        TETransPort port = new TETransPort(neID, subrackID, slotID, subSlotID, portID);
        // Builds a port from the address alone and asks the cache for its enabled paths only.
        return this.getAllPathByPort(port, true);
    }

    public Result<List<TEOTNPathObj>> getAllPathByPort(TETransPort port, boolean isOnlyEnable) {
        return TEOTNPathCacheMgr.getInstance().getAllPathByPort(port, isOnlyEnable);
    }

    public Result<List<TEOTNPathObj>> getAllPathByPort(TEOTNPathObj path, boolean isOnlyEnable) {
        return TEOTNPathCacheMgr.getInstance().getAllPathByPort(path, isOnlyEnable);
    }

    public Result<List<TEOTNPathObj>> getAllPathByPortDirectly(TEOTNPathObj path, boolean isOnlyEnable) {
        // Goes to TEOTNPathMo and not the cache; addPortPath uses the same store call for its
        // existence check.
        return TEOTNPathMo.getInstance().getAllPathByPort(path, isOnlyEnable);
    }

    /**
     * Walks upward from the given path within the enabled paths of its port, nearest parent first:
     * if C's parent is B and B's parent is A with parent ID 0, the result is [B, A].
     */
    public Result<List<TEOTNPathObj>> getParentPathList(TEOTNPathObj path) {
        List<TEOTNPathObj> parentList = new ArrayList<>();
        Result<List<TEOTNPathObj>> result = this.getAllPathByPort(path, true);
        if (result.isFailed()) {
            return result;
        }

        TEOTNPathObj curPath = path;
        while (curPath.getParentPathID() != 0) {
            TEOTNPathObj parent = this.getDirectParentPath(result.getResultObj(), curPath);
            // Stops when the parent is missing from the port's enabled paths or was already
            // collected, so a cycle such as A under B under A ends after one round.
            if (parent == null || parentList.contains(parent)) {
                // in case of loop config
                break;
            }

            parentList.add(parent);
            curPath = parent;
        }

        // The result object from the cache lookup is reused, with its list replaced by the
        // collected parents.
        result.setResultObj(parentList);
        return result;
    }

    /**
     * Same upward walk as the overload above, but over a list the caller supplies, with no store
     * or cache access.
     */
    public List<TEOTNPathObj> getParentPathList(TEOTNPathObj path, List<TEOTNPathObj> allpath) {
        List<TEOTNPathObj> parentList = new ArrayList<>();
        TEOTNPathObj curPath = path;
        while (curPath.getParentPathID() != 0) {
            TEOTNPathObj parent = this.getDirectParentPath(allpath, curPath);
            if (parent == null || parentList.contains(parent)) {
                // in case of loop config
                break;
            }

            parentList.add(parent);
            curPath = parent;
        }

        return parentList;
    }

    /**
     * Returns the first path whose object type and path ID equal the given path's parent type and
     * parent ID, or null when none matches or the parent type is null.
     */
    public TEOTNPathObj getDirectParentPath(List<TEOTNPathObj> allmoList, TEOTNPathObj path) {
        TEOTNPathObj parent = null;
        for (TEOTNPathObj mo : allmoList) {
            if (path.getParentObjType() != null && mo.getPathObjType().equals(path.getParentObjType()) && mo.getPathID().equals(
                    path.getParentPathID())) {
                parent = mo;
                break;
            }
        }

        return parent;
    }

    /**
     * Breadth-first walk downward over the port's enabled paths: each round finds the direct
     * children of the previous round, so the result lists children, then grandchildren, and so on.
     */
    public Result<List<TEOTNPathObj>> getChildPathList(TEOTNPathObj path) {
        List<TEOTNPathObj> childList = new ArrayList<>();
        Result<List<TEOTNPathObj>> result = this.getAllPathByPort(path, true);
        if (result.isFailed()) {
            return result;
        }

        List<TEOTNPathObj> allmoList = result.getResultObj();
        List<TEOTNPathObj> objList = new ArrayList<>();
        objList.add(path);
        do {
            List<TEOTNPathObj> nextList = this.getDirectChildPath(allmoList, objList);
            objList.clear();
            for (TEOTNPathObj next : nextList) {
                // Paths already collected are not queued again, which ends the loop on cyclic
                // parent links and keeps each child once.
                if (!childList.contains(next)) {
                    objList.add(next);
                    childList.add(next);
                }
            }
        } while (!objList.isEmpty());

        result.setResultObj(childList);
        return result;
    }

    /**
     * Same breadth-first descent as the overload above, over a caller-supplied list and with no
     * failure result.
     */
    public List<TEOTNPathObj> getChildPathList(TEOTNPathObj path, List<TEOTNPathObj> allmoList) {
        List<TEOTNPathObj> childList = new ArrayList<>();
        List<TEOTNPathObj> objList = new ArrayList<>();
        objList.add(path);
        do {
            List<TEOTNPathObj> nextList = this.getDirectChildPath(allmoList, objList);
            objList.clear();
            for (TEOTNPathObj next : nextList) {
                if (!childList.contains(next)) {
                    objList.add(next);
                    childList.add(next);
                }
            }
        } while (!objList.isEmpty());

        return childList;
    }


    /**
     * Collects every entry whose parent type and parent ID match any path in the current round,
     * keeping each entry once even if it matches several.
     */
    private List<TEOTNPathObj> getDirectChildPath(List<TEOTNPathObj> allmoList, List<TEOTNPathObj> pathList) {
        List<TEOTNPathObj> childList = new ArrayList<>();
        for (TEOTNPathObj mo : allmoList) {
            for (TEOTNPathObj path : pathList) {
                if (mo.getParentObjType() != null && mo.getParentObjType().equals(path.getPathObjType()) && mo.getParentPathID().equals(
                        path.getPathID()) && !childList.contains(mo)) {
                    childList.add(mo);
                }
            }
        }

        return childList;
    }

    /**
     * When the path has both incoming and outgoing used capacity above zero, the path itself is
     * returned unchanged; otherwise the capacities of all its descendants are added to its own.
     */
    public Result<TEOTNPathObj> getPathUsedCap(TEOTNPathObj path) {
        Result<TEOTNPathObj> result = Result.SUCESS();
        int totalInUseCap = path.getInUseCapacity();
        int totalOutUseCap = path.getOutUseCapacity();
        if (totalInUseCap > 0 && totalOutUseCap > 0) {
            result.setResultObj(path);
            return result;
        }

        Result<List<TEOTNPathObj>> retChild = this.getChildPathList(path);
        if (retChild.isFailed()) {
            return new Result<>(retChild.getErrcode());
        }

        for (TEOTNPathObj child : retChild.getResultObj()) {
            totalInUseCap += child.getInUseCapacity();
            totalOutUseCap += child.getOutUseCapacity();
        }

        // The sums go on a clone so the caller's path object keeps its stored values; for example
        // own in/out 0/5 with children 2/1 and 3/1 gives a clone with 5/7.
        TEOTNPathObj pathRet = (TEOTNPathObj) path.clone();
        pathRet.setInUseCapacity(totalInUseCap);
        pathRet.setOutUseCapacity(totalOutUseCap);
        result.setResultObj(pathRet);
        return result;
    }

    /**
     * Same summing as the overload above over a supplied list, except that descendants with
     * function block type 200, the value getFBTypeByName gives for CLIENT, add nothing.
     */
    public Result<TEOTNPathObj> getPathUsedCap(TEOTNPathObj path, List<TEOTNPathObj> allpath) {
        Result<TEOTNPathObj> result = Result.SUCESS();
        int totalInUseCap = path.getInUseCapacity();
        int totalOutUseCap = path.getOutUseCapacity();
        if (totalInUseCap > 0 && totalOutUseCap > 0) {
            result.setResultObj(path);
            return result;
        }

        List<TEOTNPathObj> retChild = this.getChildPathList(path, allpath);
        for (TEOTNPathObj child : retChild) {
            // skip client paths
            if (child.getFbType().intValue() == 200) {
                continue;
            }

            totalInUseCap += child.getInUseCapacity();
            totalOutUseCap += child.getOutUseCapacity();
        }

        TEOTNPathObj pathRet = (TEOTNPathObj) path.clone();
        pathRet.setInUseCapacity(totalInUseCap);
        pathRet.setOutUseCapacity(totalOutUseCap);
        result.setResultObj(pathRet);
        return result;
    }

    public Result<?> setPathUseCapacity(TEOTNPathObj path, Integer inUseCap, Integer outUseCap) {
        // startModify comes before the setters; a null argument leaves that capacity as it was.
        path.startModify();
        if (inUseCap != null) {
            path.setInUseCapacity(inUseCap);
        }
        if (outUseCap != null) {
            path.setOutUseCapacity(outUseCap);
        }

        Result<?> ret = path.save();
        if (ret.isSucess()) {
            // After a successful save the cached entry for the path is dropped, so later cache
            // reads reload the saved values.
            TEOTNPathCacheMgr.getInstance().removeBufferData(path);
        }

        return ret;
    }

    /**
     * set path enable state
     *
     * @param path
     * @param enable
     * @return
     */
    @Override
    public Result<?> setPathEnableState(TEOTNPathObj path, boolean enable) {
        // Stores 1 for enabled and 0 for disabled, then saves through the path object.
        path.startModify();
        path.setEnableState(enable ? 1 : 0);
        return path.save();
    }

    // get static path list
    public List<TEOTNPathObj> getStaticPathListByPort(int cpType, TETransPort tePort) {
        // Picks the builder in order: port type 0xf938 gets one COM path, flex-rate boards get the
        // line list, a missing default service or port mode 0xe001 also gets the line list, and
        // anything else gets the client list.
        if (tePort.getPortType() == 0xf938) {
            return this.getComStaticPathList(tePort);

        }

        boolean isSupportFlexrate = TESpecialAttrMgr.getInstance().
                isCPSupportByType(cpType, "TE_FUNC_CFG_WDM_UNIT", "PORT_ATTR_SURPPORT_FLEXRATE");
        if (isSupportFlexrate) {
            return this.getLineStaticPathList(cpType, tePort);
        }

        int portmode = TEPortModeMgr.getInstance().getPortMode(cpType, tePort);
        Integer defaultSev = TECircuitPackDescription.getInstance().
                getDefaultPortService(cpType, tePort.getPortid(), portmode);
        if (defaultSev == null || portmode == 0xe001) {
            // Line
            return this.getLineStaticPathList(cpType, tePort);
        }

        return this.getClientStaticPathList(cpType, tePort, portmode, defaultSev);
    }

    /**
     * static path list for sdh sub ma-rs-spi
     *
     * @param cpType
     * @param tePort
     * @return
     */
    protected List<TEOTNPathObj> getSDHStaticPathList(int cpType, TETransPort tePort) {
        // Keeps only records that support this port and whose function block type is one of the
        // six listed; each kept record adds one path per ID in its obj1List.
        List<TEOTNPathObj> pathList = new ArrayList<>();
        int portID = tePort.getPortid();

        List<TESDHCPPortParaRecord> portParaRecordList = TECircuitPackDescription.getInstance()
                .getSDHCPPortPara(cpType, portID);
        for (TESDHCPPortParaRecord portParaRecord : portParaRecordList) {
            if (portParaRecord.isSupportPort(portID)) {
                String fbType = portParaRecord.fbType;
                if (fbType.equals("FB_SPI") || fbType.equals("FB_RS") || fbType.equals("FB_MS") ||
                        fbType.equals("FB_VC4") || fbType.equals("FB_MAC") || fbType.equals("FB_LASER")) {
                    pathList.addAll(this.getSDHPathObjList(tePort, portParaRecord));
                }
            }
        }

        return pathList;
    }

    private List<TEOTNPathObj> getSDHPathObjList(TETransPort tePort, TESDHCPPortParaRecord portParaRecord) {
        List<TEOTNPathObj> pathList = new ArrayList<>(portParaRecord.obj1List.size());
        String fbType = portParaRecord.getFBType();
        // obj1List is cast to a list of integers and unboxed, so each entry is expected to be an
        // Integer.
        for (int pathID : (ArrayList<Integer>) (ArrayList) portParaRecord.obj1List) {
            TEOTNPathObj pathObj = new TEOTNPathObj(tePort);
            pathObj.setPathID(pathID);
            pathObj.setPathObjType(fbType);
            pathObj.setFbType(this.getFBTypeByName(fbType));
            pathList.add(pathObj);
        }

        return pathList;
    }

    /**
     * get the path list by Port
     *
     * @param boardType
     * @param tePort
     * @return
     */
    public List<TEOTNPathObj> getAllPathBySDHPort(int boardType, TETransPort tePort) {
        // The key holds only board type and port ID, so the first list built for a key is reused
        // for later ports with the same key, and its path objects carry the address of the port
        // that first built it.
        TECPPortKey portKey = new TECPPortKey(boardType, tePort.getPortid());
        List<TEOTNPathObj> pathList = portPathCfgMap.get(portKey);
        if (pathList == null) {
            pathList = this.getSDHStaticPathList(boardType, tePort);
            portPathCfgMap.put(portKey, pathList);
        }

        return pathList;
    }

    // get path for dyn sdh port
    public List<TEOTNPathObj> getAllPathByDynSDHPort(int boardType, TETransPort tePort) {
        // Returns null when refreshDynSDHPortPathList has not stored a list for this board type
        // and port ID.
        List<TEOTNPathObj> pathList = null;
        if (dynSDHPortPathMap != null) {
            TECPPortKey portKey = new TECPPortKey(boardType, tePort.getPortid());
            pathList = dynSDHPortPathMap.get(portKey);
        }

        return pathList;
    }

    /**
     * Creates maxPathId paths of one type, with IDs 1 through maxPathId; a count of zero or less
     * yields an empty list.
     */
    private List<TEOTNPathObj> getDynPortSDHPathObjList(TETransPort tePort, String fbType, int maxPathId) {
        List<TEOTNPathObj> pathList = new ArrayList<>(maxPathId);
        for (int pathID = 1; pathID <= maxPathId; pathID++) {
            TEOTNPathObj pathObj = new TEOTNPathObj(tePort);
            pathObj.setPathID(pathID);
            pathObj.setPathObjType(fbType);
            pathObj.setFbType(this.getFBTypeByName(fbType));
            pathList.add(pathObj);
        }

        return pathList;
    }

    /**
     * dynamic path list for sdh port
     *
     * @param cpType
     * @param tePort
     * @return
     */
    protected List<TEOTNPathObj> getSDHDynPortPathList(int cpType, TETransPort tePort) {
        // Every dynamic SDH port starts with one SPI, one RS and one MS path, each with path ID 1.
        List<TEOTNPathObj> pathList = new ArrayList<>();

        // dynamic path
        pathList.addAll(this.getDynPortSDHPathObjList(tePort, "SPI", 1));
        pathList.addAll(this.getDynPortSDHPathObjList(tePort, "RS", 1));
        pathList.addAll(this.getDynPortSDHPathObjList(tePort, "MS", 1));
        // A level of "0XFF", a null level, or a level missing from PortLevelMap adds no VC4 paths.
        if (tePort.getPortLevel() != null && !tePort.getPortLevel().equals("0XFF")) {
            Integer obj1 = PortLevelMap.get(tePort.getPortLevel());
            Optional.ofNullable(obj1).ifPresent(item -> pathList.addAll(this.getDynPortSDHPathObjList(tePort, "VC4",
                    obj1)));
        }

        int signalType = -1;
        Result<String> res = tePort.getDynamicAttr("cSignalType");
        if (res.isSucess() && res.getResultObj() != null) {
            // The cSignalType attribute, when present, must be numeric because parseInt throws on
            // any other text; without it the signal type stays -1.
            signalType = Integer.parseInt(res.getResultObj());
        }

        // append the existing paths of the port, sorted by fb type and path id
        if (tePort.getPortType() == 0x109 || (tePort.getPortType() == 0x100 && signalType == 6)) {
            // For port type 0x109, or port type 0x100 with signal type 6, the port's enabled paths
            // from the cache are appended after the generated ones.
            Result<List<TEOTNPathObj>> ret = TEV8PathMgr.getInstance().
                    getAllPathByPort(tePort, true);
            if (ret.isSucess() && ret.getResultObj() != null) {
                // Sorts that list in place by function block type, then by path ID, so for example
                // VC4 paths 2 and 1 appear as 1 and 2 after the MS path.
                Collections.sort(ret.getResultObj(), new Comparator<TEOTNPathObj>() {
                    @Override
                    public int compare(TEOTNPathObj o1, TEOTNPathObj o2) {
                        if (!o1.getFbType().equals(o2.getFbType())) {
                            return o1.getFbType() - o2.getFbType();
                        }

                        return o1.getPathID() - o2.getPathID();
                    }
                });

                pathList.addAll(ret.getResultObj());
            }

        }

        return pathList;
    }

    /**
     * rebuild the dynamic path cache for all given sdh ports
     *
     * @param cpType
     * @param portlist
     */
    public void refreshDynSDHPortPathList(int cpType, List<TETransPort> portlist) {
        // A null or empty list returns early and leaves the previous map contents in place.
        if (portlist == null || portlist.isEmpty()) {
            return;
        }

        // The whole map is cleared, including entries for other board types, before the given
        // ports are rebuilt, so only the ports in this call remain.
        dynSDHPortPathMap.clear();
        List<TEOTNPathObj> pathList = null;

        for (TETransPort port : portlist) {
            TECPPortKey portKey = new TECPPortKey(cpType, port.getPortid());
            pathList = this.getSDHDynPortPathList(cpType, port);
            dynSDHPortPathMap.put(portKey, pathList);
        }
    }

    /**
     * Expands each Integer source path ID of the port's parameter record into its show-path tree
     * and merges them, dropping duplicates through contains; non-Integer entries are skipped and a
     * missing record gives an empty list.
     */
    private List<TEOTNPathObj> getLineStaticPathList(int cpType, TETransPort tePort) {
        List<TEOTNPathObj> pathList = new ArrayList<>();
        TEPortParaRecord portPara = TECircuitPackDescription.getInstance().getCPPortPara(cpType, tePort.getPortid());
        if (portPara == null) {
            return pathList;
        }

        boolean isHaveFail = false;
        for (Iterator<?> itSD = portPara.srcPathIDList.iterator(); itSD.hasNext(); ) {
            Object ipath = itSD.next();
            if (ipath instanceof Integer) {
                int pathid = (Integer) ipath;
                if (1 == pathid && LAYERTYPE_WDM_LINE == portPara.layerType) {
                    TEOTNPathObj ochPath = new TEOTNPathObj(tePort, 1, "OCH");
                    ochPath.setFbType(12);
                    if (!pathList.contains(ochPath)) {
                        pathList.add(ochPath);
                    }

                    continue;
                }

                // An empty tree means the show path could not be parsed; the loop goes on and a
                // single error line with the whole source list is logged after it.
                List<TEOTNPathObj> pathTree = this.getPathTreeByID(tePort, pathid);
                if (pathTree.isEmpty()) {
                    isHaveFail = true;
                }

                for (TEOTNPathObj path : pathTree) {
                    if (!pathList.contains(path)) {
                        pathList.add(path);
                    }
                }
            }
        } // end for , iterator list

        // Runs after all source IDs are merged, so it sees every path gathered from them.
        this.appendOTUkPath(tePort, pathList);
        if (isHaveFail) {
            logger.error("cpType " + cpType + " error path list is " + portPara.srcPathIDList);
        }

        return pathList;
    }

    /**
     * append odu path and otu path for otuk path(1280<pathid < 4096)
     *
     * @param tePort
     * @param pathList
     */
    private void appendOTUkPath(TETransPort tePort, List<TEOTNPathObj> pathList) {
        // Only the first path whose ID lies strictly between 1280 and 4096 is expanded.
        for (TEOTNPathObj pathObj : pathList) {
            int pathid = pathObj.getPathID();
            if (pathid <= 1280 || pathid >= 4096) {
                continue;
            }

            // Masking with 0xFF7F clears the bit worth 128, so for example 1408 becomes 1280, and
            // the tree for that ID is merged in.
            pathid = pathid & 0xFF7F;
            List<TEOTNPathObj> otulist = this.getPathTreeByID(tePort, pathid);
            for (TEOTNPathObj otu : otulist) {
                if (!pathList.contains(otu)) {
                    pathList.add(otu);
                }
            }

            // Stopping here also ends the loop before its iterator meets the list it has just
            // grown.
            break;

        } // end for
    }

    // get path tree with ipath
    public List<TEOTNPathObj> getPathTreeByID(TETransPort port, int ipath) {
        // The show path is a chain of type:number segments joined by "-", and each segment becomes
        // a path whose parent is the segment before it; the first path gets parent type "" and
        // parent ID 0.
        String spath = TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(ipath);

        String[] showArr = spath.split("-");
        List<TEOTNPathObj> pathTree = new ArrayList<>(showArr.length);
        String parentObjType = "";
        int parentPathID = 0;
        String curShow = "";
        for (String show : showArr) {
            String[] levelArr = show.split(":");
            // A segment without exactly one colon empties the whole tree and stops, which callers
            // treat as a parse failure.
            if (2 != levelArr.length) {
                pathTree.clear();
                break;
            }

            try {
                if (!curShow.isEmpty()) {
                    curShow += "-";
                }

                curShow += show;
                int ino = 0;
                // A prefix of six characters or fewer uses its own number; a longer prefix such as
                // "A:1-B:3" is first looked up as a full show path, and a negative lookup falls
                // back to the segment's number, here 3.
                if (curShow.length() <= 6) {
                    ino = Integer.parseInt(levelArr[1]);
                } else {
                    ino = TEOTNModelShowPathMgr.getInstance()
                            .getPathFromOTNModelShowPath(curShow);
                    if (ino < 0) {
                        ino = Integer.parseInt(levelArr[1]);
                    }
                }

                String objtype = levelArr[0].toUpperCase();
                // The object type is upper-cased, while the function block type below is looked up
                // from the raw segment text.
                TEOTNPathObj pathobj = new TEOTNPathObj(port, ino, objtype);
                pathobj.setParentObjType(parentObjType);
                pathobj.setParentPathID(parentPathID);

                parentObjType = objtype;
                parentPathID = ino;

                // in case lang is changed
                pathobj.setFbType(this.getFBTypeByName(levelArr[0]));
                pathTree.add(pathobj);

            } catch (NumberFormatException e) {
                // A non-numeric segment is logged and skipped, and the parent type and ID stay at
                // the last good segment, so the next segment is attached to it.
                logger.error("path string is " + spath, e);
            }
        }

        return pathTree;
    }


    /**
     * Returns null when the board has no service records for this port and mode, or when no path
     * was collected.
     */
    private List<TEOTNPathObj> getClientStaticPathList(int cpType, TETransPort tePort, int portmode,
            int defaultSev) {
        List<TEOTNPathObj> pathList = new ArrayList<>();
        List<TESDSimplePortService> sevlist = TECircuitPackDescription.getInstance().
                getPortServiceRecord(cpType, tePort.getPortid(), portmode);
        if (sevlist == null) {
            return null;
        }

        //sev 1-->1+ n
        TEOTNPathObj odupath = new TEOTNPathObj(tePort);
        for (TESDSimplePortService sev : sevlist) {
            if (3 != sev.supXCCfgType) {
                continue;
            }

            TESDPathObj sdpath = sev.supportPathList.get(0);
            String stype = TECircuitPackDescription.getInstance().getPathObjType(sdpath.pathObjType);
            odupath.setPathID(sdpath.pathID);
            odupath.setPathObjType(stype);
            odupath.setFbType(this.getFBTypeByName(stype));
            pathList.add(odupath);
            break;
        }

        // Second pass: every supported path of each service that lists the default service becomes
        // a client path, parented under that first path when it was found.
        for (TESDSimplePortService sev : sevlist) {
            // filter the path by defaultSev
            if (!sev.supportService.contains(defaultSev)) {
                continue;
            }

            for (TESDPathObj suppathID : sev.supportPathList) {
                TEOTNPathObj clientpath = new TEOTNPathObj(tePort);
                String stype = TECircuitPackDescription.getInstance().getPathObjType(suppathID.pathObjType);
                clientpath.setPathID(suppathID.pathID);
                clientpath.setPathObjType(stype);
                // With no type-3 service the path ID is still null, so client paths get no parent.
                if (odupath.getPathID() != null) {
                    clientpath.setParentPathID(odupath.getPathID());
                    clientpath.setParentObjType(odupath.getPathObjType());
                }

                clientpath.setFbType(this.getFBTypeByName(stype));
                pathList.add(clientpath);
            }
        }

        if (pathList.isEmpty()) {
            return null;
        }

        return pathList;
    }

    /**
     * Upper-cases the name, returns fixed numbers for OCH, CLIENT and the SDH block names, and
     * asks the function block description for all other names; a null name is looked up as "".
     */
    private int getFBTypeByName(String fbName) {
        String name = "";
        if (fbName != null) {
            // in case user change lang , name is local
            name = fbName.toUpperCase();
        }

        if (name.equals("OCH")) {
            return 12;
        }

        if (name.equals("CLIENT")) {
            return 200;
        }

        // ODUCN and OTUCN are turned back into their mixed-case spelling before the description
        // lookup, since the upper-casing above would otherwise change their key.
        if (name.equals("ODUCN")) {
            name = "ODUCn";

        } else {
            if (name.equals("OTUCN")) {
                name = "OTUCn";
            } else {
                if (name.equals("SPI")) {
                    return 1;
                }
                if (name.equals("RS")) {
                    return 2;
                }
                if (name.equals("MS")) {
                    return 3;
                }
                if (name.equals("VC4")) {
                    return 4;
                }
                if (name.equals("VC3")) {
                    return 91;
                }
                if (name.equals("VC12")) {
                    return 92;
                }
                if (name.equals("MAC")) {
                    return 19;
                }
                if (name.equals("LASER")) {
                    return 912;
                }

            }

        }

        return TEFuncBlockDescription.getInstance().getFBTypeByName(name);
    }

    /**
     * A single COM path with ID 1 and function block type 131, with no parent set.
     */
    private List<TEOTNPathObj> getComStaticPathList(TETransPort tePort) {
        List<TEOTNPathObj> pathList = new ArrayList<>();
        TEOTNPathObj path = new TEOTNPathObj(tePort, 1, "COM");
        path.setFbType(131);
        pathList.add(path);
        return pathList;
    }

    /**
     * Builds a board with only address and type set, plus a port with address set, and passes them
     * to the model update, without storing any static path list the way addPortPath does.
     */
    @Override
    public void createPortPathByPy(int devID, int subrackID, int slotID, int bdType,
            int portSubSlot, int portID) {
        // Only the board type and the port address are set.
        TETransBoard board = new TETransBoard(devID, subrackID, slotID);
        board.setType(bdType);

        TETransPort port = new TETransPort(devID, subrackID, slotID, portSubSlot, portID);
        port.setDevID(devID);
        port.setSubSlotid(portSubSlot);
        port.setSlotid(slotID);
        port.setPortid(portID);
        // add Port

        TEModelUpdate.getInstance().onCreatePort(board, port);
    }
}
