/*
 * Holds an ordered list of route entries on top of a raw Vector and encodes it as a SEQUENCE OF,
 * with each element going through its own serialize and deserialize. Elements are cast to
 * QAsnRoute when they are taken out, so only such objects may be added.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnRouteList extends Vector implements FStruct
{

    public QAsnRouteList()
    {
    }
    
    /** Copies the element references; the routes themselves are shared. */
    public QAsnRouteList(QAsnRouteList pValue) {
        Enumeration e = pValue.elements( );
        while (e.hasMoreElements( )) {
            this.addElement((QAsnRoute) ((QAsnRoute) e.nextElement( )));
        }
    }
    
/**
 * {@inheritDoc}
 */
    public void serialize(Encoder pEncoder) throws FStruException
    {
        int seq_of_nr;
        // Elements are written in Vector order; an empty list gives a SEQUENCE OF that is opened
        // and at once closed.
        seq_of_nr = pEncoder.serializeSequenceOf();
        Enumeration e = elements( );
        while (e.hasMoreElements( )) ((QAsnRoute) e.nextElement( )).serialize(pEncoder);
        pEncoder.finishedBy(seq_of_nr);
    }
    
/**
 * {@inheritDoc}
 */
    public void deserialize(Decoder pDecoder) throws FStruException
    {
        int seq_of_nr;
        seq_of_nr = pDecoder.deserializeSequenceOf();
        // Here finishedBy reports whether the SEQUENCE OF has been consumed. Each pass decodes one
        // new route and appends it, so an empty encoding adds nothing, and elements already in the
        // list stay ahead of the decoded ones.
        while (!pDecoder.finishedBy(seq_of_nr)) {
            QAsnRoute tmp;
            tmp = new QAsnRoute();
            tmp.deserialize(pDecoder);
            this.addElement(tmp);
        }
    }
    
/**
 * {@inheritDoc}
 */
    public void print(PrintStream pPrinter, int pIndent)
    {
        // nonePrinted puts the comma before every element but the first. After the last element a
        // newline is printed, so the brace sits on its own line. An empty list prints only the
        // header and the brace.
        boolean nonePrinted = true;
        int ii;
        pPrinter.println ("{ -- SEQUENCE OF --");
        Enumeration e = elements( );
        while (e.hasMoreElements( )) {
            if (!nonePrinted) pPrinter.println (',');
            
            nonePrinted = false;
            for (ii=0; ii<pIndent+2; ii++) pPrinter.print (' ');
            ((QAsnRoute) e.nextElement( )).print(pPrinter, pIndent+2);
            if (!e.hasMoreElements( )) pPrinter.println ();
        }
        for (ii=0; ii<pIndent; ii++) pPrinter.print (' ');
        pPrinter.print ('}');
        
    }
    
/**
 * {@inheritDoc}
 */
    public void print(PrintStream pPrinter)
    {
        this.print(pPrinter, 0);
    }
    
/**
 * {@inheritDoc}
 */
    @Override
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream p = new PrintStream(baos);
        this.print(p);
        p.close();
        return baos.toString();
    }
    
}
