/*
 * Keeps the serial numbers of traps reported for one NE, trap type and instance. From them it
 * builds the OIDs of the serial numbers missing between reports. Each OID is the trap type's entry
 * in TrapSNMgr.SyncTableOID, then the instance, then the serial number.
 */
package com.huawei.core.alarm.overqx.trapsnmgr;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.snmp4j.smi.OID;

public class LostTrapSNInfo {

	int neID;
	int trapType;		// index into TrapSNMgr.SyncTableOID
	OID instance;		// instance object identifier
	List<Integer> reportSN = new ArrayList<Integer>();
	
	/**
	 * get lost trap sn OID information list
	 */
	public List<OID> getLostSNOID() {

		List<OID> lostList = new ArrayList<OID>();
		if (null == reportSN || reportSN.isEmpty()) {
			return lostList;
		}

		// Reads reportSN as ascending. Example: [3, 4, 7] yields OIDs for 5 and 6. Numbers before
		// the first or after the last entry are never listed.
		Iterator<Integer> it = reportSN.iterator();
		Integer prevSN = it.next();

		while (it.hasNext()) {
			Integer sn = it.next();
			for (int i = prevSN + 1; i < sn; i++) {
				lostList.add(getSyncInstanceOid(i));
			}
			prevSN = sn;
		}

		return lostList;
	}
	
	private OID getSyncInstanceOid(int sn) {

		OID oid = new OID(TrapSNMgr.SyncTableOID[trapType]);
		oid.append(instance);
		oid.append(sn);

		return oid;
	}
	
	public OID getTrapTypeInstanceOID() {
		OID oid = new OID(TrapSNMgr.SyncTableOID[trapType]);
		oid.append(instance);
		return oid;
	}
	
	public boolean isSNReported(int sn) {
		if (reportSN == null || reportSN.isEmpty()) {
			return false;
		}
		return reportSN.contains(sn);
	}

	/**
	 * An empty list means no serial number is known, so a full sync is needed. Unlike the other
	 * checks, this one does not test for null.
	 */
	public boolean isNeedFullSync() {
		return reportSN.isEmpty();
	}

	public OID getInstanceOID() {
		return instance;
	}
	
	public void setInstanceOID(OID instance) {
		this.instance = instance;
	}
	
	public int getNeID() {
		return neID;
	}
}
