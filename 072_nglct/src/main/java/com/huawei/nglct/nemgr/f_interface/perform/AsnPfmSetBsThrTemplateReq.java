/*
 * Holds a request made of an integer user ID, a template object and a list of thresholds, and
 * encodes or decodes it as one sequence. serialize and deserialize both follow the order userID,
 * tmpObj, thrList. print renders the fields in that same order as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmSetBsThrTemplateReq implements FStruct {

    public int userID;

    /**
     * Both nested fields are created at declaration, so deserialize can fill them in place without
     * a null check.
     */
    public AsnPfmBsThrTemplateObject tmpObj = new AsnPfmBsThrTemplateObject();

    public AsnPfmBsThresholdList thrList = new AsnPfmBsThresholdList();

    public AsnPfmSetBsThrTemplateReq() {
    }

    /**
     * userID is copied by value, and each nested field is rebuilt as a new object through its copy
     * constructor.
     */
    public AsnPfmSetBsThrTemplateReq(AsnPfmSetBsThrTemplateReq arg) {
        userID = arg.userID;
        tmpObj = new AsnPfmBsThrTemplateObject(arg.tmpObj);
        thrList = new AsnPfmBsThresholdList(arg.thrList);
    }

    /**
     * This write order, userID, tmpObj, thrList, is the read order in deserialize, so the two
     * methods must change together.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        tmpObj.serialize(enc);
        thrList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // The user ID is read as an int, then the two nested fields decode themselves from the
        // same decoder in turn.
        userID = dec.deserializeIntegerAsInt();
        tmpObj.deserialize(dec);
        thrList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * A comma ends every field line except the last one; with indent 0, the closing brace sits at
     * column 0, with no newline.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnPfmSetBsThrTemplateReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("tmpObj = ");
        tmpObj.print(os, (indent + 2));
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("thrList = ");
        thrList.print(os, (indent + 2));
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
