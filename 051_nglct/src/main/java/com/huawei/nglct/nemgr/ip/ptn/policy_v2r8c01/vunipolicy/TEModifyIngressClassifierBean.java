/*
 * Builds one batch of network element commands that edits the ingress classifiers of a single QoS
 * policy, then sends it. The entry method reads the policy id, policy type and the counts dellen
 * and modlen from the first input row. It treats the next dellen rows as classifiers to delete,
 * the following modlen rows as classifiers to modify, and all remaining rows as classifiers to
 * create. The private helpers each append commands to the shared operationList and read the
 * policyId and policyType fields, so they rely on the entry method having set both first. The
 * whole list goes out in one sendCommand call; the result picks between handleMessage and an error
 * message, and an operation log may then be written.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy_v2r8c01.vunipolicy;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.ip.ptn.policy.classifier.TEClassifierMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * RPTNCSP修改VUNI入向QoS策略控制器类
 */
public class TEModifyIngressClassifierBean extends TENEExplorerBean
{
    
    /**
     * Taken from row 0 on each call and copied into every command built during that call, as is
     * policyType.
     */
    private String policyId;
    
    private String policyType;
    
    /**
     * Passed to sendCommand as the timeout for the entire batch, not for each command separately.
     */
    private static final int TIME_OUT = 60;
    
    
    /**
     * Row 0 only carries header values; the other rows are read by position. Example: dellen=2,
     * modlen=3 and 8 rows gives rows 1-2 deleted, rows 3-5 modified and rows 6-7 created. The
     * array must hold at least 1+dellen+modlen rows, and non-numeric counts make parseInt throw
     * NumberFormatException.
     */
    @Override
    public Datainterface performBussinessProcess(final int neid, final SubFunc subFunc,
        final Datainterface inputData, final Datainterface memeryData, final String user, final String ipAddress)
    {
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        // Output and command list are rebuilt on every call, so commands from an earlier request
        // are never resent.
        this.outputData = new Datainterface();
        this.operationList = new ArrayList<Operation>();
        Operation operation = null;
        
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        this.policyId = rowParams[0].getParam("policyId").getValue();
        this.policyType = rowParams[0].getParam("policyType").getValue();
        
        //操作流程控制顺序：先删除→修改classfilerOrder→修改其他→新建
        int dellen = Integer.parseInt(rowParams[0].getParam("dellen").getValue());
        // A modlen of 0 skips both the match-order command and the modification loop, so only
        // deletions and creations are sent.
        int modlen = Integer.parseInt(rowParams[0].getParam("modlen").getValue());
        
        //1. 批量删除分类器
        for (int i = 1; i <= dellen; i++)
        {
            // Each deletion needs only the row's classifierId; the policy fields come from the
            // instance.
            setDelOperationToList(rowParams[i]);
        }
        
        //2. 修改分类器的匹配顺序
        if (0 < modlen) //若有修改的分类器，将所有修改的匹配顺序数据下发网元，否则，不下发
        {
            // One match-order command covers every modified classifier. The first modified row
            // fills the template's own classifierId and classifierOrder parts, and each later row
            // adds one more pair.
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_SET_CLASSIFIER_MATCHORDERID");
            Input ipt = operation.getInput();
            ipt.setPartValue("policyType", this.policyType);
            ipt.setPartValue("auto1_set", "0");
            ipt.setPartValue("policyId", this.policyId);
            ipt.setPartValue("auto2_set", "0");
            ipt.setPartValue("classifierId", rowParams[dellen + 1].getParam("classifierId").getValue());
            ipt.setPartValue("classifierOrder",rowParams[dellen + 1].getParam("classifierOrder").getValue());
            // Example: with modlen=3, rows dellen+2 and dellen+3 each add a pair, giving three
            // pairs in total. With modlen=1 this loop does not run.
            for (int i = dellen + 2; i <= dellen + modlen ; i++)
            {
                Part part = new Part();
                // Each extra pair is declared as two 4-byte long parts, named the same as the
                // template's parts.
                part.setLength(4);
                part.setName("classifierId");
                part.setType("long");
                part.setValue(rowParams[i].getParam("classifierId").getValue());
                ipt.addPart(part);
                part = new Part();
                part.setLength(4);
                part.setName("classifierOrder");
                part.setType("long");
                part.setValue(rowParams[i].getParam("classifierOrder").getValue());
                ipt.addPart(part);
            }
            // The list receives a clone of the built operation, not the instance returned by the
            // factory.
            this.operationList.add(operation.clone());
        }
        
        //3.设置所有修改的数据：
        for (int i = dellen + 1; i <= dellen + modlen; i++)
        {
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_SET_CLASSIFIER");
            String classifierId = rowParams[i].getParam("classifierId").getValue();
            String classifierRule = rowParams[i].getParam("classifierRule").getValue();
            String neRule = null;
            //ethtype/ip规则中带括号时，去掉括号后再转换
            StringBuffer classifierRuleSB = new StringBuffer();
            // The check matches any rule whose text contains "ip" anywhere, not only rules that
            // begin with it.
            if (classifierRule.contains("ethtype") || classifierRule.contains("ip"))
            {
                if (classifierRule.contains("("))
                {
                    // Only the first "(" and the first ")" are used. The text before "(" and the
                    // text between the brackets are kept, anything after ")" is dropped, and "}"
                    // is appended. Example: "ip{(a)}" becomes "ip{" + "a" + "}" = "ip{a}".
                    int leftIndex = classifierRule.indexOf("(");
                    int rightIndex = classifierRule.indexOf(")");
                    classifierRuleSB.append(classifierRule.subSequence(0, leftIndex));
                    classifierRuleSB.append(classifierRule.subSequence(leftIndex + 1, rightIndex));
                    classifierRuleSB.append("}");
                    classifierRule = classifierRuleSB.toString();
                    neRule = TEClassifierMgr.getInstance().convertRule2ne(classifierRule);
                }
                else
                {
                    neRule = TEClassifierMgr.getInstance().convertRule2ne(classifierRule);
                }
            }
            else
            {
                neRule = TEClassifierMgr.getInstance().convertRule2ne(classifierRule);
            }
            // Relation is read from the same manager just after this row's rule is converted, and
            // is sent as text next to the rule.
            int relation = TEClassifierMgr.getInstance().getRelation();
            Input ipt = operation.getInput();
            ipt.setPartValue("policyType", this.policyType);
            ipt.setPartValue("auto1_set", "0");
            ipt.setPartValue("policyId", this.policyId);
            ipt.setPartValue("auto2_set", "0");
            ipt.setPartValue("classifierId", classifierId);
            // The order sent here repeats the one already queued in the match-order command.
            ipt.setPartValue("classifierOrder",rowParams[i].getParam("classifierOrder").getValue());
            ipt.setPartValue("relation", String.valueOf(relation));
            ipt.setPartValue("classifierRule", neRule);
            this.operationList.add(operation.clone());
            
            //3.1设置修改的ACL                       
            setAclOperationToList(rowParams[i], classifierId,"0");           
            
            //3.2设置修改的ForwardType
            setForwardTypeOperationToList(rowParams[i], classifierId,"0");
            
            //3.3根据限速状态设置修改的限速
            int carStatus = Integer.parseInt(rowParams[i].getParam("carStatus").getValue());
            // Only values 1 to 3 queue a CAR-related command. Any other value, for example 0, is
            // logged and the classifier's CAR is left as it is.
            switch (carStatus)
            {
                case 1: //添加限速
                    setAddCarOperationToList(rowParams[i], classifierId,"0");
                    break;
                case 2: //删除限速
                    // Deleting the CAR needs only the policy and classifier keys; no rate values
                    // are read from the row.
                    operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_DEL_POLICY_CLASSIFIER_CAR");
                    ipt = operation.getInput();
                    ipt.setPartValue("policyType", this.policyType);
                    ipt.setPartValue("policyId", this.policyId);
                    ipt.setPartValue("classifierId", classifierId);
                    this.operationList.add(operation.clone());
                    break;
                case 3: //修改带宽
                    // Changing bandwidth sends the same four rate values (cir, cbs, pir, pbs) as
                    // CAR creation, but through the bandwidth command.
                    operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_SET_POLICY_CLASSIFIER_BANDWIDTH");
                    ipt = operation.getInput();
                    ipt.setPartValue("policyType", this.policyType);
                    ipt.setPartValue("auto1", "0");
                    ipt.setPartValue("policyId", this.policyId);
                    ipt.setPartValue("auto2", "0");
                    ipt.setPartValue("classifierId", classifierId);
                    ipt.setPartValue("cir", rowParams[i].getParam("cir").getValue());
                    ipt.setPartValue("cbs", rowParams[i].getParam("cbs").getValue());
                    ipt.setPartValue("pir", rowParams[i].getParam("pir").getValue());
                    ipt.setPartValue("pbs", rowParams[i].getParam("pbs").getValue());
                    this.operationList.add(operation.clone());
                    break;
                default:
                    TELogFactory.getNormalLogger().info("TEModifyIngressClassifierBean.performBussinessProcess() carStatus:" + carStatus + " not in case!");
                    break;
            }
            
            //3.4设置修改的限速
            String bwEnable = rowParams[i].getParam("bwEnable").getValue();
            // For a modified row, the three color-handling commands come before the color-mode
            // command. Both depend only on bwEnable and not on carStatus.
            if (bwEnable.equals("1"))
            {               
                setAdvancedCarOperationToList(bwEnable, rowParams[i],classifierId);
                setColorModeOperationToList(rowParams[i], classifierId, "0");
            }
        }
        
        //4.新建所有数据：
        int len = rowParams.length;
        // Creation rows run from after the last modified row to the end of the array. If there are
        // none, the loop is skipped.
        for (int i = dellen + modlen + 1; i < len; i++)
        {
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_CRT_CLASSIFIER");
            String classifierId = rowParams[i].getParam("classifierId").getValue();
            // An id of "0" marks an auto-numbered classifier. Its id is replaced by the row index
            // and the auto flag is set. Example: row 6 with id "0" is sent as classifierId "6"
            // with auto2_crt "1".
            String isAuto = String.valueOf(classifierId.equals("0") ? 1 : 0);
            classifierId = isAuto.equals("1") ? String.valueOf(i) : classifierId;
            String classifierRule = rowParams[i].getParam("classifierRule").getValue();
            // Unlike modified rows, created rules are converted as given, with no bracket
            // stripping.
            String neRule = TEClassifierMgr.getInstance().convertRule2ne(classifierRule);
            int relation = TEClassifierMgr.getInstance().getRelation();
            Input ipt = operation.getInput();
            ipt.setPartValue("policyType", this.policyType);
            ipt.setPartValue("auto1_crt", "0");
            ipt.setPartValue("policyId", this.policyId);
            ipt.setPartValue("auto2_crt", isAuto);
            ipt.setPartValue("classifierId", classifierId);
            ipt.setPartValue("classifierOrder",rowParams[i].getParam("classifierOrder").getValue());
            ipt.setPartValue("relation", String.valueOf(relation));
            ipt.setPartValue("classifierRule", neRule);
            this.operationList.add(operation.clone());
            
            //4.1设置新建的ACL
            setAclOperationToList(rowParams[i], classifierId, isAuto);
            
            //4.2设置新建的ForwardType
            setForwardTypeOperationToList(rowParams[i], classifierId, isAuto);
            
            //4.3设置新建的限速
            String bwEnable = rowParams[i].getParam("bwEnable").getValue();
            if (bwEnable.equals("1"))
            {
                String carStatus = rowParams[i].getParam("carStatus").getValue();
                // For a new classifier, CAR and color mode are queued only when carStatus is 1,
                // while the color handling below is queued whenever bwEnable is 1.
                if (Integer.parseInt(carStatus) == 1)
                {
                    setAddCarOperationToList(rowParams[i], classifierId, isAuto);
                    setColorModeOperationToList(rowParams[i], classifierId, isAuto);
                }                
                setAdvancedCarOperationToList(bwEnable, rowParams[i],classifierId);
            }
        }
        
        //结果处理，根据处理结果给出消息或者执行操作名称
        int resErroCode = 0;
        // All queued commands go out in one call. A null result leaves the code at 0 and takes the
        // success branch.
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, this.operationList, TIME_OUT);
        if (null != result)
        {
            resErroCode = result.retCode;
        }
        if (resErroCode == 0)
        {
            handleMessage(neid, this.operationList, subFunc);
        }
        else
        {
            // A non-zero return code is turned into an error text in the output, and handleMessage
            // is not called.
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(resErroCode));
        }
        
        //记录操作日志
        if (isNeedOperationlog())
        {
            // The log is written whatever the outcome, with the output that already holds any
            // error message.
            writeLog(neid, this.subfunc, this.inputData, user, ipAddress, outputData);
        }
        
        return outputData;
    }
    
    /**
     * 添加删除分类器命令到命令列表中
     * @param rowParam 表格数据
     */
    private void setDelOperationToList(final RowParams rowParam)
    {
        // A deletion carries no auto flags, only policy type, policy id and classifier id.
        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_DEL_CLASSIFIER");
        String classifierId = rowParam.getParam("classifierId").getValue();
        Input ipt = operation.getInput();
        ipt.setPartValue("policyType", this.policyType);
        ipt.setPartValue("policyId", this.policyId);
        ipt.setPartValue("classifierId", classifierId);
        this.operationList.add(operation.clone());
    }
    
    /**
     * 添加分类器限速命令到命令列表中
     * @param rowParam 表格数据
     * @param classifierId 分类器ID
     * @param isAuto 是否自增
     */
    private void setAddCarOperationToList(final RowParams rowParam, final String classifierId,
        final String isAuto)
    {
        // auto2 carries the caller's isAuto flag. The modification path always passes "0"; the
        // creation path passes "1" for auto-numbered rows.
        Operation operation =
            TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_CRT_POLICY_CLASSIFIER_CAR");
        Input ipt = operation.getInput();
        ipt.setPartValue("policyType", this.policyType);
        ipt.setPartValue("auto1", "0");
        ipt.setPartValue("policyId", this.policyId);
        ipt.setPartValue("auto2", isAuto);
        ipt.setPartValue("classifierId", classifierId);
        ipt.setPartValue("cir", rowParam.getParam("cir").getValue());
        ipt.setPartValue("cbs", rowParam.getParam("cbs").getValue());
        ipt.setPartValue("pir", rowParam.getParam("pir").getValue());
        ipt.setPartValue("pbs", rowParam.getParam("pbs").getValue());
        this.operationList.add(operation.clone());
    }
    
    /**
     * 添加红/黄/绿三种颜色的处理方式命令到命令列表中
     * @param bwEnable 是否启用限速
     * @param rowParam 表格数据
     * @param classifierId 分类器ID
     */
    private void setAdvancedCarOperationToList(final String bwEnable, final RowParams rowParam,final String classifierId)
    {
        // When the element lacks the classifier color attribute, none of the three color commands
        // is queued.
        if (TESpecialAttrMgr.getInstance().isNENotSupport(neid, "TE_FUNC_QOS_MANAGEMENT",
            "ATTR_QOS_SUPPORT_CLASSIFIER_COLOR"))
        {
            return;
        }
        
        //j: 1红色，2黄色，3绿色
        for (int j = 1; j <= 3; j++)
        {
            String methodStr = "red_handle";
            String rCos = "red_rmkCos";
            String rColor = "red_rmkCol";
            String methodDefaultVal = "2";
            switch (j)
            {
                case 2: //yellow
                    methodStr = "yel_handle";
                    rCos = "yel_rmkCos";
                    rColor = "yel_rmkCol";
                    methodDefaultVal = "1";
                    break;
                case 3: //green
                    methodStr = "grn_handle";
                    rCos = "grn_rmkCos";
                    rColor = "grn_rmkCol";
                    methodDefaultVal = "1";
                    break;
                default:
                    TELogFactory.getNormalLogger().info(
                        "TEModifyIngressClassifierBean.setAdvancedCarOperationToList() k:" + j + " not in case!");
                    break;
            }
            Operation oper =
                TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_SET_POLICY_CLASSIFIER_COLOR");
            String methodVal = rowParam.getParam(methodStr).getValue();
            String rmkCosVal = rowParam.getParam(rCos).getValue();
            String rmkColVal = rowParam.getParam(rColor).getValue();
            
            Input ipt = oper.getInput();
            ipt.setPartValue("policyType", this.policyType);
            ipt.setPartValue("auto1", "0");
            ipt.setPartValue("policyId", this.policyId);
            // The auto flag here is taken from the row's raw classifierId, not from the
            // classifierId argument. An auto-numbered new row still reads "0" and gets "1" even
            // though its id was replaced by the row index.
            ipt.setPartValue("auto2", rowParam.getParam("classifierId").getValue().equals("0") ? "1" : "0");
            ipt.setPartValue("classifierId", classifierId);
            ipt.setPartValue("color", String.valueOf(j));
            // Both callers only reach this method when bwEnable is "1", so an "undefined" or "255"
            // method is always replaced by the color's default.
            if (bwEnable.endsWith("1"))
            {
                methodVal =
                    (methodVal.equalsIgnoreCase("undefined") || methodVal.equalsIgnoreCase("255"))
                        ? methodDefaultVal : methodVal;
            }
            ipt.setPartValue("handleMethod", methodVal);
            // Remark values that are "undefined" are sent as "255"; other values pass through
            // unchanged.
            ipt.setPartValue("remarkCos", rmkCosVal.equalsIgnoreCase("undefined") ? "255" : rmkCosVal);
            ipt.setPartValue("remarkColor", rmkColVal.equalsIgnoreCase("undefined") ? "255" : rmkColVal);
            operationList.add(oper.clone());
        }
    }
    
    /**
     * 添加分类器颜色模式命令到命令列表中
     * @param rowParam 表格数据
     * @param classifierId 分类器ID
     * @param isAuto 是否自增
     */
    private void setColorModeOperationToList(final RowParams rowParam, final String classifierId,
        final String isAuto)
    {
        //支持900模式的网元不下发颜色模式
        if (TESpecialAttrMgr.getInstance().isNESupport(
                                                       neid,
                                                       "TE_FUNC_QOS_MANAGEMENT",
                                                       "TE_ATTR_QOS_SUPPORT_POLICY_900MODE"))
        {
            // Elements with this policy attribute get no color-mode command at all, whatever the
            // row holds.
            return;
        }
        // A color mode of "255" means no command is queued for this classifier.
        String colorMode = rowParam.getParam("colorMode").getValue();
        if (!colorMode.equals("255"))
        {
            Operation operation = TECreateObjectFactory.getOperation(neid,"NSCMD_PTN_QOS_SET_POLICY_CLASSIFIER_COLORMODE");
            Input ipt = operation.getInput();
            ipt.setPartValue("policyType", this.policyType);
            ipt.setPartValue("auto1", "0");
            ipt.setPartValue("policyId", this.policyId);
            ipt.setPartValue("auto2", isAuto);
            ipt.setPartValue("classifierId", classifierId);
            ipt.setPartValue("colorMode", colorMode);
            this.operationList.add(operation.clone());
        }
    }
    
    /**
     * 设置ForwardType
     * @param rowParam 表格数据
     * @param classifierId 分类器ID
     * @param isAuto 是否自增
     */
    private void setForwardTypeOperationToList(final RowParams rowParam, final String classifierId,
        final String isAuto)
    {
        // Unlike ACL and color mode, the forward type command is queued for every modified or
        // created classifier, with the row's cos value as given.
        String cos = rowParam.getParam("cos").getValue();
        Operation operation =
            TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_SET_POLICY_CLASSIFIER_FORWARDTYPE");
        Input ipt = operation.getInput();
        ipt.setPartValue("policyType", this.policyType);
        ipt.setPartValue("auto1", "0");
        ipt.setPartValue("policyId", this.policyId);
        ipt.setPartValue("auto2", isAuto);
        ipt.setPartValue("classifierId", classifierId);
        ipt.setPartValue("cos", cos);
        this.operationList.add(operation.clone());
    }
    
    /**
     * 设置修改ACL
     * @param rowParam 表格数据
     * @param classifierId 分类器ID
     * @param isAuto 是否自增
     */
    private void setAclOperationToList(final RowParams rowParam, final String classifierId, final String isAuto)
    {
        // An ACL value of "0" queues nothing. Any other value is sent as is.
        String acl = rowParam.getParam("classifierAcl").getValue();
        if (!acl.equals("0"))
        {
            Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_SET_POLICY_CLASSIFIER_ACL");
            Input ipt = operation.getInput();
            ipt.setPartValue("policyType", this.policyType);
            ipt.setPartValue("auto1_setacl", "0");
            ipt.setPartValue("policyId", this.policyId);
            ipt.setPartValue("auto2_setacl", isAuto);
            ipt.setPartValue("classifierId", classifierId);
            ipt.setPartValue("classifierAcl", acl);
            this.operationList.add(operation.clone());
        }
    }
    
}
