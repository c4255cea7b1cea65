/*
 * Holds a vector of AsnFuncTypeQryResultStruct elements and moves them through the fstru encoder
 * and decoder as one SEQUENCE OF. serialize opens the sequence, has each element write itself in
 * vector order, then closes it with the number it got when opening. deserialize reads elements
 * until the decoder reports that numbered sequence finished. print renders the same list as
 * indented text.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import com.huawei.network.intf.plat.AsnFuncTypeQryResultStruct;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Title:        Server to Client Function Type Query Result Structure Sequence
 * Description: Functions that support asn.1 encoding for the client
 *              Server to Client Function Type Query Result Structure Sequence
 */
@Deprecated
public class AsnSvrToCltFuncTypeQryResultStructSeqOf 
        extends Vector 
        implements FStruct {

    public AsnSvrToCltFuncTypeQryResultStructSeqOf()
    {
        super();

    }
    /**
     * Adds the very objects held by arg, so both vectors share the same elements. The cast throws
     * ClassCastException if arg holds any other type, and a null arg throws NullPointerException.
     */
    public AsnSvrToCltFuncTypeQryResultStructSeqOf(
            final AsnSvrToCltFuncTypeQryResultStructSeqOf arg) 
    {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            addElement((AsnFuncTypeQryResultStruct) e.nextElement());
        }

    }
    public void serialize(Encoder enc) 
            throws FStruException
    {
        // The returned number identifies the open sequence and is handed back to finishedBy after
        // the last element, so every element is written inside it.
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = this.elements();
        while (e.hasMoreElements())
        {
            ((AsnFuncTypeQryResultStruct) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }
    public void deserialize(Decoder dec) 
            throws FStruException
    {
        // Decoded elements are appended after any the vector already holds, because nothing is
        // cleared first. An encoded sequence with no elements adds nothing.
        int seq_of_nr = dec.deserializeSequenceOf();

        while (!dec.finishedBy(seq_of_nr))
        {
            AsnFuncTypeQryResultStruct tmp = new AsnFuncTypeQryResultStruct();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }
    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnSvrToCltFuncTypeQryResultStructSeqOf --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();
        while (e.hasMoreElements())
        {
            // The comma goes after the previous element's text only from the second element on.
            // With two elements at indent 0, the output is two spaces, the first element, a comma
            // and a newline, then two spaces, the second element and a newline.
            if (!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent+2; ii++)
            {
                os.print(' ');
            }
            ((AsnFuncTypeQryResultStruct) e.nextElement()).print(os, indent+2);
            if (!e.hasMoreElements())
            {
                os.println();
            }
        }
        // With no elements, the closing brace follows the header lines directly. It is indented by
        // indent spaces and has no newline after it.
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }
    public void print(PrintStream os)
    {
        this.print(os, 0);
    }

}
