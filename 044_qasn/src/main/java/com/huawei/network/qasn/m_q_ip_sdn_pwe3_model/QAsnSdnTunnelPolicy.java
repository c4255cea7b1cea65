/*
 * Encodes a mandatory policyType followed by an optional name and an optional nested
 * QAsnSdnAutoSelect as one sequence, with implicit tags 0 and 1 on the optional parts. The nested
 * record is encoded, decoded, copied and printed by delegating to its own methods.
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

public class QAsnSdnTunnelPolicy implements FStruct {
public int policyType; 
public byte [] poPolicyName; 
public QAsnSdnAutoSelect poAutoSelect;

public QAsnSdnTunnelPolicy()
{
    this.poPolicyName = null;
    this.poAutoSelect = null;
    // -1 marks policyType as unset, and deserialize keeps it if the decoder yields a null integer.
    this.policyType = (int)-1;
}

public QAsnSdnTunnelPolicy(QAsnSdnTunnelPolicy _that)
{
    this.policyType = _that.policyType;
    if(_that.poPolicyName != null)
    {
        this.poPolicyName = new byte[_that.poPolicyName.length];
        System.arraycopy(_that.poPolicyName,0,this.poPolicyName,0,_that.poPolicyName.length);
    }
    if(_that.poAutoSelect != null)
    {
        // The nested record is copied through its own copy constructor instead of being shared.
        this.poAutoSelect = new QAsnSdnAutoSelect(_that.poAutoSelect);
    }
}

public void serialize(Encoder enc) throws FStruException {
	int seq_nr = enc.serializeSequence();
	enc.serializeInteger(BigInteger.valueOf(policyType));
if(poPolicyName != null){
    enc.setNextImplicit(Encoder.buildTag(2, 0));
    enc.serializeOctetString(poPolicyName);
}
if(poAutoSelect != null){
// The implicit tag is set just before the encoder is handed to the nested serialize, so nothing
// may be written between these two calls.
enc.setNextImplicit(Encoder.buildTag(2, 1));
    poAutoSelect.serialize(enc);
}
	enc.finishedBy(seq_nr);
}

public void deserialize(Decoder dec) throws FStruException {
	int seq_nr = dec.deserializeSequence();
	BigInteger policyTypeValue = dec.deserializeInteger();
	if(null != policyTypeValue)policyType = policyTypeValue.intValue();
if(!dec.isNextOptional(Decoder.buildTag(2, 0))){
    dec.setNextImplicit(Decoder.buildTag(2, 0));
    poPolicyName = dec.deserializeOctetString();
}
if(!dec.isNextOptional(Decoder.buildTag(2, 1))){
    // A fresh nested instance is made on each decode, so no values from an earlier poAutoSelect
    // carry over.
    poAutoSelect = new QAsnSdnAutoSelect();
	dec.setNextImplicit(Decoder.buildTag(2, 1));
    poAutoSelect.deserialize(dec);
}
	dec.finishedBy(seq_nr);
}

public void print(PrintStream os, int indent) {
	os.println("{ -- SEQUENCE --");
	for (int ii = 0; ii < indent + 2; ii++)
		os.print(' ');
	os.print("policyType = ");
	os.print(policyType);
	os.println(',');
if(poPolicyName != null)
{
	for (int ii = 0; ii < indent + 2; ii++)
		os.print(' ');
	os.print("poPolicyName = ");
	  os.print(FStruFormat.convertToString(poPolicyName));
	os.println(',');
}
if(poAutoSelect != null)
{
	for (int ii = 0; ii < indent + 2; ii++)
		os.print(' ');
	os.print("poAutoSelect = ");
	 // The nested record prints at indent + 2, so its closing brace lines up with this record's
	 // field names.
	 poAutoSelect.print(os, indent+2);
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
