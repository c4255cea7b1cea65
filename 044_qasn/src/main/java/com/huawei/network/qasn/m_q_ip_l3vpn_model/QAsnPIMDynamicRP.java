/*
 * Holds one record made of a mandatory strIfName value and six optional values. It converts the
 * record to and from an encoded SEQUENCE with the fstru Encoder and Decoder, and renders it as
 * indented text. A null optional field means absent: serialize skips it, deserialize leaves it
 * untouched when its tag is not next, and print omits its line. serialize and deserialize must
 * visit the fields in the same order with the same tag numbers, because the mandatory field
 * carries no tag and is identified only by its position.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnPIMDynamicRP  implements FStruct
{
	/**
	 * Mandatory: created here, written first with no tag of its own, and cloned by the copy
	 * constructor instead of shared.
	 */
	public QAsnUniResID			strIfName         	        = new QAsnUniResID();
	/**
	 * The optional fields from here down map in order to tag numbers 0 through 5 in serialize and
	 * deserialize.
	 */
	public byte[]				iACLPolicy         	        = null; /* OPTIONAL */
	public Integer				iPriority         	        = null; /* OPTIONAL */
	public Integer				iHoldInterval         	    = null; /* OPTIONAL */
	public Integer				iAdvInterval         	    = null; /* OPTIONAL */
	public QAsnNVSList			poExAttrList         	    = null; /* OPTIONAL */
	public Integer				poCompOperMask         	    = null; /* OPTIONAL */


	public QAsnPIMDynamicRP()
	{
	}


	/**
	 * The ACL byte array is copied into a fresh array, so later writes to either array do not
	 * reach the other. Nested objects go through their own copy constructors, and Integer values
	 * are immutable, so sharing them is harmless.
	 */
	public QAsnPIMDynamicRP(QAsnPIMDynamicRP arg)
	{
		this.strIfName = new QAsnUniResID(arg.strIfName);
		if (arg.iACLPolicy != null)
		{
			this.iACLPolicy = new byte[arg.iACLPolicy.length];
			System.arraycopy(arg.iACLPolicy, 0, this.iACLPolicy, 0, arg.iACLPolicy.length);
		}
		if (arg.iPriority != null)
		{
			this.iPriority = arg.iPriority;
		}
		if (arg.iHoldInterval != null)
		{
			this.iHoldInterval = arg.iHoldInterval;
		}
		if (arg.iAdvInterval != null)
		{
			this.iAdvInterval = arg.iAdvInterval;
		}
		if (arg.poExAttrList != null)
		{
			this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
		if (arg.poCompOperMask != null)
		{
			this.poCompOperMask = arg.poCompOperMask;
		}
	}


	/**
	 * The marker returned when the SEQUENCE is opened is handed to finishedBy to close that same
	 * sequence, so every field write must fall between the two calls.
	 */
	public void serialize(Encoder enc) throws net.quarania.fstru.FStruException
	{
		int seq_nr;
		seq_nr = enc.serializeSequence ();
		this.strIfName.serialize (enc);
		if (this.iACLPolicy != null)
		{
			// Each optional field is tagged (2, n) just before it is written, with n counting 0 to
			// 5 in field order; this lets the decoder tell which optional fields were left out.
			enc.setNextImplicit (Encoder.buildTag (2, 0 ));
			enc.serializeOctetString (this.iACLPolicy);
		}
		if (this.iPriority != null)
		{
			enc.setNextImplicit (Encoder.buildTag (2, 1 ));
			// BigInteger.valueOf keeps the sign, so a value such as -1 is encoded as negative and
			// not as a large unsigned number.
			enc.serializeInteger (java.math.BigInteger.valueOf(this.iPriority.intValue()));
		}
		if (this.iHoldInterval != null)
		{
			enc.setNextImplicit (Encoder.buildTag (2, 2 ));
			enc.serializeInteger (java.math.BigInteger.valueOf(this.iHoldInterval.intValue()));
		}
		if (this.iAdvInterval != null)
		{
			enc.setNextImplicit (Encoder.buildTag (2, 3 ));
			enc.serializeInteger (java.math.BigInteger.valueOf(this.iAdvInterval.intValue()));
		}
		if (this.poExAttrList != null)
		{
			enc.setNextImplicit (Encoder.buildTag (2, 4 ));
			this.poExAttrList.serialize (enc);
		}
		if (this.poCompOperMask != null)
		{
			enc.setNextImplicit (Encoder.buildTag (2, 5 ));
			enc.serializeInteger (java.math.BigInteger.valueOf(this.poCompOperMask.intValue()));
		}
		enc.finishedBy (seq_nr);
	}


	/**
	 * Reads the fields in the order serialize wrote them. A field whose tag is not next keeps its
	 * current value, which is null only on a freshly built object, so reusing an instance can
	 * carry earlier values over.
	 */
	public void deserialize(Decoder dec) throws net.quarania.fstru.FStruException
	{
		int seq_nr;
		seq_nr = dec.deserializeSequence ();
		this.strIfName.deserialize (dec);
		{
			// When isNextOptional returns true, tag (2, 0) is treated as not next and iACLPolicy
			// is skipped. Otherwise the implicit tag is set first so the decoder reads the tagged
			// value.
			if (!dec.isNextOptional (Decoder.buildTag (2, 0 )) )
			{
				dec.setNextImplicit (Decoder.buildTag (2, 0 ));
				this.iACLPolicy = dec.deserializeOctetString ();
			}
		}
		{
			if (!dec.isNextOptional (Decoder.buildTag (2, 1 )) )
			{
				// Preset to 0 so that a null result from deserializeInteger still leaves the field
				// present with value 0. A non-null result goes through intValue, which keeps only
				// the low 32 bits, so 4294967301 (2^32 + 5) would become 5.
				this.iPriority = new Integer(0);
				dec.setNextImplicit (Decoder.buildTag (2, 1 ));
				java.math.BigInteger bi = dec.deserializeInteger ();
				if (null != bi)
					this.iPriority = bi.intValue();
			}
		}
		{
			if (!dec.isNextOptional (Decoder.buildTag (2, 2 )) )
			{
				this.iHoldInterval = new Integer(0);
				dec.setNextImplicit (Decoder.buildTag (2, 2 ));
				java.math.BigInteger bi = dec.deserializeInteger ();
				if (null != bi)
					this.iHoldInterval = bi.intValue();
			}
		}
		{
			if (!dec.isNextOptional (Decoder.buildTag (2, 3 )) )
			{
				this.iAdvInterval = new Integer(0);
				dec.setNextImplicit (Decoder.buildTag (2, 3 ));
				java.math.BigInteger bi = dec.deserializeInteger ();
				if (null != bi)
					this.iAdvInterval = bi.intValue();
			}
		}
		{
			if (!dec.isNextOptional (Decoder.buildTag (2, 4 )) )
			{
				this.poExAttrList = new QAsnNVSList();
				dec.setNextImplicit (Decoder.buildTag (2, 4 ));
				this.poExAttrList.deserialize (dec);
			}
		}
		{
			if (!dec.isNextOptional (Decoder.buildTag (2, 5 )) )
			{
				this.poCompOperMask = new Integer(0);
				dec.setNextImplicit (Decoder.buildTag (2, 5 ));
				java.math.BigInteger bi = dec.deserializeInteger ();
				if (null != bi)
					this.poCompOperMask = bi.intValue();
			}
		}
		dec.finishedBy (seq_nr);
	}

    /**
     * Prints each present field on its own line, indented by indent+2 spaces, with nested values
     * printed at indent+2. The closing brace comes last at indent spaces with no newline, so the
     * caller can append a separator. With indent 0 and only iPriority set to 7, the lines are "{
     * -- SEQUENCE --", "  strIfName = ...,", "  iPriority = 7,", then "}".
     */
    public void print (java.io.PrintStream os, int indent)
    {
    	os.println ("{ -- SEQUENCE --");
		for (int ii=0; ii<(indent+2); ii++) os.print (' ');
		os.print ("strIfName = ");
		this.strIfName.print (os, indent+2);
		os.println (',');
    	if (this.iACLPolicy != null)
    	{
			for (int ii=0; ii<(indent+2); ii++) os.print (' ');
			os.print ("iACLPolicy = ");
			os.print (FStruFormat.convertToString(this.iACLPolicy));
			os.println (',');
    	}
    	if (this.iPriority != null)
    	{
			for (int ii=0; ii<(indent+2); ii++) os.print (' ');
			os.print ("iPriority = ");
			os.print (this.iPriority.toString());
			os.println (',');
    	}
    	if (this.iHoldInterval != null)
    	{
			for (int ii=0; ii<(indent+2); ii++) os.print (' ');
			os.print ("iHoldInterval = ");
			os.print (this.iHoldInterval.toString());
			os.println (',');
    	}
    	if (this.iAdvInterval != null)
    	{
			for (int ii=0; ii<(indent+2); ii++) os.print (' ');
			os.print ("iAdvInterval = ");
			os.print (this.iAdvInterval.toString());
			os.println (',');
    	}
    	if (this.poExAttrList != null)
    	{
			for (int ii=0; ii<(indent+2); ii++) os.print (' ');
			os.print ("poExAttrList = ");
			this.poExAttrList.print (os, indent+2);
			os.println (',');
    	}
    	// Only this last field ends without a comma; when it is absent, the line printed before it
    	// keeps its trailing comma.
    	if (this.poCompOperMask != null)
    	{
			for (int ii=0; ii<(indent+2); ii++) os.print (' ');
			os.print ("poCompOperMask = ");
			os.print (this.poCompOperMask.toString());
			os.println ();
    	}
		for (int ii=0; ii<indent; ii++) os.print (' ');
		os.print ('}');
	}

    public void print (java.io.PrintStream os)
    {
    	this.print (os,0);
    }

    /**
     * Renders print(os, 0) into a byte buffer. Closing the PrintStream flushes it before the bytes
     * are turned into a String with the platform default charset.
     */
    public String toString()
    {
    	java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream ();
    	java.io.PrintStream ps = new java.io.PrintStream (baos);
    	this.print (ps);
    	ps.close ();
    	return baos.toString ();
    }
};
