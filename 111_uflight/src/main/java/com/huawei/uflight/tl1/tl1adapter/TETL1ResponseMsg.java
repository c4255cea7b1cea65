package com.huawei.uflight.tl1.tl1adapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * TETL1ResponseMsg
 */
public class TETL1ResponseMsg extends TETL1NeMsg
{
    /**
     * datetime
     */
    private Date datetime;
    
    /**
     * Complete code
     */
    private int cmpltCode = 5;
    
    /**
     * Alarm code
     */
    private int almCode = 3;
    
    /**
     * Acknowledgment code
     */
    private int ackCode = 5;
    
    /**
     * atag Vectors
     */
    private List<String> vctATAG;
    
    /**
     * error vectors
     */
    private List<String> vctErr;
    
    /**
     * comment vectors
     */
    private List<String> vctComment;
    
    /**
     * paramline vectors
     */
    private List<TETL1ParamLine> vctParamLine;
    
    /**
     * Parameter name vectors
     */
    private List<String> pPosParamNameVct;
    
    /**
     * TETL1ResponseMsg
     */
    public TETL1ResponseMsg()
    {
        super();
        // A new response message starts as type 1; tl1DataToMsg sets the actual type later.
        msgType = 1;
        vctErr = new ArrayList<String>();
        vctComment = new ArrayList<String>();
        vctParamLine = new ArrayList<TETL1ParamLine>();
        vctATAG = new ArrayList<String>();
        pPosParamNameVct = new ArrayList<String>();
    }

    /**
     * getDate
     * @return The ret of datetime.
     */
    
    public Date getDate()
    {
        if (datetime == null)
        {
            return null;
        }
        else
        {
            // Dates are copied on the way in and out, so callers cannot change the stored time.
            return (Date)datetime.clone();
        }
    }

    /**
     * setData
     * @param dt is the requirement data.
     */
    public void setData(Date dt)
    {
        if (dt == null)
        {
            this.datetime = null;
        }
        else
        {
            this.datetime = (Date)dt.clone();
        }
    }
    
    /**
     * getParamLines
     * @return The ret
     */
    public List<TETL1ParamLine> getParamLines()
    {
        // The live list is returned, so callers such as tl1DataToMsg add to it directly.
        return vctParamLine;
    }
    
    /**
     * getErrCodes
     * @return The vctErr.
     */
    public List<String> getErrCodes()
    {
        return vctErr;
    }
    
    /**
     * getErrComments
     * @return The vctComment.
     */
    public List<String> getErrComments()
    {
        return vctComment;
    }
    
    /**
     * getCompleteCode
     * @return The cmpltCode.
     */
    public int getCompleteCode()
    {
        return cmpltCode;
    }
    
    /**
     * setCompleteCode
     * @param code the complete code
     */
    public void setCompleteCode(int code)
    {
        cmpltCode = code;
    }
    
    /**
     * getAlmcode
     * @return The almCode.
     */
    public int getAlmcode()
    {
        return almCode;
    }
    
    /**
     * setAlmcode
     * @param code the alarm code
     */
    public void setAlmcode(int code)
    {
        almCode = code;
    }
    
    /**
     * getATAG
     * @return The vctATAG.
     */
    public List<String> getATAG()
    {
        return vctATAG;
    }
    
    /**
     * setATAG
     * @param atags is the vctATAG
     */
    public void setATAG(List<String> atags)
    {
        // ATAGs are appended rather than replaced, so repeated calls build up a combined list.
        vctATAG.addAll(atags);
    }
    
    /**
     * setACK
     * @param ack the acknowledgment code
     */
    public void setACK(int ack)
    {
        ackCode = ack;
    }
    
    /**
     * getAck
     * @return The ackCode.
     */
    public int getAck()
    {
        return ackCode;
    }
    
    /**
     * setPosParamVct
     * @param posParamNameLst is the Parameter name Vector
     */
    public void setPosParamVct(List<String> posParamNameLst)
    {
        // The caller's list is stored without copying, so later changes to it show through here.
        pPosParamNameVct = posParamNameLst;
    }
    
    /**
     * getPosParamVct
     * @return The pPosParamNameVct.
     */
    public List<String> getPosParamVct()
    {
        return pPosParamNameVct;
    }
}
