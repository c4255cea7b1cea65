/*
 * Holds an export request of seven fields and encodes or decodes them as one sequence in a fixed
 * order, with neList handled by its own serialize and deserialize inside that sequence. print
 * renders an indented text form, and toString captures that text through an in-memory stream.
 */
package com.huawei.network.qasn.m_asn_script;

import com.huawei.network.qasn.asnutil.AsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnNeMgrScriptExportReq implements FStruct {

    public BigInteger userID;

    public BigInteger missionID;

    public AsnNEIDList neList = new AsnNEIDList();

    public BigInteger scriptScene;

    public BigInteger scriptType;

    public byte[] dirName;

    public BigInteger restoreNeDataFlag;

    public AsnNeMgrScriptExportReq() {
    }

    /**
     * The BigInteger fields are shared, which is harmless because BigInteger is immutable. neList
     * is rebuilt through its copy constructor and dirName gets its own array, so edits to one byte
     * array do not reach the other. arg.dirName must be non-null.
     */
    public AsnNeMgrScriptExportReq(AsnNeMgrScriptExportReq arg) {
        this.userID = arg.userID;
        this.missionID = arg.missionID;
        this.neList = new AsnNEIDList(arg.neList);
        this.scriptScene = arg.scriptScene;
        this.scriptType = arg.scriptType;
        this.dirName = new byte[arg.dirName.length];
        System.arraycopy(arg.dirName, 0, this.dirName, 0, arg.dirName.length);
        this.restoreNeDataFlag = arg.restoreNeDataFlag;
    }

    public void serialize(Encoder enc) throws FStruException {
        // The handle returned here is passed to finishedBy once every field has been written.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.userID);
        enc.serializeInteger(this.missionID);
        this.neList.serialize(enc);
        enc.serializeInteger(this.scriptScene);
        enc.serializeInteger(this.scriptType);
        enc.serializeOctetString(this.dirName);
        enc.serializeInteger(this.restoreNeDataFlag);
        enc.finishedBy(seq_nr);
    }

    /**
     * Fields are read in exactly the order serialize writes them; changing the order in only one
     * of the two methods would misassign the decoded values.
     */
    public void deserialize(Decoder dec) throws FStruException {

        int seq_nr = dec.deserializeSequence();

        this.userID = dec.deserializeInteger();

        this.missionID = dec.deserializeInteger();

        this.neList.deserialize(dec);

        this.scriptScene = dec.deserializeInteger();

        this.scriptType = dec.deserializeInteger();

        this.dirName = dec.deserializeOctetString();

        this.restoreNeDataFlag = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /**
     * Each field goes on its own line at indent + 2 spaces, and each but the last is followed by a
     * comma. The closing brace then goes at indent spaces with no newline after it. All fields
     * must be non-null. For indent 0 the output starts "{ -- SEQUENCE --" and then "  userID =
     * 5,".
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
        os.print("neList = ");
        this.neList.print(os, indent + 2);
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
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("restoreNeDataFlag = ");
        os.print(this.restoreNeDataFlag.toString());
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    /**
     * Closing the PrintStream flushes it into the buffer before the bytes are turned into a String
     * with the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();

        return baos.toString();
    }
}
