/*
 * A response message with three parts: an AsnSingleReturn result, the list of monitored-object
 * IDs, and the list of event settings. Each part encodes and decodes itself inside one SEQUENCE,
 * in the fixed order result, objs, objEvtSettings, so serialize and deserialize must keep that
 * order. The copy constructor builds a new object for each part from the source's matching part.
 * print nests each part's own print at indent + 2.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnQueryPtnRMONObjEventtSettingRsp implements FStruct
{
    /**
     * All three fields start non-null, so deserialize can fill them in place and print can call
     * them without null checks.
     */
    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnPtnRMONMonObjIDList objs = new AsnPtnRMONMonObjIDList();
    /**
     * Neither serialize nor deserialize checks that this list and objs have the same length.
     */
    public AsnPtnRMONEventSettingList objEvtSettings = new AsnPtnRMONEventSettingList();
    /**
    * Creates a new AsnQueryPtnRMONObjEventtSettingRsp.
    */
    public AsnQueryPtnRMONObjEventtSettingRsp()   { }
    /**
    * Creates an AsnQueryPtnRMONObjEventtSettingRsp from the given AsnQueryPtnRMONObjEventtSettingRsp.
    */
    public AsnQueryPtnRMONObjEventtSettingRsp(AsnQueryPtnRMONObjEventtSettingRsp arg)
    {
        this.result = new AsnSingleReturn(arg.result);
        this.objs = new AsnPtnRMONMonObjIDList(arg.objs);
        this.objEvtSettings = new AsnPtnRMONEventSettingList(arg.objEvtSettings);
    }
    /**
    * Serializes the AsnQueryPtnRMONObjEventtSettingRsp.
    */
    public void serialize(Encoder enc) throws FStruException
    {
        // The sequence number ties this opening to the finishedBy call after the last part.
        int seq_nr = enc.serializeSequence();
        this.result.serialize(enc);
        this.objs.serialize(enc);
        this.objEvtSettings.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    /**
    * Deserializes the AsnQueryPtnRMONObjEventtSettingRsp.
    */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // Each part reads from the decoder's current position, so any reordering here must also be
        // made in serialize.
        this.result.deserialize(dec);
        this.objs.deserialize(dec);
        this.objEvtSettings.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    /**
    * Prints the AsnQueryPtnRMONObjEventtSettingRsp.
    */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("result = ");
        this.result.print(os, indent + 2);
        // Fields are separated by "," and a newline; the last field gets only a newline so the
        // closing brace sits on its own line.
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("objs = ");
        this.objs.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("objEvtSettings = ");
        this.objEvtSettings.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }
    /**
    * Prints the AsnQueryPtnRMONObjEventtSettingRsp.
    */
    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
