/*
 * Treats a raw Vector of QAsnEthOAMTestClear records as one encoded SEQUENCE OF. serialize writes
 * the elements in Vector order between serializeSequenceOf and finishedBy. deserialize appends
 * decoded records until the decoder reports the sequence finished. print lists the elements as
 * indented text, and toString captures that text.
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

public class QAsnEthOAMTestClearList
extends Vector
implements FStruct
{


public QAsnEthOAMTestClearList()
{
;
}

/**
 * Copies element references, not the records themselves; any element that is not a
 * QAsnEthOAMTestClear throws ClassCastException.
 */
public QAsnEthOAMTestClearList(QAsnEthOAMTestClearList arg)
{
Enumeration e = arg.elements();
while (e.hasMoreElements())
{
addElement((QAsnEthOAMTestClear)e.nextElement());
}
}

public void serialize(Encoder enc) throws FStruException
{
int seq_of_nr = enc.serializeSequenceOf();
Enumeration e = elements();
while (e.hasMoreElements())
{
((QAsnEthOAMTestClear)e.nextElement()).serialize(enc);
}
enc.finishedBy(seq_of_nr);
}

public void deserialize(Decoder dec) throws FStruException
{
int seq_of_nr = dec.deserializeSequenceOf();
// Decoded records are appended after any elements already held; an empty sequence adds none.
while (!dec.finishedBy(seq_of_nr))
{
QAsnEthOAMTestClear tmp = new QAsnEthOAMTestClear();
tmp.deserialize(dec);
addElement(tmp);
}
}

/**
 * Commas go only between elements, and a newline follows the last one; an empty list prints the
 * header line and then the brace.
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
((QAsnEthOAMTestClear)e.nextElement()).print(os,indent+2);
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
