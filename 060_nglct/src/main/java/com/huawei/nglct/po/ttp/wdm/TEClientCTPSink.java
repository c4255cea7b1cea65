/*
 * Its TTP number is the TTP ID shifted left 16 bits, so ID 3 gives 196608, and its key carries
 * that number.
 */
package com.huawei.nglct.po.ttp.wdm;

import com.huawei.nglct.mo.ttp.TETTPKey;
import com.huawei.nglct.po.ttp.TECTPSink;

public class TEClientCTPSink extends TECTPSink{
	@Override
	public int getTTPNo() {
		return this.getTTPID()<<16;
	}
	
	@Override
	public boolean toKey(TETTPKey key) {
		key.setTTPType(this.getType());
		key.setTTPID(this.getTTPNo());
		return true;
	}
}
