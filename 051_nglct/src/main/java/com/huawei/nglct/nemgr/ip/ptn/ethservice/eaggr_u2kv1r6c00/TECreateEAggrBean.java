/*
 * Creates an aggregation service on one network element through a fixed chain of commands and
 * reports a single error message in outputData. The service index comes from the reply to the
 * second preloaded operation. It is then used to create VUNIs, set their QoS, create VNNIs, add
 * the VLAN forwarding table and set VUNI and PW QoS, each creation step running only after the
 * previous one returned 0. VNNI creation sorts input rows by carrier type, creating PWs first and
 * QinQ links last. Each QoS step sends one batch built from the rows that carry QoS parameters.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.eaggr_u2kv1r6c00;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.eaggr.TEEAggrUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

public class TECreateEAggrBean extends
        com.huawei.nglct.nemgr.ip.ptn.ethservice.eaggr.TECreateEAggrBean {

    @Override
    public void handleMessage(int neid, ArrayList operationList,
                              SubFunc subfunc) {
        // A new result holder is built on every call, so the error message and service index row
        // reflect this request only.
        outputData = new Datainterface();
        BussinessParams bussinessParams = new BussinessParams();
        outputData.setBussinessParams(bussinessParams);

        String serviceIndex = null;
        Operation oper = (Operation) operationList.get(1);
        Output output = oper.getOutput(0);
        // The last operation's fault is checked only when the second one succeeded; otherwise the
        // second one's code is the one reported.
        int errorCode = Integer.valueOf(output.getFault(0).getCode());
        if (0 == errorCode) {
            serviceIndex = output.getPartValue("serviceIndex");
            oper = (Operation) operationList.get(operationList.size() - 1);
            errorCode = Integer.valueOf(oper.getOutput(0).getFault(0)
                    .getCode());
        }

        if (0 != errorCode) {
            outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(errorCode));
            // On failure no service index row is added and none of the creation steps run.
            return;
        }
        RowParams rowParams = new RowParams();
        rowParams.addParam("serviceIndex", serviceIndex);
        bussinessParams.addRowParams(rowParams);

        // 给创建VUNI
        errorCode = addVUNI(serviceIndex);
        if (0 == errorCode) {
            // 配置VUNI上QOS信息
            setUNIQos(serviceIndex);
            // 给创建VNNI
            errorCode = addVNNI(serviceIndex);
            if (0 == errorCode) {
                // 添加VLAN转发表
                errorCode = addVlanForwardTable(serviceIndex);
                if (0 == errorCode) {
                    // 设置VUNI的Qos
                    setVUNIQoS(serviceIndex);
                    // 设置PW的Qos
                    setPWQos();
                }
            }
        }
        // The reported code is the last one reached, so it is 0 only when VUNI, VNNI and
        // forwarding-table creation all succeeded.
        outputData.setErrorMessage(TEErrorResourceUtil
                .getErrorMessage(errorCode));
    }

    @Override
    public int addVNNI(String serviceIndex) {
        Param param = null;
        RowParams rowParams = null;
        int retCode = 0;
        List<RowParams> portRowList = new ArrayList<RowParams>();
        RowParams[] rowParamses = inputData.getBussinessParams()
                .getRowParams();
        int m = rowParamses.length;
        // Rows without carrierType are skipped. The others are stamped with the service index and
        // grouped: 1 goes to the PW list, 4 to the QinQ link list, and any other value to the port
        // list. A non-numeric value makes Integer.valueOf throw NumberFormatException.
        for (int i = 0; i < m; i++) {
            rowParams = rowParamses[i];
            param = rowParams.getParam("carrierType");
            String carrierType = null;
            if (null != param) {
                rowParams.addParam("serviceIndex", serviceIndex);
                carrierType = param.getValue();
                if (1 == Integer.valueOf(carrierType)) {
                    pwRowList.add(rowParams);
                } else if (4 == Integer
                        .valueOf(carrierType)) {
                    qinqLinkRowList.add(rowParams);
                } else {
                    portRowList.add(rowParams);
                }
            }
        }

        if (!pwRowList.isEmpty()) {
            // PW rows join the port rows only after their PWs are created, so one VNNI batch
            // covers both; a PW failure leaves retCode non-zero and skips that batch.
            retCode = TEEAggrUtil.createPWForEggress(neid, pwRowList);
            if (0 == retCode) {
                portRowList.addAll(pwRowList);
            }
        }

        if (!portRowList.isEmpty() && 0 == retCode) {
            ArrayList operList = new ArrayList();
            // handleVNNI is given the same operList, and only when the helper returned 0.
            retCode = TEEAggrUtil.addVNNI(neid, portRowList, operList);
            if (0 == retCode) {
                retCode = handleVNNI(operList);
            }
        }

        // deleteEAggr receives the result of the PW and port steps whether it is 0 or not, before
        // any QinQ link is handled.
        deleteEAggr(retCode, serviceIndex);

        // QinQ links are processed only when the earlier steps succeeded. When there are QinQ rows,
        // their result replaces retCode, so the return value then reflects only this step.
        if (!qinqLinkRowList.isEmpty() && 0 == retCode) {
            ArrayList operList = new ArrayList();
            retCode = TEEAggrUtil.addVNNIQinkLink(neid, qinqLinkRowList,
                    operList);
            if (0 == retCode) {
                retCode = handleVNNI(operList);
            }
        }
        return retCode;
    }

    /**
     * 设置VUNI的Qos
     *
     * @param serviceIndex 业务索引
     */
    private void setUNIQos(String serviceIndex) {

        ArrayList operList = new ArrayList();
        // Each template is fetched once and refilled for every row; a null template silently skips
        // that kind of command.
        Operation createOper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_PTN_QOS_CRT_VUNI_QUEUE");
        Operation setPolicyOper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_PTN_QOS_SET_VUNI_QOSPOLICY");
        Operation setForwardOper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_PTN_QOS_SET_VUNI_FORWARDTYPE");

        RowParams[] rowParamses = inputData.getBussinessParams()
                .getRowParams();
        Param param = null;
        RowParams inputrow = null;
        int m = rowParamses.length;

        for (int i = 0; i < m; i++) {
            inputrow = rowParamses[i];
            param = inputrow.getParam("qosUniID");
            // Only rows with qosUniID take part, and each of cir, policy and color adds its own
            // command, so one row may add up to three.
            if (null != param) {
                // VUNI上配置QOS
                if (inputrow.getParam("cir") != null) {
                    if (null != createOper) {
                        Input input = createOper.getInput();
                        input.setPartValue("servIndex", serviceIndex);
                        // When cir is present, direction, cbs, pir and pbs must be present too,
                        // since getValue is called on each without a null check.
                        input.setPartValue("vuniid", inputrow.getParam(
                                "qosUniID").getValue());
                        input.setPartValue("direction", inputrow.getParam(
                                "direction").getValue());

                        input
                                .setPartValue("createcir", inputrow
                                .getParam("cir").getValue());

                        input.setPartValue("createcbs", inputrow.getParam(
                                "cbs").getValue());
                        input.setPartValue("createpir", inputrow.getParam(
                                "pir").getValue());
                        input.setPartValue("createpbs", inputrow.getParam(
                                "pbs").getValue());

                        // Cloning freezes this row's values before the next row overwrites the
                        // shared template.
                        operList.add((Operation) createOper.clone());
                    }
                }

                if (inputrow.getParam("policy") != null) {
                    if (null != setPolicyOper) {
                        Input input = setPolicyOper.getInput();
                        // The auto flags are fixed at "0" while the service index, VUNI id and
                        // policy are supplied explicitly.
                        input.setPartValue("autoServiceIndex", "0");
                        input.setPartValue("autoVuniId", "0");
                        input.setPartValue("autoPolicy", "0");
                        input.setPartValue("serviceIndex", serviceIndex);
                        input.setPartValue("vuniid", inputrow.getParam(
                                "qosUniID").getValue());
                        input.setPartValue("direction", inputrow.getParam(
                                "direction").getValue());
                        input.setPartValue("policy", inputrow.getParam(
                                "policy").getValue());
                        operList.add((Operation) setPolicyOper.clone());
                    }
                }
                if (inputrow.getParam("color") != null) {
                    if (null != setForwardOper) {

                        Input input = setForwardOper.getInput();
                        input.setPartValue("autoServiceIndex", "0");
                        input.setPartValue("autoVuniId", "0");
                        input.setPartValue("serviceIndex", serviceIndex);
                        input.setPartValue("vuniid", inputrow.getParam(
                                "qosUniID").getValue());
                        input.setPartValue("direction", inputrow.getParam(
                                "direction").getValue());
                        // The color command also needs cos and direction on the row.
                        input.setPartValue("cos", inputrow.getParam("cos")
                                .getValue());
                        input.setPartValue("color", inputrow
                                .getParam("color").getValue());

                        operList.add((Operation) setForwardOper.clone());

                    }
                }

            }
        }

        if (!operList.isEmpty()) {
            // All VUNI QoS commands go out in one batch and the returned code is ignored.
            sendMessage(neid, operList);
        }

    }

    private void setPWQos() {
        ArrayList operList = new ArrayList();
        // PW QoS follows the same pattern but keys rows on qosPwIndex and fills parts through
        // getPart, so every named part must exist in the command template.
        Operation createOperation = TECreateObjectFactory.getOperation(neid,
                "NSCMD_PTN_QOS_CRT_PW_QUEUE");
        Operation setPolicyOper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_PTN_QOS_SET_PW_QOSPOLICY");
        RowParams[] rowParamses = inputData.getBussinessParams()
                .getRowParams();
        Param param = null;
        RowParams inputrow = null;
        int m = rowParamses.length;
        for (int i = 0; i < m; i++) {
            inputrow = rowParamses[i];
            param = inputrow.getParam("qosPwIndex");
            if (null != param) {
                // PW上配置QOS
                if (inputrow.getParam("cir") != null) {
                    if (null != createOperation) {
                        Input input = createOperation.getInput();
                        // auto, direction, cbs, pir and pbs are read without null checks, so a row
                        // with cir must carry all of them.
                        input.getPart("auto").setValue(
                                inputrow.getParam("auto").getValue());
                        input.getPart("pwIndex").setValue(
                                inputrow.getParam("qosPwIndex").getValue());
                        input.getPart("direction").setValue(
                                inputrow.getParam("direction").getValue());
                        input.getPart("cir").setValue(
                                inputrow.getParam("cir").getValue());
                        input.getPart("cbs").setValue(
                                inputrow.getParam("cbs").getValue());
                        input.getPart("pir").setValue(
                                inputrow.getParam("pir").getValue());
                        input.getPart("pbs").setValue(
                                inputrow.getParam("pbs").getValue());
                        operList.add(createOperation.clone());
                    }
                }

                if (inputrow.getParam("policy") != null) {
                    if (null != setPolicyOper) {
                        Input input = setPolicyOper.getInput();
                        input.getPart("auto").setValue(
                                inputrow.getParam("auto").getValue());
                        input.getPart("pwIndex").setValue(
                                inputrow.getParam("qosPwIndex").getValue());
                        input.getPart("direction").setValue(
                                inputrow.getParam("direction").getValue());
                        // autopolicy is fixed at "0" while the policy id comes from the row.
                        input.getPart("autopolicy").setValue("0");
                        input.getPart("policyid").setValue(
                                inputrow.getParam("policy").getValue());
                        operList.add(setPolicyOper.clone());
                    }
                }

                if (inputrow.getParam("exp") != null) {
                    // The exp and lspmode commands are created new for each row, so they are added
                    // without cloning and without a null check on the factory result.
                    Operation operation = TECreateObjectFactory.getOperation(
                            neid, "NSCMD_PTN_QOS_SET_PW_EXP");
                    Input input = operation.getInput();
                    input.getPart("auto").setValue(
                            inputrow.getParam("auto").getValue());
                    input.getPart("pwIndex").setValue(
                            inputrow.getParam("qosPwIndex").getValue());
                    input.getPart("direction").setValue(
                            inputrow.getParam("direction").getValue());
                    input.getPart("exp").setValue(
                            inputrow.getParam("exp").getValue());
                    operList.add(operation);
                }

                if (inputrow.getParam("lspmode") != null) {
                    Operation operation = TECreateObjectFactory.getOperation(
                            neid, "NSCMD_PTN_QOS_SET_PW_LSPMODE");
                    Input input = operation.getInput();
                    input.getPart("auto").setValue(
                            inputrow.getParam("auto").getValue());
                    input.getPart("pwIndex").setValue(
                            inputrow.getParam("qosPwIndex").getValue());
                    input.getPart("direction").setValue(
                            inputrow.getParam("direction").getValue());
                    input.getPart("lspmode").setValue(
                            inputrow.getParam("lspmode").getValue());
                    operList.add(operation);
                }
            }
        }
        if (!operList.isEmpty()) {
            // One batch carries every PW QoS command for all rows, and its result is not checked.
            sendMessage(neid, operList);
        }
    }

}
