/*
 * Turns one row of parameters from a PTP port setting request into readable text, with labels read
 * from a language-specific ini resource that is looked up per NE. getDetailStr picks one of three
 * layouts. When a year parameter exists, it prints a system time. When slotid exists, it prints a
 * board-slot-port prefix followed by optional VLAN, priority, message format, port status, clock
 * ID and ACR fields. Otherwise, it prints a generic label:value list. isHwDev tests the first six
 * hex digits of a clock ID against three fixed codes, which decides how that clock ID is shown.
 */
package com.huawei.nglct.nemgr.sdh.clockptp_u2kv1r3c00;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * Set Configuration Management board port attribute data Bean , the operation list of dependence
 */

public class TESetPortStatusBean extends TENEExplorerBean {

    /**
     * Read once when the class is loaded, so a later change of the system language does not alter
     * the resource path used here.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    
    /**
     * A VLAN id of 65535 is shown as the resource text for "withoutvlan" instead of the number.
     */
    private static final String INVALID_VLAN = "65535";
    
    /**
     * Relative path of the form sdh/res/clock_ptp/clockptp_<language>.ini, using the platform
     * separator; TEGetFilePath resolves it per NE.
     */
    private static final String CLOCKPTP_RES =
            "sdh" + File.separator + "res" + File.separator
                    + "clock_ptp" + File.separator + "clockptp" + "_" + LANGUAGE + ".ini";
    
    /**
     * A subslotid equal to 255 makes the prefix leave out the subslot and subboard fields.
     */
    private static final int INVALID_VALUE = 0xff;
    /**
     * @return The format string detail
     * @param rowparams Foramt string detail data input
     */
    
    @Override
    public String getDetailStr(RowParams rowparams) {
        
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(this.neid, CLOCKPTP_RES);
        StringBuffer operDesc = new StringBuffer();
        
        TEConfigurationDataMgr  configurDataMgr = TEConfigurationDataMgr.getInstance();
        
        // The time branch reads month, day, hour, minute and second without null checks, so they
        // must arrive with year; it returns without any port fields.
        Param yearParam = rowparams.getParam("year");
        if (null != yearParam) {
            operDesc.append(resourceUtil.getString("systemTime")).append(":")
                    .append(rowparams.getParam("year").getValue()).append("-")
                    .append(rowparams.getParam("month").getValue()).append("-")
                    .append(rowparams.getParam("day").getValue()).append(" ")
                    .append(rowparams.getParam("hour").getValue()).append(":")
                    .append(rowparams.getParam("minute").getValue()).append(":")
                    .append(rowparams.getParam("second").getValue()).append(" ");
            
            return  operDesc.toString();
        }
        
        Param slotidParam = rowparams.getParam("slotid");
        if (null != slotidParam) {
            // slotid and subslotid must be decimal integers; Integer.parseInt throws
            // NumberFormatException on anything else.
            int slotid = Integer.parseInt(rowparams.getParam("slotid").getValue());
            int boardType = configurDataMgr.getBoardType(this.neid, slotid);
            String boardName = configurDataMgr.getBoardTypeName(this.neid, boardType);
            
            int subslotid = Integer.parseInt(rowparams.getParam("subslotid").getValue());
            
            // Example: slot 3, subslot 1 and port "2" give "3-<board>-1-<subboard>-<port> ", while
            // subslot 255 gives "3-<board>-<port> ". In both cases the port name is looked up with
            // the board type.
            if (INVALID_VALUE != subslotid) {
                int subboardType = configurDataMgr.getSubboardType(this.neid, slotid, subslotid);
                String subboardName = configurDataMgr.getBoardTypeName(this.neid, subboardType);
              
                String port = rowparams.getParam("port").getValue();
                String portName = configurDataMgr.getPortName(this.neid, slotid,
                        boardType, Integer.parseInt(port));
                
                operDesc.append(slotid).append("-").append(boardName).append("-")
                        .append(subslotid).append("-").append(subboardName).append("-")
                        .append(portName).append(" ");
            } else {
                String port = rowparams.getParam("port").getValue();
                String portName = configurDataMgr.getPortName(this.neid, slotid,
                        boardType, Integer.parseInt(port));
                
                operDesc.append(slotid).append("-").append(boardName).append("-")
                 .append(portName).append(" ");
            }
 
            Param param = rowparams.getParam("defaultvlanid");
            if (null != param) {
                String vlan = param.getValue();
                if (INVALID_VLAN.equals(vlan)) {
                    vlan = resourceUtil.getString("withoutvlan");
                }
                    
                operDesc.append(resourceUtil.getString("ptpVlan")).append(":")
                    .append(vlan).append(" ");
            }
            
            param = rowparams.getParam("vlanpriority");
            if (null != param) {
                String vlan = param.getValue();
                
                operDesc.append(resourceUtil.getString("vlanpriority")).append(":")
                    .append(vlan).append(" ");
            }
            
            param = rowparams.getParam("msgformat");
            if (null != param) {
                // The raw value selects a resource key; for example, msgformat 1 looks up
                // "msgformat_1", so each value sent needs an entry in the ini. Port status and ACR
                // enable below work the same way.
                operDesc.append(resourceUtil.getString("msgformat")).append(":")
                    .append(resourceUtil.getString("msgformat_" + param.getValue()))
                    .append(" ");
            }
            
            param = rowparams.getParam("portstatus");
            if (null != param) {
                operDesc.append(resourceUtil.getString("portstatus")).append(":")
                        .append(resourceUtil.getString("portstatus_" + param.getValue()))
                        .append(" ");
            }
            
            // clockidlow and interfaceid are read without null checks once clockidhigh is present,
            // so the three must arrive together as hex strings.
            param = rowparams.getParam("clockidhigh");
            if (null != param) {
                String strSidHigh = rowparams.getParam("clockidhigh").getValue();
                String strSidLow = rowparams.getParam("clockidlow").getValue();
                String strIfID = rowparams.getParam("interfaceid").getValue();
                // When the high part passes isHwDev, its first six characters are shown as the
                // company code and characters 6-7 as the add code. The low part's eight hex digits
                // become a dotted address; for example, "0A000102" gives 10.0.1.2. interfaceid is
                // printed in decimal. Any other ID is shown as the three hex strings joined.
                if ((strSidHigh.length() > 6) && isHwDev(strSidHigh.substring(0, 6))) {
                    String neip = Integer.parseInt(strSidLow.substring(0, 2), 16) + "."
                            + Integer.parseInt(strSidLow.substring(2, 4), 16) + "."
                            + Integer.parseInt(strSidLow.substring(4, 6), 16) + "."
                            + Integer.parseInt(strSidLow.substring(6, 8), 16);
                    operDesc.append(resourceUtil.getString("companyCode")).append(":")
                            .append(strSidHigh.substring(0, 6)).append(" ")
                            .append(resourceUtil.getString("addCode")).append(":")
                            .append(strSidHigh.substring(6, 8)).append(" ")
                            .append(resourceUtil.getString("NEID")).append(":").append(neip)
                            .append(" ").append(resourceUtil.getString("interfaceID"))
                            .append(":").append(Integer.parseInt(strIfID, 16)).append(" ");
                } else {
                    operDesc.append(resourceUtil.getString("hexInput")).append(":")
                            .append(strSidHigh).append(strSidLow).append(strIfID).append(" ");
                }
            }
            
            param = rowparams.getParam("acrEnable");
            if (null != param) {
                operDesc.append(resourceUtil.getString("acrEnable")).append(":")
                    .append(resourceUtil.getString("acrEnable_" + param.getValue()))
                    .append(" ");
            }
        }
        else {
            int len = rowparams.getParamCount();

            // The index starts at 1, so the first parameter of the row is skipped. Each other
            // parameter is printed as its label followed by the resource text for name_value.
            for (int i = 1; i < len; i++) {
                String paramName = rowparams.getParam(i).getName();
                String paramValue = rowparams.getParam(i).getValue();
    
                operDesc.append(resourceUtil.getString(paramName)).append(":")
                        .append(resourceUtil.getString(paramName + '_' + paramValue))
                        .append(" ");
            }
        }
        
        return operDesc.toString();
    }
    /**
     * Exact, case-sensitive match of the given characters against three fixed codes; for example,
     * "00e0fc" in lower case returns false.
     */
    public boolean isHwDev(String src) {
        String[] strHwDevCode = {"001882", "001E10", "00E0FC"};
        int len = strHwDevCode.length;
        
        for (int i = 0; i < len; i++) {
            if (strHwDevCode[i].equals(src)) {
                return true;
            }
        }
        
        return false;
    }
        
}
