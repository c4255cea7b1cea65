/*
 * Carries a result code and a list of equipment-type records, encoded in that order inside one
 * sequence. Decoding fills the existing equNEList through AsnEquipTypeEquNEList.deserialize, which
 * appends elements. Decoding twice into one object therefore leaves the first message's records
 * ahead of the second's.
 */
package com.huawei.nglct.nemgr.f_interface.nemgrframe;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetEquipTypeEquNERsp implements FStruct
{
    public int result;
    public AsnEquipTypeEquNEList equNEList = new AsnEquipTypeEquNEList();

    public AsnGetEquipTypeEquNERsp()
    {
    }

    /**
     * The new list holds the same AsnEquipTypeEquNE objects as arg's list, because that copy
     * constructor only copies references.
     */
    public AsnGetEquipTypeEquNERsp(AsnGetEquipTypeEquNERsp arg)
    {
        result = arg.result;
        equNEList = new AsnEquipTypeEquNEList(arg.equNEList);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(result);
        equNEList.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        result = dec.deserializeIntegerAsInt();
        // The list must be decoded after result to match the order in which serialize writes them.
        equNEList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnGetEquipTypeEquNERsp --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("result = ");
        os.print(result);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("equNEList = ");
        equNEList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
