/*
 * Builds the choice lists for a single-board OXC form: the slots, source and sink ports, and bands
 * on one network element. It scans the element's boards and keeps those whose type is a key of the
 * shared OXC board map and whose shelf is not one of the two shelf types in the constants. From
 * the sorted boards it fills one row of params. Slot names and ids come from every kept board, but
 * ports and bands come only from the first. Band lists are read from the device by
 * getWaveBandList, which uses the neid stored at the start of performBussinessProcess.
 */
package com.huawei.nglct.nemgr.ngwdm.oxc;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Overview:winform-单板oxc前处理类
 */
public class TEWDMSingleBoardOXCPreBean extends TENEExplorerBean
{

    //波长板类型 9600单板波长扩展卡 65485
    public static final int OSN9600P32 = 65485;
    //波长板类型 9800单板波长扩展卡 65480
    public static final int OSN9800P32 = 65480;
    public static final int BIG_SOLTID = 65536;

    /**
     * Answers false, opting this preparation step out of operation logging.
     */
    @Override
    public boolean isNeedOperationlog()
    {
        return false;
    }

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        // neid is kept in the inherited field because getWaveBandList reads it when it builds and
        // sends its device query.
        this.neid = neid;

        // Boards whose type is a key in this map count as OXC boards; a null map leaves the list
        // empty, so the method returns null.
        Map<Integer, TEWDMOXCBoardInfoBean> oxcBoardMap = TEWDMOXCCommon
                .getInstance().getOxcBoardMap();
        List oxcBoardList = new ArrayList();
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        ne.getNEType();
        Vector boardList = ne.getBoardList();
        if (boardList != null && boardList.size() > 0)
        {
            int boardCount = boardList.size();
            for (int i = 0; i < boardCount; i++)
            {
                TEBoard board = (TEBoard) boardList.get(i);
                Integer boardType = new Integer(board.getBoardType());
                if (null != oxcBoardMap && oxcBoardMap.containsKey(boardType))
                {
                    int shelfType = TEBoardUtil.getShelfType(neid,
                            board.getSlotID());
                    // Boards on either shelf type named in the constants are left out, so only
                    // boards on other shelves are offered.
                    if (shelfType != OSN9600P32 && shelfType != OSN9800P32)
                    {
                        oxcBoardList.add(board);
                    }
                }
            }
        }
        // With no qualifying board the method returns null rather than an empty result.
        if (oxcBoardList.size() > 0)
        {
            // Sorting uses TEBoard's natural order; it fixes both the order of slot entries and
            // which board ends up at index 0 further down.
            Collections.sort(oxcBoardList);
            outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());
            RowParams rowParams = new RowParams();
            Param param = new Param("slot", "");
            Param idParam = new Param("slotid", "");
            int oxcBoardCount = oxcBoardList.size();
            for (int i = 0; i < oxcBoardCount; i++)
            {
                TEBoard oxcBoard = (TEBoard) oxcBoardList.get(i);
                int slotId = oxcBoard.getSlotID();
                String solt_name = TEWDMOXCCommon.getName(neid, slotId,
                        oxcBoard.getBoardTypeName());
                // The first board's name and slot id become the current values of slot and slotid,
                // and every later board is added as an option, so the two params stay
                // index-aligned; for boards in slots 3 and 5, slot 3 gives the values and slot 5
                // the options.
                if ("".equals(param.getValue()))
                {
                    param.setValue(solt_name);
                    idParam.setValue(String.valueOf(slotId));
                }
                else
                {
                    Option option = new Option(solt_name);
                    param.addOption(option);
                    option = new Option(String.valueOf(slotId));
                    idParam.addOption(option);
                }
            }
            rowParams.addParam(param);
            rowParams.addParam(idParam);
            TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
            // Only the first sorted board drives the port and band params; the other boards
            // contribute just their slot entries.
            TEBoard tmpboard = (TEBoard) oxcBoardList.get(0);
            TEWDMOXCBoardInfoBean oxcboard = (TEWDMOXCBoardInfoBean) oxcBoardMap
                    .get(new Integer(tmpboard.getBoardType()));
            // Default band that the sink band is matched against when no source band list is
            // built.
            String srcBand = "1";
            List srcPortList = oxcboard.getSrcPortList();
            if (srcPortList != null && srcPortList.size() > 0)
            {
                // Port entries are numeric strings parsed to look up display names; a non-numeric
                // entry throws NumberFormatException, which this method does not catch.
                String srcPort = (String) srcPortList.get(0);
                String srcPortName = mgr.getPortName(neid,
                        tmpboard.getSlotID(), oxcboard.getBoardType(),
                        Integer.parseInt(srcPort));
                // The band query below is sent with port 1, whatever ports the list holds.
                int srcPortId = 1;
                Param srcPortParam = new Param("srcport", srcPortName);
                int srcPortCount = srcPortList.size();
                for (int k = 1; k < srcPortCount; k++)
                {
                    srcPort = (String) srcPortList.get(k);
                    srcPortName = mgr.getPortName(neid, tmpboard.getSlotID(),
                            oxcboard.getBoardType(), Integer.parseInt(srcPort));
                    Option option = new Option(srcPortName);
                    srcPortParam.addOption(option);
                }
                rowParams.addParam(srcPortParam);
                List srcBandList = getWaveBandList(tmpboard.getSlotID(),
                        srcPortId);
                if (srcBandList != null && srcBandList.size() > 0)
                {
                    srcBand = (String) srcBandList.get(0);
                    Param srcBandParam = new Param("srcband", srcBand);
                    int srcBandCount = srcBandList.size();
                    // srcBand is overwritten on each pass, so after this loop it holds the last
                    // band in the list, not the srcband value; bands [1, 2] give value 1 with
                    // option 2, and srcBand ends as 2.
                    for (int j = 1; j < srcBandCount; j++)
                    {
                        srcBand = (String) srcBandList.get(j);
                        Option option = new Option(srcBand);
                        srcBandParam.addOption(option);

                    }
                    rowParams.addParam(srcBandParam);
                }
            }
            List snkPortList = oxcboard.getSnkPortList();
            if (snkPortList != null && snkPortList.size() > 0)
            {
                String snkPort = (String) snkPortList.get(0);
                String snkPortName = mgr.getPortName(neid,
                        tmpboard.getSlotID(), oxcboard.getBoardType(),
                        Integer.parseInt(snkPort));
                // As on the source side, the sink band query is sent with port 1.
                int snkPortId = 1;
                Param snkPortParam = new Param("snkport", snkPortName);
                int snkPortCount = snkPortList.size();
                for (int j = 1; j < snkPortCount; j++)
                {
                    snkPort = (String) snkPortList.get(j);
                    snkPortName = mgr.getPortName(neid, tmpboard.getSlotID(),
                            oxcboard.getBoardType(), Integer.parseInt(snkPort));
                    Option option = new Option(snkPortName);
                    snkPortParam.addOption(option);
                }
                rowParams.addParam(snkPortParam);
                List snkBandList = getWaveBandList(tmpboard.getSlotID(),
                        snkPortId);
                if (snkBandList != null && snkBandList.size() > 0)
                {
                    // snkband starts empty and takes as its value the band equal to srcBand, and
                    // all other bands become options; continuing the example, sink bands [1, 2]
                    // give value 2 and option 1, and with no match the value stays empty.
                    Param snkBandParam = new Param("snkband", "");
                    int snkBandCount = snkBandList.size();
                    for (int j = 0; j < snkBandCount; j++)
                    {
                        String snkBand = (String) snkBandList.get(j);
                        if (snkBand.equals(srcBand))
                        {
                            snkBandParam.setValue(snkBand);
                        }
                        else
                        {
                            Option option = new Option(snkBand);
                            snkBandParam.addOption(option);
                        }
                    }
                    rowParams.addParam(snkBandParam);
                }
            }
            // All params go into this one row, the only row of the result.
            outputData.getBussinessParams().addRowParams(rowParams);
            return outputData;
        }
        return null;
    }

    /**
     * Overview: 根据槽位和端口获取波段
     * @param slotid 槽位
     * @param portid 端口
     * @return List 波段列表
     */
    @SuppressWarnings("unchecked")
	protected List getWaveBandList(int slotid, int portid)
    {
        // Stays empty if the send fails, and is returned partly filled if an exception is caught
        // part of the way through.
        List bandList = new ArrayList();
        try
        {
            // operationList is an inherited field; it is replaced so this query is the only
            // operation and its reply can be read back at index 0.
            operationList = new ArrayList();
            Operation operation = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_CFG_GET_WORKBAND_LOG");
            Input input = operation.getInput();
            input.setPartValue("slotid", String.valueOf(slotid));
            input.setPartValue("port", String.valueOf(portid));
            operationList.add(operation);
            // A result of 0 means the send succeeded; any other code returns the empty list.
            int result = sendMessage(neid);
            if (result == 0)
            {
                Output output = null;
                // The flag is reset for each output, so a faulty output skips only its own band.
                boolean row_succ = true;
                operation = (Operation) operationList.get(0);
                int outputCount = operation.getOutputCount();
                for (int j = 0; j < outputCount; j++)
                {
                    output = operation.getOutput(j);
                    row_succ = true;
                    if (output != null)
                    {
                        int faultCount = output.getFaultCount();
                        for (int i = 0; i < faultCount; i++)
                        {
                            // Any nonzero fault code marks this output as failed; a non-numeric
                            // code throws and ends the method through the catch below, keeping the
                            // bands gathered so far.
                            int errorCode = Integer.parseInt(output.getFault(i).getCode());
                            if (errorCode != 0)
                            {
                                row_succ = false;
                                break;
                            }
                        }
                        if (row_succ == true)
                        {
                            bandList.add(output
                                    .getPartValue("W32BRD_ATTR_CFGWORKBAND"));
                        }
                        // If nothing has been collected after this output, 1 is added as a
                        // default; for example, a faulted first output followed by a good one
                        // gives [1, band of the second].
                        if (bandList != null && bandList.size() <= 0)
                        {
                            bandList.add(String.valueOf(1));
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error(
                    "TEWDMSingleBoardOXCPreBean.getWaveBandList() fail!", e);
        }
        return bandList;
    }
}
