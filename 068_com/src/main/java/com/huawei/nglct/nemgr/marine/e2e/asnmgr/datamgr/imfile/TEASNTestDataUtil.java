/*
 * Keeps the ASN test-record files of each NE: it forwards record bookkeeping to the shared
 * TEASNFileDataMgr singleton and moves files between a local folder and the NE. The local folder
 * comes from getAbstractPath, and transfers go through TEHFCPFileUtil using the NE's gateway
 * address and real NE id. It also converts times between three forms: 14-digit yyyyMMddHHmmss
 * strings in GMT, server-local strings with a DST mark, and hexadecimal second counts used by the
 * NE. File names follow neID_lineID_testType_time[_baseline].suffix, and the name converters
 * rewrite only the time field.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.datamgr.imfile;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TETimeParams;
import com.huawei.nglct.otdr.TESLMFileUtil;
import com.huawei.nglct.util.hfcpfiledata.TEHFCPFileUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.slf4j.Logger;

public final class TEASNTestDataUtil
{
    /**
     * Shared by every static method, so all callers see the same record store; clear() empties it
     * but keeps the reference.
     */
    private static TEASNFileDataMgr fileMgr = TEASNFileDataMgr.getInstance();
    
    private static Logger log = TELogFactory.getNormalLogger();
    
    private TEASNTestDataUtil()
    {
        
    }
    
    /**
     * Returns whatever the manager reports for the add; no file on disk is touched here.
     */
    public static boolean addTestRecord(TEASNOneTestData testFile)
    {
        return fileMgr.addTestRecord(testFile);

    }
        
    public static void main(String[] args)
    {
        String[] fileNameList = new String[] {
            "3142729_1_1_20160906120000.im",
            "3142729_1_1_20160906120001.im",
            "3142729_1_1_20160906120002.im",
            "3142729_1_1_20160906120003.im",
            "3142729_1_1_20160906120004.im",
            "3142729_1_1_20160906120005.im",
            "3142729_1_1_20160906120006.im",
            "3142729_1_1_20160906120007.im",
            "3142729_1_1_20160906120008_baseline.im",
            "3142729_1_1_20160906120009_baseline.im" };
        // Each sample name is split on underscores, so a plain name gives four fields where the
        // last is "time.im". A baseline name gives five fields where the fourth is the bare time
        // and the fifth is "baseline.im".
        for (int i = 0; i < fileNameList.length; i++)
        {
            String fileName = fileNameList[i];
            
            String[] attrs = fileName.split("\\_");
            
            boolean isBaseLine = fileName.contains("baseline");
            
            TEASNOneTestData testFile =
                new TEASNOneTestData(Integer.parseInt(attrs[0]),
                    Integer.parseInt(attrs[1]),
                    Integer.parseInt(attrs[2]),
                    isBaseLine,
                    fileName);
            
            if (!isBaseLine)
            {
                // Only non-baseline names carry ".im" inside field 3, so the text before the first
                // dot is kept. For example, "20160906120000.im" becomes "20160906120000". Baseline
                // records keep no date here.
                testFile.setDate(attrs[3].substring(0, attrs[3].indexOf('.')));
            }
            
            // Set again even though the constructor already got the same flag, so the record's
            // flag matches the parsed name.
            testFile.setBaseLine(isBaseLine);
            
            fileMgr.addTestRecord(testFile);
        }
    }

    public static void deleteBaseLine(int neID, int lineID)
    {
        fileMgr.deleteBaseLine(neID, lineID);
    }
    
    public static void deleteTestRecord(int neID, int lineID, String fileName)
    {
        fileMgr.deleteTestRecord(neID, lineID, fileName);
    }
    
    public static void deleteTestRecord(int neID, int lineID)
    {
        fileMgr.deleteTestRecord(neID, lineID);
    }
    
    public static List<String> getAllTestRecord(int neID, int lineID)
    {
        return fileMgr.getAllTestRecord(neID, lineID);
    }
    
    public static String getBaseLineFileName(int neID, int lineID)
    {
        return fileMgr.getBaseLineFileName(neID, lineID);
    }
    
    public static TEASNOneTestData getTestRecordByFileName(int neID, int lineID,
        String fileName)
    {
        return fileMgr.getTestRecordByFileName(neID, lineID, fileName);

    }
    
    public static void updateBaseLine(int neID, int lineID,
        int testType, String fileName)
    {
        TEASNOneTestData testFile;
        // The baseline flag is forced to true because this overload always builds a baseline
        // record from the parts given.
        testFile =
            new TEASNOneTestData(neID, lineID, testType, true, fileName);

        fileMgr.updateBaseLine(testFile);
    }
    
    public static void updateBaseLine(TEASNOneTestData testFile)
    {
        fileMgr.updateBaseLine(testFile);
    }
    
    public static void deleteRecordFromFile(int realNEID, String fileName)
    {
        // Wraps the single name in a one-element list so both overloads take the same path through
        // the manager.
        List<String> fileList = new ArrayList<String>();
        fileList.add(fileName);
        deleteRecordFromFile(realNEID, fileList);
    }
    
    public static void refreshFileProperty(TEASNOneTestData testFile)
    {
        fileMgr.refreshFileProperty(testFile);
    }
    
    public static boolean fileExists(int neID, int lineID, String fileName)
    {
        int realNEID = neID;
        boolean exist;
        // Knowing the record is not enough: the second check below also needs a regular file of
        // that name in the NE's folder.
        exist = fileMgr.fileExists(realNEID, lineID, fileName);

        if (exist)
        {
            // getAbstractPath ends with a separator, so the file name is appended directly. A
            // directory of that name counts as missing.
            String absFilePath = getAbstractPath(realNEID) + fileName;
            File file = new File(absFilePath);
            
            if (!file.exists() || !file.isFile())
            {
                exist = false;
            }
        }
        return exist;
    }
    
    public static File copyNewFile(int neID, String srcFileName,
        String snkFileName)
    {
        // Source and sink are the same NE folder, so this makes a renamed copy beside the
        // original.
        String srcPath = getAbstractPath(neID);
        String snkPath = getAbstractPath(neID);
        return copyFile(srcPath, srcFileName, snkPath, snkFileName);
    }
    
    public static File copyFile(String srcPath, String srcFileName,
        String snkPath, String snkFileName)
    {
        return TEASNFileUtil.copyFile(srcPath, srcFileName, snkPath,
            snkFileName);
    }
    
    public static boolean deleteFile(File fileDel)
    {
        return TEASNFileUtil.deleteFile(fileDel);
    }
    
    public static String makeBaseLineName(int neID, int lineID,
        int testType, String fileName)
    {
        log.info("ASNLine ---- make base line name,lineID->" + lineID
            + "testType->" + testType + "lmiNEID->" + neID + "fileName->"
            + fileName);
        StringBuffer buf = new StringBuffer();
        
        // 由网元ID_线路ID_测试类型ID_测试时间_baseline.原文件后缀组成
        buf.append(neID).append('_');
        buf.append(lineID).append('_');
        buf.append(testType).append('_');
        // The text before the last dot is split on underscores, and field 3 (the fourth field) is
        // taken as the test time. The input therefore needs at least four underscore-separated
        // fields and a dot; otherwise indexing or substring throws.
        String fileNameTmp = fileName.substring(0, fileName.lastIndexOf("."));
        String[] propArray = fileNameTmp.split("_");
        buf.append(propArray[3]).append('_');
        buf.append("baseline").append('.');
        
        // The original suffix is kept. For example, neID 5, lineID 2, testType 3 and
        // "3142729_1_1_20160906120000.im" give "5_2_3_20160906120000_baseline.im".
        int index = fileName.lastIndexOf('.');
        String fileSuffix = fileName.substring(index + 1);
        buf.append(fileSuffix);
        String newBLName = buf.toString();
        log.info("ASNLine ---- new base line file name->" + newBLName);
        return newBLName;
    }
    
    public static void deleteRecordFromFile(int realNEID,
        List<String> deletingFileList)
    {

        fileMgr.deleteRecordFromFile(realNEID, deletingFileList);
    }
    
    public static int getFileFromNE(int neID, String fileName)
    {
        log.info("ASNLine ---- receive request to get file from ne,neID->"
            + neID + "fileName->" + fileName);
        
        // -1 is returned for an unknown NE and for any failure to prepare the local folder;
        // otherwise the transfer utility's result is passed through.
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        
        int result = -1;
        
        if (null == ne)
        {
            log.info("ASNLine ---- ne does exist. neID->" + neID + ",result->" + result);
            return result;
        }
        
        String ipAdd = ne.getNEGWAddress();
        int realNEID = ne.getRealNEID();
        String neStoragePath = getAbstractPath(neID);
        log.info("ASNLine ---- ne ip address->" + ipAdd
            + "realNEID->" + realNEID
            + "neStoragePath->" + neStoragePath);
        
        // The target folder must be a real directory before the transfer. A plain file occupying
        // that path is deleted first, and a failed delete or mkdirs ends the call with -1.
        File file = new File(neStoragePath);
        try
        {
            /* 如果trace ne容器路径已存在，且不是文件夹，则删除 */
            if ((file.exists()) && (!file.isDirectory()))
            {
                log.info("ASNLine ---- file is not a folder, delete it. file->"
                    + file.getPath());
                if (!file.delete())
                {
                    return result;
                }
            }
            /* 创建trace ne容器文件夹 */
            if ((!file.exists()) && (!file.mkdirs()))
            {
                return result;
            }
        }
        catch (Exception e)
        {
            /* 打印日志 */
            log.error("file operation error!", e);
            return result;
        }
        
        log.info("ASNLine ---- call jni interface to get file from ne");
        
        // The NE-side path depends on the NE object, while the local side is always this NE's
        // storage folder.
        String neFilePath = TESLMFileUtil.getNeFilePath(ne);
        
        result =
            TEHFCPFileUtil.getFileFromNE(ipAdd, realNEID, neFilePath,
                neStoragePath, fileName);
        
        log.info("ASNLine ---- END to get file, result->" + result);
        
        log.info("ASNLine ---- Set HFCP status begin!");
        // Runs after every attempted transfer, whatever result came back. Its own failures are
        // logged inside and do not change the returned result.
        hfcpStatusSender(neID);
        log.info("ASNLine ---- Set HFCP status end!");
        
        return result;
    }
    
    public static int sendFileToNE(int neID, String fileName)
    {
        String filePath = getAbstractPath(neID);
        // Uses the NE's own storage folder as the local source.
        return sendFileToNE(neID, filePath, fileName);
    }
    
    public static int sendFileToNE(int neID, String filePath, String fileName)
    {
        log.info("ASNLine ---- receive request to send file to ne,neID->" + neID
            + "fileName->" + fileName);
        
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        
        int result = -1;
        
        if (null == ne)
        {
            log.info("ASNLine ---- ne does exist. neID->" + neID
                + "failed to send file. result->" + result);
            return result;
        }
        
        String ipAdd = ne.getNEGWAddress();
        int realNEID = ne.getRealNEID();
        log.info("ASNLine ---- ne ip address->" + ipAdd
            + "physical neid->" + realNEID);
        
        log.info("ASNLine ---- call TESLMHFCPFileUtil interface to send file to ne,filePath is->" +
            filePath);
        
        String neFilePath = TESLMFileUtil.getNeFilePath(ne);
        // A separator is appended to the local path here, so callers pass a folder path and a bare
        // file name.
        result =
            TEHFCPFileUtil.sendFileToNE(ipAdd,
                realNEID,
                neFilePath,
                filePath + File.separator,
                fileName);
            
        log.info("ASNLine ---- END to send file to ne. result->" + result);
        
        return result;
    }

    /* 传输进度 */
    public static int getFileTransferProgress(int neID)
    {
        // Forwards the NE id unchanged to the transfer utility, which reports the progress.
        return TEHFCPFileUtil.getFileTransferProgress(neID);
    }
    
    public static void doAfterDeleteNE(int neID)
    {
        log.info("ASNLine ---- BEGIN --- do after delete ne.  neID->" + neID);
        // Lets the manager drop whatever it holds for the removed NE; the local folder is not
        // removed here.
        fileMgr.doAfterDeleteNE(neID);
        log.info("ASNLine ---- END --- do after delete ne.  neID->" + neID);
    }
    
    public static String getAbstractPath(int neID)
    {
        // The result always ends with a separator so a file name can be appended. For example,
        // neID 7 gives TESTRECORD_STORAGE_PATH + "/ne_7/" on a Unix-style separator.
        String path =
            TEASNTestConstants.TESTRECORD_STORAGE_PATH + File.separator
                + "ne_" + neID + File.separator;
        return path;
    }
    
    public static String convertNMUTCFileTimeToAppletFileTime(String nmUTCFileTime, int neID)
    {
        // The input is parsed as GMT, then changeCalendarToServerTime shifts that calendar in
        // place and reports whether DST applies. A true flag appends "DST" with no space, giving a
        // form like "20160906200000DST". convertAppletFileTimeToNMUTCFileTime reverses this.
        log.info("MARINE Convert NMUTCFileTime To AppletFileTime. nmUTCFileTime: " +
            nmUTCFileTime);

        // 解析UTC时间
        Calendar cal = getCalFromDataStr(nmUTCFileTime);
        // 获取Applet当地时间
        boolean isDST = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neID).changeCalendarToServerTime(cal);

        // 格式化
        StringBuffer timeStr = new StringBuffer(getDateStrFromCal(cal));
        
        if (isDST)
        {
            timeStr.append("DST");
        }
        String appletFileTime = timeStr.toString();
        log.info("appletFileTime: " + appletFileTime);
        
        return appletFileTime;
    }
    
    public static String convertCalendarToServerTime(Calendar cal, int neID)
    {
    	log.info("MARINE Convert cal To ServerTime. serverTime.");
    	// The caller's Calendar is shifted in place, so the caller sees the converted time after
    	// the call returns.
    	boolean isDST = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neID).changeCalendarToServerTime(cal);
    	
    	StringBuffer timeStr1 = new StringBuffer();
    	int yearnew = cal.get(Calendar.YEAR);

    	int monthnew = cal.get(Calendar.MONTH) + 1;

    	int daynew = cal.get(Calendar.DAY_OF_MONTH);

    	int hournew = cal.get(Calendar.HOUR_OF_DAY);

    	int minutenew = cal.get(Calendar.MINUTE);

    	int secondnew = cal.get(Calendar.SECOND);

    	

    	

    	timeStr1.append(yearnew);

    	timeStr1.append('-');

    	// Unlike getDateStrFromCal, this builds "yyyy-MM-dd HH:mm:ss" and adds " DST" with a
    	// leading space. Month gets +1 above because Calendar months start at 0.
    	timeStr1.append(monthnew >= 10 ? String.valueOf(monthnew)

    			: "0" + monthnew);

    	timeStr1.append('-');

    	timeStr1.append(daynew >= 10 ? String.valueOf(daynew) : "0" + daynew);

    	timeStr1.append(' ');

    	timeStr1.append(hournew >= 10 ? String.valueOf(hournew) : "0" + hournew);
    	timeStr1.append(':');
    	timeStr1.append(minutenew >= 10 ? String.valueOf(minutenew) : "0" + minutenew);
    	timeStr1.append(':');
    	timeStr1.append(secondnew >= 10 ? String.valueOf(secondnew) : "0" + secondnew);
    	
    	if (isDST)
        {
    		timeStr1.append(" DST");
        }
    	String serverTimeStr = timeStr1.toString();
    	log.info("serverTimeStr: " + serverTimeStr);
    	
    	return serverTimeStr;
    }
    
    
    
    public static String convertAppletFileTimeToNMUTCFileTime(String mAppletFileTime, int neID)
    {
        log.info("MARINE Convert AppletFileTimeTo NMFileTime. appletFileTime->" + mAppletFileTime);
        
        String appletFileTime = mAppletFileTime; 
		// 去掉"DST"标记并记录是否为夏令时
        boolean isDST = false;
        // Everything from the first "DST" onward is cut off and remembered as a flag.
        // getCalFromDataStr only reads the first 14 characters anyway.
        if (-1 != appletFileTime.indexOf("DST"))
		{
        	appletFileTime = appletFileTime.substring(0, appletFileTime.indexOf("DST"));
        	isDST = true;
		}
        // 获取Applet参数日历时间
        Calendar calendar = getCalFromDataStr(appletFileTime);
        
        // Both offsets are treated as minutes and subtracted from the local time. For example,
        // "20160906200000DST" with tzOffset 480 and dstOffset 60 first goes back 8 hours, then 1
        // more, giving "20160906110000".
        TETimeParams serverTimeParams = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neID).getServerTimeParams();

        int tzOffset = serverTimeParams.getTZOffset();
        int dstOffset = serverTimeParams.getDSTOffset();

        // 获取NM UTC日历时间
        calendar.add(Calendar.MINUTE, -tzOffset);
        
        // The DST offset is removed only when the input carried the mark, mirroring the suffix
        // added on the way out.
        if (isDST)
		{
        	calendar.add(Calendar.MINUTE, -dstOffset);
		}

        // 格式化
        String nmUTCFileTime = getDateStrFromCal(calendar);
        
        log.info("nmUTCFileTime: " + nmUTCFileTime);
        
        return nmUTCFileTime;
    }
    
    public static String convertAppletFileNameToNMUTCFileName(String appletFileName, int neID)
    {
        log.info("Marine Convert AppletFileName To NMUTCFileName."
             + " appletFileName: " + appletFileName
             + "neID: " + neID);
        
        // 将文件名分解，得到时间
        String fileNameTmp = appletFileName.substring(0, appletFileName.lastIndexOf("."));
        // The time is expected in field 3, the same position makeBaseLineName and
        // convertNEFileNameToNMFileName use. Fields after it, such as "baseline", are kept as they
        // are.
        String[] propArray = fileNameTmp.split("_");
        String appletTime = propArray[3];
        
        // 拼接新的文件名
        String nmTime = convertAppletFileTimeToNMUTCFileTime(appletTime, neID);
        
        // Only the time field is replaced. The fields are then rejoined with underscores, and the
        // original suffix including its dot is appended.
        propArray[3] = nmTime;

        StringBuffer nmUTCFileName = new StringBuffer();
        
        for (int i = 0, len = propArray.length-1; i < len; i++)
        {
            nmUTCFileName.append(propArray[i]).append('_');
        }
        nmUTCFileName.append(propArray[propArray.length-1]);
        
        String fileSuffix = appletFileName.substring(appletFileName.lastIndexOf("."));
        nmUTCFileName.append(fileSuffix);
        
        String nmUTCFileNameStr = nmUTCFileName.toString();
        log.info("nmUTCFileNameStr: " + nmUTCFileNameStr);
        
        return nmUTCFileNameStr;
    }
    
    public static String convertNMUTCFileNameToAppletFileName(String nmUTCFileName, int neID)
    {
        log.info("Marine Convert NMUTCFileName To AppletFileName."
             + " nmUTCFileName: " + nmUTCFileName
             + "neID: " + neID);
        
        // 将文件名分解，得到时间
        String fileNameTmp = nmUTCFileName.substring(0, nmUTCFileName.lastIndexOf("."));
        // In this direction the time is read from field 5, so the name must have at least six
        // underscore-separated fields before the last dot.
        String[] propArray = fileNameTmp.split("_");
        String nmUTCTime = propArray[5];
        
        // 拼接新的文件名
        String appletTime = convertNMUTCFileTimeToAppletFileTime(nmUTCTime, neID);
        
        // The converted time may carry the "DST" mark, which then sits inside the file name.
        propArray[5] = appletTime;

        StringBuffer appletFileName = new StringBuffer();
        
        for (int i = 0, len = propArray.length-1; i < len; i++)
        {
            appletFileName.append(propArray[i]).append('_');
        }
        appletFileName.append(propArray[propArray.length-1]);
        
        String fileSuffix = nmUTCFileName.substring(nmUTCFileName.lastIndexOf("."));
        appletFileName.append(fileSuffix);
        
        String appletFileNameStr = appletFileName.toString();
        log.info("appletFileNameStr: " + appletFileNameStr);
        
        return appletFileNameStr;
    }
    
    
    public static String convertNMFileTimeToNEFileTime(String nmFileTime, int neID)
    {
        log.info("ASNLine ---- get time elapsed. nmFileTime->" + nmFileTime);

        // 解析传入的时间
        Calendar cal = getCalFromDataStr(nmFileTime);
        
        // 获取秒数
        long neTimeSecond = cal.getTimeInMillis() / 1000;
        // timeZone is taken as minutes and subtracted from the epoch seconds. For example,
        // "20160906120000" is 1473163200 seconds; with timeZone 0 and a base year other than 1990,
        // the result is "57ceafc0".
        int timeZone = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neID).getTimeZone();
        
        neTimeSecond = neTimeSecond - timeZone * 60;

        // The base year decides whether TEASNTestConstants.TWENTY_YEARS seconds are subtracted,
        // moving the count to the NE's own epoch.
        int nebaseyear = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neID).nebaseyear;
        
        // 网元基准年为1990时扣除二十年
        if (1990 == nebaseyear)
        {
            long twentyYearSecond = TEASNTestConstants.TWENTY_YEARS;
            
            neTimeSecond = neTimeSecond -  twentyYearSecond;
        }

        // Lowercase hexadecimal with no padding, which is the form convertNEFileTimeToNMFileTime
        // parses back. Milliseconds left in the parsed calendar are dropped by the division above.
        String nmTimeMilli = Long.toHexString(neTimeSecond);
        log.info("ASNLine ---- timeelapsed UTC time->" + nmTimeMilli);
        return nmTimeMilli;
    }
    
    public static String convertNEFileTimeToNMFileTime(String neTime, int neID)
    {
        log.info("ASNLine ---- convert nefile time to nm file time. neTime->"
            + neTime
            + "neID: " + neID);
        // 获取传入NE UTC秒
        long neTimeSecond = Long.parseLong(neTime, 16);
        
        
        // This is the exact reverse of the NE-time conversion: the twenty-year shift is added
        // back, then the time-zone minutes are added back.
        int nebaseyear = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neID).nebaseyear;
        
        // 网元基准年为1990时补回二十年
        if (1990 == nebaseyear)
        {
            long twentyYearSecond = TEASNTestConstants.TWENTY_YEARS;
            
            neTimeSecond = neTimeSecond + twentyYearSecond;
        }
        
        
        // A GMT calendar is used so the formatted fields are the shifted instant and the JVM's
        // default zone has no effect. For example, "57ceafc0" with timeZone 0 and no base-year
        // shift gives "20160906120000".
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+0"));

        int timeZone = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neID).getTimeZone();
        // Long.parseLong above throws NumberFormatException for text that is not hexadecimal.
        cal.setTimeInMillis(neTimeSecond * 1000 + timeZone * 60 * 1000);

        // 格式化
        String nmFileTime = getDateStrFromCal(cal);
        
        log.info("ASNLine ---- nmFileTime->" + nmFileTime);
        return nmFileTime;
    }
    
    
    public static String convertNEFileNameToNMFileName(int neID, int lineID,
        int testType, String date, boolean isBaseLine,
        String fileSuffixType)
    {
        // NM测试文件命名规则：网元ID_线路ID_测试类型ID_测试时间[_baseline].后缀
        StringBuffer buf = new StringBuffer();
        // For example, 5, 2, 3, "20160906120000", true, "im" gives
        // "5_2_3_20160906120000_baseline.im". That is the layout main parses and makeBaseLineName
        // produces.
        buf.append(neID).append('_');
        buf.append(lineID).append('_');
        buf.append(testType).append('_');
        buf.append(date);
        if (isBaseLine)
        {
            buf.append('_').append("baseline");
        }
        buf.append('.').append(fileSuffixType);
        
        return buf.toString(); 
    }
    
    public static String getTimeString(long time)
    {
        // 根据秒数获取时间字符串
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+0"));
        // The input is whole seconds since the epoch, read in GMT. For example, 1473163200 gives
        // "20160906120000".
        cal.setTimeInMillis(time * 1000);

        // 格式化
        String nmFileTime = getDateStrFromCal(cal);

        return nmFileTime;
    }
    
    public static String getDateStrFromCal(Calendar cal)
    {
        StringBuilder timeStr = new StringBuilder();
        
        int year = cal.get(Calendar.YEAR);
        // Fields are read in the calendar's own time zone, so the output depends on the zone the
        // caller's calendar was built with.
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int second = cal.get(Calendar.SECOND);

        timeStr.append(year);
        // Each field after the year is zero-padded to two digits, giving 14 characters for
        // four-digit years. The year itself is not padded.
        timeStr.append(month >= 10 ? String.valueOf(month) : "0" + month);
        timeStr.append(day >= 10 ? String.valueOf(day) : "0" + day);
        timeStr.append(hour >= 10 ? String.valueOf(hour) : "0" + hour);
        timeStr.append(minute >= 10 ? String.valueOf(minute) : "0" + minute);
        timeStr.append(second >= 10 ? String.valueOf(second) : "0" + second);

        return timeStr.toString();
    }
    
    public static Calendar getCalFromDataStr(String nmUTCFileTime)
    {
        // 解析yyyyMMddHHmmss格式的时间
        int year = Integer.parseInt(nmUTCFileTime.substring(0, 4));
        // At least 14 leading digits are required, and shorter text throws
        // StringIndexOutOfBoundsException. The month is lowered by one because Calendar months
        // start at 0.
        int month = Integer.parseInt(nmUTCFileTime.substring(4, 6))-1;
        int day = Integer.parseInt(nmUTCFileTime.substring(6, 8));
        int hour = Integer.parseInt(nmUTCFileTime.substring(8, 10));
        int minute = Integer.parseInt(nmUTCFileTime.substring(10, 12));
        int second = Integer.parseInt(nmUTCFileTime.substring(12, 14));        
        
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+0"));

        // set() leaves the millisecond field from the moment getInstance ran. That only matters to
        // callers reading getTimeInMillis, and convertNMFileTimeToNEFileTime drops it by dividing
        // by 1000.
        cal.set(year, month, day,hour, minute, second);
        
        return cal;
    }
    
    /**
     * 得到文件后缀名<br>
     * 
     * @param newBLName
     * @return 文件后缀名
     */
    public static String getFileSuffixTypeStr(String newBLName)
    {
        // The suffix after the last dot is returned, so "a.b.im" gives "im" and a trailing dot
        // gives an empty string. A name with no dot gives null.
        int dotIndex = newBLName.lastIndexOf(".");
        if (-1 == dotIndex)
        {
            return null;
        }
        return newBLName.substring(dotIndex + 1);
    }
    
    public static byte[] getFileBytesContent(String absFileName)
    {
    	log.info("ASNLine ---- BEGIN to get file byte content." +
            "fileName->" + absFileName);
    	
    	byte[] fileContent = null;
    	
    	FileInputStream fis = null;
    	BufferedInputStream bufIn = null;
    	
    	try
		{
			fis = new FileInputStream(absFileName);
			bufIn = new BufferedInputStream(fis);
			
			// The buffer is sized from the bytes reported as available. An empty file therefore
			// returns null, not an empty array.
			int availableSize = bufIn.available();
			
			if (availableSize <= 0)
			{
				return null;
			}
			
			fileContent = new byte[availableSize];
			
			if (bufIn.read(fileContent) == -1)
			{
				log.info("MARINE ---- no content read.");
			}
			// This closes the buffered stream early. The finally block closes both streams again,
			// and a second close is harmless.
			bufIn.close();
		}
    	catch (Exception e)
		{
    		// Errors are only logged. The result stays null unless the failure happened after the
    		// array was allocated.
    		log.error(e.toString());
		}
		finally
		{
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
     * hfcp状态发送
     * 
     */
    private static void hfcpStatusSender(int neID)
    {
    	// Sends one business request to the NE through TENEExplorerBean. Its single row sets both
    	// hfcpStatus and isLogFlag to "0".
    	try
    	{
        	TENEExplorerBean neExplorerBean = new TENEExplorerBean();
        	
    		// The subfunction id is passed through unchanged to the object factory.
    		SubFunc subfunc = TECreateObjectFactory.getSubFunc(neID, 2556126);
    		Datainterface inputData = new Datainterface();
        	
    		inputData.setBussinessParams(new BussinessParams());
        	
    		RowParams rowParams = new RowParams();
    		rowParams.addParam("hfcpStatus", String
    				.valueOf(0));
    		rowParams.addParam("isLogFlag", String
    				.valueOf(0));
        	
    		inputData.getBussinessParams().addRowParams(rowParams);
        	
    		neExplorerBean.performBussinessProcess(neID, subfunc,
    				inputData, null, null, null);
    	}
    	catch (Exception ex)
    	{
    		// Any exception is logged and swallowed, so getFileFromNE still returns its transfer
    		// result.
    		TELogFactory.getNormalLogger().error(
    				"TESLMOTDRDataMgr.hfcpStatusSender() fail!", ex);
    	}
    }
    
    public static void clear()
    {
        // The null check lets this run even if the singleton was never obtained.
        if(null != fileMgr)
        {
            fileMgr.clear();
        }
    }
}
