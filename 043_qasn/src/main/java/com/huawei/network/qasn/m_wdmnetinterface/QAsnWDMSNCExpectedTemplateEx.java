/*
 * Holds up to 24 optional fields of one record and converts them to and from an encoded sequence
 * through the net.quarania.fstru Encoder and Decoder. A null field means absent: serialize skips
 * it, print omits it, and the copy constructor leaves it null, while deserialize assigns a field
 * only when its tag is read. Twenty-one fields are QAsnColumn values, one is a QAsnDateTimeType,
 * and two are Integers written as plain encoded integers. serialize and deserialize walk the
 * fields in the same fixed order with tag numbers 0 to 23, so that order and those numbers must
 * stay in step between the two methods.
 */
package com.huawei.network.qasn.m_wdmnetinterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/**
 * Every field is public and starts out null, so callers fill in only the fields they want encoded
 * or printed and read back whichever ones deserialize assigned.
 */
public class QAsnWDMSNCExpectedTemplateEx
	implements net.quarania.fstru.FStruct
{
	// Default constructor
	public QAsnWDMSNCExpectedTemplateEx()
	{
	}

	// Copy constructor
	public QAsnWDMSNCExpectedTemplateEx(QAsnWDMSNCExpectedTemplateEx o)
	{
		// Each non-null QAsnColumn is handed to that type's own copy constructor, so this object
		// gets a new instance instead of sharing o's; fields that are null in o stay null from
		// their initializers. Passing a null o throws NullPointerException at this first field
		// read.
		if (o.activeState != null)
		{
			this.activeState = new com.huawei.network.qasn.m_q_common.QAsnColumn(o.activeState);
		}
		if (o.direction != null)
		{
			this.direction = new com.huawei.network.qasn.m_q_common.QAsnColumn(o.direction);
		}
		if (o.userLable != null)
		{
			this.userLable = new com.huawei.network.qasn.m_q_common.QAsnColumn(o.userLable);
		}
		if (o.nativeName != null)
		{
			this.nativeName = new com.huawei.network.qasn.m_q_common.QAsnColumn(o.nativeName);
		}
		if (o.owner != null)
		{
			this.owner = new com.huawei.network.qasn.m_q_common.QAsnColumn(o.owner);
		}
		if (o.remark1 != null)
		{
			this.remark1 = new com.huawei.network.qasn.m_q_common.QAsnColumn(o.remark1);
		}
		if (o.remark2 != null)
		{
			this.remark2 = new com.huawei.network.qasn.m_q_common.QAsnColumn(o.remark2);
		}
		if (o.sncCustomerID != null)
		{
			this.sncCustomerID = new com.huawei.network.qasn.m_q_common.QAsnColumn(o.sncCustomerID);
		}
		if (o.sncType != null)
		{
			this.sncType = new com.huawei.network.qasn.m_q_common.QAsnColumn(o.sncType);
		}
		if (o.sncLevel != null)
		{
			this.sncLevel = new com.huawei.network.qasn.m_q_common.QAsnColumn(o.sncLevel);
		}
		if (o.clientLevel != null)
		{
			this.clientLevel = new com.huawei.network.qasn.m_q_common.QAsnColumn(o.clientLevel);
		}
		if (o.staticProtectionLevel != null)
		{
			this.staticProtectionLevel = new com.huawei.network.qasn.m_q_common.QAsnColumn(o.staticProtectionLevel);
		}
		if (o.customer != null)
		{
			this.customer = new com.huawei.network.qasn.m_q_common.QAsnColumn(o.customer);
		}
		if (o.bindTimeslotNum != null)
		{
			this.bindTimeslotNum = new com.huawei.network.qasn.m_q_common.QAsnColumn(o.bindTimeslotNum);
		}
		if (o.trailID != null)
		{
			this.trailID = new com.huawei.network.qasn.m_q_common.QAsnColumn(o.trailID);
		}
		if (o.waveInfo != null)
		{
			this.waveInfo = new com.huawei.network.qasn.m_q_common.QAsnColumn(o.waveInfo);
		}
		if (o.remarks != null)
		{
			this.remarks = new com.huawei.network.qasn.m_q_common.QAsnColumn(o.remarks);
		}
		if (o.defineID != null)
		{
			this.defineID = new com.huawei.network.qasn.m_q_common.QAsnColumn(o.defineID);
		}
		if (o.attemperNO != null)
		{
			this.attemperNO = new com.huawei.network.qasn.m_q_common.QAsnColumn(o.attemperNO);
		}
		if (o.maintenanceStatus != null)
		{
			this.maintenanceStatus = new com.huawei.network.qasn.m_q_common.QAsnColumn(o.maintenanceStatus);
		}
		if (o.serviceMappingMode != null)
		{
			this.serviceMappingMode = new com.huawei.network.qasn.m_q_common.QAsnColumn(o.serviceMappingMode);
		}
		if (o.routeModifiedTime != null)
		{
			// routeModifiedTime is the one field copied through the QAsnDateTimeType copy
			// constructor instead of the QAsnColumn one.
			this.routeModifiedTime = new com.huawei.network.qasn.m_q_common.QAsnDateTimeType(o.routeModifiedTime);
		}

		// The two Integer fields are copied by reference; Integer is immutable, so neither object
		// can change the value the other one sees.
		if (o.isSOMLicenseEnable != null)
		{
			this.isSOMLicenseEnable = o.isSOMLicenseEnable;
		}
		if (o.isSmartOptimizeEnable != null)
		{
			this.isSmartOptimizeEnable = o.isSmartOptimizeEnable;
		}
	}

	/**
	 * Opens a sequence, writes each non-null field after setting its implicit tag, then closes the
	 * sequence with the number serializeSequence returned. If the encoder or a field throws
	 * FStruException, the exception propagates and finishedBy is never reached for this sequence.
	 */
	public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException
	{
		int seq_nr = enc.serializeSequence();
		if (this.activeState != null)
		{
			// Tag number 0 belongs to activeState, and each later field takes the next number up
			// to 23; deserialize expects exactly this pairing of tag and field, so renumbering one
			// side alone breaks decoding.
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 0));
			this.activeState.serialize(enc);
		}
		if (this.direction != null)
		{
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 1));
			this.direction.serialize(enc);
		}
		if (this.userLable != null)
		{
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 2));
			this.userLable.serialize(enc);
		}
		if (this.nativeName != null)
		{
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 3));
			this.nativeName.serialize(enc);
		}
		if (this.owner != null)
		{
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 4));
			this.owner.serialize(enc);
		}
		if (this.remark1 != null)
		{
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 5));
			this.remark1.serialize(enc);
		}
		if (this.remark2 != null)
		{
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 6));
			this.remark2.serialize(enc);
		}
		if (this.sncCustomerID != null)
		{
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 7));
			this.sncCustomerID.serialize(enc);
		}
		if (this.sncType != null)
		{
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 8));
			this.sncType.serialize(enc);
		}
		if (this.sncLevel != null)
		{
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 9));
			this.sncLevel.serialize(enc);
		}
		if (this.clientLevel != null)
		{
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 10));
			this.clientLevel.serialize(enc);
		}
		if (this.staticProtectionLevel != null)
		{
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 11));
			this.staticProtectionLevel.serialize(enc);
		}
		if (this.customer != null)
		{
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 12));
			this.customer.serialize(enc);
		}
		if (this.bindTimeslotNum != null)
		{
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 13));
			this.bindTimeslotNum.serialize(enc);
		}
		if (this.trailID != null)
		{
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 14));
			this.trailID.serialize(enc);
		}
		if (this.waveInfo != null)
		{
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 15));
			this.waveInfo.serialize(enc);
		}
		if (this.remarks != null)
		{
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 16));
			this.remarks.serialize(enc);
		}
		if (this.defineID != null)
		{
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 17));
			this.defineID.serialize(enc);
		}
		if (this.attemperNO != null)
		{
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 18));
			this.attemperNO.serialize(enc);
		}
		if (this.maintenanceStatus != null)
		{
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 19));
			this.maintenanceStatus.serialize(enc);
		}
		if (this.serviceMappingMode != null)
		{
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 20));
			this.serviceMappingMode.serialize(enc);
		}
		// routeModifiedTime takes tag 21, between the last QAsnColumn field (tag 20) and the two
		// Integer fields (tags 22 and 23).
		if (this.routeModifiedTime != null)
		{
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 21));
			this.routeModifiedTime.serialize(enc);
		}
        if (this.isSOMLicenseEnable != null)
        {
            enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 22));
            // serializeInteger takes a BigInteger, so the Integer is unboxed and wrapped with
            // BigInteger.valueOf; a value of 1 goes out as the integer 1.
            enc.serializeInteger(BigInteger.valueOf(this.isSOMLicenseEnable));
        }
        if (this.isSmartOptimizeEnable != null)
        {
            enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 23));
            enc.serializeInteger(BigInteger.valueOf(this.isSmartOptimizeEnable));
        }
		// Closes the sequence by passing back the number that serializeSequence returned at the
		// top of this method.
		enc.finishedBy(seq_nr);
	}

	/**
	 * Reads a sequence in the same field order and with the same tag numbers as serialize. Fields
	 * are only ever assigned here, never set back to null, so calling this on an object that
	 * already holds values keeps any field whose tag is not read. Decode into a new object to get
	 * only what the input carried.
	 */
	public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException
	{
	    // bi is reused for both Integer fields, which are the only fields decoded through
	    // deserializeInteger directly.
	    BigInteger bi;
		int seq_nr = dec.deserializeSequence();
		// Each tag is checked in order; only when isNextOptional returns false is a new QAsnColumn
		// created, its implicit tag set, and its value read, so a skipped field keeps its previous
		// value.
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 0)))
		{
			this.activeState = new com.huawei.network.qasn.m_q_common.QAsnColumn();
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 0));
			this.activeState.deserialize(dec);
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 1)))
		{
			this.direction = new com.huawei.network.qasn.m_q_common.QAsnColumn();
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 1));
			this.direction.deserialize(dec);
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 2)))
		{
			this.userLable = new com.huawei.network.qasn.m_q_common.QAsnColumn();
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 2));
			this.userLable.deserialize(dec);
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 3)))
		{
			this.nativeName = new com.huawei.network.qasn.m_q_common.QAsnColumn();
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 3));
			this.nativeName.deserialize(dec);
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 4)))
		{
			this.owner = new com.huawei.network.qasn.m_q_common.QAsnColumn();
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 4));
			this.owner.deserialize(dec);
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 5)))
		{
			this.remark1 = new com.huawei.network.qasn.m_q_common.QAsnColumn();
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 5));
			this.remark1.deserialize(dec);
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 6)))
		{
			this.remark2 = new com.huawei.network.qasn.m_q_common.QAsnColumn();
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 6));
			this.remark2.deserialize(dec);
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 7)))
		{
			this.sncCustomerID = new com.huawei.network.qasn.m_q_common.QAsnColumn();
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 7));
			this.sncCustomerID.deserialize(dec);
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 8)))
		{
			this.sncType = new com.huawei.network.qasn.m_q_common.QAsnColumn();
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 8));
			this.sncType.deserialize(dec);
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 9)))
		{
			this.sncLevel = new com.huawei.network.qasn.m_q_common.QAsnColumn();
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 9));
			this.sncLevel.deserialize(dec);
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 10)))
		{
			this.clientLevel = new com.huawei.network.qasn.m_q_common.QAsnColumn();
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 10));
			this.clientLevel.deserialize(dec);
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 11)))
		{
			this.staticProtectionLevel = new com.huawei.network.qasn.m_q_common.QAsnColumn();
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 11));
			this.staticProtectionLevel.deserialize(dec);
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 12)))
		{
			this.customer = new com.huawei.network.qasn.m_q_common.QAsnColumn();
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 12));
			this.customer.deserialize(dec);
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 13)))
		{
			this.bindTimeslotNum = new com.huawei.network.qasn.m_q_common.QAsnColumn();
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 13));
			this.bindTimeslotNum.deserialize(dec);
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 14)))
		{
			this.trailID = new com.huawei.network.qasn.m_q_common.QAsnColumn();
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 14));
			this.trailID.deserialize(dec);
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 15)))
		{
			this.waveInfo = new com.huawei.network.qasn.m_q_common.QAsnColumn();
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 15));
			this.waveInfo.deserialize(dec);
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 16)))
		{
			this.remarks = new com.huawei.network.qasn.m_q_common.QAsnColumn();
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 16));
			this.remarks.deserialize(dec);
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 17)))
		{
			this.defineID = new com.huawei.network.qasn.m_q_common.QAsnColumn();
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 17));
			this.defineID.deserialize(dec);
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 18)))
		{
			this.attemperNO = new com.huawei.network.qasn.m_q_common.QAsnColumn();
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 18));
			this.attemperNO.deserialize(dec);
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 19)))
		{
			this.maintenanceStatus = new com.huawei.network.qasn.m_q_common.QAsnColumn();
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 19));
			this.maintenanceStatus.deserialize(dec);
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 20)))
		{
			this.serviceMappingMode = new com.huawei.network.qasn.m_q_common.QAsnColumn();
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 20));
			this.serviceMappingMode.deserialize(dec);
		}
		// routeModifiedTime is decoded into a new QAsnDateTimeType under tag 21, mirroring
		// serialize.
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 21)))
		{
			this.routeModifiedTime = new com.huawei.network.qasn.m_q_common.QAsnDateTimeType();
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 21));
			this.routeModifiedTime.deserialize(dec);
		}
        if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 22)))
        {
            // Set to 0 first so that the field becomes non-null whenever its tag is read, even if
            // deserializeInteger returns null; a decoded value then replaces the 0.
            this.isSOMLicenseEnable = new Integer(0);
            dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 22));
            bi = dec.deserializeInteger();
            if (null != bi)
            {
                // intValue keeps only the low 32 bits of the BigInteger, so a decoded 4294967301
                // (2^32 + 5) becomes 5; out-of-range values wrap instead of raising an error.
                this.isSOMLicenseEnable = bi.intValue();
            }
        }
        if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 23)))
        {
            // As with tag 22, the field starts at 0 and stays 0 when deserializeInteger returns
            // null.
            this.isSmartOptimizeEnable = new Integer(0);
            dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 23));
            bi = dec.deserializeInteger();
            if (null != bi)
            {
                this.isSmartOptimizeEnable = bi.intValue();
            }
        }
		// Closes the sequence opened at the top with the number deserializeSequence returned.
		dec.finishedBy(seq_nr);
	}

	/**
	 * Writes a nested text form: an opening line, one line per non-null field indented by indent +
	 * 2 spaces, then a closing brace indented by indent with no newline after it. With indent 0,
	 * field lines start after two spaces and the brace sits at column 0; with indent 2, they start
	 * after four and the brace after two.
	 */
	public void print(PrintStream os, int indent)
	{
		// ii is declared once and reused by every indentation loop below.
		int ii;
		// No leading spaces here: like the nested print calls below, which follow a "name = "
		// label on the same line, this line continues whatever the caller has already printed.
		os.println("{ -- SEQUENCE --");
		if (this.activeState != null)
		{
			for (ii = 0; ii < indent + 2; ++ii)
			{
				os.print(' ');
			}
			os.print("activeState = ");
			// The nested value gets indent + 2, so its own field lines and closing brace sit one
			// level deeper than this object's, and the comma printed next follows its closing
			// brace.
			this.activeState.print(os, indent + 2);
			os.println(',');
		}
		if (this.direction != null)
		{
			for (ii = 0; ii < indent + 2; ++ii)
			{
				os.print(' ');
			}
			os.print("direction = ");
			this.direction.print(os, indent + 2);
			os.println(',');
		}
		if (this.userLable != null)
		{
			for (ii = 0; ii < indent + 2; ++ii)
			{
				os.print(' ');
			}
			os.print("userLable = ");
			this.userLable.print(os, indent + 2);
			os.println(',');
		}
		if (this.nativeName != null)
		{
			for (ii = 0; ii < indent + 2; ++ii)
			{
				os.print(' ');
			}
			os.print("nativeName = ");
			this.nativeName.print(os, indent + 2);
			os.println(',');
		}
		if (this.owner != null)
		{
			for (ii = 0; ii < indent + 2; ++ii)
			{
				os.print(' ');
			}
			os.print("owner = ");
			this.owner.print(os, indent + 2);
			os.println(',');
		}
		if (this.remark1 != null)
		{
			for (ii = 0; ii < indent + 2; ++ii)
			{
				os.print(' ');
			}
			os.print("remark1 = ");
			this.remark1.print(os, indent + 2);
			os.println(',');
		}
		if (this.remark2 != null)
		{
			for (ii = 0; ii < indent + 2; ++ii)
			{
				os.print(' ');
			}
			os.print("remark2 = ");
			this.remark2.print(os, indent + 2);
			os.println(',');
		}
		if (this.sncCustomerID != null)
		{
			for (ii = 0; ii < indent + 2; ++ii)
			{
				os.print(' ');
			}
			os.print("sncCustomerID = ");
			this.sncCustomerID.print(os, indent + 2);
			os.println(',');
		}
		if (this.sncType != null)
		{
			for (ii = 0; ii < indent + 2; ++ii)
			{
				os.print(' ');
			}
			os.print("sncType = ");
			this.sncType.print(os, indent + 2);
			os.println(',');
		}
		if (this.sncLevel != null)
		{
			for (ii = 0; ii < indent + 2; ++ii)
			{
				os.print(' ');
			}
			os.print("sncLevel = ");
			this.sncLevel.print(os, indent + 2);
			os.println(',');
		}
		if (this.clientLevel != null)
		{
			for (ii = 0; ii < indent + 2; ++ii)
			{
				os.print(' ');
			}
			os.print("clientLevel = ");
			this.clientLevel.print(os, indent + 2);
			os.println(',');
		}
		if (this.staticProtectionLevel != null)
		{
			for (ii = 0; ii < indent + 2; ++ii)
			{
				os.print(' ');
			}
			os.print("staticProtectionLevel = ");
			this.staticProtectionLevel.print(os, indent + 2);
			os.println(',');
		}
		if (this.customer != null)
		{
			for (ii = 0; ii < indent + 2; ++ii)
			{
				os.print(' ');
			}
			os.print("customer = ");
			this.customer.print(os, indent + 2);
			os.println(',');
		}
		if (this.bindTimeslotNum != null)
		{
			for (ii = 0; ii < indent + 2; ++ii)
			{
				os.print(' ');
			}
			os.print("bindTimeslotNum = ");
			this.bindTimeslotNum.print(os, indent + 2);
			os.println(',');
		}
		if (this.trailID != null)
		{
			for (ii = 0; ii < indent + 2; ++ii)
			{
				os.print(' ');
			}
			os.print("trailID = ");
			this.trailID.print(os, indent + 2);
			os.println(',');
		}
		if (this.waveInfo != null)
		{
			for (ii = 0; ii < indent + 2; ++ii)
			{
				os.print(' ');
			}
			os.print("waveInfo = ");
			this.waveInfo.print(os, indent + 2);
			os.println(',');
		}
		if (this.remarks != null)
		{
			for (ii = 0; ii < indent + 2; ++ii)
			{
				os.print(' ');
			}
			os.print("remarks = ");
			this.remarks.print(os, indent + 2);
			os.println(',');
		}
		if (this.defineID != null)
		{
			for (ii = 0; ii < indent + 2; ++ii)
			{
				os.print(' ');
			}
			os.print("defineID = ");
			this.defineID.print(os, indent + 2);
			os.println(',');
		}
		if (this.attemperNO != null)
		{
			for (ii = 0; ii < indent + 2; ++ii)
			{
				os.print(' ');
			}
			os.print("attemperNO = ");
			this.attemperNO.print(os, indent + 2);
			os.println(',');
		}
		if (this.maintenanceStatus != null)
		{
			for (ii = 0; ii < indent + 2; ++ii)
			{
				os.print(' ');
			}
			os.print("maintenanceStatus = ");
			this.maintenanceStatus.print(os, indent + 2);
			os.println(',');
		}
		if (this.serviceMappingMode != null)
		{
			for (ii = 0; ii < indent + 2; ++ii)
			{
				os.print(' ');
			}
			os.print("serviceMappingMode = ");
			this.serviceMappingMode.print(os, indent + 2);
			os.println(',');
		}
		if (this.routeModifiedTime != null)
		{
			for (ii = 0; ii < indent + 2; ++ii)
			{
				os.print(' ');
			}
			os.print("routeModifiedTime = ");
			this.routeModifiedTime.print(os, indent + 2);
			os.println(',');
		}
        if (this.isSOMLicenseEnable != null)
        {
            for (ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            os.print("isSOMLicenseEnable = ");
            // The Integer fields have no print method of their own, so their toString text is
            // written directly, for example 0 or 1.
            os.print(this.isSOMLicenseEnable.toString());
            os.println(',');
        }
        if (this.isSmartOptimizeEnable != null)
        {
            for (ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            os.print("isSmartOptimizeEnable = ");
            os.print(this.isSmartOptimizeEnable.toString());
            // This line ends without a comma, unlike every other field line in this method.
            os.println();
        }
		// The closing brace is indented to the caller's level, and no newline follows it, leaving
		// the caller to end the line.
		for (ii = 0; ii < indent; ++ii)
		{
			os.print(' ');
		}
		os.print('}');
	}

	/**
	 * Prints at indent 0, the starting level for a top-level value.
	 */
	public void print(PrintStream os)
	{
		this.print(os, 0);
	}

	/**
	 * Sends print output into an in-memory buffer; closing the PrintStream flushes it before the
	 * bytes become a String in the platform default charset. The result has no trailing newline,
	 * because print ends on the closing brace.
	 */
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

	/**
	 * null marks a field absent for serialize, print and the copy constructor; deserialize
	 * replaces it only when its tag is read.
	 */
	public com.huawei.network.qasn.m_q_common.QAsnColumn activeState = null;
	public com.huawei.network.qasn.m_q_common.QAsnColumn direction = null;
	public com.huawei.network.qasn.m_q_common.QAsnColumn userLable = null;
	public com.huawei.network.qasn.m_q_common.QAsnColumn nativeName = null;
	public com.huawei.network.qasn.m_q_common.QAsnColumn owner = null;
	public com.huawei.network.qasn.m_q_common.QAsnColumn remark1 = null;
	public com.huawei.network.qasn.m_q_common.QAsnColumn remark2 = null;
	public com.huawei.network.qasn.m_q_common.QAsnColumn sncCustomerID = null;
	public com.huawei.network.qasn.m_q_common.QAsnColumn sncType = null;
	public com.huawei.network.qasn.m_q_common.QAsnColumn sncLevel = null;
	public com.huawei.network.qasn.m_q_common.QAsnColumn clientLevel = null;
	public com.huawei.network.qasn.m_q_common.QAsnColumn staticProtectionLevel = null;
	public com.huawei.network.qasn.m_q_common.QAsnColumn customer = null;
	public com.huawei.network.qasn.m_q_common.QAsnColumn bindTimeslotNum = null;
	public com.huawei.network.qasn.m_q_common.QAsnColumn trailID = null;
	public com.huawei.network.qasn.m_q_common.QAsnColumn waveInfo = null;
	public com.huawei.network.qasn.m_q_common.QAsnColumn remarks = null;
	public com.huawei.network.qasn.m_q_common.QAsnColumn defineID = null;
	public com.huawei.network.qasn.m_q_common.QAsnColumn attemperNO = null;
	public com.huawei.network.qasn.m_q_common.QAsnColumn maintenanceStatus = null;
	public com.huawei.network.qasn.m_q_common.QAsnColumn serviceMappingMode = null;
	/**
	 * The only date-time field, encoded and decoded under tag 21.
	 */
	public com.huawei.network.qasn.m_q_common.QAsnDateTimeType routeModifiedTime = null;
    /**
     * Kept as Integer rather than int so that null can mean absent; encoded as an integer under
     * tag 22 and decoded to 0 when the decoder returns no value.
     */
    public Integer isSOMLicenseEnable = null;
    /**
     * Handled exactly like isSOMLicenseEnable, but under tag 23, and printed as the last field
     * line.
     */
    public Integer isSmartOptimizeEnable = null;
}
