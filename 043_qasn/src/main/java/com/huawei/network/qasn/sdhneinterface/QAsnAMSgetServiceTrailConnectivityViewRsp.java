/*
 * Holds a reply made of a result record and an optional connectivityNodePairList, converted to and
 * from the fstru encoding as one sequence. The list is written under an implicit tag only when it
 * is set, and deserialize uses the same tag to decide whether to read it. For this to work, the
 * tag and the member order must match in both methods. print and toString render an indented text
 * form.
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
public class QAsnAMSgetServiceTrailConnectivityViewRsp implements FStruct {
	public QAsnAMSSingleReturn result = new QAsnAMSSingleReturn();
	// OPTIONAL
	public QAsnAMSConnectivityNodePairList connectivityNodePairList = null;

	public QAsnAMSgetServiceTrailConnectivityViewRsp() {}

	public QAsnAMSgetServiceTrailConnectivityViewRsp(QAsnAMSgetServiceTrailConnectivityViewRsp arg) {
		// Both members are rebuilt through their own copy constructors, and the list only when arg
		// has one.
		this.result = new QAsnAMSSingleReturn(arg.result);
		if (null != arg.connectivityNodePairList) {
			this.connectivityNodePairList = new QAsnAMSConnectivityNodePairList(arg.connectivityNodePairList);
		}
	}
@Override
	public void serialize( Encoder enc ) throws FStruException {
		int seq_nr = enc.serializeSequence();
		this.result.serialize( enc );
		if(this.connectivityNodePairList != null)
		{
			enc.setNextImplicit( Encoder.buildTag(2, 0));
			this.connectivityNodePairList.serialize( enc );
		}
		enc.finishedBy( seq_nr );
	}
	@Override
	public void deserialize( Decoder dec ) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		this.result.deserialize( dec );
		// This block runs when isNextOptional reports false for the tag, meaning the list is
		// present. If the list is absent, the member keeps its prior value, which is null on a
		// fresh object.
		if( !dec.isNextOptional( Decoder.buildTag(2, 0)) )
		{
			this.connectivityNodePairList = new QAsnAMSConnectivityNodePairList();
			dec.setNextImplicit( Decoder.buildTag(2, 0) );
			this.connectivityNodePairList.deserialize( dec );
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
		if (null != this.connectivityNodePairList) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("connectivityNodePairList = ");
			this.connectivityNodePairList.print( os, indent + 2 );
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
