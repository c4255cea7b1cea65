/*
 * Models a sequence of a row filter octet string followed by a list of column names, and encodes
 * or decodes it as one fstru SEQUENCE. serialize and deserialize must keep the same field order,
 * row filter first, because the decoder reads the fields by position. print and printLog nest the
 * column list's own output at indent + 2. toString renders through printLog, which also shows the
 * row filter bytes as a String.
 */
package com.huawei.trans.utrafficinventory.asn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnInventoryFilter implements FStruct
{

    public byte[] strRowFilter;
    public AsnInventoryFilterSeqOf lstColumnName;

    public AsnInventoryFilter()
    {
        // The list is created up front because deserialize fills it in place rather than assigning
        // a new one; strRowFilter stays null until it is set or decoded.
        lstColumnName = new AsnInventoryFilterSeqOf();
    }

    public AsnInventoryFilter(AsnInventoryFilter arg)
    {
        // arg.strRowFilter must be non-null. Its bytes are copied into a new array, while the
        // copied column list holds the same element arrays as arg's list.
        strRowFilter = new byte[arg.strRowFilter.length];
        System.arraycopy(arg.strRowFilter, 0, strRowFilter, 0, arg.strRowFilter.length);
        lstColumnName = new AsnInventoryFilterSeqOf(arg.lstColumnName);
    }

    public void serialize(Encoder encoder)
        throws FStruException
    {
        int seq_nr = encoder.serializeSequence();
        encoder.serializeOctetString(strRowFilter);
        lstColumnName.serialize(encoder);
        // Closes the sequence opened above, after the nested list has written its own SEQUENCE OF
        // inside it.
        encoder.finishedBy(seq_nr);
    }

    public void deserialize(Decoder decoder)
        throws FStruException
    {
        int seq_nr = decoder.deserializeSequence();
        strRowFilter = decoder.deserializeOctetString();
        lstColumnName.deserialize(decoder);
        decoder.finishedBy(seq_nr);
    }

    public void print(PrintStream printStream, int indent)
    {
        printStream.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ii++)
            printStream.print(' ');

        printStream.print("strRowFilter = ");
        printStream.print(FStruFormat.convertToString(strRowFilter));
        printStream.println(',');
        for(int ii = 0; ii < indent + 2; ii++)
            printStream.print(' ');

        printStream.print("lstColumnName = ");
        lstColumnName.print(printStream, indent + 2);
        printStream.println();
        for(int ii = 0; ii < indent; ii++)
            printStream.print(' ');

        printStream.print('}');
    }

    public void print(PrintStream printStream)
    {
        print(printStream, 0);
    }
    
    @Override
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        // Closing the PrintStream flushes it, so the buffer holds the full text before it is
        // turned into a String.
        printLog(ps, 0);
        ps.close();
        
        return baos.toString();
    }
    
    public void printLog(PrintStream printStream, int indent)
    {
        printStream.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ii++)
            printStream.print(' ');

        printStream.print("strRowFilter = ");
        printStream.print(FStruFormat.convertToString(strRowFilter));
        printStream.print("------");
        // Turns the raw bytes into text with the platform default charset, so this part of the
        // output can differ from one machine to another.
        printStream.print(new String(strRowFilter));
        printStream.println(',');
        for(int ii = 0; ii < indent + 2; ii++)
            printStream.print(' ');

        printStream.print("lstColumnName = ");
        lstColumnName.printLog(printStream, indent + 2);
        printStream.println();
        for(int ii = 0; ii < indent; ii++)
            printStream.print(' ');

        printStream.print('}');
        
    }
}
