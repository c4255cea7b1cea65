package com.huawei.network.qasn.m_q_ip_pathview;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 *   定义ASN.1为两层lsp能力的结构信息
 *   <br>Definition of ASN.1 is the information of structure of two layer lsp capabilities
 *
 *   @see QAsnIpFpmTlpCapabilityInfo
 */
public class QAsnIpFpmTlpCapabilityInfoList extends java.util.Vector implements FStruct
{
    /** Constructor
    */
    public QAsnIpFpmTlpCapabilityInfoList() {}

    /** This constructor can be used to perform an abstract copy
        of the ASN.1 value 'arg'.
        @param arg The data to be copied.
    */
    public QAsnIpFpmTlpCapabilityInfoList(QAsnIpFpmTlpCapabilityInfoList arg) {
        // The copy is shallow: both lists share the same QAsnIpFpmTlpCapabilityInfo objects.
        super();
        java.util.Enumeration e = arg.elements();
        while(e.hasMoreElements()) addElement((QAsnIpFpmTlpCapabilityInfo)e.nextElement());
    }

    /** serialize the object with the given serializer.
        @param enc The serializer to be used for serialization.
        @exception FStruException This exception is thrown if an error occured during the
        serialization.
    */
    public void serialize(Encoder enc) throws FStruException
    {
        // Elements are encoded in Vector order, and every element must be a
        // QAsnIpFpmTlpCapabilityInfo or the cast fails.
        int seq_of_nr = enc.serializeSequenceOf();
        java.util.Enumeration e = elements();
        while(e.hasMoreElements()) {
            ((QAsnIpFpmTlpCapabilityInfo)e.nextElement()).serialize(enc);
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
        // Decoded elements are appended in wire order to the existing contents, which are not
        // cleared first.
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy both detects and consumes the end of the SEQUENCE OF, so an empty encoding
        // leaves the list unchanged.
        while(!dec.finishedBy(seq_of_nr)) {
            QAsnIpFpmTlpCapabilityInfo tmp = new QAsnIpFpmTlpCapabilityInfo();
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
        // nonePrinted puts a comma before every element after the first, so three entries give two
        // commas.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        java.util.Enumeration e = elements();
        while(e.hasMoreElements()) {
            if (!nonePrinted){
                os.println(',');
            }
            nonePrinted = false;
            for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
            ((QAsnIpFpmTlpCapabilityInfo)e.nextElement()).print(os, indent + 2);
            // Only the last element gets a newline, so an empty list prints its header line
            // directly followed by "}".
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
        // The text is encoded with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
