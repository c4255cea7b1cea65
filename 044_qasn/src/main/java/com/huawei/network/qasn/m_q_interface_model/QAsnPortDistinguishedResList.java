/*
 * Keeps QAsnPortDistinguishedRes elements in a Vector and encodes them as a SEQUENCE OF, with each
 * element writing its own SEQUENCE of identifier, label and two integers. deserialize creates one
 * element per entry until the decoder reports the end, appending in wire order. Every access casts
 * the untyped entry, so storing any other type makes serialize or print throw ClassCastException.
 * print nests each element's block two spaces deeper than the list.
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

public class QAsnPortDistinguishedResList extends Vector implements FStruct {

    public QAsnPortDistinguishedResList(){
        
    }
	
    // constructors
    public QAsnPortDistinguishedResList(QAsnPortDistinguishedResList arg){
        // Elements are shared with arg rather than copied, so changing one element's label bytes
        // or identifier shows through both lists.
        for( Enumeration e = arg.elements(); e.hasMoreElements(); ) {
            this.addElement( (QAsnPortDistinguishedRes) (QAsnPortDistinguishedRes) e.nextElement() );
        }
    }

    // ber coding functions
    public void serialize(Encoder enc) throws FStruException
    {
        // With no elements, the SEQUENCE OF is still opened and closed.
        int seq_of_nr = enc.serializeSequenceOf();
        for( Enumeration e = this.elements(); e.hasMoreElements(); ) {
            ((QAsnPortDistinguishedRes) (QAsnPortDistinguishedRes) e.nextElement()).serialize(enc);
        }
        enc.finishedBy( seq_of_nr );
    }

    public void deserialize (Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The end is tested before each element, so an empty SEQUENCE OF leaves the list
        // unchanged; decoded elements are appended, not written over existing ones.
        while( ! dec.finishedBy(seq_of_nr) ) {
            QAsnPortDistinguishedRes tmp = new QAsnPortDistinguishedRes();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }

    }

    // print functions
    public void print(PrintStream os,int indent) 
    {
        // The first element gets no leading separator and every later one gets a comma and newline
        // first; the last is followed by a newline before the closing "}". Every element must have
        // non-null maintype and subtype, since its print calls toString on them.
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
            ((QAsnPortDistinguishedRes) (QAsnPortDistinguishedRes) e.nextElement()).print(os,indent+2);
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
