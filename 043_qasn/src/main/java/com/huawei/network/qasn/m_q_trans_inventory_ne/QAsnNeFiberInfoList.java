/*
 * Holds an ordered list of QAsnNeFiberInfo entries and converts it to and from the encoded
 * SEQUENCE OF form and to indented text. Encoding writes each entry in list order inside the
 * sequence opened by serializeSequenceOf and closed by finishedBy. Decoding appends new entries
 * until finishedBy reports the end.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ne;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNeFiberInfoList extends Vector implements FStruct
{
	/** 
	 * Creates a new instance of QAsnNeFiberInfoList 
	 */
	public QAsnNeFiberInfoList()
	{
	}

	/**
	 * Creates a new instance of QAsnNeFiberInfoList 
	 */ 	
	public QAsnNeFiberInfoList(QAsnNeFiberInfoList p_cElem)
	{
		// The copy shares the source's element objects, so editing a fiber through one list
		// changes it in the other.
		for(Enumeration cEnum = p_cElem.elements(); cEnum.hasMoreElements();)
		{
			addElement((QAsnNeFiberInfo)cEnum.nextElement());
		}

	}

	/** 
	 * @see net.quarania.fstru.FStruct#serialize(Encoder p_cEnc)
	 */
	public void serialize(Encoder p_cEnc)throws FStruException
	{
		int iSOF = p_cEnc.serializeSequenceOf();

		for(Enumeration cEnum = elements(); cEnum.hasMoreElements();)
		{
			((QAsnNeFiberInfo)cEnum.nextElement()).serialize(p_cEnc);
		}

		p_cEnc.finishedBy(iSOF);

	}

	/** 
	 * @see net.quarania.fstru.FStruct#deserialize(Decoder p_cDec)
	 */
	public void deserialize(Decoder p_cDec)throws FStruException
	{
		int iSOF = p_cDec.deserializeSequenceOf();

		while(!p_cDec.finishedBy(iSOF))
		{
			// Each decoded entry starts with nvLst null, so an entry without the optional
			// attribute list keeps it null.
			QAsnNeFiberInfo cTmp = new QAsnNeFiberInfo();
			cTmp.deserialize(p_cDec);
			addElement(cTmp);
		}

	}

	/** 
	 * @see net.quarania.fstru.FStruct#print(PrintStream p_cOs, int p_iIndentSpace)
	 */
	public void print(PrintStream p_cOs, int p_iIndentSpace)
	{
		boolean bNone = true;

		p_cOs.println("{ -- SEQUENCE OF --");
		for(Enumeration cEnum = elements(); cEnum.hasMoreElements();)
		{
			// bNone is true only before the first entry, so the separating comma and newline go
			// between entries and never before the first one.
			if (!bNone)
			{
				p_cOs.println(',');
			}

			bNone = false;

			for(int ii = 0; ii < (p_iIndentSpace + 2); ii++)
			{
				p_cOs.print(' ');
			}

			((QAsnNeFiberInfo)cEnum.nextElement()).print(p_cOs, p_iIndentSpace+2);
			if (!cEnum.hasMoreElements())
			{
			    p_cOs.println();
			}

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
