/*
 * Carries one resource attribute as three mandatory fields: an integer ID, a byte-string value and
 * an integer group ID. They are encoded and decoded as a SEQUENCE in exactly that order, with no
 * optional parts. print writes them as indented text, one field per line, and toString returns
 * that text. AsnResAttrList uses this type for its elements.
 */
package com.huawei.network.intf.plat;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnResAttrTab
	implements FStruct {

	public BigInteger 		iResAttrID;
	public byte[] 		strValue;
	public BigInteger 		iAttrGID;

	public AsnResAttrTab() {
	}

	/**
	 * strValue is copied into a new array, while the BigInteger fields share references because
	 * BigInteger is immutable. A null strValue in the source throws NullPointerException.
	 */
	public AsnResAttrTab(AsnResAttrTab asnobj) {

		iResAttrID = asnobj.iResAttrID;

		strValue = new byte[asnobj.strValue.length];

		System.arraycopy (asnobj.strValue, 0, strValue, 0, asnobj.strValue.length);

		iAttrGID = asnobj.iAttrGID;

	}

    @Override
	public void serialize (Encoder enc)
		throws FStruException {

		int seq_nr = enc.serializeSequence();
		enc.serializeInteger (iResAttrID);
		enc.serializeOctetString (strValue);
		enc.serializeInteger (iAttrGID);
		enc.finishedBy (seq_nr);

	}

    @Override
	public void deserialize (Decoder dec)
		throws FStruException {

		// The reading order must match serialize exactly, because no tags distinguish the three
		// fields.
		int seq_nr = dec.deserializeSequence();
		iResAttrID = dec.deserializeInteger();
		strValue = dec.deserializeOctetString();
		iAttrGID = dec.deserializeInteger();
		dec.finishedBy (seq_nr);

	}

	/**
	 * Every field is dereferenced, so print needs all three fields set. At indent 2, each field
	 * line starts with four spaces and the closing brace line with two.
	 */
	public void print (java.io.PrintStream os, int indent) {
		int ii;
		
		os.println ("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++) {
			os.print (' ');
		}
		os.print ("iResAttrID = ");
		os.print (iResAttrID.toString());
		os.println (',');
		for (ii = 0; ii < indent + 2; ii++) {
			os.print (' ');
		}
		os.print ("strValue = ");
		os.print (FStruFormat.convertToString (strValue));
		os.println (',');
		for (ii = 0; ii < indent + 2; ii++) {
			os.print (' ');
		}
		os.print ("iAttrGID = ");
		os.print (iAttrGID.toString());
		os.println ();
		for (ii = 0; ii < indent; ii++) {
			os.print (' ');
		}
		os.print ('}');
		
	}

	public void print (java.io.PrintStream os) {
		print (os, 0);
	}

	@Override
	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream (baos);
		print (ps);
		ps.close();
		return baos.toString();
	}

}
