/*
 * Holds an ordered list of Asnsycattrib records as a Vector and encodes it as a sequence-of frame.
 * Each element is written by its own serialize between the opening and closing frame calls.
 * deserialize reads records until the decoder reports that the frame has ended.
 */
package com.huawei.nglct.nemgr.f_interface.nesyntime;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * AsnsycattribList
 */
@Deprecated
public class AsnsycattribList /* SEQUENCE OF */
    extends Vector
    implements FStruct
{
public AsnsycattribList()
{
    super();
}
@SuppressWarnings("unchecked")
public AsnsycattribList(AsnsycattribList arg)
{
Enumeration e;

    // Adds the same element objects held by arg, not copies, so a change to a record shows in both
    // lists.
    e = arg.elements();
    while(e.hasMoreElements())
        addElement((Asnsycattrib)e.nextElement());
}
public void serialize(Encoder enc) throws FStruException
{
int seq_of_nr;
Enumeration e;

    seq_of_nr = enc.serializeSequenceOf();
    e = elements();
    while(e.hasMoreElements())((Asnsycattrib)e.nextElement()).serialize(enc);
    enc.finishedBy(seq_of_nr);
}
public void deserialize(Decoder dec) throws FStruException
{
Asnsycattrib tmp;
int seq_of_nr;

    seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy is tested before each read, so an empty sequence adds nothing. Decoded records
    // are appended after whatever the list already holds.
    while(!dec.finishedBy(seq_of_nr))
    {
        tmp = new Asnsycattrib();
        tmp.deserialize(dec);
        addElement(tmp);
    }
}
public void print(PrintStream os, int indent)
{
boolean nonePrinted = true;
Enumeration e;
Asnsycattrib tmp;

    os.println("{ -- SEQUENCE OF --");
    e = elements();
    while(e.hasMoreElements())
    {
        // With two elements and indent 0, the output is the header line, then two spaces and the
        // first record, a comma line, then two spaces and the second record, a newline, and then
        // '}'.
        if(!nonePrinted) os.println(',');
        nonePrinted = false;
        int ii;
        for(ii=0; ii<indent+2; ii++) os.print(' ');
        tmp = (Asnsycattrib)e.nextElement();
        tmp.print(os, indent+2);
        if(!e.hasMoreElements()) os.println();
    }
    int ii;
    for(ii=0; ii<indent; ii++) os.print(' ');
    os.print('}');
}
public void print(PrintStream os)
{
    print(os, 0);
}
}
