/*
 * Answers a query for one classifier's three-color handling from data held by TEClassifierMgr; no
 * command is sent here. The policy id, policy type and classifier id are read as ints from row 0
 * and used to look up that classifier's data. One Operation is built with an Output for each of
 * colors 1 to 3, each carrying the color, handle method, COS remark and color remark. That single
 * operation is passed to handleMessage, which fills outputData.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy.vunipolicy;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.ip.ptn.policy.classifier.TEClassifierData;
import com.huawei.nglct.nemgr.ip.ptn.policy.classifier.TEClassifierMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

public class TEQueryIngressClassifierAdvancesBean extends TENEExplorerBean {

    @Override
    public Datainterface performBussinessProcess(
        int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        try {
            this.neid = neid; // 将neid传递给父类以供父类流程处理
            this.subfunc = subFunc;
            this.inputData = inputData;

            outputData = new Datainterface();
            ArrayList<Operation> operationList = new ArrayList<Operation>();
            RowParams[] rowParam = inputData.getBussinessParams().getRowParams();
            // A non-numeric id or type throws here, and the catch returns null.
            int policyId = Integer.parseInt(rowParam[0].getParam("policyId").getValue());
            int policyType = Integer.parseInt(rowParam[0].getParam("policyType").getValue());
            int classifierId = Integer.parseInt(rowParam[0].getParam("classifierId").getValue());

            TEClassifierMgr classifierMgr = TEClassifierMgr.getInstance();
            // If no data is found, the first getter call on data throws, and the call returns
            // null.
            TEClassifierData data = classifierMgr.getClassifierData(policyType, policyId, classifierId);

            Operation operation = new Operation();
            Output output;
            Part part;
            // The loop index is shifted by one, so i = 0, 1 and 2 become colors 1, 2 and 3, and
            // each color yields one Output.
            for (int i = 0; i < 3; i++) {
                int color = i + 1;
                output = new Output();
                part = new Part();

                part.setName("color");// 颜色
                part.setValue(String.valueOf(color));
                output.addPart(part);
                // A new Part is created before each field so that every Output gets its own Part
                // objects for the four fields.
                part = new Part();

                part.setName("handleMethod");// 处理方式
                part.setValue(String.valueOf(data.getHandleMethod(color)));
                output.addPart(part);
                part = new Part();

                part.setName("remarkCos");// cos重标记
                part.setValue(data.getRemarkCos(color));
                output.addPart(part);
                part = new Part();

                part.setName("remarkColor");// 颜色重标记
                part.setValue(data.getRemarkColor(color));
                output.addPart(part);

                operation.addOutput(output);
            }
            // The list holds just this one operation, whose three outputs are in color order.
            operationList.add(operation);

            handleMessage(neid, operationList, subFunc);

            if (isNeedOperationlog()) {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }

        }
        catch (Exception e) {
            // Any failure is logged and null is returned in place of outputData.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        return outputData;
    }
}
