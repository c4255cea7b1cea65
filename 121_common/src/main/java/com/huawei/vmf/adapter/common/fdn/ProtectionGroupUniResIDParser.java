/*
 * Maps a protection group identifier to and from an FDN with NE, VR and a TPG item that holds the
 * group name as a linked fragment. deserialize checks the FDN, reads the device ID (-1 if absent),
 * the VR (0 if absent) and the first fragment as the name, and returns this. serialize always
 * writes the VR, even when it is 0, and substitutes an empty string for a null name without
 * changing the field.
 */
package com.huawei.vmf.adapter.common.fdn;

import com.huawei.commextend.frameutil.uid.StrLinker;
import com.huawei.commextend.frameutil.uid.StrSpliter;
import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.vmf.adapter.common.exception.UIDParseException;

public class ProtectionGroupUniResIDParser extends AbstractUniResIDParser {

    /**
     * mocname
     */
    public static final String MOC_TYPE = "TPG";

    private String protectionGroupName;

    public ProtectionGroupUniResIDParser() {
        super();
    }

    public ProtectionGroupUniResIDParser(int devID, int vrID, String protectionGroupName) {
        super();
        // devID and vrID are inherited fields, set directly here without the setters.
        this.devID = devID;
        this.vrID = vrID;
        this.protectionGroupName = protectionGroupName;
    }

    /**
     * @see com.huawei.vmf.adapter.common.fdn.AbstractUniResIDParser#deserialize(java.lang.String)
     */
    @Override
    public Object deserialize(String fdn) throws UIDParseException {
        checkFDN(fdn);

        // parse fdn
        StrUIDParser parser = parseFdn(fdn, MOC_TYPE);
        setDevID(intValue(parser.strValue("NE"), -1));
        setVrID(intValue(parser.strValue("VR"), 0));
        StrSpliter spliter = parseFragment(parser.strValue(MOC_TYPE));

        // When the item has no fragment, the name keeps its earlier value, which is null on a
        // fresh instance.
        if (spliter.next()) {
            setProtectionGroupName(spliter.strValue());
        }
        return this;
    }

    /**
     * @see com.huawei.vmf.adapter.common.fdn.AbstractUniResIDParser#getMOType()
     */
    @Override
    public String getMOType() {
        return MOC_TYPE;
    }

    /**
     * @see com.huawei.vmf.adapter.common.fdn.AbstractUniResIDParser#serialize()
     */
    @Override
    public String serialize() throws UIDParseException {
        StrUIDFactory factory = new StrUIDFactory();
        factory.append("NE", devID);
        // VR is written even when it is 0, so a serialized FDN always has a VR item.
        factory.append("VR", vrID);
        StrLinker linker = new StrLinker();
        // The null check only affects the output; protectionGroupName itself stays null.
        linker.append(protectionGroupName == null ? "" : protectionGroupName);
        factory.append(MOC_TYPE, linker.getStr());
        return factory.getStr();
    }

    public String getProtectionGroupName() {
        return protectionGroupName;
    }

    public void setProtectionGroupName(String protectionGroupName) {
        this.protectionGroupName = protectionGroupName;
    }

}
