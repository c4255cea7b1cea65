/*
 * Gathers a result status and nine lists into one SEQUENCE message. The no-arg constructor creates
 * every nested object, and the copy constructor rebuilds each through its own copy constructor.
 * serialize and deserialize process the ten fields in declaration order, and the two methods must
 * stay in step because the decoder only knows which field comes next by its position. print emits
 * each field as an indented "name = value" line and closes with a brace at the caller's indent.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasestaticdata;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetCfgStaticDataRsp
    implements FStruct
{

    /**
     * All ten objects are created up front, so deserialize can decode straight into them and print
     * never meets a null field.
     */
    public AsnGetCfgStaticDataRsp()
    {
        result = new AsnSingleReturn();
        fbTypeList = new AsnFBDataList();
        portTypeList = new AsnPortDataList();
        brdPortNameList = new AsnBrdPortNameList();
        brdStaticDataList = new AsnBrdStaticDataList();
        brdOccupSlotInfoList = new AsnNEBrdTypeList();
        cpMenuList = new AsnCPMenuList();
        pcpIcpDependList = new AsnPcpIcpDependList();
        neTypePairList = new AsnNETypePairList();
        neDomainList = new AsnNEDomainList();
    }

    /**
     * How deep each field is copied depends on that list type's copy constructor; a null _arg
     * throws NullPointerException on the first line.
     */
    public AsnGetCfgStaticDataRsp(AsnGetCfgStaticDataRsp _arg)
    {
        result = new AsnSingleReturn(_arg.result);
        fbTypeList = new AsnFBDataList(_arg.fbTypeList);
        portTypeList = new AsnPortDataList(_arg.portTypeList);
        brdPortNameList = new AsnBrdPortNameList(_arg.brdPortNameList);
        brdStaticDataList = new AsnBrdStaticDataList(_arg.brdStaticDataList);
        brdOccupSlotInfoList = new AsnNEBrdTypeList(_arg.brdOccupSlotInfoList);
        cpMenuList = new AsnCPMenuList(_arg.cpMenuList);
        pcpIcpDependList = new AsnPcpIcpDependList(_arg.pcpIcpDependList);
        neTypePairList = new AsnNETypePairList(_arg.neTypePairList);
        neDomainList = new AsnNEDomainList(_arg.neDomainList);
    }

    public void serialize(Encoder _enc)
        throws FStruException
    {
        // Ten fields are written in the order they are declared; adding, removing or reordering
        // one means changing serialize and deserialize together, and a peer still on the old order
        // would misread every field after the change.
        int _seq_nr = _enc.serializeSequence();
        result.serialize(_enc);
        fbTypeList.serialize(_enc);
        portTypeList.serialize(_enc);
        brdPortNameList.serialize(_enc);
        brdStaticDataList.serialize(_enc);
        brdOccupSlotInfoList.serialize(_enc);
        cpMenuList.serialize(_enc);
        pcpIcpDependList.serialize(_enc);
        neTypePairList.serialize(_enc);
        neDomainList.serialize(_enc);
        _enc.finishedBy(_seq_nr);
    }

    public void deserialize(Decoder _dec)
        throws FStruException
    {
        // Each nested deserialize fills the object already held, so the outcome on a reused
        // instance depends on whether that type appends or replaces.
        int _seq_nr = _dec.deserializeSequence();
        result.deserialize(_dec);
        fbTypeList.deserialize(_dec);
        portTypeList.deserialize(_dec);
        brdPortNameList.deserialize(_dec);
        brdStaticDataList.deserialize(_dec);
        brdOccupSlotInfoList.deserialize(_dec);
        cpMenuList.deserialize(_dec);
        pcpIcpDependList.deserialize(_dec);
        neTypePairList.deserialize(_dec);
        neDomainList.deserialize(_dec);
        _dec.finishedBy(_seq_nr);
    }

    /**
     * Every field line starts with ind + 2 spaces and ends with a comma, except neDomainList,
     * which ends with a plain newline, so the closing brace at ind spaces sits on its own line.
     */
    public void print(PrintStream _os, int ind)
    {
        _os.println("-- asn file name: AsnGetCfgStaticDataRsp --");
        _os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < ind + 2; ii++)
            _os.print(' ');
        _os.print("result = ");
        result.print(_os, ind + 2);
        _os.println(',');
        for(int ii = 0; ii < ind + 2; ii++)
            _os.print(' ');
        _os.print("fbTypeList = ");
        fbTypeList.print(_os, ind + 2);
        _os.println(',');
        for(int ii = 0; ii < ind + 2; ii++)
            _os.print(' ');
        _os.print("portTypeList = ");
        portTypeList.print(_os, ind + 2);
        _os.println(',');
        for(int ii = 0; ii < ind + 2; ii++)
            _os.print(' ');
        _os.print("brdPortNameList = ");
        brdPortNameList.print(_os, ind + 2);
        _os.println(',');
        for(int ii = 0; ii < ind + 2; ii++)
            _os.print(' ');
        _os.print("brdStaticDataList = ");
        brdStaticDataList.print(_os, ind + 2);
        _os.println(',');
        for(int ii = 0; ii < ind + 2; ii++)
            _os.print(' ');
        _os.print("brdOccupSlotInfoList = ");
        brdOccupSlotInfoList.print(_os, ind + 2);
        _os.println(',');
        for(int ii = 0; ii < ind + 2; ii++)
            _os.print(' ');
        _os.print("cpMenuList = ");
        cpMenuList.print(_os, ind + 2);
        _os.println(',');
        for(int ii = 0; ii < ind + 2; ii++)
            _os.print(' ');
        _os.print("pcpIcpDependList = ");
        pcpIcpDependList.print(_os, ind + 2);
        _os.println(',');
        for(int ii = 0; ii < ind + 2; ii++)
            _os.print(' ');
        _os.print("neTypePairList = ");
        neTypePairList.print(_os, ind + 2);
        _os.println(',');
        for(int ii = 0; ii < ind + 2; ii++)
            _os.print(' ');
        _os.print("neDomainList = ");
        neDomainList.print(_os, ind + 2);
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
     * These fields are public and can be reassigned; if any one is set to null, serialize,
     * deserialize and print throw NullPointerException when they reach it.
     */
    public AsnSingleReturn result;
    public AsnFBDataList fbTypeList;
    public AsnPortDataList portTypeList;
    public AsnBrdPortNameList brdPortNameList;
    public AsnBrdStaticDataList brdStaticDataList;
    public AsnNEBrdTypeList brdOccupSlotInfoList;
    public AsnCPMenuList cpMenuList;
    public AsnPcpIcpDependList pcpIcpDependList;
    public AsnNETypePairList neTypePairList;
    public AsnNEDomainList neDomainList;
}
