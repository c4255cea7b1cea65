/*
 * Queries the DCN NE data of a single device and returns NE IDs with a result code.
 * queryNERouteTable polls the DCNNe MO, converts the neId address of every returned entry to a
 * number and appends it to neIdList. After that it appends the queried device's own ID when the MO
 * reports no error. buildAsnRsp then sets the success flag and return code from the single error
 * code that results.
 */
package com.huawei.trans.communication.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.asn.dcc.AsnQueryAttainNeReq;
import com.huawei.trans.asn.dcc.AsnQueryAttainNeRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.IpAddressUtil;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.dcn.model.DCNNe;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.math.BigInteger;
import java.net.UnknownHostException;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

/**
 * <br>
 * <p>Task做neScopeTest查询</p>
 *
 */
public class NeScopeTestTask extends AbstractQTask<AsnQueryAttainNeReq, AsnQueryAttainNeRsp> {
    private int devID;
    
    @Override
    protected void executeTask(AsnQueryAttainNeReq req, AsnQueryAttainNeRsp rsp, Task task) {
        // devID is stored from the request and then passed explicitly to the query.
        this.devID = req.neID.intValue();
        initRsp(rsp);
        int errorCode = queryNERouteTable(this.devID, rsp);
        buildAsnRsp(errorCode, rsp);
    }
    
    private int queryNERouteTable(int neID, AsnQueryAttainNeRsp rsp) {
        int errorCode = 0;
        
        DCNNe dcnNeMo = setDCNNeMO(neID);
        IMOService moService = new DefaultMOService();        
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(neID);
        queryContext.addQueryAttributes(FeatureName.DCN, dcnNeMo, null);
        moService.addQueryJob(queryContext);
        try {
            // A poll exception only records its code; the query context is still read and its
            // entries are encoded.
            moService.poll();
        } catch (VMFException e) {
            errorCode = e.getErrorCode();
            getLogger().error("Error message->fail to get DCNNe mo", e);
        }
        ErrorInfo err = moService.getErrorInfo(dcnNeMo);
        queryContext = moService.getQueryContext(neID);
        Collection<DCNNe> mos = queryContext.getQueryResult(DCNNe.class);
        // Entries are encoded before the error check, so neIdList may contain converted IDs even
        // when the call reports failure.
        if (!CollectionUtils.isEmpty(mos)) {
            encodeMO(mos, rsp);
        }        
        // A nonzero MO error code replaces any exception code; otherwise the exception code stays.
        if (err.getErrorCode() != 0) {
            errorCode = err.getErrorCode();
            getLogger().info("Error message->fail to get DCNNe mo");
        } else {
            // On success the queried device's own ID goes after the converted entries.
            rsp.neIdList.add(BigInteger.valueOf(neID));
        }
        return errorCode;
    }
    
    private DCNNe setDCNNeMO(int devID) {
        DCNNe mo = new DCNNe();
        mo.setDevID(devID);
        return mo;
    }
    
    private void encodeMO(Collection<DCNNe> mos, AsnQueryAttainNeRsp rsp) {
        long dstID = 0L;
        for (DCNNe mo: mos) {
            try {               
                // Each neId string is converted to its numeric address, and that number is what
                // the list carries.
                dstID = IpAddressUtil.ipAsLong(mo.getNeId());
                rsp.neIdList.add(BigInteger.valueOf(dstID));
            } catch (UnknownHostException e) {
                getLogger().error("Error message->Fail to convert neId", e);
            }
        }
    }
    
    private void initRsp(AsnQueryAttainNeRsp rsp) {
        rsp.ret.isSuccess = true;
        rsp.ret.retCode = BigInteger.valueOf(0L);
    }
    
    private void buildAsnRsp(int errorCode, AsnQueryAttainNeRsp rsp) {
        // Success is true only for code 0; the same code is copied into retCode.
        rsp.ret.isSuccess = (0 == errorCode);
        rsp.ret.retCode = BigInteger.valueOf(errorCode);
    }
}
