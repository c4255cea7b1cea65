/*
 * Returns an AsnSingleReturn result, an AsnPathResultList of error detail and an
 * AsnTTIRelationList, encoded as one sequence in that order. The field initialisers create all
 * three, so deserialize can fill them in place on a new object and print needs no null checks. The
 * copy constructor replaces them with objects built from arg's.
 */
package com.huawei.nglct.nemgr.f_interface.smtti;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetTTIRelationRsp implements FStruct {

	public AsnSingleReturn result = new AsnSingleReturn();

	public AsnPathResultList errDetail = new AsnPathResultList();

	public AsnTTIRelationList ttiRelation = new AsnTTIRelationList();

	public AsnGetTTIRelationRsp() {
	}

	public AsnGetTTIRelationRsp(AsnGetTTIRelationRsp arg) {
		result = new AsnSingleReturn(arg.result);
		errDetail = new AsnPathResultList(arg.errDetail);
		ttiRelation = new AsnTTIRelationList(arg.ttiRelation);
	}

	@Override
    public void serialize(Encoder enc) throws FStruException {
		// The number from serializeSequence must be handed back to finishedBy after the three
		// members are written, which closes the sequence around them.
		int seq_nr = enc.serializeSequence();
		result.serialize(enc);
		errDetail.serialize(enc);
		ttiRelation.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	@Override
    public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		result.deserialize(dec);
		errDetail.deserialize(dec);
		ttiRelation.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	@Override
    public void print(PrintStream os, int indent) {
		// For indent 0, the members start at two spaces and the brace closes at column zero, with
		// no trailing newline.
		os.println("{ -- SEQUENCE --");//$NON-NLS-1$
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("result = "); //$NON-NLS-1$
		result.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("errDetail = ");//$NON-NLS-1$
		errDetail.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("ttiRelation = ");//$NON-NLS-1$
		ttiRelation.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ++ii) {
			os.print(' ');
		}
		os.print('}');
	}

	@Override
    public void print(PrintStream os) {
		print(os, 0);
	}

}
