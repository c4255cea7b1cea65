/*
 * Groups a slot identifier, a list of port inverse entries and a single return value into one
 * SEQUENCE for encoding, decoding and printing. Each part serializes itself in the order brdOID,
 * inverseList, retStru, and deserialize reads them back in that same order, so the two methods
 * must change together. All three fields start as empty objects rather than null.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNESlot;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * ASN Module Type: AsnBrdInverseSeqRet
*/
@Deprecated
public class AsnBrdInverseSeqRet implements FStruct {
    public AsnNESlot brdOID = new AsnNESlot();
    public AsnPortInverseSeqOf inverseList = new AsnPortInverseSeqOf();
    public AsnSingleReturn retStru = new AsnSingleReturn();

    public  AsnBrdInverseSeqRet() {}

    /**
     * Builds each field through its own copy constructor, so how deep the copy goes depends on
     * those classes.
     */
    public AsnBrdInverseSeqRet(AsnBrdInverseSeqRet arg) {
        this.brdOID = new AsnNESlot(arg.brdOID);
        this.inverseList = new AsnPortInverseSeqOf(arg.inverseList);
        this.retStru = new AsnSingleReturn(arg.retStru);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        // The three fields carry no optional tags and are always written, so the decoder expects
        // all of them in exactly this order.
        int seq_nr = enc.serializeSequence();
        brdOID.serialize(enc);
        inverseList.serialize(enc);
        retStru.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        brdOID.deserialize(dec);
        inverseList.deserialize(dec);
        retStru.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnBrdInverseSeqRet --");
        os.println("{ -- SEQUENCE --");
        // Each field line is indented by indent plus two spaces, and nested values are printed at
        // that deeper indent. Fields are separated by a comma and newline, and the last is
        // followed by a plain newline.
        for(int ii = 0; ii<indent+2; ++ii)os.print(' ');  os.print("brdOID = ");
        brdOID.print(os, indent+2);
                    os.println(',');
        for(int ii = 0; ii<indent+2; ++ii)os.print(' ');  os.print("inverseList = ");
        inverseList.print(os, indent+2);
                    os.println(',');
        for(int ii = 0; ii<indent+2; ++ii)os.print(' ');  os.print("retStru = ");
        retStru.print(os, indent+2);
        os.println();
        for (int ii = 0; ii<indent; ++ii)os.print(' ');  os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }
}
