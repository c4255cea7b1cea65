/*
 * Pairs a result status with an AsnNVSList of install information and moves both as one SEQUENCE
 * through the fstru Encoder and Decoder. The no-arg constructor creates both parts, so a new
 * instance can be decoded into directly. Copying and printing hand each part to its own type.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasestaticdata;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNVSList;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetInstallInfoRsp
    implements FStruct
{

    public AsnGetInstallInfoRsp()
    {
        result = new AsnSingleReturn();
        installInfoList = new AsnNVSList();
    }

    /**
     * Both parts are rebuilt through their own copy constructors; a null _arg throws
     * NullPointerException.
     */
    public AsnGetInstallInfoRsp(AsnGetInstallInfoRsp _arg)
    {
        result = new AsnSingleReturn(_arg.result);
        installInfoList = new AsnNVSList(_arg.installInfoList);
    }

    public void serialize(Encoder _enc)
        throws FStruException
    {
        // result is written before installInfoList because deserialize reads them in that order.
        int _seq_nr = _enc.serializeSequence();
        result.serialize(_enc);
        installInfoList.serialize(_enc);
        _enc.finishedBy(_seq_nr);
    }

    public void deserialize(Decoder _dec)
        throws FStruException
    {
        int _seq_nr = _dec.deserializeSequence();
        result.deserialize(_dec);
        installInfoList.deserialize(_dec);
        _dec.finishedBy(_seq_nr);
    }

    /**
     * With ind 0, the output is the header lines, "  result = " and result's text with ",", "
     * installInfoList = " and the list's text, then a newline and "}".
     */
    public void print(PrintStream _os, int ind)
    {
        _os.println("-- asn file name: AsnGetInstallInfoRsp --");
        _os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < ind + 2; ii++)
            _os.print(' ');
        _os.print("result = ");
        result.print(_os, ind + 2);
        _os.println(',');
        for(int ii = 0; ii < ind + 2; ii++)
            _os.print(' ');
        _os.print("installInfoList = ");
        installInfoList.print(_os, ind + 2);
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
    public AsnNVSList installInfoList;
}
