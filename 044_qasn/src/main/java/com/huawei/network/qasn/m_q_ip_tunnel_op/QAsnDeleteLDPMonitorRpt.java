/*
 * Holds a notification made of a mandatory monitor list and an optional task-flag byte string, and
 * moves it to and from the FStruct encoder and decoder streams. serialize opens a sequence and
 * writes the list. It writes the flag under an implicit tag only when the flag is non-null, then
 * closes the sequence with the number it got on opening. deserialize reads the same items in the
 * same order, so the two methods must change together. print writes an indented readable tree, and
 * toString captures that output as a string.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnLDPMonitorInfoList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 *	-- deleteLDPMonitorRpt Notification
                            ::= SEQUENCE
                            {
                                lstLDPMonitor                  QAsnLDPMonitorInfoList,
                                strTaskFlag                    [0] IMPLICIT OCTET STRING OPTIONAL
                            }
 */


public class QAsnDeleteLDPMonitorRpt
    implements FStruct
{
    public QAsnDeleteLDPMonitorRpt()
    {
        // The list always exists so that deserialize can fill it in place; a null flag means the
        // optional item is left out of the encoding.
        lstLDPMonitor = new QAsnLDPMonitorInfoList();
        strTaskFlag = null;
    }

    public QAsnDeleteLDPMonitorRpt(QAsnDeleteLDPMonitorRpt arg)
    {
        // The list is copied through its own copy constructor and the flag bytes go into a fresh
        // array, so later edits to arg's array do not reach this copy; a null flag in arg stays
        // null here.
        lstLDPMonitor = new QAsnLDPMonitorInfoList(arg.lstLDPMonitor);
        if(arg.strTaskFlag != null)
        {
            strTaskFlag = new byte[arg.strTaskFlag.length];
            System.arraycopy(arg.strTaskFlag, 0, strTaskFlag, 0, arg.strTaskFlag.length);
        }
    }

    public void serialize(Encoder enc)
    throws FStruException
    {
        // The number returned when the sequence opens must be handed to finishedBy at the end to
        // close this same sequence.
        int seq_nr = enc.serializeSequence();
        lstLDPMonitor.serialize(enc);
        if(strTaskFlag != null)
        {
            // This tag must equal the one tested in deserialize, or an encoded flag would not be
            // recognised when read back.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(strTaskFlag);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
    throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        lstLDPMonitor.deserialize(dec);
        // The flag is decoded only when isNextOptional returns false for its tag; otherwise the
        // field is not touched, so a reused instance keeps whatever flag it already had.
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

        os.print("lstLDPMonitor = ");
        lstLDPMonitor.print(os, indent + 2);
        // The comma is printed even when no flag line follows.
        os.println(',');
        if(strTaskFlag != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("strTaskFlag = ");
            os.print(FStruFormat.convertToString(strTaskFlag));
            os.println();
        }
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
        // Output is printed into an in-memory buffer; closing the stream flushes it, and the bytes
        // are turned into a String with the platform default charset.
        print(ps);
        ps.close();
        return baos.toString();
    }


    public QAsnLDPMonitorInfoList lstLDPMonitor;

    /**
     * Null means absent: serialize skips it and print omits its line.
     */
    public byte strTaskFlag[];
}
