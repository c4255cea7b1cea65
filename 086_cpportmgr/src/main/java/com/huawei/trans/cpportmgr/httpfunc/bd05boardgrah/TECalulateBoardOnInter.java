/*
 * Lists the board types for a slot by asking the network element itself, through
 * TEBD05FInterUtil.sendCommand, instead of relying only on local description data.
 * performBussinessProcess reads the slot, optional sub-slot, shelf type and wizard flag, then
 * takes one of three paths: a configuration-wizard query, a normal supported-packs query, or a
 * local sub-card lookup. Each path adds boardType and boardName rows through addParamToOutput,
 * which also fills in occupied slots when no sub-slot was given. The command paths turn a
 * transport failure, a failed response, or a missing return code into an ErrorMessage on output.
 * The fields neID, neType, slotID and subSlotID are set per request and read later by the helpers.
 */
package com.huawei.trans.cpportmgr.httpfunc.bd05boardgrah;

import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TEInstallSubCPRecord;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnGetNeSupportedCPsForCfgWizardReq;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnGetNeSupportedCPsForCfgWizardRsp;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnGetNeSupportedCircuitPacksReq;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnGetNeSupportedCircuitPacksRsp;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.math.BigInteger;

public class TECalulateBoardOnInter implements TENEMgrInterface{
	/**
	 * Passed as the timeout argument on both NE commands.
	 */
	private static final int TIME_OUT = 90;
	
	/**
	 * Replaced at the start of every request, so rows never carry over between calls.
	 */
	private Datainterface output = new Datainterface();
	/**NEID**/
    private int neID = -1;
    /**NE的站型**/
    private int neType = -1;
    /**槽位ID**/
    private int slotID = -11;
    /**
     * -1 means no sub-slot; besides choosing the path, addParamToOutput checks it to decide
     * whether to add occupied slots.
     */
    private int subSlotID = -1;
	
	@Override
	public boolean isNeedOperationlog() {
		return false;
	}

	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface indf, Datainterface memeryData, String user,
			String ipAddress) {
		// The IP string is converted to an int only because sendCommand takes it in that form.
		output = new Datainterface();
		TENE ne = TENEListMgr.getInstance().getNE(neid);
		neID = neid;
		neType = ne.getNEType();
		int shelfType = -1;
		int ipAddr = IPAddressUtil.convertIPStrToInt(ipAddress);
		output.setBussinessParams(new BussinessParams());
    	RowParams inputRowParams = indf.getBussinessParams().getRowParams(0);
    	slotID = Integer.parseInt(inputRowParams.getParam("slotID").getValue());
    	if (null != inputRowParams.getParam("subSlotID")) {
            subSlotID = Integer.parseInt(inputRowParams.getParam("subSlotID").getValue());
        }
    	boolean isWizardConfig = false;
    	if(inputRowParams.getParam("interShelfType") != null){
    		shelfType = Integer.parseInt(inputRowParams.getParam("interShelfType").getValue());
    	}
    	// The wizard path runs only when isWizardConfig equals 1; any other number means the
    	// normal path.
    	if(inputRowParams.getParam("isWizardConfig") != null){
    		isWizardConfig = (Integer.parseInt(inputRowParams.getParam("isWizardConfig").getValue()) == 1);
    	}
    	if(isWizardConfig){
    		// In the wizard, the NE type from the request replaces the one read from the NE list,
    		// and that value is sent as req.type.
    		neType = Integer.parseInt(inputRowParams.getParam("interNEType").getValue());//设置向导部署 解析电子标签的站型
    		wizInstallBoard(ipAddr, slotID, shelfType, user);
    	}else{
    		if (-1 == subSlotID) {
                getSuppportBoards(neID, slotID, ipAddr, user);
            } else {
            	getSupportSubCards(neID, slotID, subSlotID);
            }
    	}
		return output;
	}
	
	/**
	 * user must be numeric, because it is parsed into the request's user ID.
	 */
	private void getSuppportBoards(int neId, int slotId, int ipAddr, String user){
		AsnGetNeSupportedCircuitPacksReq req = new AsnGetNeSupportedCircuitPacksReq();
		req.userID = BigInteger.valueOf(Integer.parseInt(user));
		req.neID = BigInteger.valueOf(neId);
		req.slotID = BigInteger.valueOf(slotId);
		
		AsnGetNeSupportedCircuitPacksRsp rsp = new AsnGetNeSupportedCircuitPacksRsp();
		// A nonzero result means the command itself failed, and it is mapped directly to an error.
		// Only a zero result leads to checking rsp.result.
		int result = TEBD05FInterUtil.sendCommand(neId, ipAddr, req, rsp, 0x203085,TIME_OUT);
		TECircuitPackDescription cpDesc = TECircuitPackDescription.getInstance();
		if (result == 0) {
            if (rsp.result.isSuccess) {
                int resultLength = rsp.circuitPackTypeList.size();
                for (int i = 0; i < resultLength; i++) {
                	int boardType = rsp.circuitPackTypeList.get(i).intValue();
                	String boardName = cpDesc.getTypeName(boardType);
                	// These fixed type codes and every packed type are left out of the rows.
                	if (3248 == boardType || 3249 == boardType || 3254 == boardType ||3255 == boardType
                			|| 3897 ==boardType || TECircuitPackDescription.getInstance().isPackedingType(boardType)){
    					continue;
    				}else{
    					addParamToOutput(boardType, boardName);
    				}
                }
                // result is 0 here, so this sets the NE-specific message for success.
                ErrorMessage errorMessage = TEErrorResourceUtil.getErrorMessage(neID, result);
                output.setErrorMessage(errorMessage);
            } else {
                // A failed response with no return code falls back to a fixed error code instead
                // of calling getRetCode.
                if ((rsp.result.retCode == null)) {

                    ErrorMessage errorMessage =
                            TEErrorResourceUtil.getErrorMessage(neID, 1107329312);
                    output.setErrorMessage(errorMessage);
                } else {
                    //查询失败 给出错误码信息
                    ErrorMessage errorMessage =
                            TEErrorResourceUtil.getErrorMessage(neID, rsp.result.getRetCode());
                    output.setErrorMessage(errorMessage);
                }

            }
        } else {
            ErrorMessage errorMessage = TEErrorResourceUtil.getErrorMessage(neID, result);
            output.setErrorMessage(errorMessage);
        }
	}
	
	/**
	 * Same lookup as the local sub-card path, but the rows carry no slot list, because subSlotID
	 * is not -1 here.
	 */
	private void getSupportSubCards(int neId, int slotId, int subSlotId){
     
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neId, slotId);
        if (TEBD05FInterUtil.isSupportSubCard(boardType)) {
            TEInstallSubCPRecord subBoardType =
                    TECircuitPackDescription.getInstance().getInstallSubCPType(boardType, subSlotId);
            if (null != subBoardType) {
                int subBoardTypeID = 0;
                String subBoardTypeName = "";
                int len = subBoardType.subCPTypeList.size();
                for (int i = 0; i < len; i++) {
                	subBoardTypeID = Integer.parseInt(subBoardType.subCPTypeList.get(i).toString());
                	subBoardTypeName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neID, subBoardTypeID);
                	addParamToOutput(subBoardTypeID, subBoardTypeName);
            	}
            }
        }
        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
    }
	
	/**
	 * The occupied slots come from TEAddBoardActionOnSingle and are added only for main-slot
	 * requests, when subSlotID is -1.
	 */
	private void addParamToOutput(int boardType, String boardName) {
        RowParams rowparam = new RowParams();
        Param param = null;
        param = new Param("boardType", String.valueOf(boardType));
        rowparam.addParam(param);
        param = new Param("boardName", boardName);
        rowparam.addParam(param);
        if(-1 == subSlotID)
        	TEAddBoardActionOnSingle.getOccupySlotList(neID, slotID, boardType, rowparam);
        output.getBussinessParams().addRowParams(rowparam);
    }
	
	/**
	 * Sends the shelf type and NE type taken from the request, with usedAsExtendedShelf always
	 * false. Unlike getSuppportBoards, it checks for a null response.result before reading
	 * isSuccess.
	 */
	private void wizInstallBoard(int ipAddr, int slot, int shelfType, String user){
		AsnGetNeSupportedCPsForCfgWizardReq req = new AsnGetNeSupportedCPsForCfgWizardReq();
        req.userID = Integer.parseInt(user);
        req.neID = neID;
        req.slotID = slot;
        req.type = neType;
        req.neShelfType = shelfType;
        req.usedAsExtendedShelf = false;
        
		AsnGetNeSupportedCPsForCfgWizardRsp response = new AsnGetNeSupportedCPsForCfgWizardRsp();
		TECircuitPackDescription cpDesc = TECircuitPackDescription.getInstance();
		int result = TEBD05FInterUtil.sendCommand(neID, ipAddr, req, response, 0x20308a,TIME_OUT);
		if (result == 0) {
            if (response.result != null && response.result.isSuccess) {
            	int resultLength = response.circuitPackTypeList.size();
                for (int i = 0; i < resultLength; i++) {
                	int boardType = response.circuitPackTypeList.get(i).intValue();
                	// Logical OXC pack types are skipped, which matches the filter used by the
                	// local calculation.
                	if(TESpecialAttrMgr.getInstance().isCPSupportByType(boardType, 
							"TE_FUNC_CFG_NE_DECOUPLE_PNP", 
							"ATTR_INTRA_OXC_CP_ADD_LOGICAL")){//虚拟OXC板过滤
						continue;
					}else{
						String boardName = cpDesc.getTypeName(boardType);
                        addParamToOutput(boardType, boardName);
					}
                }
                ErrorMessage errorMessage = TEErrorResourceUtil.getErrorMessage(neID, result);
                output.setErrorMessage(errorMessage); 
            }else if (response.result == null){
            	ErrorMessage errorMessage =
                        TEErrorResourceUtil.getErrorMessage(neID, 1107329312);
                output.setErrorMessage(errorMessage);
            }else{
            	ErrorMessage errorMessage =
                        TEErrorResourceUtil.getErrorMessage(neID, response.result.getRetCode());
                output.setErrorMessage(errorMessage);
            }
		}else{
			ErrorMessage errorMessage =
                    TEErrorResourceUtil.getErrorMessage(neID, result);
            output.setErrorMessage(errorMessage);
		}
	}

}
