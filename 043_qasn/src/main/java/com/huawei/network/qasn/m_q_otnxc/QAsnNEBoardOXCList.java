/*
 * Stores network-element board entries in a Vector and encodes them as a sequence-of whose items
 * are each a nested sequence. serialize walks the elements in index order, and deserialize appends
 * decoded items in the order read, so a round trip keeps the order. Each element is cast to
 * QAsnNEBoardOXC in serialize, in the copy constructor and in print.
 */
package com.huawei.network.qasn.m_q_otnxc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNEBoardOXCList extends Vector implements FStruct{
    
    public QAsnNEBoardOXCList(){
    }

    public QAsnNEBoardOXCList(QAsnNEBoardOXCList arg){
        // This shallow copy adds the same element objects, so a change to an element made through
        // one list shows in the other.
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) addElement((QAsnNEBoardOXC)e.nextElement());
    }

    public void serialize(Encoder enc) throws FStruException{
        int seq_of_nr = enc.serializeSequenceOf();
        for(Enumeration e = elements(); e.hasMoreElements();){
            ((QAsnNEBoardOXC)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException{
        int seq_of_nr = dec.deserializeSequenceOf();
        // Each pass creates a new element before decoding, so no two appended entries share an
        // object.
        while(! dec.finishedBy(seq_of_nr)){
            QAsnNEBoardOXC tmp = new QAsnNEBoardOXC();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Entries are joined by a comma and line break, and the last is followed by a newline. An
     * empty list prints the header, then indent spaces and the brace.
     */
    public void print(PrintStream os, int indent){
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for(Enumeration e = elements(); e.hasMoreElements();){
            if(! nonePrinted){
                os.println(',');
            }
            nonePrinted = false;
            for(int ii = 0; ii < (indent+2); ++ii)
                os.print(' ');
            ((QAsnNEBoardOXC)e.nextElement()).print(os, indent+2);
            if(! e.hasMoreElements()){
                os.println();
            }
        }
        for(int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os){
        print(os, 0);
    }

    public String toString(){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
