/*
 * Holds one operation log record as an ASN.1 SEQUENCE, converts it to and from wire form through
 * Encoder and Decoder, and prints it as text. serialize and deserialize walk the fields in one
 * fixed order, so both methods must change together: integers, two octet strings, a nested
 * DateTimeType, then two optional integers at the end. An optional member is absent when it is
 * null, and the copy constructor, serialize and print test for null before using either one.
 */
package com.huawei.network.intf.plat;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Callers fill the public fields directly. Every non-optional field must be set before print,
 * because print calls toString on each of them without a null check.
 */
public class AsnLogInfo implements FStruct {

    /**
     * @asn1.integer
     */
    public BigInteger oTID;

    /**
     * @asn1.integer
     */
    public BigInteger userID;

    /**
     * @asn1.integer
     */
    public BigInteger oTSID;

    /**
     * @asn1.integer
     */
    public BigInteger          cmdID;

    /**
     * @asn1.octetstring
     */
    public byte[]              operteObject;

    /**
     * @asn1.integer
     */
    public BigInteger          ipAddr;

    /**
     * Created up front because deserialize fills this object in place instead of replacing it. A
     * null here would make deserialize and print throw.
     */
    public DateTimeType        operateTime = new DateTimeType();

    /**
     * @asn1.integer
     */
    public BigInteger          errorcode;

    /**
     * @asn1.octetstring
     */
    public byte[]              operDesc;

    /**
     * @asn1.integer
     */
    public BigInteger          result;
    
    /**
     * @asn1.integer
     */
    public BigInteger          nLogType;
     
    /**
     * @asn1.integer optional=true
     */
    public BigInteger          nLogClass  = null;
    
    /**
     * @asn1.integer optional=true
     */
    public BigInteger          nLogGroupID  = null;


    public AsnLogInfo() {
    }

    /**
     * BigInteger values are immutable, so their references are shared. Both byte arrays are copied
     * into new arrays, and operateTime is rebuilt through its own copy constructor.
     * arg.operteObject and arg.operDesc must be non-null because their lengths are read.
     */
    public AsnLogInfo(AsnLogInfo arg) {
        oTID = arg.oTID;
        userID = arg.userID;
        oTSID = arg.oTSID;
        cmdID = arg.cmdID;
        operteObject = new byte[arg.operteObject.length];
        System.arraycopy(arg.operteObject, 0, operteObject, 0, arg.operteObject.length);
        ipAddr = arg.ipAddr;
        operateTime = new DateTimeType(arg.operateTime);
        errorcode = arg.errorcode;
        operDesc = new byte[arg.operDesc.length];
        System.arraycopy(arg.operDesc, 0, operDesc, 0, arg.operDesc.length);
        result = arg.result;
        nLogType = arg.nLogType;
        if (arg.nLogClass != null) {
            nLogClass = arg.nLogClass;
        }
        if (arg.nLogGroupID != null) {
            nLogGroupID = arg.nLogGroupID;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // The returned number identifies the open sequence and must be passed to finishedBy at the
        // end.
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(oTID);

        enc.serializeInteger(userID);

        enc.serializeInteger(oTSID);

        enc.serializeInteger(cmdID);

        enc.serializeOctetString(operteObject);

        enc.serializeInteger(ipAddr);

        operateTime.serialize(enc);

        enc.serializeInteger(errorcode);

        enc.serializeOctetString(operDesc);

        enc.serializeInteger(result);
        
        enc.serializeInteger(nLogType);
        
        // nLogClass keeps the plain INTEGER tag, while nLogGroupID below is sent under context tag
        // 0. The different tags let deserialize tell which of the two trailing optionals is
        // present.
        if (nLogClass != null) {
            enc.serializeInteger(nLogClass);
        }
        
        if (nLogGroupID != null) {
            // Placed directly before the integer whose tag it replaces.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(nLogGroupID);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        oTID = dec.deserializeInteger();

        userID = dec.deserializeInteger();

        oTSID = dec.deserializeInteger();

        cmdID = dec.deserializeInteger();

        operteObject = dec.deserializeOctetString();

        ipAddr = dec.deserializeInteger();

        operateTime.deserialize(dec);

        errorcode = dec.deserializeInteger();

        operDesc = dec.deserializeOctetString();

        result = dec.deserializeInteger();

        nLogType = dec.deserializeInteger();

        // buildTag(0, 2) is the universal INTEGER tag, so a false result means nLogClass is
        // present. If only nLogGroupID was sent, its context tag does not match here, and
        // nLogClass keeps its current value, which is null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(0, 2))) {
            nLogClass = dec.deserializeInteger();
        }
        
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // The implicit tag is announced again before reading, mirroring serialize, so context
            // tag 0 is accepted in place of the integer's usual tag.
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            
            nLogGroupID = dec.deserializeInteger();
        }

        
        dec.finishedBy(seq_nr);
    }

    /**
     * Each field goes on its own line, indented two spaces past indent and ending in a comma. The
     * closing brace has no newline, so an enclosing print can follow it with a comma. At indent 0
     * a line reads "  oTID = 5,".
     */
    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("oTID = ");

        os.print(oTID.toString());

        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("userID = ");

        os.print(userID.toString());

        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("oTSID = ");

        os.print(oTSID.toString());

        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("cmdID = ");

        os.print(cmdID.toString());

        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("operteObject = ");

        os.print(FStruFormat.convertToString(operteObject));

        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("ipAddr = ");

        os.print(ipAddr.toString());

        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("operateTime = ");

        operateTime.print(os, indent + 2);

        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("errorcode = ");

        os.print(errorcode.toString());

        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("operDesc = ");

        os.print(FStruFormat.convertToString(operDesc));

        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("result = ");

        os.print(result.toString());

        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("nLogType = ");

        os.print(nLogType.toString());

        os.println(',');
        
        // An unset optional field leaves no line at all.
        if (nLogClass != null) {
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("nLogClass = ");
            
            os.print(nLogClass.toString());
            
            os.println(',');
        }
        
        if (nLogGroupID != null) {
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("nLogGroupID = ");
            
            os.print(nLogGroupID.toString());
            
            os.println();
        }

        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    /**
     * Renders the same text as print(os) into memory. Closing the stream flushes it, and the bytes
     * are then decoded with the platform default charset.
     */
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
