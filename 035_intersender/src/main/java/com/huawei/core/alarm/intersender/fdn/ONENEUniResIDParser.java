/*
 * Reads and writes a device identifier string with the keys ONE and NE only, adding a ONE part to
 * NEUniResIDParser's device ID. deserialize sets the device ID and then the ONE ID on this
 * instance and returns it. serialize rebuilds the string after rejecting a negative device ID.
 */
package com.huawei.core.alarm.intersender.fdn;

import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.vmf.adapter.common.exception.UIDParseException;
import com.huawei.vmf.adapter.common.fdn.NEUniResIDParser;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class ONENEUniResIDParser extends NEUniResIDParser
{
    /**
     * Stays 0 after the no-argument constructor; deserialize passes -1 as the fallback, and
     * serialize skips the ONE key for both 0 and -1.
     */
    private int oneID;

    public ONENEUniResIDParser() {
    }

    public ONENEUniResIDParser(int oneID, int devID) {
        super(devID);
        this.oneID = oneID;
    }

    @Override
    public Object deserialize(String fdn) throws UIDParseException {
        ToStringBuilder buf = new ToStringBuilder("deserialize ne fdn");
        buf.append("FDN", fdn);
        try {
            StrUIDParser parser = new StrUIDParser();
            if (!parser.parse(fdn)) {
                buf.append("RESULT", "parse fail");
                throw new UIDParseException(buf.toString());
            }

            this.setDevID(this.intValue(parser.strValue("NE"), -1));
            this.setOneID(this.intValue(parser.strValue("ONE"), -1));
            return this;
        } catch (Exception e) {
            buf.append("RESULT", "exception");
            throw new UIDParseException(buf.toString(), e);
        }

    }

    public String serialize() throws UIDParseException {
        ToStringBuilder buf = new ToStringBuilder("serialize ne to fdn");
        buf.append("DEVID", this.getDevID());

        if (this.getDevID() < 0) {
            buf.append("RESULT", "illegal");
            throw new UIDParseException(buf.toString());
        }

        StrUIDFactory factory = new StrUIDFactory();
        // With oneID -1 and devID 7, only NE=7 is appended; any other oneID, including negative
        // ones below -1, is written out.
        if (oneID != 0 && oneID != -1) {
            factory.append("ONE", this.getOneID());
        }
        factory.append("NE", this.getDevID());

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
