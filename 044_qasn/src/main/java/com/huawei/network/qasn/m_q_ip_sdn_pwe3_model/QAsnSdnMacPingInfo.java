/*
 * Holds the parameters of a MAC ping on a service endpoint and moves them to and from an
 * encoder/decoder stream as one sequence. serialize and deserialize walk the fields in the same
 * fixed order, so adding, removing or reordering a field means changing both together. The three
 * VLAN lists are optional and each is marked by its own implicit tag. print renders the fields as
 * indented text, and toString captures that text as a String.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnMacPingInfo implements FStruct
{
    //服务UUID
    public byte[] strSrvUuid;

    //服务类型
    public int iSrvType = -1;

    //NE ID
    public int iNEID = -1;

    //终结点UUID
    public byte[] strEpUuid;

    //vlan信息
    public QAsnIntList poDot1qVlanBitmap = null;

    //Qinq信息
    public QAsnIntList poQinqSvlanBitmap = null;

    /**
     * Null means absent. serialize then omits the list and print skips it, and deserialize creates
     * it only when its tagged element is found.
     */
    public QAsnIntList poQinqCvlanBitmap = null;

    //MD名称
    public byte[] strMdName;

    //MA名称
    public byte[] strMaName;

    //本端MEPID
    public int iMepID = -1;

    //对端MEPID
    public int iRMepID = -1;

    //远端MAC
    public byte[] strRemoteMac;

    //方向
    public int iDirection = -1;

  public QAsnSdnMacPingInfo()
  {
  }

    /**
     * Builds a copy whose byte arrays are new arrays, so no array is shared with arg. The VLAN
     * lists are copied through QAsnIntList's own copy constructor. The five byte arrays of arg
     * must be non-null because their lengths are read directly, while a null VLAN list stays null
     * here.
     */
    public QAsnSdnMacPingInfo(QAsnSdnMacPingInfo arg)
    {
        this.strSrvUuid = new byte[arg.strSrvUuid.length];
        System.arraycopy(arg.strSrvUuid, 0, this.strSrvUuid, 0, arg.strSrvUuid.length);

        this.iSrvType = arg.iSrvType;
        this.iNEID = arg.iNEID;

        this.strEpUuid = new byte[arg.strEpUuid.length];
        System.arraycopy(arg.strEpUuid, 0, this.strEpUuid, 0, arg.strEpUuid.length);

        if (arg.poDot1qVlanBitmap != null)
        {
            this.poDot1qVlanBitmap = new QAsnIntList(arg.poDot1qVlanBitmap);
        }

        if (arg.poQinqSvlanBitmap != null)
        {
            this.poQinqSvlanBitmap = new QAsnIntList(arg.poQinqSvlanBitmap);
        }

        if (arg.poQinqCvlanBitmap != null)
        {
            this.poQinqCvlanBitmap = new QAsnIntList(arg.poQinqCvlanBitmap);
        }

        this.strMdName = new byte[arg.strMdName.length];
        System.arraycopy(arg.strMdName, 0, this.strMdName, 0, arg.strMdName.length);

        this.strMaName = new byte[arg.strMaName.length];
        System.arraycopy(arg.strMaName, 0, this.strMaName, 0, arg.strMaName.length);

        this.iMepID = arg.iMepID;

        this.iRMepID = arg.iRMepID;

        this.strRemoteMac = new byte[arg.strRemoteMac.length];
        System.arraycopy(arg.strRemoteMac, 0, this.strRemoteMac, 0, arg.strRemoteMac.length);

        this.iDirection = arg.iDirection;
    }


  /**
   * Writes the service UUID, service type, NE ID and endpoint UUID, then whichever VLAN lists are
   * present, then the MD and MA names, the two MEP IDs, the remote MAC and the direction. Integers
   * go through BigInteger.valueOf, so an unset -1 is still written, as a negative value.
   */
  public void serialize(Encoder enc)
             throws FStruException
  {
    // Do not remove "seq_nr" and make sure that
    // enc.finishedBy(seq_nr) is called before this method returns!
    int seq_nr = enc.serializeSequence();

    enc.serializeOctetString(strSrvUuid);

    enc.serializeInteger(BigInteger.valueOf(iSrvType));
    enc.serializeInteger(BigInteger.valueOf(iNEID));

    enc.serializeOctetString(strEpUuid);


    //--------vlan信息----------
    if (poDot1qVlanBitmap != null)
    {
        // Each optional list gets a distinct implicit tag, (2, 0), (2, 1) or (2, 2), which lets
        // deserialize tell which lists are present when some are null. The tag is set right before
        // the list's own serialize call.
        enc.setNextImplicit(Encoder.buildTag(2, 0));
        poDot1qVlanBitmap.serialize(enc);
    }

    if (poQinqSvlanBitmap != null)
    {
        enc.setNextImplicit(Encoder.buildTag(2, 1));
        poQinqSvlanBitmap.serialize(enc);
    }

    if (poQinqCvlanBitmap != null)
    {
        enc.setNextImplicit(Encoder.buildTag(2, 2));
        poQinqCvlanBitmap.serialize(enc);
    }

    enc.serializeOctetString(strMdName);
    enc.serializeOctetString(strMaName);
    enc.serializeInteger(BigInteger.valueOf(iMepID));
    enc.serializeInteger(BigInteger.valueOf(iRMepID));
    enc.serializeOctetString(strRemoteMac);
    enc.serializeInteger(BigInteger.valueOf(iDirection));
    enc.finishedBy(seq_nr);
  }

  /**
   * Reads the fields back in exactly the order serialize wrote them, replacing this object's
   * arrays. An integer field is assigned only when the decoder returns a non-null BigInteger, and
   * otherwise keeps its current value (-1 on a fresh object). intValue keeps only the low 32 bits,
   * so a decoded 2^32 + 5 becomes 5.
   */
  public void deserialize(Decoder dec)
             throws FStruException
  {
    // Do not remove "seq_nr" and make sure that
    // dec.finishedBy(seq_nr) is called before this method returns!
    int seq_nr = dec.deserializeSequence();

    strSrvUuid = dec.deserializeOctetString();

    BigInteger tmpTypeVal = dec.deserializeInteger();
    if (null != tmpTypeVal)
    {
        iSrvType = tmpTypeVal.intValue();
    }

    BigInteger tmpEnIdVal = dec.deserializeInteger();
    if (null != tmpEnIdVal)
    {
        iNEID = tmpEnIdVal.intValue();
    }

    strEpUuid = dec.deserializeOctetString();

    // 选项字段
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
        // The list is built only when isNextOptional reports false for tag (2, 0); otherwise the
        // field keeps its previous value, which is null on a fresh object. The same implicit tag
        // is announced again before the list decodes itself, mirroring serialize.
        poDot1qVlanBitmap = new QAsnIntList();
        dec.setNextImplicit(Decoder.buildTag(2, 0));
        poDot1qVlanBitmap.deserialize(dec);
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
    {
        poQinqSvlanBitmap = new QAsnIntList();
        dec.setNextImplicit(Decoder.buildTag(2, 1));
        poQinqSvlanBitmap.deserialize(dec);
    }


    if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
    {
        poQinqCvlanBitmap= new QAsnIntList();
        dec.setNextImplicit(Decoder.buildTag(2, 2));
        poQinqCvlanBitmap.deserialize(dec);
    }


    strMdName = dec.deserializeOctetString();
    strMaName = dec.deserializeOctetString();
    BigInteger tmpMepIdVal = dec.deserializeInteger();
    if (null != tmpMepIdVal)
    {
        iMepID = tmpMepIdVal.intValue();
    }

    BigInteger tmpRMepIdVal = dec.deserializeInteger();
    if (null != tmpRMepIdVal)
    {
        iRMepID = tmpRMepIdVal.intValue();
    }

    strRemoteMac = dec.deserializeOctetString();

    BigInteger tmpDirVal = dec.deserializeInteger();
    if (null != tmpDirVal)
    {
        iDirection = tmpDirVal.intValue();
    }

    dec.finishedBy(seq_nr);
  }

  /**
   * Prints one field per line, indented by indent + 2 spaces and ending in a comma, except
   * iDirection, which closes the body without one. Absent VLAN lists are left out. The closing
   * brace is indented by indent and has no newline after it, so the caller decides what follows.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++)
    {
        os.print(' ');
    }
    os.print("strSrvUuid = ");
    os.print(FStruFormat.convertToString(strSrvUuid));
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++)
    {
        os.print(' ');
    }
    os.print("iSrvType = ");
    os.print(iSrvType);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++)
    {
        os.print(' ');
    }
    os.print("iNEID = ");
    os.print(iNEID);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++)
    {
        os.print(' ');
    }
    os.print("strEpUuid = ");
    os.print(FStruFormat.convertToString(strEpUuid));
    os.println(',');

    //vlan信息
    if (poDot1qVlanBitmap != null)
    {
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("poDot1qVlanBitmap = ");
        poDot1qVlanBitmap.print(os, indent + 2);
        os.println(',');
    }

    if (poQinqSvlanBitmap != null)
    {
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("poQinqSvlanBitmap = ");
        poQinqSvlanBitmap.print(os, indent + 2);
        os.println(',');
    }

    if (poQinqCvlanBitmap != null)
    {
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("poQinqCvlanBitmap = ");
        poQinqCvlanBitmap.print(os, indent + 2);
        os.println(',');
    }

    for (int ii = 0; ii < indent + 2; ii++)
    {
        os.print(' ');
    }
    os.print("strMdName = ");
    os.print(FStruFormat.convertToString(strMdName));
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++)
    {
        os.print(' ');
    }
    os.print("strMaName = ");
    os.print(FStruFormat.convertToString(strMaName));
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++)
    {
        os.print(' ');
    }
    os.print("iMepID = ");
    os.print(iMepID);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++)
    {
        os.print(' ');
    }
    os.print("iRMepID = ");
    os.print(iRMepID);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++)
    {
        os.print(' ');
    }
    os.print("strRemoteMac = ");
    os.print(FStruFormat.convertToString(strRemoteMac));
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++)
    {
        os.print(' ');
    }
    os.print("iDirection = ");
    os.print(iDirection);
    os.println();

    for (int ii = 0; ii < indent; ii++)
    {
        os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  /**
   * Runs print at indent 0 into an in-memory buffer. Closing the PrintStream flushes it before the
   * bytes become a String in the platform default charset.
   */
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
