/*
 * Describes a node type as two byte strings and two integers, encoded in that order as one
 * sequence. serialize and deserialize must list the four fields identically, since the decoder
 * fills them in the order it reads them. print gives one line per field, and toString returns that
 * text.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnTMNodeTypeTab implements FStruct {

	public AsnTMNodeTypeTab() {
	}

	/**
	 * The byte arrays are copied so that edits to arg's arrays do not show up here; the two
	 * BigIntegers are shared references, which is harmless because BigInteger is immutable.
	 */
	public AsnTMNodeTypeTab(AsnTMNodeTypeTab arg) {
		strNodeTypeID = new byte[arg.strNodeTypeID.length];
		System.arraycopy(arg.strNodeTypeID, 0, strNodeTypeID, 0, arg.strNodeTypeID.length);
		strNodeTypeName = new byte[arg.strNodeTypeName.length];
		System.arraycopy(arg.strNodeTypeName, 0, strNodeTypeName, 0, arg.strNodeTypeName.length);
		iNodeEdited = arg.iNodeEdited;
		iExtAttr = arg.iExtAttr;
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(strNodeTypeID);
		enc.serializeOctetString(strNodeTypeName);
		enc.serializeInteger(iNodeEdited);
		enc.serializeInteger(iExtAttr);
		enc.finishedBy(seq_nr);
	}

	/**
	 * Each call replaces all four fields with newly decoded values, and the number from
	 * deserializeSequence is passed to finishedBy to close the sequence after the fourth field.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		strNodeTypeID = dec.deserializeOctetString();
		strNodeTypeName = dec.deserializeOctetString();
		iNodeEdited = dec.deserializeInteger();
		iExtAttr = dec.deserializeInteger();
		dec.finishedBy(seq_nr);
	}

	/**
	 * iNodeEdited and iExtAttr are printed through toString, so both must be set before printing;
	 * at indent 4 the field lines start at column 6 and the brace at column 4.
	 */
	public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("strNodeTypeID = ");
		os.print(FStruFormat.convertToString(strNodeTypeID));
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("strNodeTypeName = ");
		os.print(FStruFormat.convertToString(strNodeTypeName));
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iNodeEdited = ");
		os.print(iNodeEdited.toString());
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iExtAttr = ");
		os.print(iExtAttr.toString());
		os.println();
		for (ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

	public byte[] strNodeTypeID;
	public byte[] strNodeTypeName;
	public BigInteger iNodeEdited;
	public BigInteger iExtAttr;
};
