/*
 * Groups an id, three timer values and a nested uni list into one structure that can be encoded,
 * decoded and printed. serialize writes ripID, updateTimer, agingTimer and gcTimer as integers,
 * then lets uniList write itself, all framed by the marker from serializeSequence. deserialize
 * reads the same five items in that order, so adding or reordering a field means changing both
 * methods. Each int field starts at -1 and keeps its prior value when the decoder yields null.
 * print puts one field per line at indent + 2 and nests the list one level deeper.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBgpMplsVpnRIP implements FStruct {
	public int ripID =  -1;
	public int updateTimer =  -1;
	public int agingTimer =  -1;
	public int gcTimer =  -1;
	public QAsnBgpMplsVpnUniList uniList = null;

	/**
	 * uniList is created here because serialize, deserialize and print use it without a null
	 * check.
	 */
	public QAsnBgpMplsVpnRIP() {
		this.uniList = new QAsnBgpMplsVpnUniList();
	}

	/**
	 * The ints are copied by value, while uniList is rebuilt through its own copy constructor.
	 * Adding to or removing from this object's list therefore leaves arg's list object as it was.
	 */
	public QAsnBgpMplsVpnRIP(QAsnBgpMplsVpnRIP arg) {
		this.ripID = arg.ripID;
		this.updateTimer = arg.updateTimer;
		this.agingTimer = arg.agingTimer;
		this.gcTimer = arg.gcTimer;
		this.uniList = new QAsnBgpMplsVpnUniList(arg.uniList);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = -1;
		seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(this.ripID));
		enc.serializeInteger(BigInteger.valueOf(this.updateTimer));
		enc.serializeInteger(BigInteger.valueOf(this.agingTimer));
		enc.serializeInteger(BigInteger.valueOf(this.gcTimer));
		this.uniList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = -1;
		seq_nr = dec.deserializeSequence();
		BigInteger ripIDValue = dec.deserializeInteger();
		// intValue truncates to the low 32 bits, so a decoded 4294967306 (2^32 + 10) gives 10.
		if (null != ripIDValue) {
			this.ripID = ripIDValue.intValue();
		}
		BigInteger updateTimerValue = dec.deserializeInteger();
		if (null != updateTimerValue) {
			this.updateTimer = updateTimerValue.intValue();
		}
		BigInteger agingTimerValue = dec.deserializeInteger();
		if (null != agingTimerValue) {
			this.agingTimer = agingTimerValue.intValue();
		}
		BigInteger gcTimerValue = dec.deserializeInteger();
		if (null != gcTimerValue) {
			this.gcTimer = gcTimerValue.intValue();
		}
		this.uniList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("ripID = ");
		os.print(this.ripID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("updateTimer = ");
		os.print(this.updateTimer);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("agingTimer = ");
		os.print(this.agingTimer);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("gcTimer = ");
		os.print(this.gcTimer);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("uniList = ");
		this.uniList.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		this.print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

}
