/*
 * Answers a query for the MPLS-TP OAM standard of a list of network elements, reading either from
 * the database or from the devices, as the constructor flag decides. When querying devices,
 * getQueryConditionFromDev builds one Global per device, procDevQueryResult records each failing
 * device's ErrorInfo in neErrorMap, and doExtendedProcAfterQuery writes the fetched Globals back
 * to the database. encodeRspQueryDatas then turns each returned Global into a per-device result
 * and adds a TYPE_NO_CONFIG entry for every device left in devIDList. Every per-device error code
 * comes from buildAsnRet, so neErrorMap must be filled before encoding runs.
 */
package com.huawei.trans.devadp.task.oam;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.trans.asn.config.oam.tpoam.AsnGetPtnMplsTPOamGlobalReq;
import com.huawei.trans.asn.config.oam.tpoam.AsnGetPtnMplsTPOamGlobalRsp;
import com.huawei.trans.asn.config.oam.tpoam.AsnPtnMplsTPOamNeStandardResult;
import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.trans.devadp.util.TEUtility;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.common.EOperResultType;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.service.QueryResult;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoQueryQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.tpoam.model.Global;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

/***
 * 
 * the task for getting mpls tp oam status
 * 
 */
public class GetMplsTPOamStatusTask extends
        AbstractSingleMoQueryQTask<AsnGetPtnMplsTPOamGlobalReq, AsnGetPtnMplsTPOamGlobalRsp, Global> {
    
    /**
     * Returned by getProtocolState for any protocol state other than 1, 2 or 3.
     */
    private static final int TYPE_CANCELD = 255;
    
    /**
     * 无配置
     **/
    private static final int TYPE_NO_CONFIG = 0;
    
    /**
     * Y.1711 
     **/
    private static final int TYPE_Y1711 = 1;
    
    /**
     * Y.1731  
     **/
    private static final int TYPE_Y1731 = 2;
    
    /**
     * Y.1711_Y.1731
     **/
    private static final int TYPE_Y1711_Y1731 = 3;
    
    /**
     * hidden_Y.1711 
     **/
    private static final int TYPE_INIT_Y1711 = 4;
    
    /**
     * hidden_Y.1731 
     **/
    private static final int TYPE_INIT_Y1731 = 5;
    
    /**
     * OAM规范值：Y.1711
     **/
    private static final int TYPE_Y1711_OAMSTAND = 0;
    
    /**
     * Filled from the request's object list in the constructor; drives both the per-device query
     * conditions and the database query, and any entries still present when encoding ends get a
     * TYPE_NO_CONFIG result.
     */
    private List<Integer> devIDList = null;
    
    /**
     * Created lazily on the first device failure and holds only devices whose error code was
     * non-zero; while it is null, buildAsnRet reports success for every device.
     */
    private Map<Integer, ErrorInfo> neErrorMap = null;
    
    /**
     * Constructor
     * 
     * 
     * @param req query request
     * @param rsp query response
     * @param quryFromDB whether to query from the database
     */
    public GetMplsTPOamStatusTask(AsnGetPtnMplsTPOamGlobalReq req, AsnGetPtnMplsTPOamGlobalRsp rsp,
            boolean quryFromDB) {
        // The overall response error object is handed to the base class, and initRsp then presets
        // it to success, so failures show up only in the per-device results.
        super(null, null, rsp.errCode, quryFromDB, false);
        devIDList = TEUtility.convertNEIDList(req.objList);
        initRsp(rsp);
    }
    
    @Override
    protected Map<Integer, Collection<Global>> getQueryConditionFromDev() throws VMFException {
        Map<Integer, Collection<Global>> mos = new HashMap<Integer, Collection<Global>>();
        Global mo = null;
        for (int devID : devIDList) {
            // Each device gets a fresh Global holding only its device ID; procDevQueryResult
            // relies on this single element being the first in the collection.
            mo = new Global();
            mo.setDevID(devID);
            mos.put(devID, Arrays.asList(mo));
        }
        return mos;
    }
    
    @Override
    protected Collection<Global> queryFromDB() throws VMFException {
        Collection<Global> mos = null;
        try {
            // If the DAO throws, the error is logged and null is returned, which
            // encodeRspQueryDatas treats like an empty result.
            mos = this.getDao().queryByNeID(Global.class, this.devIDList,
                    false);
        } catch (VMFException e) {
            String errInfo = "query Global mo info error.";
            this.getLogger().error(errInfo, e);
        }
        return mos;
    }
    
    @Override
    protected void procDevQueryResult(Integer devId, IMOService pollService,
            Collection<Global> mos) {
        // Reads the error for the one Global built per device; an error code of 0 means success
        // and records nothing.
        ErrorInfo error = pollService.getErrorInfo((VmfMO) mos.iterator().next());
        if (0 != error.getErrorCode()) {
            this.getLogger().error("query data failed from dev, devid = " + devId);
            if (null == neErrorMap) {
                neErrorMap = new HashMap<Integer, ErrorInfo>();
            }
            neErrorMap.put(devId, error);
        }
    }
    
    @Override
    protected void doExtendedProcAfterQuery(AsnGetPtnMplsTPOamGlobalReq req,
            AsnGetPtnMplsTPOamGlobalRsp rsp, QueryResult result) {
        // 更新DBO
        if (EOperResultType.FAILED != result.getOperResult()) {
            // An empty result map, or one with no value collections, means there is nothing to
            // persist.
            if (CollectionUtils.isEmpty(result.getQueryResults())
                    || CollectionUtils.isEmpty(result.getQueryResults().values())) {
                return;
            }
            // Only the first collection in the result values is written to the database.
            Collection<Global> mos = (Collection<Global>) result.getQueryResults().values().iterator().next();
            // Data that was itself read from the database is not written back.
            if (!CollectionUtils.isEmpty(mos) && !isQuryFromDB()) {
                saveDBOperation(mos);
            }
        }
        
    }
    
    @Override
    protected void encodeRspQueryDatas(AsnGetPtnMplsTPOamGlobalReq req,
            AsnGetPtnMplsTPOamGlobalRsp rsp, Collection<Global> mos) {
        AsnPtnMplsTPOamNeStandardResult asnResult = null;
        if (!CollectionUtils.isEmpty(mos)) {
            // 循环处理网元数据
            for (Global mo : mos) {
                asnResult = new AsnPtnMplsTPOamNeStandardResult();
                // encodeMO sets the device ID, the mapped standard and the error code taken from
                // neErrorMap.
                encodeMO(mo, asnResult);
                rsp.neStandardList.add(asnResult);
                devIDList.remove(mo.getDevID());
            }
        }
        // 从库中和北向查询都没有查到的设备
        for (int devID : devIDList) {
            asnResult = new AsnPtnMplsTPOamNeStandardResult();
            asnResult.neID = BigInteger.valueOf(devID);
            asnResult.errCode = buildAsnRet(devID); // dbo和dev均查不到表示无该网元从而查询失败
            asnResult.standard = BigInteger.valueOf(GetMplsTPOamStatusTask.TYPE_NO_CONFIG); // 从库中未查到亦为无该协议
            rsp.neStandardList.add(asnResult);
        }
    }
    
    private void encodeMO(Global mo, AsnPtnMplsTPOamNeStandardResult asn) {
        asn.neID = BigInteger.valueOf(mo.getDevID());
        // Example: protocol state 0 with OAM standard 0 gives TYPE_INIT_Y1711 (4); with any other
        // OAM standard it gives TYPE_INIT_Y1731 (5).
        if (mo.getProtocolState() == GetMplsTPOamStatusTask.TYPE_NO_CONFIG) {
             // 无配置
            if (mo.getOamStandard() == TYPE_Y1711_OAMSTAND) { // 规范为Y1711
                asn.standard = BigInteger.valueOf(GetMplsTPOamStatusTask.TYPE_INIT_Y1711); 
            } else { // 规范为Y1731
                asn.standard = BigInteger.valueOf(GetMplsTPOamStatusTask.TYPE_INIT_Y1731);
            }
        } else {
            // Example: protocol state 2 maps to TYPE_Y1731 (2), while a state of 7 maps to
            // TYPE_CANCELD (255).
            asn.standard = BigInteger.valueOf(getProtocolState(mo.getProtocolState()));
             // 协议状态非被取消 || 未配置时，直接取协议状态回参即可
        }
        asn.errCode = buildAsnRet(mo.getDevID());
    }
    
    private int getProtocolState(int schemaVal) {
        switch (schemaVal) {
        case 1:
            return GetMplsTPOamStatusTask.TYPE_Y1711;
            
        case 2:
            return GetMplsTPOamStatusTask.TYPE_Y1731;
            
        case 3:
            return GetMplsTPOamStatusTask.TYPE_Y1711_Y1731;
            
        default:
            return GetMplsTPOamStatusTask.TYPE_CANCELD;
        }
    }
    
    private void saveDBOperation(Collection<Global> moduleInfos) {
        // Deleting and then creating the same objects in one change record makes the merge replace
        // the stored Global rows with the freshly queried ones; if the merge fails, the error is
        // only logged and the query response is unaffected.
        Context ctx = new Context();
        IMOChangeRecord<Global> userRecord = ctx.addChangeRecord(Global.class);
        userRecord.addDelete(moduleInfos);
        userRecord.addCreate(moduleInfos);
        
        try {
            DaoFactory.getInstance().getDefaultVmfDao(ctx).merge(Global.class, true);
        } catch (VMFException e) {
            this.getLogger().error("error message->Fail to update dbo", e);
        }
    }
    
    /**
     * consturuct the asn error information
     * 
     * 
     * @param devID device id
     * @return asn error
     */
    private AsnSingleReturn buildAsnRet(int devID) {
        int errCode = 0;
        String errMsg = null;
        // Devices not in the map, or every device while the map is null, get error code 0 and no
        // message, so the result is marked successful.
        if (null != neErrorMap && null != neErrorMap.get(devID)) {
            ErrorInfo err = neErrorMap.get(devID);
            errCode = err.getErrorCode();
            errMsg = err.getErrorMessage();
        }
        
        boolean isSuccess = errCode == 0;
        // The message is encoded with the platform default charset; with no message, the byte
        // array passed on is null.
        byte[] errByte = (null != errMsg) ? errMsg.getBytes() : null;
        return TECommonUtils.buildAsnSingleReturn(isSuccess, errCode, errByte);
    }
    
    private void initRsp(AsnGetPtnMplsTPOamGlobalRsp rsp) {
        rsp.errCode.isSuccess = true;
        rsp.errCode.retCode = BigInteger.valueOf(0);
    }
    
}
