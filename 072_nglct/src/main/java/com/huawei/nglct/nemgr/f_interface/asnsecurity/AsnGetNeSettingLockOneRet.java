/*
 * Decodes and encodes one module's lock state as a SEQUENCE: modId and isLocked are always
 * present, followed by the optional isForever, leftTime and neUser. Each optional field is written
 * only when present and carries an implicit tag built with second argument 0, 1 or 2. deserialize
 * tests the same tags with isNextOptional in the same order before reading. Presence is tracked
 * differently for each optional field: the _isForever flag, the -1 value of leftTime, and a null
 * neUser. print follows the same presence rules.
 */
package com.huawei.nglct.nemgr.f_interface.asnsecurity;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnGetNeSettingLockOneRet implements FStruct
{
    public AsnGetNeSettingLockOneRet() {}
    /**
     * Copies primitives directly and gives the copy its own neUser array, so changing one object's
     * bytes does not affect the other.
     */
    public AsnGetNeSettingLockOneRet(AsnGetNeSettingLockOneRet arg)
    {
        modId = arg.modId;
        isLocked = arg.isLocked;
        _isForever = arg._isForever;
        isForever = arg.isForever;
        leftTime = arg.leftTime;
        if (arg.neUser != null)
        {
            neUser = new byte[arg.neUser.length];
            System.arraycopy(arg.neUser,0,neUser,0,arg.neUser.length);
        }
    }

    @Override
    public void serialize(Encoder enc)
        throws FStruException
    {
        final int seq_nr = enc.serializeSequence();
        enc.serializeInteger(modId);
        enc.serializeBoolean(isLocked);
        // isForever is sent only when _isForever is true; assigning isForever alone leaves it out
        // of the encoding.
        if (_isForever)
        {
            // Each setNextImplicit call comes directly before the single write it tags.
            enc.setNextImplicit(Encoder.buildTag(2,0));
            enc.serializeBoolean(isForever);
        }
        // -1 means absent, so a leftTime of -1 can never be sent; any other value, including 0 or
        // -5, is encoded.
        if (leftTime != -1)
        {
            enc.setNextImplicit(Encoder.buildTag(2,1));
            enc.serializeInteger(leftTime);
        }
        if (neUser != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,2));
            enc.serializeOctetString(neUser);
        }
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec)
        throws FStruException
    {
        final int seq_nr = dec.deserializeSequence();
        modId = dec.deserializeIntegerAsInt();
        isLocked = dec.deserializeBoolean();
        // Fields that are absent are not reset and keep their current values, so decoding into a
        // fresh instance leaves them at false, -1 and null.
        if (!dec.isNextOptional(Decoder.buildTag(2,0)))
{
dec.setNextImplicit(Decoder.buildTag(2,0));
// _isForever is set here, so a decoded isForever is kept by a later serialize or print.
isForever = dec.deserializeBoolean();
_isForever = true;
}
if (!dec.isNextOptional(Decoder.buildTag(2,1)))
{
dec.setNextImplicit(Decoder.buildTag(2,1));
leftTime = dec.deserializeIntegerAsInt();
}
if (!dec.isNextOptional(Decoder.buildTag(2,2)))
{
dec.setNextImplicit(Decoder.buildTag(2,2));
neUser = dec.deserializeOctetString();
}
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os,int indent)
    {
        os.println("-- asn file name: AsnGetNeSettingLockOneRet --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("modId = "); os.print(modId);
        os.println(',');
        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("isLocked = "); os.print(isLocked);
        os.println(',');
        // The commas after isForever and leftTime are printed whether or not those fields were
        // printed.
        if (_isForever)
{
for (int ii = 0; ii < indent+2; ii++) os.print(' ');
os.print("isForever = "); os.print(isForever);
}
        os.println(',');
        if (leftTime != -1)
{
for (int ii = 0; ii < indent+2; ii++) os.print(' ');
os.print("leftTime = "); os.print(leftTime);
}
        os.println(',');
        if (neUser != null)
{
for (int ii = 0; ii < indent+2; ii++) os.print(' ');
os.print("neUser = ");
// Bytes are written through FormatedOutputStream; if that throws IOException, a placeholder text
// is printed in place of the value.
try { (new FormatedOutputStream(os)).write(neUser); }
catch (IOException ex) { os.print("( unprintable OCTET STRING value )"); }
}
        os.println();
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    @Override
    public void print(final PrintStream os)
    {
        this.print(os,0);
    }

    public int modId;
    public boolean isLocked;
    /**
     * _isForever is the presence flag for isForever and starts false, so a new instance does not
     * send isForever.
     */
    public boolean isForever,_isForever = false;
    /**
     * The default of -1 marks leftTime as absent for serialize and print.
     */
    public int leftTime = -1;
    /**
     * null marks neUser as absent; an empty array is not null and is still encoded.
     */
    public byte[] neUser = null;
}
