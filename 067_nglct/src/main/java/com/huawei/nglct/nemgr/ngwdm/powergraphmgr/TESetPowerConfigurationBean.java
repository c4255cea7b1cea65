/*
 * Converts a power-configuration request into device operations, and then post-processes the reply
 * and the log text. getOperation reads the subrack ID, the voltage settings and a current-changed
 * flag from the first input row. It emits a shelf-voltage operation, an input-voltage operation,
 * or both. When currents changed, it also emits one external-power operation that packs each later
 * row's current, source slot and sink slot into a single hex string. handleMessage adds subrack
 * names to error records that carry only an ID. writeLog merges every input row into one row and
 * renames slot currents to "elec-<slot>", the names getDetailStr looks for when it describes
 * currents.
 */
package com.huawei.nglct.nemgr.ngwdm.powergraphmgr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

/**
 * <br> <b>功能说明: 处理电源配置消息</b>
 */
public class TESetPowerConfigurationBean extends TENEExplorerBean {

    /**
     * 命令：设置驱动电压
     */
    public static final String NSCMD_CFG_SET_SHELF_VOLTAGE = "NSCMD_CFG_SET_SHELF_VOLTAGE";
    
    /**
     * 命令：设置内部电压
     */
    private static final String NSCMD_CFG_SET_SHELF_INPUTVOLTAGE = "NSCMD_CFG_SET_SHELF_INPUTVOLTAGE";

    /**
     * 人工电压标志，为“1”表示人工设置电压，需要设置内部电压
     */
    private static final String ISMANUAL_SET_INPUTVOLTAGE = "1";

    /**
     * 命令：设置外部电源模块数量及各槽位电流
     */
    public static final String NSCMD_CFG_SET_EXTPOWER = "NSCMD_CFG_SET_EXTPOWER";

    /**
     * input参数名 机框ID
     */
    private static final String KEY_SUBRACK_ID = "subrackID";

    /**
     * 机框名
     */
    private static final String KEY_SUBRACK_NAME = "subrackName";

    /**
     * Operations are added in this order: shelf voltage, input voltage, external power. Null is
     * returned when there are no rows or the subrack ID is invalid. It is also returned when
     * currents changed but the power-module count is invalid, and in that case any voltage
     * operations already built are discarded.
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData)
    {
        // 没有输入数据时
        if (null == inputData.getBussinessParams()
                || inputData.getBussinessParams().getRowParamsCount() <= 0)
        {
            return null;
        }
        ArrayList operationList = new ArrayList();
        
        // Row 0 carries the subrack and the voltage and current flags; rows 1 onward carry one
        // slot current each.
        RowParams[] inputrows = inputData.getBussinessParams().getRowParams();
        RowParams row = inputrows[0];
        Param para = row.getParam(KEY_SUBRACK_ID);
        if (!isParamValid(para))
        {
            TELogFactory.getNormalLogger().error("SubrackID is NULL or is invalid");
            return null;
        }
        String subrackIDStr = para.getValue();
        // 电源电压参数
        para = row.getParam("voltage");
        // The voltage block runs only when "voltage" is present, and it then reads
        // "voltageMaunual" from the same row.
        if (null != para)
        {
            Param para1 = row.getParam("voltageMaunual");
            boolean isManual = ISMANUAL_SET_INPUTVOLTAGE.equals(para1.getValue());
            
            // 单板上报上来的实际电压
            int realInpuValue = Integer.parseInt(para.getValue());
            Operation operationold = TECreateObjectFactory.getOperation(neid,
                    NSCMD_CFG_SET_SHELF_VOLTAGE);
            operationold.getInput()
                    .getPart(KEY_SUBRACK_ID)
                    .setValue(subrackIDStr);
            
            Operation operationnew = TECreateObjectFactory.getOperation(neid,
                    NSCMD_CFG_SET_SHELF_INPUTVOLTAGE);
            // In non-manual mode the drive voltage is sent exactly as given. The internal voltage
            // is sent only for exactly 48 (set to 40) or 60 (set to 51). Any other value, for
            // example 50, yields just the shelf-voltage operation.
            if (!isManual)
            {
                operationold.getInput()
                        .getPart("voltage")
                        .setValue(para.getValue());
                operationList.add(operationold);
                
                // 非人工电压，按驱动电压48V或60V设置内部电压
                if (null != operationnew)
                {
                    operationnew.getInput()
                            .getPart(KEY_SUBRACK_ID)
                            .setValue(subrackIDStr);
                    if (realInpuValue == 48)
                    {
                        // 将内部电压设成40
                        operationnew.getInput()
                                .getPart("voltage")
                                .setValue("40");
                        operationList.add(operationnew);
                    }
                    else if (realInpuValue == 60)
                    {
                        // 将内部电压设成51
                        operationnew.getInput()
                                .getPart("voltage")
                                .setValue("51");
                        operationList.add(operationnew);
                    }
                }
            }
            else
            {
                // 对电压值进行归一化
                if (realInpuValue >= 41 && realInpuValue <= 48)
                {
                    // In manual mode the drive voltage is rounded to a nominal value: 45 becomes
                    // 48 and 55 becomes 60. Values from 49 to 51, or outside 41–60, send no
                    // shelf-voltage operation at all, but the internal-voltage operation below is
                    // still added.
                    operationold.getInput()
                            .getPart("voltage")
                            .setValue("48");
                    operationList.add(operationold);
                }
                else if (realInpuValue >= 52 && realInpuValue <= 60)
                {
                    operationold.getInput()
                            .getPart("voltage")
                            .setValue("60");
                    operationList.add(operationold);
                }
                
                // 人工电压，设置内部电压为单板上报的真实值
                operationnew.getInput()
                        .getPart(KEY_SUBRACK_ID)
                        .setValue(subrackIDStr);
                // The internal voltage gets the raw reported value, so a manual 45 is sent as
                // "45".
                operationnew.getInput()
                        .getPart("voltage")
                        .setValue(String.valueOf(realInpuValue));
                operationList.add(operationnew);
            }
        }
        
        // 槽位电流变化
        para = row.getParam("isCurrentChanged");
        // parseBoolean is true only for "true" (case-insensitive); a missing flag or any other
        // text skips the current block.
        if ((null != para) && Boolean.parseBoolean(para.getValue()))
        {
            Operation operation = TECreateObjectFactory.getOperation(neid,
                    NSCMD_CFG_SET_EXTPOWER);
            Input input = operation.getInput();
            
            // 设置机框ID
            input.getPart(KEY_SUBRACK_ID).setValue(subrackIDStr);
            
            // 设置电源模块数量
            para = row.getParam("extPowerNum");
            if (!isParamValid(para))
            {
                TELogFactory.getNormalLogger().error("Power Num is NULL or is invalid");
                // Returning here discards any voltage operations already placed in operationList.
                return null;
            }
            input.getPart("extPowerNum").setValue(para.getValue());
            
            //设置各槽位电流
            StringBuffer strBuf = new StringBuffer();
            int len = inputData.getBussinessParams().getRowParamsCount();
            // The subrack ID becomes exactly two hex digits. For example, 3 gives "03", while 300
            // gives "12c", which is cut to its last two digits, "2c".
            String subrackIDHextStr = Integer.toHexString(Integer.parseInt(subrackIDStr));
            subrackIDHextStr = createComplteHexStr(subrackIDHextStr, 2);
            // Each valid row appends 12 hex characters: the current as 4 digits, then subrack plus
            // source slot, then subrack plus sink slot. With subrack 3, current 25, source slot 5
            // and sink slot 0, a row appends "0019" + "0305" + "0000". Rows missing a field are
            // logged and skipped rather than failing the request.
            for (int i = 1; i < len; i++)
            {
                RowParams rowparams = inputrows[i];
                Param pCurrent = rowparams.getParam("currentValue");
                Param pSrcSlot = rowparams.getParam("srcSlotID");
                Param pSnkSlot = rowparams.getParam("snkSlotID");
                if (!isParamValid(pCurrent) || !isParamValid(pSrcSlot) || !isParamValid(pSnkSlot))
                {
                    TELogFactory.getNormalLogger().error("parameter is null or invalid");
                    continue;
                }
                //电流
                String str = pCurrent.getValue();
                String hexStr = Integer.toHexString(Integer.parseInt(str));
                strBuf.append(createComplteHexStr(hexStr, 4));
                //source机框号和槽位号
                str = pSrcSlot.getValue();
                hexStr = Integer.toHexString(Integer.parseInt(str));
                strBuf.append(subrackIDHextStr);
                strBuf.append(createComplteHexStr(hexStr, 2));
                
                //sink机框号和槽位号
                str = pSnkSlot.getValue();
                hexStr = Integer.toHexString(Integer.parseInt(str));
                // Sink slot 0 is written as "0000", with no subrack prefix.
                if ("0".equals(hexStr))
                {
                    strBuf.append(createComplteHexStr(hexStr, 4));
                }
                else
                {
                    strBuf.append(subrackIDHextStr);
                    strBuf.append(createComplteHexStr(hexStr, 2));
                }
                
            }
            // If every slot row was skipped, currentList is sent as an empty string.
            input.getPart("currentList").setValue(strBuf.toString());
            operationList.add(operation);
        }
        return operationList;
    }

    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // A new list is built on each call, holding this single code.
        ArrayList list = new ArrayList();
        // 需过滤的错误码
        list.add(38722);
        return list;
    }
    
    /**
     * The base class runs first and fills outputData; error records are patched only when the
     * error code is non-zero. For each row error that has a subrackID but no subrackName, the name
     * is looked up by NE and subrack and added as a new param.
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        super.handleMessage(neid, operationList, subfunc);
        if(0 != Integer.valueOf(outputData.getErrorMessage().getErrorcode())){
            RowParams row = null;
            String subrackId = null;
            String subrackName = null;
            // 为缺少机框名的错误记录补充机框名
            BussinessParams bussiness = outputData.getBussinessParams();
            for(int i=0;i<bussiness.getRowParamsCount();i++){
                row = bussiness.getRowParams(i);
                for(int j=0;j<row.getRowErrorsCount();j++){
                    if ((null == row.getRowErrors(j).getParam(KEY_SUBRACK_NAME))
                            && (null != row.getRowErrors(j).getParam(KEY_SUBRACK_ID)))
                    {
                        subrackId = row.getRowErrors(j).getParam(KEY_SUBRACK_ID).getValue();
                        subrackName = TEBoardUtil.getSubrackNameFromSubrackID(neid, Integer.parseInt(subrackId));
                        row.getRowErrors(j).addParam(new Param(KEY_SUBRACK_NAME, subrackName));
                    }
                }
            }
        }
    }

    /**
     * This mutates the caller's inputData: every row is replaced by one merged row before the base
     * logger runs. A row with both srcSlotID and currentValue becomes a single param, for example
     * srcSlotID 5 with current 12 becomes "elec-5" = "12". Every other row has all of its params
     * copied unchanged.
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user,
            String ipAddress, Datainterface outputData)
    {
        RowParams[] rowp = inputData.getBussinessParams().getRowParams();
        RowParams newR = new RowParams();
        for (RowParams row : rowp) {
            if (null != row.getParam("srcSlotID") && null != row.getParam("currentValue")) {
                Param paramNew = new Param();
                paramNew.setName("elec-" + row.getParam("srcSlotID").getValue());
                paramNew.setValue(row.getParam("currentValue").getValue());
                newR.addParam(paramNew);
            }else{
                for (Param para : row.getParam()) {
                    newR.addParam(para);
                }
            }
        }
        
        RowParams[] newRList = {newR};
        inputData.getBussinessParams().setRowParams(newRList);
        
        super.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }
    
    
    /**
     * The description text comes from ngwdm/res/powergraphmgr/powergraphres_<language>.ini,
     * resolved for this NE. Each param that is present appends a "label:value;" segment to the
     * operation title.
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        //获取资源文件
        String lan = TESysManagerBean.getInstance().getlanguage();
        StringBuffer filePath = new StringBuffer();
        filePath.append("ngwdm").append(File.separator).append("res").append(File.separator).append("powergraphmgr").append(
                File.separator).append("powergraphres_").append(lan).append(".ini");
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid,filePath.toString());
        
        StringBuffer operDesc = new StringBuffer();
        //操作描述
        operDesc.append(resourceUtil.getString("TECMDCODE_SET_POWER_CONFIG")).append(". ");
        
        Param param = rowparams.getParam("subrackID");
        if (null != param) {
            operDesc.append(resourceUtil.getString("subrackID")).append(':').append(
                    param.getValue()).append(';');
        }
        
        param = rowparams.getParam("extPowerNum");
        if (null != param) {
            operDesc.append(resourceUtil.getString("extPowerNum")).append(':').append(
                    param.getValue()).append(';');
        }
        
        param = rowparams.getParam("voltageMaunual");
        // 当参数voltageMaunual不为null时
        // 记录驱动电压信息
        if (null != param) {
            String isMaunual = param.getValue();
            // Whenever voltageMaunual is present, "voltage" is parsed, so it must be present and
            // numeric.
            int voltage = Integer.parseInt(rowparams.getParam("voltage").getValue());
            operDesc.append(resourceUtil.getString("oldVoltage")).append(':');
            // When the flag is "0", only the given voltage is printed. Otherwise the old voltage
            // is shown as 48 if the value is at most 48, else 60, followed by the new value. For
            // example, manual 55 prints "60V", then "55V;".
            if ("0".equals(isMaunual)) {
                operDesc.append(voltage).append("V;");
            } else {
                if (voltage <= 48) {
                    operDesc.append(48).append("V ");
                } else {
                    operDesc.append(60).append("V ");
                }
                operDesc.append(resourceUtil.getString("newVoltage")).append(':').append(
                    voltage)
                        .append("V;");
            }
        }
        
        param = rowparams.getParam("isCurrentChanged");
        // 当参数isCurrentChanged为"true"时
        // 记录电流变化的槽位信息
        if (null != param && "true".equals(param.getValue())) {
            for (Param para : rowparams.getParam()) {
                String elecName = para.getName();
                // Only the "elec-" params written by writeLog match here. split("-")[1] gives the
                // slot, so "elec-5" yields "5".
                if (elecName.startsWith("elec-")) {
                    operDesc.append(resourceUtil.getString("srcSlotID")).append(':').append(
                            elecName.split("-")[1]).append(" ").append(
                            resourceUtil.getString("currentValue")).append(':').append(
                            para.getValue()).append("A;");
                }
            }
        }
        return operDesc.toString();
    }

    /**
     * Left-pads with zeros up to the given length, or keeps only the last length characters: "1f"
     * with length 4 gives "001f", and "12c" with length 2 gives "2c".
     */
    private String createComplteHexStr(String hexStr, int length) {
        String outStr = "";
        int len = hexStr.length();
        if (len < length) {
            StringBuffer strBuf = new StringBuffer();
            int count = length - len;
            for (int i = 0; i < count; i++) {
                strBuf.append("0");
            }
            strBuf.append(hexStr);
            outStr = strBuf.toString();
        } else if (len == length) {
            outStr = hexStr;
        } else {
            // 如果len>length，则取hexStr的后length位
            outStr = hexStr.substring(len - length);
        }

        return outStr;
    }
    
    
    /**
     * A param is valid when it and its value are non-null and the value is not empty; a value of
     * only spaces still counts as valid.
     */
    private boolean isParamValid(Param param) {
        if ((null != param) && (null != param.getValue()) && (!param.getValue().equals(""))) {
            return true;
        } else {
            return false;
        }

    }

    

}
