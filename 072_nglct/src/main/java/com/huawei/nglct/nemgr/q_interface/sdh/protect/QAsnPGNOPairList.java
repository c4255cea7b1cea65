/*
 * Holds QAsnPGNOPair elements in a Vector and encodes them as a SEQUENCE OF; each pair does its
 * own encoding, decoding and printing, while this class adds the container framing and the comma
 * layout.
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
 * QAsnPGNOPairList
 *
 */
@Deprecated
public class QAsnPGNOPairList extends  Vector implements FStruct {
    /**
     * Constructor 
     */
    public QAsnPGNOPairList()
    {       
    }
    
    /**
     * Fills the new list with the elements of asn in order; the pairs themselves are shared with
     * asn, not copied.
     */
    public QAsnPGNOPairList(QAsnPGNOPairList asn)
    {
        for (Enumeration e = asn.elements(); e.hasMoreElements(); )
        {
            this.addElement((QAsnPGNOPair)e.nextElement());
        }
    }
    
    /**
     * serialize 
     * @param  e Encoder
     * @throws FStruException
     */
    public void serialize(Encoder e) throws FStruException {
        // Pairs are written in list order; a list of size zero still gives a SEQUENCE OF that is
        // started and then finished.
        int seq_of_nr = e.serializeSequenceOf();
        for(Enumeration enu = elements(); enu.hasMoreElements();)    {
            ((QAsnPGNOPair)enu.nextElement()).serialize(e);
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
        // finishedBy is checked before each element, so an empty encoded container leaves the list
        // unchanged; new pairs are added at the end.
        while (!d.finishedBy(seq_of_nr)) {
            QAsnPGNOPair tmp = new QAsnPGNOPair();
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
        os.println("-- asn file name: QAsnPGNOPairList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        // For two pairs the output is the header, the opening brace line, pair one, a comma line,
        // pair two, a newline, and then the closing brace at the caller's indent.
        for (Enumeration enu = elements(); enu.hasMoreElements(); ) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnPGNOPair)enu.nextElement()).print(os, indent + 2);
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
        // Calls print with indent 0.
        print(os, 0);
    }
}
