/*
 * Prepares and describes the PTP clock port-settings write for a network element. getOperation
 * adjusts the command mappings held in the SubFunc to match the attributes the element reports as
 * supported, using exchangeQxMappingList for the swaps. It then hands the adjusted SubFunc to the
 * parent class. getDetailStr turns one row of submitted parameters into a readable log line. When
 * the inherited neid is nonzero it walks a fixed list of known names; when neid is 0 it walks
 * every row parameter after the first. isHwDev serves the clock-ID branch of that description, and
 * getFilterErrorCodeList hands one error code to the parent class.
 */
package com.huawei.nglct.nemgr.ngwdm.clockptp;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Relies on the inherited resourceUtil for every label and value lookup, and on the inherited neid
 * to choose how getDetailStr builds its text.
 */
public class TESetPortStatusBean extends TENEClockWriteLogBean
{
    /**
     * Value of defaultvlanid that getDetailStr replaces with the localized "withoutvlan" text
     * instead of printing the raw number.
     */
    private static final String INVALID_VLAN = "65535";
    
    /**
     * 
     * 设置时钟端口管理状态
     * 
     */
    @Override
    public ArrayList getOperation(final int neid, SubFunc subFunc,
        final Datainterface inputData, final Datainterface memeryData)
    {
        // Each attribute check below is independent, so one element may get several of these
        // adjustments; the subFunc passed in is modified directly.
        if (TESpecialAttrMgr.getInstance().isNESupport(neid,
            "TE_FUNC_CFG_PTPCLOCK_SYN_ATTRIBUTE",
            "ATTR_SUPPORT_CLOCK_VLANPRIORITY"))
        {
            QxMapping qxMapping = new QxMapping(
                "NSCMD_CFG_SET_PTPPORT_VLANPRIORITY");
            subFunc.addQxMapping(qxMapping);
        }
        
        if (TESpecialAttrMgr.getInstance().isNESupport(neid,
            "TE_FUNC_CFG_PTPCLOCK_SYN_ATTRIBUTE",
            "ATTR_SUPPORT_CLOCK_MULMODE"))
        {
            QxMapping qxMapping = new QxMapping("NSCMD_CFG_SET_PTPINFOMODE");
            subFunc.addQxMapping(qxMapping);
        }
        
        // Replaces NSCMD_CFG_SET_PTPMSGFORMAT with its _EX form when the element supports the
        // message-IP attribute.
        if (TESpecialAttrMgr.getInstance().isNESupport(neid,
            "TE_FUNC_CFG_PTPCLOCK_SYN_ATTRIBUTE",
            "OTN_ATTR_PTPCLOCK_MSGIP"))
        {
            subFunc = exchangeQxMappingList(subFunc,
                "NSCMD_CFG_SET_PTPMSGFORMAT", "NSCMD_CFG_SET_PTPMSGFORMAT_EX");
        }
        
        // Runs after the previous swap. If both attributes are supported,
        // NSCMD_CFG_SET_PTPMSGFORMAT is already gone, so this exchange removes nothing and only
        // adds NSCMD_CFG_SET_PTPPORTSTATE_EX, leaving both _EX mappings in place. If only this
        // attribute is supported, the original command is swapped for
        // NSCMD_CFG_SET_PTPPORTSTATE_EX.
        if (TESpecialAttrMgr.getInstance().isNESupport(neid,
            "TE_FUNC_CFG_PTPCLOCK_SYN_ATTRIBUTE",
            "ATTR_SUPPORT_CLOCK_PREPORT"))
        {
            subFunc = exchangeQxMappingList(subFunc,
                "NSCMD_CFG_SET_PTPMSGFORMAT", "NSCMD_CFG_SET_PTPPORTSTATE_EX");
        }

        // The parent builds the operation list from the adjusted mappings, so every edit above
        // must happen before this call; a null result is passed back as null.
        ArrayList operationList = super.getOperation(neid, subFunc, inputData,
            memeryData);
        if (null == operationList) {
            return null;
        }
        return operationList;
    }
    
    /**
     * 获取操作详情
     * 
     * @param rowparams
     *            Datainterface对象中的rowparams
     * @return 操作详情
     */
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        StringBuffer operDesc = new StringBuffer();
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();

        // A row that carries a year parameter is treated as a system-time sync. Month, day, hour,
        // minute and second must then also be present, and every other parameter in the row is
        // ignored.
        Param yearParam = rowparams.getParam("year");
        if (null!=yearParam)  // 系统时间同步
        {
            operDesc.append(resourceUtil.getString("systemTime"))
                    .append(":")
                    .append(rowparams.getParam("year").getValue())
                    .append("-")
                    .append(rowparams.getParam("month").getValue())
                    .append("-")
                    .append(rowparams.getParam("day").getValue())
                    .append(" ")
                    .append(rowparams.getParam("hour").getValue())
                    .append(":")
                    .append(rowparams.getParam("minute").getValue())
                    .append(":")
                    .append(rowparams.getParam("second").getValue());
            // Returned without the trailing-character trim used on the other paths, since this
            // text does not end with a separator.
            return operDesc.toString();
        }
        
        // A nonzero neid selects the fixed list of parameter names below. Each one present adds
        // "label:value;" in this order, and absent ones are skipped.
        if (0 != this.neid)
        {
            Param slotidParam = rowparams.getParam("slotid");
            if (null!=slotidParam)  // 网元相关的参数解析
            {
                // slotid is parsed as a decimal int, and so is port further down; a non-numeric
                // value throws NumberFormatException out of getDetailStr.
                int slotid = Integer.parseInt(rowparams.getParam("slotid").getValue());
                int boardType = configurDataMgr.getBoardType(this.neid, slotid);
                String boardName = configurDataMgr.getBoardTypeName(this.neid, boardType);
                // 子框名
                String subrackName = TEBoardUtil.getSubrackNameFromSlot(this.neid, slotid);
                // The subrack prefix is added only when the lookup returns a non-empty name,
                // giving "subrack-slot-board-port;" rather than "slot-board-port;".
                if (!subrackName.equals(""))
                    operDesc.append(subrackName).append("-");
                
                // Without a port parameter the slot, board and port part is not written, but a
                // subrack prefix added above stays in the text.
                if (rowparams.getParam("port") != null)
                {
                    String port = rowparams.getParam("port").getValue();
                    String portName = configurDataMgr.getPortName(this.neid, slotid, boardType, Integer.parseInt(port));
                    operDesc.append(TEBoardUtil.getSlotIDFromSlot(this.neid, slotid))
                            .append("-")
                            .append(boardName)
                            .append("-")
                            .append(portName)
                            .append(";");
                }
            }
            
            Param param = rowparams.getParam("defaultvlanid");
            if (null!=param)
            {
                String vlan = param.getValue();
                // Example: defaultvlanid 65535 logs as "ptpVlan label:withoutvlan text;", while
                // 100 logs as "ptpVlan label:100;".
                if (INVALID_VLAN.equals(vlan)) { // VLAN默认无效值，把65535的数值改为文字
                    vlan = resourceUtil.getString("withoutvlan");
                }
                operDesc.append(resourceUtil.getString("ptpVlan"))
                        .append(":")
                        .append(vlan)
                        .append(";");
            }
            
            // Most fields below print their value through a resource key made of the name, an
            // underscore and the raw value, e.g. staticBMC 1 looks up "staticBMC_1". wtrTime,
            // domainID and W32PORT_ATTR_PTP_LOCALPRIORITY print the raw value instead.
            param = rowparams.getParam("staticBMC");
            if (null!=param){
                String staticBMC = param.getValue();
                operDesc.append(resourceUtil.getString("staticBMC"))
                        .append(":")
                        .append(resourceUtil.getString("staticBMC_" + staticBMC))
                        .append(";");
            }

            param = rowparams.getParam("timeadjust");
            if (null!=param){
                String timeadjust = param.getValue();
                operDesc.append(resourceUtil.getString("timeadjust"))
                        .append(":")
                        .append(resourceUtil.getString("timeadjust_" + timeadjust))
                        .append(";");
            }

            param = rowparams.getParam("protocolFormat");
            if (null!=param){
                String protocolFormat = param.getValue();
                operDesc.append(resourceUtil.getString("protocolFormat"))
                        .append(":")
                        .append(resourceUtil.getString("protocolFormat_" + protocolFormat))
                        .append(";");
            }

            param = rowparams.getParam("wtrTime");
            if (null!=param){
                String wtrTime = param.getValue();
                operDesc.append(resourceUtil.getString("wtrTime"))
                        .append(":")
                        .append(wtrTime)
                        .append(";");
            }

            // Here the value key is "slaveonlymode" plus the value with no underscore, e.g. value
            // 0 looks up "slaveonlymode0".
            param = rowparams.getParam("slaveonlymode");
            if (null!=param){
                String staticBMC = param.getValue();
                operDesc.append(resourceUtil.getString("slaveonlymode"))
                        .append(":")
                        .append(resourceUtil.getString("slaveonlymode" + staticBMC))
                        .append(";");
            }

            param = rowparams.getParam("msgformat");
            if (null!=param) {
                operDesc.append(resourceUtil.getString("msgformat"))
                        .append(":")
                        .append(resourceUtil.getString("msgformat_"
                                + param.getValue()))
                        .append(";");
            }

            param = rowparams.getParam("ipAddress");
            if (null!=param) {
                operDesc.append(resourceUtil.getString("ipAddress"))
                        .append(":")
                        .append(resourceUtil.getString("ipAddress_" + param.getValue()))
                        .append(";");
            }
        
            param = rowparams.getParam("portstatus");
            if (null!=param){
                operDesc.append(resourceUtil.getString("portstatus"))
                        .append(":")
                        .append(resourceUtil.getString("portstatus_" + param.getValue()))
                        .append(";");
            }


            param = rowparams.getParam("portprestatus");
            if (null!=param){
                operDesc.append(resourceUtil.getString("portprestatus"))
                        .append(":")
                        .append(resourceUtil.getString("portprestatus_" + param.getValue()))
                        .append(";");
            }

            param = rowparams.getParam("workmode");
            if (null!=param){
                operDesc.append(resourceUtil.getString("workmode"))
                        .append(":")
                        .append(resourceUtil.getString("workmode_" + param.getValue()))
                        .append(";");
            }

            param = rowparams.getParam("domainID");
            if (null!=param) {
                operDesc.append(resourceUtil.getString("domainID"))
                        .append(":")
                        .append(param.getValue())
                        .append(";");;
            }
            
            
            // A clockidhigh parameter implies that clockidlow and interfaceid are also in the row;
            // all three are handled as hex strings.
            param = rowparams.getParam("clockidhigh");
            if (null!=param) {
                String strSidHigh = rowparams.getParam("clockidhigh").getValue(); // 厂商OUI + productID
                String strSidLow = rowparams.getParam("clockidlow").getValue(); // 系统编码

                String strIfID = rowparams.getParam("interfaceid").getValue();

                // 取前6位，判断是否为本厂商设备
                if (strSidHigh.length() > 6 && isHwDev(strSidHigh.substring(0, 6)))
                {
                    String neip = 
                            String.valueOf(Integer.parseInt(strSidLow.substring(0, 2), 16)) + "."
                            + String.valueOf(Integer.parseInt(strSidLow.substring(2, 4), 16)) + "."
                            + String.valueOf(Integer.parseInt(strSidLow.substring(4, 6), 16)) + "."
                            + String.valueOf(Integer.parseInt(strSidLow.substring(6, 8), 16));
                    
                    // Logs the six-character code, characters 6 and 7 of clockidhigh, the dotted
                    // neip, and interfaceid converted from hex to decimal, e.g. "1A" prints as 26.
                    operDesc.append(resourceUtil.getString("companyCode"))
                            .append(":")
                            .append(strSidHigh.substring(0, 6))
                            .append(" ")
                            .append(resourceUtil.getString("addCode"))
                            .append(":")
                            .append(strSidHigh.substring(6, 8))
                            .append(" ")
                            .append(resourceUtil.getString("NEID"))
                            .append(":")
                            .append(neip)
                            .append(" ")
                            .append(resourceUtil.getString("interfaceID"))
                            .append(":")
                            .append(Integer.parseInt(strIfID, 16)).append(";");
                }
                else  // 其他厂商设备，按十六进制显示
                {                    
                    // Any other clock ID is logged as the three raw hex strings joined with no
                    // separator.
                    operDesc.append(resourceUtil.getString("hexInput"))
                            .append(":")
                            .append(strSidHigh + strSidLow + strIfID)
                            .append(";");
                }
            }
            
            // The next three fields end with a space rather than ";". If one of them is the last
            // field written, the final trim removes that space instead.
            param = rowparams.getParam("W32PORT_ATTR_PTP_NOTSLAVE");
            if (null!=param)
            {
                operDesc.append(resourceUtil.getString("W32PORT_ATTR_PTP_NOTSLAVE"))
                        .append(":")
                        .append(resourceUtil.getString("W32PORT_ATTR_PTP_NOTSLAVE_"
                                + param.getValue()))
                        .append(" ");
            }
            
            
            param = rowparams.getParam("W32PORT_ATTR_PTP_DSTMAC");
            if (null!=param)
            {
                operDesc.append(resourceUtil.getString("W32PORT_ATTR_PTP_DSTMAC"))
                        .append(":")
                        .append(resourceUtil.getString("W32PORT_ATTR_PTP_DSTMAC_"
                                + param.getValue()))
                        .append(" ");
            }
            
            param = rowparams.getParam("W32PORT_ATTR_PTP_LOCALPRIORITY");
            if (null!=param)
            {
                operDesc.append(resourceUtil.getString("W32PORT_ATTR_PTP_LOCALPRIORITY"))
                        .append(":")
                        .append(param.getValue())
                        .append(" ");
            }
            
            param = rowparams.getParam("W32NE_ATTR_PTP_PROFILE");
            if (null!=param)
            {
                operDesc.append(resourceUtil.getString("W32NE_ATTR_PTP_PROFILE"))
                        .append(":")
                        .append(resourceUtil.getString("W32NE_ATTR_PTP_PROFILE_"
                                + param.getValue()))
                        .append(";");
            }
            
            param = rowparams.getParam("ptpsendclkidstatus");
            if (null!=param) {
                operDesc.append(resourceUtil.getString("ptpsendclkidstatus"))
                        .append(":")
                        .append(resourceUtil.getString("ptpsendclkidstatus_"
                                + param.getValue()))
                        .append(";");
            }
            
            param = rowparams.getParam("CALCULATE");
            if (null!=param)
            {
                String CALCULATE = param.getValue();
                operDesc.append(resourceUtil.getString("CALCULATE"))
                        .append(":")
                        .append(resourceUtil.getString("CALCULATE_" + CALCULATE))
                        .append(";");
            }

            param = rowparams.getParam("FIX");
            if (null!=param)
            {
                String FIX = param.getValue();
                operDesc.append(resourceUtil.getString("FIX")).append(":")
                        .append(resourceUtil.getString("FIX_" + FIX))
                        .append(";");
          
            }

            param = rowparams.getParam("self1588");
            if (null!=param)
            {
                String self1588 = param.getValue();
                operDesc.append(resourceUtil.getString("self1588"))
                        .append(":")
                        .append(resourceUtil.getString("self1588_" + self1588))
                        .append(";");
            }
            
            // Drops the last character, which is the separator after the final field written. If
            // no field was appended, substring is called with -1 and throws
            // StringIndexOutOfBoundsException.
            return operDesc.toString().substring(0, operDesc.toString().length() - 1); // 去掉末尾分隔符
        }

        // 网元ID为0时，逐个参数拼接详情
        String paramName, paramValue, logValue;
        // Generic path used when neid is 0. Each parameter is written as its label, followed by
        // either the looked-up text for "name_value" or, failing that, the raw value.
        int len = rowparams.getParamCount();
        // Starts at index 1, so the row's first parameter never appears in the description.
        for (int i = 1; i < len; i++) {
            paramName = rowparams.getParam(i).getName();
            paramValue = rowparams.getParam(i).getValue();
            logValue = resourceUtil.getString(paramName + "_" + paramValue);
            // A lookup result equal to the key itself is treated as having no entry. Example:
            // status=1 with a "status_1" entry logs that entry's text; without one, "status
            // label:1;" is logged.
            if (logValue.equals(paramName + "_" + paramValue)) {
                operDesc.append(resourceUtil.getString(paramName))
                    .append(":")
                    .append(paramValue)
                    .append(";");
            } else {
                operDesc.append(resourceUtil.getString(paramName))
                    .append(":")
                    .append(logValue)
                    .append(";");
            }
        }
        // Same trim as above: a row with fewer than two parameters leaves the buffer empty, and
        // the substring call throws.
        return operDesc.toString().substring(0, operDesc.toString().length() - 1); // 去掉末尾分隔符
    }

    /**
     * 判断是否是本厂商设备
     * 
     * @param src src是待判断的厂商OUI
     * @return 是本厂商设备返回TRUE，不是的返回FALSE
     */
    public boolean isHwDev(String src) {
        // Exact, case-sensitive comparison against three fixed six-character codes; getDetailStr
        // passes in the first six characters of clockidhigh.
        final String[] strHwDevCode = { "001882", "001E10", "00E0FC" };
        
        for (int i = 0; i < strHwDevCode.length; i++) {
            if (strHwDevCode[i].equals(src)) { return true; }
        }
        return false;
    }
    
    @Override
    public ArrayList getFilterErrorCodeList() {
        // A new raw list holding one autoboxed Integer is built on every call.
        ArrayList codeList = new ArrayList();
        codeList.add(38737);
        return codeList;
    }
    
    /**
     * 把subFunc中的qxMapping替换为新的命令
     * @param subFunc 软件功能对象
     * @param originalname 被替换的命令名
     * @param newname 新的命令名
     * @return 替换后的subFunc
     */
    public SubFunc exchangeQxMappingList(SubFunc subFunc, String originalname,
        String newname)
    {
        // Collects the mapping contents first, so the presence test is a single contains on the
        // names.
        List<QxMapping> qxMappingList = subFunc.getQxMappingList();
        int length = 0;
        if(qxMappingList!=null)
        {
            length = qxMappingList.size();
        }
        List<String> qxList = new ArrayList<String>(length);
        for (QxMapping qxMapping : qxMappingList)
        {
            qxList.add(qxMapping.getContent());
        }
        if(qxList.contains(originalname))
        {
            // Removes only the first mapping whose content matches, and the break ends the
            // iteration right after the list is changed.
            for (QxMapping qxMapping : qxMappingList) 
            {
                if(originalname.equals(qxMapping.getContent()))
                {
                    subFunc.removeQxMapping(qxMapping);
                    break;
                }
            }
        }
        // Added whether or not a match was removed: with a match the mapping count stays the same,
        // and without one it grows by one.
        QxMapping newQxMapping = new QxMapping(newname);
        subFunc.addQxMapping(newQxMapping);
        // Returns the same SubFunc instance that was passed in, already modified.
        return subFunc;
    }
}
