/*
 * Holds one index record of six values and converts it to and from the Encoder/Decoder sequence
 * format, and to indented text. oneID, neID and slotID are always written, in fixed order.
 * shelfID, subSlotID and strPortName are optional: null means absent, and each one that is present
 * goes out under its own implicit tag, buildTag(2, 0), (2, 1) and (2, 2). deserialize must read in
 * exactly the order serialize writes, so adding or moving a field means changing serialize,
 * deserialize and print together. toString and print(PrintStream) both route through
 * print(PrintStream, int).
 */
package com.huawei.network.qasn.m_q_common;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCPIndex implements FStruct
{

    // Fields

    public int oneID = -1;
    public int neID = -1;
    /**
     * The optional values use a boxed Integer or an array so that null can mean "not sent". The
     * int fields default to -1 and are always encoded, so an unset slotID goes out as -1.
     */
    public Integer shelfID = null;
    public int slotID = -1;
    public Integer subSlotID = null;
    public byte[] strPortName = null;

    // Constructors
    public QAsnCPIndex()
    {
    }

    /**
     * Needs a non-null source. strPortName gets a fresh array, so later edits to one object's
     * bytes do not show in the other. The Integer values are immutable and can be shared as they
     * are.
     */
    public QAsnCPIndex(QAsnCPIndex source)
    {
        this.oneID = source.oneID;
        this.neID = source.neID;
        if (source.shelfID != null)
        {
            this.shelfID = source.shelfID;
        }
        this.slotID = source.slotID;
        if (source.subSlotID != null)
        {
            this.subSlotID = source.subSlotID;
        }
        if (source.strPortName != null)
        {
            this.strPortName = new byte[source.strPortName.length];
            System.arraycopy(source.strPortName, 0, this.strPortName, 0,
                             source.strPortName.length);
        }
    }

    // Methods

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.oneID));
        enc.serializeInteger(BigInteger.valueOf(this.neID));
        if (this.shelfID != null)
        {
            // This tag marks which optional value follows, so the decoder can tell a present
            // shelfID from the slotID after it. The tag numbers here must stay equal to the ones
            // deserialize tests.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(this.shelfID.intValue()));
        }
        enc.serializeInteger(BigInteger.valueOf(this.slotID));
        if (this.subSlotID != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(this.subSlotID.intValue()));
        }
        if (this.strPortName != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeOctetString(this.strPortName);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // A null from the decoder leaves the field at its current value, which is -1 on a fresh
        // object. intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes
        // 5.
        BigInteger tmp_oneID = dec.deserializeInteger();
        if (null != tmp_oneID)
        {
            this.oneID = tmp_oneID.intValue();
        }
        BigInteger tmp_neID = dec.deserializeInteger();
        if (null != tmp_neID)
        {
            this.neID = tmp_neID.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            // shelfID is set to 0 before the read. If the decoder then yields null, the field
            // still reads as present, with value 0, rather than null.
            this.shelfID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger tmp_shelfID = dec.deserializeInteger();
            if (null != tmp_shelfID)
            {
                this.shelfID = tmp_shelfID.intValue();
            }
        }
        BigInteger tmp_slotID = dec.deserializeInteger();
        if (null != tmp_slotID)
        {
            this.slotID = tmp_slotID.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            this.subSlotID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger tmp_subSlotID = dec.deserializeInteger();
            if (null != tmp_subSlotID)
            {
                this.subSlotID = tmp_subSlotID.intValue();
            }
        }
        // strPortName is read only when isNextOptional reports false for tag (2, 2). The array the
        // decoder returns is stored without a copy.
        if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            byte[] tmp_strPortName = dec.deserializeOctetString();
            this.strPortName = tmp_strPortName;
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes the header line, then one line per present value, indented by indent + 2 spaces. Each
     * line ends with a comma except strPortName. The closing brace is indented by indent and gets
     * no newline, so an enclosing printer can follow it with its own separator. With indent 0 and
     * no optional values, the output is the header, then three lines (oneID, neID and slotID, each
     * ending in a comma), then "}".
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int i = 0; i < indent + 2; ++i)
        {
            os.print(' ');
        }
        os.print("oneID = ");
        os.print(this.oneID);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i)
        {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(this.neID);
        os.println(',');
        if (this.shelfID != null)
        {
            for (int i = 0; i < indent + 2; ++i)
            {
                os.print(' ');
            }
            os.print("shelfID = ");
            os.print(this.shelfID.toString());
            os.println(',');
        }
        for (int i = 0; i < indent + 2; ++i)
        {
            os.print(' ');
        }
        os.print("slotID = ");
        os.print(this.slotID);
        os.println(',');
        if (this.subSlotID != null)
        {
            for (int i = 0; i < indent + 2; ++i)
            {
                os.print(' ');
            }
            os.print("subSlotID = ");
            os.print(this.subSlotID.toString());
            os.println(',');
        }
        if (this.strPortName != null)
        {
            for (int i = 0; i < indent + 2; ++i)
            {
                os.print(' ');
            }
            os.print("strPortName = ");
            os.print(FStruFormat.convertToString(this.strPortName));
            os.println();
        }
        for (int i = 0; i < indent; ++i)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        this.print(os, 0);
    }

    /**
     * Renders print(os, 0) into memory, and the bytes are turned back into text with the platform
     * default charset.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
