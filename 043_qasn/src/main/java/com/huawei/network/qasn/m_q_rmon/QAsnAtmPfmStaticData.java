/*
 * Holds one performance event description and converts it to and from an encoded SEQUENCE through
 * the fstru Encoder and Decoder. serialize and deserialize walk the eight fields in the same fixed
 * order, and the two optional integers are written and read under context tags (2,0) and (2,1), so
 * both methods must be changed together. print renders the same fields as indented text, and
 * toString captures that text at indent 0.
 */
package com.huawei.network.qasn.m_q_rmon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 静态RMON OAM PM查询事件属性。
 */
public class QAsnAtmPfmStaticData implements FStruct
{
    /**
	 * 性能事件ID。
	 */
	public int evtID = -1;

	/**
	 * 性能事件名称。
	 */
	public byte[] evtName;

	/**
	 * 支持的操作类型，可选。
	 */
	public Integer supportType = null;

	/**
	 * 该查询事件支持的门限类型，可选。
	 */
	public Integer thrType = null;

	/**
	 * 性能事件组ID。
	 */
	public int groupID = -1;

	/**
	 * 性能事件在对应组内名称。
	 */
	public byte[] pmName;

	/**
	 * 性能事件返回数据的单位。
	 */
	public byte[] unit;

	/**
	 * 性能事件发生的位置。
	 */
	public int pmLocation = -1;

	public QAsnAtmPfmStaticData()
	{
    }

	/**
	 * Copies every field from arg, duplicating the three byte arrays into new arrays so later
	 * edits to arg's bytes do not show here; evtName, pmName and unit must be non-null in arg, or
	 * reading their length throws NullPointerException.
	 */
	public QAsnAtmPfmStaticData(QAsnAtmPfmStaticData arg)
	{
		this.evtID = arg.evtID;

		this.evtName = new byte[arg.evtName.length];
		System.arraycopy(arg.evtName, 0, this.evtName, 0, arg.evtName.length);

		// A null optional in arg leaves this field at its null default, so an absent supportType
		// or thrType stays absent in the copy.
		if (null != arg.supportType)
		{
			this.supportType = arg.supportType;
		}

		if (null != arg.thrType)
		{
			this.thrType = arg.thrType;
		}

		this.groupID = arg.groupID;

		this.pmName = new byte[arg.pmName.length];
		System.arraycopy(arg.pmName, 0, this.pmName, 0, arg.pmName.length);

		this.unit = new byte[arg.unit.length];
		System.arraycopy(arg.unit, 0, this.unit, 0, arg.unit.length);

		this.pmLocation = arg.pmLocation;
	}

    public void serialize(Encoder enc) throws FStruException
    {
        // seq_nr identifies the open SEQUENCE and is handed to finishedBy at the end to close it;
        // every field in between is written in exactly the order deserialize reads them.
        int seq_nr = enc.serializeSequence();

        // int fields are sent as they are, so a field never set goes out as -1.
        enc.serializeInteger(BigInteger.valueOf(this.evtID));
        enc.serializeOctetString(this.evtName);
        // 可选字段使用隐式上下文标签 [0]、[1]
        if (null != this.supportType)
        {
            // The tag built here must match the one deserialize checks for this field, or the
            // value is read into the wrong slot.
            enc.setNextImplicit(Encoder.buildTag(2,0));
            enc.serializeInteger(BigInteger.valueOf(this.supportType.intValue()));
        }

        if (null != this.thrType)
        {
            enc.setNextImplicit(Encoder.buildTag(2,1));
            enc.serializeInteger(BigInteger.valueOf(this.thrType.intValue()));
        }

        enc.serializeInteger(BigInteger.valueOf(this.groupID));
        enc.serializeOctetString(this.pmName);
        enc.serializeOctetString(this.unit);
        enc.serializeInteger(BigInteger.valueOf(this.pmLocation));

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        // A null result leaves evtID at its current value, -1 on a fresh object; intValue keeps
        // only the low 32 bits, so an encoded 4294967301 (2^32+5) becomes 5.
        BigInteger tempInteger = dec.deserializeInteger();
        if (null != tempInteger)
        {
            this.evtID = tempInteger.intValue();
        }
        this.evtName = dec.deserializeOctetString();
        // This block runs only when isNextOptional returns false for tag (2,0); otherwise
        // supportType keeps what it held, null on a new object.
        if (!dec.isNextOptional(Decoder.buildTag(2,0)))
        {
            // Preset to 0 so the field is non-null even if the decoder then returns a null
            // integer.
            this.supportType = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,0));
            tempInteger = dec.deserializeInteger();
            if (null != tempInteger)
            {
                this.supportType = tempInteger.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,1)))
        {
            this.thrType = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,1));
            tempInteger = dec.deserializeInteger();
            if (null != tempInteger)
            {
                this.thrType = tempInteger.intValue();
            }
        }
        // groupID and pmLocation follow the same rule as evtID: a null integer keeps the old
        // value.
        tempInteger = dec.deserializeInteger();
        if (null != tempInteger)
        {
            this.groupID = tempInteger.intValue();
        }
        this.pmName = dec.deserializeOctetString();
        this.unit = dec.deserializeOctetString();
        tempInteger = dec.deserializeInteger();
        if (null != tempInteger)
        {
            this.pmLocation = tempInteger.intValue();
        }

        dec.finishedBy(seq_nr);
    }

	/**
	 * Each field goes on its own line indented by indent+2 spaces with a trailing comma, except
	 * pmLocation; null optionals are skipped, and the closing brace sits at indent spaces with no
	 * newline after it. With indent 0 and evtID 7, the output starts with the header line, then "
	 * evtID = 7,". The header itself is not indented, because callers such as the list printers
	 * have already written the indent.
	 */
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
        int ii;


		for (ii=0; ii < indent+2; ii++) os.print(' ');
		os.print("evtID = ");
		os.print(this.evtID);
		os.println(',');

		for (ii=0; ii < indent+2; ii++) os.print(' ');
		os.print("evtName = ");
		// Byte arrays go through FStruFormat.convertToString because PrintStream.print on a byte[]
		// would show only the array's identity.
		os.print(FStruFormat.convertToString(this.evtName));
		os.println(',');

        if (null != this.supportType)
        {
            for (ii=0; ii < indent+2; ii++) os.print(' ');
            os.print("supportType = ");
            os.print(this.supportType.toString());
            os.println(',');
        }

        if (null != this.thrType)
        {
            for (ii=0; ii < indent+2; ii++) os.print(' ');
            os.print("thrType = ");
            os.print(this.thrType.toString());
            os.println(',');
        }

		for (ii=0; ii < indent+2; ii++) os.print(' ');
		os.print("groupID = ");
		os.print(this.groupID);
		os.println(',');

		for (ii=0; ii < indent+2; ii++) os.print(' ');
		os.print("pmName = ");
		os.print(FStruFormat.convertToString(this.pmName));
		os.println(',');

		for (ii=0; ii < indent+2; ii++) os.print(' ');
		os.print("unit = ");
		os.print(FStruFormat.convertToString(this.unit));
		os.println(',');

		for (ii=0; ii < indent+2; ii++) os.print(' ');
		os.print("pmLocation = ");
		os.print(this.pmLocation);
		os.println();

		for (ii=0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os)
	{
		this.print(os,0);
	}

	public String toString()
	{
		// Closing the PrintStream flushes it into the buffer before the bytes become a String in
		// the platform default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
    }
}
