/*
 * Request message holding iUserID, strSessionID, strVersion, strMocClass and the nested filter
 * oFilterInfo. serialize opens a sequence, writes the fields in that fixed order and closes it
 * with finishedBy on the number the opening call returned. deserialize reads them back in exactly
 * the same order, so any change to one method must be made in the other. print gives the
 * structured dump with byte fields rendered by FStruFormat, while printLog, used by toString, also
 * appends each byte field decoded as text.
 */
package com.huawei.trans.utrafficinventory.asn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnGetInvenResourceDataReq implements FStruct {

    /**
     * 属性：BigInteger
     * 
     */
    public BigInteger iUserID;

    /**
     * 属性：byte[]
     * 
     */
    public byte[] strSessionID;

    /**
     * 属性：byte[]
     * 
     */
    public byte[] strVersion;

    /**
     * 属性：byte[]
     * 
     */
    public byte[] strMocClass;

    /**
     * 属性：AsnInventoryFilter
     * 
     */
    public AsnInventoryFilter oFilterInfo = new AsnInventoryFilter();

    public AsnGetInvenResourceDataReq() {
    }

    /**
     * Copy constructor: each byte array is copied into a new array, the filter is copied through
     * its own copy constructor, and the BigInteger is shared because it is immutable. Every byte
     * field of reqArg must be non-null, or reading its length throws NullPointerException.
     */
    public AsnGetInvenResourceDataReq(AsnGetInvenResourceDataReq reqArg) {
        iUserID = reqArg.iUserID;
        strSessionID = new byte[reqArg.strSessionID.length];
        System.arraycopy(reqArg.strSessionID, 0, strSessionID, 0, reqArg.strSessionID.length);
        strVersion = new byte[reqArg.strVersion.length];
        System.arraycopy(reqArg.strVersion, 0, strVersion, 0, reqArg.strVersion.length);
        strMocClass = new byte[reqArg.strMocClass.length];
        System.arraycopy(reqArg.strMocClass, 0, strMocClass, 0, reqArg.strMocClass.length);
        oFilterInfo = new AsnInventoryFilter(reqArg.oFilterInfo);
    }

    @Override
    public void serialize(Encoder encoder) throws FStruException {
        int seq_nr = encoder.serializeSequence();
        encoder.serializeInteger(iUserID);
        encoder.serializeOctetString(strSessionID);
        encoder.serializeOctetString(strVersion);
        encoder.serializeOctetString(strMocClass);
        // The filter encodes itself as a nested structure inside this sequence, between the last
        // octet string and the closing finishedBy.
        oFilterInfo.serialize(encoder);
        encoder.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder decoder) throws FStruException {
        int seq_nr = decoder.deserializeSequence();
        iUserID = decoder.deserializeInteger();
        strSessionID = decoder.deserializeOctetString();
        strVersion = decoder.deserializeOctetString();
        strMocClass = decoder.deserializeOctetString();
        // Decodes into the filter instance created at field initialization rather than into a new
        // one.
        oFilterInfo.deserialize(decoder);
        decoder.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream printStream) {
        print(printStream, 0);
    }

    /**
     * Prints iUserID, strVersion, strMocClass and the filter, each on its own line indented by
     * indent + 2 spaces, then closes the brace at the caller's indent. iUserID must be set, or
     * calling toString on it throws.
     */
    @Override
    public void print(PrintStream ps, int indent) {
        ps.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ii++)
            ps.print(' ');
        ps.print("iUserID = ");
        ps.print(iUserID.toString());
        ps.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            ps.print(' ');
        ps.print("strVersion = ");
        ps.print(FStruFormat.convertToString(strVersion));
        ps.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            ps.print(' ');
        ps.print("strMocClass = ");
        ps.print(FStruFormat.convertToString(strMocClass));
        ps.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            ps.print(' ');
        ps.print("oFilterInfo = ");
        oFilterInfo.print(ps, indent + 2);
        ps.println();
        for (ii = 0; ii < indent; ii++)
            ps.print(' ');
        ps.print('}');
    }

    public void printLog(PrintStream ps, int indent) {
        ps.println("AsnGetInvenResourceDataReq" + "{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ii++)
            ps.print(' ');
        ps.print("iUserID = ");
        ps.print(iUserID.toString());
        ps.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            ps.print(' ');
        ps.print("strVersion = ");
        ps.print(FStruFormat.convertToString(strVersion));
        ps.print("------");
        // new String uses the platform default charset, so the text after the dashes depends on
        // the JVM's encoding.
        ps.print(new String(strVersion));
        ps.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            ps.print(' ');
        ps.print("strMocClass = ");
        ps.print(FStruFormat.convertToString(strMocClass));
        ps.print("------");
        ps.print(new String(strMocClass));
        ps.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            ps.print(' ');
        ps.print("oFilterInfo = ");
        oFilterInfo.printLog(ps, indent + 2);
        ps.println();
        for (ii = 0; ii < indent; ii++)
            ps.print(' ');
        ps.print('}');
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        printLog(ps, 0);
        ps.close();
        return baos.toString();
    }
}
