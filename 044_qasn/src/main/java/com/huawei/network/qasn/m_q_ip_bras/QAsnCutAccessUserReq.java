/*
 * Holds a request with a required neID and three optional fields, where null means absent.
 * serialize always writes neID, then writes each present optional field with an implicit tag
 * numbered 0, 1 or 2, as in the ASN.1 block. deserialize reads neID, then for each tag asks
 * isNextOptional and decodes that field only when it returns false. Both methods must keep this
 * field order, because each step consumes the next element of the stream.
 */
package com.huawei.network.qasn.m_q_ip_bras;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/*
QAsnCutAccessUserReq ::= SEQUENCE 
{ 
    neID                INTEGER, 
    postrDomainName     [0] OCTET STRING OPTIONAL,          
    poExAttrList        [1] QAsnNVSList OPTIONAL,
    poiOperMask         [2] INTEGER OPTIONAL
} 
*/ 
 
public class QAsnCutAccessUserReq implements FStruct
{
	public int neID = -1; /*Integer*/
	/**
	 * null leaves this field out of both the encoding and the printed text; the same holds for the
	 * two fields below.
	 */
	public byte postrDomainName[] = null;/*OctetString*/
	public QAsnNVSList poExAttrList = null;
	public Integer poiOperMask = null; /*Integer*/

	public QAsnCutAccessUserReq()
	{
	}

	public QAsnCutAccessUserReq(QAsnCutAccessUserReq arg)
	{
		neID = arg.neID;
		// Fields that are null in arg stay null here; postrDomainName gets its own array and
		// poExAttrList a new object.
		if (arg.postrDomainName != null) 
		{
			postrDomainName = new byte[arg.postrDomainName.length];
			System.arraycopy(arg.postrDomainName, 0, postrDomainName, 0, arg.postrDomainName.length);
		} 
		if (arg.poExAttrList != null) 
		{
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
		if (arg.poiOperMask != null) 
		{
			poiOperMask = arg.poiOperMask;
		}
	}

	public void serialize(Encoder enc)
			throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(BigInteger.valueOf(neID));

		if (postrDomainName != null) 
		{
			// The tag is set right before the field it applies to is written; its number 0 matches
			// postrDomainName's [0] in the ASN.1 block.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(postrDomainName);
		} 

		if (poExAttrList != null) 
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			poExAttrList.serialize(enc);
		} 

		if (poiOperMask != null) 
		{
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			// Unboxing through intValue means only a non-null poiOperMask reaches this line, which
			// the null check above ensures.
			enc.serializeInteger(BigInteger.valueOf(poiOperMask.intValue()));
		} 
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
			throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		BigInteger bi = dec.deserializeInteger();
		if (null != bi) 
		{
			neID = bi.intValue(); 
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			postrDomainName = dec.deserializeOctetString();
		} 

		if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
		{
		    // The field starts as null, so a list object has to exist before it can decode itself.
		    poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			poExAttrList.deserialize(dec);
		} 

		if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
		{
			// Preset to 0, so a present field whose integer decodes as null ends up 0 rather than
			// staying null.
			poiOperMask = new Integer(0); 
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			BigInteger bi1 = dec.deserializeInteger();
			if (null != bi1) 
			{
				poiOperMask = bi1.intValue(); 
			}
		} 

		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		int ii;

		os.println("{ -- SEQUENCE --");

		for (ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}

		os.print("neID = ");
		os.print(neID);
		os.println(',');

		if (postrDomainName != null)
		{
			for (ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}

			os.print("postrDomainName = ");
			os.print(FStruFormat.convertToString(postrDomainName));
			os.println(',');

		}

		if (poExAttrList != null)
		{
			for (ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}

			os.print("poExAttrList = ");
			poExAttrList.print(os, indent + 2);
			os.println(',');

		}

		// poiOperMask is the last field, so its line ends with a plain newline instead of a comma.
		if (poiOperMask != null)
		{
			for (ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}

			os.print("poiOperMask = ");
			os.print(poiOperMask.toString());
			os.println();
		}

		for (ii = 0; ii < indent; ii++)
		{
			os.print(' ');
		}

		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}

	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
