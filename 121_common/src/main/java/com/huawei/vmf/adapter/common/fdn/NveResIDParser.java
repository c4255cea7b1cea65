/*
 * Maps an NVE identifier to and from an FDN made of the NE device ID, an optional VR ID and an NVE
 * name. The devID and vrID getters and setters are overridden to read and write this class's own
 * fields. deserialize stores the parsed values and returns null. serialize writes VR only when it
 * is non-zero, which matches the default of 0 used when reading.
 */
package com.huawei.vmf.adapter.common.fdn;

import com.huawei.commextend.frameutil.uid.StrSpliter;
import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.vmf.adapter.common.exception.UIDParseException;

public class NveResIDParser extends AbstractUniResIDParser {
    /**
     * mocname
     */
    public static final String TYPE = "NVE";

    private int devID;

    private int vrID;

    private String nveName;

    @Override
    public Object deserialize(String fdn) throws UIDParseException {
        // check fdn
        checkFDN(fdn);
        // parse
        StrUIDParser parser = parseFdn(fdn, TYPE);
        setDevID(intValue(parser.strValue("NE"), -1));
        // A missing VR becomes 0, which serialize then leaves out again, so such an FDN
        // round-trips.
        setVrID(intValue(parser.strValue("VR"), 0));
        // handle
        StrSpliter spliter = new StrSpliter();
        spliter.parse(parser.strValue("NVE"));

        // Each fragment overwrites the name, so only the last fragment of the NVE value is kept.
        while (spliter.next()) {
            String str = spliter.strValue();
            setNveName(str);
        }
        // Returns null rather than this; results are read through the getters.
        return null;
    }

    @Override
    public String getMOType() {
        return TYPE;
    }

    @Override
    public String serialize() throws UIDParseException {
        // create buf
        StrUIDFactory factory = new StrUIDFactory();
        factory.append("NE", devID);
        // vrf
        if (0 != vrID) {
            factory.append("VR", vrID);
        }
        factory.append("NVE", nveName);
        return factory.getStr();
    }

    @Override
    public int getDevID() {
        return devID;
    }

    @Override
    public int getVrID() {
        return vrID;
    }

    public String getNveName() {
        return nveName;
    }

    @Override
    public void setDevID(int devID) {
        this.devID = devID;
    }

    @Override
    public void setVrID(int vrID) {
        this.vrID = vrID;
    }

    public void setNveName(String nveName) {
        this.nveName = nveName;
    }

}
