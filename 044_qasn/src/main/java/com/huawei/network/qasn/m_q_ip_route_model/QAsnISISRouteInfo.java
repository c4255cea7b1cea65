/*
 * Converts a record of four required integers and nine optional values to and from an encoded
 * sequence through the fstru Encoder and Decoder, and renders it as indented text. serialize and
 * deserialize walk the fields in the same fixed order. The four required integers come first. Each
 * optional field follows under its own implicit tag built from (2, n), with n running 0 to 8. An
 * optional field counts as present exactly when its reference is non-null, and print follows the
 * same rule. toString reuses print, and the nested attribute list prints itself.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnISISRouteInfo implements FStruct 
{
	/**
	 * Required fields: serialize and deserialize always handle all four, and print calls toString
	 * on each, so all four must be non-null before print or toString is used.
	 */
	public BigInteger iISISID;
	public BigInteger iISISLevel;
	public BigInteger iISISIfCostLevel1;
	public BigInteger iISISIfCostLevel2;
	/**
	 * Optional fields from here on: null means absent, and their declaration order matches the tag
	 * numbers 0 to 8 used in serialize and deserialize.
	 */
	public QAsnNVSList poExAttrList = null;
	public Integer poTypeP2pEnable = null;
	public Integer poOperMask = null;
	public BigInteger poPeerHoldMaxCostTimer = null;
	public Integer poBfdEnable = null;
	public Integer poMinTxInterval = null;
	public Integer poMinRxInterval = null;
	public Integer poDetectMultiplier = null;
	public Integer poFrrBinding = null;

	public QAsnISISRouteInfo() 
	{
	}
	
	/**
	 * BigInteger and Integer values are immutable, so sharing the references is enough. Only
	 * poExAttrList is rebuilt, through its own copy constructor. A null source field leaves the
	 * target at its null default.
	 */
	public QAsnISISRouteInfo(QAsnISISRouteInfo arg) 
	{
		iISISID = arg.iISISID;
		iISISLevel = arg.iISISLevel;
		iISISIfCostLevel1 = arg.iISISIfCostLevel1;
		iISISIfCostLevel2 = arg.iISISIfCostLevel2;
		if (arg.poExAttrList != null) 
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
		if(arg.poTypeP2pEnable != null)
			poTypeP2pEnable = arg.poTypeP2pEnable;
		if(arg.poOperMask != null) 
			poOperMask = arg.poOperMask;
		if(arg.poPeerHoldMaxCostTimer != null)
			poPeerHoldMaxCostTimer = arg.poPeerHoldMaxCostTimer;
		if(arg.poBfdEnable != null)
			poBfdEnable = arg.poBfdEnable;
		if(arg.poMinTxInterval != null)
			poMinTxInterval = arg.poMinTxInterval;
		if(arg.poMinRxInterval != null) 
			poMinRxInterval = arg.poMinRxInterval;
		if(arg.poDetectMultiplier != null)
			poDetectMultiplier = arg.poDetectMultiplier;
		if(arg.poFrrBinding != null)
			poFrrBinding = arg.poFrrBinding;
	}

	
	/**
	 * Writes the sequence header, then the four required integers without tags. Each non-null
	 * optional field is preceded by setNextImplicit, so the value that follows is written under
	 * that field's tag. finishedBy, given the number returned by serializeSequence, closes that
	 * same sequence.
	 */
	public void serialize(Encoder enc) throws FStruException 
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(iISISID);
		enc.serializeInteger(iISISLevel);
		enc.serializeInteger(iISISIfCostLevel1);
		enc.serializeInteger(iISISIfCostLevel2);
		if(poExAttrList != null) 
		{
			enc.setNextImplicit(Encoder.buildTag(2,0));
			poExAttrList.serialize(enc);
		}
		if(poTypeP2pEnable != null) 
		{
			enc.setNextImplicit(Encoder.buildTag(2,1));
			// serializeInteger is called with a BigInteger, so each Integer is widened first
			// without changing its value; for example, 3 is written as BigInteger 3.
			enc.serializeInteger(BigInteger.valueOf(poTypeP2pEnable.intValue()));
		}
		if(poOperMask != null) 
		{
			enc.setNextImplicit(Encoder.buildTag(2,2));
			enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
		}
		if(poPeerHoldMaxCostTimer != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,3));
			enc.serializeInteger(poPeerHoldMaxCostTimer);
	    }
		if(poBfdEnable != null) 
		{
			enc.setNextImplicit(Encoder.buildTag(2,4));
			enc.serializeInteger(BigInteger.valueOf(poBfdEnable.intValue()));
		}
		if(poMinTxInterval != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,5));
			enc.serializeInteger(BigInteger.valueOf(poMinTxInterval.intValue()));
		}
		if(poMinRxInterval != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,6));
			enc.serializeInteger(BigInteger.valueOf(poMinRxInterval.intValue()));
		}
		if(poDetectMultiplier != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,7));
			enc.serializeInteger(BigInteger.valueOf(poDetectMultiplier.intValue()));
		}
		if(poFrrBinding != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,8));
			enc.serializeInteger(BigInteger.valueOf(poFrrBinding.intValue()));
		}
		enc.finishedBy(seq_nr);
	}

	
	/**
	 * Mirror of serialize. It reads the required integers in the same order, then tests each
	 * optional tag in ascending order. A field is read only when isNextOptional returns false for
	 * its tag; otherwise it stays as it was, which is null on a fresh object. Reordering these
	 * blocks would put reads out of step with what serialize wrote.
	 */
	public void deserialize(Decoder dec) throws FStruException 
	{
		int seq_nr = dec.deserializeSequence();
		iISISID = dec.deserializeInteger();
		iISISLevel = dec.deserializeInteger();
		iISISIfCostLevel1 = dec.deserializeInteger();
		iISISIfCostLevel2 = dec.deserializeInteger();
		if(!(dec.isNextOptional(Decoder.buildTag(2,0)))) 
		{
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2,0));
			poExAttrList.deserialize(dec);
		}
		if(!(dec.isNextOptional(Decoder.buildTag(2,1)))) 
		{
			// Preset to 0, so a present field whose decoded value comes back null ends up as 0
			// rather than null. intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32
			// + 5) becomes 5.
			poTypeP2pEnable = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,1));
			BigInteger p2pEnableValue = dec.deserializeInteger();
			if(null != p2pEnableValue)
			{
				poTypeP2pEnable = p2pEnableValue.intValue();
			}
		}
		if(!(dec.isNextOptional(Decoder.buildTag(2,2)))) 
		{
			poOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,2));
			BigInteger operMaskValue = dec.deserializeInteger();
			if(null != operMaskValue)
			{
				poOperMask = operMaskValue.intValue();
			}
		}
		// Stored exactly as returned, with no 0 preset and no narrowing to int, unlike the Integer
		// fields around it.
		if(!(dec.isNextOptional(Decoder.buildTag(2,3)))) 
		{
			dec.setNextImplicit(Decoder.buildTag(2,3));
			poPeerHoldMaxCostTimer = dec.deserializeInteger();
		}
		if(!(dec.isNextOptional(Decoder.buildTag(2,4)))) 
		{
			poBfdEnable = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,4));
			BigInteger bfdEnableValue = dec.deserializeInteger();
			if(null != bfdEnableValue)
			{
				poBfdEnable = bfdEnableValue.intValue();
			}
		}
		if(!(dec.isNextOptional(Decoder.buildTag(2,5)))) 
		{
			poMinTxInterval = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,5));
			BigInteger minTxIntervalValue = dec.deserializeInteger();
			if(null !=minTxIntervalValue)
			{
				poMinTxInterval = minTxIntervalValue.intValue();
			}
		}
		if(!(dec.isNextOptional(Decoder.buildTag(2,6)))) 
		{
			poMinRxInterval = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,6));
			BigInteger minRxIntervalValue = dec.deserializeInteger();
			if(null != minRxIntervalValue)
			{
				poMinRxInterval = minRxIntervalValue.intValue();
			}
		}
		if(!(dec.isNextOptional(Decoder.buildTag(2,7)))) 
		{
			poDetectMultiplier = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,7));
			BigInteger detectMultiplierValue = dec.deserializeInteger();
			if(null != detectMultiplierValue)
			{
				poDetectMultiplier = detectMultiplierValue.intValue();
			}
		}
		if(!(dec.isNextOptional(Decoder.buildTag(2,8)))) 
		{
			poFrrBinding = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,8));
			BigInteger frrBindingValue = dec.deserializeInteger();
			if(null != frrBindingValue)
			{
				poFrrBinding = frrBindingValue.intValue();
			}
		}
		dec.finishedBy(seq_nr);
	}

	
	/**
	 * Prints a brace block with each field on its own line, indented indent + 2 spaces and
	 * followed by a comma. The closing brace sits at indent with no newline, so the caller decides
	 * what follows it. The nested list gets indent + 2 so its lines sit one level deeper.
	 */
	public void print(PrintStream os,int indent) 
	{
		os.println("{ -- SEQUENCE --");
		int ii;
		for (ii = 0;ii < (indent + 2);ii++) 
			os.print(' ');
		os.print("iISISID = ");
		os.print(iISISID.toString());
		os.println(',');
		for (ii = 0;ii < (indent + 2);ii++) 
			os.print(' ');
		os.print("iISISLevel = ");
		os.print(iISISLevel.toString());
		os.println(',');
		for (ii = 0;ii < (indent + 2);ii++) 
			os.print(' ');
		os.print("iISISIfCostLevel1 = ");
		os.print(iISISIfCostLevel1.toString());
		os.println(',');
		for (ii = 0;ii < (indent + 2);ii++) 
			os.print(' ');
		os.print("iISISIfCostLevel2 = ");
		os.print(iISISIfCostLevel2.toString());
		os.println(',');
		if(poExAttrList != null) 
		{
			for (ii = 0;ii < (indent + 2);ii++) 
				os.print(' ');
			os.print("poExAttrList = ");
			poExAttrList.print(os,indent + 2);
			os.println(',');
		}
		if(poTypeP2pEnable != null) 
		{
			for (ii = 0;ii < (indent + 2);ii++) 
				os.print(' ');
			os.print("poTypeP2pEnable = ");
			os.print(poTypeP2pEnable.toString());
			os.println(',');
		}
		if(poOperMask != null) 
		{
			for (ii = 0;ii < (indent + 2);ii++) 
				os.print(' ');
			os.print("poOperMask = ");
			os.print(poOperMask.toString());
			os.println(',');
		}
		if(poPeerHoldMaxCostTimer != null) 
		{
			for (ii = 0;ii < (indent + 2);ii++) 
				os.print(' ');
			os.print("poPeerHoldMaxCostTimer = ");
			os.print(poPeerHoldMaxCostTimer.toString());
			os.println(',');
		}
		if(poBfdEnable != null) 
		{
			for (ii = 0;ii < (indent + 2);ii++) 
				os.print(' ');
			os.print("poBfdEnable = ");
			os.print(poBfdEnable.toString());
			os.println(',');
		}
		if(poMinTxInterval != null) 
		{
			for (ii = 0;ii < (indent + 2);ii++) 
				os.print(' ');
			os.print("poMinTxInterval = ");
			os.print(poMinTxInterval.toString());
			os.println(',');
		}
		if(poMinRxInterval != null) 
		{
			for (ii = 0;ii < (indent + 2);ii++) 
				os.print(' ');
			os.print("poMinRxInterval = ");
			os.print(poMinRxInterval.toString());
			os.println(',');
		}
		if(poDetectMultiplier != null) 
		{
			for (ii = 0;ii < (indent + 2);ii++) 
				os.print(' ');
			os.print("poDetectMultiplier = ");
			os.print(poDetectMultiplier.toString());
			os.println(',');
		}
		if(poFrrBinding != null) 
		{
			for (ii = 0;ii < (indent + 2);ii++) 
				os.print(' ');
			os.print("poFrrBinding = ");
			os.print(poFrrBinding.toString());
			// The last optional field ends with a bare newline instead of a comma.
			os.println();
		}
		for (ii = 0;ii < indent;ii++) 
			os.print(' ');
		os.print('}');
	}


	public void print(PrintStream os) 
	{
		print(os,0);
	}

	/**
	 * Captures print(os, 0) in memory. Closing the PrintStream flushes it before the buffer is
	 * read, and baos.toString decodes the bytes with the platform default charset.
	 */
	public String toString() 
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream os = new PrintStream(baos);
		print(os);
		os.close();
		return baos.toString();
	}

}
