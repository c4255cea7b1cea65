/*
 * Encodes and decodes an ordered list of LicenseApplyInfo entries as an ASN/BER SEQUENCE OF
 * through the fstru Encoder and Decoder, and prints it as indented text. The number returned when
 * the sequence is opened is the handle that later closes it. serialize passes it to finishedBy
 * after every element has encoded itself. deserialize keeps building fresh LicenseApplyInfo
 * objects until finishedBy reports that the sequence is done.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The ASN/BER class for SEQUENCE OF <i>AsnApplyLicenseRspSeqOf</i>.
 **/

@SuppressWarnings({"rawtypes", "unchecked"})
public class AsnApplyLicenseRspSeqOf extends Vector implements FStruct {

        /**
	 * (Default) Constructor.
	 **/
	public AsnApplyLicenseRspSeqOf () { }

	/**
	 * Copy constructor.
	 **/
	public AsnApplyLicenseRspSeqOf (AsnApplyLicenseRspSeqOf arg) {
		for (Enumeration e = arg.elements(); e.hasMoreElements();) {
			addElement((LicenseApplyInfo)e.nextElement());
		}
	}

	/**
	 * Implements ASN/BER serialisation.
	 **/
	public void serialize (Encoder enc)
    	throws FStruException
    {
    	// SEQUENCE OF ...
		int seq_of_nr = enc.serializeSequenceOf();
		// Elements are encoded in Vector order; an element of any other type stops the encoding
		// with a ClassCastException.
		for (Enumeration e = elements(); e.hasMoreElements();) {
			((LicenseApplyInfo)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	/**
	 * Implements ASN/BER deserialisation.
	 **/
	public void deserialize (Decoder dec)
    	throws FStruException
    {
    	// SEQUENCE OF ...
    	int seq_of_nr = dec.deserializeSequenceOf();
		while (!dec.finishedBy(seq_of_nr)) {
			// Builds a new object for each element, so decoded entries never share state.
			LicenseApplyInfo tmp = new LicenseApplyInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * Prints a representation to the stream.
	 **/
	public void print (PrintStream os, int indent)
	{
		boolean none_printed = true;

		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = elements(); e.hasMoreElements();) {
			if (none_printed==false) os.println(',');
			none_printed = false;
			for (int ii = 0; ii < indent+2; ii++) os.print(' ');
			((LicenseApplyInfo)e.nextElement()).print(os, indent+2);
			// Only the last element is followed by a bare newline, since earlier ones get theirs
			// from the comma line; an empty list prints the header and then the brace directly.
			if (!e.hasMoreElements()) os.println();
		}
		for (int ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}

	/**
	 * Prints a representation to the stream.
	 **/
	public void print (PrintStream os) {
		print(os,0);
	}

	public String toString(){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
