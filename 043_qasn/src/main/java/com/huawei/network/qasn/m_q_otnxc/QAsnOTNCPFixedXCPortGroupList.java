/*
 * Holds fixed cross-connect port groups in a Vector and encodes the whole list as one sequence-of,
 * with each group as its own nested sequence. serialize opens the sequence-of, writes the elements
 * in index order and closes it with the number it got back. deserialize loops until finishedBy
 * signals the end. Each method casts elements to QAsnOTNCPFixedXCPortGroup, so storing any other
 * type throws ClassCastException there.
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

public class QAsnOTNCPFixedXCPortGroupList extends Vector implements FStruct{
    
    public QAsnOTNCPFixedXCPortGroupList(){
    }

    public QAsnOTNCPFixedXCPortGroupList(QAsnOTNCPFixedXCPortGroupList arg){
        // Element references are added as they are, so both lists share the same group objects.
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) addElement((QAsnOTNCPFixedXCPortGroup)e.nextElement());
    }

    public void serialize(Encoder enc) throws FStruException{
        int seq_of_nr = enc.serializeSequenceOf();
        for(Enumeration e = elements(); e.hasMoreElements();){
            ((QAsnOTNCPFixedXCPortGroup)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException{
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is checked before each item, so an empty encoded list adds nothing. Items are
        // appended after any already present.
        while(! dec.finishedBy(seq_of_nr)){
            QAsnOTNCPFixedXCPortGroup tmp = new QAsnOTNCPFixedXCPortGroup();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * For two elements at indent 0, the output is the header line, then each element on a line
     * starting with two spaces, with a comma line break between them, then the closing brace.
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
            ((QAsnOTNCPFixedXCPortGroup)e.nextElement()).print(os, indent+2);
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
