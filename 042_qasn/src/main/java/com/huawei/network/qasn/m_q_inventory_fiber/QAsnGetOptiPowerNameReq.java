/*
 * Holds a request of a raw byte string and a list of port entries, encoded as a sequence with the
 * octet string first and the list second. deserialize reads them back in that order. print turns
 * the bytes into text through FStruFormat.convertToString, and toString returns the printed form.
 */
package com.huawei.network.qasn.m_q_inventory_fiber;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetOptiPowerNameReq
implements FStruct {
	
	/**
	 * Null until assigned or decoded, since it has no default array.
	 */
	public byte[] nameType;
	public QAsnOptiPowerPortInfoList portInfoList = new QAsnOptiPowerPortInfoList();

public QAsnGetOptiPowerNameReq () {
}

public QAsnGetOptiPowerNameReq (final QAsnGetOptiPowerNameReq arg) {
	// The bytes are copied into a new array of the same length, so changes to the copy do not
	// reach arg.
	this.nameType = new byte[arg.nameType.length];
	System.arraycopy(arg.nameType,0,  this.nameType,0, arg.nameType.length);
	this.portInfoList = new QAsnOptiPowerPortInfoList(arg.portInfoList);
}

public void serialize (final Encoder enc) throws FStruException {
	final int seq_nr = enc.serializeSequence();
	enc.serializeOctetString(nameType);
	portInfoList.serialize(enc);
	enc.finishedBy(seq_nr);
}

public void deserialize (final Decoder dec) throws FStruException {
	final int seq_nr = dec.deserializeSequence();
	// The field is replaced by the array the decoder returns, with no null check and no copy.
	nameType = dec.deserializeOctetString();
	portInfoList.deserialize(dec);
	dec.finishedBy(seq_nr);
}

public void print (final java.io.PrintStream os, final int indent) {
	os.println("{ -- SEQUENCE --");
	for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
	os.print("nameType = ");
	// The bytes are shown in the form convertToString produces, not printed element by element.
	os.print(net.quarania.util.FStruFormat.convertToString(nameType));
	os.println(",");
	for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
	os.print("portInfoList = ");
	portInfoList.print(os, indent + 2);
	os.println();
	for (int ii = 0; ii < indent; ii++) os.print(' ');
	os.print('}');
}

public void print (final java.io.PrintStream os) {
	print(os, 0);
}

public String toString () {
	final java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
	final java.io.PrintStream ps = new java.io.PrintStream(baos);
	print(ps);
	ps.close();
	return baos.toString();
}

}
