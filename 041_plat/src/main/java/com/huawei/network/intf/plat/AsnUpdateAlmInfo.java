package com.huawei.network.intf.plat;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A SEQUENCE of one field: the list of alarm field updates.
 */
public class AsnUpdateAlmInfo implements FStruct
{
    public AsnUpdateAlmInfoSeqOf updateInfoList = new AsnUpdateAlmInfoSeqOf();

    public AsnUpdateAlmInfo()
    {
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        updateInfoList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        updateInfoList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.print("{ -- SEQUENCE -- updateInfoList = ");
        updateInfoList.print(os, indent + 2);
        os.print('}');
    }
}
