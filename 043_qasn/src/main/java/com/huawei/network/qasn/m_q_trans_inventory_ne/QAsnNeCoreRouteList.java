/*
 * Holds an ordered list of QAsnNeCoreRouteInfo entries and converts it to and from the encoded
 * SEQUENCE OF form and to indented text. serialize writes the entries in list order between
 * serializeSequenceOf and the matching finishedBy. deserialize creates and appends entries until
 * finishedBy reports the end of that same sequence.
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

public class QAsnNeCoreRouteList extends Vector implements FStruct
{
	/** 
	 * Creates a new instance of QAsnNeCoreRouteList 
	 */
	public QAsnNeCoreRouteList()
	{
	}

	/**
	 * Creates a new instance of QAsnNeCoreRouteList 
	 */ 	
	public QAsnNeCoreRouteList(QAsnNeCoreRouteList p_cElem)
	{
		// Only the element references are added, so both lists share the same QAsnNeCoreRouteInfo
		// objects.
		for(Enumeration cEnum = p_cElem.elements(); cEnum.hasMoreElements();)
		{
			addElement((QAsnNeCoreRouteInfo)cEnum.nextElement());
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
			((QAsnNeCoreRouteInfo)cEnum.nextElement()).serialize(p_cEnc);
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
			// Each new entry starts with neID -1 and a default-constructed result and route list,
			// so any field the decoder leaves unset keeps those defaults.
			QAsnNeCoreRouteInfo cTmp = new QAsnNeCoreRouteInfo();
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

		// For two entries at indent 0, this prints the header, then each entry on its own line
		// indented by 2 with a comma after the first, then a newline and a bare closing brace with
		// no trailing newline.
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

			((QAsnNeCoreRouteInfo)cEnum.nextElement()).print(p_cOs, p_iIndentSpace+2);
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
