/*
 * Maps a frame FDN of NE and FR segments to devID and frameID and back. The position string is
 * simply the frame number. Both ids start at -1 by default, and serialize returns "" until both
 * are non-negative. deserialize scans every segment, keeps only NE and FR, and returns this
 * object.
 */
package com.huawei.vmf.adapter.common.fdn;

import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.vmf.adapter.common.exception.UIDParseException;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FrameUniResIDParser extends PhysicalEntityResIDParser
{

    private static final Logger logger = LoggerFactory.getLogger(FrameUniResIDParser.class);

    /** 机框id */
    private int                 frameID;

    /**
     * Starting at -1 makes serialize return "" for an instance whose ids were never set.
     */
    public FrameUniResIDParser() { this.devID = -1; this.frameID = -1; }

    public FrameUniResIDParser(int devID, int fid) { this.devID = devID; this.frameID = fid; }

    @Override
    public Object deserialize(String strFDN) throws UIDParseException
    {
        // Collects the input and the outcome so the thrown exception's message records which FDN
        // failed and why.
        ToStringBuilder buf = new ToStringBuilder("deserialize frame fdn");
        buf.append("FDN", strFDN);
        try
        {
            StrUIDParser UIDParser = new StrUIDParser();

            // This exception is thrown inside the try, so the catch below also catches it and
            // rethrows it wrapped as the cause.
            if (!UIDParser.parse(strFDN))
            { 
                buf.append("RESULT", "parse fail");
                throw new UIDParseException(buf.toString());
            }

            // Segments other than NE and FR are skipped, and a repeated type overwrites the
            // earlier value. The long from intValue is narrowed to int.
            while (UIDParser.next())
            {
                String type = UIDParser.type();
                if ("NE".equals(type))
                {
                    this.setDevID((int)UIDParser.intValue());
                }

                if ("FR".equals(type))
                {
                    this.setFrameID((int)UIDParser.intValue());
                }
            }

            return this;

        }
        catch (Exception e)
        {
            // Any failure in the loop, including ones from the parser, ends here and becomes a
            // UIDParseException.
            buf.append("RESULT", "exception");
            throw new UIDParseException(buf.toString(), e);
        }
    }

    @Override
    public String getMOType()
    {
        return "FR";
    }

    @Override
    public final String getPostion()
    {
        return String.valueOf(this.frameID);
    }

    @Override
    public String serialize()
    {
        ToStringBuilder buf = new ToStringBuilder("serialize frame to fdn");
        buf.append("DEVID", this.devID);
        buf.append("FRAME", this.frameID);
        
        String stfFDN;
        // Both ids must be non-negative. For example, devID 3 with frameID -1 yields "" and logs
        // nothing, while devID 3 with frameID 1 builds and logs the FDN.
        if (this.devID >= 0 && this.frameID >= 0)
        {
            StrUIDFactory oFactory = new StrUIDFactory();
            // 创建UNINODE
            oFactory.append("NE", this.devID);
            // 设置机框id
            oFactory.append("FR", this.frameID);
            stfFDN = oFactory.getStr();
            buf.append("RESULT", stfFDN);
            logger.info(buf.toString());
        }
        else
        {
            buf.append("RESULT", "illegal");
            stfFDN = "";
        }

        return stfFDN;
    }

    @Override
    public final void setPostion(String position)
    {
        // Non-numeric input throws NumberFormatException. getPostion returns the same number as a
        // string.
        this.frameID = Integer.parseInt(position);
    }

    /**
     * 获取机框id
     *          
     * @return 机框id
     */
    public int getFrameID()
    {
        return this.frameID;
    }

    /**
     * 设置机框id
     *          
     * @param frameID 机框id
     */
    public void setFrameID(int frameID)
    {
        this.frameID = frameID; 
    }
}
