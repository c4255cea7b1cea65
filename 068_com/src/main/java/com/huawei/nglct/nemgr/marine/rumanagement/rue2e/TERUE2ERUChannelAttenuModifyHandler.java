/*
 * Changes the stored channel attenuation settings of an RU found by name, then saves the RU and
 * reports the result. handleRequest reads the RU from the database and drops the existing entries
 * that match an output name and a requested channel number. It then adds one new entry for each
 * request item, writes the RU back and writes an operation-log entry on every path that ends the
 * request. getLogInfo builds that entry from the request and the response's retCode, so retCode is
 * set before each log call. getBondLineStr formats a source/sink/line description from NE names.
 */
package com.huawei.nglct.nemgr.marine.rumanagement.rue2e;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineModifyRUBondLine;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineModifyRUChannelAttenuationReq;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineModifyRUChannelAttenuationRsp;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineRUChannelAttenuation;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineRUChannelAttenuationList;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.nemgr.marine.rumanagement.rudataoperation.TERUDataBaseOperService;
import com.huawei.nglct.nemgr.marine.rumanagement.rudataoperation.TERUDataOperationInterface;
import com.huawei.nglct.nemgr.marine.rumanagement.util.TEMarineRUE2EUtil;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUChannelAttenuationPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUPO;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.quarania.fstru.FStruct;

public class TERUE2ERUChannelAttenuModifyHandler
{
    /**
     * 修改RU中通道衰减信息请求的CMD处理方法
     * 
     * @param req 域间请求包
     * @param rsp 域间响应包
     * @param tm 任务管理
     * @param info 信息头
     * @return 消息
     */
    public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo info)
    {
        TELogFactory.getNormalLogger().info("TERUE2ERUChannelAttenuModifyHandler begin !");
        
        AsnMarineModifyRUChannelAttenuationReq cReq = (AsnMarineModifyRUChannelAttenuationReq)req;
        AsnMarineModifyRUChannelAttenuationRsp cRsp = (AsnMarineModifyRUChannelAttenuationRsp)rsp;
        TERUDataOperationInterface dataBaseService = new TERUDataBaseOperService();
        List<TEMarineRUPO> ruList = new ArrayList<>();
        // Fills ruList with the matches and returns a nonzero code on a database error.
        int result = dataBaseService.queryRUInfoByName(new String(cReq.ruName), ruList);
        if (0 != result)
        {
            cRsp.result.isSuccess = false;
            // Set before getLogInfo runs, because the log entry reads its result and error code
            // from rsp.result.retCode.
            cRsp.result.retCode = BigInteger.valueOf(result);
            List<TEMarineLogInfo> logInfoList = getLogInfo(cReq, cRsp, info);
            writeLog(cReq.userID.intValue(), TopoUtility.ipToString(info.getMsgHead().senderProcIP), logInfoList);
            TELogFactory.getNormalLogger().info("TERUE2ERUChannelAttenuModifyHandler: "
                 + "Query ru by name from database failed! Result code is " + result);
            TELogFactory.getNormalLogger().info("TERUE2ERUChannelAttenuModifyHandler end !");
            return 0;
        }
        else if (null == ruList || ruList.isEmpty())
        {
            cRsp.result.isSuccess = false;
            // A fixed code marks an empty lookup; this path also writes the operation log.
            cRsp.result.retCode = BigInteger.valueOf(1090615228L);
            TELogFactory.getNormalLogger().info("TERUE2ERUChannelAttenuModifyHandler: "
                + "The result of query ru by name from database is empty! Result code is " + result);
            TELogFactory.getNormalLogger().info("TERUE2ERUChannelAttenuModifyHandler end !");
            List<TEMarineLogInfo> logInfoList = getLogInfo(cReq, cRsp, info);
            writeLog(cReq.userID.intValue(), TopoUtility.ipToString(info.getMsgHead().senderProcIP), logInfoList);
            return 0;
        }
        // When several RUs share the name, only the first is updated.
        TEMarineRUPO ru = ruList.get(0);
        Set<TEMarineRUChannelAttenuationPO> ruChannelAttenuSet = ru.getChannelAttenuList();
        String outputName = new String(cReq.outputName);
        Iterator <TEMarineRUChannelAttenuationPO> ruChannelAttenuIterator = ruChannelAttenuSet.iterator();
        AsnMarineRUChannelAttenuationList ruChannelAttenuList = cReq.channelAttenuList;
        int reqChannelAttenuListlen = ruChannelAttenuList.size();
        AsnMarineRUChannelAttenuation asnRuChannelAttenu = null;
        //删除该输出口下与请求中通道号相同的通道衰减信息
        for (int i = 0; i < ruChannelAttenuSet.size(); i++)
        {
            TEMarineRUChannelAttenuationPO ruChannelAttenu = ruChannelAttenuIterator.next();
            // Matching uses the request's top-level output name, while the entries added below
            // take each item's own output name.
            if (ruChannelAttenu.getOutputName().equals(outputName))
            {
                for (int j = 0; j < reqChannelAttenuListlen; j++)
                {
                    // Once the entry is removed, the remaining request items are not checked
                    // against it, so remove() is called at most once for each element.
                    asnRuChannelAttenu = (AsnMarineRUChannelAttenuation) ruChannelAttenuList.get(j);
                    int waveChannelNum = asnRuChannelAttenu.waveChannelNum.intValue();
                    if (ruChannelAttenu.getWaveChannelNum() == waveChannelNum)
                    {
                        ruChannelAttenuIterator.remove();
                        i--;
                        break;
                    }
                }
            }
        }
        TEMarineRUChannelAttenuationPO ruChannelAttenu = null;
        int lineID = cReq.lineID.intValue();
        // One new entry is added for each request item, even when nothing matched above.
        for (int i= 0; i < reqChannelAttenuListlen; i++)
        {
            asnRuChannelAttenu = (AsnMarineRUChannelAttenuation) ruChannelAttenuList.get(i);
            ruChannelAttenu = new TEMarineRUChannelAttenuationPO();  
            // Reuses the outputName variable, which no longer holds the top-level name after this
            // point.
            outputName = new String(asnRuChannelAttenu.outputName);
            String attenRate = new String(asnRuChannelAttenu.attenRate);
            int waveChannelNum = asnRuChannelAttenu.waveChannelNum.intValue();
            // The request's top-level lineID is applied to every new entry.
            ruChannelAttenu.setLineId(lineID);
            ruChannelAttenu.setWaveChannelNum(waveChannelNum);
            ruChannelAttenu.setAttenRate(attenRate);
            ruChannelAttenu.setOutputName(outputName);
            ruChannelAttenuSet.add(ruChannelAttenu);
        }
        // The changed set is stored back on the RU, and the whole RU is saved by updateRUInfo.
        ru.setChannelAttenuList(ruChannelAttenuSet);
        result = dataBaseService.updateRUInfo(ru);
        // The update code becomes retCode and the log is written before success or failure is
        // decided, so both outcomes are logged.
        cRsp.result.retCode = BigInteger.valueOf(result);
        List<TEMarineLogInfo> logInfoList = getLogInfo(cReq, cRsp, info);
        writeLog(cReq.userID.intValue(), TopoUtility.ipToString(info.getMsgHead().senderProcIP), logInfoList);
        if (0 != result)
        {
            cRsp.result.isSuccess = false;
            TELogFactory.getNormalLogger().info("TERUE2ERUChannelAttenuModifyHandler: "
                + "Update ru in database failed! Result code is " + result);
            TELogFactory.getNormalLogger().info("TERUE2ERUChannelAttenuModifyHandler end !");
            return 0;
        }
        else
        {
            cRsp.result.isSuccess = true;
            TELogFactory.getNormalLogger().info("TERUE2ERUChannelAttenuModifyHandler: "
                 + "Modify ru result is successfule!");
            TELogFactory.getNormalLogger().info("TERUE2ERUChannelAttenuModifyHandler end !");
            return 0;
        }
    }
    
    /**
     * 获取记录操作日志信息
     * 
     * @param req 域间请求包
     * @param rsp 域间响应包
     * @param info CIP消息头
     * @return 记录操作日志信息
     */
    private List<TEMarineLogInfo> getLogInfo(AsnMarineModifyRUChannelAttenuationReq req,
            AsnMarineModifyRUChannelAttenuationRsp rsp, TETaskInfo info)
    {
        TEResourceUtil res = TEMarineRUE2EUtil.getRUE2EUtilInstance().getLogRes();
        List<TEMarineLogInfo> logInfoList = new ArrayList<>();
        String ruName = new String(req.ruName);
        TEMarineLogInfo logInfo = new TEMarineLogInfo();
        logInfo.setCmdID(info.getMsgHead().cmdCode);
        logInfo.setOperateName(res.getString("bondLine"));
        logInfo.setOperateObject(ruName);
        int ret = rsp.result.retCode.intValue();
        logInfo.setResult(ret);
        logInfo.setOperateDesc(getErrDetail(req));
        logInfo.setErrCode(ret);
        logInfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(ret));
        logInfoList.add(logInfo);
        return logInfoList;
    }
    
    /**
     * 获取错误详情
     * 
     * @param req 域间请求包
     * @return 错误详情
     */
    private String getErrDetail(AsnMarineModifyRUChannelAttenuationReq req)
    {
        TEResourceUtil res = TEMarineRUE2EUtil.getRUE2EUtilInstance().getLogRes();
        
        StringBuilder logDetailSB = new StringBuilder(res.getString("RU_NAME"));
        logDetailSB.append(":").append(new String(req.ruName)).append("; ");
        logDetailSB.append(res.getString("lineIDStr")).append(":");
        return logDetailSB.toString();
    }
    
    /**
     * 获取桥接线信息字符串
     * 
     * @param bondline 桥接线信息
     * @return 桥接线信息的字符串
     */
    private String getBondLineStr(AsnMarineModifyRUBondLine bondline)
    {
        int srcNEID = bondline.srcNeID.intValue();
        TENE ne = TENEListMgr.getInstance().getNE(srcNEID);
        String bondLineStr = "";
        if (null == ne)
        {
            // An id of 0 or -1 with no NE adds nothing. Any other id that is not found adds
            // "UNKNOWN-".
            bondLineStr += (0 == srcNEID || -1 == srcNEID) ? ""
                        : "UNKNOWN-";
        }
        else
        {
            bondLineStr += ne.getNEName() + "-";
        }
        int snkNEID = bondline.snkNeID.intValue();
        ne = TENEListMgr.getInstance().getNE(snkNEID);
        if (null == ne)
        {
            bondLineStr += (0 == snkNEID || -1 == snkNEID) ? ""
                        : "UNKNOWN-";
        }
        else
        {
            bondLineStr += ne.getNEName() + "-";
        }
        bondLineStr += bondline.lineId.intValue() + " ";
        return bondLineStr;
    }
    
    /**
     * 调用RU操作日志工具类记录日志
     * 
     * @param userID 用户ID
     * @param ipAddress IP地址
     * @param logInfoList 日志信息列表
     */
    private void writeLog(int userID, String ipAddress, List<TEMarineLogInfo> logInfoList)
    {
        TEMarineLogMgrUtil.writeLog(userID, ipAddress, logInfoList);
    }
}
