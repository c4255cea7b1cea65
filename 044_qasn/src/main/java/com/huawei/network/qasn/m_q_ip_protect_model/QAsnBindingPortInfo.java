/*
 * Pairs a port identifier with an integer mode value and encodes the two, in that order, as one
 * SEQUENCE. print and toString render them as indented text.
 */
package com.huawei.network.qasn.m_q_ip_protect_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This class is the Binding Port Information.
 */
public class QAsnBindingPortInfo implements FStruct
{
    /**
     * Created up front so that deserialize can read into it in place and print never meets a null.
     */
    public QAsnUniResID portIndex=new QAsnUniResID();
    /**
     * Starts at -1 and keeps its earlier value when the decoder returns null; a non-null value is
     * cut to its low 32 bits by intValue.
     */
    public int wokMode= -1;


    public QAsnBindingPortInfo()
    {
    }

    public QAsnBindingPortInfo(QAsnBindingPortInfo arg)
    {
        // The port identifier is copied through its own copy constructor, so the new object does
        // not share it with arg.
        portIndex=new QAsnUniResID(arg.portIndex);
        wokMode = arg.wokMode;
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr;

        seq_nr = enc.serializeSequence();
        portIndex.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf((long) wokMode));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr;
        BigInteger tmpWokMode;

        seq_nr = dec.deserializeSequence();
        // The port identifier is decoded into the existing object before the integer, matching the
        // order in which serialize writes them.
        portIndex.deserialize(dec);
        tmpWokMode = dec.deserializeInteger();
        if( tmpWokMode != null ) {
            wokMode = tmpWokMode.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        int ii;

        os.println("{ -- SEQUENCE --");

        for (ii=0; ii<(indent+2); ii++)
            os.print(' ');
        os.print("portIndex = ");
        portIndex.print(os,indent+2);
        os.println(',');

        for (ii=0; ii<(indent+2); ii++)
            os.print(' ');
        os.print("wokMode = ");
        os.print(wokMode);
        // Last member, so the line ends without a comma.
        os.println();

        for (ii=0; ii<indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos;
        PrintStream ps;
        String str;

        baos = new ByteArrayOutputStream();
        ps = new PrintStream(baos);
        print(ps);
        ps.close();
        str = baos.toString();

        return str;
    }
}
