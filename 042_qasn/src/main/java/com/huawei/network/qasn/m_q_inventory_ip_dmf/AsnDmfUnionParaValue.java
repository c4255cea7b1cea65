/*
 * Holds one value of a four-way ASN.1 CHOICE: an integer, a double, a boolean or raw bytes.
 * choiceId holds the tag constant itself (2, 9, 1 or 4), not a position in tag_list, and it
 * decides which single field is copied, written, read or printed. The other fields keep their
 * defaults, so a reader must test choiceId before trusting any of them. serialize first emits the
 * choice with tag_list and then the matching value, and deserialize mirrors that order.
 */
package com.huawei.network.qasn.m_q_inventory_ip_dmf;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
* Class corresponding to AsnDmfUnionParaValue ASN.1 CHOICE
*/
public class AsnDmfUnionParaValue implements FStruct
{
	/** TAG value of choice */
	public static final int INTVAL_CID = 2;
	/** TAG value of choice */
	public static final int REALVAL_CID = 9;
	/** TAG value of choice */
	public static final int BOOLVAL_CID = 1;
	/** TAG value of choice */
	public static final int STRIVAL_CID = 4;
	/** Tag list
	* Identifiers:
	* 0 intVal
	* 1 realVal
	* 2 boolVal
	* 3 strIVal
	*/
	int [] tag_list =
	{
			INTVAL_CID,
			REALVAL_CID,
			BOOLVAL_CID,
			STRIVAL_CID
	};

	/** Choice identifier */
	public int choiceId;

	/** Value of type intVal */
	public BigInteger intVal = null;
	/** Value of type realVal */
	public double realVal;
	/** Value of type boolVal */
	public boolean boolVal;
	/** Value of type strIVal */
	public byte[] strIVal = null;




	/** Creates a new AsnDmfUnionParaValue */
	public AsnDmfUnionParaValue(){}




	/** Copy constructor */
	public AsnDmfUnionParaValue(AsnDmfUnionParaValue a)
	{
		// A choiceId matching none of the constants, including the default 0 of a new object,
		// copies only the identifier.
		choiceId = a.choiceId;
		switch(choiceId)
		{
			case INTVAL_CID:
				// BigInteger is immutable, so sharing the reference is enough, while the byte
				// array below is duplicated.
				intVal = a.intVal;
				break;
			case REALVAL_CID:
				realVal = a.realVal;
				break;
			case BOOLVAL_CID:
				boolVal = a.boolVal;
				break;
			case STRIVAL_CID:
				strIVal = new byte[a.strIVal.length];
				System.arraycopy(a.strIVal, 0, strIVal, 0, a.strIVal.length);
				break;
		}// end switch
	}




	/** Serialize */
	public void serialize(Encoder enc) throws FStruException
	{
		// The case order in the switch does not matter, but tag_list order must agree with
		// whatever peer decodes this choice; for example, the double tag 9 sits second in
		// tag_list.
		enc.serializeChoice(choiceId, tag_list);
		switch(choiceId)
		{
			case INTVAL_CID:
				enc.serializeInteger(intVal);
				break;
			case REALVAL_CID:
				enc.serializeDouble(realVal);
				break;
			case BOOLVAL_CID:
				enc.serializeBoolean(boolVal);
				break;
			case STRIVAL_CID:
				enc.serializeOctetString(strIVal);
				break;
		}
	}




	/** Deserialize */
	public void deserialize(Decoder dec) throws FStruException
	{
		// choiceId comes back from the decoder and selects which one field is filled; the fields
		// for the other choices keep their earlier contents.
		choiceId = dec.deserializeChoice(tag_list);
		switch(choiceId)
		{
			case INTVAL_CID:
				intVal =dec.deserializeInteger();
				break;
			case REALVAL_CID:
				realVal =dec.deserializeDouble();
				break;
			case BOOLVAL_CID:
				boolVal =dec.deserializeBoolean();
				break;
			case STRIVAL_CID:
				strIVal = dec.deserializeOctetString();
				break;
		}
	}




	/** Print */
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- CHOICE --");
		// Only the active choice is printed; an unmatched choiceId prints just the opening line
		// and the closing brace.
		switch(choiceId)
		{
			case INTVAL_CID:
				for(int ii=0; ii<indent+2; ++ii) os.print(' ');
				os.print("intVal = ");
				os.print(intVal.toString());
				break;
			case REALVAL_CID:
				for(int ii=0; ii<indent+2; ++ii) os.print(' ');
				os.print("realVal = ");
				os.print(realVal);
				break;
			case BOOLVAL_CID:
				for(int ii=0; ii<indent+2; ++ii) os.print(' ');
				os.print("boolVal = ");
				os.print(boolVal);
				break;
			case STRIVAL_CID:
				for(int ii=0; ii<indent+2; ++ii) os.print(' ');
				os.print("strIVal = ");
				os.print(FStruFormat.convertToString(strIVal));
				break;
		}
		for(int ii=0; ii<indent; ++ii) os.print(' ');
		os.print("}");
	} // end print

	/**
	 * Prints at indent zero, the form toString captures.
	 */
	public void print(PrintStream os)
	{
		print(os,0);
	}




	/** Print */
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}



} // end class
