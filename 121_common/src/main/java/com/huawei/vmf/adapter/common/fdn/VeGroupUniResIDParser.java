/*
 * Reads and writes the FDN of a VE group, taking the NE, optional VR and group IDs through the
 * base parser's helpers. deserialize fills the fields and returns the parser itself, while
 * serialize rebuilds the text in NE, VR, VEGROUP order.
 */
package com.huawei.vmf.adapter.common.fdn;

import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.vmf.adapter.common.exception.UIDParseException;

/**
 * VE组(VEGROUP)识别器: FDN "NE=devID[,VR=vrID],VEGROUP=veGroupID"
 */
public class VeGroupUniResIDParser extends AbstractUniResIDParser
{
    /**
     * VE组的mo type
     */
    public static final String TYPE = "VEGROUP";

    private int veGroupID;

    /**
     * Starts with an invalid device ID until deserialize fills it.
     */
    public VeGroupUniResIDParser()
    {
        this.devID = INVALIDNE;
    }

    /**
     * @param devID 设备ID
     * @param vrID VR ID, null meaning no VR
     * @param veGroupID VE组ID
     */
    public VeGroupUniResIDParser(Integer devID, Integer vrID, Integer veGroupID)
    {
        this.devID = devID;
        // A null VR becomes INVALIDVR, which serialize then leaves out, so a parser built without
        // a VR serializes with no VR part.
        this.vrID = (null == vrID) ? INVALIDVR : vrID;
        // veGroupID is unboxed here, so it must not be null.
        this.veGroupID = veGroupID;
    }

    @Override
    public Object deserialize(String fdn) throws UIDParseException
    {
        checkFDN(fdn);
        StrUIDParser parser = parseFdn(fdn, TYPE);
        setDevID(intValue(parser.strValue("NE"), INVALIDNE));
        setVrID(intValue(parser.strValue("VR"), INVALIDVR));
        this.veGroupID = intValue(parser.strValue(TYPE), -1);
        return this;
    }

    @Override
    public String serialize() throws UIDParseException
    {
        StrUIDFactory factory = new StrUIDFactory();
        factory.append("NE", devID);
        if (INVALIDVR != vrID)
        {
            factory.append("VR", vrID);
        }
        factory.append(TYPE, veGroupID);
        return factory.getStr();
    }

    @Override
    public String getMOType()
    {
        return TYPE;
    }

    public int getveGroupID()
    {
        return veGroupID;
    }
}
