package com.huawei.trans.alarm.paramconverter.impl;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;
import com.huawei.core.alarm.overqx.parser.hwitut.paramconverter.AbstractParamConverter;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItemParam;
import com.huawei.core.util.exception.NemgrException;
import com.huawei.trans.alarm.service.TEServiceCenter;
import com.huawei.trans.basemoadapter.mo.TETransNE;

import java.util.List;

/**
 * Puts the name of the alarm's NE into the alarm text; empty when the NE list doesn't know the NE.
 */
public class NENameConverter extends AbstractParamConverter {
	public static final String Label = "_NENAME_";

	@Override
	public String convert(String format, List<TrapDescItemParam> paramDef, AEData alarm) throws NemgrException {
		// Only the alarm's NE ID matters; format and paramDef play no part. An unknown NE gives an
		// empty string instead of failing.
		TETransNE ne = TEServiceCenter.getTENEListIF().getNE(alarm.getNeID());
		return ne == null ? "" : ne.getNEName();
	}
}
