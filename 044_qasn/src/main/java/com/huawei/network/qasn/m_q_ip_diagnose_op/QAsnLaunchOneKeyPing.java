/*
 * Carries the endpoint parameters of a one-key ping request: IDs, addresses and VRF names for two
 * CE and two PE endpoints. Only the CE1 ID and address are written without tags, and they come
 * first. The other eight fields are optional, each written only when non-null under an implicit
 * tag from (2,0) to (2,7), in declaration order. deserialize mirrors that order and tag set, so
 * adding or reordering a field means changing serialize, deserialize and print together. print
 * renders present fields as indented text, and toString captures it.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * ONE KEY PING 请求参数
 */
public class QAsnLaunchOneKeyPing implements FStruct {

    // CE1网元ID
    public BigInteger iCE1NEID;
    // CE1地址
    public byte[] strCE1Addr;
    // PE1网元ID
    public BigInteger iPE1NEID;
    // PE1地址
    public byte[] strPE1Addr;
    // PE1VRF名称
    public byte[] strPE1VrfName;
    // CE2网元ID
    public BigInteger iCE2NEID;
    // CE2地址
    public byte[] strCE2Addr;
    // PE2网元ID
    public BigInteger iPE2NEID;
    // PE2地址
    public byte[] strPE2Addr;
    // PE2VRF名称
    public byte[] strPE2VrfName;

    /**
     * iCE1NEID and strCE1Addr are not assigned here and start as null. A caller must set both
     * before serialize, print or toString, because print calls iCE1NEID.toString() and the copy
     * constructor reads strCE1Addr.length without a null check.
     */
    public QAsnLaunchOneKeyPing() {
        iPE1NEID = null;
        strPE1Addr = null;
        strPE1VrfName = null;
        iCE2NEID = null;
        strCE2Addr = null;
        iPE2NEID = null;
        strPE2Addr = null;
        strPE2VrfName = null;
    }

    /**
     * The BigInteger IDs are shared, not copied, which behaves like a copy because BigInteger is
     * immutable. The byte arrays are duplicated so the new object does not alias arg's buffers.
     */
    public QAsnLaunchOneKeyPing (QAsnLaunchOneKeyPing arg) {
        iCE1NEID = arg.iCE1NEID;
        
        // Requires arg.strCE1Addr to be non-null.
        strCE1Addr = new byte[arg.strCE1Addr.length];
        
        System.arraycopy(arg.strCE1Addr, 0, strCE1Addr, 0, arg.strCE1Addr.length);
        
        // When arg's value is null, the field simply stays at its default null.
        if (arg.iPE1NEID != null) {
            iPE1NEID = arg.iPE1NEID;
        }
        if (arg.strPE1Addr != null) {
            strPE1Addr = new byte[arg.strPE1Addr.length];
            System.arraycopy(arg.strPE1Addr, 0, strPE1Addr, 0, arg.strPE1Addr.length);
        }
        if (arg.strPE1VrfName != null) {
            strPE1VrfName = new byte[arg.strPE1VrfName.length];
            System.arraycopy(arg.strPE1VrfName, 0, strPE1VrfName, 0, arg.strPE1VrfName.length);
        }
        
        if (arg.iCE2NEID != null) {
            iCE2NEID = arg.iCE2NEID;
        }
        if (arg.strCE2Addr != null) {
            strCE2Addr = new byte[arg.strCE2Addr.length];
            System.arraycopy(arg.strCE2Addr, 0, strCE2Addr, 0, arg.strCE2Addr.length);
        }
        
        if (arg.iPE2NEID != null) {
            iPE2NEID = arg.iPE2NEID;
        }
        if (arg.strPE2Addr != null) {
            strPE2Addr = new byte[arg.strPE2Addr.length];
            System.arraycopy(arg.strPE2Addr, 0, strPE2Addr, 0, arg.strPE2Addr.length);
        }
        if (arg.strPE2VrfName != null) {
            strPE2VrfName = new byte[arg.strPE2VrfName.length];
            System.arraycopy(arg.strPE2VrfName, 0, strPE2VrfName, 0, arg.strPE2VrfName.length);
        }
    }

    /**
     * Writes the two mandatory CE1 values first, then each non-null optional field with tags in
     * ascending order (2,0)..(2,7). For example, if only strCE2Addr and strPE2VrfName are set, the
     * sequence holds CE1 ID, CE1 address, then elements tagged (2,4) and (2,7).
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        // The BigInteger is passed through unchanged, so any value outside int range is encoded
        // as-is.
        enc.serializeInteger(iCE1NEID);
        
        enc.serializeOctetString(strCE1Addr);
        
        // PE1网元ID
        if (iPE1NEID != null) {
            // The tag must be set right before its element, and each tag must match the one
            // deserialize checks for the same field.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(iPE1NEID);
        }
        // PE1地址
        if (strPE1Addr != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(strPE1Addr);
        }
        // PE1VRF名称
        if (strPE1VrfName != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeOctetString(strPE1VrfName);
        }
        
        // CE2网元ID
        if (iCE2NEID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(iCE2NEID);
        }
        // CE2地址
        if (strCE2Addr != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeOctetString(strCE2Addr);
        }
        
        // PE2网元ID
        if (iPE2NEID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeInteger(iPE2NEID);
        }
        // PE2地址
        if (strPE2Addr != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeOctetString(strPE2Addr);
        }
        // PE2VRF名称
        if (strPE2VrfName != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            enc.serializeOctetString(strPE2VrfName);
        }

        enc.finishedBy(seq_nr);
    }

    /**
     * Reads the fields in the same order as serialize and fills this object in place.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        // The decoder's result is stored directly, with no default value to fall back on.
        iCE1NEID = dec.deserializeInteger();
        
        strCE1Addr = dec.deserializeOctetString();
        
        // PE1网元ID
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            iPE1NEID = dec.deserializeInteger();
        }
        // PE1地址
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            strPE1Addr = dec.deserializeOctetString();
        }
        // PE1VRF名称
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            strPE1VrfName = dec.deserializeOctetString();
        }
        
        // CE2网元ID
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            iCE2NEID = dec.deserializeInteger();
        }
        // CE2地址
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            strCE2Addr = dec.deserializeOctetString();
        }
        // PE2网元ID
        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            iPE2NEID = dec.deserializeInteger();
        }
        // PE2地址
        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            strPE2Addr = dec.deserializeOctetString();
        }
        // PE2VRF名称
        if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            strPE2VrfName = dec.deserializeOctetString();
        }

        dec.finishedBy(seq_nr);
    }

    /**
     * Prints the two mandatory fields unconditionally and each optional field only when non-null.
     * Each entry is indented by indent+2. The closing brace is indented by indent and has no
     * trailing newline.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent+2; ++ii)
        {
            os.print(' ');
        }
        os.print("iCE1NEID = ");

        // Requires iCE1NEID to be non-null.
        os.print(iCE1NEID.toString());
        os.println(',');
        for (int ii = 0; ii < indent+2; ++ii)
        {
            os.print(' ');
        }
        os.print("strCE1Addr = ");

        // FStruFormat.convertToString renders the byte array as text, since the addresses and
        // names are stored as raw bytes.
        os.print(FStruFormat.convertToString(strCE1Addr));
        os.println(',');
        if (iPE1NEID != null)
        {
            for (int ii = 0; ii < indent+2; ++ii)
            {
                os.print(' ');
            }
            os.print("iPE1NEID = ");

            os.print(iPE1NEID.toString());
            os.println(',');
        }
        if (strPE1Addr != null)
        {
            for (int ii = 0; ii < indent+2; ++ii)
            {
                os.print(' ');
            }
            os.print("strPE1Addr = ");

            os.print(FStruFormat.convertToString(strPE1Addr));
            os.println(',');
        }
        if (strPE1VrfName != null)
        {
            for (int ii = 0; ii < indent+2; ++ii)
            {
                os.print(' ');
            }
            os.print("strPE1VrfName = ");

            os.print(FStruFormat.convertToString(strPE1VrfName));
            os.println(',');
        }
        
        if (iCE2NEID != null)
        {
            for (int ii = 0; ii < indent+2; ++ii)
            {
                os.print(' ');
            }
            os.print("iCE2NEID = ");

            os.print(iCE2NEID.toString());
            os.println(',');
        }
        if (strCE2Addr != null)
        {
            for (int ii = 0; ii < indent+2; ++ii)
            {
                os.print(' ');
            }
            os.print("strCE2Addr = ");

            os.print(FStruFormat.convertToString(strCE2Addr));
            os.println(',');
        }
        if (iPE2NEID != null)
        {
            for (int ii = 0; ii < indent+2; ++ii)
            {
                os.print(' ');
            }
            os.print("iPE2NEID = ");

            os.print(iPE2NEID.toString());
            os.println(',');
        }
        if (strPE2Addr != null)
        {
            for (int ii = 0; ii < indent+2; ++ii)
            {
                os.print(' ');
            }
            os.print("strPE2Addr = ");

            os.print(FStruFormat.convertToString(strPE2Addr));
            os.println(',');
        }
        if (strPE2VrfName != null)
        {
            for (int ii = 0; ii < indent+2; ++ii)
            {
                os.print(' ');
            }
            os.print("strPE2VrfName = ");

            os.print(FStruFormat.convertToString(strPE2VrfName));
            // The last optional field ends with a plain newline instead of a comma.
            os.println();
        }
        for (int ii = 0; ii < indent; ++ii)
        {
            os.print(' ');
        }
        os.print('}');
    }
    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Builds the text by running print into an in-memory stream. The result is decoded with the
     * platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
