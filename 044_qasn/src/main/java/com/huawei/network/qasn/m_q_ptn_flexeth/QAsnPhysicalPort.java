/*
 * Holds one physical port record (node id, port identifier bytes, group id, and optional
 * bandwidth, client count and extension attributes) and converts it to and from an encoded
 * sequence through the Encoder and Decoder. serialize writes the fields in a fixed order and marks
 * each of the three optional ones with its own implicit tag, built from (2, 0), (2, 1) and (2, 2),
 * leaving any null one out. deserialize must read in exactly the same order, checking for each
 * optional tag before reading that field. print and toString give an indented text dump that also
 * skips null optional fields.
 */
package com.huawei.network.qasn.m_q_ptn_flexeth;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnPhysicalPort implements FStruct {

    /**
     * Starts at -1 and keeps that value after deserialize if the decoder returns a null integer
     * for it.
     */
    public int neID = -1;
    public byte[] phyPortFdn;
    /**
     * A null value means the field is absent, so serialize does not encode it and print does not
     * show it; the same holds for poClientNum and poExtendAttrs.
     */
    public BigInteger poBandwidth = null;
    public Integer poClientNum = null;
    public int groupId = -1;
    public QAsnNVSList poExtendAttrs = null;


    // ------------------------------------------------------------------------
    /**
     * Default initialization
     */
    public QAsnPhysicalPort() {

    }


    // ------------------------------------------------------------------------
    /**
     * Initialization from a instance of the same class
     *
     * @param source - The source class to use for intialization
     */
    public QAsnPhysicalPort(QAsnPhysicalPort source) {
        neID = source.neID;
        // source.phyPortFdn must be non-null, because its length is read here; the bytes are
        // copied into a new array so the two objects do not share it.
        phyPortFdn = new byte[source.phyPortFdn.length];
        System.arraycopy(source.phyPortFdn, 0, phyPortFdn, 0, source.phyPortFdn.length);
        if ( source.poBandwidth != null ) {
            // BigInteger and Integer are immutable, so the reference is shared and not copied.
            poBandwidth = source.poBandwidth;
        }
        if ( source.poClientNum != null ) {
            poClientNum = source.poClientNum;
        }
        groupId = source.groupId;
        if ( source.poExtendAttrs != null ) {
            // The attribute list is rebuilt through its own copy constructor instead of sharing
            // the source's list.
            poExtendAttrs = new QAsnNVSList(source.poExtendAttrs);
        }
    }


    // ------------------------------------------------------------------------
    /**
     * Serialization of this instance
     *
     * @param enc - The encoder to use
     * @exception FStruException
     *                - If the serialization fails
     */
    public void serialize(Encoder enc) throws FStruException {
        // The number returned here identifies the open sequence, and finishedBy at the end closes
        // that same sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(neID));
        enc.serializeOctetString(phyPortFdn);
        if ( poBandwidth != null ) {
            // The implicit tag applies only to the next value written, so it must be set just
            // before poBandwidth is serialized.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(poBandwidth);
        }
        if ( poClientNum != null ) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(poClientNum.intValue()));
        }
        enc.serializeInteger(BigInteger.valueOf(groupId));
        if ( poExtendAttrs != null ) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            poExtendAttrs.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }


    // ------------------------------------------------------------------------
    /**
     * Deserialization of this instance
     *
     * @param dec - The decoder to use
     * @exception FStruException
     *                - If the deserialization fails
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger neIdValue = dec.deserializeInteger();
        // A null decoded value leaves neID as it was, which is -1 on a fresh instance.
        if ( null != neIdValue ) {
            this.neID = neIdValue.intValue();
        }
        phyPortFdn = dec.deserializeOctetString();
        // When isNextOptional reports that the element tagged (2, 0) is not next, the read is
        // skipped and poBandwidth keeps its previous value.
        if ( ! dec.isNextOptional(Decoder.buildTag(2, 0)) ) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poBandwidth = dec.deserializeInteger();
        }
        if ( ! dec.isNextOptional(Decoder.buildTag(2, 1)) ) {
            // Presetting 0 means a present but null-decoded value gives 0 instead of null.
            poClientNum = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger clientNumValue = dec.deserializeInteger();
            if ( null != clientNumValue ) {
                poClientNum = clientNumValue.intValue();
            }
        }
        BigInteger groupIdValue = dec.deserializeInteger();
        if ( null != groupIdValue ) {
            this.groupId = groupIdValue.intValue();
        }
        if ( ! dec.isNextOptional(Decoder.buildTag(2, 2)) ) {
            poExtendAttrs = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poExtendAttrs.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }


    // ------------------------------------------------------------------------
    /**
     * Printing of the content of this instance.
     *
     * @param os - The Output stream where to print.
     */
    public void print(PrintStream os, int indent) {
        // With indent 0, the opening line is printed, each field goes on its own line after 2
        // spaces and ends with a comma, and the closing brace comes after 0 spaces.
        os.println("{ -- SEQUENCE --");
        for ( int ii = 0; ii < (indent + 2); ii++ ) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for ( int ii = 0; ii < (indent + 2); ii++ ) {
            os.print(' ');
        }
        os.print("phyPortFdn = ");
        os.print(FStruFormat.convertToString(phyPortFdn));
        os.println(',');
        if ( poBandwidth != null ) {
            for ( int ii = 0; ii < (indent + 2); ii++ ) {
                os.print(' ');
            }
            os.print("poBandwidth = ");
            os.print(poBandwidth.toString());
            os.println(',');
        }
        if ( poClientNum != null ) {
            for ( int ii = 0; ii < (indent + 2); ii++ ) {
                os.print(' ');
            }
            os.print("poClientNum = ");
            os.print(poClientNum.toString());
            os.println(',');
        }
        for ( int ii = 0; ii < (indent + 2); ii++ ) {
            os.print(' ');
        }
        os.print("groupId = ");
        os.print(groupId);
        os.println(',');
        if ( poExtendAttrs != null ) {
            for ( int ii = 0; ii < (indent + 2); ii++ ) {
                os.print(' ');
            }
            os.print("poExtendAttrs = ");
            // The nested list is printed two columns deeper and is followed by a newline with no
            // comma.
            poExtendAttrs.print(os, indent + 2);
            os.println();
        }
        for ( int ii = 0; ii < indent; ii++ ) {
            os.print(' ');
        }
        // No newline follows the brace, so a caller that nests this output can add its own
        // separator.
        os.print('}');
    }


    // ------------------------------------------------------------------------
    /**
     * Printing of the content of this instance.
     *
     * @param os - The Output stream where to print.
     */
    public void print(PrintStream os) {
        print(os, 0);
    }


    // ------------------------------------------------------------------------
    /**
     * To string
     *
     * @return a string containing the instance in string format.
     */
    @Override
    public String toString() {
        // The text is captured in memory and then turned into a String using the platform default
        // charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
