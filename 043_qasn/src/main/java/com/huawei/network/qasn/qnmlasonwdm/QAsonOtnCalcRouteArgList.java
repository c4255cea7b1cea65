/*
 * A Vector of QAsonOtnCalcRouteArg that the encoder writes as a sequence-of, each element in list
 * order, and that deserialize fills by reading arguments until the sequence-of is closed.
 * Serialization and printing cast every element, so only QAsonOtnCalcRouteArg objects may be
 * added.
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

public class QAsonOtnCalcRouteArgList extends Vector implements FStruct
{
        public QAsonOtnCalcRouteArgList()
        {
        }


        public QAsonOtnCalcRouteArgList(QAsonOtnCalcRouteArgList arg)
        {
            for (Enumeration e = arg.elements();e.hasMoreElements();)     
            {    
                // Elements are added by reference, not copied, so the new list and arg hold the
                // same argument objects.
                addElement((QAsonOtnCalcRouteArg)e.nextElement());
            }
        }


        public void serialize(Encoder enc) throws FStruException
        {
            int seq_of_nr = enc.serializeSequenceOf();
            for (Enumeration e = elements();e.hasMoreElements();)
            {
                (( QAsonOtnCalcRouteArg )e.nextElement()).serialize(enc);
            }
            enc.finishedBy(seq_of_nr);        
        }

        public void deserialize(Decoder dec) throws FStruException 
        {
            int seq_of_nr = dec.deserializeSequenceOf();
            // The end check runs before each read, so zero elements is handled; decoded arguments
            // go after any the list already has.
            while (!dec.finishedBy(seq_of_nr)) 
            {
                // A new argument per element is needed because each one is kept in the list;
                // reusing one would make every entry the same object.
                QAsonOtnCalcRouteArg tmp = new QAsonOtnCalcRouteArg();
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
                // A comma and newline precede every element but the first, and a newline follows
                // the last, so an empty list prints the header line and then '}'.
                if (!nonePrinted) os.println(',');
                nonePrinted = false;
                for (int ii=0; ii<indent+2; ++ii) os.print(' ');
                (( QAsonOtnCalcRouteArg )e.nextElement()).print(os, indent+2);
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
