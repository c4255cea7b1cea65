/*
 * Maps a P2MP template identifier to and from an FDN that holds the NE device ID, an optional VR
 * ID and the template name. deserialize checks the FDN and parses it for the P2MPTEMPLATE type,
 * stores the three values and returns null. serialize writes VR only when it is non-zero,
 * mirroring the default of 0 used when VR is absent on parse. Like the NVE parser, it keeps its
 * own devID and vrID fields behind overridden getters and setters.
 */
package com.huawei.vmf.adapter.common.fdn;

import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.vmf.adapter.common.exception.UIDParseException;

public class P2mpTemplateUniResIDParser extends AbstractUniResIDParser {

    /**
     * mocname
     */
    public static final String TYPE = "P2MPTEMPLATE";

    private int devID;

    private int vrID;

    private String templateName;

    /**
     * @see com.huawei.vmf.adapter.common.fdn.AbstractUniResIDParser#deserialize(java.lang.String)
     */
    @Override
    public Object deserialize(String fdn) throws UIDParseException {
        // check fdn
        checkFDN(fdn);
        // parse fdn
        StrUIDParser parser = parseFdn(fdn, TYPE);
        // A missing NE item gives -1.
        setDevID(intValue(parser.strValue("NE"), -1));
        setVrID(intValue(parser.strValue("VR"), 0));
        // The key is the same literal as TYPE, so the whole template item value is taken as the
        // name.
        setTemplateName(parser.strValue("P2MPTEMPLATE"));
        return null;
    }

    /**
     * @see com.huawei.vmf.adapter.common.fdn.AbstractUniResIDParser#getMOType()
     */
    @Override
    public String getMOType() {
        return TYPE;
    }

    /**
     * @see com.huawei.vmf.adapter.common.fdn.AbstractUniResIDParser#serialize()
     */
    @Override
    public String serialize() throws UIDParseException {
        // create buf
        StrUIDFactory strUIDFactory = new StrUIDFactory();

        strUIDFactory.append("NE", devID);

        // Leaving VR out when it is 0 lets deserialize restore it as 0.
        if (0 != vrID) {
            strUIDFactory.append("VR", vrID);
        }

        // 模板名为空时按空串拼接
        if (null == templateName) {
            // This writes back to the field, so after serialize getTemplateName returns "" instead
            // of null.
            templateName = "";
        }
        strUIDFactory.append(TYPE, templateName);

        return strUIDFactory.getStr();
    }

    @Override
    public int getDevID() {
        return devID;
    }

    @Override
    public int getVrID() {
        return vrID;
    }

    public String getTemplateName() {
        return templateName;
    }

    @Override
    public void setDevID(int devID) {
        this.devID = devID;
    }

    @Override
    public void setVrID(int vrID) {
        this.vrID = vrID;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

}
