/*
 * Holds an ordered list of octet strings and moves it to and from the fstru encoding as a SEQUENCE
 * OF, writing each element in list order and reading elements back until the decoder reports the
 * end of the sequence. There are two text dumps with the same layout: a header line, one indented
 * element per line separated by commas, then a closing brace. print shows each element through
 * FStruFormat, while printLog, which toString uses, also appends the bytes read as a String.
 */
package com.huawei.trans.utrafficinventory.asn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnGetOperProgressRespSeqOf extends Vector<byte[]>
    implements FStruct
{

	private static final long serialVersionUID = -1526845282256738203L;


	public AsnGetOperProgressRespSeqOf()
    {
    }

    /**
     * Adds the same array references that arg holds, so changing the bytes inside an element later
     * shows up in both lists.
     */
    public AsnGetOperProgressRespSeqOf(AsnGetOperProgressRespSeqOf arg)
    {
        byte b[];
        for(Enumeration<byte[]> e = arg.elements(); e.hasMoreElements(); addElement(b))
            b = e.nextElement();

    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // The marker returned here is handed to finishedBy after the last element so that the
        // encoder closes this same sequence.
        int seq_of_nr = enc.serializeSequenceOf();
        for(Enumeration<byte[]> e = elements(); e.hasMoreElements(); enc.serializeOctetString(e.nextElement()));
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        byte tmp[];
        // Decoded elements are appended to whatever the list already holds; the end test runs
        // before each read, so an empty sequence adds nothing.
        for(; !dec.finishedBy(seq_of_nr); addElement(tmp))
        {
            tmp = dec.deserializeOctetString();
        }

    }

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration<byte[]> e = elements();
        byte byteValue[];
        while(e.hasMoreElements())
        {
            if(!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            byteValue = e.nextElement();
            os.print(FStruFormat.convertToString(byteValue));
            // Only the last element gets a line break: with indent 0 and elements A and B, the
            // lines are the header, "  A,", "  B" and "}"; an empty list prints the header and
            // then "}".
            if(!e.hasMoreElements())
                os.println();
        }

        for(int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
    
    @Override
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        printLog(ps, 0);
        ps.close();
        
        return baos.toString();
    }
    
    
    public void printLog(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration<byte[]> e = elements();
        while(e.hasMoreElements()) {
            if(!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            byte byteValue[] = e.nextElement();
            os.print(FStruFormat.convertToString(byteValue));
            os.print("------");
            os.print(new String(byteValue));
            if(!e.hasMoreElements())
                os.println();
        }
        for(int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }
}
