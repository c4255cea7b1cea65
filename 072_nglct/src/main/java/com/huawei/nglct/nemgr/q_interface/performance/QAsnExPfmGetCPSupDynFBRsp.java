/*
 * Holds a response of a QAsnErrInfoReturn result and a dynObjList of type QAsnExPfmCPSupDynFBList.
 * It is encoded as one sequence, decoded back into the same member instances, or printed as
 * indented text. Both members are created by every constructor, and each member encodes itself
 * while this class only fixes their order.
 */
package com.huawei.nglct.nemgr.q_interface.performance;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 
 * 网管查询单板所支持的性能动态故障表的响应协议结构体
 * 
 */
@Deprecated
public class QAsnExPfmGetCPSupDynFBRsp implements FStruct {
    public QAsnErrInfoReturn result;

    public QAsnExPfmCPSupDynFBList dynObjList;

    /**
     * Both members are built here so deserialize can fill them and print can call them without a
     * null check.
     */
    public QAsnExPfmGetCPSupDynFBRsp() {
        this.result = new QAsnErrInfoReturn();
        this.dynObjList = new QAsnExPfmCPSupDynFBList();
    }

    public QAsnExPfmGetCPSupDynFBRsp(QAsnExPfmGetCPSupDynFBRsp arg) {
        this.result = new QAsnErrInfoReturn(arg.result);
        this.dynObjList = new QAsnExPfmCPSupDynFBList(arg.dynObjList);
    }

    /**
     * result is written before dynObjList, and deserialize reads them in that order. Changing one
     * method alone breaks decoding of existing encodings.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.result.serialize(enc);
        this.dynObjList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.result.deserialize(dec);
        this.dynObjList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnExPfmGetCPSupDynFBRsp --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("result = ");
        this.result.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("dynObjList = ");
        // Passing indent plus two makes the list's closing brace line up under the dynObjList
        // label.
        this.dynObjList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
