/*
 * Holds a response made of an overall result and a list of detail errors. It converts the response
 * to and from its encoded form through the fstru Encoder and Decoder, or prints it as indented
 * text. serialize and deserialize walk the two members in the same order, result then detailRet,
 * inside one SEQUENCE. That order is the encoded layout, so it must stay identical in both
 * methods.
 */
package com.huawei.nglct.nemgr.f_interface.marinebumanagement;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnDetailErrList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 功    能: 设置BU业务组的响应
 * 所属类别: msg
 */
@Deprecated
public class AsnSetBUServiceGroupRsp implements FStruct {
    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnDetailErrList detailRet = new AsnDetailErrList();

    public AsnSetBUServiceGroupRsp() {
    }

    /**
     * Builds the copy by calling each member's own copy constructor, so the new response holds new
     * result and detailRet objects.
     */
    public AsnSetBUServiceGroupRsp(AsnSetBUServiceGroupRsp arg) {
        result = new AsnSingleReturn(arg.result);
        detailRet = new AsnDetailErrList(arg.detailRet);
    }

    public void serialize(Encoder enc) throws FStruException {
        // The number returned here identifies the opened SEQUENCE; passing it to finishedBy closes
        // it after both members have written their contents.
        int seq_nr = enc.serializeSequence();

        result.serialize(enc);
        detailRet.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        result.deserialize(dec);
        detailRet.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
       
        // Members print at indent + 2 and the closing brace goes at indent with no trailing
        // newline, so the enclosing printer adds its own comma or line break.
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
