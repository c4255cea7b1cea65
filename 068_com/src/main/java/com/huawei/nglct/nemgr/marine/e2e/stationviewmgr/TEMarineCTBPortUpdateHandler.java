/*
 * Keeps an 8-bit port-occupancy mask for each CTB, stored as the port info of CTB records inside a
 * station record, and works on it in two directions. getAsnPortList expands a mask into eight port
 * entries for ASN replies. updateMarineCTBPort loads the station by ID, changes one bit on each
 * CTB with the given name, and writes the whole station back. A set bit means the port is taken:
 * the update path sets it when passed true, and isPortUsable reports a set bit as not usable.
 */
package com.huawei.nglct.nemgr.marine.e2e.stationviewmgr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nemgr.f_interface.marinee2e.ASNMarineFiberPortList;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineFiberPort;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineCTBPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineStationPO;

import java.math.BigInteger;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;

public class TEMarineCTBPortUpdateHandler
{
    // 日志记录
    private static Logger normalLogger = TELogFactory.getNormalLogger();
    
    // 端口个数
    private static final int CTB_PORT_COUT = 8;
    
    // 0：可用，1：不可用
    private static final int UNUSEABLE = 1;
    
    // 构造函数
    private TEMarineCTBPortUpdateHandler()
    {
        
    }
    
    /**
     * 获取asn定义的端口列表
     * 
     * @param ctbName
     *            CTB名称
     * @param portInfo
     *            端口信息
     * @param asnPortInfoList
     *            asn端口列表
     * @return
     */
    public static ASNMarineFiberPortList getAsnPortList(String ctbName, int portInfo,
            ASNMarineFiberPortList asnPortInfoList)
    {
        // 名字为空，则为""
        ctbName = (null == ctbName ? "" : ctbName);
        
        // 添加端口信息
        for (int index = 0; index < CTB_PORT_COUT; index++)
        {
            // 端口信息
            AsnMarineFiberPort asnPortInfo = new AsnMarineFiberPort();
            
            // 端口的ID号后续根据端口在数组中的位置计算得出，从1一直到8
            int portID = index + 1;
            
            // 0,0,0
            asnPortInfo.oneID = BigInteger.valueOf(0);
            // Both IDs are zero. An NE ID of 0 matches how the end-cable handlers recognise the
            // CTB end of a cable, by its NE ID being 0.
            asnPortInfo.neID = BigInteger.valueOf(0);
            asnPortInfo.neName = ctbName.getBytes();
            
            // 0, ""
            asnPortInfo.bdID = BigInteger.valueOf(0);
            asnPortInfo.bdName = "".getBytes();
            asnPortInfo.portID = BigInteger.valueOf(portID);
            // The port name is the decimal port number, so the entries read "1" to "8".
            asnPortInfo.portName = String.valueOf(portID).getBytes();
            // The usable flag is derived from bit portID-1 of the mask.
            asnPortInfo.usable = isPortUsable(portID, portInfo);
            
            // Entries are appended to the caller's list, so anything already in it stays ahead of
            // the eight new ports, and two calls on one list give sixteen entries.
            asnPortInfoList.add(asnPortInfo);
        }
        return asnPortInfoList;
    }
    
    // 端口是否可用
    private static boolean isPortUsable(int portID, int portInfo)
    {
        // 取出该端口对应的位
        portInfo = portInfo >>> (portID - 1);
        // Example: with portInfo 5 (binary 101), port 1 reads bit 1 and is not usable, port 2
        // reads bit 0 and is usable, and port 3 reads bit 1 and is not usable.
        portInfo = portInfo & 0x01;
        
        return (UNUSEABLE != portInfo);
    }
    
    /**
     * 修改CTB端口信息
     * 
     * @param ctbStnID
     *            CTB所在的站点ID
     * @param ctbName
     *            CTB名称
     * @param portID
     *            修改的端口ID号
     * @param isUsable
     *            true：将端口对应的位置1（占用），false：将该位清0
     * @return
     */
    public static int updateMarineCTBPort(int ctbStnID, String ctbName, int portID, boolean isUsable)
    {
        // CTB名字为空
        if ((null == ctbName) || (0 == ctbName.length()))
        {
            // 2 is the failure code used throughout; a null or empty name fails before any
            // database read.
            return 2;
        }
        
        // 获取站点信息
        TEMarineStationPO stationPO = getStationPO(ctbStnID);
        if (null == stationPO)
        {
            return 2;
        }
        
        // 更新CTB端口信息
        TEMarineCTBPortUpdateHandler.updateCTBPortInfo(stationPO, ctbName, portID, isUsable);
        
        // 更新站点信息
        return TEMarineCTBPortUpdateHandler.updateStationPO(stationPO);
    }
    
    /**
     * Changes CTB records only in memory and changes every CTB whose name matches, not just the
     * first. When none matches, the caller still writes the station back unchanged.
     */
    private static void updateCTBPortInfo(TEMarineStationPO stationPO, String ctbName, int portID, boolean isUsable)
    {
        Set<TEMarineCTBPO> CTBList = stationPO.CTBList;
        for (TEMarineCTBPO tmpCTBPO : CTBList)
        {
            if (ctbName.equals(tmpCTBPO.Name))
            {
                updateCTBPortDetail(tmpCTBPO, portID, isUsable);
            }
        }
    }
    
    private static void updateCTBPortDetail(TEMarineCTBPO ctbPO, int portID, boolean isUsable)
    {
        int portInfo = ctbPO.getPortInfo();
        portInfo = updatePortUsable(portInfo, portID, isUsable);
        ctbPO.setPortInfo(portInfo);
    }
    
    private static int updatePortUsable(int portInfo, int portID, boolean isUsable)
    {
        int indexInt = 1;
        // portID is 1-based, so port 1 maps to bit 0 and port 8 to bit 7.
        indexInt = indexInt << (portID - 1);

        // isUsable为true时该位置1，否则清0
        portInfo |= indexInt;
        // Example: portInfo 5 with portID 2 gives mask 2, and OR makes it 7. Passing true keeps 7,
        // while passing false XORs back to 5.
        if (!isUsable)
        {
            // Because the bit was just forced to 1, the XOR always clears it, whatever its earlier
            // state.
            portInfo ^= indexInt;
        }
        return portInfo;
    }
    
    // 获取站点PO信息，未找到时返回null
    private static TEMarineStationPO getStationPO(int ctbStnID)
    {
        TEMarineStationPO tmpPO = null;
        TEDaoOperationResult dbResult = null;
        try
        {
            // Reads every station and scans them in order; the first record with the matching
            // StationID is returned.
            dbResult = TECommonDaoService.findAll(TEMarineStationPO.class);
            List<Object> data = dbResult.getData();
            for (Object obj : data)
            {
                tmpPO = (TEMarineStationPO)obj;
                int stnID = tmpPO.StationID;
                if (ctbStnID == stnID)
                {
                    return tmpPO;
                }
            }
        }
        catch (Exception e)
        {
            // Any failure, including a missing data list, is logged and treated as not found.
            TELogFactory.getNormalLogger().error("TEMarineModifyCTBHandler.getStationPO() fail!", e);
            return null;
        }
        return null;
    }
    
    // 更新站点信息
    private static int updateStationPO(TEMarineStationPO stationPO)
    {
        if (null == stationPO)
        {
            return 2;
        }
        
        // 更新修改后
        TEDaoOperationResult dbResult = null;
        try
        {
            // A thrown failure is logged and leaves dbResult null, which becomes failure code 2
            // below.
            dbResult = TECommonDaoService.update(stationPO);
        }
        catch (Exception e)
        {
            normalLogger.error(e.toString());
        }
        
        if (null == dbResult)
        {
            normalLogger.error("The dbResult is null!");
            return 2;
        }
        
        // The database result code is only logged; any returned result object makes this method
        // return 0.
        int retCode = dbResult.getResult();
        normalLogger.info("The dbResult is " + retCode);
        return 0;
    }
}
