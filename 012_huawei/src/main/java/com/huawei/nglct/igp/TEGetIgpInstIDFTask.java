/*
 * Answers a request for the ISIS and OSPF instances on a set of network elements. The constructor
 * turns the requested element ids into ints in neIDs, which the later steps share. decode loads
 * the ISIS and OSPF site records for those ids and stores each collection in the Context under its
 * class name. encode reads them back, marks the response successful and appends one entry per
 * site. writeLog then records one log entry per requested element from the response result, while
 * processError marks the response failed with a return code.
 */
package com.huawei.nglct.igp;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.nglct.adapter.common.TETransAbstractQueryFTask;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnGetIGPInstIDReq;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnGetIGPInstIDRsp;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnIgpInstBasic;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnIgpInstBasicList;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSite;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSite;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

/**
 * [简述] 查询IGP（ISIS/OSPF）实例信息请求<br>
 * <p>
 * [详述] 按网元查询ISIS和OSPF实例，返回进程号、协议类型和资源标识
 * </p>
 */
public class TEGetIgpInstIDFTask extends
        TETransAbstractQueryFTask<AsnGetIGPInstIDReq, AsnGetIGPInstIDRsp> {
    /**
     * [详述] 构造函数
     * @param req request bean
     */
    public TEGetIgpInstIDFTask(AsnGetIGPInstIDReq req) {
        for (Object neID : req.neIDList) {
            // Each list element is cast to BigInteger, so any other type throws
            // ClassCastException; intValue keeps only the low 32 bits of a larger value.
            int tempID = ((BigInteger)neID).intValue();
            neIDs.add(tempID);
        }
    }
    
    @Override
    protected int getMissionID(AsnGetIGPInstIDReq req) {
        return req.missionID;
    }
    
    @Override
    protected void decode(AsnGetIGPInstIDReq req, Task task, Context context) {
        // A query failure is logged and rethrown, so the task does not go on to report success.
        try {
            // The context key is the class name, which is the same key encode uses to read the
            // collection back, so encode depends on decode having run first.
            Collection<IsSite> isSites = this.getDao().queryByNeID(IsSite.class, neIDs, false);
            context.addProperty(IsSite.class.getName(), isSites);
            
            Collection<OspfSite> ospfSites = this.getDao().queryByNeID(OspfSite.class, neIDs, false);
            context.addProperty(OspfSite.class.getName(), ospfSites);
        } catch (Exception e) {
            this.getLogger().error("[TEGetIgpInstIDFTask]query issite from db occurs error!", e);
            // Runtime exceptions pass through unchanged; checked ones are wrapped in
            // IllegalStateException with the original as its cause.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new IllegalStateException("[TEGetIgpInstIDFTask]query igp sites from db failed", e);
        }
        
        // Progress moves to 40 after loading, then to 80 in encode and to 90 in writeLog.
        this.getProgressBar().sendProgress(null, 40, 0, 0);
    }
    
    @Override
    protected void encode(AsnGetIGPInstIDRsp rsp, Task task, Context context) {
        // A failed query ends the task in decode, so both properties are stored here; the empty
        // checks in encodeIsis and encodeOspf skip a protocol that has no sites.
        Collection<IsSite> isSites = (Collection<IsSite>) context.getProperty(IsSite.class
                .getName());
        Collection<OspfSite> ospfSites = (Collection<OspfSite>) context
                .getProperty(OspfSite.class.getName());
        
        // Success is set even when both collections are empty, because a protocol with no sites is
        // only logged as a warning.
        rsp.result.isSuccess = true;
        rsp.result.retCode = BigInteger.valueOf(0);
        
        // ISIS entries are appended before OSPF ones, so the response list holds every ISIS entry
        // first, in the order the query returned them.
        encodeIsis(rsp.igpInstBasicList, isSites);
        encodeOspf(rsp.igpInstBasicList, ospfSites);
        
        this.getProgressBar().sendProgress(null, 80, 0, 0);
    }
    
    private void encodeIsis(AsnIgpInstBasicList asnIgpInsts, Collection<IsSite> isSites) {
        if (CollectionUtils.isEmpty(isSites)) {
            this.getLogger().warn("[TEGetIgpInstIDFTask]no isis instatnce fund!");
            return;
        }
        
        IsisUniResIDParser isisUniResIDParser = new IsisUniResIDParser();
        for (IsSite isSite : isSites) {
            AsnIgpInstBasic asnUnit = new AsnIgpInstBasic();
            asnUnit.neid = isSite.getDevID();
            // ISIS takes its process number from the instance id, whereas OSPF takes it from
            // getProcessId.
            asnUnit.processID = BigInteger.valueOf(isSite.getInstanceId());
            // 协议类型：1为ISIS
            asnUnit.protocolType = 1;
            // The resource identifier is built by the ISIS parser from the site object itself; the
            // OSPF branch uses its own parser in the same way.
            asnUnit.protocolFdn = isisUniResIDParser.getResIDByMo(isSite);
            
            asnIgpInsts.add(asnUnit);
        }
    }
    
    private void encodeOspf(AsnIgpInstBasicList asnIgpInsts, Collection<OspfSite> ospfSites) {
        if (CollectionUtils.isEmpty(ospfSites)) {
            this.getLogger().warn("[TEGetIgpInstIDFTask]no ospfSites instatnce fund!");
            return;
        }
        
        OspfUniResIDParser ospfUniResIDParser = new OspfUniResIDParser();
        for (OspfSite ospfSite : ospfSites) {
            AsnIgpInstBasic asnUnit = new AsnIgpInstBasic();
            asnUnit.neid = ospfSite.getDevID();
            asnUnit.processID = BigInteger.valueOf(ospfSite.getProcessId());
            // 协议类型：2为OSPF
            asnUnit.protocolType = 2;
            asnUnit.protocolFdn = ospfUniResIDParser.getResIDByMo(ospfSite);
            
            asnIgpInsts.add(asnUnit);
        }
    }
    
    @Override
    protected void writeLog(AsnGetIGPInstIDReq req, AsnGetIGPInstIDRsp rsp, Task task,
            Context context) {
        // 需要记录的日志信息列表
        ArrayList<TELogInfo> logInfos = new ArrayList<TELogInfo>(this.neIDs.size());
        // One log entry is written per requested element id, not per instance found, so an element
        // with no instances still gets an entry.
        for (Integer neID : this.neIDs) {
            // 新建日志对象
            TELogInfo logInfo = newLogInfo(neID, task);
            // 设置日志中的描述信息
            logInfo.setOperateDesc(logInfo.getOperateName());
            //Task任务的成功或失败。成功设置为0，失败设置为0x41015000。
            if (rsp.result.isSuccess) {
                logInfo.setResult(0);
            } else {
                // Any unsuccessful response is logged with this fixed result code, whatever its
                // retCode is.
                logInfo.setResult(1090605056);
            }
            //错误码。Task任务的返回码。
            logInfo.setErrCode(rsp.result.retCode.intValue());
            // 错误码对应的国际化资源
            logInfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(logInfo.getErrCode()));
            logInfos.add(logInfo);
        }
        // This is empty only when the request listed no element ids.
        if (!CollectionUtils.isEmpty(logInfos)) {
            // 记录日志
            TELogMgr.writeLog(logInfos);
        } else {
            this.getLogger().info("[TEGetIgpInstIDFTask]do not need writing log.");
        }
        this.getProgressBar().sendProgress(null, 90, 0, 0);
    }
    
    @Override
    protected void processError(Exception ex, AsnGetIGPInstIDRsp rsp) {
        rsp.result.isSuccess = false;
        // A VMFException supplies its own error code; every other exception gets the fixed code
        // below, which is then copied into each log entry's error code by writeLog.
        if (ex instanceof VMFException) {
            rsp.result.retCode = BigInteger.valueOf(((VMFException) ex).getErrorCode());
        } else {
            rsp.result.retCode = BigInteger.valueOf(1107498880L);
        }
        this.getLogger().error("[TEGetIgpInstIDFTask]get igp info failed!", ex);
    }

}
