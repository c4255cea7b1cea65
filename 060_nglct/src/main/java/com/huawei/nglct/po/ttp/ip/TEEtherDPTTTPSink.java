/*
 * Subclass of TETrailTTPSink that adds no fields or behaviour of its own.
 */
package com.huawei.nglct.po.ttp.ip;

import com.huawei.nglct.po.ttp.TETrailTTPSink;

public class TEEtherDPTTTPSink extends TETrailTTPSink
{
	/**
	 * Sets nothing itself; only the implicit superclass constructor runs.
	 */
	public TEEtherDPTTTPSink()
	{
		
	}
}
