/*
 * Bundles four int fields and an AsnStrList of modules into one SEQUENCE. userID, procID,
 * procHandle and loadType are encoded as integers in that order, followed by the nested module
 * list, and deserialize reads them back in the same order. The copy constructor builds a new
 * AsnStrList from arg's list. print puts each field on its own indented line and hands the module
 * list to its own print at an indent two spaces deeper.
 */
package com.huawei.nglct.nemgr.f_interface.asncommon;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * AsnReloadReq
 */
@Deprecated
public class AsnReloadReq
    implements FStruct
{
    public int userID;
    public int procID;
    public int procHandle;
    public int loadType;
    /**
     * Created up front so that deserialize and print on a freshly constructed request have a list
     * object to call.
     */
    public AsnStrList moduleList = new AsnStrList();
    public AsnReloadReq()
    {
    }
    public AsnReloadReq(AsnReloadReq arg)
    {
        userID=arg.userID;
        procID=arg.procID;
        procHandle=arg.procHandle;
        loadType=arg.loadType;
        moduleList=new AsnStrList(arg.moduleList);
    }
    public void serialize(Encoder enc) throws FStruException   
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(procID);
        enc.serializeInteger(procHandle);
        enc.serializeInteger(loadType);
        moduleList.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException 
    {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeIntegerAsInt();
        procID = dec.deserializeIntegerAsInt();
        procHandle = dec.deserializeIntegerAsInt();
        loadType = dec.deserializeIntegerAsInt();
        // The list object already held in moduleList decodes itself; the field is not replaced.
        moduleList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    public void print(PrintStream os, int indent)
    {
        int i;
        os.println("-- asn file name: AsnReloadReq --");
        os.println("{ -- SEQUENCE --");
        for (i=0;i<indent+2;i++)
            os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (i=0;i<indent+2;i++)
            os.print(' ');
        os.print("procID = ");
        os.print(procID);
        os.println(',');
        for (i=0;i<indent+2;i++)
            os.print(' ');
        os.print("procHandle = ");
        os.print(procHandle);
        os.println(',');
        for (i=0;i<indent+2;i++)
            os.print(' ');
        os.print("loadType = ");
        os.print(loadType);
        os.println(',');
        for (i=0;i<indent+2;i++)
            os.print(' ');
        os.print("moduleList = ");
        moduleList.print(os,indent+2);
        // Ends the line begun with "moduleList = " before the closing brace is indented.
        os.println();
        for (i=0;i<indent;i++)
            os.print(' ');
        os.print('}');
    }
    public void print( PrintStream os)
    {
        print(os,0);
    }
}
/*
  end of AsnReloadReq
*/
