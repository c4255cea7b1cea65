/*
 * Holds an import request of six fields and encodes or decodes them as one sequence in a fixed
 * order. reqList is written and read through its own serialize and deserialize, as a nested
 * sequence of per-item requests inside it. print renders indented text and toString captures it
 * through an in-memory stream.
 */
package com.huawei.network.qasn.m_asn_script;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnNeMgrScriptImportReq implements FStruct {

    public BigInteger userID;

    public BigInteger missionID;

    public AsnNeScriptImportReqList reqList = new AsnNeScriptImportReqList();

    public BigInteger scriptScene;

    public BigInteger scriptType;

    public byte[] dirName;

    public AsnNeMgrScriptImportReq() {
    }

    /**
     * The BigInteger fields are shared because they are immutable. reqList is rebuilt by its copy
     * constructor, which adds the same element objects to a new list, and dirName gets its own
     * array. arg.dirName must be non-null.
     */
    public AsnNeMgrScriptImportReq(AsnNeMgrScriptImportReq arg) {
        this.userID = arg.userID;
        this.missionID = arg.missionID;
        this.reqList = new AsnNeScriptImportReqList(arg.reqList);
        this.scriptScene = arg.scriptScene;
        this.scriptType = arg.scriptType;
        this.dirName = new byte[arg.dirName.length];
        System.arraycopy(arg.dirName, 0, this.dirName, 0, arg.dirName.length);
    }

    public void serialize(Encoder enc) throws FStruException {
        // The handle returned opens the sequence and is given back to finishedBy after dirName,
        // the last field.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.userID);
        enc.serializeInteger(this.missionID);
        this.reqList.serialize(enc);
        enc.serializeInteger(this.scriptScene);
        enc.serializeInteger(this.scriptType);
        enc.serializeOctetString(this.dirName);
        enc.finishedBy(seq_nr);
    }

    /**
     * The read order mirrors serialize and must stay in step with it.
     */
    public void deserialize(Decoder dec) throws FStruException {

        int seq_nr = dec.deserializeSequence();

        this.userID = dec.deserializeInteger();

        this.missionID = dec.deserializeInteger();

        // Decodes into the list already held in the field. Its deserialize appends, so any
        // elements present before the call stay in front of the decoded ones.
        this.reqList.deserialize(dec);

        this.scriptScene = dec.deserializeInteger();

        this.scriptType = dec.deserializeInteger();

        this.dirName = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    /**
     * Fields print one per line at indent + 2 spaces, each but dirName followed by a comma, then
     * the closing brace at indent spaces without a newline; every field must be non-null.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(this.userID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("missionID = ");
        os.print(this.missionID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("reqList = ");
        // The nested list opens its brace on this line and is passed indent + 2 so its elements
        // sit one level deeper.
        this.reqList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("scriptScene = ");
        os.print(this.scriptScene.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("scriptType = ");
        os.print(this.scriptType.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("dirName = ");
        os.print(FStruFormat.convertToString(this.dirName));
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();

        return baos.toString();
    }
}
