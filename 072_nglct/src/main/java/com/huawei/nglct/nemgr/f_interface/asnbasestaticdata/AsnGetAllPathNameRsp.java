/*
 * Bundles a result status, two int counters and a list of NE path names into one SEQUENCE message.
 * The no-arg constructor creates both nested objects, so a new instance can be decoded into or
 * printed at once. The copy constructor copies each field through the nested types' own copy
 * constructors. serialize and deserialize walk the fields in one fixed order (result, allNUm,
 * curNo, neList), and the wire layout depends on it.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasestaticdata;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetAllPathNameRsp
    implements FStruct
{

    public AsnGetAllPathNameRsp()
    {
        result = new AsnSingleReturn();
        neList = new AsnNEPathNameList();
    }

    /**
     * A null _arg throws NullPointerException on the first line; the two ints are copied by value.
     */
    public AsnGetAllPathNameRsp(AsnGetAllPathNameRsp _arg)
    {
        result = new AsnSingleReturn(_arg.result);
        allNUm = _arg.allNUm;
        curNo = _arg.curNo;
        neList = new AsnNEPathNameList(_arg.neList);
    }

    public void serialize(Encoder _enc)
        throws FStruException
    {
        // The field order here must match deserialize exactly; swapping two lines would make the
        // reader put values into the wrong fields.
        int _seq_nr = _enc.serializeSequence();
        result.serialize(_enc);
        _enc.serializeInteger(allNUm);
        _enc.serializeInteger(curNo);
        neList.serialize(_enc);
        _enc.finishedBy(_seq_nr);
    }

    public void deserialize(Decoder _dec)
        throws FStruException
    {
        // Decodes into the result and neList objects already held rather than into new ones.
        int _seq_nr = _dec.deserializeSequence();
        result.deserialize(_dec);
        allNUm = _dec.deserializeIntegerAsInt();
        curNo = _dec.deserializeIntegerAsInt();
        neList.deserialize(_dec);
        _dec.finishedBy(_seq_nr);
    }

    /**
     * Each field line starts with ind + 2 spaces; only the last field, neList, is followed by a
     * bare newline instead of a comma.
     */
    public void print(PrintStream _os, int ind)
    {
        _os.println("-- asn file name: AsnGetAllPathNameRsp --");
        _os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < ind + 2; ii++)
            _os.print(' ');
        _os.print("result = ");
        result.print(_os, ind + 2);
        _os.println(',');
        for(int ii = 0; ii < ind + 2; ii++)
            _os.print(' ');
        _os.print("allNUm = ");
        _os.print(allNUm);
        _os.println(',');
        for(int ii = 0; ii < ind + 2; ii++)
            _os.print(' ');
        _os.print("curNo = ");
        _os.print(curNo);
        _os.println(',');
        for(int ii = 0; ii < ind + 2; ii++)
            _os.print(' ');
        _os.print("neList = ");
        neList.print(_os, ind + 2);
        _os.println();
        for(int ii = 0; ii < ind; ii++)
            _os.print(' ');
        _os.print('}');
    }

    public void print(PrintStream _os)
    {
        print(_os, 0);
    }

    /**
     * The fields are public, so callers can replace them; a null result or neList makes serialize,
     * deserialize and print throw NullPointerException.
     */
    public AsnSingleReturn result;
    public int allNUm;
    public int curNo;
    public AsnNEPathNameList neList;
}
