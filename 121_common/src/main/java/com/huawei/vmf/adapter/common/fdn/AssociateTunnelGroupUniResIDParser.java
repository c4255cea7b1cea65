/*
 * Converts an FDN for a tunnel group to a device id, a VR id and a BigInteger group id, and back.
 * The class declares its own devID and vrID and overrides the base getters and setters, so
 * deserialize, serialize and callers all work on these copies, and the inherited fields stay
 * untouched. The group id occupies the first token of the MOC's fragment.
 */
package com.huawei.vmf.adapter.common.fdn;

import com.huawei.commextend.frameutil.uid.StrLinker;
import com.huawei.commextend.frameutil.uid.StrSpliter;
import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.vmf.adapter.common.exception.UIDParseException;

import java.math.BigInteger;

public class AssociateTunnelGroupUniResIDParser extends AbstractUniResIDParser
{
    public static final String MOC_TYPE = "ASSOIATETUNNELGROUP";
    
    public static final String TYPE_ASSOIATETUNNELGROUP = MOC_TYPE;

    /**
     * These hide the base class fields of the same name; the overridden accessors below read and
     * write these instead.
     */
    private int devID;
    private int vrID;
    private BigInteger groupID;

    /**
     *返回对象类型
     */
    @Override
    public String getMOType()
    {
        return TYPE_ASSOIATETUNNELGROUP;
    }

    @Override
    public Object deserialize(String fdn) throws UIDParseException
    {
        // Only a non-empty fdn with this MOC gets past these two calls.
        checkFDN(fdn);

        StrUIDParser parser = parseFdn(fdn, MOC_TYPE);

        this.setDevID(intValue(parser.strValue("NE"), INVALIDNE));

        setVrID(intValue(parser.strValue("VR"), INVALIDVR));

        // A null fragment yields an unparsed splitter, which is then asked for its first token.
        StrSpliter spliter = parseFragment(parser.strValue(MOC_TYPE));

        if (spliter.next())
        {
            // Only the first token is used. Text that BigInteger rejects throws
            // NumberFormatException, and an empty fragment leaves groupID at its previous value.
            this.groupID = new BigInteger(spliter.strValue());
        }

        return null;
    }

    @Override
    public String serialize() throws UIDParseException
    {
        // VR is left out when vrID is 0 or -1, so both the VR default and the NE sentinel value
        // count as "no VR" here.
        StrUIDFactory oFactory = new StrUIDFactory();
        // 创建UNINODE
        oFactory.append("NE", devID);
        // 设置VR_ID
        if (0 != vrID && INVALIDNE != vrID)
            oFactory.append("VR", vrID);

        StrLinker linker = new StrLinker();
        // A null groupID still writes the MOC segment, but with an empty value.
        if (groupID == null)
        {
            linker.append("");
        }
        else
        {
            linker.append(String.valueOf(groupID));
        }
        oFactory.append(MOC_TYPE, linker.getStr());

        return oFactory.getStr();
    }

    public AssociateTunnelGroupUniResIDParser(int devId, int vrId, BigInteger groupId)
    {
        this.devID = devId;
        this.vrID = vrId;
        this.groupID = groupId;
    }

    /**
     * @return the devID
     */
    public int getDevID()
    {
        return devID;
    }

    /**
     * @return the vrID
     */
    public int getVrID()
    {
        return vrID;
    }

    /**
     * @return the groupID
     */
    public BigInteger getGroupID()
    {
        return groupID;
    }

    /**
     * @param devID
     *            the devID to set
     */
    public void setDevID(int devID)
    {
        this.devID = devID;
    }

    /**
     * @param vrID
     *            the vrID to set
     */
    public void setVrID(int vrID)
    {
        this.vrID = vrID;
    }

    /**
     * @param groupID
     *            the groupID to set
     */
    public void setGroupID(BigInteger groupID)
    {
        this.groupID = groupID;
    }

    /**
     * Leaves groupID null and both ids 0 until deserialize or the setters fill them.
     */
    public AssociateTunnelGroupUniResIDParser()
    {
    }

}
