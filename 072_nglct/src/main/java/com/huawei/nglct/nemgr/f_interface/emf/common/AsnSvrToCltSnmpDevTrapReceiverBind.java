/*
 * Pairs an SNMP device ID with a trap receiver ID and encodes them as a SEQUENCE of two integers
 * for the fstru encoder and decoder. serialize and deserialize use the same order, lSnmpDevID then
 * lTrapReceiverID, and print lists both fields at indent + 2.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Title: Server to Client SNMP Device Trap Receiver Binding
 * Description: Functions that support asn.1 encoding for the client
 * Server to Client SNMP Device Trap Receiver Binding
 */
@Deprecated
public class AsnSvrToCltSnmpDevTrapReceiverBind implements FStruct
{

    public int lSnmpDevID;
    public int lTrapReceiverID;

    public AsnSvrToCltSnmpDevTrapReceiverBind()
    {
        super();
    }

    /**
     * Copies both ints; a null arg throws NullPointerException.
     */
    public AsnSvrToCltSnmpDevTrapReceiverBind(
            final AsnSvrToCltSnmpDevTrapReceiverBind arg)
    {
        this.lSnmpDevID = arg.lSnmpDevID;
        this.lTrapReceiverID = arg.lTrapReceiverID;
    }

    @Override
    public void serialize(Encoder enc)
            throws FStruException
    {
        // Both integers are written between opening the sequence and finishedBy(seq_nr), so a
        // reader takes them as one record.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.lSnmpDevID);
        enc.serializeInteger(this.lTrapReceiverID);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec)
            throws FStruException
    {
        // Reads lSnmpDevID before lTrapReceiverID to match serialize; swapping these two lines
        // would swap the IDs.
        int seq_nr = dec.deserializeSequence();
        this.lSnmpDevID = dec.deserializeIntegerAsInt();
        this.lTrapReceiverID = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    /**
     * For lSnmpDevID 3 and lTrapReceiverID 7 at indent 0, this prints the two header lines, then "
     * lSnmpDevID = 3,", then "  lTrapReceiverID = 7", then "}" with no trailing newline.
     */
    @Override
    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnSvrToCltSnmpDevTrapReceiverBind --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lSnmpDevID = ");
        os.print(this.lSnmpDevID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lTrapReceiverID = ");
        os.print(this.lTrapReceiverID);
        os.println();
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
