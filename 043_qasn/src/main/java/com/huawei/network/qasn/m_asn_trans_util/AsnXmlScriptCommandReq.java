/*
 * Bundles one request made of four BigInteger scalars, three nested lists, a byte-array name and a
 * final BigInteger. It encodes them as one sequence in which each list is a nested sequence-of.
 * serialize and deserialize use the same field order and hand the lists to their own serialize and
 * deserialize. print builds a nested text form by passing each list indent+2.
 */
package com.huawei.network.qasn.m_asn_trans_util;

import com.huawei.network.qasn.asnutil.AsnNEIDList;
import com.huawei.network.qasn.asnutil.AsnStrList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnXmlScriptCommandReq implements FStruct {
    public java.math.BigInteger userID;
    public java.math.BigInteger missionID;
    public java.math.BigInteger scriptType;
    public java.math.BigInteger operationType;
    public AsnXmlItemTypeList neOptionList;
    public AsnNEIDList neList;
    public AsnStrList fileList;
    public byte [] dirName;
    public java.math.BigInteger templateType;

    /**
     * Creates empty lists so that deserialize and print can call into them directly. The scalar
     * fields and dirName stay null until they are assigned or decoded.
     */
    public AsnXmlScriptCommandReq() {
        neOptionList = new AsnXmlItemTypeList();
        neList = new AsnNEIDList();
        fileList = new AsnStrList();
    }

    /**
     * neOptionList is rebuilt through AsnXmlItemTypeList's copy constructor, which shares the
     * immutable BigInteger elements. The other two lists go through their own copy constructors.
     * dirName is copied byte for byte, so it must be non-null in arg.
     */
    public AsnXmlScriptCommandReq(AsnXmlScriptCommandReq arg) {
        userID = arg.userID;
        missionID = arg.missionID;
        scriptType = arg.scriptType;
        operationType = arg.operationType;
        neOptionList = new AsnXmlItemTypeList(arg.neOptionList);
        neList = new AsnNEIDList(arg.neList);
        fileList = new AsnStrList(arg.fileList);
        dirName = new byte[arg.dirName.length];
        System.arraycopy(arg.dirName, 0, dirName, 0, arg.dirName.length);
        templateType = arg.templateType;
    }

    public void serialize(Encoder enc) throws net.quarania.fstru.FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(missionID);
        enc.serializeInteger(scriptType);
        enc.serializeInteger(operationType);
        // The three lists sit between operationType and dirName, and each writes its own nested
        // sequence-of inside this sequence.
        neOptionList.serialize(enc);
        neList.serialize(enc);
        fileList.serialize(enc);
        enc.serializeOctetString(dirName);
        enc.serializeInteger(templateType);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws net.quarania.fstru.FStruException {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeInteger();
        missionID = dec.deserializeInteger();
        scriptType = dec.deserializeInteger();
        operationType = dec.deserializeInteger();
        // Decodes into the list objects already held rather than new ones. AsnXmlItemTypeList
        // appends instead of replacing, so deserializing into a reused request adds to the earlier
        // neOptionList values.
        neOptionList.deserialize(dec);
        neList.deserialize(dec);
        fileList.deserialize(dec);
        dirName = dec.deserializeOctetString();
        templateType = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /**
     * Each nested list gets indent+2, so its header follows 'neOptionList = ' on the same line.
     * Its values sit at indent+4 and its closing brace at indent+2, after which this method adds
     * the comma. Every BigInteger field must be non-null here, because toString is called on each
     * one.
     */
    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("missionID = ");
        os.print(missionID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("scriptType = ");
        os.print(scriptType.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("operationType = ");
        os.print(operationType.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("neOptionList = ");
        neOptionList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("neList = ");
        neList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("fileList = ");
        fileList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("dirName = ");
        os.print(FStruFormat.convertToString(dirName));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("templateType = ");
        os.print(templateType.toString());
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    /**
     * Routes print output through a byte buffer and decodes it with the platform default charset.
     */
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
