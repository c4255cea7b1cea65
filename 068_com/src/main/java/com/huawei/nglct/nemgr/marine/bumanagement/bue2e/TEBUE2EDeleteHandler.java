/*
 * Deletes a set of BUs named in a request and fills the response with an overall return code plus
 * one entry for each name the utility reports as used. The byte-array names are turned into
 * strings, passed to the utility, then deleted through the database service; on a nonzero delete
 * result the handler logs and stops early. Otherwise the per-name entries and the final overall
 * code are set, topology is told about the names, and one log record per requested name is built
 * from the filled response and written with the user ID and the sender's IP. The response must be
 * filled before getLogInfo runs, because each record reads its result and error code back from it.
 */
package com.huawei.nglct.nemgr.marine.bumanagement.bue2e;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnStrList;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineDelBURtnList;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineDeleteBUReq;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineDeleteBUReturn;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineDeleteBURsp;
import com.huawei.nglct.nemgr.marine.bumanagement.budataoperation.TEBUDataBaseOperService;
import com.huawei.nglct.nemgr.marine.bumanagement.budataoperation.TEBUDataOperationInterface;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEMarineBUE2EUtil;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEMarineBUUtil;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

/**
 * BU删除操作E2E接口处理类
 */
public class TEBUE2EDeleteHandler
{
    /**
     * 删除BU的处理方法
     * 
     * @param req 请求消息数据
     * @param rsp 应答消息数据
     * @param tm 任务管理对象
     * @param info 消息信息
     * @return 处理结果值
     */
    public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo info)
    {
        TELogFactory.getNormalLogger().info("TEBUE2EDeleteHandler begin !");
        AsnMarineDeleteBUReq cReq = (AsnMarineDeleteBUReq) req;
        AsnMarineDeleteBURsp cRsp = (AsnMarineDeleteBURsp) rsp;
        // getDelBUNames returns an empty list, never null, for a null or empty request list, so
        // the later isEmpty checks are always safe.
        List<String> buNameList = getDelBUNames(cReq.buNameList);// ASN字节列表转换为String类型
        // Called before deleteBU, and its result alone decides which names get their own entries
        // in delResultList further down.
        List<String> usedBUNameList = TEMarineBUE2EUtil.getBUE2EUtilInstance().filtrateUnUsedBUNameList(buNameList);
        TEBUDataOperationInterface dataBaseService = new TEBUDataBaseOperService();
        int result = dataBaseService.deleteBU(buNameList);
        AsnSingleReturn singleRtn = cRsp.result;
        // isSuccess is true on every path; the real outcome travels in retCode.
        singleRtn.isSuccess = true;
        singleRtn.retCode = BigInteger.valueOf(result);
        // A nonzero delete result is logged for every requested name and returned without per-name
        // entries or a topology message; the method still returns 0, so callers see the failure
        // only in the response.
        if (0 != result)
        {
            List<TEMarineLogInfo> logInfoList = getLogInfo(cReq, cRsp, info);
            writeLog(cReq.userID.intValue(),
                TopoUtility.ipToString(info.getMsgHead().senderProcIP),
                logInfoList);
            TELogFactory.getNormalLogger().info("TEBUE2EDeleteHandler: Delete bu into database failed! Result code is "
                + result);
            TELogFactory.getNormalLogger().info("TEBUE2EDeleteHandler end !");
            return 0;
        }
        // Each name from the filter gets an entry with one fixed code, and the overall code is
        // replaced by one of two fixed codes chosen by whether buNameList is empty when checked
        // here, after the filter call and the delete.
        if (null != usedBUNameList && !usedBUNameList.isEmpty())
        {
            for (String buName : usedBUNameList)
            {
                AsnMarineDeleteBUReturn buRtn = new AsnMarineDeleteBUReturn();
                // Encoded with the platform default charset, the same one getErrDetail uses when
                // it decodes the name to match it against log records.
                buRtn.buname = buName.getBytes();
                buRtn.result.isSuccess = true;
                buRtn.result.retCode = BigInteger.valueOf(1090615090L);
                cRsp.delResultList.add(buRtn);
            }
            if (buNameList.isEmpty())
            {
                singleRtn.retCode = BigInteger.valueOf(1090650122L);
            }
            else
            {
                singleRtn.retCode = BigInteger.valueOf(1090650126L);
            }
        }

        // Topology is only sent a delete message when at least one name remains in the list.
        if (!buNameList.isEmpty())
        {// 发送Topo
            TEMarineBUUtil.sendDelMessageToTopo(buNameList);
        }

        // Built after delResultList is filled so that getErrDetail can find each name's own code.
        List<TEMarineLogInfo> logInfoList = getLogInfo(cReq, cRsp, info);
        writeLog(cReq.userID.intValue(),
            TopoUtility.ipToString(info.getMsgHead().senderProcIP),
            logInfoList);
        TELogFactory.getNormalLogger().info("TEBUE2EDeleteHandler: Delete bu result is successfule!");
        TELogFactory.getNormalLogger().info("TEBUE2EDeleteHandler end !");
        return 0;
    }

    /**
     * ASN字节列表转换为String类型
     * 
     * @param asnBUNameList ASN类型BUName列表
     * @return 转换为String类型的BUName列表
     */
    private List<String> getDelBUNames(AsnStrList asnBUNameList)
    {
        List<String> buNameList = new ArrayList<String>();
        if (null != asnBUNameList && !asnBUNameList.isEmpty())
        {// 顶层判断是否为空
            int len = asnBUNameList.size();
            for (int i = 0; i < len; i++)
            {
                // Each element is cast to byte[] and decoded with the platform default charset.
                String name = new String((byte[]) asnBUNameList.get(i));
                buNameList.add(name);
            }
        }
        return buNameList;
    }

    /**
     * 获取日志记录列表
     * 
     * @param req 请求消息
     * @param rsp 应答消息
     * @param info 消息头信息对象
     * @return 获取指定消息中的日志记录列表
     */
    private List<TEMarineLogInfo> getLogInfo(AsnMarineDeleteBUReq req, AsnMarineDeleteBURsp rsp, TETaskInfo info)
    {
        TEResourceUtil res = TEMarineBUE2EUtil.getBUE2EUtilInstance().getLogRes();
        AsnStrList asnBuNames = req.buNameList;
        // Iterates the raw request list, so there is one record per requested name, including
        // names that got their own entry.
        List<TEMarineLogInfo> logInfoList = new ArrayList<TEMarineLogInfo>(asnBuNames.size());
        int len = asnBuNames.size();
        for (int i = 0; i < len; i++)
        {
            String buName = new String((byte[]) asnBuNames.get(i));
            TEMarineLogInfo logInfo = new TEMarineLogInfo();
            logInfo.setCmdID(info.getMsgHead().cmdCode);
            logInfo.setOperateName(res.getString("DELETE_BU"));
            logInfo.setOperateObject(buName);
            // Every record carries the same overall code; only the error code differs per name.
            logInfo.setResult(rsp.result.retCode.intValue());
            logInfo.setOperateDesc(res.getString("BU_NAME") + ":" + buName);
            getErrDetail(buName, rsp, logInfo);
            logInfoList.add(logInfo);
        }
        return logInfoList;
    }

    /**
     * 设置error信息
     * 
     * @param buName BU名称
     * @param rsp 应答消息
     * @param logInfo 日志记录对象
     */
    private void getErrDetail(String buName, AsnMarineDeleteBURsp rsp, TEMarineLogInfo logInfo)
    {
        // Linear search by decoded name; the first matching entry wins.
        AsnMarineDelBURtnList delBURtnList = rsp.delResultList;
        AsnMarineDeleteBUReturn delBuRtn = null;
        int len = delBURtnList.size();
        for (int i = 0; i < len; i++)
        {
            AsnMarineDeleteBUReturn tmpDelBuRtn = (AsnMarineDeleteBUReturn) delBURtnList.get(i);
            String tmpBuName = new String(tmpDelBuRtn.buname);
            if (tmpBuName.equals(buName))
            {
                delBuRtn = tmpDelBuRtn;
                break;
            }
        }
        // A name without its own entry, such as one deleted normally, is logged with error code 0
        // and that code's resource text.
        if (null == delBuRtn)
        {
            logInfo.setErrCode(0);
            logInfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(0));
        }
        else
        {
            int ret = delBuRtn.result.retCode.intValue();
            logInfo.setErrCode(ret);
            logInfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(ret));
        }
    }

    /**
     * 写日志
     * 
     * @param userID 用户ID
     * @param ipAddress 业务发起客户端IP
     * @param logInfoList 日志记录列表
     */
    private void writeLog(int userID, String ipAddress, List<TEMarineLogInfo> logInfoList)
    {
        TEMarineLogMgrUtil.writeLog(userID, ipAddress, logInfoList);
    }

}
