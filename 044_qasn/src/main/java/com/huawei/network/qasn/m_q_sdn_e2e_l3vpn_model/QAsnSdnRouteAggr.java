/*
 * Describes an aggregate route as two mandatory byte strings, strNetAddr and strNetMask, plus five
 * optional members: two BigInteger values and three byte-string policy names. serialize writes the
 * mandatory pair, then each optional member that is non-null, under an implicit tag whose second
 * number runs from 0 to 4 in field order. deserialize reads in the same order and checks each tag
 * before reading. A null field therefore means "absent" in encoding, copying and printing alike.
 * print and toString produce an indented text form.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 *SEQUENCE
 */

public class QAsnSdnRouteAggr implements FStruct
{
    /**
     * no argument constructor
     */

    public QAsnSdnRouteAggr()
    {
        // Every optional member starts null, so a freshly built object encodes and prints as
        // having none of them. The mandatory byte strings are also left null here and must be
        // assigned before this object is passed to the copy constructor.
        this.poOperMask = null;
        this.poDetailSuppressed = null;
        this.poRoutePolicyName = null;
        this.poAttributePolicyName = null;
        this.poSuppressPolicyName = null;
    }

    /**
     * copy constructor
     */

    public QAsnSdnRouteAggr(QAsnSdnRouteAggr arg)
    {
        // Byte arrays, both mandatory and optional, are copied into new arrays, so the copy does
        // not share them with arg. The two BigInteger options are shared, and BigInteger values
        // cannot be changed.
        strNetAddr = new byte[arg.strNetAddr.length];
        System.arraycopy(arg.strNetAddr, 0, strNetAddr, 0, arg.strNetAddr.length);
        strNetMask = new byte[arg.strNetMask.length];
        System.arraycopy(arg.strNetMask, 0, strNetMask, 0, arg.strNetMask.length);
        if( arg.poOperMask != null )
            poOperMask = arg.poOperMask;
        if( arg.poDetailSuppressed != null )
            poDetailSuppressed = arg.poDetailSuppressed;
        // The null check is required for the array options, since reading the length of a null
        // array would throw; an absent option stays null in the copy.
        if( arg.poRoutePolicyName != null )
        {
            poRoutePolicyName = new byte[arg.poRoutePolicyName.length];
            System.arraycopy(arg.poRoutePolicyName, 0, poRoutePolicyName, 0, arg.poRoutePolicyName.length);
        }
        if( arg.poAttributePolicyName != null )
        {
            poAttributePolicyName = new byte[arg.poAttributePolicyName.length];
            System.arraycopy(arg.poAttributePolicyName, 0, poAttributePolicyName, 0, arg.poAttributePolicyName.length);
        }
        if( arg.poSuppressPolicyName != null )
        {
            poSuppressPolicyName = new byte[arg.poSuppressPolicyName.length];
            System.arraycopy(arg.poSuppressPolicyName, 0, poSuppressPolicyName, 0, arg.poSuppressPolicyName.length);
        }
    }

    /**
     * encoding of a SEQUENCE
     */

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strNetAddr);
        enc.serializeOctetString(strNetMask);
        // Example: with only poRoutePolicyName set, the output holds strNetAddr, strNetMask and
        // that name under tag (2, 2). Tags 0, 1, 3 and 4 are not written, and deserialize finds
        // none of them when it checks.
        if( poOperMask != null )
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(poOperMask);
        }
        if( poDetailSuppressed != null )
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(poDetailSuppressed);
        }
        if( poRoutePolicyName != null )
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeOctetString(poRoutePolicyName);
        }
        if( poAttributePolicyName != null )
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeOctetString(poAttributePolicyName);
        }
        if( poSuppressPolicyName != null )
        {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeOctetString(poSuppressPolicyName);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * decoding of a SEQUENCE
     */

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        strNetAddr = dec.deserializeOctetString();
        strNetMask = dec.deserializeOctetString();
        // Each option is read only when isNextOptional reports false for its tag. The checks
        // follow the same 0 to 4 order as serialize, so a change to the order in one method needs
        // the same change in the other.
        if( !dec.isNextOptional(Decoder.buildTag(2, 0)) )
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poOperMask = dec.deserializeInteger();
        }
        if( !dec.isNextOptional(Decoder.buildTag(2, 1)) )
        {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poDetailSuppressed = dec.deserializeInteger();
        }
        if( !dec.isNextOptional(Decoder.buildTag(2, 2)) )
        {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poRoutePolicyName = dec.deserializeOctetString();
        }
        if( !dec.isNextOptional(Decoder.buildTag(2, 3)) )
        {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            poAttributePolicyName = dec.deserializeOctetString();
        }
        if( !dec.isNextOptional(Decoder.buildTag(2, 4)) )
        {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            poSuppressPolicyName = dec.deserializeOctetString();
        }
        // finishedBy closes the sequence opened under the number that deserializeSequence
        // returned.
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("strNetAddr = ");
        os.print(FStruFormat.convertToString(strNetAddr));
        os.println(',');
        for(int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("strNetMask = ");
        os.print(FStruFormat.convertToString(strNetMask));
        os.println(',');
        // Absent options are left out of the text entirely, so the printed fields show which ones
        // were decoded or set.
        if( poOperMask != null )
        {
            for(int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println(',');
        }
        if( poDetailSuppressed != null )
        {
            for(int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("poDetailSuppressed = ");
            os.print(poDetailSuppressed.toString());
            os.println(',');
        }
        if( poRoutePolicyName != null )
        {
            for(int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("poRoutePolicyName = ");
            os.print(FStruFormat.convertToString(poRoutePolicyName));
            os.println(',');
        }
        if( poAttributePolicyName != null )
        {
            for(int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("poAttributePolicyName = ");
            os.print(FStruFormat.convertToString(poAttributePolicyName));
            os.println(',');
        }
        if( poSuppressPolicyName != null )
        {
            for(int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("poSuppressPolicyName = ");
            os.print(FStruFormat.convertToString(poSuppressPolicyName));
            os.println();
        }
        for(int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        // The PrintStream writes into an in-memory buffer. Closing it flushes the stream before
        // the bytes are turned into a string with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return(baos.toString());
    }

    public byte[] strNetAddr;
    public byte[] strNetMask;
    public BigInteger poOperMask;
    public BigInteger poDetailSuppressed;
    public byte[] poRoutePolicyName;
    public byte[] poAttributePolicyName;
    public byte[] poSuppressPolicyName;
}
