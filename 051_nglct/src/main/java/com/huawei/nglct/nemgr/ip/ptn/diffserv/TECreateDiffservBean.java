/*
 * Turns every input row into network-element commands for priority-mapping schemes: creating a
 * scheme, changing its ingress or egress mapping, or applying it to a port. It sends all of them
 * in one batch. performBussinessProcess replaces the parent's flow without checking parameters. It
 * dispatches each row on its operateFlag to a builder method that adds Operation objects to the
 * shared operationList. If any were built, it sends them, handles the reply or records an error,
 * and writes an operation log. The log text comes from getDetailStr(Datainterface), which
 * describes all rows at once.
 */
package com.huawei.nglct.nemgr.ip.ptn.diffserv;

import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

/**
 * [类功能说明] 描述：优先级映射配置-创建优先级映射方案
 */
public class TECreateDiffservBean  extends TENEExplorerBean
{
    //无效槽位号
    private static final String INVALID_SLOTID = "255";

    /**
     * The inherited fields neid, subfunc, inputData, operationList and outputData are set before
     * the loop because the builder methods and sendMessage read them.
     */
    @Override
    /**
     * 功能：重写performBussinessProcess，不做参数检查
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        // A fresh list is made for each call, so operations from an earlier call are never resent.
        operationList = new ArrayList();
        outputData = new Datainterface();
        BussinessParams businessparams = inputData.getBussinessParams();
        RowParams rowparams = null;
        // With zero rows the loop is skipped, and control falls through to the error-message
        // branch below.
        int len = businessparams.getRowParamsCount();
        
        // 参数在bean中不做检查，留给工作态处理
        for (int i = 0; i < len; i++)
        {
            rowparams = businessparams.getRowParams(i);
            // Each row runs at most one builder. Rows with an unknown flag add nothing.
            String operateFlag = rowparams.getParam("operateFlag").getValue();

            if ("createMap".equals(operateFlag))
            {
                getCreateMapOper(rowparams);
            }

            if ("modifyIngressMap".equals(operateFlag))
            {
                getModifyIngressMapOper(rowparams);
            }
            
            if ("modifyEngressMap".equals(operateFlag))
            {
                getModifyEngressMapOper(rowparams);
            }

            if ("setPorts".equals(operateFlag))
            {
                getSetPortsOper(rowparams);
            }

        }
        
        if (null != operationList && operationList.size() != 0)
        {
            // Only a result of 0 counts as success and leads to handling the replies for each
            // operation.
            int result = sendMessage(neid);
            if (result == 0)
            {
                handleMessage(neid, operationList, subFunc,
                        getFilterErrorCodeList());
            }
            else
            {
                // A non-zero send result is turned into the error message for that code.
                outputData
                        .setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }

            // Logging happens whether the send succeeded or not, but only when at least one
            // operation was built.
            if (isNeedOperationlog())
            {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        }
        else
        {
            // When nothing was built, nothing is sent or logged, and the output carries the
            // message for code 0.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        }
        return outputData;
    }


    /**
     * 功能：创建优先级映射方案
     */
    private void getCreateMapOper(RowParams rowparams)
    {
        // The create command carries only the scheme id and name.
        Operation oper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_PTN_QOS_CRT_COSPRIMAP");
        Input input = (Input) oper.getInput();
        input.setPartValue("cosID", rowparams.getParam("cosID").getValue());
        input.setPartValue("cosName", rowparams.getParam("cosName").getValue());
        // Inserted at index 0 so creation comes before any modify or apply command in the batch.
        // For example, rows [modifyIngressMap, createMap] give the list [create, modify]. With two
        // createMap rows, the later one ends up first.
        operationList.add(0, oper);
        
    }

    /**
     * 功能：修改入节点优先级映射方案
     */
    private void getModifyIngressMapOper(RowParams rowparams)
    {
        // The ingress mapping command takes the scheme id, the map type, the cos value and the
        // encapsulation value.
        Operation oper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_PTN_QOS_SET_INCOSPRIMAP");
        Input input = (Input) oper.getInput();
        input.setPartValue("cosID", rowparams.getParam("cosID").getValue());
        input.setPartValue("cosMapType", rowparams.getParam("cosMapType")
                .getValue());
        input.setPartValue("cos", rowparams.getParam("cos").getValue());
        input.setPartValue("encapsValue", rowparams.getParam("encapsValue")
                .getValue());

        // Modify and apply commands keep the order of their rows.
        operationList.add(oper);
        
    }
    
    /**
     * 功能：修改出节点优先级映射方案
     */
    private void getModifyEngressMapOper(RowParams rowparams)
    {
        // The egress command takes the same four parts as the ingress one, set in a different
        // order.
        Operation oper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_PTN_QOS_SET_OUTCOSPRIMAP");
        Input input = (Input) oper.getInput();
        input.setPartValue("cosID", rowparams.getParam("cosID").getValue());
        input.setPartValue("cosMapType", rowparams.getParam("cosMapType")
                .getValue());
        input.setPartValue("encapsValue", rowparams.getParam("encapsValue")
                .getValue());
        input.setPartValue("cos", rowparams.getParam("cos").getValue());

        operationList.add(oper);
        
    }

    /**
     * 功能：应用绑定端口
     */
    private void getSetPortsOper(RowParams rowparams)
    {
        // A setPorts row yields the apply command and, depending on element support, up to two
        // more commands for the same port.
        Operation oper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_PTN_QOS_SET_APPLYCOSPRIMAP");
        Input input = (Input) oper.getInput();
        input.setPartValue("cosID", rowparams.getParam("cosID").getValue());
        input.setPartValue("slotid", rowparams.getParam("slotid").getValue());
        input.setPartValue("subBaordid", rowparams.getParam("subBaordid")
                .getValue());
        input.setPartValue("port", rowparams.getParam("port").getValue());
        input.setPartValue("cosType", rowparams.getParam("cosType").getValue());
        operationList.add(oper);
        //启用e - phb  网元支持
        if(TESpecialAttrMgr.getInstance().isNESupport(neid,"TE_FUNC_CFG_NE_ATTRIBUTE","QOS_NEW_DIFF_SUPPORT_EPHB")){
            // Added only for elements that report e-PHB support. The row must then also carry
            // "e_phb_status".
            oper = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_PTNETH_SET_PRIREMARK_ENABLE");
            input = (Input) oper.getInput();
            input.setPartValue("slotid", rowparams.getParam("slotid").getValue());
            input.setPartValue("subBaordid", rowparams.getParam("subBaordid").getValue());
            input.setPartValue("port", rowparams.getParam("port").getValue());
            input.setPartValue("e_phb_status", rowparams.getParam("e_phb_status").getValue());
            operationList.add(oper);
        }
        //优先级转换配置 出端口缺省转发 网元支持
        if(TESpecialAttrMgr.getInstance().isNESupport(neid,"TECMDCODE_QUERY_FOPORTQOS","QOS_CONFIG_DEFFORWARD_TYPE")){
            // Added only for elements that support the default-forward type. The row must then
            // also carry "cos" and "color".
            oper = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_PTNETH_SET_DEFFORWARD_TYPE");
            input = (Input) oper.getInput();
            input.setPartValue("slotid", rowparams.getParam("slotid").getValue());
            input.setPartValue("subBaordid", rowparams.getParam("subBaordid").getValue());
            input.setPartValue("port", rowparams.getParam("port").getValue());
            input.setPartValue("cos", rowparams.getParam("cos").getValue());
            input.setPartValue("color", rowparams.getParam("color").getValue());
            operationList.add(oper);
        }        
    }

    /**
     * Overridden so the log description covers the whole input, through an anonymous log writer,
     * rather than a single row.
     */
    @Override
    public void writeLog(int neid, final SubFunc subfunc,
            final Datainterface inputData, final String user,
            final String ipAddress, final Datainterface outputData)
    {
        final Datainterface fInputData = inputData;
        new TEWriteLogCommonImpl()
        {
            public String getOperationDescribtion()
            {
                // The qualified this calls this bean's Datainterface overload from inside the
                // anonymous class.
                return TECreateDiffservBean.this.getDetailStr(fInputData);
            }
        }.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }

    /**
     * 功能：获取资源中的操作信息
     * @param inputData 输入数据
     * @return 操作描述
     */
    public String getDetailStr(Datainterface inputData)
    {
        // Unlike the sibling beans, the language and resource path are worked out on every call,
        // so a language change takes effect at once.
        String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
        String DIFFSERV_RES = "ip" + File.separator + "ptn" + File.separator
                + "res" + File.separator + "diffserv"
                + File.separator + "diffserv_" + LANGUAGE + ".ini";
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid,
                DIFFSERV_RES);
        StringBuffer operDesc = new StringBuffer();
        RowParams rowparams = null;
        // All rows are described in order. setPorts rows and unknown flags add no text.
        int len = inputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++)
        {
            rowparams = inputData.getBussinessParams().getRowParams(i);
            String operateFlag = rowparams.getParam("operateFlag").getValue();

            if ("createMap".equals(operateFlag))
            {
                operDesc.append(resourceUtil.getString("cosID")).append(":")
                        .append(rowparams.getParam("cosID").getValue()).append(
                                ",").append(resourceUtil.getString("cosName"))
                        .append(":").append(rowparams.getParam("cosName")
                                .getValue()).append(" ");
            }

            if ("modifyIngressMap".equals(operateFlag))
            {
                String cosMapType = rowparams.getParam("cosMapType").getValue();
                String cos = rowparams.getParam("cos").getValue();
                // Value labels are looked up by adding the raw value to a key. For example,
                // cosMapType "1" reads key "cosMapType1" and cos "2" reads key "cos2", while
                // encapsValue is shown as given.
                operDesc.append(resourceUtil.getString("cosMapType")).append(
                        ":").append(
                        resourceUtil.getString("cosMapType" + cosMapType))
                        .append(",").append(
                                resourceUtil.getString("encapsValue")).append(
                                ":").append(
                                rowparams.getParam("encapsValue").getValue())
                        .append(",").append(resourceUtil.getString("cos"))
                        .append(":").append(
                                resourceUtil.getString("cos" + cos)).append(" ");
            }

            if ("modifyEngressMap".equals(operateFlag))
            {
                String cosMapType = rowparams.getParam("cosMapType").getValue();
                String cos = rowparams.getParam("cos").getValue();
                // Same pieces as the ingress text, but the cos part comes before encapsValue,
                // matching the order in which the egress builder sets its parts.
                operDesc.append(resourceUtil.getString("cosMapType")).append(
                        ":").append(
                        resourceUtil.getString("cosMapType" + cosMapType))
                        .append(",").append(resourceUtil.getString("cos"))
                        .append(":").append(
                                resourceUtil.getString("cos" + cos)).append(",")
                        .append(resourceUtil.getString("encapsValue")).append(
                                ":").append(
                                rowparams.getParam("encapsValue").getValue())
                        .append(" ");
            }

        }
        // Each described row ends with a space, so the result has a trailing space unless it is
        // empty.
        return operDesc.toString();
    }
}
