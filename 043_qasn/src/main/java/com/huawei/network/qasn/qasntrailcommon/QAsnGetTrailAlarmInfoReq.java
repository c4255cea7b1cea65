/*
 * Carries a request of a trail ID list, a big-integer alarm type and an optional list of strings,
 * and converts it to and from one encoded sequence. Fields are written and read in that order. The
 * optional list is sent only when non-null and is marked with an implicit tag built from the same
 * arguments on both sides. print omits the optional list when it is absent, and toString captures
 * the printed text.
 */
package com.huawei.network.qasn.qasntrailcommon;

import com.huawei.network.qasn.m_q_common.QAsnStrList;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetTrailAlarmInfoReq
implements FStruct {

	public QAsnTinyIntList trailIDList = new QAsnTinyIntList();
	public BigInteger alarmType;
	/**
	 * Null means the optional list is left out of both the encoding and the printout.
	 */
	public QAsnStrList uniqueIDList = null;

	public QAsnGetTrailAlarmInfoReq() {
	}

	public QAsnGetTrailAlarmInfoReq(QAsnGetTrailAlarmInfoReq arg) {
		this.trailIDList = new QAsnTinyIntList ( arg.trailIDList );
		this.alarmType = arg.alarmType;
		if ( null != arg.uniqueIDList )
			this.uniqueIDList = new QAsnStrList ( arg.uniqueIDList );
	}

	public void serialize(Encoder enc)
			throws FStruException {
		int seq_nr = enc.serializeSequence();
		this.trailIDList.serialize(enc);
		enc.serializeInteger(this.alarmType);
		if ( null != this.uniqueIDList ) {
			enc.setNextImplicit ( Encoder.buildTag(2,0) );
			this.uniqueIDList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
			throws FStruException {
		int seq_nr = dec.deserializeSequence();
		this.trailIDList.deserialize(dec);
		this.alarmType = dec.deserializeInteger();
		// The list is allocated and decoded only when isNextOptional returns false for the tag;
		// otherwise uniqueIDList keeps its current value, which is null on a new object.
		if (!dec.isNextOptional(Decoder.buildTag(2,0)))
		{
			this.uniqueIDList = new QAsnStrList();
			dec.setNextImplicit(Decoder.buildTag(2,0));
			this.uniqueIDList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < (indent + 2); ++ii)
			os.print(' ');
		os.print("trailIDList = ");
		this.trailIDList.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < (indent + 2); ++ii)
			os.print(' ');
		os.print("alarmType = ");
		// alarmType must be non-null here, because toString is called on it.
		os.print(this.alarmType.toString());
		os.println(',');
		if ( null != this.uniqueIDList )
		{
			for (int ii = 0; ii < (indent + 2); ++ii)
				os.print(' ');
			os.print("uniqueIDList = ");
			this.uniqueIDList.print(os, indent + 2);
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
