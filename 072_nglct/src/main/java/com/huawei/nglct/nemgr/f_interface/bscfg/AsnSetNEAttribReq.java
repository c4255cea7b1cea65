/*
 * Holds two mandatory integer IDs, eight optional members and a mandatory attribute list, and
 * converts them to and from one fstru SEQUENCE. Absence is marked by null for the byte arrays and
 * gateWaySetting, by -1 for the three optional ints, and by the underscore flags for the two
 * booleans. serialize writes the IDs untagged and every other member under its own implicit tag,
 * skipping absent ones; deserialize checks each optional tag in the same order and fills only the
 * members it finds. The copy constructor and print use the same presence tests, so a new member
 * needs its test in all four places.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import com.huawei.nglct.nemgr.f_interface.asnbasetopoobject.AsnGateWaySetting;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNVSList;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnSetNEAttribReq
    implements FStruct
{
    /**
     * userID and neID are always encoded, untagged, as the first two integers of the sequence.
     */
    public int userID;
    public int neID;
    /**
     * -1 marks type as absent, so serialize and print skip it; a type of -1 is therefore never
     * written.
     */
    public int type = -1;
    /**
     * null marks name, memo and gateWaySetting as absent; each present one is written under its
     * own tag number.
     */
    public byte[] name = null;
    public byte[] memo = null;
    public AsnGateWaySetting gateWaySetting = null;
    /**
     * A boolean has no spare value to mean absent, so each has a flag, _isPreConfig here, that
     * must be true before serialize writes isPreConfig.
     */
    public boolean isPreConfig;
    public boolean _isPreConfig = false;
    public boolean usedAsExtendedShelf;
    public boolean _usedAsExtendedShelf = false;
    /**
     * neShelfType and neVersion also use -1 for absent, like type.
     */
    public int neShelfType = -1;
    public int neVersion = -1;
    /**
     * nExAttribList has no presence test anywhere: serialize always writes it under tag number 8.
     */
    public AsnNVSList nExAttribList = new AsnNVSList();
    
    public AsnSetNEAttribReq()
    {
    }
    
    /**
     * Deep copy. Members name, memo and gateWaySetting that are absent in arg stay absent in the
     * copy.
     */
    public AsnSetNEAttribReq( AsnSetNEAttribReq arg )
    {
        this.userID = arg.userID;
        this.neID = arg.neID;
        this.type = arg.type;
        if (arg.name != null)
        {
            this.name = new byte[arg.name.length];
            System.arraycopy(arg.name, 0, this.name, 0, arg.name.length);
        }
        if (arg.memo != null)
        {
            this.memo = new byte[arg.memo.length];
            System.arraycopy(arg.memo, 0, this.memo, 0, arg.memo.length);
        }
        if (arg.gateWaySetting != null)
        {
            this.gateWaySetting = new AsnGateWaySetting(arg.gateWaySetting);
        }
        this._isPreConfig = arg._isPreConfig;
        this.isPreConfig = arg.isPreConfig;
        this._usedAsExtendedShelf = arg._usedAsExtendedShelf;
        this.usedAsExtendedShelf = arg.usedAsExtendedShelf;
        this.neShelfType = arg.neShelfType;
        this.neVersion = arg.neVersion;
        // nExAttribList is copied without a null check, matching serialize, which always writes
        // it.
        this.nExAttribList = new AsnNVSList(arg.nExAttribList);
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(neID);
        // Each optional member is preceded by setNextImplicit with its own tag number, 0 for type
        // up to 7 for neVersion, which lets the decoder tell which ones were left out.
        if (type != -1)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(type);
        }
        if (name != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(name);
        }
        if (memo != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeOctetString(memo);
        }
        if (gateWaySetting != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            gateWaySetting.serialize(enc);
        }
        if (_isPreConfig)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeBoolean(isPreConfig);
        }
        if (_usedAsExtendedShelf)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeBoolean(usedAsExtendedShelf);
        }
        if (neShelfType != -1)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeInteger(neShelfType);
        }
        if (neVersion != -1)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            enc.serializeInteger(neVersion);
        }
        // The tag for nExAttribList is set with no presence test, so the list is written even when
        // it has no entries.
        enc.setNextImplicit(Encoder.buildTag(2, 8));
        nExAttribList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeIntegerAsInt();
        neID = dec.deserializeIntegerAsInt();
        // A member is read only when isNextOptional reports false for its tag; otherwise the field
        // is left untouched, so a fresh object keeps type at -1 when tag 0 is missing, and a
        // reused object keeps values from earlier calls.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            type = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            name = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            memo = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
        {
            // gateWaySetting defaults to null, so a new object must exist before it can decode
            // itself.
            gateWaySetting = new AsnGateWaySetting();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            gateWaySetting.deserialize(dec);
        }
        // The decoder sets both the value and its presence flag, so a decoded message that is
        // encoded again keeps this member.
        if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            isPreConfig = dec.deserializeBoolean();
            _isPreConfig = true;
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 5)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            usedAsExtendedShelf = dec.deserializeBoolean();
            _usedAsExtendedShelf = true;
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 6)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            neShelfType = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 7)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            neVersion = dec.deserializeIntegerAsInt();
        }
        // Tag 8 is always expected here, mirroring serialize, which always writes the list.
        dec.setNextImplicit(Decoder.buildTag(2, 8));
        nExAttribList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints the two IDs and the list always, and each optional member only when the same presence
     * test as in serialize passes.
     */
    public void print( PrintStream os, int indent )
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        if (type != -1)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("type = ");
            os.print(type);
        }
        // The comma and newline sit outside the presence test, so an absent member still leaves a
        // line holding just a comma; with type absent, the line after neID reads only ','.
        os.println(',');
        if (name != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("name = ");
            try
            {
                // The bytes go through FormatedOutputStream; if it throws IOException, a
                // placeholder text is printed instead, and memo below is handled the same way.
                FormatedOutputStream fos = new FormatedOutputStream(os);
                fos.write(name);
            }
            catch (IOException ex)
            {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        os.println(',');
        if (memo != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("memo = ");
            try
            {
                FormatedOutputStream fos = new FormatedOutputStream(os);
                fos.write(memo);
            }
            catch (IOException ex)
            {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        os.println(',');
        if (gateWaySetting != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("gateWaySetting = ");
            gateWaySetting.print(os, indent + 2);
        }
        os.println(',');
        if (_isPreConfig)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("isPreConfig = ");
            os.print(isPreConfig);
        }
        os.println(',');
        if (_usedAsExtendedShelf)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("usedAsExtendedShelf = ");
            os.print(usedAsExtendedShelf);
        }
        os.println(',');
        if (neShelfType != -1)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("neShelfType = ");
            os.print(neShelfType);
        }
        os.println(',');
        if (neVersion != -1)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("neVersion = ");
            os.print(neVersion);
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("nExAttribList = ");
        nExAttribList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print( PrintStream os )
    {
        print( os, 0 );
    }
}
