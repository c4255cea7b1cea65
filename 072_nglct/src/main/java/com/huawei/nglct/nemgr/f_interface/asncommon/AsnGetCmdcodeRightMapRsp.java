/*
 * Carries an integer error code followed by an AsnRightInfoList as a SEQUENCE. serialize writes
 * errCode, then hands rightList to its own serialize. deserialize reads them back in the same
 * order, filling the list object made in the constructor. print nests the list dump at indent plus
 * two.
 */
package com.huawei.nglct.nemgr.f_interface.asncommon;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetCmdcodeRightMapRsp implements FStruct {
    public  int errCode;
    public  AsnRightInfoList rightList;

    public AsnGetCmdcodeRightMapRsp( ) {
        // rightList must exist before deserialize, which fills it in place instead of replacing
        // it.
        rightList = new AsnRightInfoList();
    }

    public AsnGetCmdcodeRightMapRsp(AsnGetCmdcodeRightMapRsp arg) {
        errCode = arg.errCode;
        // The copy's list comes from AsnRightInfoList's copy constructor, so how deep the copy
        // goes depends on that class.
        rightList = new AsnRightInfoList(arg.rightList);
    }


    public void serialize(Encoder enc) throws FStruException {
        int _seq_nr = enc.serializeSequence();

        enc.serializeInteger(errCode);
    
        rightList.serialize(enc);
    
        enc.finishedBy(_seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int _seq_nr = dec.deserializeSequence();

        errCode = dec.deserializeIntegerAsInt();

   
        rightList.deserialize(dec);

    
        dec.finishedBy(_seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("-- asn file name: AsnGetCmdcodeRightMapRsp --");
        os.println("{ -- SEQUENCE --");
        int _ii;

        for (_ii=0;_ii<indent+2;_ii++) os.print(' ');
        os.print("errCode = ");
        os.print(errCode);
        os.println(',');


        for (_ii=0;_ii<indent+2;_ii++) os.print(' ');
        os.print("rightList = ");
        rightList.print(os,indent+2);
        os.println();

        for (_ii=0;_ii<indent;_ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os,0);
    }

}
