/*
 * Converts an OSPF process's identity to and from an FDN string made of an NE segment, an optional
 * VR segment and an OSPF segment holding the process id. deserialize fills the fields and returns
 * null.
 */
package com.huawei.vmf.adapter.common.fdn.service;

import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.vmf.adapter.common.exception.UIDParseException;
import com.huawei.vmf.adapter.common.fdn.AbstractUniResIDParser;

public class OspfUniResIDParser extends AbstractUniResIDParser {
    public static final String TYPE = "OSPF";

    private int processId;

    public Object deserialize(String fdn) throws UIDParseException {
        checkFDN(fdn);
        StrUIDParser oParse = parseFdn(fdn, TYPE);/* UID解析器 */
        setDevID(intValue(oParse.strValue("NE"), -1));
        setVrID(intValue(oParse.strValue("VR"), 0));
        // The process id falls back to 0 through intValue, just as VR does.
        setProcessId(intValue(oParse.strValue("OSPF"), 0));
        return null;
    }

    /**
     * 获得对象类型
     *
     * @return MOType
     */
    public String getMOType() {
        return TYPE;
    }

    public String serialize() throws UIDParseException {
        StrUIDFactory oUID = new StrUIDFactory();
        oUID.append("NE", devID);
        // A vrID of 0 is left out of the string, and deserialize reads the missing VR back as 0,
        // so the two stay consistent.
        if (0 != vrID) {
            oUID.append("VR", vrID);
        }
        oUID.append("OSPF", processId);
        return oUID.getStr();
    }

    public int getProcessId() {
        return processId;
    }

    public void setProcessId(int processId) {
        this.processId = processId;
    }
}
