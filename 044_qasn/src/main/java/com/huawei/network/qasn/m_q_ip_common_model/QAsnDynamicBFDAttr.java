/*
 * Holds four mandatory BigInteger values and two optional fields, a QAsnNVSList under implicit tag
 * (2, 0) and a BigInteger under implicit tag (2, 1), and maps them to and from an encoded
 * SEQUENCE. serialize and deserialize handle the four integers first, in the same order, then the
 * optional fields. finishedBy closes the sequence with the number returned on opening. print
 * writes each value through toString, each on its own indented entry.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDynamicBFDAttr
    implements FStruct
{
    /**
     * The four mandatory values start null and get values only by assignment, the copy constructor
     * or deserialize.
     */
    public BigInteger detectMultiplier;
    public BigInteger minReceiveInterval;
    public BigInteger minSendInterval;
    public BigInteger remoteVCID;
    public QAsnNVSList poExAttrList = null;
    public BigInteger poCompOperMask = null;

    public QAsnDynamicBFDAttr()
    {
    }

    public QAsnDynamicBFDAttr( QAsnDynamicBFDAttr arg )
    {
        // BigInteger is immutable, so sharing the references with arg is enough; only the optional
        // list is rebuilt through its copy constructor.
        this.detectMultiplier = arg.detectMultiplier;
        this.minReceiveInterval = arg.minReceiveInterval;
        this.minSendInterval = arg.minSendInterval;
        this.remoteVCID = arg.remoteVCID;
        if( arg.poExAttrList != null ) {
            this.poExAttrList = new QAsnNVSList( arg.poExAttrList );
        }
        if( arg.poCompOperMask != null ) {
            this.poCompOperMask = arg.poCompOperMask;
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // Values are passed to the encoder unchanged, and the decoder reads them back in this
        // exact order, so reordering these calls breaks round trips.
        enc.serializeInteger(this.detectMultiplier);
        enc.serializeInteger(this.minReceiveInterval);
        enc.serializeInteger(this.minSendInterval);
        enc.serializeInteger(this.remoteVCID);
        if(this.poExAttrList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.poExAttrList.serialize(enc);
        }
        if(this.poCompOperMask != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(this.poCompOperMask);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // Each result is stored as returned, with no null check, unlike the int fields in
        // QAsnDhcpv6Relay.
        this.detectMultiplier = dec.deserializeInteger();
        this.minReceiveInterval = dec.deserializeInteger();
        this.minSendInterval = dec.deserializeInteger();
        this.remoteVCID = dec.deserializeInteger();
        if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poExAttrList.deserialize(dec);
        }
        // poCompOperMask is set only when tag (2, 1) is present, and then holds whatever
        // deserializeInteger returned, with no placeholder value.
        if(!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.poCompOperMask = dec.deserializeInteger();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        int ii;
        for(ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("detectMultiplier = ");
        os.print(this.detectMultiplier.toString());
        os.println(',');
        for(ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("minReceiveInterval = ");
        os.print(this.minReceiveInterval.toString());
        os.println(',');
        for(ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("minSendInterval = ");
        os.print(this.minSendInterval.toString());
        os.println(',');
        for(ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("remoteVCID = ");
        os.print(this.remoteVCID.toString());
        os.println(',');
        // The comma after remoteVCID is printed whether or not optional fields follow; only
        // poCompOperMask ends with a bare newline.
        if(this.poExAttrList != null)
        {
            for(ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("poExAttrList = ");
            this.poExAttrList.print(os, indent + 2);
            os.println(',');
        }
        if(this.poCompOperMask != null)
        {
            for(ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("poCompOperMask = ");
            os.print(this.poCompOperMask.toString());
            os.println();
        }
        for(ii = 0; ii < indent; ii++)
            os.print(' ');

        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * Builds the text in memory through print at indent 0 and converts the bytes with the platform
     * default charset.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
