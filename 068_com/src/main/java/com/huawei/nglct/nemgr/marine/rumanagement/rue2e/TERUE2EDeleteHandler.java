/*
 * Deletes the RU records named in a request and reports the outcome in the response. handleRequest
 * decodes the byte-array names and passes them to the database service in one deleteRU call. It
 * stores that call's code in the response's retCode and leaves isSuccess true either way. Audit
 * entries are built per requested name by getLogInfo, which reads the retCode already set, and
 * take per-name codes from the response's delete result list through getErrDetail. Only after a
 * zero result is a deduplicated name list sent to the topology.
 */
package com.huawei.nglct.nemgr.marine.rumanagement.rue2e;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnStrList;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineDelRURtnList;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineDeleteRUReq;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineDeleteRUReturn;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineDeleteRURsp;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.nemgr.marine.rumanagement.rudataoperation.TERUDataBaseOperService;
import com.huawei.nglct.nemgr.marine.rumanagement.rudataoperation.TERUDataOperationInterface;
import com.huawei.nglct.nemgr.marine.rumanagement.util.TEMarineRUE2EUtil;
import com.huawei.nglct.nemgr.marine.rumanagement.util.TEMarineRUUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

/**
 * 删除单个或多个RU信息
 */

public class TERUE2EDeleteHandler {

    /**
     * <p>
     * 删除多个RU信息。
     * </p>
     */

    public int handleRequest(FStruct fsReq, FStruct fsRsp, TaskMgr taskMgr, TETaskInfo taskInfo) {
        TELogFactory.getNormalLogger().info("TERUE2EDeleteHandler begin !");
        // Always returns 0, so the delete outcome is carried only in cRsp.result.retCode and
        // callers must read the response rather than the return value.
        AsnMarineDeleteRUReq cReq = (AsnMarineDeleteRUReq) fsReq;
        AsnMarineDeleteRURsp cRsp = (AsnMarineDeleteRURsp) fsRsp;
        List<String> ruNameList = getDelRUNames(cReq.ruNameList);
        TERUDataOperationInterface dataBaseService = new TERUDataBaseOperService();
        // A nonzero result means the delete failed, and it is used as the response code and as the
        // result of every log entry.
        int result = dataBaseService.deleteRU(ruNameList);

        AsnSingleReturn singleRtn = cRsp.result;

        singleRtn.isSuccess = true;
        // retCode must be set before getLogInfo runs, because each log entry copies its result
        // from cRsp.result.retCode.
        singleRtn.retCode = BigInteger.valueOf(result);

        if (0 != result)
        {
            List<TEMarineLogInfo> logInfoList = getLogInfo(cReq, cRsp, taskInfo);
            // The log is written here on failure; a successful delete is logged below.
            writeLog(cReq.userID.intValue(), TopoUtility.ipToString(taskInfo.getMsgHead().senderProcIP), logInfoList);
            TELogFactory.getNormalLogger()
                    .info("TERUE2EDeleteHandler: Delete ru into database failed! Result code is " + result);
            TELogFactory.getNormalLogger().info("TERUE2EDeleteHandler end !");
            return 0;
        }
        // With a zero result and no names (a null or empty request list), neither the success log
        // nor the topology message is produced.
        if(!ruNameList.isEmpty()){
	        writeLog(cReq.userID.intValue(), TopoUtility.ipToString(taskInfo.getMsgHead().senderProcIP),
	                getLogInfo(cReq, cRsp, taskInfo));
	        // Duplicates are dropped while keeping first-occurrence order, so request names
	        // ["A","B","A"] give ["A","B"] for the topology message. deleteRU and the log still
	        // receive every occurrence.
	        List<String>  tmpList = new ArrayList<String>();
	        for(String ruName : ruNameList){
	        	if(tmpList.contains(ruName)){
	        		continue;
	        	}else {
	        		tmpList.add(ruName);
	        	}
	        }
	        TEMarineRUUtil.sendDelMessageToTopo(tmpList);
        }
        return 0;
    }

    /**
     *
     * 获取删除的RU名称列表
     * <p>
     * 将删除的ru的名称存入列表
     * </p>
     *
     * @param asnRUNameList ：删除RU名称列表
     * @return List<String> ：删除RU名称列表
     *
     */
    private List<String> getDelRUNames(final AsnStrList asnRUNameList) {
        // Returns an empty list for null or empty input. Each element is a byte array decoded with
        // the platform default charset, and order and duplicates are kept.
        List<String> ruNameList = new ArrayList<String>();
        if (null == asnRUNameList || asnRUNameList.isEmpty())
        {
            return ruNameList;
        }

        String name = null;
        int len = asnRUNameList.size();
        for (int i = 0; i < len; ++i)
        {
            name = new String((byte[]) asnRUNameList.get(i));
            ruNameList.add(name);
        }

        return ruNameList;
    }

    /**
     * 
     * 获得日志内容
     * <p>
     * 将ru的名称等信息存入日志中
     * </p>
     * 
     * @param cReq ：封装的魔船ru删除的请求消息
     * @param cRsp ：封装的魔船ru删除返回消息
     * @param transaction ：封装的消息头
     * @return List<TEMarineLogInfo> ：描述日志信息的数据结构
     * 
     */
    private List<TEMarineLogInfo> getLogInfo(
        final AsnMarineDeleteRUReq cReq,
        final AsnMarineDeleteRURsp cRsp,
        final TETaskInfo transaction)
    {
      TEResourceUtil res = TEMarineRUE2EUtil.getRUE2EUtilInstance().getLogRes();

        // Iterates the raw request list rather than the decoded list from getDelRUNames, which
        // gives one log entry per requested name, including repeats.
        AsnStrList asnRuNames = cReq.ruNameList;
        List<TEMarineLogInfo> logInfoList = new ArrayList<TEMarineLogInfo>(asnRuNames.size());

        TEMarineLogInfo logInfo = null;
        String ruName = null;
        int len = asnRuNames.size();
        for (int i = 0; i < len; ++i)
        {
            ruName = new String((byte[]) asnRuNames.get(i));
            logInfo = new TEMarineLogInfo();
            logInfo.setCmdID(transaction.getMsgHead().cmdCode);
            logInfo.setOperateName(res.getString("DELETE_RU"));
            logInfo.setOperateObject(ruName);
            // Every entry shares the overall delete result; the per-name error code is filled in
            // by getErrDetail.
            logInfo.setResult(cRsp.result.retCode.intValue());
            logInfo.setOperateDesc(res.getString("RU_NAME") + ':' + ruName);

            getErrDetail(ruName, cRsp, logInfo);

            logInfoList.add(logInfo);
        }

        return logInfoList;
    }

    /**
     * Finds ruName in the response's delResultList by decoding each entry's runame and comparing
     * with equals, and the first match wins. When no entry matches, the log records error code 0;
     * otherwise it records that entry's own retCode. As a result, one RU can show its own error
     * while another in the same request shows 0.
     */
    private void getErrDetail(String ruName, AsnMarineDeleteRURsp cRsp, TEMarineLogInfo logInfo)
    {

        AsnMarineDelRURtnList delRURtnList = cRsp.delResultList;
        AsnMarineDeleteRUReturn delRuRtn = null;
        AsnMarineDeleteRUReturn tmpDelRuRtn = null;
        String tmpRuName = null;
        int len = delRURtnList.size();
        for (int i = 0; i < len; ++i)
        {
            tmpDelRuRtn = (AsnMarineDeleteRUReturn) delRURtnList.get(i);
            tmpRuName = new String(tmpDelRuRtn.runame);

            if (tmpRuName.equals(ruName))
            {
                delRuRtn = tmpDelRuRtn;
                break;
            }
        }
        if (null == delRuRtn)
        {
            logInfo.setErrCode(0);
            logInfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(0));
        }
        else
        {
            int ret = delRuRtn.result.retCode.intValue();
            logInfo.setErrCode(ret);
            logInfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(ret));
        }
    }

    /**
     * Hands the entries to TEMarineLogMgrUtil together with the requesting user's ID and the
     * sender address string.
     */
    private void writeLog(int userID, String ipAddress, List<TEMarineLogInfo> logInfoList) {
        TEMarineLogMgrUtil.writeLog(userID, ipAddress, logInfoList);
    }

}
