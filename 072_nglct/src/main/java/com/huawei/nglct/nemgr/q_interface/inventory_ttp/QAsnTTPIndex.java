/*
 * Identifies a TTP by eleven integer position fields and encodes them as an ASN.1 SEQUENCE in
 * which five of the fields are optional. An optional field holding -1 is left out of the encoding;
 * when present, it is sent under an implicit tag from buildTag(2, n), with n running from 0 to 4
 * in field order. deserialize reads an optional field only when isNextOptional returns false for
 * that field's tag. print skips the value of an absent field. The -1 marker must stay in step
 * across the field defaults, serialize and print.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_ttp;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnTTPIndex implements FStruct
{
    public QAsnTTPIndex() {
    }
    /**
     * Every field is a primitive int, so this field-by-field copy leaves the two objects fully
     * independent.
     */
    public QAsnTTPIndex(QAsnTTPIndex arg)
    {
        oneID = arg.oneID;
        neID = arg.neID;
        shelfID = arg.shelfID;
        slotID = arg.slotID;
        subSlotID = arg.subSlotID;
        portID = arg.portID;
        fbTpye = arg.fbTpye;
        location1 = arg.location1;
        location2 = arg.location2;
        location3 = arg.location3;
        location4 = arg.location4;
    }
    public void serialize(Encoder enc) throws FStruException
    {
        // Example: with shelfID -1, subSlotID 3 and location2 to location4 all -1, this writes
        // oneID, neID, slotID, subSlotID under tag (2, 1), portID, fbTpye and location1, which is
        // seven integers.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(oneID);
        enc.serializeInteger(neID);
        // A shelfID of -1 is not encoded at all, so -1 cannot be sent as a real value; the
        // implicit tag replaces the plain INTEGER tag, so the receiver can tell this optional
        // value from the slotID that follows.
        if(shelfID != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(shelfID);
        }
        // Mandatory fields are always written, whatever their value, even -1.
        enc.serializeInteger(slotID);
        if(subSlotID != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(subSlotID);
        }
        enc.serializeInteger(portID);
        enc.serializeInteger(fbTpye);
        enc.serializeInteger(location1);
        // The trailing optional fields use tags 2, 3 and 4 in field order, so any subset of them
        // can be sent and still be told apart.
        if(location2 != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(location2);
        }
        if(location3 != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(location3);
        }
        if(location4 != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(location4);
        }
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        oneID = dec.deserializeIntegerAsInt();
        neID = dec.deserializeIntegerAsInt();
        // shelfID is read only when isNextOptional returns false for tag (2, 0); otherwise it
        // keeps its current value, which is -1 on a fresh object but may be an earlier value on a
        // reused one.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // The implicit tag must be set before the read so the decoder expects the same tag the
            // encoder applied.
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            shelfID = dec.deserializeIntegerAsInt();
        }
        slotID = dec.deserializeIntegerAsInt();
        if(!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            subSlotID = dec.deserializeIntegerAsInt();
        }
        portID = dec.deserializeIntegerAsInt();
        fbTpye = dec.deserializeIntegerAsInt();
        location1 = dec.deserializeIntegerAsInt();
        // These checks run in the same tag order, 2, 3 and then 4, that serialize uses; reading
        // them in any other order would break the match.
        if(!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            location2 = dec.deserializeIntegerAsInt();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            location3 = dec.deserializeIntegerAsInt();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            location4 = dec.deserializeIntegerAsInt();
        }
        dec.finishedBy(seq_nr);
    }
    public void print(java.io.PrintStream os, int indent)
    {
        os.println("-- asn file name: QAsnTTPIndex --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ++ii)
        {
            os.print(' ');
        }
        os.print("oneID = ");
        os.print(oneID);
        os.println(',');
        for (int ii = 0; ii < indent+2; ++ii)
        {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        // An absent optional field prints no indentation or value, but the comma line below still
        // prints; e.g. shelfID -1 gives "neID = 5," followed by a line holding only ",".
        if(shelfID != -1) {
            for (int ii = 0; ii < indent+2; ++ii)
            {
                os.print(' ');
            }
            os.print("shelfID = ");
            os.print(shelfID);
        }
        os.println(',');
        for (int ii = 0; ii < indent+2; ++ii)
        {
            os.print(' ');
        }
        os.print("slotID = ");
        os.print(slotID);
        os.println(',');
        if(subSlotID != -1) {
            for (int ii = 0; ii < indent+2; ++ii)
            {
                os.print(' ');
            }
            os.print("subSlotID = ");
            os.print(subSlotID);
        }
        os.println(',');
        for (int ii = 0; ii < indent+2; ++ii)
        {
            os.print(' ');
        }
        os.print("portID = ");
        os.print(portID);
        os.println(',');
        for (int ii = 0; ii < indent+2; ++ii)
        {
            os.print(' ');
        }
        os.print("fbTpye = ");
        os.print(fbTpye);
        os.println(',');
        for (int ii = 0; ii < indent+2; ++ii)
        {
            os.print(' ');
        }
        os.print("location1 = ");
        os.print(location1);
        os.println(',');
        if(location2 != -1) {
            for (int ii = 0; ii < indent+2; ++ii)
            {
                os.print(' ');
            }
            os.print("location2 = ");
            os.print(location2);
        }
        os.println(',');
        if(location3 != -1) {
            for (int ii = 0; ii < indent+2; ++ii)
            {
                os.print(' ');
            }
            os.print("location3 = ");
            os.print(location3);
        }
        os.println(',');
        if(location4 != -1) {
            for (int ii = 0; ii < indent+2; ++ii)
            {
                os.print(' ');
            }
            os.print("location4 = ");
            os.print(location4);
        }
        // This final newline prints whether or not location4 was printed, so the closing brace
        // always starts its own line.
        os.println();
        for (int ii = 0; ii < indent; ++ii)
        {
            os.print(' ');
        }
        os.print('}');
    }
    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }
    public int oneID;
    public int neID;
    /**
     * -1 is the default and the absent marker for all five optional fields, so a new index encodes
     * without them until they are set.
     */
    public int shelfID = -1;
    public int slotID;
    public int subSlotID = -1;
    public int portID;
    public int fbTpye;
    public int location1;
    public int location2 = -1;
    public int location3 = -1;
    public int location4 = -1;
}
