/*
 * Represents a response made of a QAsnSingleReturn, a QAsnEthermpID and two integers, written as
 * one SEQUENCE with result first and read back in that same order. The nested structs encode,
 * decode and print themselves inside the enclosing sequence, while the integers pass through
 * BigInteger. An integer the decoder leaves empty keeps its starting -1.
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

public class QAsnEtherQueryPFMtestRsp implements FStruct 
{

	/* -- SEQUENCE -- */
	public QAsnSingleReturn result= new QAsnSingleReturn(); /* conformant struct */
	public QAsnEthermpID srcMPID= new QAsnEthermpID(); /* conformant struct */
	public int frameLen= -1; /* INTEGER */
	public int timeOut= -1; /* INTEGER */

	public QAsnEtherQueryPFMtestRsp() {
	}

	// copycat constructor
	public QAsnEtherQueryPFMtestRsp(QAsnEtherQueryPFMtestRsp arg) {
		this.result= new QAsnSingleReturn(arg.result); // conformant struct 
		this.srcMPID= new QAsnEthermpID(arg.srcMPID); // conformant struct 
		this.frameLen= arg.frameLen; // INTEGER natiu
		this.timeOut= arg.timeOut; // INTEGER natiu
	}

	// -- FStruct methods -----------------------------------------------------

	public void serialize(Encoder enc) throws FStruException {
		// The two nested structs are written before the integers. deserialize reads in exactly
		// this order, so reordering one method without the other misaligns every field after the
		// change.
		int seq_nr;
		seq_nr= enc.serializeSequence();
		result.serialize(enc); // conformant struct 
		srcMPID.serialize(enc); // conformant struct 
		enc.serializeInteger(BigInteger.valueOf(frameLen)); // INTEGER natiu
		enc.serializeInteger(BigInteger.valueOf(timeOut)); // INTEGER natiu
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr;
		BigInteger tmp;
		seq_nr= dec.deserializeSequence();
		// The existing nested objects are filled in place rather than replaced, so a reference
		// taken to result or srcMPID before decoding sees the new values.
		result.deserialize(dec); // conformant struct 
		srcMPID.deserialize(dec); // conformant struct 
		// A null integer keeps the field's prior value. A value outside the int range wraps, since
		// intValue keeps only the low 32 bits.
		tmp= dec.deserializeInteger();
		if (null != tmp) frameLen= tmp.intValue(); // INTEGER natiu
		tmp= dec.deserializeInteger();
		if (null != tmp) timeOut= tmp.intValue(); // INTEGER natiu
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii= 0;  ii < indent+2; ii++) { os.print(' '); }
		os.print("result = ");
		result.print(os, indent+2); // conformant struct 
		os.println(','); 
		for (ii= 0;  ii < indent+2; ii++) { os.print(' '); }
		os.print("srcMPID = ");
		srcMPID.print(os, indent+2); // conformant struct 
		os.println(','); 
		for (ii= 0;  ii < indent+2; ii++) { os.print(' '); }
		os.print("frameLen = ");
		os.print(frameLen); // INTEGER natiu
		os.println(','); 
		// timeOut is the last field, so it ends with a plain newline instead of a comma.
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
