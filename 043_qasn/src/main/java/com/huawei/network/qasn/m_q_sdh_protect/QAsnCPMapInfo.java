package com.huawei.network.qasn.m_q_sdh_protect;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * The generated type 'QAsnCPMapInfo' represents the
 *
 * <code><pre>
 * QAsnCPMapInfo::= SEQUENCE
 * {
 * shelfID Integer32  OPTIONAL,
 * slotID  Integer32,
 * subCPID Integer32  OPTIONAL,
 * portID  Integer32,
 * vc4List QAsnTinyIntList  OPTIONAL,
 * fdn     OCTET STRING  OPTIONAL,
 * ifPortID Integer32  OPTIONAL
 * }
 * </pre></code>
 */
public class QAsnCPMapInfo implements FStruct
{

    /**
     * The shelfID member.
     */
	public Integer shelfID;

    /**
     * The slotID member.
     */
	public int slotID;

    /**
     * The subCPID member.
     */
	public Integer subCPID;

    /**
     * The portID member.
     */
	public int portID;

    /**
     * The vc4List member.
     */
	public QAsnTinyIntList vc4List;

    /**
     * The fdn member.
     */
	public byte[] fdn;

    /**
     * The ifPortID member.
     */
	public Integer ifPortID;


    /**
     * Constructor.
     */
	public QAsnCPMapInfo()
	{
		// Null marks each optional member as absent; slotID and portID are mandatory and start at
		// -1.
		shelfID = null;
		slotID = -1;
		subCPID = null;
		portID = -1;
		vc4List = null;
		fdn = null;
		ifPortID = null;
	}


    /**
     * Copy-Constructor.
     *
     * @param arg
     *        An object of type QAsnCPMapInfo.
     */
	public QAsnCPMapInfo(QAsnCPMapInfo arg)
	{
		if (arg.shelfID != null)
		{
			// Integer is immutable, so sharing the reference is a full copy.
			this.shelfID = arg.shelfID;
		}
		this.slotID = arg.slotID;
		if (arg.subCPID != null)
		{
			this.subCPID = arg.subCPID;
		}
		this.portID = arg.portID;
		if (arg.vc4List != null)
		{
			// vc4List is copied only if present, so an absent list stays null in the copy too.
			this.vc4List = new QAsnTinyIntList(arg.vc4List);
		}
		if (arg.fdn != null)
		{
			// fdn is cloned into a new array, so changing bytes in one object does not change the
			// other; an empty array stays present and is still encoded.
			this.fdn = new byte[arg.fdn.length];
			System.arraycopy(arg.fdn, 0, this.fdn, 0, arg.fdn.length);
		}
		if (arg.ifPortID != null)
		{
			this.ifPortID = arg.ifPortID;
		}
	}


    /**
     * Serialize a value of type 'QAsnCPMapInfo'.
     */
	public void serialize(Encoder enc) throws FStruException
	{
		// SEQUENCE
		int seq_nr = enc.serializeSequence();
		// shelfID
		if (shelfID != null)
		{
			// OPTIONAL <tag:'[0] -- context-specific'>
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			// Each optional member gets its own context-specific tag [0]..[4], set right before
			// the value; the mandatory members between them stay untagged.
			enc.serializeInteger(BigInteger.valueOf(shelfID.intValue()));
		}
		// slotID
		enc.serializeInteger(BigInteger.valueOf(slotID));
		// subCPID
		if (subCPID != null)
		{
			// OPTIONAL <tag:'[1] -- context-specific'>
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(BigInteger.valueOf(subCPID.intValue()));
		}
		// portID
		enc.serializeInteger(BigInteger.valueOf(portID));
		// vc4List
		if (vc4List != null)
		{
			// OPTIONAL <tag:'[2] -- context-specific'>
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			vc4List.serialize(enc);
		}
		// fdn
		if (fdn != null)
		{
			// OPTIONAL <tag:'[3] -- context-specific'>
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeOctetString(fdn);
		}
		// ifPortID
		if (ifPortID != null)
		{
			// OPTIONAL <tag:'[4] -- context-specific'>
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			enc.serializeInteger(BigInteger.valueOf(ifPortID.intValue()));
		}
		// The write order must match the read order in deserialize, because optional members are
		// found by their tags in sequence.
		enc.finishedBy(seq_nr);
	}


    /**
     * Deserialize a value of type 'QAsnCPMapInfo'.
     */
	public void deserialize(Decoder dec) throws FStruException
	{
		// SEQUENCE
		int seq_nr = dec.deserializeSequence();
        // shelfID
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            // OPTIONAL <tag:'[0] -- context-specific'>
            this.shelfID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi)
            {
                this.shelfID = bi.intValue();
            }
        }
        // slotID
        BigInteger bi1 = dec.deserializeInteger();
        if (null != bi1)
        {
            // If no integer is returned, slotID keeps -1 on a fresh object.
            this.slotID = bi1.intValue();
        }
        // subCPID
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            // OPTIONAL <tag:'[1] -- context-specific'>
            this.subCPID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger bi2 = dec.deserializeInteger();
            if (null != bi2)
            {
                this.subCPID = bi2.intValue();
            }
        }
        // portID
        BigInteger bi3 = dec.deserializeInteger();
        if (null != bi3)
        {
            this.portID = bi3.intValue();
        }
        // vc4List
        if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            // OPTIONAL <tag:'[2] -- context-specific'>
            this.vc4List = new QAsnTinyIntList();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            vc4List.deserialize(dec);
        }
        // fdn
        if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
        {
            // OPTIONAL <tag:'[3] -- context-specific'>
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            // fdn is taken directly from the decoder result.
            this.fdn = dec.deserializeOctetString();
        }
        // ifPortID
        if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
        {
            // OPTIONAL <tag:'[4] -- context-specific'>
            this.ifPortID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            BigInteger bi4 = dec.deserializeInteger();
            if (null != bi4)
            {
                this.ifPortID = bi4.intValue();
            }
        }
        // Closes the SEQUENCE once the last optional member has been checked.
        dec.finishedBy(seq_nr);
    }


    /**
     * Pretty print value of type 'QAsnCPMapInfo'.
     *
     * @param os
     *        The stream to print the value to.
     * @param indent
     *        Number of characters to indent each line.
     */
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		if (shelfID != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("shelfID = ");
			os.print(shelfID.toString());
			os.println(',');
		}
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("slotID = ");
		os.print(slotID);
		os.println(',');
		if (subCPID != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("subCPID = ");
			os.print(subCPID.toString());
			os.println(',');
		}
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("portID = ");
		os.print(portID);
		os.println(',');
		if (vc4List != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("vc4List = ");
			vc4List.print(os, indent + 2);
			os.println(',');
		}
		if (fdn != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("fdn = ");
			// FStruFormat turns the raw octets into text for display.
			os.print(FStruFormat.convertToString(fdn));
			os.println(',');
		}
		if (ifPortID != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("ifPortID = ");
			os.print(ifPortID.toString());
			// ifPortID is the last member, so it gets no comma; if it is absent, the line before
			// still ends with a comma.
			os.println();
		}
		for (int ii = 0; ii < indent; ii++)
		{
			os.print(' ');
		}
		os.print('}');
	}


	public void print(PrintStream os)
	{
		print(os, 0);
	}


	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
