/*
 * Holds a response made of a user ID, a nested global OAM parameter block and a nested result
 * block, and converts it to and from a tagged sequence through the library's Encoder and Decoder.
 * The fields go out and come back in the same fixed order: userID, then the parameter block, then
 * result. They sit inside one sequence whose number links the opening call to finishedBy. print
 * renders an indented text form that toString captures into a string.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnOamGlobalParams;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnConfigOAMGlobalParamsRsp implements FStruct
{
	public QAsnConfigOAMGlobalParamsRsp()
	{
		// userID defaults to -1 and both nested blocks are created here, so serialize, deserialize
		// and print never meet a null block on a fresh object.
		userID = -1;
		oOamGlobalInfo = new QAsnOamGlobalParams();
		result = new QAsnErrInfoReturn();
	}
	
	public QAsnConfigOAMGlobalParamsRsp(final QAsnConfigOAMGlobalParamsRsp arg)
    {
		// Each nested block is rebuilt through its own copy constructor rather than sharing the
		// source's reference.
		userID = arg.userID;
		oOamGlobalInfo = new QAsnOamGlobalParams(arg.oOamGlobalInfo);
		result = new QAsnErrInfoReturn(arg.result);
    }

	public int userID;		/*INTEGER(0xffffffff)*/
	public QAsnOamGlobalParams oOamGlobalInfo;		/*SEQUENCE*/
	public QAsnErrInfoReturn result;		/*SEQUENCE*/

	public void serialize(final Encoder enc) throws FStruException
	{
		final int seq_nr = enc.serializeSequence();

		enc.serializeInteger(BigInteger.valueOf(userID));

		oOamGlobalInfo.serialize(enc);

		// result is written after the parameter block, and deserialize reads in this same order,
		// so the two methods must change together.
		result.serialize(enc);

		enc.finishedBy(seq_nr);
	}
	public void deserialize(final Decoder dec) throws FStruException
	{
		final int seq_nr = dec.deserializeSequence();
	
		final BigInteger bi = dec.deserializeInteger();
		if(null != bi) {
			// A decoded 4294967295 (0xffffffff) becomes -1 here because intValue keeps the low 32
			// bits. A null from the decoder leaves the prior value in place.
			userID = bi.intValue();
		}
		
		oOamGlobalInfo.deserialize(dec);

		result.deserialize(dec);

		dec.finishedBy(seq_nr);
	}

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
		os.print("oOamGlobalInfo = ");
		oOamGlobalInfo.print(os, indent + 2);
		// The comma after the parameter block separates it from result, the last field, which is
		// followed by a plain newline instead.
		os.println(',');

		for(ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("result = ");
		result.print(os, indent + 2);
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
    	// print output is collected in memory and turned into a string with the platform default
    	// charset once the stream is closed.
    	final java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    	final java.io.PrintStream ps = new  java.io.PrintStream(baos);
    	print(ps);
    	ps.close();
    	return baos.toString();
    }
}
