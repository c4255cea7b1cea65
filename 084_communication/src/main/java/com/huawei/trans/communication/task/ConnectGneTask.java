/*
 * Logs in to the main GNE of each requested NE. executeTask converts the request's BigInteger IDs
 * to ints and loads the matching TECommuNE records, or all records when the list is empty. It
 * returns with rsp untouched when the query fails or finds nothing. Otherwise each record is
 * checked for main-GNE system info and then logged in through TECommunicationUtil.connectNE. One
 * AsnOneReturn is added per record, plus one failure entry per ID still left in the list
 * afterwards.
 */
package com.huawei.trans.communication.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.asnutil.AsnNEIDList;
import com.huawei.trans.asn.common.AsnBulkReturn;
import com.huawei.trans.asn.common.AsnOneReturn;
import com.huawei.trans.asn.dcn.AsnCommuConnectGneReq;
import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.trans.communication.common.TECommunicationUtil;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TECommuNE;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.springframework.util.CollectionUtils;

/**
 * 与GNE建立逻辑通路任务
 */
public class ConnectGneTask extends AbstractQTask<AsnCommuConnectGneReq, AsnBulkReturn> {

    /**
     * Shared DAO, created once when the class loads and used by every instance for TECommuNE
     * queries.
     */
    private static IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

    @Override
    protected void executeTask(AsnCommuConnectGneReq req, AsnBulkReturn rsp, Task task) {
        List<Integer> neIdList=getNEIDList(req.neIdList);
        Collection<TECommuNE> mos=getCommuNEs(neIdList);
        // A null result from a failed query and an empty one both end the task with nothing added
        // to rsp, so the requested IDs get no failure entries either.
        if(null==mos||0==mos.size()){
            return;
        }
        connectGne(neIdList,mos,rsp);
    }

    /**
     * 与GNE建立通信连接
     * @param neIdList 网元的ID列表
     * @param mos 查询出来的GNE通信需要的数据库对象
     * @param rsp 返回结果列表
     *
     */
    private void connectGne(List<Integer> neIdList,Collection<TECommuNE> mos,AsnBulkReturn rsp){
        //对每个网元登录其主GNE，未查到通信数据的网元返回失败
        AsnOneReturn oneRet = null;
        // Each record's device ID is passed to neIdList.remove, and whatever remains in neIdList
        // after this loop is reported by the second loop.
        for(TECommuNE mo:mos){
            neIdList.remove(mo.getDevID());
            oneRet = new AsnOneReturn();
            oneRet.id=BigInteger.valueOf(mo.getDevID());
            // When the main GNE has no system info, the NE gets failure code 1090609157 and no
            // login is tried.
            if(null==TECommonUtils.getDevSysInfo(mo.getDevMainGneId())){
                oneRet.ret.isSuccess=false;
                oneRet.ret.retCode=BigInteger.valueOf(1090609157L);
                rsp.add(oneRet);
                continue;
            }
            connectGne(mo.getDevMainGneId(),oneRet);
            rsp.add(oneRet);
        }
        // Each ID still in the list gets failure code 1090609156.
        for(int neId:neIdList){
            oneRet = new AsnOneReturn();
            oneRet.id=BigInteger.valueOf(neId);
            oneRet.ret.isSuccess=false;
            oneRet.ret.retCode=BigInteger.valueOf(1090609156L);
            rsp.add(oneRet);
        }
    }

    /**
     * isSuccess is true whenever a login is attempted, and the outcome sits only in retCode: 1
     * when connectNE returns 0, 2 for any other value. asn.id is set to the GNE ID, replacing the
     * NE ID the caller stored.
     */
    private void connectGne(int devID,AsnOneReturn asn){
        int ireturn = TECommunicationUtil.connectNE(devID);
        if (ireturn != 0){
            getLogger().info("Failed to login NE " + devID);
        }
        asn.id=BigInteger.valueOf(devID);
        asn.ret.isSuccess=true;
        // 返回码1表示登录成功，2表示登录失败
        if(0==ireturn){
            asn.ret.retCode=BigInteger.valueOf(1);
        }else{
            asn.ret.retCode=BigInteger.valueOf(2);
        }
    }

    /**
     * A null or empty neIDs loads every TECommuNE record; otherwise only the records for the given
     * IDs are loaded. A VMFException is logged and null is returned.
     */
    public Collection<TECommuNE> getCommuNEs(Collection<Integer> neIDs){
        Collection<TECommuNE> mos=null;
        try {
            if(CollectionUtils.isEmpty(neIDs)){
                mos = dao.queryAll(TECommuNE.class);
            }else{
                mos = dao.queryByNeID(TECommuNE.class,neIDs,false);
            }
        } catch (VMFException e) {
            getLogger().error("Error message->query TECommuNE mo info error",e);
        }
        return mos;
    }

    /**
     * 将asn网元ID列表群转换为整型群
     * @param asnNEIDs asn网元ID列表
     * @return 将网元ID列表
     */
    private List<Integer> getNEIDList(AsnNEIDList asnNEIDs){
        // BigInteger.intValue keeps only the low 32 bits, so an ID beyond the int range wraps.
        List<Integer> neIDList = new ArrayList<Integer>(asnNEIDs.size());
        for(int i = 0; i<asnNEIDs.size(); i++){
            neIDList.add(((BigInteger)asnNEIDs.get(i)).intValue());
        }
        return neIDList;
    }
}
