/*
 * Bundles a QAsnVPLStrailBase with two mandatory QAsnUniResIDList key lists and two optional
 * members. It converts the bundle to and from a tagged sequence through the fstru Encoder and
 * Decoder. serialize and deserialize walk the members in one fixed order: mandatory ones untagged,
 * then optional ones under implicit tags built from (2, 0) and (2, 1). The two methods must
 * therefore change together. A null optional member is left out of the encoding and out of print's
 * text, and toString returns print's text as a String.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVPLStrail implements FStruct
{
	public QAsnVPLStrailBase vplstrailBase = new QAsnVPLStrailBase();
	public QAsnUniResIDList pwKeyList = new QAsnUniResIDList();
	public QAsnUniResIDList sapKeyList = new QAsnUniResIDList();
	/**
	 * Null marks an optional member as absent; the copy constructor and deserialize set one only
	 * when the source holds a value.
	 */
	public Integer poOperMask = null;
	public QAsnUniResIDList poPwTrailKeyList = null;
	
	public QAsnVPLStrail(){
	}
	
	/**
	 * The base and lists are rebuilt through their own copy constructors, while the Integer mask
	 * is shared, which is harmless because Integer is immutable; members absent in arg stay null.
	 */
	public QAsnVPLStrail(QAsnVPLStrail arg){
		vplstrailBase = new QAsnVPLStrailBase(arg.vplstrailBase);
		pwKeyList = new QAsnUniResIDList(arg.pwKeyList);
		sapKeyList = new QAsnUniResIDList(arg.sapKeyList);
		if (arg.poOperMask != null)
			poOperMask = arg.poOperMask;
		if (arg.poPwTrailKeyList != null)
			poPwTrailKeyList = new QAsnUniResIDList(arg.poPwTrailKeyList);
	}
	
	public void serialize(Encoder enc) throws FStruException
	{
		// The number returned must be passed to finishedBy once every member is written, closing
		// this sequence around them.
		int seq_nr = enc.serializeSequence();
		
		vplstrailBase.serialize(enc); // Mandatory field
		pwKeyList.serialize(enc); // Mandatory field
		sapKeyList.serialize(enc); // Mandatory field
		if (poOperMask != null) {
			// The tag is set right before the value it labels; deserialize checks the same (2, 0)
			// arguments to recognise this member.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(poOperMask));
		}
		if (poPwTrailKeyList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			poPwTrailKeyList.serialize(enc);
		}
		
		enc.finishedBy(seq_nr);
	}
	
	public void deserialize(Decoder dec) throws FStruException 
	{
		int seq_nr = dec.deserializeSequence();
		
		vplstrailBase.deserialize(dec);
		pwKeyList.deserialize(dec);
		sapKeyList.deserialize(dec);
		// An optional member is read only when isNextOptional returns false for its tag; otherwise
		// it keeps what it held, which is null on a new object.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			// Preset to 0 so a null result from deserializeInteger leaves the mask at 0 rather
			// than null; a decoded BigInteger 5 gives 5.
			poOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			BigInteger bi = dec.deserializeInteger();
			if(null != bi){
				poOperMask = bi.intValue();
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			poPwTrailKeyList = new QAsnUniResIDList();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			poPwTrailKeyList.deserialize(dec);
		}
		
		dec.finishedBy(seq_nr);
	}
	
	public void print(PrintStream os, int indent) {
		
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
		os.print("vplstrailBase = ");
		vplstrailBase.print(os, indent+2);
		os.println(',');
		for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
		os.print("pwKeyList = ");
		pwKeyList.print(os, indent+2);
		os.println(',');
		for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
		os.print("sapKeyList = ");
		sapKeyList.print(os, indent+2);
		os.println(',');
		if (poOperMask != null) {
			for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
			os.print("poOperMask = ");
			os.print(poOperMask.toString());
			os.println(',');
		}
		
		if (poPwTrailKeyList != null) {
			for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
			os.print("poPwTrailKeyList = ");
			poPwTrailKeyList.print(os, indent+2);
			// The last optional line gets no comma, but when poPwTrailKeyList is null the line
			// before it keeps its trailing comma.
			os.println();
		}
		for (int ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}
	
	public void print(PrintStream os) {
		print(os, 0);
	}
	
	/**
	 * Prints at indent 0 into memory and turns the bytes into text with the platform default
	 * charset.
	 */
	public String toString(){
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
