/*
 * Builds the OXC edge-port lists for a WDM network element from the rows returned by the base TL1
 * query. performBussinessProcess turns each row into a TEEdgePortData and splits the points into
 * fixed ones (by isFixedEdgePoint) and candidates held in the shared edgePointList field.
 * removePortUsedByFiber then sends RTRV-FIBER and, through resetEdgePointAttr, drops every
 * candidate that a fiber already ends on. The remaining candidates are divided by port usage and
 * enable attributes into selectable and already-selected ones, and all three groups are returned
 * as the "fixed", "select" and "selected" params of one row. convertParamValue and isFilterRowData
 * hook into the base row parsing, mapping AIDs to NM slot and port numbers and rejecting rows of
 * excluded boards.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.oxc;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TEInstallCPPortRecord;
import com.huawei.nglct.nelist.model.circuitpack.TEPortParaRecord;
import com.huawei.nglct.nelist.model.circuitpack.TESDCircuitPackRecord;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** 
 * WDM获取线路口信息
 */
public class TEWDMGetOXCEdgePortBean extends TETL1NEExplorerBean
{
    /**
     * Candidate (non-fixed) edge points of the current call. removePortUsedByFiber and
     * resetEdgePointAttr remove entries from it, and it is emptied when the "selected" param is
     * built, so on normal completion the next call starts with an empty list.
     */
    private final List edgePointList = new ArrayList();
    /**
     * Compared case-insensitively with the inPort and outPort values of each row.
     */
    private static final String IN_DIRECTION = "DISABLE";
    private static final String OUT_DIRECTION = "ENABLE";
    /**
     * The single code returned by getFilterErrorCodeList.
     */
    private static final String NULL_QUERY = "38662";
    /**
     * Port-usage values read from the board type's port property. Any other usage value leaves an
     * edge point in the "selected" group.
     */
    private static final int PUS_IDLE = 0;
    private static final int PUS_SOURCE_USED = 2;
    private static final int PUS_SINK_USED = 3;
    private static final String splitSign = "/";
    /**
     * Capability attribute checked first by isFixedEdgePoint; when a slot supports it, the
     * attribute's port list alone decides which points are fixed.
     */
    private static final String OXC_EDGEPOINT = "DWDMTL1_ATTR_OXC_EDGEPOINT_FIX";

    @Override
    public boolean isNeedOperationlog()
    {
        return true;
    }

    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // The list holds one Integer, 38662, which is handed to the base class as the error code
        // to filter.
        ArrayList codeList = new ArrayList();
        codeList.add(new Integer(NULL_QUERY));
        return codeList;
    }

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        // The base call fills outputData, whose rows and error message this method reads below.
        super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        // Error code 2 returns the base result unchanged, before any edge point is collected.
        if (2 == errorCode)
        {
            return outputData;
        }

        TEConfigurationDataMgr confData = TEConfigurationDataMgr.getInstance();
        TENE ne = TENEListUtils.getNEObj(neid);

        List fixedEdgePointList = new ArrayList();

        BussinessParams bussinessParams = outputData.getBussinessParams();
        if (null != bussinessParams)
        {
            RowParams[] rowParamses = bussinessParams.getRowParams();
            if (null != rowParamses && rowParamses.length > 0)
            {
                int m = rowParamses.length;
                for (int i = 0; i < m; i++)
                {
                    // Slot and Port are parsed as integers, so a non-numeric value throws
                    // NumberFormatException.
                    int slotId = Integer.parseInt(rowParamses[i].getParam("Slot").getValue());
                    int portId = Integer.parseInt(rowParamses[i].getParam("Port").getValue());
                    String inattr = rowParamses[i].getParam("inPort").getValue();
                    String outattr = rowParamses[i].getParam("outPort").getValue();

                    TEEdgePortData edgePort = null;

                    // A row whose slot has no board, or whose port has no parameter record,
                    // produces no edge point and is dropped.
                    TEBoard board = ne.getBoard(slotId);
                    if (null != board)
                    {
                        int boardType = board.getBoardType();
                        TEPortParaRecord portPara = confData.getPortParaRecord(neid, boardType, portId);
                        if (null != portPara)
                        {
                            edgePort = new TEEdgePortData(slotId, portId, inattr, outattr);
                            if (portPara.inName != null)
                            {
                                edgePort.setPortName(portPara.inName);
                            }
                            // The display name joins inName and outName with '/'. For example,
                            // inName "IN" and outName "OUT" give "IN/OUT", while a null or empty
                            // inName leaves just "OUT".
                            if (portPara.outName != null)
                            {
                                String renPortName = "";
                                if (edgePort.getPortName() == null || edgePort.getPortName().equals(""))
                                {
                                    renPortName = portPara.outName;
                                }
                                else
                                {
                                    renPortName = edgePort.getPortName() + '/' + portPara.outName;
                                }
                                edgePort.setPortName(renPortName);
                            }
                        }
                        if (null != edgePort)
                        {
                            // Fixed points go straight to the output. Only the candidates in
                            // edgePointList are subject to the fiber check and the usage split.
                            if (isFixedEdgePoint(neid, boardType, slotId, edgePort.getPortID()))
                            {
                                // 固定边缘点
                                fixedEdgePointList.add(edgePort);
                            }
                            else
                            {
                                // 可选边缘点
                                edgePointList.add(edgePort);
                            }
                        }
                    }
                }
            }
        }
        /**
         * 在可选的边缘点中删除已经被Fiber占用的端口
         */
        tl1OperList.clear();
        // tl1OperList is cleared just before this call, so the list that is sent holds only
        // RTRV-FIBER and its reply can be read at index 0.
        removePortUsedByFiber();

        /**
         * Get the selectable edge points
         */
        List selectPointList = new ArrayList();
        if (edgePointList.size() > 0)
        {
            // Walking backward lets remove(t) run without shifting entries not yet visited.
            // Whatever stays in edgePointList afterwards becomes the "selected" group.
            for (int t = edgePointList.size() - 1; t >= 0; t--)
            {
                TEEdgePortData edgePort = (TEEdgePortData)edgePointList.get(t);
                // Board type and port usage come from the configuration data here, not from the
                // TEBoard used while collecting.
                int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, edgePort.getSlotID());
                TESDCircuitPackRecord boardTypePro = TEConfigurationDataMgr.getInstance().getBoardTypeProperty(neid, boardType);
                TEInstallCPPortRecord portPro = boardTypePro.getPortProperty(edgePort.getPortID());
                int portUsage = portPro.getPortUsage();
                // An idle port is selectable only when both inPort and outPort are DISABLE.
                if (portUsage == PUS_IDLE)
                {
                    if (edgePort.getInattr().equalsIgnoreCase(IN_DIRECTION)
                        && edgePort.getOutattr().equalsIgnoreCase(IN_DIRECTION))
                    {
                        selectPointList.add(edgePort);
                        edgePointList.remove(t);
                    }
                }
                else if (portUsage == PUS_SOURCE_USED)
                {
                    // A source-used port stays selected only when inPort is DISABLE and outPort is
                    // ENABLE; any other pair makes it selectable.
                    if (!edgePort.getInattr().equalsIgnoreCase(IN_DIRECTION)
                        || !edgePort.getOutattr().equalsIgnoreCase(OUT_DIRECTION))
                    {
                        selectPointList.add(edgePort);
                        edgePointList.remove(t);
                    }
                }
                else if (portUsage == PUS_SINK_USED)
                {
                    // A sink-used port stays selected only when inPort is ENABLE and outPort is
                    // DISABLE; any other pair makes it selectable.
                    if (!edgePort.getInattr().equalsIgnoreCase(OUT_DIRECTION)
                        || !edgePort.getOutattr().equalsIgnoreCase(IN_DIRECTION))
                    {
                        selectPointList.add(edgePort);
                        edgePointList.remove(t);
                    }
                }
            }
        }

        // All groups go into one RowParams. In each Param the first entry becomes the value and
        // every later one is added as an Option.
        Datainterface output = new Datainterface();
        output.setBussinessParams(new BussinessParams());
        RowParams rowparams = new RowParams();

        if (fixedEdgePointList.size() > 0)
        {
            Param param = new Param("fixed", "");
            int n = fixedEdgePointList.size();
            for (int k = 0; k < n; k++)
            {
                TEEdgePortData edgePort = (TEEdgePortData)fixedEdgePointList.get(k);
                TEBoard board = ne.getBoard(edgePort.getSlotID());
                // A slot whose board is no longer present is logged and skipped.
                if (board == null)
                {
                    TELogFactory.getNormalLogger().info("[TEWDMGetOXCEdgePortBean] board is null.");
                    continue;
                } 
                int boardType = board.getBoardType();
                String nmShelfSlot = TETL1CommonUtil.getShelfSlotName(neid,edgePort.getSlotID());
                // The entry text has the form slot-typeName-port(portName)[shelfSlot. For slot 5,
                // port 2 and port name IN/OUT it starts with "5-", then the board type name, then
                // "-2(IN/OUT)[", then the shelf-slot name.
                String edge_port = edgePort.getSlotID() + "-"
                    + confData.getBoardTypeName(neid, boardType) + "-"
                    + edgePort.getPortID() + "(" +edgePort.getPortName() +")" + "["+nmShelfSlot;
                if ("".equals(param.getValue()))
                {
                    param.setValue(edge_port);
                }
                else
                {
                    Option option = new Option(edge_port);
                    param.addOption(option);
                }
            }
            rowparams.addParam(param);
            fixedEdgePointList.clear();
        }

        if (selectPointList.size() > 0)
        {
            Param param = new Param("select", "");
            // selectPointList was filled while walking edgePointList backward, so iterating it
            // backward restores the original order. For example, candidates A, B, C are added as
            // C, B, A and emitted as A, B, C.
            for (int k = selectPointList.size() - 1; k >= 0; k--)
            {
                TEEdgePortData edgePort = (TEEdgePortData)selectPointList.get(k);
                TEBoard board = ne.getBoard(edgePort.getSlotID());
                if (board == null)
                {
                    TELogFactory.getNormalLogger().info("[TEWDMGetOXCEdgePortBean] board is null.");
                    continue;
                } 
                int boardType = board.getBoardType();
                String nmShelfSlot = TETL1CommonUtil.getShelfSlotName(neid,edgePort.getSlotID());
                String edge_port = edgePort.getSlotID() + "-"
                    + confData.getBoardTypeName(neid, boardType) + "-"
                    + edgePort.getPortID() + "(" +edgePort.getPortName() +")"+ "["+nmShelfSlot;
                if ("".equals(param.getValue()))
                {
                    param.setValue(edge_port);
                }
                else
                {
                    Option option = new Option(edge_port);
                    param.addOption(option);
                }
            }
            rowparams.addParam(param);
            selectPointList.clear();
        }

        // Candidates that are not fixed, not removed by a fiber and not selectable are reported as
        // "selected".
        if (edgePointList.size() > 0)
        {
            Param param = new Param("selected", "");
            int n = edgePointList.size();
            for (int k = 0; k < n; k++)
            {
                TEEdgePortData edgePort =  (TEEdgePortData)edgePointList.get(k);
                TEBoard board = ne.getBoard(edgePort.getSlotID());
                if (board == null)
                {
                    TELogFactory.getNormalLogger().info("[TEWDMGetOXCEdgePortBean] board is null.");
                    continue;
                } 
                int boardType = board.getBoardType();
                String nmShelfSlot = TETL1CommonUtil.getShelfSlotName(neid,edgePort.getSlotID());
                String edge_port = edgePort.getSlotID() + "-"
                    + confData.getBoardTypeName(neid, boardType) + "-"
                    + edgePort.getPortID() + "(" +edgePort.getPortName() +")"+ "["+nmShelfSlot;
                if ("".equals(param.getValue()))
                {
                    param.setValue(edge_port);
                }
                else
                {
                    Option option = new Option(edge_port);
                    param.addOption(option);
                }
            }
            rowparams.addParam(param);
            // Clearing the field here keeps entries from carrying over into the next call.
            edgePointList.clear();
        }
        output.getBussinessParams().addRowParams(rowparams);
        // The response reuses the base query's error message.
        ErrorMessage error = outputData.getErrorMessage();
        output.setErrorMessage(error);
        return output;
    }

    @Override
    protected Param convertParamValue(Param oldParam, HashMap partmap)
    {
        // Slot and Port are both derived from the row's AID part rather than from their own raw
        // values; every other param keeps the base conversion.
        if (oldParam.getName().equalsIgnoreCase("Slot"))
        {
            Part AID = (Part)partmap.get("AID");
            int slotidd = TETL1CommonUtil.getNMSlotStr(AID.getValue(), neid);
            oldParam.setValue(slotidd + "");
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("Port"))
        {
            Part AID = (Part)partmap.get("AID");
            int portNO = TETL1CommonUtil.getNMPortNOFromAidStruct(AID.getValue(), neid);
            oldParam.setValue(portNO + "");
            return oldParam;
        }
        else
        {
            oldParam = super.convertParamValue(oldParam, partmap);
            return oldParam;
        }
    }

    /**
     * Decides whether an edge point is fixed. A slot that supports OXC_EDGEPOINT is fixed only for
     * ports in that attribute's port list for the board type. Otherwise, board types 2213, 2430
     * and 1542 at port 1 are not fixed, 2282 at port 1 and 3702 at ports 1 to 4 are fixed, and any
     * other case is fixed only when the board type's WDM function type is 2048, 4 or 16. For
     * example, board type 2213 at port 2 falls through to the function-type check.
     */
    private boolean isFixedEdgePoint(int neid, int boardType, int slotId, int portid)
    {
        ArrayList<Integer> portList = new ArrayList<Integer>();
        if (TEGenCfgDataMgr.getInstance().isSupportAttr(neid, slotId, OXC_EDGEPOINT))
        {
            portList = TEGenCfgDataMgr.getInstance()
                .getAttrSupportCPPorts(neid, OXC_EDGEPOINT, boardType);
            // portid is autoboxed, so contains compares by Integer value.
            return portList.contains(portid);
        }
        else if (((boardType == 2213)
                || (boardType == 2430)
                || (boardType == 1542)
            ) && (1 == portid))
        {
            return false;
        }
        else if ((boardType == 2282) && (1 == portid))
        {
            return true;
        }
        else if (boardType == 3702
            && (1 == portid || 2 == portid || 3 == portid || 4 == portid))
        {
            return true;
        }
        else
        {
            int wdmFunType = TEConfigurationDataMgr.getInstance().getWDMFunType(neid, boardType);
            if ((wdmFunType == 2048)
                || (wdmFunType == 4)
                || (wdmFunType == 16))
            {
                return true;
            }
            return false;
        }
    }

    /**
     * Removes from edgePointList the last entry that matches slotId and portId, then stops. An
     * earlier entry with the same slot and port therefore stays in the list.
     */
    private void resetEdgePointAttr(int slotId, int portId, String inOrout)
    {
        if (edgePointList.size() > 0)
        {
            for (int i = edgePointList.size() - 1; i >= 0; i--)
            {
                TEEdgePortData edgePort = (TEEdgePortData)edgePointList.get(i);
                if (edgePort.getSlotID() == slotId && edgePort.getPortID() == portId)
                {
                    edgePointList.remove(i);

                    break;
                }
            }
        }
    }

    /**
     * Removes the edge points whose source or destination port is used by a fiber (RTRV-FIBER).
     */
    private void removePortUsedByFiber()
    {
        try
        {
            // The TL1 definitions for this NE supply the RTRV-FIBER operation, which is sent on
            // its own through sendMessage.
            TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile(neid);
            TL1Operation operation = definitions.getTL1Operation("RTRV-FIBER");
            tl1OperList.add(operation);

            int result = sendMessage(neid, tl1OperList);

            // Filtering happens only when the send result is 0; for any other result no candidate
            // is removed.
            if (result == 0)
            {
                if (!tl1OperList.isEmpty())
                {
                    operation = (TL1Operation)tl1OperList.get(0);
                    int m = operation.getOutMsgCount();
                    for (int i = 0; i < m; i++)
                    {
                        OutMsg output = (OutMsg)operation.getOutMsg(i);
                        boolean flag;
                        // A reply counts only with completion code 0 and an empty error code and
                        // description. Any other reply is skipped.
                        if ((output.getFault().getCompletionCode() == 0)
                            && output.getFault().getErrCode().equals("")
                            && output.getFault().getErrDesc().equals(""))
                        {
                            flag = false;
                        }
                        else
                        {
                            flag = true;
                        }
                        if (!flag)
                        {
                            // Both ends of each fiber are mapped from AID to NM slot and port, and
                            // a candidate matching either end is removed.
                            int slotId = TETL1CommonUtil
                                .getNMSlotStr(output.getMsgBlock().getPart("SRCPORT").getValue(), neid);
                            int portId = TETL1CommonUtil
                                .getNMPortNOFromAidStruct(output.getMsgBlock().getPart("SRCPORT").getValue(), neid);
                            resetEdgePointAttr(slotId, portId, OUT_DIRECTION);

                            slotId = TETL1CommonUtil
                                .getNMSlotStr(output.getMsgBlock().getPart("DSTPORT").getValue(), neid);
                            portId = TETL1CommonUtil
                                .getNMPortNOFromAidStruct(output.getMsgBlock().getPart("DSTPORT").getValue(), neid);
                            resetEdgePointAttr(slotId, portId, IN_DIRECTION);
                        }
                    }

                    tl1OperList.clear();
                }
            }
        }
        catch (Exception e)
        {
            // Any exception is logged and swallowed. edgePointList is then left unfiltered and
            // processing continues.
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
        }
    }

    /**
     * Filters rows without an AID, with an unknown board type, or of the excluded board types and ports.
     */
    @Override
    protected boolean isFilterRowData(HashMap partmap)
    {
        Part AID = (Part)partmap.get("AID");
        if (AID == null || AID.getValue() == null)
        {
            return true;
        }
        String aidarr = AID.getValue();
        int tempNmSlotid = TETL1CommonUtil.getNMSlotStr(aidarr, neid);
        int tempBdType = TEConfigurationDataMgr.getInstance().getBoardType(neid, tempNmSlotid);
        int tempegport = TETL1CommonUtil.getNMPortNOFromAidStruct(aidarr, neid);
        // Board type and port come from the AID. Rows are dropped for board type -1, 60028 or
        // 60032, for type 1542 at port 1, and for type 60003 at port 3.
        if (tempBdType == -1 || tempBdType == 60028 || tempBdType == 60032
            || (tempBdType == 1542 && tempegport == 1)
            || (tempBdType == 60003 && tempegport == 3))
        {
            return true;
        }
        return false;
    }

}
