/*
 * Sets the main gateway of the listed network elements and returns one result per element, built
 * by constructAsnRet from an error code. modifyMainGne fails every listed ID when no gateway ID is
 * given or when isNeExsits does not know the gateway. Otherwise each element from getCommuNEs is
 * checked in turn. An element that is its own main gateway accepts only its own ID, without a
 * write, and a gateway already in one of its backup slots is rejected. Otherwise the gateway is
 * created with createEthGne when needed, and modifyMainGnePara writes devMainGneId.
 */
package com.huawei.trans.communication.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.asn.common.AsnBulkReturn;
import com.huawei.trans.asn.common.AsnOneReturn;
import com.huawei.trans.asn.common.AsnSingleReturn;
import com.huawei.trans.asn.dcn.AsnCommuSetMainGneReq;
import com.huawei.trans.communication.common.TECommunicationUtil;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TECommuNE;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * 设置网元主用网关服务<br>
 * 
 */
public class SetMainGneTask extends
        AbstractQTask<AsnCommuSetMainGneReq, AsnBulkReturn>
{   
    @Override
    protected void executeTask(AsnCommuSetMainGneReq req,
            AsnBulkReturn rsp,
            Task task)
    {
        List<Integer> neIDList = TECommunicationUtil.convertNEIDList(req.neIdList);
        modifyMainGne(neIDList, req.mainGneId, rsp);
    }
    
    /**
     * 修改主用网关.
     * 
     * @param neIdList
     *            网元ID列表
     * @param gneID
     *            网关网元ID
     * @param rsp
     *            asn返回实例
     */
    private void modifyMainGne(List<Integer> neIdList, BigInteger gneID,
            AsnBulkReturn rsp)
    {
        AsnOneReturn oneRet = null;
        // A null or zero gateway is a failure here. Its code is the same one given to a gateway
        // element that is asked to take a different gateway.
        if (null != gneID && 0 != gneID.intValue())
        {
            // 判断网关网元是否存在
            boolean isGneExistInNM = TECommunicationUtil.isNeExsits(gneID.intValue());
            if (!isGneExistInNM)
            {
                // 网关网元不存在
                for (int neId : neIdList)
                {
                    oneRet = new AsnOneReturn();
                    oneRet.id = BigInteger.valueOf(neId);
                    
                    oneRet.ret = constructAsnRet(1090609198);   
                    rsp.add(oneRet);
                }
            }
            else
            {
                int gneId = gneID.intValue();
                int errorCode = 0;
                // Queried once for the gateway and reused inside the loop.
                boolean isGneExistInV8 = TECommunicationUtil.isNeExsitsInV8(gneID.intValue());
                
                Collection<TECommuNE> commuNEs = TECommunicationUtil.getCommuNEs(neIdList);
                for (TECommuNE mo : commuNEs)
                {
                    // Reset for each element so that an earlier element's error does not leak into
                    // this one.
                    errorCode = 0;
                    // Gateway elements are never rewritten. Example: element 7 whose main gateway
                    // is 7 gets 0 for gneId 7, with no DB write, and the fixed error for gneId 9.
                    if (isGatewayNE(mo))
                    {
                        if (mo.getDevID().intValue() != gneId)
                        {
                            errorCode = 1090609159;
                        }
                        else
                        {
                            errorCode = 0;
                        }   
                    }
                    else if (isMainBackupGneSame(mo, gneId))
                    {
                        // 主用网关和其它备用网关相同
                        errorCode = 1090609189;
                    }
                    else
                    {
                        // 创建V8网关
						if (isGneExistInV8
								&& !TECommunicationUtil.isGneExsits(gneID
										.intValue())) {
							// A failed creation becomes this element's result, and the MO keeps
							// its old main gateway.
							errorCode = TECommunicationUtil.createEthGne(gneID
									.intValue());
						}

						if (0 == errorCode) {
							errorCode = modifyMainGnePara(mo, gneId);
						}
                    }
                    
                    // 封装结果
                    oneRet = new AsnOneReturn();
                    // Entries follow the elements that getCommuNEs returns, keyed by each MO's
                    // device ID.
                    oneRet.id = BigInteger.valueOf(mo.getDevID());
                    oneRet.ret = constructAsnRet(errorCode);
                    rsp.add(oneRet);
                }
            }
        }
        else
        {
            for (int neId : neIdList)
            {
                oneRet = new AsnOneReturn();
                oneRet.id = BigInteger.valueOf(neId);
                oneRet.ret = constructAsnRet(1090609159);
                rsp.add(oneRet);
            }
        }
    }
    
    /**
     * 判断设定主用网关的网元id是不是网关
     * 
     * @param mo
     *            网元mo
     * @return boolean 是否是网关网元
     */
    private boolean isGatewayNE(TECommuNE mo)
    {
        // An element counts as a gateway when its main gateway ID equals its own device ID; a null
        // main gateway means it is not one.
        if (null != mo.getDevMainGneId()
                && mo.getDevID().intValue() == mo.getDevMainGneId().intValue())
        {
            return true;
        }    
        return false;
    }
    
    /**
     * 判断主用网关是否和其它备用网关相同
     * 
     * @param mo
     *            网元mo
     * @param gneId
     *            需要修改设置成的主用网关网元id
     * @return boolean 是否相同
     * 
     */
    private boolean isMainBackupGneSame(TECommuNE mo, int gneId)
    {
        // Empty slots count as 0; because the requested ID is never 0 here, an empty slot cannot
        // match. Example: backups 4, empty and 9 with gneId 9 return true.
        int backup1GneId = 0;
        int backup2GneId = 0;
        int backup3GneId = 0;
        if (null != mo.getDevBackup1GneId())
        {
            backup1GneId = mo.getDevBackup1GneId();
        }
        
        if (null != mo.getDevBackup2GneId())
        {
            backup2GneId = mo.getDevBackup2GneId();
        }
        
        if (null != mo.getDevBackup3GneId())
        {
            backup3GneId = mo.getDevBackup3GneId();
        }
        if (backup1GneId == gneId || backup2GneId == gneId
                || backup3GneId == gneId)
        {
            return true;
        }    
        return false;
    }
    
    /**
     * 修改主用网关网元ID参数
     * 
     * @param mo
     *            网元mo
     * @param gneId
     *            需要修改的主用网关网元id
     * @return 错误码
     */
    private int modifyMainGnePara(TECommuNE mo, int gneId)
    {   
        // The MO is changed in memory before the write, so it carries the new value even if
        // modifyMOParamDBOper returns an error.
        mo.setDevMainGneId(gneId);
        
        // 修改网元MO
		int errorCode = TECommunicationUtil.modifyMOParamDBOper(Arrays
				.asList(mo), TECommuNE.class, Arrays.asList("devMainGneId"));
        
        return errorCode;
    }
    
    /**
     * 根据错误码构造ASN返回参数
     * @param errorCode 错误码
     * @return AsnSingleReturn Asn返回结果
     */
    private AsnSingleReturn constructAsnRet(int errorCode)
    {
        // isSuccess is true exactly when the code is 0, so callers pass 0 to report success.
        AsnSingleReturn asnRet = new AsnSingleReturn();
        asnRet.isSuccess = (errorCode == 0);
        asnRet.retCode = BigInteger.valueOf(errorCode);
        return asnRet;
    }
    
}
