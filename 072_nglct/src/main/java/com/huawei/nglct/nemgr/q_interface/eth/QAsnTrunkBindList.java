/*
 * Keeps an ordered list of trunk bindings and encodes it as a sequence-of whose end the decoder
 * detects rather than a stored count. serialize writes each binding through its own routine,
 * deserialize creates and decodes bindings until the sequence is finished, and print lists them
 * between braces.
 */
package com.huawei.nglct.nemgr.q_interface.eth;

import com.huawei.network.qasn.m_q_ipbase.QAsnTrunkBind;

import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnTrunkBindList extends java.util.Vector implements FStruct
{
    
    // element ::= QAsnTrunkBind
    
    public QAsnTrunkBindList()
    {
    }
    
    /**
     * Copies the list but not its entries: both lists then reference the same binding objects.
     */
    public QAsnTrunkBindList(QAsnTrunkBindList arg)
    {
        for (final Enumeration e = arg.elements(); e.hasMoreElements();)
        {
            addElement((QAsnTrunkBind)((QAsnTrunkBind)e.nextElement()));
        }
    }
    
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr;
        
        seq_of_nr = enc.serializeSequenceOf();    // serialize sequence-of
        
        for (final Enumeration e = elements(); e.hasMoreElements();)
        {
            ((QAsnTrunkBind)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);    // finish the sequence by the specified number
    }
    
    /**
     * Decoded bindings are appended, so any entries already present remain in front of them.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr;
        
        seq_of_nr = dec.deserializeSequenceOf();    // deserialize sequence-of
        
        for (;;)
        {
            // The end test comes before each decode, so an empty sequence-of produces no bindings.
            if (dec.finishedBy(seq_of_nr))
                break;    // finished ?
            
            // Each element gets its own new binding object, so list entries never alias each
            // other.
            final QAsnTrunkBind tmp = new QAsnTrunkBind();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
    
    /**
     * At indent 0 with one binding this prints the header, two spaces, the binding at indent 2, a
     * newline and '}'. With none it prints only the header and '}'.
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
            ((QAsnTrunkBind)e.nextElement()).print(os, indent + 2);    // print element
            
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
