/*
 * Keeps a vector of AsnSvrToCltSnmpDevTrapReceiverBind records and encodes them as one SEQUENCE OF
 * with the fstru encoder and decoder. serialize asks each record in vector order to write itself
 * inside the opened sequence, then closes it with the returned number. deserialize builds one new
 * record per encoded entry until the decoder reports the sequence finished. print lists the
 * records one per indented block.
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
 * Title: Server to Client SNMP Device Trap Receiver Binding list
 * Description: Functions that support asn.1 encoding for the client
 * Server to Client SNMP Device Trap Receiver Binding list
 */
@Deprecated
public class AsnSvrToCltSnmpDevTrapReceiverBindLst extends Vector
        implements FStruct
{
    public AsnSvrToCltSnmpDevTrapReceiverBindLst()
    {
        super();

    }

    /**
     * Adds the same record objects held by arg, so changing a record through one list also changes
     * it in the other. The cast throws ClassCastException for any other element type.
     */
    public AsnSvrToCltSnmpDevTrapReceiverBindLst(
            final AsnSvrToCltSnmpDevTrapReceiverBindLst arg)
    {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((AsnSvrToCltSnmpDevTrapReceiverBind) e.
                    nextElement());
        }

    }

    @Override
    public void serialize(Encoder enc)
            throws FStruException
    {
        // The sequence number from this call pairs with finishedBy below; elements written after
        // finishedBy would fall outside this list.
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((AsnSvrToCltSnmpDevTrapReceiverBind) e.nextElement()).serialize(
                    enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    @Override
    public void deserialize(Decoder dec)
            throws FStruException
    {
        // A new record is created for each entry, and the records are appended after any already
        // in the vector. A loop that ends at once leaves the vector unchanged.
        int seq_of_nr = dec.deserializeSequenceOf();

        while (!dec.finishedBy(seq_of_nr)) {
            AsnSvrToCltSnmpDevTrapReceiverBind tmp = new
                    AsnSvrToCltSnmpDevTrapReceiverBind();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    @Override
    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnSvrToCltSnmpDevTrapReceiverBindLst --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            // Three records at indent 0 print as three blocks indented by two spaces, with commas
            // after the first two and a newline after the last.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((AsnSvrToCltSnmpDevTrapReceiverBind) e.nextElement()).print(os,
                    indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        // An empty list prints the two header lines followed straight away by the closing brace at
        // indent spaces.
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    @Override
    public void print(PrintStream os)
    {
        this.print(os, 0);
    }
}
