/*
 * Holds a request of two ints and an optional list, and turns it into one encoded sequence and
 * back through the Encoder and Decoder it is given. serialize and deserialize walk the fields in
 * the same order: userID, utcBeginTime, then levelList. The optional list carries a tag built from
 * the same arguments on both sides, so the two methods must change together. print writes an
 * indented text form, and toString captures it.
 */
package com.huawei.network.qasn.qasntrailcommon;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetRouteModifiedSNCUIDsReq
implements FStruct {

	/**
	 * Stays -1 after deserialize when the decoder yields no integer for this slot.
	 */
	public int userID = -1;
	public int utcBeginTime = -1;
	/**
	 * Null means absent: serialize then writes nothing for it, and print skips its line.
	 */
	public QAsnTinyIntList levelList = null;

	public QAsnGetRouteModifiedSNCUIDsReq() {
	}

	public QAsnGetRouteModifiedSNCUIDsReq(QAsnGetRouteModifiedSNCUIDsReq arg) {
		this.userID = arg.userID;
		this.utcBeginTime = arg.utcBeginTime;
		if ( null != arg.levelList )
			this.levelList = new QAsnTinyIntList ( arg.levelList );
	}

	public void serialize(Encoder enc)
			throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(this.userID));
		enc.serializeInteger(BigInteger.valueOf(this.utcBeginTime));
		// The implicit tag is set just before the list is written, so it applies to that element
		// only; deserialize looks for the same tag.
		if ( null != this.levelList ) {
			enc.setNextImplicit ( Encoder.buildTag(2,0) );
			this.levelList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
			throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi = dec.deserializeInteger();
		// intValue keeps only the low 32 bits, so a decoded 2147483648 becomes -2147483648.
		if ( null != bi )
			this.userID = bi.intValue();
		bi = dec.deserializeInteger();
		if ( null != bi )
			this.utcBeginTime = bi.intValue();
		if (!dec.isNextOptional(Decoder.buildTag(2,0)))
		{
			this.levelList = new QAsnTinyIntList();
			dec.setNextImplicit(Decoder.buildTag(2,0));
			this.levelList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < (indent + 2); ++ii)
			os.print(' ');
		os.print("userID = ");
		os.print(this.userID);
		os.println(',');
		for (int ii = 0; ii < (indent + 2); ++ii)
			os.print(' ');
		os.print("utcBeginTime = ");
		os.print(this.utcBeginTime);
		os.println(',');
		if ( null != this.levelList )
		{
			for (int ii = 0; ii < (indent + 2); ++ii)
				os.print(' ');
			os.print("levelList = ");
			this.levelList.print(os, indent + 2);
			os.println();
		}
		for (int ii = 0; ii < indent; ++ii)
			os.print(' ');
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

}
