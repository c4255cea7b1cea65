/*
 * Represents a report for deleted VPLS trails: a list of trail keys, plus an optional list of
 * resource ids with names. The key list is always written first in the sequence. The named-id list
 * follows under implicit tag (2,0) only when non-null, and deserialize rebuilds it only when the
 * decoder reports that element present. print emits the same members, leaving out an absent
 * named-id list.
 */
package com.huawei.network.qasn.m_q_ip_vpls_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnUniResIDAndNameList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDeleteVPLStrailRpt implements FStruct
{
	public QAsnUniResIDList lstVPLStrailKey = new  QAsnUniResIDList();
	public QAsnUniResIDAndNameList resIDAndNameList = null;

	public QAsnDeleteVPLStrailRpt()
	{
	}

	public QAsnDeleteVPLStrailRpt(QAsnDeleteVPLStrailRpt arg)
	{
		this.lstVPLStrailKey = new QAsnUniResIDList(arg.lstVPLStrailKey);
		// The named-id list is deep-copied only when present; otherwise the copy keeps null as
		// well.
		if (arg.resIDAndNameList != null)
		{
			this.resIDAndNameList = new QAsnUniResIDAndNameList(arg.resIDAndNameList);
		}
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		this.lstVPLStrailKey.serialize(enc);
		// A null list writes nothing, so a report with only keys encodes as a one-member sequence.
		if (this.resIDAndNameList != null)
		{
			// The implicit tag is consumed by the next write, hence it is set immediately before
			// the list's serialize.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			this.resIDAndNameList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}


	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		this.lstVPLStrailKey.deserialize(dec);
        // If the decoder reports the tagged element absent, resIDAndNameList stays at its prior
        // value, null on a fresh report.
        if(!dec.isNextOptional(Decoder.buildTag(2,0)))
        {
            {
                this.resIDAndNameList = new QAsnUniResIDAndNameList();
                dec.setNextImplicit(Decoder.buildTag(2,0));
                this.resIDAndNameList.deserialize(dec);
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
		os.print("lstVPLStrailKey = ");
		this.lstVPLStrailKey.print(os, indent+2);
		os.println(',');
		if (this.resIDAndNameList != null)
		{
			for (int ii=0; ii<indent+2; ii++)
			{
				os.print(' ');
			}
			os.print("resIDAndNameList = ");
			this.resIDAndNameList.print(os, indent+2);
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
