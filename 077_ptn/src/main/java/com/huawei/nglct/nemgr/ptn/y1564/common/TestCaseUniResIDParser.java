/*
 * Maps a test case's identity (device ID, instance ID and instance name) to and from an FDN string
 * with NE, INSTANCEID and INSTANCENAME parts. serialize builds the string from the fields.
 * deserialize fills the fields from a string and returns null, so callers read the result through
 * the getters afterwards. getMOType gives INSTANCENAME, which deserialize passes to parseFdn as
 * the expected MOC, so a mismatch is logged but not rejected.
 */
package com.huawei.nglct.nemgr.ptn.y1564.common;

import com.huawei.commextend.frameutil.uid.StrLinker;
import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.nglct.nemgr.ptn.y1564.util.TEY1564Util;

/**
 * TestCase对象FDN的UniResIDParser
 */
public class TestCaseUniResIDParser extends AbstractUniResIDParser {
    // FDN中各层的标识
    private static final String TYPE_INSTANCEID = "INSTANCEID";
    
    private static final String TYPE_INSTANCENAME = "INSTANCENAME";
    
    // 网元ID
    private int iDevID;
    
    // 测试例ID
    private long lTestCaseId;
    
    // Testcase名称
    private String strTestCaseName;
    
    public int getiDevID() {
        return iDevID;
    }
    
    public long getTestCaseId() {
        return lTestCaseId;
    }
    
    public String getStrTestCaseName() {
        return strTestCaseName;
    }
    
    public void setiDevID(int iDevID) {
        this.iDevID = iDevID;
    }
    
    public void setTestCaseId(long lTestCaseId) {
        this.lTestCaseId = lTestCaseId;
    }
    
    public void setStrTestCaseName(String strTestCaseName) {
        this.strTestCaseName = strTestCaseName;
    }
    
    @Override
    public String serialize() {
        StrUIDFactory uidf = new StrUIDFactory();
        // NE
        uidf.append("NE", iDevID);
        
        // INSTANCEID
        StrLinker linkerInstanceId = new StrLinker();
        // Each ID and name goes through TEY1564Util.linkFdnFragment into its own StrLinker before
        // being appended under its part name.
        TEY1564Util.linkFdnFragment(linkerInstanceId, lTestCaseId);
        uidf.append(TYPE_INSTANCEID, linkerInstanceId.getStr());
        
        // INSTANCENAME
        StrLinker linkerInstanceName = new StrLinker();
        TEY1564Util.linkFdnFragment(linkerInstanceName, strTestCaseName);
        uidf.append(TYPE_INSTANCENAME, linkerInstanceName.getStr());
        
        return uidf.getStr();
    }
    
    @Override
    public Object deserialize(String fdn) {
        // Null or empty input throws IllegalArgumentException here, before any parsing.
        checkFDN(fdn);
        
        StrUIDParser uidp = this.parseFdn(fdn, getMOType());
        
        // A missing or non-numeric NE value gives INVALIDNE (-1) instead of an error.
        setiDevID(this.intValue(uidp.strValue("NE"), AbstractUniResIDParser.INVALIDNE));
        // Unlike NE, the instance ID has no default: a missing or non-numeric value makes
        // Long.valueOf throw NumberFormatException.
        setTestCaseId(Long.valueOf(uidp.strValue(TYPE_INSTANCEID)));
        setStrTestCaseName(uidp.strValue(TYPE_INSTANCENAME));
        
        // The return value is always null; the parsed values live in this object's fields.
        return null;
    }
    
    private void checkFDN(String fdn) {
        if (fdn == null || fdn.isEmpty()) {
            throw new IllegalArgumentException("can't parse null or empty fdn.");
        }
    }
       
    @Override
    public String getMOType() {
        return TYPE_INSTANCENAME;
    }
    
    /**
     * 用于日志记录
     * 
     * @return 日志字符串
     */
    public String getLogStr() {
        // With no name set this gives, for example, "[devID:5, instanceID:7, instanceName:null]".
        StringBuilder sb = new StringBuilder();
        sb.append("[").append("devID:" + iDevID).append(", instanceID:").append(lTestCaseId).append(", instanceName:")
                .append(strTestCaseName).append("]");
        return sb.toString();
    }
    
}
