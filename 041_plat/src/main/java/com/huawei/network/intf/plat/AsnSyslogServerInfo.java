/*
 * Describes one record of seven integers, four byte strings and a nested AsnParaList, and encodes
 * it as a single sequence. serialize writes the fields in declaration order with paraList last,
 * and deserialize reads them in that same order, so any reordering in one must be mirrored in the
 * other. print lays the fields out one per line at indent + 2 and passes the deeper indent to the
 * nested list, and toString returns that text.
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

public class AsnSyslogServerInfo implements FStruct {

	public AsnSyslogServerInfo() {
	}

	/**
	 * Each of the four byte arrays is copied into a fresh array and must be non-null in arg; the
	 * BigInteger fields are shared, which is harmless since BigInteger is immutable.
	 */
	public AsnSyslogServerInfo(AsnSyslogServerInfo arg) {
		no = arg.no;
		masterIP = new byte[arg.masterIP.length];
		System.arraycopy(arg.masterIP, 0, masterIP, 0, arg.masterIP.length);
		masterPort = arg.masterPort;
		slaveIP = new byte[arg.slaveIP.length];
		System.arraycopy(arg.slaveIP, 0, slaveIP, 0, arg.slaveIP.length);
		slavePort = arg.slavePort;
		protocal = arg.protocal;
		enable = arg.enable;
		status = arg.status;
		severeLevel = arg.severeLevel;
		strfilter = new byte[arg.strfilter.length];
		System.arraycopy(arg.strfilter, 0, strfilter, 0, arg.strfilter.length);
		remark = new byte[arg.remark.length];
		System.arraycopy(arg.remark, 0, remark, 0, arg.remark.length);
		// The empty list made by the field initializer is replaced here by one built from arg's
		// list.
		this.paraList = new AsnParaList(arg.paraList);
	}

	/**
	 * The fields go out in declaration order with paraList last, and deserialize must read them
	 * back in exactly this order.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(no);
		enc.serializeOctetString(masterIP);
		enc.serializeInteger(masterPort);
		enc.serializeOctetString(slaveIP);
		enc.serializeInteger(slavePort);
		enc.serializeInteger(protocal);
		enc.serializeInteger(enable);
		enc.serializeInteger(status);
		enc.serializeInteger(severeLevel);
		enc.serializeOctetString(strfilter);
		enc.serializeOctetString(remark);
		// The nested list writes through the same encoder before finishedBy runs, so it is encoded
		// inside this record's sequence rather than after it.
		paraList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		no = dec.deserializeInteger();
		masterIP = dec.deserializeOctetString();
		masterPort = dec.deserializeInteger();
		slaveIP = dec.deserializeOctetString();
		slavePort = dec.deserializeInteger();
		protocal = dec.deserializeInteger();
		enable = dec.deserializeInteger();
		status = dec.deserializeInteger();
		severeLevel = dec.deserializeInteger();
		strfilter = dec.deserializeOctetString();
		remark = dec.deserializeOctetString();
		// Decodes into the AsnParaList the field already holds from construction, not into a newly
		// made one.
		paraList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	/**
	 * With indent 0 each field line starts with two spaces, for example "  no = 3,", the last
	 * field has no comma, and the closing brace sits at column 0 with no newline after it, so a
	 * caller embedding this output supplies its own line end.
	 */
	public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("no = ");
		os.print(no.toString());
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("masterIP = ");
		os.print(FStruFormat.convertToString(masterIP));
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("masterPort = ");
		os.print(masterPort.toString());
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("slaveIP = ");
		os.print(FStruFormat.convertToString(slaveIP));
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("slavePort = ");
		os.print(slavePort.toString());
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("protocal = ");
		os.print(protocal.toString());
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("enable = ");
		os.print(enable.toString());
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("status = ");
		os.print(status.toString());
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("severeLevel = ");
		os.print(severeLevel.toString());
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("strfilter = ");
		os.print(FStruFormat.convertToString(strfilter));
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("remark = ");
		os.print(FStruFormat.convertToString(remark));
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("paraList = ");
		// The nested list gets indent + 2, the column of this record's field names, so its output
		// is laid out one level deeper.
		paraList.print(os, indent + 2);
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

	public BigInteger no;
	public byte[] masterIP;
	public BigInteger masterPort;
	public byte[] slaveIP;
	public BigInteger slavePort;
	public BigInteger protocal;
	public BigInteger enable;
	public BigInteger status;
	public BigInteger severeLevel;
	public byte[] strfilter;
	public byte[] remark;
	/**
	 * Starting with an empty list lets deserialize decode into it without a null check.
	 */
	public AsnParaList paraList = new AsnParaList();
};
