/*
 * Identifies a tunnel by six required integers, written and read in a fixed order as one sequence
 * through the fstru Encoder and Decoder, with no optional members and no nesting. serialize,
 * deserialize and print share that order, so adding or moving a member means changing all three
 * together.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.tunnel.common;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnTunnelKey implements FStruct{

	public BigInteger  tunnelID;
	public BigInteger  ingressID;
	public BigInteger  egressID;
	public BigInteger  encapType;
	public BigInteger  sigType;
	public BigInteger  tunnelPos;

	public AsnTunnelKey() { }

	/**
	 * Copies by sharing each BigInteger, which is enough because BigInteger is immutable; arg0
	 * must be non-null.
	 */
	public AsnTunnelKey( AsnTunnelKey arg0 ) {

		tunnelID = arg0.tunnelID;
		ingressID = arg0.ingressID;
		egressID = arg0.egressID;
		encapType = arg0.encapType;
		sigType = arg0.sigType;
		tunnelPos = arg0.tunnelPos;
	}

	public void serialize( Encoder enc ) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(tunnelID);
		enc.serializeInteger(ingressID);
		enc.serializeInteger(egressID);
		enc.serializeInteger(encapType);
		enc.serializeInteger(sigType);
		enc.serializeInteger(tunnelPos);
		enc.finishedBy( seq_nr );
	}

	public void deserialize( Decoder dec ) throws FStruException {
		// Every member is overwritten, so decoding into a reused key leaves nothing of its
		// previous contents.
		int seq_nr = dec.deserializeSequence();
		tunnelID = dec.deserializeInteger();
		ingressID = dec.deserializeInteger();
		egressID = dec.deserializeInteger();
		encapType = dec.deserializeInteger();
		sigType = dec.deserializeInteger();
		tunnelPos = dec.deserializeInteger();
		dec.finishedBy( seq_nr );
	}

	/**
	 * Prints six lines at indent + 2, the last without a comma, then the closing brace at indent
	 * without ending the line; each member must be non-null for toString.
	 */
	public void print( PrintStream os, int indent ) {
		os.println("{ -- SEQUENCE --");
		for ( int ii = 0; ii < indent + 2; ii += 1) { os.print(' '); } 
		os.print("tunnelID = ");
		os.print(tunnelID.toString());
		os.println(',');
		for ( int ii = 0; ii < indent + 2; ii += 1) { os.print(' '); } 
		os.print("ingressID = ");
		os.print(ingressID.toString());
		os.println(',');
		for ( int ii = 0; ii < indent + 2; ii += 1) { os.print(' '); } 
		os.print("egressID = ");
		os.print(egressID.toString());
		os.println(',');
		for ( int ii = 0; ii < indent + 2; ii += 1) { os.print(' '); } 
		os.print("encapType = ");
		os.print(encapType.toString());
		os.println(',');
		for ( int ii = 0; ii < indent + 2; ii += 1) { os.print(' '); } 
		os.print("sigType = ");
		os.print(sigType.toString());
		os.println(',');
		for ( int ii = 0; ii < indent + 2; ii += 1) { os.print(' '); } 
		os.print("tunnelPos = ");
		os.print(tunnelPos.toString());
		os.println();
		for ( int ii = 0; ii < indent; ii += 1) { os.print(' '); } 
		os.print('}');
	}

	public void print( PrintStream os ) {
		print( os, 0 );
	}
}
