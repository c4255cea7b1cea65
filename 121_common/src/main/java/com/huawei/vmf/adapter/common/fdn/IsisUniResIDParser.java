/*
 * Converts an IS-IS instance, made up of device, VR and instance id, to and from an FDN string
 * with NE, an optional VR and ISIS keys. deserialize checks the FDN, fills the fields and returns
 * null, so callers read the values through the getters.
 */
package com.huawei.vmf.adapter.common.fdn;

import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.vmf.adapter.common.exception.UIDParseException;

/**
 * ISIS的UNI类ID解析器/生成器<br>
 * 
 *
 */
public class IsisUniResIDParser extends AbstractUniResIDParser {
    
    /**
     * ISIS 的mo type
     */
    public static final String TYPE = "ISIS";
    
    private long    instanceId;
    
    @Override
    public Object deserialize(String fdn)
            throws UIDParseException {
        checkFDN(fdn);
        StrUIDParser detailES = parseFdn(fdn, TYPE);
        setDevID(intValue(detailES.strValue("NE"), -1));
        setVrID(intValue(detailES.strValue("VR"), 0));
        // A missing ISIS value gives instance 0; a missing NE gives device -1, and a missing VR
        // gives 0.
        setInstanceId(longValue(detailES.strValue("ISIS"), 0L));
        
        return null;
    }


    @Override
    public String getMOType() {
        return TYPE;
    }
    
    @Override
    public String serialize()
            throws UIDParseException {
        StrUIDFactory fdnFactory = new StrUIDFactory();
        
        fdnFactory.append("NE", this.devID);
        // VR is written only when it is non-zero, matching the default of 0 on parsing, so a vrID
        // of 0 round-trips without the key.
        if (0 != this.vrID) {
            fdnFactory.append("VR", this.vrID);
        }
        fdnFactory.append("ISIS", this.instanceId);
        
        return fdnFactory.getStr();
    }


    /**
     * @return instanceId
     */
    public long getInstanceId() {
        return instanceId;
    }


    /**
     * @param instanceId 要设置的 instanceId
     */
    public void setInstanceId(long instanceId) {
        this.instanceId = instanceId;
    }
}
