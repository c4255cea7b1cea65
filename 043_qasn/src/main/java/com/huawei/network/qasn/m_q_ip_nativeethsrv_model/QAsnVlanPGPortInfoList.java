/*
 * Holds an ordered list of QAsnVlanPGPortInfo entries and moves it through an Encoder or Decoder
 * as one SEQUENCE OF. Each element encodes or decodes itself between the call that opens the
 * sequence and finishedBy. print writes an indented, comma-separated text form, which toString
 * captures in memory.
 */
package com.huawei.network.qasn.m_q_ip_nativeethsrv_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Uses raw Vector storage, and every element is expected to be a QAsnVlanPGPortInfo, because the
 * copy constructor, serialize and print cast each one and throw ClassCastException for any other
 * type.
 */
public class QAsnVlanPGPortInfoList extends Vector implements FStruct
{

    public QAsnVlanPGPortInfoList()
    {
    }

    public QAsnVlanPGPortInfoList(
            QAsnVlanPGPortInfoList $original
            )
    {
        // Copies references only, so both lists hold the same element objects and a change made to
        // an element through one list shows through the other.
        Enumeration $values = $original.elements();
        while ($values.hasMoreElements())
        {
            addElement((QAsnVlanPGPortInfo)$values.nextElement());
        }
    }

    public void serialize(Encoder $encoder)
        throws FStruException
    {
        // The returned handle marks the open sequence and must be passed to finishedBy after the
        // last element, so that the elements written in between land inside it.
        int $seqof = $encoder.serializeSequenceOf();
        Enumeration $values = elements();
        while ($values.hasMoreElements())
        {
            QAsnVlanPGPortInfo $newVal = 
                (QAsnVlanPGPortInfo)$values.nextElement();
            $newVal.serialize($encoder);
        }
        $encoder.finishedBy($seqof);
    }

    public void deserialize(Decoder $decoder)
        throws FStruException
    {
        int $seqof = $decoder.deserializeSequenceOf();
        // Reads elements until finishedBy reports that the sequence is used up. Decoded entries go
        // after any already held, so only an empty list ends up with exactly the wire contents.
        while (!$decoder.finishedBy($seqof))
        {
            QAsnVlanPGPortInfo $o = new QAsnVlanPGPortInfo();
            $o.deserialize($decoder);
            addElement($o);
        }
    }

    public void print(PrintStream $o, int $indent)
    {
        boolean $atBeginning = true;
        $o.println("{ -- SEQUENCE OF --");
        Enumeration $values = elements();
        while ($values.hasMoreElements())
        {
            // For indent 0 and two elements the output is "{ -- SEQUENCE OF --", then "
            // <first>,", then "  <second>", then "}". An empty list prints only the header line
            // and the closing brace.
            if (!$atBeginning)
            {
                $o.println(',');
            }
            $atBeginning = false;
            for (int $i=0; $i<$indent+2; $i++)
            {
                $o.print(' ');
            }
            QAsnVlanPGPortInfo $newVal = 
                (QAsnVlanPGPortInfo)$values.nextElement();
            $newVal.print($o,$indent+2);
            if (!$values.hasMoreElements())
            {
                $o.println();
            }
        }
        for (int $i=0; $i<$indent; $i++)
        {
            $o.print(' ');
        }
        $o.print('}');
    }

    public void print(PrintStream $o)
    {
        print($o,0);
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
