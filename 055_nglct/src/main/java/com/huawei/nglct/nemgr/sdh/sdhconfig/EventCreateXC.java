/*
 * A TEEventParam with the same three fields as the other XC event classes: an NE ID and two
 * initially empty IFSingleXC lists.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig;

import com.huawei.nglct.core.event.TEEventParam;

import java.util.ArrayList;
import java.util.List;

public class EventCreateXC extends TEEventParam{
	public int m_neID;  //网元ID
	public List<IFSingleXC> m_singleXCList = new ArrayList<IFSingleXC>();
	public List<IFSingleXC> m_releateXCList = new ArrayList<IFSingleXC>();
}
