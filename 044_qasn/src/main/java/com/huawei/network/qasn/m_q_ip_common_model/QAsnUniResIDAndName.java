/*
 * Encodes, decodes and prints a record made of two optional parts, a resource ID and a byte-string
 * name. Each part carries its own context tag, (2, 0) for resID and (2, 1) for name, and goes on
 * the wire only when the field is non-null, so an object with both fields null encodes as an empty
 * sequence. deserialize checks for each tag in the order the encoder writes them, and it leaves a
 * field null when its tag is absent. print shows only the parts that are present.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

@SuppressWarnings("serial")
public class QAsnUniResIDAndName implements FStruct
{

    public QAsnUniResID resID = null;
        //Optional: - com.huawei.network.qasn.m_q_common.QAsnUniResID - Resource ID

    public byte[] name = null;
        //Optional: - Resource name

    public QAsnUniResIDAndName()
    { }

    /**
     * Deep-copies each part that is present: resID through its copy constructor, and name into a
     * fresh byte array. Absent parts stay null in the copy.
     */
    public QAsnUniResIDAndName(QAsnUniResIDAndName arg)
    {

        if (arg.resID != null )
        {
            this.resID= new QAsnUniResID(arg.resID);
        }

        if (arg.name != null )
        {
            this.name = new byte[arg.name.length];
            System.arraycopy(arg.name, 0, this.name, 0, arg.name.length);
        }

    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        // resID is written before name. The decoder probes tag (2, 0) before (2, 1), so this order
        // must hold.
        if (resID != null )
        {
            enc.setNextImplicit(Encoder.buildTag(2 , 0));
            resID.serialize(enc);
        }

        if (name != null )
        {
            enc.setNextImplicit(Encoder.buildTag(2 , 1));
            enc.serializeOctetString(name);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        // A new QAsnUniResID is created only when the tagged field is present, so resID otherwise
        // keeps its current value, null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2 ,0)))
        {
            resID = new QAsnUniResID();
            dec.setNextImplicit(Decoder.buildTag(2 ,0));
            resID.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2 ,1)))
        {
            dec.setNextImplicit(Decoder.buildTag(2 ,1));
            name = dec.deserializeOctetString();
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os,int indent)
    {
        os.println("{ -- SEQUENCE --");

        // The resID line always ends with a comma. With only resID set, the output is the header,
        // "  resID = ...,", and then "}" on the next line.
        if (resID != null )
        {
            for (int ii=0; ii<indent + 2; ii++)
                os.print(' ');
            os.print("resID = "); //Optional: QAsnUniResID - Resource ID
            resID.print(os, indent + 2);
            os.println(',');
        }

        if (name != null )
        {
            for (int ii=0; ii<indent + 2; ii++)
                os.print(' ');
            os.print("name = "); //Optional: Resource name
            os.print(FStruFormat.convertToString(this.name));
            os.println();
        }

        for (int ii=0; ii<indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os,0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
