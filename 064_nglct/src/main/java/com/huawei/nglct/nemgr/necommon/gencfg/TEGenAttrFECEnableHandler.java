/*
 * Decides per port and path whether the handled attribute gets an unsupported value, using two
 * cached attributes from filtedMap: the port's cSignalType and the path's service type.
 * isAttrSupport answers true every time, so the decision rests entirely on rebuildGenValue, where
 * null means no change. TEGenAttrAfecGradeHandler starts from this result.
 */
package com.huawei.nglct.nemgr.necommon.gencfg;

import com.huawei.trans.basemoadapter.mo.TETransPort;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Enable自定义handler，逻辑
 * 端口信号模式属于指定集合时，仅OTU业务类型支持，其余置为不支持状态；
 * 其他信号模式均支持。
 *
 */
public class TEGenAttrFECEnableHandler extends TEGenAttrSpecialHandler
{
	public TEGenAttrFECEnableHandler(final String attrName) {
		super(attrName);
	}

	/**
	 * Built once when the class loads and only read afterwards; it holds the service-type codes
	 * that stay supported in the listed signal modes.
	 */
	private static final Set<Integer> OTU_SVCTYPE = new HashSet<Integer>();
	static{
		OTU_SVCTYPE.add(513);
		OTU_SVCTYPE.add(514);
		OTU_SVCTYPE.add(515);
		OTU_SVCTYPE.add(521);
		OTU_SVCTYPE.add(516);
		OTU_SVCTYPE.add(517);
		OTU_SVCTYPE.add(518);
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
		String svcType=null;
		if (null!=filtedMap)
		{
			//获取端口的信号模式cSignalType
			signalType=getCachedAttrValue(ptIndex, 0, "cSignalType", filtedMap);
			//获取端口的业务类型W32PORT_ATTR_ST_SERVICETYPE
			svcType=getCachedAttrValue(ptIndex, pathID, "W32PORT_ATTR_ST_SERVICETYPE", filtedMap);
		}
		// svc stays 0 when no service type is cached, and 0 is not in OTU_SVCTYPE. In a listed
		// signal mode, a missing service type therefore yields unsupported: sig 17 with no service
		// type gives unsupported, sig 17 with 514 gives null, and sig 5 gives null.
		int svc=0;
		if (null!=svcType)
		{
			svc=Integer.parseInt(svcType);
		}

		// With no cached signal mode, including when filtedMap is null, the method returns null
		// whatever the service type.
		if (null!=signalType)
		{
			int sig=Integer.parseInt(signalType);
			//以下信号模式下，非OTU业务类型不支持
			if (6==sig||
					7==sig||
					17==sig||
					18==sig||
					22==sig||
					24==sig||
					25==sig||
					29==sig||
					39==sig||
					38==sig||
					42==sig||
					37==sig)
			{
				if (!OTU_SVCTYPE.contains(svc))
				{
					return getUnsupportGenValueObj(ATTR_NAME);
				}
			}
		}
		return null;
	}
}
