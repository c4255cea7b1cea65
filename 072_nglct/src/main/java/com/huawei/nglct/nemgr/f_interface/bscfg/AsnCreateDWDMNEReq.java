/*
 * Carries the parameters of a request to create a DWDM network element and converts it to and from
 * an encoded SEQUENCE or a readable dump. Every field is mandatory. serialize writes the integers,
 * octet strings and the two nested lists in one fixed order, and deserialize reads them back in
 * exactly that order, so adding, removing or moving a field means changing both methods together.
 * The nested lists shelfList and circuitPackList delegate to their own serialize, deserialize and
 * print. The copy constructor gives each byte array its own new copy.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNEIDList;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * 创建DWDM网元请求
 */
@Deprecated
public class AsnCreateDWDMNEReq implements FStruct{
    
    /**
     * Fields are declared in the order the encoding uses, so the declarations double as a map of
     * the wire layout.
     */
    public int userID;
    
    public int type;
    
    /**
     * Octet-string fields start as null. print hands them to FormatedOutputStream.write, and the
     * copy constructor reads their length from arg, so they must be set before either is used.
     */
    public byte[] name;
    
    public byte[] memo;
    
    public byte[] vendorName;
    
    public byte[] locationName;
    
    /**
     * Built eagerly so deserialize can decode into this instance in place instead of creating a
     * new list.
     */
    public AsnNEIDList shelfList = new AsnNEIDList();
    
    public int version;
    
    /**
     * As with shelfList, deserialize fills this existing instance.
     */
    public AsnCircuitPackSlotList circuitPackList = new AsnCircuitPackSlotList();
    
    public byte[] tNodeType;
    
    public byte[] parentSubmapID;
    
    public byte[] parentViewID;
    
    public int posX;
    
    public int posY;
    
    public int waveNum;
    
    /**
     * Leaves the integers at 0 and every byte array null; the arrays must be filled, by hand or by
     * deserialize, before this object is printed or copied.
     */
    public AsnCreateDWDMNEReq(){
        
    }
    
    /**
     * Each byte array is duplicated into a new array with System.arraycopy, so edits to the copy's
     * bytes do not reach arg. Any null byte array in arg makes its .length access throw
     * NullPointerException.
     */
    public AsnCreateDWDMNEReq(AsnCreateDWDMNEReq arg) {
        userID = arg.userID;
        type = arg.type;
        name = new byte[arg.name.length];
        System.arraycopy(arg.name, 0, name, 0, arg.name.length);
        memo = new byte[arg.memo.length];
        System.arraycopy(arg.memo, 0, memo, 0, arg.memo.length);
        vendorName = new byte[arg.vendorName.length];
        System.arraycopy(arg.vendorName, 0, vendorName, 0, arg.vendorName.length);
        locationName = new byte[arg.locationName.length];
        System.arraycopy(arg.locationName, 0, locationName, 0, arg.locationName.length);
        shelfList = new AsnNEIDList(arg.shelfList);
        version = arg.version;
        circuitPackList = new AsnCircuitPackSlotList(arg.circuitPackList);
        tNodeType = new byte[arg.tNodeType.length];
        System.arraycopy(arg.tNodeType, 0, tNodeType, 0, arg.tNodeType.length);
        parentSubmapID = new byte[arg.parentSubmapID.length];
        System.arraycopy(arg.parentSubmapID, 0, parentSubmapID, 0, arg.parentSubmapID.length);
        parentViewID = new byte[arg.parentViewID.length];
        System.arraycopy(arg.parentViewID, 0, parentViewID, 0, arg.parentViewID.length);
        posX = arg.posX;
        posY = arg.posY;
        waveNum = arg.waveNum;
    }
    
    /**
     * The sequence handle returned here is passed to finishedBy after the last field so the
     * encoder can close this SEQUENCE.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(type);
        enc.serializeOctetString(name);
        enc.serializeOctetString(memo);
        enc.serializeOctetString(vendorName);
        enc.serializeOctetString(locationName);
        shelfList.serialize(enc);
        enc.serializeInteger(version);
        circuitPackList.serialize(enc);
        enc.serializeOctetString(tNodeType);
        enc.serializeOctetString(parentSubmapID);
        enc.serializeOctetString(parentViewID);
        enc.serializeInteger(posX);
        enc.serializeInteger(posY);
        enc.serializeInteger(waveNum);
        enc.finishedBy(seq_nr);
    }
    
    /**
     * Reading must follow the exact order of serialize, because no field here carries an optional
     * tag that would let the decoder find it out of order; a mismatch would read one field's bytes
     * as another's. finishedBy closes the sequence opened by deserializeSequence.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeIntegerAsInt();
        type = dec.deserializeIntegerAsInt();
        name = dec.deserializeOctetString();
        memo = dec.deserializeOctetString();
        vendorName = dec.deserializeOctetString();
        locationName = dec.deserializeOctetString();
        // Both lists decode into the instances created at field initialisation, not into new ones.
        shelfList.deserialize(dec);
        version = dec.deserializeIntegerAsInt();
        circuitPackList.deserialize(dec);
        tNodeType = dec.deserializeOctetString();
        parentSubmapID = dec.deserializeOctetString();
        parentViewID = dec.deserializeOctetString();
        posX = dec.deserializeIntegerAsInt();
        posY = dec.deserializeIntegerAsInt();
        waveNum = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }
    
    public void print(PrintStream os, int indent) {
       
        os.println("-- asn file name: AsnCreateDWDMNEReq --");
        os.println("{ -- SEQUENCE --");
        for(int ii=0; ii<indent+2; ii++){
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        
        for(int ii=0; ii<indent+2; ii++){
            os.print(' ');
        }
        os.print("type = ");
        os.print(type);
        os.println(',');
        
        for(int ii=0; ii<indent+2; ii++){
            os.print(' ');
        }
        os.print("name = ");
        try{
            // A new FormatedOutputStream wraps os for each octet string. If writing throws
            // IOException, a placeholder text is printed instead and printing goes on with the
            // next field.
            FormatedOutputStream fos = new FormatedOutputStream(os);
            fos.write(name);
        }catch (IOException ex){
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        
        for(int ii=0; ii<indent+2; ii++){
            os.print(' ');
        }
        os.print("memo = ");
        try{
            FormatedOutputStream fos = new FormatedOutputStream(os);
            fos.write(memo);
        }catch (IOException ex){
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        
        for(int ii=0; ii<indent+2; ii++){
            os.print(' ');
        }
        os.print("vendorName = ");
        try{
            FormatedOutputStream fos = new FormatedOutputStream(os);
            fos.write(vendorName);
        }catch (IOException ex){
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        
        for(int ii=0; ii<indent+2; ii++){
            os.print(' ');
        }
        os.print("locationName = ");
        try{
            FormatedOutputStream fos = new FormatedOutputStream(os);
            fos.write(locationName);
        }catch (IOException ex){
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        
        for(int ii=0; ii<indent+2; ii++){
            os.print(' ');
        }
        os.print("shelfList = ");
        // Nested structures print at indent + 2, so their closing brace lines up with this
        // structure's field names.
        shelfList.print(os, indent + 2);
        os.println(',');
        
        for(int ii=0; ii<indent+2; ii++){
            os.print(' ');
        }
        os.print("version = ");
        os.print(version);
        os.println(',');
        
        for(int ii=0; ii<indent+2; ii++){
            os.print(' ');
        }
        os.print("circuitPackList = ");
        circuitPackList.print(os, indent+2);
        os.println(',');
        
        for(int ii=0; ii<indent+2; ii++){
            os.print(' ');
        }
        os.print("tNodeType = ");
        try{
            FormatedOutputStream fos = new FormatedOutputStream(os);
            fos.write(tNodeType);
        }catch (IOException ex){
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        
        for(int ii=0; ii<indent+2; ii++){
            os.print(' ');
        }
        os.print("parentSubmapID = ");
        try{
            FormatedOutputStream fos = new FormatedOutputStream(os);
            fos.write(parentSubmapID);
        }catch (IOException ex){
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        
        for(int ii=0; ii<indent+2; ii++){
            os.print(' ');
        }
        os.print("parentViewID = ");
        try{
            FormatedOutputStream fos = new FormatedOutputStream(os);
            fos.write(parentViewID);
        }catch (IOException ex){
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        
        for(int ii=0; ii<indent+2; ii++){
            os.print(' ');
        }
        os.print("posX = ");
        os.print(posX);
        os.println(',');
        
        for(int ii=0; ii<indent+2; ii++){
            os.print(' ');
        }
        os.print("posY = ");
        os.print(posY);
        os.println(',');
        
        for(int ii=0; ii<indent+2; ii++){
            os.print(' ');
        }
        os.print("waveNum = ");
        os.print(waveNum);
        // waveNum is the last field, so it ends with a plain newline instead of a comma before the
        // closing brace.
        os.println();
        
        // The closing brace uses the caller's indent and has no trailing newline, so ending that
        // line is left to whatever prints the enclosing structure.
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }
    
    public void print(PrintStream os) {
        print(os, 0);
    }

}
