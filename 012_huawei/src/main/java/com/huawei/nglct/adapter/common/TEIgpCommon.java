/*
 * Holds the shared codes, thresholds and interface-name rules for the IGP deployment code, and
 * converts interface names into the form the network element data expects. A name is sorted by
 * regular expression into a main interface, a sub-interface, LoopBack0 or something else.
 * refIfName then builds "slot-board-port" for a main interface and a shifted number for a
 * sub-interface. It returns null for any other name. getIfNameByFdn looks up an interface name in
 * the database by device ID and FDN.
 */
package com.huawei.nglct.adapter.common;

import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 
 * IGP协议公共方法
 *    <p></p>
 */
public class TEIgpCommon
{
    public static final int TASK_MGRID = 5;

    /** LDAP服务操作失败 */
    public static final int LDAP_AUTH_SRV_OPER_ERROR = 1091052678;

    public static final int TE_CMD_GET_IGP_PROCESSID = 2181469;

    public static final int TE_CMD_GET_ISISDETAIL_BYNE = 2181456;

    public static final int TE_CMD_DEPLOY_ISIS2DEV = 2181458;

    public static final int TE_CMD_GET_L3PORTRES = 2181457;
    
    public static final int TE_CMD_GET_L3VPNINSTANCE = 2181534;

    public static final int TE_CMD_GET_PREFIXFILTER = 2181535;

    public static final int TE_CMD_GET_RMBASE = 2181536;


    public static final int IGPTYPE_ISIS = 1;

    public static final int IGPTYPE_OSPF = 2;

    public static final int DISABLED = 0;

    public static final int ENABLED = 1;

    public static final int PERCENT_10 = 10;

    public static final int PERCENT_20 = 20;

    public static final int PERCENT_30 = 30;

    public static final int PERCENT_40 = 40;

    public static final int PERCENT_50 = 50;

    public static final int PERCENT_60 = 60;

    public static final int PERCENT_70 = 70;

    public static final int PERCENT_80 = 80;

    public static final int PERCENT_85 = 85;

    public static final int PERCENT_90 = 90;

    public static final int PERCENT_95 = 95;

    public static final int PERCENT_100 = 100;

    /**
     * Matches any prefix, then "Ethernet", three slash-separated numbers and a dot-number suffix,
     * such as "GigabitEthernet1/0/1.200".
     */
    public static final String VMT_SUBPORT_REG = "^.*Ethernet[0-9]+\\/[0-9]+\\/[0-9]+\\.[0-9]+$";

    /**
     * The same shape as VMT_SUBPORT_REG without the dot suffix, such as "GigabitEthernet1/0/1".
     */
    public static final String VMT_PORT_REG = "^.*Ethernet[0-9]+\\/[0-9]+\\/[0-9]+$";

    /**
     * Matches only the case where all three numbers are 0, as in "GigabitEthernet0/0/0".
     */
    public static final String ZEARO_VMT_PORT = "^.*Ethernet0\\/0\\/0$";

    public static final String LOOPBACK0 = "LoopBack0";
    
    public static final int INVALID = -1;
    
    public static final String GAP_LINE = "-";
    
    /**
     * refIfName subtracts this from a sub-interface suffix, so ".10340" becomes "100".
     */
    public static final int VLAN_PORT_OFFSET  = 10240;
    
    public static final int VRID_DEFAULT = 0;

    public static final String operObj  = "BATCH_DEPLOY_ISIS";

    public static final String ISIS_LOG = "ISIS_LOG";

    public static final String OSPF_LOG = "OSPF_LOG";

    public static final int VLAN_SUBPORT = 65559;

    public static final int TE_ERR_OPERERROR_FAILED = 1107329312;

    public static final int TE_ERR_OPERERROR_PART_SUCCESS = 1107329313;

    public TEIgpCommon()
    {
    }

    /**
     * Description: 返回布尔值转换成整数
     * @param result boolean
     * @return int
     */
    public static int convertAsnBoolean(boolean result)
    {
        // true maps to 1 and false maps to 0.
        int boolValue = 1;

        if (!result)
        {
            boolValue = 0;
        }

        return boolValue;
    }

    /**
     * Description: 返回整数转换成布尔值
     * @param result int
     * @return boolean
     */
    public static boolean convertAsnBoolean(int result)
    {
        // Only exactly 1 gives true; 0, negatives and values such as 2 all give false.
        boolean boolValue = true;

        if (1 != result)
        {
            boolValue = false;
        }

        return boolValue;
    }
    
    
    /**
     * Description: 是否是主接口
     * @param ifName
     * @return boolean
     */
    public static boolean isMainIF(String ifName)
    {
        // A null ifName throws NullPointerException here and in the other matchers, since
        // String.matches is called on it.
        return ifName.matches(VMT_PORT_REG);
    }
    
    public static boolean isZeraoPort(String ifName)
    {
        return ifName.matches(ZEARO_VMT_PORT);
    }

    public static boolean isSubIF(String ifName)
    {
        
        return ifName.matches(VMT_SUBPORT_REG);
    }

    public static boolean isVmtPort(String ifName)
    {
        // The LoopBack0 test ignores case, so "loopback0" also counts as a port here.
        return isSubIF(ifName)||isZeraoPort(ifName)||(isMainIF(ifName)||ifName.equalsIgnoreCase(LOOPBACK0));
    }
    
    public static boolean isLoopBack0(String ifName)
    {
        return ifName.equalsIgnoreCase(LOOPBACK0);
    }
    
    public static String refIfName(int neID, String ifName)
    {
        String portName = ifName;

        // For "GigabitEthernet1/0/1" the digit runs are found in the order 1, 0, 1, so slot
        // becomes 1. The result is "1-" plus the board name and the port name from
        // TEConfigurationDataMgr.
        if (isMainIF(portName))
        {
            //获取接口端口号 例如GigabitEthernet1/0/1
            Pattern pt = Pattern.compile("[0-9]+");
            Matcher mt = pt.matcher(portName);
            
            //slotid 
            int slotid = -1;
            if(mt.find())
            {
                slotid =  Integer.valueOf(mt.group()).intValue();
            }
            
            int port = -1;
            // The second find skips the middle number and the third lands on the port number. Both
            // finds must succeed, or port stays -1.
            if(mt.find() && mt.find())
            {
                 port= Integer.valueOf(mt.group()).intValue();
            }

            StringBuilder sb = new StringBuilder();
            sb.append(slotid).append(GAP_LINE);
            sb.append(TEConfigurationDataMgr.getInstance().getBoardName(neID, slotid)).append(GAP_LINE);
            sb.append(TEConfigurationDataMgr.getInstance().getPortNameForPTN(neID, slotid, port));
            portName = sb.toString();
        }
        else if (isSubIF(portName))
        {
            //获取.后面的子接口标识 如GigabitEthernet1/0/1.200
            Pattern pt = Pattern.compile("\\.[0-9]+$");
            Matcher mt = pt.matcher(portName);
            // The regex check guarantees a dot-number suffix, so this string is non-empty by the
            // time it is converted. A suffix too large for int makes Integer.valueOf throw
            // NumberFormatException.
            String vlanPortStr = "";
            if(mt.find())
            {
                vlanPortStr = mt.group();
            }
            if(!StringUtils.isEmpty(vlanPortStr))
            {
                //删除.
                vlanPortStr = vlanPortStr.substring(1);
                // For a suffix of ".10440": the dot is dropped, giving 10440, and 10440 - 10240 =
                // 200, so "200" is returned.
                vlanPortStr = String.valueOf(Integer.valueOf(vlanPortStr).intValue() - VLAN_PORT_OFFSET);
            }
            portName = vlanPortStr;
        }
        else if(isLoopBack0(portName))
        {
            // LoopBack0 is returned unchanged, keeping the caller's casing.
            portName = ifName;
        }  
        else 
        {
            //其他接口暂不处理，直接返回null
            portName = null;
        }
        return portName;
    }

    
    public static String getIfNameByFdn(int neID, String ifFdn) throws VMFException
    {

        // A single Interface object carries both query values; queryByFields matches rows on the
        // devID and fdn fields.
        List<Interface> conditions = new ArrayList<>();

        Interface ifIndex = new Interface();
        ifIndex.setDevID(neID);
        ifIndex.setFdn(ifFdn);
        conditions.add(ifIndex);
        // devID、fdn 是数据库表字段，固定写法
        Collection<Interface> ifMos =
            DaoFactory.getInstance()
                .getDefaultVmfDao(null)
                .queryByFields(Interface.class, new String[]
                { "devID", "fdn"}, conditions, false);
        if (CollectionUtils.isEmpty(ifMos))
        {
            return null;
        }
        
        // When several rows match, the first one from the collection's iterator is used; when none
        // match, null is returned above.
        return ifMos.iterator().next().getIfName();

    }
}
