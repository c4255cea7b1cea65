/*
 * Holds a byte-string name and two integer coordinates, encoded as one sequence: the octet string
 * first, then nodeX, then nodeY. deserialize reads them back in that same order and replaces
 * ctbName with the decoded array. print passes the name bytes through FormatedOutputStream and
 * writes the integers as decimal text.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import java.io.IOException;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * Deprecated class.
 *
 */
@Deprecated
public class AsnMarineSignalstreamCtbNode implements FStruct {

	public AsnMarineSignalstreamCtbNode() {
	}

	public AsnMarineSignalstreamCtbNode(AsnMarineSignalstreamCtbNode arg) {
		// ctbName gets a new array of the same length with its bytes copied, so changing one
		// node's bytes leaves the other node unchanged. arg.ctbName must not be null.
		this.ctbName = new byte[arg.ctbName.length];
		System.arraycopy(arg.ctbName, 0, this.ctbName, 0, arg.ctbName.length);
		this.nodeX = arg.nodeX;
		this.nodeY = arg.nodeY;
	}

	@Override
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(this.ctbName);
		enc.serializeInteger(this.nodeX);
		enc.serializeInteger(this.nodeY);
		enc.finishedBy(seq_nr);
	}

	@Override
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		this.ctbName = dec.deserializeOctetString();
		this.nodeX = dec.deserializeInteger();
		this.nodeY = dec.deserializeInteger();
		dec.finishedBy(seq_nr);
	}

	@Override
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		int ii;
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("ctbName = ");
		// If writing the bytes throws IOException, placeholder text takes the value's place and
		// printing carries on with the comma and the next field.
		try {
			(new FormatedOutputStream(os)).write(this.ctbName);
		}
		catch (IOException ex) {
			os.print("( unprintable OCTET STRING value )");
		}
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("nodeX = ");
		os.print(this.nodeX.toString());
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("nodeY = ");
		os.print(this.nodeY.toString());
		os.println();

		for (ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	@Override
	public void print(PrintStream os) {
		this.print(os, 0);
	}

	public byte[]		ctbName;
	/**
	 * nodeX and nodeY must be set before print, since toString is called on both.
	 */
	public BigInteger		nodeX;
	public BigInteger		nodeY;

}
