/*
 * Holds one slot's record: an integer slot ID, a byte string, an attribute list and a single
 * return value, all mandatory and untagged. serialize and deserialize handle them in that fixed
 * order inside one SEQUENCE, so order alone tells them apart in the encoding; print follows the
 * same order and closes the brace at the caller's indent.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNVSList;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnSlotManufactureInfo
    implements FStruct
{
    public int slotID;
    /**
     * No default value: the field stays null until set or decoded, and the copy constructor reads
     * its length, so copying an object whose slotManufactureInfo is null throws
     * NullPointerException.
     */
    public byte[] slotManufactureInfo;
    public AsnNVSList nExAttribList = new AsnNVSList();
    public AsnSingleReturn result = new AsnSingleReturn();
    
    public AsnSlotManufactureInfo()
    {
    }
    
    public AsnSlotManufactureInfo( AsnSlotManufactureInfo arg )
    {
        this.slotID = arg.slotID;
        // The bytes are copied into a new array of the same length, so later changes to the bytes
        // in arg do not reach the copy.
        this.slotManufactureInfo = new byte[arg.slotManufactureInfo.length];
        System.arraycopy(arg.slotManufactureInfo, 0, this.slotManufactureInfo, 0, arg.slotManufactureInfo.length);
        this.nExAttribList = new AsnNVSList(arg.nExAttribList);
        this.result = new AsnSingleReturn(arg.result);
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(slotID);
        enc.serializeOctetString(slotManufactureInfo);
        nExAttribList.serialize(enc);
        result.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // slotID and the byte array are assigned afresh, but nExAttribList and result decode into
        // the objects already held rather than into new ones.
        slotID = dec.deserializeIntegerAsInt();
        slotManufactureInfo = dec.deserializeOctetString();
        nExAttribList.deserialize(dec);
        result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print( PrintStream os, int indent )
    {
        os.println("-- asn file name: AsnSlotManufactureInfo --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("slotID = ");
        os.print(slotID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("slotManufactureInfo = ");
        // Printing the bytes may throw IOException; a placeholder text is then printed in their
        // place and the rest of the dump goes on.
        try
        {
            FormatedOutputStream fos = new FormatedOutputStream(os);
            fos.write(slotManufactureInfo);
        }
        catch (IOException ex)
        {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("nExAttribList = ");
        nExAttribList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, indent + 2);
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
