package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnSrv6LocatorAndOpcodeList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Response SEQUENCE: the NE id plus two optional parts, [0] for the locator/opcode list and [1]
 * for the result; null means absent.
 */
public class QAsnAllocateOpCodeRsp implements FStruct
{
    public int iNeId;
    public QAsnSrv6LocatorAndOpcodeList polstSrv6LocatorAndOpcode;
    public QAsnErrInfoReturn poResult;

    public QAsnAllocateOpCodeRsp()
    {
        this.iNeId = -1;
        // Both optional parts start as null, so a default response encodes only iNeId.
        this.polstSrv6LocatorAndOpcode = null;
        this.poResult = null;
    }

    public QAsnAllocateOpCodeRsp(final QAsnAllocateOpCodeRsp arg)
    {
        this.iNeId = arg.iNeId;
        // Each optional part is deep-copied only when present; otherwise the copy keeps the null
        // it got from field initialization.
        if (arg.polstSrv6LocatorAndOpcode != null) {
            this.polstSrv6LocatorAndOpcode = new QAsnSrv6LocatorAndOpcodeList(arg.polstSrv6LocatorAndOpcode);
        }
        if (arg.poResult != null) {
            this.poResult = new QAsnErrInfoReturn(arg.poResult);
        }
    }

    public void serialize(final Encoder enc)
            throws FStruException
    {
        final int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.iNeId));
        if (this.polstSrv6LocatorAndOpcode != null)
        {
            // Implicit tags tell the two optional parts apart; [0] must come before [1] to match
            // deserialize.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.polstSrv6LocatorAndOpcode.serialize(enc);
        }
        if (this.poResult != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            this.poResult.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec)
            throws FStruException
    {
        final int seq_nr = dec.deserializeSequence();
        BigInteger value = dec.deserializeInteger();
        if (null != value) {
            this.iNeId = value.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            // A new object is created only when the tag is present, so an absent part stays null.
            this.polstSrv6LocatorAndOpcode = new QAsnSrv6LocatorAndOpcodeList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.polstSrv6LocatorAndOpcode.deserialize(dec);
        }
        // Checked after [0], so a message that has only the result still decodes.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            this.poResult = new QAsnErrInfoReturn();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.poResult.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(final PrintStream os, final int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iNeId = ");
        os.print(this.iNeId);
        os.println(',');
        if (this.polstSrv6LocatorAndOpcode != null)
        {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("polstSrv6LocatorAndOpcode = ");
            this.polstSrv6LocatorAndOpcode.print(os, indent + 2);
            // The list line ends with a comma even when no result follows it.
            os.println(',');
        }
        if (this.poResult != null)
        {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poResult = ");
            this.poResult.print(os, indent + 2);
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
