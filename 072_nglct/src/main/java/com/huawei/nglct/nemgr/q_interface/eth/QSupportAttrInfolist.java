/*
 * Keeps an ordered, growable list of QSupportAttrInfo records and encodes it as a sequence-of
 * whose elements each encode themselves. Decoding appends to whatever the list already holds.
 */
package com.huawei.nglct.nemgr.q_interface.eth;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QSupportAttrInfolist extends Vector implements FStruct
{
    public QSupportAttrInfolist()
    {
        super();
    }

    /**
     * The copy holds the same element objects as the source rather than copies of them. The cast
     * throws ClassCastException for any element that is not a QSupportAttrInfo.
     */
    public QSupportAttrInfolist(QSupportAttrInfolist arg)
    {
        super();
        Enumeration e=arg.elements();
        while(e.hasMoreElements())
        {
            this.addElement((QSupportAttrInfo)e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr=enc.serializeSequenceOf();
        Enumeration e=elements();
        while(e.hasMoreElements())
        {
            ((QSupportAttrInfo)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr=dec.deserializeSequenceOf();
        // Records are read until finishedBy returns true for this sequence-of, so an empty encoded
        // list adds nothing.
        while(!dec.finishedBy(seq_of_nr))
        {
            QSupportAttrInfo tmp= new QSupportAttrInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Each element starts at indent+2 and is printed with indent+2. A comma line goes between
     * elements, and a newline follows only the last one. For example, two elements at indent 0
     * give "{ -- SEQUENCE OF --", the first record, ",", the second record, a newline, then "}".
     * An empty list prints only the header and the closing brace.
     */
    public void print(PrintStream os,int indent)
    {
        boolean nonePrinted = true;

        

        os.println("{ -- SEQUENCE OF --");
        Enumeration e=elements();
        while(e.hasMoreElements())
        {
            if ( !nonePrinted ) os.println(',');
            nonePrinted=false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            ((QSupportAttrInfo)e.nextElement()).print(os,indent+2);
            if(!e.hasMoreElements())
                os.println();
        }
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }
    public void print(PrintStream os)
    {
        print(os,0);
    }
}
