/*
 * Keeps an ordered list of static MAC address entries and encodes it as a sequence-of. Each
 * element is written and read by the entry's own serialize and deserialize. deserialize appends to
 * whatever the list already holds, so a caller that wants only the decoded items should start from
 * an empty list.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVplsStaticMacAddressList extends Vector
    implements FStruct
{

    public QAsnVplsStaticMacAddressList()
    {
    }

    /**
     * Adds the source's element objects themselves, not copies, so both lists share the entries
     * and a change to an entry shows in both.
     */
    public QAsnVplsStaticMacAddressList(QAsnVplsStaticMacAddressList value)
    {
        for(Enumeration e = value.elements(); e.hasMoreElements(); addElement((QAsnVplsStaticMacAddress)e.nextElement()));
    }

    public void serialize(Encoder encoder)
        throws FStruException
    {
        int seqOfNr = encoder.serializeSequenceOf();
        Enumeration enumeration = elements();
        while(enumeration.hasMoreElements()) 
        {
            QAsnVplsStaticMacAddress address = (QAsnVplsStaticMacAddress)enumeration.nextElement();
            address.serialize(encoder);
        }
        encoder.finishedBy(seqOfNr);
    }

    public void deserialize(Decoder decoder)
        throws FStruException
    {
        int seqOfNr = decoder.deserializeSequenceOf();
        // Keeps decoding entries until finishedBy reports that the sequence-of is used up. An
        // empty sequence-of adds nothing.
        while(!decoder.finishedBy(seqOfNr)) 
        {
            QAsnVplsStaticMacAddress address = new QAsnVplsStaticMacAddress();
            address.deserialize(decoder);
            addElement(address);
        }
    }

    /**
     * Puts a comma and a line break between elements and ends the last element with a line break.
     * An empty list prints only the header line and the closing brace at indent.
     */
    public void print(PrintStream out, int indent)
    {
        boolean first = true;
        out.println("{ -- SEQUENCE OF --");
        for(Enumeration e = elements(); e.hasMoreElements();)
        {
            if(!first)
                out.println(',');
            first = false;
            for(int pos = 0; pos < indent + 2; pos++)
                out.print(' ');

            QAsnVplsStaticMacAddress address = (QAsnVplsStaticMacAddress)(QAsnVplsStaticMacAddress)e.nextElement();
            address.print(out, indent + 2);
            if(!e.hasMoreElements())
                out.println();
        }

        for(int pos = 0; pos < indent; pos++)
            out.print(' ');

        out.print('}');
    }

    public void print(PrintStream out)
    {
        print(out, 0);
    }

    public String toString()
    {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        PrintStream out = new PrintStream(buffer);
        print(out);
        out.close();
        return buffer.toString();
    }
}
