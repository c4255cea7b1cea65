/*
 * Holds a request made of a user ID, a list of flow points and an optional byte string, and
 * converts it to and from a tagged sequence through the library's Encoder and Decoder. The two
 * required fields are always written. The byte string is written and read back only under the
 * implicit context tag (2,0), which is how the decoder tells whether it is present. The copy
 * constructor, print and toString follow the same presence rule, treating a null array as absent.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnEthFlowPointList;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCreateEthFlowReq implements FStruct
{
	/**
	 *	Tag: (2,0)
	 */
	public static final byte TAG_CLASS = 2;		/*Context*/
	/**
	 * Together with TAG_CLASS this forms the implicit tag that marks poTaskFlag on the wire;
	 * serialize and deserialize both build it from these constants.
	 */
	public static final byte TAG_NR = 0;

	public QAsnCreateEthFlowReq()
	{
		iUserID = -1;
		lstFlow = new QAsnEthFlowPointList();
	}
	
	public QAsnCreateEthFlowReq(final QAsnCreateEthFlowReq arg)
    {
		iUserID = arg.iUserID;
		lstFlow = new QAsnEthFlowPointList(arg.lstFlow);
		// The array is copied element by element so the two objects never share bytes; a null
		// source leaves this field null, meaning absent.
		if (null != arg.poTaskFlag) {
			poTaskFlag = new byte[arg.poTaskFlag.length];
			System.arraycopy(arg.poTaskFlag, 0, poTaskFlag, 0, arg.poTaskFlag.length);
		}
    }

	public int iUserID;		/*INTEGER(0xffffffff)*/
	public QAsnEthFlowPointList lstFlow;		/*SEQUENCE OF*/
	public byte[] poTaskFlag;		/*OctetString*/		/*OPTIONAL*/

	public void serialize(final Encoder enc) throws FStruException
	{
		final int seq_nr = enc.serializeSequence();

		enc.serializeInteger(BigInteger.valueOf(iUserID));

		lstFlow.serialize(enc);

		// A null array leaves the element off the wire entirely. setNextImplicit comes right
		// before the write so the tag (2,0) stands in place of the octet string's own tag.
		if (null != poTaskFlag) {
			enc.setNextImplicit(Encoder.buildTag(QAsnCreateEthFlowReq.TAG_CLASS, QAsnCreateEthFlowReq.TAG_NR));
			enc.serializeOctetString(poTaskFlag);
		}

		enc.finishedBy(seq_nr);
	}
	public void deserialize(final Decoder dec) throws FStruException
	{
		final int seq_nr = dec.deserializeSequence();
	
		final BigInteger bi = dec.deserializeInteger();
		if(null != bi) {
			iUserID = bi.intValue();
		}
		
		lstFlow.deserialize(dec);

		// The field is read only when isNextOptional returns false for tag (2,0); otherwise
		// poTaskFlag keeps its current value, null on a fresh object. The implicit tag is set
		// again so the decoder expects it instead of the octet string's own tag.
		if (!dec.isNextOptional(Decoder.buildTag(QAsnCreateEthFlowReq.TAG_CLASS, QAsnCreateEthFlowReq.TAG_NR))) {
			dec.setNextImplicit(Decoder.buildTag(QAsnCreateEthFlowReq.TAG_CLASS, QAsnCreateEthFlowReq.TAG_NR));
			poTaskFlag = dec.deserializeOctetString();
		}

		dec.finishedBy(seq_nr);
	}

	public void print(final PrintStream os, final int indent)
    {
		os.println("{ -- SEQUENCE --");
        int ii;

		for(ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("iUserID = ");
		os.print(iUserID);
		os.println(',');

		for(ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("lstFlow = ");
		lstFlow.print(os, indent + 2);
		os.println(',');

		// The byte string line appears only when the array is present, and its text comes from
		// FStruFormat.convertToString.
		if (null != poTaskFlag) {
			for(ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("poTaskFlag = ");
			String resString1 = FStruFormat.convertToString(poTaskFlag);
			os.print(resString1);
			os.println();
		}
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
