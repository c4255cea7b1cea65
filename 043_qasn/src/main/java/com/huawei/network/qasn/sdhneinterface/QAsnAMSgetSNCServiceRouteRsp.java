/*
 * Holds a reply made of a result record and an optional sncServiceRoute, and moves it to and from
 * the fstru encoding as one sequence. The route is written under an implicit tag only when it is
 * set, and the reader uses that tag to decide whether to decode it. print and toString give the
 * indented text form.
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
public class QAsnAMSgetSNCServiceRouteRsp implements FStruct {
	public QAsnAMSSingleReturn result = new QAsnAMSSingleReturn();
	// OPTIONAL
	public QAsnAMSSNCServiceRoute sncServiceRoute = null;

	public QAsnAMSgetSNCServiceRouteRsp() {}

	public QAsnAMSgetSNCServiceRouteRsp(QAsnAMSgetSNCServiceRouteRsp arg) {
		// The route is copied through its own copy constructor only when arg has one; otherwise it
		// stays null.
		this.result = new QAsnAMSSingleReturn(arg.result);
		if (null != arg.sncServiceRoute) {
			this.sncServiceRoute = new QAsnAMSSNCServiceRoute(arg.sncServiceRoute);
		}
	}
@Override
	public void serialize( Encoder enc ) throws FStruException {
		int seq_nr = enc.serializeSequence();
		this.result.serialize( enc );
		if(this.sncServiceRoute != null)
		{
			enc.setNextImplicit( Encoder.buildTag(2, 0));
			this.sncServiceRoute.serialize( enc );
		}
		enc.finishedBy( seq_nr );
	}
	@Override
	public void deserialize( Decoder dec ) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		this.result.deserialize( dec );
		// A new route object is made before decoding so the decoded data lands in it. If the tag
		// is absent, sncServiceRoute keeps its prior value, which is null on a fresh object.
		if( !dec.isNextOptional( Decoder.buildTag(2, 0)) )
		{
			this.sncServiceRoute = new QAsnAMSSNCServiceRoute();
			dec.setNextImplicit( Decoder.buildTag(2, 0) );
			this.sncServiceRoute.deserialize( dec );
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
		if (null != this.sncServiceRoute) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("sncServiceRoute = ");
			this.sncServiceRoute.print( os, indent + 2 );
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
