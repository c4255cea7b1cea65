/*
 * Receives circuit-pack (board) descriptions through static methods and registers them with the
 * board data managers. The private constructor means the class is never instantiated. Most methods
 * unpack their arguments and make a single call to the TELoadPNPBoardDataMgr singleton.
 * AddSimplePortRecord also writes board grades to TEOTNModelDataMgr, and doFinish drives
 * TEBoardDataBufferMgr for one board type. Some methods have empty bodies and record nothing when
 * called.
 */
package sdinfo;

import com.huawei.nglct.datamgr.TELoadPNPBoardDataMgr;
import com.huawei.nglct.jython.datamgr.TEBoardDataBufferMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.util.device.port.TEPortUtil;
import com.huawei.nglct.util.string.TEStringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * \n类说明\n描述逻辑版插卡信息 \n
 */
public final class TECircuitPackDescription {

    /**
     * Port types for which AddSimplePortRecord also records a board grade. Any other port type
     * gets only the port parameter entry.
     */
    private static final int PORTTYPE_WDM_SIMPLENESS = 0xFFFF;
    private static final int PORTTYPE_OTHER = 0x0000;

    /**
     * \nTECircuitPackDescription这个函数描述\n 私有构造函数. \n参数\n
     * 无. \n返回值\n 无. \n异常\n 无. \n影响\n 无. \n
     */
    private TECircuitPackDescription() {
    }

    /**
     * \nSetCPModelType这个函数描述\n 设置插卡和类型对应型号 \n参数\n
     * 
     * @param cpType
     * @param cpMode \n返回值\n 无. \n异常\n 无. \n影响\n 无. \n
     */
    public static void SetCPModelType(int cpType, int cpMode) {
    }

    /**
     * Turns the record's port names, port type, layer type and supported cross-connect list into
     * one addCPPortPara call, keyed by board type and port id. This method and AddCPRecord0,
     * AddVrpUSpSharedPnpBoard, AddCPSupportModeList, AddInstallCPPort and AddCPMOCount are
     * synchronized on the class, so these six never run at the same time as each other. The
     * unsynchronized methods can still run alongside them.
     */
    public static synchronized void AddCPPortPara(int cpType, int portID, TEPortParaRecord record, int cpMode) {
        String strInPortName = record.m_InName;
        String strOutPortName = record.m_OutName;
        int PortType = record.m_PortType;
        int layerType = record.m_layerType;
        TELoadPNPBoardDataMgr.getInstance().addCPPortPara(cpType, portID, strInPortName, strOutPortName, PortType,
                layerType, record.m_SupXCList);
    }

    /**
     * Passes the whole record to the manager unchanged.
     */
    public static synchronized void AddCPRecord0(TESDCircuitPackRecord record) {
        TELoadPNPBoardDataMgr.getInstance().addCPRecord(record);
    }

    public static synchronized void AddVrpUSpSharedPnpBoard(int cpType) {
        TELoadPNPBoardDataMgr.getInstance().AddVrpUSpSharedPnpBoard(cpType);
    }

    public static synchronized void AddCPSupportModeList(int cpType, ArrayList<Integer> modeList) {
        TELoadPNPBoardDataMgr.getInstance().addCPSupportModeList(cpType, modeList);
    }

    public static synchronized void AddInstallCPPort(int cpType, int startPortID, int FBID, int copyNum,
            ArrayList<Integer> portID_List, int signaltype, int nUsage, int usageValidable, int cpMode) {
        // Copies the port ids into a new list sized to match. An element that is not an Integer
        // throws ClassCastException at the cast, before the manager is reached.
        final ArrayList<Integer> list = new ArrayList<Integer>(portID_List.size());
        for (final Object value : portID_List) {
            list.add((Integer) value);
        }
        // The argument after startPortID is always passed as 0.
        TELoadPNPBoardDataMgr.getInstance().addInstallCPPort(cpType, startPortID, 0, FBID, copyNum, list, signaltype,
                nUsage, usageValidable, cpMode);
    }

    /**
     * Builds a mode list that holds cpMode only when isCpModeValid accepts it. cpMode 3 gives [3]
     * and cpMode 0 gives an empty list. cpMode itself is forwarded in both cases.
     */
    public static void AddAddiblePort(int CPType, int portID, int fbType, int fbID, int nStart, short signaltype,
            int usage_type, int usageTypeChangable, int cpMode, boolean isSupportMasterShelf, int offsetID) {

        ArrayList<Integer> boardModeList = new ArrayList<Integer>();
        if (isCpModeValid(cpMode)) {
            boardModeList.add(cpMode);
        }

        TELoadPNPBoardDataMgr.getInstance().addAddiblePort(CPType, portID, fbType, fbID, nStart, signaltype, usage_type,
                usageTypeChangable, cpMode, isSupportMasterShelf, boardModeList);
    }

    /**
     * Builds the same mode list and makes the same manager call as the overload above.
     */
    public static void AddAddiblePort(int CPType, int portID, int fbType, int fbID, int nStart, short signaltype,
            int usage_type, int usageTypeChangable, int cpMode, int DependentID, boolean isSupportMasterShelf,
            int offsetID) {
        ArrayList<Integer> boardModeList = new ArrayList<Integer>();
        if (isCpModeValid(cpMode)) {
            boardModeList.add(cpMode);
        }

        TELoadPNPBoardDataMgr.getInstance().addAddiblePort(CPType, portID, fbType, fbID, nStart, signaltype, usage_type,
                usageTypeChangable, cpMode, isSupportMasterShelf, boardModeList);
    }

    /**
     * Uses the same mode-list rule as AddAddiblePort, but registers through addDefaultAddiblePort.
     */
    public static void AddAddibleDefaultPort(int CPType, int portID, int fbType, int fbID, int nStart,
            short signaltype, int usage_type, int usageTypeChangable, int cpMode, boolean isSupportMasterShelf,
            int offsetID) {
        ArrayList<Integer> boardModeList = new ArrayList<Integer>();
        if (isCpModeValid(cpMode)) {
            boardModeList.add(cpMode);
        }
        TELoadPNPBoardDataMgr.getInstance().addDefaultAddiblePort(CPType, portID, fbType, fbID, nStart, signaltype,
                usage_type, usageTypeChangable, cpMode, isSupportMasterShelf, boardModeList);
    }

    /**
     * Empty body, so the call records nothing.
     */
    public static void AddCPPysicalRecord(TESDCircuitPackPhysicalRecord record) {
    }

    public static void AddCPDomainRecord(TESDCircuitPackDomainRecord record) {
    }

    /**
     * Registers one simple port. The full port-mode id keys the port parameter entry, while the
     * port number taken from it by TEPortUtil.getPortNo keys the board grade and is the only
     * element of portIDListTemp.
     */
    public static void AddSimplePortRecord(TECIRCUITPACKTYPE_EX cpEX, int portModeID,
            int onePortMode, TESDSimplePortParaRecord simplePortParaRecord) {

        final int cpType = cpEX.m_cpType;
        final int portid = TEPortUtil.getPortNo(portModeID);
        final String strInPortName = simplePortParaRecord.m_InName;
        final String strOutPortName = simplePortParaRecord.m_OutName;
        final int PortType = simplePortParaRecord.m_SimplePortType;
        final int layerType = simplePortParaRecord.m_portLayer;
        final ArrayList<Integer> portIDListTemp = new ArrayList<Integer>();
        portIDListTemp.add(portid);

        TELoadPNPBoardDataMgr.getInstance().addCPPortPara(cpType, portModeID, strInPortName, strOutPortName, PortType,
                layerType,simplePortParaRecord.m_supportXCLevelLimit);
        /* 波长板或其他类型端口，需要在板级别表中新增记录*/
        if (PortType == PORTTYPE_WDM_SIMPLENESS || PortType == PORTTYPE_OTHER ){
            // Runs only for port types 0xFFFF and 0x0000. For example, port type 0x0001 stops
            // after the port parameter entry.
            TEOTNModelDataMgr.getInstance().putBoardGrade(cpType,layerType, portid);
        }
    }

    public static void AddPortStaticAttr(TECIRCUITPACKTYPE_EX cpEX, int onePortID, int onePortMode,
            TESDSimplePortCfg portCfg) {
    }

    public static void AddPortService(TECIRCUITPACKTYPE_EX cpEX, int onePortID, int onePortMode,
            TESDSimplePortService portService) {
    }

    /**
     * Stores the supported modes of one port under the board type and mode taken from cpEX. The
     * supportMode list is passed on here without being copied.
     */
    public static void AddPortMode(TECIRCUITPACKTYPE_EX cpEX, TESDPortModeDesc portModeDesc) {

        final int cpMode = cpEX.m_cpMode;
        final int cpType = cpEX.m_cpType;
        final int portID = portModeDesc.m_portID;
        final List<Integer> supportMode = portModeDesc.m_supportMode;
        TELoadPNPBoardDataMgr.getInstance().addCPWorkMode(cpType, portID, cpMode, supportMode);
    }

    /**
     * Casts each element to TEMenuItem while copying, so a list that holds another type fails with
     * ClassCastException before the manager is called.
     */
    public static void AddMenuItem(int cpType, ArrayList<TEMenuItem> items) {
        final List<TEMenuItem> memuItems = new ArrayList<TEMenuItem>();
        for (final Object object : items) {
            memuItems.add((TEMenuItem) object);
        }
        TELoadPNPBoardDataMgr.getInstance().AddMenuItem(cpType, memuItems);

    }

    public static void AddCPPysicalPortRecord(int cpType, ArrayList<Integer> portList) {
    }

    public static void addSimpleModeBoardGrade(int cptype,int portLevel, List<Integer> portList) {
        TELoadPNPBoardDataMgr.getInstance().addSimpleModeBoardGrade(cptype,portLevel, portList);
    }

    /**
     * Returns without storing anything when pgType is 0, or when TEStringUtils.isEmpty reports
     * either string as empty. boardType is not checked.
     */
    public static void addOdukSpringBoardPort(int pgType, int boardType, String tpType, String portList) {
        if (pgType == 0) {
            return;
        }

        if (TEStringUtils.isEmpty(tpType) || TEStringUtils.isEmpty(portList)) {
            return;
        }
        TELoadPNPBoardDataMgr.getInstance().addOdukSpringBoardPort(pgType, boardType, tpType, portList);
    }

    public static void AddODUkMappingRange(TECIRCUITPACKTYPE_EX cpEX, int portID, int portmode,
            TESDODUkMappingRange ODUkMappingRange) {
        // Port id 0 is skipped. Otherwise the range is stored under cpEX's board type and the port
        // id.
        if (portID == 0) {
            return;
        }
        TELoadPNPBoardDataMgr.getInstance().AddODUkMappingRange(cpEX.m_cpType, portID, ODUkMappingRange);
    }

    public static void addMCASupportBoard(int boardType) {
        TELoadPNPBoardDataMgr.getInstance().addMCASupportBoard(boardType);
    }

    public static void AddSubCPPort(int CPType, int portID, ArrayList<Integer> allPortIDList, int nStart) {
        TELoadPNPBoardDataMgr.getInstance().addSubCPPort(CPType, portID, allPortIDList, nStart);
    }

    /**
     * ConfigmodelStaticDataMgr sends board attributes to TEBoardDataBufferMgr, and
     * TEAlmDefaultValue sends support functions there. This is the same manager that this call
     * drives for cpType.
     */
    public static void doFinish(int cpType) {
        // 将缓存中暂存的信息更新到内存管理中
        TEBoardDataBufferMgr.getInstance().updateBufferToWeblctMemory(cpType);
    }

    public static synchronized void AddCPMOCount(int cpType, String moName, int moCount) {
        TELoadPNPBoardDataMgr.getInstance().addCPMOCount(cpType, moName, moCount);
    }

    public static void addPortPathModelRecords(int pgType, List<CPPortPathModelRecord> portPathModeRecordList) {
        TELoadPNPBoardDataMgr.getInstance().addPortPathModelRecords(pgType, portPathModeRecordList);
    }

    /**
     * Treats 0 and -1 as meaning no mode. Any other value counts as valid, including other
     * negative numbers.
     */
    private static boolean isCpModeValid(int cpMode) {
        return cpMode != 0 && cpMode != -1;
    }

}
