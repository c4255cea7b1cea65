/*
 * Holds one subrack's NE id, id string, logical and physical type strings, state, name and other
 * attributes, and maps the logical type to an NE type in two encodings. getNeType checks a fixed
 * table of type codes, then TESubrackTypes, and last returns the type itself. getTl1NeTypeInt
 * checks fixed shelf names, then TESubrackTypes, and last parses the type as an integer. Equality
 * and hashing use neid, subrackID and logicSubrackType, while ordering uses only the numeric value
 * of subrackID.
 */
package com.huawei.nglct.nelist.nemgr;

import com.huawei.nglct.nelist.TESubrack;
import com.huawei.nglct.po.TESubrackTypes;

/**
 * Description: 子框数据类
 */
public class TELCTSubrackImpl implements TESubrack
{

    // /////////////////////////////////////////////////////////////////////
    //
    // Data Structure
    //
    // /////////////////////////////////////////////////////////////////////
    // 网元信息
    private int neid = 0;

    /**
     * Kept as a string; the int constructors convert it with String.valueOf, and compareTo needs
     * it to parse as an int.
     */
    private String subrackID = "";

    /**
     * Drives all the type mappings below; the empty default matches none of the fixed codes or
     * shelf names.
     */
    private String logicSubrackType = "";

    private String subrackState = "0";

    // 物理框类型
    private String phySubrackType = "-";

    /**
     * hashCode adds 37 times each field's hash to 17 instead of chaining multiplications.
     */
    private static final int HASHCODE_MULTIPLIED = 37;

    private static final int HASHCODE_INITVALUE = 17;

    // FIC版本信息
    private String ficInfo = "";

    // 子框名称
    private String subrackName = "";

    // 子框类型
    private int shelfType = 0;

    // 二维码
    private String barCode = "";

    // 交叉模式
    private short crossMode = -1;
    // 子架集群标志
    private int subrackClusterFlg = -1;

    // 子框类型与网元类型编码
    public static final String SUBRACKTYPE_18001U = "140";

    /**
     * The SUBRACKTYPE codes are compared with logicSubrackType in getNeType, and each match
     * returns its paired NETYPE value.
     */
    public static final String SUBRACKTYPE_18002U = "141";

    public static final String SUBRACKTYPE_18IITP = "222";

    public static final String SUBRACKTYPE_18002UII = "153";

    public static final String SUBRACKTYPE_OPTICAL = "93";

    public static final String NETYPE_1800 = "67";

    public static final String NETYPE_6800 = "51";

    public static final String SUBRACKTYPE_8800T32E = "97";

    public static final String SUBRACKTYPE_8800T64E = "98";

    public static final String NETYPE_8800T32 = "68";

    public static final String NETYPE_8800T64 = "74";

    /**
     * For the 1832 platform code, getNeType returns this standard subrack code rather than an
     * NETYPE value.
     */
    public static final String SUBRACKTYPE_1832STD = "109";

    public static final String SUBRACKTYPE_1832PLATFORM = "110";

    public static final String NETYPE_9800P32 = "65480";

    public static final String SUBRACKTYPE_9800P32 = "65416";

    public static final String NETYPE_9600P32 = "65485";

    public static final String SUBRACKTYPE_9600P32 = "65416";

    public static final String NETYPE_9800U64 = "1993";

    public static final String SUBRACKTYPE_9800U64E = "171";

    public static final String NETYPE_9600U64 = "1922";

    public static final String SUBRACKTYPE_9600U64E = "187";

    /**
     * Constructed
     */
    public TELCTSubrackImpl()
    {

    }

    /**
     * Constructed
     */
    public TELCTSubrackImpl(String subrackID, String subrackType, String subrackName)
    {
        // This form leaves neid at 0, so two such subracks can be equal when their id and type
        // strings match.
        this.subrackID = subrackID;
        this.logicSubrackType = subrackType;
        this.subrackName = subrackName;
    }

    /**
     * Constructed
     */
    public TELCTSubrackImpl(int neid, int subrackID)
    {
        // Only identity is set; logicSubrackType stays empty, so getNeType falls through to the
        // TESubrackTypes lookup.
        this.neid = neid;
        this.subrackID = String.valueOf(subrackID);
    }

    /**
     * Constructed
     */
    public TELCTSubrackImpl(int neid, int subrackID, int subrackType, String subrackName)
    {
        // The int id and type are stored as decimal strings, e.g. subrackType 140 becomes "140".
        this.neid = neid;
        this.subrackID = String.valueOf(subrackID);
        this.logicSubrackType = String.valueOf(subrackType);
        this.subrackName = subrackName;
    }

    // /////////////////////////////////////////////////////////////////////
    //
    // basic opreations
    //
    // /////////////////////////////////////////////////////////////////////

    /**
     * Get the neid
     * 
     * @return the neid
     */
    public int getNeid()
    {
        return this.neid;
    }

    /**
     * Get subrackID
     * 
     * @return the the subrackID
     */
    public String getSubrackID()
    {
        return subrackID;
    }

    /**
     * Get subrack state
     */
    public String getSubrackState()
    {
        return this.subrackState;
    }

    /**
     * Get logic subrack type
     * 
     * @return the the subrack logic type
     */
    public String getLogicSubrackType()
    {
        return logicSubrackType;
    }

    /**
     * Get NeType
     */
    public String getNeType()
    {
        // Fixed codes are checked first: "140", "141" and "153" all return "67".
        if (logicSubrackType.equals(SUBRACKTYPE_18001U) || logicSubrackType.equals(SUBRACKTYPE_18002U)
                || logicSubrackType.equals(SUBRACKTYPE_18002UII))
        {
            return NETYPE_1800;
        }
        else if (logicSubrackType.equals(SUBRACKTYPE_18IITP))
        {
            // The 18IITP code also maps to the same NE type as the other 1800 codes.
            return NETYPE_1800;
        }
        else if (logicSubrackType.equals(SUBRACKTYPE_OPTICAL))
        {
            return NETYPE_6800;
        }
        else if (logicSubrackType.equals(SUBRACKTYPE_8800T32E))
        {
            return NETYPE_8800T32;
        }
        else if (logicSubrackType.equals(SUBRACKTYPE_8800T64E))
        {
            return NETYPE_8800T64;
        }
        else if (logicSubrackType.equals(SUBRACKTYPE_1832PLATFORM))
        {
            // The 1832 platform type returns "109", the standard subrack code.
            return SUBRACKTYPE_1832STD;
        }
        else if (logicSubrackType.equals(SUBRACKTYPE_9800P32))
        {
            return NETYPE_9800P32;
        }
        else if (logicSubrackType.equals(SUBRACKTYPE_9600P32))
        {
            return NETYPE_9600P32;
        }
        else if (logicSubrackType.equals(SUBRACKTYPE_9800U64E))
        {
            return NETYPE_9800U64;
        }
        else if (logicSubrackType.equals(SUBRACKTYPE_9600U64E))
        {
            return NETYPE_9600U64;
        }
        else
        {
            // Any code not in the table goes to TESubrackTypes; -1 there means no mapping, and the
            // logical type string is returned unchanged.
            int neType = TESubrackTypes.getInstance().getNeType(logicSubrackType);
            if (neType != -1)
            {
                return String.valueOf(neType);
            }

            return logicSubrackType;
        }
    }

    /**
     * 获取TL1格式的SubrackType
     */
    public String getTL1ShelfType()
    {
        // The TL1 shelf type is whatever TESubrackTypes maps the logical type to, as a string.
        return String.valueOf(TESubrackTypes.getInstance().getTL1SubrackType(logicSubrackType));
    }

    /**
     * 获取Tl1 neType
     */
    public String getTl1NeType()
    {
        // Decimal string form of getTl1NeTypeInt, so an unknown type gives "-1".
        return String.valueOf(getTl1NeTypeInt());
    }

    /**
     * 获取int Tl1NeType
     */
    public int getTl1NeTypeInt()
    {

        // Unlike getNeType, this matches shelf names and returns ints; "SHELF8800T32E" gives 73
        // and "1U_AUTO_COOL" gives 66.
        if (logicSubrackType.equals("SHELF6800A"))
        {
            return 71;
        }
        else if (logicSubrackType.equals("SHELF8800I") || logicSubrackType.equals("SHELF8800T32") || logicSubrackType.equals("SHELF8800T32E"))
        {
            return 73;
        }
        else if (logicSubrackType.equals("SHELF8800II") || logicSubrackType.equals("SHELF8800T64") || logicSubrackType.equals("SHELF8800T64E"))
        {
            return 75;
        }
        else if (logicSubrackType.equals("SHELF8800T16"))
        {
            return 85;
        }
        else if (logicSubrackType.equals("1U") || logicSubrackType.equals("2U") || logicSubrackType.equals("1U_AUTO_COOL"))
        {
            return 66;
        }
        else
        {
            int subrackType = -1;

            // Fallback order is the TESubrackTypes mapping, then the type parsed as a number: an
            // unmapped "109" gives 109, and an unmapped non-numeric name such as "ABC" gives -1.
            int neType = TESubrackTypes.getInstance().getNeType(logicSubrackType);

            if (neType != -1)
            {
                subrackType = neType;
            }
            else
            {
                try
                {
                    subrackType = Integer.parseInt(logicSubrackType);
                }
                catch (NumberFormatException e)
                {
                    subrackType = -1;
                }

            }

            return subrackType;
        }

    }

    /**
     * Get phy subrack type
     */
    public String getPhySubrackType()
    {
        return this.phySubrackType;
    }

    /**
     * set subrackID
     */
    public void setSubrackID(String subrackID)
    {
        this.subrackID = subrackID;
    }

    /**
     * set subrack state
     */
    public void setSubrackState(String subrackState)
    {
        this.subrackState = subrackState;
    }

    /**
     * set subrack type
     */
    public void setLogicSubrackType(String subrackType)
    {
        this.logicSubrackType = subrackType;
    }

    /**
     * set phy shelf Type
     */
    public void setPhySubrackType(String subrackType)
    {
        this.phySubrackType = subrackType;
    }

    /**
     * Overide compareTo function
     */
    public int compareTo(Object obj)
    {
        // Null and non-TELCTSubrackImpl arguments both give -1.
        if (obj == null)
        {
            return -1;
        }

        if (!(obj instanceof TELCTSubrackImpl))
        {
            return -1;
        }

        TELCTSubrackImpl compareSubrack = (TELCTSubrackImpl) obj;
        // Ordered by numeric subrackID, so "3" against "5" gives -2; a non-numeric ID on either
        // side makes Integer.parseInt throw NumberFormatException.
        return (Integer.parseInt(this.subrackID) - Integer.parseInt(compareSubrack.getSubrackID()));
    }

    /**
     * Override Clone function
     */
    public Object clone()
    {
        try
        {
            // A shallow copy is enough because every field is a primitive or an immutable String.
            return super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            throw new InternalError();
        }
    }

    /**
     * Overide equals function
     */
    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (!(obj instanceof TESubrack))
        {
            return false;
        }
        TELCTSubrackImpl subrack = (TELCTSubrackImpl) obj;
        // Equal when neid, subrackID and logicSubrackType match; name, state, physical type and
        // the other attributes are ignored.
        if ((subrack.neid == this.neid) && (subrack.getSubrackID().equals(this.subrackID))
                && (subrack.getLogicSubrackType().equals(this.logicSubrackType)))
        {
            return true;
        }
        return false;
    }

    /**
     * Overide hashcode function
     */
    public int hashCode()
    {
        // Example: neid 1, subrackID "2", type "3" gives 17 + 37 + 37*50 + 37*51 = 3791, since "2"
        // and "3" hash to 50 and 51.
        int result = HASHCODE_INITVALUE;
        result += HASHCODE_MULTIPLIED * neid;
        result += HASHCODE_MULTIPLIED * subrackID.hashCode();
        result += HASHCODE_MULTIPLIED * logicSubrackType.hashCode();
        return result;
    }

    /**
     * Get the ficInfo
     * 
     * @return the the ficInfo
     */
    public String getFicInfo()
    {
        return this.ficInfo;
    }

    /**
     * Set the ficInfo
     * 
     * @param ficInfo - ficInfo string
     */
    public void setFicInfo(String ficInfo)
    {
        // Stored as given, with no null check, so getFicInfo can return null after this call.
        this.ficInfo = ficInfo;
    }

    /**
     * Get the subrack name
     * 
     * @return the the subrack name
     */
    public String getSubrackName()
    {
        return subrackName;
    }

    /**
     * Set the subrackName
     * 
     * @param subrackName - the subrackName
     */
    public void setSubrackName(String subrackName)
    {
        this.subrackName = subrackName;
    }

    /**
     * 获得子框的类型。（0：FDMPC，1：FDSCC）
     */
    public int getShelfType()
    {
        return shelfType;
    }

    /**
     * 设置子框的类型。（0：FDMPC，1：FDSCC）
     */
    public void setShelfType(int shelfType)
    {
        this.shelfType = shelfType;
    }

    /**
     * 获取二维码
     */
    public String getBarCode()
    {
        return barCode;
    }

    /**
     * 设置二维码
     */
    public void setBarCode(String barCode)
    {
        this.barCode = barCode;
    }

    /**
     * 获取交叉模式
     */
    public short getCrossMode()
    {
        return crossMode;
    }

    /**
     * 设置交叉模式
     */
    public void setCrossMode(short crossMode)
    {
        // The crossMode default of -1 stays until this setter runs.
        this.crossMode = crossMode;
    }

    /**
     * 获取子架集群标志
     */
    public int getSubrackClusterFlg()
    {
        return subrackClusterFlg;
    }

    /**
     *设置子架集群标志
     */
    public void setSubrackClusterFlg(int subrackClusterFlg)
    {
        // The cluster flag default of -1 stays until this setter runs.
        this.subrackClusterFlg = subrackClusterFlg;
    }
}
