/*
 * Turns one MIMO group query result into a display row. The constructor reads the groupid,
 * mimoType and mimocontent parts of an Output. It decodes the hex content into up to four local
 * and two adjoining slot/port/polarization entries, resolving local board and port names through
 * the configuration singletons. For mimo types "0" and "1" it then matches the adjoining entries
 * against a slot-port to board-type map to name the adjoining boards and ports. Getters show null
 * as "/" and fields that do not apply to the mimo type as "-", and genOutputRowParam reads every
 * field through those getters. getQueryLinkIdOpers and setLinkIds both use the decoded slot and
 * port values, so the radio ids appear in the row only if setLinkIds ran before genOutputRowParam.
 */
package com.huawei.nglct.nemgr.rtn.mimo;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 微波Mimo组功能输出参数类
 * 
 */

public class TeMimoGroupBean {
    
    /**
     * Group identifier copied as-is from the "groupid" output part; getGroupid shows "/" when it
     * is null.
     */
    private String groupid;
    
    // Mimo方式（本地和本地|本地和对端 ）
    private String mimoType;
    
    /**
     * Local NE id kept as a decimal string; createGetLinkIdOper parses it back to an int to
     * address every link-id query, local and adjoining alike.
     */
    private String localNeId;
    
    private String localNeName;
    
    private String adjoinNeId;
    
    private String adjoinNeName;
    
    /**
     * Polarization of the first local entry. decodeMimoContent also uses the null state of this
     * field and of its Two and Three siblings to pick the next free local slot, so these fields
     * must stay null until decoding fills them.
     */
    private String localNePolarDirOneHV;
    
    private String localPolarBdidOne;
    
    private String localPolarBdTypeOne;
    
    private String localBoardNameOne;
    
    private String localPortidOne;
    
    private String localPortNameOne;
    
    /**
     * Radio link id of the first local entry; nothing in the constructor sets it, only setLinkIds
     * (or the setter) does.
     */
    private String localradioIdOne;
    
    private String localNePolarDirTwoHV;
    
    private String localPolarBdidTwo;
    
    private String localPolarBdTypeTwo;
    
    private String localBoardNameTwo;
    
    private String localPortidTwo;
    
    private String localPortNameTwo;
    
    private String localradioIdTwo;
    
    private String localNePolarDirThreeHV;
    
    private String localPolarBdidThree;
    
    private String localPolarBdTypeThree;
    
    private String localBoardNameThree;
    
    private String localPortidThree;
    
    private String localPortNameThree;
    
    private String localradioIdThree;
    
    private String localNePolarDirFourHV;
    
    private String localPolarBdidFour;
    
    private String localPolarBdTypeFour;
    
    private String localBoardNameFour;
    
    private String localPortidFour;
    
    private String localPortNameFour;
    
    private String localradioIdFour;
    
    /**
     * Polarization of the first adjoining entry; the first adjoining record with polarization
     * other than 255 lands here, and a non-null value routes later records to the Two fields.
     */
    private String adjoinNePolarDirOneHV;
    
    /**
     * Slot of the first adjoining entry. getAdjoinOneData and setLinkIds both look it up together
     * with adjoinPortidOne as the key "slot-port". Its being null, together with
     * adjoinPolarBdidTwo, makes the constructor clear the adjoining NE id and name.
     */
    private String adjoinPolarBdidOne;
    
    private String adjoinPolarBdTypeOne;
    
    private String adjoinBoardNameOne;
    
    private String adjoinPortidOne;
    
    private String adjoinPortNameOne;
    
    private String adjoinradioIdOne;
    
    private String adjoinNePolarDirTwoHV;
    
    private String adjoinPolarBdidTwo;
    
    private String adjoinPolarBdTypeTwo;
    
    private String adjoinBoardNameTwo;
    
    private String adjoinPortidTwo;
    
    private String adjoinPortNameTwo;
    
    private String adjoinradioIdTwo;
    
    /**
     * True only when the adjoining NE id is numeric and resolves to a logical NE id other than -1.
     * It decides whether adjoining port names come from configuration or are built locally.
     */
    private boolean managerAdjoinNe = false;
    
    public TeMimoGroupBean(int neid, Output mimoGroupOutput, String adjoinNeId, String adjoinNeName,
            Map<String, String> adjoinSlotPort) {
        // neid is stored as text here and parsed back in createGetLinkIdOper, so the two must stay
        // consistent.
        this.localNeId = String.valueOf(neid);
        this.localNeName = TEConfigurationDataMgr.getInstance().getNE(neid).getNEName();
        
        // The Output is expected to carry all three parts: groupid, mimoType and mimocontent.
        this.groupid = mimoGroupOutput.getPart("groupid").getValue();
        
        // 第二个数据
        this.mimoType = mimoGroupOutput.getPart("mimoType").getValue();
        
        // 第三个数据
        String mimocontent = mimoGroupOutput.getPart("mimocontent").getValue();
        
        // Decoding must run before the adjoining branch below, because the matching there compares
        // map keys against the adjoining slot and port ids that decoding fills.
        decodeMimoContent(neid, mimocontent);
        // Type "2" skips all adjoining handling: the adjoining NE id, name and board names stay
        // unset, and the getters show "-" for them anyway.
        if (!"2".equals(this.mimoType)) {
            // -1 is the default, so a non-numeric id leaves logicNeId at -1 when it is passed to
            // the matching helpers.
            int logicNeId = -1;
            
            // StringUtils.isNumeric is false for null, empty or signed text, so such ids mark the
            // adjoining NE as unmanaged without a lookup.
            if (!StringUtils.isNumeric(adjoinNeId)) {
                this.managerAdjoinNe = false;
            }
            else {
                // isNumeric does not bound the length, so a digit string too large for an int
                // makes Integer.valueOf throw out of the constructor.
                logicNeId = TEConfigurationDataMgr.getInstance().getLogicNEID(Integer.valueOf(adjoinNeId));
                // A logical id of -1 means the lookup found no managed NE. The port names of
                // unmanaged adjoining entries are then synthesized instead of looked up.
                if (logicNeId == -1) {
                    this.managerAdjoinNe = false;
                }
                else {
                    this.managerAdjoinNe = true;
                }
            }
            
            this.adjoinNeId = adjoinNeId;
            this.adjoinNeName = adjoinNeName;
            // Only the first adjoining entry is resolved for type "0"; the Two fields keep just
            // their decoded slot, port and polarization.
            if ("0".equals(this.mimoType)) {
                // 单链路mimo,取对端第一个链路的数据
                for (String slot_port : adjoinSlotPort.keySet()) {
                    getAdjoinOneData(adjoinSlotPort, logicNeId, slot_port);
                    
                }
            }
            else if ("1".equals(this.mimoType)) {
                // 双链路mimo,取对端第一个链路和第二个链路的数据
                for (String slot_port : adjoinSlotPort.keySet()) {
                    // Both helpers see each key, so one pass can resolve entry one and entry two
                    // from different keys.
                    getAdjoinOneData(adjoinSlotPort, logicNeId, slot_port);
                    getAdjoinTwoData(adjoinSlotPort, logicNeId, slot_port);
                }
            }
            
            // 没有对端链路数据时清空对端网元信息
            if (this.adjoinPolarBdidOne == null && this.adjoinPolarBdidTwo == null) {
                this.adjoinNeId = null;
                this.adjoinNeName = null;
            }
            
        }
        
    }
    
    /**
     * Builds one link-id query for a slot and port and appends it to the list. realSlotId is only
     * a null guard, so callers pass the slot id twice. A null slot means the entry was never
     * decoded, and then no operation is added.
     */
    private void createGetLinkIdOper(String slotid, String portid, String realSlotId, String qxName,
            ArrayList queryLinkIdOpers) {
        if (realSlotId == null) {
            return;
        }
        // The operation always targets the local NE, even for the adjoining-link query name.
        Operation oper = TECreateObjectFactory.getOperation(Integer.valueOf(localNeId).intValue(), qxName);
        // Slot and port are passed on as the decimal strings the decoder produced.
        oper.getInput().getPart("slotid").setValue(slotid);
        oper.getInput().getPart("port").setValue(portid);
        queryLinkIdOpers.add(oper);
    }
    
    /**
     * 解析Mimo信息
     * 
     * @param neid
     * @param mimoContent
     */
    private void decodeMimoContent(int neid, String mimoContent) {
        // A null mimocontent leaves every local and adjoining field null, which the getters show
        // as "/".
        if (mimoContent == null) {
            return;
        }
        // Each record is 12 hex characters: 2 direction, 4 slot, 2 reserved, 2 port, 2
        // polarization.
        int substrLen = 12;
        // The index advances only at the end of the body, in steps of 12. A content whose length
        // is not a multiple of 12 makes substring throw on the last fragment, and the exception
        // leaves the constructor.
        for (int i = 0; i < mimoContent.length(); ) {
            // Example record "000005000102": direction "00"=0, slot "0005"=5, reserved "00", port
            // "01"=1, polarization "02"=2, which gives local slot 5, port 1, polarization 2.
            String mimoData = mimoContent.substring(i, i + substrLen);
            // 分别获取slot,port和极化方向
            // mimo中的 第1,2位: 写成0则为本端数据，写成1则为对端数据
            // mimo中的3  - 6位:slot
            // mimo中的7  - 8位：备用
            // mimo中的9  - 10位：porid
            // mimo中的11 - 12位：极化方向
            int startIndex = 0;
            // All numeric parts are parsed base 16, so slot "0010" becomes 16 and is stored in
            // decimal form as "16".
            int mimoDir = Integer.parseInt(mimoData.substring(startIndex, 2), 16);
            startIndex += 2;
            int slotId = Integer.parseInt(mimoData.substring(startIndex, (startIndex + 4)), 16);
            startIndex += 4;
            // Skips the two reserved characters without reading them.
            startIndex += 2;
            int portId = Integer.parseInt(mimoData.substring(startIndex, (startIndex + 2)), 16);
            startIndex += 2;
            // Takes the last two characters of the record as the polarization.
            int polarDirHV = Integer.parseInt(mimoData.substring(startIndex), 16);
            
            // Direction 0 fills the first local entry whose polarization is still null, in the
            // order One, Two, Three, Four. A fifth or later local record overwrites entry Four.
            if (mimoDir == 0) {
                if (this.localNePolarDirOneHV == null) {
                    this.localNePolarDirOneHV = String.valueOf(polarDirHV);
                    this.localPolarBdidOne = String.valueOf(slotId);
                    this.localPortidOne = String.valueOf(portId);
                    // The board must exist for this NE and slot, because its name and type are
                    // read right away. 1802 is passed as the port type for the name lookup.
                    TEBoard board = TEBoardConfigurationDataMgr.getInstance().getBoard(neid, slotId);
                    this.localBoardNameOne = board.getBoardName();
                    this.localPolarBdTypeOne = String.valueOf(board.getBoardType());
                    this.localPortNameOne = TEConfigurationDataMgr.getInstance()
                            .getPortNameByPortType(neid, slotId, board.getBoardType(), portId, 1802);
                }
                else if (this.localNePolarDirTwoHV == null) {
                    this.localNePolarDirTwoHV = String.valueOf(polarDirHV);
                    this.localPolarBdidTwo = String.valueOf(slotId);
                    this.localPortidTwo = String.valueOf(portId);
                    TEBoard board = TEBoardConfigurationDataMgr.getInstance().getBoard(neid, slotId);
                    this.localPolarBdTypeTwo = String.valueOf(board.getBoardType());
                    this.localBoardNameTwo = board.getBoardName();
                    this.localPortNameTwo = TEConfigurationDataMgr.getInstance()
                            .getPortNameByPortType(neid, slotId, board.getBoardType(), portId, 1802);
                }
                else if (this.localNePolarDirThreeHV == null) {
                    this.localNePolarDirThreeHV = String.valueOf(polarDirHV);
                    this.localPolarBdidThree = String.valueOf(slotId);
                    this.localPortidThree = String.valueOf(portId);
                    TEBoard board = TEBoardConfigurationDataMgr.getInstance().getBoard(neid, slotId);
                    this.localBoardNameThree = board.getBoardName();
                    this.localPortNameThree = TEConfigurationDataMgr.getInstance()
                            .getPortNameByPortType(neid, slotId, board.getBoardType(), portId, 1802);
                }
                else {
                    this.localNePolarDirFourHV = String.valueOf(polarDirHV);
                    this.localPolarBdidFour = String.valueOf(slotId);
                    this.localPortidFour = String.valueOf(portId);
                    TEBoard board = TEBoardConfigurationDataMgr.getInstance().getBoard(neid, slotId);
                    this.localBoardNameFour = board.getBoardName();
                    this.localPortNameFour = TEConfigurationDataMgr.getInstance()
                            .getPortNameByPortType(neid, slotId, board.getBoardType(), portId, 1802);
                }
            }
            else if (mimoDir == 1) {
                // 极化方向为255的对端数据忽略
                if (polarDirHV != 255) {
                    // Only slot, port and polarization are decoded for the adjoining side. Board
                    // type and names come later from the constructor's map matching. A third or
                    // later accepted adjoining record overwrites entry Two.
                    if (this.adjoinNePolarDirOneHV == null) {
                        this.adjoinNePolarDirOneHV = String.valueOf(polarDirHV);
                        this.adjoinPolarBdidOne = String.valueOf(slotId);
                        this.adjoinPortidOne = String.valueOf(portId);
                    }
                    else {
                        this.adjoinNePolarDirTwoHV = String.valueOf(polarDirHV);
                        this.adjoinPolarBdidTwo = String.valueOf(slotId);
                        this.adjoinPortidTwo = String.valueOf(portId);
                    }
                }
            }
            
            // Advancing here rather than in the for header keeps the index at the start of the
            // record while it is parsed.
            i += substrLen;
        }
    }
    
    /**
     * 封装表格对象
     * 
     * @return 行对象
     */
    public RowParams genOutputRowParam() {
        // Each declared field becomes one parameter named after the field, with the value its
        // getter returns.
        RowParams rowParams = new RowParams();
        try {
            // getDeclaredFields does not guarantee an order, so code reading the row should look
            // up parameters by name, not by position.
            Field fields[] = this.getClass().getDeclaredFields();
            for (Field field : fields) {
                field.setAccessible(true);
                // This PropertyDescriptor constructor needs both a getX/isX reader and a setX
                // writer for every field. A new field without that pair throws here, and the
                // remaining fields are then skipped.
                PropertyDescriptor pd = new PropertyDescriptor(field.getName(), this.getClass());
                // Going through the getter rather than the field value means the "/" and "-"
                // placeholders land in the row. The boolean managerAdjoinNe becomes "true" or
                // "false".
                rowParams.addParam(field.getName(), String.valueOf(pd.getReadMethod().invoke(this)));
            }
        }
        catch (Exception e) {
            // On any failure the row built so far is returned, possibly partial or empty, and the
            // error is only logged.
            TELogFactory.getNormalLogger().error("TeMimoGroupBean genOutputRowParam error", e);
        }
        return rowParams;
    }
    
    /**
     * adjoinBoardNameOne attribute. getter
     */
    public String getAdjoinBoardNameOne() {
        // Type "2" has no adjoining side, so every adjoining "One" getter returns "-" for it. The
        // getter reads mimoType without a null check.
        if (this.mimoType.equals("2")) {
            return "-";
        }
        // Still null when the constructor's map matching found no key for entry one; shown as "/".
        if (this.adjoinBoardNameOne == null) {
            return "/";
        }
        return this.adjoinBoardNameOne;
    }
    
    /**
     * adjoinBoardNameTwo attribute. getter
     */
    public String getAdjoinBoardNameTwo() {
        // "Two" adjoining fields apply only to type "1". Types "0", "2", "3" and any other value
        // show "-".
        if (!this.mimoType.equals("1")) {
            return "-";
        }
        if (this.adjoinBoardNameTwo == null) {
            return "/";
        }
        return this.adjoinBoardNameTwo;
    }
    
    /**
     * adjoinNeId attribute. getter
     */
    public String getAdjoinNeId() {
        if (this.mimoType.equals("2")) {
            return "-";
        }
        if (this.adjoinNeId == null) {
            return "/";
        }
        return this.adjoinNeId;
    }
    
    /**
     * adjoinNeName attribute. getter
     */
    public String getAdjoinNeName() {
        if (this.mimoType.equals("2")) {
            return "-";
        }
        if (this.adjoinNeName == null) {
            return "/";
        }
        // The stored adjoining name is trimmed only on output; the field itself keeps any
        // surrounding spaces.
        return this.adjoinNeName.trim();
    }
    
    /**
     * adjoinPolarDirOneHV attribute. getter
     */
    public String getAdjoinNePolarDirOneHV() {
        if (this.mimoType.equals("2")) {
            return "-";
        }
        // Null when decoding met no adjoining record with polarization other than 255.
        if (this.adjoinNePolarDirOneHV == null) {
            return "/";
        }
        return this.adjoinNePolarDirOneHV;
    }
    
    /**
     * adjoinPolarDirTwoHV attribute. getter
     */
    public String getAdjoinNePolarDirTwoHV() {
        // Entry two of the adjoining side is only displayed for type "1", even if decoding filled
        // it for another type.
        if (!this.mimoType.equals("1")) {
            return "-";
        }
        if (this.adjoinNePolarDirTwoHV == null) {
            return "/";
        }
        return this.adjoinNePolarDirTwoHV;
    }
    
    /**
     * 对端链路的板卡名称、端口名称(对端网元被管理则从该网元获取端口名称)
     * 
     * @param adjoinSlotPort 槽位-端口到板卡类型的映射
     * @param logicNeId 逻辑Id
     * @param slot_port slotId-porId eg:1-9;
     */
    private void getAdjoinOneData(Map<String, String> adjoinSlotPort, int logicNeId, String slot_port) {
        // Matches only when the key equals the decoded slot and port of entry one, for example
        // slot "5" and port "1" need the key "5-1". With no decoded entry the target is
        // "null-null", which normal keys do not equal.
        if (slot_port.equals((this.adjoinPolarBdidOne + "-") + this.adjoinPortidOne)) {
            // The map value is the board type and must be a decimal integer string, because both
            // branches pass it through Integer.valueOf.
            this.adjoinPolarBdTypeOne = adjoinSlotPort.get(slot_port);
            // Both branches name the board the same way, through getBoardTypeName with -1. They
            // differ only in how the port name is found.
            if (!this.managerAdjoinNe) {
                this.adjoinBoardNameOne = TEBoardConfigurationDataMgr.getInstance()
                        .getBoardTypeName(-1, Integer.valueOf(this.adjoinPolarBdTypeOne));
                // Without a managed adjoining NE the port name is built from the port id alone:
                // port "1" gives "1(IF1)".
                this.adjoinPortNameOne = this.adjoinPortidOne + "(IF" + this.adjoinPortidOne + ")";
            }
            else {
                this.adjoinBoardNameOne = TEBoardConfigurationDataMgr.getInstance()
                        .getBoardTypeName(-1, Integer.valueOf(this.adjoinPolarBdTypeOne));
                // A managed adjoining NE is asked for the real port name by its logical id, slot,
                // board type and port, with the same port type 1802 used for local entries.
                this.adjoinPortNameOne = TEConfigurationDataMgr.getInstance()
                        .getPortNameByPortType(logicNeId, Integer.valueOf(this.adjoinPolarBdidOne),
                                Integer.valueOf(this.adjoinPolarBdTypeOne), Integer.valueOf(this.adjoinPortidOne),
                                1802);
            }
        }
    }
    
    /**
     * adjoinPolarBdidOne attribute. getter
     */
    public String getAdjoinPolarBdidOne() {
        // Returns the decoded slot of adjoining entry one, which the constructor keeps even when
        // the matching finds no key for it.
        if (this.mimoType.equals("2")) {
            return "-";
        }
        if (this.adjoinPolarBdidOne == null) {
            return "/";
        }
        return this.adjoinPolarBdidOne;
    }
    
    /**
     * adjoinPolarBdidTwo attribute. getter
     */
    public String getAdjoinPolarBdidTwo() {
        // Only type "1" shows the second adjoining slot.
        if (!this.mimoType.equals("1")) {
            return "-";
        }
        if (this.adjoinPolarBdidTwo == null) {
            return "/";
        }
        return this.adjoinPolarBdidTwo;
    }
    
    /**
     * adjoinPolarBdTypeOne attribute. getter
     */
    public String getAdjoinPolarBdTypeOne() {
        if (this.mimoType.equals("2")) {
            return "-";
        }
        // Null when no key of the adjoining map matched entry one, or for types outside "0" and
        // "1", where matching never runs.
        if (this.adjoinPolarBdTypeOne == null) {
            return "/";
        }
        return this.adjoinPolarBdTypeOne;
    }
    
    /**
     * adjoinPolarBdTypeTwo attribute. getter
     */
    public String getAdjoinPolarBdTypeTwo() {
        if (!this.mimoType.equals("1")) {
            return "-";
        }
        // Only set by getAdjoinTwoData, which runs only for type "1".
        if (this.adjoinPolarBdTypeTwo == null) {
            return "/";
        }
        return this.adjoinPolarBdTypeTwo;
    }
    
    /**
     * adjoinPortidOne attribute. getter
     */
    public String getAdjoinPortidOne() {
        if (this.mimoType.equals("2")) {
            return "-";
        }
        // Filled straight from decoding, in decimal form.
        if (this.adjoinPortidOne == null) {
            return "/";
        }
        return this.adjoinPortidOne;
    }
    
    /**
     * adjoinPortidTwo attribute. getter
     */
    public String getAdjoinPortidTwo() {
        if (!this.mimoType.equals("1")) {
            return "-";
        }
        if (this.adjoinPortidTwo == null) {
            return "/";
        }
        return this.adjoinPortidTwo;
    }
    
    /**
     * adjoinPortNameOne attribute. getter
     */
    public String getAdjoinPortNameOne() {
        if (this.mimoType.equals("2")) {
            return "-";
        }
        // Either the looked-up name or the synthesized "port(IFport)" form, depending on
        // managerAdjoinNe.
        if (this.adjoinPortNameOne == null) {
            return "/";
        }
        return this.adjoinPortNameOne;
    }
    
    /**
     * adjoinPortNameTwo attribute. getter
     */
    public String getAdjoinPortNameTwo() {
        if (!this.mimoType.equals("1")) {
            return "-";
        }
        if (this.adjoinPortNameTwo == null) {
            return "/";
        }
        return this.adjoinPortNameTwo;
    }
    
    /**
     * adjoinradioIdOne attribute. getter
     */
    public String getAdjoinradioIdOne() {
        if (this.mimoType.equals("2")) {
            return "-";
        }
        // Null until setLinkIds finds an adjoining link-id map holding this entry's "slot-port"
        // key.
        if (this.adjoinradioIdOne == null) {
            return "/";
        }
        return this.adjoinradioIdOne;
    }
    
    /**
     * adjoinradioIdTwo attribute. getter
     */
    public String getAdjoinradioIdTwo() {
        if (!this.mimoType.equals("1")) {
            return "-";
        }
        if (this.adjoinradioIdTwo == null) {
            return "/";
        }
        return this.adjoinradioIdTwo;
    }
    
    /**
     * 对端链路的板卡名称、端口名称(对端网元被管理则从该网元获取端口名称)
     * 
     * @param adjoinSlotPort 槽位-端口到板卡类型的映射
     * @param logicNeId 逻辑Id
     * @param slot_port slotId-porId eg:1-9;
     */
    private void getAdjoinTwoData(Map<String, String> adjoinSlotPort, int logicNeId, String slot_port) {
        // Same matching as getAdjoinOneData, but against the decoded slot and port of adjoining
        // entry two. The constructor calls it only for type "1".
        if (slot_port.equals((this.adjoinPolarBdidTwo + "-") + this.adjoinPortidTwo)) {
            // A matched key with a null or non-numeric value makes the Integer.valueOf calls below
            // throw out of the constructor.
            this.adjoinPolarBdTypeTwo = adjoinSlotPort.get(slot_port);
            if (!this.managerAdjoinNe) {
                this.adjoinBoardNameTwo = TEBoardConfigurationDataMgr.getInstance()
                        .getBoardTypeName(-1, Integer.valueOf(this.adjoinPolarBdTypeTwo));
                // For example port "2" gives "2(IF2)" when the adjoining NE is not managed.
                this.adjoinPortNameTwo = this.adjoinPortidTwo + "(IF" + this.adjoinPortidTwo + ")";
            }
            else {
                this.adjoinBoardNameTwo = TEBoardConfigurationDataMgr.getInstance()
                        .getBoardTypeName(-1, Integer.valueOf(this.adjoinPolarBdTypeTwo));
                // logicNeId is the id resolved in the constructor, which is not -1 whenever this
                // branch runs.
                this.adjoinPortNameTwo = TEConfigurationDataMgr.getInstance()
                        .getPortNameByPortType(logicNeId, Integer.valueOf(this.adjoinPolarBdidTwo),
                                Integer.valueOf(this.adjoinPolarBdTypeTwo), Integer.valueOf(this.adjoinPortidTwo),
                                1802);
            }
        }
    }
    
    /**
     * groupid attribute. getter
     */
    public String getGroupid() {
        // Null only if the output part carried a null value or the setter cleared it.
        if (this.groupid == null) {
            return "/";
        }
        return this.groupid;
    }
    
    /**
     * localBoardNameFour attribute. getter
     */
    public String getLocalBoardNameFour() {
        // Entry four is filled only by a fourth or later local record; a fifth record overwrites
        // it.
        if (this.localBoardNameFour == null) {
            return "/";
        }
        return this.localBoardNameFour;
    }
    
    /**
     * localBoardNameOne attribute. getter
     */
    public String getLocalBoardNameOne() {
        // The board name comes from the board configuration at decode time.
        if (this.localBoardNameOne == null) {
            return "/";
        }
        return this.localBoardNameOne;
    }
    
    /**
     * localBoardNameThree attribute. getter
     */
    public String getLocalBoardNameThree() {
        if (this.localBoardNameThree == null) {
            return "/";
        }
        return this.localBoardNameThree;
    }
    
    /**
     * localBoardNameTwo attribute. getter
     */
    public String getLocalBoardNameTwo() {
        // 当本网元只有一个Mimo信息时本端Mimo信息第2个不显示
        if (this.mimoType.equals("0")) {
            // Type "0" hides local entry two with "-" even if decoding filled it. Other types show
            // it or "/".
            return "-";
        }
        if (this.localBoardNameTwo == null) {
            return "/";
        }
        return this.localBoardNameTwo;
    }
    
    /**
     * localNeId attribute. getter
     */
    public String getLocalNeId() {
        // Always set by the constructor, so "/" appears only after setLocalNeId(null).
        if (this.localNeId == null) {
            return "/";
        }
        return this.localNeId;
    }
    
    /**
     * localNeName attribute. getter
     */
    public String getLocalNeName() {
        // Taken from the NE configuration at construction time, not refreshed later.
        if (this.localNeName == null) {
            return "/";
        }
        return this.localNeName;
    }
    
    /**
     * localNePolarDirFourHV attribute. getter
     */
    public String getLocalNePolarDirFourHV() {
        // Entry four is shown for every mimo type; only entry two is hidden, and only for type
        // "0".
        if (this.localNePolarDirFourHV == null) {
            return "/";
        }
        return this.localNePolarDirFourHV;
    }
    
    /**
     * localNePolarDirOneHV attribute. getter
     */
    public String getLocalNePolarDirOneHV() {
        if (this.localNePolarDirOneHV == null) {
            return "/";
        }
        return this.localNePolarDirOneHV;
    }
    
    /**
     * localNePolarDirThreeHV attribute. getter
     */
    public String getLocalNePolarDirThreeHV() {
        if (this.localNePolarDirThreeHV == null) {
            return "/";
        }
        return this.localNePolarDirThreeHV;
    }
    
    /**
     * localNePolarDirTwoHV attribute. getter
     */
    public String getLocalNePolarDirTwoHV() {
        // 当本网元只有一个Mimo信息时本端Mimo信息第2个不显示
        if (this.mimoType.equals("0")) {
            // Type "0" hides the second local polarization with "-".
            return "-";
        }
        if (this.localNePolarDirTwoHV == null) {
            return "/";
        }
        return this.localNePolarDirTwoHV;
    }
    
    /**
     * localPolarBdidFour attribute. getter
     */
    public String getLocalPolarBdidFour() {
        // Slot of local entry four, decimal form of the four-digit hex slot field.
        if (this.localPolarBdidFour == null) {
            return "/";
        }
        return this.localPolarBdidFour;
    }
    
    /**
     * localPolarBdidOne attribute. getter
     */
    public String getLocalPolarBdidOne() {
        if (this.localPolarBdidOne == null) {
            return "/";
        }
        return this.localPolarBdidOne;
    }
    
    /**
     * localPolarBdidThree attribute. getter
     */
    public String getLocalPolarBdidThree() {
        if (this.localPolarBdidThree == null) {
            return "/";
        }
        return this.localPolarBdidThree;
    }
    
    /**
     * localPolarBdidTwo attribute. getter
     */
    public String getLocalPolarBdidTwo() {
        // 当本网元只有一个Mimo信息时本端Mimo信息第2个不显示
        if (this.mimoType.equals("0")) {
            // Type "0" shows "-" for the second local slot.
            return "-";
        }
        if (this.localPolarBdidTwo == null) {
            return "/";
        }
        return this.localPolarBdidTwo;
    }
    
    /**
     * localPolarBdTypeFour attribute. getter
     */
    public String getLocalPolarBdTypeFour() {
        // Decoding never sets the type for local entries three and four, so these getters show "/"
        // unless a setter was used.
        if (this.localPolarBdTypeFour == null) {
            return "/";
        }
        return this.localPolarBdTypeFour;
    }
    
    /**
     * localPolarBdTypeOne attribute. getter
     */
    public String getLocalPolarBdTypeOne() {
        // Board type of local entry one as read from the board configuration at decode time.
        if (this.localPolarBdTypeOne == null) {
            return "/";
        }
        return this.localPolarBdTypeOne;
    }
    
    /**
     * localPolarBdTypeThree attribute. getter
     */
    public String getLocalPolarBdTypeThree() {
        if (this.localPolarBdTypeThree == null) {
            return "/";
        }
        return this.localPolarBdTypeThree;
    }
    
    /**
     * localPolarBdTypeTwo attribute. getter
     */
    public String getLocalPolarBdTypeTwo() {
        // 当本网元只有一个Mimo信息时本端Mimo信息第2个不显示
        if (this.mimoType.equals("0")) {
            // Type "0" hides the second local board type.
            return "-";
        }
        if (this.localPolarBdTypeTwo == null) {
            return "/";
        }
        return this.localPolarBdTypeTwo;
    }
    
    /**
     * localPortidFour attribute. getter
     */
    public String getLocalPortidFour() {
        if (this.localPortidFour == null) {
            return "/";
        }
        return this.localPortidFour;
    }
    
    /**
     * localPortidOne attribute. getter
     */
    public String getLocalPortidOne() {
        // Decimal form of the two-digit hex port field.
        if (this.localPortidOne == null) {
            return "/";
        }
        return this.localPortidOne;
    }
    
    /**
     * localPortidThree attribute. getter
     */
    public String getLocalPortidThree() {
        if (this.localPortidThree == null) {
            return "/";
        }
        return this.localPortidThree;
    }
    
    /**
     * localPortidTwo attribute. getter
     */
    public String getLocalPortidTwo() {
        // 当本网元只有一个Mimo信息时本端Mimo信息第2个不显示
        if (this.mimoType.equals("0")) {
            // Type "0" hides the second local port id.
            return "-";
        }
        if (this.localPortidTwo == null) {
            return "/";
        }
        return this.localPortidTwo;
    }
    
    /**
     * localPortNameFour attribute. getter
     */
    public String getLocalPortNameFour() {
        // Set from the configured port name for the board type at decode time.
        if (this.localPortNameFour == null) {
            return "/";
        }
        return this.localPortNameFour;
    }
    
    /**
     * localPortNameOne attribute. getter
     */
    public String getLocalPortNameOne() {
        if (this.localPortNameOne == null) {
            return "/";
        }
        return this.localPortNameOne;
    }
    
    /**
     * localPortNameThree attribute. getter
     */
    public String getLocalPortNameThree() {
        if (this.localPortNameThree == null) {
            return "/";
        }
        return this.localPortNameThree;
    }
    
    /**
     * localPortNameTwo attribute. getter
     */
    public String getLocalPortNameTwo() {
        // 当本网元只有一个Mimo信息时本端Mimo信息第2个不显示
        if (this.mimoType.equals("0")) {
            // Type "0" hides the second local port name.
            return "-";
        }
        if (this.localPortNameTwo == null) {
            return "/";
        }
        return this.localPortNameTwo;
    }
    
    /**
     * localradioIdFour attribute. getter
     */
    public String getLocalradioIdFour() {
        // Filled only by setLinkIds, like every radio id field.
        if (this.localradioIdFour == null) {
            return "/";
        }
        return this.localradioIdFour;
    }
    
    /**
     * localradioIdOne attribute. getter
     */
    public String getLocalradioIdOne() {
        // Null until setLinkIds supplies a local link-id map with this entry's "slot-port" key.
        if (this.localradioIdOne == null) {
            return "/";
        }
        return this.localradioIdOne;
    }
    
    /**
     * localradioIdThree attribute. getter
     */
    public String getLocalradioIdThree() {
        if (this.localradioIdThree == null) {
            return "/";
        }
        return this.localradioIdThree;
    }
    
    /**
     * localradioIdTwo attribute. getter
     */
    public String getLocalradioIdTwo() {
        // 当本网元只有一个Mimo信息时本端Mimo信息第2个不显示
        if (this.mimoType.equals("0")) {
            // Type "0" hides the second local radio id.
            return "-";
        }
        if (this.localradioIdTwo == null) {
            return "/";
        }
        return this.localradioIdTwo;
    }
    
    /**
     * mimoType attribute. getter
     */
    public String getMimoType() {
        // Unlike the other getters, this one checks mimoType for null. The conditional getters
        // call mimoType.equals directly.
        if (this.mimoType == null) {
            return "/";
        }
        return this.mimoType;
    }
    
    /**
     * QueryLinkIdOper attribute. getter
     */
    public ArrayList getQueryLinkIdOpers() {
        // Builds one query per decoded slot and port, according to the mimo type. Entries with a
        // null slot are skipped, so the list may be shorter than the type suggests.
        ArrayList queryLinkIdOpers = new ArrayList();
        try {
            // 根据类型添加获取linkId的操作
            if ("0".equals(this.mimoType)) {
                createGetLinkIdOper(this.localPolarBdidOne, this.localPortidOne, this.localPolarBdidOne,
                        "NSCMD_CFG_GET_RADIO_LINKID", queryLinkIdOpers);
                createGetLinkIdOper(this.adjoinPolarBdidOne, this.adjoinPortidOne, this.adjoinPolarBdidOne,
                        "NSCMD_CFG_GET_RADIO_ADJOIN_LINKID", queryLinkIdOpers);
            }
            else if ("1".equals(this.mimoType)) {
                createGetLinkIdOper(this.localPolarBdidOne, this.localPortidOne, this.localPolarBdidOne,
                        "NSCMD_CFG_GET_RADIO_LINKID", queryLinkIdOpers);
                createGetLinkIdOper(this.localPolarBdidTwo, this.localPortidTwo, this.localPolarBdidTwo,
                        "NSCMD_CFG_GET_RADIO_LINKID", queryLinkIdOpers);
                createGetLinkIdOper(this.adjoinPolarBdidOne, this.adjoinPortidOne, this.adjoinPolarBdidOne,
                        "NSCMD_CFG_GET_RADIO_ADJOIN_LINKID", queryLinkIdOpers);
                createGetLinkIdOper(this.adjoinPolarBdidTwo, this.adjoinPortidTwo, this.adjoinPolarBdidTwo,
                        "NSCMD_CFG_GET_RADIO_ADJOIN_LINKID", queryLinkIdOpers);
            }
            else if ("2".equals(this.mimoType)) {
                createGetLinkIdOper(this.localPolarBdidOne, this.localPortidOne, this.localPolarBdidOne,
                        "NSCMD_CFG_GET_RADIO_LINKID", queryLinkIdOpers);
                createGetLinkIdOper(this.localPolarBdidTwo, this.localPortidTwo, this.localPolarBdidTwo,
                        "NSCMD_CFG_GET_RADIO_LINKID", queryLinkIdOpers);
            }
            else if ("3".equals(this.mimoType)) {
                createGetLinkIdOper(this.localPolarBdidOne, this.localPortidOne, this.localPolarBdidOne,
                        "NSCMD_CFG_GET_RADIO_LINKID", queryLinkIdOpers);
                createGetLinkIdOper(this.localPolarBdidTwo, this.localPortidTwo, this.localPolarBdidTwo,
                        "NSCMD_CFG_GET_RADIO_LINKID", queryLinkIdOpers);
                createGetLinkIdOper(this.localPolarBdidThree, this.localPortidThree, this.localPolarBdidThree,
                        "NSCMD_CFG_GET_RADIO_LINKID", queryLinkIdOpers);
                createGetLinkIdOper(this.localPolarBdidFour, this.localPortidFour, this.localPolarBdidFour,
                        "NSCMD_CFG_GET_RADIO_LINKID", queryLinkIdOpers);
            }
            else {
                TELogFactory.getNormalLogger().error("create mimo error , mimo type is " + this.mimoType);
            }
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().error("create mimo error , create set link id opers error", e);
        }
        return queryLinkIdOpers;
    }
    
    /**
     * Reports what the constructor resolved, or what setManagerAdjoinNe last stored.
     */
    public boolean isManagerAdjoinNe() {
        return this.managerAdjoinNe;
    }
    
    /**
     * adjoinBoardNameOne attribute. setter
     */
    public void setAdjoinBoardNameOne(String adjoinBoardNameOne) {
        this.adjoinBoardNameOne = adjoinBoardNameOne;
    }
    
    /**
     * adjoinBoardNameTwo attribute. setter
     */
    public void setAdjoinBoardNameTwo(String adjoinBoardNameTwo) {
        this.adjoinBoardNameTwo = adjoinBoardNameTwo;
    }
    
    /**
     * adjoinNeId attribute. setter
     */
    public void setAdjoinNeId(String adjoinNeId) {
        this.adjoinNeId = adjoinNeId;
    }
    
    /**
     * adjoinNeName attribute. setter
     */
    public void setAdjoinNeName(String adjoinNeName) {
        this.adjoinNeName = adjoinNeName;
    }
    
    /**
     * adjoinPolarDirOneHV attribute. setter
     */
    public void setAdjoinNePolarDirOneHV(String adjoinNePolarDirOneHV) {
        this.adjoinNePolarDirOneHV = adjoinNePolarDirOneHV;
    }
    
    /**
     * adjoinPolarDirTwoHV attribute. setter
     */
    public void setAdjoinNePolarDirTwoHV(String adjoinNePolarDirTwoHV) {
        this.adjoinNePolarDirTwoHV = adjoinNePolarDirTwoHV;
    }
    
    /**
     * adjoinPolarBdidOne attribute. setter
     */
    public void setAdjoinPolarBdidOne(String adjoinPolarBdidOne) {
        this.adjoinPolarBdidOne = adjoinPolarBdidOne;
    }
    
    /**
     * adjoinPolarBdidTwo attribute. setter
     */
    public void setAdjoinPolarBdidTwo(String adjoinPolarBdidTwo) {
        this.adjoinPolarBdidTwo = adjoinPolarBdidTwo;
    }
    
    /**
     * adjoinPolarBdTypeOne attribute. setter
     */
    public void setAdjoinPolarBdTypeOne(String adjoinPolarBdTypeOne) {
        this.adjoinPolarBdTypeOne = adjoinPolarBdTypeOne;
    }
    
    /**
     * adjoinPolarBdTypeTwo attribute. setter
     */
    public void setAdjoinPolarBdTypeTwo(String adjoinPolarBdTypeTwo) {
        this.adjoinPolarBdTypeTwo = adjoinPolarBdTypeTwo;
    }
    
    /**
     * adjoinPortidOne attribute. setter
     */
    public void setAdjoinPortidOne(String adjoinPortidOne) {
        this.adjoinPortidOne = adjoinPortidOne;
    }
    
    /**
     * adjoinPortidTwo attribute. setter
     */
    public void setAdjoinPortidTwo(String adjoinPortidTwo) {
        this.adjoinPortidTwo = adjoinPortidTwo;
    }
    
    /**
     * adjoinPortNameOne attribute. setter
     */
    public void setAdjoinPortNameOne(String adjoinPortNameOne) {
        this.adjoinPortNameOne = adjoinPortNameOne;
    }
    
    /**
     * adjoinPortNameTwo attribute. setter
     */
    public void setAdjoinPortNameTwo(String adjoinPortNameTwo) {
        this.adjoinPortNameTwo = adjoinPortNameTwo;
    }
    
    /**
     * adjoinradioIdOne attribute. setter
     */
    public void setAdjoinradioIdOne(String adjoinradioIdOne) {
        this.adjoinradioIdOne = adjoinradioIdOne;
    }
    
    /**
     * adjoinradioIdTwo attribute. setter
     */
    public void setAdjoinradioIdTwo(String adjoinradioIdTwo) {
        this.adjoinradioIdTwo = adjoinradioIdTwo;
    }
    
    /**
     * groupid attribute. setter
     */
    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }
    
    /**
     * 设置本端和对端链路的id信息
     * 
     * @param slotPortMaping 通过板卡和端口获取的链路id
     */
    public void setLinkIds(Map<String, Map<String, String>> slotPortMaping) {
        // The outer key selects local or adjoining link ids, and the inner map is keyed by
        // "slot-port". For slot "5" and port "1" the key is "5-1". An entry with no decoded slot
        // looks up "null-null" and usually gets null, shown as "/".
        if (slotPortMaping.get("W32PORT_ATTR_RADIOLINKID") != null) {
            this.localradioIdOne = slotPortMaping.get("W32PORT_ATTR_RADIOLINKID")
                    .get(this.localPolarBdidOne + "-" + this.localPortidOne);
            this.localradioIdTwo = slotPortMaping.get("W32PORT_ATTR_RADIOLINKID")
                    .get(this.localPolarBdidTwo + "-" + this.localPortidTwo);
            this.localradioIdThree = slotPortMaping.get("W32PORT_ATTR_RADIOLINKID")
                    .get(this.localPolarBdidThree + "-" + this.localPortidThree);
            this.localradioIdFour = slotPortMaping.get("W32PORT_ATTR_RADIOLINKID")
                    .get(this.localPolarBdidFour + "-" + this.localPortidFour);
        }
        // A missing outer key leaves the adjoining radio ids unchanged rather than clearing them.
        if (slotPortMaping.get("W32PORT_ATTR_ADJOINLINKID") != null) {
            this.adjoinradioIdOne = slotPortMaping.get("W32PORT_ATTR_ADJOINLINKID")
                    .get(this.adjoinPolarBdidOne + "-" + this.adjoinPortidOne);
            this.adjoinradioIdTwo = slotPortMaping.get("W32PORT_ATTR_ADJOINLINKID")
                    .get(this.adjoinPolarBdidTwo + "-" + this.adjoinPortidTwo);
        }
    }
    
    /**
     * localBoardNameFour attribute. setter
     */
    public void setLocalBoardNameFour(String localBoardNameFour) {
        this.localBoardNameFour = localBoardNameFour;
    }
    
    /**
     * localBoardNameOne attribute. setter
     */
    public void setLocalBoardNameOne(String localBoardNameOne) {
        this.localBoardNameOne = localBoardNameOne;
    }
    
    /**
     * localBoardNameThree attribute. setter
     */
    public void setLocalBoardNameThree(String localBoardNameThree) {
        this.localBoardNameThree = localBoardNameThree;
    }
    
    /**
     * localBoardNameTwo attribute. setter
     */
    public void setLocalBoardNameTwo(String localBoardNameTwo) {
        this.localBoardNameTwo = localBoardNameTwo;
    }
    
    /**
     * localNeId attribute. setter
     */
    public void setLocalNeId(String localNeId) {
        this.localNeId = localNeId;
    }
    
    /**
     * localNeName attribute. setter
     */
    public void setLocalNeName(String localNeName) {
        this.localNeName = localNeName;
    }
    
    /**
     * localNePolarDirFourHV attribute. setter
     */
    public void setLocalNePolarDirFourHV(String localNePolarDirFourHV) {
        this.localNePolarDirFourHV = localNePolarDirFourHV;
    }
    
    /**
     * localNePolarDirOneHV attribute. setter
     */
    public void setLocalNePolarDirOneHV(String localNePolarDirOneHV) {
        this.localNePolarDirOneHV = localNePolarDirOneHV;
    }
    
    /**
     * localNePolarDirThreeHV attribute. setter
     */
    public void setLocalNePolarDirThreeHV(String localNePolarDirThreeHV) {
        this.localNePolarDirThreeHV = localNePolarDirThreeHV;
    }
    
    /**
     * localNePolarDirTwoHV attribute. setter
     */
    public void setLocalNePolarDirTwoHV(String localNePolarDirTwoHV) {
        this.localNePolarDirTwoHV = localNePolarDirTwoHV;
    }
    
    /**
     * localPolarBdidFour attribute. setter
     */
    public void setLocalPolarBdidFour(String localPolarBdidFour) {
        this.localPolarBdidFour = localPolarBdidFour;
    }
    
    /**
     * localPolarBdidOne attribute. setter
     */
    public void setLocalPolarBdidOne(String localPolarBdidOne) {
        this.localPolarBdidOne = localPolarBdidOne;
    }
    
    /**
     * localPolarBdidThree attribute. setter
     */
    public void setLocalPolarBdidThree(String localPolarBdidThree) {
        this.localPolarBdidThree = localPolarBdidThree;
    }
    
    /**
     * localPolarBdidTwo attribute. setter
     */
    public void setLocalPolarBdidTwo(String localPolarBdidTwo) {
        this.localPolarBdidTwo = localPolarBdidTwo;
    }
    
    /**
     * localPolarBdTypeFour attribute. setter
     */
    public void setLocalPolarBdTypeFour(String localPolarBdTypeFour) {
        this.localPolarBdTypeFour = localPolarBdTypeFour;
    }
    
    /**
     * localPolarBdTypeOne attribute. setter
     */
    public void setLocalPolarBdTypeOne(String localPolarBdTypeOne) {
        this.localPolarBdTypeOne = localPolarBdTypeOne;
    }
    
    /**
     * localPolarBdTypeThree attribute. setter
     */
    public void setLocalPolarBdTypeThree(String localPolarBdTypeThree) {
        this.localPolarBdTypeThree = localPolarBdTypeThree;
    }
    
    /**
     * localPolarBdTypeTwo attribute. setter
     */
    public void setLocalPolarBdTypeTwo(String localPolarBdTypeTwo) {
        this.localPolarBdTypeTwo = localPolarBdTypeTwo;
    }
    
    /**
     * localPortidFour attribute. setter
     */
    public void setLocalPortidFour(String localPortidFour) {
        this.localPortidFour = localPortidFour;
    }
    
    /**
     * localPortidOne attribute. setter
     */
    public void setLocalPortidOne(String localPortidOne) {
        this.localPortidOne = localPortidOne;
    }
    
    /**
     * localPortidThree attribute. setter
     */
    public void setLocalPortidThree(String localPortidThree) {
        this.localPortidThree = localPortidThree;
    }
    
    /**
     * localPortidTwo attribute. setter
     */
    public void setLocalPortidTwo(String localPortidTwo) {
        this.localPortidTwo = localPortidTwo;
    }
    
    /**
     * localPortNameFour attribute. setter
     */
    public void setLocalPortNameFour(String localPortNameFour) {
        this.localPortNameFour = localPortNameFour;
    }
    
    /**
     * localPortNameOne attribute. setter
     */
    public void setLocalPortNameOne(String localPortNameOne) {
        this.localPortNameOne = localPortNameOne;
    }
    
    /**
     * localPortNameThree attribute. setter
     */
    public void setLocalPortNameThree(String localPortNameThree) {
        this.localPortNameThree = localPortNameThree;
    }
    
    /**
     * localPortNameTwo attribute. setter
     */
    public void setLocalPortNameTwo(String localPortNameTwo) {
        this.localPortNameTwo = localPortNameTwo;
    }
    
    /**
     * localradioIdFour attribute. setter
     */
    public void setLocalradioIdFour(String localradioIdFour) {
        this.localradioIdFour = localradioIdFour;
    }
    
    /**
     * localradioIdOne attribute. setter
     */
    public void setLocalradioIdOne(String localradioIdOne) {
        this.localradioIdOne = localradioIdOne;
    }
    
    /**
     * localradioIdThree attribute. setter
     */
    public void setLocalradioIdThree(String localradioIdThree) {
        this.localradioIdThree = localradioIdThree;
    }
    
    /**
     * localradioIdTwo attribute. setter
     */
    public void setLocalradioIdTwo(String localradioIdTwo) {
        this.localradioIdTwo = localradioIdTwo;
    }
    
    /**
     * managerAdjoinNe attribute. setter
     */
    public void setManagerAdjoinNe(boolean managerAdjoinNe) {
        // Changing this afterwards does not recompute the adjoining board or port names built in
        // the constructor.
        this.managerAdjoinNe = managerAdjoinNe;
    }
    
    /**
     * mimoType attribute. setter
     */
    public void setMimoType(String mimoType) {
        // Changing the type afterwards changes only which getters show "-". It does not redo
        // decoding or matching, and it changes which queries getQueryLinkIdOpers builds.
        this.mimoType = mimoType;
    }
    
}
