/*
 * Holds one MPLS interface record. It is encoded to and decoded from a sequence through the
 * Encoder or Decoder passed in, and it can also print itself as indented text. serialize writes
 * the interface key, the interface type, the slot, port and address byte strings and five status
 * integers in fixed order, then each non-null optional field under its own tag. deserialize reads
 * the fields back in exactly that order, so the two methods must change together. The copy
 * constructor builds independent copies of the key, the byte arrays and the optional sub-objects,
 * and toString goes through print.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/** MPLS接口基本信息

Sequence
{
oInterfaceKey : QAsnUniResID,
iInterfaceType : INTEGER,
strSlotName : OCTET STRING,
strPortName : OCTET STRING,
strAddress : OCTET STRING,
iMplsStatus : INTEGER,
iMplsTeStatus : INTEGER,
iTunnelStatus : INTEGER,
iAdminStatus : INTEGER,
iRunningStatus : INTEGER,
[0] poOperMask : INTEGER OPTIONAL,
[1] poStrDescription : OCTET STRING OPTIONAL,
[2] poExAttrList : QAsnNVSList OPTIONAL,
[3] poSliceList : QAsnTinyIntList OPTIONAL
}
*/
public class QAsnMplsIfBaseInfo implements FStruct
{
    /**
     * Created eagerly so that deserialize can decode into it in place and serialize can call it
     * without a null check.
     */
    public QAsnUniResID oInterfaceKey = new QAsnUniResID();
    /**
     * -1 is the starting value of each required integer, and deserialize keeps it when the decoder
     * yields null for that field.
     */
    public int iInterfaceType = -1;
    /**
     * These three start null; the copy constructor reads their lengths, so it needs all three
     * non-null in its argument.
     */
    public byte[] strSlotName;
    public byte[] strPortName;
    public byte[] strAddress;
    public int iMplsStatus = -1;
    public int iMplsTeStatus = -1;
    public int iTunnelStatus = -1;
    public int iAdminStatus = -1;
    public int iRunningStatus = -1;
    /**
     * For the optional fields, null means absent: serialize omits them and print skips them.
     */
    public Integer poOperMask = null;
    public byte[] poStrDescription = null;
    public QAsnNVSList poExAttrList = null;
    public QAsnTinyIntList poSliceList = null;
    

	public QAsnMplsIfBaseInfo()
	{
    }

	/**
	 * Nested objects, byte arrays and lists are rebuilt, so later edits to arg do not reach this
	 * copy.
	 */
	public QAsnMplsIfBaseInfo(QAsnMplsIfBaseInfo arg)
	{
        this.oInterfaceKey = new QAsnUniResID(arg.oInterfaceKey);
        // The byte strings are cloned into fresh arrays. A null strSlotName, strPortName or
        // strAddress in arg throws NullPointerException here.
        this.iInterfaceType = arg.iInterfaceType;        strSlotName = new byte[arg.strSlotName.length];
        System.arraycopy(arg.strSlotName, 0, strSlotName, 0, arg.strSlotName.length);        strPortName = new byte[arg.strPortName.length];
        System.arraycopy(arg.strPortName, 0, strPortName, 0, arg.strPortName.length);        strAddress = new byte[arg.strAddress.length];
        System.arraycopy(arg.strAddress, 0, strAddress, 0, arg.strAddress.length);
        this.iMplsStatus = arg.iMplsStatus;
        this.iMplsTeStatus = arg.iMplsTeStatus;
        this.iTunnelStatus = arg.iTunnelStatus;
        this.iAdminStatus = arg.iAdminStatus;
        this.iRunningStatus = arg.iRunningStatus;
        // Integer is immutable, so sharing the reference is enough.
        if (arg.poOperMask != null)
			this.poOperMask = arg.poOperMask;
        if (arg.poStrDescription != null)
		{
			this.poStrDescription = new byte[arg.poStrDescription.length];
			System.arraycopy(arg.poStrDescription, 0, poStrDescription, 0, arg.poStrDescription.length);
        }
        if (arg.poExAttrList != null)
			this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        if (arg.poSliceList != null)
			this.poSliceList = new QAsnTinyIntList(arg.poSliceList);
    }

	public void serialize(Encoder enc) throws FStruException
    {
        // The handle from serializeSequence is closed by finishedBy, and every field must be
        // written between the two calls.
        int seq_nr = enc.serializeSequence();
        oInterfaceKey.serialize(enc);
        enc.serializeInteger(java.math.BigInteger.valueOf(iInterfaceType));
		enc.serializeOctetString(strSlotName);
		enc.serializeOctetString(strPortName);
		enc.serializeOctetString(strAddress);
        enc.serializeInteger(java.math.BigInteger.valueOf(iMplsStatus));
        enc.serializeInteger(java.math.BigInteger.valueOf(iMplsTeStatus));
        enc.serializeInteger(java.math.BigInteger.valueOf(iTunnelStatus));
        enc.serializeInteger(java.math.BigInteger.valueOf(iAdminStatus));
        enc.serializeInteger(java.math.BigInteger.valueOf(iRunningStatus));

        // Each present optional field is preceded by setNextImplicit with tag (2, n), where n
        // matches its [n] marker in the class comment. The tag applies to the value written right
        // after it, so the pair must stay adjacent and the fields in 0 to 3 order.
        if (poOperMask != null)
		{
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(java.math.BigInteger.valueOf(poOperMask.intValue()));
        }
        if (poStrDescription != null)
		{
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(poStrDescription);
        }
        if (poExAttrList != null)
		{
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            poExAttrList.serialize(enc);
        }
        if (poSliceList != null)
		{
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            poSliceList.serialize(enc);
        }
        // Closes the sequence opened at the start of the method.
        enc.finishedBy(seq_nr);
    }

	public void deserialize(Decoder dec) throws FStruException
    {
        // Reads the fields in the same order serialize writes them; any reordering on one side
        // breaks decoding.
        int seq_nr = dec.deserializeSequence();
        oInterfaceKey.deserialize(dec);
        // A null result leaves iInterfaceType unchanged: -1 on a fresh object, the previous value
        // on a reused one. The five status fields below follow the same rule.
        java.math.BigInteger interfaceType = dec.deserializeInteger();
		if (null != interfaceType)
		{
            iInterfaceType = interfaceType.intValue();
        }

		// The byte strings are assigned directly from whatever deserializeOctetString returns.
		strSlotName = dec.deserializeOctetString();
		strPortName = dec.deserializeOctetString();
		strAddress = dec.deserializeOctetString();
        java.math.BigInteger mplsStatus = dec.deserializeInteger();
		if (null != mplsStatus)
		{
            iMplsStatus = mplsStatus.intValue();
        }

        java.math.BigInteger mplsTeStatus = dec.deserializeInteger();
		if (null != mplsTeStatus)
		{
            iMplsTeStatus = mplsTeStatus.intValue();
        }

        java.math.BigInteger tunnelStatus = dec.deserializeInteger();
		if (null != tunnelStatus)
		{
            iTunnelStatus = tunnelStatus.intValue();
        }

        java.math.BigInteger adminStatus = dec.deserializeInteger();
		if (null != adminStatus)
		{
            iAdminStatus = adminStatus.intValue();
        }

        java.math.BigInteger runningStatus = dec.deserializeInteger();
		if (null != runningStatus)
		{
            iRunningStatus = runningStatus.intValue();
        }
        // An optional field is read only when isNextOptional returns false for its tag. Absent
        // fields are not reset, so a reused instance keeps its old optional values.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            // Preset to 0, so the field counts as present even if the integer decodes to null.
            poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            java.math.BigInteger operMask = dec.deserializeInteger();
			if (null != operMask)
			{
				poOperMask = operMask.intValue();
			}
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poStrDescription = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            // The list is created before decoding because deserialize fills an existing instance.
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poExAttrList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
        {
            poSliceList = new QAsnTinyIntList();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            poSliceList.deserialize(dec);
        }
        // Ends the sequence whose handle deserializeSequence returned.
        dec.finishedBy(seq_nr);
	}

	/**
	 * Writes a "{ -- SEQUENCE --" header, then one line per field indented by indent+2 spaces,
	 * then the closing brace indented by indent. Nested values print with indent+2; with indent 0,
	 * each field line starts with two spaces.
	 */
	public void print(java.io.PrintStream os, int indent)
	{
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent+2; ii++)
          os.print(' ');
		os.print("oInterfaceKey = ");
		oInterfaceKey.print(os, indent+2);
		os.println(',');
		for (ii = 0; ii < indent+2; ii++)
          os.print(' ');
		os.print("iInterfaceType = ");
		os.print(iInterfaceType);
		os.println(',');        for (ii = 0; ii < indent+2; ii++)
          os.print(' ');
		os.print("strSlotName = ");
		os.print(FStruFormat.convertToString(strSlotName));
		os.println(',');        for (ii = 0; ii < indent+2; ii++)
          os.print(' ');
		os.print("strPortName = ");
		os.print(FStruFormat.convertToString(strPortName));
		os.println(',');        for (ii = 0; ii < indent+2; ii++)
          os.print(' ');
		os.print("strAddress = ");
		os.print(FStruFormat.convertToString(strAddress));
		os.println(',');
		for (ii = 0; ii < indent+2; ii++)
          os.print(' ');
		os.print("iMplsStatus = ");
		os.print(iMplsStatus);
		os.println(',');
		for (ii = 0; ii < indent+2; ii++)
          os.print(' ');
		os.print("iMplsTeStatus = ");
		os.print(iMplsTeStatus);
		os.println(',');
		for (ii = 0; ii < indent+2; ii++)
          os.print(' ');
		os.print("iTunnelStatus = ");
		os.print(iTunnelStatus);
		os.println(',');
		for (ii = 0; ii < indent+2; ii++)
          os.print(' ');
		os.print("iAdminStatus = ");
		os.print(iAdminStatus);
		os.println(',');
		for (ii = 0; ii < indent+2; ii++)
          os.print(' ');
		os.print("iRunningStatus = ");
		os.print(iRunningStatus);
		os.println(',');
        // Optional fields appear only when non-null, in tag order.
        if (poOperMask != null)
		{
        	for (ii = 0; ii < indent+2; ii++)
				os.print(' ');
			os.print("poOperMask = ");
			os.print(poOperMask.toString());
			os.println(',');
        }
        if (poStrDescription != null)
		{
        	for (ii = 0; ii < indent+2; ii++)
				os.print(' ');
			os.print("poStrDescription = ");
			os.print(FStruFormat.convertToString(poStrDescription));
			os.println(',');
        }
        if (poExAttrList != null)
		{
        	for (ii = 0; ii < indent+2; ii++)
				os.print(' ');
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent+2);
			os.println(',');
        }
        if (poSliceList != null)
		{
        	for (ii = 0; ii < indent+2; ii++)
				os.print(' ');
			os.print("poSliceList = ");
			poSliceList.print(os, indent+2);
			// Only the poSliceList line ends with a plain newline instead of a comma.
			os.println();
        }
        for (ii = 0; ii < indent; ii++)
          os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os)
	{
		print(os, 0);
	}

	/**
	 * Renders print(os, 0) into an in-memory buffer. Closing the stream flushes it before the
	 * bytes become a String in the platform default charset.
	 */
	public String toString()
	{
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
