/*
 * Holds the answer to a binding request: an overall result followed by a list of per-line detail
 * entries. Both are encoded and decoded as one SEQUENCE in that order. print writes result and
 * detailRet at indent + 2 and leaves the closing brace without a line break for the enclosing
 * printer.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 功    能: 光缆和拓扑链路绑定结果返回
 * 所属类别: msg
 */
@Deprecated
public class AsnBindMarineLineRsp implements FStruct {
    public AsnSingleReturn result = new AsnSingleReturn();
    
    public AsnCableBindDetailErrList detailRet = new AsnCableBindDetailErrList();

    public AsnBindMarineLineRsp() {
    }

    /**
     * Both members are rebuilt through their copy constructors, so the copy and the source hold
     * different member objects.
     */
    public AsnBindMarineLineRsp(AsnBindMarineLineRsp arg) {
        result = new AsnSingleReturn(arg.result);
        detailRet = new AsnCableBindDetailErrList(arg.detailRet);
    }

    public void serialize(Encoder enc) throws FStruException {
        // The SEQUENCE stays open while result and detailRet write their contents; finishedBy then
        // closes it with the same number.
        int seq_nr = enc.serializeSequence();

        result.serialize(enc);
        detailRet.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        result.deserialize(dec);
        // detailRet decodes into the list made by the field initialiser.
        detailRet.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        
        
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, indent+2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("detailRet = ");
        detailRet.print(os, indent+2);
        // Only the last field ends with a bare line break instead of a comma.
        os.println();

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
        
    }

    public void print(PrintStream os) {
        print(os,0);
    }

}
