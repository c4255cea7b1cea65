/*
 * Turns the rows of a protection-group table into a list of TL1 commands for one network element.
 * Rows that share a pgno are paired. Their source and sink AIDs are joined with "&", and their
 * modified attributes are gathered into a PGAID stored in pgAttrMap. Each CRS definition is then
 * cloned and filled once per stored group. For element types other than 66, non-CRS commands are
 * also built row by row when a delay time was modified. fillStagBlock and fillMsgBlock copy PGAID
 * values into named parts, and convertPartValue maps row parameters onto AID and DELAYTIME parts.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.exc;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.AID;
import com.huawei.uflight.tl1.tl1operation.DataBlock;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.MsgBlock;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.StagBlock;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class TESNCApplyBean extends TETL1NEExplorerBean{
    /**
     * Maps a pgno value to its PGAID. Nothing in this class removes entries, so they last as long
     * as the instance, and groups stored by an earlier call are expanded again by later calls.
     */
    private HashMap pgAttrMap = new HashMap();

    public TESNCApplyBean()
    {
        super();
    }

    /**
     * Values of one protection group. Each attribute has a flag that records whether the user
     * modified it, and fillMsgBlock writes a part only when its flag is set, except for SST. level
     * carries the MOD2 for the group's CRS commands.
     */
    class PGAID
    {
        /**
         * Holds one AID, or two joined by "&". It stays empty when the partner row's value differs
         * and is null, "null" or "NULL".
         */
        public String sourceAID = "";
        public String sinkAID = "";
        // MOD2
        public String level = "";
        public String rvrtn = "";
        public String rvrttime = "";
        public String sdEnable = "";
        public String excname = "";
        public String redline = "";
        public String wkchDelaytime = "";
        public String prochDelaytime = "";
        public String switchMode = "";

        public boolean rvrtnflag = false;
        public boolean rvrttimeflag = false;
        public boolean sdEnablegflag = false;
        public boolean excnameflag = false;
        public boolean redlineflag = false;
        public boolean wkchDelaytimeflag = false;
        public boolean prochDelaytimeflag = false;
        public boolean switchModeflag = false;

        public void setSourceAID(String sAid)
        {
            sourceAID = sAid;
        }

        public void setSinkAID(String sinkAid)
        {
            sinkAID = sinkAid;
        }
    }

    /**
     * 按保护组生成TL1命令
     *
     * @param subfunc
     * @param inputData
     * @param tl1Definitions
     * @param tl1OperNameList
     * @return
     */
    public ArrayList convertToTL1Operation(SubFunc subfunc,
            Datainterface inputData,
            TL1Definitions tl1Definitions,
            ArrayList tl1OperNameList)
    {

        // neid and neType are inherited. neType is refreshed here and decides which delay
        // parameters are read and which command path runs.
        TENE ne = TENEListUtils.getNEObj(neid);
        neType = ne.getNEType();

        BussinessParams businessparams = inputData.getBussinessParams();
        ArrayList tl1OperList = new ArrayList();
        TL1Operation tl1Operation = null;
        InMsg inputMsg = null;
        RowParams rowparams = null;
        // 获取取得命令列表
        ArrayList tl1List = tl1OperNameList;
        // 根据子功能中取得获取计算的命令列表
        if (null == tl1OperNameList)
        {
            // Without a name list, the names come from the content of each of the sub-function's
            // QxMapping entries, in order.
            tl1List = new ArrayList();
            int len = subfunc.getQxMappingCount();
            for (int i = 0; i < len; i++)
            {
                tl1List.add(subfunc.getQxMapping(i).getContent());
            }
        }

        // This flag is reused for every fill. A command is queued only when both the stag block
        // fill and the message block fill report success.
        boolean fillComplete = false;

        // 按保护组合并源宿AID
        int rowlen = businessparams.getRowParamsCount();
        // Each row pairs with the first later row that has the same pgno, and the attributes come
        // from the earlier row. Example: rows 0, 1 and 2 are all in group "5". Row 0 pairs with
        // row 1, then row 1 pairs with row 2 and replaces the entry for "5" if any of row 1's
        // flags is set. Row 2 finds no partner.
        for (int row = 0; row < rowlen; row++) {
            rowparams = businessparams.getRowParams(row);
            String aid = rowparams.getParam("servicesource").getValue();
            String said = rowparams.getParam("servicesink").getValue();
            String pg = rowparams.getParam("pgno").getValue();

            RowParams rowp = null;
            for (int j = row+1; j < rowlen; j++) {
                rowp = businessparams.getRowParams(j);
                if (rowp.getParam("pgno").getValue().equals(pg)) {
                    PGAID pgaid = new PGAID();
                    if (aid.equals(rowp.getParam("servicesource").getValue())) {
                        // 源端不需要拼装
                        pgaid.setSourceAID(aid);
                    } else {
                        if (rowp.getParam("servicesource").getValue() != null
                            && !rowp.getParam("servicesource").getValue().equals("null")
                            && !rowp.getParam("servicesource").getValue().equals("NULL")) {
                            // Example: "A" and "B" give "A&B", with the earlier row's AID first.
                            pgaid.setSourceAID(aid + "&" +
                                rowp.
                                getParam("servicesource").getValue());
                        }
                    }

                    if (said.equals(rowp.getParam("servicesink").getValue())) {
                        // 宿端不需要拼装
                        pgaid.setSinkAID(said);
                    } else {
                        if (rowp.getParam("servicesink").getValue() != null
                            && !rowp.getParam("servicesink").getValue().equals("null")
                            && !rowp.getParam("servicesink").getValue().equals("NULL")) {
                            pgaid.setSinkAID(said + "&" +
                                rowp.getParam("servicesink").getValue());
                        }
                    }

                    pgaid.rvrtn = rowparams.getParam("revertivemode").getValue();
                    pgaid.rvrtnflag = rowparams.getParam("revertivemode").getModifyFlag();
                    pgaid.rvrttime = rowparams.getParam("WTRtime").getValue();
                    pgaid.rvrttimeflag = rowparams.getParam("WTRtime").getModifyFlag();
                    pgaid.sdEnable = rowparams.getParam("sdenablingflag").getValue();
                    pgaid.sdEnablegflag = rowparams.getParam("sdenablingflag").
                        getModifyFlag();
                    pgaid.excname = rowparams.getParam("excname").getValue();
                    pgaid.excnameflag = rowparams.getParam("excname").getModifyFlag();
                    pgaid.redline = rowparams.getParam("redline").getValue();
                    pgaid.redlineflag = rowparams.getParam("redline").getModifyFlag();
                    // This level-derived MOD2 is later written into each cloned CRS command for
                    // the group.
                    pgaid.level = TEWDMEXCUtil.getMOD2FromLevel(rowparams.getParam(
                        "sevType")
                        .getValue());

                    // Only type 66 reads the working and protection delay times and the optional
                    // switchMode. For other types they stay empty and their flags stay false.
                    if(66 == neType)
                    {
                        pgaid.wkchDelaytime = rowparams.getParam("delayTime").getValue();
                        pgaid.wkchDelaytimeflag = rowparams.getParam("delayTime").getModifyFlag();
                        pgaid.prochDelaytime = rowparams.getParam("pDelayTime").getValue();
                        pgaid.prochDelaytimeflag = rowparams.getParam("pDelayTime").getModifyFlag();
                        // 区分交换时延参数
                        if(null != rowparams.getParam("switchMode"))
                        {
                            pgaid.switchMode = rowparams.getParam("switchMode").getValue();
                            pgaid.switchModeflag = rowparams.getParam("switchMode").getModifyFlag();
                        }

                    }

                    // A group is stored only if at least one attribute was modified. A pair with
                    // new endpoints but no modified attribute yields no CRS command.
                    if (pgaid.rvrtnflag ||
                        pgaid.sdEnablegflag ||
                        pgaid.redlineflag ||
                        pgaid.excnameflag ||
                        pgaid.rvrttimeflag ||
                        pgaid.wkchDelaytimeflag ||
                        pgaid.prochDelaytimeflag ||
                        pgaid.switchModeflag) {
                        pgAttrMap.put(pg, pgaid);
                    }
                    // The break stops after the first partner, so a row is merged with at most one
                    // later row.
                    break;
                }
            }
        }

        // 开始处理CRS命令
        int size = tl1List.size();

        for (int i = 0; i < size; i++) {
            // Unknown names are skipped. A definition without an input message is queued
            // unchanged, whatever its MOD1.
            tl1Operation = tl1Definitions.getTL1Operation((String) tl1List.get(
                    i));
            if (null != tl1Operation) {
                inputMsg = (InMsg) tl1Operation.getInMsg();
                if (null == inputMsg) {
                    tl1OperList.add(tl1Operation);
                } else {
                    // Each CRS definition becomes one clone per stored group, and none at all if
                    // pgAttrMap is empty. Non-CRS definitions that have an input message are
                    // handled only by the block below.
                    if (tl1Operation.getMod1().equals("CRS")){
                        // The definition object is cloned before each group's fill, so every
                        // queued command keeps its own group's values.
                        Set set = pgAttrMap.entrySet();
                        Iterator it = set.iterator();
                        while (it.hasNext()) {
                            Map.Entry entry = (Map.Entry) it.next();
                            PGAID pgaid = (PGAID) entry.getValue();
                            TL1Operation tl1op = (TL1Operation) tl1Operation.
                            clone();
                            InMsg opMsg = tl1op.getInMsg();
                            // MOD2 is set before the fills, so the queued clone carries the
                            // group's level-derived MOD2.
                            TETL1CommonUtil.modifyMOD2(tl1op, pgaid.level);
                            fillComplete = fillStagBlock(pgaid, opMsg.getStagBlock());
                            if (fillComplete) {
                                fillComplete = fillMsgBlock(pgaid, opMsg.getMsgBlock());
                            }
                            if (fillComplete){
                                tl1OperList.add(tl1op);
                            }
                        }
                    }
                }
            }
        }

        // This block is skipped for type 66, whose delay times go into the CRS commands instead.
        // Rows form the outer loop, so two modified rows and one non-CRS name queue two commands.
        if(66 != neType)
        {
            // 修改RDLD数据
            int rowlen1 = businessparams.getRowParamsCount();
            for (int row = 0; row < rowlen1; row++) {
                rowparams = businessparams.getRowParams(row);

                int size1 = tl1List.size();
                for (int i = 0; i < size1; i++) {
                    // Only non-CRS commands are built here, and only for rows whose delayTime or
                    // pdelayTime was modified.
                    tl1Operation = tl1Definitions.getTL1Operation((String) tl1List.get(i));
                    if (null != tl1Operation) {
                        // 处理非CRS命令
                        if (!tl1Operation.getMod1().equals("CRS")) {
                            // 时延参数修改时才处理
                            if (rowparams.getParam("delayTime")
                                            .getModifyFlag() ||
                                    rowparams.getParam("pdelayTime")
                                            .getModifyFlag()) {
                                // The level-derived MOD2 is written into MOD1 and the name is
                                // rebuilt as "<cmdCode>-<mod1>"; getTL1Operation returns a new
                                // clone for each row, so each row's command keeps its own values.
                                tl1Operation.
                                        setMod1(TEWDMEXCUtil.
                                                getMOD2FromLevel(rowparams.
                                                        getParam("sevType")
                                                        .getValue()));
                                tl1Operation.setName(tl1Operation.getCmdCode() +
                                        "-" + tl1Operation.getMod1());
                                inputMsg = (InMsg) tl1Operation.getInMsg();
                                if (null == inputMsg) {
                                    // In this block, a definition without an input message is
                                    // queued as soon as its MOD1 and name are rewritten.
                                    tl1OperList.add(tl1Operation);
                                } else {
                                    // These calls pass RowParams, so they use the inherited
                                    // row-based fill methods, not the PGAID overloads below.
                                    fillComplete = fillStagBlock(rowparams,
                                            inputMsg.getStagBlock());
                                    if (fillComplete) {
                                        fillComplete = fillMsgBlock(rowparams,
                                                inputMsg.
                                                        getMsgBlock());
                                    }
                                    if (fillComplete) {
                                        tl1OperList.add(tl1Operation);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }



        return tl1OperList;
    }

    /**
     * 填充statgBlock数据
     *
     * @param aid
     * @param stagBlock
     * @return
     */
    private boolean fillStagBlock(PGAID aid, StagBlock stagBlock) {
        // FROM gets the source AID and TO gets the sink AID, even when they are empty. Other parts
        // keep their defined values, and the result is always true.
        boolean flag = true;
        AID aidObj = stagBlock.getAID();

        Part part = null;
        int len = aidObj.getPartCount();
        for (int i = 0; i < len; i++) {
            part = aidObj.getPart(i);
            if (part.getName().equals("FROM")) {
                part.setValue(aid.sourceAID);
            }

            if (part.getName().equals("TO")) {
                part.setValue(aid.sinkAID);
            }
        }

        return flag;
    }

    /**
     * Writes each part of each data block whose name matches a group attribute. Each continue only
     * skips the remaining name checks for that part. The method always returns true.
     */
    private boolean fillMsgBlock(PGAID aid, MsgBlock msgBlock) {
        boolean flag = true;
        DataBlock dataBlock = null;
        Part part = null;
        int len = msgBlock.getDataBlockCount();

        for (int i = 0; i < len; i++) {
            dataBlock = msgBlock.getDataBlock(i);
            int size = dataBlock.getPartCount();

            for (int j = 0; j < size; j++) {
                part = dataBlock.getPart(j);

                if (part.getName().equals("RVRTV")) {
                    if (!aid.rvrtnflag) {
                        continue;
                    }
                    // Writing RVRTV also marks the revert time as modified, so an RVTM part that
                    // comes after it is written too. The flag stays set on the shared PGAID for
                    // later commands of the same group.
                    aid.rvrttimeflag = true;
                    // "1" gives Y; any other value, including empty, gives N.
                    if (aid.rvrtn.equals("1")) {
                        part.setValue("Y");
                    } else {
                        part.setValue("N");
                    }
                }
                if (part.getName().equals("RVTM")) {
                    // 网元类型66时需要判断恢复模式是否为恢复
                    if (66 == neType) {
                        // For type 66, RVTM is written only when the revertive mode is also "1".
                        if (!aid.rvrtn.equals("1")) {
                            continue;  
                        }
                    }
                    if (!aid.rvrttimeflag) {
                        continue;
                    }
                    part.setValue(aid.rvrttime);
                }

                if (part.getName().equals("SDFLAG")) {
                    if (!aid.sdEnablegflag) {
                        continue;
                    }
                    part.setValue(aid.sdEnable);
                }

                if (part.getName().equals("CKTID")) {
                    if (!aid.excnameflag) {
                        continue;
                    }
                    // The value is wrapped in double quotes, so excname abc is sent as "abc".
                    part.setValue("\"" + aid.excname + "\"");
                }

                if (part.getName().equals("SST")) {
                    String value = "";
                    // SST is written whether or not redlineflag is set: "0" gives RDLD, and any
                    // other value gives RDLD-DEA.
                    if (aid.redline.equals("0")) {
                        value = "RDLD";
                    } else {
                        value = "RDLD-DEA";
                    }
                    part.setValue(value);
                }

                // WKCHNDLYTIME
                if (part.getName().equals("WKCHNDLYTIME"))
                {
                    if (!aid.wkchDelaytimeflag) {
                        continue;
                    }
                    part.setValue(aid.wkchDelaytime);
                }

                // PROTCHNDLYTIME
                if (part.getName().equals("PROTCHNDLYTIME"))
                {
                    if (!aid.prochDelaytimeflag) {
                        continue;
                    }
                    part.setValue(aid.prochDelaytime);
                }

                // 区分主备通道交换时延
                if (part.getName().equalsIgnoreCase("PSDIRN"))
                {
                    // The name is matched ignoring case. switchModeflag can only be true for type
                    // 66.
                    if(aid.switchModeflag)
                    {
                        part.setValue(aid.switchMode);
                    }
                }
            }
        }

        return flag;
    }

    /**
     * 特殊部件处理
     *
     * @param part
     * @param rowparams
     * @return
     */
    protected boolean convertPartValue(Part part, RowParams rowparams) {

        // AID comes from servicesource. DELAYTIME comes from delayTime when protectUnit is exactly
        // "Work", and from pdelayTime otherwise. The part is left as it is when that parameter was
        // not modified, and the method returns true in every case.
        if (part.getName().equals("AID")){
            Param tmpParam = rowparams.getParam("servicesource");
            part.setValue(tmpParam.getValue());
        }

        // The comparison is case-sensitive, so a value such as "work" selects the protection
        // delay.
        String protectUnit = rowparams.getParam("protectUnit").getValue();
        if(protectUnit.equals("Work")) {
            // workchnDlytime
            if (part.getName().equals("DELAYTIME")) {
                Param tmpParam = rowparams.getParam("delayTime");
                if(!tmpParam.getModifyFlag())
                {
                    return true;
                }
                part.setValue(tmpParam.getValue());
            }
        } else {
            // prochDlytime
            if (part.getName().equals("DELAYTIME")) {
                Param tmpParam = rowparams.getParam("pdelayTime");
                if(!tmpParam.getModifyFlag())
                {
                    return true;
                }
                part.setValue(tmpParam.getValue());
            }
        }
        return true;
    }

}
