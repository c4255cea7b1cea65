/*
 * Pairs a byte string, attrStr, with a nested AsnSingleReturn and moves both through the Encoder
 * and Decoder as one sequence, byte string first. print writes both as indented text, delegating
 * the nested value to its own print, and toString captures that output.
 */
package com.huawei.nglct.nemgr.f_interface.otn.oppg;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

@Deprecated
public class AsnOPPGError implements FStruct {

    /**
     * attrStr starts null and is only set by deserialize, by the copy constructor, or by direct
     * assignment.
     */
    public byte[] attrStr;

    /**
     * Created eagerly so that deserialize can fill errCode in place and print can call into it on
     * a new instance.
     */
    public AsnSingleReturn errCode = new AsnSingleReturn();

    public AsnOPPGError() {
    }

    /**
     * attrStr is duplicated into a new array, so later writes to either object's bytes stay
     * separate. arg.attrStr must be non-null, or reading its length throws NullPointerException.
     */
    public AsnOPPGError(final AsnOPPGError arg) {

        attrStr = new byte[arg.attrStr.length];
        System.arraycopy(arg.attrStr, 0, attrStr, 0, arg.attrStr.length);

        errCode = new AsnSingleReturn(arg.errCode);

    }

    /**
     * The octet string is encoded first and errCode's own encoding second, inside a single
     * sequence. deserialize reads them back in that same order.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(attrStr);
        errCode.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        attrStr = dec.deserializeOctetString();
        errCode.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("attrStr = ");
        os.print(FStruFormat.convertToString(attrStr));
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("errCode = ");
        // errCode receives indent + 2 for its nested output, the same depth the list classes give
        // their elements.
        errCode.print(os, indent + 2);
        os.println();

        for (ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
