/*
 * Handles an XPIC configuration request that arrives as an ASN message: it connects to the NE,
 * then deletes or creates one XPIC group, and writes the outcome into the ASN response.
 * onReceiveAsnNceXpic picks the branch from xpicConfigType. delXpicData and createXpicData resolve
 * a SubFunc and run it through the WNE business process. They feed it one parameter row built by
 * createDelInputData or createCreateInputData. genRspFromOutputError turns the returned
 * Datainterface error code and its row errors into rsp.
 */
package com.huawei.nglct.nemgr.rtn.xpic;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.jsonbase.JSONUtil;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.webtrans.nce.epla.asnbean.AsnMWSDNError;
import com.huawei.nglct.webtrans.nce.xpic.asnbean.AsnMWSDNXpicConfigReq;
import com.huawei.nglct.webtrans.nce.xpic.asnbean.AsnMWSDNXpicConfigRsp;
import com.huawei.nglct.webtrans.nce.xpic.asnbean.AsnMWSDNXpicGroup;
import com.huawei.nglct.wnemgrprocess.TEWNEMgrBussinessProcess;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEReceiveNceXpicConfigTask {

    private final static Logger logger =
            LoggerFactory.getLogger(TEReceiveNceXpicConfigTask.class);

	/**
	 * Values of req.xpicConfigType: 0 deletes the group, 1 creates it, and any other value is
	 * rejected without touching the NE.
	 */
	private final static int DELETE_XPIC = 0;
	private final static int CREATE_XPIC = 1;

	/**
	 * Values of AsnMWSDNXpicGroup.role: 0 fills the h-suffixed or h-prefixed parameters, 1 fills
	 * the v ones.
	 */
	private final static int ROLE_HORIZONTAL = 0;
	private final static int ROLE_VERTICAL = 1;

	public static void onReceiveAsnNceXpic(AsnMWSDNXpicConfigReq req,AsnMWSDNXpicConfigRsp rsp,Task task){
		logger.info("TEReceiveNceXpicConfigTask start: "+req);

	    Datainterface outputData = null;

		try {
			// A non-zero return code means the NE connection failed, so the handler returns before
			// any XPIC work is done.
			int retCode = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(req.neId);
			// Resets rsp to its ASN defaults before any result is written into it.
			AsnUtil.setDefaultAsnValue(rsp);
			if(0 != retCode) {
				logger.error("Login in Ne Failed, neId = "+ req.neId);
				rsp.errCode.isSuccess = false;
				return;
			}

			int xpicType = req.xpicConfigType;
			logger.info("TEReceiveNceXpicConfigTask: get xpicType = "+xpicType);
			int xpicId = req.xpicId;
			int neId = req.neId;
			if(xpicType == DELETE_XPIC) {
				logger.info("TEReceiveNceXpicConfigTask: start delete neid = "+neId + "xpic = "+xpicId);
				outputData = delXpicData(neId,xpicId);
				logger.info("TEReceiveNceXpicConfigTask: end delete neid = "+neId + "xpic = "+xpicId);
				// -1 stands for "no output", which happens when no SubFunc was found. A null
				// outputData is therefore still reported as a failure through
				// genRspFromOutputError.
				int errorCode = -1;
				if(null != outputData) {
					// The error code arrives as a string. A non-numeric code throws here; the
					// outer catch only logs it, and genRspFromOutputError is then not called.
					errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
				}
				logger.info("TEReceiveNceXpicConfigTask: end delete errorCode = "+errorCode);
				genRspFromOutputError(rsp,outputData,req,errorCode,"delete");
			} else if(xpicType == CREATE_XPIC) {
				logger.info("TEReceiveNceXpicConfigTask: start create neid = "+neId + "xpic = "+xpicId);
				outputData = createXpicData(req);
				logger.info("TEReceiveNceXpicConfigTask: end create neid = "+neId + "xpic = "+xpicId);
				int errorCode = -1;
				if(null != outputData) {
					errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
				}
				logger.info("TEReceiveNceXpicConfigTask: end create errorCode = "+errorCode);
				genRspFromOutputError(rsp,outputData,req,errorCode,"create");
			} else {
				logger.error("error xpicType from NCE : " + xpicType);
				rsp.errCode.isSuccess = false;
			}
		} catch (Exception e) {
			logger.info("onReceiveAsnNceXpic error: ",e);
		}

		logger.info("onReceiveAsnNceXpic end:"+req);
	}

	/**
	 * Code 0 marks success; any other code marks failure and adds one AsnMWSDNError for each
	 * RowErrors entry of each RowParams. In both branches the reason text comes from the resource
	 * lookup for this NE and code.
	 */
	private static void genRspFromOutputError(AsnMWSDNXpicConfigRsp rsp,Datainterface outputData, AsnMWSDNXpicConfigReq xpic,int errorCode,String type) {
		logger.info("TEReceiveNceXpicConfigTask: genRspFromOutputError = "+outputData);
		if (0 != errorCode) {
			String tipStr = "Query NE XPIC sloltid from ne fail! ";
			tipStr = tipStr + String.format("[neID:%d, errCode:%d]",xpic.neId,errorCode);
			logger.error(type+" xpic Error : " + tipStr);
			rsp.errCode.isSuccess = false;
			rsp.errCode.reason = TEErrorResourceUtil.getErrorMessage(xpic.neId, errorCode).getErrorinfo().getBytes();
			AsnMWSDNError error = null;
			// Row errors are read only when parameters came back. A null outputData (code -1)
			// therefore yields a failure that carries just the reason text.
			if(outputData != null && outputData.getBussinessParams() != null){
				for(RowParams rowPara : outputData.getBussinessParams().getRowParams()){
					for(RowErrors rowError : rowPara.getRowErrors()){
						error = new AsnMWSDNError();
						error.neErrorCode = rowError.getErrorMessage().getErrorcode().getBytes();
						error.neErrorInfo = rowError.getErrorMessage().getErrorinfo().getBytes();
						// Each error names the NE and the group. For example, NE name "NE1" with
						// xpicId 3 gives the object string "NE1,XPIC:3".
						TENE neObj = TENEListMgr.getInstance().getNE(xpic.neId);
						error.neId = xpic.neId;
						error.neName = neObj.getNEName().getBytes();
						String neErrorObj = neObj.getNEName()+",XPIC:"+xpic.xpicId;
						error.neErrorObj =  neErrorObj.getBytes();
						rsp.mwSDNXpicErrorList.add(error);
					}
				}
			}
		} else {
			rsp.errCode.isSuccess = true;
			rsp.errCode.reason = TEErrorResourceUtil.getErrorMessage(xpic.neId, errorCode).getErrorinfo().getBytes();
		}
	}

	/**
	 * Returns null when no SubFunc exists, either for this NE or generically. If anything throws,
	 * it returns a Datainterface whose error message comes from a fixed error code, so the caller
	 * can still parse a code.
	 */
	private static Datainterface delXpicData(int neId, int xpicId) {
        Datainterface allData = null;
        int sfid = 0;
        try {
        	sfid = 2106526;

            // The NE-specific sub-function is tried first, then the generic one with the same ID.
            SubFunc subFunc =TECreateObjectFactory.getSubFunc(neId, sfid);
            if(null==subFunc){
            	subFunc =TECreateObjectFactory.getSubFunc(sfid);
                if(null==subFunc){
                    return null;
                }
            }
            // A new empty memeryData is passed on every call, so no state from an earlier request
            // is reused here.
            Datainterface memeryData = new Datainterface();
            allData =  TEWNEMgrBussinessProcess.performWNEMgrBussinessProcess(neId,
            		subFunc, createDelInputData(neId, xpicId),memeryData, null,null , 1);
        } catch (Exception e) {
        	// The empty ErrorMessage set first is replaced on the next line by the resource
        	// message, which guarantees getErrorcode has something to return.
        	allData = new Datainterface();
        	allData.setBussinessParams(new BussinessParams());
        	allData.setErrorMessage(new ErrorMessage());
        	allData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neId, 1090646019));
        }

        return allData;
    }

	/**
	 * Same flow as delXpicData, but with the create sub-function and input built from the whole
	 * request.
	 */
	private static Datainterface createXpicData(AsnMWSDNXpicConfigReq req) {
        Datainterface allData = null;
        int sfid = 0;
        try {
        	sfid = 2106528;
            SubFunc subFunc =TECreateObjectFactory.getSubFunc(req.neId, sfid);
            if(null==subFunc){
            	subFunc =TECreateObjectFactory.getSubFunc(sfid);
                if(null==subFunc){
                    return null;
                }
            }
            Datainterface memeryData = new Datainterface();
            allData =  TEWNEMgrBussinessProcess.performWNEMgrBussinessProcess(req.neId,
            		subFunc, createCreateInputData(req),memeryData, null,null , 1);
        } catch (Exception e) {
        	allData = new Datainterface();
        	allData.setBussinessParams(new BussinessParams());
        	allData.setErrorMessage(new ErrorMessage());
        	allData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(req.neId, 1090646019));
        }

        return allData;
    }

	 /**
	  * A single row keyed by neid and groupid identifies the group to delete.
	  */
	 private static Datainterface createDelInputData(int neID,int xpicId) {
     	Datainterface inputData = new Datainterface();
     	BussinessParams bussiness = new BussinessParams();
     	inputData.setBussinessParams(bussiness);
      	RowParams row = new RowParams();
      	row.addParam("neid", String.valueOf(neID));
     	row.addParam("groupid", String.valueOf(xpicId));
     	bussiness.addRowParams(row);
     	return inputData;
     }

	 /**
	  * Builds one row: neid and groupid first, then link, slot and port for each member under h or
	  * v names by role. Transmit settings come from the request, while trInterval, workStatus and
	  * both ATPC flags use fixed values.
	  */
	 private static Datainterface createCreateInputData(AsnMWSDNXpicConfigReq req) {
      	Datainterface inputData = new Datainterface();
      	BussinessParams bussiness = new BussinessParams();
      	StringBuffer linkid_h = new StringBuffer();
      	StringBuffer linkid_v = new StringBuffer();

      	int slaveNum = 0;

    	inputData.setBussinessParams(bussiness);
    	RowParams row = new RowParams();
    	row.addParam("neid", String.valueOf(req.neId));
    	row.addParam("groupid", String.valueOf(req.xpicId));
    	// A member with an unknown role is only logged and adds no parameters. An empty member
    	// list still yields a row holding only the common settings.
    	for (Object object : req.xpicGrouplist) {
			AsnMWSDNXpicGroup member = (AsnMWSDNXpicGroup)object;
			if(member.role == ROLE_HORIZONTAL) {
				row.addParam("W32PORT_ATTR_RADIOLINKIDh", String.valueOf(member.linkID));
				row.addParam("hPolarBdid", String.valueOf(member.slotID));
				row.addParam("hPolarPortid", String.valueOf(member.portID));
			} else if(member.role == ROLE_VERTICAL) {
				row.addParam("W32PORT_ATTR_RADIOLINKIDv", String.valueOf(member.linkID));
				row.addParam("vPolarBdid", String.valueOf(member.slotID));
				row.addParam("vPolarPortid", String.valueOf(member.portID));
			} else {
				logger.error("error xpic Role from NCE : " + member.role);

			}
    	}
    	row.addParam("transmitFrequency", String.valueOf(req.transFrequency));
    	row.addParam("trInterval", "0");
    	row.addParam("transmitPower", String.valueOf(req.transPower));
    	row.addParam("maxTransmitPower", String.valueOf(req.maxTransPower));
    	row.addParam("workStatus", "1");
    	row.addParam("bandwidth", String.valueOf(req.xpicBandwidth));
    	row.addParam("atpcEnableStatus", "0");
    	row.addParam("atpcAutoEnable", "0");
    	bussiness.addRowParams(row);
    	logger.info("createCreateInputData inputData:" + JSONUtil.getInstance().toJSONString(inputData));
    	return inputData;
     }



}
