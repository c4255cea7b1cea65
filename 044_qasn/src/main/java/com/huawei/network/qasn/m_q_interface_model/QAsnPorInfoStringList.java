/*
 * Keeps byte arrays in a Vector and encodes them as a SEQUENCE OF octet strings, one per element
 * in list order. deserialize appends each decoded octet string until the decoder reports the end
 * of the SEQUENCE OF, so a round trip keeps both order and count. Unlike the structure lists, the
 * elements are raw arrays with no nested SEQUENCE each. print shows every array through
 * FStruFormat.convertToString on its own indented line.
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
import net.quarania.util.FStruFormat;

public class QAsnPorInfoStringList extends Vector implements FStruct {

    public QAsnPorInfoStringList(){
    }
	
    // constructors
    public QAsnPorInfoStringList(QAsnPorInfoStringList arg){
        // Only the array references are copied, so both lists share the same byte arrays and
        // editing one array's contents changes it in both.
        for( Enumeration e = arg.elements(); e.hasMoreElements(); ) {
            this.addElement( (byte[]) (byte[]) e.nextElement() );
        }
    }

    // ber coding functions
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        for( Enumeration e = this.elements(); e.hasMoreElements(); ) {
            // Each element must be a byte[]; anything else fails this cast during encoding.
            enc.serializeOctetString ( (byte[]) (byte[]) e.nextElement() );
        }
        enc.finishedBy( seq_of_nr );
    }

    public void deserialize (Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Reading stops as soon as finishedBy reports the end; decoded arrays go after any entries
        // already in the list.
        while( ! dec.finishedBy(seq_of_nr) ) {
            byte[] tmp = dec.deserializeOctetString();
            this.addElement(tmp);
        }

    }

    // print functions
    public void print(PrintStream os,int indent) 
    {
        // Two entries at indent 0 print the header line, then the first array's text followed by a
        // comma, then the second array's text and a newline, then "}". No entries give just the
        // header and "}".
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
            os.print( FStruFormat.convertToString( (byte[]) (byte[]) e.nextElement() ) );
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
