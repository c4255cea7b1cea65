package com.huawei.nglct.nemgr.ip.ptn.policy.classifier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <p>
 * File: TEClassifierMgr.java<br/>
 * Class: TEClassifierMgr<br/>
 * Description: create the class to manage the classifier list of policy tree.<br/>
 * </p>
 */
public class TEClassifierMgr {
    /**
     * 1 means the rules are joined by and, 2 by or; convertRule2ne updates it from the separator
     * it finds.
     */
    private int relation = 1;
    private List classifierList = new ArrayList();

    private TEClassifierMgr() {}

    private static TEClassifierMgr instance;

    /**
     * Lazily created shared instance; one classifier list serves every caller, and only
     * getInstance is synchronised.
     */
    public static synchronized TEClassifierMgr getInstance() {
        if (instance == null) {
            instance = new TEClassifierMgr();
        }
        return instance;
    }

    /**
     * Add classifier data to its managed list.
     * @param obj TEClassifierData object
     */
    public void addClassifier(TEClassifierData obj) {
        boolean isAdd = true;
        int len = classifierList.size();
        for (int i = 0; i < len; i++) {
            TEClassifierData data = (TEClassifierData) classifierList.get(i);
            if (data.equals(obj)) {
                isAdd = false;
                break;
            }
        }

        if (isAdd) {
            classifierList.add(obj);
        }
    }

    /**
     * Get classifier data.
     *
     * @param pType int
     * @param pId int
     * @param cId int
     * @return TEClassifierData
     */
    public TEClassifierData getClassifierData(int pType, int pId, int cId) {
        int len = classifierList.size();
        for (int i = 0; i < len; i++) {
            TEClassifierData data = (TEClassifierData) classifierList.get(i);
            if (data.getPolicyType() == pType && data.getPolicyId() == pId && data.getClassifierId() == cId) {
                return data;
            }
        }

        return null;
    }

    /**
     * Delete a classifier.
     * @param pType
     *            : belongs to which type of policy:in\out
     * @param pId
     *            : belongs to which policy
     * @param cId
     *            : classifierId to be deleted.
     */
    public void deleteClassifierData(int pType, int pId, int cId) {
        int len = classifierList.size();
        for (int i = 0; i < len; i++) {
            TEClassifierData data = (TEClassifierData) classifierList.get(i);
            if (data.getPolicyType() == pType && data.getPolicyId() == pId && data.getClassifierId() == cId) {
                classifierList.remove(i);
                break;
            }
        }
    }

    /**
     * Get classifier list by policy type and id.
     *
     * @param policyId int
     * @param policyType int
     * @return List
     */
    public List getPolicyClassifierList(int policyId, int policyType) {
        List policyClassifierList = new ArrayList();
        int len = classifierList.size();
        for (int i = 0; i < len; i++) {
            TEClassifierData data = (TEClassifierData) classifierList.get(i);
            if (data.getPolicyId() == policyId && data.getPolicyType() == policyType) {
                policyClassifierList.add(data);
            }
        }

        Collections.sort(policyClassifierList);
        return policyClassifierList;
    }

    /**
     * Clear.
     */
    public void clearClassifierList() {
        classifierList.clear();
    }

    /**
     * getClassifierList.
     *
     * @return List
     */
    public List getClassifierList() {
        return classifierList;
    }

    /**
     * Set ClassifierList.
     *
     * @param classifierList List
     */
    public void setClassifierList(List classifierList) {
        this.classifierList = classifierList;
    }

    /**
     * Get classifier Rule String.
     *
     * @param param String
     * @return String
     */
    public String convertRule2ne(String param) {
        if ((param == null) || param.equals("")) {
            return null;
        }
        String nmSeparator = "&";
        String neSeparator = "|";

        // {Serv:Mng}&{LCoS:Ser} or {Serv:Mng}|{LCoS:Ser} becomes Serv:Mng|LCoS:Ser
        if (param.indexOf(nmSeparator) >= 0) {
            setRelation(1);
        } else if (param.indexOf("|") >= 0) {
            // split takes a regular expression, so "|" must be escaped to split on the literal
            // bar.
            nmSeparator = "\\|";
            setRelation(2);
        }

        String[] ruleAry = param.split(nmSeparator);
        StringBuffer rule = new StringBuffer();
        rule.append(ruleAry[0].substring(1, ruleAry[0].length() - 1));
        String str = "";
        for (int i = 1; i < ruleAry.length; i++) {
            str = ruleAry[i].substring(1, ruleAry[i].length() - 1);
            rule.append(neSeparator).append(str);
        }

        return rule.toString();
    }

    /**
     * Convert to manage rule string from ne rule string.<br>
     * ne -->nm
     *
     * @param ruleList List
     * @param neRelation int
     * @param isVal boolean
     * @return String
     */
    public String convertRule2nm(List ruleList, int neRelation, boolean isVal) {
        String nmSeparator = "";

        if (neRelation == 1) { // and
            nmSeparator = "&";
        } else { // or
            nmSeparator = "|";
        }


        StringBuffer rule = new StringBuffer("");
        if (isVal) {
            rule.append("{");
            rule.append(((TERuleData) ruleList.get(0)).getRuleValue());
            rule.append("}");
        } else {
            rule.append("{");
            rule.append(((TERuleData) ruleList.get(0)).getRuleStr());
            rule.append("}");
        }
        int len = ruleList.size();
        for (int i = 1; i < len; i++) {
            rule.append(nmSeparator);
            if (isVal) {
                rule.append("{");
                rule.append(((TERuleData) ruleList.get(i)).getRuleValue());
                rule.append("}");
            } else {
                rule.append("{");
                rule.append(((TERuleData) ruleList.get(i)).getRuleStr());
                rule.append("}");
            }
        }

        return rule.toString();
    }

    /**
     * Get relation.
     *
     * @return int
     */
    public int getRelation() {
        return relation;
    }

    /**
     * Set relation.
     *
     * @param relation int
     */
    public void setRelation(int relation) {
        this.relation = relation;
    }
}
