/*
 * Models a three-member record and converts it to and from the encoder/decoder stream in a fixed
 * order. The members are an optional integer poVlanID, a required QAsnMulCastPortList and an
 * optional integer poOperMask. serialize and deserialize must visit the members in the same order,
 * between a sequence open and a finishedBy call that use the same number. print renders a
 * brace-delimited text form, and toString captures that text as a String.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnIgmpSnpRouterPort implements FStruct
{

    /**
     * Null means absent: serialize writes nothing for it and print skips its line.
     */
    public Integer poVlanID = null;

    /**
     * Created non-null and written unconditionally, so it has no presence check in serialize or
     * deserialize.
     */
    public QAsnMulCastPortList lstObjKey = new QAsnMulCastPortList();

    public Integer poOperMask = null;


    /** Constructor */
    public QAsnIgmpSnpRouterPort(){}

    /** Copy constructor */
    public QAsnIgmpSnpRouterPort(QAsnIgmpSnpRouterPort arg)
    {
        if (arg.poVlanID != null)
            this.poVlanID = arg.poVlanID;

        // Builds a new list object through QAsnMulCastPortList's copy constructor instead of
        // sharing arg's list reference; the two Integer fields are immutable and can be shared.
        this.lstObjKey = new QAsnMulCastPortList(arg.lstObjKey);

        if (arg.poOperMask != null)
            this.poOperMask = arg.poOperMask;

    }


    public void serialize(Encoder enc) throws FStruException
    {
        // The number returned here identifies this open sequence and must be passed to finishedBy
        // at the end to close it.
        int seq_nr = enc.serializeSequence();

        if (this.poVlanID!=null)
        {
           // Marks the next integer with the tag built from 2 and 0; deserialize checks for the
           // same tag to tell whether poVlanID was written.
           enc.setNextImplicit(Encoder.buildTag(2, 0));
           enc.serializeInteger(BigInteger.valueOf(this.poVlanID.intValue()));
        }

        this.lstObjKey.serialize(enc);

        if (this.poOperMask!=null)
        {
           enc.setNextImplicit(Encoder.buildTag(2, 1));
           enc.serializeInteger(BigInteger.valueOf(this.poOperMask.intValue()));
        }

        enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        /* optional member */
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            // A false result from isNextOptional means the member is present and is read under the
            // same tag; the placeholder 0 survives only if the decoder returns null.
            this.poVlanID = new Integer(0);
           /* optional member present */
           dec.setNextImplicit(Decoder.buildTag(2, 0));
           BigInteger bi = dec.deserializeInteger();
           // intValue keeps only the low 32 bits, so an encoded 4294967301 (2^32 + 5) would come
           // back as 5.
           if (null != bi) this.poVlanID = bi.intValue();
        }

        this.lstObjKey.deserialize(dec);

        /* optional member */
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            this.poOperMask = new Integer(0);
           /* optional member present */
           dec.setNextImplicit(Decoder.buildTag(2, 1));
           BigInteger bi = dec.deserializeInteger();
           if (null != bi) this.poOperMask = bi.intValue();
        }

        dec.finishedBy(seq_nr);
    }


    public void print (PrintStream os, int indent)
    {
        // With indent 0 and every member set, the output is this header, then one line per member
        // indented by two spaces, then a closing brace with no trailing newline.
        os.println("{ -- SEQUENCE --");

        if (this.poVlanID!=null)
        {
            for (int ii=0; ii<indent+2; ii++) os.print(' ');
                os.print("poVlanID = ");
                os.print(this.poVlanID.toString());
                os.println(',');
        }

        for (int ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("lstObjKey = ");
            this.lstObjKey.print(os, indent+2);
            os.println(',');

        if (this.poOperMask!=null)
        {
            for (int ii=0; ii<indent+2; ii++) os.print(' ');
                os.print("poOperMask = ");
                os.print(this.poOperMask.toString());
                os.println();
        }

        for (int ii=0; ii<indent; ii++) os.print(' ');
            os.print('}');
    }

    public void print (PrintStream os)
    {
        this.print(os, 0);
    }

    @Override
    public String toString ()
    {
        // Closing the PrintStream flushes it into the byte buffer before the buffer is turned into
        // a String with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
