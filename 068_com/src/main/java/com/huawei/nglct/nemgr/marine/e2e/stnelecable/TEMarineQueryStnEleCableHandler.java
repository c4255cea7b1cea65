/*
 * Answers a query for one station electric cable by its ID and logs the operation. handleRequest
 * calls getStnEleCableByID, which stores the database result code in the retCode field. It then
 * fills the response from that code, converting the cable only on success. The response code must
 * be set before writeLog, because getLogInfo reads the code back from the response.
 */
package com.huawei.nglct.nemgr.marine.e2e.stnelecable;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnQueryStnEleCableReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnQueryStnEleCableRsp;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.nemgr.marine.e2ecommon.TEMarineE2EConstants;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineStnEleCablePO;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**
 * 根据电缆ID查询电缆相关信息的类
 *
 * 
 */
public class TEMarineQueryStnEleCableHandler
{
    /**
     * Shared by all instances; used for the request dump and the end-of-request trace.
     */
    private static Logger normalLogger = TELogFactory.getNormalLogger();
    /** 日志资源ID */
    private static String QUERY_STNECABLE_RES = "QUERY_STNECABLE";
    /**
     * Result of the last lookup, held per handler instance; handleRequest reads it right after
     * getStnEleCableByID sets it.
     */
    private int retCode = 0;
    
    /**
     * 查询站点电缆入口函数
     *
     * @param req 请求参数
     * @param rsp 响应参数
     * @param tm TaskMgr
     * @param info 请求信息
     * @return 0, 查询结果码写入rsp
     * 
     */
    public int handleRequest(AsnQueryStnEleCableReq req,
            AsnQueryStnEleCableRsp rsp,
            TaskMgr tm,
            TETaskInfo info)
    {
        // Dumps the whole ASN.1 request to the normal log before any processing.
        normalLogger.info(TEAsn1Util.getAsn1String(req));
        
        //查询站点电缆信息
        int stnEleCableID = req.eleCableID.intValue();
        // Besides returning the cable, this call sets the retCode field that the next line tests.
        TEMarineStnEleCablePO stnEleCable = getStnEleCableByID(stnEleCableID);
        if (0 == retCode)
        {
            rsp.result.isSuccess = true;
            // Converted only when the lookup returned 0, so a failed or partly filled PO never
            // reaches the response.
            rsp.stnEleCable = TEStnEleCblAsnPOConverter.getInstance()
                    .convertToAsn(stnEleCable);
        }
        else
        {
            rsp.result.isSuccess = false;
        }
        
        //设置返回值
        rsp.result.setRetCode(retCode);
        
        //日志记录
        writeLog(req,rsp,info);
        
        normalLogger.info(
                "TEMarineQueryStnEleCableHandler is end. The result code is "
                        + retCode);
        // Always 0; the caller gets success or failure from rsp.result, not from this value.
        return 0;
    }
    
    /**
     * 根据电缆ID查询电缆记录的数据库操作
     * 
     * @param stnEleCableID 电缆ID
     * @return 电缆实体类对象
     */
    private TEMarineStnEleCablePO getStnEleCableByID(int stnEleCableID)
    {
        // An empty PO is passed in and filled by the DB layer; it is returned even when the query
        // fails.
        TEMarineStnEleCablePO stnEleCable = new TEMarineStnEleCablePO();
        
        TEMarineStnEleCblDBOper oper = TEMarineStnEleCblDBOper.getInstance();
        // Storing the code in the field is how handleRequest learns the outcome, so this must run
        // before handleRequest reads retCode.
        retCode = oper.queryStnEleCblByID(stnEleCableID, stnEleCable);
        normalLogger
                .debug("The result of query stnEleCable by ID is " + retCode);
        return stnEleCable;
    }
    
    /**
     * Writes one audit entry under the request's userID and the sender's IP address from the
     * message header.
     */
    private void writeLog(AsnQueryStnEleCableReq req,
            AsnQueryStnEleCableRsp rsp,
            TETaskInfo info)
    {
        // 获取日志信息
        List<TEMarineLogInfo> logInfoLst = getLogInfo(req, rsp, info);
        // 记录日志
        TEMarineLogMgrUtil.writeLog(req.userID.intValue(),
                TopoUtility.ipToString(info.getMsgHead().senderProcIP),
                logInfoLst);
    }

    /**
     * Builds a single-entry list; the error code, result and error text all come from the code
     * already stored in rsp.result.
     */
    private List<TEMarineLogInfo> getLogInfo(AsnQueryStnEleCableReq req,
            AsnQueryStnEleCableRsp rsp,
            TETaskInfo info)
    {
        TEResourceUtil res = TEMarineE2EConstants.LOGRES;
        List<TEMarineLogInfo> logInfoList = new ArrayList<TEMarineLogInfo>();
        TEMarineLogInfo logInfo = new TEMarineLogInfo();
        logInfo.setCmdID(info.getMsgHead().cmdCode);
        logInfo.setErrCode(rsp.result.retCode.intValue());
        logInfo.setResult(rsp.result.retCode.intValue());
        logInfo.setErrInfo(TEErrorResourceUtil
                .getErrCodeResWithDot(rsp.result.retCode
                        .intValue()));
        // The same resource string is used for operation name, object and description.
        logInfo.setOperateName(res.getString(QUERY_STNECABLE_RES));
        logInfo.setOperateObject(res.getString(QUERY_STNECABLE_RES));
        logInfo.setOperateDesc(res.getString(QUERY_STNECABLE_RES));
        logInfoList.add(logInfo);
        return logInfoList;
    }
}
