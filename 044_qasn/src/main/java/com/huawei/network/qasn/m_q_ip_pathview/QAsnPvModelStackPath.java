/*
 * Holds one stack path entry: two optional octet strings, an optional list of relay records and an
 * optional integer, each absent when null. serialize writes only the set fields, each under an
 * implicit tag built from (2, n), with n from 0 to 3. deserialize reads them back in that same
 * order, building a fresh relay list and letting that list decode its own elements. print and
 * toString give an indented text form that nests the list's own output.
 */
package com.huawei.network.qasn.m_q_ip_pathview;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * QAsnPvModelStackPathList holds elements of this type and decodes each one into a new instance.
 */
public class QAsnPvModelStackPath
implements FStruct {

	public byte[] postrStackInfo = null;
	public byte[] postrInterface = null;
  public QAsnPvModelRelayInfoList poRelayInfos = null;
  public BigInteger poiProcessedStackLayer = null;

	/**
	 * Constructor for decoding, the members have to be set by hand.
	 */
	public QAsnPvModelStackPath() {
		super();
	}

	/**
	 * Copy constructor
	 * @param arg the object is to be cloned.
	 */
	public QAsnPvModelStackPath(QAsnPvModelStackPath arg) {
		super();

		if(arg.postrStackInfo != null) {
			this.postrStackInfo = new byte[arg.postrStackInfo.length];
			System.arraycopy(arg.postrStackInfo, 0, this.postrStackInfo, 0,
				         arg.postrStackInfo.length);
		}
		if(arg.postrInterface != null) {
			this.postrInterface = new byte[arg.postrInterface.length];
			System.arraycopy(arg.postrInterface, 0, this.postrInterface, 0,
				         arg.postrInterface.length);
		}

    // The list copy constructor makes a new list holding the same relay record objects as the
    // source, so changing a record through one path shows in the other; only the list itself is
    // separate.
    if(arg.poRelayInfos != null) {
			this.poRelayInfos = new QAsnPvModelRelayInfoList(arg.poRelayInfos);
		}

    if(arg.poiProcessedStackLayer != null) {
      this.poiProcessedStackLayer = arg.poiProcessedStackLayer;
    }

	}

	/**
	 * Serializes an object, using a (encoder) instance of Encoder
	 * @param enc instance of Encoder to be used
	 * @exception FStruException if serializing fails
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		if (this.postrStackInfo != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(this.postrStackInfo);
		}
		if (this.postrInterface != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeOctetString(this.postrInterface);
		}

		// The tag is set before control passes to the list, whose serialize begins with
		// serializeSequenceOf, the first write that follows.
		if (this.poRelayInfos != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			this.poRelayInfos.serialize(enc);
		}

    if (this.poiProcessedStackLayer != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 3));
      enc.serializeInteger(this.poiProcessedStackLayer);
    }

		enc.finishedBy(seq_nr);
	}

	/**
	 * Deserializes an object, using a (decoder) instance of Decoder
	 * @param dec instance of Decoder to be used
	 * @exception FStruException if deserializing fails
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			this.postrStackInfo = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			this.postrInterface = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			// A list is created only when its tag is present, so an absent list stays null rather
			// than empty; the list then reads elements until finishedBy reports its sequence
			// complete.
			this.poRelayInfos = new QAsnPvModelRelayInfoList();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			this.poRelayInfos.deserialize(dec);
		}
    if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
      dec.setNextImplicit(Decoder.buildTag(2, 3));
      this.poiProcessedStackLayer = dec.deserializeInteger();
    }

		dec.finishedBy(seq_nr);
	}

	/**
	 * Uses the same layout as the relay record print: fields at indent+2 spaces, with the nested
	 * list printed at that indent so its elements sit two spaces further in.
	 */
	public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --");
		if (this.postrStackInfo != null) {
			for(ii=0;ii<indent+2;ii++)
				os.print(' ');
			os.print("postrStackInfo = ");
			os.print(FStruFormat.convertToString(this.postrStackInfo));
			os.println(',');
		}
		if (this.postrInterface != null) {
			for(ii=0;ii<indent+2;ii++)
				os.print(' ');
			os.print("postrInterface = ");
			os.print(FStruFormat.convertToString(this.postrInterface));
			os.println(',');
		}

    if (this.poRelayInfos != null) {
			for(ii=0;ii<indent+2;ii++)
				os.print(' ');
			os.print("poRelayInfos = ");
			this.poRelayInfos.print(os, indent+2);
			os.println(',');
		}

    if (this.poiProcessedStackLayer != null) {
      for(ii=0;ii<indent+2;ii++)
        os.print(' ');
      os.print("poiProcessedStackLayer = ");
      os.print(this.poiProcessedStackLayer.toString());
      // Only this last field ends its line without a comma; if it is absent, the line before keeps
      // its comma.
      os.println();
    }

		for(ii=0;ii<indent;ii++)
      os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		this.print(os, 0);
	}

	/**
	 * Renders through print into a buffer; closing the stream flushes it before the bytes become a
	 * String.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

}
