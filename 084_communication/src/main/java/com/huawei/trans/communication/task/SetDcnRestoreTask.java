/*
 * Sets whether the listed network elements may restore their DCN settings automatically, taking
 * the value from the request's isRestoreAllowed, and returns one result per ID. Each ID is looked
 * up in the map from getAllNEIdMOMap; unknown IDs are failed at once. For known IDs,
 * devIsDcnAutoRestore is set on the MO and the MO is collected for a single batch write of that
 * one field. encodeRsp then gives every known ID the result of that write.
 */
package com.huawei.trans.communication.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.asn.common.AsnBulkReturn;
import com.huawei.trans.asn.common.AsnOneReturn;
import com.huawei.trans.asn.dcn.AsnCommuSetDcnRestoreReq;
import com.huawei.trans.communication.common.TECommunicationUtil;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TECommuNE;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

/**
 * 网管允许恢复网元DCN属性修改 <br>
 * 
 */
public class SetDcnRestoreTask extends
        AbstractQTask<AsnCommuSetDcnRestoreReq, AsnBulkReturn>
{
    @Override
    protected void executeTask(AsnCommuSetDcnRestoreReq req,
            AsnBulkReturn rsp,
            Task task)
    {
        List<Integer> neIdList = TECommunicationUtil.convertNEIDList(req.neIdList);
        modifyMO(neIdList, req, rsp);
    }
    
    /**
     * 修改MO属性
     * 
     * @param neIdList
     *            网元ID列表
     * @param req
     *            请求ASN
     * @param rsp
     *            返回
     */
    private void modifyMO(List<Integer> neIdList,
            AsnCommuSetDcnRestoreReq req,
            AsnBulkReturn rsp)
    {
        TECommuNE mo = null;
        Collection<TECommuNE> mos = new ArrayList<TECommuNE>(neIdList.size());
        AsnOneReturn oneRet = null;
        List<Integer> existNEList = new ArrayList<Integer>(neIdList.size());
        // Fetched once; a null or empty map makes every ID fail as unknown.
        Map<Integer, TECommuNE> neIdMOMap = TECommunicationUtil.getAllNEIdMOMap();
        for (int neId : neIdList)
        {
            if (!CollectionUtils.isEmpty(neIdMOMap)
                    && null != neIdMOMap.get(neId))
            {
                // A repeated ID is collected again and receives a second response entry.
                existNEList.add(neId);
                mo = neIdMOMap.get(neId);
                // 构造mo
                mo.setDevIsDcnAutoRestore(AsnUtil.intValue(req.isRestoreAllowed));
                mos.add(mo);
            }
            else
            {
                oneRet = new AsnOneReturn();
                oneRet.id = BigInteger.valueOf(neId);
                oneRet.ret.isSuccess = false;
                oneRet.ret.retCode = BigInteger.valueOf(1090609156L);
                // Failure entries for unknown IDs come before the entries for known ones.
                rsp.add(oneRet);
            }
        }
        
        // 修改网元MO
		int errorCode = TECommunicationUtil.modifyMOParamDBOper(mos,
				TECommuNE.class, Arrays.asList("devIsDcnAutoRestore"));
        
        // The batch write runs even when no ID was found. In that case existNEList is empty, so
        // encodeRsp adds nothing.
        encodeRsp(existNEList, errorCode, rsp);
    }
    
    /**
     * Every existing element gets the same code, so one failed batch write fails all of them.
     */
    private void encodeRsp(List<Integer> neIdList, int errorCode, AsnBulkReturn rsp)
    {
        AsnOneReturn oneRet = null;
        for (int neId : neIdList)
        {
            oneRet = new AsnOneReturn();
            oneRet.id = BigInteger.valueOf(neId);
            oneRet.ret.isSuccess = (errorCode == 0);
            oneRet.ret.retCode = BigInteger.valueOf(errorCode);
            rsp.add(oneRet);
        }
    }
    
}
