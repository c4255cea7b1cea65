/*
 * Wraps the reply to a cable line-binding query: an operation result followed by a list of bound
 * lines. serialize and deserialize nest each member's own encoding inside one outer sequence in
 * the same order, and print renders both members as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Line binding information about a submarine optical cable.<br>
 */
@Deprecated
public class AsnGetMarineCableBindLineInfoRsp implements FStruct {
    /**
     * Operation result.
     */
    public AsnSingleReturn result;

    /**
     * Line binding information list.
     */
    public AsnMarineCableBindLineList lineList; // mandatory


    /**
     * Both members are created up front because deserialize fills them in place instead of
     * assigning new objects; print also depends on them being non-null.
     */
    public AsnGetMarineCableBindLineInfoRsp() {
        this.result = new AsnSingleReturn();
        this.lineList = new AsnMarineCableBindLineList();
    }


    /**
     * Each member is rebuilt through its own type's copy constructor rather than taking over arg's
     * objects.
     */
    public AsnGetMarineCableBindLineInfoRsp(AsnGetMarineCableBindLineInfoRsp arg) {
        this.result = new AsnSingleReturn(arg.result);
        this.lineList = new AsnMarineCableBindLineList(arg.lineList);
    }


    public void serialize(Encoder enc) throws FStruException {
        // The outer sequence is opened before the members encode themselves and closed by
        // finishedBy with the same number once both are written.
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        lineList.serialize(enc);
        enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec) throws FStruException {
        // result is read before lineList, mirroring serialize; swapping either method's order
        // would hand one member's data to the other.
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        this.lineList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }


    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("result = ");
        // Nested members print at indent + 2, so their closing braces line up under the field
        // labels.
        result.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("marineCableList = ");
        this.lineList.print(os, indent + 2);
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
