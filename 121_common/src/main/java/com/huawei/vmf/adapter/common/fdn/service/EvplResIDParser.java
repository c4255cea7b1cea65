/*
 * Converts an EVPL identity to an NE, optional VR and EVPL string of two fragments, id then mode,
 * and back. The class declares its own devID and vrID with overriding accessors, so deserialize's
 * setter calls and serialize use these fields. A null id or mode is written as -1.
 */
package com.huawei.vmf.adapter.common.fdn.service;

import com.huawei.commextend.frameutil.uid.StrLinker;
import com.huawei.commextend.frameutil.uid.StrSpliter;
import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.vmf.adapter.common.exception.UIDParseException;
import com.huawei.vmf.adapter.common.fdn.AbstractUniResIDParser;

public class EvplResIDParser extends AbstractUniResIDParser
{
	public static final String TYPE = "EVPL";

	//evpl id index
	private static final int EVPL_ID_INDEX = 0;

	//evpl mode index
	private static final int EVPL_MODE_INDEX = 1;

	private int devID;

	private int vrID;

	private Integer evplId;

	private Integer evplMode;

	@Override
	public Object deserialize(String fdn) throws UIDParseException
	{
		checkFDN(fdn);
		StrUIDParser parser = parseFdn(fdn, TYPE);
		this.setDevID(intValue(parser.strValue("NE"), -1));
		this.setVrID(intValue(parser.strValue("VR"), 0));
		StrSpliter spliter = new StrSpliter();
        spliter.parse(parser.strValue(EvplResIDParser.TYPE));
        // Fragment 0 sets the id and fragment 1 sets the mode, then the loop breaks, so later
        // fragments are never read. With only one fragment, evplMode keeps its previous value.
        int i = 0;
        while (spliter.next()) {
        	String str = spliter.strValue();
        	if (EVPL_ID_INDEX == i)
        	{
        		this.setEvplId(intValue(str, -1));
        	}
        	else
        	{
	        	if (EVPL_MODE_INDEX == i) {
	        		this.setEvplMode(intValue(str, -1));
	        		break;
	        	}
        	}
        	i++;
        }
        return null;
	}

	@Override
	public String getMOType() {
		return TYPE;
	}

	@Override
	public String serialize() throws UIDParseException
	{
		StrUIDFactory factory = new StrUIDFactory();
		factory.append("NE", devID);
		// VR is omitted when it is 0, matching the 0 default used when reading.
		if (0 != vrID) {
			factory.append("VR", vrID);
		}
		StrLinker linker = new StrLinker();
		// Missing values are written as -1. For example, id 10 with a null mode gives the
		// fragments 10 and -1.
		if(null != this.getEvplId()){
			linker.append(this.getEvplId());
		}else{
			linker.append(-1);
		}
		if(null != this.getEvplMode()){
			linker.append(this.getEvplMode());
		}else{
			linker.append(-1);
		}
		factory.append(EvplResIDParser.TYPE, linker.getStr());
		return factory.getStr();
	}

	public int getDevID()
	{
		return devID;
	}

	public int getVrID()
	{
		return vrID;
	}

	public Integer getEvplId() {
		return evplId;
	}

	public Integer getEvplMode() {
		return evplMode;
	}

	public void setDevID(int devID)
	{
		this.devID = devID;
	}

	public void setVrID(int vrID)
	{
		this.vrID = vrID;
	}

	public void setEvplId(Integer evplId) {
		this.evplId = evplId;
	}

	public void setEvplMode(Integer evplMode) {
		this.evplMode = evplMode;
	}
}
