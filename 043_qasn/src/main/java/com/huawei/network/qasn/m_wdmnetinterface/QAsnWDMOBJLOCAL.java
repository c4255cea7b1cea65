/*
 * Holds one record made of two required int identifiers and fourteen optional fields, and converts
 * it to and from the fstru encoding and to indented text. A null optional field means absent:
 * serialize skips it, deserialize leaves it unset unless its tag is found, and print omits its
 * line. serialize and deserialize walk the fields in the same fixed order and tag optional field k
 * with buildTag(2, k), for k from 0 to 13, so the two methods must change together. toString
 * builds its text through print, and print recurses into the nested list and column objects.
 */
package com.huawei.network.qasn.m_wdmnetinterface;

import com.huawei.network.qasn.m_q_common.QAsnColumn;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnOTNLevelPathList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Implementing FStruct lets a record nest inside other fstru structures, as QAsnWDMOBJLOCALList
 * does with its elements.
 */
public class QAsnWDMOBJLOCAL implements FStruct  {

	/*
	 attributes
	 */
	public int oneID;
	/**
	 * oneID and neID are plain ints that are always encoded; every later field is a boxed or
	 * reference type so that null can mark it absent.
	 */
	public int neID;
	public Integer shelfID;
	public Integer slotID;
	public Integer subSlotID;
	public Integer portID;
	/**
	 * Encoded as an octet string; the copy constructor duplicates the array so that copies do not
	 * share it.
	 */
	public byte[] cliname;
	public QAsnNVSList poExAttrList;
	/**
	 * tpLevel and ochNumb stay BigInteger end to end, so unlike the Integer fields they are not
	 * cut to the int range on decode.
	 */
	public java.math.BigInteger tpLevel;
	public java.math.BigInteger ochNumb;
	public Integer location3;
	public Integer location4;
	public QAsnOTNLevelPathList oPathIDList;
	public Integer srcindex;
	public Integer sncindex;
	public QAsnColumn direction;

	/*
	 methods
	 */



	public QAsnWDMOBJLOCAL() 
	{
		// -1 is what oneID and neID hold until they are assigned or decoded, and deserialize
		// overwrites them only when the decoder returns a value.
		this.oneID =  -1;
		this.neID =  -1;
		this.shelfID = null;
		this.slotID = null;
		this.subSlotID = null;
		this.portID = null;
		this.cliname = null;
		this.poExAttrList = null;
		this.tpLevel = null;
		this.ochNumb = null;
		this.location3 = null;
		this.location4 = null;
		this.oPathIDList = null;
		this.srcindex = null;
		this.sncindex = null;
		this.direction = null;
	}

	/**
	 * Integer and BigInteger values are shared because they are immutable, while the byte array,
	 * both lists and the column get fresh copies through a new array or their own copy
	 * constructors. Fields that are null in arg stay null here.
	 */
	public QAsnWDMOBJLOCAL(QAsnWDMOBJLOCAL arg) 
	{
		this.oneID =  arg.oneID;
		this.neID =  arg.neID;
		if(arg.shelfID != null )
		{
			this.shelfID = arg.shelfID;
		}
		if(arg.slotID != null )
		{
			this.slotID = arg.slotID;
		}
		if(arg.subSlotID != null )
		{
			this.subSlotID = arg.subSlotID;
		}
		if(arg.portID != null )
		{
			this.portID = arg.portID;
		}
		if(arg.cliname != null )
		{
			this.cliname = new byte[arg.cliname.length];
			System.arraycopy(arg.cliname,0,this.cliname,0,arg.cliname.length);
		}
		if(arg.poExAttrList != null )
		{
			this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
		if(arg.tpLevel != null )
		{
			this.tpLevel = arg.tpLevel;
		}
		if(arg.ochNumb != null )
		{
			this.ochNumb = arg.ochNumb;
		}
		if(arg.location3 != null )
		{
			this.location3 = arg.location3;
		}
		if(arg.location4 != null )
		{
			this.location4 = arg.location4;
		}
		if(arg.oPathIDList != null )
		{
			this.oPathIDList = new QAsnOTNLevelPathList(arg.oPathIDList);
		}
		if(arg.srcindex != null )
		{
			this.srcindex = arg.srcindex;
		}
		if(arg.sncindex != null )
		{
			this.sncindex = arg.sncindex;
		}
		if(arg.direction != null )
		{
			this.direction = new QAsnColumn(arg.direction);
		}
	}

	public void serialize(Encoder enc) throws FStruException 
	{
		// serializeSequence opens the enclosing structure and returns a number that finishedBy
		// must receive at the end to close it.
		int seq_nr = enc.serializeSequence();
		// The required ints are written first with no tag override, widened to BigInteger because
		// serializeInteger takes BigInteger values.
		enc.serializeInteger(java.math.BigInteger.valueOf(this.oneID));
		enc.serializeInteger(java.math.BigInteger.valueOf(this.neID));
		if(this.shelfID != null )
		{
			// setNextImplicit applies to the very next write, so it must come directly before it;
			// deserialize looks for these same tags to decide which optional fields were sent.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(java.math.BigInteger.valueOf(this.shelfID.intValue()));
		}
		if(this.slotID != null )
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(java.math.BigInteger.valueOf(this.slotID.intValue()));
		}
		if(this.subSlotID != null )
		{
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeInteger(java.math.BigInteger.valueOf(this.subSlotID.intValue()));
		}
		if(this.portID != null )
		{
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeInteger(java.math.BigInteger.valueOf(this.portID.intValue()));
		}
		if(this.cliname != null )
		{
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			enc.serializeOctetString(this.cliname);
		}
		if(this.poExAttrList != null )
		{
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			// Nested structures take the tag override too, and their own serialize writes the
			// element that uses it.
			this.poExAttrList.serialize(enc);
		}
		if(this.tpLevel != null )
		{
			enc.setNextImplicit(Encoder.buildTag(2, 6));
			enc.serializeInteger(this.tpLevel);
		}
		if(this.ochNumb != null )
		{
			enc.setNextImplicit(Encoder.buildTag(2, 7));
			enc.serializeInteger(this.ochNumb);
		}
		if(this.location3 != null )
		{
			enc.setNextImplicit(Encoder.buildTag(2, 8));
			enc.serializeInteger(java.math.BigInteger.valueOf(this.location3.intValue()));
		}
		if(this.location4 != null )
		{
			enc.setNextImplicit(Encoder.buildTag(2, 9));
			enc.serializeInteger(java.math.BigInteger.valueOf(this.location4.intValue()));
		}
		if(this.oPathIDList != null )
		{
			enc.setNextImplicit(Encoder.buildTag(2, 10));
			this.oPathIDList.serialize(enc);
		}
		if(this.srcindex != null )
		{
			enc.setNextImplicit(Encoder.buildTag(2, 11));
			enc.serializeInteger(java.math.BigInteger.valueOf(this.srcindex.intValue()));
		}
		if(this.sncindex != null )
		{
			enc.setNextImplicit(Encoder.buildTag(2, 12));
			enc.serializeInteger(java.math.BigInteger.valueOf(this.sncindex.intValue()));
		}
		if(this.direction != null )
		{
			enc.setNextImplicit(Encoder.buildTag(2, 13));
			this.direction.serialize(enc);
		}
		// Closes the sequence opened at the start, after the last optional field.
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException 
	{
		// Elements are read in exactly the order serialize wrote them, with the two untagged ints
		// first.
		int seq_nr = dec.deserializeSequence();
		java.math.BigInteger oneID_Value = dec.deserializeInteger();
		if( null != oneID_Value )
		{
			// intValue keeps only the low 32 bits, so a value outside the int range wraps instead
			// of failing; a null result keeps the previous value, -1 on a fresh object.
			this.oneID = oneID_Value.intValue();
		}
		java.math.BigInteger neID_Value = dec.deserializeInteger();
		if( null != neID_Value )
		{
			this.neID = neID_Value.intValue();
		}
		// The field is read only when isNextOptional returns false for tag (2, 0); otherwise it
		// keeps its old value, null on a fresh object.
		if( !dec.isNextOptional(Decoder.buildTag(2, 0)) )
		{
			// Set to 0 before reading, so that if deserializeInteger returns null the field still
			// counts as present, with value 0 rather than null.
			this.shelfID = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			java.math.BigInteger tmp = dec.deserializeInteger();
			if( null != tmp )
			{
				this.shelfID = tmp.intValue();
			}
		}
		if( !dec.isNextOptional(Decoder.buildTag(2, 1)) )
		{
			this.slotID = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			java.math.BigInteger tmp = dec.deserializeInteger();
			if( null != tmp )
			{
				this.slotID = tmp.intValue();
			}
		}
		if( !dec.isNextOptional(Decoder.buildTag(2, 2)) )
		{
			this.subSlotID = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			java.math.BigInteger tmp = dec.deserializeInteger();
			if( null != tmp )
			{
				this.subSlotID = tmp.intValue();
			}
		}
		if( !dec.isNextOptional(Decoder.buildTag(2, 3)) )
		{
			this.portID = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			java.math.BigInteger tmp = dec.deserializeInteger();
			if( null != tmp )
			{
				this.portID = tmp.intValue();
			}
		}
		if( !dec.isNextOptional(Decoder.buildTag(2, 4)) )
		{
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			this.cliname = dec.deserializeOctetString();
		}
		if( !dec.isNextOptional(Decoder.buildTag(2, 5)) )
		{
			// The list starts empty and fills itself from the decoder once setNextImplicit has set
			// tag (2, 5).
			this.poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			this.poExAttrList.deserialize(dec);
		}
		if( !dec.isNextOptional(Decoder.buildTag(2, 6)) )
		{
			dec.setNextImplicit(Decoder.buildTag(2, 6));
			// Unlike the Integer fields, tpLevel and ochNumb get no 0 default and take the
			// decoder's result as returned.
			this.tpLevel = dec.deserializeInteger();
		}
		if( !dec.isNextOptional(Decoder.buildTag(2, 7)) )
		{
			dec.setNextImplicit(Decoder.buildTag(2, 7));
			this.ochNumb = dec.deserializeInteger();
		}
		if( !dec.isNextOptional(Decoder.buildTag(2, 8)) )
		{
			this.location3 = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 8));
			java.math.BigInteger tmp = dec.deserializeInteger();
			if( null != tmp )
			{
				this.location3 = tmp.intValue();
			}
		}
		if( !dec.isNextOptional(Decoder.buildTag(2, 9)) )
		{
			this.location4 = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 9));
			java.math.BigInteger tmp = dec.deserializeInteger();
			if( null != tmp )
			{
				this.location4 = tmp.intValue();
			}
		}
		if( !dec.isNextOptional(Decoder.buildTag(2, 10)) )
		{
			this.oPathIDList = new QAsnOTNLevelPathList();
			dec.setNextImplicit(Decoder.buildTag(2, 10));
			this.oPathIDList.deserialize(dec);
		}
		if( !dec.isNextOptional(Decoder.buildTag(2, 11)) )
		{
			this.srcindex = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 11));
			java.math.BigInteger tmp = dec.deserializeInteger();
			if( null != tmp )
			{
				this.srcindex = tmp.intValue();
			}
		}
		if( !dec.isNextOptional(Decoder.buildTag(2, 12)) )
		{
			this.sncindex = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 12));
			java.math.BigInteger tmp = dec.deserializeInteger();
			if( null != tmp )
			{
				this.sncindex = tmp.intValue();
			}
		}
		if( !dec.isNextOptional(Decoder.buildTag(2, 13)) )
		{
			this.direction = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 13));
			this.direction.deserialize(dec);
		}
		// Called only after every optional check, so that the decoder closes the sequence it
		// opened at the start.
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) 
	{
		int ii;
		// Example with indent 0, oneID 5, neID 7 and every optional field null: '{ -- SEQUENCE
		// --', then '  oneID = 5,' and '  neID = 7,' each on its own line, then '}' with no
		// newline after it.
		os.println("{ -- SEQUENCE --");
		for( ii=0; ii<indent+2; ii++ )
		{
			os.print(' ');
		}
		os.print("oneID = ");
		os.print(this.oneID);
		os.println(',');
		for( ii=0; ii<indent+2; ii++ )
		{
			os.print(' ');
		}
		os.print("neID = ");
		os.print(this.neID);
		os.println(',');
		if(this.shelfID != null )
		{
			for( ii=0; ii<indent+2; ii++ )
			{
				os.print(' ');
			}
			os.print("shelfID = ");
			os.print(this.shelfID.toString());
			os.println(',');
		}
		if(this.slotID != null )
		{
			for( ii=0; ii<indent+2; ii++ )
			{
				os.print(' ');
			}
			os.print("slotID = ");
			os.print(this.slotID.toString());
			os.println(',');
		}
		if(this.subSlotID != null )
		{
			for( ii=0; ii<indent+2; ii++ )
			{
				os.print(' ');
			}
			os.print("subSlotID = ");
			os.print(this.subSlotID.toString());
			os.println(',');
		}
		if(this.portID != null )
		{
			for( ii=0; ii<indent+2; ii++ )
			{
				os.print(' ');
			}
			os.print("portID = ");
			os.print(this.portID.toString());
			os.println(',');
		}
		if(this.cliname != null )
		{
			for( ii=0; ii<indent+2; ii++ )
			{
				os.print(' ');
			}
			os.print("cliname = ");
			os.print(FStruFormat.convertToString(this.cliname));
			os.println(',');
		}
		if(this.poExAttrList != null )
		{
			for( ii=0; ii<indent+2; ii++ )
			{
				os.print(' ');
			}
			os.print("poExAttrList = ");
			// A nested value prints its fields at indent+4 and its closing brace at indent+2,
			// level with the start of this field's line.
			this.poExAttrList.print(os,indent+2);
			os.println(',');
		}
		if(this.tpLevel != null )
		{
			for( ii=0; ii<indent+2; ii++ )
			{
				os.print(' ');
			}
			os.print("tpLevel = ");
			os.print(this.tpLevel.toString());
			os.println(',');
		}
		if(this.ochNumb != null )
		{
			for( ii=0; ii<indent+2; ii++ )
			{
				os.print(' ');
			}
			os.print("ochNumb = ");
			os.print(this.ochNumb.toString());
			os.println(',');
		}
		if(this.location3 != null )
		{
			for( ii=0; ii<indent+2; ii++ )
			{
				os.print(' ');
			}
			os.print("location3 = ");
			os.print(this.location3.toString());
			os.println(',');
		}
		if(this.location4 != null )
		{
			for( ii=0; ii<indent+2; ii++ )
			{
				os.print(' ');
			}
			os.print("location4 = ");
			os.print(this.location4.toString());
			os.println(',');
		}
		if(this.oPathIDList != null )
		{
			for( ii=0; ii<indent+2; ii++ )
			{
				os.print(' ');
			}
			os.print("oPathIDList = ");
			this.oPathIDList.print(os,indent+2);
			os.println(',');
		}
		if(this.srcindex != null )
		{
			for( ii=0; ii<indent+2; ii++ )
			{
				os.print(' ');
			}
			os.print("srcindex = ");
			os.print(this.srcindex.toString());
			os.println(',');
		}
		if(this.sncindex != null )
		{
			for( ii=0; ii<indent+2; ii++ )
			{
				os.print(' ');
			}
			os.print("sncindex = ");
			os.print(this.sncindex.toString());
			os.println(',');
		}
		if(this.direction != null )
		{
			for( ii=0; ii<indent+2; ii++ )
			{
				os.print(' ');
			}
			os.print("direction = ");
			this.direction.print(os,indent+2);
			// direction is the last field, so its line has no comma; when direction is null, the
			// line of the last field printed still ends with ','.
			os.println();
		}
		for( ii=0; ii<indent; ii++ )
		{
			os.print(' ');
		}
		// No newline follows '}', so an enclosing print decides what comes next, such as the
		// list's ',' separator.
		os.print('}');
	}

	public void print(PrintStream os) 
	{
		this.print(os, 0);
	}

	public String toString() 
	{
		// Collects print's output in memory; close flushes the PrintStream before the bytes become
		// a String in the platform default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

}
