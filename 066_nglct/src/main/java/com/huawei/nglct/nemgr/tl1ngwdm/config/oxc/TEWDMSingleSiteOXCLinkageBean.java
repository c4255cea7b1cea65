/*
 * Answers a slot selection on the single-site OXC page with the ports of that slot still usable in
 * the chosen direction, plus their bands. The flag parameter picks the direction.
 * getEdgePortBySlotID queries the element with an RTRV-OXC-NEPORT TL1 command and filters the
 * reply rows through isFilterEgdePort and through the port usage held in configuration data.
 * specialProcress then adds fixed ports for board type 3702. The first port found becomes the port
 * value and the rest become options, and the flag is copied into the reply row.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.oxc;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TEInstallCPPortRecord;
import com.huawei.nglct.nelist.model.circuitpack.TESDCircuitPackRecord;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.List;

/**
 * 单站配置OXC业务的logic联动bean <br/>
 */
public class TEWDMSingleSiteOXCLinkageBean extends TEWDMSingleSiteOXCPreBean {

    /**
     * Port usage values compared against port records: idle, already used as an OXC source, and
     * already used as an OXC sink.
     */
    private final static int PUS_IDLE = 0;

    private final static int PUS_SOURCE_USED = 2;

    private final static int PUS_SINK_USED = 3;

    /**
     * Overload taking an address; it reports that this step should be logged.
     */
    public boolean isNeedOperationlog(String ipAddress) {
        return true;
    }

    @Override
    public Datainterface performBussinessProcess(int neId, SubFunc subfunc, Datainterface inputData,
        Datainterface memeryData, String nodeGroup, String ipType) {
        this.neid = neId;

        TEConfigurationDataMgr cfgData = TEConfigurationDataMgr.getInstance();

        RowParams rParams = inputData.getBussinessParams().getRowParams(0);

        // flag and slot are parsed with Integer.parseInt, so non-numeric text throws
        // NumberFormatException before any TL1 is sent.
        Param flagParam = rParams.getParam("flag");
        String flag = flagParam.getValue();

        Param slotParam = rParams.getParam("slot");
        int slotId = Integer.parseInt(slotParam.getValue());
        // 查找出选定的slot的端口盘boardType
        int boardType = cfgData.getBoardType(neId, slotId);

        // A null result means the TL1 definitions could not be loaded; both null and empty lists
        // skip building a row.
        List edgePortList = getEdgePortBySlotID(slotId, Integer.parseInt(flag));

        if (null != edgePortList && edgePortList.size() > 0)
        {
            outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());

            RowParams rowParams = new RowParams();

            Param param = new Param("port", "");

            // The first port in reply order becomes the default value, and its number also feeds
            // the band lookup below.
            int portId = ((Integer)edgePortList.get(0)).intValue();
            String portName = cfgData.getPortName(neId, slotId, boardType, portId);
            param.setValue(portName);
            for (int i = 1, n = edgePortList.size(); i < n; i++)
            {

                int port = ((Integer)edgePortList.get(i)).intValue();
                portName = cfgData.getPortName(neId, slotId, boardType, port);
                Option option = new Option(portName);

                param.addOption(option);
            }

            rowParams.addParam(param);

            // Band choices for the default port; the first band becomes the value and the rest
            // options.
            List bandList = getWaveBandList(slotId, boardType, portId);

            if (null != bandList && bandList.size() > 0)
            {
                param = new Param("band", "");

                String bandId = (String)bandList.get(0);

                param.setValue(bandId);

                for (int k = 1, mn = bandList.size(); k < mn; k++)
                {
                    Option option = new Option((String)bandList.get(k));
                    param.addOption(option);
                }

                rowParams.addParam(param);
            }

            rowParams.addParam(new Param("flag", flag));

            outputData.getBussinessParams().addRowParams(rowParams);
        }

        return outputData;
    }

    /**
     * Returns the port numbers of slotId usable for direction srcFlag, or null when the TL1
     * definitions cannot be parsed. Reply rows are read only when sendMessage returns 0; otherwise
     * the list comes back empty.
     */
    private List getEdgePortBySlotID(int slotId, int srcFlag) {
        List edgePortList = new ArrayList();
        TL1Definitions definations = null;

        try
        {
            definations = TECreateObjectFactory.parseTL1DesFile(neid);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("TEWDMSingleSiteOXCLinkageBean.getEdgePortBySlotID() fail!", e);
            return null;
        }

        // The inherited operation list is replaced so that only this one query is sent and read
        // back.
        tl1OperList = new ArrayList();
        TL1Operation operation = definations.getTL1Operation("RTRV-OXC-NEPORT");
        InMsg input = operation.getInMsg();
        String devSlotid = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid,slotId);
        // The management slot ID must be converted to the element's own shelf-slot form before it
        // goes into the AID.
        input.getPart("AID").setValue("FAC-"+devSlotid + "-ALL");

        tl1OperList.add(operation);

        int result = this.sendMessage(neid, tl1OperList);

        if (result == 0)
        {
            OutMsg output = null;
            boolean row_succ = true;
            // Replies are read from the operation object held in the list after sending.
            operation = (TL1Operation)tl1OperList.get(0);

            // 得到 outputmsg 的个数
            int n = operation.getOutMsgCount();

            // 根据 outputmsg 的个数，读出 outputmsg，和 outputmsg 里面的数据
            for (int j = 0; j < n; j++)
            {
                output = operation.getOutMsg(j);
                // Rows for filtered board types and reserved ports are skipped before their fault
                // status is even checked.
                if (isFilterEgdePort(output.getMsgBlock().getPart("AID").getValue()))
                {
                    continue;
                }

                row_succ = true;
                // A row counts only when its completion code is 0 and its error description is
                // empty.
                if (output.getFault().getCompletionCode() != 0 || !output.getFault().getErrDesc().equals(""))
                {
                    row_succ = false;
                }
                if (row_succ)
                {
                    String srcaid = output.getMsgBlock().getPart("AID").getValue();
                    // Slot and port are decoded from the reply AID, so the board type and port
                    // record come from the row's own slot rather than from slotId.
                    int slot = TETL1CommonUtil.getNMSlotStr(srcaid,neid);
                    int port = TETL1CommonUtil.getNMPortNOFromAidStruct(srcaid,neid);

                    // 查找出对应slot的端口盘的boardType
                    int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slot);
                    // 通过盘的boardType查找出对应的端口对象
                    TESDCircuitPackRecord boardTypePro = TEConfigurationDataMgr.getInstance().getBoardTypeProperty(
                        neid, boardType);
                    // 通过端口号port查找出对应的端口记录
                    TEInstallCPPortRecord portPro = boardTypePro.getPortProperty(port);
                    // 通过端口记录portPro查找出端口的portUsage
                    int portUsage = portPro.getPortUsage();

                    // Flag 0 accepts an idle port whose OUT is ENABLE, or a source-used port whose
                    // IN is DISABLE and OUT is ENABLE. Flag 1 mirrors this with IN and OUT swapped
                    // and sink-used ports. Either way a port is kept only when its slot equals
                    // slotId; e.g. for flag 1, an idle port with IN ENABLE is taken whatever OUT
                    // says.
                    switch (srcFlag)
                    {
                        // 0:选择OXC SINK 端口
                        case 0:
                            if (portUsage == PUS_IDLE
                                && output.getMsgBlock().getPart("OUT").getValue().equals("ENABLE"))
                            {
                                if (slot == slotId)
                                {
                                    edgePortList.add(Integer.valueOf(port));
                                }
                            }
                            else
                            {
                                if (portUsage == PUS_SOURCE_USED
                                    && output.getMsgBlock().getPart("IN").getValue().equals("DISABLE")
                                    && output.getMsgBlock().getPart("OUT").getValue().equals("ENABLE"))
                                {
                                    if (slot == slotId)
                                    {
                                        edgePortList.add(Integer.valueOf(port));
                                    }
                                }
                            }
                            break;

                        // 1:选择OXC Source 端口
                        case 1:
                            if (portUsage == PUS_IDLE
                                && output.getMsgBlock().getPart("IN").getValue().equals("ENABLE"))
                            {

                                if (slot == slotId)
                                {
                                    edgePortList.add(Integer.valueOf(port));
                                }
                            }
                            else
                            {
                                if (portUsage == PUS_SINK_USED
                                    && output.getMsgBlock().getPart("IN").getValue().equals("ENABLE")
                                    && output.getMsgBlock().getPart("OUT").getValue().equals("DISABLE"))
                                {
                                    if (slot == slotId)
                                    {
                                        edgePortList.add(Integer.valueOf(port));
                                    }
                                }
                            }
                            break;

                        // Any other flag adds no port from the reply, though specialProcress still
                        // runs afterwards.
                        default:
                            break;
                    }
                    // 特殊处理3702类型的盘
                    specialProcress(srcFlag, boardType, edgePortList);
                }

            }
        }

        return edgePortList;
    }

    /**
     * For board type 3702, adds ports 1 and 2 when srcFlag is 0 and ports 3 and 4 for any other
     * flag, skipping ports already listed. It runs once per accepted reply row, and the contains
     * check stops repeated runs from adding duplicates. The ints are autoboxed to Integer,
     * matching the elements the caller adds.
     */
    private void specialProcress(int srcFlag, int boardType, List edgePortList) {

        if (boardType == 3702)
        {

            int[] srcResourcePort = null;
            if (srcFlag == 0)
            {
                srcResourcePort = new int[] {1, 2};
            }
            else
            {
                srcResourcePort = new int[] {3, 4};
            }
            for (int i = 0; i < srcResourcePort.length; i++)
            {
                if (!edgePortList.contains(srcResourcePort[i]))
                {
                    edgePortList.add(srcResourcePort[i]);
                }
            }

            return;
        }
    }

    /**
     * 过滤掉不是oxc端口或者一些预留端口
     * 
     * @param aid 端口AID
     * @return true表示需要过滤
     */
    protected boolean isFilterEgdePort(String aid) {
        String aidarr = aid;
        // The board type comes from the slot decoded from the AID; types -1 and 60028 are filtered
        // for every port, before the port number is decoded.
        int tempNmSlotid = TETL1CommonUtil.getNMSlotStr(aidarr,neid);
        int tempBdType = TEConfigurationDataMgr.getInstance().getBoardType(neid, tempNmSlotid);

        if (-1 == tempBdType || 60028 == tempBdType)
        {
            return true;
        }
        int tempport = TETL1CommonUtil.getNMPortNOFromAidStruct(aid,neid);
        // 951盘的端口1、2为预留端口，不需要显示
        if (951 == tempBdType && (1 == tempport || 2 == tempport))
        {
            return true;
        }
        // 952和1091盘的端口1，2，3，4为预留端口，不需要显示
        if ((952 == tempBdType || 1091 == tempBdType)
            && (1 == tempport || 2 == tempport || 3 == tempport || 4 == tempport))
        {
            return true;
        }

        // 60003盘的端口3为预留端口，不需要显示
        if (60003 == tempBdType && 3 == tempport)
        {
            return true;
        }
        // Every port not matched above is kept; e.g. port 5 of a 952 board passes.
        return false;
    }

}
