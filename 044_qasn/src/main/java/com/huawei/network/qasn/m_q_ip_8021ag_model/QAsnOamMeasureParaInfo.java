/*
 * Holds one parameter record with four mandatory members and fourteen optional ones, and converts
 * it to and from an encoded sequence through the fstru Encoder and Decoder. A null optional field
 * means the member is absent. serialize writes each present optional member after an implicit tag
 * built from (2, n), with n running from 0 to 13 in field order. deserialize reads the members
 * back in that same order, so the two methods must stay aligned. print renders the record as
 * indented text, and toString captures that text as a String.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * This class is a java representation of the abstract type QAsnOamMeasureParaInfo of m_q_ip_8021ag_model
 */
public class QAsnOamMeasureParaInfo implements FStruct {
    
    
    /**
     * Mandatory integer that starts at -1; deserialize overwrites it only when the decoder returns
     * a value, so a fresh instance keeps -1 after a null read.
     */
    public int neID = -1;
    /**
     * Mandatory octet string with no default; the copy constructor reads its length without a null
     * check, so it must be set before the object is copied.
     */
    public byte[] strName;
    public int iEndType = -1;
    /**
     * From here on, every field except lst8021Priority is optional: null means the member is
     * neither encoded nor printed, which is why boxed Integer is used instead of int.
     */
    public byte[] postrMacAddr = null;
    public Integer poiLmepID = null;
    public Integer poiRmepID = null;
    public Integer poiInterval = null;
    public Integer poiCount = null;
    public byte[] poStrPeerIP = null;
    public Integer poiVcID = null;
    public byte[] postrThreshold = null;
    public Integer poiReceiveEnable = null;
    public Integer poiPriority = null;
    /**
     * Kept as a BigInteger throughout, so unlike the Integer members it is encoded and decoded
     * without narrowing to 32 bits.
     */
    public BigInteger poi8021P = null;
    /**
     * Mandatory and created up front; it is always serialized, untagged, between the members
     * tagged 10 and 11.
     */
    public QAsnTinyIntList lst8021Priority = new QAsnTinyIntList();
    public Integer poiDirection = null;
    public byte[] poMepfdn = null;
    /**
     * Last optional member, tag 13; it is encoded by its own serialize method rather than as a
     * primitive.
     */
    public QAsnNVSList poExAttrList = null;
    
    
    /**
     * Constructs an uninitialized object of the type QAsnOamMeasureParaInfo.
     */
    public QAsnOamMeasureParaInfo() {
    }
    
    /**
     * Constructs a clone of the given object from the type QAsnOamMeasureParaInfo.
     */
    public QAsnOamMeasureParaInfo(QAsnOamMeasureParaInfo source) {
    	// Byte arrays and lists get fresh copies, so the clone can be changed without touching the
    	// source. Integer and BigInteger references are shared because those types are immutable.
    	this.neID = source.neID;
    	this.strName = new byte[source.strName.length];
    	System.arraycopy(source.strName, 0, this.strName, 0, source.strName.length);
    	this.iEndType = source.iEndType;
    	if (source.postrMacAddr != null) {
    	this.postrMacAddr = new byte[source.postrMacAddr.length];
    	System.arraycopy(source.postrMacAddr, 0, this.postrMacAddr, 0, source.postrMacAddr.length);
    	}
    	// Each null check leaves the clone's field at its null default, so an absent member stays
    	// absent in the copy.
    	if (source.poiLmepID != null) {
    	this.poiLmepID = source.poiLmepID;
    	}
    	if (source.poiRmepID != null) {
    	this.poiRmepID = source.poiRmepID;
    	}
    	if (source.poiInterval != null) {
    	this.poiInterval = source.poiInterval;
    	}
    	if (source.poiCount != null) {
    	this.poiCount = source.poiCount;
    	}
    	if (source.poStrPeerIP != null) {
    	this.poStrPeerIP = new byte[source.poStrPeerIP.length];
    	System.arraycopy(source.poStrPeerIP, 0, this.poStrPeerIP, 0, source.poStrPeerIP.length);
    	}
    	if (source.poiVcID != null) {
    	this.poiVcID = source.poiVcID;
    	}
    	if (source.postrThreshold != null) {
    	this.postrThreshold = new byte[source.postrThreshold.length];
    	System.arraycopy(source.postrThreshold, 0, this.postrThreshold, 0, source.postrThreshold.length);
    	}
    	if (source.poiReceiveEnable != null) {
    	this.poiReceiveEnable = source.poiReceiveEnable;
    	}
    	if (source.poiPriority != null) {
    	this.poiPriority = source.poiPriority;
    	}
    	if (source.poi8021P != null) {
    	this.poi8021P = source.poi8021P;
    	}
    	// Copied through QAsnTinyIntList's copy constructor rather than shared, because the field
    	// is never null here.
    	this.lst8021Priority = new QAsnTinyIntList(source.lst8021Priority);
    	if (source.poiDirection != null) {
    	this.poiDirection = source.poiDirection;
    	}
    	if (source.poMepfdn != null) {
    	this.poMepfdn = new byte[source.poMepfdn.length];
    	System.arraycopy(source.poMepfdn, 0, this.poMepfdn, 0, source.poMepfdn.length);
    	}
    	if (source.poExAttrList != null) {
    	this.poExAttrList = new QAsnNVSList(source.poExAttrList);
    	}
    }
    
    

    /**
     * Serializes the object to the given encoder.
     */
    public void serialize(Encoder enc) throws FStruException {
	    // The handle returned here opens the sequence; finishedBy closes it at the end, and every
	    // member below is written inside it.
	    int seq_nr = enc.serializeSequence();
	    		
	    	    // The three leading members carry no tag, so only their position identifies them;
	    	    // the int values are widened to BigInteger for the encoder.
	    	    enc.serializeInteger(java.math.BigInteger.valueOf( this.neID));
	    	    enc.serializeOctetString(this.strName);
	    	    enc.serializeInteger(java.math.BigInteger.valueOf( this.iEndType));
	    	    
	    	    if (this.postrMacAddr != null) {
	    	    	// The tag is set immediately before the write it labels, which matches the
	    	    	// setNextImplicit call deserialize makes before the same read. Tags rise by
	    	    	// one for each optional member.
	    	    	enc.setNextImplicit(Encoder.buildTag(2, 0));
	    	    	enc.serializeOctetString(this.postrMacAddr);
	    	    }
	    	    
	    	    if (this.poiLmepID != null) {
	    	    	enc.setNextImplicit(Encoder.buildTag(2, 1));
	    	    	enc.serializeInteger(java.math.BigInteger.valueOf( this.poiLmepID));
	    	    }
	    	    
	    	    if (this.poiRmepID != null) {
	    	    	enc.setNextImplicit(Encoder.buildTag(2, 2));
	    	    	enc.serializeInteger(java.math.BigInteger.valueOf( this.poiRmepID));
	    	    }
	    	    
	    	    if (this.poiInterval != null) {
	    	    	enc.setNextImplicit(Encoder.buildTag(2, 3));
	    	    	enc.serializeInteger(java.math.BigInteger.valueOf( this.poiInterval));
	    	    }
	    	    
	    	    if (this.poiCount != null) {
	    	    	enc.setNextImplicit(Encoder.buildTag(2, 4));
	    	    	enc.serializeInteger(java.math.BigInteger.valueOf( this.poiCount));
	    	    }
	    	    
	    	    if (this.poStrPeerIP != null) {
	    	    	enc.setNextImplicit(Encoder.buildTag(2, 5));
	    	    	enc.serializeOctetString(this.poStrPeerIP);
	    	    }
	    	    
	    	    if (this.poiVcID != null) {
	    	    	enc.setNextImplicit(Encoder.buildTag(2, 6));
	    	    	enc.serializeInteger(java.math.BigInteger.valueOf( this.poiVcID));
	    	    }
	    	    
	    	    if (this.postrThreshold != null) {
	    	    	enc.setNextImplicit(Encoder.buildTag(2, 7));
	    	    	enc.serializeOctetString(this.postrThreshold);
	    	    }
	    	    
	    	    if (this.poiReceiveEnable != null) {
	    	    	enc.setNextImplicit(Encoder.buildTag(2, 8));
	    	    	enc.serializeInteger(java.math.BigInteger.valueOf( this.poiReceiveEnable));
	    	    }
	    	    
	    	    if (this.poiPriority != null) {
	    	    	enc.setNextImplicit(Encoder.buildTag(2, 9));
	    	    	enc.serializeInteger(java.math.BigInteger.valueOf( this.poiPriority));
	    	    }
	    	    
	    	    if (this.poi8021P != null) {
	    	    	enc.setNextImplicit(Encoder.buildTag(2, 10));
	    	    	// Passed through as a BigInteger, so values outside the int range are encoded
	    	    	// unchanged.
	    	    	enc.serializeInteger(this.poi8021P);
	    	    }
	    	    // Written unconditionally and untagged between tags 10 and 11; deserialize reads
	    	    // it at the same point, so moving it here would misalign decoding.
	    	    this.lst8021Priority.serialize(enc);
	    	    
	    	    if (this.poiDirection != null) {
	    	    	enc.setNextImplicit(Encoder.buildTag(2, 11));
	    	    	enc.serializeInteger(java.math.BigInteger.valueOf( this.poiDirection));
	    	    }
	    	    
	    	    if (this.poMepfdn != null) {
	    	    	enc.setNextImplicit(Encoder.buildTag(2, 12));
	    	    	enc.serializeOctetString(this.poMepfdn);
	    	    }
	    	    
	    	    if (this.poExAttrList != null) {
	    	    	enc.setNextImplicit(Encoder.buildTag(2, 13));
	    	    	this.poExAttrList.serialize(enc);
	    	    }
	    enc.finishedBy(seq_nr);
    }
    
    /**
     * Deserializes an object of this type from the given decoder.
     */
    public void deserialize(Decoder dec) throws FStruException {
	    // Members are read in exactly the order serialize wrote them, and the handle is closed by
	    // finishedBy at the end.
	    int seq_nr = dec.deserializeSequence();
	    	    
	    	    	BigInteger bi;
	    	    	bi = dec.deserializeInteger();
	                // A null result leaves neID unchanged. Otherwise intValue keeps only the low
	                // 32 bits, so 4294967301 (2^32 + 5) becomes 5.
	                if (null != bi)
	    	    		this.neID = bi.intValue();
	    	    	// Assigned directly from the decoder with no null check, unlike the integer
	    	    	// members.
	    	    	this.strName = dec.deserializeOctetString();
	    	    	BigInteger bi1;
	    	    	bi1 = dec.deserializeInteger();
	                if (null != bi1)
	    	    		this.iEndType = bi1.intValue();
	    	    	
	    	    	// The block runs only when isNextOptional returns false for tag (2, 0), and
	    	    	// the implicit tag is set before the read. When the block is skipped, the
	    	    	// field keeps its earlier value rather than being reset to null, which matters
	    	    	// if an instance is decoded twice.
	    	    	if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
	    	    		dec.setNextImplicit(Decoder.buildTag(2, 0));
	    	    		this.postrMacAddr = dec.deserializeOctetString();
	    	    	}
	    	    	
	    	    	
	    	    	if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
	    	    		// Set to 0 first, so that if the integer read returns null the member
	    	    		// still counts as present, with value 0, instead of staying null.
	    	    		this.poiLmepID = new Integer(0);
	    	    		dec.setNextImplicit(Decoder.buildTag(2, 1));
	    	    		BigInteger bi2;
	    	    		bi2 = dec.deserializeInteger();
	    	            // Same narrowing as neID: a decoded 2147483648 becomes -2147483648 through
	    	            // intValue.
	    	            if (null != bi2)
	    	    			this.poiLmepID = bi2.intValue();
	    	    	}
	    	    	
	    	    	
	    	    	if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
	    	    		this.poiRmepID = new Integer(0);
	    	    		dec.setNextImplicit(Decoder.buildTag(2, 2));
	    	    		BigInteger bi2;
	    	    		bi2 = dec.deserializeInteger();
	    	            if (null != bi2)
	    	    			this.poiRmepID = bi2.intValue();
	    	    	}
	    	    	
	    	    	
	    	    	if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
	    	    		this.poiInterval = new Integer(0);
	    	    		dec.setNextImplicit(Decoder.buildTag(2, 3));
	    	    		BigInteger bi2;
	    	    		bi2 = dec.deserializeInteger();
	    	            if (null != bi2)
	    	    			this.poiInterval = bi2.intValue();
	    	    	}
	    	    	
	    	    	
	    	    	if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
	    	    		this.poiCount = new Integer(0);
	    	    		dec.setNextImplicit(Decoder.buildTag(2, 4));
	    	    		BigInteger bi2;
	    	    		bi2 = dec.deserializeInteger();
	    	            if (null != bi2)
	    	    			this.poiCount = bi2.intValue();
	    	    	}
	    	    	
	    	    	
	    	    	if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
	    	    		dec.setNextImplicit(Decoder.buildTag(2, 5));
	    	    		this.poStrPeerIP = dec.deserializeOctetString();
	    	    	}
	    	    	
	    	    	
	    	    	if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
	    	    		this.poiVcID = new Integer(0);
	    	    		dec.setNextImplicit(Decoder.buildTag(2, 6));
	    	    		BigInteger bi2;
	    	    		bi2 = dec.deserializeInteger();
	    	            if (null != bi2)
	    	    			this.poiVcID = bi2.intValue();
	    	    	}
	    	    	
	    	    	
	    	    	if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
	    	    		dec.setNextImplicit(Decoder.buildTag(2, 7));
	    	    		this.postrThreshold = dec.deserializeOctetString();
	    	    	}
	    	    	
	    	    	
	    	    	if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
	    	    		this.poiReceiveEnable = new Integer(0);
	    	    		dec.setNextImplicit(Decoder.buildTag(2, 8));
	    	    		BigInteger bi2;
	    	    		bi2 = dec.deserializeInteger();
	    	            if (null != bi2)
	    	    			this.poiReceiveEnable = bi2.intValue();
	    	    	}
	    	    	
	    	    	
	    	    	if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
	    	    		this.poiPriority = new Integer(0);
	    	    		dec.setNextImplicit(Decoder.buildTag(2, 9));
	    	    		BigInteger bi2;
	    	    		bi2 = dec.deserializeInteger();
	    	            if (null != bi2)
	    	    			this.poiPriority = bi2.intValue();
	    	    	}
	    	    	
	    	    	
	    	    	if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
	    	    		dec.setNextImplicit(Decoder.buildTag(2, 10));
	    	    		// Assigned straight from the decoder without narrowing, unlike the Integer
	    	    		// members.
	    	    		this.poi8021P = dec.deserializeInteger();
	    	    	}
	    	    	// Read unconditionally at the same position where serialize wrote it, between
	    	    	// tags 10 and 11.
	    	    	this.lst8021Priority.deserialize(dec);
	    	    	
	    	    	if (!dec.isNextOptional(Decoder.buildTag(2, 11))) {
	    	    		this.poiDirection = new Integer(0);
	    	    		dec.setNextImplicit(Decoder.buildTag(2, 11));
	    	    		BigInteger bi2;
	    	    		bi2 = dec.deserializeInteger();
	    	            if (null != bi2)
	    	    			this.poiDirection = bi2.intValue();
	    	    	}
	    	    	
	    	    	
	    	    	if (!dec.isNextOptional(Decoder.buildTag(2, 12))) {
	    	    		dec.setNextImplicit(Decoder.buildTag(2, 12));
	    	    		this.poMepfdn = dec.deserializeOctetString();
	    	    	}
	    	    	
	    	    	
	    	    	if (!dec.isNextOptional(Decoder.buildTag(2, 13))) {
	    	    		// A new list is created on each decode before it is filled, so any earlier
	    	    		// list object is replaced rather than extended.
	    	    		this.poExAttrList = new QAsnNVSList();
	    	    		dec.setNextImplicit(Decoder.buildTag(2, 13));
	    	    		this.poExAttrList.deserialize(dec);
	    	    	}
	    dec.finishedBy(seq_nr);
    }
    
    /**
     * Prints an instance of this object to the specified stream.
     */
    public void print(java.io.PrintStream os, int indent) {
	    // The opening brace is printed with no leading padding; callers such as the list's print
	    // pad before calling. Entries are indented by indent + 2 and the closing brace by indent.
	    os.println("{ -- SEQUENCE --");
	    	    
	    	    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
	    	    os.print("neID = ");
	    	    os.print(this.neID);
	    	    os.println(',');
	    	    
	    	    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
	    	    os.print("strName = ");
	    	    // Byte members are rendered through FStruFormat.convertToString instead of the
	    	    // array's default text.
	    	    os.print(FStruFormat.convertToString(this.strName));
	    	    os.println(',');
	    	    
	    	    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
	    	    os.print("iEndType = ");
	    	    os.print(this.iEndType);
	    	    os.println(',');
	    	    
	    	    
	    	    if ( this.postrMacAddr != null) {
	    	    	for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
	    	    	os.print("postrMacAddr = ");
	    	    	os.print(FStruFormat.convertToString(this.postrMacAddr));
	    	    	os.println(',');
	    	    }
	    	    
	    	    
	    	    if ( this.poiLmepID != null) {
	    	    	for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
	    	    	os.print("poiLmepID = ");
	    	    	os.print(this.poiLmepID.toString());
	    	    	os.println(',');
	    	    }
	    	    
	    	    
	    	    if ( this.poiRmepID != null) {
	    	    	for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
	    	    	os.print("poiRmepID = ");
	    	    	os.print(this.poiRmepID.toString());
	    	    	os.println(',');
	    	    }
	    	    
	    	    
	    	    if ( this.poiInterval != null) {
	    	    	for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
	    	    	os.print("poiInterval = ");
	    	    	os.print(this.poiInterval.toString());
	    	    	os.println(',');
	    	    }
	    	    
	    	    
	    	    if ( this.poiCount != null) {
	    	    	for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
	    	    	os.print("poiCount = ");
	    	    	os.print(this.poiCount.toString());
	    	    	os.println(',');
	    	    }
	    	    
	    	    
	    	    if ( this.poStrPeerIP != null) {
	    	    	for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
	    	    	os.print("poStrPeerIP = ");
	    	    	os.print(FStruFormat.convertToString(this.poStrPeerIP));
	    	    	os.println(',');
	    	    }
	    	    
	    	    
	    	    if ( this.poiVcID != null) {
	    	    	for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
	    	    	os.print("poiVcID = ");
	    	    	os.print(this.poiVcID.toString());
	    	    	os.println(',');
	    	    }
	    	    
	    	    
	    	    if ( this.postrThreshold != null) {
	    	    	for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
	    	    	os.print("postrThreshold = ");
	    	    	os.print(FStruFormat.convertToString(this.postrThreshold));
	    	    	os.println(',');
	    	    }
	    	    
	    	    
	    	    if ( this.poiReceiveEnable != null) {
	    	    	for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
	    	    	os.print("poiReceiveEnable = ");
	    	    	os.print(this.poiReceiveEnable.toString());
	    	    	os.println(',');
	    	    }
	    	    
	    	    
	    	    if ( this.poiPriority != null) {
	    	    	for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
	    	    	os.print("poiPriority = ");
	    	    	os.print(this.poiPriority.toString());
	    	    	os.println(',');
	    	    }
	    	    
	    	    
	    	    if ( this.poi8021P != null) {
	    	    	for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
	    	    	os.print("poi8021P = ");
	    	    	os.print(this.poi8021P.toString());
	    	    	os.println(',');
	    	    }
	    	    
	    	    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
	    	    os.print("lst8021Priority = ");
	    	    // The nested value is printed with indent + 2, so its closing brace lines up under
	    	    // this label's indentation.
	    	    this.lst8021Priority.print(os, indent + 2);
	    	    os.println(',');
	    	    
	    	    
	    	    if ( this.poiDirection != null) {
	    	    	for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
	    	    	os.print("poiDirection = ");
	    	    	os.print(this.poiDirection.toString());
	    	    	os.println(',');
	    	    }
	    	    
	    	    
	    	    if ( this.poMepfdn != null) {
	    	    	for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
	    	    	os.print("poMepfdn = ");
	    	    	os.print(FStruFormat.convertToString(this.poMepfdn));
	    	    	os.println(',');
	    	    }
	    	    
	    	    
	    	    if ( this.poExAttrList != null) {
	    	    	for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
	    	    	os.print("poExAttrList = ");
	    	    	this.poExAttrList.print(os, indent + 2);
	    	    	// Ends this line without the comma that the other entries add.
	    	    	os.println();
	    	    }
	    // The closing brace is left without a newline, so the caller decides what follows, for
	    // example the comma or line break that the list's print adds.
	    for (int ii = 0; ii < indent; ii++) os.print(' ');
	    os.print('}');
    }
    
    /**
     * Prints an instance of this object to the specified stream.
     */
    public void print(java.io.PrintStream os) {
    	// Top-level form with zero indentation.
    	this.print(os, 0);
    }
    
    /**
     * Yield a String representation of this object.
     */
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        // Closing the PrintStream flushes any buffered output into baos before it is read.
        ps.close();
        // The bytes are converted with the platform default charset.
        return baos.toString();
    }
}
