/*
 * A response carrying an operation result and a list of monitored object IDs, encoded as a
 * SEQUENCE with result first and objs second. serialize and deserialize keep this order, which is
 * the wire layout. Each field encodes or decodes itself in the shared stream between the sequence
 * start and finishedBy. print renders both fields as an indented block.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * ASN name    :AsnSetPtnRMONObjEventtSettingRsp<p>
 *
 *  Attribute name   : result
 *  Attribute name   : objs
 */
@Deprecated
public class AsnSetPtnRMONObjEventtSettingRsp implements FStruct
{
    /**
     *   *  name   : result
     *   *  need to set: mandatory
     */
    public AsnSingleReturn result = new AsnSingleReturn();
    /**
     *   *  name   : objs
     *   *  need to set: mandatory
     */
    public AsnPtnRMONMonObjIDList objs = new AsnPtnRMONMonObjIDList();

    /**
     * Initializes a AsnSetPtnRMONObjEventtSettingRsp.
     */
    public AsnSetPtnRMONObjEventtSettingRsp()
    {
    }

    /**
     * Initializes a AsnSetPtnRMONObjEventtSettingRsp.
     * 
     * @param arg the AsnSetPtnRMONObjEventtSettingRsp to copy.
     */
    public AsnSetPtnRMONObjEventtSettingRsp(AsnSetPtnRMONObjEventtSettingRsp arg)
    {
        // Both fields are replaced by new objects built from arg's through their own copy
        // constructors.
        result = new AsnSingleReturn(arg.result);
        objs = new AsnPtnRMONMonObjIDList(arg.objs);
    }

    public void serialize(Encoder enc)
            throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        objs.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        // objs is decoded into the list already held, not into a fresh one.
        objs.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        // Like the matching request, this print omits the asn file name header and starts with the
        // sequence brace.
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < (indent + 2);ii++)
            os.print(' ');
        os.print("result = ");
        result.print(os, indent + 2);
        os.println(',');
        for(int ii = 0; ii < (indent + 2);ii++)
            os.print(' ');
        os.print("objs = ");
        objs.print(os, indent + 2);
        os.println();
        for(int ii = 0; ii < indent;ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
