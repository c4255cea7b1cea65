/*
 * Reports a change to a protection group by pairing a required QAsnEPGInfo with an optional
 * QAsnEPGExpectedTemplate. serialize writes info first and then writes the template under an
 * implicit tag, but only when changedAttr is set. deserialize reads in the same order and creates
 * changedAttr only when the decoder finds it present.
 */
package com.huawei.network.qasn.m_q_sdh_devprotect;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 保护组属性变化上报结构。
 * <br>
 *  SEQUENCE
 */
public class QAsnEPGAttributeChgRpt implements FStruct {

	/**
	 * info starts as an object, not null, so serialize and print use it without a check; a null
	 * changedAttr means the optional part is absent.
	 */
	public QAsnEPGInfo info = new QAsnEPGInfo();
	public QAsnEPGExpectedTemplate changedAttr = null;


	public QAsnEPGAttributeChgRpt(){
	}

	/**
	 * New info and changedAttr objects are built from arg's instead of sharing them; a null
	 * changedAttr in arg stays null here.
	 */
	public QAsnEPGAttributeChgRpt(QAsnEPGAttributeChgRpt arg){
		this.info = new QAsnEPGInfo(arg.info);
		if (arg.changedAttr != null) this.changedAttr = new QAsnEPGExpectedTemplate(arg.changedAttr);
	}

	// Serializer
	public void serialize(Encoder enc)
		throws FStruException 
	{
		int seq_nr = enc.serializeSequence();

		this.info.serialize(enc);
		if (this.changedAttr != null) { // Optional
			// The tag built from (2, 0) must match the one in deserialize, or the optional part
			// can no longer be read.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			this.changedAttr.serialize(enc);
		}

		enc.finishedBy(seq_nr);
	}


	// Deserialize
	public void deserialize(Decoder dec)
		throws FStruException 
	{
		int seq_nr = dec.deserializeSequence();

		this.info.deserialize(dec);
		// When isNextOptional reports true, changedAttr is left as it was, which is null on a
		// freshly built object.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {  // Optional
			this.changedAttr = new QAsnEPGExpectedTemplate();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			this.changedAttr.deserialize(dec);
		}

		dec.finishedBy(seq_nr);
	}


	// Print

	public void print(PrintStream os, int indent) {

		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("info = ");
		this.info.print(os, indent + 2);
		// The comma after info is printed even when changedAttr is absent, so the closing brace
		// then follows a trailing comma.
		os.println(',');
		if (this.changedAttr != null) {
			for (int ii = 0; ii < indent+2; ii++) os.print(' ');
			os.print("changedAttr = ");
			this.changedAttr.print(os, indent + 2);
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
