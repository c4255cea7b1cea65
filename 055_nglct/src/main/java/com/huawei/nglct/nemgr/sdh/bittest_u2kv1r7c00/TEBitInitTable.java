/*
 * Builds the bit-error (PRBS) test result table for every test port of one board on a network
 * element. performBussinessProcess runs first and sets the shared fields neid, slotid, boardType
 * and isSupportNewPRbs, which every helper reads. It then builds the port list and works out each
 * port's mode. For each port it builds query operations in getOperations and sends them in
 * queryNEData. getOperationOutAttr picks the output array that fits the port mode, and
 * handleRowData picks the newest result for that port. That result becomes a table row, or a
 * placeholder row when nothing matches, and unfinished tests are also written to
 * TECESBitTestCache.
 */
package com.huawei.nglct.nemgr.sdh.bittest_u2kv1r7c00;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.sdh.bittest.TEBitTestUtility;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;

/**
 * 误码测试界面数据查询类
 */
public class TEBitInitTable extends TENEExplorerBean {
    /**
     * 业务板槽位号
     * */
    private int slotid = 0;

    /**
     * 板类型
     * */
    private int boardType = -1;

    /**
     * 配置管理对象
     * */
    private TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
    
    /**
     * Port id used as the only entry of the port list when the board has no configured port
     * attribute and the NE type or NE capability selects the single IF port.
     */
    private static final int IFPORT = 1;
    
    /**
     * 是否支持新PRBS误码测试命令"NSCMD_CFG_GET_IF_PRBS_RESULT"
     */
    private boolean isSupportNewPRbs = false;

    /**
     * Returns one row per test port. A missing board yields an empty result. The optional
     * clientURL narrows the query for one port to a given port type, direction and path.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        // Stored in the inherited field before any helper runs, because every query and lookup
        // below reads neid rather than taking it as an argument.
        this.neid = neid;
        // 获取网元对象
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        // Only the first input row is read; any further rows are ignored.
        RowParams rowpara = inputData.getBussinessParams().getRowParams(0);

        Param para = rowpara.getParam("slotid");
        // slotid must be set before the capability check on the next line and before any board
        // lookup. A non-numeric value throws NumberFormatException.
        slotid = Integer.parseInt(para.getValue());

        // This flag decides the whole request: which command is sent, which output key is read and
        // how direction and port type are filled.
        isSupportNewPRbs = TEBitTestUtility.isSupportNewPrbsCommand(neid, slotid);

        para = rowpara.getParam("portid");
        Integer.parseInt(para.getValue());
        String select_portid = null;
        String select_portType = null;
        String select_dir = null;
        String select_pathid = null;
        // clientURL is expected as four dash-separated parts "port-type-dir-path", so "3-2-1-5"
        // gives port "3", type "2", direction "1" and path "5". A blank value leaves all four
        // selections null.
        para = rowpara.getParam("clientURL");
        String clientURL = null;
        if (para != null) {
            clientURL = para.getValue();
            if (!clientURL.trim().isEmpty()) {
                select_portid = clientURL.split("-")[0];
                select_portType = clientURL.split("-")[1];
                select_dir = clientURL.split("-")[2];
                select_pathid = clientURL.split("-")[3];
            }
        }

        // With no board at this slot there is nothing to query, so an empty business parameter set
        // is returned at once.
        TEBoard board = mgr.getBoard(neid, slotid);
        if (null == board) {
            outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
            return outputData;
        }
        // boardType must be set before getPrbsTestPortList, getOperations and getPortMode, which
        // all branch on it.
        boardType = mgr.getBoardType(neid, slotid);
        // 获取需要查询端口结果的列表
        List portList = getPrbsTestPortList(neObj);

        // 查询数据并封装
        outputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();

        // 临时变量
        Output[] outArr = null;
        // The list holds Integer values, either parsed from the port attribute or taken from the
        // board port list.
        int portCount = portList.size();

        for (int i = 0; i < portCount; i++) {
            int portid = (Integer)portList.get(i);

            Hashtable<String, Output[]> outMap = null;

            // The client selection applies only to the port it names, and only when type,
            // direction and path are all numeric. If clientURL was absent, select_portid is null
            // and this test is false.
            if (String.valueOf(portid).equals(select_portid)
                    && TEStringUtils.isNumber(select_portType) && TEStringUtils.isNumber(select_dir)
                    && TEStringUtils.isNumber(select_pathid)) {
                // 按客户端指定的端口类型、方向和通道查询
                outMap = queryNEData(portid, Integer.valueOf(select_portType),
                        Integer.valueOf(select_dir), Integer.valueOf(select_pathid));
            } else {
                // -1 tells getOperations to leave the porttype, direction and pathid parts of the
                // input unset.
                outMap = queryNEData(portid, -1, -1, -1);
            }
            RowParams rowdata = null;

            // Mode "2" means an IF board and "1" a CES-style port. "0" is the default, and other
            // values come from the NE query for some boards.
            String portMode = getPortMode(portid);

            // 操作集合不为空的时候，转成正确数据
            if (outMap != null) {
                // The mode picks which command's outputs are used, because a non-IF board may have
                // both the CES and the PDH result commands sent for the same port.
                outArr = getOperationOutAttr(neid, outMap, portMode);
            }

            // handleRowData keeps only outputs whose portid equals this port, so results for other
            // ports in the same array are ignored.
            rowdata = handleRowData(portid, portMode, outArr);

            // The capacity is added only on boards with the E1 PRBS capability, and only when at
            // least one query succeeded for this port.
            if (TESpecialAttrMgr.getInstance().isCPSupport(neid, slotid, "TE_FUNC_RTN_PRBS",
                    "TE_ATTR_RTN_SUPPORT_E1_PRBS")
                    && outMap != null) {
                // Reads the hybrid capacity outputs by command name; the entry is absent when that
                // command failed or was never built.
                Param e1Capacity = getE1Capacity(portid,
                        outMap.get("NSCMD_CFG_GET_HYBRID_CAPACITY"));
                if (e1Capacity != null) {
                    rowdata.addParam(e1Capacity);
                }
            }
            // Rows are added in port-list order, one per port, whether real or placeholder.
            bussiness.addRowParams(rowdata);
        }
        outputData.setBussinessParams(bussiness);
        // The success path ends with the same error-message call, with code 0, as the
        // missing-board path.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        return outputData;
    }

    /**
     * 获取混合E1的容量
     * 
     * @param portid
     * @param outputs
     * @return 容量参数，未查到时为null
     */
    private Param getE1Capacity(int portid, Output[] outputs) {
        // Returns the hybridnum of the first output whose first fault code is "0" and whose portid
        // matches. It returns null when no output matches or the array is null.
        if (outputs == null) {
            return null;
        }
        for (Output output : outputs) {
            // 查询失败不处理
            if (output.getFault()[0].getCode().equals("0")) {
                // Integer.valueOf throws if the returned portid part is not numeric.
                int portIdValue = Integer.valueOf(output.getPartValue("portid"));
                if (portIdValue == portid) {
                    return new Param("hybridnum", output.getPartValue("hybridnum"));
                }
            }
        }
        return null;
    }

    /**
     * If several outputs belong to this port, the one with the latest endtime wins. For endtimes
     * t1 < t2 it picks t2. With equal endtimes the earlier array entry is kept, because the
     * comparison is strict.
     */
    private RowParams handleRowData(int portid, String portMode, Output[] outArr) {
        RowParams row = null;
        Output out = null;

        // Starting at -1 lets any non-negative end time win the first comparison.
        long lastEndTime = -1l;
        int outPutIndex = -1;

        if (outArr != null) {
            int len = outArr.length;
            for (int i = 0; i < len; i++) {
                // 遍历命令返回结果，有返回端口结果就保存。
                out = outArr[i];

                // Every output is parsed, including those for other ports, so a non-numeric portid
                // in any output throws here.
                int tmpPortID = Integer.parseInt(out.getPartValue("portid"));
                // 如果有多条，就找最新的结果（测试结束时间最新）
                if (portid == tmpPortID) {
                    Calendar currenttime = TEDateUtils.byteStrToCalendar(out
                            .getPartValue("endtime"));
                    long curtime = currenttime.getTime().getTime();
                    if (curtime > lastEndTime) {
                        lastEndTime = curtime;
                        outPutIndex = i;
                    }
                }
            }
        }

        // outPutIndex stays -1 when outArr is null or holds no output for this port, and then a
        // placeholder row is built.
        if (outPutIndex != -1) {
            out = outArr[outPutIndex];

            row = new RowParams();
            handleQueryRowData(portid, portMode, out, row);
        } else {
            // 如果没有查询结果就构造空数据
            row = getBlankData(portid, portMode);
        }
        return row;
    }

    /**
     * 构造空数据
     * 
     * */
    private RowParams getBlankData(int portid, String portMode) {

        // Defaults for mode "1" and unknown modes are "0"/"0". Mode "0" gives frameset "-" and
        // direction "3", and mode "2" gives "-" for both. "-" marks a field that does not apply.
        String frameset = "0";
        String direction = "0";
        if ("0".equals(portMode)) {
            frameset = "-";
            direction = "3";
        } else if ("2".equals(portMode)) {
            frameset = "-";
            direction = "-";
        }

        RowParams param = new RowParams();
        // The NE's shelf type goes through shelfTypeQ2E, the same conversion used for real result
        // rows.
        param.addParam("shelfType", String.valueOf(shelfTypeQ2E(TENEListMgr.getInstance().getNE(neid)
                .getNEType(),
                TENEListMgr.getInstance().getNE(neid).getShelfType())));
        String portname = TEBitTestUtility.getPortName(neid, slotid, portid);

        param.addParam("portid", String.valueOf(portid));
        param.addParam("portname", portname);
        // With the new command the direction is fixed at "2" and the port type comes from the CPRI
        // mode query. The CPRI port names are joined with a trailing ';', so ["1","2"] becomes
        // "1;2;".
        if (isSupportNewPRbs) {
            List<String> cpriPorts = new ArrayList<>();
            param.addParam("direction", "2");
            param.addParam("porttype", String.valueOf(getPrbsPortType(cpriPorts)));
            StringBuilder cpriPortsStr = new StringBuilder();
            for (String port : cpriPorts) {
                cpriPortsStr.append(port).append(";");
            }
            param.addParam("cpriports", cpriPortsStr.toString());
        } else {
            param.addParam("direction", direction);
            param.addParam("porttype", "0");
        }
        param.addParam("frameset", frameset);

        // Placeholder values. A progress and teststate of "-1" mark that no test result exists for
        // this port.
        param.addParam("reportcycle", "1");
        param.addParam("testtime", "1");
        param.addParam("starttime", "/");
        param.addParam("progress", "-1");
        param.addParam("teststate", "-1");
        param.addParam("portmode", portMode);
        return param;
    }

    /**
     * The list is passed to queryCpriModeFromNE, and callers read it afterwards. Port type is 2
     * only when the returned mode equals "2"; any other value, including null, gives 3.
     */
    private int getPrbsPortType(List<String> cpriPorts) {
        // 2为普通端口，3为CPRI口
        int PortType = 2;
        String cprimode = TEBitTestUtility.queryCpriModeFromNE(neid, slotid, cpriPorts);
        if (!"2".equals(cprimode)) {
            PortType = 3;
        }
        return PortType;
    }

    /**
     * All operations go to the NE in one sendMessage call. Outputs are kept only when the send
     * returns 0 and the operation's first output has fault code "0".
     */
    private Hashtable<String, Output[]> queryNEData(int portid, int select_portType, int select_dir,
            int select_pathid) {
        ArrayList<Operation> operations = getOperations(portid, select_portType, select_dir,
                select_pathid);

        int result = sendMessage(neid, operations);
        Hashtable<String, Output[]> outputArr2 = null;
        if (result == 0) {
            int len = operations.size();
            for (int i = 0; i < len; i++) {
                Operation oper = operations.get(i);
                // 查询失败的不处理
                if ("0".equals(oper.getOutput(0).getFault(0).getCode())) {
                    // The map is created lazily, so the method returns null when the send failed
                    // or every operation reported a fault. Entries are keyed by operation name.
                    if (outputArr2 == null) {
                        outputArr2 = new Hashtable<>();
                        outputArr2.put(oper.getName(), oper.getOutput());
                    } else {
                        outputArr2.put(oper.getName(), oper.getOutput());
                    }
                }
            }
        }
        return outputArr2;
    }

    /**
     * 协议映射处理
     * 
     * @param portid
     *            端口号
     * @param select_portType
     * @param select_dir
     * @param select_pathid
     * */
    private ArrayList<Operation> getOperations(int portid, int select_portType, int select_dir,
            int select_pathid) {

        // The operation set depends on the new-command flag, board type and board capabilities.
        // Several operations can be built for one port; getOperationOutAttr later picks among
        // their outputs.
        ArrayList<Operation> operations = new ArrayList<Operation>();

        Operation operation = null;

        Input input = null;
        // One operation only. The optional parts are set only for values other than -1, so a plain
        // table refresh leaves them at their defaults.
        if (isSupportNewPRbs) {
            operation = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_CFG_GET_IF_PRBS_RESULT");
            input = operation.getInput();
            input.getPart("slotid").setValue(String.valueOf(slotid));
            input.getPart("portid").setValue(String.valueOf(portid));
            if (select_portType != -1) {
                input.getPart("porttype").setValue(String.valueOf(select_portType));
            }
            if (select_dir != -1) {
                input.getPart("direction").setValue(String.valueOf(select_dir));
            }
            if (select_pathid != -1) {
                input.getPart("pathid").setValue(String.valueOf(select_pathid));
            }
            operations.add(operation);
        } else {
            // 普通SDH特色业务板和分叉板走用E1端口IF数据的命令
            if (mgr.isIFboard(boardType)) {
                // IF boards always query the IF result. Boards with the E1 PRBS capability also
                // query the E1 PRBS result and the hybrid E1 capacity.
                operation = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_CFG_GET_IF_BITTEST_RESULT_EX_WBID");
                input = operation.getInput();
                input.getPart("slotid").setValue(String.valueOf(slotid));
                input.getPart("portid").setValue(String.valueOf(portid));
                operations.add(operation);

                // 分叉板走E1误码测试结果查询接口
                if (TESpecialAttrMgr.getInstance().isCPSupport(neid, slotid, "TE_FUNC_RTN_PRBS",
                        "TE_ATTR_RTN_SUPPORT_E1_PRBS")) {
                    operation = TECreateObjectFactory.getOperation(neid,
                            "NSCMD_CFG_GET_MV_E1PRBS_RESULT_EX");
                    input = operation.getInput();
                    input.getPart("slotid").setValue(String.valueOf(slotid));
                    input.getPart("portid").setValue(String.valueOf(portid));
                    operations.add(operation);

                    // 查询混合E1的容量
                    operation = TECreateObjectFactory.getOperation(neid,
                            "NSCMD_CFG_GET_HYBRID_CAPACITY");
                    // The capacity operation is added only when the factory returns one for this
                    // NE; otherwise only the two result queries are sent.
                    if (null != operation) {
                        input = operation.getInput();
                        input.getPart("slotid").setValue(String.valueOf(slotid));
                        input.getPart("portid").setValue(String.valueOf(portid));
                        operations.add(operation);
                    }
                }
            } else {
                // CES板和分叉板走用CES端口数据的命令
                List<Integer> cesList = TESpecialAttrMgr.getInstance().getSupportCPList(neid,
                        "TE_FUNC_CFG_BITTEST", "SDH_ATTR_SUPPORT_BITTEST_CES_E1_DATA");
                boolean isBDSpPdhCes = TESpecialAttrMgr.getInstance().isCPSupport(neid, slotid,
                        "TE_FUNC_RTN_PRBS", "TE_ATTR_RTN_SUPPORT_PORTMODE_PDHCES");
                // Any one of four conditions selects the CES result command. The PDH check below
                // is separate, so both commands can be added for the same port.
                if (TEBitDataMgr.isCESBoard(neid, slotid)
                        || 2269 == boardType || isBDSpPdhCes
                        || cesList.contains(boardType)) {
                    operation = TECreateObjectFactory.getOperation(neid,
                            "NSCMD_CFG_E1_GET_BIT_TEST_RESULT_EX2");
                    input = operation.getInput();
                    input.getPart("slotid").setValue(String.valueOf(slotid));
                    input.getPart("portid").setValue(String.valueOf(portid));
                    operations.add(operation);
                }

                // PDH
                List<Integer> pdhList = TESpecialAttrMgr.getInstance().getSupportCPList(neid,
                        "TE_FUNC_CFG_BITTEST", "SDH_ATTR_SUPPORT_BITTEST_PDH_E1_DATA");
                // 非CES板（包括分叉板）或是在列表中时走E1PDH误码测试结果查询命令
                if ((!TEBitDataMgr.isCESBoard(neid, slotid)) || pdhList.contains(boardType)) {
                    // Sent for every non-CES board, and also for CES boards whose type is in the
                    // PDH capability list.
                    operation = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_CFG_GET_BIT_TEST_RESULT_EX2_WBID");
                    input = operation.getInput();
                    input.getPart("slotid").setValue(String.valueOf(slotid));
                    // servicelevel is fixed at 3 for every port.
                    input.getPart("servicelevel").setValue(String.valueOf(3));
                    input.getPart("portid").setValue(String.valueOf(portid));
                    operations.add(operation);
                }
            }
        }
        return operations;
    }

    /**
     * 将查询结果转成界面行数据，测试未完成时写入缓存
     */
    private void handleQueryRowData(int portid, String portMode, Output out, RowParams row) {
        // Fills the row from a real test result. It converts direction by port mode and records
        // the test in the cache while progress is below 100.
        String portname = TEBitTestUtility.getPortName(neid, slotid, portid);
        row.addParam("shelfType", String.valueOf(shelfTypeQ2E(TENEListMgr.getInstance().getNE(neid)
                .getNEType(),
                TENEListMgr.getInstance().getNE(neid).getShelfType())));
        row.addParam("portid", String.valueOf(portid));
        row.addParam("portname", portname);
        String direction = out.getPartValue("direction");
        String porttype = "0";
        // With the new command, direction, pathid and porttype are copied from the output
        // unchanged. getPrbsPortType is called only to fill the CPRI port list, and its return
        // value is not used.
        if (isSupportNewPRbs) {
            row.addParam("direction", direction);
            String pathid = out.getPartValue("pathid");
            row.addParam("pathid", pathid);
            porttype = out.getPartValue("porttype");
            row.addParam("porttype", porttype);
            List<String> cpriPorts = new ArrayList<>();
            getPrbsPortType(cpriPorts);
            StringBuilder cpriPortsStr = new StringBuilder();
            for (String port : cpriPorts) {
                cpriPortsStr.append(port).append(";");
            }
            row.addParam("cpriports", cpriPortsStr.toString());
        } else {
            row.addParam("porttype", "0");
            // 按端口模式转换方向值
            if ("0".equals(portMode) && "1".equals(direction)) {
                direction = String.valueOf(3);
            } else if ("2".equals(portMode)) {
                if (direction == null) {
                    direction = "-";
                } else if (direction.equals("1")) {
                    direction = String.valueOf(5);
                    String pathid = out.getPartValue("pathid");
                    row.addParam("pathid", pathid);
                } else if (direction.equals("2")) {
                    direction = String.valueOf(6);
                    String pathid = out.getPartValue("pathid");
                    row.addParam("pathid", pathid);
                }
            }
            row.addParam("direction", direction);
        }
        // Frame setting is read from the output only for mode "1" ports; all other modes show "-".
        String frameset = "-";
        if ("1".equals(portMode)) {
            frameset = out.getPartValue("frameset");
        }
        row.addParam("frameset", frameset);
        String reportcycle = out.getPartValue("reportcycle");
        row.addParam("reportcycle", reportcycle);
        // The start time is formatted with the NE's time-zone tool. The end time is used only for
        // the cache.
        TimeZoneDateBean timeTool = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
        Calendar starttime = TEDateUtils.byteStrToCalendar(out.getPartValue("starttime"));
        Calendar endtime = TEDateUtils.byteStrToCalendar(out.getPartValue("endtime"));
        // actcycle is shown as the test time and is also stored as testtime in the cache.
        int actcycle = Integer.parseInt(out.getPartValue("actcycle"));
        row.addParam("testtime", String.valueOf(actcycle));
        String tmpTime = timeTool.calendarToTime(starttime);
        row.addParam("starttime", tmpTime);
        // Progress 40 is shown as "40%" with teststate "1" and is cached. Progress 100 or more
        // gives teststate "0" and is not cached.
        int progress = Integer.parseInt(out.getPartValue("progress"));
        row.addParam("progress", progress + "%");
        String teststate = "-1";
        if (progress < 100) {
            // 测试进行中
            teststate = "1";
            // porttype is still "0" on the old-command path, so the cache stores port type 0
            // there.
            saveDataToCache(portid, direction, frameset, reportcycle, actcycle, starttime.getTime().getTime(),
                    endtime.getTime().getTime(), portMode, progress, teststate, porttype);
        } else if (progress >= 100) {
            teststate = "0";
        }
        row.addParam("teststate", teststate);
        row.addParam("portmode", portMode);
    }

    /**
     * 保存测试数据到缓存，已有缓存时仅在进度前进时更新
     */
    private void saveDataToCache(int portid, String direction, String frameset, String reportcycle, int testtime,
            long starttime, long endtime, String portmode, int progress, String teststate, String porttype) {
        // A new cache entry is made when none exists for this neid, slot and port. An existing
        // entry is updated only when progress goes forward, so cached 40 followed by 60 updates
        // it, and 60 followed by 60 does not.
        TECESBitTestData testData = TECESBitTestCache.getInstance().getBitTestCache(neid, slotid, portid);
        if (testData == null) {
            // "-"表示无效值，用255保存
            int tmpFrameset = -1;
            // The cache holds integers, so "-" is stored as 255 for frameset and for direction.
            if ("-".equals(frameset)) {
                tmpFrameset = 255;
            } else {
                tmpFrameset = Integer.parseInt(frameset);
            }
            int tmpdirection = -1;
            if ("-".equals(direction)) {
                tmpdirection = 255;
            } else {
                tmpdirection = Integer.parseInt(direction);
            }
            // reportcycle and porttype are parsed here, so a non-numeric value throws before
            // anything is cached.
            testData = new TECESBitTestData(neid, portid, tmpdirection, tmpFrameset, Integer.parseInt(reportcycle),
                    testtime, starttime, endtime, portmode, false, Integer.valueOf(porttype).intValue());
            testData.setProgress(progress);
            testData.setTestState(Integer.parseInt(teststate));
            TECESBitTestCache.getInstance().addBitTestCache(neid, slotid, portid, testData);
        } else if (progress > testData.getProgress()) {
            // An update changes only start time, current time, progress and state. Direction,
            // frameset and cycle keep the values from when the entry was first made.
            testData.setStartTime(Long.valueOf(starttime));
            testData.setCurrentTime(Long.valueOf(endtime));
            testData.setProgress(progress);
            testData.setTestState(Integer.parseInt(teststate));
        }
    }

    /**
     * 是否需要操作日志
     * 
     * @return
     */
    @Override
    public boolean isNeedOperationlog() {
        // Querying results writes no operation log.
        return false;
    }

    /**
     * QX? -> Ems?
     * 
     * @param eType
     *            网元类型
     * @param qx
     *            1 => 16 2 => 17 3 => 18 4 => 24 or 25 5 => 26
     * @return
     */
    int shelfTypeQ2E(int eType, int qx) {
        // Maps shelf type codes: 1→16, 2→17, 3→18, 5→26. Code 4 becomes 25 when the NE type is 95
        // and 24 otherwise. Any other code, such as 7, is returned unchanged.
        int ems = qx;
        switch (qx) {
        case 1:
            ems = 16;
            break;
        case 2:
            ems = 17;
            break;
        case 3:
            ems = 18;
            break;
        case 4:
            if (95 == eType) {
                ems = 25;
            } else {
                ems = 24;
            }
            break;
        case 5:
            ems = 26;
            break;
        default:
            ems = qx;
            break;
        }
        return ems;
    }

    private Output[] getOperationOutAttr(int neid, Hashtable<String, Output[]> outMap,
            String portMode) {
        // With the new command only its own result is used, whatever the port mode.
        Output[] outArr = null;
        if (isSupportNewPRbs) {
            outArr = outMap.get("NSCMD_CFG_GET_IF_PRBS_RESULT");
            return outArr;
        }
        // 当查到的端口为统一结构端口时
        if ("2".equals(portMode)) {
            // For mode "2" the IF result comes first. If E1 PRBS results also exist they are
            // appended, so 2 IF and 3 E1 outputs give 5 entries with the IF ones first. On equal
            // end times handleRowData then prefers the IF entry.
            outArr = outMap.get("NSCMD_CFG_GET_IF_BITTEST_RESULT_EX_WBID");
            if (TESpecialAttrMgr.getInstance().isCPSupport(neid, slotid, "TE_FUNC_RTN_PRBS",
                    "TE_ATTR_RTN_SUPPORT_E1_PRBS")) {
                if (outArr == null) {
                    // 分叉板走E1误码测试结果查询接口
                    outArr = outMap.get("NSCMD_CFG_GET_MV_E1PRBS_RESULT_EX");
                } else {
                    Output[] outArrTemp = outMap
                            .get("NSCMD_CFG_GET_MV_E1PRBS_RESULT_EX");
                    if (outArrTemp != null && outArrTemp.length > 0) {
                        Output[] finalOutArr = new Output[outArrTemp.length + outArr.length];

                        for (int j = 0; j < outArr.length; j++) {
                            finalOutArr[j] = outArr[j];
                        }

                        for (int j = 0; j < outArrTemp.length; j++) {
                            finalOutArr[outArr.length + j] = outArrTemp[j];
                        }
                        outArr = finalOutArr;
                    }
                }
            }
        } else if ("1".equals(portMode)) {
            // Mode "1" ports read the CES result command.
            outArr = outMap.get("NSCMD_CFG_E1_GET_BIT_TEST_RESULT_EX2");
        } else {
            // Mode "0" and any queried mode other than "1" or "2" read the PDH result command.
            outArr = outMap.get("NSCMD_CFG_GET_BIT_TEST_RESULT_EX2_WBID");
        }
        return outArr;
    }

    /**
     * 获取需要查询端口结果的列表
     * 
     * @param neObj
     * @return List
     */
    private List getPrbsTestPortList(TENE neObj) {
        // The port attribute on the board takes priority. If it is absent, certain NE types or an
        // NE capability give the single IFPORT. Otherwise the board's port list is used.
        List portList = null;
        List<String> tempPortlist = TESpecialAttrMgr.getInstance().getCPAttrListValue(neid, slotid,
                "TE_FUNC_RTN_PRBS", "PRBS_ATTR_SUPPORT_PORT");
        if (tempPortlist != null && !tempPortlist.isEmpty()) {
            portList = new ArrayList(tempPortlist.size());
            int len = tempPortlist.size();
            for (int i = 0; i < len; i++) {
                // Each attribute string is parsed to an Integer, and a non-numeric entry throws
                // NumberFormatException.
                portList.add(Integer.valueOf(tempPortlist.get(i)));
            }
        } else {
            // 如果属性集中未定义，则从单板端口列表获取
            boolean isNESp = TESpecialAttrMgr.getInstance().isNESupport(neid,
                    "TE_FUNC_CFG_BITTEST", "SDH_ATTR_SUPPORT_BITTEST_FO_IFPORT");
            if ((92 == neObj.getNEType())
                    || (115 == neObj.getNEType()) || isNESp) {
                portList = new ArrayList();
                portList.add(Integer.valueOf(IFPORT));
            } else {
                portList = mgr.getBoardPortList(neid, boardType);
                // The HashSet removes duplicate ports. After refilling, the list follows HashSet
                // iteration order, not the original order.
                Set portSet = new HashSet();

                portSet.addAll(portList);

                portList.clear();
                portList.addAll(portSet);
            }
        }
        return portList;
    }

    /**
     * 获取端口模式
     */
    private String getPortMode(int portid) {

        // Checks run in a fixed order. IF boards give "2" first, even if they also match the CES
        // checks. CES boards or the CES port-mode capability give "1". Only then does board type
        // 2269 or the PDH-CES capability trigger an NE query.
        boolean isBDSp = TESpecialAttrMgr.getInstance().isCPSupport(neid, slotid,
                "TE_FUNC_CFG_BITTEST",
                "SDH_ATTR_SUPPORT_BITTEST_CES_PORT_MODE");
        boolean isBDSpPdhCes = TESpecialAttrMgr.getInstance().isCPSupport(neid, slotid,
                "TE_FUNC_RTN_PRBS", "TE_ATTR_RTN_SUPPORT_PORTMODE_PDHCES");
        String tmpMode = "";

        // 支持分叉板
        if (mgr.isIFboard(boardType)) {
            tmpMode = "2";
        } else
        // IU2-V1-CEB0的特色软件和CES板
        if (TEBitDataMgr.isCESBoard(neid, slotid) || isBDSp) {
            tmpMode = "1";
        } else {
            if (2269 == boardType || isBDSpPdhCes) {
                // 查询模式
                tmpMode = queryPortModeFromNE(portid);
            } else {
                tmpMode = "0";
            }
        }
        return tmpMode;
    }

    /**
     * 根据端口号去单板查询此端口模式
     * 
     * @param portid
     *            端口号
     * @return
     */
    private String queryPortModeFromNE(int portid) {
        // The default "1" is returned when the send fails or the reply has a fault. Otherwise
        // srvmode is returned exactly as the NE reports it.
        String tmpMode = "1";

        Operation operation = TECreateObjectFactory.getOperation(neid,
                "NSCMD_CFG_GET_E1SRVMODE");
        Input input = operation.getInput();
        input.getPart("slotid").setValue(String.valueOf(slotid));
        input.getPart("port").setValue(String.valueOf(portid));

        ArrayList<Operation> operations = new ArrayList<Operation>();
        operations.add(operation);
        int result = sendMessage(neid, operations);

        if (result == 0) {
            Operation oper = operations.get(0);

            Output out = oper.getOutput(0);
            // 查询失败不处理
            if ("0".equals(out.getFault(0).getCode())) {
                tmpMode = out.getPartValue("srvmode");
            }
        }
        return tmpMode;
    }
}
