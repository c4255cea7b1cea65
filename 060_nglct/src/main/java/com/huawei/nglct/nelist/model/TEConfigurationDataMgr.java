package com.huawei.nglct.nelist.model;

import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.circuitpack.TEInstallCPPortRecord;
import com.huawei.nglct.nelist.model.circuitpack.TEPortParaRecord;
import com.huawei.nglct.nelist.model.circuitpack.TEPortProperty;
import com.huawei.nglct.nelist.model.circuitpack.TESDCircuitPackRecord;
import com.huawei.nglct.nelist.model.cpnerelate.TEBoardSlotInfo;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TENEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TEServiceConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TEStaticConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TEWaveConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.tl1.TEAIDAndTypeList;
import com.huawei.nglct.tl1.nemanager.TEState;

import gnu.trove.set.hash.TIntHashSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 描述：检索各种设备配置数据的接口类
 * 
 */
public class TEConfigurationDataMgr {

    /**
     * 描述：单例实例
     */
    private static TEConfigurationDataMgr instance = null;

    /**
     * QX网元类型
     */
    public static final int QXNE = 0;
    /**
     * TL1网元类型
     */
    public static final int TL1NE = 1;

    /** 
     * 描述：构造器定义为private类型
     */
    private TEConfigurationDataMgr() {

    }

    /** 
     * 描述：获取单例实例                                                      <br>
     * 
     * @return TEConfigurationDataMgr 返回类对象实例
     */
    public static synchronized TEConfigurationDataMgr getInstance() {
        // getInstance is synchronized, so at most one instance is created even when threads race
        // on first use.
        if (instance == null) {
            instance = new TEConfigurationDataMgr();
        }
        return instance;
    }

    /** 
     * 描述：获取当前网元管理对应的网元类型
     *                                                       <br>
     * 
     * @return int
     */
    public int getNEType() {

        return TENEConfigurationDataMgr.getInstance().getNEType();
    }

    /**
     * 描述：设置当前网管对应的网元类型                                       <br>
     * 
     * @param _neType
     *            -网元类型
     */
    public void setNEType(int _neType) {
        TENEConfigurationDataMgr.getInstance().setNEType(_neType);
    }

    /**
     * 描述：通过网元ID和槽位号获取板卡类型
     *                              <br>
     * 
     * @param iNEID
     *            --网元ID
     * @param iSlotID
     *            --槽位号
     * @return int
     */
    public int getBoardType(int iNEID, int iSlotID) {
        return TEBoardConfigurationDataMgr.getInstance().getBoardType(iNEID, iSlotID);
    }

    public TEBoard getBoardRef(int iNEID, int iSlotID) {
        return TEBoardConfigurationDataMgr.getInstance().getBoardRef(iNEID, iSlotID);
    }

    public TENE getNE(int iNEID) {
        return TENEConfigurationDataMgr.getInstance().getNE(iNEID);
    }

    public TENE getNE(String sNODEID) {
        return TENEConfigurationDataMgr.getInstance().getNE(sNODEID);
    }

    /**
     * 描述：获取修改后的端口名称     <br>
     * 
     * @param port
     *            TEPort
     * @return String
     */
    public String getModifiedPortName(TEPort port) {
        return TEPortModelConfigurationDataMgr.getInstance().getModifiedPortName(port);
    }

    public boolean isNameUpdable(int portType) {
        return TEPortModelConfigurationDataMgr.getInstance().isNameUpdable(portType);
    }

    public void fillModifiedPortData(TEPort port) {
        TEPortModelConfigurationDataMgr.getInstance().fillModifiedPortData(port);
    }

    /**
     * 描述： 获取板功能块的名称
     * 
     * @param funblock
     *            TEFunctionBlock
     * @return String
     */
    public String getFunBlockName(TEFunctionBlock funblock) {

        return TEServiceConfigurationDataMgr.getInstance().getFunBlockName(funblock);
    }

    public String getPortFunBlockName(int neID, int slotID, int iFunblockType, int iLocation1, int iLocation2,
            int iLocation3, int iLocation4, int iLocation5, int iLocation6) {

        return TEServiceConfigurationDataMgr.getInstance().getPortFunBlockName(neID, slotID, iFunblockType, iLocation1,
                iLocation2, iLocation3, iLocation4, iLocation5, iLocation6);
    }

    /**
     * 描述：获取功能块名称               <br>
     * 
     * @param iFunblockType
     *            int
     * @return String
     */
    public String getFunBlockTypeName(int iFunblockType) {

        return TEServiceConfigurationDataMgr.getInstance().getFunBlockTypeName(iFunblockType);
    }

    /**
     * 描述：判断指定的功能块类型是否是双向功能块                         <br>
     * 
     * @param fb
     *            功能块id
     * @return boolean true是双向业务，否则返回false
     */
    public boolean isBIFBType(int fb) {
        return TEServiceConfigurationDataMgr.getInstance().isBIFBType(fb);
    }

    /**
     * 描述： 根据双向功能块找出单向功能块id 
     *                                    <br>
     * 
     * @param biType
     *            双向功能块id
     * @return TIntHashSet 单向功能块id列表
     */
    public TIntHashSet getFBTypeByBiType(int biType) {
        return TEServiceConfigurationDataMgr.getInstance().getFBTypeByBiType(biType);
    }

    /**
     * 描述：根据单向功能块id,返回其对应的双向功能块id 
     *                            <br>
     * 
     * @param fbType
     * @return int
     */
    public int getBidirFBType(int fbType) {
        return TEServiceConfigurationDataMgr.getInstance().getBidirFBType(fbType);
    }

    /**
     * 描述：根据板卡获取端口列表                                <br>
     * 
     * @param board 板卡
     * 
     * @return List
     */
    public List queryBoardPortList(TEBoard board) {
        return TEPortModelConfigurationDataMgr.getInstance().queryBoardPortList(board);
    }

    /**
     * 描述：通过网元ID和槽位号获取板卡对象                              <br>
     * 
     * @param int iNEID, int iSlotID
     * 
     * @return TEBoard
     */
    public TEBoard getBoard(int iNEID, int iSlotID) {
        return TEBoardConfigurationDataMgr.getInstance().getBoard(iNEID, iSlotID);
    }

    /**
     * 描述：通过网元id和板卡类型获取定义的板卡列表                          <br>
     * 
     * @param neID
     *            網元id
     * @param iBoardType
     *            板卡类型
     * @return List 板卡列表
     */
    public List getBoardList(int neID, int iBoardType) {
        return TEBoardConfigurationDataMgr.getInstance().getBoardList(neID, iBoardType);
    }

    /**
     * 描述：通过网元id获得板卡关联列表 <br>
     * 
     * @param neID
     *            网元id
     * @return list
     */
    public List<TEBoard> getBoardList(int neID) {
        return TEBoardConfigurationDataMgr.getInstance().getBoardRef(neID);
    }

    /**
     * 描述：通过网元ID和板卡类型获获取BoardPort网元管理定义的端口列表        <br>
     * 
     * @param int neID, int iBoardType
     * 
     * @return ArrayList
     */
    public ArrayList getBoardPortList(int neID, int iBoardType) {
        return TEBoardConfigurationDataMgr.getInstance().getBoardPortList(neID, iBoardType);
    }

    /**
     * 描述：通过网元ID、板卡类型、槽位，获取该槽位下该类型板卡的端口列表
     * 
     * @param neID
     *            网元ID
     * @param iBoardType
     *            板卡类型
     * @param slotid
     *            槽位
     * @return ArrayList
     */
    public ArrayList getBoardPortList(int neID, int iBoardType, int slotid) {
        return TEBoardConfigurationDataMgr.getInstance().getBoardPortList(neID, iBoardType, slotid);
    }

    /**
     * 描述：获取某个槽位下板卡端口列表数据库装配产生端口列表 <br>
     * 
     * @param neID
     *            网元ID
     * @param iBoardType
     *            板卡类型
     * @param slotid
     *            槽位
     * @return HashMap <port(int), path(int)>
     */
    public HashMap getBoardPortPathMap(int neID, int iBoardType, int slotid) {
        return TEBoardConfigurationDataMgr.getInstance().getBoardPortPathMap(neID, iBoardType, slotid);
    }

    /**
     * 描述：通过网元ID和板卡类型获取板卡对应的端口属性信息                <br>
     * 
     * @param int neID, int iBoardType
     * 
     * @return ArrayList
     */
    public ArrayList getBoardPortPropertyList(int neID, int iBoardType) {
        return TEBoardConfigurationDataMgr.getInstance().getBoardPortPropertyList(neID, iBoardType);
    }

    /**
     * 描述：通过网元ID和板卡类型获取板卡对应的WDM功能 <br>
     * 
     * @param neID
     *            网元ID
     * @param iBoardType
     *            板卡类型
     * @return int TECircuitPackDescription.FUN_*
     */
    public int getBoardWDMFunType(int neID, int iBoardType) {

        // Only the board type is used; the network element ID does not change the result.
        return TECircuitPackDescription.getInstance().getCPWDMType(iBoardType);
    }

    /**
     * 描述：根据板卡类型获取定义的功能块列表             <br>
     * 
     * @param cpType
     *            板卡类型
     * @return 返回定义的功能块列表
     */
    public List getBoardFunBlockList(int cpType) {
        return TECircuitPackDescription.getInstance().getCPFunBlockList(cpType);
    }

    public List getBoardSupportFBTypeList(int neID, int iBoardType) {
        // Only the board type is used; the flag is passed as true, the same as in isCPHaveFB.
        return TECircuitPackDescription.getInstance().getCPContainFBList(iBoardType, true);
    }

    /**
     * 描述：通过板卡槽位，获取板卡上的已经配置的功能块及关联端口和波道列表
     *                                   <br>
     * 
     * @param iNEID
     *            网元ID
     * @param iSlotID
     *            槽位ID
     * @return List
     */
    public List getFunBlockList(int iNEID, int iSlotID) {
        TEBoard board = getBoardRef(iNEID, iSlotID);
        if (board == null) {
            return new ArrayList();
        }
        return getFunBlockList(board);
    }

    /**
     * 描述：获取板卡上的已经配置的功能块及关联端口和波道列表
     * 
     * @param board
     *            板卡
     * @return List
     */
    public List getFunBlockList(TEBoard board) {
        // Board must be non-null; getFunBlockList(int, int) returns an empty list for an
        // empty slot instead of calling this.
        return getFunBlockList(board.getNEID(), board.getSlotID(), board.getBoardType());
    }

    public List getFunBlockList(int neID, int slotID, int iBoardType) {

        return TEServiceConfigurationDataMgr.getInstance().getFunBlockList(neID, slotID, iBoardType);
    }

    /**
     * 描述：获取某端口下所有功能块ID                                   <br>
     * 
     * @param iNEID
     *            网元ID
     * @param iSlotID
     * @param iPortID
     *            int
     * @return List (int)
     */
    public List getFunBlockFromID(int iNEID, int iSlotID, int iPortID) {

        return TEServiceConfigurationDataMgr.getInstance().getFunBlockFromID(iNEID, iSlotID, iPortID);
    }

	/**
	 * 描述： 获取网元某个槽位上指定功能块的数量.
	 * 
	 * @param neID
	 *            网元neID
	 * @param slotID
	 *            槽位号slotID
	 * @param fbType
	 *            功能块类型fbType
	 * @return 数量
	 */
    public int getFunBlockNumber(int neID, int slotID, int fbType) {
        int fbNumber = 0;
        // Counts function blocks of type fbType on the slot. Zero means none are configured; any
        // null list coming back from the lookup throws here.
        List fbList = getFunBlockList(neID, slotID);
        int size = fbList.size();
        for (int fbIndex = 0; fbIndex < size; fbIndex++) {
            // The cast assumes every element of the list is a TEFunctionBlock; any other element
            // throws ClassCastException.
            TEFunctionBlock fb = (TEFunctionBlock) fbList.get(fbIndex);
            if (fb.getFunctionBlockType() == fbType) {
                fbNumber++;
            }
        }
        return fbNumber;
    }

    /** 
     * 描述：获取板卡实际的端口数量
     *                                              <br>
     * 
     * @param neID
     *            网元ID
     * @param iBoardType
     *            板卡类型
     * @return int
     */
    public int getBoardPortNum(int neID, int iBoardType) {
        // Only the board type is used; the network element ID does not affect the count.
        return TECircuitPackDescription.getInstance().getPortNumber(iBoardType);
    }

    /**
     * 描述：获取某槽位上指定功能块列表
     * 
     * @param neID
     *            网元neID
     * @param slotID
     *            槽位号slotID
     * @param fbType
     *            功能块类型fbType
     * @return 功能块列表
     */
    public List getSpecifyFunBlockList(int neID, int slotID, int fbType) {
        // Returns the function blocks of type fbType in their original order. The result is always
        // a new list, empty when nothing matches.
        List funcList = getFunBlockList(neID, slotID);
        List fbList = new ArrayList();
        int size = funcList.size();
        for (int funcIndex = 0; funcIndex < size; funcIndex++) {
            TEFunctionBlock fb = (TEFunctionBlock) funcList.get(funcIndex);
            if (fb.getFunctionBlockType() == fbType) {
                fbList.add(fb);
            }
        }

        return fbList;
    }

    /**
     * <p>
     * 描述：获取ETH网元管理定义的端口列表(VCTrunk端口和MAC端口)
     * </p>
     *
     * @param neID
     *            --网元ID
     * @param iBoardType
     *            --板卡类型
     * @return 返回端口列表
     */
    public ArrayList getETHPort(int neID, int iBoardType) {

        ArrayList ethPortList = new ArrayList();

        // VCTrunk ports come first, then MAC ports; callers that index into the result rely on
        // this order.
        ethPortList.addAll(getETHVCTrunkPort(neID, iBoardType)); // 第一步取出VCT端口
        ethPortList.addAll(getETHMACPort(neID, iBoardType)); // 第二步取出MAC端口
        return ethPortList;
    }

    /**
     * 描述：获取ETH板卡指定槽位的VCTrunk逻辑端口      <br>
     * 
     * @param neID
     *            网元ID
     * @param slotID
     *            槽位号
     * @param iBoardType
     *            板卡类型
     * @return array返回VCTrunk端口列表
     */
    public ArrayList getETHVCTrunkPort(int neID, int slotID, int iBoardType) {
        return TEPortModelConfigurationDataMgr.getInstance().getETHVCTrunkPort(neID, slotID, iBoardType);
    }

    /**
     * <p>
     * 描述：获取ETH单板的VCTrunk逻辑端口
     * </p>
     *
     * @param neID
     *            --网元ID
     * @param iBoardType
     *            --板卡类型
     * @return ArrayList
     */
    public ArrayList getETHVCTrunkPort(int neID, int iBoardType) {
        return TEPortModelConfigurationDataMgr.getInstance().getETHVCTrunkPort(neID, iBoardType);
    }

    /**
     * 描述：获取ETH单板的所有MAC逻辑端口      <br>
     * 
     * @return ArrayList
     */
    public ArrayList getETHMACPort(int neID, int iBoardType) {
        return TEPortModelConfigurationDataMgr.getInstance().getETHMACPort(neID, iBoardType);
    }

    /**
     * <p>
     * 描述：获取单板某一工作模式的MAC逻辑端口
     * </p>
     *
     * @param neID
     *            --网元ID
     * @param iBoardType
     *            --板卡类型
     * @param boardMode
     *            --板卡工作模式
     * @return ArrayList
     */
    public ArrayList getETHMACPort(int neID, int iBoardType, int boardMode) {
        return TEPortModelConfigurationDataMgr.getInstance().getETHMACPort(neID, iBoardType, boardMode);
    }

    /**
     * 描述：获取Trunk端口名称                                             <br>
     * 
     * @param vcTrunkID
     * @return String
     */
    public static final String getVCTrunkName(int vcTrunkID) {

        return TEPortModelConfigurationDataMgr.getVCTrunkName(vcTrunkID);
    }

    /**
     * 描述：获取MAC端口Name              <br>
     * 
     * @param portID
     * @return String
     */
    public static final String getMACName(int portID) {

        return TEPortModelConfigurationDataMgr.getMACName(portID);
    }

    /**
     * 描述：判断板卡是否是可变板          <br>
     * 
     * @param neID
     *            网元ID
     * @param iBoardType
     *            板卡类型
     * 
     * @return true:是 false:不是
     */
    public boolean isMutativeBoardType(int neID, int iBoardType) {

        return TECircuitPackDescription.getInstance().isMutativeBoardType(iBoardType);
    }

    public boolean isDynPortBoardType(int neID, int iBoardType) {

        return TEBoardConfigurationDataMgr.getInstance().isDynPortBoardType(neID, iBoardType);
    }

    public boolean isSupportSubCard(int boardType) {

        return TEBoardConfigurationDataMgr.getInstance().isSupportSubCard(boardType);
    }

    public boolean isDynPort(int neID, int iBoardType, int iPortID) {

        // A port counts as dynamic only if its addible-port list is non-null and non-empty. The
        // network element ID is not used.
        List dynPortList = TECircuitPackDescription.getInstance().getAddibleCPPort(iBoardType, iPortID);
        return dynPortList != null && !dynPortList.isEmpty();
    }

    /**
     * 描述：获取某个端口的层次.
     * 
     * @param neID
     *            网元ID
     * @param iBoardType
     *            板卡类型
     * @param iPortID
     *            端口ID
     * @return 端口的层次，=-1错误.
     */
    public int getPortIterfaceLevel(int neID, int iBoardType, int iPortID) {
        TEInstallCPPortRecord record = null;
        // Returns the interface level of the first record whose port ID list contains iPortID, or
        // -1 if no record does. The list must not be null.
        List<TEInstallCPPortRecord> recordList = TECircuitPackDescription.getInstance().getInstallCPPort(iBoardType);
        int size = recordList.size();
        for (int i = 0; i < size; i++) {
            record = recordList.get(i);
            // contains(iPortID) autoboxes the int, so it matches Integer elements by value.
            if (record.getPortIDList().contains(iPortID)) {
                return record.interfaceLevel;
            }
        }
        return -1;
    }

    public boolean isSCCBoard(int neID, int iBoardType) {

        // 26为SCC功能块类型
        return isCPHaveFB(iBoardType, 26);

    }

    public boolean isCPHaveFB(int iBoardType, int fbType) {
        List fbTypeList = TECircuitPackDescription.getInstance().getCPContainFBList(iBoardType, true);
        // contains(fbType) autoboxes, so it matches an Integer element equal to fbType rather than
        // removing or indexing.
        return fbTypeList.contains(fbType);
    }

    /**
     * 描述：判断板卡是否是支线板卡               <br>
     * 
     * @param iNEID
     *            网元ID
     * @param iSlotID
     *            槽位ID
     * @return true:支线板卡 false非支线
     */
    public boolean isBranchBoard(int iNEID, int iSlotID) {
        TEBoard boardref = getBoardRef(iNEID, iSlotID);
        // A slot with no board is reported as not a branch board, rather than failing.
        if (boardref == null) {
            return false;
        }
        return isBranchBoardBybdType(iNEID, boardref.getBoardType());
    }

    /**
     * 描述：判断板卡类型是否是支线板卡               <br>
     * 
     * @param iNEID
     *            网元ID
     * @param bdType
     *            板卡类型
     * @return true:支线板卡 false非支线
     */
    public boolean isBranchBoardBybdType(int iNEID, int bdType) {
        return TEBoardConfigurationDataMgr.getInstance().isBranchBoardBybdType(iNEID, bdType);
    }

    /**
     * 描述：判断板卡是否是SDH板卡               <br>
     * 
     * @param iNEID
     *            --网元ID
     * @param iSlotID
     *            --槽位ID
     * @return true:SDH板卡 false非SDH
     */
    public boolean isSDHLineBoard(int iNEID, int iSlotID) {

        return TEBoardConfigurationDataMgr.getInstance().isSDHLineBoard(iNEID, iSlotID);
    }

    /**
     * 描述：判断板卡是否是电口板               <br>
     * 
     * @param iNEID
     *            --网元ID
     * @param iSlotID
     *            --槽位ID
     * @return true:电口板卡 false非电口板卡
     */
    public boolean isElecLineBoard(int iNEID, int iSlotID) {
        return TEBoardConfigurationDataMgr.getInstance().isElecLineBoard(iNEID, iSlotID);
    }

    public boolean isIFboard(int boardtype) {
        return TEBoardConfigurationDataMgr.getInstance().isIFboard(boardtype);
    }

    public boolean isRFboard(int boardtype) {
        return TEBoardConfigurationDataMgr.getInstance().isRFboard(boardtype);
    }

    public boolean isFanboard(int boardtype) {
        return TEBoardConfigurationDataMgr.getInstance().isFanBoard(boardtype);
    }

    /**
     * 描述：判断是否是线路端口                                            <br>
     * 
     * @param port --端口
     * @return true:线路端口 false:非线路
     */
    public boolean isLinePort(TEPort port) {
        return TEPortModelConfigurationDataMgr.getInstance().isLinePort(port);
    }

    /**
     * 描述：判断是否是PTNIF端口                                            <br>
     * 
     * @param portType 端口类型
     * @return true:是PTNIF端口 false:不是
     */
    public boolean isPtnIFPort(int portType) {
        return TEPortModelConfigurationDataMgr.getInstance().isPTNIFPort(portType);
    }

    public boolean isTUPort(TEPort port) {
        // 端口类型259、515为TU端口
        if (port.getPortType() != 259
                && port.getPortType() != 515) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 描述：判断是否是光口线路板
     *            
     * 
     * @param iNEID --网元ID
     * @param iSlotID --槽位ID
     * @return boolean
     */
    public boolean isOpticLineBoard(int iNEID, int iSlotID) {
        return TEBoardConfigurationDataMgr.getInstance().isOpticLineBoard(iNEID, iSlotID);
    }

    public boolean isEthBoard(int iNEID, int iSlotID) {
        return TEBoardConfigurationDataMgr.getInstance().isEthBoard(iNEID, iSlotID);
    }

    /**
     * 描述：判断是否是WDM板                    <br>
     * 
     * @param neID
     *            网元ID
     * @param iBoardType
     *            板卡类型
     * @return true是WDM板 false不是WDM板
     */
    public boolean isWDMBoardType(int neID, int iBoardType) {

        return TEBoardConfigurationDataMgr.getInstance().isWDMBoardType(neID, iBoardType);
    }

    /**
     * 描述：判断是否是空闲端口                <br>
     * 
     * @param neID
     * @param iBoardType
     * @param portType
     * @param portNo
     * @return boolean
     */
    public boolean isIdlePort(int neID, int iBoardType, int portType, int portNo) {
        return TEPortModelConfigurationDataMgr.getInstance().isIdlePort(neID, iBoardType, portType, portNo);
    }

    /**
     * 描述：获取端口使用状态
     * @param neID 			网元ID
     * @param iBoardType 	板卡类型
     * @param portType 		端口类型
     * @param portNo 		端口号
     * @return 				端口使用状态
     */
	public int getPortUsage(int neID, int iBoardType, int portType, int portNo) {
		return TEPortModelConfigurationDataMgr.getInstance().getPortUsage(neID, iBoardType, portType, portNo);
	}

    /**
     * 描述：根据板卡类型取得板卡类型名           <br>
     * 
     * @param neID
     *            网元ID
     * @param iBoardType
     *            板卡类型
     * @return String 返回板卡类型名
     */
    public String getBoardTypeName(int neID, int iBoardType) {

        return TEBoardConfigurationDataMgr.getInstance().getBoardTypeName(neID, iBoardType);

    }

    /**
     * 描述：通过网元ID和槽位ID获取板卡名称<br>
     * 
     * @param neID
     * @param slotID
     * @return String
     */
    public String getBoardName(int neID, int slotID) {

        int boardType = TEBoardConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
        String boardName = "";
        // -1 means no board is in the slot, and that case gives an empty name instead of a
        // type-name lookup.
        if (boardType != -1) {
            boardName = TEBoardConfigurationDataMgr.getInstance().getBoardTypeName(neID, boardType);
        }
        return boardName;

    }

    /**
     * 描述：根据名称获取板卡类型                                               <br>
     *
     * @param neType --
     *            网元类型
     * @param boardName --
     *            板卡名称
     * @param convertName --
     *            上次转化后的名字
     *
     * @return int
     */
    public int getBoardType(int neType, String boardName, String convertName) {
        return TECircuitPackDescription.getInstance().getBoardType(neType, boardName, convertName);
    }

    /**
     * 描述：填充修改后的端口名称<br>
     * 
     * @param neID
     * @param slotID
     * @param boardType
     */
    public void getModifyPortThread(int neID, int slotID, int boardType) {
        // Fills the names synchronously on the calling thread despite the method name.
        fillModifyPortName(neID, slotID, boardType);
    }

    /**
     * 描述：端口名称自定义接口
     * 
     * @param neID
     *            int
     * @param slotID
     *            int
     * @param boardType
     *            int
     * @param portID
     *            int
     * @param name
     *            String
     */
    public void fillModifyPortName(int neID, int slotID, int boardType, int portID, String name) {
        TEPortModelConfigurationDataMgr.getInstance().fillModifyPortName(neID, slotID, boardType, portID, name);
    }

    /**
     * 描述：填充修改后的端口名称列表<br>
     */
    public void fillModifyPortName(int neID, int slotID, int boardType) {
        TEPortModelConfigurationDataMgr.getInstance().fillModifyPortName(neID, slotID, boardType);
    }

    /**
     * 描述：获取端口名称                                                   <br>
     * 
     * @param neID
     *            --网元ID
     * @param slotID
     *            --槽位ID
     * @param iBoardType
     *            --板卡类型
     * @param portID
     *            --端口ID
     * @param iportType
     *            --端口类型
     * @return String
     */
    public String getPortName(int neID, int slotID, int iBoardType, int portID, int iportType) {

        return TEPortModelConfigurationDataMgr.getInstance().getPortName(neID, slotID, iBoardType, portID, iportType);
    }

    public String getPortName(int neID, int slotID, int portID) {
        // The board type comes from the configured slot. If no board is present, that lookup's
        // result is passed on unchanged.
        int boardType = TEBoardConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
        return TEPortModelConfigurationDataMgr.getInstance().getPortName(neID, slotID, boardType, portID);
    }

    /**
     * 描述：获取端口名称                                                   <br>
     * 
     * @param neID
     *            --网元ID
     * @param slotID
     *            --槽位ID
     * @param iBoardType
     *            --板卡类型
     * @param portID
     *            --端口ID
     * @return String
     */
    public String getPortName(int neID, int slotID, int iBoardType, int portID) {
        return TEPortModelConfigurationDataMgr.getInstance().getPortName(neID, slotID, iBoardType, portID);
    }

    /**
     * 描述：获取端口名字                                                   <br>
     * 
     * @param neID
     *            --网元ID
     * @param slotID
     *            --槽位ID
     * @param iBoardType
     *            --板卡类型
     * @param portID
     *            --端口ID
     * @param portDomainType
     *            --端口域
     * @return String
     */

    public String getPortNameForPortDomainType(int neID, int slotID, int iBoardType, int portID, int portDomainType) {
        return TEPortModelConfigurationDataMgr.getInstance()
                .getPortNameForPortDamainType(neID, slotID, iBoardType, portID, portDomainType);
    }

    /**
     * 描述：获取端口名称                                                   <br>
     * 
     * @param neid
     *            --网元ID
     * @param slotid
     *            --槽位ID
     * @param portid
     *            --端口ID
     * @return String
     */
    public String getPortNameForPTN(int neid, int slotid, int portid) {

        // Goes through the singleton rather than this, which is the same instance. The board type
        // is resolved from the slot before the name is built.
        int boardType = (TEConfigurationDataMgr.getInstance()).getBoardType(neid, slotid);
        return (TEConfigurationDataMgr.getInstance()).getPortNameForPTN(neid, slotid, boardType, portid);
    }

    /**
     * 描述：获取端口名称                                                   <br>
     * 
     * @param neID
     *            --网元ID
     * @param slotID
     *            --槽位ID
     * @param iBoardType
     *            --板卡类型
     * @param portID
     *            --端口ID
     * @return String
     */
    public String getPortNameForPTN(int neID, int slotID, int iBoardType, int portID) {
        return TEPortModelConfigurationDataMgr.getInstance().getPortNameForPTN(neID, slotID, iBoardType, portID);
    }

    /**
     * 描述：获取端口名称                                                   <br>
     * 
     * @param neID
     *            --网元ID
     * @param slotID
     *            --槽位ID
     * @param iBoardType
     *            --板卡类型
     * @param portID
     *            --端口ID
     * @param portDomainType
     *            --端口域
     * @return String
     */
    public String getPortNameForPTN(int neID, int slotID, int iBoardType, int portID, int portDomainType) {
        return TEPortModelConfigurationDataMgr.getInstance()
                .getPortNameForPTN(neID, slotID, iBoardType, portID, portDomainType);
    }

    /**
     * 描述：获取端口名称<br>
     * 
     * @param neID
     * @param slotID
     * @param iBoardType
     * @param portID
     * @param portDomainType
     * @return String
     */
    public String getPortNameExForPTN(int neID, int slotID, int iBoardType, int portID, int portDomainType) {
        return TEPortModelConfigurationDataMgr.getInstance()
                .getPortNameExForPTN(neID, slotID, iBoardType, portID, portDomainType);
    }

    /**
     * 描述：获取SDH端口名称                                                   <br>
     * 
     * @param neID
     *            --网元ID
     * @param slotID
     *            --槽位ID
     * @param iBoardType
     *            --板卡类型
     * @param portID
     *            --端口ID
     * @return String
     */
    public String getPortNameForSDH(int neID, int slotID, int iBoardType, int portID) {
        return TEPortModelConfigurationDataMgr.getInstance().getPortNameForSDH(neID, slotID, iBoardType, portID);
    }

    /**
     * 描述：根据端口类型获取端口名称                                                   <br>
     * @param neID
     * @param slotID
     * @param iBoardType
     * @param portID
     * @param portType
     * @return String
     */
    public String getPortNameByPortType(int neID, int slotID, int iBoardType, int portID, int portType) {
        return TEPortModelConfigurationDataMgr.getInstance()
                .getPortNameByPortType(neID, slotID, iBoardType, portID, portType);
    }

    /**
     * 描述: 获取端口支持的交叉级别列表                            <br>
     * 
     * @param neID
     *            网元ID
     * @param boardType
     *            板卡类型
     * @param portID
     *            端口号
     * @return ArrayList
     */
    public ArrayList getSupportXCLevelList(int neID, int boardType, int portID) {
        return TEServiceConfigurationDataMgr.getInstance().getSupportXCLevelList(neID, boardType, portID);
    }

    /**
     * 描述：获取端口支持的业务类型
     * @param neID 网元ID
     * @param boardType 板卡类型
     * @param portID 端口号
     * @param ver 版本号
     * @return ArrayList
     */
    public ArrayList getSupportServiceType(int neID, int boardType, int portID, int ver) {
        return TEServiceConfigurationDataMgr.getInstance().getSupportServiceType(neID, boardType, portID, ver); 
    }

    public ArrayList getSupportTLlXCLevelList(int neID, int boardType, int portID, int slotID) {
        return TEServiceConfigurationDataMgr.getInstance().getSupportTLlXCLevelList(neID, boardType, portID, slotID); 
    }

    /**
     * 描述: 获取端口支持的交叉级别列表                            <br>
     * 
     * @param neID
     *            网元ID
     * @param boardType
     *            板卡类型
     * @param portID
     *            端口号
     * @param boardMode
     *            板卡当前的工作模式
     * @param slotID
     *            槽位ID
     * @param path
     *            路径
     * 
     * @return ArrayList
     */
    public ArrayList getSupportXCLevelList(int neID, int boardType, int portID, int boardMode, int slotID, int path) {
        return TEServiceConfigurationDataMgr.getInstance().getSupportXCLevelList(neID, boardType, portID, boardMode,
                slotID, path);
    }

    public ArrayList getSupportedDynPortList(int neID, int iBoardType) {

        return TEPortModelConfigurationDataMgr.getInstance().getSupportedDynPortList(neID, iBoardType);
    }

    /**
     * Same as getSupportXCLevelList with three arguments; it only delegates.
     */
    public ArrayList getXCLevelList(int neID, int boardType, int portID) {
        return getSupportXCLevelList(neID, boardType, portID);
    }

    /**
     * 描述：获取交叉等级列表
     * @param neID 网元ID
     * @param boardType 板卡类型
     * @param portID 端口号
     * @param slotID 槽位ID
     * @param path 路径
     * @return ArrayList 交叉等级
     */
    public ArrayList getXCLevelList(int neID, int boardType, int portID, int slotID, int path) {
        return TEServiceConfigurationDataMgr.getInstance().getXCLevelList(neID, boardType, portID, slotID, path);
    }

    /**
     * 描述：通过网元ID、板卡类型、端口ID获取端口参数记录类             <br>
     * 
     * @param neID
     *            网元ID
     * @param iBoardType
     *            板卡类型
     * @param portID
     *            端口号
     * @return 返回端口参数记录类，非WDM板返回null
     */
    public TEPortParaRecord getPortParaRecord(int neID, int iBoardType, int portID) {
        // Port parameter records are looked up only for WDM boards. Any other board type returns
        // null, so callers must check for it.
        if (isWDMBoardType(neID, iBoardType)) {
            return TECircuitPackDescription.getInstance().getCPPortPara(iBoardType, portID);
        }
        return null;

    }

    /**
     * 描述：通过绝对端口ID获取相对端口ID
     * 
     * @param absoluteID
     *            绝对端口ID
     * @return 相对端口ID
     */
    public static final int getPortRelativeID(int absoluteID) {
        // Keeps the low 16 bits, the physical port packed by getAbsolutPort. Example: 0x00030005
        // yields 5, and any domain value is dropped.
        return absoluteID & 0xFFFF;

    }
    

    /**
     * 描述：由端口域和物理端口号组成绝对端口ID
     * @param domainType 端口域
     * @param physiPort  物理端口号
     * @return int
     */
    public static int getAbsolutPort(int domainType, int physiPort) {
        // Packs the domain into the high 16 bits and the physical port into the low 16. physiPort
        // must fit in 16 bits, or its high bits OR into the domain field. Example: domain 3, port
        // 5 gives 0x00030005 (196613).
        return (domainType << 16) | physiPort;
    }
    

    /**
     * 描述：通过绝对端口ID获取端口域
     * 
     * @param absoluteID
     *            绝对端口ID
     * @return 端口域
     */
    public static final int getPortDomainType(int absoluteID) {
        // Inverse of getAbsolutPort for the domain: shifts right 16 and keeps 8 bits, so only
        // domains 0..255 come back intact. Because >> is arithmetic and the mask drops the sign
        // bits, a negative ID still yields a value in 0..255. Example: 0x00030005 gives domain 3.
        return absoluteID >> 16 & 0xFF;
    }

    /**
     * 描述：获取端口属性列表
     * 
     * @param boardType 板卡类型值
     * @return List
     */
    public List<TEPortProperty> getPortPropertyList(int boardType) {
        return TEBoardConfigurationDataMgr.getInstance().getPortPropertyList(boardType);
    }

    /**
     * 描述：获取端口属性列表                             <br>
     * 
     * @param neid 网元ID
     * @param slotid 槽位ID
     * @return List
     */
    public List<TEPortProperty> getPortPropertyList(int neid, int slotid) {
        return TEBoardConfigurationDataMgr.getInstance().getPortPropertyList(neid, slotid);
    }

    public ArrayList getDynPropertyList(int neid, int boardType) {
        return TEBoardConfigurationDataMgr.getInstance().getDynPropertyList(neid, boardType);
    }

    /**
     * 描述：查询内存中指定端口(表示型端口)<br>
     * 
     * @param neID
     *            网元ID
     * @param slotID
     *            槽位ID
     * @param boardType
     *            板卡类型
     * @param portID
     *            端口ID
     * @return TEPort
     */
    public TEPort getPortOnInter(int neID, int slotID, int boardType, int portID) {
        return TEQueryPortForDataMgr.getPortOnInter(neID, slotID, boardType, portID);
    }

    /**
     * 描述：获取槽位上指定板卡类型的表示型端口列表                                              <br>
     * 
     * @param neID
     *            网元ID
     * @param slotID
     *            槽位ID
     * @param boardType
     *            板卡类型
     * @return List 端口列表(List of TEPort)
     */
    public List<TEPort> getPortListOnInter(int neID, int slotID, int boardType) {
        return TEQueryPortForDataMgr.getPortListOnInter(neID, slotID, boardType);

    }

    /** 
     * 描述：获取指定网元、槽位、端口的端口对象                                      <br>
     * 
     * @param iNEID
     *            网元ID
     * @param iSlotID
     *            槽位ID
     * @param iPortID
     *            端口ID
     * @return TEPort
     */
    public TEPort getPort(int iNEID, int iSlotID, int iPortID) {
        return TEPortModelConfigurationDataMgr.getInstance().getPort(iNEID, iSlotID, iPortID);
    }

    /**
     * 描述：删除网元的逻辑端口
     * 
     * @param iNEID
     *            --网元ID
     */
    public void deletLogicPortByNe(int iNEID) {
        TEPortModelConfigurationDataMgr.getInstance().deletLogicPortByNe(iNEID);
    }

    /**
     * 描述：删除槽位的逻辑端口
     * 
     * @param iNEID
     *            --网元ID
     * @param iSlotID
     *            --槽位ID
     * @param iBoardType
     *            --板卡类型
     */
    public void deletLogicPortBySlot(int iNEID, int iSlotID, int iBoardType) {
        TEPortModelConfigurationDataMgr.getInstance().deletLogicPortBySlot(iNEID, iSlotID, iBoardType);
    }

    /**
     * 描述：删除逻辑端口
     * 
     * @param int iNEID, int iSlotID, int iPortNo
     * 
     * @return void
     */
    public void deletLogicPort(int iNEID, int iSlotID, int iPortNo) {
        // Same delegate as delLogicPort; the two methods are interchangeable.
        TEPortModelConfigurationDataMgr.getInstance().delLogicPort(iNEID, iSlotID, iPortNo);
    }

    /**
     * 描述：逻辑端口增加的实现                                         <br>
     * 
     * @param iNEID
     *            网元ID    
     * @param iSlotID
     *            槽位ID
     * @param iPortNo
     *            端口ID
     * @return void
     */
    public void addLogicPort(int iNEID, int iSlotID, int iPortNo) {

        // -1 is passed for both port type and port level, the values used when the caller supplies
        // none.
        TEPortModelConfigurationDataMgr.getInstance().addLogicPort(iNEID, iSlotID, iPortNo, -1, -1);

    }

    /**
     * 描述：逻辑端口增加的实现           <br>
     * 
     * @param iNEID
     *            网元ID
     * @param iSlotID
     *            槽位ID
     * @param iPortNo
     *            端口ID
     * @param portType
     *            --端口类型
     * @param portLevel
     *            --端口层次
     */
    public void addLogicPort(int iNEID, int iSlotID, int iPortNo, int portType, int portLevel) {

        TEPortModelConfigurationDataMgr.getInstance().addLogicPort(iNEID, iSlotID, iPortNo, portType, portLevel);

    }

    /**
     * 描述：获取槽位上的所有逻辑端口信息列表
     * 
     * @param iNEID
     *            网元ID
     * @param iSlotID
     *            槽位ID
     * @return ArrayList
     */
    public ArrayList getLogicPortList(int iNEID, int iSlotID) {

        return TEPortModelConfigurationDataMgr.getInstance().getLogicPortList(iNEID, iSlotID);
    }

    /**
     * 描述：获取槽位上指定端口类型的逻辑端口信息列表
     * 
     * @param iNEID
     *            网元ID
     * @param iSlotID
     *            槽位ID
     * @param portType
     *            端口类型
     * @return List
     */
    public List<TEPort> getLogicPortList(int iNEID, int iSlotID, int portType) {

        return TEPortModelConfigurationDataMgr.getInstance().getLogicPortList(iNEID, iSlotID, portType);
    }

	/**
	 * 描述：获取槽位上指定端口类型的端口列表
	 * @param iNEID 网元ID
	 * @param iSlotID 槽位ID
	 * @param portType 端口类型
	 * @return List
	 */
    public List getPortList(int iNEID, int iSlotID, int portType) {

        return TEPortModelConfigurationDataMgr.getInstance().getPortList(iNEID, iSlotID, portType);
    }

    /**
     * 描述：获取包含指定功能块的板卡
     * @param neID 网元ID
     * @param fbType 功能块类型
     * @return Arraylist
     */
    public ArrayList getBoardFromFB(int neID, int fbType) {

        return TEServiceConfigurationDataMgr.getInstance().getBoardFromFB(neID, fbType);
    }

    public boolean isPortSupportFB(int iNEID, TEPort port, int fbType) {
        // The cast assumes getFunBlockFromID returns an ArrayList; any other List type throws
        // ClassCastException. contains(fbType) matches by boxed value, not by index.
        ArrayList fbList = (ArrayList) getFunBlockFromID(iNEID, port.getSlotID(), port.getPortNo());
        return fbList.contains(fbType);
    }

    public List getBoardPortTypeList(int neID, int iBoardType) {
        return TEBoardConfigurationDataMgr.getInstance().getBoardPortTypeList(neID, iBoardType);
    }

    /**
     * 描述：根据端口类型获取端口列表.
     * 
     * @param neID
     *            --网元ID
     * @param iBoardType
     *            --板卡类型
     * @param iPortType
     *            --端口类型
     * @return List
     */
    public List getPortListFromPortType(int neID, int iBoardType, int iPortType) {
        return TEPortModelConfigurationDataMgr.getInstance().getPortListFromPortType(neID, iBoardType, iPortType);
    }

    /**
     * 描述： 获取端口类型
     * 
     * @param neID
     *            网元ID
     * @param boardType
     *            板卡类型
     * @param portID
     *            端口id
     * @return int 端口类型
     */
    public int getPortType(int neID, int boardType, int portID) {
        return TEPortModelConfigurationDataMgr.getInstance().getPortType(neID, boardType, portID);
    }

	/**
	 * <p> 描述：获取一个已定义的端口的端口域值 </p>
	 * <p> <ul>
	 *      <li> 若有该端口的配置信息，则从配置中获取相应的端口域值
	 *      <li> 若无该端口的配置信息，则从相应的网元中获取端口域值
	 *     </ul> </p>
	 *
	 * @param neID --网元ID
	 * @param boardType --板卡类型
	 * @param portID --端口ID
	 * @return int 端口域值
	 */
	public int getPortDomain(int neID, int boardType, int portID) {
		/*
		 * 获取有效端口类型
		 */
		int portType = this.getPortType(neID, boardType, portID);
    	//设置默认端口域类型(255)，在没有端口或端口类型信息时使用
		int portDomainType = 255;
		/*
		 * 根据有效端口类型查找对应的端口域类型
		 */
		if(portType != -1) {
			// -1 means no port type is known, so the type-based lookup is skipped and the fallback
			// below runs.
			portDomainType = TEPortDescription.getInstance().getPortDomain(portType);
		}
		// 255 is the "no domain" marker, set as the default above and also possibly returned by
		// the lookup. Either way it falls back to the network element's maintenance domain.
		if (portDomainType == 255) {/*--当无法通过端口类型获取端口域信息时*/
			/*
			 * 找不到对应端口域时，根据网元维护域获取相应端口域类型
			 */
			portDomainType = TEQueryPortForDataMgr.getCNEMgrDomainType(neID);
		}
		return portDomainType;
	}

    /**
     * 描述：获取端口的所有端口域值
     * @param neID 网元ID
     * @param boardType 板卡类型
     * @param portID 端口ID
     * @return List
     */
    public List<Integer> getPortDomains(int neID, int boardType, int portID) {
        List<Integer> portTypes = TEPortModelConfigurationDataMgr.getInstance().getPortTypeList(neID, boardType, portID);
        List<Integer> domains = new ArrayList<Integer>(portTypes.size());
        
        // Applies the same 255-marker fallback as getPortDomain to each port type. The result has
        // one entry per type, in the same order, so an empty type list gives an empty result.
        for (int portType:portTypes) {
            int portDomainType = 255;
            /*
             * 根据有效端口类型查找对应的端口域类型
             */
            if(portType != -1) {
                portDomainType = TEPortDescription.getInstance().getPortDomain(portType);
            }
            if (portDomainType == 255) {/*--当无法通过端口类型获取端口域信息时*/
                /*
                 * 找不到对应端口域时，根据网元维护域获取相应端口域类型
                 */
                portDomainType = TEQueryPortForDataMgr.getCNEMgrDomainType(neID);
            }
            // Each int is autoboxed into the list. Unboxing portTypes in the for header throws
            // NullPointerException if the list holds a null.
            domains.add(portDomainType);
        }
        
        return domains;
    }

    public boolean isIFPort(int neID, int boardType, int portID) {

        return TEPortModelConfigurationDataMgr.getInstance().isIFPort(neID, boardType, portID);
    }

    /**
     * 描述： 获取端口类型
     * 
     * @param neID
     *            网元ID
     * @param boardType
     *            板卡类型
     * @param portID
     *            端口ID
     * @param boardMode
     *            板卡工作模式
     * @return int 端口类型，取值见TEPort
     */
    public int getPortType(int neID, int boardType, int portID, int boardMode) {

        return TEPortModelConfigurationDataMgr.getInstance().getPortType(neID, boardType, portID, boardMode);
    }

    /**
     * 描述：获取某类型板卡的定义端口速率                                   <p>
     * 
     * @param neID
     *            网元id
     * @param iBoardType
     *            板卡类型
     * @return int 返回板卡端口速率
     */
    public int getBoardPortSpeed(int neID, int iBoardType) {
        return TEPortModelConfigurationDataMgr.getInstance().getBoardPortSpeed(neID, iBoardType);
    }

    /**
     * 描述：根据board类型获取占用槽位数           <br>
     * 
     * @param iBoardType
     *            --int board类型
     * 
     * @return int 占用槽位数
     */
    public int getOccupiedSlotNum(int neID, int iBoardType) {
    	// Only the board type is used; the network element ID is ignored.
    	return TECircuitPackDescription.getInstance().getOccupySlotNumber(iBoardType);
    }

    /**
     * 描述： 获取某类型板卡指定端口类型的定义端口速率
     * 
     * @param neID
     *            网元id
     * @param iBoardType
     *            板卡类型
     * @param iPortType
     *            端口类型
     * @return int 返回板卡端口速率
     */
    public int getBoardPortSpeed(int neID, int iBoardType, int iPortType) {
        return TEPortModelConfigurationDataMgr.getInstance().getBoardPortSpeed(neID, iBoardType, iPortType);
    }

    /**
     * 描述：获取STM等级对应的VC4数量
     * @param STMLevel --stm  
     * @return int
     */
    public static final int getVC4Number(int STMLevel) {
        
        return TEServiceConfigurationDataMgr.getVC4Number(STMLevel);
    }

    /**
     * 描述：根据网元id和板卡类型获取当前波道板类型  <br>
     * 
     * @param neID
     *            网元id
     * @param iBoardType
     *            板卡类型
     * @return int 返回WDM功能
     */
    public int getWDMFunType(int neID, int iBoardType) {
        return TEBoardConfigurationDataMgr.getInstance().getWDMFunType(neID, iBoardType);
    }

    /**
     * 描述：根据WDM功能获取板卡 <br>
     * 
     * @param neID
     *            网元ID
     * @param wdmTYpe
     *            WDM功能
     * @return List 波道板卡列表
     */
    public List getBoardFromWDMType(int neID, int wdmTYpe) {
        return TEBoardConfigurationDataMgr.getInstance().getBoardFromWDMType(neID, wdmTYpe);
    }

    /**
     * 描述：填充默认波道中心波长值的唯一取值
     * 
     * @param waveLenUnitList
     *            所有的波长单元取值列表
     * @return void
     */
    public void fillWaveLengthInfo(ArrayList waveLenUnitList) {
        TEWaveConfigurationDataMgr.getInstance().fillWaveLengthInfo(waveLenUnitList);
    }

    /**
     * 描述：根据WaveNo获取波长值                                     <br>
     * 
     * @param iwaveNo
     *            "波道号"
     * @return String WaveLength("波长")
     */
    public String getWaveLengthInfo(int iwaveNo) {
        return TEWaveConfigurationDataMgr.getInstance().getWaveLengthInfo(iwaveNo);
    }

    /**
     * 描述：根据WaveNo获取频率值            <br>
     * 
     * @param iwaveNo
     *            "波道号"
     * @return String "频率"
     */
    public String getFrequency(int iwaveNo) {
        return TEWaveConfigurationDataMgr.getInstance().getFrequency(iwaveNo);
    }

    public String getCustomizeWaveNo(int iwaveNo) {
        return TEWaveConfigurationDataMgr.getInstance().getCustomizeWaveNo(iwaveNo);
    }

    public String getNumberWaveLengthFrequency(int iwaveNo) {
        return TEWaveConfigurationDataMgr.getInstance().getNumberWaveLengthFrequency(iwaveNo);
    }

    /**
     * 描述：获取槽位尺寸信息                 <br>
     * 
     * @param neid 网元ID
     * @param subrackId 子架ID
     * @param cpType 板卡类型
     * @param slotid 槽位ID
     * @return TEBoardSlotInfo
     */
    public TEBoardSlotInfo getBoardSlotInfo(int neid, int subrackId, int cpType, int slotid) {
        return TEBoardConfigurationDataMgr.getInstance().getBoardSlotInfo(neid, subrackId, cpType, slotid);
    }

    /**
     * 描述：加载静态配置数据
     * 
     * @return void --
     */
    public void loadingStaticData() {
        TEStaticConfigurationDataMgr.getInstance().loadingStaticData();
    }

    /**
     * 描述：根据域重新加载板卡库         <br>
     * 
     * @param domain 域
     */
    public void loadBoardModelByDomain(String domain) {
        TEStaticConfigurationDataMgr.getInstance().loadBoardModelByDomain(domain);

    }

    /**
     * 描述：通过逻辑网元ID获取网元ID              <br>
     * 
     * @param logicNEID
     *            int --逻辑网元ID
     * @return int --网元ID
     */
    public int getNEID(int logicNEID) {
        return TENEConfigurationDataMgr.getInstance().getNEID(logicNEID);
    }

    /**
     * 描述：通过neID获得逻辑网元ID                        <br>
     * 
     * @param neID
     *            int --网元ID
     * @return int --逻辑网元ID
     */
    public int getLogicNEID(int neID) {
        return TENEConfigurationDataMgr.getInstance().getLogicNEID(neID);
    }

    /**
     * 描述：获取完整网元ID
     * @param neID 网元ID
     * @return String
     */
    public String getFullNeID(int neID) {
        
        return TENEConfigurationDataMgr.getInstance().getFullNeID(neID);
    }

    /**
     * 描述：获取网元名称                                          <br>
     *
     * @param logicNEID
     *            int --逻辑网元ID
     * @return String 网元名称
     */
    public String getNEName(int logicNEID) {
        return TENEConfigurationDataMgr.getInstance().getNEName(logicNEID);
    }

    /**
     * 描述：删除内存中的网元数据          <br>
     * 
     * @param logicNEID
     *            int --逻辑网元ID
     * @return void --无
     */
    public void deleteNEID(int logicNEID) {
        TENEConfigurationDataMgr.getInstance().deleteNEID(logicNEID);
    }

    /**
     * 描述：将netype缓存中的数据清除                                     <br>
     * 
     * @param logicNEID
     *            int --网元ID 
     * @return void
     */
    public void deleteLogicNEIDName(int logicNEID) {
        TENEConfigurationDataMgr.getInstance().deleteLogicNEIDName(logicNEID);
    }

    /**
     * 描述：添加网元的端口索引
     * 
     * @param neid 网元ID
     * @param index 索引
     * @param portIndex 端口索引
     * 
     * @return void
     */
    public void addPortIndex(int neid, long index, TEPortIndex portIndex) {
        TEPortModelConfigurationDataMgr.getInstance().addPortIndex(neid, index, portIndex);
    }

    /**
     * 描述：删除此网元的所有端口索引
     * 
     * @param int neid
     * 
     * @return void
     */
    public void removePortIndex(int neid) {
        TEPortModelConfigurationDataMgr.getInstance().removePortIndex(neid);
    }

    /**
     * 描述：获取网元的端口索引
     * 
     * @param neid 网元ID
     * @param index 索引
     * 
     * @return TEPortIndex
     */
    public TEPortIndex getPortIndex(int neid, long index) {
        return TEPortModelConfigurationDataMgr.getInstance().getPortIndex(neid, index);
    }

    /**
     * 描述：获取子板卡类型
     * 
     * @param neid--网元ID
     * @param slotid--槽位
     * @param subboardid--
     *            子槽位
     * @return int 子板卡类型
     */
    public int getSubboardType(int neid, int slotid, int subboardid) {
        return TEBoardConfigurationDataMgr.getInstance().getSubboardType(neid, slotid, subboardid);
    }

    /**
     * 描述： 获得子卡的名称
     *
     * @param neID
     *            --网元ID
     * @param slotid
     *            --槽位
     * @param subSlotID
     *            --子卡位
     * @return 子卡名称
     */
    public String getSubBoardName(int neID, int slotid, int subSlotID) {
        return TEBoardConfigurationDataMgr.getInstance().getSubBoardName(neID, slotid, subSlotID);
    }
    
    public String getSimplePortName(int neID, int slotID, int subslotid, int portID) {
    	return TEPortModelConfigurationDataMgr.getInstance().getSimplePortName(neID, slotID, subslotid, portID);
    }

    public String getPortDefaultName(int portType, int portID, int cptype) {
        return TEPortModelConfigurationDataMgr.getInstance().getPortDefaultName(portType, portID, cptype);
    }

    public int getPTN1900PortNum(int neID, int slotID, int boardType) {
        return TEPortModelConfigurationDataMgr.getInstance().getPTN1900PortNum(neID, slotID, boardType);
    }

    /**
     * 描述：删除某端口的端口名称 <br>
     * 
     * @param neID
     *            int --网元ID
     * @param slotID
     *            int --槽位ID
     * @param portID
     *            int --端口号
     * @return void --无
     */
    public void deletePortName(int neID, int slotID, int portID) {
        TEPortModelConfigurationDataMgr.getInstance().deletePortName(neID, slotID, portID);
    }

    /**
     * 描述：获取52NS2网元某槽位的板卡型号 <br>
     * 
     * @param neId 网元id
     * @param slotID 槽位
     * @return int 板卡型号
     */
    public int get52NS2BoardModel(int neId, int slotID) {
        return TEBoardConfigurationDataMgr.getInstance().get52NS2BoardModel(neId, slotID);
    }

    /**
     * 描述：获取52ND2网元某槽位的板卡型号        <br>
     * 
     * @param neid
     *            网元id
     * @param slotID
     *            槽位
     * @return int
     */
    public int get52ND2BoardModel(int neid, int slotID) {
        return TEBoardConfigurationDataMgr.getInstance().get52ND2BoardModel(neid, slotID);
    }

    /**
     * 描述：获取52TOG网元某槽位的板卡型号                <br>
     * 
     * @param neId
     *            网元id
     * @param slotID
     *            槽位
     * @return int 板卡型号
     */
    public int get52TOGBoardModel(int neId, int slotID) {
        return TEBoardConfigurationDataMgr.getInstance().get52TOGBoardModel(neId, slotID);
    }

    /**
     * 描述：根据网元和槽位获得当前板卡的工作模式
     * 
     * @param neId 网元id
     * @param slotId 槽位
     * @param timeout 超时时间.
     * @return String -板卡工作模式
     */
    public String queryBoardMode(int neId, int slotId, int timeout) {
        return TEBoardConfigurationDataMgr.getInstance().queryBoardMode(neId, slotId, timeout);
    }

    /** 
     * 描述：添加板卡工作模式及其下的端口列表                <br>
     * 
     * @param neid 网元id
     * @param slotid 槽位号 
     * @param portMap <工作模式,<端口列表>>
     */
    public void addBoardPortList(int neid, int slotid, HashMap<Integer, List<Integer>> portMap) {
        TEBoardConfigurationDataMgr.getInstance().addBoardPortList(neid, slotid, portMap);
    }

    /**
     * 描述：删除板卡端口列表         <br>
     * 
     * @param neid 网元id号
     * @param slotid 槽位id号
     * @return void
     */
    public void removeBoardPortList(int neid, int slotid) {
        TEBoardConfigurationDataMgr.getInstance().removeBoardPortList(neid, slotid);
    }

    /** 
     * 描述：添加端口某一路径上的payload类型列表             <br>
     * 
     * @param neid 网元id
     * @param slotid 槽位id
     * @param portId 端口号
     * @param path 路径
     * @param payloadTypeList 端口payload列表
     */
    public void addddPayloadTypeList(int neid, int slotid, int portId, int path,
            ArrayList<Integer> payloadTypeList) {
        TEServiceConfigurationDataMgr.getInstance().addddPayloadTypeList(neid, slotid, portId, path, payloadTypeList);
    }

    /** 
     * 描述：删除端口某一路径上的payload类型列表           <br>
     * 
     * @param neid 网元id
     * @param slotid 槽位id
     * @param portid 端口号
     * @param path 路径
     */
    public void removePayloadTypeList(int neid, int slotid, int portid, int path) {
        TEServiceConfigurationDataMgr.getInstance().removePayloadTypeList(neid, slotid, portid, path);

    }

    /**
     * 描述：添加TL1的payload类型列表
     * @param neid 网元ID
     * @param slotid 槽位id
     * @param aidTypeList aidTypeList
     */
    public void addTL1PayloadTypeList(int neid, int slotid, TEAIDAndTypeList aidTypeList) {
        TEServiceConfigurationDataMgr.getInstance().addTL1PayloadTypeList(neid, slotid, aidTypeList);

    }

    /**
     * 描述：获取TL1的AID类型列表
     * @param neid 网元ID
     * @param slotid 槽位id
     * @return TEAIDAndTypeList TEAIDAndTypeList
     */
    public TEAIDAndTypeList getTL1AIDTypeList(int neid, int slotid) {
        return TEServiceConfigurationDataMgr.getInstance().getTL1AIDTypeList(neid, slotid);
    }

    /**
     * 描述：获取TL1端口的payload类型列表
     * @param neid 网元ID
     * @param slotid 槽位id
     * @param portid 端口号
     * @return ArrayList ArrayList
     */
    public ArrayList getTL1PayLoadTypeList(int neid, int slotid, int portid) {
        return TEServiceConfigurationDataMgr.getInstance().getTL1PayLoadTypeList(neid, slotid, portid);
    }

    /**
     * 描述：判断是否是PTN设备
     * @param ne 网元
     * @return boolean
     */
    public boolean isPTNDevice(TENE ne) {
        return TENEConfigurationDataMgr.getInstance().isPTNDevice(ne);
    }

    /**
     * 描述：添加端口状态
     * @param aidKey aid
     * @param teState TEState
     */
    public void addPortState(TETL1AIDKey aidKey, TEState teState) {

        TEPortModelConfigurationDataMgr.getInstance().addPortState(aidKey, teState);
    }

    /**
     * 描述：获取端口状态
     * @param aidKey AIDkey
     * @return TEState
     */
    public TEState getPortState(TETL1AIDKey aidKey) {
        
        return TEPortModelConfigurationDataMgr.getInstance().getPortState(aidKey);
    }

    /**
     * 描述：删除槽位的端口状态
     *@param neid 网元ID
     *@param nmSlotID 槽位
     */
    public void deletePortState(int neid, int nmSlotID) {
        
        TEPortModelConfigurationDataMgr.getInstance().deletePortState(neid, nmSlotID);
    }

    /**
     * 描述：删除逻辑端口
     * 
     * @param iNEID
     *            --网元ID
     * @param iSlotID
     *            --槽位ID
     * @param iPortNo
     *            --端口号
     */
    public void delLogicPort(int iNEID, int iSlotID, int iPortNo) {
        TEPortModelConfigurationDataMgr.getInstance().delLogicPort(iNEID, iSlotID, iPortNo);
    }

    /**
     * 描述：获取TECircuitPackDescription对应的数据库表中记录的组合对象                     <br>
     * 
     * @param neID --网元ID
     * @param boardType --板卡类型
     * 
     * @return TESDCircuitPackRecord
     */
    public TESDCircuitPackRecord getBoardTypeProperty(int neID, int boardType) {
        return TEBoardConfigurationDataMgr.getInstance().getBoardTypeProperty(neID, boardType);
    }

    /**
     * 描述：通过网元ID、板卡类型、端口ID获取端口参数记录类                <br>
     * 
     * @param neID
     *            网元ID
     * @param iBoardType
     *            板卡类型
     * @param portID
     *            端口号
     * @param level
     *            level
     * @return TEPortParaRecord
     */
    public TEPortParaRecord getExcPortParaRecord(int neID, int iBoardType, int portID, Integer level) {
        return TEPortModelConfigurationDataMgr.getInstance().getExcPortParaRecord(neID, iBoardType, portID, level);
    }

    /**
     * 描述：获取PTN端口名称        <br>
     *
     * @param neid 网元ID
     * @param slotid 槽位ID
     * @param subslotid 子槽位ID
     * @param port 端口号
     * @return String
     */
    public String getPTNPortName(int neid, int slotid, int subslotid, int port) {
        return TEPortModelConfigurationDataMgr.getInstance().getPTNPortName(neid, slotid, subslotid, port);
    }

    /**
     * 描述：通过物理端口号和物理端口名称获取logicPort name     <br>
     * 
     * @param phyPortID 物理端口号
     * @param portName 物理端口名称
     * @return String LogicPort name
     */
    public String getLogicPortName(int phyPortID, String portName) {
        return TEPortModelConfigurationDataMgr.getInstance().getLogicPortName(phyPortID, portName);
    }

    /**
     * 描述：获取逻辑端口速率                                                            <br>
     * 
     * @param neid --网元id
     * @param slotid --槽位号
     * @param portNo --端口号
     * 
     * @return int
     */
    public int getLogicalPortSpeed(int neid, int slotid, int portNo) {
        return TEPortModelConfigurationDataMgr.getInstance().getLogicalPortSpeed(neid, slotid, portNo);
    }

    /**
     * 描述：获取逻辑端口列表                                                            <br>
     * 
     * @param neid --网元ID
     * @param slotid --槽位ID
     * @param operName --操作名称
     * 
     * @return List of Integer
     */
    public static List<Integer> getLogicalPorts(int neid, int slotid, String operName) {
        return TEPortModelConfigurationDataMgr.getLogicalPorts(neid, slotid, operName);
    }

    /**
     * 描述：获取端口名称        <br>
     *
     * @param neID --网元ID
     * @param slotID --槽位ID
     * @param iBoardType --板卡类型
     * @param portID --端口ID
     * @return String
     */
    public String getPortNameForNARTN(int neID, int slotID, int iBoardType, int portID) {
        return TEPortModelConfigurationDataMgr.getInstance().getPortNameForNARTN(neID, slotID, iBoardType, portID);
    }

    /**
     * 描述：获取端口名称.
     * 
     * @param neID --网元ID
     * @param slotID --槽位ID
     * @param iBoardType --板卡类型
     * @param portID --端口ID
     * @param portDomainType --端口域,取值参见TEPort.
     * @return String
     */
    public String getPortNameForNARTN(int neID, int slotID, int iBoardType, int portID, int portDomainType) {
        return TEPortModelConfigurationDataMgr.getInstance()
                .getPortNameForNARTN(neID, slotID, iBoardType, portID, portDomainType);
    }

    /**
     * 描述：建立网元缓存，通过网元id和槽位列表            <br>
     * 
     * @param neid 网元id
     * @param slotidList 槽位id列表
     */
    public void startMethodBuffer(int neid, List<Integer> slotidList) {

        // Buffers are built only in integrated mode when the V8 status is not set. Otherwise this
        // call does nothing and lookups are not buffered.
        if (TESysManagerBean.getInstance().isIntegratedStatus()
                && !TESysManagerBean.getInstance().isV8Status()) {

            // The board buffer is started before the port query buffer. stopMethodBuffer clears
            // them in the same order under the same condition, so callers should pair the two
            // calls with the same slot list.
            TEBoardConfigurationDataMgr.getInstance().startBufferBoard(neid, slotidList);

            TEQueryPortForDataMgr.startBuffer(neid, slotidList);
        }
    }

    /**
     * Counterpart of startMethodBuffer, guarded by the same condition. Outside integrated, non-V8
     * mode there is nothing to clear.
     */
    public void stopMethodBuffer(int neid, List<Integer> slotidList) {

        if (TESysManagerBean.getInstance().isIntegratedStatus()
                && !TESysManagerBean.getInstance().isV8Status()) {

            TEBoardConfigurationDataMgr.getInstance().clearBufferBoard(neid, slotidList);

            TEQueryPortForDataMgr.clearBuffer(neid, slotidList);
        }
    }
    
    /**
     * 描述：获取槽位上的VCTrunk端口列表，按网元上的VCTrunk数量截取
     * @param neid 网元ID
     * @param slotid 槽位ID
     * @return List
     */
    public List getVCTrunkPortList(int neid, int slotid) {
        int boardType = getBoardType(neid, slotid);
        // 61005为VCTrunk端口类型
        List<Integer> portList = TEPortModelConfigurationDataMgr
                .getInstance().getPortListFromPortType(neid, boardType,
                        61005);
        int number = getVCTrunkNumberFromNE(neid, slotid);
        // A count of zero or less leaves the list untrimmed, so every configured VCTrunk port is
        // returned.
        if (number > 0) {
            // Walks backwards so removing an element by index does not shift entries not yet
            // visited. remove(i) with an int index removes by position, not by value.
            for (int i = portList.size() - 1; i >= 0; i--) {
                // VCTrunk端口号从32768之后开始编号
                if (portList.get(i) > 32768 + number) {
                    // This removes entries from the list returned by getPortListFromPortType, so
                    // it edits whatever list that call hands out.
                    portList.remove(i);
                }
            }
        }
        return portList;

    }

    /**
     * 描述：获取网元上的VCTrunk数量
     * @param neid 网元id
     * @param slotid 槽位号
     * @return int
     */
	public int getVCTrunkNumberFromNE(int neid, int slotid) {
        return TEPortModelConfigurationDataMgr.getVCTrunkNumberFromNE(neid,
                slotid);
    }

    /**
     * 描述：获取缓存的端口速率
     * @param neid 网元ID
     * @param slotid 槽位id
     * @param port 端口号
     * @return int
     */
	public int getCacheSpeed(int neid, int slotid, int port) {
        return TEPortModelConfigurationDataMgr.getInstance().getCacheSpeed(
                neid, slotid, port);
    }

    /**
     * 描述：获取缓存的端口类型
     * @param neid 网元ID
     * @param slotid 槽位ID
     * @param port port
     * @return int
     */
	public int getCachePortType(int neid, int slotid, int port) {
        return TEPortModelConfigurationDataMgr.getInstance().getCachePortType(
                neid, slotid, port);
    }

}
