/*
 * Carries a request to modify QoS policies: a policy list, a mandatory int and two optional
 * integers. serialize writes the list and the int untagged, then writes each optional integer only
 * when it is non-null, under tags built from (2, 0) and (2, 1). deserialize reads the fields in
 * the same order and tests each optional tag in turn. The two tags must therefore stay distinct
 * and in this order for a decoder to tell which optional field is present. print emits optional
 * lines only for non-null fields.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_op;

import com.huawei.network.qasn.m_q_ip_sdn_pwe3_model.QAsnSdnModifyQosPolicyList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnModifyQosPolicyReq
    implements FStruct
{

    public QAsnSdnModifyQosPolicyReq()
    {
        lstModifyQosPolicy = new QAsnSdnModifyQosPolicyList();
        type = -1;
        poUserID = null;
        poInterfaceVer = null;
    }

    public QAsnSdnModifyQosPolicyReq(QAsnSdnModifyQosPolicyReq arg)
    {
        lstModifyQosPolicy = new QAsnSdnModifyQosPolicyList();
        type = -1;
        poUserID = null;
        poInterfaceVer = null;
        // The list is rebuilt from the source's list through its constructor. The Integer fields
        // share references, which works because Integer is immutable, and they stay null when the
        // source's are null.
        lstModifyQosPolicy = new QAsnSdnModifyQosPolicyList(arg.lstModifyQosPolicy);
        type = arg.type;
        if(arg.poUserID != null)
            poUserID = arg.poUserID;
        if(arg.poInterfaceVer != null)
            poInterfaceVer = arg.poInterfaceVer;
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        lstModifyQosPolicy.serialize(enc);
        // The int is always encoded, so a value that was never set goes out as -1.
        enc.serializeInteger(BigInteger.valueOf(type));
        if(poUserID != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poUserID.intValue()));
        }
        if(poInterfaceVer != null)
        {
            // This tag differs from the one used for poUserID, so a message holding only
            // poInterfaceVer can be told apart from one holding only poUserID.
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(poInterfaceVer.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        lstModifyQosPolicy.deserialize(dec);
        BigInteger bi = dec.deserializeInteger();
        // A null from the decoder leaves type unchanged, and a value above the int range is cut to
        // its low 32 bits.
        if(null != bi)
            type = bi.intValue();
        // Each optional integer is preset to 0 once its tag is taken, so a null from the decoder
        // still marks it present. When the tag is not taken, the field keeps its current value.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            poUserID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi1 = dec.deserializeInteger();
            if(null != bi1)
                poUserID = Integer.valueOf(bi1.intValue());
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            poInterfaceVer = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger bi2 = dec.deserializeInteger();
            if(null != bi2)
                poInterfaceVer = Integer.valueOf(bi2.intValue());
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("lstModifyQosPolicy = ");
        lstModifyQosPolicy.print(os, indent + 2);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("type = ");
        os.print(type);
        os.println(',');
        // The comma after poUserID is printed whether or not poInterfaceVer follows.
        if(poUserID != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("poUserID = ");
            os.print(poUserID.toString());
            os.println(',');
        }
        if(poInterfaceVer != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("poInterfaceVer = ");
            os.print(poInterfaceVer.toString());
            os.println();
        }
        // Indents '}' by indent spaces: indent 4 puts fields at 6 spaces and the brace at 4, with
        // no newline after it.
        int ii = 0;
        do
        {
            if(ii >= indent)
                break;
            os.print(' ');
            ii++;
        } while(true);
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    @Override
	public String toString()
    {
        // print writes at indent 0 into this buffer. Closing the PrintStream flushes it, and
        // ByteArrayOutputStream.toString decodes the bytes with the platform's default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

    public QAsnSdnModifyQosPolicyList lstModifyQosPolicy;
    public int type;
    public Integer poUserID;
    public Integer poInterfaceVer;
}
