/*
 * Holds five byte arrays, two integers and two optional byte arrays, and converts them to and from
 * the encoder's sequence form or a readable text dump. serialize and deserialize walk the fields
 * in one fixed order, with the integers at the third and seventh positions, so the two methods
 * must change together. The optional arrays are null when absent, and each is written under its
 * own implicit tag. print and toString produce the text form.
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

public class QAsnSncPgStatusChange implements FStruct {
	public byte[] strSequence;
	public byte[] strRaiseTime;
	/**
	 * -1 marks an unset integer; serialize still writes it as -1.
	 */
	public int iRevertType = -1;
	public byte[] strPgName;
	public byte[] strSwitchFrom;
	public byte[] strSwitchTo;
	public int ilayerrate = -1;
	/**
	 * null means absent, and serialize then writes nothing for this field.
	 */
	public byte[] poStrSwitchReason = null;
	public byte[] poProtectedresource = null;
	public QAsnSncPgStatusChange() {
	}
	/**
	 * Copies every byte array into a new one. The five mandatory arrays must be non-null in other,
	 * because their lengths are read. Null optional arrays stay null in the copy.
	 */
	public QAsnSncPgStatusChange(QAsnSncPgStatusChange other) {
		strSequence = new byte[other.strSequence.length];
		System.arraycopy(other.strSequence, 0, strSequence, 0, other.strSequence.length);
		strRaiseTime = new byte[other.strRaiseTime.length];
		System.arraycopy(other.strRaiseTime, 0, strRaiseTime, 0, other.strRaiseTime.length);
		iRevertType = other.iRevertType;
		strPgName = new byte[other.strPgName.length];
		System.arraycopy(other.strPgName, 0, strPgName, 0, other.strPgName.length);
		strSwitchFrom = new byte[other.strSwitchFrom.length];
		System.arraycopy(other.strSwitchFrom, 0, strSwitchFrom, 0, other.strSwitchFrom.length);
		strSwitchTo = new byte[other.strSwitchTo.length];
		System.arraycopy(other.strSwitchTo, 0, strSwitchTo, 0, other.strSwitchTo.length);
		ilayerrate = other.ilayerrate;
		if(other.poStrSwitchReason!= null ) {
			poStrSwitchReason = new byte[other.poStrSwitchReason.length];
			System.arraycopy(other.poStrSwitchReason, 0, poStrSwitchReason, 0, other.poStrSwitchReason.length);
		}
		if(other.poProtectedresource!= null ) {
			poProtectedresource = new byte[other.poProtectedresource.length];
			System.arraycopy(other.poProtectedresource, 0, poProtectedresource, 0, other.poProtectedresource.length);
		}
	}
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		// This order, with strings and integers mixed, must match deserialize field for field.
		enc.serializeOctetString(strSequence);
		enc.serializeOctetString(strRaiseTime);
		enc.serializeInteger(BigInteger.valueOf(iRevertType));
		enc.serializeOctetString(strPgName);
		enc.serializeOctetString(strSwitchFrom);
		enc.serializeOctetString(strSwitchTo);
		enc.serializeInteger(BigInteger.valueOf(ilayerrate));
		if (poStrSwitchReason != null) {
			// The tags (2,0) and (2,1) tell the two optional strings apart, so either one may be
			// sent without the other.
			enc.setNextImplicit(Encoder.buildTag(2,0));
			enc.serializeOctetString(poStrSwitchReason);
		}
		if (poProtectedresource != null) {
			enc.setNextImplicit(Encoder.buildTag(2,1));
			enc.serializeOctetString(poProtectedresource);
		}
		enc.finishedBy(seq_nr);
	}
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		strSequence = dec.deserializeOctetString();
		strRaiseTime = dec.deserializeOctetString();
		// One variable is reused for both integers. A null result leaves the field unchanged (-1
		// on a fresh object), and intValue keeps only the low 32 bits.
		BigInteger sncPgStatusChgRevertType = dec.deserializeInteger();
        if(null != sncPgStatusChgRevertType)
        {
            this.iRevertType = sncPgStatusChgRevertType.intValue();
        }
		strPgName = dec.deserializeOctetString();
		strSwitchFrom = dec.deserializeOctetString();
		strSwitchTo = dec.deserializeOctetString();
		sncPgStatusChgRevertType = dec.deserializeInteger();
        if(null != sncPgStatusChgRevertType)
        {
            this.ilayerrate = sncPgStatusChgRevertType.intValue();
        }
		// The field is read only when isNextOptional reports false for its tag. Unlike the
		// integers, the decoded array is stored directly, so whatever the decoder returns replaces
		// the field. When the branch is skipped, the field keeps its value from before the call.
		if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
			dec.setNextImplicit(Decoder.buildTag(2,0));
			this.poStrSwitchReason = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2,1))) {
			dec.setNextImplicit(Decoder.buildTag(2,1));
			this.poProtectedresource = dec.deserializeOctetString();
		}
		dec.finishedBy(seq_nr);
	}
	/**
	 * The opening line gets no spaces, fields get indent+2, and the closing brace gets indent with
	 * no trailing newline. For example, with indent 0 each field line starts with two spaces.
	 */
	public void print(PrintStream os, int indent) {
	   os.println("{ -- SEQUENCE --");
	   for (int i=0; i<indent+2; i++) os.print(' ');
	   os.print("strSequence = ");
 os.print(FStruFormat.convertToString(this.strSequence));
 os.println(',');
	   for (int i=0; i<indent+2; i++) os.print(' ');
	   os.print("strRaiseTime = ");
 os.print(FStruFormat.convertToString(this.strRaiseTime));
 os.println(',');
	   for (int i=0; i<indent+2; i++) os.print(' ');
	   os.print("iRevertType = ");
 os.print(this.iRevertType);
 os.println(',');
	   for (int i=0; i<indent+2; i++) os.print(' ');
	   os.print("strPgName = ");
 os.print(FStruFormat.convertToString(this.strPgName));
 os.println(',');
	   for (int i=0; i<indent+2; i++) os.print(' ');
	   os.print("strSwitchFrom = ");
 os.print(FStruFormat.convertToString(this.strSwitchFrom));
 os.println(',');
	   for (int i=0; i<indent+2; i++) os.print(' ');
	   os.print("strSwitchTo = ");
 os.print(FStruFormat.convertToString(this.strSwitchTo));
 os.println(',');
	   for (int i=0; i<indent+2; i++) os.print(' ');
	   os.print("ilayerrate = ");
 os.print(this.ilayerrate);
 os.println(',');
		// An absent optional string prints no line.
		if (poStrSwitchReason != null) {
	   for (int i=0; i<indent+2; i++) os.print(' ');
	   os.print("poStrSwitchReason = ");
 os.print(FStruFormat.convertToString(this.poStrSwitchReason));
 os.println(',');
		}
		if (poProtectedresource != null) {
	   for (int i=0; i<indent+2; i++) os.print(' ');
	   os.print("poProtectedresource = ");
 os.print(FStruFormat.convertToString(this.poProtectedresource));
 os.println();
		}
     for (int i=0; i<indent; i++) os.print(' ');
     os.print('}');
	}
	public void print(PrintStream os) {
	   print(os, 0);
	}
	@Override
	public String toString() {
	   // Output is captured in memory, and closing the stream flushes it before the bytes are read
	   // back with the platform default charset.
	   ByteArrayOutputStream baos = new ByteArrayOutputStream();
	   PrintStream ps = new PrintStream(baos);
	   print(ps);
	   ps.close();
	   return baos.toString();
	}
}
