/*
 * Describes one network element with three required integers and four optional parts: two byte
 * strings, an attribute list and a return value. serialize writes the integers in order, then each
 * non-null optional part under its own implicit tag, numbered 0 to 3. deserialize reads in the
 * same order and creates an optional part only when the decoder reports it present. The copy
 * constructor copies the byte arrays and rebuilds nested parts through their own copy
 * constructors. print and toString render the same fields as indented text.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ne;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnPTNTransNEInfo implements FStruct 
{

    { // Initialize this structure...
	// SEQUENCE members.
	// ----------------
	this.neID = -1;	
	phyID = -1;	
	extID = -1;	
	this.strGNEFDN = null;	
	strIP = null;	
	poExAttrList = null;	
	// Null in any of the four optional fields means absent. serialize, print and the copy
	// constructor all test for null before using these fields.
	poReturn = null;	
    }
    
    public QAsnPTNTransNEInfo() {}

    public QAsnPTNTransNEInfo(QAsnPTNTransNEInfo arg) {
	this.neID = arg.neID;	
	phyID = arg.phyID;	
	extID = arg.extID;	
	// An optional field that is null in the source stays null here, because the initializer
	// already set it so.
	if(arg.strGNEFDN != null) {
	    this.strGNEFDN = new byte[arg.strGNEFDN.length];
	    System.arraycopy(arg.strGNEFDN, 0, this.strGNEFDN, 0, arg.strGNEFDN.length);
	}
	if(arg.strIP != null) {
	    strIP = new byte[arg.strIP.length];
	    System.arraycopy(arg.strIP, 0, strIP, 0, arg.strIP.length);
	}
	if(arg.poExAttrList != null) {
	    // The nested list is rebuilt through its own copy constructor, so this object does not
	    // share the source's list object.
	    poExAttrList = new QAsnNVSList(arg.poExAttrList);
	}
	if(arg.poReturn != null) {
	    poReturn = new QAsnSingleReturn(arg.poReturn);
	}
    }

    // List of SEQUENCE elements
    // -------------------------
	/**
     * Netype和NeID
	 */
	public int neID;	

	/**
     * 物理设备ID
	 */
	public int phyID;	

	/**
     * 外部网元标识
	 */
	public int extID;	

	public byte[] strGNEFDN;	

	public byte[] strIP;	

	public QAsnNVSList poExAttrList;	

	public QAsnSingleReturn poReturn;	

    public void serialize(Encoder enc) throws FStruException {
	/* SEQUENCE */
	int seq_nr = enc.serializeSequence();
	enc.serializeInteger( BigInteger.valueOf(this.neID) ); 
	enc.serializeInteger( BigInteger.valueOf(phyID) ); 
	enc.serializeInteger( BigInteger.valueOf(extID) ); 
	/* Optional SEQUENCE Element - 0*/
	if(this.strGNEFDN != null)
	{
	    // The tag numbers rise from 0 to 3 in field order and must match the ones deserialize
	    // probes for, in that same sequence.
	    enc.setNextImplicit(Encoder.buildTag(2,0));
	    enc.serializeOctetString(this.strGNEFDN);
	}
	/* Optional SEQUENCE Element - 1*/
	if(strIP != null)
	{
	    enc.setNextImplicit(Encoder.buildTag(2,1));
	    enc.serializeOctetString(strIP);
	}
	/* Optional SEQUENCE Element - 2*/
	if(poExAttrList != null)
	{
	    enc.setNextImplicit(Encoder.buildTag(2,2));
		poExAttrList.serialize(enc);
	}
	/* Optional SEQUENCE Element - 3*/
	if(poReturn != null)
	{
	    enc.setNextImplicit(Encoder.buildTag(2,3));
		poReturn.serialize(enc);
	}
	enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
	/* SEQUENCE */
	int seq_nr = dec.deserializeSequence();
		// A null integer leaves the field unchanged: -1 on a fresh object, or the previous value
		// on a reused one.
		BigInteger neIDValue = dec.deserializeInteger();
		if(null != neIDValue) { this.neID = neIDValue.intValue(); } 
		BigInteger phyIDValue = dec.deserializeInteger();
		if(null != phyIDValue) { phyID = phyIDValue.intValue(); } 
		BigInteger extIDValue = dec.deserializeInteger();
		if(null != extIDValue) { extID = extIDValue.intValue(); } 
	// Optional elements: each read only when its tag is present
	if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
	{
	    dec.setNextImplicit(Decoder.buildTag(2, 0));
	    this.strGNEFDN = dec.deserializeOctetString();
		
	}
	if(!dec.isNextOptional(Decoder.buildTag(2, 1)))
	{
	    dec.setNextImplicit(Decoder.buildTag(2, 1));
	    strIP = dec.deserializeOctetString();
		
	}
	if(!dec.isNextOptional(Decoder.buildTag(2, 2)))
	{
		// A new list is created only when the element is present. When it is absent the field
		// keeps its current value, which is null on a fresh object.
		poExAttrList = new QAsnNVSList();
	    // The implicit tag is set after the presence check and just before the nested deserialize,
	    // matching how serialize wrote it.
	    dec.setNextImplicit(Decoder.buildTag(2, 2));
		poExAttrList.deserialize(dec);
	}
	if(!dec.isNextOptional(Decoder.buildTag(2, 3)))
	{
		poReturn = new QAsnSingleReturn();
	    dec.setNextImplicit(Decoder.buildTag(2, 3));
		poReturn.deserialize(dec);
	}
	dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
	os.println("{ -- SEQUENCE --");

	for(int ii = 0; ii < (indent+2); ii++) { os.print(' '); }
	os.print("neID = ");
	os.print(this.neID);
	os.println(',');
	for(int ii = 0; ii < (indent+2); ii++) { os.print(' '); }
	os.print("phyID = ");
	os.print(phyID);
	os.println(',');
	for(int ii = 0; ii < (indent+2); ii++) { os.print(' '); }
	os.print("extID = ");
	os.print(extID);
	os.println(',');
	// The required integers are always printed. Each optional field gets a line only when it is
	// non-null.
	if(this.strGNEFDN != null) {
	    for(int ii = 0; ii < (indent+2); ii++) { os.print(' '); }
	    os.print("strGNEFDN = ");
	    os.print(FStruFormat.convertToString(this.strGNEFDN));
	    os.println(',');
	}
	if(strIP != null) {
	    for(int ii = 0; ii < (indent+2); ii++) { os.print(' '); }
	    os.print("strIP = ");
	    os.print(FStruFormat.convertToString(strIP));
	    os.println(',');
	}
	if(poExAttrList != null) {
	    for(int ii = 0; ii < (indent+2); ii++) { os.print(' '); }
	    os.print("poExAttrList = ");
	    poExAttrList.print(os, indent+2);
	    os.println(',');
	}
	if(poReturn != null) {
	    for(int ii = 0; ii < (indent+2); ii++) { os.print(' '); }
	    os.print("poReturn = ");
	    // The nested value prints at indent+2, so its fields sit two spaces deeper than this
	    // object's fields.
	    poReturn.print(os, indent+2);
	    os.println();
	}
	for(int ii = 0; ii < indent; ii++) { os.print(' '); }
	os.print('}');
    }

    /* print - start! */
    public void print(PrintStream os) { print(os, 0); }

    /* toString - collects */
    public String toString() {
	ByteArrayOutputStream baos = new ByteArrayOutputStream();
	PrintStream ps = new PrintStream(baos);
	print(ps);
	ps.close();
	return baos.toString();
    }

}
