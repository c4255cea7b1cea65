/*
 * Answers a get-CAR request in which each entry names a single CAR by element, slot and CAR ID.
 * Each entry is probed with qInterfaceErrorCheck. Entries that pass are queried through
 * performSubFunc with a row from createQueryInputData, and the reply is decoded by parseOutputData
 * into rsp.carList. parseOutputData and createQueryInputData are public static, and
 * TEGetAllCarHandler calls both through inheritance. The result code follows the same error-count
 * rule as the get-all handlers.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.qos;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_ipqos.QAsnCARIndex;
import com.huawei.network.qasn.m_q_ipqos.QAsnCARIndexList;
import com.huawei.network.qasn.m_q_ipqos.QAsnCARInfo;
import com.huawei.network.qasn.m_q_ipqos.QAsnCARInfoList;
import com.huawei.network.qasn.m_q_ipqos.QAsnGetCARReq;
import com.huawei.network.qasn.m_q_ipqos.QAsnGetCARRsp;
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

public class TEGetCarHandler extends TEWNEMgrHandler
{
    /**
     * TEGetAllCarHandler declares no logger of its own and logs through this inherited field.
     */
    protected static final Logger e2elogger = TELogFactory.getE2ELogger();
    
    protected int handleRequestImpl(FStruct fReq, FStruct fRsp, TaskMgr tm)
    {
        e2elogger.info(TEAsn1Util.getAsn1String(fReq));
        // 接收参数
        QAsnGetCARReq req = (QAsnGetCARReq) fReq;
        QAsnGetCARRsp rsp = (QAsnGetCARRsp) fRsp;
        QAsnCARIndexList carList = req.carIndexList;
        
        // An empty CAR index list returns result 0 at once, with no error list and no query.
        if (carList.isEmpty())
        {
            rsp.result.result = 0;
            e2elogger.info("QAsnGetCARReq req is null!");
            e2elogger.info(TEAsn1Util.getAsn1String(rsp));
            return 0;
        }
        
        // 打包数据
        rsp.result.errList = new QAsnErrInfoList();
        int len = carList.size();
        for (int i = 0; i < len; i++)
        {
            QAsnCARIndex carIndex = (QAsnCARIndex) carList.get(i);
            int neID = carIndex.neID;
            // The slot is read straight from the CAR index, whereas the get-all handlers obtain it
            // through TEEthQosUtil.getAsnSlotID.
            int slotid = carIndex.slotID;
            
            // 接口拨测
            QAsnErrInfo errInfo = TEEthServiceOAMUtil.qInterfaceErrorCheck(neID,
                slotid);
            if (null != errInfo)
            {
                // A failed probe records its error and this entry is not queried; later entries
                // are still handled.
                rsp.result.errList.add(errInfo);
            }
            else
            {
                // 创建查询的入参
                Datainterface inputData = createQueryInputData(neID,
                    slotid,
                    carIndex.carID);
                Datainterface outputData = TEEthServiceOAMUtil.performSubFunc(neID,
                    2105414,
                    inputData);
                // 获取出参
                rsp.result.errList.addAll(parseOutputData(neID, slotid, outputData, rsp.carList));
            }
        }
        // With 2 entries, no errors gives 0, 2 or more error entries give 1090650122, and 1 gives
        // 1090650121.
        if (rsp.result.errList.isEmpty())
        {
            rsp.result.result = 0;
        }
        else if (rsp.result.errList.size() >= req.carIndexList.size())
        {
            rsp.result.result = 1090650122;
        }
        else
        {
            rsp.result.result = 1090650121;
        }
        e2elogger.info(TEAsn1Util.getAsn1String(rsp));
        // Always returns 0; the outcome is only in rsp.result.result.
        return 0;
    }
    
    /**
     * Returns the errors from TEEthQosUtil.checkOutputData and appends one QAsnCARInfo to carList
     * for each error-free row. Earlier contents of carList are kept, so the caller can gather
     * several queries into one list.
     */
    public static QAsnErrInfoList parseOutputData(int neID, int slotID,
        Datainterface outputData, QAsnCARInfoList carList)
    {
        QAsnErrInfoList errList = new QAsnErrInfoList();
        // 1.检测纳管协议转换适配网管子系统层及设备单板层的错误
        QAsnErrInfoList errInfoList = TEEthQosUtil.checkOutputData(neID,
            slotID,
            outputData);
        if (!errInfoList.isEmpty())
            errList.addAll(errInfoList);
        
        // 2.检测设备单板自身的数据查询错误
        BussinessParams bussiness = outputData.getBussinessParams();
        // Without business params, no CAR records are added and only the check errors are
        // returned.
        if (bussiness == null)
        {
            return errList;
        }
        // 3 解析数据
        int len = bussiness.getRowParamsCount();
        for (int i = 0; i < len; i++)
        {
            RowParams row = bussiness.getRowParams(i);
            // Rows that carry any row error are skipped, and no error entry is added for them
            // here.
            if (0 == row.getRowErrorsCount())
            {
                // This local is a whole QAsnCARInfo despite its name. Its carIndex field gets the
                // key from the arguments and the row's carid, and its carAttr gets the rate
                // values.
                QAsnCARInfo carIndex = new QAsnCARInfo();
                carIndex.carIndex.neID = neID;
                carIndex.carIndex.slotID = slotID;
                carIndex.carIndex.carID = TEEthQosUtil.getIntParamValue(row
                    .getParam("carid"));
                // The row's status value is stored in isEnable as the integer read, with no
                // further mapping.
                carIndex.carAttr.isEnable = TEEthQosUtil.getIntParamValue(row
                    .getParam("status"));
                carIndex.carAttr.cir = TEEthQosUtil.getIntParamValue(row
                    .getParam("cir"));
                carIndex.carAttr.pir = TEEthQosUtil.getIntParamValue(row
                    .getParam("pir"));
                carIndex.carAttr.dcbs = TEEthQosUtil.getIntParamValue(row
                    .getParam("dcbs"));
                carIndex.carAttr.dmbs = TEEthQosUtil.getIntParamValue(row
                    .getParam("dmbs"));
                
                carList.add(carIndex);
            }
        }
        return errList;
    }
    
    /**
     * Builds one business row with neid, slotid, carid and isLogFlag set to "0", all as strings.
     * TEGetAllCarHandler calls it with carid 0.
     */
    public static Datainterface createQueryInputData(int neID, int slotID,
        int carid)
    {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        RowParams rowparams = new RowParams();
        inputData.setBussinessParams(bussiness);
        bussiness.addRowParams(rowparams);
        Param param = new Param("neid", String.valueOf(neID));
        rowparams.addParam(param);
        param = new Param("slotid", String.valueOf(slotID));
        rowparams.addParam(param);
        param = new Param("carid", String.valueOf(carid));
        rowparams.addParam(param);
        param = new Param("isLogFlag", "0");
        rowparams.addParam(param);
        return inputData;
    }
    
}
