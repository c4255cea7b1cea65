/*
 * Carries one loopback record, an objID integer list plus the ints state, attrID and result, and
 * moves it to and from the encoder as a SEQUENCE. serialize writes the fields in the order objID,
 * state, attrID, result, and deserialize reads them in that same order, so reordering either
 * method alone breaks decoding. AsnLoopbackStateList holds these records.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasemaintainstate;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnLoopbackState implements FStruct {
    public com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList objID;
    public int state;
    public int attrID;
    public int result;

    /**
     * objID is created up front so deserialize can fill it in place and print never meets a null
     * list.
     */
    public AsnLoopbackState() {
        objID = new com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList();
    }

    public AsnLoopbackState(final com.huawei.nglct.nemgr.f_interface.asnbasemaintainstate.AsnLoopbackState arg) {
        // objID is rebuilt through the AsnIntList copy constructor instead of being shared, while
        // the three ints are copied by value.
        objID = new com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList(arg.objID);
        state = arg.state;
        attrID = arg.attrID;
        result = arg.result;
    }

    public void serialize(Encoder enc)
        throws FStruException {
        int seq_nr = enc.serializeSequence();
        objID.serialize(enc);
        enc.serializeInteger(state);
        enc.serializeInteger(attrID);
        enc.serializeInteger(result);
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec)
        throws FStruException {
        int seq_nr = dec.deserializeSequence();
        objID.deserialize(dec);
        state = dec.deserializeIntegerAsInt();
        attrID = dec.deserializeIntegerAsInt();
        result = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }
    public void print(java.io.PrintStream os,
                      int indent) {
        int ii;
        os.println("-- asn file name: AsnLoopbackState --");
        os.println("{ -- SEQUENCE --");
        // Each field line is indented two past the record's own indent, and objID is printed with
        // that deeper indent so its nested closing brace lines up with the field names.
        for(ii = 0;ii < indent + 2;ii ++) os.print(' ') ;
        os.print("objID = ");
        objID.print(os, indent + 2);
        os.println(',');
        for(ii = 0;ii < indent + 2;ii ++) os.print(' ') ;
        os.print("state = "); os.print(state);
        os.println(',');
        for(ii = 0;ii < indent + 2;ii ++) os.print(' ') ;
        os.print("attrID = "); os.print(attrID);
        os.println(',');
        for(ii = 0;ii < indent + 2;ii ++) os.print(' ') ;
        os.print("result = "); os.print(result);
        // After the last field a plain newline replaces the comma, then the closing brace is
        // printed at the record's indent without a newline.
        os.println();
        for(ii = 0;ii < indent;ii ++) os.print(' ');
        os.print('}');
    }
    public void print(java.io.PrintStream os) {
        this.print(os, 0);
    }
}
