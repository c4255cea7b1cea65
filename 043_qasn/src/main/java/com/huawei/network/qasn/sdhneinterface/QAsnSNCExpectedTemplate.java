/*
 * Holds a record of twenty-three optional members and converts it to and from an encoded sequence,
 * with a text dump as well. A null member means absent. serialize writes only the non-null
 * members, each under tag (2, n), where n runs from 0 to 22 in declaration order. deserialize
 * reads them back in that same order and creates a member object only when its tag is found. The
 * copy constructor duplicates the column, list and byte-array members and shares the immutable
 * numeric ones. print shows the present members one per line, and toString returns that output as
 * a string.
 */
package com.huawei.network.qasn.sdhneinterface;

import com.huawei.network.qasn.m_q_common.QAsnColumn;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Each member has a fixed tag number. The field order, the tag numbers in serialize and the tag
 * numbers in deserialize must all agree, or encoded data will not read back into the right fields.
 */
public class QAsnSNCExpectedTemplate implements FStruct
{
	public QAsnColumn activeState;
	public QAsnColumn direction;
	public QAsnColumn userLable;
	public QAsnColumn name;
	public QAsnColumn owner;
	public QAsnColumn remark1;
	public QAsnColumn remark2;
	public QAsnColumn sncUserID;
	public QAsnColumn sncType;
	public QAsnColumn sncLevel;
	public QAsnColumn sncMainID;
	public QAsnColumn staticProtectionLevel;
	public QAsnColumn customer;
	/**
	 * These two plain integers are written with serializeInteger under tags 13 and 14. No wrapper
	 * object is involved, unlike the QAsnColumn members.
	 */
	public java.math.BigInteger exProtectionEffort;
	public java.math.BigInteger exProtectionLevel;
	public QAsnColumn remarks;
	public QAsnColumn attemperNO;
	/**
	 * Kept as an Integer so that null can mean absent. On the wire it is widened to a BigInteger,
	 * and when read back only the low 32 bits are kept.
	 */
	public Integer ossMaintenanceStatus;
	public java.math.BigInteger poTrailID;
	/**
	 * Raw bytes encoded as an octet string under tag 19. print shows them through
	 * FStruFormat.convertToString.
	 */
	public byte[] poCreateUser;
	public java.math.BigInteger poActivateTime;
	public QAsnStrList poRelatedASONTrailsList;
	public QAsnNVSList poExAttrList;

	/**
	 * Starts with every member absent, so serializing a fresh instance writes an empty sequence.
	 */
	public QAsnSNCExpectedTemplate()
	{
		activeState = null;
		direction = null;
		userLable = null;
		name = null;
		owner = null;
		remark1 = null;
		remark2 = null;
		sncUserID = null;
		sncType = null;
		sncLevel = null;
		sncMainID = null;
		staticProtectionLevel = null;
		customer = null;
		exProtectionEffort = null;
		exProtectionLevel = null;
		remarks = null;
		attemperNO = null;
		ossMaintenanceStatus = null;
		poTrailID = null;
		poCreateUser = null;
		poActivateTime = null;
		poRelatedASONTrailsList = null;
		poExAttrList = null;
	}


	/**
	 * arg must be non-null. Each member is copied on its own, and absent members stay null.
	 */
	public QAsnSNCExpectedTemplate(QAsnSNCExpectedTemplate arg)
	{
		if (arg.activeState != null)
		{
			activeState = new QAsnColumn(arg.activeState);
		}
		else
		{
			activeState = null;
		}

		if (arg.direction != null)
		{
			direction = new QAsnColumn(arg.direction);
		}
		else
		{
			direction = null;
		}

		if (arg.userLable != null)
		{
			userLable = new QAsnColumn(arg.userLable);
		}
		else
		{
			userLable = null;
		}

		if (arg.name != null)
		{
			name = new QAsnColumn(arg.name);
		}
		else
		{
			name = null;
		}

		if (arg.owner != null)
		{
			owner = new QAsnColumn(arg.owner);
		}
		else
		{
			owner = null;
		}

		if (arg.remark1 != null)
		{
			remark1 = new QAsnColumn(arg.remark1);
		}
		else
		{
			remark1 = null;
		}

		if (arg.remark2 != null)
		{
			remark2 = new QAsnColumn(arg.remark2);
		}
		else
		{
			remark2 = null;
		}

		if (arg.sncUserID != null)
		{
			sncUserID = new QAsnColumn(arg.sncUserID);
		}
		else
		{
			sncUserID = null;
		}

		if (arg.sncType != null)
		{
			sncType = new QAsnColumn(arg.sncType);
		}
		else
		{
			sncType = null;
		}

		if (arg.sncLevel != null)
		{
			sncLevel = new QAsnColumn(arg.sncLevel);
		}
		else
		{
			sncLevel = null;
		}

		if (arg.sncMainID != null)
		{
			sncMainID = new QAsnColumn(arg.sncMainID);
		}
		else
		{
			sncMainID = null;
		}

		if (arg.staticProtectionLevel != null)
		{
			staticProtectionLevel = new QAsnColumn(arg.staticProtectionLevel);
		}
		else
		{
			staticProtectionLevel = null;
		}

		if (arg.customer != null)
		{
			customer = new QAsnColumn(arg.customer);
		}
		else
		{
			customer = null;
		}

		// BigInteger is immutable, so sharing the reference gives the same effect as a copy.
		if (arg.exProtectionEffort != null)
		{
			exProtectionEffort = arg.exProtectionEffort;
		}
		else
		{
			exProtectionEffort = null;
		}

		if (arg.exProtectionLevel != null)
		{
			exProtectionLevel = arg.exProtectionLevel;
		}
		else
		{
			exProtectionLevel = null;
		}

		if (arg.remarks != null)
		{
			remarks = new QAsnColumn(arg.remarks);
		}
		else
		{
			remarks = null;
		}

		if (arg.attemperNO != null)
		{
			attemperNO = new QAsnColumn(arg.attemperNO);
		}
		else
		{
			attemperNO = null;
		}

		// Integer is immutable as well, so sharing the reference is enough.
		if (arg.ossMaintenanceStatus != null)
		{
			ossMaintenanceStatus = arg.ossMaintenanceStatus;
		}
		else
		{
			ossMaintenanceStatus = null;
		}

		if (arg.poTrailID != null)
		{
			poTrailID = arg.poTrailID;
		}
		else
		{
			poTrailID = null;
		}

		// The byte array gets a new backing array here. Later changes to one object's bytes
		// therefore do not show up in the other.
		if (arg.poCreateUser!=null)
		{
			poCreateUser = new byte[arg.poCreateUser.length];
			System.arraycopy(arg.poCreateUser, 0, poCreateUser, 0, arg.poCreateUser.length);
		}
		else
		{
			poCreateUser = null;
		}

		if (arg.poActivateTime != null)
		{
			poActivateTime = arg.poActivateTime;
		}
		else
		{
			poActivateTime = null;
		}

		// Both lists are copied through their own copy constructors, not by sharing the
		// references.
		if (arg.poRelatedASONTrailsList != null)
		{
			poRelatedASONTrailsList = new QAsnStrList(arg.poRelatedASONTrailsList);
		}
		else
		{
			poRelatedASONTrailsList = null;
		}

		if (arg.poExAttrList != null)
		{
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
		else
		{
			poExAttrList = null;
		}

	}


	/**
	 * Opens a sequence, writes each non-null member under its tag, then closes the sequence. Null
	 * members add nothing to the output.
	 */
	public void serialize(Encoder enc) throws FStruException
	{
		// The number returned here must be passed to finishedBy at the end. Every member write in
		// between belongs to this sequence.
		int seq_nr = enc.serializeSequence();
		if (activeState != null)
		{
			// Sets tag (2, 0) for the next element written. Each later block does the same with
			// its own number, in rising order.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			activeState.serialize(enc);
		}

		if (direction != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			direction.serialize(enc);
		}

		if (userLable != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			userLable.serialize(enc);
		}

		if (name != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			name.serialize(enc);
		}

		if (owner != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			owner.serialize(enc);
		}

		if (remark1 != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			remark1.serialize(enc);
		}

		if (remark2 != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 6));
			remark2.serialize(enc);
		}

		if (sncUserID != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 7));
			sncUserID.serialize(enc);
		}

		if (sncType != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 8));
			sncType.serialize(enc);
		}

		if (sncLevel != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 9));
			sncLevel.serialize(enc);
		}

		if (sncMainID != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 10));
			sncMainID.serialize(enc);
		}

		if (staticProtectionLevel != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 11));
			staticProtectionLevel.serialize(enc);
		}

		if (customer != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 12));
			customer.serialize(enc);
		}

		// Integer members are written directly by the encoder after the same tag setup, with no
		// member object.
		if (exProtectionEffort != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 13));
			enc.serializeInteger(exProtectionEffort);
		}

		if (exProtectionLevel != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 14));
			enc.serializeInteger(exProtectionLevel);
		}

		if (remarks != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 15));
			remarks.serialize(enc);
		}

		if (attemperNO != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 16));
			attemperNO.serialize(enc);
		}

		if (ossMaintenanceStatus != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 17));
			// The Integer is widened through intValue, so a value of 5 is written as BigInteger 5.
			enc.serializeInteger(java.math.BigInteger.valueOf(ossMaintenanceStatus.intValue()));
		}

		if (poTrailID != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 18));
			enc.serializeInteger(poTrailID);
		}

		// An empty array still counts as present, because only null is skipped.
		if (poCreateUser != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 19));
			enc.serializeOctetString(poCreateUser);
		}

		if (poActivateTime != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 20));
			enc.serializeInteger(poActivateTime);
		}

		if (poRelatedASONTrailsList != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 21));
			poRelatedASONTrailsList.serialize(enc);
		}

		if (poExAttrList != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 22));
			poExAttrList.serialize(enc);
		}

		// Closes the sequence opened at the start with the number saved then.
		enc.finishedBy(seq_nr);
	}


	/**
	 * Reads members in tag order. Each member is filled only when isNextOptional returns false for
	 * its tag. A member whose tag is absent keeps whatever value it already had, so reusing an
	 * instance can leave old data in it.
	 */
	public void deserialize(Decoder dec) throws FStruException
	{
		// The number from deserializeSequence ties this sequence to the finishedBy call at the
		// end.
		int seq_nr = dec.deserializeSequence();
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			// A new column is created before decoding, so a present member never writes into an
			// object shared with another instance.
			activeState = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			activeState.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
		{
			direction = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			direction.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
		{
			userLable = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			userLable.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
		{
			name = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			name.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
		{
			owner = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			owner.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 5)))
		{
			remark1 = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			remark1.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 6)))
		{
			remark2 = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 6));
			remark2.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 7)))
		{
			sncUserID = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 7));
			sncUserID.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 8)))
		{
			sncType = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 8));
			sncType.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 9)))
		{
			sncLevel = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 9));
			sncLevel.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 10)))
		{
			sncMainID = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 10));
			sncMainID.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 11)))
		{
			staticProtectionLevel = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 11));
			staticProtectionLevel.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 12)))
		{
			customer = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 12));
			customer.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 13)))
		{
			// Integer members are assigned straight from deserializeInteger. No object is created
			// beforehand.
			dec.setNextImplicit(Decoder.buildTag(2, 13));
			exProtectionEffort = dec.deserializeInteger();
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 14)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 14));
			exProtectionLevel = dec.deserializeInteger();
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 15)))
		{
			remarks = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 15));
			remarks.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 16)))
		{
			attemperNO = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 16));
			attemperNO.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 17)))
		{
			// Starts at 0, so if deserializeInteger returns null the member reads as 0 instead of
			// staying null.
			ossMaintenanceStatus = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 17));
			java.math.BigInteger bi = dec.deserializeInteger();
			// intValue keeps only the low 32 bits. A value such as 2^32 + 7 becomes 7.
			if( null!=bi )
				ossMaintenanceStatus = bi.intValue();
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 18)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 18));
			poTrailID = dec.deserializeInteger();
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 19)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 19));
			// The decoded array is stored as returned, without a copy.
			poCreateUser = dec.deserializeOctetString();
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 20)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 20));
			poActivateTime = dec.deserializeInteger();
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 21)))
		{
			poRelatedASONTrailsList = new QAsnStrList();
			dec.setNextImplicit(Decoder.buildTag(2, 21));
			poRelatedASONTrailsList.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 22)))
		{
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 22));
			poExAttrList.deserialize(dec);
		}

		// Checks the sequence end against the number from the opening call.
		dec.finishedBy(seq_nr);
	}


	/**
	 * Writes the header line, then one line per present member at indent + 2 spaces, then the
	 * closing brace at indent spaces with no newline after it. For example, with indent 0 and only
	 * name set, the output is the header, then two spaces, "name = ", the column text and a comma,
	 * then a line with just "}".
	 */
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		if (activeState != null)
		{
			// Indents the member line by two more spaces than the enclosing brace.
			for(int ii = 0; ii < indent+2; ii++)
			{
				os.print(' ');
			}
			os.print("activeState = ");
			// The nested column is printed with indent + 2, so its own closing brace lines up with
			// this member's name.
			activeState.print(os, indent+2);
			os.println(',');
		}

		if (direction != null)
		{
			for(int ii = 0; ii < indent+2; ii++)
			{
				os.print(' ');
			}
			os.print("direction = ");
			direction.print(os, indent+2);
			os.println(',');
		}

		if (userLable != null)
		{
			for(int ii = 0; ii < indent+2; ii++)
			{
				os.print(' ');
			}
			os.print("userLable = ");
			userLable.print(os, indent+2);
			os.println(',');
		}

		if (name != null)
		{
			for(int ii = 0; ii < indent+2; ii++)
			{
				os.print(' ');
			}
			os.print("name = ");
			name.print(os, indent+2);
			os.println(',');
		}

		if (owner != null)
		{
			for(int ii = 0; ii < indent+2; ii++)
			{
				os.print(' ');
			}
			os.print("owner = ");
			owner.print(os, indent+2);
			os.println(',');
		}

		if (remark1 != null)
		{
			for(int ii = 0; ii < indent+2; ii++)
			{
				os.print(' ');
			}
			os.print("remark1 = ");
			remark1.print(os, indent+2);
			os.println(',');
		}

		if (remark2 != null)
		{
			for(int ii = 0; ii < indent+2; ii++)
			{
				os.print(' ');
			}
			os.print("remark2 = ");
			remark2.print(os, indent+2);
			os.println(',');
		}

		if (sncUserID != null)
		{
			for(int ii = 0; ii < indent+2; ii++)
			{
				os.print(' ');
			}
			os.print("sncUserID = ");
			sncUserID.print(os, indent+2);
			os.println(',');
		}

		if (sncType != null)
		{
			for(int ii = 0; ii < indent+2; ii++)
			{
				os.print(' ');
			}
			os.print("sncType = ");
			sncType.print(os, indent+2);
			os.println(',');
		}

		if (sncLevel != null)
		{
			for(int ii = 0; ii < indent+2; ii++)
			{
				os.print(' ');
			}
			os.print("sncLevel = ");
			sncLevel.print(os, indent+2);
			os.println(',');
		}

		if (sncMainID != null)
		{
			for(int ii = 0; ii < indent+2; ii++)
			{
				os.print(' ');
			}
			os.print("sncMainID = ");
			sncMainID.print(os, indent+2);
			os.println(',');
		}

		if (staticProtectionLevel != null)
		{
			for(int ii = 0; ii < indent+2; ii++)
			{
				os.print(' ');
			}
			os.print("staticProtectionLevel = ");
			staticProtectionLevel.print(os, indent+2);
			os.println(',');
		}

		if (customer != null)
		{
			for(int ii = 0; ii < indent+2; ii++)
			{
				os.print(' ');
			}
			os.print("customer = ");
			customer.print(os, indent+2);
			os.println(',');
		}

		if (exProtectionEffort != null)
		{
			for(int ii = 0; ii < indent+2; ii++)
			{
				os.print(' ');
			}
			os.print("exProtectionEffort = ");
			// BigInteger members are printed as their decimal toString.
			os.print(exProtectionEffort.toString());
			os.println(',');
		}

		if (exProtectionLevel != null)
		{
			for(int ii = 0; ii < indent+2; ii++)
			{
				os.print(' ');
			}
			os.print("exProtectionLevel = ");
			os.print(exProtectionLevel.toString());
			os.println(',');
		}

		if (remarks != null)
		{
			for(int ii = 0; ii < indent+2; ii++)
			{
				os.print(' ');
			}
			os.print("remarks = ");
			remarks.print(os, indent+2);
			os.println(',');
		}

		if (attemperNO != null)
		{
			for(int ii = 0; ii < indent+2; ii++)
			{
				os.print(' ');
			}
			os.print("attemperNO = ");
			attemperNO.print(os, indent+2);
			os.println(',');
		}

		if (ossMaintenanceStatus != null)
		{
			for(int ii = 0; ii < indent+2; ii++)
			{
				os.print(' ');
			}
			os.print("ossMaintenanceStatus = ");
			os.print(ossMaintenanceStatus.toString());
			os.println(',');
		}

		if (poTrailID != null)
		{
			for(int ii = 0; ii < indent+2; ii++)
			{
				os.print(' ');
			}
			os.print("poTrailID = ");
			os.print(poTrailID.toString());
			os.println(',');
		}

		if (poCreateUser != null)
		{
			for(int ii = 0; ii < indent+2; ii++)
			{
				os.print(' ');
			}
			os.print("poCreateUser = ");
			// Byte members go through FStruFormat.convertToString, not through an array's default
			// toString.
			os.print(FStruFormat.convertToString(poCreateUser));
			os.println(',');
		}

		if (poActivateTime != null)
		{
			for(int ii = 0; ii < indent+2; ii++)
			{
				os.print(' ');
			}
			os.print("poActivateTime = ");
			os.print(poActivateTime.toString());
			os.println(',');
		}

		if (poRelatedASONTrailsList != null)
		{
			for(int ii = 0; ii < indent+2; ii++)
			{
				os.print(' ');
			}
			os.print("poRelatedASONTrailsList = ");
			poRelatedASONTrailsList.print(os, indent+2);
			os.println(',');
		}

		if (poExAttrList != null)
		{
			for(int ii = 0; ii < indent+2; ii++)
			{
				os.print(' ');
			}
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent+2);
			// This last member ends its line with no comma, unlike the members above it.
			os.println();
		}

		// The closing brace is indented by the caller's level, not by indent + 2.
		for(int ii = 0; ii < indent; ii++)
		{
			os.print(' ');
		}
		os.print('}');
	}


	/**
	 * Top-level print, using no indentation.
	 */
	public void print(PrintStream os)
	{
		print(os,0);
	}


	/**
	 * Writes print output into a memory buffer and returns it, decoded with the platform default
	 * charset.
	 */
	public String toString()
	{
		// The buffer grows as needed, so output of any length is kept in full.
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		// Closing flushes the PrintStream, so all text is in the buffer before it is read.
		ps.close();
		return baos.toString();
	}


}
