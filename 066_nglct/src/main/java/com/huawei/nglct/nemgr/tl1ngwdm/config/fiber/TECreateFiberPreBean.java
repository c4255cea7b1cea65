/*
 * Gathers the source and sink ports on which a new fiber can be created on one NE, and returns
 * them as choices. performBussinessProcess first sends the query built from the subfunction, and
 * handleMessage records the ports that existing fibers already use. getAvaliableRes then walks
 * every board and port, keeps the ports whose usage allows the direction and that are not used
 * yet, and queues RTRV-EQPT for boards of type 1095. dealWithToEcom sends those queries and drops
 * port 1 of any board in HUB mode. The remaining ports are sorted with PortComparetor and packed
 * into two rows of output. The four port lists are instance state that getAvaliableRes sets to
 * null when it ends.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.fiber;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TEPortParaRecord;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

/**
 * <p>
 * 描述:创建光纤预操作类 <br/>
 * <p>
 */
public class TECreateFiberPreBean extends TETL1NEExplorerBean
{
    /**
     * The resource file name depends on the current system language and is resolved once, when the
     * class loads.
     */
    private static final String filename = "stringresource_" + TESysManagerBean.getInstance().getlanguage() + ".ini";

    private static final String PAKAGE_PATH = "res" + File.separator + filename;

    /**
     * Board, port-type and port-usage data for the NE all come from this shared data manager.
     */
    private final TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();

    /**
     * <p>
     * 描述:已使用的源端口列表
     */
    private List usedSrcPortList = new ArrayList();

    /**
     * <p>
     * 描述:已使用的目的端口列表
     */
    private List usedSnkPortList = new ArrayList();

    /**
     * <p>
     * 描述:可用的源业务资源列表
     */
    private List srcPortList = new ArrayList();

    /**
     * <p>
     * 描述:可用目的业务资源列表
     */
    private List snkPortList = new ArrayList();

    /**
     * Both the used-port query and the available-port build run in this one call. Because
     * getAvaliableRes sets the port lists to null, a second call on the same instance is not
     * possible.
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        // If the NE has no board list, this empty Datainterface is what gets returned.
        this.outputData = new Datainterface();

        tl1OperList = this.getTL1Operation(neid, subFunc, inputData, memeryData);
        if (null != tl1OperList && tl1OperList.size() > 0)
        {
            int result = this.sendMessage(neid, tl1OperList);
            // Result codes 0 and 1 both lead to parsing the replies. On any other code the used
            // lists stay empty, so no port is excluded as already used.
            if (0 == result || 1 == result)
            {
                handleMessage(neid, tl1OperList, subFunc);
            }
        }
        // Runs even when the query was not sent or failed, so the available ports are always
        // built.
        this.getAvaliableRes();
        return outputData;
    }

    /**
     * <p>
     * 方法描述：记录已使用的源和目的端口
     * 
     * @param neid 网元ID
     * @param operationList xmlbean 的 operationlist
     * @param subfunc 静态定义xml文件描述的subfunction
     */
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // Used ports are stored as "NMslot-port", for example "3-2". This is the same form as the
        // slot_port key built in getAvaliableRes, which is what lets the contains checks match.
        if (null != operationList && operationList.size() > 0)
        {
            int len = operationList.size();

            for (int i = 0; i < len; i++)
            {
                TL1Operation operation = (TL1Operation) operationList.get(i);
                int size = operation.getOutMsgCount();
                for (int row = 0; row < size; row++)
                {
                    OutMsg output = operation.getOutMsg(row);
                    if (null != output)
                    {
                        boolean flag = true;
                        // 如果状态码完成
                        if (output.getFault().getCompletionCode() == 0)
                        {

                        }
                        else
                        {
                            // The first reply with a nonzero completion code stops the scan of
                            // that operation's remaining replies. Replies already read stay
                            // recorded.
                            flag = false;
                            break;
                        }

                        if (flag)
                        {
                            for (int tmpCol = output.getMsgBlock().getDataBlockCount() - 1; tmpCol >= 0; tmpCol--)
                            {
                                // Only fibers whose source TID is this NE's name mark a source
                                // port as used. Fibers that start elsewhere are ignored.
                                if (null != output.getMsgBlock().getPart("SRCTID")
                                        && !"".equals(output.getMsgBlock().getPart("SRCTID").getValue()))
                                {
                                    String srcNeName = output.getMsgBlock().getPart("SRCTID").getValue();
                                    TENE ne = TENEListUtils.getNEObj(neid);
                                    if (ne.getNEName().equals(srcNeName))
                                    {
                                        // Element 3 of the parsed AID is used as the port number,
                                        // and getNMSlotStr supplies the NM slot in front of it.
                                        String[] srcPort = TETL1CommonUtil.parseAID(output.getMsgBlock().getPart(
                                                "SRCPORT").getValue(), neid);
                                        String usedSrcPort = TETL1CommonUtil.getNMSlotStr(
                                                output.getMsgBlock().getPart("SRCPORT").getValue(), neid)
                                                + "-" + srcPort[3];
                                        usedSrcPortList.add(usedSrcPort);

                                    }

                                }
                                // The same check applies to the sink side: only fibers ending on
                                // this NE mark a sink port as used.
                                if (null != output.getMsgBlock().getPart("DSTTID")
                                        && !"".equals(output.getMsgBlock().getPart("DSTTID").getValue()))
                                {
                                    String snkNeName = output.getMsgBlock().getPart("DSTTID").getValue();
                                    TENE ne = TENEListUtils.getNEObj(neid);
                                    if (ne.getNEName().equals(snkNeName))
                                    {

                                        String[] snkPort = TETL1CommonUtil.parseAID(output.getMsgBlock().getPart(
                                                "DSTPORT").getValue(), neid);
                                        String usedSnkPort = TETL1CommonUtil.getNMSlotStr(
                                                output.getMsgBlock().getPart("DSTPORT").getValue(), neid)
                                                + "-" + snkPort[3];
                                        usedSnkPortList.add(usedSnkPort);
                                    }

                                }

                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * <p>
     * 方法描述：获取可用的业务资源 RTRV-EQPT
     */
    private void getAvaliableRes()
    {
        // tl1OperList is reused here to collect the RTRV-EQPT queries for dealWithToEcom. The
        // operations sent earlier are dropped.
        tl1OperList = new ArrayList();
        TL1Operation oper = null;
        try
        {
            // If the description file cannot be parsed, oper stays null. Then no RTRV-EQPT is
            // queued and no HUB filtering happens.
            TL1Definitions tl1definitions = TECreateObjectFactory.parseTL1DesFile(neid);
            oper = tl1definitions.getTL1Operation("RTRV-EQPT");
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Parse TL1 description file fail!", e);
        }

        // fiberlevel and fiberdirection are read from the language resource file and passed
        // through into output row 0.
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, PAKAGE_PATH);
        String fiberLevel = resourceUtil.getString("fiberlevel");
        String fiberDirection = resourceUtil.getString("fiberdirection");
        TENE ne = TENEListUtils.getNEObj(neid);
        String neName = ne.getNEName();
        Vector boardList = ne.getBoardList();

        if (boardList != null)
        {
            if (boardList.size() > 0)
            {
                int m = boardList.size();
                for (int i = 0; i < m; i++)
                {
                    TEBoard board = (TEBoard) boardList.get(i);
                    int board_solt = board.getSlotID();
                    int boardType = board.getBoardType();
                    // 该类型板件需查询工作模式
                    if (1095 == boardType && null != oper)
                    {

                        InMsg input = oper.getInMsg();
                        Part part = input.getPart("AID");
                        // The single oper object gets a new AID for each board and is cloned right
                        // after. This way each queued query keeps its own slot, such as
                        // "SLOT-1-3".
                        part.setValue("SLOT-" + TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, board_solt));
                        tl1OperList.add(oper.clone());
                    }
                    // logicPortList holds the dynamic ports already created in this slot. A
                    // dynamic port counts only if it appears there, while a fixed port always
                    // counts.
                    List portTypeList = mgr.getBoardPortTypeList(neid, boardType);
                    ArrayList logicPortList = mgr.getLogicPortList(neid, board_solt);
                    if (portTypeList != null)
                    {
                        if (portTypeList.size() > 0)
                        {

                            int n = portTypeList.size();
                            for (int j = 0; j < n; j++)
                            {

                                Integer port = (Integer) portTypeList.get(j);
                                List portList = mgr.getPortListFromPortType(neid, boardType, port);
                                int nn = portList.size();
                                for (int jj = 0; jj < nn; jj++)
                                {
                                    int portNo = ((Integer) portList.get(jj)).intValue();
                                    // 如果是固定端口的板件，或者是已经创建好的端口的板件
                                    if (!mgr.isDynPort(neid, boardType, portNo) || logicPortList.contains(portList.get(jj)))
                                    {
                                        // The usage code decides the direction: 0 allows source
                                        // and sink, 2 sink only, 3 source only. Any other value
                                        // adds nothing.
                                        int portUsage = mgr.getPortUsage(neid, boardType, port.intValue(),
                                                portNo);
                                        // This key, for example "3-2", is compared against the
                                        // used lists filled by handleMessage.
                                        String slot_port = board_solt + "-" + portNo;
                                        switch (portUsage)
                                        {
                                            case 0:
                                                if (!usedSrcPortList.contains(slot_port))
                                                {
                                                    addSrcPort(neid, board, portNo);
                                                }
                                                if (!usedSnkPortList.contains(slot_port))
                                                {
                                                    addSnkPort(neid, board, portNo);
                                                }
                                                break;
                                            case 2:
                                                if (!usedSnkPortList.contains(slot_port))
                                                {
                                                    addSnkPort(neid, board, portNo);
                                                }
                                                break;
                                            case 3:
                                                if (!usedSrcPortList.contains(slot_port))
                                                {
                                                    addSrcPort(neid, board, portNo);
                                                }
                                                break;
                                            default:
                                                break;

                                        }
                                    }

                                }
                            }
                        }
                    }
                }
            }
            // HUB filtering has to run before sorting and output, because it removes entries by
            // exact string match.
            dealWithToEcom();
            Collections.sort(srcPortList, new PortComparetor());
            Collections.sort(snkPortList, new PortComparetor());

            Datainterface output = new Datainterface();
            output.setBussinessParams(new BussinessParams());

            // Row 0 carries the NE name and the two resource strings shared by the whole dialog.
            RowParams comRowParams = new RowParams();
            Param comParam = new Param("nename", neName);
            comRowParams.addParam(comParam);
            comParam = new Param("fiberlevel", fiberLevel);
            comRowParams.addParam(comParam);
            comParam = new Param("fiberdirection", fiberDirection);
            comRowParams.addParam(comParam);
            output.getBussinessParams().addRowParams(0, comRowParams);

            RowParams rowParams = new RowParams();

            String solt_port;
            String slotid;
            String showSlot;
            String portvar;

            // The first sorted port becomes the parameter's value, and each later port is added as
            // an option. An empty list leaves the value as "".
            Param srcParam = new Param("srcPort", "");
            if (srcPortList.size() > 0)
            {
                solt_port = (String) srcPortList.get(0);
                slotid = solt_port.substring(0, solt_port.indexOf("-"));
                showSlot = TETL1CommonUtil.getShelfSlotName(neid, Integer.parseInt(slotid));
                // For example, the entry "3-B-2(OUT)" gives slotid "3" and portvar "-B-2(OUT)".
                // The item becomes the shelf-slot name of slot 3, followed by
                // "-B-2(OUT)&3-B-2(OUT)": the display text, then '&', then the raw entry.
                portvar = solt_port.substring(solt_port.indexOf("-"), solt_port.length());
                srcParam.setValue(showSlot + portvar + "&" + solt_port);
                int mn = srcPortList.size();
                for (int k = 1; k < mn; k++)
                {
                    solt_port = (String) srcPortList.get(k);
                    slotid = solt_port.substring(0, solt_port.indexOf("-"));
                    showSlot = TETL1CommonUtil.getShelfSlotName(neid, Integer.parseInt(slotid));
                    portvar = solt_port.substring(solt_port.indexOf("-"), solt_port.length());
                    Option option = new Option(showSlot + portvar + "&" + solt_port);
                    srcParam.addOption(option);
                }
            }
            rowParams.addParam(srcParam);

            Param snkParam = new Param("snkPort", "");
            if (snkPortList.size() > 0)
            {
                String snk_port = (String) snkPortList.get(0);
                slotid = snk_port.substring(0, snk_port.indexOf("-"));
                showSlot = TETL1CommonUtil.getShelfSlotName(neid, Integer.parseInt(slotid));
                portvar = snk_port.substring(snk_port.indexOf("-"), snk_port.length());
                snkParam.setValue(showSlot + portvar + "&" + snk_port);
                int mn = snkPortList.size();
                for (int kk = 1; kk < mn; kk++)
                {
                    snk_port = (String) snkPortList.get(kk);
                    slotid = snk_port.substring(0, snk_port.indexOf("-"));
                    showSlot = TETL1CommonUtil.getShelfSlotName(neid, Integer.parseInt(slotid));
                    portvar = snk_port.substring(snk_port.indexOf("-"), snk_port.length());
                    // The sink items are built the same way as the source items in the loop above.
                    snk_port = showSlot + portvar + "&" + snk_port;
                    Option option = new Option(snk_port);
                    snkParam.addOption(option);
                }
            }
            rowParams.addParam(snkParam);
            // Row 1 carries the srcPort and snkPort choices. Callers read the shared values from
            // row 0 and the ports from row 1.
            output.getBussinessParams().addRowParams(1, rowParams);
            outputData = output;

            // The lists are cleared and set to null here. Any later use of this instance's lists
            // would throw NullPointerException.
            usedSrcPortList.clear();
            usedSrcPortList = null;
            usedSnkPortList.clear();
            usedSnkPortList = null;
            srcPortList.clear();
            srcPortList = null;
            snkPortList.clear();
            snkPortList = null;

        }
    }

    /**
     * <p>
     * 方法描述：添加可用源资源
     * 
     * @param neid 网元ID
     * @param board 板件
     * @param portNo 端口号
     */
    private void addSrcPort(int neid, TEBoard board, int portNo)
    {
        // The source label uses the port's out-side name. A record without an out name means the
        // port is not offered as a source at all.
        TEPortParaRecord portParaRecord = mgr.getPortParaRecord(neid, board.getBoardType(), portNo);
        String src_solt_port;
        if (portParaRecord != null)
        {
            if (null != portParaRecord.outName)
            {
                src_solt_port = board.getSlotID() + "-" + board.getBoardTypeName() + "-" + portNo + "("
                        + portParaRecord.outName + ")";
                srcPortList.add(src_solt_port);
            }
        }
        else
        {
            // A port with no parameter record is still offered, labelled "(UNKNOWN)".
            src_solt_port = board.getSlotID() + "-" + board.getBoardTypeName() + "-" + portNo + "(UNKNOWN)";
            srcPortList.add(src_solt_port);
        }

    }

    /**
     * <p>
     * 方法描述：添加可用目的资源
     * 
     * @param neid 网元ID
     * @param board 板件
     * @param portNo 端口号
     */
    private void addSnkPort(int neid, TEBoard board, int portNo)
    {
        // This mirrors addSrcPort, but uses the in-side name. A record with a null inName keeps
        // the port out of the sink list.
        TEPortParaRecord portParaRecord = mgr.getPortParaRecord(neid, board.getBoardType(), portNo);
        String snk_solt_port;
        if (portParaRecord != null)
        {
            if (null != portParaRecord.inName)
            {
                snk_solt_port = board.getSlotID() + "-" + board.getBoardTypeName() + "-" + portNo + "("
                        + portParaRecord.inName + ")";
                snkPortList.add(snk_solt_port);
            }
        }
        else
        {
            snk_solt_port = board.getSlotID() + "-" + board.getBoardTypeName() + "-" + portNo + "(UNKNOWN)";
            snkPortList.add(snk_solt_port);
        }

    }

    /**
     * <p>
     * 方法描述：将hub模式的资源过滤
     */
    private void dealWithToEcom()
    {
        // Boards whose RTRV-EQPT reply reports WORKMODE "HUB" lose port 1 from both lists.
        final String SERVICE_MODE = "HUB";
        List deleteResList = new ArrayList();

        if (null != tl1OperList && tl1OperList.size() > 0)
        {
            int result = this.sendMessage(this.neid, tl1OperList);
            // Only a result of 0 is accepted here, unlike the 0-or-1 check in
            // performBussinessProcess. On any other result nothing is filtered.
            if (0 == result)
            {
                int m = tl1OperList.size();
                for (int i = 0; i < m; i++)
                {
                    Operation operation = (Operation) tl1OperList.get(i);
                    Output output = operation.getOutput(0);
                    // Only the first output of each operation is read, and only when its first
                    // fault code is "0".
                    if (output.getFault(0).getCode().equals("0"))
                    {
                        String boardMode = output.getPartValue("WORKMODE");
                        if (SERVICE_MODE.equals(boardMode))
                        {
                            String aid = output.getPartValue("AID");
                            // The AID is converted to the NM slot ID.
                            int slotId = TETL1CommonUtil.getNMSlotStr(aid, neid);
                            String boardName = mgr.getBoardTypeName(neid, mgr.getBoardType(neid, slotId));
                            // The strings are built as "slot-boardName-1(IN)" and "1(OUT)". They
                            // remove only entries whose parameter record names those ports exactly
                            // IN and OUT, because removeAll compares whole strings.
                            deleteResList.add(slotId + "-" + boardName + "-1(IN)");
                            deleteResList.add(slotId + "-" + boardName + "-1(OUT)");
                        }

                    }
                }
            }
        }

        // Each HUB entry is removed from both lists. An entry that is absent from a list is
        // skipped without error.
        srcPortList.removeAll(deleteResList);
        snkPortList.removeAll(deleteResList);
    }

}
