/*
 * Converts an EAPS group identity to an NE, optional VR and EAPS string and back. The class keeps
 * its own vrID, separate from the inherited one, and setVrID(Integer) and getVrID read and write
 * that field. The group id is the single fragment, at index 0.
 */
package com.huawei.vmf.adapter.common.fdn.service;

import com.huawei.commextend.frameutil.uid.StrLinker;
import com.huawei.commextend.frameutil.uid.StrSpliter;
import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.vmf.adapter.common.exception.UIDParseException;
import com.huawei.vmf.adapter.common.fdn.AbstractUniResIDParser;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;

/**
 * Eaps resource id parser.
 *
 */
public class EapsUniResIDParser extends AbstractUniResIDParser
{
	public static final String TYPE = "EAPS";

	//Eaps index
    private static final int GROUP_ID_INDEX = 0;

	//Eaps group id.
	private int groupID;

	//Eaps vr id.
	private int vrID;

	public EapsUniResIDParser(int devID, int vrID, int groupID)
	{
		this.devID = devID;
		this.vrID = vrID;
		this.groupID = groupID;
	}

	public EapsUniResIDParser()
	{
	}

	@Override
	public String getMOType()
	{
		return EapsUniResIDParser.TYPE;
	}

	@Override
	public String serialize() throws UIDParseException
	{
		StrUIDFactory factory = new StrUIDFactory();
		factory.append("NE", devID);
		// Both 0 and -1 mean "no VR". A vrID of -1 therefore comes back as 0 after deserialize.
		if ( (0 != vrID) && (-1 != vrID) )
		{
			factory.append("VR", vrID);
		}
		StrLinker linker = new StrLinker();
		linker.append(groupID);
		factory.append(EapsUniResIDParser.TYPE, linker.getStr());
		return factory.getStr();
	}

	/**
     *
     * set eaps value from spliter.
     *
     * @param spliter
     */
    public void setValue(StrSpliter spliter)
    {
        // Only fragment 0 sets groupID, and extra fragments are ignored. If there are no
        // fragments, groupID keeps its previous value.
        int i = 0;
        while(spliter.next())
        {
            if(GROUP_ID_INDEX == i)
            {
                groupID = AsnUtil.intValue(spliter.strValue());
            }
            i++;
        }

    }

    /**
     * A null value is ignored and the current vrID is kept.
     */
    public void setVrID(Integer vrID){
        if(null != vrID){
            this.vrID = vrID;
        }
    }

	/**
	 * decode EapsUniResId.
	 */
	@Override
	public Object deserialize(String fdn) throws UIDParseException
	{

		StrUIDParser parser = parseFdn(fdn, EapsUniResIDParser.TYPE);
        this.setDevID(intValue(parser.strValue("NE"), -1));
		// Integer.valueOf selects the Integer overload, so the value lands in this class's vrID,
		// which serialize and getVrID read. The inherited int setter would write the base field
		// instead.
		this.setVrID(Integer.valueOf(intValue(parser.strValue("VR"), 0)));
        StrSpliter spliter = parseFragment(parser.strValue(EapsUniResIDParser.TYPE));
        this.setValue(spliter);
		return null;
	}

	/**
	 * Returns the same value it stores.
	 */
	public int setGroupID(int groupID)
    {
        this.groupID = groupID;
        return groupID;
    }

    public int getVrID()
    {
        return vrID;
    }

    public int getGroupID()
    {
        return groupID;
    }
}
