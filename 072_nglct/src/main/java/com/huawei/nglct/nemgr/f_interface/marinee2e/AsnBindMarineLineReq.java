/*
 * Holds a request made of three integers (userID, cableID, bindAction) and a list of line strings,
 * and encodes, decodes and prints them as one SEQUENCE. Both serialize and deserialize take the
 * integers first, in that order, then the list. Changing either method alone would misread every
 * field after the change. The list is created on construction, while the three integers start null
 * and must be set before print.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnNeLineStrList;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 功    能: 光缆和拓扑链路绑定请求
 * 所属类别: msg
 */
@Deprecated
public class AsnBindMarineLineReq implements FStruct {
    public BigInteger userID;
    
    public BigInteger cableID;
    
    public BigInteger bindAction;
    
    public AsnNeLineStrList lineList = new AsnNeLineStrList();

    public AsnBindMarineLineReq() {
    }

    /**
     * The integers are shared references, which is harmless since BigInteger is immutable. The
     * list is rebuilt with its own copy constructor, so the copy holds a new list object.
     */
    public AsnBindMarineLineReq(AsnBindMarineLineReq arg) {
        userID = arg.userID;
        cableID = arg.cableID;
        bindAction = arg.bindAction;
        lineList = new AsnNeLineStrList(arg.lineList);
    }

    public void serialize(Encoder enc) throws FStruException {
        // The number from serializeSequence identifies this SEQUENCE. It is handed to finishedBy
        // once the list has written its contents.
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(userID);
        enc.serializeInteger(cableID);
        enc.serializeInteger(bindAction);
        lineList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        userID = dec.deserializeInteger();
        cableID = dec.deserializeInteger();
        bindAction = dec.deserializeInteger();
        // The list decodes into the instance made by the field initialiser.
        lineList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        
       
        // At indent 0 the output is the header, then the userID, cableID and bindAction lines,
        // each two spaces in with a trailing comma. The lineList line follows, then the closing
        // brace at column zero with no newline.
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID.toString());
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("cableID = ");
        os.print(cableID.toString());
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("bindAction = ");
        os.print(bindAction.toString());
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lineList = ");
        lineList.print(os, indent+2);
        os.println();

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
        
    }

    public void print(PrintStream os) {
        print(os,0);
    }

}
