/*
 * Holds QAsnTPOamLTResult elements in a Vector and moves them through the fstru Encoder and
 * Decoder as one SEQUENCE OF, with each element encoding and decoding itself. serialize opens the
 * sequence, writes the elements in list order and closes it with finishedBy. deserialize reads
 * until finishedBy reports the end, appending each decoded element. print writes an indented text
 * form, which toString captures into a String.
 */
package com.huawei.network.qasn.m_q_ip_tpoam_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTPOamLTResultList
        extends Vector
                implements FStruct{

public 
QAsnTPOamLTResultList()
{
}
/**
 * Shallow copy: the same element objects are added, so edits to an element show in both lists.
 */
public 
QAsnTPOamLTResultList(QAsnTPOamLTResultList arg)
{
        Enumeration e = arg.elements();
        while(e.hasMoreElements())
        {
                addElement( (QAsnTPOamLTResult) e.nextElement());
        }
}
public void 
serialize(Encoder enc)
throws FStruException
{
        int  seq_of_nr;
        seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while(e.hasMoreElements())
        {
                ((QAsnTPOamLTResult) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
}
public void 
deserialize(Decoder dec)
throws FStruException
{
        int  seq_of_nr;
        seq_of_nr = dec.deserializeSequenceOf();
        // The test runs before each element, so an empty sequence adds nothing. Elements are
        // appended, so a non-empty list keeps its old entries.
        while(!dec.finishedBy(seq_of_nr))
        {
                QAsnTPOamLTResult tmp = new QAsnTPOamLTResult();
                tmp.deserialize(dec);
                addElement(tmp);
        }
}
public void 
print(PrintStream os,int indent)
{
        boolean nonePrinted = true;
        int ii;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while(e.hasMoreElements())
        {
        	// A comma line goes before every element but the first, and a newline follows the
        	// last. Two elements therefore print as header, element, comma, element, newline,
        	// closing brace.
        	if(!nonePrinted)
                os.println(',');
        	nonePrinted = false;
            for(ii=0;ii<indent+2;ii++)os.print(' ');
            ((QAsnTPOamLTResult) e.nextElement()).print(os,indent+2);
            if(!e.hasMoreElements()) os.println();
        }
        for(ii=0;ii<indent;ii++)os.print(' ');
        os.print('}');
}
public void 
print(PrintStream os)
{
        print(os, 0);
}
public String 
toString()
{
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print( ps );
        ps.close();
        return baos.toString();
}
}
