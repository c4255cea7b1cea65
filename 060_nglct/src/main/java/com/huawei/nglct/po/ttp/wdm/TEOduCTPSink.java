/*
 * A CTP sink whose TTP number is the TTP ID shifted left 16 bits, so ID 1 gives 65536, and whose
 * key uses that number.
 */
package com.huawei.nglct.po.ttp.wdm;

import com.huawei.nglct.mo.ttp.TETTPKey;
import com.huawei.nglct.po.ttp.TECTPSink;

public class TEOduCTPSink extends TECTPSink {
	
	@Override
	public int getTTPNo() {
		return this.getTTPID() <<16;
	}
	
	@Override
	public boolean toKey(TETTPKey key) {
		key.setTTPType(this.getType());
		key.setTTPID(this.getTTPNo());
		return true;
	}
}
