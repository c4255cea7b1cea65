/*
 * Looks up supported service types for WDM ports and reads or writes general-configuration
 * attributes, each through a per-element adapter that TENEFuntionAdapterMgr finds by element ID or
 * bundle name. For service types, numeric type IDs from a WDMServiceTypeListAdapterIF become
 * ServiceType items with display strings, and relative port IDs are mapped back to the caller's
 * port ID. For general-configuration batches, the items are grouped into an element-to-slot map
 * and method buffers are opened for it. Elements whose log status is not 1 are connected, items
 * the adapter cannot handle are split out, and the rest are sent one object at a time. The
 * split-out items then get error codes, and the buffers are closed in a finally block. The only
 * shared state is the constants and the attribute-ID list built by the static block.
 */
package com.huawei.nglct.nemgr.neadapter.jni;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralKeyValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.db.jni.dbservice.bean.TELogPara;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.neadapter.TENEFuntionAdapterMgr;
import com.huawei.nglct.nemgr.neadapter.functionadapter.TEGenCfgInterface;
import com.huawei.nglct.nemgr.neadapter.functionadapter.WDMServiceTypeListAdapterIF;
import com.huawei.nglct.nemgr.neadapter.functionadapter.WDMServiceTypeListSortAdapterIF;
import com.huawei.nglct.nemgr.neadapter.functionadapter.WDMSrvRangeKey;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenAttrObjectValue;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenObjectID;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenObjectUtils;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenOperationResult;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.device.board.TEQueryBoardInfoBean;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.system.TEClassRuntime;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/***************************************************************************//**
 * 业务类型相关Impl类
 *
 ******************************************************************************/
public class TEServiceTypeImpl {
    /**
     * Chooses the query branch or the set branch in queryOrSetSupportedGenCfgAttr and
     * fillNotSupportedGenCfgAttr, and is passed on to
     * TEGenObjectUtils.fillResultToTEGnlValueElementObj.
     */
    private static final int QUERY_FLAG = 0;

    private static final int SET_FLAG = 1;

    /**
     * Access value written to each item's gnlValue: 0 for supported items in
     * getNotSupportedGenCfgAttrs and 2 for split-out items in fillNotSupportedGenCfgAttr. The two
     * attribute IDs below get 1 directly.
     */
    private static final int ACCESS_READWRITE = 0;

    private static final int ACCESS_INVALID = 2;

    /**
     * These two attribute IDs skip the isSupportAttri check in getNotSupportedGenCfgAttrs: they
     * get access 1 and stay in the list that is sent to the element.
     */
    private static final int W32PORT_ATTR_FEC_BEF_THRESHOLD = 0x42000;

    private static final int W32PORT_ATTR_EDFASTATE = 0x42001;

    /**
     * In a query, split-out items with one of these attribute IDs get error code 1090595041 from
     * fillNotSupportedGenCfgAttr, and all other split-out items get code 0. The static block fills
     * the list once, and the code here only reads it after that.
     */
    private static List<Integer> ATTRID_NOTSUPPORT_ERROR_BY_QUERY = new ArrayList<Integer>();

    static {
        ATTRID_NOTSUPPORT_ERROR_BY_QUERY.add(0x427A3);
        ATTRID_NOTSUPPORT_ERROR_BY_QUERY.add(0x427A4);
        ATTRID_NOTSUPPORT_ERROR_BY_QUERY.add(0x427A7);
        ATTRID_NOTSUPPORT_ERROR_BY_QUERY.add(0x427A8);
    }

    /**
     * 获取WDM速率范围类型
     *
     * @param neid - 网元对象id
     * @param slotid - 盘id
     * @param subcardid - 子盘id
     * @param portid - 端口id
     * @param pathid - 波道id
     * @param serList - 业务类型列表
     */
    public static void getWDMServiceTypeList(final int neid, final int slotid,
                                             final int subcardid, final int portid,
                                             final int pathid,
                                             final List<Integer> serList) {
        // If TEClassRuntime.checkObjectIsNull reports serList, the call returns before any adapter
        // lookup, so nothing is queried.
        if(TEClassRuntime.checkObjectIsNull(serList)) {
            return ;
        }
        WDMServiceTypeListAdapterIF adpaterIF = (WDMServiceTypeListAdapterIF) TENEFuntionAdapterMgr.getInstance().findFunctionInterface(neid, WDMServiceTypeListAdapterIF.class.getName());
        // The key carries neid, slotid, portid and pathid, with -1 in its first position.
        // subcardid is not part of it.
        WDMSrvRangeKey key = new WDMSrvRangeKey(-1,neid,slotid,portid,pathid);
        TELogFactory.getNormalLogger().debug("Start getWDMServiceTypeList for " + key);
        // A network element with no WDMServiceTypeListAdapterIF adds nothing to serList.
        if(adpaterIF == null) {
            return;
        }
        // Results are appended to serList and the list is never cleared, so the caller's existing
        // items stay in front. A null result adds nothing.
        List<Integer> tempSerList = adpaterIF.getWDMServiceTypeList(key);
        TELogFactory.getNormalLogger().debug("End getWDMServiceTypeList");
        if(null != tempSerList) {
            for(int i = 0; i < tempSerList.size(); i++) {
                serList.add(tempSerList.get(i));
            }
        }
    }

    /**
     * wdm根据类型值生成类型字符串
     *
     * @param neid - 网元对象id
     * @param slotid - 盘id
     * @param subcardid - 子盘id
     * @param portid - 端口id
     * @param pathid - 波道id
     * @param serList - 业务类型列表
     */
    public static void getWDMServiceStrMap(int neid,
                                           int slotid,
                                           int subcardid,
                                           int portid,
                                           int pathid,
                                           List<ServiceType> serList) {
        if(TEClassRuntime.checkObjectIsNull(serList)) {
            return ;
        }
        List<Integer> serverTypeList = new ArrayList<Integer>();
        // Type IDs are gathered first through the element-ID lookup. An element missing from
        // TEConfigurationDataMgr still costs that query before the method returns at the null
        // check below.
        getWDMServiceTypeList(neid, slotid, subcardid, portid, pathid, serverTypeList);

        TENE ne = TEConfigurationDataMgr.getInstance().getNE(neid);
        if(null == ne) {
            return ;
        }
        // The adapter that turns IDs into strings is found by bundle name, not by element ID. For
        // the "sdh" domain the bundle is fixed; other domains use the bundle registered for the
        // element type.
        String bundlename = "";
        String domain = TEGetNEDomainVersion.getInstance().getDomain(ne.getNEType());
        if(domain.equals("sdh")) {
            bundlename = "com.huawei.weblct.ngwdm_dev";
        } else {
            bundlename = TEGetNEDomainVersion.getInstance().getBundleName(ne.getNEType());
        }
        WDMServiceTypeListAdapterIF adpaterIF = (WDMServiceTypeListAdapterIF) TENEFuntionAdapterMgr.getInstance().findFunctionInterface(bundlename, WDMServiceTypeListAdapterIF.class.getName());
        if(adpaterIF == null) {
            return;
        }
        TELogFactory.getNormalLogger().debug("Start getServiceTypeByID!");
        // getServiceTypeByID is called even when serverTypeList is empty. Each map entry becomes
        // one ServiceType carrying this portid and pathid, added in the map's iteration order.
        Map<Integer, String> serviceMap = adpaterIF.getServiceTypeByID(neid, serverTypeList);
        Set<Entry<Integer,String>> entrySet = serviceMap.entrySet();
        Iterator<Entry<Integer,String>> serIT = entrySet.iterator();

        while(serIT.hasNext()){
            Entry<Integer,String> entry = serIT.next();
            ServiceType ser = new ServiceType(portid,pathid,entry.getKey(),entry.getValue());
            serList.add(ser);
        }
        TELogFactory.getNormalLogger().debug("end getWDMServiceStrMap ");
    }

    /**
     * 通用配置-根据判断获取网元类型适配器并下发
     *
     * @param neid - 网元对象id
     * @param attrs - 通用配置的参数对象
     * @param attribType - 适配器函数类型
     */
    public static TEGenOperationResult setGenCfgToNE(
                                                     int neid,
                                                     TEGenAttrObjectValue attrs,
                                                     String attribType) {
        // Looks up the element's TEGenCfgInterface and passes the attribute object, with the
        // adapter's own command-file path, to setAttribToNE. The adapter's result is returned
        // unchanged. queryOrSetSupportedGenCfgAttr checks that an adapter exists before it calls
        // here.
        TEGenCfgInterface adpaterIF = (TEGenCfgInterface) TENEFuntionAdapterMgr.getInstance().findFunctionInterface(neid, TEGenCfgInterface.class.getName());
        return adpaterIF.setAttribToNE(adpaterIF.getWDMInterfaceCmdFilePath(), attrs);
    }

    /**
     * 通用配置-获取网元的参数设置
     *
     * @param neid - 网元对象id
     * @param attrs - 通用配置的参数对象
     * @param attribType - 适配器函数类型
     */
    public static TEGenOperationResult getGenCfgFromNE(
                                                       int neid,
                                                       TEGenAttrObjectValue attrs,
                                                       String attribType) {
        // Reading counterpart of the method above: the same adapter lookup and command-file path,
        // passed to queryAttribFromNE, whose result goes back to the caller as is.
        TEGenCfgInterface adpaterIF = (TEGenCfgInterface) TENEFuntionAdapterMgr.getInstance().findFunctionInterface(neid, TEGenCfgInterface.class.getName());
        return adpaterIF.queryAttribFromNE(adpaterIF.getWDMInterfaceCmdFilePath(), attrs);
    }

    /**
     * 通用配置-下发网元的属性设置
     *
     * @param gnlValueElementObjList - 通用配置结构
     * @param attribType - 适配器函数类型
     */
    public static void setGenCfgToNE(List<TEGnlValueElement> gnlValueElementObjList, String attribType){
        // All four public batch entry points end in queryOrSetGenCfgAttr. The two-argument forms
        // turn logging off by passing false and a null log object.
        queryOrSetGenCfgAttr(gnlValueElementObjList, attribType, SET_FLAG, false, null);
    }

    /**
     * 通用配置-查询网元的属性设置
     *
     * @param gnlValueElementObjList - 通用配置结构
     * @param attribType - 适配器函数类型
     */
    public static void getGenCfgFromNE(List<TEGnlValueElement> gnlValueElementObjList, String attribType) {
        queryOrSetGenCfgAttr(gnlValueElementObjList, attribType, QUERY_FLAG, false, null);
    }

    /**
     * 通用配置-下发网元的属性设置
     *
     * @param gnlValueElementObjList - 通用配置结构
     * @param attribType - 适配器函数类型
     * @param isNeedLog - 参数设置是否需要记录日志
     * @param logPara - 日志对象不能为null
     */
    public static void setGenCfgToNE(List<TEGnlValueElement> gnlValueElementObjList, String attribType, boolean isNeedLog, TELogPara logPara) {
        // Logging form: isNeedLog and logPara go on to TEGenObjectUtils when the items are turned
        // into attribute objects.
        queryOrSetGenCfgAttr(gnlValueElementObjList, attribType, SET_FLAG, isNeedLog, logPara);
    }

    /**
     * 通用配置-查询网元的属性设置
     *
     * @param gnlValueElementObjList - 通用配置结构
     * @param attribType - 适配器函数类型
     * @param isNeedLog - 参数设置是否需要记录日志
     * @param logPara - 日志对象不能为null
     */
    public static void getGenCfgFromNE(List<TEGnlValueElement> gnlValueElementObjList, String attribType, boolean isNeedLog, TELogPara logPara) {
        queryOrSetGenCfgAttr(gnlValueElementObjList, attribType, QUERY_FLAG, isNeedLog, logPara);
    }

    /**
     * 批量通用配置-下发或查询网元的属性设置
     *
     * @param gnlValueElementObjList - 通用配置结构
     * @param attribType - 适配器函数类型
     * @param queryOrSet - 下发还是查询属性
     */
    private static void queryOrSetSupportedGenCfgAttr(List<TEGnlValueElement> gnlValueElementObjList, String attribType,int queryOrSet,boolean isNeedLog,TELogPara logPara) {
        //波道速率传上来的排序不一样，要尝试排序
        List<TEGnlValueElement> sortgnlValueElementObjList = wdmServiceTypeListSort(gnlValueElementObjList);

        // Each TEGenAttrObjectValue is built from the possibly sorted list. Its result is written
        // back into gnlValueElementObjList, the caller's list, not into the sorted one.
        List<TEGenAttrObjectValue> objValueList = TEGenObjectUtils.tansformGenValueElement2ObjectValue(sortgnlValueElementObjList,isNeedLog,logPara);

        for(int i = 0; i < objValueList.size(); i++) {
            TEGenAttrObjectValue tempObj = objValueList.get(i);

            // An object whose element has no adapter is skipped and gets no result here. In the
            // queryOrSetGenCfgAttr path, getNotSupportedGenCfgAttrs has already taken out items
            // without an adapter.
            TEGenCfgInterface adpaterIF = (TEGenCfgInterface) TENEFuntionAdapterMgr.getInstance().findFunctionInterface(tempObj.getNEID(), TEGenCfgInterface.class.getName());
            if(adpaterIF != null) {
                TEGenOperationResult operResult = null;
                if(queryOrSet == QUERY_FLAG) {
                    operResult =  getGenCfgFromNE(tempObj.getNEID(), tempObj, attribType);
                } else {
                    operResult =  setGenCfgToNE(tempObj.getNEID(), tempObj, attribType);
                }

                // queryOrSet is passed on so the result is filled as either a query answer or a
                // set answer.
                TEGenObjectUtils.fillResultToTEGnlValueElementObj(gnlValueElementObjList, tempObj, operResult,queryOrSet);
            }
        }
    }

    /**
     * 批量通用配置-波道速率配置排序
     *
     * @param gnlValueElementObjList - 通用配置结构
     */
    private static List<TEGnlValueElement> wdmServiceTypeListSort(List<TEGnlValueElement> gnlValueElementObjList) {
        // Sorting is tried only when every item has attribute 0x424AE and all items share one
        // element and one slot. Any mismatch returns the input unchanged, and -1 means nothing has
        // been seen yet. Example: items at (element 5, slot 3) and (5, 3) pass; a third item at
        // (5, 4) returns the input at the slot check. An empty list skips the loop and asks for
        // the sort adapter of element -1.
        int neID = -1;
        int slotid = -1;
        int attrid = 0x424AE;
        Iterator<TEGnlValueElement> iter = gnlValueElementObjList.iterator();
        while (iter.hasNext()) {
            TEGnlValueElement item = iter.next();
            TEGeneralKeyValue keyValue = item.getGnlKeyValue();
            if (attrid != keyValue.getAttrID()) {
                return gnlValueElementObjList;
            }

            int[] objList = keyValue.getTEOBJECTID();
            TEGenObjectID genObjectID = new TEGenObjectID(objList);
            int neidTemp = genObjectID.getNEID();
            if (neID != -1) {
                if(neID != neidTemp) {
                    return gnlValueElementObjList;
                }
            }
            neID = neidTemp;

            int slotidTemp = genObjectID.getSlotIDInInt();
            if (slotid != -1) {
                if(slotid != slotidTemp) {
                    return gnlValueElementObjList;
                }
            }
            slotid = slotidTemp;
        }

        // Without a sort adapter for the element, the order stays as given.
        WDMServiceTypeListSortAdapterIF adpater = getSortApater(neID);
        if(null == adpater) {
            return gnlValueElementObjList;
        }

        // The adapter's returned list replaces the input, and the caller uses it only to build the
        // objects that are sent.
        gnlValueElementObjList = adpater.sortWDMServiceTypeList(neID, slotid, gnlValueElementObjList);
        return gnlValueElementObjList;
    }

    /**
     * 为排序接口找网元适配器
     *
     * @param neID - 网元id
     * @return 网元适配器对象
     */
    private static WDMServiceTypeListSortAdapterIF getSortApater(int neID) {
        // Looks up the sort adapter by element ID and the interface's class name. It may return
        // null, which wdmServiceTypeListSort handles.
        TENEFuntionAdapterMgr adapterMgr = TENEFuntionAdapterMgr.getInstance();
        String adapterName = WDMServiceTypeListSortAdapterIF.class.getName();
        WDMServiceTypeListSortAdapterIF adpater =
            (WDMServiceTypeListSortAdapterIF)adapterMgr.findFunctionInterface(neID,adapterName);
        return adpater;
    }

    /**
     * 批量通用配置-下发网元的属性设置
     *
     * @param gnlValueElementObjList - 通用配置结构
     * @param attribType - 适配器函数类型
     * @param queryOrSet - 查询还是下发
     * @param isNeedLog - 是否需要记录日志
     * @param logPara - 日志对象
     */
    private static void queryOrSetGenCfgAttr(List<TEGnlValueElement> gnlValueElementObjList, String attribType,
                                             int queryOrSet, boolean isNeedLog, TELogPara logPara) {

        // The order of steps matters. Buffers open before any element work and close in finally
        // whether or not the work succeeds. Connections are made before the support check.
        // Unsupported items are removed from the caller's list before sending, so only supported
        // ones reach elements, and they are appended back at the end.
        Map<Integer, List<Integer>> neSlotMap = getNESoltMap(gnlValueElementObjList);
        startNESoltMethodBuffer(neSlotMap);
        List<TEGnlValueElement> notSupportElementList = new ArrayList<TEGnlValueElement>();

        try {
            TELogFactory.getNormalLogger().info("begin to handle sbi connect to Ne.");
            handleSBIConnectOnInter(neSlotMap);
            TELogFactory.getNormalLogger().info("end to handle sbi connect to Ne.");

            // This removes the unsupported items from gnlValueElementObjList in place and returns
            // them separately.
            notSupportElementList = getNotSupportedGenCfgAttrs(gnlValueElementObjList);

            TELogFactory.getNormalLogger().info("begin to query or set gencfgAttr to Ne.");
            queryOrSetSupportedGenCfgAttr(gnlValueElementObjList, attribType, queryOrSet,isNeedLog,logPara);
            TELogFactory.getNormalLogger().info("end to query or set gencfgAttr to Ne.");

            // Error codes for the split-out items are filled only after the supported ones have
            // been sent, and they overwrite any code given during the split.
            fillNotSupportedGenCfgAttr(notSupportElementList, queryOrSet);

            // Split-out items come back after the supported ones, so the caller's list order may
            // change.
            gnlValueElementObjList.addAll(notSupportElementList);
        }  catch (Exception e) {
            TELogFactory.getNormalLogger().error("get or set gencfgAttr Failed", e);
            // The exception is logged and not rethrown. Items already removed are put back unless
            // they are present, so the caller does not lose them. If the failure happened before
            // fillNotSupportedGenCfgAttr ran, their error fields are left as the split set them.
            for (TEGnlValueElement item : notSupportElementList) {
                if (!gnlValueElementObjList.contains(item)) {
                    gnlValueElementObjList.add(item);
                }
            }
        } finally {
            // Stops exactly the buffers started from the same map, including when an exception
            // occurred.
            stopNESoltMethodBuffer(neSlotMap);
        }
    }

    /**
     * 批量通用配置-启动缓存
     *
     * @param neSlotMap - 通用配置网元-槽位号信息
     */
    private static void startNESoltMethodBuffer(Map<Integer, List<Integer>> neSlotMap) {
        // Starts one method buffer per element, covering that element's slot list.
        // stopNESoltMethodBuffer must later receive the same map so each start has its stop.
        Set<Entry<Integer, List<Integer>>> entrySet = neSlotMap.entrySet();
        Iterator<Entry<Integer, List<Integer>>> iter = entrySet.iterator();

        while (iter.hasNext()) {
            Entry<Integer, List<Integer>> item = iter.next();
            TEConfigurationDataMgr.getInstance().startMethodBuffer(item.getKey(), item.getValue());
        }
    }

    /**
     * 批量通用配置-停止缓存
     *
     * @param neSlotMap - 通用配置网元-槽位号信息
     */
    private static void stopNESoltMethodBuffer(Map<Integer, List<Integer>> neSlotMap) {
        // Ends the buffer for each element and slot list started by startNESoltMethodBuffer.
        Set<Entry<Integer, List<Integer>>> entrySet = neSlotMap.entrySet();
        Iterator<Entry<Integer, List<Integer>>> iter = entrySet.iterator();

        while (iter.hasNext()) {
            Entry<Integer, List<Integer>> item = iter.next();
            // 取消MethodBuffer
            TEConfigurationDataMgr.getInstance().stopMethodBuffer(item.getKey(), item.getValue());
        }
    }

    /**
     * 批量通用配置-在线网元建立连接
     *
     * @param neSlotMap - 通用配置网元-槽位号信息
     */
    private static void handleSBIConnectOnInter(Map<Integer, List<Integer>> neSlotMap) {
        Set<Entry<Integer, List<Integer>>> entrySet = neSlotMap.entrySet();
        Iterator<Entry<Integer, List<Integer>>> iter = entrySet.iterator();

        while (iter.hasNext()) {
            Entry<Integer, List<Integer>> item = iter.next();
            // Elements not found in TENEListMgr are skipped. A connection is requested only when
            // the element's log status is not 1.
            TENE ne = TENEListMgr.getInstance().getNE(item.getKey());
            if (null != ne) {
                if (1 != ne.getLogStatus()) {
                    TEHandleSbiInfo.getInstance().handleSBIConnectOnInter(item.getKey());
                }
            }
        }
    }

    /**
     * 批量通用配置-网元-槽位号map
     *
     * @param gnlValueElementObjList - 通用配置结构
     * @return 返回网元槽位号信息
     */
    private static Map<Integer, List<Integer>> getNESoltMap(List<TEGnlValueElement> gnlValueElementObjList) {
        // Builds a map from element ID to its distinct slot IDs, keeping slots in the order first
        // seen. Example: items at (element 7, slot 2), (7, 5), (7, 2) and (9, 1) give {7: [2, 5],
        // 9: [1]}. The map is a HashMap, so element order is not kept.
        Map<Integer, List<Integer>> neSlotMap = new HashMap<Integer, List<Integer>>();
        Iterator<TEGnlValueElement> iter = gnlValueElementObjList.iterator();

        while (iter.hasNext()) {
            TEGnlValueElement item = iter.next();

            int[] objList = item.getGnlKeyValue().getTEOBJECTID();
            TEGenObjectID genObjectID = new TEGenObjectID(objList);

            Integer neID = genObjectID.getNEID();

            if (!neSlotMap.containsKey(neID)) {
                List<Integer> slotList = new ArrayList<Integer>();
                slotList.add(genObjectID.getSlotIDInInt());
                neSlotMap.put(neID, slotList);
            } else {
                List<Integer> slotList = neSlotMap.get(neID);
                Integer soltID = genObjectID.getSlotIDInInt();
                if (!slotList.contains(soltID)) {
                    slotList.add(soltID);
                }
            }
        }
        return neSlotMap;
    }

    /**
     * 批量通用配置-获取网元不支持的项
     *
     * @param gnlValueElementObjList - 通用配置结构
     * @return 返回不支持的项
     */
    public static List<TEGnlValueElement> fillNotSupportGenCfg(List<TEGnlValueElement> gnlValueElementObjList) {
        // Same behaviour as getNotSupportedGenCfgAttrs: unsupported items are removed from the
        // given list in place and returned.
        return getNotSupportedGenCfgAttrs(gnlValueElementObjList);
    }

    /**
     * 批量通用配置-获取网元不支持的项
     *
     * @param gnlValueElementObjList - 通用配置结构
     * @return 返回不支持的项
     */
    public static List<TEGnlValueElement> getNotSupportedGenCfgAttrs(List<TEGnlValueElement> gnlValueElementObjList) {
        // Walks the list with its iterator so that iter.remove can take items out of the caller's
        // list. Each item ends up in one of four states: no adapter, FEC/EDFA attribute,
        // unsupported attribute, or supported.
        List<TEGnlValueElement> notSupportElementList = new ArrayList<TEGnlValueElement>();

        // The error text for code 1090605056 is fetched once, before the loop, and shared by every
        // item that has no adapter.
        String failErrorInfo = TEErrorResourceUtil.getErrCodeResWithDot(1090605056);

        Iterator<TEGnlValueElement> iter = gnlValueElementObjList.iterator();
        while (iter.hasNext()) {
            TEGnlValueElement item = iter.next();

            int[] objList = item.getGnlKeyValue().getTEOBJECTID();
            TEGenObjectID genObjectID = new TEGenObjectID(objList);
            // 根据neid获取适配器ID,如果返回为null,则该产品可能未支持该配置
            TEGenCfgInterface adpaterInterface = (TEGenCfgInterface)TENEFuntionAdapterMgr.getInstance()
                .findFunctionInterface(genObjectID.getNEID(), TEGenCfgInterface.class.getName());

            // 没有支持通用配置的网元，需要剔除，不向网元发送命令，并填充失败错误码
            if (adpaterInterface == null) {
                // With no adapter, the item gets code 1090605056, moves to the returned list and
                // leaves the input list. In the batch path, fillNotSupportedGenCfgAttr later
                // replaces this code.
                setGenCfgAttrErrorInfo(item, 1090605056, failErrorInfo);
                notSupportElementList.add(item);
                iter.remove();
            } else if(item.getGnlKeyValue().getAttrID() == W32PORT_ATTR_FEC_BEF_THRESHOLD || item.getGnlKeyValue().getAttrID() == W32PORT_ATTR_EDFASTATE)  {
                //FEC BEF Threshold、EDFA状态的访问属性单独设置
                item.getGnlValue().setAccess(1);
            } else if(!adpaterInterface.isSupportAttri(item)){ //判断指定的压点有无该增强属性
                // 有适配器，则一部分配置不支持，需要剔除；
                notSupportElementList.add(item);
                // An adapter exists but rejects this attribute: the item is moved out without an
                // error code. fillNotSupportedGenCfgAttr supplies the code later.
                iter.remove();
            } else {
                // A supported item stays in the list with read-write access, so it is sent to the
                // element.
                item.getGnlValue().setAccess(ACCESS_READWRITE);
            }
        }

        return notSupportElementList;
    }

    /**
     * 批量通用配置-填充不支持的属性
     *
     * @param gnlValueElementObjList - 通用配置结构
     * @param queryOrSet - 查询还是下发
     */
    private static void fillNotSupportedGenCfgAttr(List<TEGnlValueElement> gnlValueElementObjList, int queryOrSet) {
        // Both error texts are fetched once. In a query, every split-out item gets access 2, with
        // code 1090595041 for IDs in ATTRID_NOTSUPPORT_ERROR_BY_QUERY and code 0 for the rest. In
        // a set, the adapter is looked up again. With no adapter the item gets access 0 and code
        // 0, replacing the 1090605056 set earlier. With an adapter it gets access 2 and code
        // 1090595041.
        String errorInfo = TEErrorResourceUtil.getErrCodeResWithDot(1090595041);
        String errorInfoSucc = TEErrorResourceUtil.getErrCodeResWithDot(0);

        // Query branch: the outcome depends only on the attribute ID, whether or not the element
        // has an adapter.
        if (queryOrSet == QUERY_FLAG) {
            for (int i = 0; i < gnlValueElementObjList.size(); i++) {
                TEGnlValueElement gnlValueElement = gnlValueElementObjList.get(i);
                gnlValueElement.getGnlValue().setAccess(ACCESS_INVALID);
                // 查询时，部分属性项需要把错误码设置为不支持
                if (ATTRID_NOTSUPPORT_ERROR_BY_QUERY.contains(gnlValueElement.getGnlKeyValue().getAttrID())) {
                    setGenCfgAttrErrorInfo(gnlValueElement, 1090595041, errorInfo);
                } else {
                    setGenCfgAttrErrorInfo(gnlValueElement, 0, errorInfoSucc);
                }
            }
        } else {
            for (int i = 0; i < gnlValueElementObjList.size(); i++) {
                TEGnlValueElement gnlValueElement = gnlValueElementObjList.get(i);

                int[] objList = gnlValueElement.getGnlKeyValue().getTEOBJECTID();
                TEGenObjectID genObjectID = new TEGenObjectID(objList);

                // 根据neid获取适配器ID,如果返回为null,则该产品可能未支持该配置
                TEGenCfgInterface adpaterInterface = (TEGenCfgInterface)TENEFuntionAdapterMgr.getInstance()
                    .findFunctionInterface(genObjectID.getNEID(), TEGenCfgInterface.class.getName());

                // Set branch: the outcome depends only on whether the element has an adapter, and
                // not on the attribute ID.
                if (adpaterInterface == null) {
                    // 没有适配器时，将对应条目的ACCESS设置为0
                    gnlValueElement.getGnlValue().setAccess(ACCESS_READWRITE);
                    setGenCfgAttrErrorInfo(gnlValueElement, 0, errorInfoSucc);
                } else {
                    gnlValueElement.getGnlValue().setAccess(ACCESS_INVALID);
                    setGenCfgAttrErrorInfo(gnlValueElement, 1090595041, errorInfo);
                }
            }

        }
    }

    /**
     * 批量通用配置-设置属性错误信息
     *
     * @param gnlValueElement - 属性值对象，属性Id
     * @param errorCode - 错误码
     * @param errorInfo - 错误信息提示
     */
    private static void setGenCfgAttrErrorInfo(TEGnlValueElement gnlValueElement, int errorCode, String errorInfo) {
        // Overwrites both the code and the text, so an earlier error set on the same item is
        // replaced.
        gnlValueElement.getGnlValue().setErrCode(errorCode);
        gnlValueElement.getGnlValue().setErrorInfo(errorInfo);
    }

    /**
     * 获取W模块波道所有支持的类型值
     *
     *
     * @param neid   网元id
     * @param slotid 盘id
     * @param subcardid 子盘id
     * @param portid 端口id
     * @param serList 返回的波道对应可用的业务类型列表
     */
    public static void getWDMServiceTypeList(int neid,
                                             int slotid,
                                             int subcardid,
                                             int portid,
                                             List<ServiceType> serList) {

        // The adapter and the ServiceType items work with the relative port ID, and the loop at
        // the end puts the caller's portid back.
        int relativePortID = TEConfigurationDataMgr.getPortRelativeID(portid);
        int boardType =
            TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);

        WDMServiceTypeListAdapterIF adpaterIF = (WDMServiceTypeListAdapterIF)TENEFuntionAdapterMgr.getInstance()
                .findFunctionInterface(neid, WDMServiceTypeListAdapterIF.class.getName());
        if(adpaterIF == null) {
            return;
        }
        // Returns one entry per path that supports service types on this port. Each path's strings
        // are then appended to serList.
        List<TEGenCfgPortAttribute> portAttrList =
            adpaterIF.getSupportServiceTypePortList(neid, slotid, relativePortID,
                boardType);
        // Marks where this port's items begin, so that the path reset below touches only items
        // added for this port.
        int startSize = serList.size();

        for(int i = 0; i < portAttrList.size(); i++) {
            int pathid = portAttrList.get(i).getPath();
            // Passes the relative port ID, so the new ServiceType items carry it until the final
            // loop rewrites it.
            getWDMServiceStrMap(neid, slotid, subcardid, relativePortID, pathid, serList);

            // When the port has exactly one path and that path ID is 0 or negative, the path is
            // reset to 0 on every item this port added to serList.
            if(portAttrList.size() == 1) {
                // Example: a port reporting a single path with ID -1 has pathid set to 0 on every
                // item it added. With two or more paths, every path ID is kept.
                if (pathid <= 0) {
                    for (int j = startSize; j < serList.size(); j++) {
                        serList.get(j).setPathid(0);
                    }
                }
            }
        }

        // Scans the whole of serList, not just from startSize. Any item, including one from an
        // earlier port, whose portid equals this relative ID also gets portid.
        for(int i = 0; i < serList.size(); i++) {
            if (serList.get(i).getPortid() == relativePortID) {
                serList.get(i).setPortid(portid);
            }
        }
    }

    /**
     * 获取W模块波道所有支持的类型值
     *
     * @param req 扩展接口使用的参数
     * @param serList 返回的业务类型列表
     */
    public static void getWDMServiceTypeList(TEJNIGetServiceTypeListReq req, List<ServiceType> serList){
        if(TEClassRuntime.checkObjectIsNull(serList)) {
            return ;
        }
        TENE ne = TENEListMgr.getInstance().getNE(req.getNeid());
        List<Integer> slotList = new ArrayList<Integer>();
        slotList.add(req.getSlotid());
        // For board type 1573, board information is queried first, but only when the element is
        // known and getIsTL1OrQX returns 0.
        int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(req.getNeid(), req.getSlotid());
        //该盘类型需先查询一次单板信息
        if(boardtype == 1573){
            if(null != ne && ne.getIsTL1OrQX() == 0){
                  TEQueryBoardInfoBean.queryBoardInfo(req.getNeid(), slotList);
            }
        }
        // The buffer covers only this one slot. It is started before the connection check and
        // stopped in finally, after every port has been handled.
        TEConfigurationDataMgr.getInstance().startMethodBuffer(req.getNeid(), slotList);

        if(null != ne) {
            if(1 != ne.getLogStatus()) {
                TEHandleSbiInfo.getInstance().handleSBIConnectOnInter(req.getNeid());
            }
        }
        try {
            // Every port in the request appends to the same serList, so the results for all ports
            // add up in port order.
            for(int i = 0; i < req.getPortidlist().length; i++) {
                getWDMServiceTypeList(req.getNeid(), req.getSlotid(), req.getSubcardid(), req.getPortidlist()[i], serList);
            }
        } finally {
            TEConfigurationDataMgr.getInstance().stopMethodBuffer(req.getNeid(), slotList);
        }
    }

    /**
     * 从数据库或网元中查询属性值
     * @param gnlValueElementObjList 请求值事实值
     * @param attribType bundlename接口名称
     * @param isFromNe true/false
     * @param isNeedLog true/false
     * @param logPara 业务日志信息
     * */
    public static void getGenCfgData(List<TEGnlValueElement> gnlValueElementObjList,
                                     String attribType,
                                     boolean isFromNe,
                                     boolean isNeedLog, TELogPara logPara){
        // Errors while building the map or starting the buffers are logged and the method carries
        // on. If getNESoltMap threw, neSlotMap stays null, and the null checks below skip both the
        // connection and the buffer stop.
        Map<Integer, List<Integer>> neSlotMap = null;
        try{
            neSlotMap = getNESoltMap(gnlValueElementObjList);
            startNESoltMethodBuffer(neSlotMap);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("start slotid buffer Failed", e);

        }
        try {
            // Connections are made only when reading from the elements. A database read skips
            // them.
            if (isFromNe){
                TELogFactory.getNormalLogger().info("begin to handle sbi connect to Ne.");
                if (neSlotMap != null){  handleSBIConnectOnInter(neSlotMap);  }
                TELogFactory.getNormalLogger().info("end to handle sbi connect to Ne.");
            }
                TELogFactory.getNormalLogger().info("begin to query or set gencfgAttr to Ne.");
                queryGenCfgAttr(gnlValueElementObjList, attribType, isFromNe, isNeedLog, logPara);
                TELogFactory.getNormalLogger().info("end to query or set gencfgAttr to Ne.");
        } catch (Exception e) {
            // Errors from the read are logged and not rethrown, so the caller sees only whatever
            // results were filled before the failure.
            TELogFactory.getNormalLogger().error("get or set gencfgAttr Failed", e);
        } finally {
            if(neSlotMap != null){  stopNESoltMethodBuffer(neSlotMap); }
        }
    }

    /**
     * 从数据库或网元中查询属性
     *
     * @param gnlValueElementObjList 请求值，事实值
     * @param attribType 适配器函数类型
     * @param isFromNe 从网元查询还是从数据库查询
     * @param isNeedLog 是否需要记录日志
     * @param logPara 业务日志信息
     */
    private static void queryGenCfgAttr(List<TEGnlValueElement> gnlValueElementObjList, String attribType, boolean isFromNe,boolean isNeedLog, TELogPara logPara){
        // Unlike the set/query batch path, there is no support filtering and no sorting: all items
        // are turned into objects as given.
        List<TEGenAttrObjectValue> objValueList = TEGenObjectUtils.tansformGenValueElement2ObjectValue(gnlValueElementObjList,isNeedLog,logPara);
        TEGenOperationResult operResult = null;
        // From elements, each object is queried through its own element's adapter, and objects
        // without an adapter are skipped.
        if (isFromNe){
            for(int i = 0; i < objValueList.size(); i++){
                TEGenAttrObjectValue tempObj = objValueList.get(i);
                TEGenCfgInterface adpaterIF = (TEGenCfgInterface) TENEFuntionAdapterMgr.getInstance().findFunctionInterface(tempObj.getNEID(), TEGenCfgInterface.class.getName());
                if(adpaterIF != null) {
                    operResult =  adpaterIF.queryAttribFromNE(adpaterIF.getWDMInterfaceCmdFilePath(), tempObj);
                    TEGenObjectUtils.fillResultToTEGnlValueElementObj(gnlValueElementObjList, tempObj, operResult,QUERY_FLAG);
                }
            }
        }else {
            // From the database, only the first object is queried, through its element's adapter,
            // and its result is filled back into the list. An empty list, or no adapter for that
            // element, leaves every item unfilled.
            if (objValueList.size() > 0){
                TEGenAttrObjectValue tempObj = objValueList.get(0);
                int neId = tempObj.getNEID();
                TEGenCfgInterface adpaterIF = (TEGenCfgInterface) TENEFuntionAdapterMgr.getInstance().findFunctionInterface(neId, TEGenCfgInterface.class.getName());
                if(adpaterIF == null) {
                    return;
                }
                operResult =  adpaterIF.queryAttribFromDatabase(adpaterIF.getWDMInterfaceCmdFilePath(), tempObj);
                TEGenObjectUtils.fillResultToTEGnlValueElementObj(gnlValueElementObjList, tempObj, operResult,QUERY_FLAG);
            }

        }
    }
}
