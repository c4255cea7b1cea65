/*
 * Models a response made of a shared result record and a station list, encoded as one sequence
 * that contains both nested structures. Each nested object serializes, deserializes and prints
 * itself, and this class only fixes their order and wraps them in a sequence.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetMarineStationRsp implements FStruct
{
    /**
     * Both members are created eagerly, so a fresh instance can be passed straight to deserialize,
     * which fills them in place.
     */
    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnMarineStationList stationList = new AsnMarineStationList();

    public AsnGetMarineStationRsp()
    {
    }

    public AsnGetMarineStationRsp(AsnGetMarineStationRsp arg)
    {
        // Deep-copies through the nested copy constructors, so changing the copy's list does not
        // change arg's list.
        this.result = new AsnSingleReturn(arg.result);
        this.stationList = new AsnMarineStationList(arg.stationList);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr;
        seq_nr = enc.serializeSequence();
        this.result.serialize(enc);
        this.stationList.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr;
        seq_nr = dec.deserializeSequence();
        // result must be read before stationList to match the order serialize writes them.
        this.result.deserialize(dec);
        this.stationList.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("result");
        os.print(" = ");
        this.result.print(os, indent+2);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("stationList");
        os.print(" = ");
        this.stationList.print(os, indent+2);
        os.println();
        for (int ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

}
