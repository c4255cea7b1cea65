/*
 * Encodes two optional priorities and a mandatory bandwidth octet string as one sequence. The
 * optional fields, under implicit tags numbered 0 and 1, come before bandwidth, and deserialize
 * reads them in that same order. Null priorities are omitted from the encoding and from print.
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

public class QAsnSdnTunnelConstraint implements FStruct {
public Integer poSetupPriority; 
public Integer poHoldupPriority; 
public byte [] bandwidth; 

public QAsnSdnTunnelConstraint()
{
    this.poSetupPriority = null;
    // bandwidth stays null here, yet the copy constructor reads its length unconditionally, so it
    // has to be set before copying.
    this.poHoldupPriority = null;
}

public QAsnSdnTunnelConstraint(QAsnSdnTunnelConstraint _that)
{
    // These null checks only skip assignments that would leave null anyway. The Integer values are
    // shared, while bandwidth is copied into a new array.
    if(_that.poSetupPriority != null)
    {
        this.poSetupPriority = _that.poSetupPriority;
    }
    if(_that.poHoldupPriority != null)
    {
        this.poHoldupPriority = _that.poHoldupPriority;
    }
    this.bandwidth = new byte[_that.bandwidth.length];
    System.arraycopy(_that.bandwidth,0,this.bandwidth,0,_that.bandwidth.length);
}

public void serialize(Encoder enc) throws FStruException {
	int seq_nr = enc.serializeSequence();
if(poSetupPriority != null){
    enc.setNextImplicit(Encoder.buildTag(2, 0));
    enc.serializeInteger(BigInteger.valueOf(poSetupPriority.intValue()));
}
if(poHoldupPriority != null){
    enc.setNextImplicit(Encoder.buildTag(2, 1));
    enc.serializeInteger(BigInteger.valueOf(poHoldupPriority.intValue()));
}
  enc.serializeOctetString(bandwidth);
	enc.finishedBy(seq_nr);
}

public void deserialize(Decoder dec) throws FStruException {
	int seq_nr = dec.deserializeSequence();
// Each priority is read only when isNextOptional reports false for its tag, and otherwise it keeps
// its current value. The 0 placeholder remains if the decoder returns null.
if(!dec.isNextOptional(Decoder.buildTag(2, 0))){
    poSetupPriority = new Integer(0);
    dec.setNextImplicit(Decoder.buildTag(2, 0));
	BigInteger poSetupPriorityValue = dec.deserializeInteger();
	if(null != poSetupPriorityValue)poSetupPriority = poSetupPriorityValue.intValue();
}
if(!dec.isNextOptional(Decoder.buildTag(2, 1))){
    poHoldupPriority = new Integer(0);
    dec.setNextImplicit(Decoder.buildTag(2, 1));
	BigInteger poHoldupPriorityValue = dec.deserializeInteger();
	if(null != poHoldupPriorityValue)poHoldupPriority = poHoldupPriorityValue.intValue();
}
	bandwidth = dec.deserializeOctetString();
	dec.finishedBy(seq_nr);
}

public void print(PrintStream os, int indent) {
	os.println("{ -- SEQUENCE --");
if(poSetupPriority != null)
{
	for (int ii = 0; ii < indent + 2; ii++)
		os.print(' ');
	os.print("poSetupPriority = ");
	os.print(poSetupPriority.toString());
	os.println(',');
}
if(poHoldupPriority != null)
{
	for (int ii = 0; ii < indent + 2; ii++)
		os.print(' ');
	os.print("poHoldupPriority = ");
	os.print(poHoldupPriority.toString());
	os.println(',');
}
	for (int ii = 0; ii < indent + 2; ii++)
		os.print(' ');
	os.print("bandwidth = ");
	  os.print(FStruFormat.convertToString(bandwidth));
	// bandwidth is always the last line, so it ends without a comma.
	os.println();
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
