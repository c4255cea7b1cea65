/*
 * A template of three optional QAsnColumn values for a protection group's name, owner and user
 * label. Each one is written only when it is non-null, under its own implicit tag built from (2,
 * 0), (2, 1) or (2, 2). deserialize checks for the fields in that same order and creates only the
 * ones present. print lists only the fields that are set.
 */
package com.huawei.network.qasn.m_q_sdh_devprotect;

import com.huawei.network.qasn.m_q_common.QAsnColumn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 保护组期望模版。
 * <br>
 *  SEQUENCE
 */
public class QAsnEPGExpectedTemplate implements FStruct {

	/**
	 * Null marks a field as absent; with all three null, serialize writes an empty sequence and
	 * print shows only the braces.
	 */
	public QAsnColumn pgName = null;
	public QAsnColumn pgOwner = null;
	public QAsnColumn pgUserLabel = null;


	public QAsnEPGExpectedTemplate(){
	}

	/**
	 * Only fields that are non-null in arg are copied, each through the QAsnColumn copy
	 * constructor; the others stay null.
	 */
	public QAsnEPGExpectedTemplate(QAsnEPGExpectedTemplate arg){
		if (arg.pgName != null) this.pgName = new QAsnColumn(arg.pgName);
		if (arg.pgOwner != null) this.pgOwner = new QAsnColumn(arg.pgOwner);
		if (arg.pgUserLabel != null) this.pgUserLabel = new QAsnColumn(arg.pgUserLabel);
	}

	// Serializer
	public void serialize(Encoder enc)
		throws FStruException 
	{
		int seq_nr = enc.serializeSequence();

		// Fields are written in tag order 0, 1, 2, and deserialize checks them in the same order,
		// so reordering one side alone breaks decoding.
		if (this.pgName != null) { // Optional
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			this.pgName.serialize(enc);
		}
		if (this.pgOwner != null) { // Optional
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			this.pgOwner.serialize(enc);
		}
		if (this.pgUserLabel != null) { // Optional
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			this.pgUserLabel.serialize(enc);
		}

		enc.finishedBy(seq_nr);
	}


	// Deserialize
	public void deserialize(Decoder dec)
		throws FStruException 
	{
		int seq_nr = dec.deserializeSequence();

		// A new QAsnColumn is created only when the field is present, so absent fields stay null
		// on a new object or keep their old value on a reused one.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {  // Optional
			this.pgName = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			this.pgName.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {  // Optional
			this.pgOwner = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			this.pgOwner.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {  // Optional
			this.pgUserLabel = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			this.pgUserLabel.deserialize(dec);
		}

		dec.finishedBy(seq_nr);
	}


	// Print

	public void print(PrintStream os, int indent) {

		os.println("{ -- SEQUENCE --");
		if (this.pgName != null) {
			for (int ii = 0; ii < indent+2; ii++) os.print(' ');
			os.print("pgName = ");
			this.pgName.print(os, indent + 2);
			// Each present field except pgUserLabel ends with a comma; with pgName and pgOwner set
			// and pgUserLabel null, the pgOwner line ends in a comma right before the closing
			// brace.
			os.println(',');
		}
		if (this.pgOwner != null) {
			for (int ii = 0; ii < indent+2; ii++) os.print(' ');
			os.print("pgOwner = ");
			this.pgOwner.print(os, indent + 2);
			os.println(',');
		}
		if (this.pgUserLabel != null) {
			for (int ii = 0; ii < indent+2; ii++) os.print(' ');
			os.print("pgUserLabel = ");
			this.pgUserLabel.print(os, indent + 2);
			os.println();
		}
		for (int ii = 0; ii < indent; ii++) os.print(' ');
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
