/*
 * Holds one record made of two nested keys, two required int values and thirteen optional values.
 * It converts the record to and from the encoder's SEQUENCE form and can also write it out as
 * indented text. A null optional field means absent: serialize skips it, print omits it, and
 * deserialize changes it only when its tag comes next. The two nested keys and the two ints are
 * always written and read first, in fixed order. Then come the optional fields, each under a tag
 * built from (2, n), where n runs from 0 to 12 in declaration order. serialize and deserialize
 * must keep the same order and numbering, or encoded data will not read back.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

/**
 * Mutable value holder with public fields. Callers fill the fields before calling serialize, or
 * read them after calling deserialize.
 */
public class QAsnOldMEPModel implements net.quarania.fstru.FStruct
{
	/**
	 * Created at construction so that serialize, deserialize and print can use it without a null
	 * check. Assigning null here would make all three throw a NullPointerException.
	 */
	public QAsnOldMEPIndex oIndex = new QAsnOldMEPIndex(); 
	public QAsnUniResID oCTPKey = new QAsnUniResID(); 
	/**
	 * Required field, always encoded. It starts at -1 through the initializer block, so -1 is
	 * written if the caller never sets it.
	 */
	public int iDirection; 
	public int iVlanID; 
	/**
	 * From here through poMepBindSerDirection, every optional field except oReturn is an Integer
	 * so that null can mean absent. Each field's position gives its tag number, with poMepType as
	 * 0 and poMepBindSerDirection as 12.
	 */
	public Integer poMepType; 
	public Integer poMepPeVID; 
	public Integer poMepCeVID; 
	public Integer poCcmSendStatus; 
	public Integer poAisPeVID; 
	public Integer poAisHighCeVID; 
	public Integer poAisLowCeVID; 
	public Integer poAisHighVID; 
	public Integer poAisLowVID; 
	public Integer poClearVlanIfArp; 
	/**
	 * The only optional field that is a nested structure rather than an integer. It uses tag
	 * number 10.
	 */
	public QAsnSingleReturn oReturn; 
	public Integer poStatus; 
	public Integer poMepBindSerDirection; 
	{
		// This instance initializer runs before the body of either constructor. It sets the two
		// required ints to -1 and every optional field to null.
		iDirection = -1;
		iVlanID = -1;
		poMepType = null;
		poMepPeVID = null;
		poMepCeVID = null;
		poCcmSendStatus = null;
		poAisPeVID = null;
		poAisHighCeVID = null;
		poAisLowCeVID = null;
		poAisHighVID = null;
		poAisLowVID = null;
		poClearVlanIfArp = null;
		oReturn = null;
		poStatus = null;
		poMepBindSerDirection = null;
	}

	/**
	 * Leaves all fields at the initializer defaults: fresh nested keys, -1 for both ints and null
	 * for every optional value.
	 */
	public QAsnOldMEPModel()
	{
	}

	/**
	 * Builds a copy of pattern. The nested keys and oReturn are passed to new instances of their
	 * own types, so this object does not hold pattern's instances of them. A null pattern throws a
	 * NullPointerException at the first line.
	 */
	public QAsnOldMEPModel(QAsnOldMEPModel pattern)
	{
		oIndex = new QAsnOldMEPIndex(pattern.oIndex);
		oCTPKey = new QAsnUniResID(pattern.oCTPKey);
		iDirection = pattern.iDirection;
		iVlanID = pattern.iVlanID;
		// Integer objects cannot change, so sharing the reference is enough. If the source field
		// is null, this field keeps the null set by the initializer.
		if (pattern.poMepType != null)
		{
			poMepType = pattern.poMepType;
		}
		if (pattern.poMepPeVID != null)
		{
			poMepPeVID = pattern.poMepPeVID;
		}
		if (pattern.poMepCeVID != null)
		{
			poMepCeVID = pattern.poMepCeVID;
		}
		if (pattern.poCcmSendStatus != null)
		{
			poCcmSendStatus = pattern.poCcmSendStatus;
		}
		if (pattern.poAisPeVID != null)
		{
			poAisPeVID = pattern.poAisPeVID;
		}
		if (pattern.poAisHighCeVID != null)
		{
			poAisHighCeVID = pattern.poAisHighCeVID;
		}
		if (pattern.poAisLowCeVID != null)
		{
			poAisLowCeVID = pattern.poAisLowCeVID;
		}
		if (pattern.poAisHighVID != null)
		{
			poAisHighVID = pattern.poAisHighVID;
		}
		if (pattern.poAisLowVID != null)
		{
			poAisLowVID = pattern.poAisLowVID;
		}
		if (pattern.poClearVlanIfArp != null)
		{
			poClearVlanIfArp = pattern.poClearVlanIfArp;
		}
		if (pattern.oReturn != null)
		{
			// Built through the QAsnSingleReturn constructor instead of sharing pattern's object.
			oReturn = new QAsnSingleReturn(pattern.oReturn);
		}
		if (pattern.poStatus != null)
		{
			poStatus = pattern.poStatus;
		}
		if (pattern.poMepBindSerDirection != null)
		{
			poMepBindSerDirection = pattern.poMepBindSerDirection;
		}
	}

	public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException
	{
		// Opens the sequence. The returned number must be handed back to finishedBy at the end to
		// close this same sequence.
		int seq_nr = enc.serializeSequence();
		oIndex.serialize(enc);
		oCTPKey.serialize(enc);
		// The required values are written without a tag, directly after the two nested keys.
		// deserialize reads them in the same position.
		enc.serializeInteger(java.math.BigInteger.valueOf(iDirection));
		enc.serializeInteger(java.math.BigInteger.valueOf(iVlanID));
		if (poMepType!= null)
		{
			// The tag is set right before the value it belongs to. Tag numbers 0 to 12 here must
			// match the ones checked in deserialize.
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 0));
			enc.serializeInteger(java.math.BigInteger.valueOf(poMepType.intValue()));
		}
		if (poMepPeVID!= null)
		{
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 1));
			enc.serializeInteger(java.math.BigInteger.valueOf(poMepPeVID.intValue()));
		}
		if (poMepCeVID!= null)
		{
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 2));
			enc.serializeInteger(java.math.BigInteger.valueOf(poMepCeVID.intValue()));
		}
		if (poCcmSendStatus!= null)
		{
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 3));
			enc.serializeInteger(java.math.BigInteger.valueOf(poCcmSendStatus.intValue()));
		}
		if (poAisPeVID!= null)
		{
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 4));
			enc.serializeInteger(java.math.BigInteger.valueOf(poAisPeVID.intValue()));
		}
		if (poAisHighCeVID!= null)
		{
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 5));
			enc.serializeInteger(java.math.BigInteger.valueOf(poAisHighCeVID.intValue()));
		}
		if (poAisLowCeVID!= null)
		{
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 6));
			enc.serializeInteger(java.math.BigInteger.valueOf(poAisLowCeVID.intValue()));
		}
		if (poAisHighVID!= null)
		{
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 7));
			enc.serializeInteger(java.math.BigInteger.valueOf(poAisHighVID.intValue()));
		}
		if (poAisLowVID!= null)
		{
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 8));
			enc.serializeInteger(java.math.BigInteger.valueOf(poAisLowVID.intValue()));
		}
		if (poClearVlanIfArp!= null)
		{
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 9));
			enc.serializeInteger(java.math.BigInteger.valueOf(poClearVlanIfArp.intValue()));
		}
		if (oReturn!= null)
		{
			// The tag goes on the nested structure as a whole, the same way tags go on the integer
			// fields.
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 10));
			oReturn.serialize(enc);
		}
		if (poStatus!= null)
		{
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 11));
			enc.serializeInteger(java.math.BigInteger.valueOf(poStatus.intValue()));
		}
		if (poMepBindSerDirection!= null)
		{
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 12));
			enc.serializeInteger(java.math.BigInteger.valueOf(poMepBindSerDirection.intValue()));
		}
		// Closes the sequence opened at the start, using the number it returned.
		enc.finishedBy(seq_nr);
	}

	public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException
	{
		int seq_nr = dec.deserializeSequence();
		oIndex.deserialize(dec);
		oCTPKey.deserialize(dec);
		// If the decoder returns null, iDirection keeps its current value, which is -1 on a newly
		// constructed instance.
		java.math.BigInteger tmp92 = dec.deserializeInteger();
		if (null != tmp92)
		{
			// intValue keeps only the low 32 bits. For example, 2^32 + 5 is read as 5.
			iDirection = tmp92.intValue();
		}
		java.math.BigInteger tmp94 = dec.deserializeInteger();
		if (null != tmp94)
		{
			iVlanID = tmp94.intValue();
		}
		// The block runs only when isNextOptional returns false for tag 0. Otherwise poMepType
		// keeps its previous value: null on a fresh instance, or an earlier value if the object is
		// reused.
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 0)))
		{
			java.math.BigInteger tmp96;
			// Set to 0 first, so a present field whose integer decodes as null ends up 0 rather
			// than null. The same pattern repeats for each optional integer below.
			poMepType = new Integer(0);
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 0));
			tmp96 = dec.deserializeInteger();
			if (null != tmp96)
			{
				poMepType = tmp96.intValue();
			}
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 1)))
		{
			java.math.BigInteger tmp98;
			poMepPeVID = new Integer(0);
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 1));
			tmp98 = dec.deserializeInteger();
			if (null != tmp98)
			{
				poMepPeVID = tmp98.intValue();
			}
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 2)))
		{
			java.math.BigInteger tmp100;
			poMepCeVID = new Integer(0);
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 2));
			tmp100 = dec.deserializeInteger();
			if (null != tmp100)
			{
				poMepCeVID = tmp100.intValue();
			}
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 3)))
		{
			java.math.BigInteger tmp102;
			poCcmSendStatus = new Integer(0);
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 3));
			tmp102 = dec.deserializeInteger();
			if (null != tmp102)
			{
				poCcmSendStatus = tmp102.intValue();
			}
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 4)))
		{
			java.math.BigInteger tmp104;
			poAisPeVID = new Integer(0);
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 4));
			tmp104 = dec.deserializeInteger();
			if (null != tmp104)
			{
				poAisPeVID = tmp104.intValue();
			}
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 5)))
		{
			java.math.BigInteger tmp106;
			poAisHighCeVID = new Integer(0);
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 5));
			tmp106 = dec.deserializeInteger();
			if (null != tmp106)
			{
				poAisHighCeVID = tmp106.intValue();
			}
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 6)))
		{
			java.math.BigInteger tmp108;
			poAisLowCeVID = new Integer(0);
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 6));
			tmp108 = dec.deserializeInteger();
			if (null != tmp108)
			{
				poAisLowCeVID = tmp108.intValue();
			}
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 7)))
		{
			java.math.BigInteger tmp110;
			poAisHighVID = new Integer(0);
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 7));
			tmp110 = dec.deserializeInteger();
			if (null != tmp110)
			{
				poAisHighVID = tmp110.intValue();
			}
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 8)))
		{
			java.math.BigInteger tmp112;
			poAisLowVID = new Integer(0);
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 8));
			tmp112 = dec.deserializeInteger();
			if (null != tmp112)
			{
				poAisLowVID = tmp112.intValue();
			}
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 9)))
		{
			java.math.BigInteger tmp114;
			poClearVlanIfArp = new Integer(0);
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 9));
			tmp114 = dec.deserializeInteger();
			if (null != tmp114)
			{
				poClearVlanIfArp = tmp114.intValue();
			}
		}
		// Decodes into a new structure, replacing any earlier oReturn.
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 10)))
		{
			oReturn = new QAsnSingleReturn();
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 10));
			oReturn.deserialize(dec);
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 11)))
		{
			java.math.BigInteger tmp118;
			poStatus = new Integer(0);
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 11));
			tmp118 = dec.deserializeInteger();
			if (null != tmp118)
			{
				poStatus = tmp118.intValue();
			}
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 12)))
		{
			java.math.BigInteger tmp120;
			poMepBindSerDirection = new Integer(0);
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 12));
			tmp120 = dec.deserializeInteger();
			if (null != tmp120)
			{
				poMepBindSerDirection = tmp120.intValue();
			}
		}
		// Closes the sequence. The optional checks above must run in ascending tag order so each
		// read lines up with the encoded data.
		dec.finishedBy(seq_nr);
	}

	/**
	 * Writes a brace-delimited text form. Required fields always appear; optional fields appear
	 * only when they are non-null.
	 */
	public void print(java.io.PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
 	// Each field line is indented by indent + 2 spaces. Nested structures are printed with indent
 	// + 2, so their closing brace lines up with the field name.
 	for (int ii = 0; ii < indent + 2; ++ii ) { os.print(' '); };
		os.print("oIndex = ");
		oIndex.print(os, indent+2);
		os.println(',');
 	for (int ii = 0; ii < indent + 2; ++ii ) { os.print(' '); };
		os.print("oCTPKey = ");
		oCTPKey.print(os, indent+2);
		os.println(',');
 	for (int ii = 0; ii < indent + 2; ++ii ) { os.print(' '); };
		os.print("iDirection = ");
		os.print(iDirection);
		os.println(',');
 	for (int ii = 0; ii < indent + 2; ++ii ) { os.print(' '); };
		os.print("iVlanID = ");
		os.print(iVlanID);
		os.println(',');
 		if (poMepType != null)
 		{
 	for (int ii = 0; ii < indent + 2; ++ii ) { os.print(' '); };
 		os.print("poMepType = ");
 		os.print(poMepType.toString());
		os.println(',');
 		}
 		if (poMepPeVID != null)
 		{
 	for (int ii = 0; ii < indent + 2; ++ii ) { os.print(' '); };
 		os.print("poMepPeVID = ");
 		os.print(poMepPeVID.toString());
		os.println(',');
 		}
 		if (poMepCeVID != null)
 		{
 	for (int ii = 0; ii < indent + 2; ++ii ) { os.print(' '); };
 		os.print("poMepCeVID = ");
 		os.print(poMepCeVID.toString());
		os.println(',');
 		}
 		if (poCcmSendStatus != null)
 		{
 	for (int ii = 0; ii < indent + 2; ++ii ) { os.print(' '); };
 		os.print("poCcmSendStatus = ");
 		os.print(poCcmSendStatus.toString());
		os.println(',');
 		}
 		if (poAisPeVID != null)
 		{
 	for (int ii = 0; ii < indent + 2; ++ii ) { os.print(' '); };
 		os.print("poAisPeVID = ");
 		os.print(poAisPeVID.toString());
		os.println(',');
 		}
 		if (poAisHighCeVID != null)
 		{
 	for (int ii = 0; ii < indent + 2; ++ii ) { os.print(' '); };
 		os.print("poAisHighCeVID = ");
 		os.print(poAisHighCeVID.toString());
		os.println(',');
 		}
 		if (poAisLowCeVID != null)
 		{
 	for (int ii = 0; ii < indent + 2; ++ii ) { os.print(' '); };
 		os.print("poAisLowCeVID = ");
 		os.print(poAisLowCeVID.toString());
		os.println(',');
 		}
 		if (poAisHighVID != null)
 		{
 	for (int ii = 0; ii < indent + 2; ++ii ) { os.print(' '); };
 		os.print("poAisHighVID = ");
 		os.print(poAisHighVID.toString());
		os.println(',');
 		}
 		if (poAisLowVID != null)
 		{
 	for (int ii = 0; ii < indent + 2; ++ii ) { os.print(' '); };
 		os.print("poAisLowVID = ");
 		os.print(poAisLowVID.toString());
		os.println(',');
 		}
 		if (poClearVlanIfArp != null)
 		{
 	for (int ii = 0; ii < indent + 2; ++ii ) { os.print(' '); };
 		os.print("poClearVlanIfArp = ");
 		os.print(poClearVlanIfArp.toString());
		os.println(',');
 		}
 		if (oReturn != null)
 		{
 	for (int ii = 0; ii < indent + 2; ++ii ) { os.print(' '); };
 		os.print("oReturn = ");
 		oReturn.print(os, indent+2);
		os.println(',');
 		}
 		if (poStatus != null)
 		{
 	for (int ii = 0; ii < indent + 2; ++ii ) { os.print(' '); };
 		os.print("poStatus = ");
 		os.print(poStatus.toString());
		os.println(',');
 		}
 		if (poMepBindSerDirection != null)
 		{
 	for (int ii = 0; ii < indent + 2; ++ii ) { os.print(' '); };
 		os.print("poMepBindSerDirection = ");
 		os.print(poMepBindSerDirection.toString());
		// The last optional field ends its line with a plain newline instead of a comma.
		os.println();
 		}
 	// The closing brace has no newline after it, so the caller decides what follows. The list
 	// classes, for example, add a comma or a newline.
 	for (int ii = 0; ii < indent; ++ii ) { os.print(' '); };
		os.print('}');
	}

	/**
	 * Prints at the outermost level, with no indentation.
	 */
	public void print(java.io.PrintStream os)
	{
		print(os, 0);
	}
	
	/**
	 * Renders through print into an in-memory buffer. Closing the PrintStream flushes it before
	 * the bytes are turned into a String with the platform default charset.
	 */
	public String toString(){
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
