/*
 * Pairs one line string with a result and encodes, decodes and prints the pair as one SEQUENCE,
 * line first and result second. Both members are created by field initialisers, so deserialize
 * fills them in place rather than allocating new ones.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnNeLineStr;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 功    能: 光缆和拓扑链路绑定详细返回
 * 所属类别: struct
 */
@Deprecated
public class AsnCableBindDetailErr implements FStruct {
    public AsnNeLineStr line = new AsnNeLineStr();
    
    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnCableBindDetailErr() {
    }

    public AsnCableBindDetailErr(AsnCableBindDetailErr arg) {
        line = arg.line;
        // result is rebuilt through its copy constructor, giving the copy its own result object.
        result = new AsnSingleReturn(arg.result);
    }

    public void serialize(Encoder enc) throws FStruException {
        // The SEQUENCE number from here is passed to finishedBy to close the pair after both
        // members have written their contents.
        int seq_nr = enc.serializeSequence();

        line.serialize(enc);
        result.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        line.deserialize(dec);
        result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        
        
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("line = ");
        // line is printed through its toString, while result below uses its own printer at indent
        // + 2.
        os.print(line.toString());
        os.println(',');
        
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, indent+2);
        os.println();
        
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        // Left without a newline so the printer of an enclosing structure adds the separator.
        os.print('}');
        
    }

    public void print(PrintStream os) {
        print(os,0);
    }

}
