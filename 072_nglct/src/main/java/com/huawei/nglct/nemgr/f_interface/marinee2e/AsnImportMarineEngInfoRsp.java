/*
 * Models a response made of a shared result record and an engineering-info list, encoded as one
 * sequence holding both nested structures. serialize and deserialize visit result before the list.
 * print delegates each member to its own print at a deeper indent.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnImportMarineEngInfoRsp implements FStruct
{
    /**
     * Both members are created eagerly, so a new instance can be decoded into directly without
     * assigning anything first.
     */
    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnMarineEngInfoList engInfoList = new AsnMarineEngInfoList();

    public AsnImportMarineEngInfoRsp()
    {
    }

    // copy constructor
    public AsnImportMarineEngInfoRsp(AsnImportMarineEngInfoRsp src)
    {
        // Deep-copies both members through their copy constructors, so later edits to src's result
        // or list do not affect this object.
        this.result = new AsnSingleReturn(src.result);
        this.engInfoList = new AsnMarineEngInfoList(src.engInfoList);
    }

    public void serialize(Encoder encoder) throws FStruException
    {
        int sequenceNo = encoder.serializeSequence();
        this.result.serialize(encoder);
        this.engInfoList.serialize(encoder);

        encoder.finishedBy(sequenceNo);
    }

    public void deserialize(Decoder decoder) throws FStruException
    {
        int sequenceNo = decoder.deserializeSequence();
        // result is decoded first because serialize writes it first, and both nested decoders read
        // by position.
        this.result.deserialize(decoder);
        this.engInfoList.deserialize(decoder);

        decoder.finishedBy(sequenceNo);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        //result
        for (int i = 0; i < indent + 2; i++)
        {
            os.print(' ');
        }
        os.print("result");
        os.print(" = ");
        // Nested values print with indent+2. With indent 0 the result's own field lines start at
        // column 4.
        this.result.print(os, indent + 2);
        os.println(',');
        //engInfoList
        for (int i=0; i<indent+2; i++) os.print(' ');
        os.print("engInfoList");
        os.print(" = ");
        this.engInfoList.print(os, indent+2);
        os.println();
        for (int i=0; i<indent+2; i++) os.print(' ');
        os.print('}');

    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

}
