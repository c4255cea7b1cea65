/*
 * Converts board description data into this program's model objects and registers it in shared
 * singleton stores. Inputs are sdinfo records plus plain lists and maps, including script-side
 * objects. The stores include the circuit-pack description, the generic-config models, the PnP
 * board function registry, and the alarm, performance and special-attribute managers. Each board
 * type's entry is meant to be created by addCPRecord before its other data arrives. Generic-config
 * attributes must be registered through addSupportGenCfgAttri before addSupportGenCfgModel can
 * attach ports, paths and board-mode conditions to them. The configuration-model methods are
 * synchronized on the singleton; the alarm, performance and attribute-description methods are not.
 */
package com.huawei.nglct.datamgr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.gencfg.frame.attrvaluernge.BoardModeCondition;
import com.huawei.nglct.gencfg.frame.attrvaluernge.BoardTypeCondition;
import com.huawei.nglct.gencfg.frame.attrvaluernge.CrossModeCondition;
import com.huawei.nglct.gencfg.frame.attrvaluernge.PortAndPathCondition;
import com.huawei.nglct.gencfg.frame.attrvaluernge.PortModeCondition;
import com.huawei.nglct.gencfg.frame.attrvaluernge.PortTypeCondition;
import com.huawei.nglct.jython.datamgr.TEBoardDataBufferMgr;
import com.huawei.nglct.mo.TECPMenuRecord;
import com.huawei.nglct.mo.TENETypeCpMenu;
import com.huawei.nglct.mo.TENETypeVerCpMenu;
import com.huawei.nglct.mo.VerRange;
import com.huawei.nglct.nelist.model.TEAlarmDataMgr;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEFuncBlockDescription;
import com.huawei.nglct.nelist.model.TEPerformanceDataMgr;
import com.huawei.nglct.nelist.model.alarm.TEAlarmsdInterpreter;
import com.huawei.nglct.nelist.model.alarm.TEAlmFBObj;
import com.huawei.nglct.nelist.model.alarm.TEAlmObjInfo;
import com.huawei.nglct.nelist.model.circuitpack.TEInstallCPPortRecord;
import com.huawei.nglct.nelist.model.circuitpack.TEPortModeData;
import com.huawei.nglct.nelist.model.circuitpack.TEPortParaRecord;
import com.huawei.nglct.nelist.model.circuitpack.TEPortPathModelRecord;
import com.huawei.nglct.nelist.model.configmodel.TEFunctionDescrib;
import com.huawei.nglct.nelist.model.datamgr.TEBoardSpecialAttrDataMgr;
import com.huawei.nglct.nelist.model.performance.TERMONPfmObjSelect;
import com.huawei.nglct.nelist.model.performance.TERmonDataMgr;
import com.huawei.nglct.nemgr.e2e.task.emca.TEeMCASupportBoardMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.util.device.port.TEPortUtil;
import com.huawei.nglct.util.device.port.TEVirtualPortUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.trans.gnlcfg.frame.attrdes.TEAttrDesc;
import com.huawei.trans.gnlcfg.frame.attrdes.TEIDCondition;
import com.huawei.trans.gnlcfg.frame.attrdes.valuerange.AttrValueRangeConditions;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttrCondValue;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttrCondition;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;
import com.huawei.trans.gnlcfg.frame.pnp.boardmgr.TEPNPBDCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.pnp.boardmgr.TEPNPBDSupportFunObj;
import com.huawei.trans.gnlcfg.service.TEGnlAttrMgr;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.collections4.CollectionUtils;
import org.eclipse.collections.impl.list.mutable.primitive.IntArrayList;
import org.eclipse.collections.impl.map.mutable.primitive.IntObjectHashMap;

import sdinfo.CPPortPathModelRecord;
import sdinfo.FunctionAttrDescrip;
import sdinfo.PnPAttrValueRangeConditions;
import sdinfo.TEAlmPos;
import sdinfo.TEFunction;
import sdinfo.TEMenuItem;
import sdinfo.TENeCpInfo;
import sdinfo.TEPNPBDSupportFunObjPython;
import sdinfo.TERMONPortInfo;
import sdinfo.TESDCircuitPackRecord;
import sdinfo.TESDODUkMappingRange;

public class TELoadPNPBoardDataMgr {
    /**
     * Lazily created by getInstance; the constructor is private, so this is the only instance.
     */
    private static TELoadPNPBoardDataMgr instance = null;

    /**
     * Board types already accepted by addCPRecord, keyed by cpType. It holds the incoming sdinfo
     * record as received, not the converted circuit-pack record. isCpRecordAdd uses it to reject
     * repeated registrations.
     */
    private IntObjectHashMap<TESDCircuitPackRecord> cpRecordMap = new IntObjectHashMap<TESDCircuitPackRecord>();

    /**
     * Set together with instance on the first getInstance call. Because every instance method is
     * reached through getInstance, it is never null when they run. It is used to turn numeric
     * attribute ids into generic-config attribute names.
     */
    private static SDXMLInterpreterMgr sdXMLMgr = null;

    private TELoadPNPBoardDataMgr(){

    }

    /**
     * Synchronized lazy initialization, so two threads calling at once still create a single
     * instance and set sdXMLMgr once.
     */
    public synchronized static TELoadPNPBoardDataMgr getInstance(){
        if(null == instance){
            instance = new TELoadPNPBoardDataMgr();
            sdXMLMgr = SDXMLInterpreterMgr.getInstance();
        }
        return instance;
    }

    /**
     * Pure delegation; synchronized so MO counts are added under the same lock as the rest of the
     * board registration.
     */
    public synchronized void addCPMOCount(int cpType, String moName, int moCount){
        TECircuitPackDescription.getInstance().addCPMOCount(cpType, moName, moCount);
    }

    /**
     * Registers one board type; a cpType that is already in cpRecordMap returns without any
     * change. Otherwise the steps run in this order: create the PnP config model; record the macro
     * name and value in both directions; convert the function-block list; add one
     * TEOtherFunctionBlock MO; remember the record; mark the not-supported attribute; and finally
     * hand the converted record to the circuit-pack description.
     */
    public synchronized void addCPRecord(sdinfo.TESDCircuitPackRecord sdInfoRecord){
        TELogFactory.getNormalLogger().info("begin to add CPRecord, cpType->" + sdInfoRecord.m_CPType);
        if(isCpRecordAdd(sdInfoRecord.m_CPType)){
            return;
        }
        // 为该单板类型创建支持的配置数据model
        TEPNPBDCfgDataMgr.getInstance().addNewPNP2Board(sdInfoRecord.m_CPType);

        // The fully qualified name is needed because sdinfo.TESDCircuitPackRecord has the same
        // simple name. This is the model-side record that loadCircuitPackDescription consumes.
        com.huawei.nglct.nelist.model.circuitpack.TESDCircuitPackRecord sdRecord = new com.huawei.nglct.nelist.model.circuitpack.TESDCircuitPackRecord();
        sdRecord.cpType = sdInfoRecord.m_CPType;
        sdRecord.cpName = sdInfoRecord.m_strTypeName;
        sdRecord.cpTypeName = sdInfoRecord.m_strTypeDefineName;
        sdRecord.moClassName = sdInfoRecord.m_strMOClassName;
        sdRecord.dynamicType = sdInfoRecord.m_DynamicType;
        sdRecord.portNumber = sdInfoRecord.m_ucPortNumber;
        sdRecord.wdmType = sdInfoRecord.m_ulWDMType;
        sdRecord.subCPNumber = sdInfoRecord.m_ucSubCPNumber;
        sdRecord.occupySlotNumber = sdInfoRecord.m_cOccupySlotNumber;

        //将宏名对应的值进行保存
        SDXMLInterpreterMgr.getInstance().addMacorValue(sdRecord.cpTypeName, sdRecord.cpType);

        //创建宏名，cptype的对应关系
        TECircuitPackDescription.getInstance().addCPType2MacroName(sdRecord.cpType, sdRecord.cpTypeName);

        //转换单板包含的功能模块列表
        ArrayList<Integer> fbList = new ArrayList<Integer>(sdInfoRecord.m_ContainFBs.size());
        // Elements arrive untyped; each is cast to Integer, so a non-Integer element throws
        // ClassCastException. Any steps not yet run are then skipped, and the PnP model added
        // above stays in place.
        for (Object object : sdInfoRecord.m_ContainFBs) {
            fbList.add((Integer) object);
        }
        sdRecord.containFBList = fbList;

        //补充其他功能模块的MO
        this.addCPMOCount(sdInfoRecord.m_CPType, "TEOtherFunctionBlock", 1);

        // Stored before loadCircuitPackDescription runs. A second call for the same cpType is
        // therefore rejected even if that final load step fails.
        cpRecordMap.put(sdInfoRecord.m_CPType, sdInfoRecord);

        // isWdmBoard returns true for every input, so every registered board gets this
        // not-supported attribute entry.
        if (isWdmBoard(sdRecord.wdmType)) {
            TEPNPConfigUtil.addCpNotSupportAttr(sdRecord.cpType, 2109572,
                    "CHANNELPATHGRAPH_NOTSUPPORT_DISPLAY_FB");
        }

        TECircuitPackDescription.getInstance().loadCircuitPackDescription(sdInfoRecord.m_CPType, sdRecord);
    }

    /**
     * Not synchronized, unlike the neighbouring registration methods; it only forwards to the
     * circuit-pack description.
     */
    public void AddVrpUSpSharedPnpBoard(int cpType) {
        TECircuitPackDescription.getInstance().addVrpUspSharedPnpBoard(cpType);
    }

    /**
     * Registers each board mode with port id 0 and the single port mode -1. In addCPWorkMode this
     * creates or finds the board-mode entry and then stops at the portMode check, so no port ids
     * or port modes are recorded. Example: modeList [2, 258] yields board-mode entries 2 and 2,
     * since 258 is reduced by 256, and the second finds nothing new to add.
     */
    public synchronized void addCPSupportModeList(int cpType, ArrayList<Integer> modeList){
        ArrayList<Integer> portmodeList = new ArrayList<Integer>();
        // -1 is the "no port mode" marker that addCPWorkMode returns on before touching port
        // lists.
        portmodeList.add(-1);

        // Elements are cast to Integer; a non-Integer element throws ClassCastException partway
        // through the list.
        for (Object object : modeList) {
            int cpmode = (Integer)object;
            this.addCPWorkMode(cpType, 0, cpmode, portmodeList);
        }
    }

    /**
     * Builds an install-port record with fixed AID prefix "FAC", port offset 0 and default
     * sub-card 0. It skips the record when an equal one is already registered for the board type;
     * equality is decided by TEInstallCPPortRecord's equals.
     */
    public synchronized void addInstallCPPort(int cpType, int portType, int pathTypeDefine, int iSubFBGroup,
            int level, ArrayList<Integer>portIDList, int signalType, int portUsage, int dynType, int cpMode){
        TEInstallCPPortRecord cpRecord = new TEInstallCPPortRecord();
        cpRecord.interfaceLevel = level;
        cpRecord.portType = portType;
        cpRecord.subFBGroup = iSubFBGroup;
        cpRecord.signalType = signalType;
        cpRecord.portUsage = portUsage;
        cpRecord.portDynType = dynType;
        cpRecord.pathTypeDefine = pathTypeDefine;
        cpRecord.setPortIDList(portIDList);
        cpRecord.aidFrefix = "FAC";
        cpRecord.portOffset = 0;
        cpRecord.default_subcard_id = 0;

        // The list of the board's already-installed ports, used only for the duplicate check
        // below.
        List<TEInstallCPPortRecord> alreadyInstallPortList = TECircuitPackDescription.getInstance().getInstallCPPort(cpType);

        //sd配置文件中有多个相同的安装物理端口，去重处理
        if (alreadyInstallPortList.contains(cpRecord)) {
            return;
        }

        // The record's fields are passed individually rather than as the object, with a trailing
        // subcard id of 0.
        TECircuitPackDescription.getInstance().addInstallCPPort(cpType, cpRecord.portType, cpRecord.pathTypeDefine, cpRecord.subFBGroup,
                cpRecord.interfaceLevel, cpRecord.portIDList, cpRecord.signalType, cpRecord.portUsage, cpRecord.portDynType,
                cpRecord.cpMode, cpRecord.aidFrefix, cpRecord.portOffset, 0);
    }

    /**
     * Builds a port parameter record and stores it under the port number derived from portID by
     * TEPortUtil.getPortNo, not under the raw id.
     */
    public synchronized void addCPPortPara(int cpType, int portID, String inName, String outName, int portType, int layerType, List<Integer>supXCLevelList){
        TEPortParaRecord portRecord = new TEPortParaRecord();
        portRecord.inName = inName;
        portRecord.outName = outName;
        portRecord.portType = portType;
        portRecord.layerType = layerType;

        // The record field needs an ArrayList, so the incoming List is copied into a new one.
        ArrayList<Integer> supXCLevelArrayList = new ArrayList<Integer>();
        supXCLevelArrayList.addAll(supXCLevelList);
        portRecord.supXCLevelList = supXCLevelArrayList;

        TECircuitPackDescription.getInstance().addCPPortPara(cpType, TEPortUtil.getPortNo(portID), portRecord);
    }

    /**
     * Records, per board type, which port modes each port supports under a board mode. Entries are
     * TEPortModeData objects in the workModeMap list for cpType. A return inside the loop ends
     * processing of every remaining element of supportMode, not just the current one. cpMode is
     * normalized inside the loop, and the normalized value carries into later iterations.
     */
    public synchronized void addCPWorkMode(int cpType, int portID, int cpMode, List<Integer>supportMode){
        for (Integer portMode : supportMode) {
            // Values above 256 have 256 subtracted, e.g. 258 becomes 2 and 256 stays 256.
            cpMode = cpMode > 256 ? cpMode - 256 : cpMode;
            // A board mode of -1 or 0 combined with the "no port mode" markers -1 or
            // Integer.MAX_VALUE carries nothing to record.
            if ((cpMode == -1 || cpMode == 0) && (portMode == -1 || portMode == Integer.MAX_VALUE)) {
                return;
            }

            TECircuitPackDescription instance = TECircuitPackDescription.getInstance();

            // Raw cast of the stored list; the map is shared through TECircuitPackDescription and
            // mutated in place below.
            ArrayList<TEPortModeData> workModeList = (ArrayList) instance.getWorkModeMap().get(cpType);
            // The first time a board type gets a work mode list, a real board mode (neither -1 nor
            // 0) also marks W32BD_ATTR_SUBBDTYPE as supported. That attribute must exist before
            // addCpModeDomainList below can add to its domain.
            if (null == workModeList || workModeList.isEmpty()) {
                if (cpMode != -1 && cpMode != 0) {
                    //cpMode为-1或0，单板不支持该属性
                    this.addSupportGenCfgAttri(cpType, "W32BD_ATTR_SUBBDTYPE");
                }
                workModeList = new ArrayList<TEPortModeData>();
                instance.getWorkModeMap().put(cpType, workModeList);
            }
            if (cpMode != -1 && cpMode != 0) {
                addCpModeDomainList(cpType, cpMode);
            }

            //判断单板模式对应的数据是否已经存在
            TEPortModeData workModeData = null;
            // The relative port id is the key stored in the entries' port lists; the raw portID is
            // not stored.
            int vportID = TEConfigurationDataMgr.getPortRelativeID(portID);
            // Reuses an entry only if it has the same board mode and already lists both this port
            // mode and this relative port. Otherwise a new entry is appended, even when one with
            // the same board mode exists.
            for (TEPortModeData temp : workModeList) {
                if (temp.getBoardMode() == cpMode && !temp.getWorkModeList().isEmpty() && !temp.getPortidList().isEmpty()
                        && temp.getWorkModeList().contains(portMode) && temp.getPortidList().contains(vportID)) {
                    workModeData = temp;
                    break;
                }
            }

            if (workModeData == null) {
                workModeData = new TEPortModeData();

                //单板模式如果是0，将0设置为-1
                if (cpMode == 0) {
                    cpMode = -1;
                }
                workModeData.setBoardMode(cpMode);
                workModeList.add(workModeData);
            }

            // Relative port 0 stops here, after the board-mode entry has been created; no port or
            // port mode is attached.
            if (vportID == 0) {
                return;
            }

            if (portMode == -1 || portMode == Integer.MAX_VALUE) {
                return;
            }

            // Port ids and port modes are kept as independent duplicate-free lists on the entry. A
            // port added here is therefore associated with every port mode in the entry.
            if (!workModeData.getPortidList().contains(vportID)) {
                workModeData.getPortidList().add(vportID);
            }

            if (!workModeData.getWorkModeList().contains(portMode)) {
                workModeData.getWorkModeList().add(portMode);
            }
        }
    }

    /**
     * 添加可添加端口，并补充虚端口信息
     * @param cpType  单板类型
     * @param portID  端口ID
     * @param portType  端口类型
     * @param iSubFBGroup  功能块分组
     * @param level  接口层级
     * @param signalType  信号类型
     * @param portUsage  端口用途
     * @param dynType  端口可变类型
     * @param cpMode  单板模式，reserved
     * @param isVirPort  是否是虚端口
     * @param boardModeList  单板模式列表
     */
    public synchronized void addAddiblePort(int cpType, int portID, int portType, int iSubFBGroup, int level,
            short signalType, int portUsage, int dynType, int cpMode, boolean isVirPort, ArrayList<Integer> boardModeList){
        // Forwards to the circuit-pack description with a fixed 0 and a new empty VerRange list in
        // addition to boardModeList; the cpMode argument is not forwarded.
        TECircuitPackDescription.getInstance().addAddiblePort(cpType, portID, portType, iSubFBGroup, level, signalType, portUsage,
                dynType, 0, new ArrayList<VerRange>(), boardModeList);

        // Adds virtual-port information for the same board, port and level after the addible port
        // is registered.
        TEVirtualPortUtil.addVirtualInfoToAddiblePort(cpType, portID, level, isVirPort);
    }

    public synchronized void addDefaultAddiblePort(int cpType, int portID, int portType, int iSubFBGroup, int level,
            short signalType, int portUsage, int dynType, int cpMode, boolean isVirPort, ArrayList<Integer> boardModeList){
    }

    /**
     * Marks attribute ids as supported for a board type. Ids with no name in sdXMLMgr are only
     * logged. When the board has no generic-config model yet, a new one is built from the whole
     * list and handed to fillGencfgData. When it already exists, only attributes not yet present
     * are added to it in place.
     */
    public synchronized void addSupportGenCfgAttri(int cpType, ArrayList<Integer> attriList){
        TEGenCfgModel genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(cpType);
        TEGenCfgAttribute attrObj = null;
        String attrName = null;
        if(null == genCfgModel){
            genCfgModel = new TEGenCfgModel();

            // In this branch the model is new, so no duplicate check is made; a repeated id adds a
            // second attribute object.
            for (Integer attrId : attriList) {
                attrName = sdXMLMgr.getGenCfgAttrNameById(attrId);

                if (null != attrName) {
                    attrObj = new TEGenCfgAttribute();
                    attrObj.setAttrId(attrName);

                    genCfgModel.addSupportAttr(attrObj);
                }
                else {
                    TELogFactory.getNormalLogger().warn(
                            String.format("the attrid is no name, cyType: %d, attrId: %d", cpType, attrId));
                }
            }

            //填充前台使用map
            TEGenCfgDataMgr.getInstance().fillGencfgData(cpType, genCfgModel);
        }
        else{
            for (Integer attrId : attriList) {
                attrName = sdXMLMgr.getGenCfgAttrNameById(attrId);

                if (attrName != null) {
                    attrObj = genCfgModel.getAttrFromId(attrName);
                    if(null == attrObj){
                        attrObj = new TEGenCfgAttribute();
                        attrObj.setAttrId(attrName);

                        genCfgModel.addSupportAttr(attrObj);
                    }
                }
                else {
                    TELogFactory.getNormalLogger().warn(
                            String.format("the attrid is no name, cyType: %d, attrId: %d", cpType, attrId));
                }
            }
        }
    }

    /**
     * Same as the list overload, but for a single attribute already given by name, so no id lookup
     * or warning happens. addCPWorkMode uses it for W32BD_ATTR_SUBBDTYPE.
     */
    public synchronized void addSupportGenCfgAttri(int cpType, String attrName){
        TEGenCfgModel genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(cpType);
        TEGenCfgAttribute attrObj = null;

        if(null == genCfgModel){
            genCfgModel = new TEGenCfgModel();

            attrObj = new TEGenCfgAttribute();
            attrObj.setAttrId(attrName);

            genCfgModel.addSupportAttr(attrObj);
            //填充前台使用map
            TEGenCfgDataMgr.getInstance().fillGencfgData(cpType, genCfgModel);
        }
        else{
            attrObj = genCfgModel.getAttrFromId(attrName);
            if(null == attrObj){
                attrObj = new TEGenCfgAttribute();
                attrObj.setAttrId(attrName);

                genCfgModel.addSupportAttr(attrObj);
            }
        }
    }


    /**
     * Attaches port, function-block and path entries to an attribute already registered for the
     * board. It returns silently when the id has no name, when the board has no model, or when the
     * attribute is not in the model. addSupportGenCfgAttri must therefore run first. Entries are
     * the product of ports, function blocks and paths: 2 ports, 3 blocks and 2 paths give 12
     * entries.
     */
    public synchronized void addSupportGenCfgModel(int cpType, int boardmode, int attrId, List<Integer> portIdList, List<Integer> pathIdList, List<Integer>fbList){

        String attrName = sdXMLMgr.getGenCfgAttrNameById(attrId);

        if (null == attrName) {
            TELogFactory.getNormalLogger().warn(
                    String.format("the attrid is no name, cyType: %d, attrId: %d", cpType, attrId));
            return;
        }

        TEGenCfgModel genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(cpType);

        if(null == genCfgModel){
            return;
        }

        TEGenCfgAttribute attrObj = genCfgModel.getAttrFromId(attrName);
        if(null == attrObj){
            return;
        }

        // A null port list means this attribute has none yet, so the new list is attached as a
        // whole. Otherwise new entries are merged into the existing list.
        List<TEGenCfgPortAttribute> attrPortList = attrObj.getPortList();
        if(null == attrPortList) {
            ArrayList<TEGenCfgPortAttribute> portObjList = new ArrayList<TEGenCfgPortAttribute>();

            TEGenCfgPortAttribute portObj = null;

            for (int portId:portIdList) {

                portObj = new TEGenCfgPortAttribute();
                portObj.setPort(portId);
                portObj.setAttrId(attrName);

                // Without function blocks the port object itself (or its per-path clones) goes
                // into the list, with no block type set.
                if(null == fbList || fbList.isEmpty()){
                    addTEGenCfgPortAttribute(portObj, pathIdList, portObjList, attrName);
                    continue;
                }

                // Each function block gets its own clone of portObj, so every added entry keeps
                // its own block type, with or without paths.
                for (int fbType:fbList) {
                    TEGenCfgPortAttribute fbPortObj = (TEGenCfgPortAttribute) portObj.clone();
                    // The raw block type is mapped through getODUFBType before it is stored on the
                    // entry.
                    fbPortObj.setFbtype(TEPNPConfigUtil.getODUFBType(fbType));
                    addTEGenCfgPortAttribute(fbPortObj, pathIdList, portObjList, attrName);
                }
            }

            attrObj.addPortList(portObjList);
        }else{

            TEGenCfgPortAttribute tmpPortObj = null;
            ArrayList<TEGenCfgPortAttribute> tempPortObjList = new ArrayList<TEGenCfgPortAttribute>();
            for (int portId : portIdList) {
                tmpPortObj = new TEGenCfgPortAttribute();
                tmpPortObj.setPort(portId);
                tmpPortObj.setAttrId(attrName);
                if (null == fbList || fbList.isEmpty()) {
                    addTEGenCfgPortAttribute(tmpPortObj, pathIdList, tempPortObjList, attrName);
                    continue;
                }

                for (int fbType : fbList) {
                    TEGenCfgPortAttribute fbPortObj = (TEGenCfgPortAttribute) tmpPortObj.clone();
                    fbPortObj.setFbtype(TEPNPConfigUtil.getODUFBType(fbType));
                    addTEGenCfgPortAttribute(fbPortObj, pathIdList, tempPortObjList, attrName);
                }
            }
			
            // Entries already present, as decided by TEGenCfgPortAttribute's equals, are skipped,
            // so repeated calls with the same ports and paths add nothing.
            for (TEGenCfgPortAttribute portAttri : tempPortObjList) {
            	if (!attrPortList.contains(portAttri)) {
					attrPortList.add(portAttri);
				}
            }
        }
        
        // Only attributes selected by isNeeedCfgAttrCondition get a board-mode condition. This
        // runs on both branches, after the port list is updated.
        if(TEPNPConfigUtil.isNeeedCfgAttrCondition(attrName)){
            addGenCfgAttrCondition(attrObj, boardmode, portIdList, pathIdList);
        }
    }

    /**
     * Groups port and path ids under a condition keyed by board mode, creating the attribute's
     * condition map on first use. A repeated board mode appends to the existing value rather than
     * replacing it; this relies on TEGenCfgAttrCondition's equals and hashCode.
     */
    private void addGenCfgAttrCondition(TEGenCfgAttribute attrObj, int boardmode, List<Integer> portIdList, List<Integer> pathIdList) {
        Map<TEGenCfgAttrCondition, TEGenCfgAttrCondValue> conditionMap = attrObj.getConditionMap();
        if(conditionMap == null){
            conditionMap = new HashMap<TEGenCfgAttrCondition, TEGenCfgAttrCondValue>();
            attrObj.setConditionMap(conditionMap);
        }

        TEGenCfgAttrCondition conditon = new TEGenCfgAttrCondition(boardmode);

        TEGenCfgAttrCondValue condValue = null;

        if(conditionMap.get(conditon) == null){
            condValue = new TEGenCfgAttrCondValue();

            condValue.addPortList(portIdList);
            // A null path list is allowed and simply adds no paths; the port list is always added.
            if (pathIdList != null) {
                condValue.addPathList(pathIdList);
            }
            conditionMap.put(conditon, condValue);
        }
        else{
            condValue = conditionMap.get(conditon);
            condValue.addPortList(portIdList);
            if (pathIdList != null) {
                condValue.addPathList(pathIdList);
            }
        }
    }

    /**
     * 功能描述: 记录限制的版本和条件值列表<br>
     * @param conditionList
     */
    public synchronized void addGnlAttrDescrip(int attrId, ArrayList<?> conditionList){

        // Nothing is recorded when the attribute id has no description or the list is null or
        // empty.
        TEAttrDesc desc = TEGnlAttrMgr.getInstance().getAttrDesc(attrId);

        if (null == desc || null == conditionList || conditionList.isEmpty()) {
            return;
        }

        List<TEIDCondition> conditions = new ArrayList<>();

        TEIDCondition conditionTemp = null;
        ArrayList<String> intList = null;

        // 遍历条件值列表，将python的对象转换为java对象
        int size = conditionList.size();
        // Each element is a map with a "value" entry and a "condition" entry. The "condition"
        // entry maps a condition key to a list of raw values, which are converted here into a
        // TEIDCondition with string values.
        for(int i=0; i < size; i++){
            @SuppressWarnings({ "unchecked", "rawtypes"})
            Map<String, Map<String, ArrayList<?>>> oneCond = (Map) conditionList.get(i);

            conditionTemp = new TEIDCondition();
            // String.valueOf turns a missing "value" entry into the text "null" rather than
            // failing.
            conditionTemp.setValue(String.valueOf(oneCond.get("value")));

            @SuppressWarnings({ "unchecked", "rawtypes"})
            Map<String, ArrayList<?>> conditionMap = (Map)oneCond.get("condition");
            Set<Map.Entry<String, ArrayList<?>>> entrySet = conditionMap.entrySet();
            for (Map.Entry<String, ArrayList<?>> entry : entrySet) {
                intList = new ArrayList<>();
                String key = entry.getKey();
                ArrayList<?> pyList = entry.getValue();
                for (Object object : pyList) {
                    // Only "neVersion" values are cast to Integer and converted; every other key
                    // keeps its values via toString.
                    if ("neVersion".equals(key)) {
                        // 将旧版的网元版本号，转换为新版网元版本号
                        intList.add(String.valueOf(TEPNPConfigUtil.convertNeVersion((Integer)object)));
                    } else {
                        intList.add(object.toString());
                    }
                }

                // 条件列表的key值
                if (conditionTemp.getCondition().containsKey(key)) {
                    ((ArrayList)conditionTemp.getCondition().get(key)).addAll(intList);
                }
                else{
                    conditionTemp.getCondition().put(key, intList);
                }
            }
            // Conditions already in the description's access list, by TEIDCondition equality, are
            // dropped. The rest are added together after the loop.
            if (!desc.getAccessAttrMap().contains(conditionTemp)) {
                conditions.add(conditionTemp);
            }
        }

        desc.getAccessAttrMap().addAll(conditions);
    }


    /**
     * Converts the script-side function id list to Integer, casting each element, and registers it
     * together with the special function map under cpType.
     */
    public synchronized void addPnpBDSupportFun(int cpType, TEPNPBDSupportFunObjPython funObjPython){
        List<Integer> funIdList = new ArrayList<>();
        for (Object object : funObjPython.supportFunIdList) {
            funIdList.add((Integer)object);
        }

        // The object's own cpType field goes into the function object, while the cpType parameter
        // chooses where it is registered.
        TEPNPBDSupportFunObj funObj = new TEPNPBDSupportFunObj(funObjPython.cpType, funIdList, funObjPython.specialFunMap);
        TEPNPBDCfgDataMgr.getInstance().addPnpBDSupportFun(cpType, funObj);

    }

    // 按通道列表复制端口属性对象，没有通道时直接添加
    private void addTEGenCfgPortAttribute(TEGenCfgPortAttribute portObj, List<Integer> pathIdList, ArrayList<TEGenCfgPortAttribute> portObjList, String attrName) {
        TEGenCfgPortAttribute tmpPortObj = null;
        if (null != pathIdList && !pathIdList.isEmpty()) {
            for (int path : pathIdList) {

                tmpPortObj = (TEGenCfgPortAttribute) portObj.clone();
                tmpPortObj.setPath(path);
                tmpPortObj.setAttrId(attrName);

                portObjList.add(tmpPortObj);
            }
        }else{
            portObjList.add(portObj);
        }
    }

    /**
     * Pure delegation; the sub-slot layout is kept by the circuit-pack description.
     */
    public synchronized void addSubCPPort(int mCPType, int subSlot, ArrayList<Integer> subCPTypeList, int startPort){
        TECircuitPackDescription.getInstance().addSubCPPort(mCPType, subSlot, subCPTypeList, startPort);
    }

    /**
     * Builds a value-range description for a generic-config attribute from its text range, then
     * registers it for the board type named in the conditions. The text is parsed as an interval,
     * a tilde range or an enumeration. Any exception, such as a range without a second part or a
     * non-numeric value, is caught and logged, and nothing is registered.
     */
    public synchronized void addValueRangeConditions(int attrId, PnPAttrValueRangeConditions conditons){

        try {
            String attrName = sdXMLMgr.getGenCfgAttrNameById(attrId);

            AttrValueRangeConditions rageCon = new AttrValueRangeConditions();

            rageCon.setDefaultValue(conditons.defaultValue);
            rageCon.setDecimal(conditons.decimal);
            rageCon.setExclude(conditons.exclude);
            rageCon.setStep(conditons.step);
            rageCon.setUntypeFlag(conditons.untypeFlag);

            List<String> attrValueRange = new ArrayList<>();
            String valueRange = conditons.attrValueRange;
            // An empty or missing range returns before anything is registered, although the range
            // object was already partly filled.
            if (valueRange == null || valueRange.isEmpty()) {
                return;
            }

            // Parenthesised pair: "(1,10)" splits into "(1" and "10)". The outer characters are
            // stripped to give "1" and "10", and valueType 1 marks a min/max range.
            if (-1 != valueRange.indexOf('(')) { // 区间类型(xx,xx)
                String[] valueStrs = valueRange.split(",");
                attrValueRange.add(valueStrs[0].substring(1, valueStrs[0].length()));
                attrValueRange.add(valueStrs[1].substring(0, valueStrs[1].length() - 1));
                rageCon.setValueType(1);
            }
            else if (-1 != valueRange.indexOf('~')) { // 区间类型(xx~xx)/(xx~xx单位)
                // Parentheses are removed before splitting, so "(1~5)" and "1~5" both yield the
                // bounds "1" and "5".
                valueRange = valueRange.replace("(", "").replace(")", "").trim();
                String[] valueStrs = valueRange.split("~");
                String valLeft = valueStrs[0];
                String valRight = valueStrs[1];

                // 区间带单位，需要将单位转换为最小单位，并且toUnit转换
                String unit = conditons.unit;

                // 判断输入的参数是否包含单位
                if (null != unit && !unit.isEmpty()) {
                    // The pattern needs at least two digits, optionally with a decimal point
                    // between them. "0.1dBm" yields 0.1 and "10" yields 10, but a single digit
                    // such as "5" does not match, and then the bounds stay unscaled.
                    Pattern pattern = Pattern.compile("\\d{1,}\\.?\\d{1,}");
                    Matcher matcher = pattern.matcher(unit.trim());

                    if (matcher.find()) {
                        String res = matcher.group();
                        BigDecimal unitDecimal = new BigDecimal(res);
                        // Bounds are multiplied by the unit factor: range 1~5 with unit 0.1 gives
                        // "0.1" and "0.5". toPlainString keeps them out of exponent notation.
                        valLeft = unitDecimal.multiply(new BigDecimal(valLeft)).toPlainString();
                        valRight = unitDecimal.multiply(new BigDecimal(valRight)).toPlainString();

                        // 设置默认值量大单位
                        if (null != conditons.defaultValue && !conditons.defaultValue.isEmpty()) {
                            try{
                                // The default value is scaled by the same factor, replacing the
                                // unscaled value set earlier; a non-numeric default keeps the
                                // unscaled value and is logged.
                                BigDecimal tmpValue = unitDecimal.multiply(new BigDecimal(conditons.defaultValue.trim()));
                                rageCon.setDefaultValue(tmpValue.toPlainString());

                            }catch(NumberFormatException e){
                                TELogFactory.getNormalLogger().error("defaultValue is not number " + conditons.defaultValue);
                            }
                        }

                    }

                    // A unit string with no number still sets the unscaled bounds as a min/max
                    // range.
                    attrValueRange.add(valLeft);
                    attrValueRange.add(valRight);
                    rageCon.setValueType(1);
                } else {
                    SDXMLInterpreterMgr mgr = SDXMLInterpreterMgr.getInstance();
                    IntArrayList valueList = new IntArrayList();
                    // Without a unit, the tilde range is rewritten with "-" (1~5 becomes 1-5) and
                    // passed to parseIntList, and the listed integers are stored as an enumeration
                    // (valueType 0).
                    mgr.parseIntList(valueRange.replace("~", "-"), valueList);
                    int size = valueList.size();

                    for (int i = 0; i < size; i++) {
                        attrValueRange.add(String.valueOf(valueList.get(i)));
                    }
                    rageCon.setValueType(0);
                }
            } else { // 枚举值类型
                SDXMLInterpreterMgr mgr = SDXMLInterpreterMgr.getInstance();
                IntArrayList valueList = new IntArrayList();
                // Anything without "(" or "~" is handed to parseIntList as is, and the integers it
                // yields become the enumeration.
                mgr.parseIntList(valueRange, valueList);
                int size = valueList.size();

                for (int i = 0; i < size; i++) {
                    attrValueRange.add(String.valueOf(valueList.get(i)));
                }

                /**
                 * 通道调制格式(W32PORT_ATTR_OTN_OHTRANS)枚举值取值(0, 3, 6, 9, 12)
                 * 和需求(0, 4, 8, 12, 16)不匹配
                 * 取值为3(NRZ-4)需要去除
                 * 切为取值为0(NRZ-2)需要添加
                 */
                if ("W32PORT_ATTR_OTN_OHTRANS".equals(attrName)) {
                    // Example: an enumeration [3, 6, 9] becomes [0, 6, 9]. "0" is inserted at the
                    // front only when missing, and remove(Object) drops the first "3".
                    if(!attrValueRange.contains("0")){
                        attrValueRange.add(0, "0");
                    }
                    if(attrValueRange.contains("3")){
                        attrValueRange.remove("3");
                    }
                }
                rageCon.setValueType(0);
            }

            rageCon.setAttrValueRange(attrValueRange);

            // Conditions arrive as strings, possibly bracketed like "[12]", so brackets are
            // stripped before each value is used.
            Set<Map.Entry<String, String>> entrySet = conditons.conditions.entrySet();

            // Stays 0 when no "cpType" condition is present, and the range is then registered
            // under board type 0. A non-numeric cpType value throws and is caught by the outer
            // handler.
            int cpType = 0;
            for (Map.Entry<String, String> entry : entrySet) {
                String key = entry.getKey();
                String value = entry.getValue().replace("[", "").replace("]", "");

                if ("cpType".equals(key)) {
                    BoardTypeCondition boardCon = new BoardTypeCondition();
                    boardCon.setSupportBoard(value);

                    rageCon.addCondition(boardCon);
                    cpType = Integer.parseInt(value);
                }

                if ("port_id".equals(key)) {
                    PortAndPathCondition portCon = new PortAndPathCondition();
                    portCon.setSupportPort(value);
                    // The path condition is only read together with a port condition; a "path_id"
                    // key alone creates no condition.
                    if (conditons.conditions.containsKey("path_id")) {
                        portCon.setSupportpatch(conditons.conditions.get("path_id"));
                    }

                    rageCon.addCondition(portCon);
                }

                if ("cp_mode".equals(key)) {
                    BoardModeCondition boardModeCon = new BoardModeCondition();
                    List<Integer> boardModeList = new ArrayList<Integer>(10);

                    // Board modes and port modes are parsed into numbers and then set one at a
                    // time as strings on the condition.
                    TEStringUtils.strToNumList(value, boardModeList);

                    for (Integer boardMode : boardModeList) {
                        boardModeCon.setSupportBoardMode(boardMode.toString());
                    }

                    rageCon.addCondition(boardModeCon);
                }

                if ("port_mode".equals(key)) {
                    PortModeCondition portModeCon = new PortModeCondition();
                    List<Integer> portModeList = new ArrayList<Integer>(10);

                    TEStringUtils.strToNumList(value, portModeList);

                    for (Integer portMode : portModeList) {
                        portModeCon.setSupportPortMode(portMode.toString());
                    }

                    rageCon.addCondition(portModeCon);
                }

                if ("port_type".equals(key)) {
                    PortTypeCondition portypeCon = new PortTypeCondition();
                    portypeCon.setSupportPortType(value);

                    rageCon.addCondition(portypeCon);
                }

                if ("crossmode".equals(key)) {
                    CrossModeCondition crossModeCon = new CrossModeCondition();
                    crossModeCon.setSupportCrossMode(value);

                    rageCon.addCondition(crossModeCon);
                }
            }

            // Registered by board type and attribute name; attrName comes from the id lookup at
            // the top and is not checked for null.
            TEBoardDataBufferMgr.getInstance().addAttribValueRange(cpType, attrName, rageCon);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("parse pnp2.0 gnl valuerange Exception.", e);
        }
    }

    /**
     * Builds one menu record for the board from all items. Items whose lower or upper version
     * bound is 0 go into the version-independent list per NE type. All other items go into the
     * list keyed by NE type and version range.
     */
    public synchronized void AddMenuItem(int cpType, List<TEMenuItem> menuItems) {
        TECPMenuRecord cpMenuRec = new TECPMenuRecord();
        for (TEMenuItem menuItem : menuItems) {
            IntArrayList cpMenuList = new IntArrayList();
            int neType = menuItem.m_neType;
            int verLow = menuItem.m_verRange.lower;
            int verUpper = menuItem.m_verRange.upper;
            for (Object object : menuItem.m_menuIDVec) {
                // Elements are cast to Integer; a non-Integer menu id throws ClassCastException
                // and nothing is registered.
                cpMenuList.add((Integer)object);
            }
            if ((verLow == 0) || (verUpper == 0)) {
                TENETypeCpMenu neTypeCpMenu = new TENETypeCpMenu();
                neTypeCpMenu.m_NeType = neType;
                neTypeCpMenu.m_CpMenuList.addAll(cpMenuList.toArray());
                cpMenuRec.m_NeTypeMenuList.add(neTypeCpMenu);

            } else {
                VerRange verRange = new VerRange(verLow, verUpper);
                TENETypeVerCpMenu neTVCpMenu = new TENETypeVerCpMenu();
                neTVCpMenu.m_NEType = neType;
                neTVCpMenu.m_NeVerRange = verRange;
                neTVCpMenu.m_CpMenuList.addAll(cpMenuList.toArray());
                cpMenuRec.m_NeTVCpMenuList.add(neTVCpMenu);
            }

        }
        TECircuitPackDescription.getInstance().addCPSupportMenuList(cpType, cpMenuRec);

    }

    /**
     *
     * 功能描述: 判断单板类型对应的记录是否存在<br>
     * @param cpType
     * @return
     */
    public boolean isCpRecordAdd(int cpType) {
        // Locks the map itself rather than the singleton, so the check can run while a
        // synchronized registration holds the instance lock.
        synchronized (cpRecordMap) {
            return cpRecordMap.get(cpType) != null;
        }
    }

    //有含有环回端口的单板(信号类型属于数据)，下层脚本通过sd来计算解耦的数据，放入到内存结构中

    public void addDecouplingAlarmData(int cpType, ArrayList<Integer> portlist, ArrayList<Integer> pathlist, ArrayList<Integer> aeidlist, int objType, int fbType) {
        // The port and path lists are assigned, not copied, so later changes by the caller are
        // seen through the stored object.
        TEAlmObjInfo tEAlmObjInfo = new TEAlmObjInfo();
        tEAlmObjInfo.objType = objType;
        tEAlmObjInfo.fbType = fbType;
        tEAlmObjInfo.portIDList = portlist;
        tEAlmObjInfo.pathIDList = pathlist;
        TEAlarmDataMgr.getInstance().addDecouplingAlarmData(cpType, tEAlmObjInfo, aeidlist);
    }

    // 解析端口的告警功能（反转、AIS、UNEQ、误码门限），并登记单板支持的功能
    public void addPortAlmFunction(int cpType, List<Map<String, Object>> portList) {
        // The flags accumulate across all port entries. Once any entry has enabled inversion,
        // every later entry's AIS, UNEQ and bit-error parsing receives true for the inversion
        // flag.
        boolean isSupportPortInverse = false;
        boolean isSupportAisSwitch = false;
        boolean isSupportUneqSwitch = false;
        boolean isSupportBitErrorThreshold = false;
        for (Map<String, Object> map : portList) {
            // Each entry supplies its support map under "m_mSupport" and its port and path number
            // lists under "m_nPort" and "m_nPath". A missing key fails with an exception from the
            // cast or from addAll.
            Map<String, String> m_mSupport = (Map<String, String>)map.get("m_mSupport");
            ArrayList<Integer> portNoList = new ArrayList<Integer>();
            portNoList.addAll((ArrayList<Integer>)map.get("m_nPort"));
            ArrayList<Integer> pathNoList = new ArrayList<Integer>();
            pathNoList.addAll((ArrayList<Integer>)map.get("m_nPath"));
            // The support map is keyed by function ids given as strings. Inversion counts only
            // when the value is "true", ignoring case.
            String inverseStr = m_mSupport.get(String.valueOf(3085));
            if ("true".equalsIgnoreCase(inverseStr)) {
                isSupportPortInverse = true;
                TEAlarmsdInterpreter.pareseInverseNode(inverseStr, portNoList, pathNoList, cpType, null);
            }

            String aisStr = m_mSupport.get(String.valueOf(3086));
            // AIS, UNEQ and bit-error entries need a non-empty value that is not "false" and
            // contains "(". A value such as "true" is therefore skipped for these three.
            if (isSupportAlmAisBit(aisStr)) {
                isSupportAisSwitch = true;
                TEAlarmsdInterpreter.pareseAISNode(aisStr, portNoList, pathNoList, cpType, isSupportPortInverse);
            }
            String uneqStr = m_mSupport.get(String.valueOf(3089));
            if (isSupportAlmAisBit(uneqStr)) {
                isSupportUneqSwitch = true;
                TEAlarmsdInterpreter.parseUNEQNode(uneqStr, portNoList, pathNoList, cpType, isSupportPortInverse);
            }
            String bitStr = m_mSupport.get(String.valueOf(3087));
            if (isSupportAlmAisBit(bitStr)) {
                isSupportBitErrorThreshold = true;
                TEAlarmsdInterpreter.pareseBITThNode(bitStr, portNoList, pathNoList, cpType, isSupportPortInverse, false);
            }
        }

        // Ids are added in the order 3085, 3086, 3089, 3087, and only for the functions found.
        // When none was found, nothing is registered.
        List<Integer> funIdList = new ArrayList<>();
        if (isSupportPortInverse) {
            funIdList.add(3085);
        }
        if (isSupportAisSwitch) {
            funIdList.add(3086);
        }
        if (isSupportUneqSwitch) {
            funIdList.add(3089);
        }
        if (isSupportBitErrorThreshold) {
            funIdList.add(3087);
        }
        if(!funIdList.isEmpty()){
            TEPNPBDSupportFunObj funObj = new TEPNPBDSupportFunObj();
            funObj.setSupportFunIdList(funIdList);
            TEPNPBDCfgDataMgr.getInstance().addPnpBDSupportFun(cpType, funObj);
        }
    }

    /**
     * Shared by the AIS, UNEQ and bit-error checks despite its name; null and empty strings return
     * false before indexOf is reached.
     */
    private boolean isSupportAlmAisBit(String aisStr) {
        return !TEStringUtils.isEmpty(aisStr) && !"false".equalsIgnoreCase(aisStr) && aisStr.indexOf("(") > -1;
    }

    public void addAlmInsert(int cpType, List<TEAlmPos> almInsertRecList) {
        TEAlmFBObj fbObj = null;
        TEAlmPos teAImPos = null;
        int len = almInsertRecList.size();
        // Each alarm position becomes its own function-block object with a one-element alarm list
        // holding its event id. That object is registered in both the FB map and the alarm map for
        // the board.
        for (int i = 0; i < len; i++) {
            teAImPos = almInsertRecList.get(i);
            int aeID = teAImPos.m_aeID.m_sEventID;
            ArrayList<Integer> supportAlmList = new ArrayList<Integer>();
            supportAlmList.add(aeID);

            fbObj = new TEAlmFBObj();
            // The position's block type is replaced by its bidirectional counterpart before it is
            // stored.
            fbObj.m_usFBType = TEFuncBlockDescription.getInstance().getBidirFBType(teAImPos.m_fbType);
            fbObj.m_usPortID = teAImPos.m_portID;
            fbObj.m_usPathID = teAImPos.m_pathID;
            fbObj.m_NEType = teAImPos.m_devType;
            TEAlarmDataMgr.getInstance().setAlarmInsertFBMap(cpType, fbObj);
            TEAlarmDataMgr.getInstance().setAlarmInsertMap(cpType, fbObj, supportAlmList);
        }

    }

    public void AddPfmMapObject(int cpType, ArrayList<Integer> portIDList, ArrayList<Integer> pathIDList, ArrayList<Integer> eventList, int objType) {
        TEPerformanceDataMgr.getInstance().AddDecouplingPfmMapObject(cpType,portIDList, pathIDList, eventList, objType);
    }

    /**
     * The port id list is untyped and passed through unchanged; conversion, if any, happens in the
     * performance data manager.
     */
    public void AddCpSupportPfmCPFBEvent(int cpType, int domain, ArrayList<?> portIDList, ArrayList<Integer> pathIDList,
            int fbType, ArrayList<Object> eventList, int objType) {
        TEPerformanceDataMgr.getInstance().AddDecouplingCPFBEvent(cpType, domain, portIDList, pathIDList, fbType,
                eventList, objType);
    }

    /**
     * An empty list registers nothing. The list itself, not a copy, is set on the function object.
     */
    public void addCPPfmFunction(int cpType, List<Integer> supportFunction) {
        if(!supportFunction.isEmpty()){
            TEPNPBDSupportFunObj funObj = new TEPNPBDSupportFunObj();
            funObj.setSupportFunIdList(supportFunction);
            TEPNPBDCfgDataMgr.getInstance().addPnpBDSupportFun(cpType, funObj);
        }
    }

    public void AddCPPortRMONSupport(int cpType, TERMONPortInfo teRmonPort) {
        List<Integer> pathids = teRmonPort.pathids;
        TERMONPfmObjSelect objSelect = null;

        // One RMON selection per path id, each covering counter bounds 0 to Integer.MAX_VALUE with
        // the port's type and object type. An empty path list registers nothing.
        for (Integer pathId : pathids) {
            objSelect = new TERMONPfmObjSelect(cpType, 0L, 2147483647L,
                    teRmonPort.porttype, teRmonPort.objecttype);
            objSelect.setOffsetPortId(0);
            // The NE port number and the port id each go into a different field of the selection.
            objSelect.setPortId(teRmonPort.ne_portno);
            objSelect.setPortIdTE(teRmonPort.portid);
            objSelect.setPathId(pathId);

            TERmonDataMgr.getInstance().addObjSelectData(objSelect);
        }
    }

    public void AddCpAttrInfo(TENeCpInfo ne_cp_info, TEFunction teFunction) {

        // CollectionUtils.isEmpty treats null as empty, so a function with neither list set or
        // filled is skipped.
        if (CollectionUtils.isEmpty(teFunction.support_attrlist) && CollectionUtils.isEmpty(teFunction.notSupport_attrList)) {
            return;
        }

        TEFunctionDescrib funDescrib = new TEFunctionDescrib();
        int funcID = teFunction.function_id;
        funDescrib.setFunID(funcID);

        // Both parses filter by the NE's version information and fill lists owned by funDescrib,
        // which is then registered under board type and function id.
        TEPNPConfigUtil.parseSupportAttList(ne_cp_info.verinfo, teFunction, funDescrib.getSupportSpecailAttrList());

        TEPNPConfigUtil.parseNotSupportAttList(ne_cp_info.verinfo, teFunction, funDescrib.getNotSupportSpecailAttrList());

        TEBoardSpecialAttrDataMgr.getInstance().addBoardConfigModel(ne_cp_info.cp_type, funcID, funDescrib);
    }

    public void AddCpAttrDescript(TENeCpInfo ne_cp_info, FunctionAttrDescrip funcAttrDescrip) {

        // A missing or empty description list registers nothing for this function.
        if(funcAttrDescrip.attrib_descrip_list == null || funcAttrDescrip.attrib_descrip_list.isEmpty()){
            return;
        }

        TEFunctionDescrib funDescrib = new TEFunctionDescrib();
        int funcID = funcAttrDescrip.function_id;
        funDescrib.setFunID(funcID);

        TEPNPConfigUtil.parseAttrDescripList(ne_cp_info.verinfo, funcAttrDescrip, funDescrib.getAttrDescripList());

        TEBoardSpecialAttrDataMgr.getInstance().addBoardConfigModel(ne_cp_info.cp_type, funcID, funDescrib);
    }

    public void addSimpleModeBoardGrade(int cptype, int portLevel, List<Integer> portList) {

        TEOTNModelDataMgr.getInstance().addBoardGrade(cptype, portLevel, portList);
    }

    /**
     * The port string is parsed once. Registration then runs once per comma-separated element of
     * pathStr, each time with a path list parsed from the whole of pathStr.
     */
    public void addOdukSpringBoardPort(int pgType, int boardType, String portStr, String pathStr){
        List<Integer> portList = new ArrayList<Integer>();
        sdXMLMgr.parseIntList(portStr, portList);

        String[] strResult = pathStr.split(",");

        for (int i = 0; i < strResult.length; i++) {
            List<Integer> pathList = new ArrayList<Integer>();
            sdXMLMgr.parseIntList(pathStr, pathList);

            TECircuitPackDescription.getInstance().addOdukSpringBoardPort(pgType, boardType, portList, pathList);
        }
    }

    /**
     * Only the path id and the supported service domains are taken from the range object; the port
     * id comes from the caller.
     */
    public void AddODUkMappingRange(int cpType, int portID, TESDODUkMappingRange ODUkMappingRange) {

        int pathID = ODUkMappingRange.m_pathID;
        List<Integer> domainList = ODUkMappingRange.m_supportSrvDomain;
        TECircuitPackDescription.getInstance().addCpOdukMappingAbility(cpType, portID, pathID, domainList);
    }

    private boolean isWdmBoard(int wdmCPType) {
        // 所有单板均按WDM单板处理
        return true;
    }

    // 将单板模式加入子板类型属性的取值域
    private void addCpModeDomainList(int cpType, Integer cpMode) {
        TEGenCfgModel genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(cpType);

        if (null == genCfgModel || null == genCfgModel.getAttrFromId("W32BD_ATTR_SUBBDTYPE")) {
            return;
        }

        TEGenCfgAttribute attrObj = genCfgModel.getAttrFromId("W32BD_ATTR_SUBBDTYPE");
        ArrayList<Integer> domainList = null;
        if (attrObj != null) {
            domainList = attrObj.getDomainList();
        }

        // The fallback list exists only for the contains check; the mode is always added through
        // attrObj.addDomainList.
        if (null == domainList) {
            domainList = new ArrayList<Integer>();
        }

        if (!domainList.contains(cpMode)) {
            attrObj.addDomainList(cpMode);
        }

    }

    public void addMCASupportBoard(int boardType) {
        TEeMCASupportBoardMgr.addMCASupportBoard(boardType);
    }

    /**
     * One path-model record per entry, copying port, path, board mode, port mode and rate mode,
     * each added to the board in list order.
     */
    public void addPortPathModelRecords(int cpType, List<CPPortPathModelRecord> portPathMode) {
        TEPortPathModelRecord record = null;
        for (CPPortPathModelRecord portPath : portPathMode) {
            record = new TEPortPathModelRecord();
            record.setPortID(portPath.portID);
            record.setPathID(portPath.pathID);
            record.setBoardMode(portPath.boardMode);
            record.setPortMode(portPath.portMode);
            record.setRateMode(portPath.rateMode);
            TECircuitPackDescription.getInstance().addPortPathModelRecord(cpType, record);
        }

    }
}
