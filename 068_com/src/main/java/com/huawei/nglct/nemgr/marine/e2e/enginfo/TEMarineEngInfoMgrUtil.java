package com.huawei.nglct.nemgr.marine.e2e.enginfo;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnStrList;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineEngInfo;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineEngInfoDetail;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineEngInfoList;
import com.huawei.nglct.nemgr.marine.e2ecommon.TEMarineEngInfoDaoService;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineEngineerInfoDetailPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineEngineerInfoPO;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** 
 * Marine engineer information manager utilities support.
 *
 */
public class TEMarineEngInfoMgrUtil {
	/**
	 * Non accessible constructor.
	 */
	private TEMarineEngInfoMgrUtil() {
	}
	
	/**
	 * Create AsnMarineEngInfo object for one given information PO.
	 * 
	 * @param engInfoPO
	 *            - The PO object used to create the ASN object.
	 * @return The created ASN object.
	 */
	public static AsnMarineEngInfo createAsnEngInfoFromPO(TEMarineEngineerInfoPO engInfoPO) {
		AsnMarineEngInfo engInfoAsn = new AsnMarineEngInfo();
		
		// BigInteger.valueOf widens the int ID without loss; the reverse mapping uses intValue(),
		// which silently truncates values outside the int range.
		engInfoAsn.infoID = BigInteger.valueOf(engInfoPO.getInfoID());
		// getBytes() and new String(byte[]) both use the platform default charset, so the two
		// directions round-trip only when both ends share that charset. A null PO field throws
		// NullPointerException here.
		engInfoAsn.name = engInfoPO.getName().getBytes();
		engInfoAsn.memo = engInfoPO.getMemo().getBytes();
		engInfoAsn.source = engInfoPO.getSrc().getBytes();
		engInfoAsn.sink = engInfoPO.getSink().getBytes();
		engInfoAsn.importUser = engInfoPO.getImportUser().getBytes();
		engInfoAsn.importTime = engInfoPO.getImportTime().getBytes();
		
		// The detail list is untyped, so each element is cast; a non-detail element throws
		// ClassCastException. Detail order is preserved.
		for (Object item : engInfoPO.getDetailList()) {
			TEMarineEngineerInfoDetailPO enginfoDetailPO = (TEMarineEngineerInfoDetailPO) item;
			AsnMarineEngInfoDetail enginfoDetailAsn = createAsnEngInfoDetailFromPO(enginfoDetailPO);
			engInfoAsn.detailList.add(enginfoDetailAsn);
		}
		
		return engInfoAsn;
	}
	
	/**
	 * Create AsnMarineEngInfoDetail object for one given information detail PO.
	 * 
	 * @param engInfoDetailPO
	 *            - The PO object used to create the ASN object.
	 * @return The created ASN object.
	 */
	public static AsnMarineEngInfoDetail createAsnEngInfoDetailFromPO(TEMarineEngineerInfoDetailPO engInfoDetailPO) {
		AsnMarineEngInfoDetail engInfoDetailAsn = new AsnMarineEngInfoDetail();
		
		engInfoDetailAsn.posNo = BigInteger.valueOf(engInfoDetailPO.getPosNo());
		engInfoDetailAsn.event = engInfoDetailPO.getEvent().getBytes();
		engInfoDetailAsn.eventType = BigInteger.valueOf(engInfoDetailPO.getEvtType());
		engInfoDetailAsn.latitudeDegree = engInfoDetailPO.getLatitudeDegree().getBytes();
		engInfoDetailAsn.latitudeMinute = engInfoDetailPO.getLatitudeMinute().getBytes();
		engInfoDetailAsn.latitudeDirection = engInfoDetailPO.getLatitudeDirection().getBytes();
		engInfoDetailAsn.longitudeDegree = engInfoDetailPO.getLongitudeDegree().getBytes();
		engInfoDetailAsn.longitudeMinute = engInfoDetailPO.getLongitudeMinute().getBytes();
		engInfoDetailAsn.longitudeDirection = engInfoDetailPO.getLongitudeDirection().getBytes();
		engInfoDetailAsn.distance = engInfoDetailPO.getCmlDst().getBytes();
		engInfoDetailAsn.depth = engInfoDetailPO.getDepth().getBytes();
		engInfoDetailAsn.additionalFeatures = engInfoDetailPO.getAdditionalFeatures().getBytes();
		
		return engInfoDetailAsn;
	}
	
	/**
	 * Create PO object for one given information ASN.
	 * 
	 * @param engInfoAsn
	 *            - The ASN object used to create the PO object.
	 * @return The created PO object.
	 */
	public static TEMarineEngineerInfoPO createEngInfoPOFromAsn(AsnMarineEngInfo engInfoAsn) {
		TEMarineEngineerInfoPO engInfoPO = new TEMarineEngineerInfoPO();
		
		// intValue() keeps only the low 32 bits, so an ASN ID above Integer.MAX_VALUE becomes a
		// different, possibly negative, ID without any error.
		engInfoPO.setInfoID(engInfoAsn.infoID.intValue());
		engInfoPO.setName(new String(engInfoAsn.name));
		engInfoPO.setMemo(new String(engInfoAsn.memo));
		engInfoPO.setSrc(new String(engInfoAsn.source));
		engInfoPO.setSink(new String(engInfoAsn.sink));
		engInfoPO.setImportUser(new String(engInfoAsn.importUser));
		engInfoPO.setImportTime(new String(engInfoAsn.importTime));

		for (Object item : engInfoAsn.detailList) {
			AsnMarineEngInfoDetail enginfoDetailAsn = (AsnMarineEngInfoDetail) item;
			TEMarineEngineerInfoDetailPO enginfoDetailPO = createEngInfoDetailPOFromAsn(enginfoDetailAsn);
			// Details are appended to the list the new PO already holds, so this relies on
			// getDetailList() returning a live, non-null list.
			engInfoPO.getDetailList().add(enginfoDetailPO);
		}
		
		return engInfoPO;
	}
	
	/**
	 * Create PO object for one given information detail ASN.
	 * 
	 * @param engInfoDetailAsn
	 *            - The ASN detail object used to create the PO detail object.
	 * @return The created PO detail object.
	 */
	public static TEMarineEngineerInfoDetailPO createEngInfoDetailPOFromAsn(AsnMarineEngInfoDetail engInfoDetailAsn) {
		TEMarineEngineerInfoDetailPO engInfoDetailPO = new TEMarineEngineerInfoDetailPO();
		
		engInfoDetailPO.setPosNo(engInfoDetailAsn.posNo.intValue());		
		engInfoDetailPO.setEvent(new String(engInfoDetailAsn.event));
		engInfoDetailPO.setEvtType(engInfoDetailAsn.eventType.intValue());
		engInfoDetailPO.setLatitudeDegree(new String(engInfoDetailAsn.latitudeDegree));
		engInfoDetailPO.setLatitudeMinute(new String(engInfoDetailAsn.latitudeMinute));
		engInfoDetailPO.setLatitudeDirection(new String(engInfoDetailAsn.latitudeDirection));
		engInfoDetailPO.setLongitudeDegree(new String(engInfoDetailAsn.longitudeDegree));
		engInfoDetailPO.setLongitudeMinute(new String(engInfoDetailAsn.longitudeMinute));
		engInfoDetailPO.setLongitudeDirection(new String(engInfoDetailAsn.longitudeDirection));
		engInfoDetailPO.setCmlDst(new String(engInfoDetailAsn.distance));
		engInfoDetailPO.setDepth(new String(engInfoDetailAsn.depth));
		engInfoDetailPO.setAdditionalFeatures(new String(engInfoDetailAsn.additionalFeatures));
		
		return engInfoDetailPO;
	}

	/**
	 * Create the PO list from the ASN list.
	 * 
	 * @param engInfoAsnList
	 *            - The ASN list used to create the PO list.
	 * @return The created PO list.
	 */
	public static List<TEMarineEngineerInfoPO> createEngInfoPOListFromAsn(AsnMarineEngInfoList engInfoAsnList) {
		// The list is presized to the ASN list size; the result has the same order and one PO per
		// ASN entry.
		List<TEMarineEngineerInfoPO> engInfoList = new ArrayList<TEMarineEngineerInfoPO>(engInfoAsnList.size());
		
		for (Object obj : engInfoAsnList) {
			engInfoList.add(createEngInfoPOFromAsn((AsnMarineEngInfo) obj));
		}
		
		return engInfoList;
	}
	
	/**
	 * Create error arguments from ASN string list.
	 * 
	 * @param asnStringList
	 *            - The ASN string list used to create error arguments.
	 * @return The created error arguments.
	 */
	public static String[] createErrorArgumentsFromAsn(AsnStrList asnStringList) {
		// A null input gives null rather than an empty array, so callers must check before using
		// the result.
		String result[] = null;
		
		if (asnStringList != null) {
			result = new String[asnStringList.size()];
			for (int i = 0; i < asnStringList.size(); i++) {
				byte param[] = (byte[]) asnStringList.get(i);
				result[i] = new String(param);
			}
		}
		
		return result;
	}
	
	/**
	 * Generate a set of information IDs.
	 * 
	 * @param howmany
	 *            how many numbers should be generated.
	 * @return the information IDs.
	 */
	public static int[] generateInfoIDs(int howmany) {
		// Returns null when howmany is zero or negative, or when reading the existing records
		// fails, rather than an empty or partly filled array.
		int[] result = null;
		
		if (howmany > 0) {
			result = new int[howmany];
			List<TEMarineEngineerInfoPO> enginfos = new ArrayList<TEMarineEngineerInfoPO>(howmany);
			int resultCode = TEMarineEngInfoDaoService.getInstance().findAllEngInfo(enginfos);
			// A result code of 0 is taken as success; on any other code the array stays unfilled
			// and null is returned.
			if (0 == resultCode) {
				Set<Integer> existedIds = new HashSet<Integer>();
				for (TEMarineEngineerInfoPO item : enginfos) {
					existedIds.add(item.getInfoID());
				}
				
				// Each ID is the lowest positive number not yet in use, and it is added to the set
				// so later slots do not repeat it. With IDs 1, 2 and 4 in use, asking for three
				// gives 3, 5 and 6.
				for (int i = 0; i < howmany; i ++) {
					// Every slot scans from 1 again, so the cost grows with the number of IDs in
					// use multiplied by howmany.
					for (int id = 1; id < Integer.MAX_VALUE; id ++) {
						if(!existedIds.contains(id)) {
							result[i] = id;
							existedIds.add(id);
							break;
						}
					}
				}
			}
		}
		
		return result;
	}
}
