package com.huawei.network.qasn.m_q_ip_pathview;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <br>ASN.1 SEQUENCE OF QAsnArpTableInfo
 * <br>描述: ASN.1定义为ARP表信息的列表
 * <br>Description: ASN.1 definition is the table information list of ARP.
 *
 *  @see QAsnArpTableInfo
 */
public class QAsnArpTableInfoList extends java.util.Vector implements FStruct
{
    /** Constructor
    */
    public QAsnArpTableInfoList() {}

    /** This constructor can be used to perform an abstract copy
        of the ASN.1 value 'arg'.
        @param arg The data to be copied.
    */
    public QAsnArpTableInfoList(QAsnArpTableInfoList arg)
    {
        // Only the element references are copied, so this list and arg share the same
        // QAsnArpTableInfo objects. A non-ArpTableInfo element in arg causes a ClassCastException.
        java.util.Enumeration e = arg.elements();
        while(e.hasMoreElements()) addElement((QAsnArpTableInfo)e.nextElement());
    }

    /** serialize the object with the given serializer.
        @param enc The serializer to be used for serialization.
        @exception FStruException This exception is thrown if an error occured during the
        serialization.
    */
    public void serialize(Encoder enc) throws FStruException
    {
        // Elements are encoded in Vector order, and deserialize appends them in that same order.
        int seq_of_nr = enc.serializeSequenceOf();
        java.util.Enumeration e = elements();
        while(e.hasMoreElements()) {
            ((QAsnArpTableInfo)e.nextElement()).serialize(enc);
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
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy also serves as the loop test, and an empty SEQUENCE OF adds no elements.
        // Elements are appended to whatever the list already holds; it is not cleared first.
        while(!dec.finishedBy(seq_of_nr)) {
            QAsnArpTableInfo tmp = new QAsnArpTableInfo();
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
        // nonePrinted makes commas go only between elements, for example "a,\n b\n" for two
        // entries.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        java.util.Enumeration e = elements();
        while(e.hasMoreElements()) {
            if (!nonePrinted){
                os.println(',');
            }
            nonePrinted = false;
            for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
            ((QAsnArpTableInfo)e.nextElement()).print(os, indent + 2);
            // A newline follows only the last element, so an empty list prints its header line
            // followed straight by "}".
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
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
