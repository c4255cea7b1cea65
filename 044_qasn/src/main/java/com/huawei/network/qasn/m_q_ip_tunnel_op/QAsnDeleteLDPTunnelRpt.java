/*
 * Carries a notification listing the keys of deleted tunnels, plus an optional task flag, and
 * converts it to and from the FStruct stream format. serialize writes the key list, and then the
 * flag under an implicit tag if it is set, inside one sequence. deserialize mirrors that order and
 * reads the flag only when the decoder reports it present. print and toString give a readable,
 * indented dump of the same two fields.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 *	-- deleteLDPTunnelRpt Notification
                            ::= SEQUENCE
                            {
                                lstTunnelKey                   QAsnUniResIDList,		             	-- 被删除LDP隧道标识列表
                                strTaskFlag                    [0] IMPLICIT OCTET STRING OPTIONAL
                            }
 */


public class QAsnDeleteLDPTunnelRpt
    implements FStruct
{
    public QAsnDeleteLDPTunnelRpt()
    {
        // The key list starts out constructed so that deserialize can decode straight into it; the
        // flag starts null, meaning not sent.
        lstTunnelKey = new QAsnUniResIDList();
        strTaskFlag = null;
    }

    public QAsnDeleteLDPTunnelRpt(QAsnDeleteLDPTunnelRpt arg)
    {
        // Makes a deep copy: a new key list built from arg's list and a separate byte array for
        // the flag, so the two objects share no mutable state.
        lstTunnelKey = new QAsnUniResIDList(arg.lstTunnelKey);
        if(arg.strTaskFlag != null)
        {
            strTaskFlag = new byte[arg.strTaskFlag.length];
            System.arraycopy(arg.strTaskFlag, 0, strTaskFlag, 0, arg.strTaskFlag.length);
        }
    }

    public void serialize(Encoder enc)
    throws FStruException
    {
        // seq_nr ties this opening to the finishedBy call below; the items in between must keep
        // the same order as in deserialize.
        int seq_nr = enc.serializeSequence();
        lstTunnelKey.serialize(enc);
        if(strTaskFlag != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(strTaskFlag);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
    throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        lstTunnelKey.deserialize(dec);
        // A false result from isNextOptional means the tagged flag comes next, so the implicit tag
        // is set before the octet string is read. When it is absent, strTaskFlag keeps its current
        // value.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            strTaskFlag = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("lstTunnelKey = ");
        lstTunnelKey.print(os, indent + 2);
        os.println(',');
        if(strTaskFlag != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("strTaskFlag = ");
            // The raw flag bytes are formatted by FStruFormat rather than printed as a Java array
            // reference.
            os.print(FStruFormat.convertToString(strTaskFlag));
            os.println();
        }
        // The closing brace is indented to the caller's level, not to the field level, so nested
        // output lines up with the parent's field name.
        for(int ii = 0; ii < indent; ii++)
            os.print(' ');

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


    public QAsnUniResIDList lstTunnelKey;

    /**
     * Optional; null keeps it out of both the encoding and the printed form.
     */
    public byte strTaskFlag[];
}
