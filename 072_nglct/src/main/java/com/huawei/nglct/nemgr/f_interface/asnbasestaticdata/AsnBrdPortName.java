/*
 * Pairs a cpType integer with a nested port-name list and encodes both as one SEQUENCE, integer
 * first and list second, and deserialize must read them in that same order. The list handles its
 * own encoding and printing, and it is printed two spaces deeper than this record's fields.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasestaticdata;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnBrdPortName implements FStruct {

    public int cpType;
    public AsnPortNameList portNameList;

    /**
     * deserialize decodes into this list instance in place, so the list has to exist before any
     * deserialize call.
     */
    public AsnBrdPortName() {
        portNameList = new AsnPortNameList();
    }

    /**
     * cpType is copied by value, and portNameList is rebuilt as a new list object by
     * AsnPortNameList's constructor from arg's list.
     */
    public AsnBrdPortName(AsnBrdPortName arg) {
        this.cpType = arg.cpType;
        this.portNameList = new AsnPortNameList(arg.portNameList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(cpType);
        portNameList.serialize(enc);
enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        this.cpType = dec.deserializeIntegerAsInt();
        this.portNameList.deserialize(dec);
dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnBrdPortName --");
        os.println("{ -- SEQUENCE --");
    
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("cpType = ");
        os.print(cpType);
        os.println(',');

        
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("portNameList = ");
        portNameList.print(os, indent + 2);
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
