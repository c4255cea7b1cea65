/*
 * Answers a request for NE communication data by querying TECommuNE records through the default
 * DAO, narrowing them in memory by the requested gateway-NE IDs and connection or gateway states,
 * and encoding each remaining record as an ASN entry with a success return. Requested NE IDs that
 * end with no record get a failure return instead. The steps share instance state:
 * parseFilterConditions fills filterMap, filterMO reads it and caches the looked-up states in
 * neStateMap and gneStateMap, and encodeMO reuses those cached states. For that reason getCommuNEs
 * must run before filterMO, and filterMO before encodeRsp.
 */
package com.huawei.trans.communication.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.asn.common.AsnOneReturn;
import com.huawei.trans.asn.dcn.AsnCommuGetNeDataCondReq;
import com.huawei.trans.asn.dcn.AsnCommuGetNeDataCondRsp;
import com.huawei.trans.asn.dcn.AsnCommuGetNeDataCondRspSeqOf;
import com.huawei.trans.asn.dcn.AsnCommuNeData;
import com.huawei.trans.asn.dcn.AsnNeConnState;
import com.huawei.trans.asn.dcn.AsnNeGneState;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.communication.common.TECommunicationUtil;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TECommuNE;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

/*
 * 获取NE的通信数据信息<br>
 * 并根据条件进行筛选<br>
 */
public class GetNeCommuDataTask extends AbstractQTask<AsnCommuGetNeDataCondReq, AsnCommuGetNeDataCondRsp>
{
    /**
     * parseFilterConditions adds a key only when the request sets that condition. Gateway keys
     * hold a List<Integer> of IDs and the two state keys hold an Integer, which is what the casts
     * in filterMO expect.
     */
    private Map<String, Object> filterMap = new HashMap<String, Object>();
    
    /**
     * Maps devID to connection state, filled by filterMO only for NEs that passed a
     * connection-state filter, so encodeMO can skip a second lookup.
     */
    private Map<Integer, Integer> neStateMap = new HashMap<Integer, Integer>();
    
    /**
     * Same as neStateMap but for gateway state, filled only under a gateway-state filter.
     */
    private Map<Integer, Integer> gneStateMap = new HashMap<Integer, Integer>();
    
    /**
     * Static, so one DAO is shared by every instance and obtained once when the class loads.
     */
    private static IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
    
    @Override
    protected void executeTask(AsnCommuGetNeDataCondReq req, AsnCommuGetNeDataCondRsp rsp, Task task)
    {
        TETaskProgressMgr progressmgr = null;
        // Progress is reported only when the request carries misID, and the closing report checks
        // the same condition because progressmgr stays null otherwise.
        if (null != req.misID)
        {
            progressmgr = TETaskProgressMgr.getTaskProgressMgr(req.misID.intValue(), task);
            // Opening report, with 0 in the place where the closing report passes 100.
            progressmgr.sendProgress("", 100, 0, 0);
        }
        
        // 1.把NEID Long型转换成Integer
        List<Integer> neIDList = TECommunicationUtil.convertNEIDList(req.neIdList);
        
        // 2.查询符合要求的NE信息集合
        Collection<TECommuNE> commuNEs = this.getCommuNEs(neIDList, req);
        
        // 3.对MO查询结果集进行过滤
        this.filterMO(commuNEs, this.filterMap);
        
        //4.MO对象转成ASN对象
        this.encodeRsp(neIDList, commuNEs, rsp);
        
        if (null != req.misID)
        {
            progressmgr.sendProgress("", 100, 100, 0);
        }
    }
    
    /**
     * Splits the request's conditions two ways. The four gateway-ID lists and the two state
     * filters go into filterMap for in-memory filtering. The DCN-lock and auto-restore flags are
     * written onto the condition MO, and their field names are appended so the DAO matches on
     * them. Null or empty conditions add nothing.
     */
    private void parseFilterConditions(AsnCommuGetNeDataCondReq req, Map<String, Object> filterMap, List<String> fieldNames, TECommuNE mo)
    {
        if (!CollectionUtils.isEmpty(req.mainGneId))
        {
            filterMap.put("devMainGneId",
                TECommunicationUtil.convertNEIDList(req.mainGneId));
        }
        if (!CollectionUtils.isEmpty(req.backupGne1Id))
        {
            filterMap.put("devBackup1GneId",
                TECommunicationUtil.convertNEIDList(req.backupGne1Id));
        }
        if (!CollectionUtils.isEmpty(req.backupGne2Id))
        {
            filterMap.put("devBackup2GneId",
                TECommunicationUtil.convertNEIDList(req.backupGne2Id));
        }
        if (!CollectionUtils.isEmpty(req.backupGne3Id))
        {
            filterMap.put("devBackup3GneId",
                TECommunicationUtil.convertNEIDList(req.backupGne3Id));
        }
        
        if (null != req.curConnState)
        {
            // Stores the raw int state, which filterMO compares with the live state from
            // TECommunicationUtil.
            filterMap.put("CUR_CONN_STATE", req.curConnState.value);
        }
        
        if (null != req.neGneState)
        {
            filterMap.put("NE_GNE_STATE", req.neGneState.value);
        }
        
        if (null != req.isDcnLock)
        {
            mo.setDevIsDcnLocked(req.isDcnLock.intValue());
            fieldNames.add("devIsDcnLocked");
        }
        
        if (null != req.isRestoreAllowed)
        {
            mo.setDevIsDcnAutoRestore(req.isRestoreAllowed.intValue());
            fieldNames.add("devIsDcnAutoRestore");
        }
    }
    
    /**
     * Picks one of four DAO calls depending on whether NE IDs were given and whether any field
     * condition exists. For example, no IDs and no flags reads every TECommuNE, while IDs plus
     * isDcnLock queries those NEs on devIsDcnLocked. It also fills filterMap as a side effect. On
     * VMFException it logs and returns null, which later steps treat as empty, so every requested
     * ID is then reported as failed.
     */
    public Collection<TECommuNE> getCommuNEs(Collection<Integer> neIDs, AsnCommuGetNeDataCondReq req)
    {
        Collection<TECommuNE> mos = null;
        List<String> filterNames = new ArrayList<String>();
        TECommuNE conditionMO = new TECommuNE();
        
        parseFilterConditions(req, filterMap, filterNames, conditionMO);
        // The field names line up with the values set on conditionMO, which is passed as the only
        // condition record.
        String[] fieldNames = filterNames.toArray(new String[filterNames.size()]);
        try
        {
            if (CollectionUtils.isEmpty(neIDs))
            {
                if (0 == fieldNames.length)
                {
                    mos = dao.queryAll(TECommuNE.class);
                }
                else
                {
                    mos = dao.queryByFields(TECommuNE.class, fieldNames, Arrays.asList(conditionMO), false);
                }
            }
            else
            {
                if (0 == fieldNames.length)
                {
                    mos = dao.queryByNeID(TECommuNE.class, neIDs, false);
                }
                else
                {                    
                    mos = dao.queryByNeID(TECommuNE.class, neIDs, fieldNames, Arrays.asList(conditionMO), false);
                }
            }
        }
        catch (VMFException e)
        {
            getLogger().error("Error message->query TECommuNE mo info error", e);
            
        }
        
        return mos;
    }
    
    /**
     * Removes records in place through the iterator, so the collection must support removal. A
     * record is dropped at the first condition it fails. A gateway-ID condition is checked only
     * when the record has that ID: with devMainGneId [5, 7], a record with main GNE 6 is removed,
     * one with 7 stays, and one with no main GNE also stays.
     */
    private void filterMO(Collection<TECommuNE> mos, Map<String, Object> filterConditonsMap)
    {
        // 结果集或过滤条件为空，不需要过滤
        if (CollectionUtils.isEmpty(mos) || CollectionUtils.isEmpty(filterConditonsMap))
        {
            return;
        }
        TECommuNE mo = null;
        List<Integer> neIdList = null;
        Iterator<TECommuNE> itr = mos.iterator();
        while (itr.hasNext())
        {
            mo = itr.next();
            
            if (null != mo.getDevMainGneId()
                && null != filterConditonsMap.get("devMainGneId"))
            {
                // This cast relies on parseFilterConditions storing a List<Integer> under this
                // key.
                neIdList = (List<Integer>) filterConditonsMap.get("devMainGneId");
                if (!neIdList.contains(mo.getDevMainGneId()))
                {
                    itr.remove();
                    continue;
                }
            }
            
            if (null != mo.getDevBackup1GneId()
                && null != filterConditonsMap.get("devBackup1GneId"))
            {
                neIdList = (List<Integer>) filterConditonsMap.get("devBackup1GneId");
                if (!neIdList.contains(mo.getDevBackup1GneId()))
                {
                    itr.remove();
                    continue;
                }
            }
            
            if (null != mo.getDevBackup2GneId()
                && null != filterConditonsMap.get("devBackup2GneId"))
            {
                neIdList = (List<Integer>) filterConditonsMap.get("devBackup2GneId");
                if (!neIdList.contains(mo.getDevBackup2GneId()))
                {
                    itr.remove();
                    continue;
                }
            }
            
            if (null != mo.getDevBackup3GneId()
                && null != filterConditonsMap.get("devBackup3GneId"))
            {
                neIdList = (List<Integer>) filterConditonsMap.get("devBackup3GneId");
                if (!neIdList.contains(mo.getDevBackup3GneId()))
                {
                    itr.remove();
                    continue;
                }
            }
            
            if (null != filterConditonsMap.get("CUR_CONN_STATE"))
            {
                int filterState = (Integer) filterConditonsMap.get("CUR_CONN_STATE");
                // Looks up the live state for each record, and unlike the gateway-ID checks it
                // applies even when the record's fields are null.
                int state = TECommunicationUtil.getNEConnetState(mo.getDevID());
                if (state != filterState)
                {
                    itr.remove();
                    continue;
                }
                // Cached only for kept records, so encodeMO reuses it instead of looking it up
                // again.
                neStateMap.put(mo.getDevID(), state);
            }
            
            if (null != filterConditonsMap.get("NE_GNE_STATE"))
            {
                int filterState = (Integer) filterConditonsMap.get("NE_GNE_STATE");
                int state = TECommunicationUtil.getGneState(mo);
                if (state != filterState)
                {
                    itr.remove();
                    continue;
                }
                gneStateMap.put(mo.getDevID(), state);
            }
        }
    }
    
    
    /**
     * Emits one data entry and one success return per remaining record and removes that ID from
     * neIDList. Any ID left over gets a failure return with code 0x41016004. For example,
     * requesting [1, 2, 3] when only 1 and 3 remain gives successes for 1 and 3 and a failure for
     * 2. With no requested IDs nothing is left over.
     */
    private void encodeRsp(List<Integer> neIDList, Collection<TECommuNE> commuNEs, AsnCommuGetNeDataCondRsp rsp)
    {
        boolean isEmpty =  CollectionUtils.isEmpty(neIDList);
        if (!CollectionUtils.isEmpty(commuNEs))
        {
            AsnCommuGetNeDataCondRspSeqOf seqAsn = new AsnCommuGetNeDataCondRspSeqOf();
            AsnCommuNeData oneRsp = null;
           
            AsnOneReturn oneRet = null;
            for (TECommuNE mo : commuNEs)
            {
                oneRsp = new AsnCommuNeData();
                encodeMO(oneRsp, mo);
                seqAsn.add(oneRsp);
                
                //将成功信息转换成ASN对象
                oneRet = new AsnOneReturn();
                oneRet.id = BigInteger.valueOf(mo.getDevID().intValue());
                oneRet.ret.isSuccess = true;
                oneRet.ret.retCode = BigInteger.valueOf(0);
                rsp.ret.add(oneRet);
                
                if (!isEmpty)
                {
                    // getDevID returns an Integer, so this resolves to List.remove(Object) and
                    // removes by value, not by index.
                    neIDList.remove(mo.getDevID());
                }
               
            }
            
            // neDataList is set only when at least one record remains.
            rsp.neDataList = seqAsn;
        }
        
        for (int neId : neIDList)
        {
            //将失败信息转换成ASN对象
            AsnOneReturn oneRet = new AsnOneReturn();
            oneRet.id = BigInteger.valueOf(neId);
            oneRet.ret.isSuccess = false;
            oneRet.ret.retCode = BigInteger.valueOf(0x41016004L);
            rsp.ret.add(oneRet);
        }
    }
    
    /**
     * Copies position and gateway IDs only when they are present and otherwise leaves the ASN
     * defaults. States come from the filterMO caches, or from a fresh TECommunicationUtil lookup
     * when no state filter applied to this NE.
     */
    private void encodeMO(AsnCommuNeData asn, TECommuNE mo)
    {
        asn.neId = mo.getDevID();
        if (null != mo.getDevDCNXPos())
        {
            asn.xPos = mo.getDevDCNXPos().intValue();
        }
        
        if (null != mo.getDevDCNYPos())
        {
            asn.yPos = mo.getDevDCNYPos().intValue();
        }
        
        if (null != mo.getDevMainGneId())
        {
            asn.mainGneId = mo.getDevMainGneId().intValue();
        }
        
        if (null != mo.getDevBackup1GneId())
        {   
            asn.backupGne1Id = mo.getDevBackup1GneId().intValue();
        }
        
        if (null != mo.getDevBackup2GneId())
        {
            asn.backupGne2Id = mo.getDevBackup2GneId().intValue();
        }
        
        if (null != mo.getDevBackup3GneId())
        {
            asn.backupGne3Id = mo.getDevBackup3GneId().intValue();
        }
        
        asn.isDcnLock = AsnUtil.parseBoolean(mo.getDevIsDcnLocked());
        
        asn.isRestoreAllowed = AsnUtil.parseBoolean(mo.getDevIsDcnAutoRestore());     
        
        int state = 0;
        if (null != neStateMap.get(mo.getDevID()))
        {
            state = neStateMap.get(mo.getDevID()).intValue();
        }
        else
        {            
            state = TECommunicationUtil.getNEConnetState(mo.getDevID());
        }
       
        asn.curConnState = getCurConnState(state);
        
        if (null != gneStateMap.get(mo.getDevID()))
        {
            state = gneStateMap.get(mo.getDevID()).intValue();
        }
        else
        {
            state = TECommunicationUtil.getGneState(mo);
        }
        asn.neGneState = getNeGneState(state);
        
    }
    
    /**
     * Wraps the raw int unchanged, with no range check.
     */
    private AsnNeConnState getCurConnState(int state)
    {
        AsnNeConnState asn = new AsnNeConnState();
        asn.value = state;
        return asn;
        
    }
    
    private AsnNeGneState getNeGneState(int state)
    {
        AsnNeGneState asn = new AsnNeGneState();
        asn.value = state;
        return asn;
        
    }
    
}
