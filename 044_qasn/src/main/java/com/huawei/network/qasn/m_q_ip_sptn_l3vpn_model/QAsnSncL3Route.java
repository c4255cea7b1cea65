/*
 * Holds one route record as two raw byte strings and converts it to and from an encoded two-field
 * sequence. serialize and deserialize must visit strUUID before destNetworkSegment, or a round
 * trip would swap the two fields. print writes an indented text block, and toString reuses it by
 * printing into a memory buffer.
 */
package com.huawei.network.qasn.m_q_ip_sptn_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSncL3Route implements FStruct
{
    public QAsnSncL3Route()
    {
    }


    /**
     * Copies each byte array into a fresh array, so later edits to arg's bytes do not show here.
     * Both arrays of arg must be non-null, since their lengths are read.
     */
    public QAsnSncL3Route(final QAsnSncL3Route arg)
    {
        strUUID = new byte[arg.strUUID.length];
        System.arraycopy(arg.strUUID, 0, strUUID, 0, arg.strUUID.length);
        destNetworkSegment = new byte[arg.destNetworkSegment.length];
        System.arraycopy(arg.destNetworkSegment, 0, destNetworkSegment, 0, arg.destNetworkSegment.length);
    }


    public void serialize(Encoder enc) throws FStruException
    {
        // The number returned by serializeSequence is passed back to finishedBy, so the encoder
        // ends the same sequence it opened.
        int seq_nr = enc.serializeSequence();
        {
            enc.serializeOctetString(strUUID);
            enc.serializeOctetString(destNetworkSegment);
        }
        enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        {
            strUUID = dec.deserializeOctetString();
            destNetworkSegment = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }


    /**
     * Field lines are indented by indent + 2 and the closing brace by indent. With indent 2, the
     * fields start after four spaces and the brace after two. No newline follows the brace, so the
     * caller ends that line.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++)
            os.print(' ');
        os.print("strUUID = ");
        os.print(FStruFormat.convertToString(strUUID));
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++)
            os.print(' ');
        os.print("destNetworkSegment = ");
        os.print(FStruFormat.convertToString(destNetworkSegment));
        os.println();
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }


    public void print(PrintStream os)
    {
        print(os, 0);
    }


    public String toString()
    {
        // The text is collected in memory and turned into a String with the platform default
        // charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }


    public byte[] strUUID;
    public byte[] destNetworkSegment;
}
