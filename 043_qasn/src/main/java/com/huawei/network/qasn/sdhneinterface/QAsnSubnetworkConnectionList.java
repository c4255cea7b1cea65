package com.huawei.network.qasn.sdhneinterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
   FStruct class for implementing 
   SSN::QAsnSubnetworkConnectionList.<br>
   
*/
public class QAsnSubnetworkConnectionList extends Vector implements FStruct
{

    /**
       Create a QAsnSubnetworkConnectionList.
       <br>
    */
    public QAsnSubnetworkConnectionList()
    {
    }
    
    /**
     * Shallow copy: the new list holds the same QAsnSubnetworkConnection objects as arg. Throws
     * ClassCastException if arg holds any other type.
     */
    public QAsnSubnetworkConnectionList(QAsnSubnetworkConnectionList arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements();) {
            addElement((QAsnSubnetworkConnection) e.nextElement());
        }
    }

    /**
       Serialize this SEQUENCE OF onto an Encoder.<br>
       
       @param enc   the encoder to serialize on
       @exception   net.quarania.fstru.FStruException  unable to serialize
    */
    public void serialize(Encoder enc)
        throws FStruException
    {
        // Every element must be a QAsnSubnetworkConnection, or the cast in the loop throws
        // ClassCastException.
        int seq_of_nr = enc.serializeSequenceOf();        
        for (Enumeration e = elements(); e.hasMoreElements();) {
            ((QAsnSubnetworkConnection)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
       Deserialize this SEQUENCE OF from a Decoder.<br>
       
       @param dec   the decoder to obtain the content from
       @exception   net.quarania.fstru.FStruException  unable to deserialize
    */
    public void deserialize(Decoder dec)
        throws FStruException
    {
        // Appends to any existing elements rather than replacing them. An empty SEQUENCE OF adds
        // nothing.
        int seq_of_nr = dec.deserializeSequenceOf();        
        // finishedBy is both the loop test and the close of the sequence, so no separate finish
        // call follows the loop.
        while (! dec.finishedBy(seq_of_nr)) {
            QAsnSubnetworkConnection tmp = new QAsnSubnetworkConnection();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
       Write this SEQUENCE OF to a PrintStream.<br>
       
       @param os      the PrintStream to print to
       @param indent  number of spaces to indent nested levels
    */
    public void print(PrintStream os, int indent)
    {
        int ii;
        // Commas go between elements only; the final element is followed by a newline instead.
        boolean nonePrinted = true;        
        
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();) {
            if( ! nonePrinted) os.println(',');
            nonePrinted = false;
            for(ii=0; ii<indent+2; ii++) os.print(' ');
            ((QAsnSubnetworkConnection)e.nextElement()).print(os,indent+2);
    	    if(! e.hasMoreElements()) os.println();
        }
        for(ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }

    /**
       Write this SEQUENCE OF to a PrintStream.<br>
       
       @param os      the PrintStream to print to
    */
    public void print(PrintStream os)
    {
        print(os,0);
    }

    /**
       Obtain this SEQUENCE OF in ASN.1 representation.<br>
       
       @return the ASN.1 representation
    */
    public String toString()
    {
        ByteArrayOutputStream baos=new ByteArrayOutputStream();
        PrintStream ps=new PrintStream(baos);
        print(ps);
        ps.close();
        return(baos.toString());
    }
}
