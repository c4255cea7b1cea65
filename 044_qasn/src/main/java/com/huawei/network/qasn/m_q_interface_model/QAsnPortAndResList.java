/*
 * Keeps QAsnPortAndRes elements in a Vector and encodes them as a SEQUENCE OF, with each element
 * writing its own SEQUENCE and optional attribute list. deserialize builds a new element for every
 * entry until the decoder reports the end of the SEQUENCE OF, appending in wire order. Entries are
 * cast on each read, so only QAsnPortAndRes objects may be stored. print nests every element's
 * block two spaces deeper.
 */
package com.huawei.network.qasn.m_q_interface_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPortAndResList extends Vector implements FStruct {

    public QAsnPortAndResList() {
    }
	
    // constructors
    public QAsnPortAndResList(QAsnPortAndResList arg){
        // The copy shares element objects with arg, so edits to an element, or to its identifiers,
        // appear in both lists.
        for( Enumeration e = arg.elements(); e.hasMoreElements(); ) {
            this.addElement( (QAsnPortAndRes) (QAsnPortAndRes) e.nextElement() );
        }
    }

    // ber coding functions
    public void serialize(Encoder enc) throws FStruException
    {
        // An empty list encodes as an empty SEQUENCE OF.
        int seq_of_nr = enc.serializeSequenceOf();
        for( Enumeration e = this.elements(); e.hasMoreElements(); ) {
            ((QAsnPortAndRes) (QAsnPortAndRes) e.nextElement()).serialize(enc);
        }
        enc.finishedBy( seq_of_nr );
    }

    public void deserialize (Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // No elements are read when the decoder is already at the end; new entries go after
        // whatever the list already holds.
        while( ! dec.finishedBy(seq_of_nr) ) {
            QAsnPortAndRes tmp = new QAsnPortAndRes();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }

    }

    // print functions
    public void print(PrintStream os,int indent) 
    {
        // One element at indent 2 prints the header, four spaces, the element's block at indent 4,
        // a newline, then two spaces and "}". Each further element is preceded by a comma and a
        // newline.
        boolean nonePrinted=true;
        os.println("{ -- SEQUENCE OF --");
        for( Enumeration e = this.elements(); e.hasMoreElements(); ) {
            if( ! nonePrinted ) {
                os.println(',');
            }
            nonePrinted = false;
            for( int ii = 0; ii < indent + 2; ii++ ) {
                os.print( ' ' );
            }
            ((QAsnPortAndRes) (QAsnPortAndRes) e.nextElement()).print(os,indent+2);
            if( ! e.hasMoreElements() ) {
                os.println();
            }
        }
        for( int ii = 0; ii < indent; ii++ ) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print( os,0 );
    }
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
