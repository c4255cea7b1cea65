/*
 * Response holding only a single return result, wrapped in an fstru sequence so it travels and
 * prints like the other messages.
 */
package com.huawei.nglct.nemgr.f_interface.marinebumanagement;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnModifyBUBondDTLineRsp implements FStruct {
	public AsnSingleReturn result = new  AsnSingleReturn();
	public AsnModifyBUBondDTLineRsp() {}
	/**
	 * The result is rebuilt through AsnSingleReturn's copy constructor, so the new response does
	 * not hold arg's instance.
	 */
	public AsnModifyBUBondDTLineRsp(AsnModifyBUBondDTLineRsp arg) {
		this.result = new AsnSingleReturn(arg.result);
	}
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		result.serialize(enc);
		enc.finishedBy(seq_nr);
	}
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		result.deserialize(dec);
		dec.finishedBy(seq_nr);
	}


	/**
	 * The nested result is printed at indent+2 and followed by a newline before the closing brace.
	 */
	public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("result = ");
		result.print(os, indent+2);
		os.println();
		for (ii=0; ii<indent; ii++) os.print(' ');
		os.print('}');
	}
	public void print(PrintStream os) {
		print(os,0);
	}
	@Override
	public String toString() {
				ByteArrayOutputStream bao = new ByteArrayOutputStream();
				PrintStream ps = new PrintStream(bao);
				print(ps);
				return new String(bao.toString());
		}
}
