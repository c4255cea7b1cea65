/*
 * Extends the raw Vector to hold RTN port-info-and-template elements, encodes them as a SEQUENCE
 * OF, and prints them as a comma-separated block. Serialize, the copy constructor and print all
 * cast each element to QAsnRTNPortInfoAndTemplate. Any other object added to the Vector therefore
 * causes a ClassCastException the next time one of them runs.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnRTNPortInfoAndTemplateList extends Vector
implements FStruct
{
    public QAsnRTNPortInfoAndTemplateList() {
        super();
    }
    
    /**
     * The new list holds the same element objects as the source, not copies, so a change made to
     * an element through one list shows in the other.
     */
    public QAsnRTNPortInfoAndTemplateList (QAsnRTNPortInfoAndTemplateList arg) {
        Enumeration e = arg.elements();
        for (;e.hasMoreElements();) {
            this.addElement((QAsnRTNPortInfoAndTemplate)e.nextElement());
        }
    }
    
    @Override
    public void serialize (Encoder enc)  throws FStruException {
        // SEQUENCE OF
        int seq_of_nr = enc.serializeSequenceOf ();
        
        Enumeration e = this.elements();
        for (;e.hasMoreElements();) {
            ((QAsnRTNPortInfoAndTemplate)e.nextElement()).serialize(enc);
        }
        
        enc.finishedBy (seq_of_nr);
    }

    @Override
    public void deserialize (Decoder dec)  throws FStruException {
        // SEQUENCE OF
        int seq_of_nr = dec.deserializeSequenceOf ();
        // finishedBy both tests for the end of the SEQUENCE OF and closes it, so no closing call
        // follows the loop. Decoded elements are appended after any the list already holds.
        while (!dec.finishedBy (seq_of_nr)) {
            QAsnRTNPortInfoAndTemplate tmp = new QAsnRTNPortInfoAndTemplate ();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    @Override
    public void print (PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println ("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();
        for (;e.hasMoreElements();) {
            // A comma goes before each element except the first, and a newline follows the last.
            // An empty list prints just the header line and "}".
            if (!nonePrinted) os.println (',');

            nonePrinted = false;
            for(int ii=0;ii<indent+2;++ii) os.print(' ');
            ((QAsnRTNPortInfoAndTemplate)e.nextElement()).print(os, indent+2);

            if (!e.hasMoreElements()) os.println();
        }
        
        for(int ii=0;ii<indent;++ii) os.print(' ');
        os.print ('}');
    }

    @Override
    public void print (PrintStream os) {
        this.print (os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream ();
        PrintStream ps = new PrintStream (baos);
        this.print (ps);
        ps.close ();
        return baos.toString();
    }

}
