/*
 * Carries one tunnel record to and from the fstru Encoder and Decoder as a sequence. It holds
 * eleven required members in a fixed order, then four optional members that are written only when
 * non-null, each marked with its own implicit tag. serialize and deserialize must visit members in
 * the same order, since the decoder reads them by position and finds optional members only by tag.
 * The nested AsnTunnelKey and AsnMplsTunnelPort objects encode into the same Encoder or Decoder,
 * so the whole tree shares one stream. print renders an indented text form, which toString
 * captures as a String.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.tunnel.common;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

@Deprecated
public class AsnAvailableTunnel4PW implements FStruct{

	public BigInteger  tunnelIndex;
	/**
	 * Created eagerly because deserialize decodes into this existing instance rather than creating
	 * a new one.
	 */
	public AsnTunnelKey  tunnelKey = new AsnTunnelKey();
	public byte[]  name;
	public BigInteger  dir;
	public BigInteger  availBandWidth;
	public BigInteger  cir;
	public BigInteger  pir;
	public BigInteger  cbs;
	public BigInteger  pbs;
	public BigInteger  cos;
	public BigInteger  exp;
	/**
	 * This member and the three below are optional: null means absent, so serialize skips them and
	 * print omits them.
	 */
	public AsnMplsTunnelPort ingressOutPort = null;
	public BigInteger  dstNodeID = null;
	public BigInteger  position = null;
	public AsnMplsTunnelPort egressInPort = null;

	public AsnAvailableTunnel4PW() { }

	/**
	 * The copy gives tunnelKey and both ports new objects and name a fresh array, while the
	 * BigInteger members are shared, which is enough because BigInteger is immutable. arg0.name
	 * must be non-null, since its length is read unconditionally.
	 */
	public AsnAvailableTunnel4PW( AsnAvailableTunnel4PW arg0 ) {

		tunnelIndex = arg0.tunnelIndex;
		tunnelKey = new AsnTunnelKey(arg0.tunnelKey);

		name = new byte[arg0.name.length];
		System.arraycopy(arg0.name,0,name,0,arg0.name.length);
		dir = arg0.dir;
		availBandWidth = arg0.availBandWidth;
		cir = arg0.cir;
		pir = arg0.pir;
		cbs = arg0.cbs;
		pbs = arg0.pbs;
		cos = arg0.cos;
		exp = arg0.exp;
		// A null optional member in the source leaves the matching field at its initial null.
		if ( arg0.ingressOutPort != null ) {
			ingressOutPort = new AsnMplsTunnelPort(arg0.ingressOutPort);
		}
		if ( arg0.dstNodeID != null ) {
			dstNodeID = arg0.dstNodeID;
		}
		if ( arg0.position != null ) {
			position = arg0.position;
		}
		if ( arg0.egressInPort != null ) {
			egressInPort = new AsnMplsTunnelPort(arg0.egressInPort);
		}
	}

	public void serialize( Encoder enc ) throws FStruException {
		// The same seq_nr is passed to finishedBy after the last member, bracketing every member
		// written in between, nested structures included.
		int seq_nr = enc.serializeSequence();
		// Required members are written unconditionally, in the order deserialize reads them;
		// reordering either side breaks decoding of every later member.
		enc.serializeInteger(tunnelIndex);
		tunnelKey.serialize(enc);
		enc.serializeOctetString(name);
		enc.serializeInteger(dir);
		enc.serializeInteger(availBandWidth);
		enc.serializeInteger(cir);
		enc.serializeInteger(pir);
		enc.serializeInteger(cbs);
		enc.serializeInteger(pbs);
		enc.serializeInteger(cos);
		enc.serializeInteger(exp);
		// Each optional member first sets the implicit tag for the next element written; the tags
		// (2,0) to (2,3) and their order must match the checks in deserialize.
		if ( ingressOutPort != null ) {
			enc.setNextImplicit( Encoder.buildTag( 2, 0 ));
			ingressOutPort.serialize(enc);
		}
		if ( dstNodeID != null ) {
			enc.setNextImplicit( Encoder.buildTag( 2, 1 ));
			enc.serializeInteger(dstNodeID);
		}
		if ( position != null ) {
			enc.setNextImplicit( Encoder.buildTag( 2, 2 ));
			enc.serializeInteger(position);
		}
		if ( egressInPort != null ) {
			enc.setNextImplicit( Encoder.buildTag( 2, 3 ));
			egressInPort.serialize(enc);
		}
		enc.finishedBy( seq_nr );
	}

	public void deserialize( Decoder dec ) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// Decodes into the existing object: required members are overwritten, but an optional
		// member whose tag is not matched keeps its earlier value, so a reused instance can carry
		// stale optional members over.
		tunnelIndex = dec.deserializeInteger();
		tunnelKey.deserialize(dec);
		name = dec.deserializeOctetString();
		dir = dec.deserializeInteger();
		availBandWidth = dec.deserializeInteger();
		cir = dec.deserializeInteger();
		pir = dec.deserializeInteger();
		cbs = dec.deserializeInteger();
		pbs = dec.deserializeInteger();
		cos = dec.deserializeInteger();
		exp = dec.deserializeInteger();
		// The member is decoded only when isNextOptional returns false for its tag; the implicit
		// tag is then set before the read. The checks run in tag order 0 to 3, as in serialize.
		if (! dec.isNextOptional(Decoder.buildTag( 2, 0 ))) {
			ingressOutPort = new AsnMplsTunnelPort();
			dec.setNextImplicit( Decoder.buildTag( 2, 0 ));
			ingressOutPort.deserialize(dec);
		}
		if (! dec.isNextOptional(Decoder.buildTag( 2, 1 ))) {
			dec.setNextImplicit( Decoder.buildTag( 2, 1 ));
			dstNodeID = dec.deserializeInteger();
		}
		if (! dec.isNextOptional(Decoder.buildTag( 2, 2 ))) {
			dec.setNextImplicit( Decoder.buildTag( 2, 2 ));
			position = dec.deserializeInteger();
		}
		if (! dec.isNextOptional(Decoder.buildTag( 2, 3 ))) {
			egressInPort = new AsnMplsTunnelPort();
			dec.setNextImplicit( Decoder.buildTag( 2, 3 ));
			egressInPort.deserialize(dec);
		}
		dec.finishedBy( seq_nr );
	}

	/**
	 * Prints the header on the current line and each member on its own line at indent + 2. The
	 * closing brace goes at indent with no newline, leaving the caller to end the line. With
	 * indent 0, members start at column 2, tunnelKey's members at column 4 and its brace at column
	 * 2. Required members are printed via toString, so each must be non-null.
	 */
	public void print( PrintStream os, int indent ) {
		os.println("{ -- SEQUENCE --");
		for ( int ii = 0; ii < indent + 2; ii += 1) { os.print(' '); } 
		os.print("tunnelIndex = ");
		os.print(tunnelIndex.toString());
		os.println(',');
		for ( int ii = 0; ii < indent + 2; ii += 1) { os.print(' '); } 
		os.print("tunnelKey = ");
		tunnelKey.print( os, indent + 2 );
		os.println(',');
		for ( int ii = 0; ii < indent + 2; ii += 1) { os.print(' '); } 
		os.print("name = ");
		os.print(FStruFormat.convertToString(name));
		os.println(',');
		for ( int ii = 0; ii < indent + 2; ii += 1) { os.print(' '); } 
		os.print("dir = ");
		os.print(dir.toString());
		os.println(',');
		for ( int ii = 0; ii < indent + 2; ii += 1) { os.print(' '); } 
		os.print("availBandWidth = ");
		os.print(availBandWidth.toString());
		os.println(',');
		for ( int ii = 0; ii < indent + 2; ii += 1) { os.print(' '); } 
		os.print("cir = ");
		os.print(cir.toString());
		os.println(',');
		for ( int ii = 0; ii < indent + 2; ii += 1) { os.print(' '); } 
		os.print("pir = ");
		os.print(pir.toString());
		os.println(',');
		for ( int ii = 0; ii < indent + 2; ii += 1) { os.print(' '); } 
		os.print("cbs = ");
		os.print(cbs.toString());
		os.println(',');
		for ( int ii = 0; ii < indent + 2; ii += 1) { os.print(' '); } 
		os.print("pbs = ");
		os.print(pbs.toString());
		os.println(',');
		for ( int ii = 0; ii < indent + 2; ii += 1) { os.print(' '); } 
		os.print("cos = ");
		os.print(cos.toString());
		os.println(',');
		for ( int ii = 0; ii < indent + 2; ii += 1) { os.print(' '); } 
		os.print("exp = ");
		os.print(exp.toString());
		os.println(',');
		if ( ingressOutPort != null ) { // OPTIONAL field
			for ( int ii = 0; ii < indent + 2; ii += 1) { os.print(' '); } 
			os.print("ingressOutPort = ");
			ingressOutPort.print( os, indent + 2 );
			os.println(',');
		}
		if ( dstNodeID != null ) { // OPTIONAL field
			for ( int ii = 0; ii < indent + 2; ii += 1) { os.print(' '); } 
			os.print("dstNodeID = ");
			os.print(dstNodeID.toString());
			os.println(',');
		}
		if ( position != null ) { // OPTIONAL field
			for ( int ii = 0; ii < indent + 2; ii += 1) { os.print(' '); } 
			os.print("position = ");
			os.print(position.toString());
			os.println(',');
		}
		if ( egressInPort != null ) { // OPTIONAL field
			for ( int ii = 0; ii < indent + 2; ii += 1) { os.print(' '); } 
			os.print("egressInPort = ");
			egressInPort.print( os, indent + 2 );
			os.println();
		}
		for ( int ii = 0; ii < indent; ii += 1) { os.print(' '); } 
		os.print('}');
	}

	public void print( PrintStream os ) {
		print( os, 0 );
	}

	@Override
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
