/*
 * Holds two mandatory integer indexes and five optional fields, each left null when absent.
 * serialize writes the indexes, then each non-null optional field under its own implicit tag
 * numbered 0 to 4. deserialize reads them back in that same order and fills a field only when the
 * decoder reports that its tag comes next. print follows the same order and prints only the fields
 * that are set.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.IOException;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnSetMaParaInfo implements FStruct
{
    /**
     * mdIndex and maIndex are always encoded and printed, so they must be set before serialize or
     * print; print calls toString on both.
     */
    public BigInteger         mdIndex;
    public BigInteger         maIndex;
    /**
     * Each optional field uses null to mean absent; giving one a value makes serialize emit it
     * under its tag.
     */
    public BigInteger         ccPeriod              = null;
    public AsnSingleReturn    errorCode             = null;
    public BigInteger         standardType          = null;
    public BigInteger         megType               = null;
    public byte[]             megID                 = null;

    public AsnSetMaParaInfo()
    {
    }

    /**
     * Like serialize, this copy checks megID and errorCode for null and leaves them null when
     * absent. megID is copied into a new array, so the two objects
     * never share its bytes.
     */
    public AsnSetMaParaInfo(final AsnSetMaParaInfo arg)
    {
        mdIndex  = arg.mdIndex;
        maIndex  = arg.maIndex;
        // BigInteger values are immutable, so sharing these integer fields between copies does not
        // tie the copies together.
        ccPeriod = arg.ccPeriod;
        errorCode = (arg.errorCode == null) ? null : new AsnSingleReturn(arg.errorCode);
        standardType = arg.standardType;
        megType = arg.megType;
        if (arg.megID != null) {
            megID = new byte[arg.megID.length];
            System.arraycopy(arg.megID,0,this.megID,0,arg.megID.length);
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger( this.mdIndex );
        enc.serializeInteger( this.maIndex );
        if (this.ccPeriod != null) {
            // setNextImplicit applies to the next item written, so it has to come right before
            // that value; here ccPeriod goes out under tag (2, 0).
            enc.setNextImplicit( Encoder.buildTag(2, 0) );
            enc.serializeInteger( this.ccPeriod );
        }
        if (this.errorCode != null) {
            enc.setNextImplicit( Encoder.buildTag(2, 1) );
            this.errorCode.serialize( enc );
        }
        if (this.standardType != null) {
            enc.setNextImplicit( Encoder.buildTag(2, 2) );
            enc.serializeInteger( this.standardType );
        }
        if (this.megType != null) {
            enc.setNextImplicit( Encoder.buildTag(2, 3) );
            enc.serializeInteger( this.megType );
        }
        if (this.megID != null) {
            // megID is the last optional field, written as an octet string under tag (2, 4); when
            // the array is null, nothing is written for it.
            enc.setNextImplicit( Encoder.buildTag(2, 4) );
            enc.serializeOctetString( this.megID );
        }
        enc.finishedBy( seq_nr );
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        this.mdIndex = dec.deserializeInteger();
        this.maIndex = dec.deserializeInteger();
        // A false return from isNextOptional means the element at this point carries the given
        // tag, so the field is read. Otherwise the field is not assigned and keeps whatever it
        // held, which is null on a new object.
        if (!dec.isNextOptional( Decoder.buildTag(2, 0) )) {
            dec.setNextImplicit( Decoder.buildTag(2, 0) );
            this.ccPeriod = dec.deserializeInteger();
        }
        if (!dec.isNextOptional( Decoder.buildTag(2, 1) )) {
            // A new AsnSingleReturn is created only when tag (2, 1) is present, and the implicit
            // tag is set just before it reads its data.
            this.errorCode = new AsnSingleReturn();
            dec.setNextImplicit( Decoder.buildTag(2, 1) );
            this.errorCode.deserialize( dec );
        }
        if (!dec.isNextOptional( Decoder.buildTag(2, 2) )) {
            dec.setNextImplicit( Decoder.buildTag(2, 2) );
            this.standardType = dec.deserializeInteger();
        }
        if (!dec.isNextOptional( Decoder.buildTag(2, 3) )) {
            dec.setNextImplicit( Decoder.buildTag(2, 3) );
            this.megType = dec.deserializeInteger();
        }
        if (!dec.isNextOptional( Decoder.buildTag(2, 4) )) {
            dec.setNextImplicit( Decoder.buildTag(2, 4) );
            this.megID = dec.deserializeOctetString();
        }
        dec.finishedBy( seq_nr );
    }

    public void print(PrintStream os,int indent)
    {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
            os.print("mdIndex = ");
            os.print(this.mdIndex.toString());
        os.println(',');
        for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
            os.print("maIndex = ");
            os.print(this.maIndex.toString());
        os.println(',');
        if (this.ccPeriod != null) {
        for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
            os.print("ccPeriod = ");
            os.print(this.ccPeriod.toString());
        }
        os.println(',');
        if (this.errorCode != null) {
        for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
            os.print("errorCode = ");
            this.errorCode.print(os,indent+2);
        }
        os.println(',');
        if (this.standardType != null) {
        for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
            os.print("standardType = ");
            os.print(this.standardType.toString());
        }
        os.println(',');
        if (this.megType != null) {
        for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
            os.print("megType = ");
            os.print(this.megType.toString());
        }
        os.println(',');
        if (this.megID != null) {
        for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
            os.print("megID = ");
        // The bytes go through FormatedOutputStream. If that write throws IOException, a
        // placeholder text is printed in place of the bytes and printing goes on.
        try {
            (new FormatedOutputStream(os)).write(this.megID);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        }
        os.println();
        // The closing brace goes at the caller's indent with no newline, leaving the caller to add
        // a comma or a line break.
        for(int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        this.print(os,0);
    }

}
