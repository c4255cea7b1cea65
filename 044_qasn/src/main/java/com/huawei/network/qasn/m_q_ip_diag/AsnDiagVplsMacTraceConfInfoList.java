package com.huawei.network.qasn.m_q_ip_diag;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Ordered list of AsnDiagVplsMacTraceConfInfo elements encoded as a SEQUENCE OF; the raw Vector
 * accepts any object, but serialize and print cast each element and throw ClassCastException on
 * anything else.
 */
public class AsnDiagVplsMacTraceConfInfoList extends Vector implements FStruct{

/**
* Constructor, creates a new AsnDiagVplsMacTraceConfInfoList
**/
public AsnDiagVplsMacTraceConfInfoList(){

}

/**
* Copy constructor, creates a new AsnDiagVplsMacTraceConfInfoList
**/
public AsnDiagVplsMacTraceConfInfoList(AsnDiagVplsMacTraceConfInfoList arg){
    for(Enumeration e = arg.elements();e.hasMoreElements();){
        // Shallow copy: the new list holds the same element objects as arg, so changing an element
        // is visible through both lists.
        this.addElement((AsnDiagVplsMacTraceConfInfo)(AsnDiagVplsMacTraceConfInfo)e.nextElement());

    }

}

/**
* Used by the Encoder to serialize this AsnDiagVplsMacTraceConfInfoList
* @param enc The Encoder to serialize with
**/
public void serialize(Encoder enc)throws FStruException
{
    // The number returned here identifies this SEQUENCE OF and must be passed to finishedBy after
    // the last element, so elements written in between belong to it.
    int seq_of_nr=enc.serializeSequenceOf();
    for(Enumeration e = elements();e.hasMoreElements();){
        ((AsnDiagVplsMacTraceConfInfo)(AsnDiagVplsMacTraceConfInfo)e.nextElement()).serialize(enc);

    }
    enc.finishedBy(seq_of_nr);
}

/**
* Used by the Decoder to de-serialize this AsnDiagVplsMacTraceConfInfoList
* @param dec The Decoder to de-serialize with
**/
public void deserialize(Decoder dec)throws FStruException
{
    // Elements are read until the decoder reports the end of this SEQUENCE OF; an empty encoded
    // list adds nothing, and decoded elements are appended after any already held.
    int seq_of_nr=dec.deserializeSequenceOf();
    while(!dec.finishedBy(seq_of_nr)){
        AsnDiagVplsMacTraceConfInfo tmp = new AsnDiagVplsMacTraceConfInfo();
        tmp.deserialize(dec);
        addElement(tmp);
    }
}

/**
* Prints this AsnDiagVplsMacTraceConfInfoList to the specified PrintStream
* @param os The PrintStream to print to
* @param indent The amount of initial indentation
**/
public void print(PrintStream os, int indent)
{
    // Commas go between elements only, so the first element is printed without one and later ones
    // put ",\n" after the element before them.
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    for(Enumeration e = elements();e.hasMoreElements();)
    {
        if(!nonePrinted)
            os.println(',');
        nonePrinted = false;
        for(int ii=0; ii<indent+2; ii++)
            os.print(' ');
        ((AsnDiagVplsMacTraceConfInfo)(AsnDiagVplsMacTraceConfInfo)e.nextElement()).print(os, indent+2);
        // The newline after the last element puts the closing brace on its own line; with no
        // elements the output is "{ -- SEQUENCE OF --\n}" plus indentation.
        if(!e.hasMoreElements())    os.println();
    }
    for(int ii=0; ii<indent; ii++)
        os.print(' ');
    os.print('}');
}

/**
* Prints this AsnDiagVplsMacTraceConfInfoList to the specified PrintStream
* @param os The PrintStream to print to
**/
public void print(PrintStream os)
{
    print(os, 0);
}

/**
* Returns the content of this AsnDiagVplsMacTraceConfInfoList in a human readable form
* @return String containing the AsnDiagVplsMacTraceConfInfoList
**/
public String toString()
{
    // Renders print output into a string; closing the PrintStream flushes it into the buffer
    // before it is read.
    final ByteArrayOutputStream baos = new ByteArrayOutputStream();
    final PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
}
}
