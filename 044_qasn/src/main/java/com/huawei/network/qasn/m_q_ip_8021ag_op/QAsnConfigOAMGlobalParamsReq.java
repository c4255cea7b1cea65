/*
 * Holds a request made of a user ID, neID and a nested global OAM parameter block, and converts it
 * to and from a tagged sequence through the library's Encoder and Decoder. serialize and
 * deserialize walk the three fields in one fixed order inside a single sequence, so a change to
 * the order in one method must be mirrored in the other. print renders an indented text form, and
 * toString captures that output as a string.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnOamGlobalParams;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnConfigOAMGlobalParamsReq implements FStruct
{
	/**
	 * Both IDs default to -1 and the nested block is created here, so serialize and deserialize
	 * find it non-null on a fresh object.
	 */
	public QAsnConfigOAMGlobalParamsReq()
	{
		userID = -1;
	    neID = -1;
		oOamGlobalInfo = new QAsnOamGlobalParams();
	}
	
	public QAsnConfigOAMGlobalParamsReq(final QAsnConfigOAMGlobalParamsReq arg)
    {
		userID = arg.userID;
	    neID = arg.neID;
		// Builds a new nested block from the source's block through its copy constructor instead
		// of sharing the source's reference.
		oOamGlobalInfo = new QAsnOamGlobalParams(arg.oOamGlobalInfo);
    }

	public int userID;		/*INTEGER(0xffffffff)*/
    public int neID;
	public QAsnOamGlobalParams oOamGlobalInfo;		/*SEQUENCE*/

	public void serialize(final Encoder enc) throws FStruException
	{
		// The number returned here must be handed to finishedBy once every field is written, so
		// the nested block is encoded inside this sequence.
		final int seq_nr = enc.serializeSequence();

		enc.serializeInteger(BigInteger.valueOf(userID));

		enc.serializeInteger(BigInteger.valueOf(neID));

		oOamGlobalInfo.serialize(enc);

		enc.finishedBy(seq_nr);
	}
	public void deserialize(final Decoder dec) throws FStruException
	{
		final int seq_nr = dec.deserializeSequence();
	
		final BigInteger bi = dec.deserializeInteger();
		if(null != bi) {
			// intValue keeps only the low 32 bits, so a decoded 4294967295 (0xffffffff) becomes
			// -1. When the decoder yields null, the field keeps its prior value, which is -1 on a
			// fresh object.
			userID = bi.intValue();
		}
		
        final BigInteger bi1 = dec.deserializeInteger();
        if(null != bi1) {
            neID = bi1.intValue();
        }

		oOamGlobalInfo.deserialize(dec);

	
		dec.finishedBy(seq_nr);
	}

	/**
	 * Writes each field on its own line indented by indent + 2 spaces and passes indent + 2 to the
	 * nested block. With indent 0, fields start at column 2 and the closing brace lands at column
	 * 0 with no newline after it.
	 */
	public void print(final PrintStream os, final int indent)
    {
		os.println("{ -- SEQUENCE --");
        int ii;

		for(ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("userID = ");
		os.print(userID);
		os.println(',');

		for(ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
        os.print("neID = ");
        os.print(neID);
        os.println(',');
		for(ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("oOamGlobalInfo = ");
		oOamGlobalInfo.print(os, indent + 2);
		os.println();
		for(ii = 0; ii < indent; ++ii) {
			os.print(' ');
		}
		os.print('}');
    }
    
    public void print (final PrintStream os)
    {
    	print(os, 0);
    }

    public String toString ()
    {
    	final java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    	final java.io.PrintStream ps = new  java.io.PrintStream(baos);
    	print(ps);
    	ps.close();
    	return baos.toString();
    }
}
