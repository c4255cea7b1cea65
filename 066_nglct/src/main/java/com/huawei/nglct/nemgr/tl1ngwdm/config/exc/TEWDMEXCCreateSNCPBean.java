/*
 * Creates a WDM SNCP protection on a network element over TL1 and, once that succeeds, creates the
 * matching automatic cross-connects through TEEXCCreateBean. performBussinessProcess runs the
 * inherited TL1 flow, in which fillStagBlock and convertPartValue fill the command and store the
 * MOD2 level, delay times and work, protect and sink AIDs in fields. handleMessage converts the
 * reply and, on success for an NE type other than 66, sendDelayTime reuses those fields to edit
 * the delay times of the three facilities. Clones of those edits are kept in tempOperationLogList
 * and added to cloneTL1OperationList only after a successful reply.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.exc;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.config.exc.AutoExcItem;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.StagBlock;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;

public class TEWDMEXCCreateSNCPBean extends TETL1NEExplorerBean
{
    /**
     * Work source AID, set by getWorkAID when the FROM part is converted; sendDelayTime sends the
     * first delay-time edit to it.
     */
    private String workAID = "";

    /**
     * Protect source AID, set together with workAID from the FROM part; its delay-time edit is
     * sent with the flag false.
     */
    private String proAID = "";

    /**
     * Work sink AID, set when the TO part is converted; target of the second delay-time edit.
     */
    private String snkAID = "";

    /**
     * MOD2 level mapped from sevType in fillStagBlock and passed to every delay-time edit.
     */
    private String mod2 = "";

    /**
     * Delay times copied from the row in fillStagBlock so they are still available when the reply
     * arrives and sendDelayTime runs.
     */
    private String workDelayTime = "";

    private String protectDelayTime = "";

    /**
     * Clones of delay-time operations already sent; handleMessage appends them to
     * cloneTL1OperationList and does not empty this list, so clones from an earlier call on the
     * same bean stay in it.
     */
    private ArrayList tempOperationLogList = new ArrayList();

    /**
     * Runs the inherited SNCP creation, then on error code 0 turns inputData into one row per
     * automatic cross-connect and hands it to TEEXCCreateBean. The returned object is built from
     * this bean's outputData before the EXC step, and nothing from the EXC step is merged into it.
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        super.performBussinessProcess(neid, subFunc, inputData, memeryData,
                user, ipAddress);
        Datainterface excOutputData = new Datainterface();
        excOutputData.setBussinessParams(outputData.getBussinessParams());
        excOutputData.setPageParams(outputData.getPageParams());
        excOutputData.setErrorMessage(outputData.getErrorMessage());

        // Error code "0" means success; any other code skips EXC creation and returns the SNCP
        // error. A non-numeric code makes parseInt throw NumberFormatException.
        if (0 == Integer.parseInt(outputData.getErrorMessage().getErrorcode()))
        {
            /**
             * 创建完SNCP，调用CEP创建EXC
             */
            // 保存第一行输入参数后清空行，再放入要创建的EXC
            RowParams inputRow = inputData.getBussinessParams().getRowParams(0);

            // inputData is reused as the EXC request, so any rows after the first are discarded
            // and only generated rows remain.
            inputData.getBussinessParams().clearRowParams();
            String serviceType = inputRow.getParam("sevType").getValue();
            /**
             * WDM单向单通路------作为工作源端
             */
            String workSourceSlot = inputRow.getParam("workSourceSlot")
                    .getValue();
            String workSourcePort = inputRow.getParam("workSourcePort")
                    .getValue();
            String workSinkSlot = inputRow.getParam("workSinkSlot").getValue();
            String workSinkPort = inputRow.getParam("workSinkPort").getValue();

            // Looks up automatic cross-connects on the work source board as a source termination
            // point for this service type; slot and port must be integer strings.
            ArrayList workSourceAutoExcs = TEWDMEXCUtil.getAutoExcByboard(
                    neid, Integer.parseInt(workSourceSlot), Integer
                            .parseInt(workSourcePort), "XC_SRC_TP",
                    serviceType);
            // A null list adds no rows for this board; the loop runs backward, so the last item's
            // row is added first.
            if (workSourceAutoExcs != null)
            {
                for (int i = workSourceAutoExcs.size() - 1; i >= 0; i--)
                {
                    inputData.getBussinessParams().addRowParams(
                            buildSNCPRowParams(
                                    (AutoExcItem) workSourceAutoExcs.get(i),
                                    inputRow, workSourceSlot));
                }
            }

            /**
             * WDM单向单通路------作为目的端
             */

            ArrayList workSinlAutoExcs = TEWDMEXCUtil.getAutoExcByboard(neid,
                    Integer.parseInt(workSinkSlot), Integer
                            .parseInt(workSinkPort), "XC_SNK_TP", serviceType);
            if (workSinlAutoExcs != null)
            {
                for (int i = workSinlAutoExcs.size() - 1; i >= 0; i--)
                {
                    // These sink-side rows use workSinkSlot as their slot, as passed here.
                    inputData.getBussinessParams().addRowParams(
                            buildSNCPRowParams(
                                    (AutoExcItem) workSinlAutoExcs.get(i),
                                    inputRow, workSinkSlot));
                }
            }

            /**
             * WDM单向单通路------作为源端保护
             */
            String pctSourceSlot = inputRow.getParam("pctSourceSlot")
                    .getValue();
            String pctSourcePort = inputRow.getParam("pctSourcePort")
                    .getValue();

            // The protect source is looked up as a source termination point like the work source;
            // there is no lookup for a protect sink.
            ArrayList pctSourceAutoExcs = TEWDMEXCUtil.getAutoExcByboard(neid,
                    Integer.parseInt(pctSourceSlot), Integer
                            .parseInt(pctSourcePort), "XC_SRC_TP", serviceType);
            if (pctSourceAutoExcs != null)
            {
                for (int i = pctSourceAutoExcs.size() - 1; i >= 0; i--)
                {
                    inputData.getBussinessParams().addRowParams(
                            buildSNCPRowParams(
                                    (AutoExcItem) pctSourceAutoExcs.get(i),
                                    inputRow, pctSourceSlot));

                }
            }

            /**
             * 查询结束，根据Row构造EXC，调用EXC创建的解析方法来创建EXC
             */
            TEEXCCreateBean excCreateBean = new TEEXCCreateBean();
            // If no board produced items, the EXC bean receives inputData with zero rows.
            excCreateBean.performCreateExcProcess(neid, subFunc, inputData,
                    memeryData, user, ipAddress);
        }
        return excOutputData;
    }

    /**
     * Builds one EXC row: level, ports and channels come from the auto item, the slot argument
     * fills both srcSoltID and snkSoltID, and direction, name and redline come from the original
     * row. Example: slot "5" with source port 1 channel 3 and sink port 2 channel 3 gives
     * srcSoltID=5, srcPortNO=1, srcPathNO=3, snkSoltID=5, snkPortNO=2, snkPathNO=3.
     */
    private RowParams buildSNCPRowParams(AutoExcItem autoExcItem,
            RowParams inputRow, String srcSoltID)
    {
        RowParams inputRowParam = new RowParams();
        inputRowParam.addParam("level", autoExcItem.getExc_level());
        // 源板卡
        inputRowParam.addParam("srcSoltID", srcSoltID);
        inputRowParam.addParam("srcPortNO", String.valueOf(autoExcItem
                .getSrcPortNum()));
        inputRowParam.addParam("srcPathNO", String.valueOf(autoExcItem
                .getSrcChannelNum()));
        /**
         * 源和宿使用同一块板卡
         */
        inputRowParam.addParam("snkSoltID", srcSoltID);
        // 宿板卡
        inputRowParam.addParam("snkPortNO", String.valueOf(autoExcItem
                .getSnkPortNum()));
        inputRowParam.addParam("snkPathNO", String.valueOf(autoExcItem
                .getSnkChannelNum()));
        // WDMSNCP特有的
        inputRowParam.addParam("direction", String.valueOf(inputRow.getParam(
                "direction").getValue()));
        inputRowParam.addParam("name", String.valueOf(inputRow.getParam(
                "wdmName").getValue()));

        // wdmRedline 0 gives RDLD and 1 gives RDLD-DEA; any other number is logged and leaves
        // redline empty, while a non-numeric value throws out of this method.
        int redline = Integer.parseInt(inputRow.getParam("wdmRedline")
                .getValue());
        if (redline == 0)
        {
            inputRowParam.addParam("redline", "RDLD");
        }
        else if (redline == 1)
        {
            inputRowParam.addParam("redline", "RDLD-DEA");
        }
        else
        {
            TELogFactory.getNormalLogger().error("SST Error!" + redline);
            inputRowParam.addParam("redline", "");
        }
        return inputRowParam;
    }

    /**
     * Replaces outputData with the converted reply. For NE type 66 sendDelayTime is skipped,
     * because convertPartValue already puts WKCHNDLYTIME and PROTCHNDLYTIME into the create
     * command for that type.
     */
    public void handleMessage(int neid, ArrayList tl1OperList,
            SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        outputData = convertToDatainterface(neid, subfunc, tl1OperList,
                filterErrorCodeList);
        if (Integer.parseInt(outputData.getErrorMessage().getErrorcode()) == 0)
        {
            // 如果创建SNCP成功，再修改延迟时间
            if (66 != neType)
            {
                sendDelayTime();
            }
            // Runs only on success, so clones are logged only after the SNCP reply reports error
            // code 0.
            cloneTL1OperationList.addAll(tempOperationLogList);
        }
    }

    /**
     * 发送修改延迟时间
     */
    private void sendDelayTime()
    {
        // 创建完之后修改工作源、宿和保护源的延迟时间
        ArrayList tl1OperationList = new ArrayList(3);
        // Depends on fields set while the create command was filled; if FROM or TO was never
        // converted, the matching AID is still the empty-string default. The boolean is true for
        // the work source and work sink and false for the protect source.
        TL1Operation srcWorkOperation = TEWDMEXCUtil.createEditFACAttrTL1Operation(
                this.neid, this.mod2, this.workAID, true, this
                        .workDelayTime, this.protectDelayTime);
        tl1OperationList.add(srcWorkOperation);

        TL1Operation snkWorkOperation = TEWDMEXCUtil.createEditFACAttrTL1Operation(
                this.neid, this.mod2, this.snkAID, true, this.workDelayTime,
                this.protectDelayTime);
        tl1OperationList.add(snkWorkOperation);

        TL1Operation srcProOperation = TEWDMEXCUtil.createEditFACAttrTL1Operation(
                this.neid, this.mod2, this.proAID, false, this.workDelayTime, this.protectDelayTime);
        tl1OperationList.add(srcProOperation);

        // The edit replies are not examined here; each operation is cloned after sendMessage
        // returns, so the log copies carry whatever state sending left in them.
        sendMessage(neid, tl1OperationList);
        // 将已发送的操作拷贝到临时链表中，成功后再加入操作日志
        int size = tl1OperationList.size();
        for (int i = 0; i < size; i++)
        {
            TL1Operation oper = (TL1Operation) tl1OperationList.get(i);
            tempOperationLogList.add(oper.clone());
        }
    }

    /**
     * Sets MOD2 on an already built operation using the same sevType mapping as fillStagBlock; the
     * local mod2 shadows the field, so the field is left unchanged.
     */
    protected void changeMod2(TL1Operation tl1Operation, RowParams rowparams)
    {
        // 注意在装备信号类型的，需要处理MOD2信号层次，解决方法是将这里的tl1Operation的MOD2修改就行了
        String serviceType = rowparams.getParam("sevType").getValue();
        String mod2 = TEEXCSpeedConstant.getInstance().getMod2Level(
                Integer.parseInt(serviceType));
        TETL1CommonUtil.modifyMOD2(tl1Operation, mod2);
    }

    /**
     * Stores delay times and MOD2 level before delegating, so sendDelayTime can use them after the
     * reply; the parent's result is returned unchanged.
     */
    protected boolean fillStagBlock(RowParams rowparams, StagBlock stagBlock)
    {
        workDelayTime = rowparams.getParam("workDelayTime").getValue();
        protectDelayTime = rowparams.getParam("protectDelayTime").getValue();
        int mod2level = Integer.parseInt(rowparams.getParam("sevType")
                .getValue());
        mod2 = TEEXCSpeedConstant.getInstance().getMod2Level(mod2level);
        return super.fillStagBlock(rowparams, stagBlock);
    }

    /**
     * Sets one TL1 part's value from the row by part name. Returns false when TS, PLDTYPE or
     * PLDRATE has no usable value or switchMode is missing for PSDIRN, and true otherwise,
     * including after any exception, which is only logged. Parts after the neType check are filled
     * only for NE type 66.
     */
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        try
        {
            if (part.getName().equalsIgnoreCase("FROM"))
            {
                // From为工作源端AID加上保护源端AID
                workAID = getWorkAID(part, rowparams);
                proAID = getProAID(part, rowparams);
                // Joins both AIDs with "&", e.g. work AID A and protect AID B give "A&B"; the
                // fields are kept for the later delay-time edits.
                part.setValue(this.workAID + "&" + this.proAID);
            }

            if (part.getName().equalsIgnoreCase("TO"))
            {
                String snksoltStr = rowparams.getParam("workSinkSlot").getValue();
                String snkportStr = rowparams.getParam("workSinkPort").getValue();
                String snkpathStr = rowparams.getParam("workSinkPath").getValue();
                String level = rowparams.getParam("sevType").getValue();
                // The sink AID is built from work sink slot, port and path with sevType as level,
                // the same way as the source AIDs.
                snkAID = TEWDMEXCUtil.getExcAid(this.neid, snksoltStr, snkportStr,
                        snkpathStr, level);
                part.setValue(snkAID);
            }

            if (part.getName().equalsIgnoreCase("CCT"))
            {
                TEWDMEXCUtil.dealCCT(part, rowparams);
            }
            if (part.getName().equalsIgnoreCase("SNCPTYPE"))
            {
                TEWDMEXCUtil.dealSNCPType(this.neid, part, rowparams);
            }

            if (part.getName().equalsIgnoreCase("OTNLEVEL"))
            {
                // otn的level需要映射一下。
                int sncType = Integer.parseInt(rowparams.getParam("pctType").getValue());
                int otnlevel = Integer.parseInt(rowparams.getParam("OTNLevel").getValue());
                
                // OTNLevel -1 returns true without setting a value on the part.
                if(otnlevel==-1){
                    return true;
                }

                String level = TEWDMEXCUtil.getOTNLevelFromType(sncType, otnlevel);
                part.setValue(level);
            }

            if (part.getName().equalsIgnoreCase("PREFERREDPATH"))
            {
                dealPreferredPath(part, rowparams);
            }

            if (part.getName().equalsIgnoreCase("RVRTV"))
            {
                TEWDMEXCUtil.dealRVRTV(part, rowparams);
            }

            if (part.getName().equalsIgnoreCase("RVTM"))
            {
                int rvrtv = Integer.parseInt(rowparams.getParam("revertiveMode").getValue());
                String rvtm = null;
                // WTRTime is used only when revertiveMode is 1; any other mode sets the part to
                // null.
                if(rvrtv==1){
                    rvtm = rowparams.getParam("WTRTime").getValue();
                }
                part.setValue(rvtm);
            }

            if (part.getName().equalsIgnoreCase("SDFLAG"))
            {
                int sdflag = Integer.parseInt(rowparams.getParam("SDTriggerFlag").getValue());
                // SDTriggerFlag 0 gives DISABLE and 1 gives ENABLE; other values are logged and
                // give an empty value.
                if (sdflag == 0)
                {
                    part.setValue("DISABLE");
                }
                else if (sdflag == 1)
                {
                    part.setValue("ENABLE");
                }
                else
                {
                    TELogFactory.getNormalLogger()
                            .error("SST Error!" + sdflag);
                    part.setValue("");
                }
            }

            // TS, PLDTYPE and PLDRATE are matched case-sensitively, unlike the other part names. A
            // null, empty or "0" slot value returns false.
            if (part.getName().equals("TS"))
            {
                String value = rowparams.getParam("oduflexslot").getValue();
                if (value == null || value.equals("") || value.equals("0"))
                {
                    return false;
                }
                else
                {
                    part.setValue(value);
                }
            }

            if (part.getName().equals("PLDTYPE"))
            {
                String value = rowparams.getParam("oduflexsevtype").getValue();
                //翻译一下
                String mod2Level = TEEXCSpeedConstant.getInstance()
                        .getMod2Level(Integer.parseInt(value));
                // The ODUflex service type goes through the same MOD2 table as sevType; no mapping
                // returns false.
                if (mod2Level == null || mod2Level.equals(""))
                {
                    return false;
                }
                else
                {
                    part.setValue(mod2Level);
                }
            }

            if (part.getName().equals("PLDRATE"))
            {
                String value = rowparams.getParam("oduflexsevrate").getValue();
                // Besides null, empty and "0", a "-" rate also returns false.
                if (value == null || value.equals("") || value.equals("0")
                        || value.equals("-"))
                {
                    return false;
                }
                else
                {
                    part.setValue(value);
                }
            }

            if (part.getName().equalsIgnoreCase("CKTID"))
            {
                String wdmName = rowparams.getParam("wdmName").getValue();
                // The name is wrapped in double quotes, e.g. wdmName abc becomes "abc" with the
                // quote characters included.
                part.setValue("\"" + wdmName + "\"");
            }

            if (part.getName().equalsIgnoreCase("PST"))
            {
                // PST下空
                part.setValue("");
            }

            if (part.getName().equalsIgnoreCase("SST"))
            {
                // Same redline mapping as in buildSNCPRowParams: 0 gives RDLD, 1 gives RDLD-DEA,
                // other values are logged and left empty.
                int redline = Integer.parseInt(rowparams.getParam("wdmRedline")
                        .getValue());
                if (redline == 0)
                {
                    part.setValue("RDLD");
                }
                else if (redline == 1)
                {
                    part.setValue("RDLD-DEA");
                }
                else
                {
                    TELogFactory.getNormalLogger()
                            .error("SST Error!" + redline);
                    part.setValue("");
                }
            }
            // 以下参数仅在网元类型为66时下发
            if (66 != neType)
            {
                return true;
            }
            if (part.getName().equalsIgnoreCase("WKCHNDLYTIME"))
            {
                part.setValue(rowparams.getParam("workDelayTime").getValue());
            }

            if (part.getName().equalsIgnoreCase("PROTCHNDLYTIME"))
            {
                part.setValue(rowparams.getParam("protectDelayTime").getValue());
            }

            if (part.getName().equalsIgnoreCase("PSDIRN"))
            {
                // A row without a switchMode param returns false for PSDIRN.
                if (rowparams.getParam("switchMode") != null)
                {
                    part.setValue(rowparams.getParam("switchMode").getValue());
                }
                else
                { 
                    return false;
                }
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Parse TL1 Param Error", e);
        }
        return true;
    }

    private void dealPreferredPath(Part part, RowParams rowparams)
    {
        // wdmPrePath 0 gives the work source AID and 1 the protect source AID, both built the same
        // way as getWorkAID and getProAID; other values are logged and set an empty value. The
        // locals shadow the fields, so workAID and proAID are not changed here.
        int prePath =(Integer.parseInt(rowparams.getParam("wdmPrePath").getValue()));
        //为工作路径优先
        if(prePath==0){
            String worksoltStr = rowparams.getParam("workSourceSlot").getValue();
            String workportStr = rowparams.getParam("workSourcePort").getValue();
            String workpathStr = rowparams.getParam("workSourcePath").getValue();
            String level = rowparams.getParam("sevType").getValue();
            String workAID = TEWDMEXCUtil.getExcAid(this.neid, worksoltStr, workportStr,
                    workpathStr, level);
            part.setValue(workAID);
        }
        //为保护路径优先
        else if(prePath==1){
            String prosoltStr = rowparams.getParam("pctSourceSlot").getValue();
            String proportStr = rowparams.getParam("pctSourcePort").getValue();
            String propathStr = rowparams.getParam("pctSourcePath").getValue();
            String level = rowparams.getParam("sevType").getValue();
            String proAID = TEWDMEXCUtil.getExcAid(this.neid, prosoltStr, proportStr,
                    propathStr, level);
            part.setValue(proAID);
        }
        //别的就是有问题了
        else{
            TELogFactory.getNormalLogger().error("Preferred Path Error!" + prePath);
            part.setValue("");
        }
    }

    /**
     * The part argument is not read; the AID comes only from work source slot, port, path and
     * sevType.
     */
    private String getWorkAID(Part part, RowParams rowparams)
    {
        String worksoltStr = rowparams.getParam("workSourceSlot").getValue();
        String workportStr = rowparams.getParam("workSourcePort").getValue();
        String workpathStr = rowparams.getParam("workSourcePath").getValue();
        String level = rowparams.getParam("sevType").getValue();
        String workAID = TEWDMEXCUtil.getExcAid(this.neid, worksoltStr, workportStr,
                workpathStr, level);
        return workAID;
    }

    /**
     * Same as getWorkAID but reads the protect source slot, port and path.
     */
    private String getProAID(Part part, RowParams rowparams)
    {
        String prosoltStr = rowparams.getParam("pctSourceSlot").getValue();
        String proportStr = rowparams.getParam("pctSourcePort").getValue();
        String propathStr = rowparams.getParam("pctSourcePath").getValue();
        String level = rowparams.getParam("sevType").getValue();
        String proAID = TEWDMEXCUtil.getExcAid(this.neid, prosoltStr, proportStr,
                propathStr, level);
        return proAID;
    }

    /**
     * direction 0 gives 2WAY and 1 gives 1WAY; any other number gives an empty value, and a
     * non-numeric direction makes parseInt throw.
     */
    public static void dealCCT(Part part, RowParams rowparams)
    {
        String direction = rowparams.getParam("direction").getValue();
        // 双向
        if (Integer.parseInt(direction) == 0)
        {
            part.setValue("2WAY");
        }
        // 单向
        else if (Integer.parseInt(direction) == 1)
        {
            part.setValue("1WAY");
        }
        else
        {
            part.setValue(""); 
        }
    }

}
