/*
 * Holds a resource id and two integers, and encodes them as one sequence through the fstru Encoder
 * and Decoder. serialize writes the id first and then the two integers. deserialize reads them
 * back in that same order into the existing field objects. print writes an indented text form, and
 * toString captures that output as a string.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

public class QAsnSegmentLayerCCInfo
    implements net.quarania.fstru.FStruct
{
    public QAsnSegmentLayerCCInfo()
    {
            // The id object is created here because deserialize decodes into it in place rather
            // than replacing it. The integers start at -1, and they keep that value when the
            // decoder yields no integer.
            segmentLayerSvrId = new QAsnUniResID();
            iPeroid = -1;
            iCCActiveType = -1;
    }

    public QAsnSegmentLayerCCInfo(QAsnSegmentLayerCCInfo oArg)
    {
            // Copies the id through its own copy constructor, so the two objects do not share it.
            // oArg must not be null.
            segmentLayerSvrId = new QAsnUniResID(oArg.segmentLayerSvrId);
            iPeroid = oArg.iPeroid;
            iCCActiveType = oArg.iCCActiveType;
    }

    public void serialize(net.quarania.fstru.Encoder enc)
            throws net.quarania.fstru.FStruException
    {
            // The handle returned here must be passed to finishedBy to close the sequence. The
            // write order below must match the read order in deserialize.
            int seq_nr = enc.serializeSequence();

            segmentLayerSvrId.serialize(enc);
            enc.serializeInteger(java.math.BigInteger.valueOf(iPeroid));
            enc.serializeInteger(java.math.BigInteger.valueOf(iCCActiveType));

            enc.finishedBy(seq_nr);
    }

    public void deserialize(net.quarania.fstru.Decoder dec)
            throws net.quarania.fstru.FStruException
    {
            int seq_nr = dec.deserializeSequence();

            segmentLayerSvrId.deserialize(dec);
            java.math.BigInteger bi = dec.deserializeInteger();
            if (null != bi)
                    iPeroid = bi.intValue();
            java.math.BigInteger bi1 = dec.deserializeInteger();
            if (null != bi1)
                    iCCActiveType = bi1.intValue();

            dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
            os.println("{ -- SEQUENCE --");

            for (int ii = 0; ii < indent + 2; ++ii) {
                    os.print(' ');
            }
            os.print("segmentLayerSvrId = ");
            segmentLayerSvrId.print(os, indent + 2);
            os.println(',');

            for (int ii = 0; ii < indent + 2; ++ii) {
                    os.print(' ');
            }
            os.print("iPeroid = ");
            os.print(iPeroid);
            os.println(',');

            for (int ii = 0; ii < indent + 2; ++ii) {
                    os.print(' ');
            }
            os.print("iCCActiveType = ");
            os.print(iCCActiveType);
            os.println();

            // The closing brace is indented to the caller's level and gets no newline, so an
            // enclosing printer can add a comma after it.
            for (int ii = 0; ii < indent; ++ii) {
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

    public QAsnUniResID	     segmentLayerSvrId;
    public int	     iPeroid;
    public int	     iCCActiveType;
}// QAsnSegmentLayerCCInfo
