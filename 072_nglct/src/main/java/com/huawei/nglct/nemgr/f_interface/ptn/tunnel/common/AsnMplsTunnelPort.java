/*
 * Describes one tunnel port as a sequence of three required integers, three optional members and a
 * trailing required ip integer, encoded through the shared fstru Encoder and Decoder. Optional
 * members are present only when non-null and are marked by implicit tags (2,0) to (2,2). The
 * nested ring structure encodes itself into the same stream. Because ip follows the optional
 * block, its read comes only after all three optional checks.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.tunnel.common;

import com.huawei.nglct.nemgr.f_interface.ptn.tunnel.uctunnel.AsnTnlBindRing;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnMplsTunnelPort implements FStruct{

	public BigInteger  neId;
	public BigInteger  slotId;
	public BigInteger  portId;
	/**
	 * carrierType, ring and encapType are optional: null means absent in the encoding and in print
	 * output.
	 */
	public BigInteger  carrierType = null;
	public AsnTnlBindRing ring = null;
	public BigInteger  encapType = null;
	public BigInteger  ip;

	public AsnMplsTunnelPort() { }

	/**
	 * The copy gives ring a new AsnTnlBindRing and shares the immutable BigInteger members; null
	 * optional members stay null.
	 */
	public AsnMplsTunnelPort( AsnMplsTunnelPort arg0 ) {

		neId = arg0.neId;
		slotId = arg0.slotId;
		portId = arg0.portId;
		if ( arg0.carrierType != null ) {
			carrierType = arg0.carrierType;
		}
		if ( arg0.ring != null ) {
			ring = new AsnTnlBindRing(arg0.ring);
		}
		if ( arg0.encapType != null ) {
			encapType = arg0.encapType;
		}
		ip = arg0.ip;
	}

	public void serialize( Encoder enc ) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(neId);
		enc.serializeInteger(slotId);
		enc.serializeInteger(portId);
		// Each optional member sets its implicit tag just before it is written; tag numbers and
		// order must match the checks in deserialize.
		if ( carrierType != null ) {
			enc.setNextImplicit( Encoder.buildTag( 2, 0 ));
			enc.serializeInteger(carrierType);
		}
		if ( ring != null ) {
			enc.setNextImplicit( Encoder.buildTag( 2, 1 ));
			ring.serialize(enc);
		}
		if ( encapType != null ) {
			enc.setNextImplicit( Encoder.buildTag( 2, 2 ));
			enc.serializeInteger(encapType);
		}
		// ip is written after the optional block, in the same position where deserialize reads it.
		enc.serializeInteger(ip);
		enc.finishedBy( seq_nr );
	}

	public void deserialize( Decoder dec ) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		neId = dec.deserializeInteger();
		slotId = dec.deserializeInteger();
		portId = dec.deserializeInteger();
		// As in the enclosing record, the member is decoded only when isNextOptional returns false
		// for its tag; otherwise the field keeps its existing value.
		if (! dec.isNextOptional(Decoder.buildTag( 2, 0 ))) {
			dec.setNextImplicit( Decoder.buildTag( 2, 0 ));
			carrierType = dec.deserializeInteger();
		}
		if (! dec.isNextOptional(Decoder.buildTag( 2, 1 ))) {
			ring = new AsnTnlBindRing();
			dec.setNextImplicit( Decoder.buildTag( 2, 1 ));
			ring.deserialize(dec);
		}
		if (! dec.isNextOptional(Decoder.buildTag( 2, 2 ))) {
			dec.setNextImplicit( Decoder.buildTag( 2, 2 ));
			encapType = dec.deserializeInteger();
		}
		ip = dec.deserializeInteger();
		dec.finishedBy( seq_nr );
	}

	/**
	 * ip ends the member lines with a plain newline instead of a comma; neId, slotId, portId and
	 * ip must be non-null because toString is called on them.
	 */
	public void print( PrintStream os, int indent ) {
		os.println("{ -- SEQUENCE --");
		for ( int ii = 0; ii < indent + 2; ii += 1) { os.print(' '); } 
		os.print("neId = ");
		os.print(neId.toString());
		os.println(',');
		for ( int ii = 0; ii < indent + 2; ii += 1) { os.print(' '); } 
		os.print("slotId = ");
		os.print(slotId.toString());
		os.println(',');
		for ( int ii = 0; ii < indent + 2; ii += 1) { os.print(' '); } 
		os.print("portId = ");
		os.print(portId.toString());
		os.println(',');
		if ( carrierType != null ) { // OPTIONAL field
			for ( int ii = 0; ii < indent + 2; ii += 1) { os.print(' '); } 
			os.print("carrierType = ");
			os.print(carrierType.toString());
			os.println(',');
		}
		if ( ring != null ) { // OPTIONAL field
			for ( int ii = 0; ii < indent + 2; ii += 1) { os.print(' '); } 
			os.print("ring = ");
			ring.print( os, indent + 2 );
			os.println(',');
		}
		if ( encapType != null ) { // OPTIONAL field
			for ( int ii = 0; ii < indent + 2; ii += 1) { os.print(' '); } 
			os.print("encapType = ");
			os.print(encapType.toString());
			os.println(',');
		}
		for ( int ii = 0; ii < indent + 2; ii += 1) { os.print(' '); } 
		os.print("ip = ");
		os.print(ip.toString());
		os.println();
		for ( int ii = 0; ii < indent; ii += 1) { os.print(' '); } 
		os.print('}');
	}

	public void print( PrintStream os ) {
		print( os, 0 );
	}
}
