/*
 * Carries a result status, an int totalPackNum and a list of AsnBrdDetailInfo entries as one
 * SEQUENCE. The no-arg constructor builds the nested result and list, so a fresh instance can be
 * decoded into directly. serialize and deserialize visit the three fields in one fixed order,
 * which both sides must keep. The copy constructor goes through AsnGetBrdDetailInfoRspSeqOf's copy
 * constructor, which shares the AsnBrdDetailInfo elements with the source.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasestaticdata;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetBrdDetailInfoRsp
    implements FStruct
{

    public AsnGetBrdDetailInfoRsp()
    {
        result = new AsnSingleReturn();
        brdDetailInfoList = new AsnGetBrdDetailInfoRspSeqOf();
    }

    public AsnGetBrdDetailInfoRsp(AsnGetBrdDetailInfoRsp _arg)
    {
        result = new AsnSingleReturn(_arg.result);
        totalPackNum = _arg.totalPackNum;
        brdDetailInfoList = new AsnGetBrdDetailInfoRspSeqOf(_arg.brdDetailInfoList);
    }

    public void serialize(Encoder _enc)
        throws FStruException
    {
        int _seq_nr = _enc.serializeSequence();
        result.serialize(_enc);
        _enc.serializeInteger(totalPackNum);
        // The list writes its own nested SEQUENCE OF, and that is closed before this outer
        // sequence reaches finishedBy.
        brdDetailInfoList.serialize(_enc);
        _enc.finishedBy(_seq_nr);
    }

    public void deserialize(Decoder _dec)
        throws FStruException
    {
        int _seq_nr = _dec.deserializeSequence();
        result.deserialize(_dec);
        totalPackNum = _dec.deserializeIntegerAsInt();
        // AsnGetBrdDetailInfoRspSeqOf.deserialize appends, so decoding twice into one instance
        // leaves entries from both messages in brdDetailInfoList.
        brdDetailInfoList.deserialize(_dec);
        _dec.finishedBy(_seq_nr);
    }

    public void print(PrintStream _os, int ind)
    {
        _os.println("-- asn file name: AsnGetBrdDetailInfoRsp --");
        _os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < ind + 2; ii++)
            _os.print(' ');
        _os.print("result = ");
        result.print(_os, ind + 2);
        _os.println(',');
        for(int ii = 0; ii < ind + 2; ii++)
            _os.print(' ');
        _os.print("totalPackNum = ");
        _os.print(totalPackNum);
        _os.println(',');
        for(int ii = 0; ii < ind + 2; ii++)
            _os.print(' ');
        // The list's print begins with a println of its header, so "brdDetailInfoList = " ends its
        // own line and the entries appear below it.
        _os.print("brdDetailInfoList = ");
        brdDetailInfoList.print(_os, ind + 2);
        _os.println();
        for(int ii = 0; ii < ind; ii++)
            _os.print(' ');
        _os.print('}');
    }

    public void print(PrintStream _os)
    {
        print(_os, 0);
    }

    public AsnSingleReturn result;
    /**
     * Kept as a plain int; nothing here checks it against the size of brdDetailInfoList.
     */
    public int totalPackNum;
    public AsnGetBrdDetailInfoRspSeqOf brdDetailInfoList;
}
