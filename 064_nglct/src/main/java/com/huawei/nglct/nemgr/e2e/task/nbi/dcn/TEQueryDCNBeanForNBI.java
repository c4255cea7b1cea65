/*
 * Answers a northbound query for one network element's DCN settings: its management VLAN, its
 * signalling bandwidth per DCN type, and one row per DCN port giving access state, protocol type,
 * access type and IP address and mask. performBussinessProcess takes an accessType value out of
 * the input rows into a field before handing the request to the parent. handleMessage later reads
 * that field. handleMessage folds the VLAN and bandwidth replies into one summary row, then
 * queryPortSetting sends a second batch. That batch asks each port whether it allows access, asks
 * for its protocol mode and asks for the interface IPs. Replies are merged per port in a map keyed
 * by slot, subboard, port and channel, and written out as sorted rows after the summary row.
 */
package com.huawei.nglct.nemgr.e2e.task.nbi.dcn;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.necommon.necommunication.dcnmgr.TEDCNPort;
import com.huawei.nglct.util.convertor.TETimeSlotConvertUtil;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Keeps per-request state in accessTypeFromInput and reads the inherited neid and outputData, so
 * one instance serves one network element's query at a time.
 */
public class TEQueryDCNBeanForNBI extends TENEExplorerBean {

    public static final int NSCMD_DCN_GET_ADMINVLAN = 31834; // NSCMD DCN - 查询DCN管理VLAN

    public static final int NSCMD_DCN_GET_BANDWIDTH = 31836; // NSCMD DCN -
                                                             // 查询DCN信令的带宽
    /**
     * 查询各端口是否允许该类型端口接入的NSCMD
     */
    private static final int NSCMD_DCN_GET_DCNIFENABLE_EX = 33938;

    /**
     * 查询各端口是否允许该类型端口接入的CMD
     */
    private static final String GET_DCNIFENABLE = "NSCMD_DCN_GET_DCNIFENABLE_EX";

    /**
     * 查询各端口支持的DCN点协议的CMD
     */
    private static final String GET_PROTOCOLMODE = "NSCMD_DCN_GET_PROTOCOLMODE";

    /**
     * 兰迅模式
     */
    private static final int LANGXUN_MODE = 1;

    /*
     * 操作类型 1-查询各端口支持的DCN点协议
     */
    private static final int OPER_TYPE_PROTOCOLMODE = 1;

    /*
     * 操作类型 2-查询所有DCN端口的IP
     */
    private static final int OPER_TYPE_INTERFACE_IP = 2;

    /**
     * 子槽位ID
     */
    private static final int SUB_BOARD_ID = 255;

    /**
     * ne193的neType
     */
    private static final int NE_TYPE_193 = 193;

    /**
     * ne194的neType
     */
    private static final int NE_TYPE_194 = 194;

    /**
     * Zero means every access type in TENBIDcnUtil.ALL_ACCESS_TYPE is queried; any other value
     * restricts the port query to that one access type.
     */
    private int accessTypeFromInput = 0;

    /**
     * Read once per instance. When it equals LANGXUN_MODE, channel numbers from replies are
     * converted before they are used as map keys or compared, so all channel values share one
     * numbering.
     */
    private int slotMode = TETimeSlotConvertUtil.readMode();

    /**
     * Used by createInputData to list the ports of a board that match a port type.
     */
    private TEConfigurationDataMgr cfgDataMgr = null;

    public TEQueryDCNBeanForNBI() {
        cfgDataMgr = TEConfigurationDataMgr.getInstance();
    }

    /**
     * 重写build Input，将输入参数accessType摘出放到accessTypeFromInput变量中
     */
    @Override
    public Datainterface performBussinessProcess(final int neid, final SubFunc subFunc,
            final Datainterface inputData, final Datainterface memeryData, final String user, final String ipAddress) {
        // Each row is checked for an accessType parameter.
        BussinessParams bussinessParams = inputData.getBussinessParams();
        int count = bussinessParams.getRowParamsCount();
        for (int i = 0; i < count; i++) {
            if (bussinessParams.getRowParams(i) != null && bussinessParams.getRowParams(i).getParam("accessType") != null) {
                // Integer.valueOf throws NumberFormatException for a non-numeric value, so the
                // request fails before reaching the parent. If several rows carry the parameter,
                // the last one read sets the field.
                accessTypeFromInput = Integer.valueOf(bussinessParams.getRowParams(i).getParam("accessType").getValue());
                // The row is removed so that the parent processing receives the input without it.
                bussinessParams.removeRowParams(i);
            }
        }
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

    /**
     * Builds the summary row from the first batch of replies, then runs the port query. The
     * summary row's error count alone decides the final error message.
     */
    @Override
    public void handleMessage(final int neid, final ArrayList<Operation> operationList,
            final SubFunc subfunc) {
        /*
         * rtnRowParams：汇总管理VLAN和带宽的查询结果
         */
        RowParams rtnRowParams = new RowParams();
        // A fresh BussinessParams replaces any earlier output, so the summary row added below is
        // the first row and the port rows follow it.
        outputData.setBussinessParams(new BussinessParams());
        Operation operation = null;
        Output output = null;
        int cmdid = 0;
        int faultCode = 0;
        int dcnType = 0;
        for (int i = 0; i < operationList.size(); i++) {
            operation = operationList.get(i);
            cmdid = operation.getCmdid();
            // A VLAN operation anywhere except the first position is ignored, so only the first
            // operation can supply vlanid.
            if (cmdid == NSCMD_DCN_GET_ADMINVLAN && i > 0) {
                continue;
            }
            output = operation.getOutput(0);
            // Only the first output and its first fault are read for each operation.
            faultCode = Integer.parseInt(output.getFault(0).getCode());
            if (faultCode != 0) {
                // Fault codes on the filter list are dropped silently: they add neither a value
                // nor an error row, and so do not raise the error code in dealErrcode.
                if (getFilterErrorCodeList().contains(faultCode)) {
                    continue;
                }
                // The error row carries the NE id, the NE name and the message for the fault code,
                // and it sits inside the summary row.
                RowErrors rowErr = new RowErrors();
                Param errParam = new Param();
                errParam.setName("neid");
                errParam.setValue(neid + "");
                rowErr.addParam(errParam);
                errParam = new Param();
                errParam.setName("nename");
                errParam.setValue(TEConfigurationDataMgr.getInstance()
                        .getNE(neid)
                        .getNEName());
                rowErr.addParam(errParam);
                rowErr.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, faultCode));
                rtnRowParams.addRowErrors(rowErr);
            } else {
                if (cmdid == NSCMD_DCN_GET_ADMINVLAN) {
                    rtnRowParams.addParam("vlanid", output.getPartValue("vlanid"));
                } else if (cmdid == NSCMD_DCN_GET_BANDWIDTH) {
                    // Bandwidths are keyed by DCN type; a reply with dcntype 2 and bandwidth "512"
                    // adds the parameter dcnType2 = "512".
                    dcnType = Integer.parseInt(output.getPartValue("dcntype"));
                    rtnRowParams.addParam("dcnType" + dcnType, output.getPartValue("bandwidth"));
                }
            }
        }
        outputData.getBussinessParams().addRowParams(rtnRowParams);
        // The port query runs even when the summary row holds errors.
        queryPortSetting(accessTypeFromInput);
        // Runs after queryPortSetting, so the message it sets replaces the one handleOutData set.
        // A failed port send shows only in the extra error row.
        dealErrcode(rtnRowParams.getRowErrorsCount(), rtnRowParams.getParamCount());
    }

    /**
     * Builds the operations in a fixed order and sends them: access-enable operations per port,
     * then protocol-mode operations, then one interface-IP operation. dealSpecialNeProtocolType
     * depends on this order because it reads the access-enable operations already in the list.
     */
    @SuppressWarnings("unchecked")
    private void queryPortSetting(final int accessType) {
        ArrayList<Operation> operations = new ArrayList<Operation>();
        // 入参为0，查询所有端口
        if (accessType == 0) {
            // Each access type adds its own operations, so a port matching several types is
            // queried once per type, and its replies land on the same map entry.
            for (int i = 0; i < TENBIDcnUtil.ALL_ACCESS_TYPE.length; i++) {
                handleInputData(TENBIDcnUtil.ALL_ACCESS_TYPE[i], operations);
            }
        } else {
            // 查询指定类型的端口
            handleInputData(accessType, operations);
        }
        // Must follow handleInputData, since for some NEs one protocol-mode operation is derived
        // from each access-enable operation.
        createProtocolTypeOperation(operations);
        Operation oper2 = TECreateObjectFactory.getOperation(neid, "NSCMD_LAN_GET_INTERFACE_IP");
        operations.add(TENEExplorerBean.cloneOperation(oper2));
        // A non-zero send result skips all port rows and appends a row holding the error after the
        // summary row, where the port rows and their errors are read.
        int result = sendMessage(neid, operations);
        if (result == 0) {
            handleDcnSettingMessage(neid, operations);
        } else {
            RowParams errRow = new RowParams();
            RowErrors rowErr = new RowErrors();
            rowErr.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, result));
            errRow.addRowErrors(rowErr);
            outputData.getBussinessParams().addRowParams(errRow);
        }

    }

    /**
     * 构建PROTOCOLMODE的Operation
     * 
     * @param operations
     *            入参
     */
    private void createProtocolTypeOperation(final ArrayList<Operation> operations) {
        // Acts as a template. It is added once, or copied once per access-enable operation for
        // preconfigured NEs and NE types 193 and 194.
        Operation oper1 = TECreateObjectFactory.getOperation(neid, GET_PROTOCOLMODE);
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        // 预配置或ne193\ne194
        if (ne.isPreConfig() || ne.getNEType() == NE_TYPE_193 || ne.getNEType() == NE_TYPE_194) {
            dealSpecialNeProtocolType(operations, oper1, ne);
        } else {
            operations.add(TENEExplorerBean.cloneOperation(oper1));
        }
    }

    /**
     * 为预配置或特殊网元按端口构建协议类型查询
     * 
     * @param operations
     * @param oper1
     * @param ne
     */
    private void dealSpecialNeProtocolType(final ArrayList<Operation> operations,
            final Operation oper1, final TENE ne) {
        // Reuses oper1 as a template. Each matching operation overwrites oper1's input parts, and
        // a clone is appended, so each appended operation keeps one port's values.
        for (int i = 0; i < operations.size(); i++) {
            Operation dcnIFEnableOper = operations.get(i);
            if (dcnIFEnableOper.getCmdid() == NSCMD_DCN_GET_DCNIFENABLE_EX) {
                // The part names differ between the two commands: subboardid goes to subcard,
                // portid to port and channel to path. isSamePort accepts both naming sets in
                // replies.
                String slotid = dcnIFEnableOper.getInput()
                        .getPart("slotid")
                        .getValue();
                String subboardid = dcnIFEnableOper.getInput()
                        .getPart("subboardid")
                        .getValue();
                String portid = dcnIFEnableOper.getInput()
                        .getPart("portid")
                        .getValue();
                String channel = dcnIFEnableOper.getInput()
                        .getPart("channel")
                        .getValue();
                String accesstype = dcnIFEnableOper.getInput()
                        .getPart("accesstype")
                        .getValue();
                oper1.getInput()
                        .setPartValue("slotid", slotid);
                oper1.getInput()
                        .setPartValue("subcard", subboardid);
                oper1.getInput()
                        .setPartValue("port", portid);
                oper1.getInput()
                        .setPartValue("path", channel);
                // Only preconfigured NEs that are neither type 193 nor 194 reach this branch, so
                // only they get porttype set.
                if (ne.getNEType() != NE_TYPE_193 && ne.getNEType() != NE_TYPE_194) {
                    oper1.getInput()
                            .setPartValue("porttype", accesstype);
                }
                operations.add(TENEExplorerBean.cloneOperation(oper1));
            }
        }

    }

    /**
     * Sorts replies by operation name, compared without regard to case. Access-enable replies
     * build the port map first. Protocol and IP replies are then applied only to ports already in
     * the map, so a port with no successful access-enable reply produces no row.
     */
    private void handleDcnSettingMessage(final int neid, final ArrayList<Operation> operations) {
        // Insertion order is kept, but handleOutData sorts the ports before output, so this order
        // does not reach the rows.
        Map<String, TEDCNPort> dcnPortMap = new LinkedHashMap<String, TEDCNPort>();
        List<Operation> protocoloprList = new ArrayList<Operation>();
        List<Operation> dcnportipList = new ArrayList<Operation>();
        int m = operations.size();
        for (int i = 0; i < m; i++) {
            Operation operation = operations.get(i);
            String cmdid = operation.getName();
            if (cmdid.equalsIgnoreCase(GET_PROTOCOLMODE)) {
                protocoloprList.add(operation);
            } else if (cmdid.equalsIgnoreCase("NSCMD_LAN_GET_INTERFACE_IP")) {
                dcnportipList.add(operation);
            } else {
                dealOutPutArr(operation, dcnPortMap, cmdid);
            }
        }
        handelOperList(dcnPortMap, protocoloprList, OPER_TYPE_PROTOCOLMODE);
        handelOperList(dcnPortMap, dcnportipList, OPER_TYPE_INTERFACE_IP);
        handleOutData(dcnPortMap);
    }

    /*
     * 处理一个operation输出数组
     */
    private void dealOutPutArr(final Operation operation, final Map<String, TEDCNPort> dcnPortMap,
            final String cmdid) {
        TEDCNPort dcnportEth = null;
        Output[] outputArr = operation.getOutput();
        int n = outputArr.length;
        // Every output with fault code 0 adds or updates a port; failed outputs are skipped
        // without an error row.
        for (int j = 0; j < n; j++) {
            Output outputTmp = outputArr[j];
            int retCode = Integer.valueOf(outputTmp.getFault()[0].getCode());
            if (retCode == 0) {
                String slotid = outputTmp.getPartValue("slotid");
                String subboardid = outputTmp.getPartValue("subboardid");
                String portid = outputTmp.getPartValue("portid");
                String accesstype = outputTmp.getPartValue("accesstype");
                String channel = null;
                channel = outputTmp.getPartValue("channel");
                if (slotMode == LANGXUN_MODE) {
                    // Integer.valueOf throws if channel is missing or not numeric.
                    channel = String.valueOf(TETimeSlotConvertUtil.convertHuaweiToLangxunMode(Integer.valueOf(channel)));
                }
                // The key is the four strings joined with a separator, so slot 1, subboard 255,
                // port 3, channel 0 gives "1-255-3-0". The channel is converted first so the key and
                // the stored channel use the same numbering as the protocol and IP matching below.
                String hashvalue = slotid + "-" + subboardid + "-" + portid + "-" + channel;
                dcnportEth = dcnPortMap.get(hashvalue);
                // The first reply for a key creates the port with numeric fields parsed from the
                // key parts; later replies with the same key reuse it.
                if (null == dcnportEth) {
                    dcnportEth = new TEDCNPort();
                    dcnportEth.soltid = Integer.valueOf(slotid);
                    dcnportEth.subboardid = Integer.valueOf(subboardid);
                    dcnportEth.portid = Integer.valueOf(portid);
                    dcnportEth.channel = Integer.valueOf(channel);
                    dcnPortMap.put(hashvalue, dcnportEth);
                }
                // Only access-enable replies set accesstype and accesssta; for another command
                // name the port is only created. When several access types hit the same port, the
                // last reply wins.
                if (cmdid.equalsIgnoreCase(GET_DCNIFENABLE)) {
                    dcnportEth.accesstype = Integer.valueOf((accesstype));
                    dcnportEth.accesssta = Integer.valueOf(outputTmp.getPartValue("accesssta"));
                }
            }

        }
    }

    /**
     * Copies the ports into a list and sorts them by TEDCNPort's own ordering. Each port becomes
     * one output row after the summary row.
     */
    private void handleOutData(Map<String, TEDCNPort> dcnPortMap) {
        Collection<TEDCNPort> dcnPortCollection = dcnPortMap.values();
        List<TEDCNPort> dcnPortList = new ArrayList<TEDCNPort>(dcnPortCollection.size());
        Iterator<TEDCNPort> iter = dcnPortCollection.iterator();
        while (iter.hasNext()) {
            TEDCNPort dcnPortTmp = iter.next();
            dcnPortList.add(dcnPortTmp);
        }

        Collections.sort(dcnPortList);

        RowParams rowParams;
        for (TEDCNPort dcnport : dcnPortList) {
            rowParams = new RowParams();
            rowParams.addParam("soltid", dcnport.soltid + "");
            rowParams.addParam("subboardid", dcnport.subboardid + "");
            rowParams.addParam("portid", dcnport.portid + "");
            rowParams.addParam("channel", dcnport.channel + "");
            rowParams.addParam("portname", dcnport.getportname(neid));
            rowParams.addParam("DCNIfStatus", dcnport.accesssta + "");
            rowParams.addParam("ProtocolType", dcnport.protocoltype + "");
            rowParams.addParam("Accesstype", dcnport.accesstype + "");
            // resp未反馈出参无需填0
            if (dcnport.dcnportip == 0) {
                rowParams.addParam("IPAddress", "");
            } else {
                rowParams.addParam("IPAddress", TEConvertUtil.ipToString(dcnport.dcnportip));
            }
            if (dcnport.dcnportmask == 0) {
                rowParams.addParam("MaskAddress", "");
            } else {
                rowParams.addParam("MaskAddress", TEConvertUtil.ipToString(dcnport.dcnportmask));
            }
            outputData.getBussinessParams()
                    .addRowParams(rowParams);
        }
        // This message is replaced by dealErrcode when handleMessage continues.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
    }

    /**
     * Applies every reply in the list to every port, so the work grows with ports times outputs;
     * each reply writes only to the ports it matches.
     */
    private void handelOperList(final Map<String, TEDCNPort> dcnPortMap,
            final List<Operation> protocoloprList, final int operType) {
        Iterator<TEDCNPort> iter = dcnPortMap.values()
                .iterator();
        while (iter.hasNext()) {
            TEDCNPort dcnport = iter.next();
            operationToMap(dcnport, protocoloprList, operType);
        }
    }

    /*
     * 遍历operation数组将协议类型及ip属性放进对象
     */
    private void operationToMap(final TEDCNPort dcnport, final List<Operation> protocoloprList,
            final int operType) {
        for (int i = 0; i < protocoloprList.size(); i++) {
            Output[] outputArr = protocoloprList.get(i)
                    .getOutput();
            int n = outputArr.length;
            for (int j = 0; j < n; j++) {
                Output output = outputArr[j];
                // Outputs with a non-zero fault are skipped, leaving that port's protocol type or
                // IP at whatever it held.
                int retCode = Integer.valueOf(output.getFault()[0].getCode());
                if (retCode == 0) {
                    switchModeType(operType, dcnport, output);
                }
            }
        }
    }

    /**
     * The port match is computed once, before the switch. Protocol replies carry the channel in
     * path and IP replies carry it in pathid. Both are converted in Langxun mode so they compare
     * against the converted channel stored by dealOutPutArr.
     */
    private void switchModeType(final int operType, final TEDCNPort dcnport, final Output output) {
        boolean isSamePort = isSamePort(output, dcnport);
        String channel = null;
        switch (operType) {
        case OPER_TYPE_PROTOCOLMODE:
            // 查询协议类型
            channel = output.getPartValue("path");
            if (slotMode == LANGXUN_MODE) {
                channel = String.valueOf(TETimeSlotConvertUtil.convertHuaweiToLangxunMode(Integer.valueOf(channel)));
            }
            dealProtocolType(channel, isSamePort, dcnport, output);
            break;
        case OPER_TYPE_INTERFACE_IP:
            // 查询ip地址
            String dcntype = output.getPartValue("dcntype");
            channel = output.getPartValue("pathid");
            if (slotMode == LANGXUN_MODE) {
                channel = String.valueOf(TETimeSlotConvertUtil.convertHuaweiToLangxunMode(Integer.valueOf(channel)));
            }
            dealIPType(dcntype, channel, isSamePort, dcnport, output);
            break;
        // Any other operation type changes nothing.
        default:
            break;
        }

    }

    /**
     * The port is updated only on a slot, subboard, port and channel match and a dcntype of
     * exactly "1" (case-insensitive). A missing dcnip or dcnmask part stores 0, which
     * handleOutData prints as empty. A later matching reply overwrites an earlier one.
     */
    private void dealIPType(final String dcntype, final String channel, final boolean isSamePort,
            final TEDCNPort dcnport, final Output output) {
        // 根据查询到的类型将地址对应到对象上
        if (isSamePort && channel.equalsIgnoreCase(dcnport.channel + "")) {
            if (dcntype.equalsIgnoreCase("1")) {
                long dcnportip = 0;// resp未反馈出参无需填0
                long dcnportmask = 0;// resp未反馈出参无需填0
                if (output.getPartValue("dcnip") != null) {
                    dcnportip = Long.valueOf(output.getPartValue("dcnip"));
                }
                if (output.getPartValue("dcnmask") != null) {
                    dcnportmask = Long.valueOf(output.getPartValue("dcnmask"));
                }
                dcnport.dcnportip = dcnportip;
                dcnport.dcnportmask = dcnportmask;
            }
        }
    }

    /*
     * 处理协议返回值
     */
    private void dealProtocolType(final String channel, final boolean isSamePort,
            final TEDCNPort dcnport, final Output output) {
        if (isSamePort) {
            if (channel.equalsIgnoreCase(dcnport.channel + "")) {
                dcnport.protocoltype = Integer.valueOf(output.getPartValue("protocoltype"));
            }
        }
    }

    /*
     * 判断Output是否是dcnport
     */
    private boolean isSamePort(final Output output, final TEDCNPort dcnport) {
        String slotid = output.getPartValue("slotid");
        String subboardid = output.getPartValue("subboardid");
        if (subboardid == null) {
            subboardid = output.getPartValue("subcard");
            if (subboardid == null) {
                subboardid = output.getPartValue("subslotid");
            }
        }
        String portid = output.getPartValue("port");
        if (portid == null) {
            portid = output.getPartValue("portid");
        }
        return slotid.equalsIgnoreCase(dcnport.soltid + "")
                && subboardid.equalsIgnoreCase(dcnport.subboardid + "")
                && portid.equalsIgnoreCase(dcnport.portid + "");
    }

    /**
     * Maps an access type to the port type used to list ports. An unlisted access type yields -1,
     * which is passed on unchanged to getPortListFromPortType.
     */
    private int getPortType(final int accessType) {
        int portType = -1;
        switch (accessType) {
        case 17:
        case 18:
        case 113:
            portType = 1799;
            break;
        case 33:
            portType = 1797;
            break;
        case 49:
        case 65:
            portType = 1798;
            break;
        case 97:
            portType = 1802;
            TENE neObj = TENEListMgr.getInstance()
                    .getNE(neid);
            int neType = neObj.getNEType();
            // On NE types 193 and 194, access type 97 uses a different port type than on other
            // NEs.
            if (neType == NE_TYPE_193 || neType == NE_TYPE_194) {
                portType = 1808;
            }
            break;
        default:
            break;

        }

        return portType;
    }

    /**
     * @param accType
     *            端口类型
     * @param operations
     *            NSCMD列表
     */
    private void handleInputData(final int accType, final ArrayList<Operation> operations) {
        int portType = getPortType(accType);
        TENE ne = TENEListMgr.getInstance()
                .getNE(neid);
        Vector<TEBoard> boardList = ne.getClonedBoardList();
        if (null != boardList && !boardList.isEmpty()) {
            Collections.sort(boardList);
            createInputData(boardList, operations, portType, accType);
        }
    }

    /**
     * Boards of type 2102 and boards whose special attributes mark DCN Ethernet access unsupported
     * get no operations. Each remaining board adds one fresh operation per port of the given port
     * type, in ascending port order.
     */
    private void createInputData(Vector<TEBoard> boardList, final ArrayList<Operation> operations,
            final int portType, final int accType) {
        TEBoard boardEth = null;
        int m = boardList.size();
        for (int i = 0; i < m; i++) {
            boardEth = boardList.get(i);
            int slotid = boardEth.getSlotID();
            // The subboard is always sent as 255, so every key built from these replies has 255 in
            // that position.
            int subboardid = SUB_BOARD_ID;
            int boardType = boardEth.getBoardType();
            // 跳过2102类型单板及不支持ETH接入的单板
            if (2102 != boardEth.getBoardType()
                    && !TESpecialAttrMgr.getInstance()
                            .isCPNotSupport(neid, slotid, "TE_FUNC_PTN_DCNMGR", "DCN_ATTR_SUPPORT_ETHACCESS")) {
                List<Integer> portList = this.cfgDataMgr.getPortListFromPortType(neid,
                        boardType,
                        portType);
                Collections.sort(portList);
                int n = portList.size();
                for (int j = 0; j < n; j++) {
                    Operation operation = TECreateObjectFactory.getOperation(neid,
                            GET_DCNIFENABLE);
                    int portid = portList.get(j);
                    // The channel part is left as the factory created it, and
                    // dealSpecialNeProtocolType copies that value into path.
                    Input input = operation.getInput();
                    input.getPart("slotid")
                            .setValue(slotid + "");
                    input.getPart("subboardid")
                            .setValue(subboardid + "");
                    input.getPart("portid")
                            .setValue(portid + "");
                    input.getPart("accesstype")
                            .setValue(accType + "");
                    operations.add(operation);
                }
            }
        }
    }

    /**
     * Sets code 1 when the summary row holds any error row, otherwise 0. A batch whose only faults
     * are filtered codes therefore reports 0.
     */
    private void dealErrcode(final int rowErrorsCount, final int paramCount) {
        int errCode = 0;
        if (rowErrorsCount > 0) {
            errCode = 1;
        }
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, errCode));

    }

}
