/*
 * Keeps an ordered, growable list of high/low path pairs and encodes it as a sequence-of, with the
 * end marked by the encoding rather than by a count field. serialize writes the elements in list
 * order, deserialize reads elements until the decoder reports the sequence finished, and print
 * lists them between braces.
 */
package com.huawei.nglct.nemgr.q_interface.eth;

import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnHighLowPathList extends java.util.Vector implements FStruct
{
    
    // element ::= QAsnHighLowPath
    
    public QAsnHighLowPathList()
    {
    }
    
    /**
     * Copies only the list: the new list holds the same element objects, so changing a pair
     * through either list shows in both.
     */
    public QAsnHighLowPathList(QAsnHighLowPathList arg)
    {
        for (final Enumeration e = arg.elements(); e.hasMoreElements();)
        {
            addElement((QAsnHighLowPath)((QAsnHighLowPath)e.nextElement()));
        }
    }
    
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr;
        
        seq_of_nr = enc.serializeSequenceOf();    // serialize sequence-of
        
        for (final Enumeration e = elements(); e.hasMoreElements();)
        {
            ((QAsnHighLowPath)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);    // finish the sequence by the specified number
    }
    
    /**
     * Appends to whatever the list already holds, so clear it first when reusing an instance.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr;
        
        seq_of_nr = dec.deserializeSequenceOf();    // deserialize sequence-of
        
        for (;;)
        {
            // The end check runs before each element, so an empty sequence-of adds nothing and
            // leaves on the first pass.
            if (dec.finishedBy(seq_of_nr))
                break;    // finished ?
            
            final QAsnHighLowPath tmp = new QAsnHighLowPath();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
    
    /**
     * With two elements at indent 0 the output is the header line, two spaces and the first
     * element, a comma and newline, two spaces and the second element, a newline, then '}'. An
     * empty list prints only the header and '}'.
     */
    public void print(java.io.PrintStream os, int indent)
    {
        boolean none_printed = true;
        int ii;
        
        os.println("{ -- SEQUENCE OF --");
        
        for (final Enumeration e = elements(); e.hasMoreElements();)
        {
            if (!none_printed)
                os.println(',');
            none_printed = false;
            
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            ((QAsnHighLowPath)e.nextElement()).print(os, indent + 2);    // print element
            
            // The last element gets a bare newline instead of a comma, so the closing brace starts
            // on its own line.
            if (!e.hasMoreElements())
                os.println();
        }
        for (ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }
    
    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }
}
