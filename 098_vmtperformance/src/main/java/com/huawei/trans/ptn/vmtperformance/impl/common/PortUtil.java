/*
 * Helpers for performance port handling: port type codes and predicates, bit packing of 32-bit
 * port IDs, and collection of the ports on a board. Port IDs keep a domain in the high 16 bits and
 * a port number in the low 16 bits. getAllPhyPort and getAllLogicPort both append to a
 * caller-supplied list for the board given by InstancePara. The first draws on the port service
 * and the second on the registered logic port getters.
 */
package com.huawei.trans.ptn.vmtperformance.impl.common;

import com.huawei.core.util.errorcode.Result;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.ptn.vmtperformance.common.TEPfmLogicPortGetterMgr;
import com.huawei.trans.ptn.vmtperformance.impl.convert.InstanceExpand;
import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;
import com.huawei.trans.ptn.vmtperformance.service.IPortGetter;
import com.huawei.trans.ptn.vmtperformance.service.TEServiceCenter;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * 性能端口相关常用类
 */
public class PortUtil
{
    private static Logger logger = LoggerFactory.getLogger(InstanceExpand.class);
    
    //外部口类型
    public static final int PORT_INOUT = 0xFFFF;         //外部口
    //OTN口类型
    public static final int PORT_TXTX = 0xF658;
    public static final int PORT_CONV = 0xF686;
    //以太网口类型
    public static final int PORT_GE = 0x0401;
    public static final int PORT_VP = 0xF6ED;
    //POS口类型
    public static final int PORT_POS = 0x706;
    //SDH端口类型
    public static final int PORT_SDH = 0x0100;

    public static boolean isOtnPort(int porttype)
    {
        // External ports (PORT_INOUT) are counted as OTN ports alongside the two OTN codes.
        if (porttype == PORT_TXTX || porttype == PORT_CONV || porttype == PORT_INOUT)
        {
            return true;
        }
        else
        {
            return false;
        }
    }
    
    /**
     * 判断是否为分组端口（GE、VP、POS）
     * @param porttype
     * @return
     */
    public static boolean isPktPort(int porttype)
    {
        if (porttype == PORT_GE || porttype == PORT_VP || porttype == PORT_POS)
        {
            return true;
        }
        else
        {
            return false;
        }
    }
    
    public static boolean isSDHPort(int porttype)
    {
    	return porttype == PORT_SDH;
    }
    
    public static String getInOutPortStr()
    {
    	// Codes are rendered in decimal, so PORT_INOUT becomes 65535.
    	return Integer.toString(PORT_INOUT);
    }
    
    public static String getTXPortStr()
    {
    	return Integer.toString(PORT_TXTX);
    }
    
    public static String getConvPortStr()
    {
    	return Integer.toString(PORT_CONV);
    }
    
    public static String getGePortStr()
    {
    	return Integer.toString(PORT_GE);
    }
    
    public static String getVpPortStr()
    {
    	return Integer.toString(PORT_VP);
    }
    
    public static String getPosPortStr()
    {
    	return Integer.toString(PORT_POS);
    }

    public static boolean isInOutPort(int portType)
    {
        return portType == PORT_INOUT;
    }

    public static boolean isTxPort(int portType)
    {
        return portType == PORT_TXTX;
    }

    public static boolean isGePort(int portType)
    {
        return portType == PORT_GE;
    }

    public static boolean isVpPort(int portType)
    {
        return portType == PORT_VP;
    }

    public static boolean isPosPort(int portType)
    {
        return portType == PORT_POS;
    }
    
    public static int getDomain(int portID)
    {
        // Masking after the signed shift discards sign extension, so the result is always 0 to
        // 65535; for example, 0x00020005 gives domain 2.
        return (portID >> 16) & 0xFFFF;
    }
    public static int getPortNo(int portID)
    {
        return portID & 0xFFFF;
    }
    
    public static int getPortID(int domain, int portNo)
    {
        // Each part is cut to 16 bits before combining, so domain 2 and port 5 give 0x00020005
        // (131077).
        return ((domain << 16) & 0xFFFF0000) + (portNo & 0xFFFF);
    }
    
    public static int getSubCardID(int portID)
    {
        
        // This reads the top 8 bits, which are the high byte of the domain; for example, domain
        // 0x0102 gives sub-card 1.
        return (portID >> 24) & 0xFF;
    }
    
    /**
     * 获取网元上所有实际存在的物理端口
     * 
     * @param para
     * @param portlist
     */
    public static void getAllPhyPort(InstancePara para, List<TETransPort> portlist)
    {
        // The Result is created up front so the null check below also covers the case where no
        // port service is available.
        Result<List<TETransPort>> portResult = new Result<List<TETransPort>>();
        if (null != TEServiceCenter.getPortService())
        {
            portResult =
                TEServiceCenter
                    .getPortService()
                    .getEnablePortListBySlot(para.neID, para.subrackID, para.slotID);
        }
        if (portResult.getResultObj() != null)
        {
            for (TETransPort port : portResult.getResultObj())
            {
                //过滤UMC子卡上不存在的VP端口
                if (port.getEntName().startsWith("Vp") && port.getSubSlotid() == 0)
                {
                    continue;
                }
                portlist.add(port);
            }
        }
    }
    
    /**
     * 获取单板下的所有虚拟端口
     * 所有虚拟端口的类型由第三方提供端口类型提供者提供。
     * 
     * @param para 端口将在改参数对应的单板上生成
     * @param portlist 生成后的虚拟端口将被加入到该列表对象内
     */
    public static void getAllLogicPort(InstancePara para, List<TETransPort> portlist)
    {
        // 获取所有逻辑端口提供者。
        List<IPortGetter> portGetters =
            TEPfmLogicPortGetterMgr.getInstance().getAllFbGetter();
        logger.info("PFM | getAllLogicPort | LogicPort getter length = "
            + portGetters.size());
        List<TETransPort> logicPortList = new ArrayList<TETransPort>();
        // 遍历每个虚拟端口类型提供者，为每个类型获取其虚拟端口。每个类型获取虚拟端口的规则由各自按需实现。
        for (IPortGetter getter : portGetters)
        {
            try
            {
                // Each getter decides whether it applies to the instance mode. Only matching
                // getters contribute ports for the board.
                if (getter.isSupportMode(para.mode))
                {
                    logicPortList.addAll(getter.getAllLogicPort(para.neID,
                        para.subrackID,
                        para.slotID));
                }
            }
            catch (Exception ex)
            {
                // A failing getter is logged and skipped so the remaining getters still run. Its
                // ports are simply missing from the result.
                logger.error(ex.toString());
            }
        }
        logger.info("PFM | GetAllPort | Logic port is " + logicPortList.toString());
        // Results are gathered in a local list and appended at the end, after the full set is
        // logged.
        portlist.addAll(logicPortList);
    }
}
