/*
 * Answers a request for the OTN service ranges of a list of ports. Each requested port index
 * becomes a range key, and the keys are grouped by NE. For each NE, the service-type adapter
 * registered for it is asked for ranges; when the query comes from northbound, keys whose boards
 * the adapter does not support are dropped first. Every NE's status, error entries and port ranges
 * are merged into one response, with ports converted back to port indexes that carry abstract port
 * IDs. Board configuration buffering is started for every NE before any query and cleared after
 * the response is complete.
 */
package com.huawei.nglct.nemgr.e2e.task.servicetype;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_common.QAsnPortIndexList;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetOTNServiceRangeReq;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetOTNServiceRangeRsp;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnOTNPathServiceRange;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnOTNPathServiceRangeList;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnOTNPortServiceRange;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnOTNPortServiceRangeList;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.nemgr.neadapter.TENEFuntionAdapterMgr;
import com.huawei.nglct.nemgr.neadapter.functionadapter.WDMPathSrvRangeObj;
import com.huawei.nglct.nemgr.neadapter.functionadapter.WDMPortSrvRangeObj;
import com.huawei.nglct.nemgr.neadapter.functionadapter.WDMServiceTypeListAdapterIF;
import com.huawei.nglct.nemgr.neadapter.functionadapter.WDMSrvRangeKey;
import com.huawei.nglct.nemgr.neadapter.functionadapter.WDMSrvRangeResult;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.eclipse.collections.impl.list.mutable.primitive.IntArrayList;
import org.eclipse.collections.impl.map.mutable.primitive.IntObjectHashMap;
import org.slf4j.Logger;

/**
 * Holds one flag that chooses between the filtered and unfiltered query; all other state lives in
 * the request and response passed to handleRequestImpl.
 */
public class TEGetOTNServiceRangeHandler extends TEWNEMgrHandler {

    private static final Logger e2eLogger = TELogFactory.getNormalLogger();

    /**
     * Set only by the constructor. When true, each NE's key group goes through
     * getBoardSupportedServiceType before the adapter query.
     */
    private boolean isQueryFromNorthbound = false;

    public TEGetOTNServiceRangeHandler() {
    }

    public TEGetOTNServiceRangeHandler(boolean isQueryFromNorthbound) {
        this.isQueryFromNorthbound = isQueryFromNorthbound;
    }

    /**
     * Always returns 0. Success or failure is reported only through rsp.errInfo.result and
     * rsp.errInfo.errList.
     */
    @Override
    public int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm) {
        QAsnGetOTNServiceRangeReq req = (QAsnGetOTNServiceRangeReq) qReq;
        QAsnGetOTNServiceRangeRsp rsp = (QAsnGetOTNServiceRangeRsp) qRsp;

        long globalTimeBegin = System.currentTimeMillis();

        QAsnPortIndexList portIndexList = req.portList;
        // An absent or empty port list ends the request with status 0. No NE is buffered, and the
        // response's range list is left as supplied.
        if ((null == portIndexList) || portIndexList.isEmpty()) {
            rsp.errInfo.result = 0;
            return 0;
        }

        List<WDMSrvRangeKey> srvRangeKeyList = constructKeyList(portIndexList);

        IntObjectHashMap<List<WDMSrvRangeKey>> rangeKeyMap = this.getRangeKeyMap(srvRangeKeyList);

        //start buffer data
        int[] neIDArr = rangeKeyMap.keySet().toArray();
        // Every NE that has at least one key gets startBufferBoard before any adapter call. The
        // matching clearBufferBoard calls run only after the whole response has been built.
        for (int neID : neIDArr) {
            TEBoardConfigurationDataMgr.getInstance().startBufferBoard(neID);
        }

        WDMSrvRangeResult result = null;
        List<WDMSrvRangeKey> tempRangeKeyList = null;
        int len = neIDArr.length;
        for (int i = 0; i < len; i++) {
            tempRangeKeyList = rangeKeyMap.get(neIDArr[i]);
            if ((null == tempRangeKeyList) || tempRangeKeyList.isEmpty()) {
                continue;
            }

            // The filtered list can be empty. In that case getServiceRange returns a fresh
            // WDMSrvRangeResult without reaching the adapter.
            result = this.isQueryFromNorthbound ? this.getServiceRange(this.getBoardSupportedServiceType(tempRangeKeyList)) : this.getServiceRange(tempRangeKeyList);
            // Each NE's result is appended to the same rsp, so entries appear grouped by NE, in
            // the order of the map's key array.
            this.constructRsp(rsp, result);
        }
        // Has to run after the loop, because it looks at the range list combined from all NEs.
        this.constructGlobalErrCode(rsp);

        if (e2eLogger.isInfoEnabled()) {
            e2eLogger.info("Get rsp success! size: " + rsp.portServiceRangeList.size());
        }

        // end buffer data
        long globalTimeEnd = System.currentTimeMillis();
        // Buffers are cleared only after constructRsp has finished, including the board-type
        // lookups in cosntructPortIndex.
        for (int neID : neIDArr) {
            TEBoardConfigurationDataMgr.getInstance().clearBufferBoard(neID);
        }

        // globalTimeEnd is taken before the buffers are cleared, so the logged time does not
        // include clearing.
        this.debug("global time: ", globalTimeBegin, globalTimeEnd, true);
        return 0;
    }

    /**
     * <p>
     * Sets the global error code when the query failed and no port service
     * range was returned at all.
     *
     * @param rsp
     */
    private void constructGlobalErrCode(QAsnGetOTNServiceRangeRsp rsp) {
        // Example: NE 5 fails and NE 7 returns no ports, so the status is 1 and the list is empty,
        // and the status is replaced by the specific code. If any NE returned a port, the status
        // stays 1.
        if ((1 == rsp.errInfo.result) && rsp.portServiceRangeList.isEmpty()) {
            rsp.errInfo.result = 1090650122;
        }
    }

    /**
     * Groups keys by NE ID and keeps the input order inside each group. Null keys are dropped, and
     * a null list gives an empty map. Example: keys for NE 5, NE 7 and NE 5 give {5: [first,
     * third], 7: [second]}.
     */
    private IntObjectHashMap<List<WDMSrvRangeKey>> getRangeKeyMap(List<WDMSrvRangeKey> srvRangeKeyList) {
        IntObjectHashMap<List<WDMSrvRangeKey>> rangeKeyMap = new IntObjectHashMap<List<WDMSrvRangeKey>>();

        if (null == srvRangeKeyList) {
            return rangeKeyMap;
        }
        int neID = -1;
        List<WDMSrvRangeKey> rangeKeyList = null;
        for (WDMSrvRangeKey rangeKey : srvRangeKeyList) {
            if (null == rangeKey) {
                continue;
            }
            neID = rangeKey.getNeID();
            rangeKeyList = rangeKeyMap.get(neID);
            if (null == rangeKeyList) {
                rangeKeyList = new ArrayList<WDMSrvRangeKey>();
                rangeKeyMap.put(neID, rangeKeyList);
            }
            rangeKeyList.add(rangeKey);
        }
        return rangeKeyMap;
    }

    /**
     * Builds one key per port index, in request order. The shelf and slot are combined into a
     * single slot ID by TEBoardUtil; cosntructPortIndex later splits it again with
     * getRelativeShelfID and bigSlotToSmall.
     */
    private List<WDMSrvRangeKey> constructKeyList(QAsnPortIndexList portIndexList) {
        List<WDMSrvRangeKey> keyList = new ArrayList<WDMSrvRangeKey>(portIndexList.size());
        QAsnPortIndex portIndex = null;
        WDMSrvRangeKey rangeKey = null;
        int cnemgrSlotID = -1;
        int len = portIndexList.size();
        for (int i = 0; i < len; i++) {
            portIndex = (QAsnPortIndex) portIndexList.get(i);
            cnemgrSlotID = TEBoardUtil.neToSlotIDNM(TEBoardUtil
                    .convertShelfID(portIndex.shelfID), portIndex.slotID);
            rangeKey = new WDMSrvRangeKey();
            rangeKey.setOneID(portIndex.oneID);
            rangeKey.setNeID(portIndex.neID);
            rangeKey.setSlotid(cnemgrSlotID);
            rangeKey.setPortid(portIndex.portID);

            // Only the first extended attribute is examined. If its trimmed name is allPortMode,
            // its value is parsed as an int, and a non-numeric value throws NumberFormatException
            // out of the handler.
            if ((null != portIndex.poExAttrList) && !portIndex.poExAttrList.isEmpty()) {
                QAsnNameAndValueString nameAndValue = (QAsnNameAndValueString) portIndex.poExAttrList.get(0);
                String nameTemp = new String(nameAndValue.name);
                if ("allPortMode".equals(nameTemp.trim())) {
                    rangeKey.setAllPortMode(Integer.parseInt(new String(nameAndValue.value)));
                }
            }

            keyList.add(rangeKey);
        }
        return keyList;
    }

    /**
     *
     * 【Sub Function】 获取单板所支持的业务类型
     *
     * @param sourceRangeList
     * @return
     */
    private List<WDMSrvRangeKey> getBoardSupportedServiceType(List<WDMSrvRangeKey> sourceRangeList) {

        // Keeps only keys whose slot holds a board on the NE and whose board type the adapter
        // reports as supported. The NE and adapter come from the first key's NE ID, which holds
        // for every key because each call gets one NE's group. A missing NE or adapter yields an
        // empty list, so that NE contributes nothing.
        List<WDMSrvRangeKey> supportedConditionList = new ArrayList<WDMSrvRangeKey>();

        if ((null == sourceRangeList) || sourceRangeList.isEmpty()) {
            return new ArrayList<>();
        }

        WDMSrvRangeKey key = sourceRangeList.get(0);

        int neid = key.getNeID();

        WDMServiceTypeListAdapterIF adpater = this.getApater(key.getNeID());

        TENE currentNE = TENEListMgr.getInstance().getNE(neid);

        if ((currentNE == null) || (adpater == null)) {
            return new ArrayList<>();
        }

        int currentSlotid;
        TEBoard currentBoard;

        for (WDMSrvRangeKey currentRangeKey : sourceRangeList) {

            currentSlotid = currentRangeKey.getSlotid();

            currentBoard = currentNE.getBoard(currentSlotid);

            if (currentBoard == null) {
                continue;
            }

            // The adapter found here was checked for null above, as in getServiceRange.
            if (!adpater.isBoardSupportServiceType(neid, currentBoard.getBoardType())) {
                continue;
            }

            supportedConditionList.add(currentRangeKey);
        }

        return supportedConditionList;
    }

    /**
     * The adapter is chosen from the first key's NE, which is shared by every key in the group.
     * With no adapter registered, a fresh WDMSrvRangeResult is returned.
     */
    private WDMSrvRangeResult getServiceRange(List<WDMSrvRangeKey> srvRangeKeyList) {
        if ((null == srvRangeKeyList) || srvRangeKeyList.isEmpty()) {
            return new WDMSrvRangeResult();
        }

        WDMSrvRangeKey key = srvRangeKeyList.get(0);
        WDMServiceTypeListAdapterIF adpater = this.getApater(key.getNeID());
        if (adpater != null) {
            return adpater.getWDMServiceTypeList(srvRangeKeyList);
        }

        return new WDMSrvRangeResult();
    }

    /**
     * Looks up the function interface registered for this NE under the adapter interface's class
     * name. The result can be null, and both callers check for that.
     */
    private WDMServiceTypeListAdapterIF getApater(int neID) {

        WDMServiceTypeListAdapterIF adpater = null;

        TENEFuntionAdapterMgr adapterMgr = TENEFuntionAdapterMgr.getInstance();
        String adapterName = WDMServiceTypeListAdapterIF.class.getName();

        adpater = (WDMServiceTypeListAdapterIF) adapterMgr.findFunctionInterface(neID, adapterName);
        return adpater;
    }

    /**
     * Merges the error status first, then appends the converted port ranges for this NE.
     */
    private void constructRsp(QAsnGetOTNServiceRangeRsp rsp, WDMSrvRangeResult result) {
        this.constructRspError(rsp, result.getErrInfoReturn());
        rsp.portServiceRangeList.addAll(this.constructRspRange(result.getPortSrvRangeObjList()));
    }

    private void constructRspError(QAsnGetOTNServiceRangeRsp rsp, TEErrInfoReturn errInfoReturn) {
        int retCode = errInfoReturn.getResult();
        // A failure from any NE keeps the status at 1 for the rest of the loop in
        // handleRequestImpl, while error entries from every NE accumulate in errList.
        if (0 != retCode) {
            rsp.errInfo.result = 1;
        }
        else if (1 != rsp.errInfo.result) {
            rsp.errInfo.result = 0;
        }
        // The error list is created lazily on the first merge, and later NEs add to it.
        if (null == rsp.errInfo.errList) {
            rsp.errInfo.errList = new QAsnErrInfoList();
        }
        rsp.errInfo.errList.addAll(constructErrList(errInfoReturn.getErrList()));
    }

    /**
     * Produces one response entry per adapter port object, in adapter order. A null list gives an
     * empty result.
     */
    private QAsnOTNPortServiceRangeList constructRspRange(List<WDMPortSrvRangeObj> serviceListObjList) {
        QAsnOTNPortServiceRangeList qRangeList = new QAsnOTNPortServiceRangeList();
        if (null == serviceListObjList) {
            return qRangeList;
        }
        QAsnOTNPortServiceRange qServiceRange = null;
        for (WDMPortSrvRangeObj portSrvRangeObj : serviceListObjList) {
            qServiceRange = new QAsnOTNPortServiceRange();
            qServiceRange.portIndex = this.cosntructPortIndex(portSrvRangeObj.getKey());
            qServiceRange.pathServiceRangeList.addAll(this.cosntructPathRange(portSrvRangeObj.getPortServiceRangeList()));
            qRangeList.add(qServiceRange);
        }
        return qRangeList;
    }

    /**
     * Converts a key back into a port index. The port ID is replaced by the board's abstract port
     * ID.
     */
    private QAsnPortIndex cosntructPortIndex(WDMSrvRangeKey key) {
        QAsnPortIndex portIndex = new QAsnPortIndex();
        portIndex.oneID = key.getOneID();
        portIndex.neID = key.getNeID();
        portIndex.shelfID = TEBoardUtil.getRelativeShelfID(key.getSlotid());
        portIndex.slotID = TEBoardUtil.bigSlotToSmall(key.getSlotid());

        // The board type is read with the combined slot ID, not the split one. Whether the board
        // type has the dynamic port-domain attribute decides which getBoardAbstractPortID overload
        // is used: the one that also takes the slot and a true flag, or the one that takes only
        // the type and port.
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(portIndex.neID, key.getSlotid());
        boolean isPortDomainDynamic = TESpecialAttrMgr.getInstance().isCPSupportByType(boardType, "TECMDCODE_GET_CPOBJINFO", "CPATTR_PORT_DOAMIN_DYNAMIC");
        if (isPortDomainDynamic) {
            portIndex.portID = TEQueryPortForDataMgr.getBoardAbstractPortID(portIndex.neID, boardType, key.getSlotid(), key.getPortid(), true);
        } else {
            portIndex.portID = TEQueryPortForDataMgr.getBoardAbstractPortID(portIndex.neID, boardType, key.getPortid());
        }

        return portIndex;
    }

    /**
     * A path ID of -1 or 0 is reported as 1. Example: adapter path 0 with services [3, 5] becomes
     * pathID 1 with supportServiceList [3, 5].
     */
    private QAsnOTNPathServiceRangeList cosntructPathRange(List<WDMPathSrvRangeObj> pathRangeList) {
        QAsnOTNPathServiceRangeList qRangeList = new QAsnOTNPathServiceRangeList();
        QAsnOTNPathServiceRange qRange = null;
        IntArrayList pathRange = null;
        if ((null == pathRangeList) || pathRangeList.isEmpty()) {
            return qRangeList;
        }
        Iterator<WDMPathSrvRangeObj> iter = pathRangeList.iterator();
        WDMPathSrvRangeObj pathRangeObj = null;
        int pathID = -1;
        while (iter.hasNext()) {
            pathRangeObj = iter.next();
            qRange = new QAsnOTNPathServiceRange();
            pathID = pathRangeObj.getKey().getPathid();
            if ((-1 == pathID) || (0 == pathID)) {
                pathID = 1;
            }
            qRange.pathID = pathID;
            pathRange = pathRangeObj.getPathServiceRangeList();
            // The primitive IntArrayList is copied into the response list one element at a time.
            if (null != pathRange) {
                int len = pathRange.size();
                for (int i = 0; i < len; i++) {
                    qRange.supportServiceList.add(pathRange.get(i));
                }
            }
            // 若业务不支持，不上报
            if ((null == pathRange) || pathRange.isEmpty()) {
                continue;
            }
            qRangeList.add(qRange);
        }

        return qRangeList;
    }

    @Override
    protected boolean isLogReq() {
        // Request logging is turned off for this handler.
        boolean isLog = false;

        return isLog;
    }

    @Override
    protected boolean isLogRsp() {
        // Response logging is turned off for this handler.
        boolean isLog = false;

        return isLog;
    }

}
