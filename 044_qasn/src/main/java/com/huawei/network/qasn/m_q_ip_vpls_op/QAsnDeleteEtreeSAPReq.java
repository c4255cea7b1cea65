/*
 * Holds a request to delete E-Tree SAP entries: a key list, a task-flag byte string and an
 * optional SAP status list. It converts the request to and from a single encoded sequence and
 * renders it as text for logging. The key list and flag are always written and read in that order.
 * The status list goes out under an implicit tag only when non-null, and deserialize creates it
 * only when that tagged element is present.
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

public class QAsnDeleteEtreeSAPReq implements FStruct
{
	public QAsnUniResIDList lstSapKey = new  QAsnUniResIDList();
	public byte[] strTaskFlag;
	public QAsnVplsKeyStatusInfoList poEtreeSapStatusList = null;

	public QAsnDeleteEtreeSAPReq()
	{
	}

	public QAsnDeleteEtreeSAPReq(QAsnDeleteEtreeSAPReq arg)
	{
		this.lstSapKey = new QAsnUniResIDList(arg.lstSapKey);
		// arg.strTaskFlag is dereferenced here, so copying a request whose flag was never set
		// fails; a non-null flag is copied byte for byte into a fresh array.
		this.strTaskFlag = new byte[arg.strTaskFlag.length];
		System.arraycopy(arg.strTaskFlag, 0, this.strTaskFlag, 0, arg.strTaskFlag.length);
		if (arg.poEtreeSapStatusList != null)
		{
			this.poEtreeSapStatusList = new QAsnVplsKeyStatusInfoList(arg.poEtreeSapStatusList);
		}
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		this.lstSapKey.serialize(enc);
		enc.serializeOctetString(this.strTaskFlag);
		if (this.poEtreeSapStatusList != null)
		{
			// Setting the implicit tag must come directly before the list's own serialize call,
			// because it affects the next item written; the reader matches on the same (2,0) tag.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			this.poEtreeSapStatusList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}


	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		this.lstSapKey.deserialize(dec);
        this.strTaskFlag = dec.deserializeOctetString();
        // If the decoder flags the optional element as absent, poEtreeSapStatusList is not touched
        // and stays null on a new instance.
        if(!dec.isNextOptional(Decoder.buildTag(2,0)))
        {
            {
                this.poEtreeSapStatusList = new QAsnVplsKeyStatusInfoList();
                dec.setNextImplicit(Decoder.buildTag(2,0));
                this.poEtreeSapStatusList.deserialize(dec);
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
		os.print("lstSapKey = ");
		this.lstSapKey.print(os, indent+2);
		os.println(',');
		for (int ii=0; ii<indent+2; ii++)
		{
			os.print(' ');
		}
		os.print("strTaskFlag = ");
		os.print(FStruFormat.convertToString(this.strTaskFlag));
		os.println(',');
		// The status list is printed only when present.
		if (this.poEtreeSapStatusList != null)
		{
			for (int ii=0; ii<indent+2; ii++)
			{
				os.print(' ');
			}
			os.print("poEtreeSapStatusList = ");
			this.poEtreeSapStatusList.print(os, indent+2);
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
