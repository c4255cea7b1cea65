/*
 * Queries a network element's TE link table and reshapes the rows for display.
 * performBussinessProcess reads the alarm-suppress flag, sends the operation at position 2 on its
 * own to learn the node ID, removes it, writes that ID into the "nodeid" input of every remaining
 * operation and sends those as the link query. handleMessage then walks the returned rows, turning
 * hex node values into dotted IPv4 text, dropping incomplete or suppressed rows and adding group,
 * slot, port, board, subrack and bandwidth fields. Per-row helpers send extra single-operation
 * queries to the same element using the inherited neid.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.TEASONCommon;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.TEOSPFTeLinkCommon;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;

public class TEOSPFTeLink extends TENEExplorerBean
{

    /**
     * FIU的标志，值为1
     */
    private static final int LINK_FLAG_FIU = 1;
    
    /**
     * Set from the "almsuppress" input parameter in performBussinessProcess and read by
     * handleMessage to drop links, so it must be set before the query results are handled.
     */
    private boolean isAlarmSuppress = false;
    
    /**
     * 是否记日志标志，为true表示要记日志，否则不记日志
     */
    private boolean isLogFlag = true;
    
    private HashMap slotPortMap = new HashMap();

    /*
     * 从Datainterface取出告警开关相应的值，先查询nodeid，再查询TE链路表
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memData, String user,
            String ip)
    {
        // 参数个数等于0的时候，不解析
        if (inputData.getBussinessParams().getRowParamsCount() > 0)
        {
            // Only row 0 of the input is examined; the value is compared ignoring case, so "TRUE"
            // also turns suppression on, while a missing parameter leaves the field unchanged.
            Param alarmsuppress = inputData.getBussinessParams().getRowParams(0)
                    .getParam("almsuppress");
            if ((null != alarmsuppress)
                    && "true".equalsIgnoreCase(alarmsuppress
                            .getValue()))
            {
                isAlarmSuppress = true;
            }
        }
        
        try
        {
            // set neid ,subfunc ,inputdata to global
            this.neid = neid;
            // These inherited fields are read later by the helper queries and by handleMessage, so
            // they must be set before any message is sent.
            this.subfunc = subFunc;
            this.inputData = inputData;

            outputData = new Datainterface();

            // assemble operationlist according to subfunc
            operationList = getOperation(neid, subFunc, inputData, memData);

            // A null or empty operation list ends the call with the error text for code 0 and
            // nothing is sent.
            if (null == operationList || operationList.size() == 0)
            {
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(0));
                return outputData;
            }

            // 查询链路表，先查询nodeid，最后真实查询LINK
            // 查询nodeid的命令不做业务处理，只为了设置nodeid给下面的命令
            ArrayList tempOperList = new ArrayList();
            // getOperation must place the node-ID query at index 2; a shorter list throws here and
            // the catch below returns null.
            tempOperList.add(operationList.get(2));
            int result = 0;
            result = sendMessage(neid, tempOperList);

            // A send failure only records the error text; processing still goes on to read the
            // reply's fault code below.
            if (result != 0)
            {
                outputData.setErrorMessage(TEErrorResourceUtil
                .getErrorMessage(result));
            }
            // 单独查询nodeid，按过滤错误码列表处理返回的错误
            Operation queryNodeIDCMD = (Operation)(operationList.get(2));
            // A non-zero fault code in the node-ID reply is handed to the parent's handler
            // together with this class's filter list, so the parent can apply those codes when
            // reporting it.
            if(0 != Integer.parseInt(queryNodeIDCMD.getOutput(0).getFault(0).getCode()))
            {
                // 直接调用handleMessage，将此次查询nodeid的数据包的错误信息抛出
                super.handleMessage(neid, tempOperList, subfunc, getFilterErrorCodeList());
            }
            // 获取nodeid
            String nodeID = queryNodeIDCMD.getOutput(0).getPartValue("nodeID");
            // 删除查询nodeid的operation
            operationList.remove(2);
            // 给查询链路的命令设置nodeid
            for(int i=0;i<operationList.size();i++)
            {
                // After the removal every remaining operation is a link query; each one gets the
                // node ID as a "prototype" typed value in its "nodeid" input part.
                Operation queryLinkCMD = (Operation)(operationList.get(i));
                queryLinkCMD.getInput().getPart("nodeid").setType("prototype");
                queryLinkCMD.getInput().getPart("nodeid").setValue(nodeID);
            }
            // 设置链路带宽查询的超时时间
            TIME_OUT = 120;
            // 再查询TE链路表
            result = sendMessage(neid, operationList);
            // 正常查询，处理查询消息
            if(result == 0)
            {
                // Row post-processing happens only when the link query was sent successfully;
                // otherwise only the error text is set.
                handleMessage(neid, operationList, subFunc);
            }
            else{
            	outputData.setErrorMessage(TEErrorResourceUtil
    			.getErrorMessage(result));
            }

        // The log flag is read from input row 0; only the exact string "0" turns logging off,
        // while any other value or a missing parameter leaves the field as it is.
        Param isLogFlagParam = inputData.getBussinessParams().getRowParams(0)
                .getParam("isLogFlag");
            if ((isLogFlagParam != null)
                    && (isLogFlagParam.getValue()
                            .equals("0")))
            {
                isLogFlag = false;
            }

            // A log entry needs both the input flag and the inherited isNeedOperationlog to allow
            // it, and it records the final outputData, including any error text set above.
            if ((isLogFlag) && isNeedOperationlog())
            {
                writeLog(neid, subfunc, inputData, user, ip, outputData);
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            // Any exception, such as a short operation list or a non-numeric fault code, is
            // logged, and the caller gets null instead of a partial result.
            return null;
        }

        return outputData;
    }

    /**
     * 处理链路查询结果：转换节点IP，补充单板、端口和组信息，并过滤不需要的链路。
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc, ArrayList filterErrorCodeList)
    {

        // Runs before the parent handler so whatever it adds to the operation outputs is already
        // there when the rows are built.
        TEOSPFTeLinkCommon.addLinkSignalTypeForOCH(operationList);
        
        RowParams rowparams = null;

        // The parent fills the business rows of outputData from the operation outputs; the loop
        // below edits those rows in place.
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);

        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();

        int i = 0;

        // Rows are removed inside the loop, so each removal is followed by i-- to revisit the same
        // index: with rows A, B and C, removing B at i=1 sets i to 0, and the increment brings it
        // back to 1, which now holds C.
        for (; i < outputData.getBussinessParams().getRowParamsCount(); i++)
        {

            rowparams = outputData.getBussinessParams().getRowParams(i);

            // 把十六进制值转换为IPV4的格式
            if ((null == rowparams) || (0 == rowparams.getParamCount()))
            {
                continue;
            }
            // Both node values must be non-empty to be converted; a row lacking either one is
            // dropped before any device query is sent for it.
            if (!"".equals(rowparams.getParam("sourcenode").getValue())
                    && !"".equals(rowparams.getParam("sinknode").getValue()))
            {
                rowparams.getParam("sourcenode")
                        .setValue(
                                TEASONCommon.hexConvertIPStr(rowparams.getParam(
                                        "sourcenode").getValue()));
                rowparams.getParam("sinknode").setValue(
                        TEASONCommon.hexConvertIPStr(rowparams.getParam(
                                "sinknode").getValue()));
            }
            else
            {
                outputData.getBussinessParams().removeRowParams(i);
                i--;
                continue;
            }

            // 把端口转换为单板名端口名的形式
            rowparams.addParam(new Param("slotid", ""));
            // Placeholders are added before any lookup so the setValue calls further down can
            // always find these fields by name.
            rowparams.addParam(new Param("boardname", ""));
            rowparams.addParam(new Param("port", ""));
            rowparams.addParam(new Param("portname", ""));
            rowparams.addParam(new Param("sinkslotid", ""));
            rowparams.addParam(new Param("sinkport", ""));
            rowparams.addParam(new Param("groupId", ""));

            // 读取链路标志，缺省为FIU
            int linkflag = 1;
            // A missing or empty "linkflag" counts as LINK_FLAG_FIU; otherwise the text must be a
            // decimal integer, or parseInt throws out of the whole handler.
            if ((null == rowparams.getParam("linkflag"))
                    || "".equals(rowparams.getParam("linkflag").getValue()))
            {
                linkflag = LINK_FLAG_FIU;
            }
            else
            {
                linkflag = Integer.parseInt(rowparams.getParam("linkflag")
                        .getValue());
            }

            int slotid = 0;
            int portid = 0;

            String srcIndexName = "";
            // A non-null "slotport" value means the slot and port are parsed from that name below;
            // with no value the source index is resolved by a device query.
            if (rowparams.getParam("slotport") != null)
            {
                srcIndexName = rowparams.getParam("slotport").getValue();
            }
            long groupId = 0;
            
            // "sourceindex" is hexadecimal text: "1A" gives 26, which getGroupId sends as "26".
            // One group query goes out for every row that reaches this point, including rows the
            // alarm filters drop below.
            groupId = getGroupId(Integer.valueOf(rowparams.getParam("sourceindex").getValue(), 16));

            rowparams.getParam("groupId").setValue(String.valueOf(groupId));
            int[] slotPort;
            // Both branches yield a two-element array of slot then port; the device query gives
            // {0, 0} when it fails.
            if (srcIndexName.equals(""))
            {
                int index = Integer.valueOf(rowparams.getParam("sourceindex")
                        .getValue(), 16);
                slotPort = querySlotPortByIdx(index);
            }
            else
            {
                slotPort = TEASONCommon.getPortFromIndex(srcIndexName);
            }

            slotid = slotPort[0];
            portid = slotPort[1];
            
            // Rows for which the shared helper reports a suppressed TE link under the current flag
            // are removed; the group and slot lookups above have already been sent for them.
            if (TEOSPFTeLinkCommon.isAlarmSuppressAndTeLink(isAlarmSuppress, linkflag))
            {
                outputData.getBussinessParams().removeRowParams(i);
                i--;
                continue;            		
            }

            // 告警抑制时过滤链路信号类型为65534的链路
            if (isAlarmSuppress && (null != rowparams.getParam("linksignaltype"))
                    && ("65534".equals(rowparams.getParam("linksignaltype").getValue())))
            {
            	outputData.getBussinessParams().removeRowParams(i);
                i--;
                continue;            		
            }

            // 为带宽添加两个参数MAXPATH和AVAILABLEPATH
            handleLinkBandParameter(rowparams);
            // 添加机框名
            String subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
            // A subrack column is added only when the board utility returns a non-empty name for
            // the source slot.
            if (!"".equals(subrackname))
            {
                rowparams.addParam(new Param("subrackname", subrackname));
            }
            
            rowparams.getParam("slotid").setValue(String.valueOf(slotid));
            // The board type is looked up from the source slot and then mapped to a display name;
            // the port name needs both that board type and the port number.
            rowparams.getParam("boardname").setValue(
                    mgr.getBoardTypeName(neid, mgr.getBoardType(neid, slotid)));
            rowparams.getParam("port").setValue(String.valueOf(portid));
            rowparams.getParam("portname").setValue(
                    mgr.getPortName(neid, slotid,
                            mgr.getBoardType(neid, slotid), portid));

            String snkIndexName = "";
            if (rowparams.getParam("sinkslotport") != null)
            {
                snkIndexName = rowparams.getParam("sinkslotport").getValue();
            }
            // The sink slot and port come only from parsing "sinkslotport", with no device-query
            // fallback as for the source, so a missing value passes an empty string to the parser.
            slotPort = TEASONCommon.getPortFromIndex(snkIndexName);
            slotid = slotPort[0];
            portid = slotPort[1];

            rowparams.getParam("sinkslotid").setValue(String.valueOf(slotid));
            rowparams.getParam("sinkport").setValue(String.valueOf(portid));
        }
    }
    
    /**
     * Sends NSCMD_ION_LIM_GET_TE_BOARDPORT_EX for one index and returns {slot, port} from the
     * first output. When the send fails or the reply's first fault code is non-zero it logs and
     * returns {0, 0}, which handleMessage then writes into the row like any other slot and port.
     */
    private int[] querySlotPortByIdx(int index)
    {
        Operation queryLSPOper = TECreateObjectFactory
                .getOperation(neid, "NSCMD_ION_LIM_GET_TE_BOARDPORT_EX");
        Input queryLSPInput = queryLSPOper.getInput();

        queryLSPInput.setPartValue("index", Integer
                .toString(index));

        ArrayList queryLSPOperationList = new ArrayList();
        queryLSPOperationList.add(queryLSPOper);
        int retCode = sendMessage(neid, queryLSPOperationList);
        int[] slotPort = new int[2];
        if (retCode == 0
                && 0 == Integer.parseInt(queryLSPOper.getOutput(0).getFault(0)
                        .getCode()))
        {
            slotPort[0] = Integer.valueOf(queryLSPOper.getOutput(0)
                    .getPartValue("slotid"));
            slotPort[1] = Integer.valueOf(queryLSPOper.getOutput(0)
                    .getPartValue("port"));
            return slotPort;
        }
        else
        {
            TELogFactory.getNormalLogger().error("query slotPort By Index fail! retCode");
            return slotPort;
        }
    }
    
    /**
     * Sends NSCMD_ION_LIM_GET_OTN_BIND_INFO for one decimal source index and returns the first
     * output's "groupId" parsed as a long; on a send failure or a non-zero fault code it logs and
     * returns 0, which handleMessage writes into the row as "0".
     */
    private long getGroupId(int sourceindex)
    {
        Operation queryLSPOper = TECreateObjectFactory
                .getOperation(neid, "NSCMD_ION_LIM_GET_OTN_BIND_INFO");
        Input queryLSPInput = queryLSPOper.getInput();

        queryLSPInput.setPartValue("sourceindex", Integer
                .toString(sourceindex));

        ArrayList queryLSPOperationList = new ArrayList();
        queryLSPOperationList.add(queryLSPOper);
        long id = 0;
        int retCode = sendMessage(neid, queryLSPOperationList);
        if (retCode == 0
                && 0 == Integer.parseInt(queryLSPOper.getOutput(0).getFault(0)
                        .getCode()))
        {
            id = Long.valueOf(queryLSPOper.getOutput(0)
                    .getPartValue("groupId"));
            return id;
        }
        else
        {
            TELogFactory.getNormalLogger().error("query BlandId By Index fail! retCode");
            return id;
        }
    }

    /**
     * 按照索引查询带宽单板信息集合表
     * 
     * @return 索引到槽位端口的映射
     */
    private HashMap querySlotPortByIdx()
    {
        Operation queryLSPOper = TECreateObjectFactory
                .getOperation(neid, "NSCMD_ION_LIM_GET_TE_BOARDPORT");
        Input queryLSPInput = queryLSPOper.getInput();

        queryLSPInput.setPartValue("index", Integer
                .toString(0));

        ArrayList queryLSPOperationList = new ArrayList();
        queryLSPOperationList.add(queryLSPOper);

        int retCode = sendMessage(neid, queryLSPOperationList);

        if (retCode != 0)
        {
            TELogFactory.getNormalLogger().error("query slotPort By Index fail! retCode");
            super.handleMessage(neid, queryLSPOperationList, subfunc, this.getFilterErrorCodeList());
        }

        if (0 != Integer.parseInt(queryLSPOper.getOutput(0).getFault(0)
                .getCode()))
        {
            super.handleMessage(neid, queryLSPOperationList, subfunc, this.getFilterErrorCodeList());
        }

        HashMap slotPortMap = new HashMap();
        for (Output result : queryLSPOper.getOutput())
        {
            int[] slotPort = new int[2];
            slotPort[0] = Integer
                    .valueOf(result.getPartValue("slotid"));
            slotPort[1] = Integer
                    .valueOf(result.getPartValue("port"));
            slotPortMap.put(Integer.valueOf(result.getPartValue("index")),
                    slotPort);
        }

        return slotPortMap;
    }

    /**
     * 添加带宽参数maxpath和availablepath
     * 
     * @param rowparams 信号数据
     */
    protected void handleLinkBandParameter(RowParams rowparams)
    {

        // Both fields start as "-" so every row has them, even when no unprotected wave count is
        // reported.
        rowparams.addParam("maxpath", "-");
        rowparams.addParam("availablepath", "-");
        String maxpath;
        String availablepath;
        // With a non-empty "maxnoprotectwave", the signal type becomes a prefix of each count:
        // signaltype "S", maxwave "80" and maxnoprotectwave "40" give "S:80" and "S:40", and the
        // raw wave columns are then set to "-".
        if (null != rowparams.getParam("maxnoprotectwave")
                && !"".equals(rowparams.getParam("maxnoprotectwave").getValue()))
        {
            String signalType = rowparams.getParam("signaltype").getValue() + ":";

            maxpath = signalType + rowparams.getParam("maxwave").getValue();
            rowparams.getParam("maxpath").setValue(maxpath);

            availablepath = signalType
                    + rowparams.getParam("maxnoprotectwave").getValue();
            rowparams.getParam("availablepath").setValue(availablepath);

            rowparams.getParam("maxwave").setValue("-");
            rowparams.getParam("availablewave").setValue("-");
        }
    }

    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // A new list is built on each call, so a caller can change it without affecting later
        // calls; performBussinessProcess passes these codes to the parent's handler for the
        // node-ID reply.
        ArrayList errorCodeList = new ArrayList();
        errorCodeList.add(Integer.valueOf(40544));
        errorCodeList.add(Integer.valueOf(40640));

        return errorCodeList;
    }
}
