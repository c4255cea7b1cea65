/*
 * Maps a network element identifier to and from an FDN that carries only the NE device ID.
 * deserialize accepts any parseable FDN, keeps its NE value and returns this. serialize refuses
 * negative device IDs and logs the built FDN at debug level. The position is fixed at "0" and
 * setPostion ignores its input; both are final, so subclasses keep that behaviour.
 */
package com.huawei.vmf.adapter.common.fdn;

import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.vmf.adapter.common.exception.UIDParseException;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NEUniResIDParser extends PhysicalEntityResIDParser {

    /**
     * mocname
     */
    public static final String TYPE = "NE";

    private static final Logger logger = LoggerFactory.getLogger(NEUniResIDParser.class);

    public NEUniResIDParser() {
        // -1 marks an unset device, so serialize throws until a real ID is given.
        this.devID = -1;
    }

    /**
     * @param devID
     *            com globaI devid
     */
    public NEUniResIDParser(int devID) {
        this.devID = devID;
    }

    @Override
    public Object deserialize(String fdn) throws UIDParseException {
        // Collects the input and the outcome so that the exception message shows what failed.
        ToStringBuilder buf = new ToStringBuilder("deserialize ne fdn");
        buf.append("FDN", fdn);
        try {
            // create parser
            StrUIDParser parser = new StrUIDParser();
            // parse fdn by parser
            if (!parser.parse(fdn)) {
                buf.append("RESULT", "parse fail");
                throw new UIDParseException(buf.toString());
            }
            // init data
            devID = intValue(parser.strValue("NE"), -1);
            return this;
        }
        catch (Exception e) {
            buf.append("RESULT", "exception");
            // This also catches the exception thrown for a parse failure, so that message gains a
            // second RESULT=exception entry after "parse fail".
            throw new UIDParseException(buf.toString(), e);
        }
    }

    @Override
    public String getMOType() {
        return TYPE;
    }

    @Override
    public final String getPostion() {
        return "0";
    }

    @Override
    public String serialize() throws UIDParseException {
        // create log buf
        ToStringBuilder buf = new ToStringBuilder("serialize ne to fdn");
        buf.append("DEVID", devID);
        // check data
        if (devID < 0) {
            buf.append("RESULT", "illegal");
            throw new UIDParseException(buf.toString());
        }
        // create factory
        StrUIDFactory factory = new StrUIDFactory();
        factory.append(TYPE, devID);
        // out
        String fdn = factory.getStr();
        buf.append("RESULT", fdn);
        logger.debug(buf.toString());
        return fdn;
    }

    // the NE position is fixed, nothing to set
    @Override
    public final void setPostion(String position) {
    }
}
