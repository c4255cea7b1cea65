/*
 * Holds an LDP monitor-detail list and an optional task-flag byte string, and encodes or decodes
 * them as one sequence. serialize writes the list and then the flag, tagged (2, 0), only when the
 * flag is non-null. deserialize reads the list, then tests for that tag before reading the flag.
 * print and toString give indented text that omits a null flag.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnLDPMonitorDetailList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCreateLDPMonitorRpt implements FStruct
{
    /**
     * Its element type is the detail list, not the info list used by the matching request type.
     */
    public QAsnLDPMonitorDetailList lstLDPMonitorInfo;
    /**
     * Null means absent. deserialize sets it only when the tagged octet string is present.
     */
    public byte[] strTaskFlag;

    public QAsnCreateLDPMonitorRpt()
    {
        lstLDPMonitorInfo = new QAsnLDPMonitorDetailList();
        strTaskFlag = null;
    }

    /**
     * New list and new flag array, so changes to the source's bytes do not reach the copy. A null
     * source flag stays null.
     */
    public QAsnCreateLDPMonitorRpt(QAsnCreateLDPMonitorRpt arg)
    {
        lstLDPMonitorInfo = new QAsnLDPMonitorDetailList(arg.lstLDPMonitorInfo);
        if (arg.strTaskFlag != null)
        {
            strTaskFlag = new byte[arg.strTaskFlag.length];
            System.arraycopy(arg.strTaskFlag, 0, strTaskFlag, 0, arg.strTaskFlag.length);
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        lstLDPMonitorInfo.serialize(enc);
        if (strTaskFlag != null)
        {
            // The implicit tag (2, 0) lets the flag be left out when it is null, and lets the
            // decoder spot it when it is sent.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(strTaskFlag);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        lstLDPMonitorInfo.deserialize(dec);
        // isNextOptional returning false for tag (2, 0) is the signal that the flag follows the
        // list.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            strTaskFlag = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * With indent 0, the fields are printed after 2 spaces and the closing brace at column 0, with
     * no newline after it.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }
        os.print("lstLDPMonitorInfo = ");
        lstLDPMonitorInfo.print(os, indent + 2);
        os.println(',');

        if (strTaskFlag != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }
            os.print("strTaskFlag = ");
            os.print(FStruFormat.convertToString(strTaskFlag));
            os.println();
        }

        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * Sends print(os, 0) into a byte buffer. Closing the stream flushes it before the buffer is
     * read back as a string.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
