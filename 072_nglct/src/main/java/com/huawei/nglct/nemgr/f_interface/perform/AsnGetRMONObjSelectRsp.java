/*
 * Response carrying neID, brdID, an AsnRMONPortInfoList and an int isSuptCustom2, encoded as a
 * four-field SEQUENCE in that order. The three ints are primitives that start at 0. The
 * constructor creates the list so that deserialize can fill it in place.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetRMONObjSelectRsp implements FStruct {
    
    public int neID;
    
    public int brdID;
    
    public AsnRMONPortInfoList portInfoList;
    
    public int isSuptCustom2;
    
    public AsnGetRMONObjSelectRsp() {
        super();
        this.portInfoList = new AsnRMONPortInfoList();
    }
    
    public AsnGetRMONObjSelectRsp(AsnGetRMONObjSelectRsp arg) {
        super();
        this.neID = arg.neID;
        this.brdID = arg.brdID;
        // Only the list gets a new container; the three ints are copied by value.
        this.portInfoList = new AsnRMONPortInfoList(arg.portInfoList);
        this.isSuptCustom2 = arg.isSuptCustom2;
    }
    
    @Override
    public void serialize(Encoder enc) throws FStruException {
        // Fields go out as neID, brdID, portInfoList, isSuptCustom2, and deserialize must read
        // them in exactly this order.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(neID);
        enc.serializeInteger(brdID);
        portInfoList.serialize(enc);
        enc.serializeInteger(isSuptCustom2);
        enc.finishedBy(seq_nr);
    }
    
    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Each integer is read directly as an int, to match the primitive fields.
        neID = dec.deserializeIntegerAsInt();
        brdID = dec.deserializeIntegerAsInt();
        portInfoList.deserialize(dec);
        isSuptCustom2 = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }
    
    @Override
    public void print(PrintStream os, int indent) {
        // The fixed header line is printed before the block on every call, whatever the indent.
        os.println("-- asn file name: AsnGetRMONObjSelectRsp --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("brdID = ");
        os.print(brdID);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("portInfoList = ");
        portInfoList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        // isSuptCustom2 is the last field, so it is followed by a newline rather than a comma.
        os.print("isSuptCustom2 = ");
        os.print(isSuptCustom2);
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
