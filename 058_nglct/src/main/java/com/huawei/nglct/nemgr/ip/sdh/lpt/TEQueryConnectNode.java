/*
 * Rebuilds the link-test connection list for one NE from the rows the device reports, then queries
 * the NE again to fill in port state and LNET extended parameters. handleMessage converts the
 * reported operations into outputData and expands each row's packed port list into one row per
 * connection. It also queues one port-state query per board connection and one extended-parameter
 * query per LNET connection in operList. After that batch is sent and returns code 0,
 * constructOutputData merges each reply into its matching row through join and builds the LNET
 * port names. getPW resolves PW indexes to PW IDs through pwMap, which handleMessage clears, and
 * it uses the neID that handleMessage stores.
 */
package com.huawei.nglct.nemgr.ip.sdh.lpt;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 查询链路测试连接节点处理类
 *
 */
public class TEQueryConnectNode extends TENEExplorerBean {

    /**
     * PW类型
     */
    private String PW = "2";

    /**
     * QinQ类型
     */
    private String QinQ = "3";

    /**
     * LNET类型
     */
    private String LNET = "5";

    /**
     * Operations queued by handleMessage and sent as one batch; constructOutputData later reads
     * the outputs of each one. It is rebuilt on every handleMessage call in which the NE is found.
     */
    ArrayList operList = null;

    /**
     * NE of the current handleMessage call; getPW and the subrack lookups read it, so it must be
     * set before either runs.
     */
    int neID = 0;

    /**
     * Cache from PW index to PW ID, filled by getPW and emptied at the start of each handleMessage
     * call so IDs from an earlier query are not reused.
     */
    private Map<String, String> pwMap = new HashMap<String, String>();

    /**
     * 处理底层上报的数据
     *
     * @param neid     网元ID
     * @param operationList 从底层上报的数据
     * @param subfunc  子功能号
     * @param filterErrorCodeList 需要过滤掉的错误码列表
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
                              ArrayList filterErrorCodeList) {
        this.neID = neid;
        pwMap.clear();
        // outputData holds the reported rows; the rest of this method rewrites its row list in
        // place.
        this.outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList,
                filterErrorCodeList);

        TENE ne = TENEListMgr.getInstance().getNE(neid);
        // Without the NE no board can be resolved, so outputData is left as converted, with its
        // packed port lists not expanded.
        if (null == ne) {
            return;
        }

        //链路测试列表
        operList = new ArrayList();

        int num = 0;   //连接数目
        String portListStr = ""; //端口列表
        String bottomCarryMode = "";   //协议
        Param param = null;

        RowParams row = null;
        // The array is fetched once, so the loop visits only the rows the device reported, even as
        // expanded rows are added.
        RowParams[] rows = this.outputData.getBussinessParams().getRowParams();
        // Rows carrying errors are set aside and put back after all expanded rows.
        ArrayList<RowParams> errRows = new ArrayList<RowParams>();
        try {
            //请求以太网端口状态
            Operation operation = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_CFG_ETHN_LPT_GET_PORTSTATE");

            // Walking from the last index down means removing row i moves no row with a lower
            // index that is still to be read.
            for (int i = rows.length - 1; i >= 0; i--) {
                if (rows[i].getRowErrorsCount() > 0) {
                    errRows.add(rows[i]);
                    this.outputData.getBussinessParams().removeRowParams(i);  //移除当前项
                    continue;
                }

                param = rows[i].getParam("portNumber");  //连接数目
                // portNumber is the count of connections packed into portList; a non-numeric value
                // throws NumberFormatException, which is caught below.
                num = Integer.parseInt(param.getValue());

                portListStr = rows[i].getParam(
                        "portList")
                        .getValue();  //端口列表
                bottomCarryMode = rows[i].getParam(
                        "bottomCarryMode")
                        .getValue();  //底层承载类型
                // The source row is dropped and replaced by one new row per connection, built in
                // the inner loop.
                this.outputData.getBussinessParams().removeRowParams(i);  //移除当前项
                String slotportStr = "";
                String slotidStr = "";
                String subslotidStr = "";
                String portStr = "";

                for (int index = 0; index < num; index++) {
                    row = new RowParams();
                    row.addParam("bottomCarryMode", bottomCarryMode);
                    // Connection index 1, for example, takes characters 24 to 47, so portNumber 2
                    // needs a portList of at least 48 characters.
                    slotportStr = portListStr.substring(
                            24 * index,
                            24 * (index + 1));  // 24为定值，每次为24个字符
                    // Each 24-character slice holds three 8-character fields: slot, subslot and
                    // port, each decoded with TELPTWriteLogBean.getLongFrom8BitHexStr.
                    slotidStr = slotportStr.substring(0, 8);
                    subslotidStr = slotportStr.substring(8, 16);
                    portStr = slotportStr.substring(16, 24);

                    // For PW connections the displayed name comes from getPW, which may send one
                    // query to the NE.
                    if (bottomCarryMode.equals(PW)) {  //如果连接类型是PW
                        // join replaces only empty or '/' values, so this '-' port state is never
                        // overwritten.
                        row.addParam("uniportstatus",
                                "-");
                        long port = TELPTWriteLogBean.getLongFrom8BitHexStr(portStr);
                        row.addParam(
                                "connectPortName",
                                getPW(String.valueOf(port)));
                        // param1 and param2 are set to a fixed value in place of a slot and
                        // subslot, and key pairs that value with the port.
                        row.addParam("param1", "4294967295");
                        row.addParam("param2", "4294967295");
                        row.addParam("param3", "" + port);
                        row.addParam("key", "4294967295" + "-" + port);
                    } else if (bottomCarryMode.equals(QinQ)) { //如果连接类型是QinQ
                        row.addParam("uniportstatus",
                                "-");
                        long port = TELPTWriteLogBean.getLongFrom8BitHexStr(portStr);
                        row.addParam(
                                "connectPortName", String.valueOf(port));
                        row.addParam("param1", "4294967295");
                        row.addParam("param2", "4294967295");
                        row.addParam("param3", "" + port);
                        row.addParam("key", "4294967295" + "-" + port);
                    } else if (bottomCarryMode.equals(LNET)) { //如果连接类型是Lnet
                        row.addParam("uniportstatus",
                                "-");
                        long port = TELPTWriteLogBean.getLongFrom8BitHexStr(portStr);
                        row.addParam(
                                "connectPortName", String.valueOf(port));
                        row.addParam("param1", "4294967295");
                        row.addParam("param2", "4294967295");
                        row.addParam("param3", "" + port);
                        row.addParam("key", "4294967295" + "-" + port);

                        //获取LNET 扩展参数
                        Operation extOperation = TECreateObjectFactory.getOperation(neid,
                                "NSCMD_CFG_ETHN_LPT_GET_EXTPARA");    //请求扩展参数
                        Input input = extOperation.getInput();
                        // These input values equal this row's bottomCarryMode, param1, param2 and
                        // param3, so the reply maps back to the row.
                        input.setPartValue("bottomCarryMode", "5");
                        input.setPartValue("param1", String.valueOf(4294967295L));
                        input.setPartValue("param2", String.valueOf(4294967295L));
                        input.setPartValue("param3", String.valueOf(port));
                        // The clone, not extOperation, is what gets sent and later joined.
                        operList.add(extOperation.clone());

                    } else {
                        // Board connection: '/' is a placeholder that join overwrites with the
                        // state returned by the port-state query.
                        row.addParam("uniportstatus",
                                "/");
                        int slotid = (int) TELPTWriteLogBean.getLongFrom8BitHexStr(slotidStr);
                        int subslotid = (int) TELPTWriteLogBean.getLongFrom8BitHexStr(subslotidStr);
                        int port = (int) TELPTWriteLogBean.getLongFrom8BitHexStr(portStr);

                        TEBoard board = ne.getBoard(slotid);
                        // When the slot has no board, the row keeps only bottomCarryMode and
                        // uniportstatus, gets no key and queues no query, yet it is still added
                        // below.
                        if (null != board) {
                            String subrackName =
                                TEBoardUtil.getSubrackNameFromSlot(neID, board.getSlotID());//获取机框名称
                            String boardname = board.getBoardName();
                            String portname = TEConfigurationDataMgr.getInstance()
                                .getPortName(neid, slotid,
                                    board.getBoardType(), port);
                            // Slot 3 with board name B and port name P gives 3-B-P; a non-empty
                            // subrack name is added in front with a dash.
                            if(subrackName.isEmpty()){
                                row.addParam(
                                    "connectPortName", "" + slotid + "-" + boardname + "-" + portname);
                            }
                            else {
                                row.addParam(
                                    "connectPortName", subrackName + "-" + slotid + "-" + boardname + "-" + portname);
                            }
                            row.addParam("param1", "" + slotid);
                            row.addParam("param2", "" + subslotid);
                            row.addParam("param3", "" + port);
                            // key takes the form slotid-port, the same form join builds from each
                            // port-state reply; slot 3, port 1 gives 3-1.
                            row.addParam("key", slotid + "-" + port);

                            // The single port-state operation is refilled for each connection, so
                            // the clone queued next is what keeps these values.
                            Input input = operation.getInput();
                            input.setPartValue("slotid", "" + slotid);
                            input.setPartValue("subslotid", "" + subslotid);
                            input.setPartValue("port", "" + port);

                            operList.add(operation.clone());
                        }//if
                    } //else

                    this.outputData.getBussinessParams().addRowParams(row);
                }//for

            }// for
            // Error rows go back in after the expanded rows, in the reverse of their reported
            // order.
            int len = errRows.size();
            for (int j = 0; j < len; j++) {
                this.outputData.getBussinessParams().addRowParams(errRows.get(j));
            }

            //网管服务器发送链路测试及端口连接信息查询指令到网元侧并等待网元侧的应答
            if ((null == operList) || (operList.size() == 0)) {
                return;
            }

            int retCode = 0;
            // The whole batch goes to the NE in one call with a timeout argument of 60.
            OperationResult result = TENECommMgr.getInstance().sendCommand(neid,
                    operList, 60);
            // A null result leaves retCode at 0, so the merge still runs.
            if (null != result) {
                retCode = result.retCode;
            }

            // 网管服务器将网元侧上报的链路测试结果及端口连接信息拼到到前台显示的链路测试列表上
            if (retCode != 0) {
                return;
            }

            constructOutputData(neid, operList);
        } // try
        catch (NumberFormatException e) {
            // A portList shorter than 24 characters per connection raises the slicing failure;
            // both failures are logged here and end processing.
            TELogFactory.getNormalLogger().error("TEQueryP2PLPT fail!", e);
        } catch (IndexOutOfBoundsException e) {
            TELogFactory.getNormalLogger().error("TEQueryP2PLPT fail!", e);
        }
    }

    /**
     * Merges the replies of the sent batch into outputData, then builds the LNET connection names
     * and adds any error rows from the replies; it runs only after sendCommand returned code 0.
     */
    private void constructOutputData(int neid, ArrayList operList) {

        TENE ne = TENEListMgr.getInstance().getNE(neid);
        if (null == ne) {
            return;
        }

        //返回数据重拼处理
        int len = 0;
        // Every output of every queued operation is offered to join, which finds its own rows;
        // order matters only when two replies fill the same empty field of one row.
        for (int i = operList.size() - 1; i >= 0; i--) {
            Operation operation = (Operation) operList.get(i);
            Output[] outputArr = operation.getOutput();

            len = outputArr.length;
            for (int j = 0; j < len; j++) {
                Output output = outputArr[j];
                join(output);
            }
        }

        Param param = null;
        // Rows are read again so that the fields added by join are visible.
        RowParams[] rows = this.outputData.getBussinessParams().getRowParams();
        //拼接连接端口信息
        try {
            for (int i = rows.length - 1; i >= 0; i--) {
                param = rows[i].getParam("bottomCarryMode");  //底层承载类型

                if ((null == param) || (null == param.getValue()) || (param.getValue().isEmpty())) {
                    continue;
                }

                String bottomCarryMode = param.getValue();

                // Only LNET rows get a second name, built from the send port in the
                // extended-parameter reply.
                if (LNET.equals(bottomCarryMode)) {
                    //对LNET类型端口名称
                    String param3 = rows[i].getParam("param3").getValue();
                    String peerParam3 = rows[i].getParam("peerParam3").getValue();

                    // Any exception while reading these fields ends the loop and is logged below;
                    // for example, param3 7 and peerParam3 9 give localpeerid 7-9.
                    rows[i].addParam("localpeerid", param3 + "-" + peerParam3);

                    String sendslotid = rows[i].getParam("sendslotid").getValue();
                    String sendport = rows[i].getParam("sendport").getValue();
                    String vlanId = rows[i].getParam("vlanId").getValue();

                    // vlanId 100 gives 100(Vlan ID-100).
                    String vlanName = vlanId + "(Vlan ID-" + vlanId + ")";
                    // Unlike board connections, the port name here comes from getPortNameForPTN,
                    // using the send slot and send port.
                    TEBoard board = ne.getBoard(Integer.parseInt(sendslotid));
                    if (null != board) {
                        String subrackName =
                            TEBoardUtil.getSubrackNameFromSlot(neID, board.getSlotID());//获取机框名称
                        String boardname = board.getBoardName();
                        String portname = TEConfigurationDataMgr.getInstance()
                            .getPortNameForPTN(neid, Integer.parseInt(sendslotid),
                                board.getBoardType(), Integer.parseInt(sendport));
                        // Same layout as board connections with the VLAN part added at the end,
                        // and a subrack prefix only when one is named.
                        if(subrackName.isEmpty()){
                            rows[i].addParam(
                                "connectPortName", sendslotid + "-" + boardname + "-" + portname + "-" + vlanName);
                        }
                        else {
                            rows[i].addParam(
                                "connectPortName",
                                subrackName + "-" + sendslotid + "-" + boardname + "-" + portname + "-" + vlanName);
                        }
                    }
                }
            }
        }
        catch (Exception e) {
            // A failure here leaves the merged rows in outputData; only name building stops.
            TELogFactory.getNormalLogger().error("TEQueryP2PLPT fail!", e);
        }

        // The replies are converted again with the same subfunction and the filtered error codes,
        // to find per-row errors.
        Datainterface outputDataTemp =
                TEDataConverter.convertToDatainterface(
                        neid,
                        this.subfunc,
                        operList,
                        getFilterErrorCodeList());

        // A non-zero code marks the whole result with error message 1 but keeps the merged rows,
        // and appends each reply row that carries errors.
        if (!outputDataTemp.getErrorMessage().getErrorcode()
                .equals("0")) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));

            rows = outputDataTemp.getBussinessParams()
                    .getRowParams();

            for (int i = rows.length - 1; i >= 0; i--) {
                if (rows[i].getRowErrorsCount() > 0) {
                    outputData.getBussinessParams().addRowParams(rows[i]);
                }   //end if
            }   //end for
        }   //end if
    }   //end function

    /**
     * 将底层上报的正常数据链接到输出数据中：按端口索引或LNET索引匹配，
     * 只加入新的字段，已存在的字段仅在其值为空或为'/'时替换。
     *
     * @param output 底层上报的数据
     */
    private void join(Output output) {

        // Only the first fault entry is checked; an output whose code is not 0 adds nothing.
        if (!output.getFault()[0].getCode()
                .equals("0")) { //如果不是数据项正常
            return;
        }

        String slotid = "";
        String port = "";
        slotid = output.getPartValue("slotid");
        port = output.getPartValue("port");
        // Port-state replies match board rows through this key; slotid 3 and port 1 give 3-1.
        String inkey = slotid + "-" + port;

        String bCarryMode = output.getPartValue("bCarryMode");
        String param3 = output.getPartValue("param3");
        // Extended-parameter replies match on bCarryMode-param3 against each row's
        // bottomCarryMode-param3; an LNET row with port 12 gives 5-12.
        String lnetindex = bCarryMode + "-" + param3;


        String name = null;
        String value = null;

        String rowsbottomCarryMode = null;
        String rowsparam3 = null;
        String rowslnetindex = "";

        RowParams[] rows = this.outputData.getBussinessParams()
                .getRowParams();

        // rowslnetindex is reset for each row, so a row with no bottomCarryMode or param3 cannot
        // match on the LNET index.
        for (int i = rows.length - 1; i >= 0; i--) {  //输出数据
            rowslnetindex = "";
            if ((null != rows[i].getParam("bottomCarryMode"))
                    && (null != rows[i].getParam("param3"))) {
                rowsbottomCarryMode = rows[i].getParam("bottomCarryMode").getValue();
                rowsparam3 = rows[i].getParam("param3").getValue();
                rowslnetindex = rowsbottomCarryMode + "-" + rowsparam3;
            }

            // Every row carries "key" only if the first pass set it; a board row whose slot had no
            // board has none, and such a row is matched only by the LNET index.
            if (((null != rows[i].getParam("key")) && rows[i].getParam("key").getValue().equals(inkey))
                    || rowslnetindex.equals(lnetindex)) { //进行数据链接，匹配端口索引

                // Every matching row is updated, not only the first, and a row matching both
                // indexes is still updated once. Under the replacement rule, the '/' port state of
                // board rows is filled in while the '-' of PW, QinQ and LNET rows stays.
                for (int index = output.getPartCount() - 1; index >= 0; index--) {
                    //增加时判断一下，增加之前是否已经存在：若存在，不加；若不存在，增加
                    name = output.getPart(index).getName();
                    value = output.getPart(index).getValue();

                    if (null != rows[i].getParam(name)) {    //存在
                        if (rows[i].getParam(name).getValue().equals("") || rows[i].getParam(
                                name).getValue().equals("/")) {  //若输出数据为空，或者为'/'，则更换之
                            rows[i].getParam(name).setValue(value);
                        }
                    } else {
                        rows[i].addParam(name, value);
                    }
                }
            }
        }// for rows[i]
    }


    /**
     * 获取需要过滤的错误码列表
     *
     * @return 错误码列表
     */
    @Override
    public ArrayList getFilterErrorCodeList() {
        // A new list holding the single code 38662 is built on each call and passed to
        // TEDataConverter.convertToDatainterface in constructOutputData.
        ArrayList list = new ArrayList();

        list.add(Integer.valueOf(38662));

        return list;
    }

    /**
     * @param pwIndex pw的ID索引
     * @return 返回PW名称
     */
    public String getPW(final String pwIndex) {
        // Resolves one PW index to its PW ID; a cached value is returned without contacting the
        // NE.
        String tempId = pwMap.get(pwIndex);

        if (null != tempId) {
            return tempId;
        }

        String pwID = ""; //PW的ID
        String index = ""; //PW的ID索引
        ArrayList operationList = new ArrayList();

        // On a cache miss, one PW query for this index is sent to neID, so handleMessage must have
        // set neID first.
        Operation oper = TECreateObjectFactory.getOperation(
                neID, "NSCMD_PTN_MPLS_PW_GET_PW_1"); //PW命令

        Input input = oper.getInput();
        input.setPartValue("pwIndex", "" + pwIndex);
        operationList.add(oper.clone());
        TENECommMgr.getInstance().sendCommand(neID, operationList,
                getTimeOut());

        // Outputs are read back from the operation kept in the list.
        Operation tmpOper = (Operation) operationList.get(0);
        operationList.clear();

        Output[] outputArr = tmpOper.getOutput();
        int len = outputArr.length;

        for (int i = 0; i < len; i++) {
            Output output = outputArr[i];

            if ((output != null) && (output.getFault() != null)) {
                // Every successful output is cached under the index it reports, so one reply can
                // fill entries for other indexes too.
                if ((output.getFault()[0].getCode() != null)
                        && (output.getFault()[0].getCode().equals("0"))) {
                    index = output.getPartValue("pwIndex");
                    pwID = output.getPartValue("pwId");
                    pwMap.put(index, pwID);
                }
            }
        }

        tempId = pwMap.get(pwIndex);
        // When the NE did not report this index, the index itself is returned as the name; 12
        // stays 12.
        return (tempId == null) ? pwIndex : tempId;
    }

}
