/*
 * Carries a query response: three integer fields followed by a list of result rows, encoded as one
 * SEQUENCE. The field order in serialize and deserialize must match exactly, because the fields
 * carry no tags that tell them apart. The list's rows in turn hold column-value lists, so encoding
 * and printing go down three levels of nesting.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
 public class AsnNBQryAlmExpOptionalRsp  implements FStruct {

    public BigInteger ucResult;
    public BigInteger ucTotolFrame;
    public BigInteger ucCurFrame;
    public AsnNBQryAlmExpOptionalRespList qryResult = new AsnNBQryAlmExpOptionalRespList();

	public AsnNBQryAlmExpOptionalRsp() {
		super();
	}

	/**
	 * The BigInteger fields can be shared because BigInteger is immutable. qryResult gets a new
	 * list, but that list holds the same row objects as arg's list.
	 */
	public AsnNBQryAlmExpOptionalRsp(AsnNBQryAlmExpOptionalRsp arg) {
		super();
		this.ucResult = arg.ucResult;
		this.ucTotolFrame = arg.ucTotolFrame;
		this.ucCurFrame = arg.ucCurFrame;
		this.qryResult = new AsnNBQryAlmExpOptionalRespList(arg.qryResult);
	}

     public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(ucResult);
		enc.serializeInteger(ucTotolFrame);
		enc.serializeInteger(ucCurFrame);
		qryResult.serialize(enc);
		enc.finishedBy(seq_nr);
	}

     /**
      * The three integer fields are replaced on every decode, but the decoded rows are appended to
      * the existing qryResult.
      */
     public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		ucResult = dec.deserializeInteger();
		ucTotolFrame = dec.deserializeInteger();
		ucCurFrame = dec.deserializeInteger();
		qryResult.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

     /**
      * The three scalar fields are each followed by a comma line. qryResult comes last and is
      * followed by a plain newline before the closing brace at the caller's indent.
      */
     public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		if ( true ) {
			for(int ii=0; ii<indent+2; ii++) {
				os.print(' ');
			}
			os.print("ucResult = ");
			os.print(ucResult.toString());
			os.println(',');
		}
		if ( true ) {
			for(int ii=0; ii<indent+2; ii++) {
				os.print(' ');
			}
			os.print("ucTotolFrame = ");
			os.print(ucTotolFrame.toString());
			os.println(',');
		}
		if ( true ) {
			for(int ii=0; ii<indent+2; ii++) {
				os.print(' ');
			}
			os.print("ucCurFrame = ");
			os.print(ucCurFrame.toString());
			os.println(',');
		}
		if ( true ) {
			for(int ii=0; ii<indent+2; ii++) {
				os.print(' ');
			}
			os.print("qryResult = ");
			qryResult.print(os,indent+2);
		}
		os.println();
		for(int ii=0; ii<indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

     public void print(PrintStream os) {
		print(os,0);
	}
}
