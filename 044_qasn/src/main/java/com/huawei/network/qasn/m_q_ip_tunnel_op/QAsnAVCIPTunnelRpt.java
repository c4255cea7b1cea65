package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnIPTunnelChangeAttrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * SEQUENCE of a change-attribute list and an optional task flag; a null strTaskFlag means the flag
 * is absent from the encoding.
 */
public class QAsnAVCIPTunnelRpt implements FStruct
{
    public QAsnIPTunnelChangeAttrList lstIPTunnelChangeAttr;
    public byte[] strTaskFlag;

    public QAsnAVCIPTunnelRpt()
    {
        this.lstIPTunnelChangeAttr = new QAsnIPTunnelChangeAttrList();
        this.strTaskFlag = null;
    }

    public QAsnAVCIPTunnelRpt(final QAsnAVCIPTunnelRpt arg)
    {
        // The list is copied through its own copy constructor and the flag bytes are cloned, so
        // the copy shares neither with the source.
        this.lstIPTunnelChangeAttr = new QAsnIPTunnelChangeAttrList(arg.lstIPTunnelChangeAttr);
        if (arg.strTaskFlag != null)
        {
            this.strTaskFlag = new byte[arg.strTaskFlag.length];
            System.arraycopy(arg.strTaskFlag, 0, this.strTaskFlag, 0, arg.strTaskFlag.length);
        }
    }

    public void serialize(final Encoder enc)
            throws FStruException
    {
        final int seq_nr = enc.serializeSequence();
        this.lstIPTunnelChangeAttr.serialize(enc);
        if (this.strTaskFlag != null)
        {
            // Context tag [0] is written only when the flag is set, so a null flag leaves no
            // element in the sequence.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(this.strTaskFlag);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec)
            throws FStruException
    {
        final int seq_nr = dec.deserializeSequence();
        this.lstIPTunnelChangeAttr.deserialize(dec);
        // isNextOptional reports true when the next element is not [0], and then strTaskFlag keeps
        // its value from before the call.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.strTaskFlag = dec.deserializeOctetString();
        }
        // Closes the sequence opened above; the fields must be read in the same order serialize
        // writes them.
        dec.finishedBy(seq_nr);
    }

    public void print(final PrintStream os, final int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("lstIPTunnelChangeAttr = ");
        this.lstIPTunnelChangeAttr.print(os, indent + 2);
        os.println(',');
        // An absent flag prints nothing at all, so the list line ends with a comma even when
        // nothing follows it.
        if (this.strTaskFlag != null)
        {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("strTaskFlag = ");
            os.print(FStruFormat.convertToString(this.strTaskFlag));
            os.println();
        }
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final PrintStream os)
    {
        this.print(os, 0);
    }

    public String toString()
    {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
