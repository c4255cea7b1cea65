/*
 * Holds a request to delete E-Tree entries: a list of keys, a task-flag byte string and an
 * optional key-status list. It converts the request to and from one encoded sequence and also
 * prints it as text. serialize and deserialize handle the members in declared order, so field
 * order, writing and reading must change together. The status list is written only when non-null,
 * and read back only when the decoder reports it present.
 */
package com.huawei.network.qasn.m_q_ip_vpls_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnVplsKeyStatusInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDeleteEtreeReq implements FStruct
{
	public QAsnUniResIDList lstETreeKey = new  QAsnUniResIDList();
	public byte[] strTaskFlag;
	public QAsnVplsKeyStatusInfoList poEtreeKeyStatusList = null;

	public QAsnDeleteEtreeReq()
	{
	}

	public QAsnDeleteEtreeReq(QAsnDeleteEtreeReq arg)
	{
		// Precondition: arg.strTaskFlag must be non-null, since its length is read; the bytes are
		// copied into a new array so the two requests do not share it.
		this.lstETreeKey = new QAsnUniResIDList(arg.lstETreeKey);
		this.strTaskFlag = new byte[arg.strTaskFlag.length];
		System.arraycopy(arg.strTaskFlag, 0, this.strTaskFlag, 0, arg.strTaskFlag.length);
		if (arg.poEtreeKeyStatusList != null)
		{
			this.poEtreeKeyStatusList = new QAsnVplsKeyStatusInfoList(arg.poEtreeKeyStatusList);
		}
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		this.lstETreeKey.serialize(enc);
		enc.serializeOctetString(this.strTaskFlag);
		if (this.poEtreeKeyStatusList != null)
		{
			// The implicit (2,0) tag is applied to the next item the encoder writes, so it must be
			// set right before the list is serialized; deserialize looks for the same tag.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			this.poEtreeKeyStatusList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}


	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		this.lstETreeKey.deserialize(dec);
        this.strTaskFlag = dec.deserializeOctetString();
        // Only when the next element is not reported as the absent optional one is a new list
        // built and read; otherwise the field keeps its prior value, which is null on a fresh
        // object.
        if(!dec.isNextOptional(Decoder.buildTag(2,0)))
        {
            {
                this.poEtreeKeyStatusList = new QAsnVplsKeyStatusInfoList();
                dec.setNextImplicit(Decoder.buildTag(2,0));
                this.poEtreeKeyStatusList.deserialize(dec);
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
		os.print("lstETreeKey = ");
		this.lstETreeKey.print(os, indent+2);
		os.println(',');
		for (int ii=0; ii<indent+2; ii++)
		{
			os.print(' ');
		}
		os.print("strTaskFlag = ");
		os.print(FStruFormat.convertToString(this.strTaskFlag));
		os.println(',');
		// An absent status list is left out of the text entirely, so the printed form mirrors what
		// serialize would write.
		if (this.poEtreeKeyStatusList != null)
		{
			for (int ii=0; ii<indent+2; ii++)
			{
				os.print(' ');
			}
			os.print("poEtreeKeyStatusList = ");
			this.poEtreeKeyStatusList.print(os, indent+2);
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
