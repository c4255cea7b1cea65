/*
 * Identifies one path view object by device ID, type code and FDN string, and converts to and from
 * the ASN key form that carries those three fields. The list-based constructor fills an ID list
 * instead, and toAsn leaves that list out.
 */
package com.huawei.trans.devadp.serviceview.model;

import com.huawei.trans.asn.serviceview.AsnV8PathViewObjectKey;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class TEPathObjectKey
{
    private int neID;
    private int objType=-1;
    private String fdnStr="";
    private List<Integer> aidList = new ArrayList<Integer>();

    public TEPathObjectKey(int neID, int objType,String fdnStr)
    {
        this.neID = neID;
        this.objType = objType;
        this.fdnStr = fdnStr;
    }

    public TEPathObjectKey(AsnV8PathViewObjectKey objKey)
    {
        neID = objKey.neID.intValue();
        objType = objKey.fbType.intValue();
        // Bytes are decoded with the platform default charset, matching the getBytes call in
        // toAsn.
        fdnStr = new String(objKey.objLocation);
    }

    public TEPathObjectKey(int neID, int objType, List<Integer> aidList)
    {
        super();
        this.neID = neID;
        this.objType = objType;
        // Copies the caller's elements, so later changes to that list do not show here; a null
        // list throws NullPointerException.
        this.aidList.addAll(aidList);
    }
    public AsnV8PathViewObjectKey toAsn()
    {
        AsnV8PathViewObjectKey asnV8PathViewObjectKey = new AsnV8PathViewObjectKey();
        asnV8PathViewObjectKey.neID = BigInteger.valueOf(neID);
        asnV8PathViewObjectKey.fbType = BigInteger.valueOf(objType);
        // A null FDN is sent as empty bytes rather than failing.
        String pFdn = fdnStr != null ? fdnStr : "";
        asnV8PathViewObjectKey.objLocation = pFdn.getBytes();
        return  asnV8PathViewObjectKey;
    }

    public int getNeID()
    {
        return neID;
    }

    public int getObjType()
    {
        return objType;
    }

    public String getFdnStr()
    {
        return fdnStr;
    }

    public List<Integer> getAidList()
    {
        // Returns the live internal list, so callers can change the key's IDs in place.
        return aidList;
    }

    public void setNeID(int neID)
    {
        this.neID = neID;
    }

    public void setObjType(int objType)
    {
        this.objType = objType;
    }

    public void setFdnStr(String fdnStr)
    {
        this.fdnStr = fdnStr;
    }

}
