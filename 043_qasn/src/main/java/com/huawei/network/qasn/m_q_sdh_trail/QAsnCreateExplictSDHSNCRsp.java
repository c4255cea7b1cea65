/*
 * Represents the reply to an explicit SNC creation as one encoded sequence holding a
 * QAsnSingleReturn result, an octet-string sncID and a QEthServer. serialize writes the three
 * fields between serializeSequence and finishedBy, and deserialize reads them back in the same
 * order into the nested objects made by the constructor. print produces an indented text form, and
 * toString collects it into a string.
 */
package com.huawei.network.qasn.m_q_sdh_trail;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_nmleth.QEthServer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCreateExplictSDHSNCRsp implements FStruct
{
    public QAsnSingleReturn result;                         /* Mandatory */
    public byte sncID[];                                    /* Mandatory */
    public QEthServer qEthServer;                           /* Mandatory */

    /**
     * sncID is left null; only the nested objects are created, so deserialize can decode straight
     * into them.
     */
    public QAsnCreateExplictSDHSNCRsp()
    {
        this.result = new QAsnSingleReturn();
        this.qEthServer = new QEthServer();
    }

    /**
     * Copies deeply: the nested objects through their copy constructors, and sncID into a fresh
     * array of equal length. A null arg.sncID throws NullPointerException at .length.
     */
    public QAsnCreateExplictSDHSNCRsp(QAsnCreateExplictSDHSNCRsp arg)
    {
        this.result = new QAsnSingleReturn(arg.result);
        this.sncID = new byte[arg.sncID.length];
        System.arraycopy(arg.sncID, 0, this.sncID, 0, arg.sncID.length);
        this.qEthServer = new QEthServer(arg.qEthServer);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // The sequence number links this opening to the finishedBy call that closes it after the
        // last field.
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        enc.serializeOctetString(sncID);
        qEthServer.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        sncID = dec.deserializeOctetString();
        qEthServer.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Field lines are indented by indent + 2 spaces and nested values print at that depth. The
     * final brace uses indent spaces with no newline, so the caller finishes the line.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("sncID = ");
        os.print(FStruFormat.convertToString(sncID));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("qEthServer = ");
        qEthServer.print(os, indent + 2);
        os.println();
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
     * Renders with indent 0, and the bytes become text using the platform default charset.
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
