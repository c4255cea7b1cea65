/*
 * Holds an ordered list of QAsonOtnLspID elements, converts it to and from an Encoder or Decoder
 * as a sequence-of structure, and renders it as indented text. serialize wraps each element's own
 * encoding between serializeSequenceOf and finishedBy. deserialize mirrors this by decoding new
 * elements until the decoder reports the sequence closed. print calls each element's print with a
 * deeper indent, and toString captures that output as a string.
 */
package com.huawei.network.qasn.qnmlasoncommon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 定义了OTN-LSP的ID信息列表
 * <ul>
 * <li> -- SEQUENCE OF
 * </ul>
 */
public class QAsonOtnLspIDList
    extends Vector
    implements FStruct
{
    /**
     * Constructs an empty sequence of QAsonOtnLspIDList.
     */
    public QAsonOtnLspIDList()
    {}


    /**
     * Constructs a sequence of QAsonOtnLspIDList holding the elements of 'arg'.
     */
    public QAsonOtnLspIDList(QAsonOtnLspIDList arg)
    {
        // Copies references only, so both lists then hold the same QAsonOtnLspID objects and a
        // change to one element shows in both. An element of another type makes the cast throw
        // ClassCastException.
        Enumeration e = arg.elements();
        while ( e.hasMoreElements() )
        {
            addElement((QAsonOtnLspID)e.nextElement() );
        }
    }


    /**
     * Serialize the sequence of element to an Encoder
     */
    public void serialize(Encoder enc)
        throws FStruException
    {
        // The number returned here must be passed back to finishedBy after the last element, so
        // that the encoder closes this sequence and not a nested one.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while ( e.hasMoreElements() )
        {
            ((QAsonOtnLspID)e.nextElement()
                ).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }


    /**
     * Deserialize the sequence of element from a Decoder
     */
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Decoded elements are appended to what the list already holds, so decode into an empty
        // list. Zero encoded elements leave the list unchanged.
        while ( ! dec.finishedBy(seq_of_nr) )
        {
            QAsonOtnLspID tmp = new QAsonOtnLspID();
            tmp.deserialize(dec);
            addElement( tmp );
        }
    }


    /**
     * Print the sequence of element to the given PrintStream
     * (indented by `indent').
     */
    public void print(PrintStream os, int indent)
    {
        // With two elements, print(os, 0) gives "{ -- SEQUENCE OF --", "  a,", "  b" and "}" on
        // separate lines. An empty list prints the header line and then "}" directly.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while ( e.hasMoreElements() )
        {
            if ( ! nonePrinted )
            {
                os.println(',');
            }
            nonePrinted = false;
            for ( int ii = 0 ; ii < indent+2; ii++ )
            {
                os.print(' ');
            }
            ((QAsonOtnLspID)e.nextElement()
                ).print(os,indent+2);
            if ( ! e.hasMoreElements() )
            {
                os.println();
            }
        }
        for ( int ii  = 0 ; ii < indent ; ii++ )
        {
            os.print(' ');
        }
        // The closing brace has no newline after it, so the caller can add a comma or a line
        // break.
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
        print(ps);
        ps.close();
        return baos.toString();
    }
}
