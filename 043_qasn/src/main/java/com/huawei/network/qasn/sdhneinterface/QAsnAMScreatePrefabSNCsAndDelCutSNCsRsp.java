/*
 * Holds a response made of a result record plus two optional parts, a big integer and an
 * error-reason list, and converts it to and from the fstru encoding. serialize and deserialize
 * visit the members in one fixed order inside a sequence, and each optional member has its own
 * implicit tag. print renders the nested text that toString returns.
 */
package com.huawei.network.qasn.sdhneinterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The class corresponds to the sequence type QAsnAMScreatePrefabSNCsAndDelCutSNCsRsp.
 */
public class QAsnAMScreatePrefabSNCsAndDelCutSNCsRsp implements FStruct {
	public QAsnAMSSingleReturn result = new QAsnAMSSingleReturn();
	// OPTIONAL
	public java.math.BigInteger amsresult = null;
	// OPTIONAL
	public QAsnAMSErrorReasonList errorReasonList = null;

	public QAsnAMScreatePrefabSNCsAndDelCutSNCsRsp() {}

	public QAsnAMScreatePrefabSNCsAndDelCutSNCsRsp(QAsnAMScreatePrefabSNCsAndDelCutSNCsRsp arg) {
		// result and the error list are rebuilt through their own copy constructors. amsresult
		// shares the reference, since a BigInteger cannot change.
		result = new QAsnAMSSingleReturn(arg.result);
		if ( null != arg.amsresult) {
			this.amsresult = arg.amsresult;
		}
		if ( null != arg.errorReasonList) {
			this.errorReasonList = new QAsnAMSErrorReasonList(arg.errorReasonList);
		}
	}
	public void serialize( Encoder enc ) throws FStruException {
		// The number returned here must be passed to finishedBy after the last member to close the
		// sequence.
		int seq_nr = enc.serializeSequence();
		result.serialize( enc );
		if(this.amsresult != null)
		{
			// The tag applies only to the element encoded next, so it sits directly before the
			// integer. deserialize tests for this same tag.
			enc.setNextImplicit( Encoder.buildTag(2, 0));
			enc.serializeInteger( this.amsresult );
		}
		if(this.errorReasonList != null)
		{
			enc.setNextImplicit( Encoder.buildTag(2, 1));
			errorReasonList.serialize( enc );
		}
		enc.finishedBy( seq_nr );
	}
	public void deserialize( Decoder dec ) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		result.deserialize( dec );
		// This block runs when isNextOptional reports false for the tag, which marks amsresult as
		// present. Otherwise amsresult keeps its prior value, which is null on a fresh object.
		if( !dec.isNextOptional( Decoder.buildTag(2, 0)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			amsresult = dec.deserializeInteger();
		}
		if( !dec.isNextOptional( Decoder.buildTag(2, 1)))
		{
			errorReasonList = new QAsnAMSErrorReasonList();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			errorReasonList.deserialize( dec );
		}
		dec.finishedBy( seq_nr );
	}
	public void print( PrintStream os, int indent ) {
		os.println("{ -- SEQUENCE --");
		for(int ii = 0; ii < indent+2; ii++)
			os.print(' ');
		os.print("result = ");
		result.print( os, indent+2 );
		os.println(',');
		if (null != amsresult) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("amsresult = ");
			os.print(amsresult.toString());
			os.println(',');
		}
		if (null != errorReasonList) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("errorReasonList = ");
			errorReasonList.print( os, indent+2 );
			os.println();
		}
		for(int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}
	public void print( PrintStream os ) {
		print( os, 0 );
	}
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
