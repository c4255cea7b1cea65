/*
 * Holds a delete response: a result record and an optional error-reason list, encoded and decoded
 * in that order inside one sequence. The list goes under an implicit tag, which both directions
 * must use alike. print and toString give a readable nested form.
 */
package com.huawei.network.qasn.sdhneinterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The class corresponding to the sequence type definition.
 */
public class QAsnAMSdeletePrefabSNCsRsp implements FStruct {
	public QAsnAMSSingleReturn result = new QAsnAMSSingleReturn();
	// OPTIONAL
	public QAsnAMSErrorReasonList errorReason = null;

	public QAsnAMSdeletePrefabSNCsRsp() {}

	public QAsnAMSdeletePrefabSNCsRsp(QAsnAMSdeletePrefabSNCsRsp arg) {
		// Both members are rebuilt through their own copy constructors rather than shared with
		// arg.
		this.result = new QAsnAMSSingleReturn(arg.result);
		if (null != arg.errorReason) {
			this.errorReason = new QAsnAMSErrorReasonList(arg.errorReason);
		}
	}
@Override
	public void serialize( Encoder enc ) throws FStruException {
		int seq_nr = enc.serializeSequence();
		this.result.serialize( enc );
		if(this.errorReason != null)
		{
			enc.setNextImplicit( Encoder.buildTag(2, 0));
			this.errorReason.serialize( enc );
		}
		enc.finishedBy( seq_nr );
	}
	@Override
	public void deserialize( Decoder dec ) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		this.result.deserialize( dec );
		// The list is decoded only when isNextOptional reports false for its tag, and a new list
		// is created first to receive the data. When the tag is absent, errorReason keeps its
		// prior value, which is null on a new object.
		if( !dec.isNextOptional( Decoder.buildTag(2, 0)) )
		{
			this.errorReason = new QAsnAMSErrorReasonList();
			dec.setNextImplicit( Decoder.buildTag(2, 0) );
			this.errorReason.deserialize( dec );
		}
		dec.finishedBy( seq_nr );
	}
	public void print( PrintStream os, int indent ) {
		os.println("{ -- SEQUENCE --");
		for(int ii = 0; ii < indent+2; ii++)
			os.print(' ');
		os.print("result = ");
		this.result.print( os, indent+2 );
		// The comma after result is printed even when no error list follows.
		os.println(',');
		if (null != this.errorReason) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("errorReason = ");
			this.errorReason.print( os, indent + 2 );
			os.println();
		}
		for(int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}
	public void print( PrintStream os ) {
		this.print( os, 0 );
	}
	@Override
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
