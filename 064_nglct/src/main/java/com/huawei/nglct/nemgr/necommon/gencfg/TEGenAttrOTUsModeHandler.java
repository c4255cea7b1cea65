/*
 * Marks the handled attribute unsupported whenever the port's cached cSignalType, read at path 0,
 * is one of twelve listed codes, whatever the service type. isAttrSupport returns true every time,
 * and a null from rebuildGenValue leaves the value unchanged. The twelve codes are the same set
 * that TEGenAttrFECEnableHandler checks, in a different order.
 */
package com.huawei.nglct.nemgr.necommon.gencfg;

import com.huawei.trans.basemoadapter.mo.TETransPort;

import java.util.Map;

/**
 * OTU的信号模式设置，
 * 端口信号模式属于指定集合时不支持，其余都支持
 *
 */
public class TEGenAttrOTUsModeHandler extends TEGenAttrSpecialHandler
{
	public TEGenAttrOTUsModeHandler(final String attrName) {
		super(attrName);
	}
	
	@Override
	public boolean isAttrSupport(final TETransPort ptIndex,final int pathID,
            final Map<TETransPort, Map<String, String>> filtedMap)
    {
      return true;
    }

	@Override
	 public com.huawei.trans.gnlcfg.fservice.model.TEGenValue rebuildGenValue(final TETransPort ptIndex,final int pathID,
            final Map<TETransPort, Map<String, String>> filtedMap)
	{
		String signalType=null;
		// A null filtedMap or a missing signal mode leads to null.
		if (null!=filtedMap)
		{
			//获取端口的信号模式cSignalType
			signalType=getCachedAttrValue(ptIndex, 0, "cSignalType", filtedMap);
		}
		if (null!=signalType)
		{
			// Signal-mode text that is not numeric throws NumberFormatException.
			int sig=Integer.parseInt(signalType);
			//以下信号模式一律不支持
			if (6==sig||
					7==sig||
					17==sig||
					22==sig||
					18==sig||
					25==sig||
					24==sig||
					29==sig||
					39==sig||
					38==sig||
					42==sig||
					37==sig)
			{
					return getUnsupportGenValueObj(ATTR_NAME);
			}
		}
		return null;
	}
}
