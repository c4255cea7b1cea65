/*
 * Holds one pair of VLAN values, an int and an octet string, and converts it to and from a
 * two-element sequence through the fstru Encoder and Decoder. The integer always goes first and
 * the octet string second, and serialize, deserialize and print all keep that order; the two
 * public fields are the only state.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnAisQinqVlan implements FStruct
{
    public int iPeVLAN;
    public byte[] strCeVLAN;

    public QAsnAisQinqVlan()
    {
        // Marks the integer as unset with -1; strCeVLAN stays null until it is assigned or
        // deserialized.
        iPeVLAN = -1;
    }

    public QAsnAisQinqVlan(QAsnAisQinqVlan arg)
    {
        iPeVLAN = arg.iPeVLAN;
        //deep copy for strCeVLAN
        strCeVLAN = new byte[arg.strCeVLAN.length];
        System.arraycopy(arg.strCeVLAN, 0, strCeVLAN, 0, arg.strCeVLAN.length);
    }

    //serialize class instance
    public void serialize(Encoder enc) throws FStruException
    {
        // The number returned by serializeSequence is passed back to finishedBy so the encoder can
        // close the same sequence it opened.
        int seq_nr = enc . serializeSequence();

        //normal element
        enc . serializeInteger(BigInteger.valueOf(iPeVLAN));

        //normal element
        enc . serializeOctetString(strCeVLAN);

        enc . finishedBy(seq_nr);
    }

    //deserialize class instance
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec . deserializeSequence();

        //normal element
        BigInteger bi0 = dec . deserializeInteger();
        // If the decoder gives no integer, iPeVLAN keeps its earlier value, such as -1 from the
        // no-arg constructor; intValue keeps only the low 32 bits of a larger value.
        if (null != bi0) {
            iPeVLAN = bi0.intValue();
        }

        //normal element
        strCeVLAN = dec . deserializeOctetString();

        dec . finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        int ii;
        os . println("{ -- SEQUENCE --");

        //normal element
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os . print("iPeVLAN = ");
        os . print(iPeVLAN);
        os . println(',');

        //normal element
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os . print("strCeVLAN = ");
        os . print(FStruFormat.convertToString(strCeVLAN));
        os . println();

        // The closing brace is printed without a newline, so a caller such as the list printer can
        // follow it with a comma or a line break.
        for (ii=0; ii<indent; ii++) os.print(' ');
        os . print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        // Prints into an in-memory buffer, and closing the PrintStream flushes it before the bytes
        // are turned into a String with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();

        return baos.toString();
    }

} //class QAsnAisQinqVlan
