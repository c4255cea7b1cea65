package com.huawei.nglct.nemgr.marine.ocae.file.data;

import com.huawei.nglct.nemgr.marine.ocae.file.TEOCAEDataConvertor;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The blocks read from one OCAE file, by block ID in file order, and their conversion to the
 * datainterface text the graph shows.
 */
public class TEOCAETraceInfo
{
    private String fileName = null;

    /**
     * LinkedHashMap keeps the blocks in the order they were added.
     */
    private Map<String, TEOCAEBlock> blockMap = new LinkedHashMap<String, TEOCAEBlock>();

    public String getFileName()
    {
        return fileName;
    }

    public void setFileName(String fileName)
    {
        this.fileName = fileName;
    }

    public void addBlock(TEOCAEBlock block)
    {
        // A second block with the same ID replaces the first and keeps the first one's place in
        // the order.
        blockMap.put(block.getBlockID(), block);
    }

    public TEOCAEBlock getBlock(String blockID)
    {
        return blockMap.get(blockID);
    }

    /**
     * The file as a datainterface: the rows of the head block, then those of the parameter block.
     *
     * @param neid the NE the file belongs to
     * @return the datainterface text
     */
    public String convertToString(int neid)
    {
        StringBuffer buf = new StringBuffer();
        // The head rows always come before the parameter rows, whatever order the blocks were
        // added in.
        buf.append(TEOCAEDataConvertor.createStartTag("datainterface"));
        buf.append(TEOCAEDataConvertor.createStartTag("bussiness-params"));
        // The cast throws if the block stored under the head ID is not a TEOCAEHeadBlock.
        TEOCAEHeadBlock headBlock = (TEOCAEHeadBlock) getBlock(TEOCAEIOUtility.BLOCKID_HEAD);
        // A missing block is skipped, so a file with neither block gives an empty bussiness-params
        // element.
        if (null != headBlock)
        {
            buf.append(headBlock.convertToString());
        }
        TEOCAEParamBlock paramBlock = (TEOCAEParamBlock) getBlock(TEOCAEIOUtility.BLOCKID_PARADATA);
        if (null != paramBlock)
        {
            buf.append(paramBlock.convertToString());
        }
        buf.append(TEOCAEDataConvertor.createEndTag("bussiness-params"));
        buf.append(TEOCAEDataConvertor.createEndTag("datainterface"));
        return buf.toString();
    }
}
