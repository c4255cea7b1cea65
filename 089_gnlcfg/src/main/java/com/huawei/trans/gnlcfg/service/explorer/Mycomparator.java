package com.huawei.trans.gnlcfg.service.explorer;

import com.huawei.nglct.nelist.TEBoard;

import java.util.Comparator;

/**
 * Orders boards by slot ID, lowest first.
 */
class Mycomparator implements Comparator<TEBoard> {

	@Override
	public int compare(TEBoard o1, TEBoard o2) {
		// Integer.compare rather than subtraction, which could overflow for slot IDs far apart.
		return Integer.compare(o1.getSlotID(), o2.getSlotID());
	}
}
