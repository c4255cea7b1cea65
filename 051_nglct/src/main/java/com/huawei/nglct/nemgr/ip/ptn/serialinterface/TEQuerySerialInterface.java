/*
 * Turns serial-port query responses for one network element into display rows. handleMessage first
 * rewrites the raw protocol outputs through parseFilterErrorCodeList, which appends a level part
 * and, for some ports, renames the path-list parts to ktimeslot. The parent then parses those
 * outputs into outputData. Rows are filtered, dropping empty rows, ports outside the serial range
 * and, if the request asks for it, layer-2 ports. The remaining rows are rewritten in place:
 * numbers become board and port names, hex path lists become ranges such as "1-3,5", and IP values
 * become dotted strings.
 */
package com.huawei.nglct.nemgr.ip.ptn.serialinterface;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

public class TEQuerySerialInterface extends TECommonWriteLogBean {
    public static final long INVALID_IP = 4294967295L;// 全F表示未设置
    public static final long INVALID_BOARD = 65535L;// 全F表示未设置
    public static final int IPTYPE_UNSET = 255;
    public static final int IPTYPE_USERSET = 1;
    
    private static final String FILTER_LAYER2_PORT_DATA = "1";//是否过滤层2端口数据的标示 1：过滤  0：不过滤
    private static final String LAYER2_PORT_MODE = "2";//层2端口标示
    /**
     * Shared lookup for board types, board type names and port names, taken once per bean
     * instance.
     */
    TEConfigurationDataMgr cfgMgr = TEConfigurationDataMgr.getInstance(); 
    
    @Override
    @SuppressWarnings("unused")
	public void handleMessage(final int neid, ArrayList operationList, SubFunc subfunc ,ArrayList filterErrorCodeList){
        // 预处理响应：为串口数据补充level字段
        parseFilterErrorCodeList();
        // parseFilterErrorCodeList must run before the parent call because it edits the raw
        // outputs that the parent parses; the level and ktimeslot params read below come from
        // those edits.
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
        int slotId = 0;
        int port = 0;
        int bdType = 0;
        int phyportid = 0;
        long ip = 0;
        long ipMask = 0;
        int ipType = 0;
        String vc4id = "1";
        String portId = "";
        String portName = "";
        String boardName = "";
        int borrowedslotId = 0;
        int borrowedPort = 0;
        int borrowedboardType = 0;
        String borrowedboardName = "";
        String borrowedportName = "";
        Param param = null;
        RowParams rowParams = null;
        String isFilterLayer2 = null;

        // The layer-2 flag is read from the first input row only and applies to all output rows;
        // without that param, no layer-2 rows are removed.
        Param flagParam = this.inputData.getBussinessParams().getRowParams(0).getParam("isFilterLayer2");
        if(flagParam !=null){
            isFilterLayer2 = flagParam.getValue();
        }
        // 将上层不处理的数据移出
        RowParams[] rowParamses = this.outputData.getBussinessParams().getRowParams();
        for (int j = rowParamses.length - 1; j >=0; j--) {
            rowParams = rowParamses[j];
            // 校验如果没有数据，移除此条数据
            if(null == rowParams || 0 == rowParams.getParamCount()){
                // 行有错误时设置错误信息
                outputData.getBussinessParams().removeRowParams(j);
                if(rowParams !=null)
                {
                    if(rowParams.getRowErrorsCount() != 0 )
                    {
                         outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
                    }
                }
                continue;
            }

            // 校验为串口端口，移除非串口端口数据
            if (null != rowParams.getParam("port")) {
                portId = rowParams.getParam("port").getValue();
                port = Integer.valueOf(portId);
                // Only port numbers from MIN_SERIAL_PORT to ATMTRUNKPORT inclusive (6144 to 8192)
                // are kept; a row without a port param skips this check.
                if (port < TESerialConst.MIN_SERIAL_PORT || port > TESerialConst.ATMTRUNKPORT) {
                    outputData.getBussinessParams().removeRowParams(j);
                    continue;
                }
            }

//            过滤掉层2串口
			if (FILTER_LAYER2_PORT_DATA.equals(isFilterLayer2) && null != rowParams.getParam("PTNIF_PORT_ATTR_MODE")
					&& LAYER2_PORT_MODE.equals(rowParams.getParam("PTNIF_PORT_ATTR_MODE").getValue())) {
                outputData.getBussinessParams().removeRowParams(j);
                continue;
            }
//            PTNIF_PORT_ATTR_MODE字段，定义端口类型；如果isFilterLayer2字段为1并且层二，不显示
            
            // 获取槽位号和单板类型
            param = rowParams.getParam("slotid");
            if (null != param) {
                slotId = Integer.valueOf(param.getValue());
                bdType = cfgMgr.getBoardType(neid, slotId);
            }

            if (null != rowParams.getParam("PTNIF_PORT_ATTR_PORTNAME")) {
                portName = rowParams.getParam("PTNIF_PORT_ATTR_PORTNAME").getValue();               
            }

            // The display name counts ports from MIN_SERIAL_PORT: port 6150 becomes "6(Serial-6)",
            // or "6(Serial-x)" when PTNIF_PORT_ATTR_PORTNAME is "x".
            if (!("").equals(portName)) {
                rowParams.getParam("portname").setValue(
                        port - TESerialConst.MIN_SERIAL_PORT + "("
                                + TESerialConst.PORTTYPE_SERIAL + portName + ")");
            } else {
                rowParams.getParam("portname").setValue(
                        port - TESerialConst.MIN_SERIAL_PORT + "("
                                + TESerialConst.PORTTYPE_SERIAL
                                + (port - TESerialConst.MIN_SERIAL_PORT) + ")");
            }
            
            // 绑定端口
            param = rowParams.getParam("boardname");
            if (null != param) {
                boardName = param.getValue();
            }
            param = rowParams.getParam("phyportid");
            // A non-empty phyportid becomes "slot-board-port"; slot 3, board name "B" and port
            // name "P" give "3-B-P", using the board type looked up from slotid above.
            if (null != param && !("").equals(param.getValue())) {
                phyportid = Integer.valueOf(param.getValue());
                rowParams.getParam("phyportid").setValue(
                        slotId + "-" + boardName + "-"
                                + cfgMgr.getPortNameForPTN(neid, slotId, bdType, phyportid));
                // The board name is cleared once used, so a later row without a boardname param
                // does not pick up this row's name.
                boardName = "";
            }
            
            // vc4
            param = rowParams.getParam("highchannel");
            if (null != param) {
                // A set highchannel shows as "VC4-n"; an empty one shows "VC4-1" when the level
                // added by parseFilterErrorCodeList is "0", and "-" otherwise.
                if (!("").equals(param.getValue())) {
                    vc4id = param.getValue();
                    param.setValue("VC4-" + vc4id);
                } else {
                    Param tmp = rowParams.getParam("level");
                    if (("0").equals(tmp.getValue())) {
                        vc4id = "1";
                        param.setValue("VC4-" + vc4id);
                    } else {
                        param.setValue("-");
                    }
                }
            }
            
            // phypathlist
            param = rowParams.getParam("phypathlist");
            if (null != param) {
                if (("").equals(param.getValue())) {
                    param.setValue("-");
                } else {
                    // An empty path list shows "-"; ktimeslot below is decoded without that check,
                    // so an empty value stays empty.
                    param.setValue(parsePathNum(param.getValue()));
                }
            }
            
            // ktimeslot
            param = rowParams.getParam("ktimeslot");
            if (null != param) {
                param.setValue(parsePathNum(param.getValue()));
            }
            
            // 串口接口IP地址
            param = rowParams.getParam("ATTR_ETHOVERPTN_MAC_IPADDRESS");
            // Both "/" and "" mean no address, and in that case the address type is set to
            // IPTYPE_UNSET.
            if (null != param && !("/").equals(param.getValue()) && !("").equals(param.getValue())) {
                ipType = Integer.valueOf(rowParams.getParam("ATTR_ETHOVERPTN_MAC_SPECIFYIPADDRESS").getValue());
                ipMask = Long.valueOf(rowParams.getParam("ATTR_ETHOVERPTN_MAC_IPMARSK").getValue());
                ip = Long.valueOf(param.getValue());
                // A user-set type whose address and mask are both INVALID_IP is reported as
                // IPTYPE_UNSET instead; both values are then shown through
                // TEConvertUtil.ipToString.
                if (TESerialConst.IPTYPE_USERSET == ipType && TESerialConst.INVALID_IP == ip && TESerialConst.INVALID_IP == ipMask) {
                    rowParams.getParam("ATTR_ETHOVERPTN_MAC_SPECIFYIPADDRESS").setValue(String.valueOf(TESerialConst.IPTYPE_UNSET));
                }
                param.setValue(TEConvertUtil.ipToString(Long.valueOf(param.getValue())));
                param = rowParams.getParam("ATTR_ETHOVERPTN_MAC_IPMARSK");
                param.setValue(TEConvertUtil.ipToString(Long.valueOf(param.getValue())));
            } else {
                rowParams.getParam("ATTR_ETHOVERPTN_MAC_SPECIFYIPADDRESS").setValue(String.valueOf(TESerialConst.IPTYPE_UNSET));
            }
            
            // 借用单板的接口IP地址
            param = rowParams.getParam("ATTR_ETHOVERPTN_MAC_BORROWEDBOARDIPADDR");
            if (null != param && !("/").equals(param.getValue()) && !("").equals(param.getValue())) {
                // The borrowed-board value is a slot id and is shown as "slot-board type name",
                // for example "5-X" for slot 5 whose board type is named "X".
                borrowedslotId = Integer.valueOf(param.getValue());
                borrowedboardType = cfgMgr.getBoardType(neid, borrowedslotId);
                borrowedboardName = cfgMgr.getBoardTypeName(neid, borrowedboardType);
                rowParams.getParam("ATTR_ETHOVERPTN_MAC_BORROWEDBOARDIPADDR").setValue(
                        borrowedslotId + "-" + borrowedboardName);
            }
            // 借用端口的接口IP地址
            param = rowParams.getParam("ATTR_ETHOVERPTN_MAC_BORROWEDPORTIPADDR");
            if (null != param && !("/").equals(param.getValue()) && !("").equals(param.getValue())) {
                borrowedPort = Integer.valueOf(param.getValue());
                // The port name uses the slot and board type from the borrowed-board step above,
                // so keep the two steps in this order; the result reads
                // "slot-board-port#portnumber".
                borrowedportName = cfgMgr.getPortNameForPTN(neid, borrowedslotId, borrowedboardType, borrowedPort);
                rowParams.getParam("ATTR_ETHOVERPTN_MAC_BORROWEDPORTIPADDR").setValue(
                        borrowedslotId + "-" + borrowedboardName + "-" + borrowedportName
                                + "#" + borrowedPort);
            }
        }
    }
    
    /**
     * 解析十六进制通道列表，连续的编号合并为区间
     * @param pathStr 每两个十六进制字符表示一个通道号
     * @return 逗号分隔的通道号或区间
     */
    private String parsePathNum(String pathStr) {
        
        // For example, "010203050000" yields 1, 2, 3, 5 and two zeros; the zeros are skipped, so
        // the result is "1-3,5". A null or empty string gives "".
        if (pathStr == null || pathStr.length() == 0) {
            return "";
        }

        ArrayList<Integer> strList = new ArrayList<Integer>();
        // The index moves by two per pass, one channel per pair of hex characters, so pathStr is
        // expected to have an even length.
        for (int i = 0, size = pathStr.length();i < size ; i++, i++) {
            int tmp = Integer.parseInt(pathStr.substring(i, i + 2), 16);
            if (tmp != 0) {
                strList.add(Integer.valueOf(tmp));
            }
        }

        ArrayList<ArrayList<Integer>> allList = new ArrayList<ArrayList<Integer>>();
        ArrayList<Integer> seriateList = new ArrayList<Integer>();

        int size = strList.size();
        int pathNum;

        for (int i = 0; i < size; i++) {
            pathNum = strList.get(i).intValue();
            // A run ends when a number is not exactly one above the previous one; the final run is
            // added when the last number is placed, because nothing else closes it.
            if (!seriateList.isEmpty()
                    && (seriateList.get(seriateList.size() - 1).intValue() + 1 != pathNum)) {
                allList.add(seriateList);
                seriateList = new ArrayList<Integer>();
                seriateList.add(Integer.valueOf(pathNum));
            } else {
                seriateList.add(Integer.valueOf(pathNum));
            }
            if (i == size - 1) {
                allList.add(seriateList);
            }
        }
        
        StringBuilder strBuilder = new StringBuilder();
        for (int i = 0, size2 = allList.size(); i < size2; i++) {
            seriateList = allList.get(i);
            if (seriateList.size() == 1) {
                strBuilder.append(",");
                strBuilder.append(seriateList.get(0));
            } else {
                strBuilder.append(",");
                strBuilder.append(seriateList.get(0));
                strBuilder.append("-");
                strBuilder.append(seriateList.get(seriateList.size() - 1));
            }
        }
        if (strBuilder.length() == 0) {
            return "";
        }
        return strBuilder.toString().substring(1,strBuilder.toString().length());
    }
    
    /**
     * Edits the raw outputs in operationList before they are parsed, appending an int part named
     * level to each serial-port record. It reads the inherited operationList and neid fields
     * rather than handleMessage's arguments.
     */
    private void parseFilterErrorCodeList(){
        Operation operation =null;
        int len = operationList.size();
        for(int i=0; i<len; i++){
            operation = (Operation)operationList.get(i);
            // 为串口响应补充level字段
            if(operation.getName().equals("NSCMD_ETHN_PORT_GET_SERIALPORT")){
                Output[] outputs = operation.getOutput();
                if(outputs == null || outputs.length == 0){
                    continue;
                }
                for(Output output:outputs){
                    String slotId = output.getPart("slotid").getValue();
                    String portId = output.getPart("phyportid").getValue();
                    if(slotId != null){
                        // 物理端口类型为1798时level为0，否则level为1
                        int bdType = cfgMgr.getBoardType(neid, Integer.parseInt(slotId));
                        int portType = TEConfigurationDataMgr.getInstance().getPortType(neid, bdType, Integer.parseInt(portId));
                        if (portType == 1798) {
                            Part[] parts = output.getPart();
                            // The part array grows by one through a copy; the new last slot stays
                            // null until the indexed setPart call below puts the level part there.
                            Part[] newParts = new Part[parts.length +1];
                            System.arraycopy(parts, 0, newParts, 0, parts.length);
                            output.setPart(newParts);//添加一个新的参数
                            Part level = new Part();
                            level.setName("level");//为新添加的变量赋值，为0
                            level.setValue("0");
                            level.setType("int");
                            output.setPart(newParts.length - 1, level);
                        } else {
//                            通道列表改用ktimeslot字段显示
                            output.getPart("phypathnum").setName("ktimeslotnum");
                            output.getPart("phypathlist").setName("ktimeslot");
                            Part[] parts = output.getPart();
                            Part[] newParts = new Part[parts.length + 1];
                            System.arraycopy(parts, 0, newParts, 0, parts.length);
                            output.setPart(newParts);//添加一个新的参数
                            Part level = new Part();
                            level.setName("level");//为新添加的变量赋值，为1
                            level.setValue("1");
                            level.setType("int");
                            output.setPart(newParts.length - 1, level);                                
                        }
                    }
                }
            }
//          获取vc12类型串口
            else if(operation.getName().equals("NSCMD_ETHN_PORT_GET_SERIALPORT_VC12")){
                Output[] outputs = operation.getOutput();
                if(outputs == null || outputs.length == 0){
                    continue;
                }
                for(Output output:outputs){
                    // Every VC12 serial-port record gets level "1", with no port-type check or
                    // renaming.
                    Part[] parts = output.getPart();
                    Part[] newParts = new Part[parts.length + 1];
                    System.arraycopy(parts, 0, newParts, 0, parts.length);
                    output.setPart(newParts);
                    Part level = new Part();
                    level.setName("level");
                    level.setValue("1");
                    level.setType("int");
                    output.setPart(newParts.length - 1, level);
                }
            }
        }
    }
}
