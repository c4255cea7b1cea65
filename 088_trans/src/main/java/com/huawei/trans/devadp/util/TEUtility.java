/*
 * Static helpers for device adaptation. They detect the OS from the os.name property and read the
 * charset properties. They convert BigInteger NE IDs to int and copy a return code between two
 * result types. They map client port type codes to a port type and to a speed or rate. They filter
 * ports by that speed or rate through the interface service, and clear an NE's unsynchronized
 * state. Apart from the service lookups, the methods share no state, and each call works only on
 * its arguments and system properties.
 */
package com.huawei.trans.devadp.util;

import com.huawei.commextend.nesyncstatemgr.CNESyncStateMgr;
import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.trans.devicemgr.Activator;
import com.huawei.vmf.adapter.fservice.ifm.model.EthernetPort;
import com.huawei.vmf.adapter.fservice.ifm.model.StmPort;
import com.huawei.vmf.adapter.fservice.ifm.service.IInterfaceService;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Description: TE工具类 <br>
 */
public class TEUtility
{
    private static final Logger LOGGER = LoggerFactory.getLogger(TEUtility.class);

    /**
     * 判断当前系统是否为linux
     * @return true 是linux
     */
    public static boolean isLinuxOS()
    {
        // os.name can be unset. In that case the empty default makes the check return false.
        // Lowercasing with Locale.ENGLISH keeps the match independent of the default locale.
        String osName = "";
        if (null != System.getProperty("os.name"))
        {
            osName = System.getProperty("os.name").toLowerCase(Locale.ENGLISH);
        }
        return (osName.contains("linux"));
    }

    /**
     * 判断当前系统是否为windows
     * @return true 是windows
     */
    public static boolean isWindowsOS()
    {
        String osName = "";
        if (null != System.getProperty("os.name"))
        {
            osName = System.getProperty("os.name").toLowerCase(Locale.ENGLISH);
        }
        return (osName.contains("windows"));
    }

    /**
     * 判断当前系统是否为sun
     * @return 是sun
     */
    public static boolean isSolarisOS()
    {
        String osName = "";
        if (null != System.getProperty("os.name"))
        {
            osName = System.getProperty("os.name").toLowerCase(Locale.ENGLISH);
        }
        // True for any OS name that contains "sun".
        return (osName.contains("sun"));
    }

    /**
     * 获取当前系统字符编码
     * @return 字符集名称
     */
    public static String getOSCharsetName()
    {
        // Returns null when the property is absent. The same holds for file.encoding below.
        return System.getProperty("sun.jnu.encoding");
    }

    /**
     * 获取当前虚拟机字符编码
     * @return 默认编码
     */
   public static String getJVMCharsetName()
   {
       return System.getProperty("file.encoding");
   }

    /**
     * (BigInteger类型的neID -> Integer类型的neID)
     * @param neIDs BigInteger类型的neID列表
     * @return Integer类型的neID列表
     */
    public static List<Integer> convertNEIDList(final List<BigInteger> neIDs)
    {
        List<Integer> neIDList = new ArrayList<Integer>(neIDs.size());

        for (BigInteger neID : neIDs)
        {
            // intValue keeps only the low 32 bits, so an ID outside the int range wraps silently.
            // A null list throws NullPointerException at size().
            neIDList.add(neID.intValue());
        }
        return neIDList;
    }

    /**
     * 将前置类型的AsnSingleReturn转换为INM后台类型的AsnSingleReturn
     */
    public static void generateErrorCode(AsnSingleReturn result, QAsnSingleReturn asnSingleReturn)
    {
        result.isSuccess = asnSingleReturn.isSuccess;
        // retCode is narrowed to int and then widened back to BigInteger, so only values within
        // the int range carry over exactly.
        result.retCode = BigInteger.valueOf(asnSingleReturn.retCode.intValue());
    }

    /**
     * 转换物理端口类型
     * @param clientPortType 物理端口
     * @return 转换后的类型
     */
    public static int convertPortType(int clientPortType)
    {
        // Only 16388, 16390, 16391 and 16392 map to ETH and 6401, 6404 to POS; anything else returns -1.
        int portType = -1;
        if (clientPortType == 16388 || clientPortType == 16390
                || clientPortType == 16391 || clientPortType == 16392)
        {
            portType = Port.PORT_TYPE_ENUM.ETH;
        }
        else if (clientPortType == 6401 || clientPortType == 6404)
        {
            portType = Port.PORT_TYPE_ENUM.POS;
        }
        else
        {
            LOGGER.info("invalid port type");
        }

        return portType;
    }

    /**
     * 转换物理端口速率
     * @param clientPortType 物理端口
     * @return 转换后的类型
     */
    public static int convertPortSpeed(int clientPortType)
    {
        // Each of the six codes that convertPortType accepts maps to one speed or rate constant.
        // For example, 16390 gives 10GE and 6404 gives STM-4. Any other code returns -1 and writes
        // a log line.
        int portSpeed = -1;
        if (clientPortType == 16388)
        {
            portSpeed = EthernetPort.PORT_SPEED_ENUM.GE;
        }
        else if (clientPortType == 16390)
        {
            portSpeed = EthernetPort.PORT_SPEED_ENUM.PORT_SPEED_ENUM_10GE;
        }
        else if (clientPortType == 16391)
        {
            portSpeed = EthernetPort.PORT_SPEED_ENUM.PORT_SPEED_ENUM_40GE;
        }
        else if (clientPortType == 16392)
        {
            portSpeed = EthernetPort.PORT_SPEED_ENUM.PORT_SPEED_ENUM_100GE;
        }
        else if (clientPortType == 6401)
        {
            portSpeed = StmPort.STMPORT_RATE_ENUM.STM_1;
        }
        else if (clientPortType == 6404)
        {
            portSpeed = StmPort.STMPORT_RATE_ENUM.STM_4;
        }
        else
        {
            LOGGER.info("invalid port type");
        }
        return portSpeed;
    }

    /**
     * 获取以太口
     * @param allPorts 所有端口
     * @param type 端口类型
     * @return 以太口集合
     */
    public static Set<EthernetPort> getEthPortsBySpeed(final Collection<Port> allPorts, final int type)
    {
        Set<EthernetPort> ethports = new HashSet<EthernetPort>();
        if (allPorts == null || allPorts.isEmpty())
        {
            return ethports;
        }
        // The service is looked up once per call. Ports with no Ethernet information are skipped.
        // type is compared with the port speed, so it should be a value such as the ones
        // convertPortSpeed returns.
        IInterfaceService interfaceService = Activator.getService(IInterfaceService.class);
        for (Port port : allPorts)
        {
            EthernetPort ethPort = interfaceService.queryEthernetPortInfoByPort(port);
            if (null != ethPort)
            {
                if (type == ethPort.getPortSpeed().intValue())
                {
                    ethports.add(ethPort);
                }
            }
        }
        return ethports;
    }

    /**
     * 获取stm口
     * @param allPorts 所有端口
     * @param type 端口类型
     * @return stm口集合
     */
    public static Set<StmPort> getCposPortsBySpeed(final Collection<Port> allPorts, final int type)
    {
        Set<StmPort> stmports = new HashSet<StmPort>();
        if (allPorts == null || allPorts.isEmpty())
        {
            return stmports;
        }
        IInterfaceService interfaceService = Activator.getService(IInterfaceService.class);
        for (Port port : allPorts)
        {
            // Same pattern for STM ports: ports with no STM information are skipped, and type is
            // compared with the STM rate.
            StmPort stmPort = interfaceService.queryStmPortInfoByPort(port);
            if (null != stmPort)
            {
                if (type == stmPort.getStmportRate().intValue())
                {
                    stmports.add(stmPort);
                }
            }
        }
        return stmports;
    }
    
    /**
     * 移除网元的未同步状态
     * @param devID 网元ID
     */
    public static void removeUnSyncNE(final int devID)
    {
        try
        {
            CNESyncStateMgr mgr = CNESyncStateMgr.getInstance();
            // A mark serial is acquired for the NE and passed to the removal. Any exception is
            // logged and swallowed, so the caller cannot tell a failure from a success.
            int markSerial = mgr.aquireMarkSerial(devID);
            mgr.removeUnSyncNE(devID, markSerial);
            LOGGER.info("removeUnSyncNE success!" + devID);
        } catch (Exception e)
        {
            LOGGER.error("removeUnSyncNE fail!" , e);
        }

    }
}
