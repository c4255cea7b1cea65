/*
 * Flattens board port support values into single-port registrations.
 */
package sdinfo;

import com.huawei.nglct.datamgr.TELoadPNPBoardDataMgr;

import java.util.List;

public class TERMONStaticDataMgr {
	public static void AddCPPortRMONSupport(int cpType,List<TECPPortRMONSupportValues> supportValues)
	{
		List<TERMONPortInfo>rmonportlist;
		for(TECPPortRMONSupportValues portRmonValue:supportValues)
		{
			rmonportlist=portRmonValue.rmonport;
			// Each port entry of each value set is registered separately under the same board
			// type, in list order; a null rmonport list throws NullPointerException.
			for(TERMONPortInfo teRmonPort:rmonportlist)
			{
				TELoadPNPBoardDataMgr.getInstance().AddCPPortRMONSupport(cpType, teRmonPort);
			}
		}
	}
}
