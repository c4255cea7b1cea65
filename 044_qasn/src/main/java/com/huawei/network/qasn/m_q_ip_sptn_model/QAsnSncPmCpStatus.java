/*
 * Holds three integers and one byte-array id, and converts them to and from the encoder's sequence
 * form or a readable text dump. serialize and deserialize use the same order, with the id second,
 * so the two must change together.
 */
package com.huawei.network.qasn.m_q_ip_sptn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSncPmCpStatus implements FStruct {
	/**
	 * -1 marks an unset integer and is still written as -1 by serialize.
	 */
	public int neId = -1;
	public byte[] id;
	public int type = -1;
	public int status = -1;
	public QAsnSncPmCpStatus() {
	}
	/**
	 * Copies id into a new array. other.id must be non-null, because its length is read.
	 */
	public QAsnSncPmCpStatus(QAsnSncPmCpStatus other) {
		neId = other.neId;
		id = new byte[other.id.length];
		System.arraycopy(other.id, 0, id, 0, other.id.length);
		type = other.type;
		status = other.status;
	}
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(neId));
		enc.serializeOctetString(id);
		enc.serializeInteger(BigInteger.valueOf(type));
		enc.serializeInteger(BigInteger.valueOf(status));
		enc.finishedBy(seq_nr);
	}
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// One variable is reused for all three integers, and a null result leaves the field at its
		// prior value. intValue keeps only the low 32 bits, so 4294967297 (2^32+1) would become 1.
		BigInteger sncPmCpStatusNeId = dec.deserializeInteger();
        if(null != sncPmCpStatusNeId)
        {
            this.neId = sncPmCpStatusNeId.intValue();
        }
		id = dec.deserializeOctetString();
		sncPmCpStatusNeId = dec.deserializeInteger();
        if(null != sncPmCpStatusNeId)
        {
            this.type = sncPmCpStatusNeId.intValue();
        }
		sncPmCpStatusNeId = dec.deserializeInteger();
        if(null != sncPmCpStatusNeId)
        {
            this.status = sncPmCpStatusNeId.intValue();
        }
		dec.finishedBy(seq_nr);
	}
	/**
	 * The opening line gets no leading spaces, each field gets indent+2, and the closing brace
	 * gets indent with no newline after it.
	 */
	public void print(PrintStream os, int indent) {
	   os.println("{ -- SEQUENCE --");
	   for (int i=0; i<indent+2; i++) os.print(' ');
	   os.print("neId = ");
 os.print(this.neId);
 os.println(',');
	   for (int i=0; i<indent+2; i++) os.print(' ');
	   os.print("id = ");
 os.print(FStruFormat.convertToString(this.id));
 os.println(',');
	   for (int i=0; i<indent+2; i++) os.print(' ');
	   os.print("type = ");
 os.print(this.type);
 os.println(',');
	   for (int i=0; i<indent+2; i++) os.print(' ');
	   os.print("status = ");
 os.print(this.status);
 os.println();
     for (int i=0; i<indent; i++) os.print(' ');
     os.print('}');
	}
	public void print(PrintStream os) {
	   print(os, 0);
	}
	@Override
	public String toString() {
	   ByteArrayOutputStream baos = new ByteArrayOutputStream();
	   PrintStream ps = new PrintStream(baos);
	   print(ps);
	   ps.close();
	   return baos.toString();
	}
}
