/*
 * Per-NE helpers for clock tasks. One connects the SBI link for a set of NEs while collecting
 * failures, one finds an NE's clock adapter, and one builds a port resource ID whose FDN is
 * assembled from port, frame, NE and slot parts. TEE2EClockDataConverter calls constructUniResID
 * when it rebuilds port FDNs. The class holds only a logger.
 */
package com.huawei.nglct.nemgr.e2e.task.clock.util;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEPortDescription;
import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EUniResID;
import com.huawei.nglct.nemgr.neadapter.TENEFuntionAdapterMgr;
import com.huawei.nglct.nemgr.neadapter.functionadapter.TEE2EClockViewIF;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.fdn.FDNBuilder;
import com.huawei.nglct.util.fdn.FDNTypeEnum;
import com.huawei.nglct.util.fdn.FDNUtil;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.slf4j.Logger;

/**
 * E2E根据网元编号连接SBI的代码实现
 * 
 * 
 */
public final class TEE2EClockUtil
{
    /**
     * Logs go to the normal logger, not the E2E logger used by TEE2EClockLog.
     */
    private static final Logger e2eLogger = TELogFactory.getNormalLogger();

    /**
     * 构造方法
     *
     */
    private TEE2EClockUtil()
    {
        
    }
    
    /**
     * 根据网元编号，连接对应单网元SBI
     * 
     * @param errInfoList
     *            建链失败的错误信息列表
     * @param neIDSet
     *            需要建链的neID集合
     * @return 建链正常的网元ID集合
     */
    public static Set<Integer> connectSBIForNEImpl(QAsnErrInfoList errInfoList, Set<Integer> neIDSet)
    {
        Set<Integer> normalNEIDSet = new HashSet<Integer>();
        int neID = -1;
        int result = -1;
        Iterator<Integer> neIDIter = neIDSet.iterator();
        while (neIDIter.hasNext())
        {
            neID = neIDIter.next();
            result = TEHandleSbiInfo.getInstance()
                .handleSBIConnectOnInter2(neID);
            
            // A result of 0 counts as success. Any other value is stored as the error code, with
            // the NE ID as objID, in the caller's errInfoList, which is therefore modified and
            // must not be null.
            if (0 != result)
            {
                errInfoList.add(TEE2EClockError.createQAsnErrInfo(result, new int[]
                {
                    neID
                }));
                e2eLogger.error("connectSBIForNEImpl: Connect to ne failed! neID->" + neID);
            }
            else
            {
                normalNEIDSet.add(neID);
            }
        }
        // Only NEs whose connection returned 0 are in this set. An empty input set gives an empty
        // set and adds no errors.
        return normalNEIDSet;
    }
    
    /**
     * 获取时钟service接口
     * 
     * @param neID
     * @return
     */
    public static TEE2EClockViewIF getClockDeviceApater(int neID)
    {
        TENEFuntionAdapterMgr adapterMgr = TENEFuntionAdapterMgr.getInstance();
        String adapterName = TEE2EClockViewIF.class.getName();
        TEE2EClockViewIF adpater = null;
        adpater = (TEE2EClockViewIF)adapterMgr.findFunctionInterface(neID, adapterName);
        return adpater;
    }

    /**
     * Builds a port resource ID with MOC "PP", an empty serial number and an FDN made of port,
     * frame, NE and slot parts.
     */
    public static TEE2EUniResID constructUniResID(int neID, int slotID, int portID)
    {
        FDNBuilder builder = new FDNBuilder();
        
        String portName = "";
        // The port domain comes from the board's port type when both the NE and the board exist,
        // and from the NE domain type when that lookup gives 255. If no board is in the slot, it
        // stays -1 and becomes 3.
        int portDomain = -1;
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (null != ne 
            && null != ne.getBoard(slotID))
        {     
            int boardType = ne.getBoard(slotID).getBoardType();
            int portType = TEPortModelConfigurationDataMgr.getInstance().getPortType(neID, boardType, portID);
            portDomain = TEPortDescription.getInstance().getPortDomain(portType);
            if (portDomain == 255)
            {
                portDomain = TEQueryPortForDataMgr.getCNEMgrDomainType(neID);
            }
        }
        if (-1 == portDomain)
        {
            // 默认端口域
            portDomain = 3;
        }

        // The port part is the domain, an empty field, the port number and an empty name; for
        // example, domain 3 and port 4 give the fields 3, empty, 4, empty.
        String fdn = FDNUtil.buildFDNValue(new String[]{String.valueOf(portDomain), "", String.valueOf(portID),
            portName});
        
        builder.append(FDNTypeEnum.PORT, fdn);

        // 1 << 5 * 16 is 1 << 80 on an int, and Java uses only the low five bits of the shift
        // distance, so it equals 1 << 16 = 65536; slotID 131075 gives frame 2.
        if (-1 != neID)
        {
            // 槽位号除以65536得到框号
            int shelfID = slotID / (1 << 5 * 16);
            if (-1 != shelfID)
            {
                builder.append(FDNTypeEnum.FRAME, shelfID);
            }
        }
        
        builder.append(FDNTypeEnum.NE, neID);
        int ralativeSlotID = TEBoardUtil.bigSlotToSmall(slotID);
        builder.append(FDNTypeEnum.SLOT, ralativeSlotID);
        TEE2EUniResID inPortID = new TEE2EUniResID();
        inPortID.setStrFDN(builder.getValue());
        inPortID.setStrMOC("PP");
        inPortID.setNeID(neID);
        inPortID.setPoSerialNum("");
        return inPortID;
    }

}
