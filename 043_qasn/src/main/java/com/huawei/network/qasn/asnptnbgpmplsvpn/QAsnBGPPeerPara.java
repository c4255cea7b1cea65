/*
 * Carries two required ints and two optional members as one SEQUENCE. maxRoute and md5 are written
 * only when they are not null, each behind an implicit tag built from (2, 0) or (2, 1), and are
 * read back only when the decoder finds that tag next. Null therefore marks an optional member as
 * absent during encoding, decoding and printing. The required ints default to -1 and are always
 * written.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnBGPPeerPara
        implements FStruct
{
    public QAsnBGPPeerPara()
    {
    }

    /**
     * An Integer is immutable, so sharing maxRoute is enough. md5 is copied into a new array, so
     * changing bytes in one object does not affect the other.
     */
    public QAsnBGPPeerPara(QAsnBGPPeerPara arg)
    {
        this.ebgpID = arg.ebgpID;
        this.peerIP = arg.peerIP;
        if( null != arg.maxRoute )
            this.maxRoute = arg.maxRoute;
        if( null != arg.md5 ) {
            this.md5 = new byte[arg.md5.length];
            System.arraycopy(arg.md5, 0, this.md5, 0, arg.md5.length);
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(ebgpID));
        enc.serializeInteger(BigInteger.valueOf(peerIP));
        if( maxRoute != null ) {
            // The implicit tag replaces the universal tag on the next value only, which lets the
            // decoder tell maxRoute from md5 when either one is left out.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(maxRoute.intValue()));
        }
        if( md5 != null ) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(md5);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr;
        BigInteger helper;

        seq_nr = dec.deserializeSequence();

        helper = dec.deserializeInteger();
        if( null != helper )
            ebgpID = helper.intValue();

        helper = dec.deserializeInteger();
        if( null != helper )
            peerIP = helper.intValue();

        // isNextOptional returning false means the tagged element is present. maxRoute is preset
        // to 0 so that a null integer from the decoder still leaves it non-null and marked as
        // present.
        if( ! dec.isNextOptional(Decoder.buildTag(2, 0)) ) {
            maxRoute = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            helper = dec.deserializeInteger();
            if( null != helper )
                maxRoute = helper.intValue();
        }
        // When the md5 tag is not next, md5 keeps its prior value, which is null on a fresh
        // object.
        if( ! dec.isNextOptional(Decoder.buildTag(2, 1)) ) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            md5 = dec.deserializeOctetString();
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        int ii;
        for( ii=0; ii < indent+2; ii++ ) os.print(' ');
        os.print("ebgpID = ");
        os.print(ebgpID);
        os.println(',');

        for( ii=0; ii < indent+2; ii++ ) os.print(' ');
        os.print("peerIP = ");
        os.print(peerIP);
        os.println(',');
        // Optional members are printed only when set, so an absent member produces no line at all.
        if( maxRoute != null ) {
            for( ii=0; ii < indent+2; ii++ ) os.print(' ');
            os.print("maxRoute = ");
            os.print(maxRoute.toString());
            os.println(',');
        }
        if( md5 != null ) {
            for( ii=0; ii < indent+2; ii++ ) os.print(' ');
            os.print("md5 = ");
            os.print(FStruFormat.convertToString(md5));
            os.println();
        }
        for( ii=0; ii < indent; ii++ ) os.print(' ');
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

    /**
     * The required fields start at -1. The optional ones start as null, which keeps them out of
     * both the encoding and the printout until they are given a value.
     */
    public int ebgpID = -1;
    public int peerIP = -1;
    public Integer maxRoute = null;
    public byte[] md5 = null;
}
