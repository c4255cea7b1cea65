/*
 * Pairs attrList with a result value and encodes them as one sequence, handing each field's wire
 * form to its own serialize and deserialize. Both constructors leave both fields non-null.
 * serialize, deserialize and print rely on that, since none of them checks for null. print nests
 * each field's dump two spaces deeper than the enclosing one.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetNMAlmAttrRsp implements FStruct {
    public AsnNMAlmAttrStruSeqOf attrList;
    public AsnSingleReturn result;

    public AsnGetNMAlmAttrRsp() {
        attrList = new AsnNMAlmAttrStruSeqOf();
        result = new AsnSingleReturn();
    }

    public AsnGetNMAlmAttrRsp(AsnGetNMAlmAttrRsp arg) {
        attrList = new AsnNMAlmAttrStruSeqOf(arg.attrList);
        result = new AsnSingleReturn(arg.result);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        attrList.serialize(enc);
        result.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * Fills the existing field objects in place rather than replacing them. The order, attrList
     * then result, must match serialize.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        attrList.deserialize(dec);
        result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnGetNMAlmAttrRsp --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("attrList = ");
        attrList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, indent + 2);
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
