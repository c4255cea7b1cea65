/*
 * Extends the raw Vector to hold SDH port-info-and-template elements, written as a SEQUENCE OF and
 * shown as a comma-separated text block. Serialize, the copy constructor and print all cast
 * elements to QAsnSDHPortInfoAndTemplate. Storing any other object in the Vector therefore fails
 * with a ClassCastException the next time one of them runs.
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

public class QAsnSDHPortInfoAndTemplateList extends Vector
implements FStruct
{
    public QAsnSDHPortInfoAndTemplateList() {
        super();
    }
    
    /**
     * The copy adds the source's element references directly, so both lists share the same element
     * objects.
     */
    public QAsnSDHPortInfoAndTemplateList (QAsnSDHPortInfoAndTemplateList arg) {
        Enumeration e = arg.elements();
        for (;e.hasMoreElements();) {
            this.addElement((QAsnSDHPortInfoAndTemplate)e.nextElement());
        }
    }
    
    @Override
    public void serialize (Encoder enc)  throws FStruException {
        // SEQUENCE OF
        int seq_of_nr = enc.serializeSequenceOf ();
        
        // Elements are written in Vector index order, which is the order deserialize later appends
        // them.
        Enumeration e = this.elements();
        for (;e.hasMoreElements();) {
            ((QAsnSDHPortInfoAndTemplate)e.nextElement()).serialize(enc);
        }
        
        enc.finishedBy (seq_of_nr);
    }

    @Override
    public void deserialize (Decoder dec)  throws FStruException {
        // SEQUENCE OF
        int seq_of_nr = dec.deserializeSequenceOf ();
        // The loop ends once finishedBy reports the end of the SEQUENCE OF, and that call also
        // closes it, so nothing follows the loop. New elements go after any already present.
        while (!dec.finishedBy (seq_of_nr)) {
            QAsnSDHPortInfoAndTemplate tmp = new QAsnSDHPortInfoAndTemplate ();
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
            // The comma is printed before every element but the first, and a newline only after
            // the last. With no elements, the output is the header line followed by "}" at the
            // caller's indent.
            if (!nonePrinted) os.println (',');

            nonePrinted = false;
            for(int ii=0;ii<indent+2;++ii) os.print(' ');
            ((QAsnSDHPortInfoAndTemplate)e.nextElement()).print(os, indent+2);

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
