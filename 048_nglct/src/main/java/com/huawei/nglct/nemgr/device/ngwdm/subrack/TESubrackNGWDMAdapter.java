/*
 * Adapts the subrack-license interface to the subrack modify transaction. setSubrackLicense turns
 * a SubrackLicenseObj into a one-row input. It then runs
 * TESubrackModifyBean.performBussinessProcess with a fixed subfunction ID and the caller's user
 * and IP from TaskContext, and maps the output to a Result. Querying subrack attributes is not
 * supported and returns null.
 */
package com.huawei.nglct.nemgr.device.ngwdm.subrack;

import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.neadapter.functionadapter.subrack.SubrackLicenseObj;
import com.huawei.nglct.nemgr.neadapter.functionadapter.subrack.TESubrackSectionIF;
import com.huawei.nglct.nemgr.ngwdm.e2e.clock.TEE2EGetClockDeviceUtil;
import com.huawei.trans.util.neutil.TEIPUtil;

/**
 * 功能描述: 机框接口适配类
 * 
 */
public class TESubrackNGWDMAdapter implements TESubrackSectionIF
{
    /**
     * Offset of 1 << 20 = 1048576 that is subtracted from license capacities above it.
     */
    static final int BEGINPOS9800Cap = 1 << 20;
    /**
     * Offset that is subtracted from 1588 license values above 20000.
     */
    static final int BEGINPOS9800_1588 = 20000;

	@Override
	public String getInterfaceName() 
	{
		return TESubrackSectionIF.class.getName();
	}

	@Override
	public SubrackLicenseObj QuerySubrackAttr(int devID) {
		return null;
	}
	
	private static Datainterface constructSetSubrackLicenseInput(int neID,SubrackLicenseObj obj)
	{
		
		Datainterface inputData = new Datainterface();
		BussinessParams bussiness = new BussinessParams();
		inputData.setBussinessParams(bussiness);
		RowParams rowparams = new RowParams();
		bussiness.addRowParams(rowparams);
		Param param = null;
		param = new Param("neid", String.valueOf(neID));
		rowparams.addParam(param);
		param = new Param("subrackID", String.valueOf(obj.getSubrackID()));
		rowparams.addParam(param);
		param = new Param("crossType", String.valueOf(obj.getLicenseType()));
		rowparams.addParam(param);
		int capValue = obj.getLicenseCapacity();
		// Values above the offset are reduced and rounded down to a multiple of 10: 1048595 gives
		// 19, then 1 after division, then 10. Values at or below the offset pass unchanged.
		if(capValue>BEGINPOS9800Cap)
		{
			capValue = (capValue - BEGINPOS9800Cap)/10;
			capValue = capValue * 10;
		}
		param = new Param("crossCapacity", String.valueOf(capValue));
		rowparams.addParam(param);
		
		param = new Param("licensetype", String.valueOf(obj.getLicenseType()));
		rowparams.addParam(param);
		param = new Param("licensecapacity", String.valueOf(obj.getLicenseCapacity()));
		//9800的1588授权是从20000开始
		int is1588Value = obj.getLicense1588();
		// For example 20001 becomes 1, while 20000 and smaller values pass unchanged.
		param = new Param("self1588", String.valueOf(is1588Value > BEGINPOS9800_1588?is1588Value - BEGINPOS9800_1588:is1588Value));
		rowparams.addParam(param);
		param = new Param("isLogFlag", "0");
		rowparams.addParam(param);
		return inputData;
	}

	@Override
	public Result<?> setSubrackLicense(int devID, SubrackLicenseObj obj) {

		TESubrackModifyBean bean = new TESubrackModifyBean();
		Datainterface inputData = constructSetSubrackLicenseInput(devID, obj);
		int sfid = 0x002124FE;
		SubFunc subFunc = TEE2EGetClockDeviceUtil.createSubFunc(devID, sfid);
		// Null memory data is passed in; a null result means the transaction threw.
		Datainterface outputData = bean.performBussinessProcess(devID, subFunc, inputData, null, String.valueOf(TaskContext.getUserID()), TEIPUtil.conversion(TaskContext.getSenderIP()));
		if(null == outputData)
			return Result.FAILED();
		
		int retCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
		// A nonzero top-level code is replaced by the first nonzero row error when one exists.
		if(retCode != 0)
		{
			int bussinessErr = getBussinessError(outputData);
			if(bussinessErr!=0)
				return new Result<>(bussinessErr);
			else
				return new Result<>(retCode);
		}
		return Result.SUCESS();
	}
	
	 private int getBussinessError(Datainterface outputData)
	    {
	        // Scans rows in order and returns the first nonzero code in any row's errors;
	        // otherwise it returns the top-level code, or 0 when that is missing or not a number.
	        if(outputData.getBussinessParams() != null && outputData.getBussinessParams().getRowParamList() != null)
	        {
	            for (Object rowobj : outputData.getBussinessParams().getRowParamList()) {
	                RowParams row = (RowParams)rowobj;
	                RowErrors[] rowErrors = row.getRowErrors();
	                int length = rowErrors.length;
	                for(int i = 0 ; i < length; i++)
	                {
	                    RowErrors err = (RowErrors)rowErrors[i];
	                    int errCode = Integer.parseInt(err.getErrorMessage().getErrorcode());
	                    if(0 != errCode)
	                        return errCode;
	                }
	            }
	            
	        }
	        int errCode = 0;
	        if(outputData.getErrorMessage() != null)
            {
                try
                {
                    errCode =Integer.parseInt(outputData.getErrorMessage().getErrorcode());
                }
                catch (NumberFormatException e)
                {
                    TELogFactory.getNormalLogger().error("",e);
                }
            }
	        return errCode;
	    }

}
