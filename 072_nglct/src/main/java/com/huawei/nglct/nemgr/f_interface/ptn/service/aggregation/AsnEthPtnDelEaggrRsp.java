/*
 * Holds a response whose AsnSingleReturn result is always present and whose
 * AsnEthPtnEaggrServiceList is optional, with null meaning absent. serialize writes the list only
 * when it is non-null. deserialize reads it only when isNextOptional returns false for the tag
 * from Decoder.buildTag(0, 16). print skips the list when it is null.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.aggregation;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEthPtnDelEaggrRsp
implements FStruct{
	public AsnSingleReturn result; /* MANDATORY */
	public AsnEthPtnEaggrServiceList eaggrList; /* OPTIONAL */

	public AsnEthPtnDelEaggrRsp() {
		result = new AsnSingleReturn();
		eaggrList = null;
	}

	/**
	 * Copies eaggrList as null when the source's eaggrList is null.
	 */
	public AsnEthPtnDelEaggrRsp(AsnEthPtnDelEaggrRsp arg) {
		result = new AsnSingleReturn(arg.result);
		eaggrList = (arg.eaggrList == null) ? null : new AsnEthPtnEaggrServiceList(arg.eaggrList);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		result.serialize(enc);
		if (eaggrList != null) {
			eaggrList.serialize(enc);
	}
	enc.finishedBy(seq_nr);
}
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		result.deserialize(dec);
		// When isNextOptional returns true, eaggrList is left untouched, so an object reused for
		// decoding keeps whatever list it held before.
		if (!dec.isNextOptional(Decoder.buildTag(0, 16))) {
			eaggrList = new AsnEthPtnEaggrServiceList();
			eaggrList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		int ii;
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("result = ");
		result.print(os, indent + 2);
		os.println(',');
		// With eaggrList null, the output is the result line ending in a comma, then a newline and
		// the closing brace.
		if (eaggrList != null) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("eaggrList = ");
			eaggrList.print(os, indent + 2);
		}
		os.println();
		for (ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}
public void print(PrintStream os) 
{
	print(os,0);
}
}
