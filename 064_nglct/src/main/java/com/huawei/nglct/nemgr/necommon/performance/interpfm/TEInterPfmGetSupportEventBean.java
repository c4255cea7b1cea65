/*
 * Answers which main event types a board can monitor, using two device tables cached process-wide
 * in TEInterPfmStaticDataMgr. sendAsnMsg first parses the slot and user and derives the board's
 * cpType. It loads the static event table only while that cache is empty, and loads the per-cpType
 * support table only when no list exists for this cpType. It then maps the supported event ids to
 * their distinct main types and returns them as one row.
 */
package com.huawei.nglct.nemgr.necommon.performance.interpfm;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.neproxy.TEProcID;
import com.huawei.nglct.explorer.integrateexplorer.TEInterNEExplorerBean;
import com.huawei.nglct.nelist.model.TEPfmUtility;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.nelist.model.performance.TEPfmBsEvent;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmCPSupportEvtList;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmGetSDHEventTableReq;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmSDHEventList;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**
 * 获取板卡事件类型的接口
 * 1. 获取静态事件数据表
 * 2. 获取所有板卡支持的事件表
 * 3. 返回当前板卡可以支持监控的事件类型
 */
public class TEInterPfmGetSupportEventBean extends TEInterNEExplorerBean {

    /**
     * The two request and response exchanges below must finish before createOutputData reads the
     * caches.
     */
    private Logger normalLog = TELogFactory.getNormalLogger();
    
    private int userID = -1;
    
    private int slotID = -1;
    
    private int cpType = -1;
    
    @Override
    public Datainterface sendAsnMsg() {
        
        // Must run first because cpType, which picks the support list, comes from the slot parsed
        // here.
        parseInputData(inputData);
        TEProcID pfmProc = TEInterPfmUfility.getPfmProID();
        // 1. 判断是否查询静态事件数据表
        if (TEInterPfmStaticDataMgr.getInstance().pfmEventIsEmpty()) {
            // The result of this query is not kept; if it fails the static table stays empty and
            // getSupportEventType finds no events, so it returns no types.
            queryStaticPfm(pfmProc);
        }

        // 2. 判断是否需要查询所有板卡支持的事件表
        int result = 0;
        if (TEInterPfmStaticDataMgr.getInstance().getCpSupportEventList(cpType) == null) {
            // result stays 0 when the list is already cached, so a cached answer is returned
            // without any device call.
            result = queryCpSupportEvent(pfmProc);
        }

        // 3. 返回当前板卡可以支持的事件类型
        Datainterface outputData = createOutputData(result);

        return outputData;
    }
    
    /**
     * 查询所有板卡PM功能动态表
     */
    private int queryCpSupportEvent(TEProcID pfmProc) {
        AsnPfmGetSDHEventTableReq req = new AsnPfmGetSDHEventTableReq();
        AsnPfmCPSupportEvtList rsp = new AsnPfmCPSupportEvtList();
        req.userID = BigInteger.valueOf(userID);

        int result = super.sendCommand(pfmProc, req, rsp, 2101284);
        if (result == 0) {
            // The manager stores a response only while its support map is empty, so a later query
            // adds nothing for a cpType the first response lacked.
            TEInterPfmStaticDataMgr.getInstance().initCpSupportEvent(rsp);
        } else {
            normalLog.error("query board support eventList fail!");
        }
        return result;
    }

    /**
     * 查询静态事件数据表
     */
    private int queryStaticPfm(TEProcID proc) {

        AsnPfmGetSDHEventTableReq req = new AsnPfmGetSDHEventTableReq();
        req.userID = BigInteger.valueOf(userID);

        AsnPfmSDHEventList rsp = new AsnPfmSDHEventList();

        int result = super.sendCommand(proc, req, rsp, 2101283);
        if (result == 0) {
            TEInterPfmStaticDataMgr.getInstance().initStaticPfmEventDatas(rsp);
        } else {
            normalLog.error("query pfm static datas fail!");
        }
        return result;
    }
    
    /*
     * 解析输入数据
     */
    private void parseInputData(Datainterface inputData) {
        BussinessParams bsParams = inputData.getBussinessParams();
        RowParams pfmGetObjRowParams = bsParams.getRowParams(0);

        // Both values come from row 0 only; userID is sent in each table request.
        slotID = TEInterPfmUfility.convertParamToBigInt(pfmGetObjRowParams.getParam("slotid")).intValue();

        userID = TEInterPfmUfility.convertParamToBigInt(pfmGetObjRowParams.getParam("nmUser")).intValue();

        cpType = TEBoardConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
    }

    /**
     * 返回当前板卡所支持的事件类型
     */
    private Datainterface createOutputData(int result) {
        Datainterface output = new Datainterface();
        // The business params are always present, even when empty, so callers get an empty set
        // rather than null on failure or for an unknown cpType.
        output.setBussinessParams(new BussinessParams());
        if (result == 0) {
            List<Integer> cpSupEventList = TEInterPfmStaticDataMgr.getInstance().getCpSupportEventList(cpType);
            if (cpSupEventList != null) {
                RowParams rowParam = new RowParams();
                // The single row always reports fbType "0" alongside the joined list of main
                // types.
                rowParam.addParam("fbType", String.valueOf(0));
                rowParam.addParam("eventType",
                        TEPfmUtility.getStringFromSequenceOfInt(getSupportEventType(cpSupEventList)));
                output.getBussinessParams().addRowParams(rowParam);
            }
        }

        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        return output;
    }
    
    /**
     * 找出事件的主类型
     */
    private ArrayList<Integer> getSupportEventType(List<Integer> cpSupEventList) {
        ArrayList<Integer> tempList = new ArrayList<Integer>();
        TEPfmBsEvent pfmEvent = null;
        int size = cpSupEventList.size();
        for (int i = 0; i < size; i++) {
            Integer eventID = cpSupEventList.get(i);
            pfmEvent = TEInterPfmStaticDataMgr.getInstance().getStaticPfmEventData(eventID);
            if (pfmEvent != null && !tempList.contains(pfmEvent.m_usMainType)) {
                tempList.add(pfmEvent.m_usMainType);
            }
        }
        return tempList;
    }

}
