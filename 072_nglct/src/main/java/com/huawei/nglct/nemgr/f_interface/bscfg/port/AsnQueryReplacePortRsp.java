/*
 * A response that repeats the queried NE, slot and port IDs along with an AsnSingleReturn result
 * and a list of AsnReplacePort candidates. It is encoded as one fstru sequence in the order
 * result, neID, slotID, portID, replacePortList. deserialize reads the same order back into the
 * existing result and list objects, so both constructors always create them. The copy constructor
 * makes a new result and a new list, but the list's AsnReplacePort elements stay shared with the
 * source.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg.port;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnQueryReplacePortRsp implements FStruct {

    /**
     * result
     */
    public AsnSingleReturn result;

    /**
     * NE ID
     */
    public int neID;

    /**
     * slot ID
     */
    public int slotID;

    /**
     * port ID
     */
    public int portID;

    /**
     * list of replacement ports
     */
    public AsnReplacePortList replacePortList;

    /**
     * default constructor
     */
    public AsnQueryReplacePortRsp() {
        // Both nested objects are created here because deserialize decodes into them in place; a
        // null field would fail on the first nested call.
        this.result = new AsnSingleReturn();
        this.replacePortList = new AsnReplacePortList();
    }

    /**
     * copy constructor
     */
    public AsnQueryReplacePortRsp(AsnQueryReplacePortRsp from) {
        this.result = new AsnSingleReturn(from.result);
        this.neID = from.neID;
        this.slotID = from.slotID;
        this.portID = from.portID;
        // The list copy constructor makes a new Vector holding the same AsnReplacePort objects, so
        // those elements are shared between source and copy.
        this.replacePortList = new AsnReplacePortList(from.replacePortList);
    }

    public void serialize(Encoder enc) throws FStruException {
        // The result is written first and the replacement list last; deserialize must mirror this
        // order exactly.
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        enc.serializeInteger(neID);
        enc.serializeInteger(slotID);
        enc.serializeInteger(portID);
        replacePortList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        neID = dec.deserializeIntegerAsInt();
        slotID = dec.deserializeIntegerAsInt();
        portID = dec.deserializeIntegerAsInt();
        // The list appends decoded entries, so decoding into an instance whose list already holds
        // entries keeps the old ones in front.
        replacePortList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnQueryReplacePortRsp --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("slotID = ");
        os.print(slotID);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("portID = ");
        os.print(portID);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("replacePortList = ");
        // The nested list prints its own label line flush left, then its elements at indent + 2.
        replacePortList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < (indent); ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

}
