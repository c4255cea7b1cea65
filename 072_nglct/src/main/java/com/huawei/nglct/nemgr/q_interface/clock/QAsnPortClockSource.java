/*
 * Describes a port clock source as a SEQUENCE with three required members (inPort, type,
 * inPortName) and six optional ones whose names start with po. Each optional member is written
 * only when it holds a value, under its own implicit tag buildTag(2,n), with n running from 0 to
 * 5. deserialize checks for each tag in the same order, so writer and reader must agree on both
 * the order and the tag numbers. Absence is marked by null for the object and byte-array members
 * and by -1 for the two integers, and print follows the same presence rules.
 */
package com.huawei.nglct.nemgr.q_interface.clock;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnPortClockSource implements FStruct {

	public com.huawei.network.qasn.m_q_common.QAsnUniResID inPort = new com.huawei.network.qasn.m_q_common.QAsnUniResID();
	public int type;
	/**
	 * null means absent: serialize then writes nothing for it, and deserialize leaves it null
	 * unless tag (2,0) comes next.
	 */
	public com.huawei.network.qasn.m_q_common.QAsnUniResID poUpstreamPort = null;
	public byte[] poClockSource = null;
	/**
	 * -1 means absent, so this value can never be sent; any other value is encoded under tag
	 * (2,2).
	 */
	public int poInPortId = -1;
	public byte[] poUpstreamClockSource = null;
	public int poUpstreamPortId = -1;
	/**
	 * Required and untagged, so the constructor and serialize use it without a null check.
	 */
	public byte[] inPortName;
	public byte[] poUpstreamName = null;
	
	public QAsnPortClockSource( ) {}
	/**
	 * Every array and poUpstreamPort is copied when present; optional fields that are absent in
	 * arg stay absent in the copy.
	 */
	public QAsnPortClockSource( QAsnPortClockSource arg ) {
		this.inPort = new com.huawei.network.qasn.m_q_common.QAsnUniResID(arg.inPort);
		this.type = arg.type;
		if (arg.poUpstreamPort != null) {
			this.poUpstreamPort = new com.huawei.network.qasn.m_q_common.QAsnUniResID(arg.poUpstreamPort);
		}
		if (arg.poClockSource != null) {
			this.poClockSource = new byte[arg.poClockSource.length];
			System.arraycopy(arg.poClockSource,0,this.poClockSource,0,arg.poClockSource.length);
		}
		this.poInPortId = arg.poInPortId;
		if (arg.poUpstreamClockSource != null) {
			this.poUpstreamClockSource = new byte[arg.poUpstreamClockSource.length];
			System.arraycopy(arg.poUpstreamClockSource,0,this.poUpstreamClockSource,0,arg.poUpstreamClockSource.length);
		}
		this.poUpstreamPortId = arg.poUpstreamPortId;
		// inPortName is required, so it is copied without the null guard the optional arrays use.
		this.inPortName = new byte[arg.inPortName.length];
		System.arraycopy(arg.inPortName,0,this.inPortName,0,arg.inPortName.length);
		if (arg.poUpstreamName != null) {
			this.poUpstreamName = new byte[arg.poUpstreamName.length];
			System.arraycopy(arg.poUpstreamName,0,this.poUpstreamName,0,arg.poUpstreamName.length);
		}
	}
	
	/**
	 * Example: if only poInPortId = 3 is set among the optionals, the output is inPort, type, 3
	 * under tag (2,2), then inPortName, with every other optional left out.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence( );
		inPort.serialize(enc);
		enc.serializeInteger(type);
		if (poUpstreamPort != null) {
			// The implicit tag set here applies to the very next value written, so it must sit
			// directly before poUpstreamPort.serialize.
			enc.setNextImplicit(Encoder.buildTag(2,0));
			poUpstreamPort.serialize(enc);
		}		
		if (poClockSource != null) {
			enc.setNextImplicit(Encoder.buildTag(2,1));
			enc.serializeOctetString(poClockSource);
		}		
		if (poInPortId != -1) {
			enc.setNextImplicit(Encoder.buildTag(2,2));
			enc.serializeInteger(poInPortId);
		}		
		if (poUpstreamClockSource != null) {
			enc.setNextImplicit(Encoder.buildTag(2,3));
			enc.serializeOctetString(poUpstreamClockSource);
		}		
		if (poUpstreamPortId != -1) {
			enc.setNextImplicit(Encoder.buildTag(2,4));
			enc.serializeInteger(poUpstreamPortId);
		}		
		// The required name has no tag and sits between tags 4 and 5, so it must keep this
		// position for deserialize to find it.
		enc.serializeOctetString(inPortName);
		if (poUpstreamName != null) {
			enc.setNextImplicit(Encoder.buildTag(2,5));
			enc.serializeOctetString(poUpstreamName);
		}		
		enc.finishedBy(seq_nr);
	}
	
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence( );
		inPort.deserialize(dec);
		type = dec.deserializeIntegerAsInt();
		// When isNextOptional returns false for this tag, the member is present. Only then is the
		// object created, so an absent member stays null.
		if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
			poUpstreamPort = new com.huawei.network.qasn.m_q_common.QAsnUniResID();
			dec.setNextImplicit(Decoder.buildTag(2,0));
			poUpstreamPort.deserialize(dec);
		}	
		if (!dec.isNextOptional(Decoder.buildTag(2,1))) {
			dec.setNextImplicit(Decoder.buildTag(2,1));
			poClockSource = dec.deserializeOctetString();
		}	
		if (!dec.isNextOptional(Decoder.buildTag(2,2))) {
			dec.setNextImplicit(Decoder.buildTag(2,2));
			poInPortId = dec.deserializeIntegerAsInt();
		}	
		if (!dec.isNextOptional(Decoder.buildTag(2,3))) {
			dec.setNextImplicit(Decoder.buildTag(2,3));
			poUpstreamClockSource = dec.deserializeOctetString();
		}	
		if (!dec.isNextOptional(Decoder.buildTag(2,4))) {
			dec.setNextImplicit(Decoder.buildTag(2,4));
			poUpstreamPortId = dec.deserializeIntegerAsInt();
		}	
		// Read unconditionally and in the same position serialize writes it, after the (2,4) check
		// and before (2,5).
		inPortName = dec.deserializeOctetString();
		if (!dec.isNextOptional(Decoder.buildTag(2,5))) {
			dec.setNextImplicit(Decoder.buildTag(2,5));
			poUpstreamName = dec.deserializeOctetString();
		}	
		dec.finishedBy(seq_nr);
	}
	
	/**
	 * The comma after each optional member is printed whether or not the member is present, so an
	 * absent member leaves only a comma line.
	 */
	public void print(PrintStream os, int indent) {
		os.println("-- asn file name: QAsnPortClockSource --");
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent+2; ii++)
			os.print(' ');
		os.print("inPort = ");
		inPort.print(os, indent+2);
		os.println(',');
		for (int ii = 0; ii < indent+2; ii++)
			os.print(' ');
		os.print("type = ");
		os.print(type);
		os.println(',');
		if (poUpstreamPort != null) {
			for (int ii = 0; ii < indent+2; ii++)
				os.print(' ');
			os.print("poUpstreamPort = ");
			poUpstreamPort.print(os, indent+2);
		}
		os.println(',');
		if (poClockSource != null) {
			for (int ii = 0; ii < indent+2; ii++)
				os.print(' ');
			os.print("poClockSource = ");
			// Byte arrays go through FormatedOutputStream. On IOException a placeholder text is
			// printed instead, and the dump carries on.
			try {
				new net.quarania.util.FormatedOutputStream(os).write(poClockSource);
			}
			catch (IOException ex) {
				os.print("( unprintable OCTET STRING value )");
			}
		}
		os.println(',');
		if (poInPortId != -1) {
			for (int ii = 0; ii < indent+2; ii++)
				os.print(' ');
			os.print("poInPortId = ");
			os.print(poInPortId);
		}
		os.println(',');
		if (poUpstreamClockSource != null) {
			for (int ii = 0; ii < indent+2; ii++)
				os.print(' ');
			os.print("poUpstreamClockSource = ");
			try {
				new net.quarania.util.FormatedOutputStream(os).write(poUpstreamClockSource);
			}
			catch (IOException ex) {
				os.print("( unprintable OCTET STRING value )");
			}
		}
		os.println(',');
		if (poUpstreamPortId != -1) {
			for (int ii = 0; ii < indent+2; ii++)
				os.print(' ');
			os.print("poUpstreamPortId = ");
			os.print(poUpstreamPortId);
		}
		os.println(',');
		for (int ii = 0; ii < indent+2; ii++)
			os.print(' ');
		os.print("inPortName = ");
		try {
			new net.quarania.util.FormatedOutputStream(os).write(inPortName);
		}
		catch (IOException ex) {
			os.print("( unprintable OCTET STRING value )");
		}
		os.println(',');
		if (poUpstreamName != null) {
			for (int ii = 0; ii < indent+2; ii++)
				os.print(' ');
			os.print("poUpstreamName = ");
			try {
				new net.quarania.util.FormatedOutputStream(os).write(poUpstreamName);
			}
			catch (IOException ex) {
				os.print("( unprintable OCTET STRING value )");
			}
		}
		os.println();
		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}
	public void print(PrintStream os)
	{
		print(os, 0);
	}	
	
}
