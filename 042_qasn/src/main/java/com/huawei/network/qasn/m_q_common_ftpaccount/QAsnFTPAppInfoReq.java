/*
 * Carries an application name, an optional description, an account list and two flags, encoded as
 * one sequence in that fixed order. serialize and deserialize must walk the fields the same way:
 * name, then the description only when present under the implicit tag built from (2, 0), then the
 * nested QAsnFTPAccountList with its own sequence-of framing, then the two booleans. print puts
 * each field on its own indented line and skips an absent description.
 */
package com.huawei.network.qasn.m_q_common_ftpaccount;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnFTPAppInfoReq implements FStruct {

    // attributes
    public byte [] strAppName; // no explicit init
    /**
     * Null means the optional field is absent; serialize, deserialize and print all test for it.
     */
    public byte [] strAppDesc = null;
    /**
     * Starts as an empty list so serialize and deserialize can use it without a null check;
     * deserialize appends into it.
     */
    public QAsnFTPAccountList ftpAccountList = new QAsnFTPAccountList();
    public boolean bAllowModify; // no explicit init
    public boolean bAllowMulti; // no explicit init

    // constructors
    public QAsnFTPAppInfoReq() {
        super();
    }

    /**
     * Needs arg.strAppName non-null, because its length is read without a check. Name and
     * description get fresh arrays, but the account list copy shares its byte arrays with arg.
     */
    public QAsnFTPAppInfoReq(QAsnFTPAppInfoReq arg) {
        super();
        this.strAppName = new byte[arg.strAppName.length];
        java.lang.System.arraycopy(arg.strAppName, 0, this.strAppName, 0, arg.strAppName.length);
        if (arg.strAppDesc != null) {
            this.strAppDesc = new byte[arg.strAppDesc.length];
            java.lang.System.arraycopy(arg.strAppDesc, 0, this.strAppDesc, 0, arg.strAppDesc.length);
        }
        this.ftpAccountList = new QAsnFTPAccountList(arg.ftpAccountList);
        this.bAllowModify = arg.bAllowModify;
        this.bAllowMulti = arg.bAllowMulti;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strAppName);
        if (strAppDesc != null) {
            // The implicit tag applies to the next value only; deserialize checks for the same tag
            // built from (2, 0), so the two places must change together.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(strAppDesc);
        }
        ftpAccountList.serialize(enc);
        enc.serializeBoolean(bAllowModify);
        enc.serializeBoolean(bAllowMulti);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        strAppName = dec.deserializeOctetString();
        // When isNextOptional returns true for this tag, the read is skipped and strAppDesc keeps
        // its previous value: null on a fresh object, stale data on a reused one.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            strAppDesc = dec.deserializeOctetString();
        }
        ftpAccountList.deserialize(dec);
        bAllowModify = dec.deserializeBoolean();
        bAllowMulti = dec.deserializeBoolean();
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        {
            for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            os.print("strAppName = ");
            os.print(FStruFormat.convertToString(strAppName));
            os.println(',');
            if (strAppDesc != null) {
                for (int ii = 0; ii < indent+2; ii++) os.print(' ');
                os.print("strAppDesc = ");
                os.print(FStruFormat.convertToString(strAppDesc));
                os.println(',');
            }
            for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            os.print("ftpAccountList = ");
            // Passing indent+2 puts the list's elements at indent+4 and its closing brace at
            // indent+2, level with the field names.
            ftpAccountList.print(os, indent+2);
            os.println(',');
            for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            os.print("bAllowModify = ");
            os.print(bAllowModify);
            os.println(',');
            for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            os.print("bAllowMulti = ");
            os.print(bAllowMulti);
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
