package com.huawei.nglct.otdr.sor;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The blocks read from one trace file, by block ID in file order, and their conversion to the
 * datainterface text the graph shows.
 */
public class TEOTDRTraceInfo
{
    /**
     * Scales the stored wavelength of the fixed parameters block: a stored 15500 is shown as
     * 1550.0.
     */
    private static final float WAVELENGTH_MUL = 0.1f;

    /**
     * Scales the stored loss, reflectance and end-of-fiber thresholds: a stored 200 is shown as
     * 0.2.
     */
    private static final float THRESHOLD_MUL = 0.001f;

    private String fileName = null;

    /**
     * Stays -1 until a checksum block is added.
     */
    private int traceFileCheckSum = -1;

    /**
     * Insertion order is file order; a replaced ID keeps the position of its first block.
     */
    private Map<String, TEOTDRBlock> blockMap = new LinkedHashMap<String, TEOTDRBlock>();

    public String getFileName()
    {
        return fileName;
    }

    public void setFileName(String fileName)
    {
        this.fileName = fileName;
    }

    /**
     * @return the checksum stored in the file's checksum block, -1 when the file has none
     */
    public int getTraceFileCheckSum()
    {
        return traceFileCheckSum;
    }

    /**
     * Adds a block; a later block with the same ID replaces the earlier one.
     */
    public void addBlock(TEOTDRBlock block)
    {
        blockMap.put(block.getBlockID(), block);
        // The checksum is taken when the block is added, so a later checksum block overwrites it.
        if (block instanceof TEOTDRChecksumBlock)
        {
            traceFileCheckSum = ((TEOTDRChecksumBlock) block).getCheckSum();
        }
    }

    public TEOTDRBlock getBlock(String blockID)
    {
        return blockMap.get(blockID);
    }

    /**
     * @return the blocks the map block lists, empty when no map block was read
     */
    public List<TEOTDRBlock> getBlockContainedInMap()
    {
        TEOTDRBlock mapBlock = blockMap.get("Map");
        // This is also false when no block has the ID "Map", which gives the empty list.
        if (mapBlock instanceof TEOTDRMapBlock)
        {
            return ((TEOTDRMapBlock) mapBlock).getBlockInfoList();
        }
        return new ArrayList<TEOTDRBlock>();
    }

    /**
     * The trace as a datainterface: a first row with the trace parameters, then the rows of the
     * data points block and of the line monitoring block (spans and devices).
     *
     * @param neid the NE the trace belongs to (its time zone formats the time stamp)
     * @return the datainterface text
     */
    public String convertToString(int neid)
    {
        // A missing block gives null and its params are left out; a block with one of these IDs
        // but another type throws ClassCastException.
        TEOTDRSLMParametersBlock slmBlock = (TEOTDRSLMParametersBlock) getBlock("SpecProp");
        TEOTDRFixedParametersBlock fxdBlock = (TEOTDRFixedParametersBlock) getBlock("FxdParams");
        TEOTDRSuppliersParametersBlock supBlock = (TEOTDRSuppliersParametersBlock) getBlock("SupParams");
        TEOTDRDataPointsBlock dptsBlock = (TEOTDRDataPointsBlock) getBlock("DataPts");
        StringBuffer buf = new StringBuffer();
        buf.append(TEOTDRDataConvertor.createStartTag("datainterface"));
        buf.append(TEOTDRDataConvertor.createStartTag("bussiness-params"));
        buf.append(TEOTDRDataConvertor.createStartTag("row-params"));
        buf.append(param("fileName", fileName));
        // The comment param is always written empty.
        buf.append(param("comment", ""));
        buf.append(param("supplierName", null == supBlock ? "" : supBlock.getSupplierName()));
        if (null != fxdBlock)
        {
            // Only the fixed block supplies the time stamp, so without it the row has no
            // dateTimeStamp.
            buf.append(param("dateTimeStamp",
                TEOTDRIOUtility.getTimeString(fxdBlock.getDateTimeStamp(), neid, false)));
            buf.append(param("waveLength", String.valueOf(fxdBlock.getActualWavelength() * WAVELENGTH_MUL)));
            buf.append(param("pulseWidthsUsed", String.valueOf(fxdBlock.getPulseWidth())));
            buf.append(param("sampleTimes", String.valueOf(fxdBlock.getNumberOfAverages())));
            buf.append(param("lossThreshold", String.valueOf(fxdBlock.getLossThreshold() * THRESHOLD_MUL)));
            buf.append(param("reflectanceThreshold",
                String.valueOf(fxdBlock.getReflectanceThreshold() * THRESHOLD_MUL)));
            buf.append(param("endOfFiberThreshold",
                String.valueOf(fxdBlock.getEndOfFiberThreshold() * THRESHOLD_MUL)));
        }
        if (null != slmBlock)
        {
            buf.append(param("fileType", slmBlock.getFileType()));
            buf.append(param("monitorType", slmBlock.getMonitorType()));
            buf.append(param("monitorOpticalPower", String.valueOf(slmBlock.getMonitorOpticalPower())));
            buf.append(param("receiveOpticalPower", String.valueOf(slmBlock.getReceiveOpticalPower())));
            buf.append(param("sampleRate", String.valueOf(slmBlock.getSampleRate())));
            buf.append(param("codeType", slmBlock.getCodeType()));
            buf.append(param("numberOfCodeBits", String.valueOf(slmBlock.getNumberOfCodeBits())));
            buf.append(param("filterMethod", slmBlock.getFilterMethod()));
            buf.append(param("lengthCoefficient", String.valueOf(slmBlock.getLengthCoefficient())));
            buf.append(param("measureRangeDistance", String.valueOf(slmBlock.getRealLineRange())));
        }
        // The parameter row must be closed before the data point and line monitoring rows follow
        // it inside bussiness-params.
        buf.append(TEOTDRDataConvertor.createEndTag("row-params"));
        if (null != dptsBlock)
        {
            buf.append(dptsBlock.convertToString());
        }
        if (null != slmBlock)
        {
            buf.append(slmBlock.convertToString());
        }
        buf.append(TEOTDRDataConvertor.createEndTag("bussiness-params"));
        buf.append(TEOTDRDataConvertor.createEndTag("datainterface"));
        return buf.toString();
    }

    private static String param(String name, String value)
    {
        // A null value is written as an empty string, so the param element is still present.
        return TEOTDRDataConvertor.createElement("param", name, null == value ? "" : value);
    }
}
