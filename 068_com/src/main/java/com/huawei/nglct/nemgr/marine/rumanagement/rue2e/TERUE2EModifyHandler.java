/*
 * Updates one RU record from a request and, when its previous MAC address is shared by exactly two
 * RUs, copies the new MAC and pressure to the partner RU. handleRequest looks the RU up by name,
 * overwrites its type, MAC, primary line, pressure, remarks and bond lines, and writes it back
 * through the database service. On each return path it first stores the current code in the
 * response's retCode. getLogInfo then builds a single audit entry from that code and
 * getErrDetail's request summary, and writeLog records it. The method always returns 0 and leaves
 * isSuccess true, so failures show only in retCode.
 */
package com.huawei.nglct.nemgr.marine.rumanagement.rue2e;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineModifyRUReq;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineModifyRURsp;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineRU;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineRUBondLine;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineRUBondLineList;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEMarineBUUtil;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.nemgr.marine.rumanagement.rudataoperation.TERUDataBaseOperService;
import com.huawei.nglct.nemgr.marine.rumanagement.rudataoperation.TERUDataOperationInterface;
import com.huawei.nglct.nemgr.marine.rumanagement.util.TEMarineRUE2EUtil;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUBondLinePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUPO;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.quarania.fstru.FStruct;

/**
 * 修改RU信息
 */
public class TERUE2EModifyHandler {

    /**
     * <p>
     * 更新RU信息。
     * </p>
     */

    public int handleRequest(FStruct fsReq, FStruct fsRsp, TaskMgr taskMgr, TETaskInfo taskInfo) {
        TELogFactory.getNormalLogger().info("TERUE2EModifyHandler begin !");
        AsnMarineModifyRUReq cReq = (AsnMarineModifyRUReq) fsReq;
        AsnMarineModifyRURsp cRsp = (AsnMarineModifyRURsp) fsRsp;
        AsnMarineRU asnRu = cReq.ru;
        TERUDataOperationInterface dataBaseService = new TERUDataBaseOperService();
        List<TEMarineRUPO> ruList = new ArrayList<TEMarineRUPO>();
        int result1 = dataBaseService.queryRUInfoByName(new String(asnRu.ruName), ruList);
        AsnSingleReturn singleRtn = cRsp.result;
        singleRtn.isSuccess = true;
        if (0 != result1)
        {
            singleRtn.retCode = BigInteger.valueOf(result1);
            cRsp.result = singleRtn;
            List<TEMarineLogInfo> logInfoList = getLogInfo(cReq, cRsp, taskInfo);
            writeLog(cReq.userID.intValue(), TopoUtility.ipToString(taskInfo.getMsgHead().senderProcIP), logInfoList);
            TELogFactory.getNormalLogger()
                    .info("TERUE2EModifyHandler: Query ru by name from database failed! Result code is " + result1);
            TELogFactory.getNormalLogger().info("TERUE2EModifyHandler end !");
            return 0;
        }
        // Only the first match is edited; a zero lookup result is taken to mean the list is not
        // empty.
        TEMarineRUPO ru = ruList.get(0);
        String firstMacAddr = ru.getMacAddr();
        List<TEMarineRUPO> ruList1 = new ArrayList<TEMarineRUPO>();
        // Queried before the MAC is overwritten below, so ruList1 holds the RUs that share the
        // RU's old MAC. Its size decides whether a partner is updated.
        dataBaseService.queryRUInfoByMacAddr(firstMacAddr, ruList1);
        // Type, MAC, primary line, pressure and remarks all come from the request, while ruName
        // and the other stored fields are kept.
        ru.setType(asnRu.type.intValue());
        ru.setMacAddr(new String(asnRu.macAddr));
        ru.setPrimaryLine(asnRu.primaryLine.intValue());
        ru.setPressure(asnRu.pressure.intValue());
        ru.setRemarks(new String(asnRu.remarks));
        Set<TEMarineRUBondLinePO> ruBondLineSet = ru.getBondLineList();
        // The stored bond-line set is cleared and refilled in place, so the request's list fully
        // replaces it. An empty request list leaves the RU with no bond lines.
        ruBondLineSet.clear();
        TEMarineRUBondLinePO ruBondLine = null;
        AsnMarineRUBondLineList asnBondLineList = cReq.ru.bondLineList;
        AsnMarineRUBondLine asnBondLine = null;
        int len = asnBondLineList.size();
        for (int i = 0; i < len; i++) {
            asnBondLine = (AsnMarineRUBondLine) asnBondLineList.get(i);
            ruBondLine = new TEMarineRUBondLinePO();
            // 网元ID为0时保持不变，否则转换为内部网元ID
            int srcNeID = asnBondLine.srcLineStr.neID.intValue();
            srcNeID = (0 == srcNeID) ? srcNeID
                    : TEConfigurationDataMgr.getInstance().getNEID(srcNeID);
            int snkNeID = asnBondLine.snkLineStr.neID.intValue();
            snkNeID = (0 == snkNeID) ? snkNeID
                    : TEConfigurationDataMgr.getInstance().getNEID(snkNeID);
            ruBondLine.setSrcNeID(srcNeID);
            ruBondLine.setSnkNeID(snkNeID);
            ruBondLine.setLineId(asnBondLine.lineId.intValue());
            ruBondLine.setControlPart(asnBondLine.controlPart.intValue());
            ruBondLine.setCommandCode(asnBondLine.commandCode.intValue());
            ruBondLine.setActivateStatus(asnBondLine.activateStatus.intValue());
            ruBondLineSet.add(ruBondLine);
        }
        ru.setBondLineList(ruBondLineSet);
        // A nonzero result skips the partner step and becomes the response code.
        result1 = dataBaseService.updateRUInfo(ru);
        ruList = new ArrayList<TEMarineRUPO>();

        // result2 holds the partner lookup and update results; a failed partner update is carried
        // into result1, which the response reports.
        int result2 = -1;
        // 两个RU共用同一MAC地址时（名称以-1/-2结尾），同步更新另一个RU的MAC地址和压力
        if (0 == result1 && ruList1.size() == 2) {
            // Strips the two-character suffix and targets the other one. For "RU7-1" the base is
            // "RU7" and the last character is "1", so "RU7-2" is queried. Any other last
            // character, as in "RU7-2", leads to "RU7-1".
            String ruName = ru.getRuName().substring(0, ru.getRuName().length() - 2);
            ruList = new ArrayList<TEMarineRUPO>();
            if (ru.getRuName().substring(ru.getRuName().length() - 1).equals("1")) {
                result2 = dataBaseService.queryRUInfoByName(ruName + "-2", ruList);
            } else {
                result2 = dataBaseService.queryRUInfoByName(ruName + "-1", ruList);
            }
            if (0 != result2) {
                singleRtn.retCode = BigInteger.valueOf(result2);
                cRsp.result = singleRtn;
                List<TEMarineLogInfo> logInfoList = getLogInfo(cReq, cRsp, taskInfo);
                writeLog(cReq.userID.intValue(), TopoUtility.ipToString(taskInfo.getMsgHead().senderProcIP), logInfoList);
                TELogFactory.getNormalLogger()
                        .info("TERUE2EModifyHandler: Query ru by name from database failed! Result code is " + result2);
                TELogFactory.getNormalLogger().info("TERUE2EModifyHandler end !");
                return 0;
            }
            // Only MAC and pressure are copied to the partner, whose type, lines and remarks stay
            // as stored.
            ru = ruList.get(0);
            ru.setMacAddr(new String(asnRu.macAddr));
            ru.setPressure(asnRu.pressure.intValue());
            result2 = dataBaseService.updateRUInfo(ru);
            result1 = result2;
        }

        // At this point result1 holds either the main update's code or, after a partner update,
        // the partner update's code.
        singleRtn.retCode = BigInteger.valueOf(result1);
        cRsp.result = singleRtn;
        // The log entry is written for both success and failure, before the result is checked.
        List<TEMarineLogInfo> logInfoList = getLogInfo(cReq, cRsp, taskInfo);
        writeLog(cReq.userID.intValue(), TopoUtility.ipToString(taskInfo.getMsgHead().senderProcIP), logInfoList);

        if (0 != result1) {
            TELogFactory.getNormalLogger()
                    .info("TERUE2EModifyHandler: Update ru in database failed! Result code is " + result1);
            TELogFactory.getNormalLogger().info("TERUE2EModifyHandler end !");
            return 0;
        }

        TELogFactory.getNormalLogger().info("TERUE2EModifyHandler: Modify ru result is successfule!");

        TELogFactory.getNormalLogger().info("TERUE2EModifyHandler end !");
        return 0;
    }

    /**
     *
     * 获得日志内容
     * <p>
     * 将ru的名称及修改结果等信息存入日志中。
     * </p>
     * @param cReq ：封装的修改RU的请求消息
     * @param cRsp ：封装的修改RU的返回消息
     * @param taskInfo ：封装的消息头
     * @return List<TEMarineLogInfo> ：描述日志信息的数据结构
     *
     */
    private List<TEMarineLogInfo> getLogInfo(final AsnMarineModifyRUReq cReq, final AsnMarineModifyRURsp cRsp,
        final TETaskInfo taskInfo)
    {
        // Builds exactly one entry whose result and error code both equal the response's retCode,
        // so it must be called after retCode is set.
        TEResourceUtil res = TEMarineRUE2EUtil.getRUE2EUtilInstance().getLogRes();

        List<TEMarineLogInfo> logInfoList = new ArrayList<TEMarineLogInfo>();
        String ruName = new String(cReq.ru.ruName);
        TEMarineLogInfo logInfo = new TEMarineLogInfo();
        logInfo.setCmdID(taskInfo.getMsgHead().cmdCode);
        logInfo.setOperateName(res.getString("SET_RU_INFO"));
        logInfo.setOperateObject(ruName);
        int ret = cRsp.result.retCode.intValue();
        logInfo.setResult(ret);
        logInfo.setOperateDesc(getErrDetail(cReq));
        logInfo.setErrCode(ret);
        logInfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(ret));

        logInfoList.add(logInfo);

        return logInfoList;
    }

    private String getErrDetail(final AsnMarineModifyRUReq cReq)
    {
        // Summarises the requested values, not the stored ones. The text lists name, MAC, the type
        // text from TEMarineBUUtil and pressure, separated by commas and ending in a semicolon.
        TEResourceUtil res = TEMarineRUE2EUtil.getRUE2EUtilInstance().getLogRes();

        StringBuilder logDetailSB = new StringBuilder(res.getString("RU_NAME"));
        AsnMarineRU asnRU = cReq.ru;
        logDetailSB.append(':').append(new String(asnRU.ruName)).append(',');
        logDetailSB.append(res.getString("rumac")).append(':').append(new String(asnRU.macAddr)).append(',');
        logDetailSB.append(res.getString("rutype")).append(':').append(
                TEMarineBUUtil.getBUTypeString(asnRU.type.intValue())).append(',');
        logDetailSB.append(res.getString("pressure")).append(':').append(asnRU.pressure.intValue()).append(';');

        return logDetailSB.toString();
    }

    /**
     * Hands the entries to TEMarineLogMgrUtil with the requesting user's ID and the sender address
     * string.
     */
    private void writeLog(int userID, String ipAddress, List<TEMarineLogInfo> logInfoList) {
        TEMarineLogMgrUtil.writeLog(userID, ipAddress, logInfoList);
    }

}
