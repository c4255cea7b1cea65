/*
 * Holds one layer-2 service record as public fields and moves it through the fstru Encoder and
 * Decoder as a single sequence. serialize writes the fields in a fixed order, and deserialize
 * reads them back in that same order, so adding, removing or reordering a field means editing both
 * methods, print and the copy constructor together. Integer fields start at -1 and keep that value
 * when decoding yields none. serviceName is the only optional element. The nested lists encode and
 * decode themselves in place, and toString reuses print.
 */
package com.huawei.network.qasn.asnptnl2vpn;

import com.huawei.network.qasn.asnptnpw.QAsnPwMplsEntryList;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnPtnL2Service implements FStruct {

	public int serviceID = -1;

	public int serviceType = -1;

	/**
	 * A null value means this element is left out of both the encoding and the print output.
	 */
	public byte[] serviceName = null;

	public int neID = -1;

	public int activeState = -1;

	public int mtu = -1;

	public int bpduTrans = -1;

	public QAsnL2UniList vuniList = new QAsnL2UniList();

	public QAsnL2UniQosList uniQoSList = new QAsnL2UniQosList();

	public int vnniType = -1;

	public QAsnPwMplsEntryList pwList = new QAsnPwMplsEntryList();

	public QAsnL2VlanFwdEntryList vfList = new QAsnL2VlanFwdEntryList();

	public int tagrole = -1;

	public QAsnPtnL2Service() {
	}

	/**
	 * Copies the name bytes into a new array, so later edits to either array leave the other
	 * unchanged; the four lists are rebuilt through their own copy constructors.
	 */
	public QAsnPtnL2Service(QAsnPtnL2Service arg) {

		serviceID = arg.serviceID;
		serviceType = arg.serviceType;
		if (arg.serviceName != null) {
			serviceName = new byte[arg.serviceName.length];
			System.arraycopy(arg.serviceName, 0, serviceName, 0,
					arg.serviceName.length);
		}
		neID = arg.neID;
		activeState = arg.activeState;
		mtu = arg.mtu;
		bpduTrans = arg.bpduTrans;
		vuniList = new QAsnL2UniList(arg.vuniList);
		uniQoSList = new QAsnL2UniQosList(arg.uniQoSList);
		vnniType = arg.vnniType;
		pwList = new QAsnPwMplsEntryList(arg.pwList);
		vfList = new QAsnL2VlanFwdEntryList(arg.vfList);
		tagrole = arg.tagrole;
	}

	public void serialize(Encoder enc) throws FStruException {

		// The handle returned here is passed to finishedBy after tagrole, and every field must be
		// written between those two calls.
		int seq_nr = enc.serializeSequence();
		// mandatory field.
		enc.serializeInteger(BigInteger.valueOf(serviceID));
		// mandatory field.
		enc.serializeInteger(BigInteger.valueOf(serviceType));
		// octetstring optional field.
		if (serviceName != null) {
			// The implicit tag is set just before the octet string it applies to. It is built from
			// the same (2, 0) arguments that deserialize checks, so keep both sides the same.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(serviceName);
		}
		// mandatory field.
		enc.serializeInteger(BigInteger.valueOf(neID));
		// mandatory field.
		enc.serializeInteger(BigInteger.valueOf(activeState));
		// mandatory field.
		enc.serializeInteger(BigInteger.valueOf(mtu));
		// mandatory field.
		enc.serializeInteger(BigInteger.valueOf(bpduTrans));
		// sequenceof
		vuniList.serialize(enc);
		// sequenceof
		uniQoSList.serialize(enc);
		// mandatory field.
		enc.serializeInteger(BigInteger.valueOf(vnniType));
		// sequenceof
		pwList.serialize(enc);
		// sequenceof
		vfList.serialize(enc);
		// mandatory field.
		enc.serializeInteger(BigInteger.valueOf(tagrole));

		enc.finishedBy(seq_nr);
	}

	/**
	 * Reads fields in exactly the order serialize writes them. The lists are filled through the
	 * existing list objects rather than being replaced by new ones.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		BigInteger tmpBigInt;
		int seq_nr = dec.deserializeSequence();
		tmpBigInt = dec.deserializeInteger();
		if (null != tmpBigInt) {
			// A null result leaves the -1 default (or an earlier value) in place; intValue keeps
			// only the low 32 bits, so an out-of-range number comes back altered.
			serviceID = tmpBigInt.intValue();
		}
		tmpBigInt = dec.deserializeInteger();
		if (null != tmpBigInt) {
			serviceType = tmpBigInt.intValue();
		}
		// optional octetstring field.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			serviceName = dec.deserializeOctetString();
		}

		tmpBigInt = dec.deserializeInteger();
		if (null != tmpBigInt) {
			neID = tmpBigInt.intValue();
		}
		tmpBigInt = dec.deserializeInteger();
		if (null != tmpBigInt) {
			activeState = tmpBigInt.intValue();
		}
		tmpBigInt = dec.deserializeInteger();
		if (null != tmpBigInt) {
			mtu = tmpBigInt.intValue();
		}
		tmpBigInt = dec.deserializeInteger();
		if (null != tmpBigInt) {
			bpduTrans = tmpBigInt.intValue();
		}

		vuniList.deserialize(dec);

		uniQoSList.deserialize(dec);
		tmpBigInt = dec.deserializeInteger();
		if (null != tmpBigInt) {
			vnniType = tmpBigInt.intValue();
		}

		pwList.deserialize(dec);

		vfList.deserialize(dec);
		tmpBigInt = dec.deserializeInteger();
		if (null != tmpBigInt) {
			tagrole = tmpBigInt.intValue();
		}
		dec.finishedBy(seq_nr);

	}

	/**
	 * Writes one field per line at indent + 2 spaces, with commas after every field but tagrole,
	 * and puts the closing brace at indent with no newline. With indent 0, fields start at column
	 * 2, and nested lists get indent 2, so their elements sit at column 4.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		int ii;
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("serviceID = ");
		os.print(serviceID);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("serviceType = ");
		os.print(serviceType);
		os.println(',');
		if (serviceName != null) {
			for (ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("serviceName = ");
			os.print(FStruFormat.convertToString(serviceName));
			os.println(',');
		}
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("neID = ");
		os.print(neID);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("activeState = ");
		os.print(activeState);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("mtu = ");
		os.print(mtu);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("bpduTrans = ");
		os.print(bpduTrans);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("vuniList = ");
		vuniList.print(os, indent + 2);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("uniQoSList = ");
		uniQoSList.print(os, indent + 2);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("vnniType = ");
		os.print(vnniType);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("pwList = ");
		pwList.print(os, indent + 2);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("vfList = ");
		vfList.print(os, indent + 2);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("tagrole = ");
		os.print(tagrole);
		os.println();
		for (ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	/**
	 * Rendition of the type in string format.
	 */
	public String toString() {
		// Closing the PrintStream flushes all text into baos before it is read; the bytes become a
		// String using the platform default charset.
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
