/*
 * Adapts a generic NE explorer bean to IGMP snooping port configuration. Before the base class
 * runs, performBussinessProcess adds query mappings and output parameters that depend on NE
 * capability flags, and getOperation drops the IGMPv3-only queries on NEs without IGMPv3 support.
 * When replies arrive, handleMessage first removes placeholder outputs from the real-number query,
 * then tags successful ELAN-info outputs with a service type, and only then converts the operation
 * list into outputData. getOperation and dealServiceType read the same IGMPv3 flag, so the query
 * set and the reply tagging agree.
 */
package com.huawei.nglct.nemgr.ip.ptn.snooping;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.Param;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TEIgmpSnoopingPortConfigBean extends TENEExplorerBean {

    /**
     * Value written into each added serviceType part; it is the same "2" that TEIGMPUtils uses for
     * ELAN.
     */
    private static final int ELAN_TYPE = 2;

    /**
     * Changes the passed SubFunc before delegating, so the base class receives the added mappings
     * and output params.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
                                                 Datainterface memeryData, String user, String ipAddress) {
        if (TESpecialAttrMgr.getInstance()
                .isNESupport(neid, "TE_FUNC_CFG_ETH_IGMP", "IGMP_ATTR_SUPPORT_ROUTEPORT")) {
            QxMapping qxMapping = new QxMapping();
            // The serial number is the current mapping count plus one, so the mapping is appended
            // after existing ones; with three mappings it becomes 4.
            qxMapping.setSerialno(subFunc.getQxMappingCount() + 1);
            qxMapping.setContent("NSCMD_ETHN_GET_IGSPROUTEPORT_EN");
            subFunc.addQxMapping(qxMapping);
            Param routePort = new Param();
            routePort.setType("int");
            routePort.setName("routeportstatus");
            subFunc.getOutput()
                    .addParam(routePort);
        }
        if (TESpecialAttrMgr.getInstance()
                .isNESupport(neid, "TE_FUNC_IGMP", "IGMP_ATTR_SUPPORT_IGSP_ALM_THRESHOLD")) {
            QxMapping qxMapping = new QxMapping();
            qxMapping.setContent("NSCMD_ETHN_GET_IGSP_ALM_THRESHOLD");
            int cnt = subFunc.getQxMappingCount();
            // When both flags are set, the threshold query takes the number after the route-port
            // query, and its reply fills two byte outputs, LowThreshold and HighThreshold.
            qxMapping.setSerialno(cnt + 1);
            subFunc.addQxMapping(qxMapping);
            Param param = new Param();
            param.setType("byte");
            param.setName("LowThreshold");
            subFunc.getOutput()
                    .addParam(param);
            param = new Param();
            param.setType("byte");
            param.setName("HighThreshold");
            subFunc.getOutput()
                    .addParam(param);
        }
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData,
                                  Datainterface memeryData) {


        // Removal below happens on needFun, the clone, which is what the base class receives.
        SubFunc needFun = (SubFunc) subFunc.clone();
        boolean isSupportIgmpV3 = TESpecialAttrMgr.getInstance().isNESupport(neid,
                "TE_FUNC_IGMPSNOOPING", "TE_ATTR_SUPPORT_IGMPV3_MULTICAST");
        if (!isSupportIgmpV3) {
            // 不支持IGMPv3时去掉相关的查询命令
            List qxMappingList = needFun.getQxMappingList();
            QxMapping[] qxList = needFun.getQxMapping();

            // Each mapping whose content is one of the three IGMPv3 commands is removed from the
            // list; all other mappings stay.
            for (int i = 0, size = qxList.length; i < size; i++) {
                if (qxList[i].getContent()
                        .equals("NSCMD_ETHN_GET_IGSP_VER") || qxList[i].getContent()
                        .equals("NSCMD_ETHN_GET_IGSP_CONFIGURING_TIMERS") || qxList[i].getContent()
                        .equals("NSCMD_ETHN_GET_IGSP_SSMMAPPING_EN")) {
                    qxMappingList.remove(qxList[i]);
                }
            }
        }
        return super.getOperation(neid, needFun, inputData, memeryData);
    }

    /**
     * 自定义QX返回的处理方法
     *
     * @param neid                网元ID
     * @param operationList
     * @param subfunc
     * @param filterErrorCodeList 需要过滤的错误码
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        //过滤“NSCMD_ETHN_GET_IGSP_REALNUM”返回中的无效数据（indexID=0,code=0）
        filterMalformResult(operationList);
        //处理服务类型
        dealServiceType(operationList);

        // Conversion runs last so that the removed outputs and the added serviceType parts are
        // reflected in outputData.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
    }

    /**
     * 过滤“NSCMD_ETHN_GET_IGSP_REALNUM”返回中的无效数据（indexID == 0 且错误码为 0）
     *
     * @param operationList Operation 对象的列表
     */
    private void filterMalformResult(ArrayList operationList) {
        // Only the first operation named NSCMD_ETHN_GET_IGSP_REALNUM is cleaned; any later one
        // with that name is left as it is.
        Iterator iter = operationList.iterator();
        Operation tempOp = null;
        Operation op = null;
        while (iter.hasNext()) {
            tempOp = (Operation) iter.next();
            if ((tempOp != null) && tempOp.getName()
                    .equals("NSCMD_ETHN_GET_IGSP_REALNUM")) {
                op = tempOp;
                break;
            }
        }
        if (op != null) {
            Output[] outputs = op.getOutput();
            Output output = null;
            String indexIDValue = null;
            Fault fault = null;
            // Iterates backwards so that removing output i does not shift the outputs still to be
            // checked.
            for (int i = (outputs.length - 1); i >= 0; i--) {
                output = outputs[i];
                indexIDValue = output.getPartValue("indexID");
                fault = (Fault) output.getFault(0);
                if ((indexIDValue != null) && indexIDValue.equals("0") && fault.getCode()
                        .equals("0")) {
                    //端口号为 0 且出错码为 0 的数据需要删除
                    op.removeOutput(i);
                }
            }
        }
    }

    /**
     * 支持IGMPv3时，为ELAN信息中成功返回的每条数据添加值为"2"的"serviceType"
     *
     * @param operationList Operation 对象的列表
     */
    private void dealServiceType(ArrayList operationList) {
        // neid here is the field inherited from the base class, not a handleMessage argument.
        boolean isSupportIgmpV3 = TESpecialAttrMgr.getInstance().isNESupport(neid,
                "TE_FUNC_IGMPSNOOPING", "TE_ATTR_SUPPORT_IGMPV3_MULTICAST");
        if (!isSupportIgmpV3) {
            return;
        }
        Part part = null;
        Output output = null;
        Operation operation = null;
        String operName = null;
        int serviceType = ELAN_TYPE;

        for (int i = 0, m = operationList.size(); i < m; i++) {
            operation = (Operation) operationList.get(i);
            operName = operation.getName();
            if ("NSCMD_SERVICE_GET_ELANINFO".equals(operName)) {
                // One Part is created per ELAN-info operation, and that same instance is added to
                // each of its successful outputs.
                part = new Part();


                part.setName("serviceType");

                part.setValue(String.valueOf(serviceType));
                Output[] outputes = operation.getOutput();

                for (int j = (outputes.length - 1); j >= 0; j--) {
                    output = outputes[j];
                    // Outputs with a non-zero fault code get no serviceType part.
                    if (output.getFault(0)
                            .getCode()
                            .equals("0")) {
                        output.addPart(part);
                    }

                }
            }
        }
    }
}
