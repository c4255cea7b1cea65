/*
 * Builds the TL1 commands that modify a port protection group and appends one ED-WDM command for
 * each delay time the user entered. The parent bean produces the main operations, and
 * getTL1Operation adds the delay commands after them. For each delay command, getDelayOperation
 * fills a shared ED-WDM template with an AID, a first modifier and a delay, then stores a clone of
 * it. changeMod2 picks an operation's second modifier from the protection type and the cached port
 * types. For board protection it also saves that entity in ctrlBoardMod2, which getDelayOperation
 * reads afterwards, so the order of these calls matters.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.portprotection;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.StringTokenizer;

public class TEModifyPortProtectionGroup extends TETL1NEExplorerBean {
    /**
     * Index of the slot field in an AID split on "-", used only when the network element exposes
     * shelves.
     */
    private static final int SLOTIDPOS = 2;

    /**
     * Index of the shelf field in a split AID; without shelves this same index holds the slot.
     */
    private static final int SHELFPOS = 1;

    /**
     * Entity chosen for board protection by the last changeMod2 call; stays null until that call
     * runs, and getDelayOperation then falls back to OCH.
     */
    private String ctrlBoardMod2 = null;

    /**
     * Fallback second modifier for each protection type, used when the port-type lookup gives
     * nothing usable.
     */
    private HashMap protectionTypeToMod2;

    public TEModifyPortProtectionGroup() {
        bQueryAidAndType = true;
        protectionTypeToMod2 = new HashMap();
        protectionTypeToMod2.put("OLP1+1", "WDM");
        protectionTypeToMod2.put("OLP1V1", "WDM");
        protectionTypeToMod2.put("INNER1+1", "OCH");
        protectionTypeToMod2.put("CLIENT1+1", "OC");
    }

    /**
     * 在父类生成的操作之后追加设置延迟时间的ED-WDM操作
     *
     * @param neid 网元id
     * @return 列表
     */
    @Override
    public ArrayList getTL1Operation(int neid, SubFunc subFunc,
        Datainterface inputData, Datainterface memeryData) {
        // The parent operations come first, so the ED-WDM delay commands always follow them in the
        // returned list.
        ArrayList tl1OList = super.getTL1Operation(neid, subFunc, inputData,
            memeryData);
        try {
            // 从TL1指令定义文件获取ED-WDM操作的模板
            TL1Definitions tl1definitions = TECreateObjectFactory.parseTL1DesFile(
                neid);
            TL1Operation tl1Operation = null;
            tl1Operation = tl1definitions.getTL1Operation("ED-WDM");
            // Without an ED-WDM definition for this element, the parent operations are returned
            // unchanged.
            if (tl1Operation == null) {
                return tl1OList;
            }
            ArrayList entwdmOperList = getEntWDMOperList(tl1OList, tl1Operation,
                inputData);
            // The delay commands are built fully before being appended, so after a failure either
            // all of them or none are added.
            tl1OList.addAll(entwdmOperList);
        } catch (Exception e) {
            // Failures are only logged; the caller still receives the parent operations.
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
        }
        return tl1OList;
    }

    private ArrayList getEntWDMOperList(ArrayList tl1OList,
        TL1Operation tl1Operation, Datainterface inputData) {
        ArrayList entwdmOperList = new ArrayList();
        // 如果有操作项才组合，没有操作项就不让执行该下发项了
        if (null == tl1OList || 0 == tl1OList.size()) {
            return null;
        }

        String aid = null;

        // 检测板(或控制板)的延迟时间
        Param param = inputData.getBussinessParams().getRowParams(0)
            .getParam("cdelaytime");
        if ((param != null) && (param.getValue() != null)) {
            // The detect-board AID is preferred; CTRL is used when DETECT is absent or has no
            // value.
            Param paramCtrl = inputData.getBussinessParams().getRowParams(0)
                .getParam("DETECT");
            if (paramCtrl == null || paramCtrl.getValue() == null) {
                paramCtrl = inputData.getBussinessParams().getRowParams(0)
                    .getParam("CTRL");
            }

            aid = paramCtrl.getValue();
            getDelayOperation(tl1Operation, inputData, entwdmOperList, aid,
                "cdelaytime");
        }

        // 工作通道的延迟时间
        param = inputData.getBussinessParams().getRowParams(0).getParam(
            "wdelaytime");
        if ((param != null) && (param.getValue() != null)) {
            Param paramWork = inputData.getBussinessParams().getRowParams(0)
                .getParam("WORK");
            // The working-channel delay is sent to the AID in the WORK parameter.
            aid = paramWork.getValue();

            getDelayOperation(tl1Operation, inputData, entwdmOperList, aid,
                "wdelaytime");
        }

        // 保护通道的延迟时间
        param = inputData.getBussinessParams().getRowParams(0).getParam(
            "pdelaytime");
        if ((param != null) && (param.getValue() != null)) {
            // The protection-channel delay is sent to the group's own AID.
            Param paramProt = inputData.getBussinessParams().getRowParams(0)
                .getParam("AID");
            aid = paramProt.getValue();
            getDelayOperation(tl1Operation, inputData, entwdmOperList, aid,
                "pdelaytime");
        }
        return entwdmOperList;
    }

    private void getDelayOperation(TL1Operation tl1Operation,
        Datainterface inputData, ArrayList entwdmOperList, String aid,
        String delayType) {
        // A null AID adds no command.
        if (aid == null) {
            return;
        }

        // 根据盘类型确定实体为OCH还是WDM，目前取板类型中值为'WDM'的串
        int pslotid = getSlotID(aid.split("-"));

        String proType = inputData.getBussinessParams().getRowParams(0)
            .getParam("protectionType").getValue();
        String mod = "WDM";

        // The slot is mapped to a board type, and the board type to its WDM function type, which
        // selects the branch below.
        int slotID = TETL1CommonUtil.getNMSlotStr(aid, neid);
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid,
            slotID);
        int wdmType = TEConfigurationDataMgr.getInstance().getBoardWDMFunType(
            neid, boardType);

        // With function type 16384, the WDM entity is used for any protection except board
        // protection, which takes ctrlBoardMod2 or OCH.
        if (wdmType == 16384 &&
            !proType.equals(TEPortProtectionGroupConstants.BOARD_PROTECTION)) {
            mod = "WDM";
        } else if (wdmType == 16384 &&
            proType.equals(TEPortProtectionGroupConstants.BOARD_PROTECTION)) {
            // 板间保护优先取控制板的实体类型，默认取OCH
            if (ctrlBoardMod2 != null) {
                mod = ctrlBoardMod2;
            } else {
                mod = "OCH";
            }

        } else {
            // Other boards use the cached port types for this slot and port. The first
            // "|"-separated token containing WDM, OC or OCH wins, so "ETH|OCH" yields "OCH". If no
            // token matches, the whole string is kept.
            mod = aidAndTypeList.getMod2(neid, pslotid,
                TETL1CommonUtil.getNMPortNOFromAidStruct(aid, neid));
            StringTokenizer st = new StringTokenizer(mod, "|");
            while (st.hasMoreTokens()) {
                String strMod2 = st.nextToken();
                if ((-1 != strMod2.indexOf("WDM")) ||
                    (-1 != strMod2.indexOf("OC")) ||
                    (-1 != strMod2.indexOf("OCH"))) {
                    mod = strMod2;
                    break;
                }
            }
        }

        tl1Operation.setMod1(mod);
        tl1Operation.getInMsg().getStagBlock().getAID().getPart(0)
            .setValue(aid);
        // The name is the command code plus the first modifier; if the command code were "ED" and
        // mod "OCH", the name would be "ED-OCH".
        tl1Operation.setName(tl1Operation.getCmdCode() + "-" +
            tl1Operation.getMod1());

        Param param = inputData.getBussinessParams().getRowParams(0)
            .getParam(delayType);

        // DELAYTIME takes the value of the same parameter whose presence triggered this call.
        tl1Operation.getInMsg().getMsgBlock().getPart("DELAYTIME")
            .setValue(param.getValue());

        // A clone is stored, not the template, because the next call modifies the same template
        // again.
        entwdmOperList.add(tl1Operation.clone());
    }

    /**
     * 获取slotid
     * @param infoStrArr AID按"-"拆分后的字段
     * @return 网管层的slotid
     */
    private int getSlotID(String[] infoStrArr) {
        int slotid;
        // 如果界面展示的是NE的Shelf和Slot,则需要替换操作命令中的slotid
        if (TETL1CommonUtil.hasShelfNE(neid)) {
            // 需要将AID转换成NM层的slotid参数
            slotid = TETL1CommonUtil.neShelfIDSlotIDToSlotIDNM(infoStrArr[SHELFPOS] +
                "-" + infoStrArr[SLOTIDPOS]);
        } else {
            // Without shelves, field 1 is parsed directly as the slot, so "X-5-2" gives 5.
            slotid = Integer.parseInt(infoStrArr[1]);
        }

        return slotid;
    }

    protected void changeMod2(TL1Operation tl1Operation, RowParams rowparams) {
        String protectionType = null;
        String aidStr = null;
        String mod2 = null;
        StringTokenizer st = null;
        String strMod2 = null;

        // Without port-type data, the operation keeps the second modifier it already has.
        if ((null == aidAndTypeList) || (0 == aidAndTypeList.size())) {
            return;
        }
        protectionType = rowparams.getParam("protectionType").getValue();
        aidStr = rowparams.getParam("AID").getValue();

        if (TEPortProtectionGroupConstants.CLIENT_PROTECTION.equalsIgnoreCase(
            protectionType)) {
            mod2 = aidAndTypeList.getMod2(neid, aidStr);
            // The same first-match token rule as getDelayOperation applies: the first token
            // containing WDM, OC or OCH.
            st = new StringTokenizer(mod2, "|");

            while (st.hasMoreTokens()) {
                strMod2 = st.nextToken();

                if ((-1 != strMod2.indexOf("WDM")) ||
                    (-1 != strMod2.indexOf("OC")) ||
                    (-1 != strMod2.indexOf("OCH"))) {
                    mod2 = strMod2;
                    break;
                }
            }

            // An empty lookup result falls back to the table value, which is "OC" for client
            // protection.
            if (mod2.equals("")) {
                mod2 = String.valueOf(protectionTypeToMod2.get(
                    protectionType));
            }
        }
        else if (TEPortProtectionGroupConstants.BOARD_PROTECTION.equalsIgnoreCase(
            protectionType)) {
            // Here DETECT wins whenever the parameter exists, even without a value; CTRL is read
            // only when DETECT is absent.
            if (rowparams.getParam("DETECT") != null) {
                aidStr = rowparams.getParam("DETECT").getValue();
            } else if (rowparams.getParam("CTRL") != null) {
                aidStr = rowparams.getParam("CTRL").getValue();
            }
            mod2 = aidAndTypeList.getMod2(neid, aidStr);
            // ctrlBoardMod2 first holds the raw lookup string and is replaced by the matched token
            // if one is found.
            ctrlBoardMod2 = mod2;
            st = new StringTokenizer(mod2, "|");

            while (st.hasMoreTokens()) {
                strMod2 = st.nextToken();

                if ((-1 != strMod2.indexOf("WDM")) ||
                    (-1 != strMod2.indexOf("OC")) ||
                    (-1 != strMod2.indexOf("OCH"))) {
                    mod2 = strMod2;
                    ctrlBoardMod2 = strMod2;
                    break;
                }
            }
        } else {
            // Other protection types take their modifier straight from the table, as "OLP1V1"
            // gives "WDM".
            mod2 = String.valueOf(protectionTypeToMod2.get(protectionType));
        }

        tl1Operation.setMod2(mod2);
        // The name joins the command code and both modifiers, like "ED-X-OCH" for the command code
        // "ED", mod1 "X" and mod2 "OCH".
        tl1Operation.setName(tl1Operation.getCmdCode() + "-" +
            tl1Operation.getMod1() + "-" + mod2);
    }

    /**
     * 获取界面下发项数据中的slotID
     * @param inputData  下发项数据
     * @return HashSet 界面下发项的slotID列表
     */
    protected HashSet getSlotIDFromInputDdata(Datainterface inputData) {
        // Collects the slots of every row; the set removes slots that repeat across rows or
        // parameters.
        HashSet set = new HashSet();
        BussinessParams businessparams = inputData.getBussinessParams();
        RowParams rowparams = null;
        int rowlen = businessparams.getRowParamsCount();
        int detectSlot;
        int crtlSlot;
        for (int row = 0; row < rowlen; row++) {
            rowparams = businessparams.getRowParams(row);
            Param tmpParam = rowparams.getParam("slotid");
            if (tmpParam != null) {
                // slotid and wslotid are already numeric slots, while DETECT and CTRL hold AIDs
                // that must be converted to NM slots.
                set.add(new Integer(tmpParam.getValue()));
            }

            tmpParam = rowparams.getParam("wslotid");
            if (tmpParam != null) {
                set.add(new Integer(tmpParam.getValue()));
            }

            tmpParam = rowparams.getParam("DETECT");
            if (tmpParam != null) {
                detectSlot 
                    = TETL1CommonUtil.getNMSlotStr(tmpParam.getValue(), neid);
                set.add(new Integer(detectSlot));

            }

            tmpParam = rowparams.getParam("CTRL");
            if (tmpParam != null) {
                crtlSlot = TETL1CommonUtil.getNMSlotStr(tmpParam.getValue(),
                    neid);
                set.add(new Integer(crtlSlot));
            }
        }
        return set;
    }

    protected boolean convertPartValue(Part part, RowParams rowparams) {
        // The NE part always takes the element's name from the element list.
        if (part.getName().equalsIgnoreCase("NE")) {
            TENE ne = TENEListUtils.getNEObj(neid);
            part.setValue(ne.getNEName());
            return true;
        }

        Param tmpParam = null;

        // 切换确认时间
        if (part.getName().equalsIgnoreCase("CONFRIMTIME")) {
            tmpParam = rowparams.getParam("switchDectTime");

            if ((tmpParam == null) || (tmpParam.getValue() == null)) {
                // Returning false means the part was not filled because its source parameter is
                // missing or empty.
                return false;
            }
            part.setValue(tmpParam.getValue());
            return true;
        }

        // 倒换方向
        if (part.getName().equalsIgnoreCase("PSDIRN")) {
            tmpParam = rowparams.getParam("switchType");

            if ((tmpParam == null) || (tmpParam.getValue() == null)) {
                return false;
            }
            // The switch direction is translated from the form's value to the device value by
            // convertToNAValue.
            part.setValue(convertToNAValue(tmpParam.getValue()));

            return true;
        }

        // 主用信道
        if (part.getName().equalsIgnoreCase("APSMFIDX")) {
            tmpParam = rowparams.getParam("apsChannel");

            if ((tmpParam == null) || (tmpParam.getValue() == null)) {
                return false;
            }
            part.setValue(tmpParam.getValue());

            return true;
        }

        // APS通道的AID
        if (part.getName().equalsIgnoreCase("APSCHN")) {
            tmpParam = rowparams.getParam("apsslotId");

            if ((tmpParam == null) || (tmpParam.getValue() == null)) {
                return false;
            }

            // The APS channel AID is built from the slot and port parameters, with -1 as the last
            // combineAID argument.
            int slotID = Integer.parseInt(tmpParam.getValue());
            int portID = Integer.parseInt(rowparams.getParam("apsport")
                .getValue());
            String aid = TETL1CommonUtil.combineAID(neid, slotID, portID, -1);

            part.setValue(aid);

            return true;
        }

        // Parts not handled here use the parent's conversion.
        return super.convertPartValue(part, rowparams);
    }

    /**
     * 页面的倒换方向需要转成设备定义的值
     * @param value 按钮内容
     * @return 设备定义的值
     */
    private String convertToNAValue(String value) {
        // "1" becomes "BI"; "0" and any other value become "UNI".
        String tmpValue = "UNI";

        if (value.equals("0")) {
            tmpValue = "UNI";
        } else if (value.equals("1")) {
            tmpValue = "BI";
        }

        return tmpValue;
    }

}
