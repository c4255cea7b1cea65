/*
 * Handles a set-time-slot request for one network element: it checks that the element exists,
 * requests an SBI connection to it, converts the request into two parameter rows and runs
 * TENBISetAvailableTimeSlotBean with them. Each step writes its outcome into rsp.result and a
 * failure stops the chain, so the response carries the first failure met. handleRequestImpl always
 * returns 0, and success or failure is reported only through rsp.result. The row layout built by
 * createSetAvailableInputData, with the source row first, the sink row second and fixed parameter
 * names, is what the bean reads by index and name.
 */
package com.huawei.nglct.nemgr.e2e.task.qasntimeslot;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndex;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndexList;
import com.huawei.network.qasn.m_q_otnxc.QAsnSetTTPTimeSlotInfoListReq;
import com.huawei.network.qasn.m_q_otnxc.QAsnSetTTPTimeSlotInfoListRsp;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.string.TEStringUtils;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TENBISetAvailableTimeSlotHangler extends TEWNEMgrHandler {

    private static final Logger e2eLogger = TELogFactory.getE2ELogger();

    @Override
    protected int handleRequestImpl(FStruct aReq, FStruct aRsp, TaskMgr tm) {
    	try {
    	    e2eLogger.info("handleRequestImpl: handle QAsnSetTTPTimeSlotInfoListReq begin.");
    	    QAsnSetTTPTimeSlotInfoListReq req = (QAsnSetTTPTimeSlotInfoListReq) aReq;
    	    QAsnSetTTPTimeSlotInfoListRsp rsp = (QAsnSetTTPTimeSlotInfoListRsp) aRsp;
            // rsp.result must exist before checkCondition and createSBIConnect run, because they
            // write its fields without a null check.
            QAsnSingleReturn errInfoReturn = rsp.result;
            if (errInfoReturn == null) {
                errInfoReturn = new QAsnSingleReturn();
                rsp.result = errInfoReturn;
            }
            // Starts as success; the later steps only ever set it to false.
            errInfoReturn.isSuccess = true;
            
            // 检查边界条件
            if (!checkCondition(req, rsp)) {
     	       	// checkCondition has already filled rsp.result with the failure.
     	       	e2eLogger.info("handleRequestImpl: handle QAsnSetTTPTimeSlotInfoListReq end.");
                return 0;
            }
            
            int neID = req.neID;
            // SBI连接到网元
            if (!createSBIConnect(neID, rsp)) {
                // createSBIConnect has already filled rsp.result with the failure code.
                e2eLogger.error("connectSBIForNEImpl: Connect to ne failed! neID->" + neID);
                return 0;
            }
            e2eLogger.info("handleRequestImpl: check end.");
            
            Datainterface inputData  = createSetAvailableInputData(req, rsp);
            // createSetAvailableInputData reports a conversion failure only through rsp.result, so
            // that flag is checked before anything is sent to the element.
            if (!rsp.result.isSuccess) {
                return 0;
            }
            // fillResponseData below replaces rsp.result with a new object built from outputData's
            // error message.
            Datainterface outputData = TENBISetAvailableTimeSlotBean.performBussinessProcess(neID,inputData);
            // 填充响应数据
            fillResponseData(req, outputData, rsp);
            
            e2eLogger.info("handleRequestImpl: handle QAsnSetTTPTimeSlotInfoListReq end.");
       } catch (Exception e) {
           // If rsp.result is null here, a new object is created and attached to rsp.
           e2eLogger.info("SDH Device,weblct can not query data.");
           // Any exception in the steps above, including a failed cast of the request or response,
           // lands here and marks the response failed.
           QAsnSetTTPTimeSlotInfoListRsp rsp = (QAsnSetTTPTimeSlotInfoListRsp) aRsp;
           QAsnSingleReturn errInfoReturn = rsp.result;
           if (errInfoReturn == null) {
               errInfoReturn = new QAsnSingleReturn();
               rsp.result = errInfoReturn;
           }
           errInfoReturn.isSuccess = false;
           // The reason is the exception message appended to a fixed text.
           errInfoReturn.retCode = 1090646019;
           errInfoReturn.reason = ("SDH Device,weblct can not query data." + e.getMessage()).getBytes();
       }
       // Every path returns 0, whether it succeeded or failed.
       return 0;
    }
    
    /**
     * createSetAvailableInputData
     *
     * @param req
     *            req
     * @param rsp
     *            rsp
     * @return Datainterface
     */
    public static Datainterface createSetAvailableInputData(QAsnSetTTPTimeSlotInfoListReq req,
    		QAsnSetTTPTimeSlotInfoListRsp rsp) {
    		e2eLogger.info("handleRequestImpl: handle createSetAvailableInputData begin.");
    	// The parameters object is attached before it is filled, so the returned inputData holds
    	// whatever rows were added, even when filling stops on an exception.
    	Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams(); // 业务参数

        // 设置，协议数据到框架数据结构之间的转换
        inputData.setBussinessParams(bussiness);
        try {
            QAsnTTPIndexList ttpIndexSrcList = req.ttpIndexSrcList;
            QAsnTTPIndexList ttpIndexSinkList = req.ttpIndexSinkList;
            QAsnTinyIntList timeSlot = req.timeSlot;
            // A null timeSlot list throws here and is reported through the catch below.
            int timeslotsamount = timeSlot.size();
            
            // 如果第一个时隙为0，则时隙条数置0，时隙列表只保留0
            if(timeslotsamount > 0){
            	// For example, slots [0, 5, 6] become amount 0 and the list [0], while slots [3,
            	// 4] keep amount 2 and both values; an empty list keeps amount 0 and stays empty.
            	int msi = (Integer)timeSlot.get(0);
            	if(msi ==0){
            		timeslotsamount = 0;
            		timeSlot = new QAsnTinyIntList();
            		timeSlot.add(0);
            	}
            }
            
            //增加第一个业务参数，源端
            RowParams rowparams = new RowParams();
            // Row 0 is always added, even with no source index, so the bean can reach row 1 by
            // position; an empty row makes the bean skip the source side.
            bussiness.addRowParams(rowparams);
            if(ttpIndexSrcList!=null && ttpIndexSrcList.size()>0)
            {
            	//增加一个slotId
                QAsnTTPIndex ttpIndexSrc = (QAsnTTPIndex)ttpIndexSrcList.get(0);
                int slotID = 0;
                // Only the first source index is used and any further entries are ignored; the
                // slot number comes from convert2SlotID applied to the shelf and slot IDs.
                slotID = TEQAsnTimeSlotUtil.convert2SlotID(ttpIndexSrc.shelfID, ttpIndexSrc.slotID);
                Param param = new Param("slotid",String.valueOf(slotID));
                rowparams.addParam(param);
            	//增加一个port
                int  portID = TEQAsnTimeSlotUtil.switchPortID(ttpIndexSrc.portID);
                param = new Param("port",String.valueOf(portID));
                rowparams.addParam(param);
                //增加一个path
                int path = TEQAsnTimeSlotUtil.transferPath(ttpIndexSrc);
                param = new Param("path",String.valueOf(path));
                rowparams.addParam(param);
                //增加一个stmsi_timeslotsamount
                param = new Param("stmsi_timeslotsamount",String.valueOf(timeslotsamount));
                rowparams.addParam(param);
                //增加一个stmsi_timeslotsnumber
                param = new Param("stmsi_timeslotsnumber",TEStringUtils.intToFormatString(timeSlot, 4));
                rowparams.addParam(param);	
            }
           
            //增加第二个业务参数，宿端
            rowparams = new RowParams();
            // Row 1 is the sink row and is likewise always added; its parameter names must match
            // the srmsi_ names the bean reads.
            bussiness.addRowParams(rowparams);
            if(ttpIndexSinkList!=null && ttpIndexSinkList.size()>0)
            {
                // Only the first sink index is used.
                QAsnTTPIndex ttpIndexSink = (QAsnTTPIndex)ttpIndexSinkList.get(0);
                int slotID = 0;
                slotID = TEQAsnTimeSlotUtil.convert2SlotID(ttpIndexSink.shelfID, ttpIndexSink.slotID);
            	//增加一个slotId
                Param param = new Param("slotid",String.valueOf(slotID));
                rowparams.addParam(param);
            	//增加一个port
                int  portID = TEQAsnTimeSlotUtil.switchPortID(ttpIndexSink.portID);
                param = new Param("port",String.valueOf(portID));
                rowparams.addParam(param);
                //增加一个path
                int path = TEQAsnTimeSlotUtil.transferPath(ttpIndexSink);
                param = new Param("path",String.valueOf(path));
                rowparams.addParam(param);
                //增加一个srmsi_timeslotsamount
                param = new Param("srmsi_timeslotsamount",String.valueOf(timeslotsamount));
                rowparams.addParam(param);
                //增加一个srmsi_timeslotsnumber
                param = new Param("srmsi_timeslotsnumber",TEStringUtils.intToFormatString(timeSlot, 4));
                rowparams.addParam(param);
            }
            
        } catch (Exception e) {
            // Conversion errors are not thrown to the caller; they mark rsp.result failed with a
            // fixed code, and the partly filled inputData is still returned.
            TELogFactory.getE2ELogger().error("CreateInputData: CreateInputData fail!", e);
            QAsnSingleReturn errInfoReturn = rsp.result;
            if (errInfoReturn == null) {
                errInfoReturn = new QAsnSingleReturn();
                rsp.result = errInfoReturn;
            }
            errInfoReturn.isSuccess = false;
            errInfoReturn.retCode = 1090646019;
            errInfoReturn.reason = ("CreateInputData: CreateInputData fail!" + e.getMessage()).getBytes();
        }
        return inputData;
    }
    
    /*构造响应数据*/
    private void fillResponseData(QAsnSetTTPTimeSlotInfoListReq req, Datainterface outputData, QAsnSetTTPTimeSlotInfoListRsp rsp){
    	e2eLogger.info("handleRequestImpl: handle fillResponseData begin.");
        // A null error message means the bean stopped on an exception, so the response is marked
        // failed with no code or reason.
        ErrorMessage errorMessage = outputData.getErrorMessage();
        QAsnSingleReturn result = new QAsnSingleReturn();
        if(errorMessage == null)
        {
        	result.isSuccess = false;
        	rsp.result = result;
        	return;
        }
        
        // The bean stores codes as strings, and "0" here means every operation succeeded.
        if(0 == Integer.parseInt(errorMessage.getErrorcode()))
        {
        	result.isSuccess = true;
        	rsp.result = result;
        	return;
        }	
        result.isSuccess = false;
        // A non-numeric code would throw here and be handled by the catch in handleRequestImpl.
        result.retCode = Integer.parseInt(errorMessage.getErrorcode());
        // The reason is set only when the error message carries text; a code alone leaves reason
        // unset.
        if(errorMessage.getErrorinfo() != null)
        {
        	result.reason = errorMessage.getErrorinfo().getBytes();
        }
        rsp.result = result;
    }
    	
    /**
     * 创建连接SBI
     * 
     * @param neID
     *            -in-param-网元ID
     * @param rsp
     *            -out-param-返回响应
     * @return boolean
     */
    private boolean createSBIConnect(int neID, QAsnSetTTPTimeSlotInfoListRsp rsp) {
        e2eLogger.info("handleRequestImpl:createSBIConnect begin.");
        // Any nonzero result counts as a connection failure and is passed back as the response
        // code.
        int result = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
        if (0 != result) {
            rsp.result.isSuccess = false;
            rsp.result.retCode = result;
            rsp.result.reason = "createSBIConnect fail".getBytes();
            return false;
        }
        return true;
    }
    
    
    /**
     * 检查边界条件
     * 
     * @param req
     *            -in-param-请求上下文
     * @param rsp
     *            -out-param-返回响应
     * @return boolean
     */
    private boolean checkCondition(QAsnSetTTPTimeSlotInfoListReq req, QAsnSetTTPTimeSlotInfoListRsp rsp) {
    	e2eLogger.info("handleRequestImpl:checkCondition begin.");

    	int neID = req.neID;
        // Only the existence of the element is checked; no field of the request other than neID is
        // validated.
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        ne = TENEListMgr.getInstance().getNE(neID);
        
        if(null == ne){
        	String tipStr = "checkCondition: The ne is not exist! "; 
    		tipStr += String.format("[neID:%d]", neID);
    		e2eLogger.error(tipStr);
    		rsp.result.isSuccess = false;
    		// Fixed failure code for an unknown element; the caller stops before connecting.
    		rsp.result.retCode = 1090596385;
    		rsp.result.reason  = "checkCondition: The ne is not exist!".getBytes();
    		return false;
    	}
	   return true;
	}
    
}
