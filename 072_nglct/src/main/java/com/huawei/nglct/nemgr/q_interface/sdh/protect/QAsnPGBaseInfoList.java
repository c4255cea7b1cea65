/*
 * Keeps an ordered list of QAsnPGBaseInfo records in a Vector and encodes it as a SEQUENCE OF,
 * passing each element to that record's own serialize, deserialize and print.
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
 * QAsnPGBaseInfoList
 *
 */
@Deprecated
public class QAsnPGBaseInfoList extends  Vector implements FStruct {
    /**
     * Constructor 
     */
    public QAsnPGBaseInfoList()
    {       
    }
    
    /**
     * Constructor 
     */
    public QAsnPGBaseInfoList(QAsnPGBaseInfoList asn)
    {
        // The list is filled with the same objects that asn holds, so both lists share the records
        // and a change to a record shows in both.
        for (Enumeration e = asn.elements(); e.hasMoreElements(); )
        {
            this.addElement((QAsnPGBaseInfo)e.nextElement());
        }
    }
    
    /**
     * serialize 
     * @param  e Encoder
     * @throws FStruException
     */
    public void serialize(Encoder e) throws FStruException {
        // Elements are written in list order between serializeSequenceOf and finishedBy; an empty
        // list gives an empty SEQUENCE OF.
        int seq_of_nr = e.serializeSequenceOf();
        for(Enumeration enu = elements(); enu.hasMoreElements();)    {
            ((QAsnPGBaseInfo)enu.nextElement()).serialize(e);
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
        // Records are read until finishedBy reports the end of the container, and each is added at
        // the end, so elements already in the list stay in front; an empty encoding adds nothing.
        while (!d.finishedBy(seq_of_nr)) {
            QAsnPGBaseInfo tmp = new QAsnPGBaseInfo();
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
        os.println("-- asn file name: QAsnPGBaseInfoList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        // A comma line goes before every element except the first and a newline after the last, so
        // three elements print as element, comma, element, comma, element, newline.
        for (Enumeration enu = elements(); enu.hasMoreElements(); ) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnPGBaseInfo)enu.nextElement()).print(os, indent + 2);
            if (!enu.hasMoreElements()) {
                os.println();
            }
        }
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
