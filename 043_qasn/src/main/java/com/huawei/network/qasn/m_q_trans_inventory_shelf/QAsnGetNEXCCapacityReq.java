/*
 * Holds one integer request field and turns it into an encoded sequence through Encoder, back
 * through Decoder, and into brace-delimited text for print and toString. serialize opens a
 * sequence, writes neID, then closes it with the number it got when opening. deserialize reads in
 * that same order.
 */
package com.huawei.network.qasn.m_q_trans_inventory_shelf;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetNEXCCapacityReq implements FStruct{
    public int neID;

	
	public QAsnGetNEXCCapacityReq(){
		// -1 marks an unset neID, and it is also what remains after deserialize when the decoder
		// yields no integer.
		neID=-1;
	}
	public QAsnGetNEXCCapacityReq(QAsnGetNEXCCapacityReq arg){
		neID = arg.neID;
	}

	public void serialize(Encoder enc)
			throws FStruException {
		
		int seq_nr = enc.serializeSequence();
		
		//serialize the 'neID' member
		enc.serializeInteger(BigInteger.valueOf(this.neID));

		enc.finishedBy(seq_nr);
		return;
	}
	public void deserialize(Decoder dec)
			throws FStruException {
		
		int seq_nr = dec.deserializeSequence();
		
		//deserialize the 'neID' member
		BigInteger neIDValue = dec.deserializeInteger();
		if(null != neIDValue)
			this.neID = neIDValue.intValue();

		dec.finishedBy(seq_nr);
		return;
	}
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for(int ii=0; ii<(indent+2);ii++) os.print(' ');
		os.print("neID");
		os.print(" = ");
		os.print(this.neID);
		os.println();

		for(int ii=0; ii<indent; ii++) os.print(' ');
		os.print('}');
	}
	public void print(PrintStream os) {
		print(os,0);
	}
	public String toString(){
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
