/*
 * Collects the edge ports found by a single-site OXC pre-query and turns them into default values
 * and option lists for source and sink slot, port and wave band choices. performBussinessProcess
 * runs the inherited processing, then sorts each row that has a slot into the source list (inPort
 * > 0) and the sink list (outPort > 0); these two lists are the state the other methods share.
 * setRowParams runs once per side: it takes slots from getSlotIdSet, the ports of the first slot
 * with a board from getPortIdList, and the bands of that slot's first port from getWaveBandList.
 * The helpers need the lists to be filled first.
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
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 单站OXC预查询业务类
 */
public class TEWDMSingleSiteOXCPreSuperBean extends TENEExplorerBean
{
    /** 入纤端口列表 */
    public List srcEdgePortList = null;

    /** 出纤端口列表 */
    public List snkEdgePortList = null;

    /**
     * 不需要记录操作日志
     */
    @Override
    public boolean isNeedOperationlog()
    {
        return false;
    }

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        // The rows read below come from this.outputData after the super call, so the call must
        // stay first.
        super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
        // The lists are rebuilt on each call, so ports from an earlier request do not carry over.
        srcEdgePortList = new ArrayList();
        snkEdgePortList = new ArrayList();
        BussinessParams pBusinessParams = this.outputData.getBussinessParams();
        if (pBusinessParams != null)
        {
            int rowParamsCount = pBusinessParams.getRowParamsCount();
            if (rowParamsCount > 0)
            {
                RowParams tmpRowParams = null;
                for (int i = 0; i < rowParamsCount; i++)
                {
                    tmpRowParams = pBusinessParams.getRowParams(i);
                    TEEdgePortData edgeportData;
                    // Rows with a null or empty Slot are skipped whole. The other three values are
                    // parsed as they stand, and a non-numeric one throws NumberFormatException out
                    // of this method.
                    String Slot = tmpRowParams.getParam("Slot").getValue();
                    if (null != Slot && !"".equals(Slot))
                    {
                        edgeportData = new TEEdgePortData();
                        edgeportData.setSlotID(Integer.parseInt(Slot));
                        int Port = Integer.parseInt(tmpRowParams.getParam("Port").getValue());
                        edgeportData.setPortID(Port);
                        int inPort = Integer.parseInt(tmpRowParams.getParam("inPort").getValue());
                        edgeportData.setInattr(inPort);
                        int outPort = Integer.parseInt(tmpRowParams.getParam("outPort").getValue());
                        edgeportData.setOutattr(outPort);
                        // The same object can go into both lists. With inPort=1 and outPort=1 the
                        // port appears on both sides; with inPort=1 and outPort=0 it is only a
                        // source.
                        if (inPort > 0)
                        {
                            srcEdgePortList.add(edgeportData);
                        }
                        if (outPort > 0)
                        {
                            snkEdgePortList.add(edgeportData);
                        }
                    }
                }
            }
        }
        // This local shadows the inherited outputData, which was read above. The returned object
        // is new and holds a single row.
        Datainterface outputData = new Datainterface();
        // 设置传输参数
        outputData.setBussinessParams(new BussinessParams());
        RowParams rowParams = new RowParams();
        // 填充下拉框数据
        setRowParams(rowParams, true);
        // Source and sink params go into the same row and are told apart only by their "src" or
        // "snk" name prefix.
        setRowParams(rowParams, false);
        outputData.getBussinessParams().addRowParams(rowParams);
        return outputData;
    }

    /**
     * 设置设置参数，选择的槽位号，端口号，波长
     * 
     */
    public void setRowParams(RowParams rowParams, boolean isSrc)
    {
        String prefix = "snk";
        if (isSrc)
        {
            prefix = "src";
        }
        TENE ne = TENEListMgr.getInstance().getNE(neid);
 
        TEConfigurationDataMgr cfgData = TEConfigurationDataMgr.getInstance();
        // Slots come in first-seen order, so the first slot that has a board becomes the default
        // choice.
        Set slotSet = getSlotIdSet(isSrc);
        if (null != slotSet && slotSet.size() > 0)
        {
            int slotValue = 0;
            Param slotParam = new Param(prefix + "slot", "");
            Param slotIdParam = new Param(prefix + "slotid", "");
            for (Iterator iter = slotSet.iterator(); iter.hasNext();)
            {
                int slotid = ((Integer)iter.next()).intValue();
                TELogFactory.getNormalLogger().info("[TEWDMSingleSiteOXCPreBean] slotid info:" + slotid);
                TEBoard board = ne.getBoard(slotid);
                if (board == null)
                {
                    TELogFactory.getNormalLogger().info("[TEWDMSingleSiteOXCPreBean] board is null !");
                    continue;
                }
                int boardType = board.getBoardType();
                TELogFactory.getNormalLogger().info("[TEWDMSingleSiteOXCPreBean] boardType:" + boardType);
                String boardTyepName = cfgData.getBoardTypeName(neid, boardType);
                TELogFactory.getNormalLogger().info("[TEWDMSingleSiteOXCPreBean] boardTyepName:" + boardTyepName);

                String strSlot = TEWDMOXCCommon.getName(neid, slotid, boardTyepName);
                // The first slot with a board sets the value and slotValue, and later slots become
                // options. For slots {5,7,9} where slot 5 has no board, 7 is the value, 9 is an
                // option, and slotValue is 7.
                if ("".equals(slotParam.getValue()))
                {
                    slotValue = slotid;
                    slotParam.setValue(strSlot);
                    slotIdParam.setValue(String.valueOf(slotid));
                }
                else
                {
                    Option option = new Option(strSlot);
                    slotParam.addOption(option);
                    option = new Option(String.valueOf(slotid));
                    slotIdParam.addOption(option);
                }
            }
            // The slot params are added even when no board was found. Their values then stay
            // empty, and slotValue stays 0, so ports are looked up for slot 0.
            rowParams.addParam(slotParam);
            rowParams.addParam(slotIdParam);
            // Ports and bands are filled only for the default slot, not for the slots that are
            // only options.
            List portList = getPortIdList(slotValue, isSrc);
            if (null != portList && portList.size() > 0)
            {
                Param portParam = new Param(prefix + "port", "");
                TEBoard board = ne.getBoard(slotValue);
                if (board == null)
                {
                    // Returning here leaves the slot params in the row with no port or band param.
                    return;
                }
                int boardTypeValue = board.getBoardType();
                // The first port is the default value and the loop below adds the rest, from index
                // 1, as options. All names are resolved for the default slot's board type.
                int portValue = ((Integer)portList.get(0)).intValue();
                String portName = cfgData.getPortName(neid, slotValue, boardTypeValue, portValue);
                portParam.setValue(portName);
                for (int j = 1, n = portList.size(); j < n; j++)
                {
                    int portid = ((Integer)portList.get(j)).intValue();
                    portName = cfgData.getPortName(neid, slotValue, boardTypeValue, portid);
                    Option option = new Option(portName);
                    portParam.addOption(option);
                }
                rowParams.addParam(portParam);

                // Bands are looked up only for the default port.
                List bandList = getWaveBandList(slotValue, boardTypeValue, portValue);
                if (null != bandList && bandList.size() > 0)
                {
                    Param bandParam = new Param(prefix + "band", "");
                    String bandValue = (String)bandList.get(0);
                    bandParam.setValue(bandValue);
                    for (int k = 1, n = bandList.size(); k < n; k++)
                    {
                        String bandName = (String)bandList.get(k);
                        Option option = new Option(bandName);
                        bandParam.addOption(option);
                    }
                    rowParams.addParam(bandParam);
                }
            }
        }
    }

    /**
     * 得到所有可选的槽位号
     * 
     */
    public Set getSlotIdSet(boolean isSrc)
    {
        // The LinkedHashSet drops repeated slot ids and keeps the order in which they first
        // appear. Both lists are null until performBussinessProcess has run.
        Set slotIdSet = new LinkedHashSet();
        List edgePortList = null;
        TEEdgePortData edgePortData = null;
        if (isSrc)
        {
            edgePortList = srcEdgePortList;
        }
        else
        {
            edgePortList = snkEdgePortList;
        }
        int m = edgePortList.size();
        for (int i = 0; i < m; i++)
        {
            edgePortData = (TEEdgePortData)(edgePortList.get(i));
            slotIdSet.add(new Integer(edgePortData.getSlotID()));
        }
        return slotIdSet;
    }

    /**
     * 根据选择的槽位号获取端口号列表
     * 
     */
    public List getPortIdList(int slotid, boolean isSrc)
    {
        List portIdList = new ArrayList();
        List edgePortList = null;
        TEEdgePortData edgePortData = null;
        if (isSrc)
        {
            edgePortList = srcEdgePortList;
        }
        else
        {
            edgePortList = snkEdgePortList;
        }
        int m = edgePortList.size();
        for (int i = 0; i < m; i++)
        {
            edgePortData = (TEEdgePortData)(edgePortList.get(i));
            // Ports keep the list order. A port repeated across rows is listed again.
            if (slotid == edgePortData.getSlotID())
            {
                portIdList.add(new Integer(edgePortData.getPortID()));
            }
        }
        return portIdList;
    }

    /**
     * 根据板卡类型，端口号获取波长
     * 
     */
    public List getWaveBandList(int slotid, int boardType, int portid)
    {
        List bandList = new ArrayList();

        String cmdName = TEWDMOXCCommon.getFindWaveBandCmd(neid, boardType, portid);
        // The device is queried only when a command name is known and the board type is not 3655.
        // Otherwise the local work band list is used.
        if (!cmdName.equals("") && 3655 != boardType)
        {
            try
            {
                // operationList is replaced with a list holding only this operation, so get(0)
                // after the send reads it back.
                operationList = new ArrayList();
                Operation operation = TECreateObjectFactory.getOperation(neid, cmdName);
                Input input = operation.getInput();
                input.setPartValue("slotid", String.valueOf(slotid));
                input.setPartValue("port", String.valueOf(portid));					
                if (cmdName.equals("NSCMD_CFG_GET_WAVELEN"))
                {
                    // Only this command takes the path part, fixed at 1.
                    input.setPartValue("path", String.valueOf(1));
                }
                operationList.add(operation);
                // Outputs are read only when the result is 0. Any other result leaves the list
                // empty, so the defaults below apply.
                int result = sendMessage(neid);
                if (result == 0)
                {
                    Output output = null;
                    boolean row_succ = true;
                    operation = (Operation)operationList.get(0);

                    // row_succ is reset for each output, so an output with a non-zero fault code
                    // skips only itself.
                    for (int j = 0, n = operation.getOutputCount(); j < n; j++)
                    {
                        output = operation.getOutput(j);
                        row_succ = true;
                        if (output != null)
                        {
                            for (int i = 0, m = output.getFaultCount(); i < m; i++)
                            {
                                // The fault code is parsed as an integer. A non-numeric code
                                // throws, which the catch below logs, ending the loop.
                                int errorCode = Integer.parseInt(output.getFault(i).getCode());
                                if (errorCode != 0)
                                {
                                    row_succ = false;
                                    break;
                                }
                            }
                            if (row_succ)
                            {
                                // The attribute read depends on the command. Both wavelength
                                // commands read W32BRD_ATTR_CFGWDMTYPE, and any other command
                                // reads W32BRD_ATTR_CFGWORKBAND.
                                if (cmdName.equals("NSCMD_CFG_GET_WAVELEN"))
                                {
                                    bandList.add(output.getPartValue("W32BRD_ATTR_CFGWDMTYPE"));
                                }
                                else if (cmdName.equals("NSCMD_CFG_GET_MDWAVE"))
                                {
                                    bandList.add(output.getPartValue("W32BRD_ATTR_CFGUPDOWNWDMTYPE"));
                                }
                                else if (cmdName.equals("NSCMD_CFG_GET_MDBANDWAVE_LOG"))
                                {
                                    bandList.add(output.getPartValue("W32BRD_ATTR_MDWORKBAND"));
                                }
                                else if (cmdName.equals("NSCMD_CFG_GET_WAVELEN_LOG"))
                                {
                                    bandList.add(output.getPartValue("W32BRD_ATTR_CFGWDMTYPE"));
                                }
                                else
                                {
                                    bandList.add(output.getPartValue("W32BRD_ATTR_CFGWORKBAND"));
                                }
                            }
                        }
                    }
                }
            }
            catch (Exception exception)
            {
                // Bands added before the exception are kept. If none were added, the empty list
                // gets the defaults below.
                TELogFactory.getNormalLogger().error(
                    "TEWDMSingleSiteOXCPreBean.getWaveBandList() fail!", exception);
            }
        }
        else
        {
            // If this returns null, the default step below is skipped and null is returned;
            // setRowParams checks for null.
            bandList = TEWDMOXCCommon.getInstance().getWorkBandList(boardType);
        }

        // For example, board type 1119 with port 3 yields ["1","6"], so "1" becomes the default
        // and "6" an option. Port 1 or 2 on that board yields only "0".
        if ((null != bandList) && (bandList.size() <= 0))
        {
            // 没有查到波长时按单板类型和端口号填默认波段
            if ((boardType == 951)
            || (boardType == 952)
            || (boardType == 1091))
            {
                bandList.add("6");
            }
            else if (boardType == 1119)
            {
                if (portid == 1 || portid == 2)
                {
                    bandList.add("0");
                }
                else
                {
                    bandList.add("1");
                    bandList.add("6");
                }
            }
            else
            {
                bandList.add("1");
            }
        }

        // setRowParams uses the first entry as the default band and the rest as options.
        return bandList;
    }

}
