/*
 * Holds an acknowledgement with a return code and an AsnTopoViewTypeToObjTypeList, and moves it to
 * and from an fstru Encoder or Decoder as a SEQUENCE. serialize and deserialize handle iReturnCode
 * first and the list second, so the order must stay the same in both. print writes the code on one
 * indented line and hands the list to its own print method.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import com.huawei.network.intf.plat.AsnTopoViewTypeToObjTypeList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnMapIfLoadViewTypeToObjTypeAck implements FStruct {

    // instance variables
    public int iReturnCode;
    /**
     * Starts as an empty list so the methods below can call it without a null check.
     */
    public AsnTopoViewTypeToObjTypeList lstViewTypeToObjType = new AsnTopoViewTypeToObjTypeList();

    // constructors
    public AsnMapIfLoadViewTypeToObjTypeAck() {
    }

    public AsnMapIfLoadViewTypeToObjTypeAck(AsnMapIfLoadViewTypeToObjTypeAck arg) {
        iReturnCode = arg.iReturnCode;
        // Builds a new list through that type's copy constructor instead of sharing the source's
        // list object.
        lstViewTypeToObjType = new AsnTopoViewTypeToObjTypeList(arg.lstViewTypeToObjType);
    }

    public void serialize(Encoder enc)
            throws FStruException {
        // The number returned here is passed back to finishedBy to close this sequence after the
        // list is written.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iReturnCode);
        lstViewTypeToObjType.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // The reads must follow the write order in serialize, because fields are matched by
        // position.
        iReturnCode = dec.deserializeIntegerAsInt();
        lstViewTypeToObjType.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnMapIfLoadViewTypeToObjTypeAck --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iReturnCode = ");
        os.print(iReturnCode);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("lstViewTypeToObjType = ");
        // The nested output follows "lstViewTypeToObjType = " on the same line, and the println
        // below ends it before the closing brace.
        lstViewTypeToObjType.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
