/*
 * Reply holding an AsnSingleReturn result, an AsnRMONMonObjIDList moList and an optional
 * AsnRMONAlarmMOEvtList moAlmList, encoded as one SEQUENCE in that order. A null moAlmList means
 * the optional field is absent. In that case serialize writes nothing for it and print skips its
 * entry, while deserialize creates it only when the decoder finds it.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetRMONAlarmControlRsp implements FStruct {
    
    public AsnSingleReturn result;
    
    public AsnRMONMonObjIDList moList;
    
    public AsnRMONAlarmMOEvtList moAlmList;
    
    public AsnGetRMONAlarmControlRsp() {
        super();
        this.result = new AsnSingleReturn();
        this.moList = new AsnRMONMonObjIDList();
        // Starts absent and stays null unless it is set directly or found while decoding.
        this.moAlmList = null;
    }
    
    public AsnGetRMONAlarmControlRsp(AsnGetRMONAlarmControlRsp arg) {
        super();
        this.result = new AsnSingleReturn(arg.result);
        this.moList = new AsnRMONMonObjIDList(arg.moList);
        // moAlmList is optional and may be absent
        this.moAlmList = arg.moAlmList == null ? null : new AsnRMONAlarmMOEvtList(arg.moAlmList);
    }
    
    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        moList.serialize(enc);
        // Absence is encoded by leaving the field out entirely, not by writing an empty list.
        if (moAlmList!= null) {
            moAlmList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }
    
    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        moList.deserialize(dec);
        // The check uses the tag built from (0, 16). When isNextOptional returns false, the list
        // is present and is decoded into a fresh object. When it is absent, moAlmList is left as
        // it was, so it is null only if it was null before.
        if (!dec.isNextOptional(Decoder.buildTag(0, 16))) {
            moAlmList = new AsnRMONAlarmMOEvtList();
            moAlmList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }
    
    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnGetRMONAlarmControlRsp --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("moList = ");
        moList.print(os, indent + 2);
        os.println(',');
        // The moAlmList entry is printed only when the field is present.
        if (moAlmList!= null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("moAlmList = ");
            moAlmList.print(os, indent + 2);
        }
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }
    
    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }
    
}
