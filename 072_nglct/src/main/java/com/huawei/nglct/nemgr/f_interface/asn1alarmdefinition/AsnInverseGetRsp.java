/*
 * Represents a SEQUENCE OF AsnBrdInverseSeqRet records as a raw Vector and converts it with the
 * fstru Encoder and Decoder. serialize opens a sequence-of, writes each element in order and
 * closes it with the number the open call returned. deserialize decodes elements into new
 * AsnBrdInverseSeqRet objects and appends them until the decoder reports the end. print writes a
 * file-name label and an indented dump, letting each element print itself at indent plus two.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The Class AsnInverseGetRsp.
 */
@Deprecated
public class AsnInverseGetRsp extends Vector implements FStruct {
  /**
   * Instantiates a new asn inverse get rsp.
   */
  public AsnInverseGetRsp() {}
	
  /**
   * Instantiates a new asn inverse get rsp.
   *
   * @param arg the arg
   */
  public AsnInverseGetRsp(final AsnInverseGetRsp arg) {
		// The new Vector holds the same element objects as arg; a non-AsnBrdInverseSeqRet element
		// causes a ClassCastException.
		final Enumeration e = arg.elements();
		while (e.hasMoreElements())
			addElement((AsnBrdInverseSeqRet)e.nextElement());
	}
	
  /* (non-Javadoc)
   * @see net.quarania.fstru.FStruct#serialize(net.quarania.fstru.Encoder)
   */
  public void serialize(final Encoder enc) throws FStruException {
		// The number from this call is needed by finishedBy after the loop, which closes this
		// sequence-of.
		final int seq_of_nr = enc.serializeSequenceOf();
		final Enumeration e = elements();
		while (e.hasMoreElements())
			((AsnBrdInverseSeqRet)e.nextElement()).serialize(enc);
		enc.finishedBy(seq_of_nr);
	}
	
  /* (non-Javadoc)
   * @see net.quarania.fstru.FStruct#deserialize(net.quarania.fstru.Decoder)
   */
  public void deserialize(final Decoder dec) throws FStruException {
		final int seq_of_nr = dec.deserializeSequenceOf();
		// If the sequence-of is empty, finishedBy is true at once and nothing is appended;
		// otherwise elements go after any already held.
		while (!dec.finishedBy(seq_of_nr)) {
			final AsnBrdInverseSeqRet tmp = new AsnBrdInverseSeqRet();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}
	
  /* (non-Javadoc)
   * @see net.quarania.fstru.FStruct#print(java.io.PrintStream, int)
   */
  public void print(final PrintStream os, final int indent) {
		os.println("-- asn file name: AsnInverseGetRsp --");
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		final Enumeration e = elements();
		while (e.hasMoreElements()) {
			// Between elements a comma ends the previous line; after the last one a newline is
			// printed, so the closing brace sits on its own line at the given indent.
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
			((AsnBrdInverseSeqRet)e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements())
				os.println();
		}
		for (int ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}
	
  /* (non-Javadoc)
   * @see net.quarania.fstru.FStruct#print(java.io.PrintStream)
   */
  public void print(final PrintStream os) { print(os, 0); }
}
