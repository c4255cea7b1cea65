/*
 * Reads and writes a device identifier string with the keys ONE, NE and FR, adding a ONE part to
 * the device and frame IDs kept by FrameUniResIDParser. deserialize parses with StrUIDParser,
 * stores the three values into this same instance and returns it. serialize builds the string
 * again with StrUIDFactory and rejects a negative device ID.
 */
package com.huawei.core.alarm.intersender.fdn;

import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.vmf.adapter.common.exception.UIDParseException;
import com.huawei.vmf.adapter.common.fdn.FrameUniResIDParser;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class ONEFrameUniResIDParser extends FrameUniResIDParser {
    /**
     * Stays 0 after the no-argument constructor; deserialize passes -1 as intValue's fallback, and
     * serialize treats both 0 and -1 as having no ONE part.
     */
    private int oneID;

    public ONEFrameUniResIDParser() {
    }

    public ONEFrameUniResIDParser(int oneID, int devID, int frameID) {
        super(devID, frameID);
        this.oneID = oneID;
    }

    public Object deserialize(String fdn) throws UIDParseException {
        ToStringBuilder buf = new ToStringBuilder("deserialize ne fdn");
        buf.append("FDN", fdn);
        try {
            StrUIDParser parser = new StrUIDParser();
            if (!parser.parse(fdn)) {
                buf.append("RESULT", "parse fail");
                throw new UIDParseException(buf.toString());
            }

            this.setOneID(this.intValue(parser.strValue("ONE"), -1));
            this.setDevID(this.intValue(parser.strValue("NE"), -1));
            this.setFrameID(this.intValue(parser.strValue("FR"), -1));
            return this;
        } catch (Exception e) {
            buf.append("RESULT", "exception");
            throw new UIDParseException(buf.toString(), e);
        }

    }

    public String serialize() throws UIDParseException {
        ToStringBuilder buf = new ToStringBuilder("serialize ne to fdn");
        buf.append("DEVID", this.getDevID());

        // A negative device ID such as -1 stops the call before any string is built; frameID gets
        // no range check.
        if (this.getDevID() < 0) {
            buf.append("RESULT", "illegal");
            throw new UIDParseException(buf.toString());
        }

        StrUIDFactory factory = new StrUIDFactory();
        // With oneID 0, devID 5 and frameID 2, only NE=5 and FR=2 are appended and the ONE key is
        // left out.
        if (oneID != 0 && oneID != -1) {
            factory.append("ONE", this.getOneID());
        }

        factory.append("NE", this.getDevID());
        factory.append("FR", this.getFrameID());

        String fdn = factory.getStr();
        buf.append("RESULT", fdn);

        return fdn;
    }

    public int getOneID() {
        return oneID;
    }

    public void setOneID(int oneID) {
        this.oneID = oneID;
    }
}
