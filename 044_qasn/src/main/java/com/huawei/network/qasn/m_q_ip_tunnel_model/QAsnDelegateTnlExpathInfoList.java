/*
 * Holds QAsnDelegateTnlExpathInfo records in a raw Vector and maps them to and from an ASN.1
 * SEQUENCE OF, delegating each element's encoding, decoding and printing to the record itself in
 * list order. toString returns the same text that print writes at indent 0.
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
 * a list of <code>QAsnDelegateTnlExpathInfo</code> records.
 */
public class QAsnDelegateTnlExpathInfoList
extends Vector
implements FStruct{
    /**
     * Constructor, initialize <code>QAsnDelegateTnlExpathInfoList</code>.
     */
    public QAsnDelegateTnlExpathInfoList(){
    }

    /**
     * Constructor, copy <code>QAsnDelegateTnlExpathInfoList</code>; the elements are shared, not cloned.
     *
     * @param arg argument used to copy <code>QAsnDelegateTnlExpathInfoList</code>
     */
    public QAsnDelegateTnlExpathInfoList(QAsnDelegateTnlExpathInfoList arg){
        Enumeration e = arg.elements();
        while( e.hasMoreElements() ){
            addElement( (QAsnDelegateTnlExpathInfo )e.nextElement() );
        }
    }

    /* (non-Javadoc)
     * @see net.quarania.fstru.FStruct#serialize(net.quarania.fstru.Encoder)
     */
    public void serialize (Encoder enc)
            throws FStruException{
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        // The cast means a foreign object in the Vector stops serialization with
        // ClassCastException after earlier elements have already been written into the encoder.
        while( e.hasMoreElements() ){
            ((QAsnDelegateTnlExpathInfo)e.nextElement()).serialize( enc );
        }
        enc.finishedBy ( seq_of_nr );
    }

    /* (non-Javadoc)
     * @see net.quarania.fstru.FStruct#deserialize(net.quarania.fstru.Decoder)
     */
    public void deserialize (Decoder dec)
            throws FStruException{
        int seq_of_nr = dec.deserializeSequenceOf();
        // Each pass decodes one new record until finishedBy reports the end of the SEQUENCE OF;
        // zero encoded elements means zero iterations. The results go after whatever this list
        // already contained.
        while( ! dec.finishedBy (seq_of_nr) ){
            QAsnDelegateTnlExpathInfo tmp = new QAsnDelegateTnlExpathInfo ();
            tmp.deserialize (dec);
            addElement(tmp);
        }
    }

    /* (non-Javadoc)
     * @see net.quarania.fstru.FStruct#print(java.io.PrintStream, int)
     */
    public void print (PrintStream os, int indent){
        // nonePrinted puts the separating comma before each element except the first, so there is
        // no trailing comma; only the last element is followed by a newline. For an empty list the
        // output is the header line followed directly by the brace.
        boolean nonePrinted = true;
        os.println ("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while( e.hasMoreElements() ){
            if (!nonePrinted){
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            ((QAsnDelegateTnlExpathInfo)e.nextElement()).print( os, indent + 2 );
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
