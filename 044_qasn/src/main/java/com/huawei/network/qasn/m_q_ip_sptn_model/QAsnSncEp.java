/*
 * Models an SNC endpoint as a SEQUENCE and moves it through the FStruct Encoder and Decoder. The
 * record has five mandatory fields (oid, neId, ltpId, accessAction, role) and thirteen optional
 * ones, each tied to its own implicit tag numbered 0 to 12. serialize writes an optional field
 * only when it is non-null. deserialize asks isNextOptional for each tag in the same order, so the
 * field order in both methods must match exactly. Nested values (QAsnUniResID, QAsnIntList,
 * QAsnSncQos, QAsnSncOam, QAsnPolicyQos) encode, decode and print themselves. print shows the same
 * fields in the same order and skips absent optional fields.
 */
package com.huawei.network.qasn.m_q_ip_sptn_model;

import com.huawei.network.qasn.m_q_common.QAsnIntList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSncEp implements FStruct
{
    public byte[] oid; // OCTET STRING
    public int neId = -1; // INTEGER
    /**
     * Created eagerly because it is mandatory: both serialize and deserialize call it
     * unconditionally.
     */
    public QAsnUniResID ltpId = new QAsnUniResID(); // SEQUENCE
    /**
     * A null optional field means absent. No tag is written for it, and print skips it.
     */
    public Integer opAccessType = null; // INTEGER
    public QAsnIntList opDot1qVlanBitmap = null; // SEQUENCE OF
    public QAsnIntList opQinqSvlanBitmap = null; // SEQUENCE OF
    public QAsnIntList opQinqCvlanBitmap = null; // SEQUENCE OF
    /**
     * This mandatory int sits between the optional tag 3 and tag 4 fields, so it is encoded
     * untagged at that position.
     */
    public int accessAction = -1; // INTEGER
    public Integer opActionVlanId = null; // INTEGER
    public int role = -1; // INTEGER
    public QAsnSncQos opQos = null; // SEQUENCE
    public QAsnSncOam opOam = null; // SEQUENCE
    public Integer poOperMask = null; // INTEGER
    public byte[] poInterfaceName = null; // OCTET STRING
    public Integer poInterfaceWorkingMode = null; // INTEGER
    public Integer poStreamDualReceiving = null; // INTEGER
    public byte[] poRmuid = null; // OCTET STRING
    public QAsnPolicyQos poCptQos = null; // SEQUENCE
    
	public QAsnSncEp()
	{
	    
	}
	
	/**
	 * Byte arrays and nested structures are copied, while Integer fields share the immutable boxed
	 * value. Optional fields that are null in arg stay null. A null arg.oid throws
	 * NullPointerException.
	 */
	public QAsnSncEp(QAsnSncEp arg)
	{
		oid = new byte[arg.oid.length];
	    System.arraycopy(arg.oid, 0, oid, 0, arg.oid.length);
	    neId = arg.neId;
		ltpId = new QAsnUniResID(arg.ltpId);
		if(null != arg.opAccessType)
		{
	       	opAccessType = arg.opAccessType;
	    }
		if(null != arg.opDot1qVlanBitmap)
		{
	       	opDot1qVlanBitmap = new QAsnIntList(arg.opDot1qVlanBitmap);
	    }
		if(null != arg.opQinqSvlanBitmap)
		{
	       	opQinqSvlanBitmap = new QAsnIntList(arg.opQinqSvlanBitmap);
	    }
		if(null != arg.opQinqCvlanBitmap)
		{
	       	opQinqCvlanBitmap = new QAsnIntList(arg.opQinqCvlanBitmap);
	    }
	    accessAction = arg.accessAction;
		if(null != arg.opActionVlanId)
		{
	       	opActionVlanId = arg.opActionVlanId;
	    }
	    role = arg.role;
		if(null != arg.opQos)
		{
	       	opQos = new QAsnSncQos(arg.opQos);
	    }
		if(null != arg.opOam)
		{
	       	opOam = new QAsnSncOam(arg.opOam);
	    }
		if(null != arg.poOperMask)
		{
	       	poOperMask = arg.poOperMask;
	    }
		// The optional byte arrays get fresh arrays so edits to one endpoint's bytes do not affect
		// the other.
		if(null != arg.poInterfaceName)
		{
	       	poInterfaceName = new byte[arg.poInterfaceName.length];
	        System.arraycopy(arg.poInterfaceName, 0, poInterfaceName, 0, arg.poInterfaceName.length);
	    }
		if(null != arg.poInterfaceWorkingMode)
		{
	       	poInterfaceWorkingMode = arg.poInterfaceWorkingMode;
	    }
		if(null != arg.poStreamDualReceiving)
		{
	       	poStreamDualReceiving = arg.poStreamDualReceiving;
	    }
		if(null != arg.poRmuid)
		{
	       	poRmuid = new byte[arg.poRmuid.length];
	        System.arraycopy(arg.poRmuid, 0, poRmuid, 0, arg.poRmuid.length);
	    }
		if(null != arg.poCptQos)
		{
	       	poCptQos = new QAsnPolicyQos(arg.poCptQos);
	    }
	}

	/**
	 * Encodes the fields strictly in declaration order. Each optional field is preceded by
	 * setNextImplicit with its tag (0..12), which replaces the default tag of the very next value
	 * written.
	 */
	public void serialize(Encoder enc) throws FStruException
	{
	    
	    int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(oid);
	    enc.serializeInteger(BigInteger.valueOf(neId));
	    
        // A null ltpId throws NullPointerException here, since mandatory fields are not
        // null-checked.
        ltpId.serialize(enc);
        
	    if (opAccessType != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 0));
	    	enc.serializeInteger(BigInteger.valueOf(opAccessType.intValue()));
	    }
        
	    if (opDot1qVlanBitmap != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));
	        opDot1qVlanBitmap.serialize(enc);
	    }
        
	    if (opQinqSvlanBitmap != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 2));
	        opQinqSvlanBitmap.serialize(enc);
	    }
        
	    if (opQinqCvlanBitmap != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 3));
	        opQinqCvlanBitmap.serialize(enc);
	    }
        
	    // These untagged mandatory integers are written even when they still hold the -1 default.
	    enc.serializeInteger(BigInteger.valueOf(accessAction));
	    
	    if (opActionVlanId != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 4));
	    	enc.serializeInteger(BigInteger.valueOf(opActionVlanId.intValue()));
	    }
	    
	    enc.serializeInteger(BigInteger.valueOf(role));
        
	    if (opQos != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 5));
	        opQos.serialize(enc);
	    }
        
	    if (opOam != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 6));
	        opOam.serialize(enc);
	    }
        
	    if (poOperMask != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 7));
	    	enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
	    }
	    
	    if (poInterfaceName != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 8));
	    	enc.serializeOctetString(poInterfaceName);
	    }
	    
	    if (poInterfaceWorkingMode != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 9));
	    	enc.serializeInteger(BigInteger.valueOf(poInterfaceWorkingMode.intValue()));
	    }
	    
	    if (poStreamDualReceiving != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 10));
	    	enc.serializeInteger(BigInteger.valueOf(poStreamDualReceiving.intValue()));
	    }
	    
	    if (poRmuid != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 11));
	    	enc.serializeOctetString(poRmuid);
	    }
	    
	    if (poCptQos != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 12));
	        poCptQos.serialize(enc);
	    }
        
		// Closes the frame opened by serializeSequence using the number it returned.
		enc.finishedBy(seq_nr);
	}

	/**
	 * Decoding mirrors serialize. Before each optional field the decoder checks for that field's
	 * tag; when isNextOptional returns false the field is read, otherwise it is left as it is.
	 * Optional fields missing from the input are not reset, so reusing an object can keep values
	 * from an earlier decode.
	 */
	public void deserialize(Decoder dec) throws FStruException
    {
	    int seq_nr = dec.deserializeSequence();
		oid = dec.deserializeOctetString();
		BigInteger bi = dec.deserializeInteger();
        if (null != bi)
        {
        	neId = bi.intValue();
        }
        
        ltpId.deserialize(dec);
        
	    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			// Starts at 0 so a present field whose integer decodes to null still reads as present
			// with value 0 instead of absent. The same pattern is used for tags 4, 7, 9 and 10.
			opAccessType = new Integer(0);
		    dec.setNextImplicit(Decoder.buildTag(2, 0));
		    BigInteger bi1 = dec.deserializeInteger();
	        if (null != bi1)
	        {
	        	opAccessType = bi1.intValue();
	        }
         
	    }
        
	    if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
		{
			// A fresh list is created only when the tag is present, so an absent bitmap stays null
			// and serialize will omit it again.
			opDot1qVlanBitmap = new QAsnIntList();
	        dec.setNextImplicit(Decoder.buildTag(2, 1));
	        opDot1qVlanBitmap.deserialize(dec);
	    }
        
	    if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
		{
			opQinqSvlanBitmap = new QAsnIntList();
	        dec.setNextImplicit(Decoder.buildTag(2, 2));
	        opQinqSvlanBitmap.deserialize(dec);
	    }
        
	    if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
		{
			opQinqCvlanBitmap = new QAsnIntList();
	        dec.setNextImplicit(Decoder.buildTag(2, 3));
	        opQinqCvlanBitmap.deserialize(dec);
	    }
        
		// If the decoder returns null, accessAction keeps its previous value, which is -1 on a new
		// object.
		BigInteger bi1 = dec.deserializeInteger();
        if (null != bi1)
        {
        	accessAction = bi1.intValue();
        }
        
	    if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
		{
			opActionVlanId = new Integer(0);
		    dec.setNextImplicit(Decoder.buildTag(2, 4));
		    BigInteger bi2 = dec.deserializeInteger();
	        if (null != bi2)
	        {
	        	opActionVlanId = bi2.intValue();
	        }
         
	    }
        
		BigInteger bi2 = dec.deserializeInteger();
        if (null != bi2)
        {
        	role = bi2.intValue();
        }
        
	    if (!dec.isNextOptional(Decoder.buildTag(2, 5)))
		{
			opQos = new QAsnSncQos();
	        dec.setNextImplicit(Decoder.buildTag(2, 5));
	        opQos.deserialize(dec);
	    }
        
	    if (!dec.isNextOptional(Decoder.buildTag(2, 6)))
		{
			opOam = new QAsnSncOam();
	        dec.setNextImplicit(Decoder.buildTag(2, 6));
	        opOam.deserialize(dec);
	    }
        
	    if (!dec.isNextOptional(Decoder.buildTag(2, 7)))
		{
			poOperMask = new Integer(0);
		    dec.setNextImplicit(Decoder.buildTag(2, 7));
		    BigInteger bi3 = dec.deserializeInteger();
	        if (null != bi3)
	        {
	        	poOperMask = bi3.intValue();
	        }
         
	    }
        
	    // For the octet-string fields there is no placeholder: the field holds whatever
	    // deserializeOctetString returns.
	    if (!dec.isNextOptional(Decoder.buildTag(2, 8)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 8));
		    poInterfaceName = dec.deserializeOctetString();
	    }
        
	    if (!dec.isNextOptional(Decoder.buildTag(2, 9)))
		{
			poInterfaceWorkingMode = new Integer(0);
		    dec.setNextImplicit(Decoder.buildTag(2, 9));
		    BigInteger bi3 = dec.deserializeInteger();
	        if (null != bi3)
	        {
	        	poInterfaceWorkingMode = bi3.intValue();
	        }
         
	    }
        
	    if (!dec.isNextOptional(Decoder.buildTag(2, 10)))
		{
			poStreamDualReceiving = new Integer(0);
		    dec.setNextImplicit(Decoder.buildTag(2, 10));
		    BigInteger bi3 = dec.deserializeInteger();
	        if (null != bi3)
	        {
	        	poStreamDualReceiving = bi3.intValue();
	        }
         
	    }
        
	    if (!dec.isNextOptional(Decoder.buildTag(2, 11)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 11));
		    poRmuid = dec.deserializeOctetString();
	    }
        
	    if (!dec.isNextOptional(Decoder.buildTag(2, 12)))
		{
			poCptQos = new QAsnPolicyQos();
	        dec.setNextImplicit(Decoder.buildTag(2, 12));
	        poCptQos.deserialize(dec);
	    }
        
		// Ends the sequence opened at the start of deserialize.
		dec.finishedBy(seq_nr);
	}

	/**
	 * Only non-null optional fields are printed. Every field line ends with a comma except
	 * poCptQos, so when poCptQos is null the last printed line still ends with a comma.
	 */
	public void print(java.io.PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
        os.print("oid = ");
    	os.print(FStruFormat.convertToString(oid));
    	os.println(',');

        for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
        os.print("neId = ");
    	os.print(neId);
    	os.println(',');
        
        for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
        os.print("ltpId = ");
        // Nested structures print their own braces, indented two deeper than this record's fields.
        ltpId.print(os, indent + 2);
        os.println(',');
        
	    if (opAccessType != null)
		{
	        for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
	        os.print("opAccessType = ");
	    	os.print(opAccessType.toString());
	    	os.println(',');
	    }
        
	    if (opDot1qVlanBitmap != null)
		{
	        for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
	        os.print("opDot1qVlanBitmap = ");
	        opDot1qVlanBitmap.print(os, indent + 2);
	        os.println(',');
	    }
        
	    if (opQinqSvlanBitmap != null)
		{
	        for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
	        os.print("opQinqSvlanBitmap = ");
	        opQinqSvlanBitmap.print(os, indent + 2);
	        os.println(',');
	    }
        
	    if (opQinqCvlanBitmap != null)
		{
	        for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
	        os.print("opQinqCvlanBitmap = ");
	        opQinqCvlanBitmap.print(os, indent + 2);
	        os.println(',');
	    }
        
        for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
        os.print("accessAction = ");
    	os.print(accessAction);
    	os.println(',');
        
	    if (opActionVlanId != null)
		{
	        for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
	        os.print("opActionVlanId = ");
	    	os.print(opActionVlanId.toString());
	    	os.println(',');
	    }
        
        for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
        os.print("role = ");
    	os.print(role);
    	os.println(',');
        
	    if (opQos != null)
		{
	        for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
	        os.print("opQos = ");
	        opQos.print(os, indent + 2);
	        os.println(',');
	    }
        
	    if (opOam != null)
		{
	        for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
	        os.print("opOam = ");
	        opOam.print(os, indent + 2);
	        os.println(',');
	    }
        
	    if (poOperMask != null)
		{
	        for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
	        os.print("poOperMask = ");
	    	os.print(poOperMask.toString());
	    	os.println(',');
	    }
        
	    if (poInterfaceName != null)
		{
	        for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
	        os.print("poInterfaceName = ");
	    	os.print(FStruFormat.convertToString(poInterfaceName));
	    	os.println(',');
	    }
        
	    if (poInterfaceWorkingMode != null)
		{
	        for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
	        os.print("poInterfaceWorkingMode = ");
	    	os.print(poInterfaceWorkingMode.toString());
	    	os.println(',');
	    }
        
	    if (poStreamDualReceiving != null)
		{
	        for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
	        os.print("poStreamDualReceiving = ");
	    	os.print(poStreamDualReceiving.toString());
	    	os.println(',');
	    }
        
	    if (poRmuid != null)
		{
	        for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
	        os.print("poRmuid = ");
	    	os.print(FStruFormat.convertToString(poRmuid));
	    	os.println(',');
	    }
        
	    if (poCptQos != null)
		{
	        for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
	        os.print("poCptQos = ");
	        poCptQos.print(os, indent + 2);
	        os.println();
	    }
        
        
        // The closing brace has no newline, so an enclosing printer can follow it with a comma or
        // newline.
        for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os)
	{
		print(os, 0);
	}

	/**
	 * Builds the text by printing at indent 0 into memory, then decodes it with the platform
	 * default charset.
	 */
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
