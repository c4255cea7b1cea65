/*
 * Encodes six byte strings as one sequence in a fixed order: sNEName, strBase, strWork, strBack,
 * strCtrl, then strFlag. Decoding reads them back in that same order. print writes each as a "name
 * = value" line, with the value formatted by FStruFormat.convertToString and two spaces more
 * indent than the braces. toString captures that output at indent 0.
 */
package com.huawei.nglct.nemgr.f_interface.otn.oppg;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 取日志关键信息ASN.1结构
 */
@Deprecated
public class AsnOPPGLogDesc implements FStruct {

    /**
     * All six arrays start null and are only filled by deserialize, by the copy constructor, or by
     * direct assignment.
     */
    public byte[] sNEName;

    public byte[] strBase;

    public byte[] strWork;

    public byte[] strBack;

    public byte[] strCtrl;

    public byte[] strFlag;

    public AsnOPPGLogDesc() {
    }

    /**
     * Each of the six arrays is copied into a fresh array of the same length, so the copy shares
     * no bytes with arg. Every array in arg must be non-null, or the length read throws
     * NullPointerException before the remaining fields are copied.
     */
    public AsnOPPGLogDesc(final AsnOPPGLogDesc arg) {

        sNEName = new byte[arg.sNEName.length];
        System.arraycopy(arg.sNEName, 0, sNEName, 0, arg.sNEName.length);

        strBase = new byte[arg.strBase.length];
        System.arraycopy(arg.strBase, 0, strBase, 0, arg.strBase.length);

        strWork = new byte[arg.strWork.length];
        System.arraycopy(arg.strWork, 0, strWork, 0, arg.strWork.length);

        strBack = new byte[arg.strBack.length];
        System.arraycopy(arg.strBack, 0, strBack, 0, arg.strBack.length);

        strCtrl = new byte[arg.strCtrl.length];
        System.arraycopy(arg.strCtrl, 0, strCtrl, 0, arg.strCtrl.length);

        strFlag = new byte[arg.strFlag.length];
        System.arraycopy(arg.strFlag, 0, strFlag, 0, arg.strFlag.length);

    }

    /**
     * The order of these six writes is the layout a decoder expects. Reordering, adding or
     * dropping a field here without the same change in deserialize misaligns every field that
     * follows.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(sNEName);
        enc.serializeOctetString(strBase);
        enc.serializeOctetString(strWork);
        enc.serializeOctetString(strBack);
        enc.serializeOctetString(strCtrl);
        enc.serializeOctetString(strFlag);
        enc.finishedBy(seq_nr);
    }

    /**
     * Each octet string replaces the current array outright rather than filling it in place.
     * finishedBy closes the sequence opened by deserializeSequence, and its result is not checked.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        sNEName = dec.deserializeOctetString();
        strBase = dec.deserializeOctetString();
        strWork = dec.deserializeOctetString();
        strBack = dec.deserializeOctetString();
        strCtrl = dec.deserializeOctetString();
        strFlag = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    /**
     * Every field line except the last ends with ",". With indent 4, each field line starts with
     * six spaces and the closing brace with four.
     */
    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("sNEName = ");
        os.print(FStruFormat.convertToString(sNEName));
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("strBase = ");
        os.print(FStruFormat.convertToString(strBase));
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("strWork = ");
        os.print(FStruFormat.convertToString(strWork));
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("strBack = ");
        os.print(FStruFormat.convertToString(strBack));
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("strCtrl = ");
        os.print(FStruFormat.convertToString(strCtrl));
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("strFlag = ");
        os.print(FStruFormat.convertToString(strFlag));
        // The last field ends with a plain newline instead of a comma, so the closing brace starts
        // its own line.
        os.println();

        for (ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Prints at indent 0 into a byte buffer and decodes it with the default charset. The text ends
     * at "}" with no newline.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
