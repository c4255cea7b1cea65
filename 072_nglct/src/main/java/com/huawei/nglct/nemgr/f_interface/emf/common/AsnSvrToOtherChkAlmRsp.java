/*
 * Answers a check alarm request with an int error code and a list of check results, encoded as one
 * SEQUENCE with the fstru encoder and decoder. serialize and deserialize handle ulErrorCode before
 * chkResults, and print shows both fields at indent + 2.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Title: Server To Other Check Alarm Response  Definition in asn.1
 * Description: Functions that support asn.1 encoding for the othermodule
 * Server To Other Check Alarm Response  Definition in asn.1
  */
@Deprecated
public class AsnSvrToOtherChkAlmRsp implements FStruct
{

    public int ulErrorCode;
    public AsnSvrToOtherChkAlmResultList chkResults;

    /**
     * chkResults is created here because deserialize fills it in place; ulErrorCode starts at 0.
     */
    public AsnSvrToOtherChkAlmRsp()
    {
        super();
        this.chkResults = new AsnSvrToOtherChkAlmResultList();
    }

    /**
     * Copies the error code and builds a new list that holds the same result objects as arg's
     * list.
     */
    public AsnSvrToOtherChkAlmRsp(
            final AsnSvrToOtherChkAlmRsp arg)
    {
        this.ulErrorCode = arg.ulErrorCode;
        this.chkResults = new AsnSvrToOtherChkAlmResultList(arg.chkResults);
    }

    public void serialize(Encoder enc)
            throws FStruException
    {
        // The error code integer must come before the nested list, matching the read order in
        // deserialize.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.ulErrorCode);
        this.chkResults.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // chkResults.deserialize appends to the existing list, so reusing this object for a second
        // response keeps the earlier results.
        this.ulErrorCode = dec.deserializeIntegerAsInt();
        this.chkResults.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * At indent 0 with ulErrorCode 0, the first field line is "  ulErrorCode = 0,", and the list
     * is then printed after "  chkResults = " with indent 2.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnSvrToOtherChkAlmRsp --");
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("ulErrorCode = ");
        os.print(this.ulErrorCode);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("chkResults = ");
        this.chkResults.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        this.print(os, 0);
    }
}
