/*
 * Carries a port ID with three AsnPortInfoExt records and encodes them as one fstru sequence in
 * the fixed order portID, nmPortInfo, nePhyPortInfo, neLgcPortInfo. deserialize reads that same
 * order back into the existing nested objects, so the two methods must change together, and the
 * three nested fields must be non-null before either runs. The copy constructor gives the copy its
 * own nested records, and print renders all four fields as an indented block.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg.port;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnPortInfoExt;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPortRes implements FStruct {

    /**
     * port ID
     */
    public int portID;

    /**
     * NM port info
     */
    public AsnPortInfoExt nmPortInfo;

    /**
     * NE physical port info
     */
    public AsnPortInfoExt nePhyPortInfo;

    /**
     * NE logical port info
     */
    public AsnPortInfoExt neLgcPortInfo;

    /**
     * default constructor
     */
    public AsnPortRes() {
        // The nested records are created here because deserialize fills them in place rather than
        // making new ones; with a null field the first nested call would fail.
        this.nmPortInfo = new AsnPortInfoExt();
        this.nePhyPortInfo = new AsnPortInfoExt();
        this.neLgcPortInfo = new AsnPortInfoExt();

    }

    /**
     * copy constructor
     */
    public AsnPortRes(AsnPortRes from) {
        this.portID = from.portID;
        // Each record is rebuilt through its own copy constructor, so the copy and the source do
        // not share nested objects.
        this.nmPortInfo = new AsnPortInfoExt(from.nmPortInfo);
        this.nePhyPortInfo = new AsnPortInfoExt(from.nePhyPortInfo);
        this.neLgcPortInfo = new AsnPortInfoExt(from.neLgcPortInfo);
    }

    public void serialize(Encoder enc) throws FStruException {
        // Fields are written in declaration order inside one sequence; deserialize below must keep
        // exactly this order.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(portID);
        nmPortInfo.serialize(enc);
        nePhyPortInfo.serialize(enc);
        neLgcPortInfo.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // After the integer, each nested record consumes the next encoded item in turn, so
        // swapping any two calls here misassigns the records.
        portID = dec.deserializeIntegerAsInt();
        nmPortInfo.deserialize(dec);
        nePhyPortInfo.deserialize(dec);
        neLgcPortInfo.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        // The label line is printed flush left whatever the indent is, so when the object is
        // nested inside a list it does not line up with the fields.
        os.println("-- asn file name: AsnPortRes --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("portID = ");
        os.print(portID);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("nmPortInfo = ");
        nmPortInfo.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("nePhyPortInfo = ");
        nePhyPortInfo.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("neLgcPortInfo = ");
        neLgcPortInfo.print(os, indent + 2);
        // The last field ends with a bare newline instead of a comma, keeping the block free of a
        // trailing separator.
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
