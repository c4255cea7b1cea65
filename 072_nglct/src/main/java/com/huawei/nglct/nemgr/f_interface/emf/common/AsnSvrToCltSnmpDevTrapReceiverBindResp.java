/*
 * Answers a trap receiver binding request with an error record followed by the list of bindings,
 * encoded as one SEQUENCE by the fstru encoder and decoder. serialize and deserialize both handle
 * errorCode before lstItem, and print shows the two fields at indent + 2.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Title: SNMP Device Trap Receiver Binding Response Structure
 * Description: Functions that support asn.1 encoding for the client
 * SNMP Device Trap Receiver Binding Response Structure
 */
@Deprecated
public class AsnSvrToCltSnmpDevTrapReceiverBindResp implements FStruct
{
    public AsniFMSError errorCode;
    public AsnSvrToCltSnmpDevTrapReceiverBindLst lstItem;

    /**
     * Both fields are created up front because deserialize fills them in place instead of
     * assigning new objects.
     */
    public AsnSvrToCltSnmpDevTrapReceiverBindResp()
    {
        this.errorCode = new AsniFMSError();
        this.lstItem = new AsnSvrToCltSnmpDevTrapReceiverBindLst();
    }

    /**
     * Makes a new error record through its copy constructor and a new list whose elements are the
     * same objects as in arg's list.
     */
    public AsnSvrToCltSnmpDevTrapReceiverBindResp(
            final AsnSvrToCltSnmpDevTrapReceiverBindResp arg)
    {
        this.errorCode = new AsniFMSError(arg.errorCode);
        this.lstItem = new AsnSvrToCltSnmpDevTrapReceiverBindLst(arg.lstItem);
    }

    @Override
    public void serialize(Encoder enc)
            throws FStruException {
        // errorCode is written before lstItem, inside the sequence opened here, and the order must
        // match deserialize.
        int seq_nr = enc.serializeSequence();
        this.errorCode.serialize(enc);
        this.lstItem.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec)
    throws FStruException
    {
        // lstItem.deserialize appends to the list built by the constructor, so calling this twice
        // on one object adds the bindings again.
        int seq_nr = dec.deserializeSequence();
        this.errorCode.deserialize(dec);
        this.lstItem.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnSvrToCltSnmpDevTrapReceiverBindResp --");
        os.println("{ -- SEQUENCE --");
        // Only errorCode ends with a comma, because lstItem is the last field of the sequence.
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("errorCode = ");
        this.errorCode.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstItem = ");
        this.lstItem.print(os, indent + 2);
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
