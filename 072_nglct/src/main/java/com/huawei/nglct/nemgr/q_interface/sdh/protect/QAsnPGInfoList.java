/*
 * Stores QAsnPGInfo records in a Vector subclass and converts the whole list to and from a
 * SEQUENCE OF, passing each element in list order to the record's own FStruct methods.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.protect;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 
 * QAsnPGInfoList
 *
 */
@Deprecated
public class QAsnPGInfoList extends Vector implements FStruct {
    /**
     * Constructor 
     */
    public QAsnPGInfoList()
    {
    }
    
    /**
     * Constructor 
     */
    public QAsnPGInfoList(QAsnPGInfoList asn)
    {
        // Only references are copied, so the same QAsnPGInfo objects end up in both lists; the
        // cast throws ClassCastException if asn holds an element of another type.
        for (Enumeration e = asn.elements(); e.hasMoreElements(); )
        {
            this.addElement((QAsnPGInfo)e.nextElement());
        }
    }
    
    /**
     * serialize 
     * @param  e Encoder
     * @throws FStruException
     */
    public void serialize(Encoder e) throws FStruException {
        // The handle from serializeSequenceOf must reach finishedBy after the last element to
        // close the container.
        int seq_of_nr = e.serializeSequenceOf();
        for(Enumeration enu = elements(); enu.hasMoreElements();)    {
            ((QAsnPGInfo)enu.nextElement()).serialize(e);
        }
        e.finishedBy(seq_of_nr);
    }
    
    /**
     * deserialize  
     * @param  d Decoder
     * @throws FStruException
     */
    public void deserialize(Decoder d) throws FStruException {
        int seq_of_nr = d.deserializeSequenceOf();
        // Each pass creates a new QAsnPGInfo that reads one encoded record, and the loop stops
        // once finishedBy says the container is used up; decoded records go after any that were
        // already in the list.
        while (!d.finishedBy(seq_of_nr)) {
            QAsnPGInfo tmp = new QAsnPGInfo();
            tmp.deserialize(d);
            addElement(tmp);
        }
        
    }
    
    /**
     * print the structure on an output stream
     * @param  os PrintStream
     * @param  indent indent
     */

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnPGInfoList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        // nonePrinted keeps the comma off the first element; with no elements, only the header,
        // the opening line and the closing brace are printed.
        for (Enumeration enu = elements(); enu.hasMoreElements(); ) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnPGInfo)enu.nextElement()).print(os, indent + 2);
            if (!enu.hasMoreElements()) {
                os.println();
            }
        }
        // The closing brace is printed at the caller's indent, with no newline after it.
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * print on the given stream without indenting 
     */
    public void print(PrintStream os) {
        print(os, 0);
    }
}
