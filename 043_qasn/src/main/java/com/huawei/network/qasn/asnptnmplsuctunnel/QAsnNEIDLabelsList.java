/*
 * Stores an ordered list of per-element label records on a raw Vector and carries it as a single
 * sequence-of through an fstru Encoder or Decoder. Items are encoded and decoded one after another
 * through each record's own methods, and printing nests each record's block inside one pair of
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
public class QAsnNEIDLabelsList extends Vector
    implements FStruct
{
    /**
     * Constructor
     */
    public QAsnNEIDLabelsList()
    {
        super();
    }
    
    /**
     * Copy Constructor
     */
    public QAsnNEIDLabelsList(QAsnNEIDLabelsList orig)
    {
        // Only references are added, so both lists hold the very same QAsnNEIDLabels objects
        // afterwards.
        Enumeration e = orig.elements();
        while(e.hasMoreElements()) {
            addElement((QAsnNEIDLabels)e.nextElement());
        }
    }
    /**
     * Method to actually serialize the structure
     */
    public void serialize(Encoder enc)
        throws FStruException
    {
        // The loop casts each element to QAsnNEIDLabels; the list must hold only that type, or
        // serialization throws ClassCastException.
        int seqOfNr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while(e.hasMoreElements()) {
            ((QAsnNEIDLabels)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seqOfNr);
    }
    
    /**
     * Method to actually deserialize the structure
     */
    public void deserialize(Decoder dec)
        throws FStruException
    {
        // Each pass builds a fresh record and appends it, stopping as soon as finishedBy reports
        // the sequence-of consumed; a list that already has entries keeps them ahead of the new
        // ones.
        final int seqOfNr = dec.deserializeSequenceOf();
        while(!dec.finishedBy(seqOfNr)) {
            final QAsnNEIDLabels tmp = new QAsnNEIDLabels();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
    
    /**
     * Print structure in X.680 format
     */
    public void print(PrintStream os, int indent)
    {
        // Entries are separated by a comma and newline; after the last one only a newline is
        // printed, and each record is indented two spaces deeper than the braces.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while(e.hasMoreElements()) {
            if (!nonePrinted) { os.println(','); }
            nonePrinted = false;
for (int ii=0;ii<indent+2;ii++) { os.print(' '); }
            ((QAsnNEIDLabels)e.nextElement()).print(os,indent+2);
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
        // A top-level print starts at indent 0.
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
} // End of QAsnNEIDLabelsList class
