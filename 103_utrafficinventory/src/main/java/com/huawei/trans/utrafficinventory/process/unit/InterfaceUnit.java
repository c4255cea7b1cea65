/*
 * Builds the record for a main or sub interface. The resource ID comes from the interface FDN
 * parser, and the interfaceID field points at the main interface by cutting the sub-interface part
 * off that FDN. A null interface makes the factory return null.
 */
package com.huawei.trans.utrafficinventory.process.unit;

import com.huawei.trans.utrafficinventory.common.BaseFuncs;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;

import java.util.Locale;

public class InterfaceUnit extends InventoryUnit{
	public static InterfaceUnit create(Interface ifm) {
		if (ifm == null) {
			return null;
		}

		return new InterfaceUnit(ifm);
	}
	
	private InterfaceUnit(Interface ifm) {
		super(ifm.getDevID());
		
		final String subifFDN = getResId(ifm);
		putRecordAppendEmsFlag("res_id", subifFDN);
		putRecord("showName", getShowName(ifm));
		
		// Precondition: the interface must carry an operating speed, because toString is called on
		// it directly.
		putRecord("ifSpeed", ifm.getIfOperSpeed().toString());
		putRecord("interfaceID", getmainIfFdn(subifFDN));  
		putRecord("ifNumber", ifm.getIfNumber());
		  putRecord("description",ifm.getIfDescr());
	}

	 protected final String getResId(final Interface oIfm) {
		 final StringBuilder strRes = new StringBuilder();
		 final Interface ifm = new Interface();
		 ifm.setDevID(oIfm.getDevID());
		 ifm.setIfName(oIfm.getIfName());
		 final InterfaceFdnParser fdnParser = new InterfaceFdnParser();
		 strRes.append(fdnParser.getFdn(oIfm));
		 return strRes.toString();
	 }
	 
	 protected final String getmainIfFdn(final String subifFDN) {
		 logger.error("getmainIfFdn: "+subifFDN);
		 
		 if (subifFDN.toUpperCase(Locale.ENGLISH).contains("UBIF")){
		 // Keeps the text before the character that precedes SUBIF, so A,SUBIF=B becomes
		 // EM=<flag>,A; an FDN without UBIF is only prefixed with the EMS flag.
		 return "EM=" + BaseFuncs.getEMSFlag() +","+subifFDN.substring(0, subifFDN.indexOf("SUBIF")-1);	 
		 }else{
		 return "EM=" + BaseFuncs.getEMSFlag()+","+subifFDN;		 
		 }
	 }
	 
	 protected final String getShowName(Interface oIfm) {
		 return oIfm.getIfName();
	 }
}
