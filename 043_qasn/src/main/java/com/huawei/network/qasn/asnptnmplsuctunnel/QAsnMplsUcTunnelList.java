/*
 * Keeps an ordered, growable list of tunnel entries on a raw Vector and encodes it as one
 * sequence-of whose items are the entries' own sequences. Decoding appends entries until the
 * decoder reports the sequence-of finished, and printing shows each entry's block in order inside
 * braces.
 */
package com.huawei.network.qasn.asnptnmplsuctunnel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This class contains entries of the Asn data structure.
 */
public class QAsnMplsUcTunnelList extends Vector
    implements FStruct
{
    /**
     * Constructor
     */
    public QAsnMplsUcTunnelList()
    {
        super();
    }
    
    /**
     * Copy Constructor
     */
    public QAsnMplsUcTunnelList(QAsnMplsUcTunnelList orig)
    {
        // The same entry objects are added, not copies, so a change to an entry shows through both
        // lists.
        Enumeration e = orig.elements();
        while(e.hasMoreElements()) {
            addElement((QAsnMplsUcTunnelEntry)e.nextElement());
        }
    }
    /**
     * Method to actually serialize the structure
     */
    public void serialize(Encoder enc)
        throws FStruException
    {
        // Every element is cast to QAsnMplsUcTunnelEntry, so any other object in the Vector makes
        // serialization throw ClassCastException.
        int seqOfNr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while(e.hasMoreElements()) {
            ((QAsnMplsUcTunnelEntry)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seqOfNr);
    }
    
    /**
     * Method to actually deserialize the structure
     */
    public void deserialize(Decoder dec)
        throws FStruException
    {
        // finishedBy is checked before each item, so an empty sequence-of adds nothing; decoded
        // entries are appended after any already in the list.
        final int seqOfNr = dec.deserializeSequenceOf();
        while(!dec.finishedBy(seqOfNr)) {
            final QAsnMplsUcTunnelEntry tmp = new QAsnMplsUcTunnelEntry();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
    
    /**
     * Print structure in X.680 format
     */
    public void print(PrintStream os, int indent)
    {
        // nonePrinted puts a comma and newline between entries, and a bare newline follows the
        // last one; an empty list prints only the header line and the closing brace.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while(e.hasMoreElements()) {
            if (!nonePrinted) { os.println(','); }
            nonePrinted = false;
for (int ii=0;ii<indent+2;ii++) { os.print(' '); }
            ((QAsnMplsUcTunnelEntry)e.nextElement()).print(os,indent+2);
            if (!e.hasMoreElements()) { os.println(); }
        }
for (int ii=0;ii<indent;ii++) { os.print(' '); }
        os.print('}');
    }
    
    /**
     * Print structure in X.680 format
     */
    public void print(PrintStream os)
    {
        print(os,0);
    }
    
    /**
     * Print structure in X.680 format to a string
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
} // End of QAsnMplsUcTunnelList class
