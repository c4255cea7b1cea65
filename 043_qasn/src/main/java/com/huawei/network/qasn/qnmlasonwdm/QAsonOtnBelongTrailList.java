/*
 * A Vector of QAsonOtnBelongTrail elements that encodes as a sequence-of, one element after
 * another in list order, and decodes by reading elements until the sequence-of ends. Elements are
 * cast to QAsonOtnBelongTrail when serialized or printed, so the list must hold only that type.
 */
package com.huawei.network.qasn.qnmlasonwdm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsonOtnBelongTrailList extends Vector implements FStruct
{
        public QAsonOtnBelongTrailList()
        {
        }


        public QAsonOtnBelongTrailList(QAsonOtnBelongTrailList arg)
        {
            // The copy adds the same element objects as arg, so both lists share them and a change
            // to one element shows in both.
            for (Enumeration e = arg.elements();e.hasMoreElements();)     
            {    
                addElement((QAsonOtnBelongTrail)e.nextElement());
            }
        }


        public void serialize(Encoder enc) throws FStruException
        {
            int seq_of_nr = enc.serializeSequenceOf();
            for (Enumeration e = elements();e.hasMoreElements();)
            {
                (( QAsonOtnBelongTrail )e.nextElement()).serialize(enc);
            }
            enc.finishedBy(seq_of_nr);        
        }

        public void deserialize(Decoder dec) throws FStruException 
        {
            int seq_of_nr = dec.deserializeSequenceOf();
            // finishedBy is checked before each element, so an empty sequence-of leaves the list
            // unchanged; decoded elements are appended after any already held.
            while (!dec.finishedBy(seq_of_nr)) 
            {
                QAsonOtnBelongTrail tmp = new QAsonOtnBelongTrail();
                tmp.deserialize(dec);
                addElement(tmp);
            }
         }

        public void print(PrintStream os, int indent)
        {
            boolean nonePrinted = true;
            os.println("{ -- SEQUENCE OF --");
            for (Enumeration e = elements(); e.hasMoreElements();)
            {
                // Commas go only between elements: for two elements at indent 0 the output is the
                // header, two spaces and the first with ',', then two spaces and the second, a
                // newline and '}'.
                if (!nonePrinted) os.println(',');
                nonePrinted = false;
                for (int ii=0; ii<indent+2; ++ii) os.print(' ');
                (( QAsonOtnBelongTrail )e.nextElement()).print(os, indent+2);
                if (!e.hasMoreElements()) os.println();
            }
            for (int ii=0; ii<indent; ++ii) os.print(' ');
            os.print('}');
        }

        public void print(PrintStream os)
        {
            print(os, 0);
        }
    
        public java.lang.String toString()
        {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            PrintStream ps = new PrintStream(baos);
            print(ps);
            ps.close();
            return baos.toString();
        }

}
