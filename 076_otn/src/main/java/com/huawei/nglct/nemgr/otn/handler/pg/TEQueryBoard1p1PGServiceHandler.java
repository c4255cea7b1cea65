/*
 * Reads the board-level 1+1 protection switch state of one NE and reports it as a single EPG
 * switch record. executeTask passes the NE and PG IDs to doGetBoard1p1. That method builds a
 * one-row request carrying the NE ID, runs it through a board 1+1 query bean with a sub-function
 * looked up for the NE, and turns the outcome into rsp.result. On success, fillRsp picks the row
 * for the requested group. It maps that row's main, backup and working board numbers to shelf and
 * slot pairs and derives a switch state from them.
 */
package com.huawei.nglct.nemgr.otn.handler.pg;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_sdh_devprotect.QAsnEPGSwitchRpt;
import com.huawei.network.qasn.m_q_sdh_devprotect.QAsnGetEPGSwitchDataReq;
import com.huawei.network.qasn.m_q_sdh_devprotect.QAsnGetEPGSwitchDataRsp;
import com.huawei.network.qasn.m_q_sdh_protect.QAsnCPMapInfo;
import com.huawei.network.qasn.m_q_sdh_protect.QAsnCPMapInfoList;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.otn.service.pub.impl.TEBoard1p1QueryVrpBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.common.util.TEAbstractTaskHandler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEQueryBoard1p1PGServiceHandler extends TEAbstractTaskHandler<QAsnGetEPGSwitchDataReq, QAsnGetEPGSwitchDataRsp>
{
    private final Logger logger
        = LoggerFactory.getLogger(TEGetBoard1p1PGServiceHandler.class);
    /**
     * Sub-function ID that createSubFunc looks up for the query bean.
     */
    private static final int TECMDCODE_WDM_BD1P1_QUERY = 0x202002;

    public TEQueryBoard1p1PGServiceHandler(final int cmdcode) {
        super(cmdcode);
    }

    @Override
    protected Result<?> executeTask(QAsnGetEPGSwitchDataReq req,
            QAsnGetEPGSwitchDataRsp rsp, Task task)
    {
        int neID = req.neID;
        int pgID = req.pgID;
        
        doGetBoard1p1(neID,pgID,rsp);
        // Always returns code 0; the outcome of the query is carried in rsp.result.
        return new Result<QAsnGetEPGSwitchDataRsp>(0);
    }

    private void doGetBoard1p1(int neID, int pgID, QAsnGetEPGSwitchDataRsp rsp) {
    	// 构造返回结果给界面
    	rsp.result = new QAsnSingleReturn();
    	// The request payload is one row holding one parameter named "neid", with the NE ID as
    	// text. rsp.result already exists at this point, so every early return below can set its
    	// failure fields.
    	Datainterface inputData = new Datainterface();
    	BussinessParams bp = new BussinessParams();
    	RowParams rps = new RowParams();
    	Param para = new Param();
        para.setName("neid");
        para.setValue(String.valueOf(neID));
        rps.addParam(para);
        bp.addRowParams(rps);
        inputData.setBussinessParams(bp);
        
        TEBoard1p1QueryVrpBean svcBean = new TEBoard1p1QueryVrpBean();        
        SubFunc subFunc =  createSubFunc(neID, TECMDCODE_WDM_BD1P1_QUERY);
    	// A null SubFunc, which is also what createSubFunc returns after an exception, ends the
    	// query before the bean is called.
    	if (subFunc == null) {
    		// SubFunc获取失败
    		rsp.result.isSuccess = false;
			rsp.result.retCode = 1090646019;
    		return;
    	}
    	Datainterface output = svcBean.performBussinessProcess(neID, subFunc,inputData,null,null,null);  
    	if(output == null) {
    		// 发送VRP返回空
    		rsp.result.isSuccess = false;
			rsp.result.retCode = 1091092493;
			return;
		} else if(!output.getErrorMessage().getErrorcode().equals(String.valueOf(0))) {  
			// The top-level error code arrives as text. Any value other than "0" is parsed here
			// and serves as the fallback retCode.
			int retCode = Integer.parseInt(output.getErrorMessage().getErrorcode()); 
			rsp.result.isSuccess =false;
        	// When row data is present, the first non-zero error code among the first row's errors
        	// takes precedence over the top-level code. If there are no rows, or the first row has
        	// no errors, the top-level code is used.
        	if(null != output.getBussinessParams() && output.getBussinessParams().getRowParams() != null) {
                RowParams[] rp = output.getBussinessParams().getRowParams();
                if(rp.length == 0 || rp[0].getRowErrors() == null) {
	                rsp.result.retCode = retCode;
	                return;
                }
                
                for (RowErrors rw : rp[0].getRowErrors()) {
                	int code = Integer.parseInt(rw.getErrorMessage().getErrorcode());
                	if (code != 0) {
                		rsp.result.retCode = code;
                		return;
                	}
                }
                return;
        	} else { 
        		rsp.result.retCode = retCode;
        		return;
        	}
        } else {
        	// Success is set before fillRsp runs, because fillRsp may overwrite it when the
        	// requested group is not found.
        	rsp.result.isSuccess = true;
        	rsp.result.retCode = 0;
        	
        	fillRsp(neID, pgID, rsp, output.getBussinessParams().getRowParams());
        }

    }
	
	/**
	 * Starts from a placeholder record whose IDs are -1 and whose state fields are -1, so an
	 * unmatched group leaves pgID at -1. Only the first matching row is used. A pgID of 0 or less
	 * matches the very first row; a positive pgID matches the row whose groupID equals it.
	 */
	private void fillRsp(int neID, int pgID, QAsnGetEPGSwitchDataRsp rsp, RowParams[] rows) {
		rsp.swData = new QAsnEPGSwitchRpt();
        rsp.swData.neID = -1;
        rsp.swData.pgID = -1;
        rsp.swData.pgType = 2;
        rsp.swData.switchState = -1;
        rsp.swData.lockState = -1; 
        rsp.swData.workUnitList = new QAsnCPMapInfoList();
        rsp.swData.orgWbrdUnitList = new QAsnCPMapInfoList();
        rsp.swData.protectUnit = new QAsnCPMapInfo();
        rsp.swData.protectUnit.shelfID = -1;
        rsp.swData.protectUnit.slotID = -1;
        rsp.swData.protectUnit.portID = -1;
        
		for(RowParams row : rows) {
			int groupID = Integer.parseInt(row.getParam("groupID").getValue());
			// For example, pgID 0 takes the first row, while pgID 3 skips rows until it reaches
			// the one with groupID 3.
			if(pgID > 0 && pgID != groupID) {
				continue;
			}
			int masterBoard = Integer.parseInt(row.getParam("mainSlotNo").getValue());
			int slaveBoard = Integer.parseInt(row.getParam("backupSlotNo").getValue());
			
			int activeBoard = Integer.parseInt(row.getParam("workSlotNo").getValue());
			
			int masterSlot = TEBoardUtil.bigSlotToSmall(masterBoard);
			int slaveSlot = TEBoardUtil.bigSlotToSmall(slaveBoard);
			
			// All shelves come from the unconverted board numbers.
			int masterShelf = TEBoardUtil.getSubrackIDFromSlot(masterBoard);
			int slaveShelf = TEBoardUtil.getSubrackIDFromSlot(slaveBoard);
			
			int activeSlot = TEBoardUtil.bigSlotToSmall(activeBoard);
			int activeShelf = TEBoardUtil.getSubrackIDFromSlot(activeBoard);
			
			// workcp is the original working unit, on the main board. actcp is the unit that is
			// working now. Both get the same fixed port ID and -1 for sub and interface IDs.
			QAsnCPMapInfo workcp = new QAsnCPMapInfo();
			workcp.shelfID = masterShelf;
			workcp.slotID = masterSlot;
			workcp.subCPID = -1 ;
			workcp.portID = 1447570738;
			workcp.ifPortID = -1;
			
			QAsnCPMapInfo actcp = new QAsnCPMapInfo();
			actcp.shelfID = activeShelf;
			actcp.slotID = activeSlot;
			actcp.subCPID = -1 ;
			actcp.portID = 1447570738;
			actcp.ifPortID = -1;
	        // 填充数据
	        rsp.swData.neID = neID;
	        rsp.swData.pgID = groupID;
	        rsp.swData.pgType = 2;
	        // The group counts as switched when the working slot differs from the main slot;
	        // shelves are not compared. With main slot 4 and working slot 7, switchState is 2;
	        // with working slot 4, it is 0.
	        boolean isSwitched = false;
			//有倒板以倒板为准
			if (activeSlot != masterSlot) {
				isSwitched = true;
			}
	        if(isSwitched) {
	        	rsp.swData.switchState = 2 ;
	        } else {
	        	rsp.swData.switchState = 0;
	        }
	        
	        rsp.swData.lockState = -1; 
	        //工作单元
	        rsp.swData.workUnitList = new QAsnCPMapInfoList();
	        rsp.swData.workUnitList.add(actcp);
	        //原工作单元
	        rsp.swData.orgWbrdUnitList = new QAsnCPMapInfoList();
	        rsp.swData.orgWbrdUnitList.add(workcp);
	        
	        //主备单板
	        rsp.swData.protectUnit = new QAsnCPMapInfo();
	        // The protect unit is the board that is not the main working one: the main board after
	        // a switch, otherwise the backup board.
	        if (isSwitched) {
	        	rsp.swData.protectUnit.shelfID = masterShelf;
		        rsp.swData.protectUnit.slotID = masterSlot;
	        } else {
	        	rsp.swData.protectUnit.shelfID = slaveShelf;
		        rsp.swData.protectUnit.slotID = slaveSlot;
	        }
	        rsp.swData.protectUnit.portID = 1447570738;
			// Stops after the first matching row, so later rows never overwrite the record.
			break;
		}
       
        // When a positive pgID found no matching row, pgID is still -1. The success fields set by
        // doGetBoard1p1 are then overwritten with a failure.
        if(pgID > 0 && rsp.swData.pgID != pgID) {

        	rsp.result.isSuccess = false;
    		rsp.result.retCode = 1090594023;
        }
	}

	/**
	 * Wraps the factory lookup so that any exception is logged and becomes a null return.
	 */
	private SubFunc createSubFunc(int neID, int sfid)
    {
        SubFunc subFunc = null;
        try
        {
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        }
        catch (Exception e)
        {
            logger.error("createSubFunc: Get SubFunc fail!", e);
        }
        return subFunc;
    }
}
