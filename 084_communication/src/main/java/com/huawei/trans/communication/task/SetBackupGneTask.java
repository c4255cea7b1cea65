/*
 * Sets one of three backup gateway slots (1, 2 or 3) on a list of network elements to a given
 * gateway element, and reports one result per element in an AsnBulkReturn. modifyBackupGne first
 * handles the cases that apply to the whole request. With no gateway ID, every listed ID succeeds
 * and nothing changes. A bad slot number, or a gateway that isNeExsits does not know, fails every
 * ID with a fixed code. Otherwise each element from getCommuNEs is checked against its main
 * gateway and, through isBackupGneSame, against its other two slots. The gateway is created with
 * createEthGne when needed, and modifyBackupGnePara writes the single changed field.
 */
package com.huawei.trans.communication.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.asn.common.AsnBulkReturn;
import com.huawei.trans.asn.common.AsnOneReturn;
import com.huawei.trans.asn.dcn.AsnCommuSetBackupGneReq;
import com.huawei.trans.communication.common.TECommunicationUtil;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TECommuNE;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * 设置网元备用网关 <br>
 * 
 */
public class SetBackupGneTask extends
        AbstractQTask<AsnCommuSetBackupGneReq, AsnBulkReturn>
{   
    @Override
    protected void executeTask(AsnCommuSetBackupGneReq req,
            AsnBulkReturn rsp,
            Task task)
    {
        // 设置备用网关
        List<Integer> neIdList = TECommunicationUtil.convertNEIDList(req.neIdList);
        // setBackupGne carries the slot number, which modifyBackupGne checks against the range
        // 1..3.
        modifyBackupGne(neIdList, req.backupGneId, req.setBackupGne.intValue(), rsp);
    }
    
    /**
     * 修改备用网关
     * 
     * @param neIdList
     *            网元ID列表
     * @param gneId
     *            网关网元ID
     * @param nWhichBackupGne
     *            指示是备用网关1、备用网关2、备用网关3
     * @param rsp
     *            asn返回实例
     */
    private void modifyBackupGne(List<Integer> neIdList, BigInteger gneId,
            int nWhichBackupGne, AsnBulkReturn rsp)
    {
        boolean isNEExistsInNM = false;
        boolean isNEExistsInV8 = false;
        AsnOneReturn oneRet = null;
        // A null or zero gateway ID means there is nothing to set; see the else branch.
        if (null != gneId && 0 != gneId.intValue())
        {
            // The slot is checked before any lookup, so an invalid request reads and writes
            // nothing, and every listed ID gets the same failure code.
            if (nWhichBackupGne < 1 || nWhichBackupGne > 3)
            {
                // 参数错误
                for (int neId : neIdList)
                {
                    oneRet = new AsnOneReturn();
                    oneRet.id = BigInteger.valueOf(neId);
                    oneRet.ret.isSuccess = false;
                    oneRet.ret.retCode = BigInteger.valueOf(1090609192L);
                    rsp.add(oneRet);
                }
                return;
            }
            
            int gneID = gneId.intValue();
            // 判断网关网元是否存在
            isNEExistsInNM = TECommunicationUtil.isNeExsits(gneID);
            
            if (!isNEExistsInNM)
            {
                // 网关网元不存在
                for (int neId : neIdList)
                {
                    oneRet = new AsnOneReturn();
                    oneRet.id = BigInteger.valueOf(neId);
                    oneRet.ret.isSuccess = false;
                    oneRet.ret.retCode = BigInteger.valueOf(1090609199L);
                    rsp.add(oneRet);
                }
                return;
            }
            
            int errorCode = 0;
            // Looked up once for the gateway, outside the loop, and reused for each element.
            isNEExistsInV8 = TECommunicationUtil.isNeExsitsInV8(gneID);
            Collection<TECommuNE> commuNEs = TECommunicationUtil.getCommuNEs(neIdList);
            
            // Entries are produced only for the elements that getCommuNEs returns, keyed by each
            // MO's own device ID rather than by the request list.
            for (TECommuNE mo : commuNEs)
            {
                // Reset for each element so that one element's error does not carry over to the
                // next.
                errorCode = 0;
                // A null main gateway cannot match, so such elements go on to the backup-slot
                // check.
                if (null != mo.getDevMainGneId() && mo.getDevMainGneId().intValue() == gneID)
                {
                    // 备用网关和主用网关id相同
                    errorCode = 1090609200;
                }
                else if (isBackupGneSame(mo, gneID, nWhichBackupGne))
                {
                    // 备用网关相同
                    errorCode = 1090609193;
                }
                else
                {
                    // V8网关网元不存在,需要先创建网关网元
                    if (isNEExistsInV8 && !TECommunicationUtil.isGneExsits(gneID))
					{
						// If creating the gateway fails, its code becomes this element's result,
						// and modifyBackupGnePara is not called.
						errorCode = TECommunicationUtil.createEthGne(gneID);
					}
					
					if (0 == errorCode) {
						// 修改mo
						errorCode = modifyBackupGnePara(mo, gneID, nWhichBackupGne);
					}
                }
                // 每处理完一个网元，将错误码封装入返回报文
                oneRet = new AsnOneReturn();
                oneRet.id = BigInteger.valueOf(mo.getDevID());
                // Success is reported exactly when the code is 0.
                oneRet.ret.isSuccess = (0 == errorCode);
                oneRet.ret.retCode = BigInteger.valueOf(errorCode);
                rsp.add(oneRet);
            }
        }
        else
        {
            // 未指定网关网元时直接返回成功
            for (int neId : neIdList)
            {
                // No gateway was requested: each listed ID gets a success entry, and no MO is read
                // or written.
                oneRet = new AsnOneReturn();
                oneRet.id = BigInteger.valueOf(neId);
                oneRet.ret.isSuccess = true;
                oneRet.ret.retCode = BigInteger.valueOf(0L);
                rsp.add(oneRet);
            }
        }
    }
    
    /**
     * 判断备用网关是否和其它备用网关相同
     * 
     * @param mo
     *            网元mo
     * @param gneId
     *            需要修改设置成的备用网关网元id
     * @param nWhichBackupGne
     *            指示是备用网关1、备用网关2、备用网关3.
     * @return boolean 是否相同
     * 
     */
    private boolean isBackupGneSame(TECommuNE mo, int gneId, int nWhichBackupGne)
    {
        // Empty slots stay 0. The != 0 checks below keep empty slots from matching, and
        // modifyBackupGne already filters out a zero gneId.
        int otherBackupGne1 = 0;
        int otherBackupGne2 = 0;
        // Only the two slots other than the one being set are compared, so setting a slot to the
        // value it already holds is not rejected. Example: slot 2, backup1 = 5, backup3 empty and
        // gneId 5 give otherBackupGne1 = 5, so the method returns true.
        switch (nWhichBackupGne)
        {
            case 1:
                if (null != mo.getDevBackup2GneId())
                {
                    otherBackupGne1 = mo.getDevBackup2GneId();
                }
                if (null != mo.getDevBackup3GneId())
                {
                    otherBackupGne2 = mo.getDevBackup3GneId();
                }
                break;
            case 2:
                if (null != mo.getDevBackup1GneId())
                {
                    otherBackupGne1 = mo.getDevBackup1GneId();
                }
                if (null != mo.getDevBackup3GneId())
                {
                    otherBackupGne2 = mo.getDevBackup3GneId();
                }
                break;
            case 3:
                if (null != mo.getDevBackup1GneId())
                {
                    otherBackupGne1 = mo.getDevBackup1GneId();
                }
                if (null != mo.getDevBackup2GneId())
                {
                    otherBackupGne2 = mo.getDevBackup2GneId();
                }
                break;
            // modifyBackupGne rejects slots outside 1..3 before this point; here both values stay
            // 0 and the method returns false.
            default:
                break;
        }
        
        if (otherBackupGne1 == gneId && otherBackupGne1 != 0
                || otherBackupGne2 == gneId && otherBackupGne2 != 0)
        {
            return true;
        }
        
        return false;
    }
    
    /**
     * 修改备用网关网元ID参数
     * 
     * @param mo
     *            网元mo
     * @param gneId
     *            需要修改的备用网关网元id
     * @param nWhichBackupGne
     *            指示是备用网关1、备用网关2、备用网关3
     * 
     * @return 错误码
     */
    private int modifyBackupGnePara(TECommuNE mo, int gneId, int nWhichBackupGne)
    {
        // Exactly one field name is listed, so the DB operation updates only the chosen slot.
        List<String> fieldNames = new ArrayList<String>();
        
        // The MO is changed in memory before the database write, so it holds the new value even if
        // modifyMOParamDBOper returns an error.
        switch (nWhichBackupGne)
        {
            case 1:
                // 设置网关1
                mo.setDevBackup1GneId(gneId);
                fieldNames.add("devBackup1GneId");
                break;
            case 2:
                // 设置网关2
                mo.setDevBackup2GneId(gneId);
                fieldNames.add("devBackup2GneId");
                break;
            case 3:
                // 设置网关3
                mo.setDevBackup3GneId(gneId);
                fieldNames.add("devBackup3GneId");
                break;
            default:
                break;
        }
        
        // 修改网元MO
		int errorCode = TECommunicationUtil.modifyMOParamDBOper(Arrays
				.asList(mo), TECommuNE.class, fieldNames);
        
        return errorCode;
    }
    
}
