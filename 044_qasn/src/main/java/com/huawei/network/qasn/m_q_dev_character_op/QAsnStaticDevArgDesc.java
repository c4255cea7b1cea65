/*
 * Pairs an octet-string label with a QAsnCharacterArgDescList and encodes both, in that fixed
 * order, inside one sequence through the FStruct Encoder/Decoder. deserialize must read the fields
 * in the same order serialize writes them. The list field is filled in place rather than replaced,
 * so it must already exist, and the no-argument constructor creates it.
 */
package com.huawei.network.qasn.m_q_dev_character_op;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * ASN struct QAsnStaticDevArgDesc
 * 设备静态变量描述
 */
public class QAsnStaticDevArgDesc
    implements FStruct
{
    public byte[] devAdaptLabel;
    public QAsnCharacterArgDescList charArgDescList;

    public QAsnStaticDevArgDesc()
    {
        this.charArgDescList = new QAsnCharacterArgDescList();
    }

    /**
     * Copies the label bytes into a new array and builds a new QAsnCharacterArgDescList from arg's
     * list; arg.devAdaptLabel must be non-null or reading its length throws NullPointerException.
     */
    public QAsnStaticDevArgDesc(QAsnStaticDevArgDesc arg)
    {
        this.devAdaptLabel = new byte[arg.devAdaptLabel.length];
        java.lang.System.arraycopy(arg.devAdaptLabel, 0, this.devAdaptLabel, 0, arg.devAdaptLabel.length);
        this.charArgDescList = new QAsnCharacterArgDescList((QAsnCharacterArgDescList)(java.lang.Object)arg.charArgDescList);
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(this.devAdaptLabel);
        this.charArgDescList.serialize( enc);
        enc.finishedBy(seq_nr);
    }

    
    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // The label is replaced with the decoded array, while charArgDescList below is
        // deserialized into the existing instance rather than a new one.
        this.devAdaptLabel = dec.deserializeOctetString();
        this.charArgDescList.deserialize( dec);
        dec.finishedBy(seq_nr);
    }

    
    public void print( PrintStream os, int indent )
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("devAdaptLabel = ");
        os.print(FStruFormat.convertToString(this.devAdaptLabel));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("charArgDescList = ");
        this.charArgDescList.print( os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print( PrintStream os )
    {
        print(os, 0);
    }

    public String toString()
    {
        // The PrintStream has no auto-flush, so closing it before reading baos is what pushes the
        // printed text into the buffer.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
