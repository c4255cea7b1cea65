/*
 * Describes a board port group as three integers and two nested lists, and encodes it as one
 * SEQUENCE in the order portType, interfaceLevel, portNoList, portTTPList, addibleType.
 * deserialize reads the same order, so adding, removing or moving a field means changing both
 * methods together. print writes each field on its own line, each ending in a comma except the
 * last, with the nested lists indented two spaces deeper.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasestaticdata;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnPortIDList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnBrdPortData implements FStruct {

    public int portType;
    public int interfaceLevel;
    public AsnPortIDList portNoList;
    public AsnTTPDataList portTTPList;
    public int addibleType;

    /**
     * Both lists are created up front because deserialize decodes into the existing objects, and
     * serialize and print also use them directly.
     */
    public AsnBrdPortData() {
        portNoList = new AsnPortIDList();
        portTTPList = new AsnTTPDataList();
    }

    /**
     * The integers are copied by value, and each list becomes a new list object built by its
     * constructor from arg's list.
     */
    public AsnBrdPortData(AsnBrdPortData arg) {
        this.portType = arg.portType;
        this.interfaceLevel = arg.interfaceLevel;
        this.portNoList = new AsnPortIDList(arg.portNoList);
        this.portTTPList = new AsnTTPDataList(arg.portTTPList);
        this.addibleType = arg.addibleType;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(portType);
        enc.serializeInteger(interfaceLevel);
        portNoList.serialize(enc);
        portTTPList.serialize(enc);
        enc.serializeInteger(addibleType);
enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        this.portType = dec.deserializeIntegerAsInt();
        this.interfaceLevel = dec.deserializeIntegerAsInt();
        // The nested lists are read between the second and last integers, matching serialize.
        // Reading them at any other point would misalign every later field.
        this.portNoList.deserialize(dec);
        this.portTTPList.deserialize(dec);
        this.addibleType = dec.deserializeIntegerAsInt();
dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnBrdPortData --");
        os.println("{ -- SEQUENCE --");
    
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("portType = ");
        os.print(portType);
        os.println(',');

        
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("interfaceLevel = ");
        os.print(interfaceLevel);
        os.println(',');

        
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("portNoList = ");
        portNoList.print(os, indent + 2);
        os.println(',');

        
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("portTTPList = ");
        portTTPList.print(os, indent + 2);
        os.println(',');

        
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("addibleType = ");
        os.print(addibleType);
        // The last field ends with a plain line break instead of a comma.
        os.println();
        

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

}
