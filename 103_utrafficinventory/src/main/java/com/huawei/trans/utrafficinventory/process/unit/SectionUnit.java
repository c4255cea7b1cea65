/*
 * Builds a section record from an OAM section entity and its interface FDN. The record is keyed by
 * an FDN made from the section ID or, when there is none, from the interface name and peer LSR ID.
 */
package com.huawei.trans.utrafficinventory.process.unit;

import com.huawei.vmf.adapter.fservice.tpoam.model.SectionMe;

public class SectionUnit  extends InventoryUnit
{

	private String getSectionFdn(SectionMe sectionMe)
	{
		// Section ID 7 gives SECTION=7||; with no ID, interface x and no peer give SECTION=|x|.
		if(sectionMe.getSectionId() == null)
		{
			return "SECTION=|" + sectionMe.getIfName() + '|' + getPeerIP(sectionMe);
		}
		else
		{
		   return "SECTION="+ sectionMe.getSectionId() + "||";		
		}
    }

	private String getPeerIP(SectionMe sectionMe)
	{
		if(sectionMe.getPeerLsrId() == null)
		{
			return "";
		}
		else
		{
			return sectionMe.getPeerLsrId();
		}
	}

	public static SectionUnit create(SectionMe sectionMe,String ifFdn)
	{
		if(sectionMe == null || ifFdn == null)
		{
			return null;
		}
		return new SectionUnit(sectionMe,ifFdn);
	}

	private SectionUnit(SectionMe sectionMe,String ifFdn)
	{
		super(sectionMe.getDevID());
		putRecordAppendEmsFlagDevId("res_id", getSectionFdn(sectionMe));
		putRecordAppendEmsFlag("portID" , ifFdn);
		putRecord("peerIP" , getPeerIP(sectionMe));
		// A null or empty MEG name shows as NA.
		if(sectionMe.getMegName() != null && !sectionMe.getMegName().equals(""))
		{
			putRecord("showName" , sectionMe.getMegName());
		}
		else
		{
			putRecord("showName","NA");
		}
	}

}
