/*
 * Keeps an ordered list of LicenseApplyInfo entries and carries it to and from ASN/BER with the
 * fstru Encoder and Decoder. serialize opens a SEQUENCE OF, has each element encode itself in list
 * order, then closes it with the number that the opening call returned. deserialize reads elements
 * until the Decoder reports that same number finished. print renders the list as indented text,
 * and toString captures that text.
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
 * The ASN/BER class for SEQUENCE OF <i>AsnApplyLicenseReqSeqOf</i>.
 **/

@SuppressWarnings({"rawtypes", "unchecked"})
public class AsnApplyLicenseReqSeqOf extends Vector implements FStruct {

        /**
	 * (Default) Constructor.
	 **/
	public AsnApplyLicenseReqSeqOf () { }

	/**
	 * Copy constructor.
	 **/
	public AsnApplyLicenseReqSeqOf (AsnApplyLicenseReqSeqOf arg) {
		// Adds the same element references, so both lists share their LicenseApplyInfo objects; an
		// element of another type fails the cast here.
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
		// Appends to any elements already held; an empty encoded sequence adds none.
		while (!dec.finishedBy(seq_of_nr)) {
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
			// With indent 0 and two elements this prints the header line, then two spaces, the
			// first element and a comma, then two spaces, the second element, a newline and the
			// closing brace.
			if (none_printed==false) os.println(',');
			none_printed = false;
			for (int ii = 0; ii < indent+2; ii++) os.print(' ');
			((LicenseApplyInfo)e.nextElement()).print(os, indent+2);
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
