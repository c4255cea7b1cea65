/*
 * Package-private support flags (obj, thr, fst, uat, pfm_type) and neVersion, all false or zero
 * until code in this package sets them.
 */
package com.huawei.nglct.nelist.model.performance;

public class TEPfmCpSupFB
{
	long neVersion;
	boolean support_obj;
	boolean support_thr;
	boolean support_fst;
	boolean support_uat;
	
	boolean pfm_type;

	public TEPfmCpSupFB()
	{
		neVersion=0;
		support_obj = false;
		support_thr =  false;
		support_fst =  false;
		support_uat =  false;
		pfm_type = false;
	}
}
