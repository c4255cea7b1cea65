/*
 * Pairs a raw byte identifier with an error return, and encodes, decodes and prints them as a
 * two-field sequence with the identifier first.
 */
package com.huawei.network.qasn.m_u2000_mds6630;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 命令执行失败详细信息
 * QAsnOchErrDetail ::= SEQUENCE 
 *	{ 
 *		ochID OCTET STRING,
 *		result QAsnErrInfoReturn 
 *	} 
 */
public class QAsnOchErrDetail implements FStruct {

	/**
	 * OCh ID
	 */ 
	public byte []ochID;					

	/**
	 * 命令执行错误信息
	 */ 
	public QAsnErrInfoReturn result;

	/**
	 * default constructor
	 */
	public QAsnOchErrDetail() {
		// ochID starts null and must be set before copying, since the copy constructor reads its
		// length.
		ochID = null;
		result = new QAsnErrInfoReturn();
	}

	/**
	 * copy constructor
	 */
	public QAsnOchErrDetail(QAsnOchErrDetail arg) {
		// The bytes are copied into a new array so that the copy and arg do not share the
		// identifier.
		ochID = new byte[arg.ochID.length];
        System.arraycopy(arg.ochID, 0, ochID, 0, arg.ochID.length);
		
		result = new QAsnErrInfoReturn(arg.result);
	}

	public void serialize(Encoder enc)
		throws FStruException {
		int seq_nr = enc.serializeSequence();
		
		enc.serializeOctetString(ochID);
		result.serialize(enc);
		
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
		throws FStruException {
		int seq_nr = dec.deserializeSequence();
		
		// ochID is replaced by the decoder's array, while result reads into the object made by the
		// constructor.
		ochID = dec.deserializeOctetString();
		result.deserialize(dec);
		
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii=0; ii<indent+2; ii++) {
			os.print(' ');
		}
		os.print("ochID = ");
		os.print(FStruFormat.convertToString(ochID));
		os.println(',');
		for (int ii=0; ii<indent+2; ii++) {
			os.print(' ');
		}
		os.print("result = ");
		// result is the last field, so it ends with a newline, and the closing brace is printed at
		// the caller's indent without a newline.
		result.print(os, indent+2);
		os.println();
		for (int ii=0; ii<indent; ii++) {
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
