/*
 * Maps a test flow's identity (device ID, instance ID, flow ID and sequence number) to and from an
 * FDN string with NE, INSTANCEID, FLOWID and NUMBER parts. The instance and flow IDs are held as
 * Long objects, so they stay null until they are set or deserialized. deserialize checks the
 * input, parses it with NUMBER as the expected MOC, fills the fields and returns null. serialize
 * writes the fields back in the same part order.
 */
package com.huawei.nglct.nemgr.ptn.y1564.common;

import com.huawei.commextend.frameutil.uid.StrLinker;
import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.nglct.nemgr.ptn.y1564.util.TEY1564Util;

public class TestFlowUniResIDParser extends AbstractUniResIDParser {
    // FDN中各层的标识
    private static final String TYPE_INSTANCEID = "INSTANCEID";
    
    private static final String TYPE_FLOWID = "FLOWID";
    
    private static final String TYPE_NUMBER = "NUMBER";
    
    // 网元ID
    private int iDevID;
    
    // 测试案例ID
    private Long lInstanceId;
    
    // 测试流ID
    private Long lFlowId;
    
    // 测试流序列号
    private String lNumber;
    
    public String getNumber() {
        return lNumber;
    }
    
    public void setNumber(String lNumber) {
        this.lNumber = lNumber;
    }
    
    @Override
    public Object deserialize(String fdn) {
        checkFDN(fdn);
        
        StrUIDParser uidp = this.parseFdn(fdn, getMOType());
        
        setDevID(this.intValue(uidp.strValue("NE"), AbstractUniResIDParser.INVALIDNE));
        // The instance and flow IDs have no default: a missing or non-numeric value throws
        // NumberFormatException, and the fields set before it keep their new values.
        setInstnceID(Long.valueOf(uidp.strValue(TYPE_INSTANCEID)));
        setFlowId(Long.valueOf(uidp.strValue(TYPE_FLOWID)));
        // The sequence number stays a string, so a missing part is stored as returned, with no
        // numeric check.
        setNumber(uidp.strValue(TYPE_NUMBER));
        
        // The result is only in the fields; callers must read the getters after this call.
        return null;
    }
    
    public int getDevID() {
        return iDevID;
    }
    
    public Long getInstanceId() {
        return lInstanceId;
    }
    
    public Long getFlowId() {
        return lFlowId;
    }
    
    @Override
    public String serialize() {
        StrUIDFactory uidf = new StrUIDFactory();
        // NE
        uidf.append("NE", iDevID);
        // INSTANCEID
        StrLinker linkerInstanceId = new StrLinker();
        // The Long fields are passed as they are, so an unset ID reaches linkFdnFragment as null.
        TEY1564Util.linkFdnFragment(linkerInstanceId, lInstanceId);
        uidf.append(TYPE_INSTANCEID, linkerInstanceId.getStr());
        // FLOWID
        StrLinker linkerFlowId = new StrLinker();
        TEY1564Util.linkFdnFragment(linkerFlowId, lFlowId);
        uidf.append(TYPE_FLOWID, linkerFlowId.getStr());
        // 测试流序列号
        StrLinker linkerNumber = new StrLinker();
        TEY1564Util.linkFdnFragment(linkerNumber, lNumber);
        uidf.append(TYPE_NUMBER, linkerNumber.getStr());
        
        return uidf.getStr();
    }
    
    public void setDevID(int iDevID) {
        this.iDevID = iDevID;
    }
    
    public void setInstnceID(Long lInstanceId) {
        this.lInstanceId = lInstanceId;
    }
    
    public void setFlowId(Long lFlowId) {
        this.lFlowId = lFlowId;
    }
    
    private void checkFDN(String fdn) {
        if (fdn == null || fdn.isEmpty()) {
            throw new IllegalArgumentException("can't parse null or empty fdn.");
        }
    }
    
    @Override
    public String getMOType() {
        // Passed to parseFdn as the expected MOC; a mismatch is logged but not rejected.
        return TYPE_NUMBER;
    }
}
