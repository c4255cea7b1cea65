/*
 * Holds a query reply made of an AsnSingleReturn error code and an AsnDSNeInfoList of records,
 * encoded and decoded as one fstru SEQUENCE with the error code first. Both parts handle their own
 * encoding and printing; this class wraps them and keeps their order fixed across serialize,
 * deserialize and print.
 */
package com.huawei.nglct.nemgr.f_interface.asnbaseequipmentinfo;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnDSQueryNeInfoRsp implements FStruct {
    
    /**
     * errCode - 错误码
     */
    public AsnSingleReturn errCode = new AsnSingleReturn();
    
    /**
     * neInfoList - 网元信息队列
     */
    public AsnDSNeInfoList neInfoList = new AsnDSNeInfoList();
    
    //Constructor
    public AsnDSQueryNeInfoRsp() {
    }
    
    //Copy-Constructor
    public AsnDSQueryNeInfoRsp(AsnDSQueryNeInfoRsp arg) {
        // Copies the error code into a new AsnSingleReturn and the list into a new
        // AsnDSNeInfoList, but that list copy reuses arg's AsnDSNeInfo elements, so the records
        // themselves stay shared.
        errCode = new AsnSingleReturn(arg.errCode);
        neInfoList = new AsnDSNeInfoList(arg.neInfoList);
    }
    
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        errCode.serialize(enc);
        neInfoList.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        errCode.deserialize(dec);
        // The list appends decoded records to what it already holds, so deserializing into a
        // reused reply keeps earlier records ahead of the new ones.
        neInfoList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnDSQueryNeInfoRsp --");
        os.println("{ -- SEQUENCE --");
        // errCode
        for ( int ii = 0; ii < indent + 2; ii++ ) {
            os.print(' ');
        }
        ;
        os.print("errCode = ");
        errCode.print(os, indent + 2);
        os.println(',');
        // neInfoList
        for ( int ii = 0; ii < indent + 2; ii++ ) {
            os.print(' ');
        }
        ;
        os.print("neInfoList = ");
        // The list prints its own braces at indent + 2; an empty list prints only its header lines
        // and braces.
        neInfoList.print(os, indent + 2);
        os.println();
        for ( int ii = 0; ii < indent; ii++ ) {
            os.print(' ');
        }
        ;
        os.print('}');
    }
    
    public void print(PrintStream os) {
        print(os, 0);
    }
    
}
