/*
 * Pairs a slot number with a nested path-name list and encodes both as one SEQUENCE: slotID first,
 * then the list, and deserialize reads them back in that order. The list does its own encoding,
 * decoding and printing, and print nests it two spaces deeper than this record's fields.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasestaticdata;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnBrdPathName implements FStruct {

    public int slotID;
    public AsnPathNameList pathList;

    /**
     * The list is created here because deserialize decodes into the existing pathList rather than
     * making a new one, and serialize and print also use it directly.
     */
    public AsnBrdPathName() {
        pathList = new AsnPathNameList();
    }

    /**
     * slotID is copied by value, and pathList becomes a new list object built from arg's list.
     */
    public AsnBrdPathName(AsnBrdPathName arg) {
        this.slotID = arg.slotID;
        this.pathList = new AsnPathNameList(arg.pathList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(slotID);
        pathList.serialize(enc);
enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        this.slotID = dec.deserializeIntegerAsInt();
        this.pathList.deserialize(dec);
dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnBrdPathName --");
        os.println("{ -- SEQUENCE --");
    
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("slotID = ");
        os.print(slotID);
        os.println(',');

        
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("pathList = ");
        pathList.print(os, indent + 2);
        os.println();
        

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

}
