/*
 * Converts one SNCP protection group back to a plain cross-connection. After a permission check on
 * the sender's token, it builds a single parameter row from the request's group ID and xcType and
 * runs it through TESncpCovertToNormal. The output's error code is then mapped into rsp.result.
 * The method returns Result.SUCESS() on every path, so success or failure shows only in rsp.
 */
package com.huawei.nglct.nemgr.otn.flayer.exc;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.otn.service.exc.impl.TESncpCovertToNormal;
import com.huawei.nglct.security.TESecurityVerifyNCEUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnSWSNCP2EXCReq;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnSWSNCP2EXCRsp;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.trans.util.neutil.TEIPUtil;

import java.math.BigInteger;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 将SNCP环网保护转为普通交叉Handler
 * 
 */
public class TEV8Sncp2ExcServiceHandler
    extends TEAbstractTaskHandler<AsnSWSNCP2EXCReq, AsnSWSNCP2EXCRsp>
{

	public TEV8Sncp2ExcServiceHandler(int cmdcode)
    {
        super(cmdcode);
    }
	
	 /**
     * 用于记录日志
     */
    private static Logger logger = LoggerFactory.getLogger(TEV8Sncp2ExcServiceHandler.class);
	
	protected static Set<String> usedPortFilter = null; 
	
	/**
	 * handler的执行方法
	 */
	@Override
    protected Result<?> executeTask(AsnSWSNCP2EXCReq req,
            AsnSWSNCP2EXCRsp rsp, Task task)
    {		
        int neid = req.shelfID.intValue();

		int userId = req.userID.intValue();
		
		// If the token lacks the right, rsp gets a failed AsnSingleReturn and no conversion is
		// attempted.
		if (!TESecurityVerifyNCEUtil.checkRight(neid, task.getMsg().mheader.getTokenString(), 2105996))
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
        
		Datainterface inputdata = new Datainterface();
		// An empty Datainterface is passed as the fourth argument of the business call.
		Datainterface memerydata = new Datainterface();
		Datainterface outputdata = null;
		
		//获取节点ip
        String ipAddress = TEIPUtil.conversion(task.getMsg().mheader.getSenderIP());
        
		String user = String.valueOf(userId);
		
		BussinessParams bParams = new BussinessParams();
		RowParams rParams = new RowParams();
		Param param = null;
		int sfid = 2105822;
		
		SubFunc subFunc = TEExcUtil.getSubFunc(neid, sfid);
		
		String xcidList = "";
		try
		{
			param = new Param("xcid", xcidList);
			rParams.addParam(param);			
			// The subrack is fixed at "0"; the group and unit come straight from req.pgID and
			// req.xcType as text.
			param = new Param("subrackID", "0");
			rParams.addParam(param);
			param = new Param("pctGroupID", req.pgID.toString());
			rParams.addParam(param);
			param = new Param("pctUnit", req.xcType.toString());
			rParams.addParam(param);
			param = new Param("caller", "com.huawei.nglct.nemgr.otn.flayer.exc.TEV8DelExcServiceHandler");
			rParams.addParam(param);
			bParams.addRowParams(rParams);
			inputdata.setBussinessParams(bParams);			
			TESncpCovertToNormal otn_svc_sncp2exc = new TESncpCovertToNormal();
			outputdata = otn_svc_sncp2exc.performBussinessProcess(neid, subFunc, inputdata,
					memerydata, user, ipAddress);
			// The row and params are cleared after the call, since the output has already been
			// received.
			bParams.clearRowParams();
			rParams.clearParam();
			AsnSingleReturn result = new AsnSingleReturn();
			AsnUtil.setDefaultAsnValue(result);
			String errorcode = outputdata.getErrorMessage().getErrorcode();
			// Success is judged by the string "0". On any other code, the reason comes from the
			// output's error info.
			if (errorcode.equals("0"))
			{
				result.isSuccess = true;
			}
			else
			{
				result.isSuccess = false;
				result.reason = outputdata.getErrorMessage().getErrorinfo().getBytes();
			}
			// retCode is parsed from the same string on both branches. A non-numeric code throws
			// NumberFormatException and ends up in the catch block.
			result.retCode = BigInteger.valueOf(Integer.parseInt(errorcode));
			rsp.result = result;
		}
		catch(Exception e)
		{
			// Any exception, including a null output or error message, produces a fresh result
			// with a fixed error code and reason from the error resource.
			AsnSingleReturn result = new AsnSingleReturn();
			AsnUtil.setDefaultAsnValue(result);
			logger.error("TEV8Sncp2ExcServiceHandler error:", e);
			ErrorMessage errmsg = TEErrorResourceUtil
					.getErrorMessage(1090646019);
			result.retCode = BigInteger.valueOf(Integer.parseInt(errmsg.getErrorcode()));
			result.reason = errmsg.getErrorinfo().getBytes();
			rsp.result = result;
		}		
		return Result.SUCESS();
	}
}
