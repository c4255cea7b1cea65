/*
 * A Vector of byte arrays that encodes as a SEQUENCE OF; AsnInventoryFilter uses it as its column
 * name list. Elements are written in list order and read back until the decoder signals the end of
 * the sequence. print and printLog give an indented, comma-separated listing; printLog also shows
 * each element as a String, and toString uses that form.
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

public class AsnInventoryFilterSeqOf extends Vector<byte[]>
    implements FStruct
{


	private static final long serialVersionUID = -6353796351786149306L;
	

	public AsnInventoryFilterSeqOf()
    {
    }

    /**
     * Adds the same array references as arg, so the two lists share each element's bytes.
     */
    public AsnInventoryFilterSeqOf(AsnInventoryFilterSeqOf arg)
    {
        byte b[];
        for(Enumeration<byte[]> e = arg.elements(); e.hasMoreElements(); addElement(b))
            b = e.nextElement();

    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // The number returned here identifies this sequence and is passed back to finishedBy once
        // every element has been written.
        int seq_of_nr = enc.serializeSequenceOf();
        for(Enumeration<byte[]> e = elements(); e.hasMoreElements(); enc.serializeOctetString(e.nextElement()));
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        byte tmp[];
        // Decoded names are appended without clearing the list first, so decoding a second time
        // into the same AsnInventoryFilter keeps the earlier names ahead of the new ones.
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
        // Uses printLog rather than print, so the text includes each element read as a String.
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
            
            // When the list is nested in AsnInventoryFilter with indent 2, each element is printed
            // after 4 spaces and the closing brace after 2 spaces, and only the last element is
            // followed by a line break.
            if(!e.hasMoreElements())
                os.println();
        }
        for(int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }
}
