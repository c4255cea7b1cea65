package com.huawei.nglct.nemgr.f_interface.imaptopocmd;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * Common answer
 */
@Deprecated
public class TopoCommonAck implements FStruct {
	/**
	 * Error code
	 */
	public int  errcode;

	/**
	 * Error information
	 */
	public byte[]    errorInfo;
 
	/**
	 * Constructor
	 */
	public TopoCommonAck() {
	}

	/**
	 * Cloning constructor
	 * 
	 * @param arg
	 *            object of input
	 */
	public TopoCommonAck(TopoCommonAck arg) {
		// errorInfo must be non-null in the source, or the copy throws NullPointerException.
		errcode = arg.errcode;
		errorInfo = new byte[arg.errorInfo.length];
		System.arraycopy(arg.errorInfo, 0, errorInfo, 0, arg.errorInfo.length);
	}

	/**
	 * 
	 * Serialize int the input
	 * 
	 * @param enc
	 *            encode table
	 * @exception net.quarania.fstru.FStruException
	 *                exception
	 */
	@Override
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(errcode);
		enc.serializeOctetString(errorInfo);
		enc.finishedBy(seq_nr);
	}

	/**
	 * Deserialize int the input
	 * 
	 * @param dec
	 *            decode table
	 * @exception net.quarania.fstru.FStruException
	 *                exception
	 */
	@Override
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// Read as int to match serialize, which writes the int field errcode.
		errcode = dec.deserializeIntegerAsInt();
		errorInfo = dec.deserializeOctetString();
		dec.finishedBy(seq_nr);
	}

	/**
	 * Print
	 * 
	 * @param os
	 *            OutputStream
	 * @param indent
	 *            index
	 */
	@Override
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii=0;ii<(indent+2);ii++) os.print(' ');
		os.print("errcode = ");
		os.print(errcode);
		os.println(',');
		for (int ii=0;ii<(indent+2);ii++) os.print(' ');
		os.print("errorInfo = ");
		// Only an IOException from the formatter is caught; the placeholder text replaces the
		// value in that case.
		try {
			(new FormatedOutputStream(os)).write(errorInfo);
		} catch (IOException ex) {
			os.print("( unprintable OCTET STRING value )");
		}
		os.println();
		for (int ii=0;ii<indent;ii++) os.print(' ');
		os.print('}');
	}

	/**
	 * Print
	 * 
	 * @param os
	 *            OutputStream
	 */
	@Override
	public void print(PrintStream os) {
		print(os,0);
	}

} // end of class TopoCommonAck

//End of the class TopoCommonAck
