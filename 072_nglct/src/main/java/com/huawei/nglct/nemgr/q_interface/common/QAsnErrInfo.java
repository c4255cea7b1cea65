/*
 * Holds objID as a QAsnTinyIntList, an int errCode and two optional byte arrays, objName and
 * strOperDesc, and encodes them as a SEQUENCE in the order objID, objName, errCode, strOperDesc.
 * null marks each optional array as absent. When present, objName is written under implicit tag
 * (2, 0) and strOperDesc under (2, 1), and deserialize reads each only when the decoder does not
 * report its tag as optional. objID is decoded into the existing list, so it must never be null.
 * print shows each optional field only when it is non-null.
 */
package com.huawei.nglct.nemgr.q_interface.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class QAsnErrInfo implements FStruct {

    /**
     * objID is created here because deserialize decodes into it and never allocates one; both
     * optional arrays start as null, meaning absent.
     */
    public QAsnErrInfo() {
        objID = new QAsnTinyIntList();
        objName = null;
        strOperDesc = null;
    }

    public QAsnErrInfo(QAsnErrInfo arg) {
        // Builds a new list through QAsnTinyIntList's copy constructor, so the copy never shares
        // arg's list object; the byte arrays below are copied in full.
        objID = new QAsnTinyIntList(arg.objID);
        // objName and strOperDesc are optional and may be absent
        if (arg.objName != null) {
            objName = new byte[arg.objName.length];
            System.arraycopy(arg.objName, 0, objName, 0, arg.objName.length);
        }
        errCode = arg.errCode;
        if (arg.strOperDesc != null) {
            strOperDesc = new byte[arg.strOperDesc.length];
            System.arraycopy(arg.strOperDesc, 0, strOperDesc, 0, arg.strOperDesc.length);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        objID.serialize(enc);
        // objName is skipped entirely when null, so errCode follows objID directly in the
        // encoding.
        if (null != objName) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(objName);
        }
        enc.serializeInteger(errCode);
        // strOperDesc uses tag (2, 1) so it cannot be confused with objName's (2, 0).
        if (null != strOperDesc) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(strOperDesc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        objID.deserialize(dec);
        // If objName is absent it keeps its current value: null on a new instance, but old bytes
        // on a reused one.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            objName = dec.deserializeOctetString();
        }
        errCode = dec.deserializeIntegerAsInt();
        // strOperDesc follows the same rule as objName: if it is absent, the field keeps its
        // earlier value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            strOperDesc = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }


    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnErrInfo --");
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("objID = ");
        objID.print(os, indent + 2);
        os.println(',');
        if (null != objName) {
	        for(int ii = 0; ii < indent + 2; ii++)
	            os.print(' ');
	        os.print("objName = ");
	        try {
	            new FormatedOutputStream(os).write(objName);
	        } catch (IOException ex) {
	            os.print("( unprintable OCTET STRING value )");
	        }
        }
        // This comma is printed even when objName is absent, so the line holds just the comma in
        // that case.
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("errCode = ");
        os.print(errCode);
        os.println(',');
        if (null != strOperDesc) {
	        for(int ii = 0; ii < indent + 2; ii++)
	            os.print(' ');
	        os.print("strOperDesc = ");
	        try {
	            new FormatedOutputStream(os).write(strOperDesc);
	        } catch (IOException ex) {
	            os.print("( unprintable OCTET STRING value )");
	        }
        }
        // The newline ends either the strOperDesc line or, when it is absent, the line after
        // errCode's comma.
        os.println();
        for(int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Nested list decoded in place, not replaced.
     */
    public QAsnTinyIntList objID;

    public byte[] objName;

    public int errCode;

    public byte[] strOperDesc;
}
