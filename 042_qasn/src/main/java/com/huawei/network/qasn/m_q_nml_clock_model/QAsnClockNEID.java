/*
 * Holds a network element ID and an optional time mask, and converts them to and from an encoded
 * sequence through the FStruct serialize and deserialize pair. serialize writes neID first, then
 * the mask under an implicit tag only when it is non-null. deserialize reads the fields back in
 * that same order and takes the mask only when the decoder reports that the tagged element
 * follows. print and toString render the same fields as indented text.
 */
package com.huawei.network.qasn.m_q_nml_clock_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnClockNEID implements FStruct {
	/** 
	 *  the ID of the network element. 
	 */
	public int neID;
	/** 
	 *  optional time mask. 
	 */
	public BigInteger poTimeMask;
	
	public QAsnClockNEID() {
		// -1 marks an ID not yet set, and deserialize keeps it when the decoder returns no
		// integer.
		this.neID = -1;
		this.poTimeMask = null;
	}
	
	public QAsnClockNEID(QAsnClockNEID arg) {
		this.neID = arg.neID;
		// BigInteger is immutable, so sharing arg's mask reference is enough for a copy.
		if(null != arg.poTimeMask)
			this.poTimeMask = arg.poTimeMask;
	}
	
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(neID));
		if(null != poTimeMask){
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(poTimeMask);
		}
		enc.finishedBy(seq_nr);
	}
	
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger mNeID = dec.deserializeInteger();
		// intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32+5) becomes 5.
		if(null!=mNeID)this.neID=mNeID.intValue();
		// The mask is read only when isNextOptional returns false for tag (2, 0), the same tag
		// that serialize sets.
		if(false == dec.isNextOptional(Decoder.buildTag(2, 0))){
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poTimeMask = dec.deserializeInteger();
		}
		dec.finishedBy(seq_nr);
	}
	
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2 ; ii++) os.print(' ');
		os.print("neID = ");
		os.print(neID);
		os.println(',');
		if(null != poTimeMask){
			for (int ii = 0; ii < indent + 2 ; ii++) os.print(' ');
			os.print("poTimeMask = ");
			os.print(poTimeMask.toString());
			os.println();
			}
		for (int ii = 0; ii < indent ; ii++) os.print(' ');
		os.print('}');
	}
	
	public void print(PrintStream os) {
		print(os,0);
	}
	
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
