/*
 * Holds one record of sixteen values and encodes, decodes and prints them as one sequence: five
 * octet strings, three integers and eight nested list structures. Both serialize and deserialize
 * follow the declaration order, with the scalar fields first and the eight lists after. Each list
 * handles its own nested encoding with the shared encoder or decoder. The lists are created by the
 * default constructor and reused by deserialize, so they must not be null. The scalar fields stay
 * null until they are set or decoded. toString captures print at indent 0.
 */
package com.huawei.nglct.nemgr.f_interface.marinerumanagement;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnMarineRU implements FStruct
{
    //0: ruName
    public byte[] ruName;
    //1: type
    public BigInteger type;
    //2: macAddr
    public byte[] macAddr;
    //3: pressure
    public BigInteger pressure;
    //4: primaryLine
    public BigInteger primaryLine;
    //5: fpName
    public byte[] fpName;
    //6: ruVersion
    public byte[] ruVersion;
    //7: remarks
    public byte[] remarks;
    //8: bondLineList
    public AsnMarineRUBondLineList bondLineList;
    //9: wavePlanList
    public AsnMarineRUWavePlanList wavePlanList;
    //10: bandWithList
    public AsnMarineRUBandWidthList bandWithList;
    //11: bondDTList
    public AsnMarineRUDTList bondDTList;
    //12: wSSBackupList
    public AsnMarineRUWSSBackupList wSSBackupList;
    //13: channelAttenuList
    public AsnMarineRUChannelAttenuationList channelAttenuList;
    //14: internalStatusList
    public AsnMarineRUInternalStatusList internalStatusList;
    //15: wavePlanIdList
    public AsnMarineRUWavePlanIdList wavePlanIdList;
    
    
    /**
     * Only the eight lists are created here. deserialize decodes into these same instances rather
     * than replacing them.
     */
    public AsnMarineRU() {
        bondLineList = new AsnMarineRUBondLineList();
        wavePlanList = new AsnMarineRUWavePlanList();
        bandWithList = new AsnMarineRUBandWidthList();
        bondDTList = new AsnMarineRUDTList();
        wSSBackupList = new AsnMarineRUWSSBackupList();
        channelAttenuList = new AsnMarineRUChannelAttenuationList();
        internalStatusList = new AsnMarineRUInternalStatusList();
        wavePlanIdList = new AsnMarineRUWavePlanIdList();
    }
    
    /**
     * The five byte arrays are copied into fresh arrays, so each must be non-null in arg or a
     * NullPointerException is thrown. The BigInteger values are immutable and are shared.
     */
    public AsnMarineRU(AsnMarineRU arg) {
        ruName = new byte [arg.ruName.length];
        System.arraycopy(arg.ruName, 0, ruName, 0, arg.ruName.length);
        type = arg.type;
        macAddr = new byte [arg.macAddr.length];
        System.arraycopy(arg.macAddr, 0, macAddr, 0, arg.macAddr.length);
        pressure = arg.pressure;
        primaryLine = arg.primaryLine;
        fpName = new byte [arg.fpName.length];
        System.arraycopy(arg.fpName, 0, fpName, 0, arg.fpName.length);
        ruVersion = new byte [arg.ruVersion.length];
        System.arraycopy(arg.ruVersion, 0, ruVersion, 0, arg.ruVersion.length);
        remarks = new byte [arg.remarks.length];
        System.arraycopy(arg.remarks, 0, remarks, 0, arg.remarks.length);
        // Each list is duplicated through its own copy constructor. For bandWithList, that copy
        // holds the same AsnMarineRUBandWidth objects as arg, not new ones.
        bondLineList = new AsnMarineRUBondLineList(arg.bondLineList);
        wavePlanList = new AsnMarineRUWavePlanList(arg.wavePlanList);
        bandWithList = new AsnMarineRUBandWidthList(arg.bandWithList);
        bondDTList = new AsnMarineRUDTList(arg.bondDTList);
        wSSBackupList = new AsnMarineRUWSSBackupList(arg.wSSBackupList);
        channelAttenuList = new AsnMarineRUChannelAttenuationList(arg.channelAttenuList);
        internalStatusList = new AsnMarineRUInternalStatusList(arg.internalStatusList);
        wavePlanIdList = new AsnMarineRUWavePlanIdList(arg.wavePlanIdList);
    }    
    
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr;
        
        // The eight scalar fields go first, in declaration order, then the lists from bondLineList
        // to wavePlanIdList. deserialize uses the same order, and changing one without the other
        // misaligns every later field.
        seq_nr = enc.serializeSequence();
        enc.serializeOctetString(ruName);
        enc.serializeInteger(type);
        enc.serializeOctetString(macAddr);
        enc.serializeInteger(pressure);
        enc.serializeInteger(primaryLine);
        enc.serializeOctetString(fpName);
        enc.serializeOctetString(ruVersion);
        enc.serializeOctetString(remarks);
        bondLineList.serialize(enc);
        wavePlanList.serialize(enc);
        bandWithList.serialize(enc);
        bondDTList.serialize(enc);
        wSSBackupList.serialize(enc);
        channelAttenuList.serialize(enc);
        internalStatusList.serialize(enc);
        wavePlanIdList.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr;
        
        // The scalar fields are replaced by newly decoded values, but the lists below are decoded
        // into the objects already held.
        seq_nr = dec.deserializeSequence();
        ruName = dec.deserializeOctetString();
        type = dec.deserializeInteger();
        macAddr = dec.deserializeOctetString();
        pressure = dec.deserializeInteger();
        primaryLine = dec.deserializeInteger();
        fpName = dec.deserializeOctetString();
        ruVersion = dec.deserializeOctetString();
        remarks = dec.deserializeOctetString();
        bondLineList.deserialize(dec);
        wavePlanList.deserialize(dec);
        // AsnMarineRUBandWidthList.deserialize appends without clearing. An instance that already
        // holds 2 band-width entries and decodes 3 more ends with 5.
        bandWithList.deserialize(dec);
        bondDTList.deserialize(dec);
        wSSBackupList.deserialize(dec);
        channelAttenuList.deserialize(dec);
        internalStatusList.deserialize(dec);
        wavePlanIdList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    
    /**
     * Each field goes on its own line at indent+2, and the nested lists are printed at that same
     * depth. type, pressure and primaryLine must be non-null because their toString is called
     * directly.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        
        int ii;
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        // The labels do not always match the field names: ruName prints as runame and bandWithList
        // as bandWidthList. This matters when matching printed output to fields.
        os.print("runame = ");
        // A null byte field prints as an empty value. Non-null bytes are decoded with the platform
        // default charset.
        if (ruName != null)
            os.print(new String(ruName));
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("type = ");
        os.print(type.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("macAddr = ");
        if (macAddr != null)
           os.print(new String(macAddr));
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("pressure = ");
        os.print(pressure.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("primaryLine = ");
        os.print(primaryLine.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("fpName = ");
        if (fpName != null)
            os.print(new String(fpName));
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("ruVersion = ");
        if (ruVersion != null)
            os.print(new String(ruVersion));
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("remarks = ");
        if (remarks != null)
            os.print(new String(remarks));
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("bondLineList = ");
        // Each list prints its own header and braces. Passing indent+2 places a list's closing
        // brace in the same column as its label.
        bondLineList.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("wavePlanList = ");
        wavePlanList.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("bandWidthList = ");
        bandWithList.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("bondDTList = ");
        bondDTList.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("wSSBackupList = ");
        wSSBackupList.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("channelAttenuList = ");
        channelAttenuList.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("internalStatusList = ");
        internalStatusList.print(os, indent + 2);
        os.println();
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("wavePlanIdList = ");
        wavePlanIdList.print(os, indent + 2);
        os.print('}');
    }
    
    public void print(PrintStream os)
    {
        print(os, 0);
    }
    
    /**
     * Returns print at indent 0, captured in a byte buffer and decoded with the platform default
     * charset.
     */
    public String toString()
    {
        ByteArrayOutputStream bao;
        PrintStream ps;
        bao = new ByteArrayOutputStream();
        ps = new PrintStream(bao);
        print(ps);
        return bao.toString();
    }
}
