/*
 * Encodes and decodes a notification that lists tunnel keys with their signal types and may carry
 * a task flag, using the FStruct sequence format. serialize writes the mandatory list first and
 * then, if present, the flag under an implicit tag, all between the sequence open and finishedBy.
 * deserialize follows the same order, filling the list that already exists and reading the flag
 * only when the decoder says it is there. print and toString produce an indented text form.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelKeyAndSignalTypeInfoList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 *	-- deleteTunnelRpt Notification
                            ::= SEQUENCE
                            {
                                lstNotifyTnlKeyAndSignalType   QAsnTunnelKeyAndSignalTypeInfoList,
                                strTaskFlag                    [0] IMPLICIT OCTET STRING OPTIONAL
                            }
 */


public class QAsnDeleteTunnelRpt
    implements FStruct
{
    public QAsnDeleteTunnelRpt()
    {
        // The list is created up front because deserialize decodes into it rather than replacing
        // it.
        lstNotifyTnlKeyAndSignalType = new QAsnTunnelKeyAndSignalTypeInfoList();
        strTaskFlag = null;
    }

    public QAsnDeleteTunnelRpt(QAsnDeleteTunnelRpt arg)
    {
        // Deep copy: a new list built from arg's and a separate copy of the flag bytes, so neither
        // object sees the other's later changes.
        lstNotifyTnlKeyAndSignalType = new QAsnTunnelKeyAndSignalTypeInfoList(arg.lstNotifyTnlKeyAndSignalType);
        if(arg.strTaskFlag != null)
        {
            strTaskFlag = new byte[arg.strTaskFlag.length];
            System.arraycopy(arg.strTaskFlag, 0, strTaskFlag, 0, arg.strTaskFlag.length);
        }
    }

    public void serialize(Encoder enc)
    throws FStruException
    {
        // Every item written after this belongs to the sequence until finishedBy receives the same
        // number.
        int seq_nr = enc.serializeSequence();
        lstNotifyTnlKeyAndSignalType.serialize(enc);
        if(strTaskFlag != null)
        {
            // The tag set here must stay identical to the one tested in deserialize for the flag
            // to round-trip.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(strTaskFlag);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
    throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        lstNotifyTnlKeyAndSignalType.deserialize(dec);
        // A false result from isNextOptional means the tagged flag follows. If it does not,
        // strTaskFlag is not reset, so a reused instance keeps any earlier flag.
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

        os.print("lstNotifyTnlKeyAndSignalType = ");
        lstNotifyTnlKeyAndSignalType.print(os, indent + 2);
        // The comma after the list appears even when the flag line is skipped.
        os.println(',');
        if(strTaskFlag != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("strTaskFlag = ");
            os.print(FStruFormat.convertToString(strTaskFlag));
            os.println();
        }
        // The closing brace uses the caller's indent, while field lines use indent + 2.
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


    public QAsnTunnelKeyAndSignalTypeInfoList lstNotifyTnlKeyAndSignalType;

    /**
     * Null marks the flag as absent in both the encoding and the printout.
     */
    public byte strTaskFlag[];
}
