/*
 * Holds a reply made of a result record followed by an optional idleportAndTSList, converted to
 * and from the fstru encoding inside one sequence. On write the list carries an implicit tag, and
 * on read the same tag decides whether the list is present. print writes an indented nested form,
 * and toString captures it as text.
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
public class QAsnAMSgetAllIdlePortAndTSRsp implements FStruct {
	public QAsnAMSSingleReturn result = new QAsnAMSSingleReturn();
	// OPTIONAL
	public QAsnAMSIdlePortAndTSList idleportAndTSList = null;

	public QAsnAMSgetAllIdlePortAndTSRsp() {}

	public QAsnAMSgetAllIdlePortAndTSRsp(QAsnAMSgetAllIdlePortAndTSRsp arg) {
		this.result = new QAsnAMSSingleReturn(arg.result);
		if (null != arg.idleportAndTSList) {
			this.idleportAndTSList = new QAsnAMSIdlePortAndTSList(arg.idleportAndTSList);
		}
	}
@Override
	public void serialize( Encoder enc ) throws FStruException {
		int seq_nr = enc.serializeSequence();
		// result goes first with no tag of its own, and deserialize reads it first too, so the two
		// methods must keep the same member order.
		this.result.serialize( enc );
		if(this.idleportAndTSList != null)
		{
			enc.setNextImplicit( Encoder.buildTag(2, 0));
			this.idleportAndTSList.serialize( enc );
		}
		enc.finishedBy( seq_nr );
	}
	@Override
	public void deserialize( Decoder dec ) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		this.result.deserialize( dec );
		if( !dec.isNextOptional( Decoder.buildTag(2, 0)) )
		{
			this.idleportAndTSList = new QAsnAMSIdlePortAndTSList();
			dec.setNextImplicit( Decoder.buildTag(2, 0) );
			this.idleportAndTSList.deserialize( dec );
		}
		dec.finishedBy( seq_nr );
	}
	public void print( PrintStream os, int indent ) {
		os.println("{ -- SEQUENCE --");
		for(int ii = 0; ii < indent+2; ii++)
			os.print(' ');
		os.print("result = ");
		this.result.print( os, indent+2 );
		os.println(',');
		if (null != this.idleportAndTSList) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("idleportAndTSList = ");
			this.idleportAndTSList.print( os, indent + 2 );
			// The last member ends its line without a comma. The closing brace is printed without
			// a newline, so the caller's own text follows it directly.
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
