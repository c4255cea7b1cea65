/*
 * Models an ASN.1 CHOICE whose active alternative, named by choiceId, is one of six fields: an
 * integer, an octet string, an integer list, a byte-array list, an AsnContent or an AsnContentSQ.
 * The copy constructor, serialize, deserialize and print each switch on choiceId and touch only
 * the matching field. Encoding writes the choice against tag_list first, then the alternative
 * under buildTag(2, n), where n is its position from 0 to 5; decoding reads in the same order.
 * AsnContent holds AsnField items, which hold AsnUnit values, so these calls recurse through
 * nested units.
 */
package com.huawei.trans.fasn.asn_gencfg.ems_gencfg;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * ASN.1 Type: AsnUnit
 */
public class AsnUnit implements FStruct
{
	// ASN.1 field list
	// CHOICE alternatives
	public java.math.BigInteger iValue = null;
	/**
	 * The copy constructor and deserialize set only the field that matches choiceId. A new
	 * instance has choiceId 0, which matches no case, so callers set choiceId together with its
	 * field.
	 */
	public byte[] sValue = null;
	public AsnIntList intList = null;
	public AsnStrList strList = null;
	public AsnContent asnValue = null;
	public AsnContentSQ asnValueSQ = null;

	//Default Constructor
	public AsnUnit()
	{
	}
	//Copy Constructor
	public AsnUnit(AsnUnit other)
	{
		// copy choiceid  
		choiceId = other.choiceId;

		// copy of active alternative
		switch(choiceId) 
		{
			// BigInteger is immutable, so sharing the reference is enough.
			case IVALUE_CID:
				iValue = other.iValue;
				break;

			case SVALUE_CID:
				// The bytes go into a new array, so later edits to other.sValue don't reach this
				// copy; other.sValue must be non-null when this alternative is active.
				sValue = new byte[other.sValue.length];
				System.arraycopy(other.sValue, 0, sValue, 0, other.sValue.length);
				break;

			case INTLIST_CID:
				// Each list or structure alternative is built through its own copy constructor.
				intList = new AsnIntList(other.intList);
				break;

			case STRLIST_CID:
				strList = new AsnStrList(other.strList);
				break;

			case ASNVALUE_CID:
				asnValue = new AsnContent(other.asnValue);
				break;

			case ASNVALUESQ_CID:
				asnValueSQ = new AsnContentSQ(other.asnValueSQ);
				break;

		}
	}

	/**
	 * The four list and structure branches call serialize on their field, so that field must be
	 * non-null whenever its choice is active.
	 */
	public void serialize(Encoder enc) throws FStruException
	{
		// choice of CHOICE
		enc.serializeChoice(choiceId, tag_list);

		// Tag numbers follow tag_list order: STRLIST_CID is the fourth entry and gets buildTag(2,
		// 3).
		switch(choiceId) 
		{
			case IVALUE_CID:

			// Primitive data type INTEGER
			 {
				enc.setNextImplicit(Encoder.buildTag(2, 0));
				enc.serializeInteger(iValue);
			}
				break;
	
			case SVALUE_CID:

			// Primitive data type OCTETSTRING
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeOctetString(sValue);
				break;
	
			case INTLIST_CID:
	
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			intList.serialize(enc);
				break;
	
			case STRLIST_CID:
	
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			strList.serialize(enc);
				break;
	
			case ASNVALUE_CID:
	
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			asnValue.serialize(enc);
				break;
	
			case ASNVALUESQ_CID:
	
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			asnValueSQ.serialize(enc);
				break;
	

		}
	}

	/**
	 * choiceId is replaced by the decoded id; the fields of other alternatives keep whatever they
	 * held before this call.
	 */
	public void deserialize(Decoder dec) throws FStruException
	{
		// choice of CHOICE
		choiceId = dec.deserializeChoice(tag_list);

		switch(choiceId) 
		{
			case IVALUE_CID:

			// Primitive data type INTEGER
			 {
				dec.setNextImplicit(Decoder.buildTag(2, 0));
				iValue = dec.deserializeInteger();
			}
				break;
	
			case SVALUE_CID:

			// Primitive data type OCTETSTRING
			 {
				dec.setNextImplicit(Decoder.buildTag(2, 1));
				sValue = dec.deserializeOctetString();
			}
				break;
	
			case INTLIST_CID:

			// Composite alternatives are allocated before decoding because their deserialize fills
			// an existing object, while scalar alternatives take the decoder's return value.
			intList = new AsnIntList();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			intList.deserialize(dec);
				break;
	
			case STRLIST_CID:

			strList = new AsnStrList();
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			strList.deserialize(dec);
				break;
	
			case ASNVALUE_CID:

			asnValue = new AsnContent();
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			asnValue.deserialize(dec);
				break;
	
			case ASNVALUESQ_CID:

			asnValueSQ = new AsnContentSQ();
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			asnValueSQ.deserialize(dec);
				break;
	

		}
	}

	/**
	 * For example, with indent 0 and iValue 5 it prints the header line, then two spaces and
	 * "iValue = 5", then "}" with no final newline.
	 */
	public void print(java.io.PrintStream os, int indent)
	{
		os.println("{ -- CHOICE --");

		switch(choiceId) 
		{
			case IVALUE_CID:

			// Primitive data type INTEGER
			{
				for(int ii = 0; ii < indent + 2 ; ii++)
				{
					os.print(' ');
				}
				os.print("iValue = ");
				os.print(iValue.toString());
			}
				break;
	
			case SVALUE_CID:

			// Primitive data type OCTETSTRING
			{
				for(int ii = 0; ii < indent + 2 ; ii++)
				{
					os.print(' ');
				}
				os.print("sValue = ");
				os.print(FStruFormat.convertToString(sValue));
			}
				break;
	
			case INTLIST_CID:

			// Complex Reference Type
			{
				for(int ii = 0; ii < indent + 2 ; ii++)
				{
					os.print(' ');
				}
				os.print("intList = ");
				// Nested values get indent + 2, so their closing brace lines up under this
				// alternative's name.
				intList.print(os, indent + 2);
			}
				break;
	
			case STRLIST_CID:

			// Complex Reference Type
			{
				for(int ii = 0; ii < indent + 2 ; ii++)
				{
					os.print(' ');
				}
				os.print("strList = ");
				strList.print(os, indent + 2);
			}
				break;
	
			case ASNVALUE_CID:

			// Complex Reference Type
			{
				for(int ii = 0; ii < indent + 2 ; ii++)
				{
					os.print(' ');
				}
				os.print("asnValue = ");
				asnValue.print(os, indent + 2);
			}
				break;
	
			case ASNVALUESQ_CID:

			// Complex Reference Type
			{
				for(int ii = 0; ii < indent + 2 ; ii++)
				{
					os.print(' ');
				}
				os.print("asnValueSQ = ");
				asnValueSQ.print(os, indent + 2);
			}
				break;
	

		}
		// indentation of the closing brace
		for(int ii=0; ii < indent; ii++ )
		{
			os.print(' ');
		}
		os.print("}");
	}

	public void print(java.io.PrintStream os)
	{
		print(os,0);
	}

	/**
	 * Both the PrintStream and ByteArrayOutputStream.toString use the platform default charset
	 * here.
	 */
	public String toString()
	{
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

	// list of the valid CHOICE-IDs
	// choice id values defined in ascending order
	public static final int IVALUE_CID = -2147483647 - 1; 
	/**
	 * IVALUE_CID equals Integer.MIN_VALUE and each following id is one higher, so ASNVALUESQ_CID
	 * is MIN_VALUE + 5 and no id is 0.
	 */
	public static final int SVALUE_CID = -2147483647; 
	public static final int INTLIST_CID = -2147483646; 
	public static final int STRLIST_CID = -2147483645; 
	public static final int ASNVALUE_CID = -2147483644; 
	public static final int ASNVALUESQ_CID = -2147483643; 


	// list of the choice ids of the alternatives in ascending order
	int[] tag_list = {IVALUE_CID, SVALUE_CID, INTLIST_CID, STRLIST_CID, ASNVALUE_CID, ASNVALUESQ_CID};

	// current active alternative
	public int choiceId; 
}
