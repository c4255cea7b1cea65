/*
 * Holds an ordered, growable list of QAsnNETimeResult elements and converts it to and from the
 * encoded SEQUENCE OF form through the Encoder and Decoder, and to indented text. serialize writes
 * each element in list order between the opening marker and finishedBy. deserialize appends
 * decoded elements until the decoder reports the end. toString captures the output of print.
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

public class QAsnNETimeResultList extends Vector implements FStruct
{
	/** 
	 * Creates a new instance of QAsnNETimeResultList 
	 */
	public QAsnNETimeResultList()
	{
	}

	/**
	 * Creates a new instance of QAsnNETimeResultList 
	 */ 	
	public QAsnNETimeResultList(QAsnNETimeResultList p_cElem)
	{
		// The new list holds the same element objects as p_cElem, not copies, so a change to an
		// element shows through both lists; an entry in p_cElem that is not a QAsnNETimeResult
		// makes the cast throw ClassCastException.
		for(Enumeration cEnum = p_cElem.elements(); cEnum.hasMoreElements();)
		{
			addElement((QAsnNETimeResult)cEnum.nextElement());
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
			((QAsnNETimeResult)cEnum.nextElement()).serialize(p_cEnc);
		}
 
		p_cEnc.finishedBy(iSOF);

	}

	/** 
	 * @see net.quarania.fstru.FStruct#deserialize(Decoder p_cDec)
	 */
	public void deserialize(Decoder p_cDec)throws FStruException
	{
		int iSOF = p_cDec.deserializeSequenceOf();

		// Elements are appended to whatever the list already holds, so deserializing into a
		// non-empty list keeps the old entries; if finishedBy reports the end at once, nothing is
		// added.
		while(!p_cDec.finishedBy(iSOF))
		{
			QAsnNETimeResult cTmp = new QAsnNETimeResult();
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
			if (!bNone)
			{
				p_cOs.println(',');
			}

			bNone = false;

			for(int ii = 0; ii < (p_iIndentSpace + 2); ii++)
			{
				p_cOs.print(' ');
			}

			((QAsnNETimeResult)cEnum.nextElement()).print(p_cOs, p_iIndentSpace+2);
			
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
