/*
 * Wraps an AsnSingleReturn followed by an AsnNVSList in one SEQUENCE. Both members are created in
 * the constructor, and serialize, deserialize and print each hand off to them in that same order.
 * Encoding and decoding therefore only frame the sequence around the two nested structures.
 */
package com.huawei.nglct.nemgr.f_interface.asncommon;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetSupportAttrRsp implements FStruct {
    public  AsnSingleReturn result;
    public  AsnNVSList attrInfoList;

    public AsnGetSupportAttrRsp( ) {
        result = new AsnSingleReturn();
        attrInfoList = new AsnNVSList();
    }

    public AsnGetSupportAttrRsp(AsnGetSupportAttrRsp arg) {
        // Copies go through each member's own copy constructor, so how deep they go depends on
        // those classes.
        result = new AsnSingleReturn(arg.result);
        attrInfoList = new AsnNVSList(arg.attrInfoList);
    }


    public void serialize(Encoder enc) throws FStruException {
        int _seq_nr = enc.serializeSequence();

        result.serialize(enc);
    
        attrInfoList.serialize(enc);
    
        enc.finishedBy(_seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int _seq_nr = dec.deserializeSequence();

        // Both members are filled in place, which is why the constructor must allocate them first.
        result.deserialize(dec);

   
        attrInfoList.deserialize(dec);

    
        dec.finishedBy(_seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("-- asn file name: AsnGetSupportAttrRsp --");
        os.println("{ -- SEQUENCE --");
        int _ii;

        for (_ii=0;_ii<indent+2;_ii++) os.print(' ');
        os.print("result = ");
        // Each nested dump starts after its field label and is indented two more spaces.
        result.print(os,indent+2);
        os.println(',');


        for (_ii=0;_ii<indent+2;_ii++) os.print(' ');
        os.print("attrInfoList = ");
        attrInfoList.print(os,indent+2);
        os.println();

        for (_ii=0;_ii<indent;_ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os,0);
    }

}
