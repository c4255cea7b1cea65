/*
 * Holds one response made of an error-info result and an int neID, encodes both as a sequence in
 * that fixed order, and prints them as indented text; toString returns what print writes.
 */
package com.huawei.nglct.webtrans.nce.lldp.asnbean;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnMWSDNLldpConfigRsp implements FStruct{
	/**
	 * 构造函数
	 */
	public AsnMWSDNLldpConfigRsp() {
	}
	
	/**
	 * result gets a new QAsnErrInfoReturn built from the source's, while neID is a plain int copy.
	 */
	public AsnMWSDNLldpConfigRsp(AsnMWSDNLldpConfigRsp arg) {
		this.result = new QAsnErrInfoReturn(arg.result) ;
		this.neID = arg.neID ;
	}
	
	//Member Variables
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn() ;
	public int neID ;
	
	/* (non-Javadoc)
	 * @see net.quarania.fstru.FStruct#serialize(net.quarania.fstru.Encoder)
	 */
	@Override
	public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        enc.serializeInteger(neID);
        enc.finishedBy(seq_nr);		
	}

	/* (non-Javadoc)
	 * @see net.quarania.fstru.FStruct#deserialize(net.quarania.fstru.Decoder)
	 */
	@Override
	public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        // deserializeInteger yields a BigInteger, and intValue keeps only its low 32 bits, so a
        // value of 2^32 + 5 would arrive as neID 5.
        neID = dec.deserializeInteger().intValue();
        dec.finishedBy(seq_nr);		
	}

	public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        
        for (int ii=0; ii<indent+2; ++ii) os.print(' ');
        os.print("result = ");
        result.print(os, indent+2);
        os.println(',');
        for (int ii=0; ii<indent+2; ++ii) os.print(' ');
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for (int ii=0; ii<indent; ++ii) os.print(' ');
        os.print('}');
	}

	public void print(PrintStream os) {
        print(os, 0);		
	}
	
	/**
	 * Prints into an in-memory buffer and returns its contents decoded with the platform default
	 * charset.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream() ;
		PrintStream ps = new PrintStream(baos) ;
		this.print(ps) ;
		ps.close();
		return baos.toString();
	}
}
