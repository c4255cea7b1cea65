package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnSplitTunnelInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Request SEQUENCE of three required parts with no optional or tagged elements, so every field is
 * always encoded.
 */
public class QAsnBindAssociateTunnelGroupReq implements FStruct
{
    public QAsnUniResID tunnelGroupKey;
    public int iUserID;
    public QAsnSplitTunnelInfoList lstSplitTunnelInfo;

    public QAsnBindAssociateTunnelGroupReq()
    {
        this.tunnelGroupKey = new QAsnUniResID();
        this.iUserID = -1;
        this.lstSplitTunnelInfo = new QAsnSplitTunnelInfoList();
    }

    public QAsnBindAssociateTunnelGroupReq(final QAsnBindAssociateTunnelGroupReq arg)
    {
        // Copy constructor: the key and the list are deep-copied through their own copy
        // constructors; only the int is copied by value.
        this.tunnelGroupKey = new QAsnUniResID(arg.tunnelGroupKey);
        this.iUserID = arg.iUserID;
        this.lstSplitTunnelInfo = new QAsnSplitTunnelInfoList(arg.lstSplitTunnelInfo);
    }

    public void serialize(final Encoder enc)
            throws FStruException
    {
        final int seq_nr = enc.serializeSequence();
        this.tunnelGroupKey.serialize(enc);
        // -1 is the unset default and is sent as a normal INTEGER.
        enc.serializeInteger(BigInteger.valueOf(this.iUserID));
        this.lstSplitTunnelInfo.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec)
            throws FStruException
    {
        final int seq_nr = dec.deserializeSequence();
        this.tunnelGroupKey.deserialize(dec);
        // A null result keeps iUserID at its earlier value; the list is read afterwards, so the
        // order here must match serialize.
        final BigInteger value = dec.deserializeInteger();
        if (null != value) {
            this.iUserID = value.intValue();
        }
        this.lstSplitTunnelInfo.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(final PrintStream os, final int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("tunnelGroupKey = ");
        this.tunnelGroupKey.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iUserID = ");
        os.print(this.iUserID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("lstSplitTunnelInfo = ");
        this.lstSplitTunnelInfo.print(os, indent + 2);
        os.println();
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
