/*
 * Reads an OTDR trace file (.sor or .g) into memory under a per-file lock, then parses it block by
 * block into a TEOTDRTraceInfo. The Map block is parsed first and lists the ID, number and size of
 * every later block. Each block is handed to an interpreter looked up by its ID in one of two
 * maps, chosen by the NE host version. After parsing, the SpecProp block gets span positions,
 * lengths and data-point ranges derived from repeater timing. Callers can get repeater rows,
 * converted application data, an XML-backed Datainterface, or a version check.
 * loadFileRepeatorContent also stores its result in the static traceInfo, which getTraceInfo
 * returns.
 */
package com.huawei.nglct.otdr.sor;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.marine.e2e.linemonitor.TESLMTestUtil;
import com.huawei.nglct.otdr.TESLMFileDataMgr;
import com.huawei.nglct.otdr.appletgraph.common.TECommUtil;
import com.huawei.nglct.otdr.appletgraph.common.TEOTDRDomCommUtil;
import com.huawei.nglct.otdr.appletgraph.core.datainterface.Datainterface;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.StringReader;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.slf4j.Logger;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * This class represents a interpreter of file.<br>
 */
public class TEOTDRFileInterpreter
{
    /**
     * Scale applied to the raw repeater gain before it is turned into text, so a raw gain of 100
     * is emitted as "10.0".
     */
    private static final double UNIT_REPEATORGAIN = 0.1D;
    
    /**
     * Divisor for the raw repeater position; a raw value of 52000 is emitted as "52.0".
     */
    private static final int UNIT_REPEATERLOCATION = 1000;
    
    /**
     * Evaluates to 2.99792458; it is used in span length = 1000 * LIGHT_SPEED * transferTime /
     * refractiveIndex.
     */
    private static double LIGHT_SPEED = 299792458 / 100000000d;
    
    /**
     * Scales the SLM block's sample rate before it is truncated to int; a raw rate of 1000 becomes
     * 100.
     */
    private static final float SAMPLERATE_MUL = 0.1f;
    
    /**
     * Version number read from the file header: compareVersion treats it as a mismatch on an NE
     * for which TESLMTestUtil.isR3C10 is true.
     */
    private static final int R2_VERSION = 300;
    
    /**
     * Version number read from the file header: compareVersion treats it as a mismatch on an NE
     * for which isR3C10 is false.
     */
    private static final int R3_VERSION = 301;
    
    // 块解释器列表
    private static Map<String, TEOTDRBlockInterpreter> interpreterMap = null;
    
    /**
     * Same entries as interpreterMap except for "SpecProp", which maps to the New SLM interpreter;
     * it is used when the NE version is not below the R1 threshold.
     */
    private static Map<String, TEOTDRBlockInterpreter> interpreterMapNew = null;
    
    private static Logger log = TELogFactory.getNormalLogger();
    
    /**
     * Shared result of the latest loadFileRepeatorContent call; it is reset to null when that call
     * fails to parse.
     */
    private static TEOTDRTraceInfo traceInfo = null;
    
    /**
     * Runs once when the class loads, so both interpreter maps exist before any getInterActor
     * lookup.
     */
    static
    {
        log.info("MARINE ---- BEGIN to init interpreter!");
        initInterpreterMap();
        log.info("MARINE ---- END to init interpreter!");
    }
    
    /**
     * 根据文件名称获取转发器列表
     */
    public static Object loadFileRepeatorContent(int logicNEID, String absFileName)
    {
        log.info("MARINE ---- BEGIN to loadFileRepeatorContent!");
        log.info("MARINE ---- fileName->" + absFileName);
        
        // Missing paths, directories and suffixes other than sor or g stop here, before any file
        // reading.
        if (!checkFileType(absFileName))
        {
            log.info("MARINE ---- check file type failed.");
            return null;
        }
        
        try
        {
            // Overwrites the shared static traceInfo, which getTraceInfo later exposes.
            traceInfo = loadFileContent0(absFileName, logicNEID);
        }
        catch (Exception e)
        {
            traceInfo = null;
            TELogFactory.getNormalLogger()
                .error("TEOTDRFileInterpreter.loadFileRepeatorContent() fail!", e);
        }
        
        if (null == traceInfo)
        {
            log.info("MARINE ---- failed to parse file. fileName->" + absFileName);
            return null;
        }
        // 获取中继信息
        TEOTDRSLMParametersBlock slmBlock = (TEOTDRSLMParametersBlock)traceInfo.getBlock("SpecProp");
        // Without a SpecProp block there is no repeater data, so null is returned even though the
        // file parsed.
        if (null != slmBlock)
        {
            List repeatorInfoList = slmBlock.getRepeatorInfoList();
            
            TEOTDRSLMRepeaterInfo info = null;
            // 将中继信息转为二维数组
            int spanCount = Math.min(slmBlock.getSpanCount(), repeatorInfoList.size());
            // max keeps the array size at 0 instead of -1 when spanCount is 0.
            int repeatorCount = Math.max(spanCount - 1, 0);
            Object[][] dataArray = new Object[repeatorCount][];
            for (int i = 1; i < spanCount; i++)
            {
                info = (TEOTDRSLMRepeaterInfo)repeatorInfoList.get(i);
                short spanID = info.getSpanID();
                long gain = info.getRepeatorGain();
                long repeaterLocation = info.getRealRptPosition();
                
                // Each row holds four strings: span ID minus one, scaled gain, scaled position,
                // and test mode.
                Object[] repeatorInfo = new Object[4];
                
                // 跨段ID
                repeatorInfo[0] = String.valueOf(spanID - 1);
                
                // 中继器增益
                repeatorInfo[1] = String.valueOf(gain * UNIT_REPEATORGAIN);
                
                int testMode;
                // Mode depends only on the block's monitor type, so every row gets the same value:
                // a first letter of 'I' or 'i' gives 1, anything else gives 2. An empty monitor
                // type string throws here, and nothing in this method catches it.
                if (slmBlock.getMonitorType().charAt(0) == 'I'
                    || slmBlock.getMonitorType().charAt(0) == 'i')
                {
                    testMode = 1;
                }
                else
                {
                    testMode = 2;
                }
                
                // 中继器地点
                // 转换单位
                repeatorInfo[2] = String.valueOf(repeaterLocation / (double)UNIT_REPEATERLOCATION);
                
                // 模式
                repeatorInfo[3] = String.valueOf(testMode);
                
                // Entry i is stored at i - 1 because entry 0 produced no row.
                dataArray[i - 1] = repeatorInfo;
            }
            
            return dataArray;
        }
        return null;
    }
    
    /**
     * Load the file content and convert it to the structure used by the application.
     */
    public static Object loadFileContent(String absFileName, int logicNEID)
    {
        // Check the file format.
        if (!checkFileType(absFileName))
        {
            return null;
        }
        
        // This local shadows the static field, so this path never changes what getTraceInfo
        // returns.
        TEOTDRTraceInfo traceInfo = null;
        
        // Load the file.
        try
        {
            traceInfo = loadFileContent0(absFileName, logicNEID);
        }
        catch (Exception e)
        {
            // Parse failures are logged at info level and turned into a null result.
            TELogFactory.getNormalLogger().info("", e);
        }
        if (null == traceInfo)
        {
            return null;
        }
        
        // Only the base name of the resolved path is stored on the trace.
        File tmpFile = new File(TECommUtil.getAbsolutePath(absFileName));
        traceInfo.setFileName(tmpFile.getName());
        // Convert the data structure based on the application.
        Object targetContent = null;
        try
        {
            // The result's toString is what loadFileContentData parses as XML.
            targetContent = convertFileDataToApplicationData(traceInfo, logicNEID);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().info("", e);
            targetContent = null;
        }
        
        return targetContent;
    }
    
    /**
     * Load the file content as the graph's datainterface.
     *
     * @return the datainterface, null when the file cannot be read or parsed
     */
    public static Datainterface loadFileContentData(String absFileName, int logicNEID)
    {
        // Any failure in reading, parsing or converting already shows up as null here.
        Object content = loadFileContent(absFileName, logicNEID);
        if (null == content)
        {
            return null;
        }
        try
        {
            // A new DocumentBuilder is built on every call, so concurrent callers share no parser.
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document doc = builder.parse(new InputSource(new StringReader(content.toString())));
            // The parsed DOM is wrapped by TEOTDRDomCommUtil into the graph's data model.
            return TEOTDRDomCommUtil.encapsulateData(doc);
        }
        catch (Exception e)
        {
            log.error("MARINE ---- parse file content fail! fileName->" + absFileName, e);
            return null;
        }
    }

    /**
     * Load the trace info from the given file.
     * 
     * @exception Exception
     */
    public static TEOTDRTraceInfo loadFileContent0(String absFileName, int logicNEID)
        throws Exception
    {
        // A null result covers empty files and read errors, which getFileBytesContent logs and
        // swallows.
        byte[] fileContent = getFileBytesContent(absFileName);
        if (null == fileContent)
        {
            log.info("MARINE ---- failed to get file byte content.");
            return null;
        }
        
        return loadFileContent0(fileContent, logicNEID);
    }
    
    /**
     * 根据文件全路径，获取文件内容
     * 
     * @param absFileName 全路径
     */
    private static byte[] getFileBytesContent(String absFileName)
    {
        log.info("MARINE ---- BEGIN to get file byte content.");
        log.info("MARINE ---- fileName->" + absFileName);
        
        byte[] fileContent = null;
        FileInputStream fis = null;
        BufferedInputStream bufIn = null;
        
        try
        {
            // Obtained per file name from TESLMFileDataMgr, so readers and writers that
            // synchronize on the same object do not overlap.
            Object fileLock = null;
            
            try
            {
                // line length
                int availableSize = 0;
                
                // read file to buffer and dump
                fileLock = TESLMFileDataMgr.instance().acquireFileReadWriteLock(absFileName); // add lock
                
                synchronized (fileLock)
                {
                    fis = new FileInputStream(TECommUtil.getAbsolutePath(absFileName));
                    bufIn = new BufferedInputStream(fis);
                    
                    // The stream's available() count is used as the buffer size; 0 means an empty
                    // file, and the return below still passes through the finally block that
                    // closes the streams.
                    availableSize = bufIn.available();
                    
                    // empty file
                    if (availableSize <= 0)
                    {
                        return null;
                    }
                    
                    // read content
                    fileContent = new byte[availableSize];
                    // Only one read call is made; a -1 result is logged, and the zero-filled array
                    // is still returned.
                    if (bufIn.read(fileContent) == -1)
                    {
                        log.info("MARINE ---- no content read.");
                    }
                    
                    // close resource
                    bufIn.close();
                    
                    // Wakes any threads waiting on the shared lock object; this is legal only
                    // because the current thread holds its monitor.
                    fileLock.notifyAll();
                }
            }
            catch (Exception e)
            {
                // Errors are logged and swallowed, so the caller sees either null or the buffer
                // allocated before the failure.
                log.error(e.toString());
            }
        }
        finally
        {
            // Both streams are closed on every path, including the early empty-file return.
            try
            {
                if (null != fis)
                {
                    fis.close();
                }
                if (null != bufIn)
                {
                    bufIn.close();
                }
            }
            catch (IOException e)
            {
                log.error(e.toString());
            }
        }
        
        log.info("MARINE ---- END to get file byte content.");
        
        return fileContent;
    }
    
    /**
     * <br>
     * 功能简述: 兼容升级使用，比较当前网元版本和离线文件中的版本 <br>
     */
    public static boolean compareVersion(String absFileName, int logicNEID)
    {
        // The file is read under the same lock as a full parse, but only its header is inspected.
        byte[] fileContent = getFileBytesContent(absFileName);
        if (null == fileContent)
        {
            log.info("MARINE ---- failed to get file byte content.");
            return false;
        }
        
        // The file's ID string starts at byte 0.
        String id = TEOTDRIOUtility.readString(fileContent, 0);
        
        // The version short starts one byte past the ID string's bytes; for an ID of "Map" that is
        // offset 4.
        int no = TEOTDRIOUtility.readShort(fileContent, id.getBytes().length + 1);
        
        // false is returned only for those two NE/file pairings; any other number, known or not,
        // counts as compatible.
        if ((TESLMTestUtil.isR3C10(logicNEID) && no == R2_VERSION)
            || (!TESLMTestUtil.isR3C10(logicNEID) && no == R3_VERSION))
        {
            return false;
        }
        else
        {
            return true;
        }
    }
    
    /**
     * 根据文件内容获取跟踪信息
     * 
     * @param fileContent
     * @return TEOTDRTraceInfo
     */
    private static TEOTDRTraceInfo loadFileContent0(byte[] fileContent, int logicNEID)
    {
        // Blocks are added in file order, and getBlockContainedInMap relies on the Map block being
        // added first.
        TEOTDRTraceInfo fileInfo = new TEOTDRTraceInfo();
        
        // 保存读取文件内容的位置信息
        int byteIndex = 0;
        TEOTDRBlock block = null;
        String blockID = null;
        TEOTDRBlockInterpreter interpreter = null;
        
        int blockSize = -1;
        int blockNo = -1;
        
        // Otdr Map Block
        TENE ne = TENEListMgr.getInstance().getNE(logicNEID);
        // The NE must be known because its host version decides which interpreter set applies.
        if (null == ne)
        {
            log.info("MARINE ---- ne not exists->" + logicNEID);
            return null;
        }
        String neVersion = ne.getHostVersion();
        String R2VersionMin = "5.61.02.01";
        boolean isR1Device = Long.parseLong(R2VersionMin.replace(".", "")) > Long.parseLong(neVersion.replace(".",
            ""));
        blockID = "Map";
        interpreter = getInterActor(blockID, isR1Device);
        if (null == interpreter)
        {
            log.info("MARINE ---- get block interpreter. blockID->" + blockID);
            return null;
        }
        
        // The Map block always starts at offset 0 and uses the placeholder number -1; its own size
        // gives the offset of the next block.
        block = interpreter.buildBlock(blockNo, fileContent, byteIndex);
        fileInfo.addBlock(block);
        byteIndex += block.getBlockSize();
        
        // 获取其他各块的内容
        List<TEOTDRBlock> blockList = fileInfo.getBlockContainedInMap();
        TEOTDRBlock infoBlock = null;
        
        // Block size will be retrieved from the Map Block.
        Iterator<TEOTDRBlock> iter = blockList.iterator();
        // Blocks are read in the order the Map block lists them, and each one is assumed to follow
        // the previous one directly.
        while (iter.hasNext())
        {
            infoBlock = iter.next();
            blockID = infoBlock.getBlockID();
            blockNo = infoBlock.getBlockNo();
            blockSize = infoBlock.getBlockSize();
            
            // Written as length - blockSize so the sum cannot overflow. For example, with 1000
            // bytes, offset 900 and size 200, the check 900 > 800 rejects the whole file.
            if (blockSize < 0 || byteIndex < 0 || byteIndex > fileContent.length - blockSize)
            {
                log.info("MARINE ---- invalid block size. blockID->" + blockID + ", blockSize->" + blockSize);
                return null;
            }
            
            log.info("MARINE ---- get block interpreter. blockID->" + blockID);
            interpreter = getInterActor(blockID, isR1Device);
            if (null == interpreter)
            {
                log.info("MARINE ---- can't find interpreter for block->" + blockID);
                
                // 处理定制类
                interpreter = getInterActor("Custom", isR1Device);
                
                // Unknown IDs fall back to the Custom interpreter, which gets a copy of just this
                // block's bytes and starts at offset 0.
                byte[] tmpArray = new byte[blockSize];
                System.arraycopy(fileContent, byteIndex, tmpArray, 0, tmpArray.length);
                
                block = interpreter.buildBlock(blockNo, tmpArray, 0);
            }
            else
            {
                block = interpreter.buildBlock(blockNo, fileContent, byteIndex);
            }
            
            // The offset advances by the size the Map block declared, not by what the interpreter
            // consumed.
            byteIndex += blockSize;
            // Size and number from the Map block override whatever the interpreter set on the
            // block.
            block.setBlockSize(blockSize);
            block.setBlockNo(blockNo);
            fileInfo.addBlock(block);
        }
        
        // Runs only after every block is present, because it needs both SpecProp and DataPts.
        preProcessSlmBlock(fileInfo);
        
        return fileInfo;
    }
    
    /**
     * 设置跨段信息
     * @param traceInfo
     */
    private static void preProcessSlmBlock(TEOTDRTraceInfo traceInfo)
    {
        TEOTDRSLMParametersBlock slmBlock = (TEOTDRSLMParametersBlock)traceInfo.getBlock("SpecProp");
        TEOTDRDataPointsBlock dptsBlock = (TEOTDRDataPointsBlock)traceInfo.getBlock("DataPts");
        // Traces without an SLM block get no span data.
        if (null == slmBlock)
        {
            return;
        }
        
        // 第一步: 设置跨段信息位置
        if (null == dptsBlock)
        {
            // Without data points, positions are running sums of earlier span lengths: lengths 50,
            // 60 and 70 give positions 0, 50 and 110.
            List repeatorInfoList = slmBlock.getRepeatorInfoList();
            // Sorts by TEOTDRSLMRepeaterInfo's natural ordering, so spans are processed in that
            // order rather than in file order.
            Collections.sort(repeatorInfoList);
            
            TEOTDRSLMRepeaterInfo preSpanInfo = null;
            TEOTDRSLMSpanExtendData data = null;
            int sumPosition = 0;
            
            int size = repeatorInfoList.size();
            for (int i = 0; i < size; i++)
            {
                TEOTDRSLMRepeaterInfo info = (TEOTDRSLMRepeaterInfo)repeatorInfoList.get(i);
                if (null == info)
                {
                    // Null entries are skipped without resetting preSpanInfo, so the next span's
                    // position still adds the last real length.
                    continue;
                }
                
                data = new TEOTDRSLMSpanExtendData(info.getSpanID());
                
                if (null == preSpanInfo)
                {
                    data.setRealRptPosition(0);
                }
                else
                {
                    sumPosition += preSpanInfo.getSpanLength();
                    data.setRealRptPosition(sumPosition);
                }
                
                data.setRealSpanLength(info.getSpanLength());
                info.setExtendData(data);
                
                preSpanInfo = info;
            }
            
            return;
        }
        
        // Raw rates below 10 truncate to 0, which makes the next division throw
        // ArithmeticException.
        int sampleRate = (int)(slmBlock.getSampleRate() * SAMPLERATE_MUL);
        
        int realLineLength = 0;
        // With sampleRate 100 the interval is 50; with 2000 points the whole trace spans 100000
        // time units.
        long timeBetweenTwoPoints = 5000 / sampleRate;
        
        int dpCount = dptsBlock.getTotalPointCount();
        long totalTimeTransferLine = timeBetweenTwoPoints * dpCount;
        
        List repeatorInfoList = slmBlock.getRepeatorInfoList();
        Collections.sort(repeatorInfoList);
        
        // The first sorted entry becomes the span that the first loop pass completes.
        TEOTDRSLMRepeaterInfo preSpanInfo =
            ((repeatorInfoList != null) && (!repeatorInfoList.isEmpty()))
                ? (TEOTDRSLMRepeaterInfo)repeatorInfoList.get(0) : null;
        TEOTDRSLMSpanExtendData data = null;
        
        long lastRepeaterTransferTime = 0;
        
        // Each pass writes the extend data for the previous entry, using the current entry's
        // transfer time as the end of that span.
        for (int i = 1, size = repeatorInfoList.size(); i < size; i++)
        {
            TEOTDRSLMRepeaterInfo info = (TEOTDRSLMRepeaterInfo)repeatorInfoList.get(i);
            
            // 计算前一个设备到后一个设备的时间差
            long preRefractiveIndex = preSpanInfo.getRefractiveIndex();
            long repeatorTransferTime = info.getRepeatorTransferTime();
            // When the previous entry reported no time (0 or less), the span starts at the last
            // positive time seen.
            long preRepeaterTransferTime = (preSpanInfo.getRepeatorTransferTime() <= 0) ? lastRepeaterTransferTime
                : preSpanInfo.getRepeatorTransferTime();
            long realTransferTimeInPrespan = repeatorTransferTime - preRepeaterTransferTime;
            
            // 如果传输时间小于0，则表明当前网元未收到光，而前面的网元可能收到了光.
            
            // 该特殊值在中继器分离解析时，会设置为0.在此屏蔽0值
            lastRepeaterTransferTime = (repeatorTransferTime <= 0) ? lastRepeaterTransferTime
                : repeatorTransferTime;
            // An entry that received no light gets a zero-length span instead of a negative one.
            realTransferTimeInPrespan = (repeatorTransferTime <= 0) ? 0 : realTransferTimeInPrespan;
            
            // For example, a time of 10000 with refractive index 14680 gives (int)(29979245.8 /
            // 14680) = 2042.
            int preRealSpanLength =
                (int)((1000d * LIGHT_SPEED * realTransferTimeInPrespan) / preRefractiveIndex);
            
            int tmpRptPosition = realLineLength;
            
            int tmpSpanLength = preRealSpanLength;
            
            // Only spans that end at an entry which received light add to the running line length.
            if (repeatorTransferTime > 0)
            {
                realLineLength += preRealSpanLength;
            }
            
            data = new TEOTDRSLMSpanExtendData(preSpanInfo.getSpanID());
            // For example, a start time of 20000 with interval 50 gives point index 400; a span
            // time of 10000 gives 200 points.
            int pointIndex = (int)(preRepeaterTransferTime / timeBetweenTwoPoints);
            data.setPointIndex(pointIndex);
            data.setRealRptPosition((int)tmpRptPosition);
            int pointCount = (int)(realTransferTimeInPrespan / timeBetweenTwoPoints);
            data.setPointCount(pointCount);
            data.setRealSpanLength((int)tmpSpanLength);
            
            preSpanInfo.setExtendData(data);
            preSpanInfo = info;
            
            // The last entry has no successor, so its span runs from the last positive transfer
            // time to the end of the trace.
            if (i == (size - 1))
            {
                // 最后一段
                long timeInLastSpan = totalTimeTransferLine - lastRepeaterTransferTime;
                long refractiveIndexInLastSpan = info.getRefractiveIndex();
                int realSpanLenghInLastSpan =
                    (int)((1000d * LIGHT_SPEED * timeInLastSpan) / refractiveIndexInLastSpan);
                data = new TEOTDRSLMSpanExtendData(info.getSpanID());
                pointIndex = (int)(lastRepeaterTransferTime / timeBetweenTwoPoints);
                data.setPointIndex(pointIndex);
                data.setRealRptPosition((int)realLineLength);
                
                realLineLength += realSpanLenghInLastSpan;
                
                pointCount = (int)(timeInLastSpan / timeBetweenTwoPoints);
                data.setPointCount(pointCount);
                data.setRealSpanLength((int)realSpanLenghInLastSpan);
                
                info.setExtendData(data);
                break;
            }
            else
            {
                continue;
            }
        }
        
        // With one entry the loop never runs, so lastRepeaterTransferTime is still 0 and the span
        // covers the whole trace, while its point index comes from the entry's own transfer time.
        if (1 == repeatorInfoList.size())
        {
            TEOTDRSLMRepeaterInfo info = (TEOTDRSLMRepeaterInfo)repeatorInfoList.get(0);
            long repeatorTransferTime = info.getRepeatorTransferTime();
            long timeInLastSpan = totalTimeTransferLine - lastRepeaterTransferTime;
            long refractiveIndexInLastSpan = info.getRefractiveIndex();
            int realSpanLenghInLastSpan =
                (int)((1000d * LIGHT_SPEED * timeInLastSpan) / refractiveIndexInLastSpan);
            data = new TEOTDRSLMSpanExtendData(info.getSpanID());
            int pointIndex = (int)(repeatorTransferTime / timeBetweenTwoPoints);
            data.setPointIndex(pointIndex);
            data.setRealRptPosition((int)realLineLength);
            
            realLineLength += realSpanLenghInLastSpan;
            
            int pointCount = (int)(timeInLastSpan / timeBetweenTwoPoints);
            data.setPointCount(pointCount);
            data.setRealSpanLength((int)realSpanLenghInLastSpan);
            
            info.setExtendData(data);
        }
        
        // With an empty list the loop and single-entry branch are skipped, so only this
        // block-level data is set, with a range of 0.
        TEOTDRSLMExtendData slmData = new TEOTDRSLMExtendData();
        // The accumulated length is scaled by 0.001, so 3000 becomes 3.0.
        slmData.setRealLineRange(realLineLength * 0.001);
        slmData.setTimeBetweenTwoPoints(timeBetweenTwoPoints);
        
        slmBlock.setExtendData(slmData);
    }
    
    /**
     * 将文件数据转为应用数据
     * 
     * @param fileContent
     * @throws Exception
     */
    private static Object convertFileDataToApplicationData(Object fileContent, int neid)
        throws Exception
    {
        // Delegates to TEOTDRDataConvertor; exceptions propagate to loadFileContent, which logs
        // them and returns null.
        return TEOTDRDataConvertor.convertFileDataToApplicationData(fileContent, neid);
    }
    
    /**
     * 锁定等待,避免此时调用的和初始化时的并发问题
     */
    private synchronized static void initInterpreterMap()
    {
        // Together with synchronized, this guard makes repeated calls no-ops and keeps the maps
        // from being rebuilt.
        if (null != interpreterMap)
        {
            // this method has been called, so just go home
            return;
        }
        
        // 初始化各块解释器，后面全部采用key方式调用
        interpreterMap = new HashMap<String, TEOTDRBlockInterpreter>();
        // Keys must match the block IDs listed in the Map block; "Custom" is the fallback for any
        // ID not listed here.
        interpreterMap.put("Map", new TEOTDRMapBlockInterpreter());
        interpreterMap.put("GenParams", new TEOTDRGeneralParametersBlockInterpreter());
        interpreterMap.put("SupParams", new TEOTDRSuppliersParametersBlockInterpreter());
        interpreterMap.put("FxdParams", new TEOTDRFixedParametersBlockInterpreter());
        interpreterMap.put("KeyEvents", new TEOTDRKeyEventsBlockInterpreter());
        interpreterMap.put("LnkParams", new TEOTDRLinkParametersBlockInterpreter());
        interpreterMap.put("DataPts", new TEOTDRDataPointsBlockInterpreter());
        interpreterMap.put("Cksum", new TEOTDRChecksumBlockInterpreter());
        interpreterMap.put("SpecProp", new TEOTDRSLMParametersBlockInterpreter());
        interpreterMap.put("Custom", new TEOTDRCustomBlockInterpreter());
        
        // Starts as a copy so that only the SpecProp entry differs between the two maps.
        interpreterMapNew = new HashMap<String, TEOTDRBlockInterpreter>();
        interpreterMapNew.putAll(interpreterMap);
        interpreterMapNew.put("SpecProp", new TEOTDRSLMParametersBlockInterpreterNew());
    }
    
    private static TEOTDRBlockInterpreter getInterActor(String blockID, boolean isR1Device)
    {
        TEOTDRBlockInterpreter interpreter = null;
        // Non-R1 devices use the New map; a null result tells the caller that the block ID is
        // unknown.
        if (!isR1Device)
        {
            interpreter = interpreterMapNew.get(blockID);
        }
        else
        {
            interpreter = interpreterMap.get(blockID);
        }
        
        return interpreter;
    }
    
    /**
     * 检查文件类型
     * 
     * @return 是否为有效文件
     */
    private static boolean checkFileType(String absFileName)
    {
        boolean isValidFile = false;
        File file = new File(TECommUtil.getAbsolutePath(absFileName));
        
        // Check the file whether exist.
        if (!file.exists() || !file.isFile())
        {
            log.info("MARINE ---- file does not exist!");
            log.info("MARINE ---- fileName->" + absFileName);
            return false;
        }
        
        // Check the suffix of file.
        int dotIndex = absFileName.lastIndexOf(".");
        // lastIndexOf returns -1 when there is no dot, so the whole name is taken as the suffix.
        // The comparison ignores case, so "trace.SOR" passes.
        String fileSuffix = absFileName.substring(dotIndex + 1);
        isValidFile = "sor".equalsIgnoreCase(fileSuffix) || "g".equalsIgnoreCase(fileSuffix);
        if (!isValidFile)
        {
            log.info("MARINE ---- file type is invalid. only .g or .sor will be valid.");
        }
        
        return isValidFile;
    }
    
    /**
     * @return 返回 traceInfo
     */
    public static TEOTDRTraceInfo getTraceInfo()
    {
        // Null until loadFileRepeatorContent succeeds, and null again after that method fails to
        // parse a file.
        return traceInfo;
    }
}
