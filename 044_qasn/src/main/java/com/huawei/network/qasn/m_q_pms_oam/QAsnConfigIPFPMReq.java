/*
 * Encodes an IPFPM configuration request as an FStru SEQUENCE of userID, iScenes and a nested item
 * list, and decodes it back in the same order. The item list is built in the constructor and
 * filled in place by deserialize. QAsnConfigIPFPMReqItemLst carries the per-item encoding.
 */
package com.huawei.network.qasn.m_q_pms_oam;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**.
 * <p>Title: QAsnConfigIPFPMReq</p>
 */
public class QAsnConfigIPFPMReq implements FStruct
{
	public int userID;
	public BigInteger iScenes;
	public QAsnConfigIPFPMReqItemLst configIPFPMReqItemLst;

	/**.
	 * <p>Title: QAsnConfigIPFPMReq</p>
	 */
	public QAsnConfigIPFPMReq()
	{
		// userID stays -1 when deserialize reads a null integer.
		userID = -1;
		configIPFPMReqItemLst = new QAsnConfigIPFPMReqItemLst();
	}

	/**
	 * iScenes is shared, since BigInteger is immutable. The item list gets its own vector, but
	 * that vector holds arg's item objects.
	 */
	public QAsnConfigIPFPMReq(QAsnConfigIPFPMReq arg)
	{
		this.userID = arg.userID;
		this.iScenes = arg.iScenes;
		{
			configIPFPMReqItemLst = new QAsnConfigIPFPMReqItemLst(
							arg.configIPFPMReqItemLst);
		}
		
	}

	public void serialize(Encoder enc)
			throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		// valueOf always yields a value, so userID is always encoded; iScenes is passed as it
		// stands.
		enc.serializeInteger(BigInteger.valueOf(userID));
		enc.serializeInteger(iScenes);
		configIPFPMReqItemLst.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
			throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		
		BigInteger bi = dec.deserializeInteger();
		if (null != bi)
			userID = bi.intValue();
		iScenes = dec.deserializeInteger();
		configIPFPMReqItemLst.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		{
			int ii;
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
		}
		os.print("userID = ");
		os.print(this.userID);
		os.println(',');
		{
			int ii;
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
		}
		os.print("iScenes = ");
		// iScenes must be non-null when printing because toString is called on it directly.
		os.print(iScenes.toString());
		os.println(',');
		{
			int ii;
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
		}
		os.print("configIPFPMReqItemLst = ");
		configIPFPMReqItemLst.print(os, indent + 2);
		os.println();
		{
			int ii;
			for (ii = 0; ii < indent; ii++)
				os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}

/**.
* <p>Description: toString</p>
* @ return String
*/
	public String toString()
	{
		java.io.ByteArrayOutputStream baos =
				new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
