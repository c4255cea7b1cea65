/*
 * Wraps a single list of quick fault information entries in a SEQUENCE, so the encoded form is
 * this SEQUENCE holding the list's own encoding. The list is created by its field initialiser, so
 * deserialize fills that instance and print needs no null check for it.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 功    能: 新增快速故障信息通知
 * 所属类别: 消息结构体的定义
 */
@Deprecated
public class AsnAddMarineQuickFaultInfoNtfToC implements FStruct {
    
    public AsnMarineQuickFaultInfoList quickFaultInfoList = new AsnMarineQuickFaultInfoList();

    public AsnAddMarineQuickFaultInfoNtfToC() {
    }

    /**
     * The copy gets a new list built by the list type's copy constructor.
     */
    public AsnAddMarineQuickFaultInfoNtfToC(AsnAddMarineQuickFaultInfoNtfToC arg) {
        quickFaultInfoList = new AsnMarineQuickFaultInfoList(arg.quickFaultInfoList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        quickFaultInfoList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        quickFaultInfoList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
       
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("marineCableList = ");
        // The list prints its own brackets at indent + 2. The line break closes the only field, so
        // the closing brace starts a new line.
        quickFaultInfoList.print(os, indent+2);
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
