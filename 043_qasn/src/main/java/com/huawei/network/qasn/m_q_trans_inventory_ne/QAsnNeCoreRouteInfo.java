/*
 * Carries an element id, a single return result and a list of route entries, and encodes them as
 * one SEQUENCE in that fixed order. deserialize reads the fields back in the same order serialize
 * writes them, so any added field must take the same position in both. print writes each field on
 * its own line two spaces deeper than the braces, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ne;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 交叉矩阵路由信息
 */
public class QAsnNeCoreRouteInfo implements FStruct
{
	/** 
	 * NE唯一ID
	 */ 
	public int neID;

	/** 
	 * 返回结果
	 */ 
	public QAsnSingleReturn result;

	/** 
	 * 交叉信息
	 */ 
	public QAsnCoreRouteInfoList coreRouteList;

	/** 
	 * Creates a new instance of QAsnNeCoreRouteInfo 
	 */
	public QAsnNeCoreRouteInfo()
	{
		// -1 marks an id that has not been set; deserialize leaves it at -1 when the decoder
		// yields no integer.
		neID = -1;
		result = new QAsnSingleReturn();
		coreRouteList = new QAsnCoreRouteInfoList();
	}

	/**
	 * Creates a new instance of QAsnNeCoreRouteInfo 
	 */ 	
	public QAsnNeCoreRouteInfo(QAsnNeCoreRouteInfo p_cElem)
	{
		neID = p_cElem.neID;
		// Builds new result and list objects from the source's, so reassigning them on one object
		// leaves the other untouched.
		result = new QAsnSingleReturn(p_cElem.result);
		coreRouteList = new QAsnCoreRouteInfoList(p_cElem.coreRouteList);

	}

	/** 
	 * @see net.quarania.fstru.FStruct#serialize(Encoder p_cEnc)
	 */
	public void serialize(Encoder p_cEnc)throws FStruException
	{
		int iSeq = p_cEnc.serializeSequence();
		p_cEnc.serializeInteger(BigInteger.valueOf(neID));
		result.serialize(p_cEnc);
		coreRouteList.serialize(p_cEnc);
		p_cEnc.finishedBy(iSeq);

	}

	/** 
	 * @see net.quarania.fstru.FStruct#deserialize(Decoder p_cDec)
	 */
	public void deserialize(Decoder p_cDec)throws FStruException
	{
		int iSeq = p_cDec.deserializeSequence();
		BigInteger cNeID = p_cDec.deserializeInteger();

		if (null != cNeID)
		{
			// intValue keeps only the low 32 bits, so a decoded 4294967297 becomes 1; a null
			// leaves neID at its previous value.
			neID = cNeID.intValue();
		}
		result.deserialize(p_cDec);
		coreRouteList.deserialize(p_cDec);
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

		p_cOs.print("neID = ");
		p_cOs.print(neID);
		p_cOs.println(',');

		for(int ii = 0; ii < (p_iIndentSpace + 2); ii++)
		{
			p_cOs.print(' ');
		}

		p_cOs.print("result = ");
		// The nested value prints its own braces at indent+2, so the comma goes after its closing
		// brace.
		result.print(p_cOs, p_iIndentSpace+2);

	    p_cOs.println(',');

		for(int ii = 0; ii < (p_iIndentSpace + 2); ii++)
		{
			p_cOs.print(' ');
		}

		p_cOs.print("coreRouteList = ");
		coreRouteList.print(p_cOs, p_iIndentSpace+2);
		p_cOs.println();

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
