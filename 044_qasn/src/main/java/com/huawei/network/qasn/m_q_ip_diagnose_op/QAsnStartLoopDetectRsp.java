package com.huawei.network.qasn.m_q_ip_diagnose_op;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

//
//Q接口提供的操作QAsnStartLoopDetectRsp
//
/**
 *QAsnStartLoopDetectRsp
 */
public class QAsnStartLoopDetectRsp implements FStruct
{
	/**
	 * No default; it has to be set before serialize, print or the copy constructor.
	 */
	public byte[] sequence;	/* 序列号 */
	public com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn oResult=new com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn();

	/* constructors */
	public QAsnStartLoopDetectRsp()
    {
    }

	public QAsnStartLoopDetectRsp(QAsnStartLoopDetectRsp arg)
	{
		// Reads arg.sequence.length, so a source with a null sequence makes this constructor fail.
		sequence=new byte[arg.sequence.length];
		System.arraycopy(arg.sequence,0,sequence,0,arg.sequence.length);
		oResult=new com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn(arg.oResult);
	}


	/** 
	 * serialize FStruct with FSTran Encoder
	 * @param enc FSTran Encoder
	 */
	@Override
	public void serialize(Encoder enc) throws FStruException
	{
	int seq_nr=enc.serializeSequence();
		// Required octet string; a null here would go straight to the encoder.
		enc.serializeOctetString(sequence);
		oResult.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	/** 
	 * deserialize FStruct with FSTran Decoder
	 * @param dec FSTran Decoder
	 */
	@Override
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr=dec.deserializeSequence();

		/* deserialize sequence */
		sequence=dec.deserializeOctetString();

		// Filled in place; oResult is created at construction, so it is never null here.
		oResult.deserialize(dec);

		dec.finishedBy(seq_nr);
	}

	/** 
	 * print this class in ASN.1 format (FStruFormat.toString)
	 * @param os the output stream 
	 * @param indent indent size of line 
	 */
	public void print(java.io.PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		int ii=0;
		{
			for (ii=0; ii<indent+2; ii++) os.print(' ');
			os.print("sequence = ");os.print(net.quarania.util.FStruFormat.convertToString(sequence));
			os.println(',');
		}
		for (ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("oResult = ");
        // Last field, so a line ends here in place of a comma.
        oResult.print(os,indent+2);os.println();


		for (ii=0; ii<indent; ii++) os.print(' ');
		os.print('}');
	}

	/** 
	 * print this class in ASN.1 format (FStruFormat.toString)
	 * @param os the output stream 
	 */
	public void print(java.io.PrintStream os)
	{
		print(os,0);
	}

	/** 
	 * format the information in a printable string in ASN.1 syntax.
	 * @return the formated string
	 */
	@Override
	public String toString()
	{
        java.io.ByteArrayOutputStream baos=new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps=new java.io.PrintStream(baos);
        print(ps);
		ps.close();
		return baos.toString();
	}


}
