/*
 * Reads, creates and deletes marine engineering-parameter records (TEMarineEngineerInfoPO) through
 * TECommonDaoService. Detail coordinates are decrypted after every read and encrypted before each
 * create, so callers see plain values. The lookup methods build on findAllEngInfo: they load every
 * record, then match node names against a record's src and sink, or against its detail points'
 * additional features and event names. getEngineerInfoByRoute walks a route's cables in order,
 * carrying the node reached so far from one cable to the next to set each cable's direction, and
 * cuts the matching stretch of detail points into a TEMarineCableEngInfo. Failures come back as
 * int codes, with 0 for success.
 */
package com.huawei.nglct.nemgr.marine.e2ecommon;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineCablePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineEngineerInfoDetailPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineEngineerInfoPO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;

/**
 * Singleton service; obtain it through getInstance. It keeps no per-call state besides the logger.
 */
public final class TEMarineEngInfoDaoService {
    private static TEMarineEngInfoDaoService instance;

    /**
     * Sentinel for "index not found yet" in the detail-list scans; real indices are 0 or more.
     */
    private final int INVALID_VALUE = -1;

    private Logger logger = TELogFactory.getNormalLogger();

    private TEMarineEngInfoDaoService() {
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized TEMarineEngInfoDaoService getInstance() {
        if (instance == null) {
            instance = new TEMarineEngInfoDaoService();
        }
        return instance;
    }

    /**
     * 查找所有工参
     * 
     * @param resultList
     *            查找到的工参
     * @return
     */
    public int findAllEngInfo(Collection<TEMarineEngineerInfoPO> resultList) {
        // A null output collection is a caller error, so it throws instead of returning a code.
        if (resultList == null) {
            throw new IllegalArgumentException();
        }

        // Cleared before the query, so on any failure the caller gets an empty collection rather
        // than stale entries.
        resultList.clear();

        TEDaoOperationResult daoOperationResult = null;

        try {

            daoOperationResult = TECommonDaoService.findAll(TEMarineEngineerInfoPO.class);

        } catch (Exception e) {
            // Any exception from the DAO becomes the fixed code 1092743443. The exception itself
            // is not logged.
            logger.error("Get Marine EngInfo Fail: DB operation error!");
            return 1092743443;
        }

        if (daoOperationResult == null) {
            logger.error("Get Marine EngInfo Fail: The daoOperationResult is null!");
            return 1092743443;
        }

        // A nonzero DAO code is returned unchanged, and resultList stays empty.
        int resultCode = daoOperationResult.getResult();

        if (resultCode == 0) {
            for (Object item : daoOperationResult.getData()) {
                // Decrypted in place before being added, so every record handed back holds
                // plaintext coordinates.
                TEMarineEngInfoEncryptUtil.decrypt((TEMarineEngineerInfoPO) item);
                resultList.add((TEMarineEngineerInfoPO) item);
            }
        }

        return resultCode;
    }

    /**
     * 根据infoID查找工参
     * 
     * @param resultList
     *            查找到的工参
     * @param infoID
     *            查找条件 infoID
     * @return
     */
    public int findEngInfoByID(Collection<TEMarineEngineerInfoPO> resultList, int infoID) {
        if (resultList == null) {
            throw new IllegalArgumentException();
        }

        resultList.clear();

        List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
        // The only criterion is InfoID, with the int passed as a string as the name/value pair
        // requires.
        criteria.add(new TEDaoNameValuePair("InfoID", String.valueOf(infoID)));

        TEDaoOperationResult daoOperationResult = null;

        try {
            daoOperationResult = TECommonDaoService.findByID(TEMarineEngineerInfoPO.class, criteria);
        } catch (Exception e) {
            logger.error("Get Marine EngInfo Fail: DB operation error!");
            return 1092743443;
        }

        if (daoOperationResult == null) {
            logger.error("Get Marine EngInfo Fail: The daoOperationResult is null!");
            return 1092743443;
        }

        int resultCode = daoOperationResult.getResult();

        if (resultCode == 0) {
            for (Object item : daoOperationResult.getData()) {
                TEMarineEngInfoEncryptUtil.decrypt((TEMarineEngineerInfoPO) item);
                resultList.add((TEMarineEngineerInfoPO) item);
            }
        }
        return resultCode;
    }

    /**
     * 创建多个工参
     * 
     * @param engInfoList
     *            创建的工参信息
     * @return
     */
    public int createEngInfos(Collection<TEMarineEngineerInfoPO> engInfoList) {
        // A null or empty input counts as success and nothing is written.
        if (engInfoList == null || engInfoList.isEmpty()) {
            return 0;
        }

        try {
            for (TEMarineEngineerInfoPO item : engInfoList) {
                // The caller's own object is encrypted in place before it is stored.
                TEMarineEngInfoEncryptUtil.encrypt(item);

                TEDaoOperationResult daoOperationResult = TECommonDaoService.create(item);

                int resultCode = daoOperationResult.getResult();

                if (resultCode != 0) {
                    // Stops at the first failing record. Records created before it stay in the
                    // database, and the failing record is left in its encrypted form.
                    return resultCode;
                } else {
                    // Restores plaintext, so after success the caller's objects look as they did
                    // before the call.
                    TEMarineEngInfoEncryptUtil.decrypt(item);
                }
            }

        } catch (Exception e) {
            // An exception mid-loop can leave the record being processed encrypted.
            logger.error("Create Marine EngInfo Fail: DB operation error!");
            return 1092743443;
        }

        return 0;

    }

    /**
     * 根据起始站点名称和终止站点名称查找工参
     * 
     * @param startNodeName
     * @param endNodeName
     * @return
     */
    public TEMarineEngineerInfoPO getEngineerInfoBySiteName(String startNodeName, String endNodeName) {
        // Returns the first record whose src contains startNodeName and whose sink contains
        // endNodeName, ignoring case. For example, src "Node-A1" matches start "a1". Returns null
        // when nothing matches or when the load fails.
        List<TEMarineEngineerInfoPO> infoLst = new ArrayList<TEMarineEngineerInfoPO>();
        int retCode = findAllEngInfo(infoLst);
        TEMarineEngineerInfoPO info = null;
        if (0 == retCode) {
            for (TEMarineEngineerInfoPO aDoc : infoLst) {
                String docSrc = aDoc.getSrc().toLowerCase();
                String docSink = aDoc.getSink().toLowerCase();
                if (docSrc.contains(startNodeName.toLowerCase()) && docSink.contains(endNodeName.toLowerCase())) {
                    info = aDoc;
                    break;
                }
            }

        } else {
            logger.error("Get Marine EngInfo Fail! The error code is " + retCode);
        }
        return info;
    }

    /**
     * 根据infoID删除多个工参
     * 
     * @param infoIDs
     *            需要删除的工参的infoID
     * @return
     */
    public int deleteEngInfoByID(Collection<Integer> infoIDs) {

        if (infoIDs == null || infoIDs.isEmpty()) {
            return 0;
        }

        // Builds one InfoID pair per id, and all pairs go to a single deleteByID call.
        List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>(infoIDs.size());
        for (Integer infoID : infoIDs) {
            criteria.add(new TEDaoNameValuePair("InfoID", String.valueOf(infoID)));
        }

        TEDaoOperationResult daoOperationResult = null;

        try {
            daoOperationResult = TECommonDaoService.deleteByID(TEMarineEngineerInfoPO.class, criteria);
        } catch (Exception e) {
            logger.error("Delete Marine EngInfo Fail: DB operation error!");
            return 1092743443;
        }

        if (daoOperationResult == null) {
            logger.error("Delete Marine EngInfo Fail: The daoOperationResult is null!");
            return 1092743443;
        }

        return daoOperationResult.getResult();
    }

    /**
     * 从工程参数表获取路由上所有光缆的工程参数，供定位点距离计算使用
     * 
     * @param route
     * @return
     */
    public int getEngineerInfoByRoute(TEMarineRoute route) {
        // 定位两个节点之间所有海缆
        if (null == route || null == route.getCableList() || route.getCableList().isEmpty()) {
            logger.error("Get Marine EngInfo Fail! The route is null or cableList is empty!");
            // Fixed code 1090615236 for a null route or a route without cables. The route is left
            // untouched.
            return 1090615236;
        }
        List<TEMarineEngineerInfoPO> allInfoLst = new ArrayList<TEMarineEngineerInfoPO>();
        int retCode = findAllEngInfo(allInfoLst);
        if (0 == retCode) {
            // Reused across cables: each cable first tries the record that matched the previous
            // cable, and searches allInfoLst again only when that fails. The starting value is a
            // newly constructed record, not null.
            TEMarineEngineerInfoPO aEngInfo = new TEMarineEngineerInfoPO();
            // Tracks the node the route has reached so far. It starts at the route's start node,
            // and after each cable it becomes that cable's far end.
            String preSinkName = route.getStartNodeName();
            for (TEMarineCablePO cable : route.getCableList()) {
                String srcName = TEMarineE2EUtil.getCableSrcNodeName(cable);
                String sinkName = TEMarineE2EUtil.getCableSinkNodeName(cable);
                TEMarineCableEngInfo cableEngInfo = getCableEngInfo(aEngInfo, cable, preSinkName);
                if (null == cableEngInfo) {
                    aEngInfo = getEngInfoByNodeName(allInfoLst, srcName, sinkName);
                    cableEngInfo = getCableEngInfo(aEngInfo, cable, preSinkName);
                }
                if (null == cableEngInfo) {
                    // On any unmatched cable, the entries already added for earlier cables are
                    // cleared, so the route never keeps a partial list. The method then returns
                    // 1090615237.
                    route.clearCableEngInfoLst();
                    retCode = 1090615237;
                    logger.error("Can not find the engineerinfo of this cable! The srcName is " + srcName
                            + ", sinkName is " + sinkName);
                    return retCode;
                }
                route.addCableEngInfo(cableEngInfo);
                // Example: the route starts at A, and a cable has src B and sink A. srcName is not
                // A, so the next node is B, meaning the cable was traversed sink to src.
                preSinkName = srcName.equals(preSinkName) ? sinkName : srcName;
            }
        } else {
            // A load failure returns findAllEngInfo's code, and the route's list is not touched.
            logger.error("Get Marine EngInfo Fail! The error code is " + retCode);
        }
        return retCode;
    }

    /**
     * Returns the first record in list order whose detail points, taken together, mention both
     * names. A name matches a point if the point's additional features contain it ignoring case,
     * or if the point's event equals it exactly with case. The two names may match on different
     * points, in either order. Returns null for a null or empty list, or when no record matches.
     */
    public TEMarineEngineerInfoPO getEngInfoByNodeName(List<TEMarineEngineerInfoPO> infoLst, String srcName,
            String sinkName) {
        TEMarineEngineerInfoPO info = null;
        if (null == infoLst || infoLst.isEmpty()) {
            logger.error("getEngInfoByNodeName is fail! Because infoLst is null or empty!");
            return info;
        }
        boolean isFindSrcNameSucc = false;
        boolean isFindSinkNameSucc = false;
        for (TEMarineEngineerInfoPO aInfo : infoLst) {
            isFindSrcNameSucc = false;
            isFindSinkNameSucc = false;
            // 在每一条工参的DetailPOList中查找起始节点和终止节点的名称
            for (TEMarineEngineerInfoDetailPO detail : aInfo.getDetailList()) {
                String detailPointName = detail.getAdditionalFeatures().toLowerCase();
                String eventName = detail.getEvent();
                // The flags are sticky across one record's details, and they are reset for each
                // record, so a hit in one record does not carry over into the next.
                isFindSrcNameSucc = (detailPointName.contains(srcName.toLowerCase()) || eventName.equals(srcName))
                        ? true : isFindSrcNameSucc;
                isFindSinkNameSucc = (detailPointName.contains(sinkName.toLowerCase()) || eventName.equals(sinkName))
                        ? true : isFindSinkNameSucc;
                // 分支光缆数据中的起始和终止节点都查找成功,并将改条工参数据作为该分支光缆的工参数据
                if (isFindSrcNameSucc && isFindSinkNameSucc) {
                    info = aInfo;
                    break;
                }
            }
            // 找到就结束循环查找,否则进行下一条工参的查找
            if (null != info) {
                break;
            }
        }
        return info;
    }

    /**
     * 截取工程参数表中一段光缆数据
     * 
     * @param info
     * @param cable
     * @param preSinkName
     * @return
     */
    private TEMarineCableEngInfo getCableEngInfo(TEMarineEngineerInfoPO info, TEMarineCablePO cable,
            String preSinkName) {

        // Cuts from one record the run of sorted detail points between the cable's two end nodes,
        // oriented from the node already reached toward the cable's other end. Returns null when
        // the record has no details, the cable is null, either end is missing, or both ends hit
        // the same point.
        TEMarineCableEngInfo cableEngInfo = null;
        if (null == info || null == info.getDetailList() || info.getDetailList().isEmpty() || null == cable) {
            return cableEngInfo;
        }

        // src -> sink 方向
        boolean isFindSrcNameSucc = false;
        boolean isFindSinkNameSucc = false;
        List<TEMarineEngineerInfoDetailPO> detailInfoLst = info.getSortedDetailList();
        String cableSrcName = TEMarineE2EUtil.getCableSrcNodeName(cable);
        String cableSinkName = TEMarineE2EUtil.getCableSinkNodeName(cable);
        // The cable counts as forward when its src is the node reached so far. Otherwise the names
        // are swapped so that srcName is always the route-side end. Example: reached node A, cable
        // src B, sink A gives backward, srcName A, sinkName B.
        boolean isCableForward = cableSrcName.equals(preSinkName);
        String srcName = isCableForward ? cableSrcName : cableSinkName;
        String sinkName = isCableForward ? cableSinkName : cableSrcName;

        int startIndex = INVALID_VALUE;
        int endIndex = INVALID_VALUE;
        int len = detailInfoLst.size();
        // 在一条工参的DetailPOList中查找起始节点和终止节点的位置
        for (int i = 0; i < len; i++) {
            TEMarineEngineerInfoDetailPO detail = detailInfoLst.get(i);
            String detailPointName = detail.getAdditionalFeatures().toLowerCase();
            String eventName = detail.getEvent();
            isFindSrcNameSucc = (detailPointName.contains(srcName.toLowerCase()) || eventName.equals(srcName))
                    ? true : isFindSrcNameSucc;
            isFindSinkNameSucc = (detailPointName.contains(sinkName.toLowerCase()) || eventName.equals(sinkName))
                    ? true : isFindSinkNameSucc;

            // The flags never reset, so each index is set once at the first point that mentions
            // its name and keeps that value. The loop stops as soon as both are set.
            startIndex = (isFindSrcNameSucc && (INVALID_VALUE == startIndex)) ? i : startIndex;
            endIndex = (isFindSinkNameSucc && (INVALID_VALUE == endIndex)) ? i : endIndex;
            // 都查找成功,则结束循环,否则查找下一个
            if (isFindSrcNameSucc && isFindSinkNameSucc) {
                break;
            }
        }

        // 起始节点与终止节点要有一段光缆数据,否则截取失败
        if ((INVALID_VALUE == startIndex) || (INVALID_VALUE == endIndex) || (startIndex == endIndex)) {
            logger.error("getCableEngInfo fail! startIndex=" + startIndex + "; endIndex=" + endIndex);
            return cableEngInfo;
        }

        cableEngInfo = new TEMarineCableEngInfo();
        cableEngInfo.setCable(cable);
        // The length comes from the cumulative distance of the last sorted point of the whole
        // record, not of the slice. A non-numeric value throws NumberFormatException out of this
        // method.
        cableEngInfo.setLengthOfEngInfo(Double.parseDouble(detailInfoLst.get(detailInfoLst.size() - 1).getCmlDst()));
        cableEngInfo.setCableForward(isCableForward);
        // lstForward is true when the route-side end appears earlier in the sorted list than the
        // far end.
        boolean isDetailForward = startIndex < endIndex;
        cableEngInfo.setLstForward(startIndex < endIndex);
        // Both ends are inclusive. Example: start=5, end=2 gives subList(2, 6), points 2..5, which
        // is then reversed to 5, 4, 3, 2, so the slice always runs from the route-side end
        // outward.
        List<TEMarineEngineerInfoDetailPO> newDetailLst = isDetailForward ? detailInfoLst.subList(startIndex,
                endIndex + 1) : detailInfoLst.subList(endIndex, startIndex + 1);
        if (!isDetailForward) {
            // subList is a view, so this reverse also reorders that range inside the list returned
            // by getSortedDetailList.
            Collections.reverse(newDetailLst);
        }
        cableEngInfo.setDetailList(newDetailLst);

        return cableEngInfo;
    }

    
    
    /**
     * 获取工参端子历史信息
     * @param srcName
     * @param sinkName
     * @return
     */
    public TEMarineCableEngInfo getCableEngInfoByNodeName(String srcName, String sinkName)
    {
        
        // Same span cut as getCableEngInfo, but over the first record that mentions both names.
        // srcName is taken directly as the start, with no node reached beforehand. Returns null if
        // the load fails, no record matches, or no span is found.
        List<TEMarineEngineerInfoPO> infoLst = new ArrayList<TEMarineEngineerInfoPO>();
        int retCode = findAllEngInfo(infoLst);
        if(0 != retCode)
        {
            return null;
        }
        
        TEMarineEngineerInfoPO info = getEngInfoByNodeName(infoLst,srcName,sinkName);
        // src -> sink 方向
        TEMarineCableEngInfo cableEngInfo = null;
        if (null == info || null == info.getDetailList() || info.getDetailList().isEmpty()) {
            return cableEngInfo;
        }
        boolean isFindSrcNameSucc = false;
        boolean isFindSinkNameSucc = false;
        List<TEMarineEngineerInfoDetailPO> detailInfoLst = info.getSortedDetailList();

        

        int startIndex = INVALID_VALUE;
        int endIndex = INVALID_VALUE;
        int len = detailInfoLst.size();
        // 在一条工参的DetailPOList中查找起始节点和终止节点的位置
        for (int i = 0; i < len; i++) {
            TEMarineEngineerInfoDetailPO detail = detailInfoLst.get(i);
            String detailPointName = detail.getAdditionalFeatures().toLowerCase();
            String eventName = detail.getEvent();
            isFindSrcNameSucc = (detailPointName.contains(srcName.toLowerCase()) || eventName.equals(srcName))
                    ? true : isFindSrcNameSucc;
            isFindSinkNameSucc = (detailPointName.contains(sinkName.toLowerCase()) || eventName.equals(sinkName))
                    ? true : isFindSinkNameSucc;

            startIndex = (isFindSrcNameSucc && (INVALID_VALUE == startIndex)) ? i : startIndex;
            endIndex = (isFindSinkNameSucc && (INVALID_VALUE == endIndex)) ? i : endIndex;
            // 都查找成功,则结束循环,否则查找下一个
            if (isFindSrcNameSucc && isFindSinkNameSucc) {
                break;
            }
        }

        // 起始节点与终止节点要有一段光缆数据,否则截取失败
        if ((INVALID_VALUE == startIndex) || (INVALID_VALUE == endIndex) || (startIndex == endIndex)) {
            logger.error("getCableEngInfo fail! startIndex=" + startIndex + "; endIndex=" + endIndex);
            return cableEngInfo;
        }

        cableEngInfo = new TEMarineCableEngInfo();
        // The cable is looked up by the two node names rather than passed in.
        cableEngInfo.setCable(getCable(srcName,sinkName));
        cableEngInfo.setLengthOfEngInfo(Double.parseDouble(detailInfoLst.get(detailInfoLst.size() - 1).getCmlDst()));
        // Always forward here, because the caller's srcName is used as the start end.
        cableEngInfo.setCableForward(true);
        boolean isDetailForward = startIndex < endIndex;
        cableEngInfo.setLstForward(startIndex < endIndex);
        // As in getCableEngInfo, both endpoints are inclusive, e.g. start=2, end=5 gives
        // points 2..5.
        List<TEMarineEngineerInfoDetailPO> newDetailLst = isDetailForward ? detailInfoLst.subList(startIndex,
                endIndex + 1) : detailInfoLst.subList(endIndex, startIndex + 1);
        if (!isDetailForward) {
            Collections.reverse(newDetailLst);
        }
        cableEngInfo.setDetailList(newDetailLst);

        return cableEngInfo;
    }
    /**
     * 根据起始节点和终止节点名称获取光缆
     * @param srcName
     * @param sinkName
     * @return
     */
    private TEMarineCablePO getCable(String srcName, String sinkName) {
        // A new getter is created on every call, and nothing is cached between calls.
        TEMarineRouteGetter routeGetter = new TEMarineRouteGetter();
        return routeGetter.getCableByNodeNames(srcName, sinkName);
    }
    
}
