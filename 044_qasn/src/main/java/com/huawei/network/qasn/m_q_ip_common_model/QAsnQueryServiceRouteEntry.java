/*
 * Holds six required byte arrays and three optional members, and converts them to and from one
 * sequence through the Encoder and Decoder; print and toString render them as text. The required
 * arrays are written and read in a fixed order. The optional members are null when absent and
 * travel behind implicit tags (2, 0) to (2, 2), and serialize and deserialize must agree on that
 * order.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnQueryServiceRouteEntry implements FStruct {
	
	/**
	 * The six required arrays have no default and stay null until they are set or decoded;
	 * serialize and the copy constructor read all six.
	 */
	public byte[] btsNextHopIP;
	public byte[] btsNextHopMac;
	public byte[] rncNextHopMac;
	public byte[] rncNextHopIP;
	public byte[] btsIP;
	public byte[] rncIP;
	
	/**
	 * A null value marks the member as absent: it is skipped by serialize and print, and it is set
	 * by deserialize only when its tag is present.
	 */
	public byte[] poBtsName = null;
	public byte[] poRncName = null;
	public QAsnNVSList poExAttrList = null;
	
	public QAsnQueryServiceRouteEntry() {
	}
	
	/**
	 * Each array is copied into a fresh array of the same length, so the copy owns its bytes. All
	 * six required arrays of arg must be non-null, because each one is read for its length. Each
	 * optional member is copied only when set, and poExAttrList is copied through QAsnNVSList's
	 * own copy constructor.
	 */
	public QAsnQueryServiceRouteEntry(QAsnQueryServiceRouteEntry arg) {
		btsNextHopIP = new byte[arg.btsNextHopIP.length];
		System.arraycopy(arg.btsNextHopIP, 0, btsNextHopIP, 0, arg.btsNextHopIP.length);
		btsNextHopMac = new byte[arg.btsNextHopMac.length];
		System.arraycopy(arg.btsNextHopMac, 0, btsNextHopMac, 0, arg.btsNextHopMac.length);
		rncNextHopMac = new byte[arg.rncNextHopMac.length];
		System.arraycopy(arg.rncNextHopMac, 0, rncNextHopMac, 0, arg.rncNextHopMac.length);
		rncNextHopIP = new byte[arg.rncNextHopIP.length];
		System.arraycopy(arg.rncNextHopIP, 0, rncNextHopIP, 0, arg.rncNextHopIP.length);
		btsIP = new byte[arg.btsIP.length];
		System.arraycopy(arg.btsIP, 0, btsIP, 0, arg.btsIP.length);
		rncIP = new byte[arg.rncIP.length];
		System.arraycopy(arg.rncIP, 0, rncIP, 0, arg.rncIP.length);
		
		if (arg.poBtsName != null) { this.poBtsName = new byte[arg.poBtsName.length]; System.arraycopy(arg.poBtsName, 0, poBtsName, 0, arg.poBtsName.length); }
		if (arg.poRncName != null) { this.poRncName = new byte[arg.poRncName.length]; System.arraycopy(arg.poRncName, 0, poRncName, 0, arg.poRncName.length); }
		if (arg.poExAttrList != null) { this.poExAttrList = new QAsnNVSList(arg.poExAttrList); }
	}
	
	public void serialize(Encoder enc) throws FStruException { 
		int seq_nr = enc.serializeSequence();
		// deserialize reads the six octet strings back in exactly this order. Swapping two lines
		// on either side would put bytes into the wrong fields without any error from the types,
		// since all six are byte arrays.
		enc.serializeOctetString(btsNextHopIP);
		enc.serializeOctetString(btsNextHopMac);
		enc.serializeOctetString(rncNextHopMac);
		enc.serializeOctetString(rncNextHopIP);
		enc.serializeOctetString(btsIP);
		enc.serializeOctetString(rncIP);
		
		// Each implicit tag is set just before the value it applies to, and the tag numbers 0, 1
		// and 2 must match those that deserialize checks.
		if (poBtsName != null) { enc.setNextImplicit(Encoder.buildTag(2, 0)); enc.serializeOctetString(poBtsName);}
		if (poRncName != null) { enc.setNextImplicit(Encoder.buildTag(2, 1)); enc.serializeOctetString(poRncName);}
		if (poExAttrList != null) { enc.setNextImplicit(Encoder.buildTag(2, 2)); poExAttrList.serialize(enc);}
		enc.finishedBy(seq_nr);
	}
	
	public void deserialize(Decoder dec) throws FStruException { 
		int seq_nr = dec.deserializeSequence();
		btsNextHopIP = dec.deserializeOctetString();
		btsNextHopMac = dec.deserializeOctetString();
		rncNextHopMac = dec.deserializeOctetString();
		rncNextHopIP = dec.deserializeOctetString();
		btsIP = dec.deserializeOctetString();
		rncIP = dec.deserializeOctetString();
		
		// poBtsName is decoded only when isNextOptional reports false for tag (2, 0). Otherwise
		// the field keeps its current value, which is null on a fresh instance.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poBtsName = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			poRncName = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			// The list is created before its decode call because deserialize fills an existing
			// QAsnNVSList rather than returning one.
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			poExAttrList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}
	
	/**
	 * Byte arrays are rendered through FStruFormat.convertToString. Every required member ends
	 * with a comma, and poExAttrList, when present, is the only member that ends its line without
	 * one.
	 */
	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
		os.print("btsNextHopIP = ");
		os.print(FStruFormat.convertToString(btsNextHopIP));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
		os.print("btsNextHopMac = ");
		os.print(FStruFormat.convertToString(btsNextHopMac));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
		os.print("rncNextHopMac = ");
		os.print(FStruFormat.convertToString(rncNextHopMac));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
		os.print("rncNextHopIP = ");
		os.print(FStruFormat.convertToString(rncNextHopIP));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
		os.print("btsIP = ");
		os.print(FStruFormat.convertToString(btsIP));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
		os.print("rncIP = ");
		os.print(FStruFormat.convertToString(rncIP));
		os.println(',');
		
		if (poBtsName != null) {
			for (int ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
			os.print("poBtsName = ");
			os.print(FStruFormat.convertToString(poBtsName));
			os.println(',');
		}
		if (poRncName != null) {
			for (int ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
			os.print("poRncName = ");
			os.print(FStruFormat.convertToString(poRncName));
			os.println(',');
		}
		if (poExAttrList != null) {
			for (int ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent+2);
			os.println();
		}
		for (int ii = 0; ii < indent; ++ii) { os.print(' '); }
		os.print('}');
	}
	
	public void print(java.io.PrintStream os) { print(os, 0); }
	
	/**
	 * The text comes from print at indent 0 into a byte buffer, and closing the PrintStream
	 * flushes it before the bytes become a String.
	 */
	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
	
}
