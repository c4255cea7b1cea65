/*
 * Converts between a PW template's FDN, such as NE=9,VR=10,PWTMP=2, and its device ID, VR ID and
 * template name. Unlike the split-based parsers, the entire PWTMP value is kept as one string. The
 * TYPE constant is used both as the key to read and as the key written by serialize.
 */
package com.huawei.vmf.adapter.common.fdn.service;

import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.vmf.adapter.common.exception.UIDParseException;
import com.huawei.vmf.adapter.common.fdn.AbstractUniResIDParser;

/**
 * PW模板FDN解析 <br/>
 * NE=9,VR=10,PWTMP=2<br/>
 * 
 * 
 */
public class PwtmpUniResIDParser extends AbstractUniResIDParser
{
    /**
     * 
     * PW模板类型
     */
    public static final String TYPE = "PWTMP";
    
    /**
     * 
     * PW模板名称
     */
    private String pwTemplateName;

    /**
     * 
     * 反序列化
     * 
     * @param fdn
     * 
     * @return
     * 
     * @throws UIDParseException
     *             ,IllegalArgumentException
     * 
     */
    public Object deserialize(String fdn) throws UIDParseException
    {
        this.checkFDN(fdn);

        StrUIDParser parser = this.parseFdn(fdn, PwtmpUniResIDParser.TYPE);

        // NE defaults to -1 and VR to 0 when absent.
        this.setDevID(this.intValue(parser.strValue("NE"), -1));
        this.setVrID(this.intValue(parser.strValue("VR"), 0));

        // The value is not split, so a PWTMP value containing commas would be stored whole as the
        // name.
        this.pwTemplateName = parser.strValue(PwtmpUniResIDParser.TYPE);

        return null;

    }

    public String getMOType()
    {
        return PwtmpUniResIDParser.TYPE;
    }

    public String serialize() throws UIDParseException
    {
        StrUIDFactory factory = new StrUIDFactory();

        factory.append("NE", this.devID);
        // A VR of 0 is left out, which mirrors the 0 default used when reading.
        if (0 != this.vrID)
        {
            factory.append("VR", this.vrID);
        }

        factory.append(PwtmpUniResIDParser.TYPE, this.pwTemplateName);

        return factory.getStr();
    }

    public String getPwTemplateName()
    {
        return pwTemplateName;
    }

    public void setPwTemplateName(String pwTemplateName)
    {
        this.pwTemplateName = pwTemplateName;
    }

}
