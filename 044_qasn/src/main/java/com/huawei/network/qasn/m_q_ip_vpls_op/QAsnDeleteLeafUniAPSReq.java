/*
 * Carries a request to delete leaf UNI APS entries: a list of leaf UNI APS keys, a task-flag byte
 * string and an optional status list. serialize writes these inside one sequence in declared
 * order, and deserialize reads them back in the same order. The optional status list is tagged
 * implicitly with (2,0) on both sides. It is written only when non-null and built only when the
 * decoder finds it. print and toString give a readable dump of the same members.
 */
package com.huawei.network.qasn.m_q_ip_vpls_op;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnVplsKeyStatusInfoList;
import com.huawei.network.qasn.m_q_ip_vpls_model.QAsnLeafUniAPSKeyList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDeleteLeafUniAPSReq implements FStruct
{
	public QAsnLeafUniAPSKeyList lstLeafUniAPSKey = new  QAsnLeafUniAPSKeyList();
	public byte[] strTaskFlag;
	public QAsnVplsKeyStatusInfoList polstLeafUniApsStatus = null;

	public QAsnDeleteLeafUniAPSReq()
	{
	}

	public QAsnDeleteLeafUniAPSReq(QAsnDeleteLeafUniAPSReq arg)
	{
		this.lstLeafUniAPSKey = new QAsnLeafUniAPSKeyList(arg.lstLeafUniAPSKey);
		// Requires arg.strTaskFlag to be non-null because its length sizes the new array; the copy
		// keeps the new request's flag independent of arg's.
		this.strTaskFlag = new byte[arg.strTaskFlag.length];
		System.arraycopy(arg.strTaskFlag, 0, this.strTaskFlag, 0, arg.strTaskFlag.length);
		if (arg.polstLeafUniApsStatus != null)
		{
			this.polstLeafUniApsStatus = new QAsnVplsKeyStatusInfoList(arg.polstLeafUniApsStatus);
		}
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		this.lstLeafUniAPSKey.serialize(enc);
		enc.serializeOctetString(this.strTaskFlag);
		// A null status list is simply omitted, which the reader detects by checking for the (2,0)
		// tag rather than by any length or count.
		if (this.polstLeafUniApsStatus != null)
		{
			// The tag override applies only to the next encoded item, so nothing may be written
			// between this call and the list's serialize.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			this.polstLeafUniApsStatus.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}


	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		this.lstLeafUniAPSKey.deserialize(dec);
        this.strTaskFlag = dec.deserializeOctetString();
        // A new list instance is created only when the optional element is present; if it is
        // absent the field keeps whatever it held before deserialize.
        if(!dec.isNextOptional(Decoder.buildTag(2,0)))
        {
            {
                this.polstLeafUniApsStatus = new QAsnVplsKeyStatusInfoList();
                dec.setNextImplicit(Decoder.buildTag(2,0));
                this.polstLeafUniApsStatus.deserialize(dec);
            }
        }
		dec.finishedBy(seq_nr);
	}


	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii=0; ii<indent+2; ii++)
		{
			os.print(' ');
		}
		os.print("lstLeafUniAPSKey = ");
		this.lstLeafUniAPSKey.print(os, indent+2);
		os.println(',');
		for (int ii=0; ii<indent+2; ii++)
		{
			os.print(' ');
		}
		os.print("strTaskFlag = ");
		os.print(FStruFormat.convertToString(this.strTaskFlag));
		os.println(',');
		if (this.polstLeafUniApsStatus != null)
		{
			for (int ii=0; ii<indent+2; ii++)
			{
				os.print(' ');
			}
			os.print("polstLeafUniApsStatus = ");
			this.polstLeafUniApsStatus.print(os, indent+2);
			os.println();
		}
		for (int ii=0; ii<indent; ii++)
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
