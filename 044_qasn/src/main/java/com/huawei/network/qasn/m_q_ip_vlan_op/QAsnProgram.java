/*
 * Holds one program's settings as fifteen optional fields and converts them to and from an encoded
 * SEQUENCE through the fstru Encoder and Decoder, and also as readable text. serialize,
 * deserialize and print all walk the fields in the same fixed order. serialize and deserialize
 * pair each field with the same tag, whose second argument runs 0 through 14 in declaration order,
 * so changing the order or a tag in one method and not the other breaks round trips. A null field
 * means absent everywhere: it is not written, not printed and not copied.
 */
package com.huawei.network.qasn.m_q_ip_vlan_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnProgram implements FStruct {
	/**
	 * Integer fields are written as integers and byte[] fields as octet strings. Leaving a field
	 * null is how a caller omits it from the encoding.
	 */
	public Integer operBit = null;

	public byte[] programName = null;

	public byte[] programStartIPAddr = null;

	public byte[] programSourceIPAddr = null;

	public Integer programBandWidth = null;

	public byte[] programHostIPAddr = null;

	public Integer isHostEnable = null;

	public Integer isPrejoinEnabled = null;

	public Integer isInitiativeReportEnabled = null;

	public Integer isLogEnabled = null;

	public Integer programPriority = null;

	public byte[] programEndIPAddr = null;

	public Integer programGrade = null;

	public Integer gemportMode = null;

	public byte[] previewProfileName = null;


	public QAsnProgram() {
	}

	/**
	 * Builds an independent copy of arg. Fields that are null in arg stay null here. Integer
	 * values are shared as references, which is harmless because Integer is immutable.
	 */
	public QAsnProgram(QAsnProgram arg) {
		if(arg.operBit != null)
			this.operBit = arg.operBit;

		// Each byte array gets a fresh array with the same contents, so later edits to the copy's
		// bytes never reach arg, and the reverse also holds.
		if(arg.programName != null){
			this.programName = new byte[arg.programName.length];
			System.arraycopy(arg.programName, 0, this.programName, 0, arg.programName.length);
		}

		if(arg.programStartIPAddr != null){
			this.programStartIPAddr = new byte[arg.programStartIPAddr.length];
			System.arraycopy(arg.programStartIPAddr, 0, this.programStartIPAddr, 0, arg.programStartIPAddr.length);
		}

		if(arg.programSourceIPAddr != null){
			this.programSourceIPAddr = new byte[arg.programSourceIPAddr.length];
			System.arraycopy(arg.programSourceIPAddr, 0, this.programSourceIPAddr, 0, arg.programSourceIPAddr.length);
		}

		if(arg.programBandWidth != null)
			this.programBandWidth = arg.programBandWidth;

		if(arg.programHostIPAddr != null){
			this.programHostIPAddr = new byte[arg.programHostIPAddr.length];
			System.arraycopy(arg.programHostIPAddr, 0, this.programHostIPAddr, 0, arg.programHostIPAddr.length);
		}

		if(arg.isHostEnable != null)
			this.isHostEnable = arg.isHostEnable;

		if(arg.isPrejoinEnabled != null)
			this.isPrejoinEnabled = arg.isPrejoinEnabled;

		if(arg.isInitiativeReportEnabled != null)
			this.isInitiativeReportEnabled = arg.isInitiativeReportEnabled;

		if(arg.isLogEnabled != null)
			this.isLogEnabled = arg.isLogEnabled;

		if(arg.programPriority != null)
			this.programPriority = arg.programPriority;

		if(arg.programEndIPAddr != null){
			this.programEndIPAddr = new byte[arg.programEndIPAddr.length];
			System.arraycopy(arg.programEndIPAddr, 0, this.programEndIPAddr, 0, arg.programEndIPAddr.length);
		}

		if(arg.programGrade != null)
			this.programGrade = arg.programGrade;

		if(arg.gemportMode != null)
			this.gemportMode = arg.gemportMode;

		if(arg.previewProfileName != null){
			this.previewProfileName = new byte[arg.previewProfileName.length];
			System.arraycopy(arg.previewProfileName, 0, this.previewProfileName, 0, arg.previewProfileName.length);
		}

	}

	/**
	 * Writes only the non-null fields, in declaration order, each under its own implicit tag. An
	 * object whose fields are all null encodes as an empty SEQUENCE.
	 */
	public void serialize(Encoder enc) throws FStruException {
		// The number returned when the SEQUENCE is opened must reach finishedBy at the end, so
		// that the encoder closes the structure it opened here.
		int seq_nr = enc.serializeSequence();
		if(null != this.operBit){
			// setNextImplicit has to come just before the matching serialize call, because it sets
			// the tag for the next value written. For example, operBit = 7 is written as integer 7
			// under buildTag(2, 0).
			enc.setNextImplicit(Encoder.buildTag(2 ,0));
			enc.serializeInteger(BigInteger.valueOf(this.operBit));
		}

		if(null != this.programName){
			enc.setNextImplicit(Encoder.buildTag(2 ,1));
			enc.serializeOctetString(this.programName);
		}

		if(null != this.programStartIPAddr){
			enc.setNextImplicit(Encoder.buildTag(2 ,2));
			enc.serializeOctetString(this.programStartIPAddr);
		}

		if(null != this.programSourceIPAddr){
			enc.setNextImplicit(Encoder.buildTag(2 ,3));
			enc.serializeOctetString(this.programSourceIPAddr);
		}

		if(null != this.programBandWidth){
			enc.setNextImplicit(Encoder.buildTag(2 ,4));
			enc.serializeInteger(BigInteger.valueOf(this.programBandWidth));
		}

		if(null != this.programHostIPAddr){
			enc.setNextImplicit(Encoder.buildTag(2 ,5));
			enc.serializeOctetString(this.programHostIPAddr);
		}

		if(null != this.isHostEnable){
			enc.setNextImplicit(Encoder.buildTag(2 ,6));
			enc.serializeInteger(BigInteger.valueOf(this.isHostEnable));
		}

		if(null != this.isPrejoinEnabled){
			enc.setNextImplicit(Encoder.buildTag(2 ,7));
			enc.serializeInteger(BigInteger.valueOf(this.isPrejoinEnabled));
		}

		if(null != this.isInitiativeReportEnabled){
			enc.setNextImplicit(Encoder.buildTag(2 ,8));
			enc.serializeInteger(BigInteger.valueOf(this.isInitiativeReportEnabled));
		}

		if(null != this.isLogEnabled){
			enc.setNextImplicit(Encoder.buildTag(2 ,9));
			enc.serializeInteger(BigInteger.valueOf(this.isLogEnabled));
		}

		if(null != this.programPriority){
			enc.setNextImplicit(Encoder.buildTag(2 ,10));
			enc.serializeInteger(BigInteger.valueOf(this.programPriority));
		}

		if(null != this.programEndIPAddr){
			enc.setNextImplicit(Encoder.buildTag(2 ,11));
			enc.serializeOctetString(this.programEndIPAddr);
		}

		if(null != this.programGrade){
			enc.setNextImplicit(Encoder.buildTag(2 ,12));
			enc.serializeInteger(BigInteger.valueOf(this.programGrade));
		}

		if(null != this.gemportMode){
			enc.setNextImplicit(Encoder.buildTag(2 ,13));
			enc.serializeInteger(BigInteger.valueOf(this.gemportMode));
		}

		if(null != this.previewProfileName){
			enc.setNextImplicit(Encoder.buildTag(2 ,14));
			enc.serializeOctetString(this.previewProfileName);
		}
		// Closes the SEQUENCE opened above. Every optional field must be written before this call
		// so that it falls inside the structure.
		enc.finishedBy(seq_nr);
	}

	/**
	 * Reads fields in the same order and with the same tags that serialize writes them. A field is
	 * read only when isNextOptional reports false for its tag. Otherwise the field keeps whatever
	 * value it already had, which on a fresh instance is null.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// The tag passed here must match the one given to setNextImplicit on the next line, or the
		// presence check and the actual read disagree.
		if(!dec.isNextOptional((Decoder.buildTag(2 ,0)))){
			// Setting 0 before the read means that if deserializeInteger returns null, operBit
			// ends up 0 instead of null. Every Integer field below follows the same pattern.
			this.operBit = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2 ,0));
			BigInteger bi = dec.deserializeInteger();
			if(null != bi){
				// intValue keeps only the low 32 bits of the BigInteger. A decoded 4294967301
				// (2^32 + 5) therefore becomes 5.
				this.operBit = bi.intValue();
			}
		}

		// Octet-string fields get no default beforehand. Whatever deserializeOctetString returns,
		// including null, is stored directly.
		if(!dec.isNextOptional((Decoder.buildTag(2 ,1)))){
			dec.setNextImplicit(Decoder.buildTag(2 ,1));
			this.programName = dec.deserializeOctetString();
		}

		if(!dec.isNextOptional((Decoder.buildTag(2 ,2)))){
			dec.setNextImplicit(Decoder.buildTag(2 ,2));
			this.programStartIPAddr = dec.deserializeOctetString();
		}

		if(!dec.isNextOptional((Decoder.buildTag(2 ,3)))){
			dec.setNextImplicit(Decoder.buildTag(2 ,3));
			this.programSourceIPAddr = dec.deserializeOctetString();
		}

		if(!dec.isNextOptional((Decoder.buildTag(2 ,4)))){
			this.programBandWidth = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2 ,4));
			BigInteger bi = dec.deserializeInteger();
			if(null != bi){
				this.programBandWidth = bi.intValue();
			}
		}

		if(!dec.isNextOptional((Decoder.buildTag(2 ,5)))){
			dec.setNextImplicit(Decoder.buildTag(2 ,5));
			this.programHostIPAddr = dec.deserializeOctetString();
		}

		if(!dec.isNextOptional((Decoder.buildTag(2 ,6)))){
			this.isHostEnable = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2 ,6));
			BigInteger bi = dec.deserializeInteger();
			if(null != bi){
				this.isHostEnable = bi.intValue();
			}
		}

		if(!dec.isNextOptional((Decoder.buildTag(2 ,7)))){
			this.isPrejoinEnabled = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2 ,7));
			BigInteger bi = dec.deserializeInteger();
			if(null != bi){
				this.isPrejoinEnabled = bi.intValue();
			}
		}

		if(!dec.isNextOptional((Decoder.buildTag(2 ,8)))){
			this.isInitiativeReportEnabled = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2 ,8));
			BigInteger bi = dec.deserializeInteger();
			if(null != bi){
				this.isInitiativeReportEnabled = bi.intValue();
			}
		}

		if(!dec.isNextOptional((Decoder.buildTag(2 ,9)))){
			this.isLogEnabled = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2 ,9));
			BigInteger bi = dec.deserializeInteger();
			if(null != bi){
				this.isLogEnabled = bi.intValue();
			}
		}

		if(!dec.isNextOptional((Decoder.buildTag(2 ,10)))){
			this.programPriority = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2 ,10));
			BigInteger bi = dec.deserializeInteger();
			if(null != bi){
				this.programPriority = bi.intValue();
			}
		}

		if(!dec.isNextOptional((Decoder.buildTag(2 ,11)))){
			dec.setNextImplicit(Decoder.buildTag(2 ,11));
			this.programEndIPAddr = dec.deserializeOctetString();
		}

		if(!dec.isNextOptional((Decoder.buildTag(2 ,12)))){
			this.programGrade = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2 ,12));
			BigInteger bi = dec.deserializeInteger();
			if(null != bi){
				this.programGrade = bi.intValue();
			}
		}

		if(!dec.isNextOptional((Decoder.buildTag(2 ,13)))){
			this.gemportMode = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2 ,13));
			BigInteger bi = dec.deserializeInteger();
			if(null != bi){
				this.gemportMode = bi.intValue();
			}
		}

		if(!dec.isNextOptional((Decoder.buildTag(2 ,14)))){
			dec.setNextImplicit(Decoder.buildTag(2 ,14));
			this.previewProfileName = dec.deserializeOctetString();
		}
		// Closes the SEQUENCE opened at the start of this method, using the number that opening
		// call returned.
		dec.finishedBy(seq_nr);
	}

	/**
	 * Prints the non-null fields one per line, each indented by indent + 2 spaces. The opening
	 * brace is printed without indentation because the caller has already positioned the cursor.
	 * The closing brace is printed at indent spaces, with no newline after it.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		if(null != this.operBit){
			// Each field line builds its indentation one space at a time. With indent 4, every
			// field line starts with 6 spaces.
			for(int ii=0; ii<indent+2; ii++) os.print(' ');
			os.print("operBit = ");
			os.print(this.operBit.toString());
			os.println(',');
		}

		if(null != this.programName){
			for(int ii=0; ii<indent+2; ii++) os.print(' ');
			os.print("programName = ");
			os.print(FStruFormat.convertToString(this.programName));
			os.println(',');
		}

		if(null != this.programStartIPAddr){
			for(int ii=0; ii<indent+2; ii++) os.print(' ');
			os.print("programStartIPAddr = ");
			os.print(FStruFormat.convertToString(this.programStartIPAddr));
			os.println(',');
		}

		if(null != this.programSourceIPAddr){
			for(int ii=0; ii<indent+2; ii++) os.print(' ');
			os.print("programSourceIPAddr = ");
			os.print(FStruFormat.convertToString(this.programSourceIPAddr));
			os.println(',');
		}

		if(null != this.programBandWidth){
			for(int ii=0; ii<indent+2; ii++) os.print(' ');
			os.print("programBandWidth = ");
			os.print(this.programBandWidth.toString());
			os.println(',');
		}

		if(null != this.programHostIPAddr){
			for(int ii=0; ii<indent+2; ii++) os.print(' ');
			os.print("programHostIPAddr = ");
			os.print(FStruFormat.convertToString(this.programHostIPAddr));
			os.println(',');
		}

		if(null != this.isHostEnable){
			for(int ii=0; ii<indent+2; ii++) os.print(' ');
			os.print("isHostEnable = ");
			os.print(this.isHostEnable.toString());
			os.println(',');
		}

		if(null != this.isPrejoinEnabled){
			for(int ii=0; ii<indent+2; ii++) os.print(' ');
			os.print("isPrejoinEnabled = ");
			os.print(this.isPrejoinEnabled.toString());
			os.println(',');
		}

		if(null != this.isInitiativeReportEnabled){
			for(int ii=0; ii<indent+2; ii++) os.print(' ');
			os.print("isInitiativeReportEnabled = ");
			os.print(this.isInitiativeReportEnabled.toString());
			os.println(',');
		}

		if(null != this.isLogEnabled){
			for(int ii=0; ii<indent+2; ii++) os.print(' ');
			os.print("isLogEnabled = ");
			os.print(this.isLogEnabled.toString());
			os.println(',');
		}

		if(null != this.programPriority){
			for(int ii=0; ii<indent+2; ii++) os.print(' ');
			os.print("programPriority = ");
			os.print(this.programPriority.toString());
			os.println(',');
		}

		if(null != this.programEndIPAddr){
			for(int ii=0; ii<indent+2; ii++) os.print(' ');
			os.print("programEndIPAddr = ");
			os.print(FStruFormat.convertToString(this.programEndIPAddr));
			os.println(',');
		}

		if(null != this.programGrade){
			for(int ii=0; ii<indent+2; ii++) os.print(' ');
			os.print("programGrade = ");
			os.print(this.programGrade.toString());
			os.println(',');
		}

		if(null != this.gemportMode){
			for(int ii=0; ii<indent+2; ii++) os.print(' ');
			os.print("gemportMode = ");
			os.print(this.gemportMode.toString());
			os.println(',');
		}

		if(null != this.previewProfileName){
			for(int ii=0; ii<indent+2; ii++) os.print(' ');
			os.print("previewProfileName = ");
			os.print(FStruFormat.convertToString(this.previewProfileName));
			// Only previewProfileName ends its line without a comma. When that field is null, the
			// last line printed keeps its trailing comma.
			os.println();
		}
		// The closing brace is left without a line break so that an enclosing printer can add a
		// comma or newline after it.
		for(int ii=0; ii<indent; ii++) os.print(' ');
		os.print('}');
	}

	/**
	 * Prints at the outermost level, with field lines indented 2 spaces.
	 */
	public void print(PrintStream os) {
		print(os, 0);
	}

	/**
	 * Captures the print output in memory. The bytes are turned into a String using the platform
	 * default charset.
	 */
	@Override
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		// Closing the PrintStream flushes everything written so far into baos before it is read.
		ps.close();
		return baos.toString();
	}

}
