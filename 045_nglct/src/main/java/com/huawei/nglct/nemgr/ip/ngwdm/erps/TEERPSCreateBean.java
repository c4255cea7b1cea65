/*
 * Builds a one-line, localized operation-log description of a ring create request from one row of
 * parameters. getDetailStr loads the language-specific erps label file into the res field. It then
 * appends the board name and label: value pairs for the ring id, the east, west and RPL ports, the
 * owner flag, the control VLAN and the destination MAC. getPortName turns numeric port ids into
 * display names, and convertMacToIpAddr adds dashes to the MAC. res is set on each getDetailStr
 * call and read only within that call.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.erps;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

/** 
 * it is a class for ERPS bean. 
 */

public class TEERPSCreateBean extends TENEExplorerBean
{
    /**
     * flag value denoting the RPL owner
     */
    private static final String IS_RPL_OWNER = "1";
    /**
     * resource
     */
    private TEResourceUtil res = null;
    /**
     * Mac address length
     */
    private static final int MAC_ADDRESS_LEN = 12;
    /**
     * vc trunk base
     */
    private static final int VCTRUNK_BASE = 32768;

    /**
     * invalid Port
     */
    private static final String INVALID_PORT = "65535";

    /** 
     * standby for filter error code
     * 
     */
    public ArrayList getFilterErrorCodeList()
    {
    	// Returns a new empty list on every call, so this bean supplies no error codes.
    	ArrayList list = new ArrayList();
        return list;
    }

    
    /** 
     * get detail str for operation log
     * 
     */
    public String getDetailStr(RowParams rowparams)
    {
        // The path is ip/ngwdm/ + RESOURCE_PROFILE_PATH + erps/erps_<language>.ini. No separator
        // is added after the profile path constant, so it is joined directly to "erps".
        StringBuffer filePath = new StringBuffer();
        filePath.append("ip")
                .append(File.separator)
                .append("ngwdm")
                .append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("erps")
                .append(File.separator)
                .append("erps_")
                .append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");

        // res is reloaded on every call, so the labels follow the language in effect at logging
        // time. Every res.getString below depends on this line running first.
        res = TEGetFilePath.getResource(this.neid, filePath);

        StringBuffer strBuf1 = new StringBuffer();
        Param[] params = rowparams.getParam();

        // slot id:
        String slotid = Datainterface.getParam(params, "slotid").getValue();
        // slotid must be a decimal integer, or Integer.parseInt throws NumberFormatException. The
        // board name plus a space starts the text.
        strBuf1.append(TEBoardUtil.getShelfBoardName(this.neid, Integer.parseInt(slotid)))
                .append(' ');
        // erps id:
        strBuf1.append(res.getString("erpsid")).append(": ");
        String erpsID = Datainterface.getParam(params, "erpsid").getValue();
        strBuf1.append(erpsID);

        // east port id:
        strBuf1.append(" ");
        strBuf1.append(res.getString("eastPortId")).append(": ");
        String eastPortId = Datainterface.getParam(params, "eastPortId").getValue();

        // Port ids go through getPortName, so a VC trunk port shows its trunk name rather than the
        // raw number.
        String eastPortName = this.getPortName(eastPortId);
        strBuf1.append(eastPortName);

        // west port id:
        strBuf1.append(" ");
        strBuf1.append(res.getString("westPortId")).append(": ");
        String westPortId = Datainterface.getParam(params, "westPortId").getValue();
        String westPortName = this.getPortName(westPortId);
        strBuf1.append(westPortName);

        String rplPortId = Datainterface.getParam(params, "rplPortId").getValue();
        // "65535" means no rpl port, so no port name is shown:
        strBuf1.append(" ");
        strBuf1.append(res.getString("rplPortId")).append(": ");
        // When rplPortId is "65535" the RPL label is still written but its value is left empty, so
        // the text runs straight on to the owner-flag part.
        if (!INVALID_PORT.equals(rplPortId))
        {
            String rplPortName = this.getPortName(rplPortId);
            strBuf1.append(rplPortName);
        }

        // "1" denotes the rpl owner.
        String isRPLOwnerFlag = Datainterface.getParam(params, "isRPLOwnerFlag").getValue();
        strBuf1.append(" ");
        strBuf1.append(res.getString("isRPLOwnerFlag")).append(": ");
        // Only the exact string "1" counts as owner; "0", "2" or any other value yields the
        // isnotRPLOwner text.
        if (isRPLOwnerFlag.equals(TEERPSCreateBean.IS_RPL_OWNER))
        {
            strBuf1.append(res.getString("isRPLOwner"));
        }
        else
        {
            strBuf1.append(res.getString("isnotRPLOwner"));
        }

        strBuf1.append(" ");
        strBuf1.append(res.getString("ctrlVlan")).append(": ");
        String ctrlVlan = Datainterface.getParam(params, "ctrlVlan").getValue();
        strBuf1.append(ctrlVlan);

        strBuf1.append(" ");
        strBuf1.append(res.getString("desMacAddr")).append(": ");
        String desMacAddr = Datainterface.getParam(params, "desMacAddr").getValue();
        // desMacAddr must hold at least 12 characters; see convertMacToIpAddr.
        strBuf1.append(this.convertMacToIpAddr(desMacAddr));

        return strBuf1.toString();
    }

    /** 
     * format a 12-digit mac address as dash-separated byte pairs
     * 
     * @param macAddrStr - String
     * @return String
     */
    public String convertMacToIpAddr(String macAddrStr)
    {
        // Copies the first 12 characters and inserts a dash after every odd index except the last,
        // e.g. "00e0fc123456" gives "00-e0-fc-12-34-56". Characters past the twelfth are dropped,
        // and a shorter input throws StringIndexOutOfBoundsException.
        StringBuilder sb1 = new StringBuilder();
        for (int i = 0; i < MAC_ADDRESS_LEN; i++)
        {
            sb1.append(macAddrStr.charAt(i));
            if ((i % 2 != 0) && (i != (MAC_ADDRESS_LEN - 1)))
            {
                sb1.append("-");
            }
        }
        return sb1.toString();
    }

    /** 
     * get port name
     * 
     * @param portId - String
     * @return String
     */
    private String getPortName(String portId)
    {
        // Ids above 32768 are VC trunks numbered from 1, e.g. 32770 maps to VC trunk 2. 32768
        // itself and all lower ids are looked up as MAC port names. A non-numeric id throws
        // NumberFormatException.
        int intPortId1 = Integer.parseInt(portId);
        String portName = "";
        if (intPortId1 > VCTRUNK_BASE)
        {
            portName = TEConfigurationDataMgr.getVCTrunkName(intPortId1 - VCTRUNK_BASE);
        }
        else
        {
            portName = TEConfigurationDataMgr.getMACName(intPortId1);
        }
        return portName;
    }
}
