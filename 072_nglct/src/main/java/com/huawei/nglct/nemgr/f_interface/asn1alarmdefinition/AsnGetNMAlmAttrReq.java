/*
 * Carries two integers, userID and isQryDef, encoded as one sequence whose integers are written
 * and read in that fixed order. print dumps both values one per line at indent + 2 and closes with
 * a brace at the caller's indent, with no newline after it.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetNMAlmAttrReq implements FStruct {
    public int userID;		/* INTEGER */
    public int isQryDef;		/* INTEGER */

    public AsnGetNMAlmAttrReq() {
    }

    public AsnGetNMAlmAttrReq(AsnGetNMAlmAttrReq arg) {
        userID = arg.userID;
        isQryDef = arg.isQryDef;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(isQryDef);
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads the integers in the order serialize wrote them; swapping the two calls would exchange
     * the values without any error.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeIntegerAsInt();
        isQryDef = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    /**
     * With indent 0, userID 5 and isQryDef 0, the output is the header line, the sequence marker,
     * "  userID = 5,", "  isQryDef = 0" and a final "}".
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnGetNMAlmAttrReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("isQryDef = ");
        os.print(isQryDef);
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
