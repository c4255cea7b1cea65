/*
 * Represents a response holding a QAsnSingleReturn, a QAsnEthermpID and three integers, written as
 * one SEQUENCE through the FStruct encoder and read back in the same order. The nested structs
 * handle their own encoding, decoding and printing inside this sequence. Each integer starts at -1
 * and keeps that value unless decoding supplies one. print nests the struct output two spaces
 * deeper, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ipoam;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnEtherQueryPingRsp implements FStruct 
{

	/* -- SEQUENCE -- */
	public QAsnSingleReturn result= new QAsnSingleReturn(); /* conformant struct */
	public QAsnEthermpID srcMPID= new QAsnEthermpID(); /* conformant struct */
	public int srcMPIP= -1; /* INTEGER */
	public int frameLen= -1; /* INTEGER */
	public int timeOut= -1; /* INTEGER */

	public QAsnEtherQueryPingRsp() {
	}

	// copycat constructor
	public QAsnEtherQueryPingRsp(QAsnEtherQueryPingRsp arg) {
		this.result= new QAsnSingleReturn(arg.result); // conformant struct 
		this.srcMPID= new QAsnEthermpID(arg.srcMPID); // conformant struct 
		this.srcMPIP= arg.srcMPIP; // INTEGER natiu
		this.frameLen= arg.frameLen; // INTEGER natiu
		this.timeOut= arg.timeOut; // INTEGER natiu
	}

	// -- FStruct methods -----------------------------------------------------

	public void serialize(Encoder enc) throws FStruException {
		// Writes result, srcMPID, srcMPIP, frameLen and timeOut, in that order, inside one
		// sequence. deserialize must read the fields in the same order, or each one after the
		// first difference takes the wrong value.
		int seq_nr;
		seq_nr= enc.serializeSequence();
		result.serialize(enc); // conformant struct 
		srcMPID.serialize(enc); // conformant struct 
		enc.serializeInteger(BigInteger.valueOf(srcMPIP)); // INTEGER natiu
		enc.serializeInteger(BigInteger.valueOf(frameLen)); // INTEGER natiu
		enc.serializeInteger(BigInteger.valueOf(timeOut)); // INTEGER natiu
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr;
		BigInteger tmp;
		seq_nr= dec.deserializeSequence();
		// result and srcMPID decode into the objects already held, so their contents are
		// overwritten in place.
		result.deserialize(dec); // conformant struct 
		srcMPID.deserialize(dec); // conformant struct 
		// A null from the decoder keeps the field's prior value. Values beyond the int range wrap,
		// since intValue keeps only the low 32 bits, so 4294967297 becomes 1.
		tmp= dec.deserializeInteger();
		if (null != tmp) srcMPIP= tmp.intValue(); // INTEGER natiu
		tmp= dec.deserializeInteger();
		if (null != tmp) frameLen= tmp.intValue(); // INTEGER natiu
		tmp= dec.deserializeInteger();
		if (null != tmp) timeOut= tmp.intValue(); // INTEGER natiu
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --");
		// At indent 2, field lines get four spaces and the closing brace gets two. The nested
		// structs are printed at indent+2.
		for (ii= 0;  ii < indent+2; ii++) { os.print(' '); }
		os.print("result = ");
		result.print(os, indent+2); // conformant struct 
		os.println(','); 
		for (ii= 0;  ii < indent+2; ii++) { os.print(' '); }
		os.print("srcMPID = ");
		srcMPID.print(os, indent+2); // conformant struct 
		os.println(','); 
		for (ii= 0;  ii < indent+2; ii++) { os.print(' '); }
		os.print("srcMPIP = ");
		os.print(srcMPIP); // INTEGER natiu
		os.println(','); 
		for (ii= 0;  ii < indent+2; ii++) { os.print(' '); }
		os.print("frameLen = ");
		os.print(frameLen); // INTEGER natiu
		os.println(','); 
		// timeOut is printed last, with a newline and no trailing comma.
		for (ii= 0;  ii < indent+2; ii++) { os.print(' '); }
		os.print("timeOut = ");
		os.print(timeOut); // INTEGER natiu
		os.println(); 
		for (ii= 0;  ii < indent; ii++) { os.print(' '); }
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream baos= new ByteArrayOutputStream();
		PrintStream ps= new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
