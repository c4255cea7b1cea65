/*
 * Queries a set of network elements for their local management control setting and encodes one
 * response entry per requested element ID. The constructor parses the request's ID list into
 * devIDs, which both query-condition building and response encoding use. Each condition is a bare
 * LctUserInterface holding only a device ID. After a successful query that did not come from the
 * database, the returned records are written back as creates. Encoding adds the enable flag and a
 * per-device error code for each ID, then writes one device operation log per response entry.
 */
package com.huawei.trans.security.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.trans.asn.nesecurity.AsnBulkRequest;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnGetLctCtrlOneRet;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnGetLctCtrlRsp;
import com.huawei.trans.security.common.TENEUserCommonUtil;
import com.huawei.trans.security.common.TENEUserLoginUtil;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.common.EOperResultType;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.QueryResult;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoQueryQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.aaa.model.LctUserInterface;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.springframework.util.CollectionUtils;

/**
 * 获取本地管理控制TASK
 */
public class GetLctCtrlTask extends
    AbstractSingleMoQueryQTask<AsnBulkRequest, AsnGetLctCtrlRsp, LctUserInterface> {
    
    
    /**
     * Device IDs in request order, duplicates kept; filled once in the constructor and read by
     * both getQueryConditionFromDev and encodeRspQueryDatas.
     */
    private Collection<Integer> devIDs;
    
    private Task task = null;
    
    public GetLctCtrlTask(AsnBulkRequest req, AsnGetLctCtrlRsp rsp, boolean quryFromDB, Task task){
        // The request and response are passed up as null; the request is read here only to build
        // devIDs.
        super(null, null, new QAsnErrInfoReturn(), quryFromDB, true);
        this.devIDs = getNeIdListFromReq(req);
        this.task = task;
    }
    
    //获取网元ID，构造网元查询条件
    @Override
    protected Map<Integer, Collection<LctUserInterface>> getQueryConditionFromDev() throws VMFException {
        Map<Integer, Collection<LctUserInterface>> mos = new HashMap<>();
        LctUserInterface mo = null; 
        for (Integer devId : this.devIDs) {
            mo = new LctUserInterface();
            mo.setDevID(devId);
            // Each device gets its own single-element condition list; a repeated ID overwrites the
            // earlier map entry, so that device is queried once.
            mos.put(devId, Arrays.asList(mo));
        }
        return mos;
    }
    
    //实际不用从DB加载
    @Override
    protected Collection<LctUserInterface> queryFromDB() throws VMFException {
        return null;
    }
    //查询之后处理结果
    @Override
    protected void doExtendedProcAfterQuery(AsnBulkRequest req, AsnGetLctCtrlRsp rsp,
        QueryResult result) {
        
        if (EOperResultType.FAILED == result.getOperResult()) {
            return;
        }
        
        if (CollectionUtils.isEmpty(result.getQueryResults())
            || CollectionUtils.isEmpty(result.getQueryResults().values())) {
            return;
        }
        
        // Only the first collection in the map's value iteration is taken, through a raw cast to
        // the record type.
        Collection<LctUserInterface> mos = (Collection) result.getQueryResults().values()
            .iterator()
            .next();
        
        if (CollectionUtils.isEmpty(mos)) {
            return;
        }

        // The flag given to the constructor decides this; results loaded from the database are not
        // written back.
        if (!isQuryFromDB()) {
            saveDBOperation(mos);
        }
    }
    
    //编码
    @Override
    protected void encodeRsp(AsnBulkRequest req, AsnGetLctCtrlRsp rsp, QueryResult result) {
        super.encodeRsp(req, rsp, result);
        
        // 如果查询和补充未能转换为MO，则按默认值处理
        if (CollectionUtils.isEmpty(result.getQueryResults())
            || CollectionUtils.isEmpty(result.getQueryResults().values())) {
            // When no records came back but the operation result is non-zero, entries are encoded
            // with a null record set, so each requested ID still gets an entry carrying its error
            // code; with result 0 nothing is added here.
            QAsnErrInfoReturn error = (QAsnErrInfoReturn)(this.getRspOperResult());
            if (error.result != 0) {
                this.encodeRspQueryDatas(req, rsp, null);
            }
        }

        AsnGetLctCtrlOneRet one;
        // Every entry in rsp, including any added by super.encodeRsp, is cast to
        // AsnGetLctCtrlOneRet and logged with the requesting user, the entry's device ID, the task
        // and its return code.
        for (Object obj : rsp) {
            one = (AsnGetLctCtrlOneRet)obj;
            TENEUserLoginUtil.writeDeviceOperLog(req.userId.intValue(),
                one.oneRet.id.intValue(),
                this.task,
                one.oneRet.ret.retCode.intValue(),
                "");
        }
    }
    
    //模型转换
    @Override
    protected void encodeRspQueryDatas(AsnBulkRequest req, AsnGetLctCtrlRsp rsp,
        Collection<LctUserInterface> mos) {
        AsnGetLctCtrlOneRet oneRet;
        int devID;
        
        Map<Integer, Collection<LctUserInterface>> neRecordMap = getNeRecordMap(mos);
        Map<Integer, ErrorInfo> neErrorMap = TENEUserCommonUtil.getNeErrorMap((QAsnErrInfoReturn)(this.getRspOperResult()));
        
        // One entry per requested ID, in devIDs order and including duplicates; devices with no
        // records keep isAllow at its default.
        for (int integer : devIDs) {
            devID = integer;
            oneRet = new AsnGetLctCtrlOneRet();

            if (null != neRecordMap && null != neRecordMap.get(Integer.valueOf(devID))) {
                for (LctUserInterface mo : neRecordMap.get(Integer.valueOf(devID))) {
                    // If a device has several records, the last one's flag is the one kept.
                    oneRet.isAllow = mo.getIsLctEnable();
                }
            }
            // 填充错误码
            oneRet.oneRet = TENEUserCommonUtil.convertToAsnOneReturn(neErrorMap.get(Integer.valueOf(devID)));
            // The ID is set after conversion, so each entry carries the requested device ID
            // whatever the converter filled in.
            oneRet.oneRet.id = BigInteger.valueOf(devID);
        
            rsp.add(oneRet);
        }
    }
    
    //保存MO
    private void saveDBOperation(Collection<LctUserInterface> userList){
        // The records are queued as creates in a fresh Context and applied by merge; a
        // VMFException is only logged, so encoding still goes ahead.
        Context ctx = new Context();
        IMOChangeRecord<LctUserInterface>  userRecord = ctx.addChangeRecord(LctUserInterface.class);
        userRecord.addCreate(userList);
        try {
            DaoFactory.getInstance().getDefaultVmfDao(ctx).merge(LctUserInterface.class, true);
        } catch (VMFException e) {
            getLogger().error("error message->" + "Fail to update dbo", e);
        } 
    }
    
    //从ASN对象中获取网元列表集合
    private Collection<Integer> getNeIdListFromReq(AsnBulkRequest req) {
        int size = req.neIdList.size();
        Collection<Integer> neIdList = new ArrayList<>(size);
        int neId =0;
        for (int i = 0; i < size; i++) {
            // Each element is cast to BigInteger and narrowed by AsnUtil.intValue; for example, a
            // request list of 5 and 7 yields [5, 7].
            neId = AsnUtil.intValue((BigInteger) req.neIdList.get(i));
            neIdList.add(Integer.valueOf(neId));
        }

        return neIdList;
    }
    
    //MO集合转换到map，KEY：devId
    private Map<Integer, Collection<LctUserInterface>> getNeRecordMap(Collection<LctUserInterface> mos) {
        // Returns null when mos is null, which the caller checks before lookup.
        Map<Integer, Collection<LctUserInterface>> neUserMap = null;
        if (null != mos) {
            neUserMap = new HashMap<>();
            Collection<LctUserInterface> users = null;
            for (LctUserInterface mo : mos) {
                // Groups records by device ID; for example, records for devices 5, 5, 7 give {5:
                // [a, b], 7: [c]}.
                if (null == neUserMap.get(Integer.valueOf(mo.getDevID()))) {
                    users = new ArrayList<>();
                    neUserMap.put(Integer.valueOf(mo.getDevID()), users);
                }
                users = neUserMap.get(Integer.valueOf(mo.getDevID()));
                users.add(mo);
            }
        }
        return neUserMap;
    }
}
