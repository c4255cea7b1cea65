/*
 * Describes a fiber between a source port and a sink port, with an optional attribute list nvLst,
 * and encodes it as one SEQUENCE. The two ports are always written first. nvLst is null when
 * absent; when present, it is written and read under an implicit tag built from (2, 0). serialize,
 * deserialize and print all test nvLst the same way, so a null on the writing side leaves the
 * field out of the encoding.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ne;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNeFiberInfo implements FStruct
{
	/** 
	 * 起始端口信息
	 */ 
	public QAsnUniResID srcPort;

	/** 
	 * 终端端口信息
	 */ 
	public QAsnUniResID snkPort;

	/** 
	 * 属性列表
	 */ 
	public QAsnNVSList nvLst;

	/** 
	 * Creates a new instance of QAsnNeFiberInfo 
	 */
	public QAsnNeFiberInfo()
	{
		srcPort = new QAsnUniResID();
		snkPort = new QAsnUniResID();
		// The default is null rather than an empty list, because a non-null nvLst is what makes
		// serialize emit the optional field.
		nvLst = null;
	}

	/**
	 * Creates a new instance of QAsnNeFiberInfo 
	 */ 	
	public QAsnNeFiberInfo(QAsnNeFiberInfo p_cElem)
	{
		srcPort = new QAsnUniResID(p_cElem.srcPort);
		snkPort = new QAsnUniResID(p_cElem.snkPort);
		// A null source list leaves nvLst null in the copy, so the optional field stays absent.
		if (p_cElem.nvLst != null)
		{
			nvLst = new QAsnNVSList(p_cElem.nvLst);
			
		}


	}

	/** 
	 * @see net.quarania.fstru.FStruct#serialize(Encoder p_cEnc)
	 */
	public void serialize(Encoder p_cEnc)throws FStruException
	{
		int iSeq = p_cEnc.serializeSequence();
		srcPort.serialize(p_cEnc);
		snkPort.serialize(p_cEnc);
		if (nvLst != null)
		{
			// deserialize sets the same tag before reading nvLst, so both sides must change
			// together.
			p_cEnc.setNextImplicit(Encoder.buildTag(2, 0));
			nvLst.serialize(p_cEnc);
		}
		p_cEnc.finishedBy(iSeq);

	}

	/** 
	 * @see net.quarania.fstru.FStruct#deserialize(Decoder p_cDec)
	 */
	public void deserialize(Decoder p_cDec)throws FStruException
	{
		int iSeq = p_cDec.deserializeSequence();
		srcPort.deserialize(p_cDec);
		snkPort.deserialize(p_cDec);
		// When the decoder reports the tagged field as absent, nvLst keeps its current value,
		// which is null for a freshly built object.
		if (!p_cDec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			nvLst = new QAsnNVSList();
			p_cDec.setNextImplicit(Decoder.buildTag(2, 0));
			nvLst.deserialize(p_cDec);
		}
		p_cDec.finishedBy(iSeq);

	}

	/** 
	 * @see net.quarania.fstru.FStruct#print(PrintStream p_cOs, int p_iIndentSpace)
	 */
	public void print(PrintStream p_cOs, int p_iIndentSpace)
	{
		p_cOs.println("{ -- SEQUENCE --");

		for(int ii = 0; ii < (p_iIndentSpace + 2); ii++)
		{
			p_cOs.print(' ');
		}

		p_cOs.print("srcPort = ");
		srcPort.print(p_cOs, p_iIndentSpace+2);

	    p_cOs.println(',');

		for(int ii = 0; ii < (p_iIndentSpace + 2); ii++)
		{
			p_cOs.print(' ');
		}

		p_cOs.print("snkPort = ");
		snkPort.print(p_cOs, p_iIndentSpace+2);

	    p_cOs.println(',');

		if (nvLst != null)
		{
	
			for(int ii = 0; ii < (p_iIndentSpace + 2); ii++)
			{
				p_cOs.print(' ');
			}

			p_cOs.print("nvLst = ");
			nvLst.print(p_cOs, p_iIndentSpace+2);
			p_cOs.println();
		}

		for(int ii = 0; ii < p_iIndentSpace; ii++)
		{
			p_cOs.print(' ');
		}

		p_cOs.print('}');

	}

	/** 
	 * @see net.quarania.fstru.FStruct#print(PrintStream p_cOs)
	 */
	public void print(PrintStream p_cOs)
	{
		print(p_cOs, 0);
	}
	
	/** 
	 * @see net.quarania.fstru.FStruct#toString()
	 */
	public String toString()
	{
		ByteArrayOutputStream bOs = new ByteArrayOutputStream();
		PrintStream cOs = new PrintStream(bOs);
		print(cOs);
		cOs.close();

		return bOs.toString();
	}

}
