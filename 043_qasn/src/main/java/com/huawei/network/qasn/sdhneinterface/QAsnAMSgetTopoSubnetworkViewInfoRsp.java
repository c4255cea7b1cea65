/*
 * Holds a reply made of a result record and two optional lists, neList and netList, and converts
 * it to and from the fstru encoding inside one sequence. Each optional list has its own implicit
 * tag, and deserialize tests those tags in the same order serialize wrote them. Because of this,
 * either list can be missing on its own. print and toString render an indented text form.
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
public class QAsnAMSgetTopoSubnetworkViewInfoRsp implements FStruct {
	public QAsnAMSSingleReturn result = new QAsnAMSSingleReturn();
	// OPTIONAL
	public QAsnAMSNodeList neList = null;
	// OPTIONAL
	public QAsnAMSSubnetList netList = null;

	public QAsnAMSgetTopoSubnetworkViewInfoRsp() {}

	public QAsnAMSgetTopoSubnetworkViewInfoRsp(QAsnAMSgetTopoSubnetworkViewInfoRsp arg) {
		this.result = new QAsnAMSSingleReturn(arg.result);
		if (null != arg.neList) {
			this.neList = new QAsnAMSNodeList(arg.neList);
		}
		if (null != arg.netList) {
			this.netList = new QAsnAMSSubnetList(arg.netList);
		}
	}
@Override
	public void serialize( Encoder enc ) throws FStruException {
		int seq_nr = enc.serializeSequence();
		this.result.serialize( enc );
		if(this.neList != null)
		{
			// The two tags differ only in their second argument, which lets the reader tell neList
			// from netList when just one of them is present.
			enc.setNextImplicit( Encoder.buildTag(2, 0));
			this.neList.serialize( enc );
		}
		if(this.netList != null)
		{
			enc.setNextImplicit( Encoder.buildTag(2, 1));
			this.netList.serialize( enc );
		}
		enc.finishedBy( seq_nr );
	}
	@Override
	public void deserialize( Decoder dec ) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		this.result.deserialize( dec );
		// This block runs when isNextOptional reports false for the tag. An absent list keeps its
		// prior value, which is null on a fresh object.
		if( !dec.isNextOptional( Decoder.buildTag(2, 0)) )
		{
			this.neList = new QAsnAMSNodeList();
			dec.setNextImplicit( Decoder.buildTag(2, 0) );
			this.neList.deserialize( dec );
		}
		if( !dec.isNextOptional( Decoder.buildTag(2, 1)) )
		{
			this.netList = new QAsnAMSSubnetList();
			dec.setNextImplicit( Decoder.buildTag(2, 1) );
			this.netList.deserialize( dec );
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
		if (null != this.neList) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("neList = ");
			this.neList.print( os, indent + 2 );
			// neList ends with a comma whether or not netList follows; only netList closes its
			// line without one.
			os.println(',');
		}
		if (null != this.netList) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("netList = ");
			this.netList.print( os, indent + 2 );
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
