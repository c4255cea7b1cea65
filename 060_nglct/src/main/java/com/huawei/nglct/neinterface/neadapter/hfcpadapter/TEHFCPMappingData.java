/*
 * Holds the request and response frame sets for one frame index in an HFCP exchange, plus counters
 * used when resending. reSendHFCPReq reads the stored request's packet type and issues the
 * matching start, data or end request again through TEHFCPUtil, passing the index only for data
 * requests. The frame-set accessors are synchronized on the instance, so a thread storing a
 * response and a thread reading the request see consistent references; the counters and the index
 * are not synchronized.
 */
package com.huawei.nglct.neinterface.neadapter.hfcpadapter;

import com.huawei.nglct.cbb.log.TELogFactory;

import org.slf4j.Logger;

/**
 * HFCP 时序存取对象
 * 
 */
public class TEHFCPMappingData
{
    private static Logger log = TELogFactory.getHFCPFileTransferLogger();
    
    private TEHFCPFrameSet rspFrameSet;
    
    private TEHFCPFrameSet reqFrameSet;
    
    /**
     * Frame index this entry tracks; the data-request resends pass it along so the same block is
     * requested again.
     */
    private int index;
    
    private int sendCount = 0;
    
    /**
     * Cleared to 0 at the start of every reSendHFCPReq call, before the null check on the stored
     * request.
     */
    private int sendTime = 0;
    
    /** 等待对方回复的时间 */
    private static final int HFCP_REQ_TIME = 1000;
    
    /** 请求时的延时时间,设置为5秒 */
    private static final int HFCP_REQ_DELAY_TIME = HFCP_REQ_TIME * 5;
    
    /** 请求重发的最大次数 */
    private static final int HFCP_SEND_COUNT = 5;
    
    public TEHFCPMappingData(int index)
    {
        this.index = index;
    }
    
    public void printLog()
    {
        log.info("<HFCP> Mapping Data ---- TEHFCPMappingData the frame index ID is : " + index);
    }
    
    public int getSendCount()
    {
        return sendCount;
    }
    
    public void setSendCount(int sendCount)
    {
        this.sendCount = sendCount;
    }
    
    /**
     * 重发HFCP请求命令
     * 
     * @return 重发HFCP请求命令
     */
    public int reSendHFCPReq()
    {
        // Returns -1 without sending when no request is stored. For a packet type outside the six
        // handled ones it returns 0, and otherwise it returns the result of the TEHFCPUtil call.
        log.info("<HFCP> Mapping Data ---- reSendHFCPReq begin!");
        int ret = 0;
        sendTime = 0;
        TEHFCPFrameSet reqFrameSet = getReqFrameSet();
        if (null == reqFrameSet)
        {
            log.info("<HFCP> Mapping Data ---- reSendHFCPReq reqFrameSet is null. stop resend ");
            return -1;
        }
        int neid = reqFrameSet.getNeid();
        // The type comes from the stored request's frame head, so that request must hold a
        // non-null frame here.
        int sendType = reqFrameSet.getFrame().getM_FrameHead().getUsPackType();
        log.info("<HFCP> Mapping Data ---- reSendHFCPReq send type is " + sendType);
        // Each case pairs a packet type with the request named in its log line; for example, a
        // stored type of 68 calls doSingleDownloadDataReq(index, neid).
        switch (sendType)
        {
            case 64:
                log.info("<HFCP> Mapping Data ---- doSingleDownloadStartReq resend");
                ret = TEHFCPUtil.doSingleDownloadStartReq(neid);
                break;
            case 66:
                log.info("<HFCP> Mapping Data ---- doSingleUploadStartReq resend");
                ret = TEHFCPUtil.doSingleUploadStartReq(neid);
                break;
            case 68:
                log.info("<HFCP> Mapping Data ---- doSingleDownloadDataReq resend");
                ret = TEHFCPUtil.doSingleDownloadDataReq(index, neid);
                break;
            case 70:
                log.info("<HFCP> Mapping Data ---- doSingleUploadDataReq resend");
                ret = TEHFCPUtil.doSingleUploadDataReq(index, neid);
                break;
            case 72:
                log.info("<HFCP> Mapping Data ---- doSingleDownloadEndReq resend");
                ret = TEHFCPUtil.doSingleDownloadEndReq(neid);
                break;
            case 80:
                log.info("<HFCP> Mapping Data ---- doSingleUploadEndReq resend");
                ret = TEHFCPUtil.doSingleUploadEndReq(neid);
                break;
            default:
                // Unknown types send nothing and report 0.
                ret = 0;
        }
        return ret;
    }
    
    public int getIndex()
    {
        return index;
    }
    
    public void setIndex(int index)
    {
        this.index = index;
    }
    
    public synchronized TEHFCPFrameSet getRspFrameSet()
    {
        return rspFrameSet;
    }
    
    public synchronized void setRspFrameSet(TEHFCPFrameSet rspFrameSet)
    {
        this.rspFrameSet = rspFrameSet;
    }
    
    public synchronized TEHFCPFrameSet getReqFrameSet()
    {
        return reqFrameSet;
    }
    
    public synchronized void setReqFrameSet(TEHFCPFrameSet reqFrameSet)
    {
        this.reqFrameSet = reqFrameSet;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        final int PRIME = 31;
        int result = 1;
        // Mixes in index first and then both frame sets, the same fields equals compares;
        // sendCount and sendTime are left out, so changing them leaves the hash unchanged.
        result = PRIME * result + index;
        result = PRIME * result + ((rspFrameSet == null) ? 0 : rspFrameSet.hashCode());
        result = PRIME * result + ((reqFrameSet == null) ? 0 : reqFrameSet.hashCode());
        return result;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        TEHFCPMappingData other = (TEHFCPMappingData)obj;
        if (index != other.index)
        {
            return false;
        }
        if (rspFrameSet == null)
        {
            if (other.rspFrameSet != null)
            {
                return false;
            }
        }
        else if (!rspFrameSet.equals(other.rspFrameSet))
        {
            return false;
        }
        if (reqFrameSet == null)
        {
            if (other.reqFrameSet != null)
            {
                return false;
            }
        }
        else if (!reqFrameSet.equals(other.reqFrameSet))
        {
            return false;
        }
        return true;
    }
    
    public int getSendTime()
    {
        return sendTime;
    }
    
    public void setSendTime(int sendTime)
    {
        this.sendTime = sendTime;
    }
    
}
