/*
 * Pulls the target data out of request structures by reflection. MultiNEReqAdapter decides once,
 * at construction, how a request's object list is reached, and getObjList applies that decision.
 * getNEIDFromReq reads a public field named neID and follows nested structures until it finds a
 * number.
 */
package com.huawei.nglct.core.neproxy;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nemgr.f_interface.dcn.AsnMultiNEUtil;
import com.huawei.nglct.nemgr.f_interface.dcn.AsnSingleNEUtil;

import java.math.BigInteger;
import java.util.Vector;

import net.quarania.fstru.FStruct;

public class TENEMgrProxy 
{
	static String STARDAND_NEID = "neID";
	static String STARDAND_OBJLISTNAME = "objList";
	
	public static class MultiNEReqAdapter
	{
		private static final int STANDARD = 1;
		private static final int VECTOR = 2;
		private static final int UTIL = 3;
		private static final int INVALID = 4;
		private int flag = -1;
		
		/**
		 * The checks run in order: a matching list name wins over the Vector and AsnMultiNEUtil
		 * type checks.
		 */
		public MultiNEReqAdapter(String objListName, FStruct req)
		{
			if(TENEMgrProxy.STARDAND_OBJLISTNAME.equals(objListName))
			{
				flag = STANDARD;
			}
			else if(req instanceof Vector)
			{
				flag = VECTOR;
			}
			else if(req instanceof AsnMultiNEUtil)
			{
				flag = UTIL;
			}
			else
			{
				flag = INVALID;
			}
		}
		
		/**
		 * The request should be of the same kind as the one given to the constructor, because the
		 * cast chosen there is applied without checking again.
		 */
		public Vector getObjList(FStruct req)
		{
			switch(flag)
			{
			case STANDARD:
				try {
					return (Vector)req.getClass().getField(TENEMgrProxy.STARDAND_OBJLISTNAME).get(req);
				} catch (Exception e) {
					TELogFactory.getNormalLogger().error("TENEMgrProxy.getObjList() fail!", e);
					// After a reflection failure, control leaves the switch and the method returns
					// null.
					break;
				}
			case VECTOR:
				return (Vector)req;
			case UTIL:
				return ((AsnMultiNEUtil)req).getObjList();
			default:
				break;
			}
			return null;
		}
	}
	
	/**
	 * Returns -1 when the ID cannot be read. A BigInteger keeps only its low 32 bits through
	 * intValue.
	 */
	public static int getNEIDFromReq(FStruct req)
	{
		int neID = -1;
		try {
			Object neIDObj = req.getClass().getField("neID").get(req);
			if(neIDObj instanceof BigInteger)
			{
				neID = ((BigInteger)neIDObj).intValue();
			}
			else if(neIDObj instanceof FStruct)
			{
				neID = TENEMgrProxy.getNEIDFromReq((FStruct)neIDObj);
			}
			else if(neIDObj instanceof Integer)
			{
				neID = ((Integer)neIDObj).intValue();
			}
			else
			{
				TELogFactory.getNormalLogger().error("TENEMgrProxy.getNEIDFromReq() fail! Because convert neID error");
			}
		} catch (Exception e) {
			
			// Reached when reflection fails, for example when there is no public neID field. Only
			// AsnSingleNEUtil requests recover here; all others return -1.
			if(req instanceof AsnSingleNEUtil)
			{
				neID = ((AsnSingleNEUtil)req).getNEID();
			}
		}
		return neID;
	}
}
