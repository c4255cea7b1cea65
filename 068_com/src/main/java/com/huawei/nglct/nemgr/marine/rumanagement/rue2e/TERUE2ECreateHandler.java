package com.huawei.nglct.nemgr.marine.rumanagement.rue2e;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineCreateRUReq;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineCreateRURsp;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineRU;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineRUBondLine;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEMarineBUUtil;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.nemgr.marine.rumanagement.rudataoperation.TERUDataBaseOperService;
import com.huawei.nglct.nemgr.marine.rumanagement.rudataoperation.TERUDataOperationInterface;
import com.huawei.nglct.nemgr.marine.rumanagement.util.TEMarineRUE2EUtil;
import com.huawei.nglct.nemgr.marine.rumanagement.util.TEMarineRUUtil;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUPO;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

/**
 * RU e2e服务的增加handler
 */
class TERUE2ECreateHandler
{
    
    /**
     * 处理创建RU的请求报文
     * 
     * @param req 请求报文
     * @param rsp 响应报文
     * @param tm 任务管理器
     * @param info 任务信息
     * 
     * @return 处理状态
     */
    public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo info)
    {
        // The casts expect the caller to route only create-RU messages here; any other message
        // type throws ClassCastException.
        AsnMarineCreateRUReq cReq = (AsnMarineCreateRUReq)req;
        
        AsnMarineCreateRURsp cRsp = (AsnMarineCreateRURsp)rsp;
        // 创建新的RU对象
        TEMarineRUPO ru = getNewRU(cReq.ru);
        // 添加RU信息到数据库
        TERUDataOperationInterface dataBaseService = new TERUDataBaseOperService();
        // Status 0 means the RU was stored. Any other value is passed through unchanged as
        // retCode.
        int result = dataBaseService.createRUInfo(ru);
        
        AsnSingleReturn singleRtn = cRsp.result;
        singleRtn.isSuccess = true;
        // Only retCode distinguishes failure in the response, because isSuccess is set to true
        // whatever the database status is.
        singleRtn.retCode = BigInteger.valueOf(result);
        // 生成日志
        List<TEMarineLogInfo> logInfoList = getLogInfo(cReq, cRsp, info);
        // The topology is only messaged for an RU that was stored.
        if (0 != result)
        {
            TELogFactory.getNormalLogger().info(
                "TERUE2ECreateHandler: Create ru into database failed! Result code is " + result);
            TELogFactory.getNormalLogger().info("TERUE2ECreateHandler end !");
        }
        else
        {
            // 发送消息给拓扑
            TEMarineRUUtil.sendMessageToTopo(ru);
            TELogFactory.getNormalLogger().info("TERUE2ECreateHandler: Create ru result is successfule!");
            TELogFactory.getNormalLogger().info("TERUE2ECreateHandler end !");
        }
        // The log list is built before the branch and written after it, so both outcomes are
        // logged with the database status.
        writeLog(cReq.userID.intValue(), TopoUtility.ipToString(info.getMsgHead().senderProcIP), logInfoList);
        return 0;
    }
    
    /**
     * 创建新的ru
     * 
     * @param asnRU RU的ASN对象
     * 
     * @return ru
     */
    private TEMarineRUPO getNewRU(AsnMarineRU asnRU)
    {
        TEMarineRUE2EUtil.getRUE2EUtilInstance();
        TEMarineRUPO ru = TEMarineRUE2EUtil.convertAsn1ToRUPO(asnRU);
        return ru;
    }
    
    /**
     * Builds a one-entry log list. retCode serves as error code and result, and the error text is
     * looked up from it. The operation name comes from the CREATE_RU resource and the RU name is
     * the operated object.
     */
    private List<TEMarineLogInfo> getLogInfo(AsnMarineCreateRUReq req, AsnMarineCreateRURsp rsp, TETaskInfo info)
    {
        TEResourceUtil res = TEMarineRUE2EUtil.getRUE2EUtilInstance().getLogRes();
        List<TEMarineLogInfo> logInfoList = new ArrayList<TEMarineLogInfo>();
        TEMarineLogInfo logInfo = new TEMarineLogInfo();
        logInfo.setCmdID(info.getMsgHead().cmdCode);
        logInfo.setErrCode(rsp.result.retCode.intValue());
        logInfo.setResult(rsp.result.retCode.intValue());
        logInfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(rsp.result.retCode.intValue()));
        logInfo.setOperateName(res.getString("CREATE_RU"));
        logInfo.setOperateObject(new String(req.ru.ruName));
        logInfo.setOperateDesc(getDetailStr(req));
        logInfoList.add(logInfo);
        return logInfoList;
    }
    
    /**
     * Produces "<RU name label>:<name>,<mac label>:<mac>,<type label>:<type text>,<pressure
     * label>:<pressure>;" followed by each bond line's text. With a null RU, only the RU name
     * label is returned.
     */
    private String getDetailStr(AsnMarineCreateRUReq req)
    {
        TEResourceUtil res = TEMarineRUE2EUtil.getRUE2EUtilInstance().getLogRes();
        StringBuilder logDetailSB = new StringBuilder(res.getString("RU_NAME"));
        AsnMarineRU ru = req.ru;
        if (null != ru)
        {
            logDetailSB.append(":").append(new String(ru.ruName)).append(",");
            logDetailSB.append(res.getString("rumac")).append(":").append(new String(ru.macAddr)).append(",");
            // The numeric type code is turned into display text by the BU utility.
            logDetailSB.append(res.getString("rutype")).append(":").append(TEMarineBUUtil.getBUTypeString(ru.type.intValue())).append(",");
            logDetailSB.append(res.getString("pressure")).append(":").append(ru.pressure).append(";");
            AsnMarineRUBondLine bondline = null;
            for (int i = 0,len = ru.bondLineList.size(); i < len; i++)
            {
                bondline = (AsnMarineRUBondLine)ru.bondLineList.get(i);
                logDetailSB.append(getBondLineStr(bondline));
            }
        }
        return logDetailSB.toString();
    }
    
    private String getBondLineStr(AsnMarineRUBondLine bondline)
    {
        int srcNEID = bondline.srcLineStr.neID.intValue();
        TENE ne = TENEListMgr.getInstance().getPhyNE(srcNEID);
        String bondLineStr = "";
        if (null == ne)
        {
            bondLineStr += (0 == srcNEID) ? "" : "UNKNOWN-";
        }
        else
        {
            bondLineStr += ne.getNEName() + "-";
        }
        
        int snkNEID = bondline.snkLineStr.neID.intValue();
        ne = TENEListMgr.getInstance().getPhyNE(snkNEID);
        if (null == ne)
        {
            bondLineStr += (0 == snkNEID) ? "" : "UNKNOWN-";
        }
        else
        {
            bondLineStr += ne.getNEName() + "-";
        }
        bondLineStr += bondline.lineId.intValue();
        return bondLineStr;
    }
    
    /**
     * userID and the sender IP string identify who created the RU in the shared log.
     */
    private void writeLog(int userID, String ipAddress, List<TEMarineLogInfo> logInfoList)
    {
        TEMarineLogMgrUtil.writeLog(userID, ipAddress, logInfoList);
    }
}
