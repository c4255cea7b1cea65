/*
 * Queries each requested network element for its logged-in users and encodes, per element ID, a
 * list of connection entries plus an error code. The constructor turns the request's ID list into
 * devIDs, shared by condition building and encoding. Each condition is an AliveUserQry carrying
 * only a device ID. After a successful device query, the returned user records are deleted and
 * recreated in one database merge. encodeMO maps each record to an ASN connection entry, and
 * encodeRsp logs one device operation per response entry.
 */
package com.huawei.trans.security.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.trans.asn.nesecurity.AsnBulkRequest;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnGetNeConnectList;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnGetNeConnectOneRet;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnGetNeConnectOneRsp;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnGetNeConnectRsp;
import com.huawei.trans.security.common.TEDateTimeParser;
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
import com.huawei.vmf.adapter.fservice.aaa.model.AliveUserQry;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.springframework.util.CollectionUtils;

/***
 * 查询网元上当前已经登录的网元用户
 */
public class GetNeConnectTask extends
    AbstractSingleMoQueryQTask<AsnBulkRequest, AsnGetNeConnectRsp, AliveUserQry> {

    /**
     * Device IDs in request order, duplicates kept; set in the constructor and read when building
     * conditions and encoding entries.
     */
    private Collection<Integer> devIDs;
    
    private Task task = null;
    
    public GetNeConnectTask(AsnBulkRequest req, AsnGetNeConnectRsp rsp, boolean quryFromDB, Task task){
        // The request and response are passed up as null; the request is only used here to derive
        // devIDs.
        super(null, null, new QAsnErrInfoReturn(), quryFromDB, true);
        this.devIDs = getNeIdListFromReq(req);
        this.task = task;
    }
    
    //获取网元ID，构造网元查询条件
    @Override
    protected Map<Integer, Collection<AliveUserQry>> getQueryConditionFromDev()
        throws VMFException {
        Map<Integer, Collection<AliveUserQry>> mos = new HashMap<>();
        AliveUserQry mo = null; 
        for (Integer devId : this.devIDs) {
            mo = new AliveUserQry();
            mo.setDevID(devId);
            // One condition per device; a repeated ID replaces the earlier entry, so that device
            // is queried once.
            mos.put(devId, Arrays.asList(mo));
        }
        return mos;
    }
    
    //实际不用从DB加载
    @Override
    protected Collection<AliveUserQry> queryFromDB() throws VMFException {
        return null;
    }

    //查询之后处理结果
    @Override
    protected void doExtendedProcAfterQuery(AsnBulkRequest req,
        AsnGetNeConnectRsp rsp, QueryResult result) {
        if (EOperResultType.FAILED == result.getOperResult()) {
            return;
        }
        
        if (CollectionUtils.isEmpty(result.getQueryResults())
            || CollectionUtils.isEmpty(result.getQueryResults().values())) {
            return;
        }
        
        // Only the first collection yielded by the map's values iterator is taken, through a raw
        // cast.
        Collection<AliveUserQry> mos = (Collection) result.getQueryResults().values()
            .iterator()
            .next();
        
        if (CollectionUtils.isEmpty(mos)) {
            return;
        }

        // Results loaded from the database (constructor flag) are not written back.
        if (!isQuryFromDB()) {
            saveDBOperation(mos);
        }
    }

    //编码
    @Override
    protected void encodeRsp(AsnBulkRequest req,
        AsnGetNeConnectRsp rsp, QueryResult result) {
        super.encodeRsp(req, rsp, result);
        
        // 如果查询和补充未能转换为MO，则按默认值处理
        if (CollectionUtils.isEmpty(result.getQueryResults())
            || CollectionUtils.isEmpty(result.getQueryResults().values())) {
            // With no records and a non-zero operation result, entries are built from a null
            // record set so each requested device still reports its error; when the result is 0
            // nothing is added here.
            QAsnErrInfoReturn error = (QAsnErrInfoReturn)(this.getRspOperResult());
            if (error.result != 0) {
                this.encodeRspQueryDatas(req, rsp, null);
            }
        }

        AsnGetNeConnectOneRsp one;
        // Every entry in rsp is cast to AsnGetNeConnectOneRsp and logged with the requesting user,
        // its device ID, the task and its return code.
        for (Object obj : rsp) {
            one = (AsnGetNeConnectOneRsp)obj;
            TENEUserLoginUtil.writeDeviceOperLog(req.userId.intValue(),
                one.oneRet.id.intValue(),
                this.task,
                one.oneRet.ret.retCode.intValue(),
                "");
        }
    }
    
    //模型转换
    @Override
    protected void encodeRspQueryDatas(AsnBulkRequest req,
        AsnGetNeConnectRsp rsp, Collection<AliveUserQry> mos) {
        AsnGetNeConnectOneRsp oneRsp;
        AsnGetNeConnectList neConnList;
        AsnGetNeConnectOneRet oneRet;
        int devID;
        
        Map<Integer, Collection<AliveUserQry>> neRecordMap = getNeRecordMap(mos);
        Map<Integer, ErrorInfo> neErrorMap = TENEUserCommonUtil.getNeErrorMap((QAsnErrInfoReturn)(this.getRspOperResult()));
        
        // One entry per requested ID in devIDs order; a device without records gets an empty
        // connection list.
        for (int integer : devIDs) {
            devID = integer;
            oneRsp = new AsnGetNeConnectOneRsp();
            neConnList = new AsnGetNeConnectList();

            if (null != neRecordMap && null != neRecordMap.get(Integer.valueOf(devID))) {
                for (AliveUserQry mo : neRecordMap.get(Integer.valueOf(devID))) {
                    oneRet = new AsnGetNeConnectOneRet();
                    encodeMO(mo, oneRet);
                    neConnList.add(oneRet);
                }
            }
            oneRsp.connectList = neConnList;
            
            // 填充错误码
            oneRsp.oneRet = TENEUserCommonUtil.convertToAsnOneReturn(neErrorMap.get(Integer.valueOf(devID)));
            // Set after conversion so each entry carries the requested device ID regardless of
            // what the converter produced.
            oneRsp.oneRet.id = BigInteger.valueOf(devID);
        
            rsp.add(oneRsp);
        }
    }
    
    //MO到ASN的转换
    private void encodeMO(AliveUserQry mo, AsnGetNeConnectOneRet asn) {
        // The user name is always copied; the user ID is copied only when present, otherwise the
        // ASN field keeps its default.
        asn.neUser = AsnUtil.getBytes(mo.getUserName());
        
        if (null != mo.getUserId()) {
            asn.neUserId = BigInteger.valueOf(mo.getUserId());
        }
        
        if (null != mo.getAppType()) {
            // Terminal type mapping: 0 becomes the UNKNOWN constant, 3 becomes the CMD constant,
            // other values pass through, and a missing type becomes CMD; for example, appType 7 is
            // sent as 7.
            asn.terminalType = BigInteger.valueOf(mo.getAppType().intValue());
            if (asn.terminalType.intValue() == 0) {
                asn.terminalType = BigInteger.valueOf(AliveUserQry.APP_TYPE_ENUM.UNKNOWN.intValue());
            }else if(asn.terminalType.intValue() == 3){
                asn.terminalType = BigInteger.valueOf(AliveUserQry.APP_TYPE_ENUM.CMD.intValue());
            }
        }
        else{
            asn.terminalType = BigInteger.valueOf(AliveUserQry.APP_TYPE_ENUM.CMD.intValue());
        }
        
        // A missing level is encoded as 0.
        if (null != mo.getLevel()) {
            asn.level = BigInteger.valueOf(mo.getLevel().intValue());
        }else{
            asn.level = BigInteger.valueOf(0);
        }
        
        
        // Login time is the time of encoding, not a value from the record, and left time is always
        // 0.
        asn.loginTime = TEDateTimeParser.parseDateToAsnDate(Calendar.getInstance());
        asn.leftTime = BigInteger.valueOf(0);
    }
    //删除MO，重新创建
    private void saveDBOperation(Collection<AliveUserQry> userList) {
        Context ctx = new Context();
        IMOChangeRecord<AliveUserQry>  userRecord = ctx.addChangeRecord(AliveUserQry.class);
        // The same records are queued as deletes and then creates, so the merge replaces stored
        // rows with the freshly queried ones; a VMFException is only logged.
        userRecord.addDelete(userList);
        userRecord.addCreate(userList);
        try {
            DaoFactory.getInstance().getDefaultVmfDao(ctx).merge(AliveUserQry.class, true);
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
            // Each element is cast to BigInteger and narrowed by AsnUtil.intValue; a request list
            // of 3 and 9 yields [3, 9].
            neId = AsnUtil.intValue((BigInteger) req.neIdList.get(i));
            neIdList.add(Integer.valueOf(neId));
        }

        return neIdList;
    }
    //MO集合转换到map，KEY：devId
    private Map<Integer, Collection<AliveUserQry>> getNeRecordMap(Collection<AliveUserQry> mos) {
        // Stays null when mos is null, which the encoder checks before lookup.
        Map<Integer, Collection<AliveUserQry>> neUserMap = null;

        if (null != mos) {
            neUserMap = new HashMap<>();
            Collection<AliveUserQry> users = null;
            for (AliveUserQry mo : mos) {
                // Groups records by device ID; records for devices 4, 4, 6 give {4: [a, b], 6:
                // [c]}.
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
