package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelPGInfoChangeAttrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Same shape as the IP tunnel report, but it carries a protection-group change list; a null
 * strTaskFlag means the flag is absent.
 */
public class QAsnAVCProtectionGroupRpt implements FStruct
{
    public QAsnTunnelPGInfoChangeAttrList lstProtectionGroupInfoChange;
    public byte[] strTaskFlag;

    public QAsnAVCProtectionGroupRpt()
    {
        this.lstProtectionGroupInfoChange = new QAsnTunnelPGInfoChangeAttrList();
        this.strTaskFlag = null;
    }

    public QAsnAVCProtectionGroupRpt(final QAsnAVCProtectionGroupRpt arg)
    {
        // Deep copy: the list is copied by its copy constructor and the flag bytes are cloned into
        // a new array.
        this.lstProtectionGroupInfoChange = new QAsnTunnelPGInfoChangeAttrList(arg.lstProtectionGroupInfoChange);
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
        this.lstProtectionGroupInfoChange.serialize(enc);
        if (this.strTaskFlag != null)
        {
            // Tag [0] is written only for a non-null flag; reordering these writes would break
            // decoders that read in declaration order.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(this.strTaskFlag);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec)
            throws FStruException
    {
        final int seq_nr = dec.deserializeSequence();
        this.lstProtectionGroupInfoChange.deserialize(dec);
        // When the next element is not tagged [0], the flag is absent and strTaskFlag is left
        // untouched.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.strTaskFlag = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(final PrintStream os, final int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("lstProtectionGroupInfoChange = ");
        this.lstProtectionGroupInfoChange.print(os, indent + 2);
        os.println(',');
        // The optional flag is printed only when present, which leaves a trailing comma after the
        // list.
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
