/*
 * Carries a mandatory list of QAsnSAP records plus an optional byte array as one SEQUENCE,
 * converting it to and from the encoded stream with the shared Encoder and Decoder. The byte array
 * is written only when non-null, under implicit tag (2, 0). deserialize reads it back only when
 * the decoder reports it present. print and toString give an indented text form.
 */
package com.huawei.network.qasn.m_q_inventory_ip_ctp_op;

import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAPList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnModifyCTPInfoRpt implements FStruct
{
    public QAsnSAPList olstModifyCtp;        /* MANDATORY */
    /**
     * Null means absent; when set, it is encoded as an octet string.
     */
    public byte[]      poTaskFlg;        /* OPTIONAL */

    public QAsnModifyCTPInfoRpt()
    {
        olstModifyCtp = new QAsnSAPList();
        poTaskFlg = null;
    }

    /**
     * The byte array is copied into a fresh array, so the two objects never share bytes; the list
     * goes through its own copy constructor.
     */
    public QAsnModifyCTPInfoRpt(QAsnModifyCTPInfoRpt arg)
    {
        olstModifyCtp = new QAsnSAPList(arg.olstModifyCtp);
        if (arg.poTaskFlg != null)
        {
            poTaskFlg = new byte[arg.poTaskFlg.length];
            System.arraycopy(arg.poTaskFlg, 0, poTaskFlg, 0, arg.poTaskFlg.length);
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // The list is written before the optional bytes, the same order deserialize reads them in.
        int seq_nr = enc.serializeSequence();
        olstModifyCtp.serialize(enc);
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
        olstModifyCtp.deserialize(dec);
        // If the tagged value is absent, poTaskFlg is left untouched, which is null on a freshly
        // constructed object.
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
        os.print("olstModifyCtp = ");
        olstModifyCtp.print(os, indent + 2);
        os.println(',');
        if (poTaskFlg != null)
        {
            for (int ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            os.print("poTaskFlg = ");
            // FStruFormat renders the raw bytes as text for display.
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
        // print output is collected in memory; closing the PrintStream flushes it before the
        // string is built in the platform default charset.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
