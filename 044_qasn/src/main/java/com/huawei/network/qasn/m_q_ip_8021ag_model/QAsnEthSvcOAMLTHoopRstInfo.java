/*
 * Holds one per-hop result record and converts it to and from the Encoder/Decoder encoding, plus
 * an indented text dump. serialize writes seven mandatory items in a fixed order: neID, iHoop, the
 * nested oCTPKey, strInfMAC, iDirectType, iRstType and isSourceType. Up to four optional items
 * follow, each under its own implicit tag. deserialize reads them back in that same order, so the
 * two methods must always change together. Optional members are null when absent, and print and
 * toString skip them in that case.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnEthSvcOAMLTHoopRstInfo implements FStruct {
    /**
     * Integer fields start at -1, and deserialize leaves that value in place whenever the decoder
     * yields no integer for the field.
     */
    public int neID = -1;

    public int iHoop = -1;

    public QAsnUniResID oCTPKey = new QAsnUniResID();

    public byte[] strInfMAC;

    public int iDirectType = -1;

    public int iRstType = -1;

    public int isSourceType = -1;

    /**
     * The po* members are optional: null means absent, and each non-null one is encoded under its
     * own implicit tag, (2,0) through (2,3), in declaration order.
     */
    public byte[] potestCaseFlag = null;

    public byte[] poStrIfName = null;

    public byte[] poStrBoardName = null;

    public QAsnNVSList poExAttrList = null;

    public QAsnEthSvcOAMLTHoopRstInfo() {
    }

    /**
     * Byte arrays are cloned into new arrays with System.arraycopy. oCTPKey and poExAttrList are
     * rebuilt through their own copy constructors. Optional members stay null when arg's are null.
     */
    public QAsnEthSvcOAMLTHoopRstInfo(QAsnEthSvcOAMLTHoopRstInfo arg) {
        this.neID = arg.neID;
        this.iHoop = arg.iHoop;
        this.oCTPKey = new QAsnUniResID(arg.oCTPKey);
        this.strInfMAC = new byte[arg.strInfMAC.length];
        System.arraycopy(arg.strInfMAC, 0, this.strInfMAC, 0, arg.strInfMAC.length);
        this.iDirectType = arg.iDirectType;
        this.iRstType = arg.iRstType;
        this.isSourceType = arg.isSourceType;
        if(arg.potestCaseFlag != null) {
            this.potestCaseFlag = new byte[arg.potestCaseFlag.length];
            System.arraycopy(arg.potestCaseFlag, 0, this.potestCaseFlag, 0, arg.potestCaseFlag.length);
        }
        if(arg.poStrIfName != null) {
            this.poStrIfName = new byte[arg.poStrIfName.length];
            System.arraycopy(arg.poStrIfName, 0, this.poStrIfName, 0, arg.poStrIfName.length);
        }
        if(arg.poStrBoardName != null) {
            this.poStrBoardName = new byte[arg.poStrBoardName.length];
            System.arraycopy(arg.poStrBoardName, 0, this.poStrBoardName, 0, arg.poStrBoardName.length);
        }
        if(arg.poExAttrList != null) {
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // The marker returned by serializeSequence must be passed to finishedBy after the last
        // item, which closes this record's sequence.
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(this.neID));

        enc.serializeInteger(BigInteger.valueOf(this.iHoop));

        this.oCTPKey.serialize(enc);

        enc.serializeOctetString(this.strInfMAC);

        enc.serializeInteger(BigInteger.valueOf(this.iDirectType));

        enc.serializeInteger(BigInteger.valueOf(this.iRstType));

        enc.serializeInteger(BigInteger.valueOf(this.isSourceType));

        // setNextImplicit applies the tag to the very next item written, so it must come directly
        // before that write. deserialize must name the same tag for the same field.
        if(this.potestCaseFlag != null) {
            enc.setNextImplicit(Encoder.buildTag((byte)2, (byte)0));
            enc.serializeOctetString(this.potestCaseFlag);
        }

        if(this.poStrIfName != null) {
            enc.setNextImplicit(Encoder.buildTag((byte)2, (byte)1));
            enc.serializeOctetString(this.poStrIfName);
        }

        if(this.poStrBoardName != null) {
            enc.setNextImplicit(Encoder.buildTag((byte)2, (byte)2));
            enc.serializeOctetString(this.poStrBoardName);
        }

        if(this.poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag((byte)2, (byte)3));
            this.poExAttrList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        // Fields are read in exactly the order serialize wrote them; any other order would
        // misalign every field that follows.
        int seq_nr = dec.deserializeSequence();

        BigInteger bi0 = dec.deserializeInteger();
        // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5. A
        // null result keeps the prior value, normally -1.
        if(null != bi0) this.neID = bi0.intValue();

        BigInteger bi1 = dec.deserializeInteger();
        if(null != bi1) this.iHoop = bi1.intValue();

        this.oCTPKey.deserialize(dec);

        this.strInfMAC = dec.deserializeOctetString();

        BigInteger bi2 = dec.deserializeInteger();
        if(null != bi2) this.iDirectType = bi2.intValue();

        BigInteger bi3 = dec.deserializeInteger();
        if(null != bi3) this.iRstType = bi3.intValue();

        BigInteger bi4 = dec.deserializeInteger();
        if(null != bi4) this.isSourceType = bi4.intValue();

        // Each optional tag is checked in turn, and the item is read only when isNextOptional
        // reports false. An absent item leaves its field as it was, so reusing an object can keep
        // a value from an earlier decode.
        if(!dec.isNextOptional(Decoder.buildTag((byte)2, (byte)0))) {
            dec.setNextImplicit(Decoder.buildTag((byte)2, (byte)0));
            this.potestCaseFlag = dec.deserializeOctetString();
        }

        if(!dec.isNextOptional(Decoder.buildTag((byte)2, (byte)1))) {
            dec.setNextImplicit(Decoder.buildTag((byte)2, (byte)1));
            this.poStrIfName = dec.deserializeOctetString();
        }

        if(!dec.isNextOptional(Decoder.buildTag((byte)2, (byte)2))) {
            dec.setNextImplicit(Decoder.buildTag((byte)2, (byte)2));
            this.poStrBoardName = dec.deserializeOctetString();
        }

        if(!dec.isNextOptional(Decoder.buildTag((byte)2, (byte)3))) {
            // A fresh list is created before reading, so decoded entries never merge into a list
            // left from a previous decode.
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag((byte)2, (byte)3));
            this.poExAttrList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    /**
     * Writes the header at the current cursor, then one field per line at indent+2 spaces, each
     * ending with a comma. The closing brace follows at indent spaces with no newline. With indent
     * 0 a line reads "  neID = -1,", and nested structures print at indent+2.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for(int ii=0; ii<indent+2; ii++)
            os.print(' ');
        os.print("neID = ");

        os.print(this.neID);

        os.println(',');

        for(int ii=0; ii<indent+2; ii++)
            os.print(' ');
        os.print("iHoop = ");

        os.print(this.iHoop);

        os.println(',');

        for(int ii=0; ii<indent+2; ii++)
            os.print(' ');
        os.print("oCTPKey = ");

        this.oCTPKey.print(os, indent+2);

        os.println(',');

        for(int ii=0; ii<indent+2; ii++)
            os.print(' ');
        os.print("strInfMAC = ");

        os.print(FStruFormat.convertToString(this.strInfMAC));

        os.println(',');

        for(int ii=0; ii<indent+2; ii++)
            os.print(' ');
        os.print("iDirectType = ");

        os.print(this.iDirectType);

        os.println(',');

        for(int ii=0; ii<indent+2; ii++)
            os.print(' ');
        os.print("iRstType = ");

        os.print(this.iRstType);

        os.println(',');

        for(int ii=0; ii<indent+2; ii++)
            os.print(' ');
        os.print("isSourceType = ");

        os.print(this.isSourceType);

        os.println(',');

        // A null optional member is left out of the dump entirely rather than printed as null.
        if(this.potestCaseFlag != null) {
        for(int ii=0; ii<indent+2; ii++)
            os.print(' ');
        os.print("potestCaseFlag = ");

            os.print(FStruFormat.convertToString(this.potestCaseFlag));
            os.println(',');
        }

        if(this.poStrIfName != null) {
        for(int ii=0; ii<indent+2; ii++)
            os.print(' ');
        os.print("poStrIfName = ");

            os.print(FStruFormat.convertToString(this.poStrIfName));
            os.println(',');
        }

        if(this.poStrBoardName != null) {
        for(int ii=0; ii<indent+2; ii++)
            os.print(' ');
        os.print("poStrBoardName = ");

            os.print(FStruFormat.convertToString(this.poStrBoardName));
            os.println(',');
        }

        if(this.poExAttrList != null) {
        for(int ii=0; ii<indent+2; ii++)
            os.print(' ');
        os.print("poExAttrList = ");

            this.poExAttrList.print(os, indent+2);

            // poExAttrList ends its line with a bare newline instead of a comma.
            os.println();
        }

        for(int ii=0; ii<indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    /**
     * Renders print(os, 0) into memory. Closing the PrintStream flushes it before the bytes become
     * a String in the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);

        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
