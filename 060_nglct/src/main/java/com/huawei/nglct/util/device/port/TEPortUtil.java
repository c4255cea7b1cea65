package com.huawei.nglct.util.device.port;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.consts.system.TESystemVariable;
import com.huawei.nglct.db.CommonDaoService;
import com.huawei.nglct.mo.TECPPort;
import com.huawei.nglct.mo.TECPPortIndex;
import com.huawei.nglct.mo.TEPortInfo;
import com.huawei.nglct.mo.ttp.TETTPKey;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEFuncBlockDescription;
import com.huawei.nglct.nelist.model.TEPortDescription;
import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TECPAddiblePortRecord;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.po.TECircuitPack;
import com.huawei.nglct.po.TENEPO;
import com.huawei.nglct.po.TEPortPO;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import gnu.trove.iterator.TIntIterator;
import gnu.trove.list.array.TIntArrayList;
import gnu.trove.set.hash.TIntHashSet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 描述 Port相关Utils <br>
 */
public class TEPortUtil {

    /** 时隙映射表 */
    public static int[] g_iSlotOrder = { 0, 1, 22, 43, 4, 25, 46, 7, 28, 49, 10,
            31, 52, 13, 34, 55, 16, 37, 58, 19, 40, 61, 2, 23, 44, 5, 26, 47,
            8, 29, 50, 11, 32, 53, 14, 35, 56, 17, 38, 59, 20, 41, 62, 3, 24,
            45, 6, 27, 48, 9, 30, 51, 12, 33, 54, 15, 36, 57, 18, 39, 60, 21,
            42, 63 };

    /** 超时时间*/
    private static int TIME_OUT=20;
    
    /** CES模式 */
    private static final int CES_MODE = 1;
    /**
     * 功能描述 获取PortID
     * @param domain 输入参数：Domain <br>
     * @param portNo 输入参数：PortNo <br>
     * @return <br>
     */
    public static int getPortID(int domain, int portNo) {
        // Domain goes in the high 16 bits and portNo in the low 16, e.g. domain 2, port 5 gives
        // 0x00020005. Higher bits of either input are dropped.
        return (((domain << 16) & 0xFFFF0000) + (portNo & 0x0000FFFF));
    }

    /**
     * 功能描述 获取PortNo
     * @param portID 输入参数：PortID <br>
     * @return <br>
     */
    public static int getPortNo(int portID) {
        return (portID & 0x0000FFFF);
    }

    /**
     * 功能描述 获取Domain
     * @param portID 输入参数：PortID <br>
     * @return <br>
     */
    public static int getDomain(int portID) {
        // The mask undoes sign extension, so the domain always comes back as 0..65535.
        return ((portID >> 16) & 0x0000FFFF);
    }

    /**
     * 功能描述 获取端口类型中文名称
     * @param type 输入参数：Type <br>
     * @return <br>
     */
    public static String getPortTypeName(int type) {
        return TEPortDescription.getInstance().getTypeName(type);
    }

    /**
     * 功能描述 获取端口是否支持指定域
     * @param pPort Port对象 <br>
     * @param domain 待确认的域类型 <br>
     * @return <br>
     */
    public static boolean isPortInDomain(TEPortPO pPort, int domain) {
        if (null == pPort)
            return false;
        TIntArrayList fbs = new TIntArrayList();
        int m;
        // A port is in the domain when it supports any function block that the domain contains; an
        // empty list means false.
        TEFuncBlockDescription.getInstance().getDomainContainFB(domain, fbs);
        m = fbs.size();

        for (int i = 0; i < m; i++) {
            if (pPort.isSupportFB(fbs.get(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 功能描述 获取端口是否支持指定域
     * @param port m_PortID m_neID m_slotID <br>
     * @param domain domain <br>
     * @param bNeedLock 是否需要ThostLockGuard <br>
     * @return <br>
     */
    public static boolean isPortInDomain(TECPPortIndex port,
            int domain, boolean bNeedLock) {
        // bNeedLock is ignored. A missing board or port counts as not in the domain.
        TECircuitPack pCP = new TECircuitPack(port.m_neID, port.m_slotID);
        pCP = (TECircuitPack) CommonDaoService.getById(TECircuitPack.class, pCP);
        if (null != pCP) {
            TEPortPO pPort = pCP.getCPPort(port.m_portID);
            if (null != pPort) {
                return isPortInDomain(pPort, domain);
            }
        }
        return false;
    }

    /**
     * 功能描述 获取端口是否支持指定域
     * @param type 端口类型 <br>
     * @param domain 待确认的域类型 <br>
     * @return <br>
     */
    public static boolean isPortInDomain(int type, int domain) {
        int m;
        TEFuncBlockDescription pFB = TEFuncBlockDescription
                .getInstance();
        TIntArrayList fbs = new TIntArrayList();
        TEFuncBlockDescription.getInstance().getDomainContainFB(domain, fbs);
        // The domain's blocks plus their related blocks from getFBTypeByBiType are merged into one
        // set so the port type can match either.
        TIntHashSet fbSet = new TIntHashSet();
        fbSet.addAll(fbs.toArray());
        m = fbs.size();

        for (int i = 0; i < m; i++) {
            TIntHashSet tmp = new TIntHashSet();
            pFB.getFBTypeByBiType(fbs.get(i), tmp);
            fbSet.addAll(tmp.toArray());

        }
        ArrayList fbList = TEPortDescription.getInstance()
                .getPortFBList(type, 0, false);
        TIntIterator iter = fbSet.iterator();
        while (iter.hasNext()) {
            // fbList holds boxed values, so contains() relies on the iterated int autoboxing to
            // Integer.
            if (fbList.contains(iter.next())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 功能描述 判断是否是TU口
     * @param pPort Port对象 <br>
     * @return <br>
     */
    public static boolean isTUPort(TEPortPO pPort) {
        if (null == pPort)
            return false;
        // 129 is the domain checked for TU ports; all three isTUPort overloads use it.
        return isPortInDomain(pPort, 129);
    }

    /**
     * 功能描述 判断是否是TU口
     * @param port port对象 <br>
     * @param bNeedLock 是否需要lock <br>
     * @return <br>
     */
    public static boolean isTUPort(TECPPortIndex port, boolean bNeedLock) {
        return isPortInDomain(port, 129, bNeedLock);
    }

    /**
     * 功能描述 判断是否是TU口
     * @param type 端口类型 <br>
     * @return <br>
     */
    public static boolean isTUPort(int type) {
        return isPortInDomain(type, 129);
    }

    /**
     * 功能描述 判断是否是线路口
     * 
     * @param pPort 端口对象 <br>
     * @return <br>
     */
    public static boolean isLinePort(TEPortPO pPort) {
        if (null == pPort)
            return false;
        // 130 is the domain checked for line ports; all three isLinePort overloads use it.
        return isPortInDomain(pPort, 130);
    }

    /**
     * 功能描述 判断是否是线路口
     * 
     * @param port 端口对象 m_ID m_NEID m_slotID <br>
     * @param bNeedLock 是否需要加锁 <br>
     * @return <br>
     */
    public static boolean isLinePort(TECPPortIndex port, boolean bNeedLock) {
        return isPortInDomain(port, 130, bNeedLock);
    }

    /**
     * 功能描述 判断是否是线路口
     * 
     * @param type 端口类型 <br>
     * @return <br>
     */
    public static boolean isLinePort(int type) {
        return isPortInDomain(type, 130);
    }

    /**
     * 功能描述 判断BTN的选型GFP的层是否需要映射
     * @param fb 功能块类型 <br>
     * @return <br>
     */
    public static boolean isNeedConver(int fb) {
        /* 当前模式，不需要选型 */
        if (0 == TESystemVariable.g_SlotMode) {
            // Slot mode 0 turns off remapping for every function block.
            return false;
        }
        /* 指定的功能块需要映射 */
        else if ((92 == fb) 
                || (95 == fb) 
                || (96 == fb)) {
            return true;
        }
        return false;
    }

    /**
     * 功能描述 BTN的GFP的层时隙映射表
     * @param ttp 输入参数：ttp <br>
     */
    public static void TTPSlotTrans(TETTPKey ttp) {
        if (isNeedConver(ttp.getTTPType())
                && (ttp.getTTPLow() <= 63)) {
            // Example: slot 2 maps to 22 and slot 3 maps to 43.
            int ts = g_iSlotOrder[ttp.getTTPLow()];
            ttp.setTTPLow(ts);
        }
    }

    /** 
     * 功能描述 BTN的GFP的层时隙映射表
     * @param fb 功能块类型 <br>
     * @param ttpID 端口ID <br>
     * @return <br>
     */
    public static int TTPSlotTrans(int fb, int ttpID) {
        // Same mapping and bounds as the TETTPKey overload, but it returns the value instead of
        // changing the key.
        if (isNeedConver(fb) && (ttpID <= 63)) {
            ttpID = g_iSlotOrder[ttpID];
        }
        return ttpID;
    }

    /** 
     * 功能描述 获取单板的端口列表(不是守候列表)
     * @param neID 网元ID <br>
     * @param slotID 槽位号 <br>
     * @param portType 端口类型 <br>
     * @param portList 端口列表 <br>
     * @param bNeedLock 是否需要加锁 <br>
     * @return <br>
     */
    public static int getPortList(int neID, int slotID, int portType,
            List<TECPPort> portList, boolean bNeedLock) {
        int retCode = 0;
        TEPortInfo portInfo = null;
        TECPPort tmpPort = null;
        List<TEPortInfo> tmpList = new ArrayList<TEPortInfo>();
        TECircuitPack pCP = null;

        // The output list is cleared first, so on any error the caller gets an empty list.
        portList.clear();

        // 针对于一个具体的板
        if (0 != slotID) {
            pCP = new TECircuitPack(neID, slotID);
            pCP = (TECircuitPack) CommonDaoService.getById(TECircuitPack.class,
                    pCP);
            // A missing board sets 1090597951 and skips filling the list.
            if (null == pCP) {
                // 错误码为1090597951
                retCode = 1090597951;
            }
            if (0 == retCode) {
                pCP.getCPPortes(tmpList, portType,
                        0, false);
                for (int i = 0, m = tmpList.size(); i < m; i++) {
                    portInfo = tmpList.get(i);
                    tmpPort = new TECPPort();
                    // Each result carries the requested neID; the slot comes from the argument
                    // here and from each board in the whole-NE branch.
                    tmpPort.m_Index.m_neID = neID;
                    tmpPort.m_Index.m_slotID = slotID;
                    tmpPort.m_Index.m_portID = portInfo.m_PortID;
                    tmpPort.m_PortType = portInfo.m_Type;
                    tmpPort.m_Level = portInfo.m_Level;
                    portList.add(tmpPort);
                }
            }

        }
        // 遍历网元的所有单板
        else {
            // 获取网元
            TENEPO pNE = (TENEPO) CommonDaoService
                    .getById(TENEPO.class,
                            neID);
            if (null == pNE) {
                // A missing NE returns at once with 1090646020.
                return 1090646020;
            }
            Set<TECircuitPack> set = pNE.getBoardSet();
            Iterator<TECircuitPack> iter = set.iterator();
            while (iter.hasNext()) {
                pCP = iter.next();
                // Null boards in the set are skipped. tmpList is cleared for each board so results
                // from one board are not added again for the next.
                if (null == pCP) {
                    continue;
                }

                tmpList.clear();
                pCP.getCPPortes(tmpList, portType,
                        0, false);

                for (int j = 0, n = tmpList.size(); j < n; j++) {

                    portInfo = tmpList.get(j);
                    tmpPort = new TECPPort();

                    tmpPort.m_Index.m_neID = neID;
                    tmpPort.m_Index.m_slotID = pCP.getSlotId();
                    tmpPort.m_Index.m_portID = portInfo.m_PortID;
                    tmpPort.m_PortType = portInfo.m_Type;
                    tmpPort.m_Level = portInfo.m_Level;
                    portList.add(tmpPort);
                }

            }
        }
        return retCode;
    }

    /** 
     * 功能描述 得到端口名称
     * @param pCP 输入参数：单板 <br>
     * @param portID 端口ID <br>
     * @param sName 端口名称 <br>
     * @return 错误码 <br>
     */
    public static int getPortName(TECircuitPack pCP, int portID,
            String[] sName) {
        int retCode = 0;
        // 初始化
        sName[0] = "";

        // 获取端口
        TEPortPO pPort = new TEPortPO(
                pCP.getLogicNeId(), pCP.getSlotId(), portID);

        pPort = (TEPortPO)CommonDaoService.getById(
                TEPortPO.class, pPort);

        // 判断是否为空
        if (null == pPort) {
            // A missing port returns 1092743466 with the name left empty.
            return 1092743466;
        }
        sName[0] = pPort.getName();
        return retCode;
    }
    
    /** 
     * 功能描述 得到端口名称
     * @param neID 输入参数：网元ID <br>
     * @param slotID 输入参数:槽位号 <br>
     * @param portID 输入参数：端口ID <br>
     * @param sName 输出参数：端口名称 <br>
     * @return 错误码 <br>
     */
    public static int getPortName(int neID, int slotID, int portID,
            String[] sName) {
        // 获取单板
        TECircuitPack pCP=new TECircuitPack(neID, slotID);        
        pCP = (TECircuitPack) CommonDaoService.getById(TECircuitPack.class, pCP);
        // Always returns 1090597951 and never sets sName; the board it looks up is not used.
        return  1090597951;
    }

    /** 
     * 功能描述 获取默认名称(实现通用的接口)
     * @param type 输入参数：端口类型 <br>
     * @param portID 输入参数：端口ID <br>
     * @param cptype 输入参数：当前端口使用的类型 <br>
     * @param iSlot 槽位ID <br>
     * @param iCPtype 单板类型 <br>
     * @param iPortID 端口ID <br>
     * @return  <br>
     */
    public static String getPortDefaultName(int type, int portID,
            int cptype, int iSlot, int iCPtype, int iPortID) {
        TECircuitPackDescription cpd = TECircuitPackDescription
                .getInstance();
        String defName = "";
        // The slot, board type and port form a name only when all three are nonzero; otherwise
        // cptype is used with portID.
        if (iSlot != 0 && iCPtype != 0 && iPortID != 0) {
            String inName = cpd.getCPPortINName(iCPtype, iPortID);
            String outName = cpd.getCPPortOUTName(iCPtype,
                    iPortID);
            // Both names give "in/out"; otherwise whichever one is nonempty is used.
            if (!"".equals(inName) && !"".equals(outName)) {
                defName = inName + "/" + outName;
            } else if (!"".equals(inName)) {
                defName = inName;
            } else if (!"".equals(outName)) {
                defName = outName;
            }
            String portName = TEPortDescription.getInstance()
                    .getTypeName(type);
            String cpName = TECircuitPackDescription
                    .getInstance().getTypeName(iCPtype);
            String name;
            if ("".equals(defName)) {
                // Without in/out names, e.g. slot 3 gives "3-<board>.<porttype>-<low 16 bits of
                // port>"; output is capped by the 254 limit passed to snprintf.
                name = TEStringUtils.snprintf(254, "%d-%s.%s-%d", iSlot,
                        cpName, portName, (iPortID & 0x0000FFFF));
            } else {
                name = TEStringUtils.snprintf(254, "%d-%s.%s", iSlot, cpName,
                        defName);
            }
            return name;
        } else if (0 != cptype) {
            String inName = cpd.getCPPortINName(cptype, portID);
            String outName = cpd.getCPPortOUTName(cptype, portID);
            if (!"".equals(inName) && !"".equals(outName)) {
                defName = inName + "/" + outName;
            } else if (!"".equals(inName)) {
                defName = inName;
            } else if (!"".equals(outName)) {
                defName = outName;
            }
        }
        // Fallback is "<porttype>-<low 16 bits of portID>".
        if ("".equals(defName))
            defName = TEStringUtils.snprintf(254, "%s-%d",
                    TEPortDescription.getInstance().getTypeName(type),
                    (portID & 0x0000FFFF));
        return defName;
    }
    
    /** 
     * 功能描述 获取可添加端口列表
     * @param neVersion 输入参数:网元软件版本号 <br>
     * @param cpType 输入参数:单板类型 <br>
     * @return 可添加端口列表 <br>
     */
    public static List<TECPAddiblePortRecord> getAddiblePorts(
            int neVersion, int cpType) {
        List<TECPAddiblePortRecord> addiblePortList = TECircuitPackDescription
                .getInstance().getAddibleCPPort(cpType);
        // Records outside neVersion are removed from the list that getAddibleCPPort returns;
        // whether that list is shared is decided there.
        Iterator<TECPAddiblePortRecord> iter = addiblePortList.iterator();
        while (iter.hasNext()) {
            TECPAddiblePortRecord record = iter.next();
            if (!record.isWithInRange(neVersion)) {
                iter.remove();
            }
        }
        return addiblePortList;
    }
    
    /**
     * 功能描述 获取CES工作模式是1的端口列表,命中的端口会从portids中移除
     * @param neid 网元id <br>
     * @param slotid 单板id <br>
     * @param portids 端口id列表 <br>
     * @return CES工作模式是1的端口查询结果 <br>
     */
    public static List<Integer> getCESModePortList(int neid, int slotid, List<Integer> portids) {
        List<Integer> list = new ArrayList<Integer>();
        Operation oper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_CFG_GET_VC12SRVMODE");
        if (oper == null) {
            return list;
        }
        int port;
        List<Operation> operationList = new ArrayList<Operation>(portids.size());
        Input input = oper.getInput();
        for (int portid : portids) {
            port = portid;
            // The same Input is updated each pass, and a clone is taken per port so each operation
            // keeps its own slot and port values.
            input.setPartValue("slotid", String.valueOf(slotid));
            input.setPartValue("port", String.valueOf(port));
            operationList.add((Operation) oper.clone());
        }
        OperationResult result = null;
        if (!operationList.isEmpty()) {
            // result is read without a null check; a batch-level nonzero retCode gives an empty
            // list.
            result = TECommuNEMgr.getInstance().sendCommand(neid, (ArrayList) operationList, TIME_OUT, null);
            Output output = null;
            if (result.retCode == 0) {
                for (int i = 0; i < operationList.size(); i++) {
                    oper = operationList.get(i);
                    output = oper.getOutput(0);
                    // A port counts only when its fault code is 0 and srvmode equals CES_MODE.
                    // Parsing assumes these values are numeric.
                    if (0 == Integer.valueOf(output.getFault(0).getCode())
                            && CES_MODE == Integer.valueOf(output.getPartValue("srvmode"))) {
                        int portId = Integer.valueOf(output.getPartValue("port"));
                        list.add(portId);
                        // Removes by value, not index, because of Integer.valueOf; matching ports
                        // are taken out of the caller's list.
                        portids.remove(Integer.valueOf(portId));
                    }
                }
            }
        }
        return list;
    }
    
    /**
     * 功能描述 判断端口类型是否不是OTN端口
     * 
     * @param porttype 端口类型 <br>
     * @return true：非OTN端口，false：OTN端口 <br>
     */
    public static boolean isNotOtnPort(int porttype) {
        // Exactly these eight types count as non-OTN; everything else is treated as OTN.
        if ((porttype == 63210)
                || (porttype == 63213)
                || (porttype == 256)
                || (porttype == 1025)
                || (porttype == 63800)
                || (porttype == 1)
                || (porttype == 0)
                || (porttype == 255)) {
            return true;
        }
        return false;
    }

    /**
     * 获取端口的域信息,未获取到时返回3
     * @param neID 输入参数：网元id <br>
     * @param slotID 输入参数：槽位id <br>
     * @param portID 输入参数：端口id <br>
     * @return <br>
     */
    public static int getPortDomain(int neID,int slotID,int portID)
    {
        int portDomain=-1;
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (null != ne && null != ne.getBoard(slotID)) {
            int boardType = ne.getBoard(slotID).getBoardType();
            int portType = TEPortModelConfigurationDataMgr.getInstance().
                    getRTNPortType(neID, boardType, portID);
            portDomain = TEPortDescription.getInstance().getPortDomain(portType);
            // Domain 255 is replaced by the NE-level domain from the data manager.
            if(portDomain == 255){
                portDomain = TEQueryPortForDataMgr.getCNEMgrDomainType(neID);
            }
        }
        // Only an unknown NE or board leaves -1, which becomes the default 3. A domain that
        // getPortDomain itself returns is passed through unchanged.
        if(-1==portDomain){
            portDomain=3;
        }
        return portDomain;
    }
}
