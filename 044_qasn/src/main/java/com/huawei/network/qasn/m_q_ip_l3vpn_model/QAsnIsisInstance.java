/*
 * Holds one instance record with a key, identifiers, status codes, nested lists and attribute
 * objects, and moves it to and from a sequence encoding through the Encoder and Decoder types.
 * Fields fall into two groups. Mandatory ones are always written, in a fixed order. The
 * "po"-prefixed optional ones are written only when non-null, each tagged with its own number from
 * 0 to 14 via setNextImplicit. deserialize must read in exactly the order serialize writes, and it
 * fills the nested objects that the no-arg constructor allocates, so it expects an instance built
 * that way. print renders a brace-delimited text dump, and toString captures that dump into a
 * String.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnIsisCtpList;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnImportRouteList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * All fields are public and unvalidated, so serialize encodes whatever they hold at call time; the
 * FStruct methods below are the only logic in the class.
 */
public class QAsnIsisInstance implements FStruct {
	
	// familyid:any_id
	public QAsnUniResID isisInstKey;

	/**
	 * Optional; null means it is left out of the encoding, and when set it is written with tag
	 * number 0 right after isisInstKey.
	 */
	public Integer poVrID;

	// familyid:any_int
	public int vrfID;

	// UTF8
	public byte[] vrfName;

	// familyid:any_int
	public int instID;

	// familyid:any_int
	public int nodeLevel;

	// familyid:any_int
	public int costStyle;

	// Ipv4Addr
	public byte[] routerID;

	// familyid:QAsnIsisNetEntityList
	public QAsnIsisNetEntityList netEntityList;

	// familyid:QAsnIsisCtpList
	public QAsnIsisCtpList isisCtpList;

	// familyid:QAsnImportRouteList
	public QAsnImportRouteList importRouteList;

	/**
	 * Mandatory: the no-arg constructor creates it empty, deserialize fills it in place, and
	 * serialize calls into it with no null check.
	 */
	public QAsnIsisRouteAggrList isisRouteAggrList;

	// familyid:QAsnIsisAdvancedAttr
	public QAsnIsisAdvancedAttr isisAdvancedAttr;

	// familyid:any_int
	public int enableStatus;

	// familyid:any_int
	public int runningStatus;

	// familyid:any_int
	public int deployStatus;

	// 操作掩码
	public Integer poOperMask;

	// 操作响应
	public QAsnSingleReturn poOperResult;

	/**
	 * Optional, encoded under tag number 3 when non-null.
	 */
	public Integer poVrfType;

	// 描述
	public byte[] poDescription;

	// familyid:QAsnIsisMPLSTEAttr
	public QAsnIsisMPLSTEAttr poIsisMplsTEattr;

	// IPV6广播标志
	public Integer poIpv6Enable;

	// familyid:QAsnImportRouteList， 可选字段
	public QAsnImportRouteList poIpv6ImportRouteList;

	// 可选字段
	public QAsnIsisRouteAggrList poIpv6IsisRouteAggrList;

	/**
	 * Optional nested object, encoded under tag number 9 and allocated by deserialize only when
	 * present.
	 */
	public QAsnIsisTopology poIsisTopo;

	// familyid:QAsnNVSList
	public QAsnNVSList poExAttrList;

	// 快速重路由功能
	public Integer poFrrEnable;

	// familyid:QAsnDefaultRouteList
	public QAsnDefaultRouteList poDefaultRouteList;

	/**
	 * Optional, encoded under tag number 13 when non-null.
	 */
	public Integer poAllIfBfdEnable;

	/**
	 * Optional and the last element of the sequence, encoded under tag number 14 when non-null.
	 */
	public Integer poAutoCostEnable;

	/**
	 * Mandatory ints start at -1, so a field the decoder never sets reads -1. Mandatory nested
	 * objects are allocated empty because serialize and deserialize call them without null checks.
	 * Optional fields start null, so nothing is encoded for them until they are assigned.
	 */
	public QAsnIsisInstance() {
	
		// Allocated here because deserialize decodes into this existing object instead of creating
		// one.
		isisInstKey = new QAsnUniResID();
		this.poVrID = null;
		this.vrfID = -1;
		this.vrfName = null;
		this.instID = -1;
		this.nodeLevel = -1;
		this.costStyle = -1;
		// Like vrfName, this starts null but serialize passes it to serializeOctetString without a
		// null check, so it must be assigned before encoding.
		this.routerID = null;
		this.netEntityList = new QAsnIsisNetEntityList();
		this.isisCtpList = new QAsnIsisCtpList();
		this.importRouteList = new QAsnImportRouteList();
		this.isisRouteAggrList = new QAsnIsisRouteAggrList();
		this.isisAdvancedAttr = new QAsnIsisAdvancedAttr();
		this.enableStatus = -1;
		this.runningStatus = -1;
		this.deployStatus = -1;
		this.poOperMask = null;
		this.poOperResult = null;
		this.poVrfType = null;
		this.poDescription = null;
		this.poIsisMplsTEattr = null;
		this.poIpv6Enable = null;
		this.poIpv6ImportRouteList = null;
		this.poIpv6IsisRouteAggrList = null;
		this.poIsisTopo = null;
		this.poExAttrList = null;
		this.poFrrEnable = null;
		this.poDefaultRouteList = null;
		this.poAllIfBfdEnable = null;
		this.poAutoCostEnable = null;
	}
	
    /**
     * Builds an independent copy: byte arrays are copied with arraycopy, nested objects go through
     * their own copy constructors, and Integer fields share the reference because Integer is
     * immutable. Optional fields that are null in arg stay null here.
     */
    public  QAsnIsisInstance(QAsnIsisInstance arg) {

    	this.isisInstKey = new QAsnUniResID(arg.isisInstKey);
    	if (arg.poVrID != null) { 
	       this.poVrID = arg.poVrID; 
	    } 
	    this.vrfID = arg.vrfID;	
	    // A fresh array, so later changes to arg's bytes do not show up in this copy.
	    this.vrfName = new byte[arg.vrfName.length];
	    System.arraycopy(arg.vrfName,0, this.vrfName,0,arg.vrfName.length);
	    this.instID = arg.instID;	
	    this.nodeLevel = arg.nodeLevel;	
	    this.costStyle = arg.costStyle;	
	    this.routerID = new byte[arg.routerID.length];
	    System.arraycopy(arg.routerID,0, this.routerID,0,arg.routerID.length);
    	// Each mandatory nested object is rebuilt through its copy constructor rather than shared
    	// with arg.
    	this.netEntityList = new QAsnIsisNetEntityList(arg.netEntityList);
    	this.isisCtpList = new QAsnIsisCtpList(arg.isisCtpList);
    	this.importRouteList = new QAsnImportRouteList(arg.importRouteList);
    	this.isisRouteAggrList = new QAsnIsisRouteAggrList(arg.isisRouteAggrList);
    	this.isisAdvancedAttr = new QAsnIsisAdvancedAttr(arg.isisAdvancedAttr);
	    this.enableStatus = arg.enableStatus;	
	    this.runningStatus = arg.runningStatus;	
	    this.deployStatus = arg.deployStatus;	
	    if (arg.poOperMask != null) { 
	       this.poOperMask = arg.poOperMask; 
	    } 
		// Optional objects are copied only when present, so an absent value in arg stays absent in
		// the copy.
		if (arg.poOperResult != null) { 
	    	    this.poOperResult = new QAsnSingleReturn(arg.poOperResult);
	    } 
	    if (arg.poVrfType != null) { 
	       this.poVrfType = arg.poVrfType; 
	    } 
	    if (arg.poDescription != null) { 
	       this.poDescription = new byte[arg.poDescription.length];
	       System.arraycopy(arg.poDescription,0, this.poDescription,0,arg.poDescription.length);
	    } 
		if (arg.poIsisMplsTEattr != null) { 
	    	    this.poIsisMplsTEattr = new QAsnIsisMPLSTEAttr(arg.poIsisMplsTEattr);
	    } 
	    if (arg.poIpv6Enable != null) { 
	       this.poIpv6Enable = arg.poIpv6Enable; 
	    } 
    	if (arg.poIpv6ImportRouteList != null) { 
	    	    this.poIpv6ImportRouteList = new QAsnImportRouteList(arg.poIpv6ImportRouteList);
	    } 
    	if (arg.poIpv6IsisRouteAggrList != null) { 
	    	    this.poIpv6IsisRouteAggrList = new QAsnIsisRouteAggrList(arg.poIpv6IsisRouteAggrList);
	    } 
    	if (arg.poIsisTopo != null) { 
	    	    this.poIsisTopo = new QAsnIsisTopology(arg.poIsisTopo);
	    } 
    	if (arg.poExAttrList != null) { 
	    	    this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
	    } 
	    if (arg.poFrrEnable != null) { 
	       this.poFrrEnable = arg.poFrrEnable; 
	    } 
    	if (arg.poDefaultRouteList != null) { 
	    	    this.poDefaultRouteList = new QAsnDefaultRouteList(arg.poDefaultRouteList);
	    } 
	    if (arg.poAllIfBfdEnable != null) { 
	       this.poAllIfBfdEnable = arg.poAllIfBfdEnable; 
	    } 
	    if (arg.poAutoCostEnable != null) { 
	       this.poAutoCostEnable = arg.poAutoCostEnable; 
	    } 
	}

	/**
	 * Opens a sequence, writes the mandatory fields in fixed order, then any non-null optional
	 * fields by ascending tag number, and closes the sequence. This order must stay identical to
	 * deserialize, which reads positionally.
	 */
	public void serialize(Encoder enc) throws FStruException {
		// The number returned here identifies this sequence and is handed to finishedBy at the end
		// to close it.
		int seq_nr = enc.serializeSequence();
		this.isisInstKey.serialize(enc);
		// The tag is set immediately before the value it applies to; placing another write between
		// the two calls would attach it to the wrong element.
		if (this.poVrID != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(this.poVrID.intValue()));
		}
		// Ints are widened through BigInteger.valueOf, so an unset field goes out as -1.
		enc.serializeInteger(BigInteger.valueOf(this.vrfID));
		enc.serializeOctetString(this.vrfName);
		enc.serializeInteger(BigInteger.valueOf(this.instID));
		enc.serializeInteger(BigInteger.valueOf(this.nodeLevel));
		enc.serializeInteger(BigInteger.valueOf(this.costStyle));
		enc.serializeOctetString(this.routerID);
		this.netEntityList.serialize(enc);
		this.isisCtpList.serialize(enc);
		this.importRouteList.serialize(enc);
		this.isisRouteAggrList.serialize(enc);
		// Nested objects write their own structure into the same encoder, inside this sequence.
		this.isisAdvancedAttr.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(this.enableStatus));
		enc.serializeInteger(BigInteger.valueOf(this.runningStatus));
		enc.serializeInteger(BigInteger.valueOf(this.deployStatus));
		// Tags 1 to 14 follow in ascending order, matching the probes in deserialize.
		if (this.poOperMask != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(BigInteger.valueOf(this.poOperMask.intValue()));
		}
		if (this.poOperResult != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			this.poOperResult.serialize(enc);
		}
		if (this.poVrfType != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeInteger(BigInteger.valueOf(this.poVrfType.intValue()));
		}
		if (this.poDescription != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			enc.serializeOctetString(this.poDescription);
		}
		if (this.poIsisMplsTEattr != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			this.poIsisMplsTEattr.serialize(enc);
		}
		if (this.poIpv6Enable != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 6));
			enc.serializeInteger(BigInteger.valueOf(this.poIpv6Enable.intValue()));
		}
		if (this.poIpv6ImportRouteList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 7));
			this.poIpv6ImportRouteList.serialize(enc);
		}
		if (this.poIpv6IsisRouteAggrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 8));
			this.poIpv6IsisRouteAggrList.serialize(enc);
		}
		if (this.poIsisTopo != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 9));
			this.poIsisTopo.serialize(enc);
		}
		if (this.poExAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 10));
			this.poExAttrList.serialize(enc);
		}
		if (this.poFrrEnable != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 11));
			enc.serializeInteger(BigInteger.valueOf(this.poFrrEnable.intValue()));
		}
		if (this.poDefaultRouteList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 12));
			this.poDefaultRouteList.serialize(enc);
		}
		if (this.poAllIfBfdEnable != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 13));
			enc.serializeInteger(BigInteger.valueOf(this.poAllIfBfdEnable.intValue()));
		}
		if (this.poAutoCostEnable != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 14));
			enc.serializeInteger(BigInteger.valueOf(this.poAutoCostEnable.intValue()));
		}
		// Closes the sequence opened at the start of this method.
		enc.finishedBy(seq_nr);

	}

	/**
	 * Decodes into this object, reading the same order serialize writes. Mandatory nested objects
	 * must already be non-null, which the no-arg constructor ensures. An optional element that is
	 * absent leaves its field untouched rather than setting it to null, so reusing a populated
	 * instance keeps stale optional values.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		this.isisInstKey.deserialize(dec);
		// isNextOptional returning false means the element carrying this tag is present and gets
		// read; true means it is skipped.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			// Preset to 0 so that a present element whose integer comes back null still leaves the
			// field non-null: the field reads 0 rather than null.
			this.poVrID = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			BigInteger bi = dec.deserializeInteger();
			if (null != bi)
				this.poVrID = bi.intValue();
		}
		// If the decoder returns null, the field keeps its prior value, which is -1 on a freshly
		// constructed instance.
		BigInteger bi = dec.deserializeInteger();
		if (null != bi)
			this.vrfID = bi.intValue();
		// Assigned directly from the decoder, replacing any earlier array.
		this.vrfName = dec.deserializeOctetString();
		BigInteger bi1 = dec.deserializeInteger();
		if (null != bi1)
			this.instID = bi1.intValue();
		BigInteger bi2 = dec.deserializeInteger();
		if (null != bi2)
			this.nodeLevel = bi2.intValue();
		BigInteger bi3 = dec.deserializeInteger();
		if (null != bi3)
			this.costStyle = bi3.intValue();
		this.routerID = dec.deserializeOctetString();
		// Decoded in place into the objects the constructor allocated.
		this.netEntityList.deserialize(dec);
		this.isisCtpList.deserialize(dec);
		this.importRouteList.deserialize(dec);
		this.isisRouteAggrList.deserialize(dec);
		this.isisAdvancedAttr.deserialize(dec);
		BigInteger bi4 = dec.deserializeInteger();
		if (null != bi4)
			this.enableStatus = bi4.intValue();
		BigInteger bi5 = dec.deserializeInteger();
		if (null != bi5)
			this.runningStatus = bi5.intValue();
		BigInteger bi6 = dec.deserializeInteger();
		if (null != bi6)
			this.deployStatus = bi6.intValue();
		// Optional tail: each tag is probed in the same ascending order serialize uses, and each
		// one is read only when present.
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			this.poOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			BigInteger bi7 = dec.deserializeInteger();
			if (null != bi7)
				this.poOperMask = bi7.intValue();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			this.poOperResult = new QAsnSingleReturn();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			this.poOperResult.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			this.poVrfType = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			BigInteger bi7 = dec.deserializeInteger();
			if (null != bi7)
				this.poVrfType = bi7.intValue();
		}
		// No preset here; the field takes whatever array the decoder returns.
		if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			this.poDescription = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
			// Optional nested objects are allocated only when their tag is present.
			this.poIsisMplsTEattr = new QAsnIsisMPLSTEAttr();
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			this.poIsisMplsTEattr.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
			this.poIpv6Enable = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 6));
			BigInteger bi7 = dec.deserializeInteger();
			if (null != bi7)
				this.poIpv6Enable = bi7.intValue();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
			this.poIpv6ImportRouteList = new QAsnImportRouteList();
			dec.setNextImplicit(Decoder.buildTag(2, 7));
			this.poIpv6ImportRouteList.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
			this.poIpv6IsisRouteAggrList = new QAsnIsisRouteAggrList();
			dec.setNextImplicit(Decoder.buildTag(2, 8));
			this.poIpv6IsisRouteAggrList.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
			this.poIsisTopo = new QAsnIsisTopology();
			dec.setNextImplicit(Decoder.buildTag(2, 9));
			this.poIsisTopo.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
			this.poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 10));
			this.poExAttrList.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 11))) {
			this.poFrrEnable = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 11));
			BigInteger bi7 = dec.deserializeInteger();
			if (null != bi7)
				this.poFrrEnable = bi7.intValue();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 12))) {
			this.poDefaultRouteList = new QAsnDefaultRouteList();
			dec.setNextImplicit(Decoder.buildTag(2, 12));
			this.poDefaultRouteList.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 13))) {
			this.poAllIfBfdEnable = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 13));
			BigInteger bi7 = dec.deserializeInteger();
			if (null != bi7)
				this.poAllIfBfdEnable = bi7.intValue();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 14))) {
			this.poAutoCostEnable = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 14));
			BigInteger bi7 = dec.deserializeInteger();
			if (null != bi7)
				this.poAutoCostEnable = bi7.intValue();
		}
		// Closes the sequence opened at the start of this method, after the last optional probe.
		dec.finishedBy(seq_nr);

	}

	/**
	 * Writes "{ -- SEQUENCE --", then one "name = value" line per field, each indented indent + 2
	 * spaces. Optional fields appear only when non-null. It ends with "}" at the caller's indent
	 * and no newline.
	 */
	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("isisInstKey = ");
		// Nested objects get indent + 2, so their inner lines sit two spaces deeper. For example,
		// at indent 0 this field's name starts at column 2, its inner fields at column 4, and its
		// closing brace at column 2.
		this.isisInstKey.print(os, indent + 2);
		// The nested print does not end its line, so this comma lands right after the nested
		// closing brace.
		os.println(',');
		if (this.poVrID != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poVrID = ");
			os.print(this.poVrID.toString());
			os.println(',');
		}
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("vrfID = ");
		os.print(this.vrfID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("vrfName = ");
		// Byte arrays go through FStruFormat.convertToString rather than the array's default
		// toString.
		os.print(FStruFormat.convertToString(this.vrfName));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("instID = ");
		os.print(this.instID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("nodeLevel = ");
		os.print(this.nodeLevel);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("costStyle = ");
		os.print(this.costStyle);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("routerID = ");
		os.print(FStruFormat.convertToString(this.routerID));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("netEntityList = ");
		this.netEntityList.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("isisCtpList = ");
		this.isisCtpList.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("importRouteList = ");
		this.importRouteList.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("isisRouteAggrList = ");
		this.isisRouteAggrList.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("isisAdvancedAttr = ");
		this.isisAdvancedAttr.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("enableStatus = ");
		os.print(this.enableStatus);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("runningStatus = ");
		os.print(this.runningStatus);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("deployStatus = ");
		os.print(this.deployStatus);
		os.println(',');
		if (this.poOperMask != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poOperMask = ");
			os.print(this.poOperMask.toString());
			os.println(',');
		}
		if (this.poOperResult != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poOperResult = ");
			this.poOperResult.print(os, indent + 2);
			os.println(',');
		}
		if (this.poVrfType != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poVrfType = ");
			os.print(this.poVrfType.toString());
			os.println(',');
		}
		if (this.poDescription != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poDescription = ");
			os.print(FStruFormat.convertToString(this.poDescription));
			os.println(',');
		}
		if (this.poIsisMplsTEattr != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poIsisMplsTEattr = ");
			this.poIsisMplsTEattr.print(os, indent + 2);
			os.println(',');
		}
		if (this.poIpv6Enable != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poIpv6Enable = ");
			os.print(this.poIpv6Enable.toString());
			os.println(',');
		}
		if (this.poIpv6ImportRouteList != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poIpv6ImportRouteList = ");
			this.poIpv6ImportRouteList.print(os, indent + 2);
			os.println(',');
		}
		if (this.poIpv6IsisRouteAggrList != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poIpv6IsisRouteAggrList = ");
			this.poIpv6IsisRouteAggrList.print(os, indent + 2);
			os.println(',');
		}
		if (this.poIsisTopo != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poIsisTopo = ");
			this.poIsisTopo.print(os, indent + 2);
			os.println(',');
		}
		if (this.poExAttrList != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poExAttrList = ");
			this.poExAttrList.print(os, indent + 2);
			os.println(',');
		}
		if (this.poFrrEnable != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poFrrEnable = ");
			os.print(this.poFrrEnable.toString());
			os.println(',');
		}
		if (this.poDefaultRouteList != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poDefaultRouteList = ");
			this.poDefaultRouteList.print(os, indent + 2);
			os.println(',');
		}
		if (this.poAllIfBfdEnable != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poAllIfBfdEnable = ");
			os.print(this.poAllIfBfdEnable.toString());
			os.println(',');
		}
		if (this.poAutoCostEnable != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poAutoCostEnable = ");
			os.print(this.poAutoCostEnable.toString());
			os.println();
		}
		// The closing brace is indented to the caller's level and left without a newline, so an
		// enclosing print can append its comma on the same line.
		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	/**
	 * Prints at the top level with no indentation.
	 */
	public void print(java.io.PrintStream ps) {
		print(ps, 0);
	}

	/**
	 * Captures print output in memory. close flushes the PrintStream before the buffer is read,
	 * and baos.toString decodes the bytes with the platform default charset.
	 */
	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
