/*
 * Holds one process-wide list under a lazily created singleton. getInstance is synchronized, while
 * the list is stored and returned as the same reference.
 */
package com.huawei.nglct.nemgr.tl1necommon.necommunication.dccmgr;

import java.util.ArrayList;

public class TEDCCRateMgr
{

	private static TEDCCRateMgr rateBean = null;
	ArrayList vOnBorad = null;

	private TEDCCRateMgr()
	{
	}

	public static synchronized TEDCCRateMgr getInstance()
	{
		if (null == rateBean)
		{

			rateBean = new TEDCCRateMgr();
		}

		return rateBean;
	}

	/**
	 * @return the vOnBorad
	 */
	public ArrayList getVOnBorad()
	{
		return vOnBorad;
	}

	public void setVOnBorad(ArrayList onBorad)
	{
		vOnBorad = onBorad;
	}

}
