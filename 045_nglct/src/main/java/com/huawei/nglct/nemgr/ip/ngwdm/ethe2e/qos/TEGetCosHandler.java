/*
 * Answers a CoS query by running one device query for each requested index and merging the
 * returned rows into the response's CoS list. handleRequestImpl checks each index's NE and slot.
 * It builds a one-row query with createQueryInputData, runs it through
 * TEEthServiceOAMUtil.performSubFunc, and passes the output to parseOutputData. parseOutputData
 * groups the rows into QAsnCOSInfo entries, which it finds with getQAsnCosInfo. Errors for each
 * index collect in rsp.result.errList, and comparing their count with the index count picks the
 * result code. The helpers are public static and keep no state beyond the lists passed in.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.qos;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_ipbase.QAsnAttrValue;
import com.huawei.network.qasn.m_q_ipqos.QAsnCOSIndex;
import com.huawei.network.qasn.m_q_ipqos.QAsnCOSIndexList;
import com.huawei.network.qasn.m_q_ipqos.QAsnCOSInfo;
import com.huawei.network.qasn.m_q_ipqos.QAsnCOSInfoList;
import com.huawei.network.qasn.m_q_ipqos.QAsnGetCOSReq;
import com.huawei.network.qasn.m_q_ipqos.QAsnGetCOSRsp;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.oam.TEEthServiceOAMUtil;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TEGetCosHandler extends TEWNEMgrHandler {
    /**
     * E2E日志
     */
    protected static final Logger e2elogger = TELogFactory.getE2ELogger();

    @Override
    protected int handleRequestImpl(FStruct fReq, FStruct fRsp, TaskMgr aRequest) {
        e2elogger.info(TEAsn1Util.getAsn1String(fReq));
        QAsnGetCOSReq req = (QAsnGetCOSReq) fReq;
        QAsnGetCOSRsp rsp = (QAsnGetCOSRsp) fRsp;
        QAsnCOSIndexList cosIndexList = req.cosIndexList;
        // An empty index list returns success at once. errList is not replaced on this path, so
        // the response keeps whatever error list it already holds, and cosList is left untouched.
        if (cosIndexList.isEmpty()) {
            rsp.result.result = 0;
            e2elogger.info("QAsnGetCOSReq req is null!");
            e2elogger.info(TEAsn1Util.getAsn1String(rsp));
            return 0;
        }
        // A fresh error list is installed before the loop so that errors from every index collect
        // in one place.
        rsp.result.errList = new QAsnErrInfoList();
        int len = cosIndexList.size();
        for (int i = 0; i < len; i++) {
            QAsnCOSIndex cosIndex = (QAsnCOSIndex) cosIndexList.get(i);
            int neID = cosIndex.neID;
            int slotID = cosIndex.slotID;
            // A non-null error means the NE or slot failed the check. That index is recorded as an
            // error and no query is sent for it.
            QAsnErrInfo errInfo = TEEthServiceOAMUtil.qInterfaceErrorCheck(neID, slotID);
            if (errInfo != null) {
                rsp.result.errList.add(errInfo);
                continue;
            }
            Datainterface inputData = createQueryInputData(neID, slotID, cosIndex.cosID);
            Datainterface outputData = TEEthServiceOAMUtil.performSubFunc(neID, 2105419, inputData);
            // Every index appends into the same rsp.cosList; rows merge into one entry per neID,
            // slotID and cosID.
            rsp.result.errList.addAll(parseOutputData(neID, slotID, outputData, rsp.cosList));
        }
        // The code counts errors, not failed indexes, and one index can add several errors. With 3
        // indexes, one failing the check and another yielding 2 errors, 3 >= 3 selects 1090650122
        // even if the third index returned rows. One or two errors would select 1090650121.
        if (rsp.result.errList.isEmpty()) {
            rsp.result.result = 0;
        } else if (rsp.result.errList.size() >= req.cosIndexList.size()) {
            rsp.result.result = 1090650122;
        } else {
            rsp.result.result = 1090650121;
        }
        e2elogger.info(TEAsn1Util.getAsn1String(rsp));
        // Every path returns 0; the outcome travels in rsp.result.result.
        return 0;
    }

	/**
     * 解析output值
     * 
     * @param neID       网元ID
     * @param slotID     单板被操作的槽位
     * @param outputData 被解析的output值
     * @param cosList    解析出的cos信息列表
     * @return 解析结果
     */
    public static QAsnErrInfoList parseOutputData(int neID, int slotID, 
            Datainterface outputData, QAsnCOSInfoList cosList) {

        QAsnErrInfoList errList = new QAsnErrInfoList();
        // Check errors are collected first, but row parsing still goes ahead, so one query can
        // contribute both errors and rows.
        QAsnErrInfoList errInfoList = TEEthQosUtil.checkOutputData(neID, slotID, outputData);
        if (!errInfoList.isEmpty()) {
            errList.addAll(errInfoList);
        }
        BussinessParams bussiness = outputData.getBussinessParams(); 
        // Without business params, only the check errors are returned and cosList is unchanged.
        if (bussiness == null) {
        	return errList;
        }
        int len = bussiness.getRowParamsCount();
        
        for (int i = 0; i < len; i++) {
            RowParams row = bussiness.getRowParams(i);
            // A row that carries its own errors is skipped without adding anything to errList.
            if (0 != row.getRowErrorsCount()) {
                continue;
            }
            int cosID = TEEthQosUtil.getIntParamValue(row.getParam("cosid"));
            int cosType = TEEthQosUtil.getIntParamValue(row.getParam("costype"));
            // The lookup is by neID, slotID and cosID, so each board keeps its own entry.
            QAsnCOSInfo cosIndex = getQAsnCosInfo(cosList, neID, slotID, cosID);
            if (null == cosIndex) {//若该cosid不存在，则创建
                cosIndex = new QAsnCOSInfo();
                cosIndex.cosIndex.neID = neID;
                cosIndex.cosIndex.slotID = slotID;
                cosIndex.cosIndex.cosID = cosID;
                cosIndex.cosAttr.costype = cosType;
                // Only when an entry is created, cos types 2 through 5 are stored shifted by 100.
                // A row with costype 3 yields 103, while 1 or 6 are stored unchanged. Later rows
                // for the same cosID never change the stored type.
                if (cosType <= 5 && cosType >= 2) {
                    cosIndex.cosAttr.costype = cosIndex.cosAttr.costype + 100;
                }

                cosList.add(cosIndex);
            }
            // This branch tests the row's raw cosType, not the stored one. Type 1 overwrites
            // simplePri, so the last such row wins. Any other type appends one (cospara, pri) pair
            // to attrList per row.
            if (cosType == 1) {
                cosIndex.cosAttr.simplePri = TEEthQosUtil.getIntParamValue(row.getParam("pri"));
            } else {
                QAsnAttrValue attrValue = new QAsnAttrValue();
                attrValue.attrID = TEEthQosUtil.getIntParamValue(row.getParam("cospara"));
                attrValue.attrValue = TEEthQosUtil.getIntParamValue(row.getParam("pri"));
                cosIndex.cosAttr.attrList.add(attrValue);
            }
        }
        return errList;
    }
    
    /**
     * 根据网元、槽位和cosid在获取的cosList返回对应的QAsnCosInfo
     * 
     * @param cosList cos信息列表
     * @param neID    网元ID
     * @param slotID  槽位号
     * @param cosid   cos ID
     * @return 获取到的CosInfo，如果没有该cosid，则返回null
     */
    public static QAsnCOSInfo getQAsnCosInfo(QAsnCOSInfoList cosList, int neID, int slotID, int cosid) {
        // This is a linear search by neID, slotID and cosID, returning the first match.
        int len = cosList.size();
        for (int i = 0; i < len; i++) {
            QAsnCOSInfo cosInfo = (QAsnCOSInfo) cosList.get(i);
            if (cosInfo.cosIndex.neID == neID && cosInfo.cosIndex.slotID == slotID
                    && cosInfo.cosIndex.cosID == cosid) {
                return cosInfo;
            }
        }
        return null;
    }

    /**
     * 构造查询QOS的参数
     * 
     * @param neID   网元ID
     * @param slotID 要查询的单板槽位
     * @param cosid  要查询的cos ID
     * @return 构造的输入数据
     */
    public static Datainterface createQueryInputData(int neID, int slotID, int cosid) {
        // Builds a single row that carries neid, slotid and cosid as decimal strings, plus
        // isLogFlag fixed at "0". For example, neID 3145736 becomes "3145736".
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        RowParams rowparams = new RowParams();
        inputData.setBussinessParams(bussiness);
        bussiness.addRowParams(rowparams);
        // 组装数据
        Param param = new Param("neid", String.valueOf(neID));
        rowparams.addParam(param);
        param = new Param("slotid", String.valueOf(slotID));
        rowparams.addParam(param);
        param = new Param("cosid", String.valueOf(cosid));
        rowparams.addParam(param);
        param = new Param("isLogFlag", "0");
        rowparams.addParam(param);
        return inputData;
    }
}
