/*
 * Packs a script data request and moves it through an encoder or decoder as one sequence. It holds
 * four integers, a byte-string directory name and a nested AsnMap of extra parameters. The nested
 * map is encoded inside this sequence by its own serialize and deserialize, so it is written after
 * dirName and read back at the same point. serialize, deserialize and print use the same field
 * order, and must keep it for a round trip. print hands the nested value to the map's own print
 * with a deeper indent.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 *  Represents the ASN.1 type AsniMAPScriptDataReq
 *  
 */
public class AsniMAPScriptDataReq implements FStruct {

    /** INTEGER AsniMAPScriptDataReq.taskType */
    public BigInteger taskType;

    /** INTEGER AsniMAPScriptDataReq.userID */
    public BigInteger userID;

    /** INTEGER AsniMAPScriptDataReq.missionID */
    public BigInteger missionID;

    /** INTEGER AsniMAPScriptDataReq.scriptType */
    public BigInteger scriptType;

    /** OCTET STRING AsniMAPScriptDataReq.dirName */
    public byte[] dirName;

    /** AsniMAPScriptDataReq.addiPara */
    public AsnMap addiPara;

    /** Create an initialized instance */
    public AsniMAPScriptDataReq() {
        // addiPara is created up front because deserialize calls into the existing object instead
        // of assigning a new one. The other fields stay null until set or decoded.
        addiPara = new AsnMap();
    }

    /** Create a copy */
    public AsniMAPScriptDataReq(AsniMAPScriptDataReq arg) {
        // The four integers are immutable BigInteger objects, so the copy shares them with arg.
        taskType = arg.taskType;
        userID = arg.userID;
        missionID = arg.missionID;
        scriptType = arg.scriptType;
        // arg.dirName must be non-null, since its length is read. The copy gets its own array.
        dirName = new byte[arg.dirName.length];
        System.arraycopy(arg.dirName, 0, dirName, 0, arg.dirName.length);
        // The nested map is rebuilt through its own copy constructor rather than shared by
        // reference.
        addiPara = new AsnMap(arg.addiPara);
    }

    /** Serialize this instance */
    public void serialize(Encoder enc) throws FStruException {
        // The order here (four integers, dirName, then addiPara) must match deserialize exactly.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(taskType);
        enc.serializeInteger(userID);
        enc.serializeInteger(missionID);
        enc.serializeInteger(scriptType);
        enc.serializeOctetString(dirName);
        // addiPara writes its own encoding here, as the last member of this sequence, before
        // finishedBy closes it.
        addiPara.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /** Deserialize this instance */
    public void deserialize(Decoder dec) throws FStruException {
        // Reads the members back in the same order serialize wrote them.
        int seq_nr = dec.deserializeSequence();
        taskType = dec.deserializeInteger();
        userID = dec.deserializeInteger();
        missionID = dec.deserializeInteger();
        scriptType = dec.deserializeInteger();
        dirName = dec.deserializeOctetString();
        // addiPara decodes into the object it already holds, so it must not be null here. After
        // the default constructor that is a fresh map; after the copy constructor it is the copied
        // map.
        addiPara.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /** Print this instance - with initial indentation */
    public void print(PrintStream os, int indent) {
        int ii;
        // Every integer field must be non-null, because toString is called on each.
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("taskType = ");
        os.print(taskType.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("userID = ");
        os.print(userID.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("missionID = ");
        os.print(missionID.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("scriptType = ");
        os.print(scriptType.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("dirName = ");
        os.print(FStruFormat.convertToString(dirName));
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("addiPara = ");
        // The nested map prints its own brace block starting on this line, using indent + 2 so its
        // inner lines sit deeper. The newline after it ends the addiPara line.
        addiPara.print(os, indent + 2);
        os.println();
        for (ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    /** Print this instance */
    public void print(PrintStream os) {
        print(os, 0);
    }

    /** Returns a string representation of the structure */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
