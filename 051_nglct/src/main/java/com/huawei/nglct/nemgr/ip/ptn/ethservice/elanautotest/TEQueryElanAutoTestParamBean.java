/*
 * Builds the result rows for a query of auto-test case parameters. Each successful reply to the
 * LAUINFO or REFINFO command becomes one row per output. Each row is then completed with a service
 * name and a port name, fetched by a second command batch sent to the same element. handleMessage
 * must set isSupportElineMode before getVuniAndTestInfoOperationList runs, because that flag
 * decides which queries are sent and which ethType the VUNI query uses. Port names come from the
 * configuration data as slot, board type name and port name.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elanautotest;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * 功能描述：查询当前类型所有实例参数处理类
 * </pre>
 */
public class TEQueryElanAutoTestParamBean extends TENEExplorerBean {
    /**
     * Holds the _EX command name, the same string that TEQueryElanVuniInfoBean matches when it
     * lists VUNI ports.
     */
    private static final String NSCMD_SERVICE_GET_ETHVUNI = "NSCMD_SERVICE_GET_ETHVUNI_EX";

    private static final String NSCMD_CFG_SERVICE_GET_ETHPBVUNI_EX = "NSCMD_CFG_SERVICE_GET_ETHPBVUNI_EX";

    private static final String NSCMD_SERVICE_GET_ELANINFO = "NSCMD_SERVICE_GET_ELANINFO";

    private static final String NSCMD_SERVICE_GET_ELINEINFO = "NSCMD_SERVICE_GET_ELINEINFO";

    private static final String NSCMD_ETH_SRV_GET_LAUINFO = "NSCMD_ETH_SRV_GET_LAUINFO";

    private static final String NSCMD_ETH_SRV_GET_REFINFO = "NSCMD_ETH_SRV_GET_REFINFO";

    /**
     * ETH_TYPE_ELAN is always sent with the PB VUNI query. It is also sent with the plain VUNI
     * query unless ELINE mode is supported, in which case ALL_ETH_TYPE is sent instead.
     */
    private static final String ETH_TYPE_ELAN = "2";

    private static final String ALL_ETH_TYPE = "0";

    /**
     * Set at the start of each handleMessage from the element's special attributes and read by
     * getVuniAndTestInfoOperationList, so it holds the value for the element handled last.
     */
    private boolean isSupportElineMode = false;

    @Override
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc, ArrayList filterErrorCodeList) {
        isSupportElineMode =
            TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_CFG_ETH_AUTOTEST",
                "AUTOTEST_ATTR_SUPPORT_ELINE");
        RowParams row;
        // 业务参数信息
        BussinessParams bussiness = new BussinessParams();
        outputData.setBussinessParams(bussiness);
        // Operations are matched by name, and any other operation in the list is ignored.
        int size = operationList.size();
        for (int j = 0; j < size; j++) {
            Operation oper = (Operation) operationList.get(j);
            if (NSCMD_ETH_SRV_GET_LAUINFO.equals(oper.getName())) {
                // Only the first output's fault code is checked. When it is 0, every output of the
                // operation is turned into a row.
                if (oper.getOutput(0).getFault(0).getCode().equals(String.valueOf(0))) {
                    for (int i = 0; i < oper.getOutputCount(); i++) {
                        Output output = oper.getOutput(i);
                        row = new RowParams();
                        row.addParam("caseID", output.getPart("caseID").getValue());
                        row.addParam("serviceIndex", output.getPart("serviceIndex").getValue());
                        row.addParam("interfacetype", output.getPart("interfacetype").getValue());
                        row.addParam("interfaceId", output.getPart("interfaceId").getValue());
                        row.addParam("cvlan", output.getPart("cvlan").getValue());
                        row.addParam("firstvlanpri", output.getPart("firstvlanpri").getValue());
                        row.addParam("type", output.getPart("type").getValue());
                        row.addParam("svlan", output.getPart("svlan").getValue());
                        row.addParam("destinationmac", output.getPart("destinationmac").getValue());
                        row.addParam("dei", output.getPart("dei").getValue());
                        row.addParam("testname",
                            IOStreamConvertor.replaceSpecialStr(output.getPart("testname").getValue()));
                        // endflag marks where the row came from: 0 for LAUINFO rows here, 1 for
                        // REFINFO rows below.
                        row.addParam("endflag", "0");
                        // 获取vuniID,serviceIndex对应的网络接口名，服务名
                        getVuniAndTestInfoOperationList(row);
                        // Each row triggers its own command batch, so N outputs mean up to N round
                        // trips to the element.
                        bussiness.addRowParams(row);
                        TEElanAutoTestUtils.parseAutoTestOperation(neid, oper);
                    }
                }
            } else if (NSCMD_ETH_SRV_GET_REFINFO.equals(oper.getName())) {
                if (oper.getOutput(0).getFault(0).getCode().equals(String.valueOf(0))) {
                    for (int i = 0; i < oper.getOutputCount(); i++) {
                        Output output = oper.getOutput(i);
                        row = new RowParams();
                        // REFINFO rows add flag, agingtime, ip and the two UDP ports, but have no
                        // firstvlanpri, type or dei.
                        row.addParam("caseID", output.getPart("caseID").getValue());
                        row.addParam("flag", output.getPart("flag").getValue());
                        row.addParam("serviceIndex", output.getPart("serviceIndex").getValue());
                        row.addParam("interfacetype", output.getPart("interfacetype").getValue());
                        row.addParam("interfaceId", output.getPart("interfaceId").getValue());
                        row.addParam("cvlan", output.getPart("cvlan").getValue());
                        row.addParam("svlan", output.getPart("svlan").getValue());
                        row.addParam("destinationmac", output.getPart("destinationmac").getValue());
                        row.addParam("endflag", "1");
                        row.addParam("testname",
                            IOStreamConvertor.replaceSpecialStr(output.getPart("testname").getValue()));
                        row.addParam("agingtime", output.getPart("agingtime").getValue());
                        row.addParam("ip", output.getPart("ip").getValue());
                        row.addParam("udpsrcport", output.getPart("udpsrcport").getValue());
                        row.addParam("udpdesport", output.getPart("udpdesport").getValue());
                        // 获取vuniID,serviceIndex对应的网络接口名，服务名
                        getVuniAndTestInfoOperationList(row);
                        bussiness.addRowParams(row);
                    }
                }
            }
        }

    }

    /**
     * <pre>
     * 功能描述：获取vuniID,serviceIndex对应的网络接口名，服务名
     * </pre>
     *
     * @param row
     *            数据行
     */
    public void getVuniAndTestInfoOperationList(final RowParams row) {
        // All queries for the row are gathered into operList and sent together in one sendCommand
        // call. The replies are then matched back by operation name.
        List<Operation> operList = new ArrayList<Operation>();
        Operation oper;
        String serviceIndex = row.getParam("serviceIndex").getValue();
        String interfaceId = row.getParam("interfaceId").getValue();
        // A serviceIndex of "0" gives an empty serviceName and no service query. Otherwise the
        // ELAN info query is added, plus the ELINE info query when ELINE mode is supported.
        if (serviceIndex.equals("0")) {
            row.addParam("serviceName", "");
        } else {
            oper = TECreateObjectFactory.getOperation(neid, NSCMD_SERVICE_GET_ELANINFO);
            // A null from the factory means that query is left out of the batch.
            if (oper != null) {
                Input input = oper.getInput();
                input.setPartValue("indexID", serviceIndex);
                operList.add((Operation) oper.clone());
            }
            
            if (isSupportElineMode) {
                oper = TECreateObjectFactory.getOperation(neid, NSCMD_SERVICE_GET_ELINEINFO);
                if (oper != null) {
                    Input input = oper.getInput();
                    input.setPartValue("serviceIndex", serviceIndex);
                    operList.add((Operation) oper.clone());
                }
            }
        }

        // 根据端口ID获取接口名称
        if (interfaceId.equals("0")) {
            row.addParam("portname", "");
        } else {
            // A non-zero interfaceId adds both VUNI queries, each keyed by serviceIndex and
            // vuniID. An interfaceId of "0" gives an empty portname and no port query.
            oper = TECreateObjectFactory.getOperation(neid, NSCMD_SERVICE_GET_ETHVUNI);
            if (oper != null) {
                Input input = oper.getInput();
                // 支持Eline模式查询elan服务时设置All类型
                if (isSupportElineMode) {
                    input.setPartValue("ethType", ALL_ETH_TYPE);
                } else {
                    input.setPartValue("ethType", ETH_TYPE_ELAN);
                }
                input.setPartValue("serviceIndex", serviceIndex);
                input.setPartValue("vuniID", interfaceId);
                operList.add((Operation) oper.clone());
            }

            oper = TECreateObjectFactory.getOperation(neid, NSCMD_CFG_SERVICE_GET_ETHPBVUNI_EX);
            if (oper != null) {
                Input input = oper.getInput();
                input.setPartValue("ethType", ETH_TYPE_ELAN);
                input.setPartValue("serviceIndex", serviceIndex);
                input.setPartValue("vuniID", interfaceId);
                operList.add((Operation) oper.clone());
            }

        }

        // With an empty batch nothing is sent. A null result or a non-zero retCode leaves
        // serviceName and portname unset whenever the matching index was non-zero.
        if (!operList.isEmpty()) {
            OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operList, TIME_OUT);
            if (result != null) {
                if (result.retCode == 0) {
                    int size = operList.size();
                    for (int j = 0; j < size; j++) {
                        Operation oper2 = (Operation) operList.get(j);
                        if (NSCMD_SERVICE_GET_ELANINFO.equals(oper2.getName())
                                || (isSupportElineMode && NSCMD_SERVICE_GET_ELINEINFO.equals(oper2.getName()))) {
                            // Each reply is used only when its first output's fault code is 0.
                            if (oper2.getOutput(0).getFault(0).getCode().equals(String.valueOf(0))) {
                                String serviceID = oper2.getOutput(0).getPartValue("serviceID");
                                String serviceName = oper2.getOutput(0).getPartValue("serviceName");
                                if (!serviceName.equals("")) {
                                    // serviceName becomes serviceID, a dash and the cleaned name;
                                    // for example, ID "12" and name "abc" give "12-abc", while an
                                    // empty name gives just "12".
                                    row.addParam("serviceName", serviceID + "-" + IOStreamConvertor.replaceSpecialStr(serviceName));
                                } else {
                                    row.addParam("serviceName", serviceID);
                                }
                            }
                        } else if (NSCMD_SERVICE_GET_ETHVUNI.equals(oper2.getName())) {
                            if (oper2.getOutput(0).getFault(0).getCode().equals(String.valueOf(0))) {
                                // The slot, subslot and port values must be numeric, otherwise
                                // Integer.parseInt throws out of this method.
                                int slotid = Integer.parseInt(oper2.getOutput(0).getPartValue("slotid"));
                                int subslotid = Integer.parseInt(oper2.getOutput(0).getPartValue("subslotid"));
                                int portid = Integer.parseInt(oper2.getOutput(0).getPartValue("portid"));
                                // Slot 65535 is shown as the fixed name "NMS-1" instead of being
                                // looked up in the configuration data.
                                if(slotid == 65535){
                                    row.addParam("portname", "NMS-1");
                                }else{
                                    row.addParam("portname", getBoardPortName(slotid, subslotid, portid));
                                }
                            }
                        } else if (NSCMD_CFG_SERVICE_GET_ETHPBVUNI_EX.equals(oper2.getName())) {
                            if (oper2.getOutput(0).getFault(0).getCode().equals(String.valueOf(0))) {
                                int slotid = Integer.parseInt(oper2.getOutput(0).getPartValue("slotid"));
                                int subslotid = Integer.parseInt(oper2.getOutput(0).getPartValue("subslotid"));
                                int portid = Integer.parseInt(oper2.getOutput(0).getPartValue("portid"));
                                if(slotid == 65535){
                                    row.addParam("portname", "NMS-1");
                                }else{
                                    row.addParam("portname", getBoardPortName(slotid, subslotid, portid));
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Joins the slot, the board type name and the name from getPortNameForPTN, all for this neid.
     * For example, slot 3 yields "3-<board type name>-<port name>".
     */
    public String getBoardPortName(int slotid, int subslotid, int portid) {
        TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
        int boardType = cfgDataMgr.getBoardType(neid, slotid);
        String portName = cfgDataMgr.getPortNameForPTN(neid, slotid, boardType, portid);
        portName = slotid + "-" + cfgDataMgr.getBoardTypeName(neid, boardType) + "-" + portName;
        return portName;
    }

    @Override
    public ArrayList getFilterErrorCodeList() {
        ArrayList errorList = new ArrayList();
        errorList.add(38662); // 此处代码为二级流程返回的错误码
        return errorList;
    }

}
