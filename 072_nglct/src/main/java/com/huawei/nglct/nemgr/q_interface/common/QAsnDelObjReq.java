/*
 * Pairs an int userID with a QAsnObjList and encodes them as a SEQUENCE in which the list's own
 * encoding is nested as the second element. deserialize decodes into the existing objList instead
 * of replacing it, which is why both constructors make sure objList is set. print shows the nested
 * list at an indent two deeper than its own.
 */
package com.huawei.nglct.nemgr.q_interface.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnDelObjReq implements FStruct {

    /**
     * objList must be non-null before deserialize, which decodes into it rather than creating a
     * list.
     */
    public QAsnDelObjReq() {
    	objList = new QAsnObjList();
    }

    public QAsnDelObjReq(QAsnDelObjReq arg) {
        userID = arg.userID;
        // Builds a new list with QAsnObjList's copy constructor, so the two requests never hold
        // the same list object.
        objList = new QAsnObjList(arg.objList);
    }

    @Override
	public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        objList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    @Override
	public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeIntegerAsInt();
        objList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    
    @Override
	public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnDelObjReq --");
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("objList = ");
        // The nested list prints its own header lines and closing brace at indent + 2, after the
        // "objList = " label.
        objList.print(os, indent + 2);
        os.println();
        for(int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    @Override
	public void print(PrintStream os) {
        print(os, 0);
    }

    public int userID;

    public QAsnObjList objList;
}
