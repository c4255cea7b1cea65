/*
 * Holds a record of three mandatory fields (serviceID, diagnoseType, srcNEID) and four optional
 * ones, and encodes it as one sequence through the fstru Encoder and Decoder, with the optional
 * fields under implicit tags from buildTag(2, n) for n = 0 to 3. serialize and deserialize walk
 * the fields in the same order, and that order must stay in step between them. A null optional
 * field is skipped on writing, keeps its value when absent on reading, and is left out of print,
 * whose text toString returns.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnTracert implements FStruct {
public byte [] serviceID; 
public int diagnoseType; 
public int srcNEID; 
public byte [] poSrcLsrID; 
/**
 * A boxed Integer rather than an int, so that null can mark the optional field as absent.
 */
public Integer poSnkNEID; 
public byte [] poSnkLsrID; 
public Integer poLspType; 

public QAsnSdnTracert()
{
    this.poSrcLsrID = null;
    this.poSnkNEID = null;
    this.poSnkLsrID = null;
    this.poLspType = null;
    // -1 marks the two mandatory ints as not yet set, and deserialize keeps that value when the
    // decoder returns a null integer.
    this.diagnoseType = (int)-1;
    this.srcNEID = (int)-1;
}

public QAsnSdnTracert(QAsnSdnTracert _that)
{
    // serviceID must be non-null in the source. Byte arrays are copied into new arrays so the copy
    // can change independently, while the Integer fields are shared because Integer is immutable.
    this.serviceID = new byte[_that.serviceID.length];
    System.arraycopy(_that.serviceID,0,this.serviceID,0,_that.serviceID.length);
    this.diagnoseType = _that.diagnoseType;
    this.srcNEID = _that.srcNEID;
    if(_that.poSrcLsrID != null)
    {
        this.poSrcLsrID = new byte[_that.poSrcLsrID.length];
        System.arraycopy(_that.poSrcLsrID,0,this.poSrcLsrID,0,_that.poSrcLsrID.length);
    }
    if(_that.poSnkNEID != null)
    {
        this.poSnkNEID = _that.poSnkNEID;
    }
    if(_that.poSnkLsrID != null)
    {
        this.poSnkLsrID = new byte[_that.poSnkLsrID.length];
        System.arraycopy(_that.poSnkLsrID,0,this.poSnkLsrID,0,_that.poSnkLsrID.length);
    }
    if(_that.poLspType != null)
    {
        this.poLspType = _that.poLspType;
    }
}

public void serialize(Encoder enc) throws FStruException {
	// Opens the sequence. The returned number goes to finishedBy, so every field must be encoded
	// between these two calls.
	int seq_nr = enc.serializeSequence();
  enc.serializeOctetString(serviceID);
	enc.serializeInteger(BigInteger.valueOf(diagnoseType));
	enc.serializeInteger(BigInteger.valueOf(srcNEID));
if(poSrcLsrID != null){
    // The implicit tag is set right before the value it applies to, and tag numbers 0 to 3 follow
    // field order and must match those checked in deserialize.
    enc.setNextImplicit(Encoder.buildTag(2, 0));
    enc.serializeOctetString(poSrcLsrID);
}
if(poSnkNEID != null){
    enc.setNextImplicit(Encoder.buildTag(2, 1));
    enc.serializeInteger(BigInteger.valueOf(poSnkNEID.intValue()));
}
if(poSnkLsrID != null){
    enc.setNextImplicit(Encoder.buildTag(2, 2));
    enc.serializeOctetString(poSnkLsrID);
}
if(poLspType != null){
    enc.setNextImplicit(Encoder.buildTag(2, 3));
    enc.serializeInteger(BigInteger.valueOf(poLspType.intValue()));
}
	enc.finishedBy(seq_nr);
}

public void deserialize(Decoder dec) throws FStruException {
	int seq_nr = dec.deserializeSequence();
	serviceID = dec.deserializeOctetString();
	BigInteger diagnoseTypeValue = dec.deserializeInteger();
	// intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
	if(null != diagnoseTypeValue)diagnoseType = diagnoseTypeValue.intValue();
	BigInteger srcNEIDValue = dec.deserializeInteger();
	if(null != srcNEIDValue)srcNEID = srcNEIDValue.intValue();
// An optional field is read only when isNextOptional reports false for its tag. Otherwise it keeps
// its current value, which is null after the default constructor.
if(!dec.isNextOptional(Decoder.buildTag(2, 0))){
    dec.setNextImplicit(Decoder.buildTag(2, 0));
    poSrcLsrID = dec.deserializeOctetString();
}
if(!dec.isNextOptional(Decoder.buildTag(2, 1))){
    // The placeholder 0 stays if the decoder returns a null integer, so a field found present is
    // never left null.
    poSnkNEID = new Integer(0);
    dec.setNextImplicit(Decoder.buildTag(2, 1));
	BigInteger poSnkNEIDValue = dec.deserializeInteger();
	if(null != poSnkNEIDValue)poSnkNEID = poSnkNEIDValue.intValue();
}
if(!dec.isNextOptional(Decoder.buildTag(2, 2))){
    dec.setNextImplicit(Decoder.buildTag(2, 2));
    poSnkLsrID = dec.deserializeOctetString();
}
if(!dec.isNextOptional(Decoder.buildTag(2, 3))){
    poLspType = new Integer(0);
    dec.setNextImplicit(Decoder.buildTag(2, 3));
	BigInteger poLspTypeValue = dec.deserializeInteger();
	if(null != poLspTypeValue)poLspType = poLspTypeValue.intValue();
}
	dec.finishedBy(seq_nr);
}

/**
 * Writes one "name = value" line per set field at indent + 2 spaces, then the closing brace at
 * indent, without a trailing newline.
 */
public void print(PrintStream os, int indent) {
	os.println("{ -- SEQUENCE --");
	for (int ii = 0; ii < indent + 2; ii++)
		os.print(' ');
	os.print("serviceID = ");
	  os.print(FStruFormat.convertToString(serviceID));
	os.println(',');
	for (int ii = 0; ii < indent + 2; ii++)
		os.print(' ');
	os.print("diagnoseType = ");
	os.print(diagnoseType);
	os.println(',');
	for (int ii = 0; ii < indent + 2; ii++)
		os.print(' ');
	os.print("srcNEID = ");
	os.print(srcNEID);
	os.println(',');
if(poSrcLsrID != null)
{
	for (int ii = 0; ii < indent + 2; ii++)
		os.print(' ');
	os.print("poSrcLsrID = ");
	  os.print(FStruFormat.convertToString(poSrcLsrID));
	os.println(',');
}
if(poSnkNEID != null)
{
	for (int ii = 0; ii < indent + 2; ii++)
		os.print(' ');
	os.print("poSnkNEID = ");
	os.print(poSnkNEID.toString());
	os.println(',');
}
if(poSnkLsrID != null)
{
	for (int ii = 0; ii < indent + 2; ii++)
		os.print(' ');
	os.print("poSnkLsrID = ");
	  os.print(FStruFormat.convertToString(poSnkLsrID));
	os.println(',');
}
if(poLspType != null)
{
	for (int ii = 0; ii < indent + 2; ii++)
		os.print(' ');
	os.print("poLspType = ");
	os.print(poLspType.toString());
	os.println();
}
	for (int ii = 0; ii < indent; ii++)
		os.print(' ');
	os.print('}');
}

public void print(PrintStream os) {
		print(os, 0);
 }

public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
 ps.close();
		return baos.toString();
 }

}
