/*
 * Pairs an error list with an optional integer result, using -1 as the marker for an absent
 * result. serialize always writes errList, then writes result with an implicit tag built from
 * (2,0) only when it is not -1. deserialize reads it back under the same tag only when the decoder
 * reports it present. print likewise omits result when it holds -1.
 */
package com.huawei.nglct.nemgr.f_interface.asncommon;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnErrInfoReturn implements FStruct {
    public  AsnErrInfoList errList;
    public  int result;

    /**
     * The list is allocated here because deserialize fills errList in place and would fail on
     * null.
     */
    public AsnErrInfoReturn( ) {
        errList = new AsnErrInfoList();
        result= -1;
    }

    public AsnErrInfoReturn(AsnErrInfoReturn arg) {
        errList = new AsnErrInfoList(arg.errList);
        result = arg.result;
    }


    public void serialize(Encoder enc) throws FStruException {
        int _seq_nr = enc.serializeSequence();

        errList.serialize(enc);
    
        // A real result of -1 cannot be sent, since it cannot be told apart from the absent
        // marker.
        if (result!=-1) {
        enc.setNextImplicit(Encoder.buildTag(2,0));
        enc.serializeInteger(result);
        }
        enc.finishedBy(_seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int _seq_nr = dec.deserializeSequence();


        errList.deserialize(dec);

   
        // When the field is absent, result keeps its prior value, which is -1 on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
            dec.setNextImplicit(Decoder.buildTag(2,0));
            result = dec.deserializeIntegerAsInt();

        }
        dec.finishedBy(_seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("-- asn file name: AsnErrInfoReturn --");
        os.println("{ -- SEQUENCE --");
        int _ii;


        for (_ii=0;_ii<indent+2;_ii++) os.print(' ');
        os.print("errList = ");
        errList.print(os,indent+2);
        os.println(',');


        if (result!=-1) {
            for (_ii=0;_ii<indent+2;_ii++) os.print(' ');
            os.print("result = ");
            os.print(result);

        }
        os.println();
        for (_ii=0;_ii<indent;_ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os,0);
    }

}
