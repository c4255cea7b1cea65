/*
 * Holds a report listing port identifiers, with an optional raw byte flag and an optional
 * interface-pair list, and converts it to and from a tagged sequence through the Encoder and
 * Decoder. serialize and deserialize handle the fields in the same order: the mandatory list
 * first, then each optional field under its own implicit tag. That order must stay in step on both
 * sides. print renders a bracketed text form, and toString captures it as a string.
 */
package com.huawei.network.qasn.m_q_inventory_interface_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnL3VEIfIndexAndVlanAggrIfIndexList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDeletePortInfoRpt implements FStruct {

	/* mandatory */
	public QAsnUniResIDList portIndexList = new QAsnUniResIDList();

	/* optional */
	public byte[] poTaskFlg = null;

	/**
	 * Both optional fields use null to mean absent, and a non-null value is what makes serialize
	 * and print emit the field.
	 */
	public QAsnL3VEIfIndexAndVlanAggrIfIndexList poLstIfPair = null;


	public QAsnDeletePortInfoRpt() {}

	public QAsnDeletePortInfoRpt(QAsnDeletePortInfoRpt arg) {
		// The byte flag is copied into a fresh array, so the copy and the source do not share it.
		// Nested lists are rebuilt through their own copy constructors.
		this.portIndexList = new QAsnUniResIDList(arg.portIndexList);
		if (arg.poTaskFlg != null) {
			this.poTaskFlg = new byte[arg.poTaskFlg.length];
			System.arraycopy(arg.poTaskFlg,0,this.poTaskFlg,0,arg.poTaskFlg.length);
		}
		if (arg.poLstIfPair != null) {
			this.poLstIfPair = new QAsnL3VEIfIndexAndVlanAggrIfIndexList(arg.poLstIfPair);
		}
	}


	public void serialize(Encoder enc) throws FStruException {
		// serializeSequence returns a marker that finishedBy must receive after the last field is
		// written, which closes the sequence.
		int seq_nr = enc.serializeSequence();

		portIndexList.serialize(enc);
		if (null != poTaskFlg) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(poTaskFlg);
		}
		if (null != poLstIfPair) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			poLstIfPair.serialize(enc);
		}

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();

		portIndexList.deserialize(dec);
		// An optional field is assigned only when it is present. Decoding into an object that
		// already holds a value therefore leaves that value in place when the field is missing
		// from the input.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poTaskFlg = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			// A new list is created just before decoding, whereas the mandatory list decodes into
			// the instance it already has.
			poLstIfPair = new QAsnL3VEIfIndexAndVlanAggrIfIndexList();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			poLstIfPair.deserialize(dec);
		}

		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --");
		for(ii=0;ii<indent+2;ii++) os.print(' ');
		os.print("portIndexList = "); portIndexList.print(os,indent+2);
		os.println(',');
		if (null != poTaskFlg) {
			for(ii=0;ii<indent+2;ii++) os.print(' ');
			os.print("poTaskFlg = "); os.print(FStruFormat.convertToString(poTaskFlg));
			os.println(',');
		}
		if (null != poLstIfPair) {
			for(ii=0;ii<indent+2;ii++) os.print(' ');
			os.print("poLstIfPair = "); poLstIfPair.print(os,indent+2);
			os.println();
		}
		for(ii=0;ii<indent;ii++) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os,0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
	
}
