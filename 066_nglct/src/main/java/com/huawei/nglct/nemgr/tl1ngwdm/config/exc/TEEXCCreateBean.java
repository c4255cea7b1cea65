/*
 * Creates cross-connections on a TL1 NE, then the automatic cross-connections tied to the boards
 * and ports involved. performBussinessProcess runs the inherited processing once for the user's
 * rows. On success it looks up, through TEWDMEXCUtil, the automatic cross-connections for each
 * row's source and sink board and port, turns them into extra rows with buildRowParams, and runs
 * the processing again for those rows. The overrides changeMod2 and convertPartValue fill each TL1
 * operation's modifier and parts from a row, and handleMessage drops an "already exists" reply
 * before the results are converted. Callers get only the first run's result.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.exc;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.config.exc.AutoExcItem;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;

public class TEEXCCreateBean extends TETL1NEExplorerBean
{

    /**
     * These six fields are set in performBussinessProcess for each input row, so afterwards they
     * hold the values parsed from the last row.
     */
    protected int srcBoardID;

    protected int srcPortID;

    protected int srcPathID;

    protected int snkBoardID;

    protected int snkPortID;

    protected int snkPathID;

    /**
     * The returned object is built from the first run. The second run for the automatic
     * cross-connections only takes place when the first run reported error code 0, and its outcome
     * is not returned.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
        // 处理结果返回前台
        Datainterface excOutputData = new Datainterface();
        // The references are copied into a new object because the second run may reassign
        // outputData, since handleMessage assigns it. The caller therefore still sees the first
        // run's params and error message.
        excOutputData.setBussinessParams(outputData.getBussinessParams());
        excOutputData.setPageParams(outputData.getPageParams());
        excOutputData.setErrorMessage(outputData.getErrorMessage());
        if (0 == Integer.parseInt(outputData.getErrorMessage().getErrorcode()))
        { // 获取对应AIDID下的所有自动交叉,并调用自动交叉接口处理
            Datainterface inputDataAutoExc = new Datainterface();
            inputDataAutoExc.setBussinessParams(new BussinessParams());
            // Every row needs srcSoltID, srcPortNO, srcPathNO, snkSoltID, snkPortNO, snkPathNO and
            // level. A non-numeric ID throws NumberFormatException.
            for (int j = 0, size = inputData.getBussinessParams().getRowParamsCount(); j < size; j++)
            {
                RowParams inputRow = inputData.getBussinessParams().getRowParams(j);
                String srcSlotID = inputRow.getParam("srcSoltID").getValue();
                String srcPortID = inputRow.getParam("srcPortNO").getValue();
                String srcPathID = inputRow.getParam("srcPathNO").getValue();
                String snkSlotID = inputRow.getParam("snkSoltID").getValue();
                String snkPortID = inputRow.getParam("snkPortNO").getValue();
                String snkPathID = inputRow.getParam("snkPathNO").getValue();
                srcBoardID = Integer.parseInt(srcSlotID);
                this.srcPortID = Integer.parseInt(srcPortID);
                this.srcPathID = Integer.parseInt(srcPathID);
                snkBoardID = Integer.parseInt(snkSlotID);
                this.snkPortID = Integer.parseInt(snkPortID);
                this.snkPathID = Integer.parseInt(snkPathID);
                String level = inputRow.getParam("level").getValue();

                // 通过源端板件和端口查询对应的自动交叉
                ArrayList srcAutoExcs = TEWDMEXCUtil.getAutoExcByboard(neid, srcBoardID,
                    this.srcPortID, "XC_SRC_TP", level);

                // A null lookup adds nothing. Items are read from last to first, so the rows go in
                // reverse list order.
                if (srcAutoExcs != null)
                {
                    for (int i = srcAutoExcs.size() - 1; i >= 0; i--)
                    {
                        inputDataAutoExc.getBussinessParams().addRowParams(
                            buildRowParams((AutoExcItem) srcAutoExcs.get(i), inputRow,
                                String.valueOf(srcBoardID)));
                    }
                }

                // 通过宿端板件和端口查询对应的自动交叉
                ArrayList snkAutoExcs = TEWDMEXCUtil.getAutoExcByboard(neid, snkBoardID,
                    this.snkPortID, "XC_SNK_TP", level);
                if (snkAutoExcs != null)
                {
                    for (int i = snkAutoExcs.size() - 1; i >= 0; i--)
                    {
                        inputDataAutoExc.getBussinessParams().addRowParams(
                            buildRowParams((AutoExcItem) snkAutoExcs.get(i), inputRow,
                                String.valueOf(snkBoardID)));
                    }
                }
            }
            // Runs even when no automatic cross-connection was found, in which case the business
            // params are empty.
            super.performBussinessProcess(neid, subFunc, inputDataAutoExc, memeryData, user,
                ipAddress);
        }
        return excOutputData;
    }

    /**
     * When exactly two operations came back, a second operation whose first reply fault reads
     * "PARAMETER NOT VALID, Cross connection already exists" is removed. That configuration is
     * then skipped instead of being reported as a failure.
     */
    @Override
    public void handleMessage(int neid, ArrayList tl1OperList, SubFunc subfunc,
            ArrayList filterErrorCodeList)
    {

        // 处理一下结果集，过滤掉交叉已经存在的错误码，即跳过该项配置
        if (tl1OperList.size() == 2)
        {
            TL1Operation tl1Oper = (TL1Operation) tl1OperList.get(1);
            if (tl1Oper.getOutMsgCount() > 0)
            {
                if (tl1Oper.getOutMsg(0).getFault().getErrDesc().equals(
                    "PARAMETER NOT VALID, Cross connection already exists"))
                    tl1OperList.remove(1);
            }
        }
        // 转换成Datainterface结果
        outputData = convertToDatainterface(neid, subfunc, tl1OperList, filterErrorCodeList);

    }

    /**
     * The given board ID is used as both the source and the sink slot, so the built row connects
     * two ports of one board. direction, name and redline are copied from the user's row, and the
     * port, channel and level numbers come from the automatic item.
     */
    protected RowParams buildRowParams(AutoExcItem autoExcItem, RowParams inputRow,
            String srcSoltID)
    {
        RowParams inputRowParam = new RowParams();
        inputRowParam.addParam("level", autoExcItem.getExc_level());
        inputRowParam.addParam("srcSoltID", srcSoltID);
        inputRowParam.addParam("srcPortNO", String.valueOf(autoExcItem.getSrcPortNum()));
        inputRowParam.addParam("srcPathNO", String.valueOf(autoExcItem.getSrcChannelNum()));
        inputRowParam.addParam("snkSoltID", srcSoltID);
        inputRowParam.addParam("snkPortNO", String.valueOf(autoExcItem.getSnkPortNum()));
        inputRowParam.addParam("snkPathNO", String.valueOf(autoExcItem.getSnkChannelNum()));
        inputRowParam.addParam("direction",
            String.valueOf(inputRow.getParam("direction").getValue()));
        inputRowParam.addParam("name",
            String.valueOf(inputRow.getParam("name").getValue()));
        inputRowParam.addParam("redline",
            String.valueOf(inputRow.getParam("redline").getValue()));
        return inputRowParam;
    }

    /**
     * Runs the inherited processing once, without the automatic cross-connection step, and returns
     * whatever outputData holds afterwards.
     */
    public Datainterface performCreateExcProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
        return outputData;
    }

    /**
     * The modifier comes from the row's level through TEEXCSpeedConstant. If level maps to V, the
     * name becomes cmdCode-mod1-V. An unmapped level gives "", which leaves the name ending in a
     * dash.
     */
    @Override
    protected void changeMod2(TL1Operation tl1Operation, RowParams rowparams)
    {
        String level = rowparams.getParam("level").getValue();
        int _level = Integer.parseInt(level);
        String mod2Level = TEEXCSpeedConstant.getInstance().getMod2Level(_level);
        tl1Operation.setMod2(mod2Level);
        tl1Operation.setName(tl1Operation.getCmdCode() + "-" + tl1Operation.getMod1() + "-"
                + mod2Level);
    }

    /**
     * Returning false leaves the part out of the command, and returning true keeps it. Part names
     * not listed here are kept with their value unchanged.
     */
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        if (part.getName().equals("FROM"))
        {
            String srcSlotID = rowparams.getParam("srcSoltID").getValue();
            String srcPortID = rowparams.getParam("srcPortNO").getValue();
            String srcPathID = rowparams.getParam("srcPathNO").getValue();
            String level = rowparams.getParam("level").getValue();
            String neAid = TEWDMEXCUtil.getExcAid(neid, srcSlotID, srcPortID, srcPathID, level);
            part.setValue(neAid);
        }
        else if (part.getName().equals("TO"))
        {
            String snkSlotID = rowparams.getParam("snkSoltID").getValue();
            String snkPortID = rowparams.getParam("snkPortNO").getValue();
            String snkPathID = rowparams.getParam("snkPathNO").getValue();
            String level = rowparams.getParam("level").getValue();
            String neAid = TEWDMEXCUtil.getExcAid(neid, snkSlotID, snkPortID, snkPathID, level);
            part.setValue(neAid);
        }
        else if (part.getName().equals("CCT"))
        {
            String cct = rowparams.getParam("direction").getValue();
            String value = null;
            // Only "bidirectional" gives 2WAY, and any other direction gives 1WAY.
            if (cct.equals("bidirectional"))
            {
                value = "2WAY";
            }
            else
            {
                value = "1WAY";
            }
            part.setValue(value);
        }
        else if (part.getName().equals("CKTID"))
        {
            String value = rowparams.getParam("name").getValue();
            if ("null".equalsIgnoreCase(value))
            {
                value = "";
            }
            // The literal text "null" counts as empty. A name abc is sent as "abc" with the quotes
            // included, and an empty name as "".
            part.setValue("\"" + value + "\"");
        }
        else if (part.getName().equals("SST"))
        {
            String value = rowparams.getParam("redline").getValue();
            if ("null".equalsIgnoreCase(value))
            {
                value = "";
            }
            part.setValue(value);
        }
        // TS字段无有效值时不下发该字段
        else if (part.getName().equals("TS"))
        {
            String value = rowparams.getParam("oduflexslot").getValue();
            // A missing value, "-" or "0" leaves TS out.
            if (value == null || value.equals("-")|| value.equals("0"))
            {
                return false;
            }
            part.setValue(value);
        }
        // 协议类型字段取不到对应的mod2值时不下发该字段
        else if (part.getName().equals("PLDTYPE"))
        {
            String value = rowparams.getParam("oduflexsevtype").getValue();
            // oduflexsevtype must be numeric, or parseInt throws. A type with no mapping gives "",
            // which leaves PLDTYPE out.
            String mod2Level = TEEXCSpeedConstant.getInstance().getMod2Level(Integer.parseInt(value));
            if (mod2Level == null || mod2Level.equals(""))
            {
                return false;
            }
            part.setValue(mod2Level);
        }
        // 速率字段无有效值时不下发该字段
        else if (part.getName().equals("PLDRATE"))
        {
            String value = rowparams.getParam("oduflexsevrate").getValue();
            if (value == null || value.equals("-") || value.equals("0"))
            {
                return false;
            }
            part.setValue(value);
        }
        // Reached for every kept part, including FROM, TO, CCT, CKTID and SST, which are never
        // omitted.
        return true;
    }

}
