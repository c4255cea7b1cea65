/*
 * Adjusts the alarm-threshold commands that the generic configuration bean builds for an optical
 * board. It sets each command's "reptype" input to one of four report types according to what the
 * board slot supports. getSetOperationList first reads the slot's capability flags and
 * supported-port lists, then takes the base command list from the superclass and rewrites its
 * entries in place, keyed by command name. For CFP threshold commands on slots with the adapter
 * attribute, getLogiPortType supplies the port's logical type. It reads this from the element in
 * single-system status, or from the cached configuration otherwise.
 */
package com.huawei.nglct.nemgr.necommon.opticalpower;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgSetBean;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OpticalPowerSetBean extends TEGenCfgSetBean
{
    /**
     * Report types written into "reptype": 148 and 149 for the plain input and output threshold
     * commands, 15892 and 15893 for the CFP ones.
     */
    private static final int SUMIOP_REPTYPE = 148;

    private static final int SUMOOP_REPTYPE = 149;

    private static final int LANEIOP_REPTYPE = 15892;

    private static final int LANEOOP_REPTYPE = 15893;

    /**
     * Logical port type codes; a CFP command on an adapter port gets a lane report type only when
     * its port type is one of these six.
     */
    private static final int QSFP4_28G = 24;

    private static final int QSFP4_10G = 25;

    private static final int QSFP4_25G = 29;

    private static final int PORT_TYPE_LANE8X56G = 37;

    private static final int PORT_TYPE_LANE4X112G = 38;

    private static final int PORT_TYPE_LANE8X10G = 40;

    /**
     * Attribute name used to look up both the adapter flag and the adapter port list.
     */
    private static String W32PORT_ATTR_ADAPTER_ALMTH = "W32PORT_ATTR_ADAPTER_ALMTH";

    private static final Set<Integer> CFG_CFP_VALUES = new HashSet<Integer>();

    static
    {
        CFG_CFP_VALUES.add(QSFP4_28G);
        CFG_CFP_VALUES.add(QSFP4_10G);
        CFG_CFP_VALUES.add(QSFP4_25G);
        CFG_CFP_VALUES.add(PORT_TYPE_LANE8X56G);
        CFG_CFP_VALUES.add(PORT_TYPE_LANE4X112G);
        CFG_CFP_VALUES.add(PORT_TYPE_LANE8X10G);
    }

    /**
     * 配置下发时将SUMOOP强制为149，SUM 强制为148
     */
    @Override
    public ArrayList<Operation> getSetOperationList(TEGenCfgFunCmd funCmd, Datainterface inputData)
    {
        // Only the first row's slotid is read, and every command in the list is treated as
        // belonging to that slot; a non-numeric value throws NumberFormatException.
        int slotId = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotId);
        boolean isSupportAlarmTh148 = TESpecialAttrMgr.getInstance().isCPSupport(neid, slotId, "TE_FUNC_CFG_WDM_PM",
                "OTN_ATTR_SUPPORT_ALARMTH_ALARMID_148");
        boolean isSupportAlarmTh149 = TESpecialAttrMgr.getInstance().isCPSupport(neid, slotId, "TE_FUNC_CFG_WDM_PM",
                "OTN_ATTR_SUPPORT_ALARMTH_ALARMID_149");
        boolean isSupportAlarmTh15892 = TESpecialAttrMgr.getInstance().isCPSupport(neid, slotId, "TE_FUNC_CFG_WDM_PM",
                "OTN_ATTR_SUPPORT_ALARMTH_ALARMID_15892");
        boolean isSupportAlarmTh15893 = TESpecialAttrMgr.getInstance().isCPSupport(neid, slotId, "TE_FUNC_CFG_WDM_PM",
                "OTN_ATTR_SUPPORT_ALARMTH_ALARMID_15893");
        boolean isNeedAdapterAlmth = TEGenCfgDataMgr.getInstance().isSupportAttr(neid, slotId,
                W32PORT_ATTR_ADAPTER_ALMTH);
        List<String> laneInputPortList = null;
        List<String> laneOutputPortList = null;
        List<String> sumiopPortList = null;
        List<Integer> adapterPortList = null;
        // Port lists are fetched only when the matching capability flag is set, so each stays null
        // otherwise; the string lists are matched against the raw "port" value, the adapter list
        // against it parsed as an integer.
        if (isSupportAlarmTh148)
        {
            sumiopPortList = TESpecialAttrMgr.getInstance().getCPAttrListValue(neid, slotId, "TE_FUNC_CFG_WDM_PM",
                    "OTN_ATTR_SUPPORT_ALARMTH_ALARMID_148");
        }
        if (isSupportAlarmTh15892)
        {
            laneInputPortList = TESpecialAttrMgr.getInstance().getCPAttrListValue(neid, slotId, "TE_FUNC_CFG_WDM_PM",
                    "OTN_ATTR_SUPPORT_ALARMTH_ALARMID_15892");
        }
        if (isSupportAlarmTh15893)
        {
            laneOutputPortList = TESpecialAttrMgr.getInstance().getCPAttrListValue(neid, slotId, "TE_FUNC_CFG_WDM_PM",
                    "OTN_ATTR_SUPPORT_ALARMTH_ALARMID_15893");
        }
        if (isNeedAdapterAlmth)
        {
            adapterPortList = TEGenCfgDataMgr.getInstance().getAttrSupportCPPorts(neid,
                    W32PORT_ATTR_ADAPTER_ALMTH, boardType);
        }
        // The superclass builds the commands; the loop below only changes existing "reptype"
        // values and neither adds nor removes commands.
        ArrayList<Operation> operList = super.getSetOperationList(funCmd, inputData);
        Operation oper = null;
        int len = operList.size();
        for (int index = 0; index < len; index++)
        {
            oper = operList.get(index);
            // With 148 support, a non-empty list limits the change to listed ports, e.g. list
            // ["1","3"] sets port "3" and leaves port "2"; a null or empty list sets 148 on every
            // such command.
            if (("NSCMD_CFG_SET_ALM_TH".equals(oper.getName())) && isSupportAlarmTh148)
            {
                if (null != sumiopPortList && !sumiopPortList.isEmpty())
                {
                    String portVal = oper.getInput().getPart("port").getValue();
                    if (sumiopPortList.contains(portVal))
                    {
                        oper.getInput().getPart("reptype").setValue(String.valueOf(SUMIOP_REPTYPE));
                    }
                }
                else
                {
                    oper.getInput().getPart("reptype").setValue(String.valueOf(SUMIOP_REPTYPE));
                }
            }
            else if (("NSCMD_CFG_SET_ALM_TH_OOP".equals(oper.getName()))
                    && isSupportAlarmTh149)
            {
                // Output threshold commands get 149 for every port whenever 149 is supported.
                oper.getInput().getPart("reptype").setValue(String.valueOf(SUMOOP_REPTYPE));
            }
            else if ("NSCMD_CFG_SET_ALM_TH_CFP".equals(oper.getName()))
            {
                // When the slot needs the adapter attribute, this branch takes the command and the
                // 15892 branch below is skipped, even if the port does not qualify here.
                if ((null != oper.getInput().getPart("reptype")) && isNeedAdapterAlmth)
                {
                    String currentPortId = oper.getInput().getPart("port").getValue();
                    if ((null != adapterPortList) && (null != currentPortId)
                            && adapterPortList.contains(Integer.parseInt(currentPortId)))
                    {
                        // A failed lookup yields 255, which is not in CFG_CFP_VALUES, so the
                        // report type is left unchanged.
                        int currentPortType = getLogiPortType(neid, slotId, Integer.parseInt(currentPortId));
                        if (CFG_CFP_VALUES.contains(currentPortType))
                        {
                            oper.getInput().getPart("reptype").setValue(String.valueOf(LANEIOP_REPTYPE));
                        }

                    }
                }
                else if ((null != oper.getInput().getPart("reptype")) && isSupportAlarmTh15892)
                {
                    // Without the adapter attribute, a null lane list sets 15892 for every port
                    // but a non-null list only for listed ports, so an empty list sets none,
                    // unlike the 148 case.
                    if (null != oper.getInput().getPart("reptype"))
                    {
                     // 判断是否需要设置15892
                        String currentPortPart = oper.getInput().getPart("port").getValue();
                        if ((null == laneInputPortList)
                                || ((null != laneInputPortList) && (null != currentPortPart) && laneInputPortList
                                        .contains(oper.getInput().getPart("port").getValue())))
                        {
                            oper.getInput().getPart("reptype").setValue(String.valueOf(LANEIOP_REPTYPE));
                        }  
                    }
                }
            }
            else if ("NSCMD_CFG_SET_ALM_TH_CFP_OOP".equals(oper.getName()))
            {
                // Mirrors the CFP input case, using the output lists and report type 15893.
                if ((null != oper.getInput().getPart("reptype")) && isNeedAdapterAlmth)
                {
                    String currentPortId = oper.getInput().getPart("port").getValue();
                    if ((null != adapterPortList) && (null != currentPortId)
                            && adapterPortList.contains(Integer.parseInt(currentPortId)))
                    {
                        int currentPortType = getLogiPortType(neid, slotId, Integer.parseInt(currentPortId));
                        if (CFG_CFP_VALUES.contains(currentPortType))
                        {
                            oper.getInput().getPart("reptype").setValue(String.valueOf(LANEOOP_REPTYPE));
                        }

                    }
                }
                else if ((null != oper.getInput().getPart("reptype")) && isSupportAlarmTh15893)
                {
                    if (null != oper.getInput().getPart("reptype"))
                    {
                        String currentPortPart = oper.getInput().getPart("port").getValue();
                        if ((null == laneOutputPortList)
                                || ((null != laneOutputPortList) && (null != currentPortPart) && laneOutputPortList
                                        .contains(oper.getInput().getPart("port").getValue())))
                        {
                            oper.getInput().getPart("reptype").setValue(String.valueOf(LANEOOP_REPTYPE));
                        }
                    }
                }
            }
        }
        return operList;
    }

    // 查询逻辑端口类型，查询失败返回255
    private int getLogiPortType(int neID, int slotID, int portID)
    {
        // In single-system status the port type is queried live from the element; otherwise it
        // comes from the locally held configuration.
        if (TESysManagerConstants.SYS_SINGLE_STATUS == TESysManagerBean.getInstance().getSysStauts())
        {
            // 获取端口类型信息
            try
            {
                Operation oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_PORT");
                ArrayList<Operation> operationList = new ArrayList<Operation>();
                Operation tmpOper = null;
                Input input = null;

                // The factory template is cloned so the slot and port values are set on a separate
                // copy.
                tmpOper = (Operation) oper.clone();
                input = tmpOper.getInput();
                input.getPart("slotID").setValue(String.valueOf(slotID));
                input.getPart("portID").setValue(String.valueOf(portID));
                operationList.add(tmpOper);

                // 发送操作
                int resualt = TENECommMgr.getInstance().sendCommand(neID, operationList, TIME_OUT).retCode;
                // A nonzero return code from the send, which waits up to the inherited TIME_OUT,
                // gives 255.
                if (resualt == 0)
                {
                    int iLen = operationList.size();
                    for (int index = 0; index < iLen; index++)
                    {
                        tmpOper = operationList.get(index);
                        // Only the first output's fault code is checked; the first command
                        // answering "0" supplies the parsed portType.
                        if (tmpOper.getOutput(0).getFault(0).getCode()
                                .equals(String.valueOf(0)))
                        {
                            return Integer.parseInt(tmpOper.getOutput(0).getPartValue("portType"));
                        }
                    }
                    return 255;
                }
                else
                {
                    return 255;
                }
            }
            catch (Exception e)
            {
                // Any exception while building, sending or parsing is logged at info level and
                // reported as 255.
                TELogFactory.getNormalLogger().info(e.getMessage());
                return 255;
            }
        }
        else
        {
            // A missing cached port for that slot and port also gives 255.
            TEPort port = TEConfigurationDataMgr.getInstance().getPort(neID, slotID, portID);
            if (null != port)
            {
                return port.getPortAddibleType();
            }
            else
            {
                return 255;
            }
        }
    }
}
