/*
 * Post-processes an Ethernet interface query for PTN boards before display. handleMessage first
 * trims raw outputs in place: it keeps only the first output of the current-rate command and drops
 * one loopback output that carries the part of the other loopback type. It then converts the
 * operations into outputData and calls adjustAttributes. adjustAttributes rewrites each row's port
 * name, spaces out the QinQ type value, and replaces the enable flag with an UP, DOWN or invalid
 * status taken from the reported up/down value or from current alarms; row error entries get their
 * port names rewritten too.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethinterface;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEAlarm;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgDataConvertor;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgQueryBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * 功能描述: 以太网接口普通查询BEAN
 * <p> 对于环回类型是MAC环回时，过滤掉物理环回使能数据；对于物理环回，过滤掉MAC环回使能数据
 * <p> QinQ模式每两个字符用空格间隔显示
 * <p> 端口未激活时，端口状态显示为无效状态
 */
public class TEEthInterfaceQueryBean extends TEGenCfgQueryBean
{
    /**
     * 无效时字符串显示
     */
    private final static String INVALID_ATTRI = "/";
    /**
     * 分隔符
     */
    private final static String REGMENT = " ";
    /**
     * MAC环回模式
     */
    private final static String MAC_LOOPBACK_TYPE = "1";
    /**物理环回模式**/
    private final static String PHY_LOOPBACK_TYPE = "2";
    /**
     * 端口激活
     */
    private final static String PORT_ENABLED = "1";
    /**
     * 端口为DOWN状态
     */
    private final static String PORT_STATUS_DOWN = "0";
    /**
     * 端口为UP状态
     */
    private final static String PORT_STATUS_UP = "1";
    /**
     * 端口状态为无效状态
     */
    private final static String PORT_STATUS_INVALID = "255";
    /**
     * 端口接收信号丢失告警ID
     */
    private final static int ETH_LOS = 235;



    /**
     * The trimming has to happen before convertToDatainterface, because that call reads the same
     * operationList.
     */
    @Override
    public void handleMessage(int neid, SubFunc subfunc,
                              ArrayList operationList, ArrayList filterErrorCodeList)
    {
        //端口类型查询
        Operation tmpOper = null;
        final int len = operationList.size();
        for (int i = 0; i < len; i++)
        {
            tmpOper = (Operation) operationList.get(i);
            //当前速率查询
            if (tmpOper.getName().equals("NSCMD_PTNETY_GET_CURRENT_RATE")
                && tmpOper.getOutputCount() > 0)
            {
                //过滤输出结构只留第一个output
                Output tempOutput = tmpOper.getOutput()[0];
                // The first output is saved, all outputs are cleared, and it is added back, so it
                // is the only one left.
                tmpOper.clearOutput();
                tmpOper.addOutput(tempOutput);
            }
            //过滤环回输出
            else if (tmpOper.getName().equals("NSCMD_PTNETY_GET_LOOPMODE") && tmpOper.getOutputCount() > 0)
            {
                int m = tmpOper.getOutputCount();
                // At most one output is removed: one whose loopBackType is MAC ("1") but which
                // carries the PHY loopback part, or whose type is PHY ("2") but which carries the
                // MAC loopback part. The break after removal also keeps j from stepping past an
                // index that the removal shifted.
                for (int j = 0; j < m; j++)
                {
                    Output tmpOut = tmpOper.getOutput(j);

                    if (tmpOut.getPart("loopBackType") != null &&
                        tmpOut.getPart("loopBackType").getValue() != null &&
                        tmpOut.getPart("loopBackType").getValue().equals(MAC_LOOPBACK_TYPE) &&
                        tmpOut.getPart("ATTR_ETHOVERPTN_MAC_PHY_LOOPBACK") != null)
                    {
                        tmpOper.removeOutput(j);
                        //只取一个类型
                        break;
                    }
                    else if (tmpOut.getPart("loopBackType") != null &&
                        tmpOut.getPart("loopBackType").getValue() != null &&
                        tmpOut.getPart("loopBackType").getValue().equals(PHY_LOOPBACK_TYPE) &&
                        tmpOut.getPart("ATTR_ETHOVERPTN_MAC_MAC_LOOPBACK") != null)
                    {
                        tmpOper.removeOutput(j);
                        //只取一个类型
                        break;
                    }
                }
            }
        }
        // This replaces outputData wholesale, and adjustAttributes must run after it because it
        // edits the converted rows.
        outputData = TEGenCfgDataConvertor.convertToDatainterface(neid, subfunc,
            operationList, filterErrorCodeList);

        adjustAttributes();
    }



    /**
     * <p>功能描述：判断当前对象否需要展开
     * @param attrId 对象标识
     * @return true-需要展开false-不需要展开
     */
    public boolean isNeedExpandOperObj(String attrId)
    {
        // attrId is ignored, so every attribute is expanded.
        return true;
    }


    /**
     * 调整显示属性
     * <pre></pre>
     */
    private void adjustAttributes()
    {
        BussinessParams bussinessParams = outputData.getBussinessParams();
        RowParams[] rowParamses = bussinessParams.getRowParams();
        RowParams rowParams = null;
        String temp = "";

        int slotId = -1;
        int portId = -1;
        String portName = "";
        TEConfigurationDataMgr cfgMgr = TEConfigurationDataMgr.getInstance();
        for (int i = bussinessParams.getRowParamsCount() - 1; i >= 0; i--)
        {
            rowParams = rowParamses[i];
            //重置端口名称,面板端口按面板端口原来的显示：
            if (null != rowParams.getParam("port"))
            {
                // When both port and slotid are present, portname is replaced by the configured
                // PTN port name for the board type in that slot.
                portId = Integer.valueOf(rowParams.getParam("port").getValue());
                if (null != rowParams.getParam("slotid"))
                {
                    slotId = Integer.valueOf(rowParams.getParam("slotid").getValue());
                    portName = cfgMgr.getPortNameForPTN(neid, slotId,
                        cfgMgr.getBoardType(neid, slotId), portId);
                    rowParams.getParam("portname").setValue(portName);
                }
            }
            //存在端口名称属性时，端口名称显示为端口号加括号内的名称
            if (null != rowParams.getParam("PTNIF_PORT_ATTR_PORTNAME"))
            {
                portName = rowParams.getParam("PTNIF_PORT_ATTR_PORTNAME").getValue();
                // A non-empty user-set name takes over as the port number plus the name in
                // brackets; e.g. port 3 named "uplink" shows "3(uplink)".
                if (!"".equals(portName))
                {
                    rowParams.getParam("portname").setValue(portId + "(" + portName + ")");
                }
            }

            //QinQ模式取值每两个字符用空格隔开
            if (null != rowParams.getParam("ATTR_ETHOVERPTN_MAC_QINQ_TYPE"))
            {
                temp = rowParams.getParam("ATTR_ETHOVERPTN_MAC_QINQ_TYPE").getValue();
                // The "/" placeholder is kept as it is, and other values are split every two
                // characters; e.g. "8100" becomes "81 00".
                if (!INVALID_ATTRI.equals(temp))
                {
                    rowParams.getParam("ATTR_ETHOVERPTN_MAC_QINQ_TYPE").setValue(insertToValue(temp,
                        REGMENT, 2));
                }
            }
            //处理端口状态，如果端口使能状态为未激活，端口状态显示为无效状态
            if (null != rowParams.getParam("ATTR_ETHOVERPTN_MAC_STATUS"))
            {
                temp = rowParams.getParam("ATTR_ETHOVERPTN_MAC_STATUS").getValue();
                //默认为无效状态，不显示端口上下行状态
                String portStatus = PORT_STATUS_INVALID;
                //端口激活时，优先取上报的UP/DOWN状态，否则根据告警判断
                if (PORT_ENABLED.equals(temp))
                {
                    // Only an enabled port ("1") gets a real status, which is the reported
                    // ATTR_ETHOVERPTN_MAC_UPDOWNSTATUS when the row has it and otherwise one
                    // derived from alarms. Any other enable value shows "255".
                    Param param_status = rowParams.getParam("ATTR_ETHOVERPTN_MAC_UPDOWNSTATUS");
                    if (null != param_status)
                    {
                        portStatus = param_status.getValue();
                    }
                    else
                    {
                        portStatus = getPortUpDownStatus(neid, slotId, portId);
                    }
                }

                // The enable flag in ATTR_ETHOVERPTN_MAC_STATUS is overwritten by the status
                // value, so after adjustment this column shows status rather than enablement.
                rowParams.getParam("ATTR_ETHOVERPTN_MAC_STATUS").setValue(portStatus);
            }

            // The error entries attached to the row get the same port-name rewrite.
            resetRowErrorPortName(rowParams);
        }
    }

    /**
     * 根据当前告警拼装端口告警状态
     * @return 端口状态
     */
    private String getPortUpDownStatus(int neid, int slotid, int portid)
    {
        // The result starts as UP and becomes DOWN only if an ETH_LOS alarm matches both slot and
        // port. If no physical board is in the slot, or its type differs from the logical board,
        // the result is INVALID ("255").
        String portstatus = PORT_STATUS_UP;
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        TENE ne = mgr.getNE(neid);
        //已插物理板且与逻辑板类型一致时，根据告警判断端口状态
        TEBoard teboard = ne.getBoard(slotid);
        TEBoard physicalboard = ne.getPhyBoard(slotid);

        if (physicalboard != null && physicalboard.getBoardType() == teboard.getBoardType())
        {

            // The scan runs over a shallow copy of the NE alarm Vector, so alarms added or removed
            // elsewhere during the loop do not disturb the iteration.
            List alarmList = (Vector) ne.getAlarmList().clone();
            TEAlarm tmpAlarm = null;
            final int len = alarmList.size();
            for (int i = 0; i < len; i++)
            {
                tmpAlarm = (TEAlarm) alarmList.get(i);
                // The first matching alarm decides, and further alarms are not checked.
                if (tmpAlarm.getAlarmID() == ETH_LOS && tmpAlarm.getSlotID() == slotid
                    && tmpAlarm.getPort() == portid)
                {
                    portstatus = PORT_STATUS_DOWN;
                    break;
                }
            }
        }
        else
        {
            portstatus = PORT_STATUS_INVALID;
        }
        return portstatus;
    }

    /**
     * 每隔intervalcount个字符插入regment
     * @param value
     * @param regment
     * @param intervalcount
     * @return
     */
    private String insertToValue(String value, String regment, int intervalcount)
    {
        // Each intervalcount-character chunk is appended with regment after it, then the last
        // character is stripped, which is the trailing regment when that is one character long.
        // E.g. "8100", " ", 2 builds "81 00 " and returns "81 00". Empty input leaves the buffer
        // empty and returns "/".
        StringBuffer tempBuf = new StringBuffer(0);
        for (int i = 0; i < value.length(); i += intervalcount)
        {
            tempBuf.append(value.substring(i, i + intervalcount)).append(regment);
        }
        if (tempBuf.length() > 1)
        {
            return tempBuf.toString().substring(0, tempBuf.length() - 1);
        }
        return INVALID_ATTRI;
    }

    /**重置错误行的端口名称
     */
    private void resetRowErrorPortName(RowParams rowParams)
    {
        // For every RowErrors entry of the row that has both port and slotid, portname is replaced
        // with the configured PTN port name, the same way adjustAttributes does for normal rows.
        int slotId = -1;
        int portId = -1;
        TEConfigurationDataMgr cfgMgr = TEConfigurationDataMgr.getInstance();

        final int m = rowParams.getRowErrorsCount();
        RowErrors rowErrors;
        for (int i = 0; i < m; i++)
        {
            rowErrors = rowParams.getRowErrors(i);
            if (null != rowErrors.getParam("port"))
            {
                portId = Integer.valueOf(rowErrors.getParam("port").getValue());
                if (null != rowErrors.getParam("slotid"))
                {
                    slotId = Integer.valueOf(rowErrors.getParam("slotid").getValue());
                    rowErrors.getParam("portname").setValue(
                        cfgMgr.getPortNameForPTN(neid, slotId,
                            cfgMgr.getBoardType(neid, slotId), portId));
                }
            }
        }
    }

    /**
     * 过滤的错误码列表
     * @return 过滤的错误码列表
     */
    public ArrayList<Integer> getFilterErrorCodeList()
    {
        // A new list is built on each call, so a caller can change the returned list without
        // affecting later calls.
        ArrayList<Integer> filterList = new ArrayList<Integer>();
        filterList.add(38737);
        filterList.add(39185);
        return filterList;
    }

}
