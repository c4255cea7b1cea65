/*
 * Holds a three-field response that is encoded and decoded as one sequence through the fstru
 * Encoder and Decoder: a QAsnSingleReturn result, an octet-string sncID and a QEthServer.
 * serialize and deserialize handle the fields in the same fixed order between opening a sequence
 * and closing it with finishedBy, so the two methods must change together. print writes an
 * indented text form, and toString captures that text in a string.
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

public class QAsnCreateAndCheckValidSDHSNCRsp implements FStruct
{
    public QAsnSingleReturn result;                         /* Mandatory */
    public byte sncID[];                                    /* Mandatory */
    public QEthServer qEthServer;                           /* Mandatory */

    /**
     * Only the nested objects are created here; sncID stays null until deserialize or the caller
     * sets it.
     */
    public QAsnCreateAndCheckValidSDHSNCRsp()
    {
        this.result = new QAsnSingleReturn();
        this.qEthServer = new QEthServer();
    }

    /**
     * Makes a deep copy: the nested values go through their own copy constructors, and sncID goes
     * into a new array of the same length, so later changes to the copy's bytes leave arg
     * untouched. Reading arg.sncID.length throws NullPointerException if arg.sncID is null.
     */
    public QAsnCreateAndCheckValidSDHSNCRsp(QAsnCreateAndCheckValidSDHSNCRsp arg)
    {
        this.result = new QAsnSingleReturn(arg.result);
        this.sncID = new byte[arg.sncID.length];
        System.arraycopy(arg.sncID, 0, this.sncID, 0, arg.sncID.length);
        this.qEthServer = new QEthServer(arg.qEthServer);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // The number returned here is passed to finishedBy at the end to close this same sequence.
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
     * Each field goes on its own line, indented by indent + 2 spaces, and nested values receive
     * that deeper indent. The closing brace gets indent spaces and no newline, so the caller ends
     * the line.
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
     * Renders with indent 0, and baos.toString() turns the captured bytes into text using the
     * platform default charset.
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
