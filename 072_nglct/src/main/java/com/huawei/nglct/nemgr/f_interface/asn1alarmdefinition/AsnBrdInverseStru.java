/*
 * Describes one board entry: a slot identifier, an integer board type and a list of port inverse
 * entries, written and read as a single SEQUENCE. serialize and deserialize walk the fields in the
 * same order (brdOID, brdType, inverseList), and print renders them in that order too. Lists of
 * these entries are handled by AsnBrdInverseSeqOf, which calls these methods for each element.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNESlot;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * ASN Module Type: AsnBrdInverseStru
*/
@Deprecated
public class AsnBrdInverseStru implements FStruct {
    public AsnNESlot brdOID = new AsnNESlot();
    /**
     * A plain int written as an INTEGER and read back with deserializeIntegerAsInt.
     */
    public int brdType;
    public AsnPortInverseSeqOf inverseList = new AsnPortInverseSeqOf();

    public  AsnBrdInverseStru() {}

    /**
     * Copies brdType by value and the two object fields through their copy constructors.
     */
    public AsnBrdInverseStru(AsnBrdInverseStru arg) {
        this.brdOID = new AsnNESlot(arg.brdOID);
        this.brdType = arg.brdType;
        this.inverseList = new AsnPortInverseSeqOf(arg.inverseList);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        brdOID.serialize(enc);
        enc.serializeInteger(brdType);
        inverseList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        brdOID.deserialize(dec);
        // The order of these reads must match serialize exactly, since the fields carry no tags of
        // their own here.
        brdType = dec.deserializeIntegerAsInt();
        inverseList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnBrdInverseStru --");
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii<indent+2; ++ii)os.print(' ');  os.print("brdOID = ");
        brdOID.print(os, indent+2);
                    os.println(',');
        for(int ii = 0; ii<indent+2; ++ii)os.print(' ');  os.print("brdType = ");
        os.print(brdType);
                    os.println(',');
        for(int ii = 0; ii<indent+2; ++ii)os.print(' ');  os.print("inverseList = ");
        inverseList.print(os, indent+2);
        os.println();
        for (int ii = 0; ii<indent; ++ii)os.print(' ');  os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }
}
