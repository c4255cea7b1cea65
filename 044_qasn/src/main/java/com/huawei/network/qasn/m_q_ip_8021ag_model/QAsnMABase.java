/*
 * Holds one record made of an identifier, seven required fields and twenty-three optional ones. It
 * encodes the record to a SEQUENCE through the FStru Encoder, decodes it back through the Decoder,
 * deep-copies it and prints it as indented text. serialize writes the required members first, in
 * declaration order, then each non-null optional member under an implicit context tag numbered 0
 * to 22. deserialize must read the same order and tag numbers, and takes each optional member only
 * when isNextOptional returns false for its tag. A null optional field means absent everywhere: it
 * is not encoded, not printed and not copied.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Callers read and write the public fields directly. The i- and str- fields are always encoded.
 * The po- fields are encoded only when they are non-null.
 */
public class QAsnMABase implements FStruct
{
	/**
	 * The no-arg constructor always creates this, and the copy constructor always copies it.
	 * serialize, deserialize and print therefore use it without a null check.
	 */
	public QAsnUniResID fdn;
	/**
	 * iMDID, iMAID, iLevel, iCCInterval and iPacketPriority start at -1. serialize writes -1 when
	 * one was never set, and deserialize keeps the previous value when the decoder yields null for
	 * it.
	 */
	public int iMDID;
	/**
	 * No constructor initialises this field, so it stays null until it is set or decoded. The copy
	 * constructor reads its length, so the source must hold a non-null array.
	 */
	public byte[] strMDName;
	public int iMAID;
	/**
	 * Same rule as strMDName: null until set or decoded, and it must be non-null in any object
	 * passed to the copy constructor.
	 */
	public byte[] strMAName;
	public int iLevel;
	public int iCCInterval;
	public int iPacketPriority;
	/**
	 * The optional integers are boxed so that null can mean absent. Any non-null value, including
	 * 0, is encoded and printed.
	 */
	public Integer poVLANID;
	public Integer poRMEPActiveTime;
	public Integer poAlarmOccurTime;
	public Integer poAlarmFinishTime;
	public Integer poAisEnable;
	public Integer poAisInterval;
	public Integer poAisLevel;
	public Integer poAisSuppression;
	public Integer poAssociateStatus;
	/**
	 * Optional nested structures: each is encoded, decoded and printed by its own methods under
	 * the tag this class assigns.
	 */
	public QAsnUniResID poAssociateObj;
	public byte[] poServiceFdn;
	public Integer  poAssociateDirection;
	public Integer poisPWMeasureMode;
	public byte[] postrVsi;
	public Integer  poiVLL;
	public Integer  poProtocalStandard;
	public byte[] poMEGID;
	public QAsnNVSList poExAttrList;
	public QAsnUniResID poOntFDN;
	public QAsnSingleReturn poReturn;
	public Integer  poPwe3SvcType;
	public Integer  poMaFormat;
	public byte[] poMaFormatDesc;
	
	/**
	 * Required integers get the -1 marker and every optional member starts absent. The explicit
	 * null assignments match Java's defaults for reference fields.
	 */
	public QAsnMABase()
	{
		fdn = new QAsnUniResID();
		iMDID = -1;
		iMAID = -1;
		iLevel = -1;
		iCCInterval = -1;
		iPacketPriority = -1;
		poServiceFdn = null;
		poVLANID = null;
		poRMEPActiveTime = null;
		poAlarmOccurTime = null;
		poAlarmFinishTime = null;
		poAisEnable = null;
		poAisInterval = null;
		poAisLevel = null;
		poAisSuppression = null;
		poReturn = null;
		poAssociateStatus = null;
		poAssociateObj = null;
		poAssociateDirection = null;
		poisPWMeasureMode = null;
		postrVsi = null;
		poiVLL = null;
		poProtocalStandard = null;
		poMEGID = null;
		poExAttrList = null;
		poOntFDN = null;
		poPwe3SvcType = null;
		poMaFormat = null;
		poMaFormatDesc = null;
	}
	
	/**
	 * Deep copy. Byte arrays and nested structures are duplicated, while Integer references are
	 * shared because Integer is immutable. Optional members that are null in the source stay null
	 * here.
	 */
	public QAsnMABase(QAsnMABase t)
	{
		this.fdn = new QAsnUniResID(t.fdn);
		this.iMDID = t.iMDID;
		// New arrays are allocated and filled, so later writes into the source's arrays do not
		// show up in the copy.
		this.strMDName = new byte[t.strMDName.length];
		System.arraycopy(t.strMDName, 0, this.strMDName, 0, t.strMDName.length);
		this.iMAID = t.iMAID;
		this.strMAName = new byte[t.strMAName.length];
		System.arraycopy(t.strMAName, 0, this.strMAName, 0, t.strMAName.length);
		this.iLevel = t.iLevel;
		this.iCCInterval = t.iCCInterval;
		this.iPacketPriority = t.iPacketPriority;
		// Each optional byte array is copied only when present; otherwise the field keeps the null
		// it has by default.
		if (t.poServiceFdn != null)
		{
			this.poServiceFdn = new byte[t.poServiceFdn.length];
	    	System.arraycopy(t.poServiceFdn, 0, this.poServiceFdn, 0, t.poServiceFdn.length);
		}
		if (t.poVLANID != null)
		{
			// Sharing the Integer reference is enough, since neither object can change the value
			// inside it.
			this.poVLANID = t.poVLANID;
		}
		if (t.poRMEPActiveTime != null)
		{
			this.poRMEPActiveTime = t.poRMEPActiveTime;
		}
		if (t.poAlarmOccurTime != null)
		{
			this.poAlarmOccurTime = t.poAlarmOccurTime;
		}
		if (t.poAlarmFinishTime != null)
		{
			this.poAlarmFinishTime = t.poAlarmFinishTime;
		}
		if (t.poAisEnable != null)
		{
			this.poAisEnable = t.poAisEnable;
		}
		if (t.poAisInterval != null)
		{
			this.poAisInterval = t.poAisInterval;
		}
		if (t.poAisLevel != null)
		{
			this.poAisLevel = t.poAisLevel;
		}
		if (t.poAisSuppression != null)
		{
			this.poAisSuppression = t.poAisSuppression;
		}
		if (t.poReturn != null)
		{
			// Nested structures are rebuilt through their own copy constructors, so the copy does
			// not share them with the source.
			this.poReturn = new QAsnSingleReturn(t.poReturn);
		}
		if (t.poAssociateStatus != null)
		{
			this.poAssociateStatus = t.poAssociateStatus;
		}
		if (t.poAssociateObj != null)
		{
			this.poAssociateObj = new QAsnUniResID(t.poAssociateObj);
		}
		if (t.poAssociateDirection != null)
		{
			this.poAssociateDirection = t.poAssociateDirection;
		}
		if (t.poisPWMeasureMode != null)
		{
			this.poisPWMeasureMode = t.poisPWMeasureMode;
		}
		if (t.postrVsi != null)
		{
			this.postrVsi = new byte[t.postrVsi.length];
	    	System.arraycopy(t.postrVsi, 0, this.postrVsi, 0, t.postrVsi.length);
		}
		if (t.poiVLL != null)
		{
			this.poiVLL = t.poiVLL;
		}
		if (t.poProtocalStandard != null)
		{
			this.poProtocalStandard = t.poProtocalStandard;
		}
		if (t.poMEGID != null)
		{
			this.poMEGID = new byte[t.poMEGID.length];
	    	System.arraycopy(t.poMEGID, 0, this.poMEGID, 0, t.poMEGID.length);
		}
		if (t.poExAttrList != null)
		{
			this.poExAttrList = new QAsnNVSList(t.poExAttrList);
		}
		if (t.poOntFDN != null)
		{
			this.poOntFDN = new QAsnUniResID(t.poOntFDN);
		}
		if (t.poPwe3SvcType != null)
		{
			this.poPwe3SvcType = t.poPwe3SvcType;
		}
		if (t.poMaFormat != null)
		{
			this.poMaFormat = t.poMaFormat;
		}
		if (t.poMaFormatDesc != null)
		{
			this.poMaFormatDesc = new byte[t.poMaFormatDesc.length];
	    	System.arraycopy(t.poMaFormatDesc, 0, this.poMaFormatDesc, 0, t.poMaFormatDesc.length);
		}
	}
	
	/**
	 * Writes one SEQUENCE holding the required members and then the present optional members. The
	 * order and tags must match deserialize exactly, or the decoder will misread every member
	 * after the first difference.
	 */
	public void serialize(Encoder enc) throws FStruException
	{
		// The returned number identifies the sequence just opened. It must go to finishedBy after
		// the last member is written.
		int seq_nr = enc.serializeSequence();
		{
			// The required members carry no context tag, so the decoder recognises them by
			// position alone.
			fdn.serialize(enc);
			// Each int is widened to BigInteger for the encoder. For example, an unset iMDID is
			// written as the integer -1.
			enc.serializeInteger(BigInteger.valueOf(iMDID));
			enc.serializeOctetString(strMDName);
			enc.serializeInteger(BigInteger.valueOf(iMAID));
			enc.serializeOctetString(strMAName);
			enc.serializeInteger(BigInteger.valueOf(iLevel));
			enc.serializeInteger(BigInteger.valueOf(iCCInterval));
			enc.serializeInteger(BigInteger.valueOf(iPacketPriority));
			// optional members are tagged implicitly, context class (2), in declaration order
			if (poServiceFdn != null)
			{
				// The implicit tag is set immediately before the value it applies to, and no other
				// write may come between the two calls. Each tag number equals the member's
				// position among the optional fields.
				enc.setNextImplicit(Encoder.buildTag(2, 0));
				enc.serializeOctetString(poServiceFdn);
			}
			if (poVLANID != null)
			{
				enc.setNextImplicit(Encoder.buildTag(2, 1));
				enc.serializeInteger(BigInteger.valueOf(poVLANID));
			}
			if (poRMEPActiveTime != null)
			{
				enc.setNextImplicit(Encoder.buildTag(2, 2));
				enc.serializeInteger(BigInteger.valueOf(poRMEPActiveTime));
			}
			if (poAlarmOccurTime != null)
			{
				enc.setNextImplicit(Encoder.buildTag(2, 3));
				enc.serializeInteger(BigInteger.valueOf(poAlarmOccurTime));
			}
			if (poAlarmFinishTime != null)
			{
				enc.setNextImplicit(Encoder.buildTag(2, 4));
				enc.serializeInteger(BigInteger.valueOf(poAlarmFinishTime));
			}
			if (poAisEnable != null)
			{
				enc.setNextImplicit(Encoder.buildTag(2, 5));
				enc.serializeInteger(BigInteger.valueOf(poAisEnable));
			}
			if (poAisInterval != null)
			{
				enc.setNextImplicit(Encoder.buildTag(2, 6));
				enc.serializeInteger(BigInteger.valueOf(poAisInterval));
			}
			if (poAisLevel != null)
			{
				enc.setNextImplicit(Encoder.buildTag(2, 7));
				enc.serializeInteger(BigInteger.valueOf(poAisLevel));
			}
			if (poAisSuppression != null)
			{
				enc.setNextImplicit(Encoder.buildTag(2, 8));
				enc.serializeInteger(BigInteger.valueOf(poAisSuppression));
			}
			if (poReturn != null)
			{
				// The nested result structure is written under tag 9 by its own serialize, after
				// the implicit tag has been set.
				enc.setNextImplicit(Encoder.buildTag(2, 9));
				poReturn.serialize(enc);
			}			
			if (poAssociateStatus != null)
			{
				enc.setNextImplicit(Encoder.buildTag(2, 10));
				enc.serializeInteger(BigInteger.valueOf(poAssociateStatus));
			}
			if (poAssociateObj != null)
			{
				enc.setNextImplicit(Encoder.buildTag(2, 11));
				// The associated object's identifier goes under tag 11, in the same way as
				// poReturn.
				poAssociateObj.serialize(enc);
			}
			if (poAssociateDirection != null)
			{
				enc.setNextImplicit(Encoder.buildTag(2, 12));
				enc.serializeInteger(BigInteger.valueOf(poAssociateDirection));
			}
			if (poisPWMeasureMode != null)
			{
				enc.setNextImplicit(Encoder.buildTag(2, 13));
				enc.serializeInteger(BigInteger.valueOf(poisPWMeasureMode));
			}
			if (postrVsi != null)
			{
				enc.setNextImplicit(Encoder.buildTag(2, 14));
				enc.serializeOctetString(postrVsi);
			}
			if (poiVLL != null)
			{
				enc.setNextImplicit(Encoder.buildTag(2, 15));
				enc.serializeInteger(BigInteger.valueOf(poiVLL));
			}
			if (poProtocalStandard != null)
			{
				enc.setNextImplicit(Encoder.buildTag(2, 16));
				enc.serializeInteger(BigInteger.valueOf(poProtocalStandard));
			}
			if (poMEGID != null)
			{
				enc.setNextImplicit(Encoder.buildTag(2, 17));
				enc.serializeOctetString(poMEGID);
			}
			if (poExAttrList != null)
			{
				enc.setNextImplicit(Encoder.buildTag(2, 18));
				// The attribute list is a nested structure under tag 18, encoded by its own
				// serialize.
				poExAttrList.serialize(enc);
			}
			if (poOntFDN != null)
			{
				enc.setNextImplicit(Encoder.buildTag(2, 19));
				poOntFDN.serialize(enc);
			}
			if (poPwe3SvcType != null)
			{
				enc.setNextImplicit(Encoder.buildTag(2, 20));
				enc.serializeInteger(BigInteger.valueOf(poPwe3SvcType));
			}
			if (poMaFormat != null)
			{
				enc.setNextImplicit(Encoder.buildTag(2, 21));
				enc.serializeInteger(BigInteger.valueOf(poMaFormat));
			}
			if (poMaFormatDesc != null)
			{
				enc.setNextImplicit(Encoder.buildTag(2, 22));
				// Tag 22 is the last one used. A new optional member would need the next free
				// number, and the same number in deserialize and print order.
				enc.serializeOctetString(poMaFormatDesc);
			}
		}
		// Closes the sequence opened at the start, using the number it returned.
		enc.finishedBy(seq_nr);	
	}

	/**
	 * Decodes into this existing object. fdn is filled in place. Optional members missing from the
	 * input keep whatever value they held before, so a reused object can still carry values from
	 * an earlier decode.
	 */
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		{
			// The identifier and the seven required members are read by position, in the same
			// order serialize wrote them.
			fdn.deserialize(dec);
			BigInteger bigiMDID = dec.deserializeInteger();
			if (null != bigiMDID)
			{
				// intValue keeps only the low 32 bits of the decoded integer. For example,
				// 4294967301 (2^32 + 5) becomes 5, and -1 stays -1.
				iMDID = Integer.valueOf(bigiMDID.intValue());
			}
			// The name is replaced by the decoded octet string whenever this line runs, with no
			// null check.
			strMDName = dec.deserializeOctetString();
			BigInteger bigiMAID = dec.deserializeInteger();
			if (null != bigiMAID)
			{
				iMAID = Integer.valueOf(bigiMAID.intValue());
			}
			strMAName = dec.deserializeOctetString();
			BigInteger bigiLevel = dec.deserializeInteger();
			if (null != bigiLevel)
			{
				iLevel = Integer.valueOf(bigiLevel.intValue());
			}
			BigInteger bigiCCInterval = dec.deserializeInteger();
			if (null != bigiCCInterval)
			{
				iCCInterval = Integer.valueOf(bigiCCInterval.intValue());
			}
			BigInteger bigiPacketPriority = dec.deserializeInteger();
			if (null != bigiPacketPriority)
			{
				iPacketPriority = Integer.valueOf(bigiPacketPriority.intValue());
			}
			// isNextOptional is asked with the tag this member would carry. Only when it returns
			// false is the tag set as implicit and the value read; otherwise the member is skipped
			// and the field is left untouched.
			if (!(dec.isNextOptional(Decoder.buildTag(2, 0)))) 
			{
				dec.setNextImplicit(Decoder.buildTag(2, 0));
				poServiceFdn = dec.deserializeOctetString();
			}  			
			if (!(dec.isNextOptional(Decoder.buildTag(2, 1)))) 
            {
				// The field is preset to 0 before reading, so a present member still ends up
				// non-null even if the decoder returns no integer for it.
				poVLANID = new Integer(0);
				dec.setNextImplicit(Decoder.buildTag(2, 1));
				BigInteger bigiobj = dec.deserializeInteger();
				if (null != bigiobj)
				{
					poVLANID = Integer.valueOf(bigiobj.intValue());
				}
            }
			if (!(dec.isNextOptional(Decoder.buildTag(2, 2)))) 
            {
				poRMEPActiveTime = new Integer(0);
				dec.setNextImplicit(Decoder.buildTag(2, 2));
				BigInteger bigiobj = dec.deserializeInteger();
				if (null != bigiobj)
				{
					poRMEPActiveTime = Integer.valueOf(bigiobj.intValue());
				}
            } 
			if (!(dec.isNextOptional(Decoder.buildTag(2, 3)))) 
            {
				poAlarmOccurTime = new Integer(0);
				dec.setNextImplicit(Decoder.buildTag(2, 3));
				BigInteger bigiobj = dec.deserializeInteger();
				if (null != bigiobj)
				{
					poAlarmOccurTime = Integer.valueOf(bigiobj.intValue());
				}
            }
			if (!(dec.isNextOptional(Decoder.buildTag(2, 4)))) 
            {
				poAlarmFinishTime = new Integer(0);
				dec.setNextImplicit(Decoder.buildTag(2, 4));
				BigInteger bigiobj = dec.deserializeInteger();
				if (null != bigiobj)
				{
					poAlarmFinishTime = Integer.valueOf(bigiobj.intValue());
				}
            }
			if (!(dec.isNextOptional(Decoder.buildTag(2, 5)))) 
            {
				poAisEnable = new Integer(0);
				dec.setNextImplicit(Decoder.buildTag(2, 5));
				BigInteger bigiobj = dec.deserializeInteger();
				if (null != bigiobj)
				{
					poAisEnable = Integer.valueOf(bigiobj.intValue());
				}
            }
			if (!(dec.isNextOptional(Decoder.buildTag(2, 6)))) 
            {
				poAisInterval = new Integer(0);
				dec.setNextImplicit(Decoder.buildTag(2, 6));
				BigInteger bigiobj = dec.deserializeInteger();
				if (null != bigiobj)
				{
					poAisInterval = Integer.valueOf(bigiobj.intValue());
				}
            }
			if (!(dec.isNextOptional(Decoder.buildTag(2, 7)))) 
            {
				poAisLevel = new Integer(0);
				dec.setNextImplicit(Decoder.buildTag(2, 7));
				BigInteger bigiobj = dec.deserializeInteger();
				if (null != bigiobj)
				{
					poAisLevel = Integer.valueOf(bigiobj.intValue());
				}
            }
			if (!(dec.isNextOptional(Decoder.buildTag(2, 8)))) 
            {
				poAisSuppression = new Integer(0);
				dec.setNextImplicit(Decoder.buildTag(2, 8));
				BigInteger bigiobj = dec.deserializeInteger();
				if (null != bigiobj)
				{
					poAisSuppression = Integer.valueOf(bigiobj.intValue());
				}
            }
			if (!(dec.isNextOptional(Decoder.buildTag(2, 9)))) 
            {
				// A fresh nested object is created and then filled by its own deserialize. This
				// replaces any result left from an earlier decode.
				poReturn = new QAsnSingleReturn();
				dec.setNextImplicit(Decoder.buildTag(2, 9));
				poReturn.deserialize(dec);
            }
			if (!(dec.isNextOptional(Decoder.buildTag(2, 10)))) 
            {
				poAssociateStatus = new Integer(0);
				dec.setNextImplicit(Decoder.buildTag(2, 10));
				BigInteger bigiobj = dec.deserializeInteger();
				if (null != bigiobj)
				{
					poAssociateStatus = Integer.valueOf(bigiobj.intValue());
				}
            }
			if (!(dec.isNextOptional(Decoder.buildTag(2, 11)))) 
            {
				// As with poReturn, the nested identifier is newly created before it is decoded
				// under tag 11.
				poAssociateObj = new QAsnUniResID();
				dec.setNextImplicit(Decoder.buildTag(2, 11));
				poAssociateObj.deserialize(dec);
            }
			if (!(dec.isNextOptional(Decoder.buildTag(2, 12)))) 
            {
				poAssociateDirection = new Integer(0);
				dec.setNextImplicit(Decoder.buildTag(2, 12));
				BigInteger bigiobj = dec.deserializeInteger();
				if (null != bigiobj)
				{
					poAssociateDirection = Integer.valueOf(bigiobj.intValue());
				}
            }
			if (!(dec.isNextOptional(Decoder.buildTag(2, 13)))) 
            {
				poisPWMeasureMode = new Integer(0);
				dec.setNextImplicit(Decoder.buildTag(2, 13));
				BigInteger bigiobj = dec.deserializeInteger();
				if (null != bigiobj)
				{
					poisPWMeasureMode = Integer.valueOf(bigiobj.intValue());
				}
            }
			if (!(dec.isNextOptional(Decoder.buildTag(2, 14)))) 
            {
				dec.setNextImplicit(Decoder.buildTag(2, 14));
				// Optional octet strings need no preset value: the decoded array is assigned
				// directly.
				postrVsi = dec.deserializeOctetString();
            }
			if (!(dec.isNextOptional(Decoder.buildTag(2, 15)))) 
            {
				poiVLL = new Integer(0);
				dec.setNextImplicit(Decoder.buildTag(2, 15));
				BigInteger bigiobj = dec.deserializeInteger();
				if (null != bigiobj)
				{
					poiVLL = Integer.valueOf(bigiobj.intValue());
				}
            }
			if (!(dec.isNextOptional(Decoder.buildTag(2, 16)))) 
            {
				poProtocalStandard = new Integer(0);
				dec.setNextImplicit(Decoder.buildTag(2, 16));
				BigInteger bigiobj = dec.deserializeInteger();
				if (null != bigiobj)
				{
					poProtocalStandard = Integer.valueOf(bigiobj.intValue());
				}
            }
			if (!(dec.isNextOptional(Decoder.buildTag(2, 17)))) 
            {
				dec.setNextImplicit(Decoder.buildTag(2, 17));
				poMEGID = dec.deserializeOctetString();
            }
			if (!(dec.isNextOptional(Decoder.buildTag(2, 18)))) 
            {
				// The attribute list is rebuilt from scratch under tag 18, so no entries from an
				// earlier decode remain.
				poExAttrList = new QAsnNVSList();
				dec.setNextImplicit(Decoder.buildTag(2, 18));
				poExAttrList.deserialize(dec);
            }
			if (!(dec.isNextOptional(Decoder.buildTag(2, 19)))) 
            {
				poOntFDN = new QAsnUniResID();
				dec.setNextImplicit(Decoder.buildTag(2, 19));
				poOntFDN.deserialize(dec);
            }
			if (!(dec.isNextOptional(Decoder.buildTag(2, 20)))) 
            {
				poPwe3SvcType = new Integer(0);
				dec.setNextImplicit(Decoder.buildTag(2, 20));
				BigInteger bigiobj = dec.deserializeInteger();
				if (null != bigiobj)
				{
					poPwe3SvcType = Integer.valueOf(bigiobj.intValue());
				}
            }
			if (!(dec.isNextOptional(Decoder.buildTag(2, 21)))) 
            {
				poMaFormat = new Integer(0);
				dec.setNextImplicit(Decoder.buildTag(2, 21));
				BigInteger bigiobj = dec.deserializeInteger();
				if (null != bigiobj)
				{
					poMaFormat = Integer.valueOf(bigiobj.intValue());
				}
            }
			if (!(dec.isNextOptional(Decoder.buildTag(2, 22)))) 
            {
				dec.setNextImplicit(Decoder.buildTag(2, 22));
				// Tag 22 is the last optional member checked before the sequence is closed.
				poMaFormatDesc = dec.deserializeOctetString();
            }
		}
			
		// Ends the sequence opened at the start of deserialize, passing back the number it
		// returned.
		dec.finishedBy(seq_nr);	
	}

	/**
	 * Prints a brace-delimited block with one member per line. Members are indented by indent+2
	 * spaces, and the closing brace sits at indent with no newline after it. Nested structures
	 * receive indent+2, so with indent 0 the fields here start at column 2 and a nested
	 * structure's fields at column 4.
	 */
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		{
			// This indentation loop is repeated before every member line.
			for (int ii = 0; ii < (indent+2); ii += 1)
			{
				os.print(' ');
			}
			
			os.print("fdn = ");
			// The nested print writes its own block on the current line; the comma and newline
			// come after it returns.
			fdn.print(os, indent+2);
			os.println(',');
			
			for (int ii = 0; ii < (indent+2); ii += 1)
			{
				os.print(' ');
			}
			
			os.print("iMDID = ");
			os.print(iMDID);
			os.println(',');
			
			for (int ii = 0; ii < (indent+2); ii += 1)
			{
				os.print(' ');
			}
			
			os.print("strMDName = ");
			// Byte arrays are turned into text by FStruFormat.convertToString rather than printed
			// raw.
			os.print(FStruFormat.convertToString(strMDName));
			os.println(',');
			
			for (int ii = 0; ii < (indent+2); ii += 1)
			{
				os.print(' ');
			}
			
			os.print("iMAID = ");
			os.print(iMAID);
			os.println(',');
			
			for (int ii = 0; ii < (indent+2); ii += 1)
			{
				os.print(' ');
			}
			
			os.print("strMAName = ");
			os.print(FStruFormat.convertToString(strMAName));
			os.println(',');
			
			for (int ii = 0; ii < (indent+2); ii += 1)
			{
				os.print(' ');
			}
			
			os.print("iLevel = ");
			os.print(iLevel);
			os.println(',');
			
			for (int ii = 0; ii < (indent+2); ii += 1)
			{
				os.print(' ');
			}
			
			os.print("iCCInterval = ");
			os.print(iCCInterval);
			os.println(',');
			
			for (int ii = 0; ii < (indent+2); ii += 1)
			{
				os.print(' ');
			}
			
			os.print("iPacketPriority = ");
			os.print(iPacketPriority);
			os.println(',');
			
			// Optional members appear only when non-null, so the printed member list shows which
			// optional fields are present.
			if (poServiceFdn != null)
			{
				for (int ii = 0; ii < (indent+2); ii += 1)
				{
					os.print(' ');
				}
				os.print("poServiceFdn = ");
				os.print(FStruFormat.convertToString(poServiceFdn));
				os.println(',');
			}
			
			if (poVLANID != null)
			{
				for (int ii = 0; ii < (indent+2); ii += 1)
				{
					os.print(' ');
				}
				os.print("poVLANID = ");
				os.print(poVLANID.toString());
				os.println(',');
			}
			
			if (poRMEPActiveTime != null)
			{
				for (int ii = 0; ii < (indent+2); ii += 1)
				{
					os.print(' ');
				}
				os.print("poRMEPActiveTime = ");
				os.print(poRMEPActiveTime.toString());
				os.println(',');
			}
			
			if (poAlarmOccurTime != null)
			{
				for (int ii = 0; ii < (indent+2); ii += 1)
				{
					os.print(' ');
				}				
				os.print("poAlarmOccurTime = ");
				os.print(poAlarmOccurTime.toString());
				os.println(',');
			}
			
			if (poAlarmFinishTime != null)
			{
				for (int ii = 0; ii < (indent+2); ii += 1)
				{
					os.print(' ');
				}			
				os.print("poAlarmFinishTime = ");
				os.print(poAlarmFinishTime.toString());
				os.println(',');
			}
			
			if (poAisEnable != null)
			{
				for (int ii = 0; ii < (indent+2); ii += 1)
				{
					os.print(' ');
				}				
				os.print("poAisEnable = ");
				os.print(poAisEnable.toString());
				os.println(',');
			}
			
			if (poAisInterval != null)
			{
				for (int ii = 0; ii < (indent+2); ii += 1)
				{
					os.print(' ');
				}	
				os.print("poAisInterval = ");
				os.print(poAisInterval.toString());
				os.println(',');
			}
			
			if (poAisLevel != null)
			{
				for (int ii = 0; ii < (indent+2); ii += 1)
				{
					os.print(' ');
				}	
				os.print("poAisLevel = ");
				os.print(poAisLevel.toString());
				os.println(',');
			}
			
			if (poAisSuppression != null)
			{
				for (int ii = 0; ii < (indent+2); ii += 1)
				{
					os.print(' ');
				}	
				os.print("poAisSuppression = ");
				os.print(poAisSuppression.toString());
				os.println(',');
			}
			
			if (poReturn != null)
			{
				for (int ii = 0; ii < (indent+2); ii += 1)
				{
					os.print(' ');
				}	
				os.print("poReturn = ");
				// Nested optional structures print their own blocks one level deeper, like fdn.
				poReturn.print(os, indent+2);
				os.println(',');
			}
			
			if (poAssociateStatus != null)
			{
				for (int ii = 0; ii < (indent+2); ii += 1)
				{
					os.print(' ');
				}		
				os.print("poAssociateStatus = ");
				os.print(poAssociateStatus.toString());
				os.println(',');
			}
			
			if (poAssociateObj != null)
			{
				for (int ii = 0; ii < (indent+2); ii += 1)
				{
					os.print(' ');
				}		
				os.print("poAssociateObj = ");
				poAssociateObj.print(os, indent+2);
				os.println(',');
			}
			
			if (poAssociateDirection != null)
			{
				for (int ii = 0; ii < (indent+2); ii += 1)
				{
					os.print(' ');
				}		
				os.print("poAssociateDirection = ");
				os.print(poAssociateDirection.toString());
				os.println(',');
			}
			
			if (poisPWMeasureMode != null)
			{
				for (int ii = 0; ii < (indent+2); ii += 1)
				{
					os.print(' ');
				}		
				os.print("poisPWMeasureMode = ");
				os.print(poisPWMeasureMode.toString());
				os.println(',');
			}
			
			if (postrVsi != null)
			{
				for (int ii = 0; ii < (indent+2); ii += 1)
				{
					os.print(' ');
				}	
				os.print("postrVsi = ");
				os.print(FStruFormat.convertToString(postrVsi));
				os.println(',');
			}
			
			if (poiVLL != null)
			{
				for (int ii = 0; ii < (indent+2); ii += 1)
				{
					os.print(' ');
				}			
				os.print("poiVLL = ");
				os.print(poiVLL.toString());
				os.println(',');
			}
			
			if (poProtocalStandard != null)
			{
				for (int ii = 0; ii < (indent+2); ii += 1)
				{
					os.print(' ');
				}	
				os.print("poProtocalStandard = ");
				os.print(poProtocalStandard.toString());
				os.println(',');
			}
			
			if (poMEGID != null)
			{
				for (int ii = 0; ii < (indent+2); ii += 1)
				{
					os.print(' ');
				}	
				os.print("poMEGID = ");
				os.print(FStruFormat.convertToString(poMEGID));
				os.println(',');
			}
			
			if (poExAttrList != null)
			{
				for (int ii = 0; ii < (indent+2); ii += 1)
				{
					os.print(' ');
				}		
				os.print("poExAttrList = ");
				poExAttrList.print(os, indent+2);
				os.println(',');
			}
			
			if (poOntFDN != null)
			{
				for (int ii = 0; ii < (indent+2); ii += 1)
				{
					os.print(' ');
				}	
				os.print("poOntFDN = ");
				poOntFDN.print(os, indent+2);
				os.println(',');
			}
			
			if (poPwe3SvcType != null)
			{
				for (int ii = 0; ii < (indent+2); ii += 1)
				{
					os.print(' ');
				}	
				os.print("poPwe3SvcType = ");
				os.print(poPwe3SvcType.toString());
				os.println(',');
			}
			
			if (poMaFormat != null)
			{
				for (int ii = 0; ii < (indent+2); ii += 1)
				{
					os.print(' ');
				}	
				os.print("poMaFormat = ");
				os.print(poMaFormat.toString());
				os.println(',');
			}
			
			if (poMaFormatDesc != null)
			{
				for (int ii = 0; ii < (indent+2); ii += 1)
				{
					os.print(' ');
				}	
				os.print("poMaFormatDesc = ");
				os.print(FStruFormat.convertToString(poMaFormatDesc));
				// The final member ends its line without a comma. When poMaFormatDesc is null, the
				// last printed line keeps its comma and no extra newline is written before the
				// closing brace.
				os.println();
			}
		}
		// The closing brace is placed at the caller's indent, one level left of the members.
		for (int ii = 0; ii < indent; ii += 1)
		{
			os.print(' ');
		}
		
		os.print('}');
	}

	/**
	 * Top-level form: the block starts at indent 0.
	 */
	public void print(PrintStream os)
	{
		print(os, 0);
	}

	/**
	 * Renders the same text as print(os) into memory and returns it as a String.
	 */
	@Override
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// The PrintStream writes into an in-memory buffer rather than a file or console.
		PrintStream ps = new PrintStream(baos);
		print(ps);
		// Closing flushes any buffered output into the byte buffer before it is read.
		// baos.toString then decodes the bytes with the platform default charset.
		ps.close();
		return baos.toString();
	}

}
