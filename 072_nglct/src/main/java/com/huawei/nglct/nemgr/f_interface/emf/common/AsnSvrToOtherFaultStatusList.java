/*
 * Keeps a vector of AsnSvrToOtherFaultStatusRpt records and encodes them as one SEQUENCE OF with
 * the fstru encoder and decoder. serialize has each record write itself in vector order between
 * opening and closing the sequence. deserialize creates a record per encoded entry until the
 * decoder reports the sequence finished, and print lists the records as indented, comma-separated
 * blocks.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Title:        Server to Other Fault Status List
 * Description: Functions that support asn.1 encoding for the OtherModule
 *              Server to Other Fault Status List
 */
@Deprecated
public class AsnSvrToOtherFaultStatusList 
        extends Vector 
        implements FStruct {

    public AsnSvrToOtherFaultStatusList()
    {
        super();

    }
    /**
     * Adds arg's record objects themselves rather than copies, so both lists see changes to any
     * shared record. A wrong element type throws ClassCastException.
     */
    public AsnSvrToOtherFaultStatusList(
            final AsnSvrToOtherFaultStatusList arg) 
    {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            addElement((AsnSvrToOtherFaultStatusRpt) e.nextElement());
        }

    }
    public void serialize(Encoder enc) 
            throws FStruException
    {
        // The sequence number from this call must be given back to finishedBy after the last
        // record so that all records sit inside this list.
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = this.elements();
        while (e.hasMoreElements())
        {
            ((AsnSvrToOtherFaultStatusRpt) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }
    public void deserialize(Decoder dec) 
            throws FStruException
    {
        // Each decoded record is appended to the current contents, because the vector is not
        // emptied first; an encoded empty list adds nothing.
        int seq_of_nr = dec.deserializeSequenceOf();

        while (!dec.finishedBy(seq_of_nr))
        {
            AsnSvrToOtherFaultStatusRpt tmp = new AsnSvrToOtherFaultStatusRpt();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }
    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnSvrToOtherFaultStatusList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();
        while (e.hasMoreElements())
        {
            // Commas separate records and are written before each record after the first, so two
            // records give one comma, and a newline follows the last record.
            if (!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent+2; ii++)
            {
                os.print(' ');
            }
            ((AsnSvrToOtherFaultStatusRpt) e.nextElement()).print(os, indent+2);
            if (!e.hasMoreElements())
            {
                os.println();
            }
        }
        // For an empty list at indent 4, the closing brace appears after four spaces, directly
        // below the header lines, without a newline.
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
