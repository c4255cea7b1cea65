package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Request SEQUENCE: an interface key list, two integers and two optional fields, strTaskFlag as
 * [0] and bestEffort as [1]; null means absent.
 */
public class QAsnAutoFRRReq implements FStruct
{
    public QAsnUniResIDList lstInterfaceKey;
    public int iAutoFRR;
    public int iUserID;
    public byte[] strTaskFlag;
    public Integer bestEffort;

    public QAsnAutoFRRReq()
    {
        this.lstInterfaceKey = new QAsnUniResIDList();
        this.iAutoFRR = -1;
        this.iUserID = -1;
        this.strTaskFlag = null;
        this.bestEffort = null;
    }

    public QAsnAutoFRRReq(final QAsnAutoFRRReq arg)
    {
        // Deep copy: the list is copied by its copy constructor and the flag bytes into a new
        // array; the boxed bestEffort is shared because Integer is immutable.
        this.lstInterfaceKey = new QAsnUniResIDList(arg.lstInterfaceKey);
        this.iAutoFRR = arg.iAutoFRR;
        this.iUserID = arg.iUserID;
        if (arg.strTaskFlag != null)
        {
            this.strTaskFlag = new byte[arg.strTaskFlag.length];
            System.arraycopy(arg.strTaskFlag, 0, this.strTaskFlag, 0, arg.strTaskFlag.length);
        }
        if (arg.bestEffort != null) {
            this.bestEffort = arg.bestEffort;
        }
    }

    public void serialize(final Encoder enc)
            throws FStruException
    {
        final int seq_nr = enc.serializeSequence();
        this.lstInterfaceKey.serialize(enc);
        // Required integers are written even at their default of -1.
        enc.serializeInteger(BigInteger.valueOf(this.iAutoFRR));
        enc.serializeInteger(BigInteger.valueOf(this.iUserID));
        // Optional fields are written in tag order [0] then [1]; either one may be left out on its
        // own.
        if (this.strTaskFlag != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(this.strTaskFlag);
        }
        if (this.bestEffort != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(this.bestEffort));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec)
            throws FStruException
    {
        final int seq_nr = dec.deserializeSequence();
        this.lstInterfaceKey.deserialize(dec);
        BigInteger value = dec.deserializeInteger();
        // A null decoded integer keeps the field's current value.
        if (null != value) {
            this.iAutoFRR = value.intValue();
        }
        value = dec.deserializeInteger();
        if (null != value) {
            this.iUserID = value.intValue();
        }
        // The flag is read only when [0] is next; when it is absent, [1] is tested next.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.strTaskFlag = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            // Presence of [1] fixes bestEffort at 0 before decoding, so it is non-null even if the
            // decoder yields null.
            this.bestEffort = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            value = dec.deserializeInteger();
            if (null != value) {
                // intValue truncates values outside the int range.
                this.bestEffort = value.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    public void print(final PrintStream os, final int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("lstInterfaceKey = ");
        this.lstInterfaceKey.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iAutoFRR = ");
        os.print(this.iAutoFRR);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iUserID = ");
        os.print(this.iUserID);
        os.println(',');
        if (this.strTaskFlag != null)
        {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("strTaskFlag = ");
            os.print(FStruFormat.convertToString(this.strTaskFlag));
            // A comma goes out here even when bestEffort is absent after it.
            os.println(',');
        }
        if (this.bestEffort != null)
        {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("bestEffort = ");
            os.print(this.bestEffort.toString());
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
