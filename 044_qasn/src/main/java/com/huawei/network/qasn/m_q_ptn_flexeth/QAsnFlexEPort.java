/*
 * Represents one port record and converts it between Java fields and an encoded SEQUENCE. Fields
 * left null are optional members: serialize writes each only when set, under its own implicit tag,
 * and deserialize reads them back in the same positional order, so both methods and the field list
 * must stay in step. The print methods give an indented listing that toString captures, and the
 * copy constructor duplicates the byte arrays so a copy shares none of them with its source.
 */
package com.huawei.network.qasn.m_q_ptn_flexeth;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnFlexEPort implements FStruct
{
    /**
     * Defaults to -1, which a fresh object keeps if decoding yields a null integer; it is always
     * written, as a plain integer.
     */
    public int neId = -1;
    /**
     * The po-prefixed fields are the optional members: null means absent, and they are the only
     * fields serialize may skip.
     */
    public BigInteger poClientIndex = null;
    public byte [] ifName;
    public byte [] ifFdn;
    public BigInteger groupId;
    public BigInteger poGroupIndex = null;
    public byte [] phyPortFdn;
    public BigInteger poBandwidth = null;
    public QAsnNVSList poExtendAttrs = null;

    public QAsnFlexEPort()
    {
    }

    /**
     * Requires arg.ifName, arg.ifFdn and arg.phyPortFdn to be non-null, since their lengths are
     * read unconditionally. BigInteger values are shared, which is harmless because BigInteger is
     * immutable, while poExtendAttrs goes through QAsnNVSList's own copy constructor.
     */
    public QAsnFlexEPort(QAsnFlexEPort arg)
    {
        this.neId = arg.neId;
        if (arg.poClientIndex != null)
            this.poClientIndex = arg.poClientIndex;
        this.ifName = new byte[arg.ifName.length];
        System.arraycopy(arg.ifName, 0, this.ifName, 0, arg.ifName.length);
        this.ifFdn = new byte[arg.ifFdn.length];
        System.arraycopy(arg.ifFdn, 0, this.ifFdn, 0, arg.ifFdn.length);
        this.groupId = arg.groupId;
        if (arg.poGroupIndex != null)
            this.poGroupIndex = arg.poGroupIndex;
        this.phyPortFdn = new byte[arg.phyPortFdn.length];
        System.arraycopy(arg.phyPortFdn, 0, this.phyPortFdn, 0, arg.phyPortFdn.length);
        if (arg.poBandwidth != null)
            this.poBandwidth = arg.poBandwidth;
        if (arg.poExtendAttrs != null)
            this.poExtendAttrs=new QAsnNVSList(arg.poExtendAttrs);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(neId));
        if (poClientIndex != null)
        {
            // Each optional member gets a distinct second argument to buildTag, from 0 here up to
            // 3 for poExtendAttrs, so the decoder can tell which optional members were sent;
            // deserialize must use the same pair for the same field.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(poClientIndex);
        }
        enc.serializeOctetString(ifName);
        enc.serializeOctetString(ifFdn);
        enc.serializeInteger(groupId);
        if (poGroupIndex != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(poGroupIndex);
        }
        enc.serializeOctetString(phyPortFdn);
        if (poBandwidth != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(poBandwidth);
        }
        if (poExtendAttrs != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            poExtendAttrs.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // intValue keeps only the low 32 bits, so a value outside the int range wraps instead of
        // failing; a null result leaves neId unchanged, for example still -1 on a new object.
        BigInteger bi  =  dec.deserializeInteger();
        {
            if(null != bi)
            {
                neId  =  bi.intValue();
            }
        }
        // An optional member is read only when isNextOptional returns false for its tag; the
        // implicit tag is then set so the next decode matches the tag serialize used.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poClientIndex = dec.deserializeInteger();
        }
        ifName = dec.deserializeOctetString();
        ifFdn = dec.deserializeOctetString();
        groupId = dec.deserializeInteger();
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poGroupIndex = dec.deserializeInteger();
        }
        phyPortFdn = dec.deserializeOctetString();
        if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poBandwidth = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
        {
            // The list is created only when the member is present, so poExtendAttrs stays null
            // otherwise, the same way serialize treats null.
            poExtendAttrs = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            poExtendAttrs.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{"+" -- SEQUENCE --");
        for (int ii = 0;ii < indent+2;ii++)
            os.print(' ');
        os.print("neId = ");
        os.print(neId);
        os.println(',');
        if (poClientIndex != null)
        {
            for (int ii = 0;ii < indent+2;ii++)
                os.print(' ');
            os.print("poClientIndex = ");
            os.print(poClientIndex.toString());
            os.println(',');
        }
        for (int ii = 0;ii < indent+2;ii++)
            os.print(' ');
        os.print("ifName = ");
        os.print(FStruFormat.convertToString(ifName));
        os.println(',');
        for (int ii = 0;ii < indent+2;ii++)
            os.print(' ');
        os.print("ifFdn = ");
        os.print(FStruFormat.convertToString(ifFdn));
        os.println(',');
        for (int ii = 0;ii < indent+2;ii++)
            os.print(' ');
        os.print("groupId = ");
        // groupId is dereferenced without a guard, so print and toString throw
        // NullPointerException when it is null; the optional BigInteger fields are checked first.
        os.print(groupId.toString());
        os.println(',');
        if (poGroupIndex != null)
        {
            for (int ii = 0;ii < indent+2;ii++)
                os.print(' ');
            os.print("poGroupIndex = ");
            os.print(poGroupIndex.toString());
            os.println(',');
        }
        for (int ii = 0;ii < indent+2;ii++)
            os.print(' ');
        os.print("phyPortFdn = ");
        os.print(FStruFormat.convertToString(phyPortFdn));
        os.println(',');
        if (poBandwidth != null)
        {
            for (int ii = 0;ii < indent+2;ii++)
                os.print(' ');
            os.print("poBandwidth = ");
            os.print(poBandwidth.toString());
            os.println(',');
        }
        if (poExtendAttrs != null)
        {
            for (int ii = 0;ii < indent+2;ii++)
                os.print(' ');
            os.print("poExtendAttrs = ");
            // The nested list prints at indent+2 and is followed by a bare newline, making
            // poExtendAttrs the only member line without a trailing comma.
            poExtendAttrs.print(os, indent+2);
            os.println();
        }
        for (int ii = 0;ii < indent;ii++)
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
