/*
 * Holds an ordered list of QAsnCalcALCInfoStru elements and writes, reads and pretty-prints it as
 * a SEQUENCE OF through the Encoder or Decoder it is given. serialize opens a sequence-of, writes
 * each element in list order, then closes it with the number the encoder returned. deserialize
 * reads elements until the decoder reports that numbered sequence finished, appending each one, so
 * it adds to whatever the list already holds. toString captures print output in memory and returns
 * it as a string.
 */
package com.huawei.network.qasn.asnotndynportres;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCalcALCInfoStruList extends Vector implements FStruct {
    
    public QAsnCalcALCInfoStruList () {
    }

    /**
     * Adds the same element objects that arg holds, so both lists share them; an element of
     * another type in arg throws ClassCastException.
     */
    public QAsnCalcALCInfoStruList (QAsnCalcALCInfoStruList arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements();) {
            this.addElement ((QAsnCalcALCInfoStru)e.nextElement());
        }
    }
    public void serialize(Encoder enc) throws FStruException  {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = this.elements(); e.hasMoreElements();) {
            ((QAsnCalcALCInfoStru)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The end is tested before each read, so an empty encoded sequence appends nothing; each
        // pass decodes into a fresh element.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnCalcALCInfoStru tmp = new QAsnCalcALCInfoStru();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = this.elements(); e.hasMoreElements();) {
            // The comma goes before every element but the first, so two elements print as the
            // header, first element, comma line, second element, newline, then '}' at indent
            // spaces.
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            for (int ii=0;ii<indent+2; ii++) os.print(' ');
            ((QAsnCalcALCInfoStru)e.nextElement()).print(os, indent + 2);
            // Only the last element is followed by a line break; an empty list prints the header
            // line and then goes straight to the closing brace.
            if (!e.hasMoreElements()) os.println();
        }
        for (int ii=0;ii<indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString () {
        ByteArrayOutputStream baos = new ByteArrayOutputStream ();
        PrintStream ps = new PrintStream (baos);
        print (ps);
        ps.close();
        return baos.toString();
    }
}
