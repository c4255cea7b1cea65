/*
 * Parses one database-change report string into fields and exposes them through getters and
 * setters. parseDBCHGInfo reads name=value pairs before the DBCHGSEQ= marker. It then splits the
 * text after the marker into a CTag, a command code, an AID and parameter text. Any exception is
 * logged and leaves the fields partly set. Fields start as empty strings and -1, so an instance
 * that was never parsed returns those values.
 */
package com.huawei.nglct.tl1;

import com.huawei.nglct.cbb.log.TELogFactory;

public class TETL1DBCHGData
{
    private String dbchgDateStr = "";

    private String dbchgTimeStr = "";

    private String dbchgSource = "";

    private String userID = "";

    private String dbchgCMDCode = "";

    private String dbchgSEQ = "";

    /**
     * Stays -1 until parsed, and becomes 0 if the first colon field is not an integer.
     */
    private int dbchgCTag = -1;

    private String dbchgAID = "";

    private String dbchgParam = "";

    private String dbchgStrInfo = "";

    public static final int DATE_POS = 0;

    public static final int TIME_POS = 1;

    public static final int SOURCE_POS = 2;

    public static final int USERID_POS = 3;

    public static final int DBCHGSEQ_POS = 4;

    public static final int NAME_POS = 0;

    public static final int VALUE_POS = 1;

    public static final String NAME_DATE = "DATE";

    public static final String NAME_TIME = "TIME";

    public static final String NAME_SOURCE = "SOURCE";

    public static final String NAME_USERID = "USERID";

    public String getDbchgAID()
    {
        return dbchgAID;
    }

    public void setDbchgAID(String dbchgAID)
    {
        this.dbchgAID = dbchgAID;
    }

    public String getDbchgCMDCode()
    {
        return dbchgCMDCode;
    }

    public void setDbchgCMDCode(String dbchgCMDCode)
    {
        this.dbchgCMDCode = dbchgCMDCode;
    }

    public int getDbchgCTag()
    {
        return dbchgCTag;
    }

    public void setDbchgCTag(int dbchgCTag)
    {
        this.dbchgCTag = dbchgCTag;
    }

    public String getDbchgDateStr()
    {
        return dbchgDateStr;
    }

    public void setDbchgDateStr(String dbchgDateStr)
    {
        this.dbchgDateStr = dbchgDateStr;
    }

    public String getDbchgParam()
    {
        return dbchgParam;
    }

    public void setDbchgParam(String dbchgParam)
    {
        this.dbchgParam = dbchgParam;
    }

    public String getDbchgSEQ()
    {
        return dbchgSEQ;
    }

    public void setDbchgSEQ(String dbchgSEQ)
    {
        this.dbchgSEQ = dbchgSEQ;
    }

    public String getDbchgSource()
    {
        return dbchgSource;
    }

    public void setDbchgSource(String dbchgSource)
    {
        this.dbchgSource = dbchgSource;
    }

    public String getDbchgTimeStr()
    {
        return dbchgTimeStr;
    }

    public void setDbchgTimeStr(String dbchgTimeStr)
    {
        this.dbchgTimeStr = dbchgTimeStr;
    }

    public String getUserID()
    {
        return userID;
    }

    public void setUserID(String userID)
    {
        this.userID = userID;
    }

    public String getDbchgStrInfo()
    {
        return dbchgStrInfo;
    }

    public void setDbchgStrInfo(String dbchgStrInfo)
    {
        this.dbchgStrInfo = dbchgStrInfo;
    }

    /**
     * Expects text containing a DBCHGSEQ= marker. Without it, indexOf gives -1 and substring
     * throws, and the outer catch only logs, so the fields keep their prior values.
     */
    public void parseDBCHGInfo(String info)
    {
        try
        {
            int pos = info.indexOf("DBCHGSEQ=");

            String nameParamStr = info.substring(0, pos);

            // Only the DATE, TIME, SOURCE and USERID names are kept, and other pairs are ignored.
            // Splitting with limit -1 keeps an empty value, so "DATE=" stores an empty string. A
            // matching name with no equals sign throws on index 1 and aborts the rest of parsing.
            String[] vct = nameParamStr.split(",");

            String[] strNameParam;

            String paramStr;
            
            int len = vct.length;
            for(int i = 0; i < len; i++)
            {
                paramStr = vct[i];

                strNameParam = paramStr.split("=", -1);

                if (strNameParam[0].equals(NAME_DATE))
                {
                    dbchgDateStr = strNameParam[1];
                }
                else if (strNameParam[0].equals(NAME_TIME))
                {
                    dbchgTimeStr = strNameParam[1];
                }
                else if (strNameParam[0].equals(NAME_SOURCE))
                {
                    dbchgSource = strNameParam[1];
                }
                else if (strNameParam[0].equals(NAME_USERID))
                {
                    userID = strNameParam[1];
                }
            }

            // The raw text is stored before the sequence parsing, so it is kept even if later
            // steps fail.
            dbchgStrInfo = info;

            // dbchgSEQ holds everything after the marker, not only a sequence number.
            dbchgSEQ = info.substring(pos + "DBCHGSEQ=".length(), info.length());
            String dbchgValue = info.substring(pos + "DBCHGSEQ=".length(), info.length());
            
            String[] infoArr = getDBCHGData(dbchgValue);
            if (infoArr.length < 4)
            {
                TELogFactory.getNormalLogger().error("DBCHG Data Error.");
                return;
            }

            try
            {
                dbchgCTag = Integer.parseInt(infoArr[0]);
            }
            catch (Exception e)
            {
                dbchgCTag = 0;
            }

            dbchgCMDCode = infoArr[1];

            dbchgAID = infoArr[2];

            dbchgParam = infoArr[3];
        }
        catch (Exception ex)
        {
            TELogFactory.getNormalLogger().error("DBCHG exception:" + info);
        }

    }

    /**
     * Splits on colons into four slots. The first three are cut at the first three colons, and the
     * fourth is the remainder, with leading empty pieces dropped but later colons kept. Example:
     * "7:CMD:AID::P=1:Q=2" gives 7, CMD, AID and "P=1:Q=2". With fewer than three colons, the
     * slots not reached stay null.
     */
    private String[] getDBCHGData(String dbchgValue)
    {

        int index = -1;

        int i = 0;

        String[] dbchgSeq = new String[4];

        while (true)
        {
            index = dbchgValue.indexOf(":");

            if (index == -1)
            {
                break;
            }

            dbchgSeq[i] = dbchgValue.substring(0, index);

            if (i <= 2)
            {
                dbchgValue = dbchgValue.substring(index + 1, dbchgValue.length());

                i++;
            }
            else
            {

                if (!dbchgSeq[i].equals(""))
                {
                    break;
                }

                dbchgValue = dbchgValue.substring(index + 1, dbchgValue.length());
            }
        }

        dbchgSeq[i] = dbchgValue;

        return dbchgSeq;
    }
}
