/*
 * Keeps an ordered list of QAsnCreateAttr records in a raw Vector and encodes it as an ASN.1
 * SEQUENCE OF, with each element written and read through its own serialize and deserialize in
 * list order. print and toString show the elements one after another between braces.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This class represents
 * the ASN.1 syntax definition of list of tunnel creation properties.
 */
public class QAsnCreateAttrList
extends Vector
implements FStruct{
    /**
     * Constructor, initialize <code>QAsnCreateAttrList</code>.
     */
    public QAsnCreateAttrList(){
    }

    /**
     * Constructor, copy <code>QAsnCreateAttrList</code>; the elements are shared, not cloned.
     *
     * @param arg argument used to copy <code>QAsnCreateAttrList</code>
     */
    public QAsnCreateAttrList(QAsnCreateAttrList arg){
        Enumeration e = arg.elements();
        while( e.hasMoreElements() ){
            addElement( (QAsnCreateAttr )e.nextElement() );
        }
    }

    /* (non-Javadoc)
     * @see net.quarania.fstru.FStruct#serialize(net.quarania.fstru.Encoder)
     */
    public void serialize (Encoder enc)
            throws FStruException{
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        // Each element is cast to QAsnCreateAttr, so any other object put into this raw Vector
        // makes serialize throw ClassCastException partway through the encoding.
        while( e.hasMoreElements() ){
            ((QAsnCreateAttr)e.nextElement()).serialize( enc );
        }
        enc.finishedBy ( seq_of_nr );
    }

    /* (non-Javadoc)
     * @see net.quarania.fstru.FStruct#deserialize(net.quarania.fstru.Decoder)
     */
    public void deserialize (Decoder dec)
            throws FStruException{
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is checked before each element and ends the loop once the SEQUENCE OF is used
        // up, so an empty encoded list adds nothing. Decoded records are appended after any
        // elements already held, because the list is not cleared first.
        while( ! dec.finishedBy (seq_of_nr) ){
            QAsnCreateAttr tmp = new QAsnCreateAttr ();
            tmp.deserialize (dec);
            addElement(tmp);
        }
    }

    /* (non-Javadoc)
     * @see net.quarania.fstru.FStruct#print(java.io.PrintStream, int)
     */
    public void print (PrintStream os, int indent){
        // Every element but the first is preceded by a comma and newline, and the last is followed
        // by a newline. Two elements print as first, comma, second, then the brace; an empty list
        // prints only the header line and the brace.
        boolean nonePrinted = true;
        os.println ("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while( e.hasMoreElements() ){
            if (!nonePrinted){
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            ((QAsnCreateAttr)e.nextElement()).print( os, indent + 2 );
            if (!e.hasMoreElements()){
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os){
        print(os, 0);
    }

    @Override
    public String toString(){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
