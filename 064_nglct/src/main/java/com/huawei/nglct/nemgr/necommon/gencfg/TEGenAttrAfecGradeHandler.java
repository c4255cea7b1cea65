/*
 * Extends the parent's decision for the attribute named ATTR_NAME. The result is null, meaning no
 * override, only when the parent also returned null and the cached W32PORT_ATTR_FECTYPE for this
 * port and path is 2 or 160. Every other case gives the unsupported value, including a null
 * filtedMap, a missing FEC type or a parent override.
 */
package com.huawei.nglct.nemgr.necommon.gencfg;

import com.huawei.trans.basemoadapter.mo.TETransPort;

import java.util.Map;

public class TEGenAttrAfecGradeHandler extends TEGenAttrFECEnableHandler
{
	
	public TEGenAttrAfecGradeHandler(final String attrName) {
		super(attrName);
	}

	@Override
	 public com.huawei.trans.gnlcfg.fservice.model.TEGenValue rebuildGenValue(final TETransPort ptIndex,final int pathID,
            final Map<TETransPort, Map<String, String>> filtedMap)
	{
		com.huawei.trans.gnlcfg.fservice.model.TEGenValue genVal=super.rebuildGenValue(ptIndex, pathID, filtedMap);
		if (null==genVal)
		{
			String fectype=null;
			if (null!=filtedMap)
			{
				fectype=getCachedAttrValue(ptIndex, pathID, "W32PORT_ATTR_FECTYPE", filtedMap);
			}
			if (null!=fectype)
			{
				// FEC type text that is not numeric throws NumberFormatException.
				int fec=Integer.parseInt(fectype);
				if (2==fec||160==fec)
				{
					return null;
				}
				return getUnsupportGenValueObj(ATTR_NAME);
			}
			return getUnsupportGenValueObj(ATTR_NAME);
		}
		return getUnsupportGenValueObj(ATTR_NAME);
	}


}
