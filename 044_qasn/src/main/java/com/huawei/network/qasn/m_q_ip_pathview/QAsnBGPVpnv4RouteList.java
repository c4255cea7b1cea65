package com.huawei.network.qasn.m_q_ip_pathview;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 *   定义ASN.1为BGP VPNv4路由信息列表
 *   <br>Definition of ASN.1 is list of BGP VPNv4 routing information
 *
 *   @see QAsnBGPVpnv4Route
 */
public class QAsnBGPVpnv4RouteList extends java.util.Vector implements FStruct
{
    /** Constructor
    */
    public QAsnBGPVpnv4RouteList() {}

    /** This constructor can be used to perform an abstract copy
        of the ASN.1 value 'arg'.
        @param arg The data to be copied.
    */
    public QAsnBGPVpnv4RouteList(QAsnBGPVpnv4RouteList arg) {
        // The copy is shallow: the new list holds the same QAsnBGPVpnv4Route references as arg.
        super();
        java.util.Enumeration e = arg.elements();
        while(e.hasMoreElements()) addElement((QAsnBGPVpnv4Route)e.nextElement());
    }

    /** serialize the object with the given serializer.
        @param enc The serializer to be used for serialization.
        @exception FStruException This exception is thrown if an error occured during the
        serialization.
    */
    public void serialize(Encoder enc) throws FStruException
    {
        // Every element is cast to QAsnBGPVpnv4Route, so any other element type causes a
        // ClassCastException while encoding.
        int seq_of_nr = enc.serializeSequenceOf();
        java.util.Enumeration e = elements();
        while(e.hasMoreElements()) {
            ((QAsnBGPVpnv4Route)e.nextElement()).serialize(enc);
        } //endwhile
        enc.finishedBy(seq_of_nr);
    }

    /** deserialize the object with the given deserializer.
        @param dec The serializer to be used for deserialization.
        @exception FStruException This exception is thrown if an error occured during the
        deserialization.
    */
    public void deserialize(Decoder dec) throws FStruException
    {
        // Decoded routes are appended after any existing elements, since the list is not cleared
        // first.
        int seq_of_nr = dec.deserializeSequenceOf();
        // The loop ends when finishedBy reports the end of the SEQUENCE OF, so an empty encoding
        // adds nothing.
        while(!dec.finishedBy(seq_of_nr)) {
            QAsnBGPVpnv4Route tmp = new QAsnBGPVpnv4Route();
            tmp.deserialize(dec);
            addElement(tmp);
        } //endwhile
    }

    /** print the ASN.1 value in a structured way.
        @param os the stream to write in to.
        @param indent the current indention.
    */
    public void print(PrintStream os, int indent)
    {
        // This flag puts a comma before each element except the first, so no comma follows the
        // last one.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        java.util.Enumeration e = elements();
        while(e.hasMoreElements()) {
            if (!nonePrinted){
                os.println(',');
            }
            nonePrinted = false;
            for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
            ((QAsnBGPVpnv4Route)e.nextElement()).print(os, indent + 2);
            // A newline follows only the final element, so the closing brace starts on its own
            // line.
            if (!e.hasMoreElements()) {
                os.println();
            }
        } //endwhile
        for(int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    /** print the ASN.1 value in a structured way.
        @param os the stream to write in to.
    */
    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /** returns the ASN.1 in a human readable string
        These are newlines inside the String.
        @return The human readable ASN.1 value as String.
    */
    public String toString()
    {
        // The string is built with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
