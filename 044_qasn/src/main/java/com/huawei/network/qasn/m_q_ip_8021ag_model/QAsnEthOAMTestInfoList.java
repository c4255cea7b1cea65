/*
 * Treats a raw Vector of QAsnEthOAMTestInfo records as one encoded SEQUENCE OF. Each record
 * serializes itself in Vector order inside serializeSequenceOf and finishedBy. deserialize reads
 * records until finishedBy reports the end, and print and toString render the list as indented
 * text.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnEthOAMTestInfoList
extends Vector
implements FStruct
{


public QAsnEthOAMTestInfoList()
{
;
}

/**
 * Adds the same record references to the new list rather than copies; a foreign element type
 * throws ClassCastException.
 */
public QAsnEthOAMTestInfoList(QAsnEthOAMTestInfoList arg)
{
Enumeration e = arg.elements();
while (e.hasMoreElements())
{
addElement((QAsnEthOAMTestInfo)e.nextElement());
}
}

public void serialize(Encoder enc) throws FStruException
{
int seq_of_nr = enc.serializeSequenceOf();
Enumeration e = elements();
while (e.hasMoreElements())
{
((QAsnEthOAMTestInfo)e.nextElement()).serialize(enc);
}
enc.finishedBy(seq_of_nr);
}

public void deserialize(Decoder dec) throws FStruException
{
int seq_of_nr = dec.deserializeSequenceOf();
// finishedBy is asked before each record, so an empty sequence decodes to no new elements; results
// append to the existing contents.
while (!dec.finishedBy(seq_of_nr))
{
QAsnEthOAMTestInfo tmp = new QAsnEthOAMTestInfo();
tmp.deserialize(dec);
addElement(tmp);
}
}

/**
 * A comma is printed before every element but the first, and a newline follows only the last.
 */
public void print(PrintStream os,int indent)
{
boolean nonePrinted = true;
os.println("{ -- SEQUENCE OF --");
for (Enumeration e = elements();e.hasMoreElements();)
{
if (!nonePrinted)
{
os.println(',');
}
nonePrinted = false;
for(int ii=0;ii<indent+2;ii++)
{
os.print(' ');
}
((QAsnEthOAMTestInfo)e.nextElement()).print(os,indent+2);
if (!e.hasMoreElements())
{
os.println();
}
}
for (int ii=0;ii<indent;ii++)
{
os.print(' ');
}
os.print('}');
}

public void print(PrintStream os)
{
print(os,0);
}

public String toString()
{
ByteArrayOutputStream baos = new ByteArrayOutputStream();
PrintStream ps = new PrintStream(baos);
print(ps);
ps.close();
return baos.toString();
}
}
