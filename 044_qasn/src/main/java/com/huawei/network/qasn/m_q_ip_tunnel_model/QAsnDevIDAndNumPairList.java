/*
 * Keeps QAsnDevIDAndNumPair entries in a raw Vector and encodes them as an ASN.1 SEQUENCE OF, each
 * entry serialized, deserialized and printed by its own methods in list order. print wraps the
 * entries in braces, and toString captures that output as a string.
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
 * the ASN.1 syntax definition of list of pairs comprising ID and quantity of a device.
 */
public class QAsnDevIDAndNumPairList
extends Vector
implements FStruct{
    /**
     * Constructor, initialize <code>QAsnDevIDAndNumPairList</code>.
     */
    public QAsnDevIDAndNumPairList(){
    }

    /**
     * Constructor, copy <code>QAsnDevIDAndNumPairList</code>; the elements are shared, not cloned.
     *
     * @param arg argument used to copy <code>QAsnDevIDAndNumPairList</code>
     */
    public QAsnDevIDAndNumPairList(QAsnDevIDAndNumPairList arg){
        Enumeration e = arg.elements();
        while( e.hasMoreElements() ){
            addElement( (QAsnDevIDAndNumPair )e.nextElement() );
        }
    }

    /* (non-Javadoc)
     * @see net.quarania.fstru.FStruct#serialize(net.quarania.fstru.Encoder)
     */
    public void serialize (Encoder enc)
            throws FStruException{
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        // Any non-QAsnDevIDAndNumPair object in the raw Vector fails the cast with
        // ClassCastException after the earlier entries have been written.
        while( e.hasMoreElements() ){
            ((QAsnDevIDAndNumPair)e.nextElement()).serialize( enc );
        }
        enc.finishedBy ( seq_of_nr );
    }

    /* (non-Javadoc)
     * @see net.quarania.fstru.FStruct#deserialize(net.quarania.fstru.Decoder)
     */
    public void deserialize (Decoder dec)
            throws FStruException{
        int seq_of_nr = dec.deserializeSequenceOf();
        // The loop runs until finishedBy marks the end of the SEQUENCE OF, building one fresh pair
        // per element. An empty encoding yields no entries, and new entries go after any already
        // present, since nothing is cleared.
        while( ! dec.finishedBy (seq_of_nr) ){
            QAsnDevIDAndNumPair tmp = new QAsnDevIDAndNumPair ();
            tmp.deserialize (dec);
            addElement(tmp);
        }
    }

    /* (non-Javadoc)
     * @see net.quarania.fstru.FStruct#print(java.io.PrintStream, int)
     */
    public void print (PrintStream os, int indent){
        // The comma goes before each entry after the first, and a newline only after the last.
        // Three entries print as a, comma, b, comma, c, newline, brace; an empty list gives just
        // the header and the brace.
        boolean nonePrinted = true;
        os.println ("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while( e.hasMoreElements() ){
            if (!nonePrinted){
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            ((QAsnDevIDAndNumPair)e.nextElement()).print( os, indent + 2 );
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
