/*
 * Turns each input row into device commands that create, delete or change QoS queues on a PW, a
 * virtual UNI and a QinQ link, and that bind a QoS policy to those targets. getOperation reads
 * each row's QosFlag and calls one queue builder and appendApplyQosPolicyOper in an order set by
 * the flag, all appending to one shared list. It then appends whatever the parent bean's
 * getOperation returns. Each builder checks the row for pwIndex, vuniId and linkid separately, so
 * one row can yield commands for one, two or all three targets.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.eaggr_u2kv1r6c00;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * 修改PW的QoS能力
 */
public class TEModifyEAggrPWQosBean extends TECommonWriteLogBean {

    /**
     * {@inheritDoc}
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        // Commands for every row collect here in row order, and the parent's operations are added
        // after all of them.
        ArrayList oplist = new ArrayList();
        BussinessParams input = inputData.getBussinessParams();

        Param tmpparam = null;
        int size = input.getRowParamsCount();
        for (int i = 0; i < size; i++) {
            // 根据QosFlag判断调用创建、删除还是修改qos
            tmpparam = input.getRowParams(i).getParam("QosFlag");
            if (tmpparam != null && !tmpparam.getValue().isEmpty()) {
                String qosFlag = tmpparam.getValue();
                // Only "1" means create and only "0" means delete; any other non-empty value, such
                // as "2", takes the modify branch.
                if (qosFlag.equals("1")) {
                    // 创建
                    createAddQos(oplist, input.getRowParams(i));
                    // Queues are created before the policy is bound. Example: flag "1" with
                    // pwIndex and vuniId set and a policy present gives CRT_PW_QUEUE,
                    // CRT_VUNI_QUEUE, SET_PW_QOSPOLICY and SET_VUNI_QOSPOLICY, in that order.
                    appendApplyQosPolicyOper(oplist, input.getRowParams(i));
                } else if (qosFlag.equals("0")) {
                    // 删除
                    appendApplyQosPolicyOper(oplist, input.getRowParams(i));
                    // For deletion the order is reversed, so the policy commands are listed before
                    // the queue delete commands.
                    createDelQos(oplist, input.getRowParams(i));
                } else {
                    // 修改
                    createModifyQos(oplist, input.getRowParams(i));
                    // Modify first changes the queue bandwidth and then rebinds the policy, the
                    // same order as creation.
                    appendApplyQosPolicyOper(oplist, input.getRowParams(i));
                }
            }
        }

        // The parent's operations go last, and only when its call returns a non-empty list.
        ArrayList operationList = super.getOperation(neid, subFunc, inputData, memeryData);
        if ((operationList != null) && (operationList.isEmpty() == false)) {
            oplist.addAll(operationList);
        }
        return oplist;
    }

    /**
     * 添加PW/UNI/QINQ的qos
     * 
     * @param oplist ArrayList
     * @param inputrow RowParams
     */
    private void createAddQos(ArrayList oplist, RowParams inputrow) {
        // 添加pw的qos
        Param pwIndex = inputrow.getParam("pwIndex");
        // A PW queue is built only when pwIndex exists with a non-null value; the row must then
        // also carry auto, direction, cir, cbs, pir and pbs, whose values are read directly.
        if (pwIndex != null && (pwIndex.getValue() != null)) {
            // The factory gives a command object for this neid by name; its input parts are filled
            // from the row and the whole object is appended.
            Operation pwOperation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_CRT_PW_QUEUE");
            Input input = (Input) (pwOperation.getInput());
            input.getPart("auto").setValue(inputrow.getParam("auto").getValue());
            input.getPart("pwIndex").setValue(inputrow.getParam("pwIndex").getValue());
            input.getPart("direction").setValue(inputrow.getParam("direction").getValue());
            input.getPart("cir").setValue(inputrow.getParam("cir").getValue());
            input.getPart("cbs").setValue(inputrow.getParam("cbs").getValue());
            input.getPart("pir").setValue(inputrow.getParam("pir").getValue());
            input.getPart("pbs").setValue(inputrow.getParam("pbs").getValue());
            oplist.add(pwOperation);
        }
        // 添加uni的qos
        Param vuniId = inputrow.getParam("vuniId");
        // The same direction and rate values feed every target, so a row naming both a PW and a
        // vUNI gives both queues identical cir, cbs, pir and pbs.
        if (vuniId != null && (vuniId.getValue() != null)) {
            Operation uniOperation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_CRT_VUNI_QUEUE");
            Input input = (Input) (uniOperation.getInput());
            // The row's serviceIndex goes into the part named servIndex, and vuniId into vuniid,
            // so the row and command names differ here.
            input.getPart("servIndex").setValue(inputrow.getParam("serviceIndex").getValue());
            input.getPart("vuniid").setValue(inputrow.getParam("vuniId").getValue());
            input.getPart("direction").setValue(inputrow.getParam("direction").getValue());
            // The vUNI create command names its rate parts with a create prefix, unlike the PW
            // create command, which uses plain cir, cbs, pir and pbs.
            input.getPart("createcir").setValue(inputrow.getParam("cir").getValue());
            input.getPart("createcbs").setValue(inputrow.getParam("cbs").getValue());
            input.getPart("createpir").setValue(inputrow.getParam("pir").getValue());
            input.getPart("createpbs").setValue(inputrow.getParam("pbs").getValue());
            oplist.add(uniOperation);
        }
        // 添加qinq的qos
        Param linkid = inputrow.getParam("linkid");
        // A QinQ queue also needs autolinkid in the row besides linkid, since both values are
        // copied into the command.
        if (linkid != null && (linkid.getValue() != null)) {
            Operation qinqOperation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_CRT_QINQ_QUEUE_SERVICE");
            Input input = (Input) (qinqOperation.getInput());
            input.getPart("autolinkid").setValue(inputrow.getParam("autolinkid").getValue());
            input.getPart("linkid").setValue(inputrow.getParam("linkid").getValue());
            // Direction goes into createdirection here, while the PW and vUNI create commands use
            // a part named direction.
            input.getPart("createdirection").setValue(inputrow.getParam("direction").getValue());
            input.getPart("createcir").setValue(inputrow.getParam("cir").getValue());
            input.getPart("createcbs").setValue(inputrow.getParam("cbs").getValue());
            input.getPart("createpir").setValue(inputrow.getParam("pir").getValue());
            input.getPart("createpbs").setValue(inputrow.getParam("pbs").getValue());
            oplist.add(qinqOperation);
        }
    }

    /**
     * 删除PW/UNI/QINQ的qos
     * 
     * @param oplist ArrayList
     * @param inputrow RowParams
     */
    private void createDelQos(ArrayList oplist, RowParams inputrow) {
        // 删除pw的qos
        Param pwIndex = inputrow.getParam("pwIndex");
        // Deletion sends only the target key and the direction; any rate values in the row are
        // ignored.
        if (pwIndex != null && (pwIndex.getValue() != null)) {
            Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_DEL_PW_QUEUE");
            Input input = (Input) (operation.getInput());
            input.getPart("pwIndex").setValue(inputrow.getParam("pwIndex").getValue());
            input.getPart("direction").setValue(inputrow.getParam("direction").getValue());
            oplist.add(operation);
        }
        // 删除uni的qos
        Param vuniId = inputrow.getParam("vuniId");
        if (vuniId != null && (vuniId.getValue() != null)) {
            Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_DEL_VUNI_QUEUE");
            Input input = (Input) (operation.getInput());
            input.getPart("servIndex").setValue(inputrow.getParam("serviceIndex").getValue());
            input.getPart("vuniid").setValue(inputrow.getParam("vuniId").getValue());
            // The vUNI and QinQ delete commands take the direction in a part named deletedirection
            // rather than direction.
            input.getPart("deletedirection").setValue(inputrow.getParam("direction").getValue());
            oplist.add(operation);
        }
        // 删除qinq的qos
        Param linkid = inputrow.getParam("linkid");
        if (linkid != null && (linkid.getValue() != null)) {
            Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_DEL_QINQ_QUEUE_SERVICE");
            Input input = (Input) (operation.getInput());
            input.getPart("linkid").setValue(inputrow.getParam("linkid").getValue());
            input.getPart("deletedirection").setValue(inputrow.getParam("direction").getValue());
            oplist.add(operation);
        }
    }

    /**
     * 下发应用qos策略操作
     * 
     * @param oplist ArrayList
     * @param inputrow RowParams
     */
    private void appendApplyQosPolicyOper(ArrayList oplist, RowParams inputrow) {
        // 给pw应用qos策略
        Param pwIndex = inputrow.getParam("pwIndex");
        // Each binding is sent only when the row has a policy parameter; without it the target can
        // still get queue commands but no policy command.
        if (pwIndex != null && (pwIndex.getValue() != null) && inputrow.getParam("policy") != null) {
            Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_SET_PW_QOSPOLICY");
            Input input = (Input) (operation.getInput());
            input.getPart("auto").setValue(inputrow.getParam("auto").getValue());
            input.getPart("pwIndex").setValue(inputrow.getParam("pwIndex").getValue());
            input.getPart("direction").setValue(inputrow.getParam("direction").getValue());
            // The policy auto flag is fixed to "0" and the row's policy value is passed as the
            // policy id.
            input.setPartValue("autoPolicy", "0");
            input.setPartValue("policyid", inputrow.getParam("policy").getValue());
            oplist.add(operation);
        }
        // 给uni应用qos策略
        Param vuniId = inputrow.getParam("vuniId");
        if (vuniId != null && (vuniId.getValue() != null)) {
            if (inputrow.getParam("policy") != null) {
                Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_SET_VUNI_QOSPOLICY");
                Input input = (Input) (operation.getInput());
                input.setPartValue("autoServiceIndex", "0");
                // This command names its parts serviceIndex and vuniId, unlike the vUNI queue
                // commands, which use servIndex and vuniid; both auto flags are fixed to "0".
                input.setPartValue("serviceIndex", inputrow.getParam("serviceIndex").getValue());
                input.setPartValue("autoVuniId", "0");
                input.setPartValue("vuniId", inputrow.getParam("vuniId").getValue());
                input.setPartValue("direction", inputrow.getParam("direction").getValue());
                input.setPartValue("autoPolicy", "0");
                input.setPartValue("policy", inputrow.getParam("policy").getValue());
                oplist.add(operation);
            }
        }
        // 给qinq应用qos策略
        Param linkId = inputrow.getParam("linkid");
        // For QinQ only linkid comes from the row; autolinkid is fixed to "0" here, while the QinQ
        // queue commands copy it from the row.
        if (linkId != null && (linkId.getValue() != null) && inputrow.getParam("policy") != null) {
            Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_SET_QINQ_POLICY");
            Input input = (Input) (operation.getInput());
            input.setPartValue("autolinkid", "0");
            input.setPartValue("linkid", inputrow.getParam("linkid").getValue());
            input.setPartValue("direction", inputrow.getParam("direction").getValue());
            input.setPartValue("autopolicyid", "0");
            input.setPartValue("policyid", inputrow.getParam("policy").getValue());
            oplist.add(operation);
        }
    }

    /**
     * 修改PW/UNI/QINQ的qos
     * 
     * @param oplist ArrayList
     * @param inputrow RowParams
     */
    private void createModifyQos(ArrayList oplist, RowParams inputrow) {
        // 修改pw的qos
        Param pwIndex = inputrow.getParam("pwIndex");
        // A bandwidth change also needs a cir parameter, so a modify row without cir yields only
        // the policy commands appended after this method.
        if (pwIndex != null && (pwIndex.getValue() != null) && inputrow.getParam("cir") != null) {
            Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_SET_PW_QUEUE_BANDWIDTH");
            Input input = (Input) (operation.getInput());
            input.getPart("auto").setValue(inputrow.getParam("auto").getValue());
            input.getPart("pwIndex").setValue(inputrow.getParam("pwIndex").getValue());
            input.getPart("direction").setValue(inputrow.getParam("direction").getValue());
            input.getPart("cir").setValue(inputrow.getParam("cir").getValue());
            input.getPart("cbs").setValue(inputrow.getParam("cbs").getValue());
            input.getPart("pir").setValue(inputrow.getParam("pir").getValue());
            input.getPart("pbs").setValue(inputrow.getParam("pbs").getValue());
            oplist.add(operation);
        }
        // 修改uni的qos
        Param vuniId = inputrow.getParam("vuniId");
        if (vuniId != null && (vuniId.getValue() != null) && inputrow.getParam("cir") != null) {
            Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_SET_VUNI_QUEUE_BANDWIDTH");
            Input input = (Input) (operation.getInput());
            input.getPart("servIndex").setValue(inputrow.getParam("serviceIndex").getValue());
            input.getPart("vuniid").setValue(inputrow.getParam("vuniId").getValue());
            input.getPart("direction").setValue(inputrow.getParam("direction").getValue());
            input.getPart("cir").setValue(inputrow.getParam("cir").getValue());
            input.getPart("cbs").setValue(inputrow.getParam("cbs").getValue());
            input.getPart("pir").setValue(inputrow.getParam("pir").getValue());
            input.getPart("pbs").setValue(inputrow.getParam("pbs").getValue());
            oplist.add(operation);
        }
        // 修改qinq的qos
        Param linkid = inputrow.getParam("linkid");
        if (linkid != null && (linkid.getValue() != null) && inputrow.getParam("cir") != null) {
            // Unlike the QinQ create command, the modify command uses plain direction and rate
            // part names.
            Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_SET_QINQ_QUEUE");
            Input input = (Input) (operation.getInput());
            input.getPart("autolinkid").setValue(inputrow.getParam("autolinkid").getValue());
            input.getPart("linkid").setValue(inputrow.getParam("linkid").getValue());
            input.getPart("direction").setValue(inputrow.getParam("direction").getValue());
            input.getPart("cir").setValue(inputrow.getParam("cir").getValue());
            input.getPart("cbs").setValue(inputrow.getParam("cbs").getValue());
            input.getPart("pir").setValue(inputrow.getParam("pir").getValue());
            input.getPart("pbs").setValue(inputrow.getParam("pbs").getValue());
            oplist.add(operation);
        }
    }
}
