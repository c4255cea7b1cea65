package com.huawei.nglct.nemgr.ip.ptn.policy_v2r8c01.classifier;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.ip.ptn.policy.classifier.TEClassifierData;
import com.huawei.nglct.nemgr.ip.ptn.policy.classifier.TEClassifierMgr;
import com.huawei.nglct.nemgr.ip.ptn.policy.classifier.TERuleData;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TEQueryClassifierBean extends TENEExplorerBean {
    private BussinessParams bussiness = new BussinessParams();
    private int policyType;
    private TEClassifierMgr classifierMgr = TEClassifierMgr.getInstance();

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        boolean allFailFlag = true;
        boolean allSuccFlag = true;
        this.outputData = new Datainterface();
        Operation operat = (Operation) operationList.get(0);
        this.policyType = Integer.parseInt(operat.getInput().getPartValue("policyType"));
        int policyId = Integer.parseInt(operat.getInput().getPartValue("policyId"));
        this.classifierMgr.clearClassifierList();
        int size = operat.getOutputCount();
        for (int i = 0; i < size; i++) {
            String rule;
            int errorCode;
            Output ouput = operat.getOutput(i);
            String code = ouput.getFault()[0].getCode();
            if (code.equals("0")) {
                allFailFlag = false;
                int classifierId = Integer.parseInt(ouput.getPartValue("classifierId"));
                TEClassifierData datas = this.classifierMgr.getClassifierData(this.policyType, policyId, classifierId);
                if (datas == null) {
                    datas = new TEClassifierData(this.policyType, policyId, classifierId);
                }
                rule = ouput.getPartValue("classifierRule");
                int order = Integer.parseInt(ouput.getPartValue("classifierOrder"));
                int relation = Integer.parseInt(ouput.getPartValue("relation"));
                int ruleId = Integer.parseInt(ouput.getPartValue("ruleId"));
                rule = filterString(rule);
                datas.setClassifierOrder(order);
                datas.setRelation(relation);
                TERuleData tmpRuleData = new TERuleData(neid, ruleId, rule);
                tmpRuleData.setRuleStr(rule);
                datas.addRule(tmpRuleData);
                this.classifierMgr.addClassifier(datas);
            } else {
                errorCode = Integer.valueOf(code).intValue();
                if (errorCode != 38662) {
                    allSuccFlag = false;
                    RowParams tmpRowParam = new RowParams();
                    tmpRowParam.addRowErrors(constructErrorObj(code));
                    this.bussiness.addRowParams(tmpRowParam);
                }
            }
        }
        Collections.sort(this.classifierMgr.getClassifierList());
        operat = (Operation) operationList.get(1);
        size = operat.getOutputCount();
        for (int i = 0; i < size; i++) {
            int handle;
            String remarkCos;
            String remarkColor;
            int colorMode;
            int errorCode;
            Output ouput = operat.getOutput(i);
            String code = ouput.getFault()[0].getCode();
            if (code.equals("0")) {
                allFailFlag = false;
                int classifierId = Integer.parseInt(ouput.getPartValue("classifierId"));
                TEClassifierData datas = this.classifierMgr.getClassifierData(this.policyType, policyId, classifierId);
                if (datas == null) {
                    continue;
                }
                int acl = Integer.parseInt(ouput.getPartValue("classifierAcl"));
                datas.setAcl(acl);
                if (this.policyType == 2 || this.policyType == 1) {
                    String cos = ouput.getPartValue("cos");
                    datas.setCosType(cos);
                    String cir = ouput.getPartValue("cir");
                    String cbs = ouput.getPartValue("cbs");
                    String pir = ouput.getPartValue("pir");
                    String pbs = ouput.getPartValue("pbs");
                    datas.setCosBandwidth(cir, cbs, pir, pbs);
                    colorMode = Integer.parseInt(ouput.getPartValue("colorMode"));
                    datas.setColorMode(colorMode);
                    handle = Integer.parseInt(ouput.getPartValue("greenHandleMethod"));
                    remarkCos = ouput.getPartValue("greenRemarkCos");
                    remarkColor = ouput.getPartValue("greenRemarkColor");
                    datas.setGreenInfo(handle, remarkCos, remarkColor);
                    handle = Integer.parseInt(ouput.getPartValue("yellowHandleMethod"));
                    remarkCos = ouput.getPartValue("yellowRemarkCos");
                    remarkColor = ouput.getPartValue("yellowRemarkColor");
                    datas.setYellowInfo(handle, remarkCos, remarkColor);
                    handle = Integer.parseInt(ouput.getPartValue("redHandleMethod"));
                    remarkCos = ouput.getPartValue("redRemarkCos");
                    remarkColor = ouput.getPartValue("redRemarkColor");
                    datas.setRedInfo(handle, remarkCos, remarkColor);
                }
            } else {
                errorCode = Integer.valueOf(code).intValue();
                if (errorCode != 38662 && errorCode != 37124) {
                    allSuccFlag = false;
                    RowParams tmpRowParam = new RowParams();
                    tmpRowParam.addRowErrors(constructErrorObj(code));
                    this.bussiness.addRowParams(tmpRowParam);
                }
            }
        }
        List classifierList = this.classifierMgr.getClassifierList();
        constructBussinessParams(classifierList);
        constructErrorMessage(allSuccFlag, allFailFlag);
        this.outputData.setBussinessParams(this.bussiness);
    }

    private RowErrors constructErrorObj(String code) {
        RowErrors rowError = new RowErrors();
        ErrorMessage error = new ErrorMessage();
        error.setErrorcode(code);
        String errorInfo = TEErrorResourceUtil.getErrCodeResWithDot(Integer.parseInt(code));
        error.setErrorinfo(errorInfo);
        rowError.setErrorMessage(error);
        return rowError;
    }

    /** Cuts the rule string at the first NUL character. */
    private String filterString(String rule) {
        String retStr = rule;
        int len = rule.length();
        for (int k = 0; k < len; k++) {
            if (rule.charAt(k) == '\u0000') {
                retStr = rule.substring(0, k);
                break;
            }
        }
        return retStr;
    }

    private void constructBussinessParams(List classifierList) {
        TENE ne = TEConfigurationDataMgr.getInstance().getNE(this.neid);
        int len = classifierList.size();
        for (int i = 0; i < len; i++) {
            TEClassifierData datas = (TEClassifierData) classifierList.get(i);
            if (datas.getPolicyType() == this.policyType) {
                RowParams rowParas = new RowParams();
                int acl = datas.getAcl();
                List ruleList = datas.getRuleList();
                String classifierRule = this.classifierMgr.convertRule2nm(ruleList, datas.getRelation(), false);
                String classifierRuleVal = this.classifierMgr.convertRule2nm(ruleList, datas.getRelation(), true);
                rowParas.addParam("index", String.valueOf(i));
                rowParas.addParam("classifierOrder", String.valueOf(datas.getClassifierOrder()));
                rowParas.addParam("classifierId", String.valueOf(datas.getClassifierId()));
                rowParas.addParam("classifierRule", classifierRule);
                rowParas.addParam("classifierRuleVal", classifierRuleVal);
                rowParas.addParam("classifierAcl", String.valueOf(acl));
                rowParas.addParam("relation", String.valueOf(datas.getRelation()));
                if (this.policyType == 2 || this.policyType == 1) {
                    rowParas.addParam("queueType", datas.getCosType());
                    boolean isSuppCarLimit = TESpecialAttrMgr.getInstance().isNESupport(this.neid, "TE_FUNC_QOS_MANAGEMENT", "TE_ATTR_QOS_SUPPORT_CARLIMIT");
                    if (ne.getNEType() == 115 && !isPortTraffic(classifierRuleVal) && !isSuppCarLimit) {
                        rowParas.addParam("bwEnable", String.valueOf(0));
                        rowParas.addParam("cir", "-");
                        rowParas.addParam("cbs", "-");
                        rowParas.addParam("pir", "-");
                        rowParas.addParam("pbs", "-");
                        rowParas.addParam("greenHandleMethod", "255");
                        rowParas.addParam("greenRemarkColor", "255");
                        rowParas.addParam("greenRemarkCos", "255");
                        rowParas.addParam("yellowHandleMethod", "255");
                        rowParas.addParam("yellowRemarkColor", "255");
                        rowParas.addParam("yellowRemarkCos", "255");
                        rowParas.addParam("redHandleMethod", "255");
                        rowParas.addParam("redRemarkColor", "255");
                        rowParas.addParam("redRemarkCos", "255");
                    } else {
                        String str;
                        if (datas.getCosCir().equals("4294967295")) {
                            rowParas.addParam("bwEnable", String.valueOf(2));
                        } else {
                            rowParas.addParam("bwEnable", String.valueOf(1));
                        }
                        String cir = datas.getCosCir();
                        if (cir.equals("4294967295")) {
                            str = "";
                        } else {
                            str = datas.getCosCir();
                        }
                        rowParas.addParam("cir", str);
                        rowParas.addParam("cbs", datas.getCosCbs());
                        String pir = datas.getCosPir();
                        if (pir.equals("4294967295")) {
                            str = "";
                        } else {
                            str = datas.getCosPir();
                        }
                        rowParas.addParam("pir", str);
                        rowParas.addParam("pbs", datas.getCosPbs());
                        rowParas.addParam("colorMode", String.valueOf(datas.getColorMode()));
                        rowParas.addParam("greenHandleMethod", String.valueOf(datas.getGreenHandleMethod()));
                        rowParas.addParam("greenRemarkColor", String.valueOf(datas.getGreenRemarkColor()));
                        rowParas.addParam("greenRemarkCos", String.valueOf(datas.getGreenRemarkCos()));
                        rowParas.addParam("yellowHandleMethod", String.valueOf(datas.getYellowHandleMethod()));
                        rowParas.addParam("yellowRemarkColor", String.valueOf(datas.getYellowRemarkColor()));
                        rowParas.addParam("yellowRemarkCos", String.valueOf(datas.getYellowRemarkCos()));
                        rowParas.addParam("redHandleMethod", String.valueOf(datas.getRedHandleMethod()));
                        rowParas.addParam("redRemarkColor", String.valueOf(datas.getRedRemarkColor()));
                        rowParas.addParam("redRemarkCos", String.valueOf(datas.getRedRemarkCos()));
                    }
                }
                this.bussiness.addRowParams(rowParas);
            }
        }
    }

    private boolean isPortTraffic(String classifierRule) {
        String[] ruleList = classifierRule.substring(1, classifierRule.length() - 1).split(":");
        if ((ruleList[0].equals("cvlanid") || ruleList[0].equals("svlanid")) && ruleList[1].equals("0")) {
            return true;
        }
        return false;
    }

    private void constructErrorMessage(boolean allSuccFlag, boolean allFailFlag) {
        if (allSuccFlag) {
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        } else if (allFailFlag) {
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
        } else {
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
        }
    }
}
