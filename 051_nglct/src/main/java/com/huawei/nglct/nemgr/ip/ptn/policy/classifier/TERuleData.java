/*
 * Holds one classifier rule: its id, the raw rule value, and a display string whose first
 * colon-separated key is translated through a policy resource bundle. Rules are ordered by ruleId.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy.classifier;

import com.huawei.nglct.nemgr.ip.ptn.policy.TEPolicyConsts;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

/**
 * <p>
 * File: TERuleData.java<br/>
 * Class: TERuleData<br/>
 * Description: create the class to store the single Rule information inside Classifier.<br/>
 * </p>
 */
public class TERuleData implements Comparable {
    private int neid;
    private int ruleId;
    private String ruleStr;
    private String ruleValue;

    /**
     * Resolved once per instance, during field initialization, from the policy resource file path.
     */
    private TEResourceUtil res = TEGetFilePath.getResource(neid, TEPolicyConsts.POLICYRES_FILEPATH);

    public TERuleData() {
    }

    public TERuleData(int neid, int ruleId) {
        this.neid = neid;
        this.ruleId = ruleId;
    }

    public TERuleData(int neid, int ruleId, String rule) {
        this.neid = neid;
        this.ruleId = ruleId;
        this.ruleValue = rule;
    }

    public int getRuleId() {
        return ruleId;
    }

    public void setRuleId(int ruleId) {
        this.ruleId = ruleId;
    }

    public String getRuleStr() {
        return ruleStr;
    }

    /**
     * Set rule info to its string name.
     *
     * @param ruleVal String
     */
    public void setRuleStr(String ruleVal) {
        // Splits on ":" and replaces only the first key with its resource text, rejoining the rest
        // unchanged. So "Serv:Mng" becomes res.getString("Serv") + ":Mng", and ruleValue is left
        // untouched.
        String colon = ":";
        String[] keys = ruleVal.split(colon);
        StringBuffer strbuf = new StringBuffer(res.getString(keys[0]));
        for (int i = 1; i < keys.length; i++) {
            strbuf.append(colon).append(keys[i]);
        }
        this.ruleStr = strbuf.toString();
    }

    public String getRuleValue() {
        return ruleValue;
    }

    public void setRuleValue(String ruleValue) {
        this.ruleValue = ruleValue;
    }

    @Override
    public int compareTo(Object o) {
        if (!(o instanceof TERuleData)) {
            return -1;
        }
        TERuleData data = (TERuleData) o;
        return getRuleId() - data.getRuleId();
    }
}
