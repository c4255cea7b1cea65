/*
 * Converts an OSPFv3 process's identity to and from an FDN string made of an NE segment, an
 * optional VR segment and an OSPFV3 segment holding the process id. deserialize fills the fields
 * and returns null.
 */
package com.huawei.vmf.adapter.common.fdn.service;

import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.vmf.adapter.common.exception.UIDParseException;
import com.huawei.vmf.adapter.common.fdn.AbstractUniResIDParser;

public class OspfV3UniResIDParser extends AbstractUniResIDParser {
    public static final String TYPE = "OSPFV3";

    private int processId;

    public Object deserialize(String fdn) throws UIDParseException {
        checkFDN(fdn);
        StrUIDParser oParse = parseFdn(fdn, TYPE);/* UID解析器 */
        setDevID(intValue(oParse.strValue("NE"), -1));
        setVrID(intValue(oParse.strValue("VR"), 0));
        // The process id falls back to 0 through intValue, and the segment key must match the one
        // written by serialize.
        setProcessId(intValue(oParse.strValue("OSPFV3"), 0));
        return null;
    }

    /**
     * 获得对象类型
     *
     * @return MOType
     */
    @Override
    public String getMOType() {
        return TYPE;
    }

    @Override
    public String serialize() throws UIDParseException {
        StrUIDFactory oUID = new StrUIDFactory();
        oUID.append("NE", devID);
        // VR is written only when it is non-zero, matching the 0 default that deserialize uses
        // when the segment is absent.
        if (0 != vrID) {
            oUID.append("VR", vrID);
        }
        oUID.append("OSPFV3", processId);
        return oUID.getStr();
    }

    public int getProcessId() {
        return processId;
    }

    public void setProcessId(int processId) {
        this.processId = processId;
    }
}
