/*
 * Publishes circuit pack description data through one shared instance, and each of its methods
 * forwards to an implementation object from the AbstractSDMgr base. createImpl builds that object
 * as a TECircuitPackDescriptionImpl. Most add and load methods forward to getTmp() and most
 * queries forward to getImpl(), so data written by addCPRecord, for example, is read back by
 * getCPRecord through the other accessor. The ODUk mapping ability, ODUk SP ring, port path model
 * and packing board methods use getImpl() for both writing and reading, and the VRP/USP shared
 * board pair uses getTmp() for both. The facade keeps no state besides the singleton.
 */
package com.huawei.nglct.nelist.model;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.mo.TECPMenuRecord;
import com.huawei.nglct.mo.VerRange;
import com.huawei.nglct.nelist.model.circuitpack.TECPAddiblePortRecord;
import com.huawei.nglct.nelist.model.circuitpack.TECPMappingAbility;
import com.huawei.nglct.nelist.model.circuitpack.TEInstallCPPortRecord;
import com.huawei.nglct.nelist.model.circuitpack.TEInstallSubCPRecord;
import com.huawei.nglct.nelist.model.circuitpack.TEPackingCircuitPack;
import com.huawei.nglct.nelist.model.circuitpack.TEPortModeData;
import com.huawei.nglct.nelist.model.circuitpack.TEPortParaRecord;
import com.huawei.nglct.nelist.model.circuitpack.TEPortPathModelRecord;
import com.huawei.nglct.nelist.model.circuitpack.TESDCircuitPackRecord;
import com.huawei.nglct.nelist.model.circuitpack.TESDHCPPortParaRecord;
import com.huawei.nglct.nelist.model.circuitpack.TESupportODUkSPRingBoardTypeBean;
import com.huawei.nglct.nelist.model.circuitpack.simple.TESDPortIndex_EX;
import com.huawei.nglct.nelist.model.circuitpack.simple.TESDPortModeDesc;
import com.huawei.nglct.nelist.model.circuitpack.simple.TESDSimplePortCfg;
import com.huawei.nglct.nelist.model.circuitpack.simple.TESDSimplePortService;
import com.huawei.trans.util.pnp.AbstractSDMgr;
import com.huawei.trans.util.pnp.AbstractSDMgrImpl;

import gnu.trove.list.array.TIntArrayList;
import gnu.trove.map.hash.TIntObjectHashMap;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TECircuitPackDescription extends AbstractSDMgr<TECircuitPackDescriptionImpl> {
    /**
     * @描述 发布单例
     */
    private static final TECircuitPackDescription INSTANCE = new TECircuitPackDescription();

    /**
     * @描述 禁止外部创建
     */
    private TECircuitPackDescription() {
    }

    /**
     * @return 唯一实例
     * @描述 获取单例
     */
    public static synchronized TECircuitPackDescription getInstance() {
        return INSTANCE;
    }

    @Override
    public AbstractSDMgrImpl createImpl() {
        return new TECircuitPackDescriptionImpl();
    }

    /**
     * This form passes only the board type, while the overload below also passes a prepared
     * TESDCircuitPackRecord; both go through getTmp().
     */
    public void loadCircuitPackDescription(int cptype) {
        getTmp().loadCircuitPackDescription(cptype);
    }

    /**
     * @param cptype 单板类型
     * @param sdRecord 单板信息
     */
    public void loadCircuitPackDescription(int cptype, TESDCircuitPackRecord sdRecord) {
        getTmp().loadCircuitPackDescription(cptype, sdRecord);
    }

    public void loadPnpBoardDescription(File boardDir) {
        // If getCanonicalPath throws, this initial value is kept, the IOException is dropped and
        // parseXMLFile is still called with it.
        String desFileName = "";
        try {
            // getCanonicalPath resolves relative parts. For example, boards/../boardA under /data
            // becomes /data/boardA, and the file parsed is then /data/boardA/pnp_v8.xml where the
            // separator is /.
            desFileName = boardDir.getCanonicalPath() + File.separator + "pnp_v8.xml";
        } catch (IOException e) {

        }
        // Unlike the other load methods, this one goes straight to the XML interpreter and
        // bypasses both getTmp() and getImpl().
        SDXMLInterpreterMgr.getInstance().parseXMLFile(desFileName);
    }

    /**
     * @param cpType 单板类型
     * @return 单板信息
     */
    public TESDCircuitPackRecord getCPRecord(int cpType) {
        // Reads through getImpl(), while addCPRecord writes through getTmp().
        return getImpl().getCPRecord(cpType);
    }

    /**
     * @param cpType 单板类型
     * @param portID 端口ID
     * @param portType 端口类型
     * @param iSubFBGroup 功能块上的子群组
     * @param level 端口的映射能力
     * @param signalType 信号类型
     * @param portUsage 端口用途
     * @param dynType 端口启用属性
     * @param dependPortID 依赖端口ID
     * @param boardModeList 单板模式列表
     * @描述 记录默认端口信息
     */
    public void addAddibleDefaultPort(int cpType, int portID, int portType, int iSubFBGroup, int level, int signalType, int portUsage, int dynType, int dependPortID, List<Integer> boardModeList) {
        // Takes the same arguments as addAddiblePort, except that no version range list is given.
        getTmp().addAddibleDefaultPort(cpType, portID, portType, iSubFBGroup, level, signalType, portUsage, dynType, dependPortID, boardModeList);
    }

    /**
     * The verRangeList argument is the only addition over addAddibleDefaultPort; every other value
     * is passed on in the same order.
     */
    public void addAddiblePort(int cpType, int portID, int portType, int iSubFBGroup, int level, int signalType, int portUsage, int dynType, int dependPortID, List<VerRange> verRangeList, List<Integer> boardModeList) {
        getTmp().addAddiblePort(cpType, portID, portType, iSubFBGroup, level, signalType, portUsage, dynType, dependPortID, verRangeList, boardModeList);
    }

    public void addCPMOCount(int cpType, String moName, int moCount) {
        getTmp().addCPMOCount(cpType, moName, moCount);
    }

    /**
     * getCPPortPara reads this back as one record per board type and port, while getSDHCPPortPara
     * reads the SDH form below back as a list.
     */
    public void addCPPortPara(int cpType, int portId, TEPortParaRecord portBwRecord) {
        getTmp().addCPPortPara(cpType, portId, portBwRecord);
    }

    public void addSDHCPPortPara(int cpType, int portId, TESDHCPPortParaRecord portBwRecord) {
        getTmp().addSDHCPPortPara(cpType, portId, portBwRecord);
    }

    public void addCPRecord(TESDCircuitPackRecord aCircuitPackRecord) {
        getTmp().addCPRecord(aCircuitPackRecord);
    }

    /**
     * Because the ArrayList is raw, the element types are not checked at compile time.
     */
    public void addCPSupportALSPortList(int cpType, ArrayList anAlsPortList) {
        getTmp().addCPSupportALSPortList(cpType, anAlsPortList);
    }

    public void addCPSupportMenuList(int cpType, TECPMenuRecord aCPMenuListRecord) {
        getTmp().addCPSupportMenuList(cpType, aCPMenuListRecord);
    }

    /**
     * The modes arrive as a Trove TIntArrayList, which holds primitive ints without boxing them.
     */
    public void addCPSupportModeList(int cpType, TIntArrayList aSupportModeList) {
        getTmp().addCPSupportModeList(cpType, aSupportModeList);
    }

    // 记录单板类型到宏名的映射关系
    public void addCPType2MacroName(int cptype, String macroName) {
        getTmp().addCPType2MacroName(cptype, macroName);
    }

    /** 记录同时支持VRP和USP的框式业务板 */
    public void addVrpUspSharedPnpBoard(int cptype) {
        // Recording and querying both go through getTmp(), so isVrpUspSharedPnpBoard reads the
        // boards added here through the same accessor.
        getTmp().addVrpUspSharedPnpBoard(cptype);
    }

    /** 判定cptype是否为同时支持VRP和USP的框式业务板 */
    public boolean isVrpUspSharedPnpBoard(int cptype) {
        return getTmp().isVrpUspSharedPnpBoard(cptype);
    }

    /**
     * addDynCP and deleteDynCP both work through getTmp() and are keyed by the board type.
     */
    public void addDynCP(int cpType, String cpName, int portType, int portNum, int level, int signalType) {
        getTmp().addDynCP(cpType, cpName, portType, portNum, level, signalType);
    }

    public void addInstallCPPort(int cpType, int portType, int iSubFBGroup, int level, ArrayList portIDList, int signalType, int portUsage, int dynType, int cpMode, String aid_frefix, int port_offset, int default_subcard_id) {
        getTmp().addInstallCPPort(cpType, portType, iSubFBGroup, level, portIDList, signalType, portUsage, dynType, cpMode, aid_frefix, port_offset, default_subcard_id);
    }

    /**
     * This overload inserts pathTypeDefine after portType; every other argument, aid_frefix
     * included, keeps its position from the shorter form.
     */
    public void addInstallCPPort(int cpType, int portType, int pathTypeDefine, int iSubFBGroup, int level, ArrayList portIDList, int signalType, int portUsage, int dynType, int cpMode, String aid_frefix, int port_offset, int default_subcard_id) {
        getTmp().addInstallCPPort(cpType, portType, pathTypeDefine, iSubFBGroup, level, portIDList, signalType, portUsage, dynType, cpMode, aid_frefix, port_offset, default_subcard_id);
    }

    /**
     * getICPStartPortID later takes the same board type, iCPType and relativeSlot triple.
     */
    public void addItfCPPort(int pCPType, int iCPType, int relativeSlot, int startPort) {
        getTmp().addItfCPPort(pCPType, iCPType, relativeSlot, startPort);
    }

    /**
     * subCPTypeList is a raw ArrayList; getSubCPPort later queries by main board type, one sub
     * board type and the sub slot.
     */
    public void addSubCPPort(int mCPType, int subSlot, ArrayList subCPTypeList, int startPort) {
        getTmp().addSubCPPort(mCPType, subSlot, subCPTypeList, startPort);
    }

    /**
     * Takes a whole map in one call instead of one board type per call; getWorkModeMap reads the
     * work modes back through getImpl().
     */
    public void addWorkModeMap(HashMap<Integer, ArrayList<TEPortModeData>> workMode) {
        getTmp().addWorkModeMap(workMode);
    }

    /**
     * Port services and static attributes are both keyed by board type, port and port mode, and
     * getPortServiceRecord reads services by that same triple.
     */
    public void addPortService(int cpType, int portId, int mode, TESDSimplePortService portService) {
        getTmp().addPortService(cpType, portId, mode, portService);
    }

    public void addPortStaticAttr(int cpType, int portId, int mode, TESDSimplePortCfg portStaticAttr) {
        getTmp().addPortStaticAttr(cpType, portId, mode, portStaticAttr);
    }

    /**
     * Port mode descriptions are keyed only by board type; getDefaultPortModeList and
     * getAllPortModeList also read them per board type.
     */
    public void addPortMode(int cpType, TESDPortModeDesc portMode) {
        getTmp().addPortMode(cpType, portMode);
    }

    /**
     * Maps a path type number to its name, which getPathObjType returns for that path type.
     */
    public void addPathObjType(int type, String typeName) {
        getTmp().addPathObjType(type, typeName);
    }

    public List<TEInstallCPPortRecord> getInstallCPPort(int cpType) {
        return getImpl().getInstallCPPort(cpType);
    }

    /**
     * This single-port form returns one record, while the one-argument form returns a list for the
     * whole board type.
     */
    public TEInstallCPPortRecord getInstallCPPort(int cpType, int portId) {
        return getImpl().getInstallCPPort(cpType, portId);
    }

    public int getPortDefaultSubSlotID(int cpType, int portId) {
        return getImpl().getPortDefaultSubSlotID(cpType, portId);
    }

    public int convertSubCPNMPort(int cpType, int subSlotID, int portId) {
        return getImpl().convertSubCPNMPort(cpType, subSlotID, portId);
    }

    public void deleteDynCP(int cpType) {
        getTmp().deleteDynCP(cpType);
    }

    /**
     * The three getAddibleCPPort overloads narrow the lookup from board type, to board type and
     * port, to those two plus level; only the level form returns a single record.
     */
    public TECPAddiblePortRecord getAddibleCPPort(int cpType, int portId, int level) {
        return getImpl().getAddibleCPPort(cpType, portId, level);
    }

    public List<TECPAddiblePortRecord> getAddibleCPPort(int cpType, int portId) {
        return getImpl().getAddibleCPPort(cpType, portId);
    }

    public List<TECPAddiblePortRecord> getAddibleCPPort(int cpType) {
        return getImpl().getAddibleCPPort(cpType);
    }

    public List<Integer> getAddibleCPPortNOList(int cpType) {
        return getImpl().getAddibleCPPortNOList(cpType);
    }

    public List<TECPAddiblePortRecord> getAddibleSubCPPort(int cpType, int subType, int subSlot) {
        return getImpl().getAddibleSubCPPort(cpType, subType, subSlot);
    }

    public Result<Integer> getInstallPortType(int cpType, int portId) {
        return getImpl().getInstallPortType(cpType, portId);
    }

    /**
     * This overload also uses the NE type and a converted name, while the one below looks up by
     * board name alone.
     */
    public int getBoardType(int neType, String boardName, String convertName) {
        return getImpl().getBoardType(neType, boardName, convertName);
    }

    public int getBoardType(String boardName) {
        return getImpl().getBoardType(boardName);
    }

    public List<?> getCPContainFBList(int cpType, boolean isAll) {
        return getImpl().getCPContainFBList(cpType, isAll);
    }

    public List getCPFunBlockList(int cpType) {
        return getImpl().getCPFunBlockList(cpType);
    }

    public TECPMenuRecord getCPMenuRecordList(int cpType) {
        return getImpl().getCPMenuRecordList(cpType);
    }

    public String getCPPortINName(int cpType, int portId) {
        return getImpl().getCPPortINName(cpType, portId);
    }

    public String getCPPortOUTName(int cpType, int portId) {
        return getImpl().getCPPortOUTName(cpType, portId);
    }

    public TEPortParaRecord getCPPortPara(int cpType, int portId) {
        return getImpl().getCPPortPara(cpType, portId);
    }

    public List<TESDHCPPortParaRecord> getSDHCPPortPara(int cpType, int portId) {
        return getImpl().getSDHCPPortPara(cpType, portId);
    }

    public int getCPWDMType(int cpType) {
        return getImpl().getCPWDMType(cpType);
    }

    public boolean isCPSupportSYNC(int cpType) {
        return getImpl().isCPSupportSYNC(cpType);
    }

    public int getICPStartPortID(int cpType, int iCPType, int relativeSlot, int[] startPort) {
        return getImpl().getICPStartPortID(cpType, iCPType, relativeSlot, startPort);
    }

    /** 获取指定单板占用整机的逻辑槽位个数 */
    public int getOccupySlotNumber(int cpType) {
        return getImpl().getOccupySlotNumber(cpType);
    }

    public List<TEInstallCPPortRecord> getInstallSubCPPort(int cpType, int subType, int subSlot) {
        return getImpl().getInstallSubCPPort(cpType, subType, subSlot);
    }

    public TEInstallSubCPRecord getInstallSubCPType(int cpType, int subSlot) {
        return getImpl().getInstallSubCPType(cpType, subSlot);
    }

    public TIntObjectHashMap<TECPMappingAbility> getMappingAbilityMap() {
        return getImpl().getMappingAbilityMap();
    }

    /**
     * Writes through getImpl(), the same accessor that getMappingAbilityMap reads, unlike most add
     * methods here.
     */
    public void addCpOdukMappingAbility(int cpType, int port, int pathID, List<Integer> domainList) {
        getImpl().addCpOdukMappingAbility(cpType, port, pathID, domainList);
    }

    public Map<Integer, List<TESupportODUkSPRingBoardTypeBean>> getOdukSpringMap() {
        return getImpl().getOdukSpringMap();
    }

    /**
     * Also writes through getImpl(), and getOdukSpringMap reads the entries back through that same
     * accessor.
     */
    public void addOdukSpringBoardPort(int pgType, int boardType, List<Integer> portList, List<Integer> pathList) {
        getImpl().addOdukSpringBoardPort(pgType, boardType, portList, pathList);
    }

    public int getPortNumber(int cpType) {
        return getImpl().getPortNumber(cpType);
    }

    public int getSubCPNum(int cpType) {
        return getImpl().getSubCPNum(cpType);
    }

    public ArrayList getSubCPPort(int mCPType, int subCPType, int subSlot) {
        return getImpl().getSubCPPort(mCPType, subCPType, subSlot);
    }

    public String getTypeName(int cpType) {
        return getImpl().getTypeName(cpType);
    }

    public boolean isMutativeBoardType(int boardtype) {
        return getImpl().isMutativeBoardType(boardtype);
    }

    public boolean isSupportDynPortType(int type) {
        return getImpl().isSupportDynPortType(type);
    }

    public boolean isSupportSubCard(int cpType) {
        return getImpl().isSupportSubCard(cpType);
    }

    public int resumeSubCPPort(int cpType, int subSlot, int portId) {
        return getImpl().resumeSubCPPort(cpType, subSlot, portId);
    }


    
    public Map<Integer, ArrayList<TEPortModeData>> getWorkModeMap() {
        return getImpl().getWorkModeMap();
    }

    public ArrayList getCPPortSupXCList(int cpType, int portId) {
        return getImpl().getCPPortSupXCList(cpType, portId);
    }

    public ArrayList getCPContainMO(int cpType) {
        return getImpl().getCPContainMO(cpType);
    }

    /**
     * Returns nothing, so any result can reach the caller only through the list that the caller
     * passes in.
     */
    public void getCPSupportXCLevelList(int cpType, List<Integer> list) {
        getImpl().getCPSupportXCLevelList(cpType, list);
    }

    public List<Integer> getInstallSubSlots(int cpType) {
        return getImpl().getInstallSubSlots(cpType);
    }

    public String getTypeDefineName(int cpType) {
        return getImpl().getTypeDefineName(cpType);
    }
    

    public List<TESDSimplePortService> getPortServiceRecord(int cpType, int portId, int portMode) {
        return getImpl().getPortServiceRecord(cpType, portId, portMode);
    }

    public List<Integer> getPathSupportService(int cpType, int portId, int portMode, int pathId) {
        return getImpl().getPathSupportService(cpType, portId, portMode, pathId);
    }

    /**
     * The default service and default mode are returned as Integer rather than int, so callers
     * must allow for null before unboxing.
     */
    public Integer getDefaultPortService(int cpType, int portId, int portMode) {
        return getImpl().getDefaultPortService(cpType, portId, portMode);
    }

    public Integer getDefaultPortMode(int cpType, int portId) {
        return getImpl().getDefaultPortMode(cpType, portId);
    }
    
    public List<TESDPortIndex_EX> getDefaultPortModeList(int cpType) {
        return getImpl().getDefaultPortModeList(cpType);
    }

    public List<TESDPortIndex_EX> getAllPortModeList(int cpType) {
        return getImpl().getAllPortModeList(cpType);
    }

    public String getPathObjType(int pathType) {
        return getImpl().getPathObjType(pathType);
    }

    /**
     * Exposes the whole mapping from board type to record, as getImpl() provides it.
     */
    public Map<Integer, TESDCircuitPackRecord> getAllCPRecord() {
        return getImpl().getAllCPRecord();
    }
    
    public boolean isCPInDomain(int cptype, int domainType){
        return getImpl().isCPInDomain(cptype, domainType);
    }

    /**
     * Port path models and packing boards are both written and read through getImpl().
     */
    public void addPortPathModelRecord(int cpType, TEPortPathModelRecord portPathModel) {
        getImpl().addPortPathModelRecord(cpType, portPathModel);
    }

    public List<TEPortPathModelRecord> getPortPathModelRecord(int cpType) {
        return getImpl().getPortPathModelRecord(cpType);
    }
    
    public List<TEPackingCircuitPack> getPackingCircuitPackRecord(int cpType) {
        return getImpl().getPackingCircuitPackRecord(cpType);
    }

    /**
     * isPackedBoardType, isPackedingType and getPackedBoardType all read the packing data through
     * getImpl().
     */
    public boolean isPackedBoardType(int cpType) {
        return getImpl().isPackedBoardType(cpType);
    }
    
    public boolean isPackedingType(int cpType) {
        return getImpl().isPackedingType(cpType);
    }

    public int getPackedBoardType(int cpType) {
        return getImpl().getPackedBoardType(cpType);
    }
    
    /**
     * Takes the whole list of packing boards for one board type in a single call;
     * getPackingCircuitPackRecord reads them back per board type.
     */
    public void addPackingCircuitPackRecord(int cpType, List<TEPackingCircuitPack> packingBoards) {
        getImpl().addPackingCircuitPackRecord(cpType, packingBoards);
    }

}
