/*
 * Holds the ordered options of a drop-down editor; clear empties the same list that getOptionList
 * returns.
 */
package com.huawei.trans.gnlcfg.frame.pnp;

import java.util.ArrayList;
import java.util.List;

public class TEPNPSelectInput
{
	private List<TEPNPGenCfgAttrOption> optionList = new ArrayList<TEPNPGenCfgAttrOption>();

	public void addOption(TEPNPGenCfgAttrOption option)
	{
		this.optionList.add(option);
	}
	
	public void clear()
	{
		optionList.clear();
	}

	public List<TEPNPGenCfgAttrOption> getOptionList()
	{
		return optionList;
	}
}
