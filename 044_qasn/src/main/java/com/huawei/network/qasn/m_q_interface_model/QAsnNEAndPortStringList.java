/*
 * Keeps QAsnNEAndPortString elements in a Vector and encodes them as a SEQUENCE OF, with each
 * element writing its own nested SEQUENCE. deserialize reads elements until the decoder reports
 * the end of the enclosing SEQUENCE OF and appends them in wire order. Elements are stored untyped
 * and cast on every read, so any other object put into the Vector fails with ClassCastException in
 * serialize or print. print nests each element's block two spaces deeper than the list.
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

public class QAsnNEAndPortStringList extends Vector implements FStruct {

    public QAsnNEAndPortStringList(){
    }
	
    // constructors
    public QAsnNEAndPortStringList(QAsnNEAndPortStringList arg){
        // The new list holds the same element objects as arg, not copies, so changing an element's
        // fields through one list shows in the other.
        for( Enumeration e = arg.elements(); e.hasMoreElements(); ) {
            this.addElement( (QAsnNEAndPortString) (QAsnNEAndPortString) e.nextElement() );
        }
    }

    // ber coding functions
    public void serialize(Encoder enc) throws FStruException
    {
        // An empty list still writes an opened and closed SEQUENCE OF with no elements in between.
        int seq_of_nr = enc.serializeSequenceOf();
        for( Enumeration e = this.elements(); e.hasMoreElements(); ) {
            ((QAsnNEAndPortString) (QAsnNEAndPortString) e.nextElement()).serialize(enc);
        }
        enc.finishedBy( seq_of_nr );
    }

    public void deserialize (Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is checked before each element, so an empty SEQUENCE OF adds nothing; the
        // list is not cleared first, so decoded elements are appended after any it already holds.
        while( ! dec.finishedBy(seq_of_nr) ) {
            QAsnNEAndPortString tmp = new QAsnNEAndPortString();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }

    }

    // print functions
    public void print(PrintStream os,int indent) 
    {
        // nonePrinted puts a comma and newline before every element except the first, and a
        // newline follows only the last. Two elements at indent 0 print the header, "  " plus the
        // first block, ",", "  " plus the second block, a newline, then "}". An empty list prints
        // only the header line and "}".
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
            ((QAsnNEAndPortString) (QAsnNEAndPortString) e.nextElement()).print(os,indent+2);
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
