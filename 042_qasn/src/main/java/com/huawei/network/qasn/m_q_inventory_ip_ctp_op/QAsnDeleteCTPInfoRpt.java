/*
 * Carries a mandatory list of resource IDs plus an optional byte array as one SEQUENCE, converting
 * it to and from the encoded stream with the shared Encoder and Decoder. The byte array is written
 * only when non-null, under implicit tag (2, 0). deserialize reads it back only when the decoder
 * reports it present. print and toString give an indented text form.
 */
package com.huawei.network.qasn.m_q_inventory_ip_ctp_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDeleteCTPInfoRpt implements FStruct
{
    public QAsnUniResIDList olstDelCtp;        /* MANDATORY */
    /**
     * Null means absent; when set, it is encoded as an octet string.
     */
    public byte[]           poTaskFlg;        /* OPTIONAL */

    public QAsnDeleteCTPInfoRpt()
    {
        olstDelCtp = new QAsnUniResIDList();
        poTaskFlg = null;
    }

    /**
     * The byte array is copied into a fresh array, so later edits to either object's bytes do not
     * affect the other; the list is copied through its own copy constructor.
     */
    public QAsnDeleteCTPInfoRpt(QAsnDeleteCTPInfoRpt arg)
    {
        olstDelCtp = new QAsnUniResIDList(arg.olstDelCtp);
        if (arg.poTaskFlg != null)
        {
            poTaskFlg = new byte[arg.poTaskFlg.length];
            System.arraycopy(arg.poTaskFlg, 0, poTaskFlg, 0, arg.poTaskFlg.length);
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // The list comes first and the optional bytes last; deserialize must read them in this
        // same order.
        int seq_nr = enc.serializeSequence();
        olstDelCtp.serialize(enc);
        if (poTaskFlg != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(poTaskFlg);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        olstDelCtp.deserialize(dec);
        // When the decoder reports the tagged value absent, poTaskFlg is not assigned and keeps
        // its previous value, which is null on a freshly constructed object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poTaskFlg = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("olstDelCtp = ");
        olstDelCtp.print(os, indent + 2);
        os.println(',');
        if (poTaskFlg != null)
        {
            for (int ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            os.print("poTaskFlg = ");
            // The raw bytes are turned into text by FStruFormat rather than printed as an array
            // reference.
            os.print(FStruFormat.convertToString(poTaskFlg));
            os.println();
        }
        for (int ii = 0; ii < indent; ++ii)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
