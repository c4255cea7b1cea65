/*
 * Combines a result status, two generated list types and an AsnIntList into one SEQUENCE message.
 * The no-arg constructor builds all four parts, and the copy constructor rebuilds each through its
 * own copy constructor. serialize and deserialize handle the parts in one order (result, itemlist,
 * supportEquipmentList, supportDomainList), and the wire layout depends on it. print lays them out
 * as indented "name = value" lines under a header.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasestaticdata;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetLicenseItemRsp
    implements FStruct
{

    /**
     * Each part is created here so that deserialize and print can call into it without a null
     * check.
     */
    public AsnGetLicenseItemRsp()
    {
        result = new AsnSingleReturn();
        itemlist = new AsnGetLicenseItemRspSeqOf();
        supportEquipmentList = new AsnGetLicenseItemRspSeqOf1();
        supportDomainList = new AsnIntList();
    }

    /**
     * A null _arg throws NullPointerException; each list's copy depth is set by that list type's
     * own copy constructor.
     */
    public AsnGetLicenseItemRsp(AsnGetLicenseItemRsp _arg)
    {
        result = new AsnSingleReturn(_arg.result);
        itemlist = new AsnGetLicenseItemRspSeqOf(_arg.itemlist);
        supportEquipmentList = new AsnGetLicenseItemRspSeqOf1(_arg.supportEquipmentList);
        supportDomainList = new AsnIntList(_arg.supportDomainList);
    }

    public void serialize(Encoder _enc)
        throws FStruException
    {
        // The four parts sit inside one sequence whose number goes back to finishedBy; each list
        // writes its own nested structure inside it.
        int _seq_nr = _enc.serializeSequence();
        result.serialize(_enc);
        itemlist.serialize(_enc);
        supportEquipmentList.serialize(_enc);
        supportDomainList.serialize(_enc);
        _enc.finishedBy(_seq_nr);
    }

    public void deserialize(Decoder _dec)
        throws FStruException
    {
        // Reading must follow the same order as serialize; if a field were read out of turn, it
        // and every later field would be decoded from the wrong bytes.
        int _seq_nr = _dec.deserializeSequence();
        result.deserialize(_dec);
        itemlist.deserialize(_dec);
        supportEquipmentList.deserialize(_dec);
        supportDomainList.deserialize(_dec);
        _dec.finishedBy(_seq_nr);
    }

    /**
     * With ind 2, field lines start at four spaces; the first three end with ",", and
     * supportDomainList ends with a newline before two spaces and "}".
     */
    public void print(PrintStream _os, int ind)
    {
        _os.println("-- asn file name: AsnGetLicenseItemRsp --");
        _os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < ind + 2; ii++)
            _os.print(' ');
        _os.print("result = ");
        result.print(_os, ind + 2);
        _os.println(',');
        for(int ii = 0; ii < ind + 2; ii++)
            _os.print(' ');
        _os.print("itemlist = ");
        itemlist.print(_os, ind + 2);
        _os.println(',');
        for(int ii = 0; ii < ind + 2; ii++)
            _os.print(' ');
        _os.print("supportEquipmentList = ");
        supportEquipmentList.print(_os, ind + 2);
        _os.println(',');
        for(int ii = 0; ii < ind + 2; ii++)
            _os.print(' ');
        _os.print("supportDomainList = ");
        supportDomainList.print(_os, ind + 2);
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
     * These fields are public and can be reassigned; any one set to null makes serialize,
     * deserialize and print throw NullPointerException.
     */
    public AsnSingleReturn result;
    public AsnGetLicenseItemRspSeqOf itemlist;
    public AsnGetLicenseItemRspSeqOf1 supportEquipmentList;
    public AsnIntList supportDomainList;
}
