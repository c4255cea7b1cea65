/*
 * Creates a CAR (rate limit) on a service board, or reuses one that already exists.
 * handleRequestImpl first checks the request and the NE/slot. It then calls getExistCar, which
 * queries every CAR on the slot and looks for one with the same cir, pir, dcbs, dmbs and enable
 * flag. Only when none matches does it take a free ID from getAvailableCarID, build a row with
 * createInputData and run sub-function 2105412. Every path returns 0, so the result is reported
 * only through rsp.result, and the response is logged before each return.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.qos;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_ipqos.QAsnCARAttr;
import com.huawei.network.qasn.m_q_ipqos.QAsnCARInfo;
import com.huawei.network.qasn.m_q_ipqos.QAsnCARInfoList;
import com.huawei.network.qasn.m_q_ipqos.QAsnCreateCARReq;
import com.huawei.network.qasn.m_q_ipqos.QAsnCreateCARRsp;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.oam.TEEthServiceOAMUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * function:配置承诺信息速率和限制
 */
public class TECreateCarHandler extends TEWNEMgrHandler {
    /**
     * TE日志
     */
    protected static final Logger e2elogger = TELogFactory.getE2ELogger();

    /**
     * The return value is 0 on success and on failure alike, so callers must read
     * rsp.result.isSuccess and retCode.
     */
    protected int handleRequestImpl(FStruct fReq, FStruct fRsp, TaskMgr tm) {
        e2elogger.info(TEAsn1Util.getAsn1String(fReq));
        QAsnCreateCARReq req = (QAsnCreateCARReq)fReq;
        QAsnCreateCARRsp rsp = (QAsnCreateCARRsp)fRsp;
        // A missing cpIndex or carAttr is answered as success with retCode 0 and no device call,
        // so carInfo in the response is left unfilled.
        if (null == req.cpIndex || null == req.carAttr) {
            rsp.result.isSuccess = true;
            rsp.result.retCode = 0;
            e2elogger.info( "QAsnCreateCARReq req is null!");
            e2elogger.info(TEAsn1Util.getAsn1String(rsp));
            return 0;
        }
        int neid = req.cpIndex.neID;
        int slotid = TEEthQosUtil.getAsnSlotID(req.cpIndex);
        // A non-null errInfo from the NE/slot check stops the request before any query and copies
        // its errCode into the response.
        QAsnErrInfo errInfo = TEEthServiceOAMUtil.qInterfaceErrorCheck(neid , slotid) ;
        if(errInfo != null){
            rsp.result.retCode = errInfo.errCode;
            rsp.result.isSuccess = false;
            e2elogger.info(TEAsn1Util.getAsn1String(rsp));
            return 0;           
        }
        // If a CAR with equal attributes already exists, its ID is returned and nothing is written
        // to the device.
        int carid = getExistCar(neid,slotid,req);
        rsp.carInfo.carIndex.neID = neid;
        rsp.carInfo.carIndex.slotID = slotid;
        rsp.carInfo.carIndex.carID = carid;
        rsp.carInfo.carAttr = req.carAttr;
        // -1 means no match was found. For example, an existing CAR with cir 1000 and a request
        // with cir 2000 gives -1 here, so a new CAR is created.
        if(carid==-1){
                carid = getAvailableCarID(neid,slotid);
                // The new ID is written into the response before the create call, so it is already
                // set even if creation fails.
                rsp.carInfo.carIndex.carID = carid;
                Datainterface inputData = createInputData(neid,slotid,carid,req.carAttr);
                Datainterface outputData= TEEthServiceOAMUtil.performSubFunc(req.cpIndex.neID, 2105412, inputData);
                QAsnErrInfoList asnErrList =TEEthQosUtil.checkOutputData(neid,slotid,outputData);
                if(!asnErrList.isEmpty()){
                    // Only the first error's code is reported, and any later errors in the list
                    // are dropped.
                    rsp.result.retCode = ((QAsnErrInfo)asnErrList.get(0)).errCode;
                    rsp.result.isSuccess = false;
                    e2elogger.info(TEAsn1Util.getAsn1String(rsp));
                    return 0;
                }
        }
      rsp.result.retCode = 0;
      rsp.result.isSuccess = true;
      e2elogger.info(TEAsn1Util.getAsn1String(rsp));
      return 0;
    }
    /**
     * 查找业务板上属性相同的CAR，返回其ID，不存在时返回-1
     */
    private  int getExistCar(int neid,int slotid,QAsnCreateCARReq req){
        // The query is built with carid 0 and run as sub-function 2105414.
        // TEGetCarHandler.parseOutputData then fills carInfoList from its output.
        Datainterface inputData = TEGetCarHandler.createQueryInputData(neid,slotid,0);
        Datainterface outputData = TEEthServiceOAMUtil.performSubFunc(neid, 2105414, inputData);
        QAsnCARInfoList carInfoList = new QAsnCARInfoList();
        TEGetCarHandler.parseOutputData(neid,slotid,outputData,carInfoList);
        int result =-1;
        int len = carInfoList.size();
        // The first CAR whose five attributes all equal the request wins, and later duplicates are
        // never seen. An empty list leaves the result at -1.
        for(int i=0;i<len;i++){
            QAsnCARInfo carInfo = (QAsnCARInfo)carInfoList.get(i);
            if(carInfo.carAttr.cir == req.carAttr.cir
                && carInfo.carAttr.dcbs == req.carAttr.dcbs
                && carInfo.carAttr.dmbs == req.carAttr.dmbs
                && carInfo.carAttr.isEnable == req.carAttr.isEnable
                && carInfo.carAttr.pir == req.carAttr.pir){
                result = carInfo.carIndex.carID;
                break;
            }
        }
        return  result;
    }
    /**
     * 将CAR属性转换为TE的输入数据
     */
    protected Datainterface createInputData(int neid, int slotid,int carid,QAsnCARAttr carAttr) {
        // Builds one row holding NE, slot, CAR ID, status (from isEnable) and the four rate and
        // burst values, with isLogFlag fixed at "0". Every value is passed as a string.
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        RowParams rowparams = new RowParams();
        inputData.setBussinessParams(bussiness);
        bussiness.addRowParams(rowparams);
        rowparams.addParam("neid", String.valueOf(neid));
        rowparams.addParam("slotid", String.valueOf(slotid));
        rowparams.addParam("carid", String.valueOf(carid));      
        rowparams.addParam("status",  String.valueOf(carAttr.isEnable));
        rowparams.addParam("cir", String.valueOf(carAttr.cir)); 
        rowparams.addParam("dcbs", String.valueOf(carAttr.dcbs)); 
        rowparams.addParam("pir", String.valueOf(carAttr.pir)); 
        rowparams.addParam("dmbs", String.valueOf(carAttr.dmbs)); 
        rowparams.addParam("isLogFlag", "0");
        return inputData;
    }

    /**
     * 获取业务板上空闲的CAR列表ID
     */
    protected int getAvailableCarID(int neid, int slotid) {
        List<Operation> operList = new ArrayList<Operation>();

        this.appendQueryCarOper(neid, slotid, operList, "NSCMD_ETHN_GET_CAR_PARA");

        // operList is empty when the factory returns no operation for the name, and it is passed
        // to getAvailableID as it is.
        return TEEthQosUtil.getAvailableID(neid, slotid, 4, operList, "carid");
    }

    /**
     * 查询car的Operation
     */
    protected void appendQueryCarOper(int neid, int slotid, List<Operation> operList, String operName) {
        Operation oper = TECreateObjectFactory.getOperation(neid, operName);

        // When no operation exists for this NE and name, nothing is appended and the list stays
        // unchanged.
        if (null != oper) {
            oper.getInput().setPartValue("slotid", String.valueOf(slotid));
            oper.getInput().setPartValue("carid", "0");
            operList.add(oper);
        }
    }

}
