/*
 * Queries Ethernet interface settings from a network element and turns the raw protocol replies
 * into rows fit for display. handleMessage first trims the Operation outputs of two commands and
 * then converts all operations into the inherited outputData. adjustAttributes then walks the
 * rows: it drops some rows, reformats IP, QinQ and input-power values, and fills in the port
 * status. Where the reply carries no up/down status, that status comes from the NE's alarm list.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethinterface_u2kv1r2c01;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEAlarm;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgDataConvertor;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgQueryBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.math.BigInteger;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class TEEthInterfaceQueryBean extends TEGenCfgQueryBean {
    
    
    /**
     * Only rows whose SDHPORT_ATTR_MODE equals this value survive the layer-mode filter in
     * adjustAttributes.
     */
    private static final String LAYER3_ATTRI = "3";
    
    /**
     * Placeholder the rows use for a value that is not available; each reformatting step skips it,
     * and insertToValue returns it for empty input.
     */
    private static final String INVALID_ATTRI = "/";
    
    private static final String REGMENT = " ";
    
    private static final String REGMENT1 = "-";
    
    private static final String REGMENT2 = ".";
    
    private static final String SDHPORT_ATTR_MODE = "SDHPORT_ATTR_MODE";
    
    private static final String ATTR_ETHOVERPTN_MAC_TUNNEL_ENABLE = "ATTR_ETHOVERPTN_MAC_TUNNEL_ENABLE";
    
    private static final String ATTR_ETHOVERPTN_INPOW_UP = "ATTR_ETHOVERPTN_INPOW_UP";
    
    private static final String ATTR_ETHOVERPTN_INPOW_DOWN = "ATTR_ETHOVERPTN_INPOW_DOWN";
    
    /**
     * Rows with 1 to 8 params, inclusive, are dropped as incomplete; rows with no params at all
     * are kept.
     */
    private static final int MINIMALPARAMCOUNT = 8;
    
    private static final String MAC_LOOPBACK_TYPE = "1";
    
    private static final String PHY_LOOPBACK_TYPE = "2";
    
    /**
     * 用于转换IP配置值为空时的实际含义
     */
    public static final long INVALID_IP = 0xffffffffl;
    
    /**
     * 端口是否使能取值为"1"表示使能
     */
    private static final String PORT_ENABLED = "1";
    
    /**
     * 端口状态为0（故障）
     */
    private static final String PORT_STATUS_DOWN = "0";
    
    /**
     * 端口状态为1（正常）
     */
    private static final String PORT_STATUS_UP = "1";
    
    /**
     * 端口状态无效
     */
    private static final String PORT_STATUS_INVALID = "255";
    
    // 过滤业务层XPIC端口
    private static final String PORT_TYPE_CASPORT_XPIC = "33";
    
    // 过滤业务层MIMO端口
    private static final String PORT_TYPE_CASPORT_MIMO = "34";
    
    // 过滤业务层caport端口
    private static final String PORT_TYPE_CASPORT_CA = "35";
    
    // ETH_LOS告警ID
    private static final int ETH_LOS = 235;

    public static final int IPTYPE_UNSET = 255;
    
    // 缺省值为：不检测
    private static final String DETECT_DISABLE = "0";
    
    // 缺省值为：255
    private static final String LOSTSD_INVALID = "255";
    
    // 缺省值为：255
    private static final String LOSTEXC_INVALID = "255";
    
    /**
     * Hands back the parent's operation list without change.
     */
    @Override
    public ArrayList getQueryOperationList(TEGenCfgFunCmd funCmd, Datainterface inputData) {
        ArrayList operationList = super.getQueryOperationList(funCmd, inputData);
        
        return operationList;
    }
    
    @Override
    public void handleMessage(int neid, SubFunc subfunc, ArrayList operationList, ArrayList filterErrorCodeList) {
        Operation tmpOper = null;
        // 长度
        int len = operationList.size();
        for (int i = 0; i < len; i++) {
            tmpOper = (Operation)operationList.get(i);
            // The current-rate command keeps only its first output: it is saved, every output is
            // cleared, and it is added back.
            if (tmpOper.getName().equals("NSCMD_PTNETY_GET_CURRENT_RATE") && tmpOper.getOutputCount() > 0) {
                Output tempOutput = tmpOper.getOutput()[0];
                tmpOper.clearOutput();
                tmpOper.addOutput(tempOutput);
            } else if (tmpOper.getName().equals("NSCMD_PTNETY_GET_LOOPMODE") && tmpOper.getOutputCount() > 0) {
                int m = tmpOper.getOutputCount();
                // Removes at most one output per loop-mode operation, because of the break. That
                // output is one whose loopBackType is "1" (MAC) but which carries the PHY loopback
                // part, or whose type is "2" (PHY) but which carries the MAC loopback part.
                for (int j = 0; j < m; j++) {
                    Output tmpOut = tmpOper.getOutput(j);
                    if (tmpOut.getPart("loopBackType") != null && tmpOut.getPart("loopBackType").getValue() != null
                        && tmpOut.getPart("loopBackType").getValue().equals(MAC_LOOPBACK_TYPE)
                        && tmpOut.getPart("ATTR_ETHOVERPTN_MAC_PHY_LOOPBACK") != null) {
                        tmpOper.removeOutput(j);
                        break;
                    } else if (tmpOut.getPart("loopBackType") != null && tmpOut.getPart("loopBackType").getValue() != null
                        && tmpOut.getPart("loopBackType").getValue().equals(PHY_LOOPBACK_TYPE)
                        && tmpOut.getPart("ATTR_ETHOVERPTN_MAC_MAC_LOOPBACK") != null) {
                        tmpOper.removeOutput(j);
                        break;
                    }
                }
            }
        }
        // adjustAttributes reads outputData, so this assignment must come first.
        outputData = TEGenCfgDataConvertor.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
        adjustAttributes();
    }
    
    /**
     * Post-processes every row of outputData in place. portId, slotId and portName are declared
     * outside the loop, so a row that lacks one of them keeps the value from the row handled
     * before it.
     */
    private void adjustAttributes() {
        BussinessParams bussinessParams = outputData.getBussinessParams();
        
        RowParams[] rowParamses = bussinessParams.getRowParams();
        
        RowParams rowParams = null;
        
        String temp = "";
        
        int portId = 0;
        String portName = "";
        int slotId = 0;
        long ip = 0;
        
        Param param = null;
        
        // Walks backwards so that removeRowParams(i) only shifts rows that were already handled.
        for (int i = bussinessParams.getRowParamsCount() - 1; i >= 0; i--) {
            rowParams = rowParamses[i];
            if (rowParams.getParamCount() > 0 && rowParams.getParamCount() <= MINIMALPARAMCOUNT) {
                bussinessParams.removeRowParams(i);
                continue;
            }
            
            param =
                rowParams.getParam("ATTR_ETHOVERPTN_LOGIC_PORTTYPE");
            
            // Rows whose logical port type is 33, 34 or 35 (XPIC, MIMO or CA service-layer ports)
            // are removed.
            if (null != param
                && (PORT_TYPE_CASPORT_XPIC.equalsIgnoreCase(param.getValue())
                    || PORT_TYPE_CASPORT_MIMO.equalsIgnoreCase(param.getValue()) || PORT_TYPE_CASPORT_CA
                    .equalsIgnoreCase(param.getValue()))) {
                bussinessParams.removeRowParams(i);
                continue;
            }
            
            if (null != rowParams.getParam("port")) {
                portId = Integer.parseInt(rowParams.getParam("port").getValue());
            }
            
            if (null != rowParams.getParam("slotid")) {
                slotId = Integer.parseInt(rowParams.getParam("slotid").getValue());
            }

            if (null != rowParams.getParam("PTNIF_PORT_ATTR_PORTNAME")) {
                portName = rowParams.getParam("PTNIF_PORT_ATTR_PORTNAME").getValue();
            }

            // Builds the display name as port id plus name, e.g. port 3 with name "GE1" gives
            // "3(GE1)". This step writes into the row's existing "portname" param.
            if(!"".equals(portName)){
                rowParams.getParam("portname").setValue(portId + "(" + portName + ")");
            }
            
            param = rowParams.getParam("ATTR_ETHOVERPTN_MAC_IPADDRESS");
            
            // Stored as a decimal long. The all-ones value INVALID_IP marks an unset address, so
            // SPECIFYIPADDRESS is set to 255 (IPTYPE_UNSET). The address and the mask are then
            // both rewritten with TEConvertUtil.ipToString.
            if (null != param
                && !INVALID_ATTRI.equals(param.getValue())
                && !"".equals(param.getValue())) {
                
                ip = Long.valueOf(param.getValue());
                
                if (INVALID_IP == ip) {
                    rowParams.getParam("ATTR_ETHOVERPTN_MAC_SPECIFYIPADDRESS").setValue(
                        String.valueOf(IPTYPE_UNSET));
                }
                
                param.setValue(TEConvertUtil.ipToString(Long.valueOf(param
                    .getValue())));
                
                param =
                    rowParams.getParam("ATTR_ETHOVERPTN_MAC_IPMARSK");
                param.setValue(TEConvertUtil.ipToString(Long.valueOf(param
                    .getValue())));
                
            }
            
            if (null != rowParams.getParam("ATTR_ETHOVERPTN_MAC_QINQ_TYPE")) {
                temp =
                    rowParams.getParam("ATTR_ETHOVERPTN_MAC_QINQ_TYPE")
                        .getValue();
                // Splits the value into pairs separated by spaces, e.g. "8100" becomes "81 00".
                if (!INVALID_ATTRI.equals(temp)) {
                    rowParams.getParam("ATTR_ETHOVERPTN_MAC_QINQ_TYPE")
                        .setValue(insertToValue(temp, REGMENT, 2));
                }
            }
            
            if (null != rowParams.getParam(ATTR_ETHOVERPTN_INPOW_UP)) {
                temp = rowParams.getParam(ATTR_ETHOVERPTN_INPOW_UP).getValue();
                // Reinterprets the raw unsigned value as a signed tenths value through
                // convertUintToInt.
                if (!INVALID_ATTRI.equals(temp)) {
                    rowParams.getParam(ATTR_ETHOVERPTN_INPOW_UP).setValue(convertUintToInt(temp));
                }
            }
            
            if (null != rowParams.getParam(ATTR_ETHOVERPTN_INPOW_DOWN)) {
                temp = rowParams.getParam(ATTR_ETHOVERPTN_INPOW_DOWN).getValue();
                if (!INVALID_ATTRI.equals(temp)) {
                    rowParams.getParam(ATTR_ETHOVERPTN_INPOW_DOWN).setValue(convertUintToInt(temp));
                }
            }

            // 过滤非三层模式的端口
            if ((null != rowParams.getParam(SDHPORT_ATTR_MODE)) 
                    && (null != rowParams.getParam(ATTR_ETHOVERPTN_MAC_TUNNEL_ENABLE))){
                // 只保留三层模式的端口
                if (!LAYER3_ATTRI.equals(rowParams.getParam(SDHPORT_ATTR_MODE).getValue())) {
                    bussinessParams.removeRowParams(i);
                }
            }
            
            if (null != rowParams.getParam("ATTR_ETHOVERPTN_MAC_STATUS")) {
                // Takes the status from the reply's up/down param when present. Otherwise it
                // derives the status from alarms through getPortUpDownStatus, using the neid
                // available to this bean and the slot and port read above.
                String portStatus = PORT_STATUS_INVALID;
                Param param_status = rowParams.getParam("ATTR_ETHOVERPTN_MAC_UPDOWNSTATUS");
                if (null != param_status) {
                    portStatus = param_status.getValue();
                } else {
                    portStatus = getPortUpDownStatus(neid, slotId, portId);
                }
                rowParams.getParam("ATTR_ETHOVERPTN_MAC_STATUS").setValue(portStatus);
            }
            
            // 调整端口状态字段
            if ((null != rowParams.getParam("ATTR_ETHOVERPTN_MAC_UPDOWNSTATUS")) 
                    && (null == rowParams.getParam("ATTR_ETHOVERPTN_MAC_STATUS"))){
                rowParams.addParam("ATTR_ETHOVERPTN_MAC_STATUS",
                    rowParams.getParam("ATTR_ETHOVERPTN_MAC_UPDOWNSTATUS").getValue());
            }
            
            // When BER detection is "0" (disabled), both packet-loss thresholds are set to 255,
            // the invalid value.
            if ((null != rowParams.getParam("PTNIF_ETHPORT_ATTR_BER_DETECT_ENABLE"))
                && (DETECT_DISABLE.equals(rowParams.getParam("PTNIF_ETHPORT_ATTR_BER_DETECT_ENABLE")
                    .getValue()))) {
                rowParams.getParam("PTNIF_ETHPORT_ATTR_THRESHOLD_PACKETLOSTEXC").setValue(LOSTEXC_INVALID);
                rowParams.getParam("PTNIF_ETHPORT_ATTR_THRESHOLD_PACKETLOSTSD").setValue(LOSTSD_INVALID);
            }
        }
    }
    
    /**
     * Returns "1" (up) unless the NE's alarm list holds an ETH_LOS alarm on this slot and port, in
     * which case it returns "0" (down). It returns "255" when the slot has no physical board, or
     * when that board's type differs from the logical board's type.
     */
    private String getPortUpDownStatus(int neid, int slotid, int portid) {
        String portstatus = PORT_STATUS_UP;
        TENE ne =
        TEConfigurationDataMgr.getInstance().getNE(neid);
        
        TEBoard board = ne.getBoard(slotid);
        TEBoard phyboard = ne.getPhyBoard(slotid);
        if (phyboard == null || phyboard.getBoardType() != board.getBoardType()) {
            return PORT_STATUS_INVALID;
        }
        
        // Iterates over a clone of the Vector, so the loop sees a fixed snapshot of the alarm
        // list.
        List alarmList = (Vector)ne.getAlarmList().clone();
        /*
        * 告警定义结构体
        */
        TEAlarm tempAlarm = null;
        /*
        * 告警列表长度
        */
        int len = alarmList.size();
        /*
        * 遍历当前节点级别的告警
        */
        for (int i = 0; i < len; i++) {
            tempAlarm = (TEAlarm)alarmList.get(i);
            if ((tempAlarm.getAlarmID() == ETH_LOS) && (tempAlarm.getSlotID() == slotid)
                && (tempAlarm.getPort() == portid)) {
                portstatus = PORT_STATUS_DOWN;
                break;
            }
        }
        return portstatus;
    }
    
    /**
     * Cuts value into chunks of intervalcount characters and joins them with regment. The loop
     * appends a separator after each chunk, and the trailing separator is stripped at the end.
     * Empty input leaves the buffer empty and yields "/".
     */
    private String insertToValue(String value, String regment, int intervalcount) {
        StringBuffer temp = new StringBuffer(0);
        for (int i = 0; i < value.length(); i += intervalcount) {
            temp.append(value.substring(i, i + intervalcount)).append(regment);
        }
        // A single chunk such as "ab" gives the buffer "ab ", of length 3, so the trim returns
        // "ab".
        if (temp.length() > 1) {
            return temp.toString().substring(0, temp.length() - 1);
        } else {
            return INVALID_ATTRI;
        }
    }
    
    /**
     * 将unit转换为int
     * @param val
     * @return
     */
    private String convertUintToInt(String val) {
        // Keeps the low 16 bits as a signed short and scales by 0.1, e.g. "65526" becomes -10,
        // then -1.0, formatted as "-1.0". "25" becomes "2.5".
        short temp = (short)new BigInteger(val).intValue();
        float tempvar = temp * 0.1f;
        return new DecimalFormat("0.0").format(tempvar);
    }

    /**
     * Builds a new list of twelve error codes on each call.
     */
    public ArrayList getFilterErrorCodeList() {
        ArrayList codeList = new ArrayList();
        
        codeList.add(new Integer(40004));
        codeList.add(Integer.valueOf(38737));
        codeList.add(Integer.valueOf(38671));
        codeList.add(new Integer(42693));
        codeList.add(new Integer(42165));
        codeList.add(new Integer(37898));
        codeList.add(new Integer(38752));
        codeList.add(new Integer(43358));
        codeList.add(new Integer(43557));
        codeList.add(new Integer(42692));
        codeList.add(new Integer(38748));
        codeList.add(new Integer(39460));
        
        
        return codeList;
    }

    /**
     * Returns true for every attrId.
     */
    public boolean isNeedExpandOperObj(String attrId) {
        return true;
    }
    
}
