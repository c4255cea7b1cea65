/*
 * Keeps QAsnPortAndIPAddr elements in a Vector and encodes them as a SEQUENCE OF, with each
 * element writing its own SEQUENCE in list order. deserialize creates one new element per entry
 * until the decoder reports the end, so wire order becomes list order. Every read casts the
 * untyped Vector entry, so a foreign object makes serialize or print throw ClassCastException.
 * print indents each element's block two spaces deeper than the list brackets.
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

public class QAsnPortAndIPAddrList extends Vector implements FStruct {

    public QAsnPortAndIPAddrList(){
    }
	
    // constructors
    public QAsnPortAndIPAddrList(QAsnPortAndIPAddrList arg){
        // A shallow copy: both lists refer to the same QAsnPortAndIPAddr objects, so editing an
        // element's fields through one list shows in the other.
        for( Enumeration e = arg.elements(); e.hasMoreElements(); ) {
            this.addElement( (QAsnPortAndIPAddr) (QAsnPortAndIPAddr) e.nextElement() );
        }
    }

    // ber coding functions
    public void serialize(Encoder enc) throws FStruException
    {
        // Zero elements still produce an empty SEQUENCE OF, opened and closed.
        int seq_of_nr = enc.serializeSequenceOf();
        for( Enumeration e = this.elements(); e.hasMoreElements(); ) {
            ((QAsnPortAndIPAddr) (QAsnPortAndIPAddr) e.nextElement()).serialize(enc);
        }
        enc.finishedBy( seq_of_nr );
    }

    public void deserialize (Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The end check runs before each read, so an empty SEQUENCE OF adds nothing; results are
        // appended to the existing contents, not written over them.
        while( ! dec.finishedBy(seq_of_nr) ) {
            QAsnPortAndIPAddr tmp = new QAsnPortAndIPAddr();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }

    }

    // print functions
    public void print(PrintStream os,int indent) 
    {
        // Separators come before every element except the first, and only the last element gets a
        // newline. Three elements therefore print two commas, each on the line where the previous
        // block ended.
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
            ((QAsnPortAndIPAddr) (QAsnPortAndIPAddr) e.nextElement()).print(os,indent+2);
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
