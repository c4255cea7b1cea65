/*
 * Holds a report made of three integer identifiers followed by a list of port parameters, and
 * converts it to and from one FStruct sequence. QAsnSTPPortParamList encodes and decodes the list
 * inside this sequence, after the three integers, so both directions must keep that order. print
 * nests the list's dump at a deeper indent.
 */
package com.huawei.network.qasn.m_q_ipstp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSTPPortChgRpt implements FStruct {
	//网元ID
	public int neID = -1;

	//板卡ID
	public int slotID = -1;

	//跨度树VB
	public int vbID = -1;

	//端口参数列表
	public QAsnSTPPortParamList portParams = new QAsnSTPPortParamList();


    public QAsnSTPPortChgRpt() {
	}
	
	/**
	 * The three ints are copied directly, and portParams is rebuilt through the list's copy
	 * constructor, so this object holds its own list instance.
	 */
	public QAsnSTPPortChgRpt(QAsnSTPPortChgRpt arg) {
		this.neID = arg.neID;
		this.slotID = arg.slotID;
		this.vbID = arg.vbID;
		this.portParams = new QAsnSTPPortParamList(arg.portParams);
	}

    public void serialize(Encoder enc) throws FStruException{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(neID));
		enc.serializeInteger(BigInteger.valueOf(slotID));
		enc.serializeInteger(BigInteger.valueOf(vbID));
		portParams.serialize(enc);
		enc.finishedBy(seq_nr);
	}

    public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
        
        // A null decode leaves the int unchanged, which is -1 on a fresh object, and an oversized
        // value keeps only its low 32 bits.
        BigInteger neIDValue = dec.deserializeInteger();
		if (null != neIDValue) {
			neID = neIDValue.intValue();
		}

		BigInteger slotIDValue = dec.deserializeInteger();
		if (null != slotIDValue) {
			slotID = slotIDValue.intValue();
		}

		BigInteger vbIDValue = dec.deserializeInteger();
		if (null != vbIDValue) {
			vbID = vbIDValue.intValue();
		}

		// Decodes into the list object portParams already holds, so reusing this object decodes
		// into that existing list.
		portParams.deserialize(dec);

		dec.finishedBy(seq_nr);
	}

    public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --");

		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("neID = ");
		os.print(neID);
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("slotID = ");
		os.print(slotID);
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("vbID = ");
		os.print(vbID);
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("portParams = ");
		portParams.print(os, indent + 2);
		os.println();


		for (ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

    public void print(PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
