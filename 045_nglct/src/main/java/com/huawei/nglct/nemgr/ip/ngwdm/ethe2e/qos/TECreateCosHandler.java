/*
 * Creates a CoS on a service board, or reuses one whose attributes already match.
 * handleRequestImpl first checks the request and the NE/slot. It then calls getExistCos, which
 * queries the slot's CoS entries and compares the type, the simple priority (for type 1 only) and
 * the attribute lists through isEqualQAsnAttrValueList. When nothing matches, getAvailableCosID
 * picks a free ID using the query built in appendQueryCosOper, createInputData turns the
 * attributes into rows, and sub-function 2105417 is run. Every path returns 0, the outcome is
 * carried in rsp.result, and the response is logged before each return.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.qos;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_ipbase.QAsnAttrValue;
import com.huawei.network.qasn.m_q_ipbase.QAsnAttrValueList;
import com.huawei.network.qasn.m_q_ipqos.QAsnCOSAttr;
import com.huawei.network.qasn.m_q_ipqos.QAsnCOSInfo;
import com.huawei.network.qasn.m_q_ipqos.QAsnCOSInfoList;
import com.huawei.network.qasn.m_q_ipqos.QAsnCreateCOSReq;
import com.huawei.network.qasn.m_q_ipqos.QAsnCreateCOSRsp;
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
 * function:配置CoS
 */
public class TECreateCosHandler extends TEWNEMgrHandler {

    /**
     * TE日志
     */
    protected static final Logger e2elogger = TELogFactory.getE2ELogger();
    /**
     * The return value is 0 in every case, so callers must read rsp.result.isSuccess and retCode.
     */
    protected int handleRequestImpl(FStruct fReq, FStruct fRsp, TaskMgr tm) {
        e2elogger.info(TEAsn1Util.getAsn1String(fReq));
        QAsnCreateCOSReq req = (QAsnCreateCOSReq)fReq;
        QAsnCreateCOSRsp rsp = (QAsnCreateCOSRsp)fRsp;
        // A missing cpIndex or cosAttr is answered as success with retCode 0 and no device call,
        // so cosInfo in the response stays unfilled.
        if (null == req.cpIndex  || null == req.cosAttr) {
            rsp.result.isSuccess = true;
            rsp.result.retCode = 0;
            e2elogger.info( "QAsnCreateCARReq req is null!");
            e2elogger.info(TEAsn1Util.getAsn1String(rsp));
            return 0;
        }
        int neid = req.cpIndex.neID;
        int slotid = TEEthQosUtil.getAsnSlotID(req.cpIndex);
        // A non-null errInfo from the NE/slot check aborts the request before any query, and its
        // errCode becomes the response code.
        QAsnErrInfo errInfo = TEEthServiceOAMUtil.qInterfaceErrorCheck(neid , slotid) ;
        if(errInfo != null){
            rsp.result.retCode = errInfo.errCode;
            rsp.result.isSuccess = false;
            e2elogger.info(TEAsn1Util.getAsn1String(rsp));
            return 0;           
        }
        // A matching CoS is reused: its ID is returned and no write is sent to the device.
        int cosid = getExistCos(neid,slotid,req);
        rsp.cosInfo.cosAttr = req.cosAttr;
        rsp.cosInfo.cosIndex.neID = neid;
        rsp.cosInfo.cosIndex.slotID = slotid;
        rsp.cosInfo.cosIndex.cosID = cosid;
        // -1 means no existing CoS matched, so a free ID is allocated and a new CoS is created
        // with the requested attributes.
        if(-1==cosid){
            cosid = getAvailableCosID(neid,slotid);
            // The response holds the new ID before the create call, so it is still set when
            // creation fails.
            rsp.cosInfo.cosIndex.cosID = cosid;       
            Datainterface inputData = createInputData(neid,slotid,cosid,req.cosAttr);
            Datainterface outputData= TEEthServiceOAMUtil.performSubFunc(req.cpIndex.neID, 2105417, inputData);
            QAsnErrInfoList asnErrList =TEEthQosUtil.checkOutputData(neid,slotid,outputData);
            if(!asnErrList.isEmpty()){
                // Only the first error in the list sets retCode.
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
     * 查找业务板上属性相同的CoS，返回其ID，不存在时返回-1
     */
    private  int getExistCos(int neid,int slotid,QAsnCreateCOSReq req){
        // The query uses cosid 0 and sub-function 2105419, and TEGetCosHandler.parseOutputData
        // fills cosInfoList from the result.
        Datainterface inputData = TEGetCosHandler.createQueryInputData(neid,slotid,0);
        Datainterface outputData = TEEthServiceOAMUtil.performSubFunc(neid, 2105419, inputData);
        QAsnCOSInfoList cosInfoList = new QAsnCOSInfoList();
        TEGetCosHandler.parseOutputData(neid,slotid,outputData,cosInfoList);
        int result =-1;
        int len = cosInfoList.size();
        for(int i=0;i<len;i++){
            QAsnCOSInfo cosInfo = (QAsnCOSInfo)cosInfoList.get(i);
            // Types must be equal. simplePri is compared only when costype is 1, and for other
            // types it is ignored. The attribute lists must have the same size, and each existing
            // entry must appear in the request. For example, an existing type-2 CoS with
            // attributes (1,5),(2,6) matches a request with (2,6),(1,5), because order does not
            // matter. The first match found is returned.
            if(cosInfo.cosAttr.costype == req.cosAttr.costype
                &&(cosInfo.cosAttr.costype != 1 || cosInfo.cosAttr.simplePri == req.cosAttr.simplePri)
                && cosInfo.cosAttr.attrList.size() == req.cosAttr.attrList.size()
                && isEqualQAsnAttrValueList(cosInfo.cosAttr.attrList,req.cosAttr.attrList)){
                result = cosInfo.cosIndex.cosID;
                break;
            }
        }
        return  result;
    }
    
    /**
     * list1中的每个属性值都能在list2中找到时返回true
     */
    private boolean isEqualQAsnAttrValueList(QAsnAttrValueList list1,QAsnAttrValueList list2){
        // For each entry of list1, scans all of list2 for one with the same attrID and attrValue,
        // so the cost is size1 times size2. An empty list1 returns true. list2 is only ever read.
        int len = list1.size();
        for(int i=0;i<len;i++){
            QAsnAttrValue asnAttr1 = (QAsnAttrValue)list1.get(i);
            boolean isExist = false ;
            int lenj = list2.size();
            for(int j=0;j<lenj;j++){
                QAsnAttrValue asnAttr2 = (QAsnAttrValue)list2.get(j);
                if(asnAttr1.attrID == asnAttr2.attrID
                    &&asnAttr1.attrValue == asnAttr2.attrValue){
                    isExist = true;
                    break;
                }
            }
            if(!isExist){
                return false;
            }
        }
        return true;
    }
    /**
     * 将CoS属性转换为TE的输入数据
     */
    protected Datainterface createInputData(int neid, int slotid,int cosid,QAsnCOSAttr cosAttr) {
        // The first row holds NE, slot, CoS ID, costype and isLogFlag "0". Further rows, added
        // below, carry the priorities.
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        RowParams rowparams = new RowParams();
        inputData.setBussinessParams(bussiness);
        bussiness.addRowParams(rowparams);
        rowparams.addParam("neid", String.valueOf(neid));
        rowparams.addParam("slotid", String.valueOf(slotid));
        rowparams.addParam("cosid", String.valueOf(cosid));      
        rowparams.addParam("costype",  String.valueOf(cosAttr.costype));
        rowparams.addParam("isLogFlag", "0");
       
        // Type 1 adds one row with simplePri as pri. Any other type adds one row per attrList
        // entry, with cospara set to attrID and pri to attrValue. For example, type 2 with two
        // attributes gives three rows in total, and an empty attrList gives only the first row.
        if(cosAttr.costype ==1){
            // Assigning a new RowParams leaves the row already added to bussiness in place, so
            // each branch adds rows rather than replacing them.
            rowparams = new RowParams();
            rowparams.addParam("neid", String.valueOf(neid));
            rowparams.addParam("slotid", String.valueOf(slotid));
            rowparams.addParam("cosid", String.valueOf(cosid));   
            rowparams.addParam("pri", String.valueOf(cosAttr.simplePri));
            bussiness.addRowParams(rowparams);
        }else{
            int len = cosAttr.attrList.size();           
            for(int i=0;i<len;i++){
                QAsnAttrValue attrValue = (QAsnAttrValue)cosAttr.attrList.get(i);
                rowparams = new RowParams();
                rowparams.addParam("neid", String.valueOf(neid));
                rowparams.addParam("slotid", String.valueOf(slotid));
                rowparams.addParam("cosid", String.valueOf(cosid));   
                rowparams.addParam("cospara", String.valueOf(attrValue.attrID));
                rowparams.addParam("pri", String.valueOf(attrValue.attrValue));
                bussiness.addRowParams(rowparams);
            }
        }
        
        return inputData;
    }

    /**
     * 获取业务板上空闲的COS列表ID
     */
    protected int getAvailableCosID(int neid, int slotid) {
        List<Operation> operList = new ArrayList<Operation>();

        this.appendQueryCosOper(neid, slotid, operList, "NSCMD_ETHN_GET_COS");

        // operList is empty when no operation was found for the name, and getAvailableID receives
        // it unchanged.
        return TEEthQosUtil.getAvailableID(neid, slotid, 3, operList, "cosid");
    }

    /**
     * 查询cos的Operation
     */
    protected void appendQueryCosOper(int neid, int slotid, List<Operation> operList, String operName) {
        Operation oper = TECreateObjectFactory.getOperation(neid, operName);

        // When the factory returns no operation, nothing is added to operList.
        if (null != oper) {
            oper.getInput().setPartValue("slotid", String.valueOf(slotid));
            oper.getInput().setPartValue("cosid", "0");
            operList.add(oper);
        }
    }

}
