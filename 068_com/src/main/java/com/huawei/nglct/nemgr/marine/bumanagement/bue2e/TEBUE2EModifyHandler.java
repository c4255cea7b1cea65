/*
 * Modifies one BU's attributes from a request: the stored record is found by name, its type, MAC
 * address, primary line and pressure are overwritten, port bindings are merged by port name, bond
 * lines are replaced wholesale, and the record is written back through the database service. On
 * each path (query failure, no matching BU, update done or failed) the response's retCode is set
 * first and then one operation log record is built from it and written, so the log shows the final
 * code. The log description is assembled from the request alone, with NE IDs turned into names
 * through the NE list manager. handleRequest returns 0 on every path; outcomes reach the caller
 * only through the response.
 */
package com.huawei.nglct.nemgr.marine.bumanagement.bue2e;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineBU;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineBUBondLine;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineBUBondLineList;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineBUPort;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineBUPortList;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineModifyBUReq;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineModifyBURsp;
import com.huawei.nglct.nemgr.marine.bumanagement.budataoperation.TEBUDataBaseOperService;
import com.huawei.nglct.nemgr.marine.bumanagement.budataoperation.TEBUDataOperationInterface;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEMarineBUE2EUtil;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEMarineBUUtil;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEBUBondLinePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEBUPortPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineBUPO;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.quarania.fstru.FStruct;

/**
 * 修改BU属性操作E2E接口处理类
 */
public class TEBUE2EModifyHandler
{
    /**
     * SW属性值
     */
    private static final int ISSWITCH_TYPE = 1;

    /**
     * 修改BU属性的处理方法
     * 
     * @param req 请求消息数据
     * @param rsp 应答消息数据
     * @param tm 任务管理对象
     * @param info 消息信息
     * @return 处理结果值
     */
    public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo info)
    {
        TELogFactory.getNormalLogger().info("TEBUE2EModifyHandler begin !");
        AsnMarineModifyBUReq cReq = (AsnMarineModifyBUReq) req;
        AsnMarineModifyBURsp cRsp = (AsnMarineModifyBURsp) rsp;
        AsnMarineBU asnBu = cReq.bu;
        TEBUDataOperationInterface dataBaseService = new TEBUDataBaseOperService();
        List<TEMarineBUPO> buList = new ArrayList<TEMarineBUPO>();
        // queryBUInfoByName fills buList and returns 0 on success; any other value is passed
        // straight into the response.
        int result = dataBaseService.queryBUInfoByName(new String(asnBu.buname), buList);
        AsnSingleReturn singleRtn = cRsp.result;
        // isSuccess is true on every path; retCode carries the outcome.
        singleRtn.isSuccess = true;
        if (0 != result)
        {
            singleRtn.retCode = BigInteger.valueOf(result);
            cRsp.result = singleRtn;

            List<TEMarineLogInfo> logInfoList = getLogInfo(cReq, cRsp, info);
            writeLog(cReq.userID.intValue(),
                TopoUtility.ipToString(info.getMsgHead().senderProcIP),
                logInfoList);
            TELogFactory.getNormalLogger().info(
                "TEBUE2EModifyHandler: Query bu by name from database failed! Result code is " + result);
            TELogFactory.getNormalLogger().info("TEBUE2EModifyHandler end !");
            return 0;
        }
        if (null != buList && !buList.isEmpty())
        {
            // When several records match the name, only the first is modified and saved.
            TEMarineBUPO bu = buList.get(0);
            bu.setType(asnBu.type.intValue());
            bu.setMacAddr(new String(asnBu.macAddr));
            bu.setPrimaryLine(asnBu.primaryLine.intValue());
            bu.setPressure(asnBu.pressure.intValue());
            // The last operation time is refreshed, as a milliseconds string, only when isSwitch
            // equals 1; other values leave it unchanged.
            if (ISSWITCH_TYPE == cReq.isSwitch.intValue())
            {
                bu.setLastOperTime(String.valueOf(System.currentTimeMillis()));
            }
            // Both refresh calls change the sets held by bu in place, so they must run before
            // updateBUInfo for the changes to be saved.
            refreshPortBondNE(bu.getPortList(), asnBu.portList);
            refreshBondLines(bu.getBondLineList(), asnBu.bondLineList);
            result = dataBaseService.updateBUInfo(bu);
            singleRtn.retCode = BigInteger.valueOf(result);
            cRsp.result = singleRtn;

            // Logged before the update result is checked, so both success and failure are
            // recorded.
            List<TEMarineLogInfo> logInfoList = getLogInfo(cReq, cRsp, info);
            writeLog(cReq.userID.intValue(),
                TopoUtility.ipToString(info.getMsgHead().senderProcIP),
                logInfoList);
            if (0 != result)
            {
                TELogFactory.getNormalLogger().info(
                    "TEBUE2EModifyHandler: Update bu in database failed! Result code is " + result);
                TELogFactory.getNormalLogger().info("TEBUE2EModifyHandler end !");
                return 0;
            }
            TELogFactory.getNormalLogger().info("TEBUE2EModifyHandler: Modify bu result is successfule!");
        }
        else
        {// 结果集为空
            // Fixed code for a name with no stored BU; the text logged below prints result, which
            // is 0 on this path.
            singleRtn.retCode = BigInteger.valueOf(1090615228L);
            cRsp.result = singleRtn;
            TELogFactory.getNormalLogger().info(
                "TEBUE2EModifyHandler: The result of query bu by name from database is empty! Result code is "
                    + result);
            TELogFactory.getNormalLogger().info("TEBUE2EModifyHandler end !");

            List<TEMarineLogInfo> logInfoList = getLogInfo(cReq, cRsp, info);
            writeLog(cReq.userID.intValue(),
                TopoUtility.ipToString(info.getMsgHead().senderProcIP),
                logInfoList);
            return 0;
        }
        TELogFactory.getNormalLogger().info("TEBUE2EModifyHandler end !");
        return 0;
    }

    /**
     * 根据请求刷新端口绑定网元
     * 
     * @param portList 端口列表
     * @param asnPortList ASN类型端口列表
     */
    private void refreshPortBondNE(Set<TEBUPortPO> portList, AsnMarineBUPortList asnPortList)
    {
        // Without stored ports nothing is done; ports in the request are only matched against
        // stored ones, never added.
        if (null == portList || portList.isEmpty())
        {
            return;
        }
        Set<TEBUPortPO> updatePortList = TEMarineBUE2EUtil.getBUE2EUtilInstance().getPortSet(asnPortList);
        if (null == updatePortList || updatePortList.isEmpty())
        {
            return;
        }
        // Every stored port is compared with every requested port by name; only bondPFE, bondSLM,
        // elecDirection and isEarth are copied, and if two requested ports share a name the later
        // one in iteration order wins.
        for (TEBUPortPO port : portList)
        {
            for (TEBUPortPO newPort : updatePortList)
            {
                if (port.getPortName().equals(newPort.getPortName()))
                {
                    port.setBondPFE(newPort.getBondPFE());
                    port.setBondSLM(newPort.getBondSLM());
                    port.setElecDirection(newPort.getElecDirection());
                    port.setIsEarth(newPort.getIsEarth());
                }
            }
        }
    }

    /**
     * 根据请求刷新BU的绑定线
     * 
     * @param bondList 绑定线列表
     * @param asnBondList ASN类型绑定线列表
     */
    private void refreshBondLines(Set<TEBUBondLinePO> bondList, AsnMarineBUBondLineList asnBondList)
    {
        // A null set leaves bond lines untouched rather than cleared.
        if (null == bondList)
        {
            return;
        }
        // Cleared before rebuilding, so lines missing from the request are dropped and an empty
        // request list leaves the BU with no bond lines.
        bondList.clear();
        if (!asnBondList.isEmpty())
        {
            TEBUBondLinePO buBondLine = null;// bu的绑定线
            AsnMarineBUBondLine asnBondLine = null;
            int len = asnBondList.size();
            for (int i = 0; i < len; i++)
            {
                asnBondLine = (AsnMarineBUBondLine) asnBondList.get(i);
                buBondLine = new TEBUBondLinePO();

                int srcNeID = asnBondLine.srcLineStr.neID.intValue();
                // An NE ID of 0 is kept as is; any other ID is replaced by what the configuration
                // data manager's getNEID returns. The sink ID below follows the same rule.
                srcNeID = 0 == srcNeID ? srcNeID : TEConfigurationDataMgr.getInstance().getNEID(srcNeID);

                int snkNeID = asnBondLine.snkLineStr.neID.intValue();
                snkNeID = 0 == snkNeID ? snkNeID : TEConfigurationDataMgr.getInstance().getNEID(snkNeID);

                buBondLine.setSrcNeID(srcNeID);
                buBondLine.setSnkNeID(snkNeID);
                buBondLine.setLineId(asnBondLine.lineId.intValue());
                buBondLine.setControlPart(asnBondLine.controlPart.intValue());
                bondList.add(buBondLine);
            }
        }
    }

    /**
     * 获取日志记录列表
     * 
     * @param req 请求消息
     * @param rsp 应答消息
     * @param info 消息头信息对象
     * @return 获取指定消息中的日志记录列表
     */
    private List<TEMarineLogInfo> getLogInfo(AsnMarineModifyBUReq req, AsnMarineModifyBURsp rsp, TETaskInfo info)
    {
        TEResourceUtil res = TEMarineBUE2EUtil.getBUE2EUtilInstance().getLogRes();
        // The modify log always holds exactly one record.
        List<TEMarineLogInfo> logInfoList = new ArrayList<TEMarineLogInfo>();

        String buName = new String(req.bu.buname);
        TEMarineLogInfo logInfo = new TEMarineLogInfo();
        logInfo.setCmdID(info.getMsgHead().cmdCode);
        logInfo.setOperateName(res.getString("SET_BU_INFO"));
        logInfo.setOperateObject(buName);
        int ret = rsp.result.retCode.intValue();
        logInfo.setResult(ret);
        // The operate description comes from getErrDetail, which describes the requested values
        // rather than an error.
        logInfo.setOperateDesc(getErrDetail(req));
        logInfo.setErrCode(ret);
        logInfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(ret));
        logInfoList.add(logInfo);
        return logInfoList;
    }

    /**
     * 获取操作详细描述
     * 
     * @param req 请求消息
     * @return 操作详细描述
     */
    private String getErrDetail(AsnMarineModifyBUReq req)
    {
        TEResourceUtil res = TEMarineBUE2EUtil.getBUE2EUtilInstance().getLogRes();

        // Builds "name:X,mac:Y,type:Z,pressure:N;" followed by the SLM bindings of ports A, B and
        // C, then the PFE bindings of the same ports, then one entry per bond line, with labels
        // taken from the log resource bundle.
        StringBuilder logDetailSB = new StringBuilder(res.getString("BU_NAME"));
        AsnMarineBU asnBU = req.bu;
        logDetailSB.append(":").append(new String(asnBU.buname)).append(",");
        logDetailSB.append(res.getString("bumac")).append(":").append(new String(asnBU.macAddr)).append(",");
        logDetailSB.append(res.getString("butype"))
            .append(":")
            .append(TEMarineBUUtil.getBUTypeString(asnBU.type.intValue()))
            .append(",");
        logDetailSB.append(res.getString("pressure")).append(":").append(asnBU.pressure.intValue()).append(";");

        logDetailSB.append(res.getString("bondslmunit"))
            .append(",")
            .append(res.getString("porta"))
            .append(":");
        logDetailSB.append(getBondSLMNEName(asnBU.portList, "A")).append(";");
        logDetailSB.append(res.getString("portb")).append(":");
        logDetailSB.append(getBondSLMNEName(asnBU.portList, "B")).append(";");
        logDetailSB.append(res.getString("portc")).append(":");
        logDetailSB.append(getBondSLMNEName(asnBU.portList, "C")).append(";");

        logDetailSB.append(res.getString("bondpfeunit"))
            .append(",")
            .append(res.getString("porta"))
            .append(":");
        logDetailSB.append(getBondPFENEName(asnBU.portList, "A")).append(";");
        logDetailSB.append(res.getString("portb")).append(":");
        logDetailSB.append(getBondPFENEName(asnBU.portList, "B")).append(";");
        logDetailSB.append(res.getString("portc")).append(":");
        logDetailSB.append(getBondPFENEName(asnBU.portList, "C")).append(";");

        // Bond line entries are separated only by the trailing space that getBondLineStr adds.
        int len = asnBU.bondLineList.size();
        for (int i = 0; i < len; i++)
        {
            AsnMarineBUBondLine bondline = (AsnMarineBUBondLine) asnBU.bondLineList.get(i);
            logDetailSB.append(res.getString("lineIDStr")).append(':').append(getBondLineStr(bondline));
        }
        return logDetailSB.toString();
    }

    /**
     * 获取SLM绑定网元名字
     * 
     * @param asnBuPortList ASN类型端口列表
     * @param portName 端口名字
     * @return 网元名字
     */
    private String getBondSLMNEName(AsnMarineBUPortList asnBuPortList, String portName)
    {
        // Stays empty when no port with that name is in the request; the first port with a
        // matching name is used.
        String bondNeStrings = "";
        int len = asnBuPortList.size();
        for (int i = 0; i < len; i++)
        {
            AsnMarineBUPort asnPort = (AsnMarineBUPort) asnBuPortList.get(i);
            if (portName.equals(new String(asnPort.portName)))
            {
                bondNeStrings = new String(asnPort.bondSLM);
                break;
            }
        }
        StringBuilder bondNeStr = new StringBuilder("");
        // Empty or "-1" shows as "-"; otherwise the comma-separated IDs are parsed, e.g. "3,7"
        // gives the names of NE 3 and NE 7 joined by a comma, and IDs with no known NE are
        // skipped.
        if (bondNeStrings.equals("") || bondNeStrings.equals("-1"))
        {
            bondNeStr.append("-");
        }
        else
        {
            String[] bondNeIDs = bondNeStrings.split(",");
            for (int i = 0; i < bondNeIDs.length; i++)
            {
                TENE ne = TENEListMgr.getInstance().getNE(Integer.parseInt(bondNeIDs[i]));
                if (null != ne)
                {
                    // A comma is added only before the second and later names; if no ID resolves,
                    // the result is an empty string, not "-".
                    if (!bondNeStr.toString().equals(""))
                    {
                        bondNeStr.append(",");
                    }
                    bondNeStr.append(ne.getNEName());
                }
            }
        }
        return bondNeStr.toString();
    }

    /**
     * 获取PFE绑定信息
     * 
     * @param asnBuPortList ASN类型端口列表
     * @param portName 端口名字
     * @return PFE绑定信息
     */
    private String getBondPFENEName(AsnMarineBUPortList asnBuPortList, String portName)
    {
        String bondNeStrings = "";
        int len = asnBuPortList.size();
        for (int i = 0; i < len; i++)
        {
            AsnMarineBUPort asnPort = (AsnMarineBUPort) asnBuPortList.get(i);
            if (portName.equals(new String(asnPort.portName)))
            {
                bondNeStrings = new String(asnPort.bondPFE);
                break;
            }
        }
        // Unlike the SLM binding, the PFE value is returned as raw text, and "0" rather than "-1"
        // is the unbound marker.
        if (bondNeStrings.equals("") || bondNeStrings.equals("0"))
        {
            bondNeStrings = "-";
        }
        return bondNeStrings;
    }

    /**
     * 获取绑定网元的字符串
     * 
     * @param bondline 绑定线
     * @return 绑定网元的字符串
     */
    private String getBondLineStr(AsnMarineBUBondLine bondline)
    {
        int srcNEID = bondline.srcLineStr.neID.intValue();
        TENE ne = TENEListMgr.getInstance().getNE(srcNEID);
        String bondLineStr = "";
        if (null == ne)
        {
            bondLineStr += 0 != srcNEID && -1 != srcNEID ? "UNKNOWN-" : "";
        }
        else
        {
            bondLineStr += ne.getNEName() + "-";
        }

        int snkNEID = bondline.snkLineStr.neID.intValue();
        ne = TENEListMgr.getInstance().getNE(snkNEID);
        if (null == ne)
        {
            bondLineStr += 0 != snkNEID && -1 != snkNEID ? "UNKNOWN-" : "";
        }
        else
        {
            bondLineStr += ne.getNEName() + "-";
        }
        // 光纤号
        bondLineStr += bondline.lineId.intValue() + " ";
        return bondLineStr;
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
