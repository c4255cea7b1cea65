/*
 * Carries a set of attributes for one object. Five fields are always present: an NE number, a
 * service name, an MA index, and MD and MA names. Seven optional fields follow and are null when
 * absent. serialize writes the required fields in a fixed order, then writes each non-null
 * optional field behind its own implicit tag, built from (2,0) through (2,6). deserialize reads in
 * the same order and uses isNextOptional with the matching tag to decide whether each optional
 * field is present, so field order and tag numbers must stay identical in both methods.
 */
package com.huawei.network.qasn.m_q_pms_e2e;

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
 * Basic Ethernet OAM attributes of an object
 *
 */

public class QAsnEnableBasicEthOAMAttr implements FStruct{
	/**
	 * NE ID to which the object belongs
	 */
	public int neID = -1;
	/**
	 * Service object name of <br>
	 * the object
	 */
	public byte[] strServiceName;
	/**
	 * Index of the ETH_OAM_MA <br>
	 * object
	 */
	public QAsnUniResID oMaIndex = new QAsnUniResID();
	/**
	 * MD name
	 */
	public byte[] strMDName;
	/**
	 * MA name
	 */
	public byte[] strMAName;
	/**
	 * MP-Port MAC address
	 */
	public byte[] postrMacAddr = null;
	/**
	 * MEPID in the local MA
	 */
	public Integer poiLmepID = null;
	/**
	 * MEPID in the peer MA
	 */
	public Integer poiRmepID = null;
	/**
	 * Peer IP addr
	 */
	public byte[] poStrPeerIP = null;
	/**
	 * remote peer IP addr
	 */
	public byte[] poStrRemtPeerIP = null;
	/**
	 * Transport Virtual link ID
	 */
	public Integer poiVcID = null;
	/**
	 * Remote Transport Virtual link ID
	 */
	public Integer poiRemtVcID = null;
	/**
	 * Default Constructor
	 */
	public QAsnEnableBasicEthOAMAttr()
	{
	}
	/**
	 * Copy Constructor
	 * @param arg the object to be copied
	 */
	public QAsnEnableBasicEthOAMAttr(QAsnEnableBasicEthOAMAttr arg)
	{
		// The required byte arrays are copied into fresh arrays, so arg.strServiceName, strMDName
		// and strMAName must be non-null. oMaIndex is rebuilt through its own copy constructor.
		this.neID = arg.neID;
		this.strServiceName = new byte[arg.strServiceName.length];
		System.arraycopy(arg.strServiceName, 0, this.strServiceName, 0, arg.strServiceName.length);
		this.oMaIndex = new QAsnUniResID(arg.oMaIndex);
		this.strMDName = new byte[arg.strMDName.length];
		System.arraycopy(arg.strMDName, 0, this.strMDName, 0, arg.strMDName.length);
		this.strMAName = new byte[arg.strMAName.length];
		System.arraycopy(arg.strMAName, 0, this.strMAName, 0, arg.strMAName.length);
		// Optional arrays are copied only when present, so an absent field stays null in the copy.
		if(arg.postrMacAddr != null)
		{
			this.postrMacAddr = new byte[arg.postrMacAddr.length];
			System.arraycopy(arg.postrMacAddr, 0, this.postrMacAddr, 0, arg.postrMacAddr.length);
		}
		// Integer objects are immutable, so sharing the reference copies the value, and a null
		// stays null.
		if(arg.poiLmepID != null)
		{
			this.poiLmepID = arg.poiLmepID;
		}
		if(arg.poiRmepID != null)
		{
			this.poiRmepID = arg.poiRmepID;
		}
		if(arg.poStrPeerIP != null)
		{
			this.poStrPeerIP = new byte[arg.poStrPeerIP.length];
			System.arraycopy(arg.poStrPeerIP, 0, this.poStrPeerIP, 0, arg.poStrPeerIP.length);
		}
		if(arg.poStrRemtPeerIP != null)
		{
			this.poStrRemtPeerIP = new byte[arg.poStrRemtPeerIP.length];
			System.arraycopy(arg.poStrRemtPeerIP, 0, this.poStrRemtPeerIP, 0, arg.poStrRemtPeerIP.length);
		}
		if(arg.poiVcID != null)
		{
			this.poiVcID = arg.poiVcID;
		}
		if(arg.poiRemtVcID != null)
		{
			this.poiRemtVcID = arg.poiRemtVcID;
		}
	}
	// -------------------------------------------
	// FStruct interface methods
	// -------------------------------------------
	public void serialize(Encoder enc) throws FStruException
	{
		// The sequence number from serializeSequence closes this structure in finishedBy after the
		// last optional field.
		int seq_nr = enc.serializeSequence();
		// neID is always written, including its -1 default.
		enc.serializeInteger(BigInteger.valueOf(this.neID));
		enc.serializeOctetString(this.strServiceName);
		this.oMaIndex.serialize(enc);
		enc.serializeOctetString(this.strMDName);
		enc.serializeOctetString(this.strMAName);
		// Each optional field is written only when non-null, with setNextImplicit called just
		// before the write it tags. Tag numbers run from 0 for postrMacAddr to 6 for poiRemtVcID
		// and must match the number deserialize checks for the same field.
		if(this.postrMacAddr !=  null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,0));
			enc.serializeOctetString(this.postrMacAddr);
		}
		if(this.poiLmepID !=  null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,1));
			// The boxed value is unboxed with intValue and widened to BigInteger. For example, a
			// poiLmepID of 7 is written as integer 7 under tag (2,1).
			enc.serializeInteger(BigInteger.valueOf(this.poiLmepID.intValue()));
		}		
		if(this.poiRmepID !=  null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,2));
			enc.serializeInteger(BigInteger.valueOf(this.poiRmepID.intValue()));
		}
		if(this.poStrPeerIP !=  null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,3));
			enc.serializeOctetString(this.poStrPeerIP);
		}
		if(this.poStrRemtPeerIP !=  null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,4));
			enc.serializeOctetString(this.poStrRemtPeerIP);
		}
		if(this.poiVcID !=  null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,5));
			enc.serializeInteger(BigInteger.valueOf(this.poiVcID.intValue()));
		}
		if(this.poiRemtVcID !=  null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,6));
			enc.serializeInteger(BigInteger.valueOf(this.poiRemtVcID.intValue()));
		}
		enc.finishedBy(seq_nr);
	}
	
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		// A null integer leaves neID at its previous value, which is -1 on a fresh object.
		BigInteger bi = dec.deserializeInteger();
		if (null != bi)
		{
			this.neID = bi.intValue();
		}
		this.strServiceName = dec.deserializeOctetString();
		this.oMaIndex.deserialize(dec);
		this.strMDName = dec.deserializeOctetString();
		this.strMAName = dec.deserializeOctetString();
        // When isNextOptional returns false, the next element carries tag (2,0) and the MAC bytes
        // are read. Otherwise postrMacAddr keeps its prior value, which is null on a fresh object.
        if(!dec.isNextOptional(Decoder.buildTag(2,0)))
        {
        	dec.setNextImplicit(Decoder.buildTag(2,0));
        	postrMacAddr = dec.deserializeOctetString();
        } 
		
        if(!dec.isNextOptional(Decoder.buildTag(2,1)))
        {
        	// The field is set to 0 first, so a present element whose integer decodes to null
        	// still gives a non-null value. For example, a present tag (2,1) with integer 12 gives
        	// 12, while a null integer leaves 0.
        	poiLmepID = new Integer(0);
        	dec.setNextImplicit(Decoder.buildTag(2,1));
            BigInteger bi1 = dec.deserializeInteger();
            if (null != bi1)
            {
            	// intValue keeps only the low 32 bits, so a decoded value of 4294967301 (2^32 + 5)
            	// becomes 5.
            	this.poiLmepID = bi1.intValue();
            }
        } 
		
        if(!dec.isNextOptional(Decoder.buildTag(2,2)))
        {
        	// Same pattern as poiLmepID, under tag (2,2): set to 0 first, then to the decoded
        	// value when it is non-null.
        	poiRmepID = new Integer(0);
        	dec.setNextImplicit(Decoder.buildTag(2,2));
            BigInteger bi1 = dec.deserializeInteger();
            if (null != bi1)
            {
            	this.poiRmepID = bi1.intValue();
            }
        } 
		
        // Tags (2,3) and (2,4) carry the two peer address byte arrays. An absent tag leaves the
        // field unchanged.
        if(!dec.isNextOptional(Decoder.buildTag(2,3)))
        {
        	dec.setNextImplicit(Decoder.buildTag(2,3));
        	poStrPeerIP = dec.deserializeOctetString();
        } 
		
        if(!dec.isNextOptional(Decoder.buildTag(2,4)))
        {
        	dec.setNextImplicit(Decoder.buildTag(2,4));
        	poStrRemtPeerIP = dec.deserializeOctetString();
        } 
		
        // Tags (2,5) and (2,6) carry the two link IDs, with the same set-to-0-then-value handling
        // as the MEP IDs.
        if(!dec.isNextOptional(Decoder.buildTag(2,5)))
        {
        	poiVcID = new Integer(0);
        	dec.setNextImplicit(Decoder.buildTag(2,5));
            BigInteger bi1 = dec.deserializeInteger();
            if (null != bi1)
            {
            	this.poiVcID = bi1.intValue();
            }
        } 
		
        if(!dec.isNextOptional(Decoder.buildTag(2,6)))
        {
        	poiRemtVcID = new Integer(0);
        	dec.setNextImplicit(Decoder.buildTag(2,6));
            BigInteger bi1 = dec.deserializeInteger();
            if (null != bi1)
            {
            	this.poiRemtVcID = bi1.intValue();
            }
        } 
        // Runs after all optional checks so the decoder can close the sequence opened at the
        // start.
        dec.finishedBy(seq_nr);
	}
	/**
	 * Each field goes on its own line, indented by indent + 2 spaces, and the closing brace is
	 * indented by indent so nested structures line up. For example, indent 2 puts fields at 4
	 * spaces and the brace at 2.
	 */
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii)
		{
			os.print(' ');
		}
		os.print("neID = ");
		os.print(this.neID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
		{
			os.print(' ');
		}
		os.print("strServiceName = ");
		os.print(FStruFormat.convertToString(this.strServiceName));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
		{
			os.print(' ');
		}
		os.print("oMaIndex = ");
		this.oMaIndex.print(os,indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
		{
			os.print(' ');
		}
		os.print("strMDName = ");
		os.print(FStruFormat.convertToString(this.strMDName));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
		{
			os.print(' ');
		}
		os.print("strMAName = ");
		os.print(FStruFormat.convertToString(this.strMAName));
		os.println(',');
		// Each optional field is printed only when non-null, so the text shows exactly which
		// tagged elements were present.
		if(this.postrMacAddr != null)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
			{
				os.print(' ');
			}
			os.print("postrMacAddr = ");
			os.print(FStruFormat.convertToString(this.postrMacAddr));
			os.println(',');
		}
		if(this.poiLmepID !=  null)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
			{
				os.print(' ');
			}
			os.print("poiLmepID = ");
			os.print(this.poiLmepID.toString());
			os.println(',');
		}
		if(this.poiRmepID !=  null)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
			{
				os.print(' ');
			}
			os.print("poiRmepID = ");
			os.print(this.poiRmepID.toString());
			os.println(',');
		}
		if(this.poStrPeerIP !=  null)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
			{
				os.print(' ');
			}
			os.print("poStrPeerIP = ");
			os.print(FStruFormat.convertToString(this.poStrPeerIP));
			os.println(',');
		}
		if(this.poStrRemtPeerIP !=  null)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
			{
				os.print(' ');
			}
			os.print("poStrRemtPeerIP = ");
			os.print(FStruFormat.convertToString(this.poStrRemtPeerIP));
			os.println(',');
		}
		if(this.poiVcID !=  null)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
			{
				os.print(' ');
			}
			os.print("poiVcID = ");
			os.print(this.poiVcID.toString());
			os.println(',');
		}
		if(this.poiRemtVcID !=  null)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
			{
				os.print(' ');
			}
			// poiRemtVcID is the last possible field, so its line ends with a newline rather than
			// a comma.
			os.print("poiRemtVcID = ");
			os.print(this.poiRemtVcID.toString());
			os.println();
		}
		for (int ii = 0; ii < indent; ++ii)
		{
			os.print(' ');
		}
		os.print('}');
	}
	public void print(PrintStream os)
	{
		this.print(os, 0);
	}
	public String toString()
	{
		// Captures print's output in memory. Closing the stream flushes it, and the bytes are
		// decoded with the platform default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);

		this.print(ps);

		ps.close();

		return baos.toString();
	}
}
