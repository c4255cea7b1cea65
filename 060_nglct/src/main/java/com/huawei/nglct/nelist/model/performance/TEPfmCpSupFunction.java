/*
 * Holds the same package-private fields and false or zero defaults as TEPfmCpSupFB: neVersion,
 * four support flags and pfm_type.
 */
package com.huawei.nglct.nelist.model.performance;

public class TEPfmCpSupFunction
{
	long neVersion;
	boolean support_obj;
	
	boolean support_thr;
	boolean support_fst;
	boolean support_uat;
	
	boolean pfm_type;

	public TEPfmCpSupFunction()
	{
		neVersion=0;
		support_obj = false;
		support_thr =  false;
		support_fst =  false;
		support_uat =  false;
		pfm_type = false;
	}
}
