/*
 * Runs SNCP switch commands for each protection group ID listed in the request. After a permission
 * check on the sender's token, each group gets its own input row from constructInput, built from
 * the group's cross-connections and the switch command. TESNCPSwitchBean processes that row, and
 * any row errors it returns become entries in rsp.failSWSNCPList, each carrying the group's
 * protection and working cross-connections. The caller always gets Result.SUCESS(), so the real
 * outcome travels only in rsp.
 */
package com.huawei.nglct.nemgr.otn.flayer.exc;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ngwdm.exc.TESNCPSwitchBean;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.nglct.nemgr.otn.service.exc.impl.mo.TEOTNExcMo;
import com.huawei.nglct.security.TESecurityVerifyNCEUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnSWSNCPResult;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnSetSWSNCPSWReq;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnSetSWSNCPSWRsp;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.trans.util.neutil.TEIPUtil;

import java.math.BigInteger;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 设置SNCP保护Handler
 * 
 */
public class TEV8SetSncpSwitchServiceHandler
    extends TEAbstractTaskHandler<AsnSetSWSNCPSWReq, AsnSetSWSNCPSWRsp>
{

	public TEV8SetSncpSwitchServiceHandler(int cmdcode)
    {
        super(cmdcode);
    }
	
    /**
     * 日志接口
     */
    private static Logger logger = LoggerFactory.getLogger(TEV8SetSncpSwitchServiceHandler.class);
	
    /**
     * Sncp 手动从备纤到主纤切换
     */
    private static final int SWORDER_CLEAR = 0x10;
    
    /**
     * Sncp 手动锁定到备纤
     */
    private static final int SWORDER_LOCKOUT = 0xf;
    
    /**
     * Sncp 强制切换到主纤
     */
    private static final int SWORDER_FORCE_P = 0xe; 
    
    /**
     * Sncp 强制切换到备纤
     */    
    private static final int SWORDER_FORCE_W = 0x1e;

    /**
     * Sncp 手动切换到主纤
     */    
    private static final int SWORDER_MAN_P = 0x7;

    /**
     * Sncp 手动切换到备纤
     */    
    private static final int SWORDER_MAN_W = 0x17;
	
	/**
	 * handler的执行方法
	 */
	@Override
    protected Result<?> executeTask(AsnSetSWSNCPSWReq req,
            AsnSetSWSNCPSWRsp rsp, Task task)
    {		
        // The shelf ID is used as the NE id for the permission check, the sub-function lookup and
        // every cross-connection query below.
        int neid = req.shelfID.intValue();

		int userId = req.userID.intValue();
		
		   
        // If the token lacks the right, a failed AsnSingleReturn is put in rsp and the method
        // returns before any group is switched.
        if (!TESecurityVerifyNCEUtil.checkRight(neid, task.getMsg().mheader.getTokenString(), 2106021))
        {
            int errorcode = 1090615377;
            AsnSingleReturn result = new AsnSingleReturn();
            AsnUtil.setDefaultAsnValue(result);
            rsp.result = result;
            result.isSuccess = false;
            result.retCode = BigInteger.valueOf(errorcode);
            result.reason = TEErrorResourceUtil.getErrCodeResWithDot(errorcode).getBytes();
            rsp.result = result;
            return Result.SUCESS();
        }
        
		Datainterface inputdata = null;
		Datainterface outputdata = null;

		//获取节点ip
        String ipAddress = TEIPUtil.conversion(task.getMsg().mheader.getSenderIP());
        
		String user = String.valueOf(userId);
		
		BussinessParams bParams = new BussinessParams();
		RowParams rParams = new RowParams();
		int sfid = 2105859;
		
		// The sub-function is looked up once and reused for every group in the loop.
		SubFunc subFunc = TEExcUtil.getSubFunc(neid, sfid);
		// Each group makes one business call, and index j tells constructInput which group ID to
		// build parameters for. With an empty pgIDList, no call is made and rsp.result is not
		// assigned in the loop.
		for (int  j = 0; j < req.pgIDList.size(); j++)
		{
			// 构造输入参数
			Result<Datainterface>  rtnDatainterface = constructInput(req, j); 
			// Only the Datainterface is taken from the Result; its error code is not read here.
			inputdata = rtnDatainterface.getResultObj();
			// Each group gets a fresh result that starts from default ASN values. It is marked
			// successful only when the overall error code equals the string "0".
			AsnSingleReturn result = new AsnSingleReturn();
			AsnUtil.setDefaultAsnValue(result);
			try
			{
				TESNCPSwitchBean otn_svc_activemgr = new TESNCPSwitchBean();
				outputdata = otn_svc_activemgr.performBussinessProcess(neid, subFunc, inputdata, null,
						user, ipAddress);
				String errorcode = outputdata.getErrorMessage().getErrorcode();
				rParams.clearParam();
				if (errorcode.equals("0"))
				{
					result.isSuccess = true;					
				}
				//处理输出				
				bParams = outputdata.getBussinessParams();
				// The null check inside the loop condition skips row handling entirely when the
				// output has no business params.
				for ( int i = 0; bParams != null && i < bParams.getRowParamsCount(); i++)
				{
					rParams = bParams.getRowParams(i);
					
					if (rParams.getRowErrorsCount() > 0)
					{
						// Only the first error of each output row is examined.
						RowErrors errParam = rParams.getRowErrors(0);
	                    ErrorMessage errmin = errParam.getErrorMessage();
	                    // A row whose error message is null or whose code is "0" adds no failure
	                    // entry.
	                    if ( null != errmin && !errmin.getErrorcode().equals("0"))
	                    {
		                    AsnSWSNCPResult swsncp = new AsnSWSNCPResult();
		                    // The code string is parsed as an int. A non-numeric code throws
		                    // NumberFormatException, which the catch block below turns into the
		                    // generic failure.
		                    swsncp.errCode = BigInteger.valueOf(Integer.valueOf(errmin.getErrorcode())); 
		                    swsncp.pgID = TEExcUtil.setParamValue2BigInteger(rParams, "pgno");                    
		                    Result<List<TEWDMEXC>>  resultObjList = new Result<List<TEWDMEXC>>();
		                    // The cross-connections are queried again by the requested group j,
		                    // not by the output row's pgno. In the loop, XC type 1 fills protectXC
		                    // and type 2 fills workXC, and if a type repeats, the last one wins.
		                    resultObjList = TEOTNExcMo.getInstance().getByPGID(neid, 0, req.pgIDList.get(j).intValue());
		                    if (resultObjList.isSucess()) 
		                    {		                         	                    	
		                    	for (TEWDMEXC exctmp: resultObjList.getResultObj())
		                    	{
		                       		if (exctmp.getXCType().intValue() == 1)
		                    		{
		                    			swsncp.protectXC = TEExcUtil.convertTEWDMEXC2AsnWDMEXC(exctmp);
		                    		}
		                    		else if (exctmp.getXCType().intValue() == 2)
		                    		{
		                    			swsncp.workXC = TEExcUtil.convertTEWDMEXC2AsnWDMEXC(exctmp);
		                    		}
		                    	}
		                        // A failure entry is added only when the lookup succeeds; if the
		                        // lookup fails, only retCode takes the lookup's error code.
		                        rsp.failSWSNCPList.add(swsncp);
		                        // Each failing row overwrites reason and retCode, so the last
		                        // failing row decides them.
		                        result.reason = errmin.getErrorinfo().getBytes();
		                        result.retCode = BigInteger.valueOf(Integer.parseInt(errmin.getErrorcode()));
		                    }
		                    else
		                    {
		                    	result.retCode = BigInteger.valueOf(resultObjList.getErrcode());
		                    }
	                    }			
					}
				}
				if (bParams != null)
				{
					bParams.clearRowParams();
				}   
				// rsp.result is replaced on every iteration, so the final response holds the
				// result of the last group processed.
				rsp.result = result;
			}
			catch (Exception e)
			{
				// Any exception raised for this group is logged, and the group gets a fixed error
				// code and reason from the error resource.
				logger.error("TEV8SetSncpSwitchServiceHandler error:", e);
				outputdata = new Datainterface();
				ErrorMessage errmsg = TEErrorResourceUtil
						.getErrorMessage(1090646019);
				result.retCode = BigInteger.valueOf(Integer.parseInt(errmsg.getErrorcode()));
				result.reason = errmsg.getErrorinfo().getBytes();
				
	            // This repeats the success-path lookup so the failure entry still carries the
	            // group's cross-connections. Its errCode and pgID are left unset here.
	            Result<List<TEWDMEXC>>  resultObjList = new Result<List<TEWDMEXC>>();
	            resultObjList = TEOTNExcMo.getInstance().getByPGID(neid, 0, req.pgIDList.get(j).intValue());
	            if (resultObjList.isSucess()) 
	            {		                         	                    	
	            	AsnSWSNCPResult swsncp = new AsnSWSNCPResult();
	            	for (TEWDMEXC exctmp: resultObjList.getResultObj())
	            	{
	               		if (exctmp.getXCType().intValue() == 1)
	            		{
	            			swsncp.protectXC = TEExcUtil.convertTEWDMEXC2AsnWDMEXC(exctmp);
	            		}
	            		else if (exctmp.getXCType().intValue() == 2)
	            		{
	            			swsncp.workXC = TEExcUtil.convertTEWDMEXC2AsnWDMEXC(exctmp);
	            		}
	            	}
	                rsp.failSWSNCPList.add(swsncp);
	            }
	            else
	            {
	            	result.retCode = BigInteger.valueOf(resultObjList.getErrcode());
	            }
               
				rsp.result = result;
			}
		}
		
		return Result.SUCESS();
	}

	/**
	 * Builds a single-row Datainterface for the group at index. The row holds "pgno",
	 * slot/port/path params from the group's cross-connections, and a switchOrder/switchDirection
	 * pair chosen from req.switchCmd.
	 */
	Result<Datainterface> constructInput(AsnSetSWSNCPSWReq req, int index)
	{
		int neid = req.shelfID.intValue();
		Result<Datainterface>  result = new Result<Datainterface>();
		Datainterface inputdata = new Datainterface();
		BussinessParams bParams = new BussinessParams();
		RowParams rParams = new RowParams();
		Param param = null;
		param = new Param("pgno",String.valueOf(req.pgIDList.get(index)));
		rParams.addParam(param); 
		
		// An XC of type 1 adds only p-prefixed source params, while type 2 adds both source and
		// sink params. If several XCs share a type, the param names repeat.
		Result<List<TEWDMEXC>>  resultObjList = new Result<List<TEWDMEXC>>();
        resultObjList = TEOTNExcMo.getInstance().getByPGID(neid, 0, req.pgIDList.get(index).intValue());
        if (resultObjList.isSucess()) 
        {
        	for (TEWDMEXC exctmp: resultObjList.getResultObj())
        	{
           		if (exctmp.getXCType().intValue() == 1)
        		{
           			param = new Param("psourceSlot", String.valueOf(exctmp.getSrcSlotID()));    
           			rParams.addParam(param);
           			param = new Param("psourcePort", String.valueOf(exctmp.getSrcPortID())); 
           			rParams.addParam(param);
           			param = new Param("psourcePath", String.valueOf(exctmp.getSrcPathID())); 
           			rParams.addParam(param);
        		}
        		else if (exctmp.getXCType().intValue() == 2)
        		{
        			param = new Param("sourceSlot", String.valueOf(exctmp.getSrcSlotID()));    
           			rParams.addParam(param);
           			param = new Param("sourcePort", String.valueOf(exctmp.getSrcPortID())); 
           			rParams.addParam(param);
           			param = new Param("sourcePath", String.valueOf(exctmp.getSrcPathID())); 
           			rParams.addParam(param);
           			param = new Param("sinkSlot", String.valueOf(exctmp.getSnkSlotID()));    
           			rParams.addParam(param);
           			param = new Param("sinkPort", String.valueOf(exctmp.getSnkPortID())); 
           			rParams.addParam(param);
           			param = new Param("sinkPath", String.valueOf(exctmp.getSnkPathID())); 
           			rParams.addParam(param);
        		}
        	}
        	
        	// Commands are mapped only when the lookup succeeded. The W variants equal the P
        	// variants plus 0x10: for example, 0x17 (23) gives switchOrder "7" with direction "1",
        	// while 0x7 gives "7" with "0". Likewise 0x1e (30) gives "14" with "1", and 0xe gives
        	// "14" with "0".
        	switch (req.switchCmd.intValue())
    		{
    		case TEV8SetSncpSwitchServiceHandler.SWORDER_CLEAR:
    			param = new Param("switchOrder","16");
    			rParams.addParam(param);
    			param = new Param("switchDirection","1");
    			rParams.addParam(param);
    			break;
    		case TEV8SetSncpSwitchServiceHandler.SWORDER_MAN_P:
    			param = new Param("switchOrder","7");
    			rParams.addParam(param);
    			param = new Param("switchDirection","0");
    			rParams.addParam(param);
    			break;
    		case TEV8SetSncpSwitchServiceHandler.SWORDER_MAN_W:	
    			param = new Param("switchOrder","7");
    			rParams.addParam(param);
    			param = new Param("switchDirection","1");
    			rParams.addParam(param);
    			break;
    		case TEV8SetSncpSwitchServiceHandler.SWORDER_FORCE_W:
    			param = new Param("switchOrder","14");
    			rParams.addParam(param);
    			param = new Param("switchDirection","1");
    			rParams.addParam(param);
    			break;
    		case TEV8SetSncpSwitchServiceHandler.SWORDER_FORCE_P:	
    			param = new Param("switchOrder","14");
    			rParams.addParam(param);
    			param = new Param("switchDirection","0");
    			rParams.addParam(param);
    			break;
    		case TEV8SetSncpSwitchServiceHandler.SWORDER_LOCKOUT:
    			param = new Param("switchOrder","15");
       			rParams.addParam(param);
    			param = new Param("switchDirection", "1");	
    			rParams.addParam(param);
    			break;
    		// Any other command value adds neither switchOrder nor switchDirection, so the row
    		// carries only the group and XC params.
    		default:
                break;
    		}
        }
        else
        {
        	result.setErrcode(resultObjList.getErrcode());
        }		
		
		// The row is added even when the lookup failed, in which case it holds only "pgno".
		bParams.addRowParams(rParams);
		result.setErrcode(0);
		inputdata.setBussinessParams(bParams);
		result.setResultObj(inputdata);
		return result;
	}
}
