/*
 * Queries the input optical power alarm threshold ranges of one board's ports over TL1 and turns
 * each reply into a row for the front end. performBussinessProcess reads the slot from the input
 * and looks up the board type. It then runs an RTRV-PORT query for port AIDs and types, and
 * gathers port attributes from the board's general configuration model for both the normal and the
 * CFP threshold attribute IDs. For each port with a supported MOD2 it builds a cloned
 * RTRV-ALMTHRNG-MOD2 operation, sends them all, and maps each reply to a row. slotID and boardType
 * are set at the start of each call and read by the helpers below, so the helpers depend on that
 * order. The two static board-type sets decide whether a request carries OPR or CFPOPR and which
 * row keys the reply values go under.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.opticalpower;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.tl1necommon.performance.model.TETL1PfmConfigDataMgr;
import com.huawei.nglct.nemgr.tl1necommon.performance.model.TETL1PfmMOD2Struct;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;

/**
 * TL1光功率输入门限查询Bean
 *
 */
public class TETL1QueryOpticalPowerInputTHBean extends TETL1NEExplorerBean {

    /**
     * DWDM TL1 常量：光功率门限值下限
     */
    private static final String DWDMTL1_ATTROPTPWR_INPUTDOWNTH = "DWDMTL1_ATTROPTPWR_INPUTDOWNTHRANGE";

    /**
     * DWDM TL1 常量：光功率门限值上限
     */
    private static final String DWDMTL1_ATTROPTPWR_INPUTUPTH = "DWDMTL1_ATTROPTPWR_INPUTUPTHRANGE";

    /**
     * CFP threshold attribute IDs; their ports are appended to those of the normal attribute IDs
     * in step 3 of performBussinessProcess.
     */
    private static final String DWDMTL1_ATTROPTPWR_CFPINPUTDOWNTH = "DWDMTL1_ATTROPTPWR_CFPINPUTDOWNTH";

    private static final String DWDMTL1_ATTROPTPWR_CFPINPUTUPTH = "DWDMTL1_ATTROPTPWR_CFPINPUTUPTH";

    /**
     * Command name looked up in the NE's TL1 description file; the operation found there is used
     * as a template and cloned once per port.
     */
    private static final String TL1OPERCMD = "RTRV-ALMTHRNG-MOD2";

    /**
     * Success code, compared with the sendMessage result and also passed to getErrorMessage to
     * build the not-supported reply.
     */
    private static final int OPERSUCC = 0;

    private static final int OPERFAIL = -1;

    //查询结果第一块位置索引
    private static final int BLOCKPART_INDEX = 0;

    /**
     * Index of the data block in the request's message block whose first part (BLOCKPART_INDEX)
     * receives OPR or CFPOPR.
     */
    private static final int DATABLOCK_INDEX = 1;

    //查询结果参数
    private static final String MSGBLOCK_PARAM = "OPR";

    //CFP查询结果参数
    private static final String MSGBLOCK_PARAM_SPECIAL = "CFPOPR";

    /**
     * Slot of the current request, or -1 when slotid is missing, "undefined" or not numeric; used
     * for the board type lookup, the port MOD2 lookup and AID building.
     */
    private int slotID = -1;

    /**
     * Board type of neid and slotID, looked up once per call; it selects the configuration model,
     * the MOD2 candidates and the OPR value.
     */
    private int boardType = -1;

    //支持CFP查询的单板类型
    private static Set<Integer> supportCFPBdTypeList = new HashSet<Integer>();

    //既支持CFP查询，也支持OCH/OC查询的单板类型
    private static Set<Integer> supportCFPAndNormalBdTypeList = new HashSet<Integer>();

    static {
        // On boards in this set every request carries CFPOPR, and addParam stores reply values
        // under the CFP-prefixed keys.
        supportCFPBdTypeList.add(2308);
        supportCFPBdTypeList.add(2313);
        supportCFPBdTypeList.add(2576);
        supportCFPBdTypeList.add(2836);
        supportCFPBdTypeList.add(2875);
        supportCFPBdTypeList.add(3592);
        supportCFPBdTypeList.add(3588);
        supportCFPBdTypeList.add(3762);

        // On boards in this set only ports whose MOD2 is CFP or OC use CFPOPR and CFP keys; other
        // ports keep OPR and the normal keys.
        supportCFPAndNormalBdTypeList.add(3689);
        supportCFPAndNormalBdTypeList.add(3763);
    }

    /**
     * <p>Specification: </p>
     * TL1获取光功率输入门限接口
     * @param neid  网元id
     * @param subfunc  子功能
     * @param inputData 前台传入的数据
     * @param memeryData 暂不使用
     * @param user  用户名
     * @param ip    mfw ip
     * @return 光功率相关参数前台数据
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subfunc, Datainterface inputData,
        Datainterface memeryData, String user, String ip) {
        //赋值相关参数
        super.neid = neid;
        super.curUser = user;
        super.curIpAddress = ip;
        super.subfunc = subfunc;

        // The slot must be resolved before the board type lookup, which is keyed on neid and slot;
        // an unparseable slot goes into that lookup as -1.
        slotID = getCurSlotID(inputData);
        boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);

        //1、组织输出数据
        outputData = new Datainterface();

        //2、获取AID和类型列表
        int operResult = queryAidTypeList(inputData);
        // OPERFAIL comes only from a null port query result or from a result with no entries and
        // at least one error; partial failures continue.
        if (OPERFAIL == operResult) {
            TELogFactory.getNormalLogger().error("RTRV-PORT Query Fail!");
            //设置错误码
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
            return outputData;
        }

        //3、根据属性Id找出属性对应支持光口
        List<TEGenCfgPortAttribute> supportPortList =
            this.getSupportPortList(DWDMTL1_ATTROPTPWR_INPUTUPTH, DWDMTL1_ATTROPTPWR_INPUTDOWNTH);
        // Duplicates are removed only inside each getSupportPortList call, so a port listed under
        // both a normal and a CFP attribute ID appears once for each.
        supportPortList.addAll(
            this.getSupportPortList(DWDMTL1_ATTROPTPWR_CFPINPUTDOWNTH, DWDMTL1_ATTROPTPWR_CFPINPUTUPTH));

        //4、遍历支持的端口，创建RTRV-ALMTHRNG-MOD2操作
        tl1OperList = this.getTL1OpertaionList(supportPortList);
        //没有可查询的端口时，返回不支持标志
        if ((tl1OperList == null) || (tl1OperList.isEmpty())) {
            // tl1OperList is null when the command template cannot be loaded and empty when no
            // port has a usable MOD2; both give a single notSupport row with the success code and
            // send nothing.
            BussinessParams businessParams = new BussinessParams();
            RowParams rowParams = new RowParams();
            rowParams.addParam("notSupport", "true");
            businessParams.addRowParams(rowParams);
            outputData.setBussinessParams(businessParams);
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(OPERSUCC));
            return outputData;
        }

        //5、发送消息
        int result = this.sendMessage(neid, tl1OperList);
        // When sending fails no rows are added; only the error message from the send result code
        // is set.
        if (result == OPERSUCC) {
            //6、处理返回的消息,回填参数
            this.handleResponseMessage(tl1OperList);
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }
        // Runs after both the success and the failure branches.
        this.printLog();
        return outputData;
    }

    /**
     * Walks the sent operations in order, reads the first reply of each, sets the error message
     * and adds one row per operation. cloneTL1OperationList is cleared first so it only holds
     * clones from this call.
     */
    private void handleResponseMessage(List tl1OperList) {
        cloneTL1OperationList.clear();
        RowParams rowparams = null;
        //创建业务层对象
        outputData.setBussinessParams(new BussinessParams());

        int size = tl1OperList.size();
        for ( int i = 0; i < size; i++ ) {
            TL1Operation tl1Operation = (TL1Operation) tl1OperList.get(i);

            // An operation with no reply ends the whole loop, so the operations after it add no
            // rows and no clones.
            if (tl1Operation.getOutMsgCount() == 0) {
                return;
            }
            OutMsg out = tl1Operation.getOutMsg(0);

            // A nonzero completion code sets the NE error message and records the fault on the
            // operation itself.
            if (out.getFault().getCompletionCode() != 0) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
                tl1Operation.addCmdFault(out.getFault());
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
            }

            //从返回消息体中检查出所有的part，并且按照part的属性名放到map中
            HashMap outMsgPartMap = TETL1CommonUtil.getOutMsgPart(out);

            String mod2 = tl1Operation.getMod2();

            // Dual boards whose MOD2 is CFP (case-sensitive here) or OC always use the CFP keys;
            // all other ports go through createResponseRowParam, where addParam picks the keys by
            // board type.
            if (supportCFPAndNormalBdTypeList.contains(boardType)
                && (mod2.contains("CFP") || mod2.equalsIgnoreCase("OC"))) {
                rowparams = this.createCFPResponseRowParam(outMsgPartMap);
            } else {
                rowparams = this.createResponseRowParam(outMsgPartMap);
            }

            // For a failed reply the parsed row is replaced by a row of "/" values, keyed by the
            // AID taken from the request, so the port still shows up in the output.
            if (out.getFault().getCompletionCode() != 0) {
                String temaid = tl1Operation.getInMsg().getStagBlock().getAID().getPart(0).getValue();
                rowparams = this.createErrRowParam(temaid);
            }

            // A null row means a part was missing from the reply; that port adds no row.
            if (rowparams != null) {
                outputData.getBussinessParams().addRowParams(rowparams);
            }

            //将原始操作的克隆添加到克隆列表中使用
            cloneTL1OperationList.add(tl1Operation.clone());
        }
    }

    /**
     * Builds the placeholder row for a failed port, with "/" under the four normal keys only.
     */
    private RowParams createErrRowParam(String aid) {
        RowParams rowparams = new RowParams();
        rowparams.addParam("AID", aid);
        rowparams.addParam("UPTHMaxValue", "/");
        rowparams.addParam("UPTHMinValue", "/");
        rowparams.addParam("DOWNTHMaxValue", "/");
        rowparams.addParam("DOWNTHMinValue", "/");
        return rowparams;
    }

    /**
     * Reads AID and the four threshold parts; if any part or its value is missing it returns null,
     * so no partial row is added. The OVERLOAD pair fills the UPTH keys and the DETECT pair fills
     * the DOWNTH keys.
     */
    private RowParams createResponseRowParam(Map outMsgPartMap) {
        RowParams rowparams1 = new RowParams();
        Part part = null;

        // AID
        part = (Part) outMsgPartMap.get("AID");
        if (isInvalidPart(part)) {
            return null;
        }
        rowparams1.addParam("AID", part.getValue());

        // 光功率门限值上限
        part = (Part) outMsgPartMap.get("OVERLOADUPTH");
        if (isInvalidPart(part)) {
            return null;
        }
        this.addParam(rowparams1, "UPTHMaxValue", "CFPUPTHMaxValue", part.getValue());

        // 光功率门限值下限
        part = (Part) outMsgPartMap.get("OVERLOADDOWNTH");
        if (isInvalidPart(part)) {
            return null;
        }
        this.addParam(rowparams1, "UPTHMinValue", "CFPUPTHMinValue", part.getValue());

        // 光功率检测上限
        part = (Part) outMsgPartMap.get("DETECTUPTH");
        if (isInvalidPart(part)) {
            return null;
        }
        this.addParam(rowparams1, "DOWNTHMaxValue", "CFPDOWNTHMaxValue", part.getValue());

        // 光功率检测下限
        part = (Part) outMsgPartMap.get("DETECTDOWNTH");
        if (isInvalidPart(part)) {
            return null;
        }
        this.addParam(rowparams1, "DOWNTHMinValue", "CFPDOWNTHMinValue", part.getValue());
        return rowparams1;
    }

    /**
     * Same mapping as createResponseRowParam, but the values always go under the CFP keys and
     * "INVALID" is kept as is instead of becoming "/".
     */
    private RowParams createCFPResponseRowParam(Map outMsgPartMap) {
        RowParams rowparams = new RowParams();
        Part part = null;

        // AID
        part = (Part) outMsgPartMap.get("AID");
        if (isInvalidPart(part)) {
            return null;
        }
        rowparams.addParam("AID", part.getValue());

        // 光功率门限值上限
        part = (Part) outMsgPartMap.get("OVERLOADUPTH");
        if (isInvalidPart(part)) {
            return null;
        }
        rowparams.addParam("CFPUPTHMaxValue", part.getValue());

        // 光功率门限值下限
        part = (Part) outMsgPartMap.get("OVERLOADDOWNTH");
        if (isInvalidPart(part)) {
            return null;
        }
        rowparams.addParam("CFPUPTHMinValue", part.getValue());

        // 光功率检测上限
        part = (Part) outMsgPartMap.get("DETECTUPTH");
        if (isInvalidPart(part)) {
            return null;
        }
        rowparams.addParam("CFPDOWNTHMaxValue", part.getValue());

        // 光功率检测下限
        part = (Part) outMsgPartMap.get("DETECTDOWNTH");
        if (isInvalidPart(part)) {
            return null;
        }
        rowparams.addParam("CFPDOWNTHMinValue", part.getValue());
        return rowparams;
    }

    //根据单板类型，添加相应的参数
    private void addParam(RowParams rowparams, String attribute, String cfpAttribute, String value) {
        // The value must be non-null, which isInvalidPart has already checked. For example,
        // "INVALID" on board type 2308 is stored as "/" under the CFP key, such as
        // CFPUPTHMaxValue.
        if (value.equals("INVALID")) {
            value = "/";
        }
        if (supportCFPBdTypeList.contains(boardType)) {
            rowparams.addParam(cfpAttribute, value);
        } else {
            rowparams.addParam(attribute, value);
        }
    }

    /**
     * Logs an error and returns true when the part is absent or has no value; callers then drop
     * the row.
     */
    private boolean isInvalidPart(Part part) {
        if ((part == null) || (part.getValue() == null)) {
            TELogFactory.getNormalLogger().error("NE Data is Error!");
            return true;
        }
        return false;
    }

    /**
     * <p>Specification: </p>
     * <p>获取RTRV-ALMTHRNG-MOD2操作列表</p>
     *
     * @param supportPortList 支持查询的端口列表
     * @return 操作列表
     */
    private ArrayList<TL1Operation> getTL1OpertaionList(List<TEGenCfgPortAttribute> supportPortList) {
        // Returns null only when the template cannot be loaded and an empty list when no port
        // qualifies; the caller reports not supported in both cases.
        ArrayList<TL1Operation> operList = new ArrayList<TL1Operation>();
        //从文件中获取对应命令
        TL1Operation operation = this.getTL1Operation(TL1OPERCMD);
        if (null == operation) {
            return null;
        }
        String curMod2 = null;
        //创建消息
        int size = supportPortList.size();
        for ( int i = 0; i < size; i++ ) {
            // Each port attribute is turned into its own cloned RTRV-ALMTHRNG-MOD2 operation; a
            // port for which getPortSupportMod2 finds no supported MOD2 is skipped.
            TEGenCfgPortAttribute portAttribute = supportPortList.get(i);
            curMod2 = this.getPortSupportMod2(portAttribute);
            if (curMod2 == null) {
                continue;
            }
            //此单板OC端口的普通输入门限属性不下发查询
            if (3763 == boardType && curMod2.equalsIgnoreCase("OC") && (portAttribute.getAttrId()
                .equals(DWDMTL1_ATTROPTPWR_INPUTDOWNTH) || portAttribute.getAttrId()
                .equals(DWDMTL1_ATTROPTPWR_INPUTUPTH))) {
                continue;
            }
            TL1Operation curOpertion = this.createOpertion(operation, portAttribute, curMod2);
            operList.add(curOpertion);
        }
        return operList;
    }

    /**
     * <p>Specification: </p>
     * <p>判断MOD2参数是否合法</p>
     *
     * @param curMod2 待判断的MOD2
     * @return 合法返回false,不合法返回true
     */
    private boolean isInvalid(String curMod2) {
        // Null or empty is invalid. Board type 2281 accepts any other name; every other board
        // accepts only CFP, OC or OCH, ignoring case. For example, "WDM" is valid only on 2281.
        if (curMod2 == null || curMod2.isEmpty()) {
            return true;
        }
        if (boardType == 2281) {
            //此单板光口不需要进行MOD2判断
            return false;
        } else {
            if (curMod2.equalsIgnoreCase("CFP")) {
                return false;
            }
            if (!(curMod2.equalsIgnoreCase("OC") || curMod2.equalsIgnoreCase("OCH"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * <p>Specification: </p>
     * <p>单个操作相关参数组织</p>
     *
     * @param _opertion 原始操作
     * @return 修改后的操作
     */
    private TL1Operation createOpertion(TL1Operation _opertion, TEGenCfgPortAttribute portAttribute, String curMod2) {
        // Cloning keeps the template unchanged for the next port; MOD2, AID and OPR are then
        // overwritten on the copy only.
        TL1Operation curOpertion = (TL1Operation) _opertion.clone();
        TETL1CommonUtil.modifyMOD2(curOpertion, curMod2);

        //设置AID
        int portID = portAttribute.getPort();
        int pathID = portAttribute.getPath();
        // The AID is built from the NE, the current slot and the port and path of this attribute.
        String aidValue = TETL1CommonUtil.combineAID(neid, slotID, portID, pathID);

        //修改AID
        InMsg inmsg = curOpertion.getInMsg();
        inmsg.getStagBlock().getAID().getPart(0).setValue(aidValue);

        //修改OPR
        if (supportCFPBdTypeList.contains(boardType)) {
            // CFP-only boards always send CFPOPR, dual boards send it for CFP or OC MOD2
            // (case-insensitive here), and every other case sends OPR.
            inmsg.getMsgBlock().getDataBlock(DATABLOCK_INDEX).getPart(BLOCKPART_INDEX).setValue(MSGBLOCK_PARAM_SPECIAL);
        } else if (supportCFPAndNormalBdTypeList.contains(boardType) && (curMod2.toUpperCase().contains("CFP")
            || curMod2.equalsIgnoreCase("OC"))) {
            inmsg.getMsgBlock().getDataBlock(DATABLOCK_INDEX).getPart(BLOCKPART_INDEX).setValue(MSGBLOCK_PARAM_SPECIAL);
        } else {
            inmsg.getMsgBlock().getDataBlock(DATABLOCK_INDEX).getPart(BLOCKPART_INDEX).setValue(MSGBLOCK_PARAM);
        }
        return curOpertion;
    }

    /**
     * <p>Specification: </p>
     * <p>获取支持门限查询的MOD2</p>
     *
     * @param portAttribute 端口属性
     * @return 支持的MOD2，没有时返回null
     */
    private String getPortSupportMod2(TEGenCfgPortAttribute portAttribute) {
        // The candidate order decides which match is returned; the WDM and CFP entries are
        // appended after the configured ones, so configured entries are checked first.
        ArrayList<TETL1PfmMOD2Struct> pfmMonObjIDs =
            TETL1PfmConfigDataMgr.getInstance().getPfmCPSupportMOD2(boardType);

        //此单板光口的Mod2为WDM，从配置中获取不到，所以单独添加
        if (boardType == 2281) {
            TETL1PfmMOD2Struct mode2 = new TETL1PfmMOD2Struct("WDM", 3, 0);
            mode2.setAidPreFix("FAC");
            pfmMonObjIDs.add(mode2);
        }

        //CFP的Mod2单独添加
        if (supportCFPBdTypeList.contains(boardType)) {
            TETL1PfmMOD2Struct mode2 = new TETL1PfmMOD2Struct("CFP", 3, 0);
            mode2.setAidPreFix("FAC");
            pfmMonObjIDs.add(mode2);
        }

        int portID = portAttribute.getPort();
        int pathID = portAttribute.getPath();

        //得到通道上报型号列表
        ArrayList<String> mod2List = aidAndTypeList.getActTypeMod2List(neid, slotID, portID, pathID);

        int size = pfmMonObjIDs.size();
        for ( int i = 0; i < size; i++ ) {
            TETL1PfmMOD2Struct mod2Struct = pfmMonObjIDs.get(i);

            //判断其是否支持RTRV-ALMTHRNG-MOD2命令，并且是其MOD2存在于通道支持的MOD2中
            if (isSupportALMTHMod2(mod2Struct, portID, pathID) && (mod2List.contains(mod2Struct.getMod2Name()))) {
                return mod2Struct.getMod2Name();
            }
        }
        return null;
    }

    private boolean isSupportALMTHMod2(TETL1PfmMOD2Struct mod2Struct, int portID, int pathID) {
        // A candidate matches when its port ID is equal, its path ID matches under equalsPathID
        // and isInvalid accepts its name.
        if ((mod2Struct.getPortID() == portID) && equalsPathID(mod2Struct.getPathID(), pathID)
            && !this.isInvalid(mod2Struct.getMod2Name())) {
            return true;
        }
        return false;
    }

    private boolean equalsPathID(int pathID, int pathID2) {
        if (pathID == pathID2) {
            return true;
        }

        // Path IDs below 1 count as equal, so 0 and -1 match while 0 and 1 do not.
        if ((pathID < 1) && (pathID2 < 1)) {
            return true;
        }

        return false;
    }

    /**
     * <p>Description: 从TL1命令描述文件中获取指定命令</p>
     *
     * @param operCmd 命令名
     * @return 对应操作，解析失败返回null
     */
    private TL1Operation getTL1Operation(String operCmd) {
        //从文件中获取对应命令
        TL1Definitions tl1definitions = null;
        try {
            // Any of the three parse exceptions is logged and gives null, which leaves the caller
            // with no operations.
            tl1definitions = TECreateObjectFactory.parseTL1DesFile(neid);
        } catch (MarshalException e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        } catch (FileNotFoundException e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        } catch (ValidationException e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
        // Returns null if the file has no such command; getTL1OpertaionList checks for this.
        return tl1definitions.getTL1Operation(operCmd);
    }

    /**
     * <p>Description: 获取所有AID和Type的列表</p>
     *
     * @param inputData 前台传入的数据
     * @return 成功返回OPERSUCC，失败返回OPERFAIL
     */
    private int queryAidTypeList(Datainterface inputData) {
        //1、获取当前单板下的所有光通道
        slotIDList = this.getSlotIDFromInputDdata(inputData);

        //2、发送RTRV-PORT命令，获取AID和Type的列表
        if (!slotIDList.isEmpty()) {
            // With an empty slot list the RTRV-PORT query is skipped and OPERSUCC is returned. A
            // result with size 0 and 2 errors fails, while size 3 with 1 error continues.
            aidAndTypeList = TETL1CommonUtil.queryPortType(neid, slotIDList);
            if (aidAndTypeList == null) {
                return OPERFAIL;
            }
            //全部查询失败时返回失败，部分失败则继续后续流程
            if ((aidAndTypeList.size() == 0) && (aidAndTypeList.getErrorCount() > 0)) {
                return OPERFAIL;
            }
        }
        return OPERSUCC;
    }

    /**
     * Collects the port attributes of two attribute IDs from the board's general configuration
     * model. All ports of the first ID are added, and ports of the second only when not already
     * present by equals. Either ID may be absent from the model.
     */
    private List<TEGenCfgPortAttribute> getSupportPortList(String dwdmtl1_attroptpwr_inputupth,
        String dwdmtl1_attroptpwr_inputdownth) {
        List<TEGenCfgPortAttribute> list = new ArrayList<TEGenCfgPortAttribute>();
        TEGenCfgModel genCfgMode = (TEGenCfgDataMgr.getInstance().getGenCfgMode(boardType));
        TEGenCfgAttribute attrDownTH = genCfgMode.getAttrFromId(dwdmtl1_attroptpwr_inputupth);
        if (attrDownTH != null) {
            list.addAll(attrDownTH.getPortList());
        }
        TEGenCfgAttribute attUpTH = genCfgMode.getAttrFromId(dwdmtl1_attroptpwr_inputdownth);
        if (attUpTH != null) {
            TEGenCfgPortAttribute attribute;
            ArrayList<TEGenCfgPortAttribute> upTHPortList = attUpTH.getPortList();
            int size = upTHPortList.size();
            for ( int i = 0; i < size; i++ ) {
                attribute = upTHPortList.get(i);
                if (!list.contains(attribute)) {
                    list.add(attribute);
                }
            }
        }
        return list;
    }

    /**
     * <p>Specification: </p>
     * <p>从输入参数中寻找当前的槽位号</p>
     *
     * @param inputData 前台传入的数据
     * @return 槽位号，无效时返回-1
     */
    private int getCurSlotID(Datainterface inputData) {
        // Only the first row's slotid is read; a missing param or the value "undefined" gives -1,
        // and a non-numeric value is logged and also gives -1.
        Param param = inputData.getBussinessParams().getRowParams(0).getParam("slotid");
        if ((param == null) || "undefined".equals(param.getValue())) {
            return -1;
        } else {
            int slot = -1;
            try {
                slot = Integer.valueOf(param.getValue());
            } catch (NumberFormatException e) {
                TELogFactory.getNormalLogger().error("Query Optical Power InputAlmThRange:slotid is error!", e);
            }
            return slot;
        }
    }
}
