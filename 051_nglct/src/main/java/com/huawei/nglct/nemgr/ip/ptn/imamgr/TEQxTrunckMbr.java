/*
 * Holds one IMA trunk member as decoded from a device message and compares two members on all
 * fields but one. Neither comparison is a plain equality test: each requires the excluded field to
 * differ or to be compatible.
 */
package com.huawei.nglct.nemgr.ip.ptn.imamgr;

import java.util.ArrayList;

public class TEQxTrunckMbr 
{
		public int slotid;
		public int trunckid;
		public int direction;
		public int boundslotid;
		public int boundportid;
		public int bounduppath;
		public ArrayList<Integer> linktable;
	
		/**
		 * boundslotid comes before boundportid in the parameter list, and linktable is stored as
		 * given rather than copied.
		 */
		public TEQxTrunckMbr(int slotid, int trunckid, int direction, int boundslotid, int boundportid,int bounduppath,
				ArrayList<Integer> linktable) {
			this.slotid = slotid;
			this.trunckid = trunckid;
			this.direction = direction;
			this.boundportid = boundportid;
			this.boundslotid = boundslotid;
			this.bounduppath = bounduppath;
			this.linktable = linktable;		
		}	
	
	public boolean equalsWithoutDirection(TEQxTrunckMbr object)
	{
		// True only when every other field matches, this linktable contains all of the other's
		// entries, and the directions differ; directions 1 and 2 with equal fields give true,
		// while equal directions give false.
		if(slotid == object.slotid && trunckid == object.trunckid
			&& boundslotid == object.boundslotid && boundportid == object.boundportid
			&& bounduppath == object.bounduppath
			&& linktable.containsAll(object.linktable) && direction != object.direction)
		{
			return true;
		}		
		return false;
	}
	
	public boolean equalsWithoutPath(TEQxTrunckMbr obj)
	{
		// Direction 0 on either side matches any direction, and the lists must differ under
		// List.equals, which is order sensitive, so [1,2] against [2,1] counts as different.
		if(slotid == obj.slotid && trunckid == obj.trunckid
				&& boundslotid == obj.boundslotid && boundportid == obj.boundportid
				&& bounduppath == obj.bounduppath && (direction == obj.direction || direction == 0 || obj.direction == 0)
				&& !linktable.equals(obj.linktable))
		{
			return true;
		}		
		return false;
	}
}
