/*
 * Builds paths and text records for per-board manufacture info files kept in HFS storage, and
 * reads, writes and filters those files. An NE's physical id becomes a "high-low" directory name,
 * which getNeManuInfoFileDir nests under a bucket chosen from the last digit of the low part. File
 * names add either a slot number or the Other suffix. makeManuInfoFileFormat wraps raw manufacture
 * text in a bracketed header record, and filterManuInfo removes lines containing "/$" before
 * display. createDir, writeFile and readFileBytes are static synchronized, so they share the class
 * lock and run one at a time.
 */
package com.huawei.trans.inv_qlayer.handler;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nce.hfs.api.HFSFile;
import com.huawei.nce.hfs.api.HFSFileInputStream;
import com.huawei.nce.hfs.api.HFSFileOutputStream;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.trans.asn.base.data.configuration.AsnSlotManufactureInfo;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.inv_qlayer.servicemgr.TEServiceCenter;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEQueryBoardManuUtil {
	

    

    
    /**
     * This root ends with a slash, so getNeManuInfoFileDir appends the bucket digit to it
     * directly.
     */
    static final String MANUFACTURE_DIR="hfs_public/trans/inv/circuitpackmanuinfo/";
    
	 static final String FILENAMEFIRST_SIGN= "CircuitPackManuInfo_";
    
    static final String FILE_OTHER_MANU_POSTFIX="Other";
    
    static final String DEFAULT_DATE_FORMAT="yyyy-MM-dd HH:mm:ss";
    
    static final String BORADMANUIINFOBEGIN_SIGN="[BORADMANUIINFO_BEGIN]";
    
    static final String RECORDTIME_SIGN="[RECORDTIME]: ";
    
    static final String RECORDCOUNT_SIGN="[RECORDCOUNT]: ";
    
    static final String NENAME_SIGN="[NENAME]   : ";
    
    static final String NEID_SIGN="[NEID]     : ";
    
    static final String NETYPE_SIGN="[NETYPE]   : ";

    static final String DWDMNAME_SIGN="[DWDMNAME] : ";
    
    static final String DWDMID_SIGN="[DWDMID]   : ";
    
    static final String SLOTNO_SIGN="[SLOTNO]   : ";
    
    static final String BOARDTYPE_SIGN="[BOARDTYPE]: ";
    
    static final String BARCODE_SIGN="[BARCODE]  : ";
    
    static final String MANUBEGIN_SIGN="[MANUINFO_BEGIN]";
    
    static final String MANUEND_SIGN="[MANUINFO_END]";
    
    static final String BORADMANUIINFOEND_SIGN="[BORADMANUIINFO_END]";
    
    /**
     * The platform line separator both ends each record line and splits stored text in
     * filterManuInfo, where split reads it as a regular expression.
     */
    static final String END_LINE_SIGN=System.lineSeparator();
    
    static final String CHAR_SET_UTF_8="utf-8";
    
    
    

	
	
    private static final Logger logger= LoggerFactory.getLogger(TEQueryBoardManuUtil.class);
    
    
    /**
     * Compose neid directory
     * 
     * @param phyid
     *            physical id
     * @return string directory
     */
    public static String getNeidPath(int phyid) {
        StringBuffer strBuff = new StringBuffer();
        // The high 16 bits (arithmetic shift) and the low 16 bits form "high-low"; for example,
        // phyid 0x00090017 gives "9-23".
        String id = String.valueOf(phyid >> 16);
        String extendid = String.valueOf(phyid & 0xFFFF);
        strBuff.append(id).append("-").append(extendid);
        return strBuff.toString();
    }

    
    /**
     * Builds dir, then the separator, then a name such as CircuitPackManuInfo_9-23_5.txt for
     * phyidPath 9-23 and slot 5.
     */
    protected static String getBoardManuFileFullName(String dir,
            String phyidPath, int slotid) {
        StringBuffer strBuff = new StringBuffer();
        String prefixcircuitPack = FILENAMEFIRST_SIGN + phyidPath + "_" + slotid;
        strBuff.append(dir).append(HFSFile.separator).append(prefixcircuitPack)
                .append(".txt");
        return strBuff.toString();
    }

	/**
	 * Uses the same layout as the per-slot file name, but with the Other suffix in place of the
	 * slot, giving for example CircuitPackManuInfo_9-23_Other.txt.
	 */
	public static String getBoardOtherManuFileFullName(String dir,
			String phyidPath) {
		StringBuffer strBuff=new StringBuffer();
		String prefixcircuitPack=FILENAMEFIRST_SIGN+phyidPath+"_"+FILE_OTHER_MANU_POSTFIX;
		strBuff.append(dir).append(HFSFile.separator).append(prefixcircuitPack).append(".txt");
		return strBuff.toString();
	}

	public static boolean isFileExist(String fileName) {
		HFSFile fileObj=new HFSFile(fileName);
		return fileObj.exists();
	}


	/**
     * 根据传入的neid的值，自动判断放置manufacture文件目录的规则
     * @param neid 网元ID
     * @return 返回单板制造信息文件的目录
     */
    public static String getNeManuInfoFileDir(int neid) {
        String strManuDir = MANUFACTURE_DIR;
        // Only the NE's physical id is used to build the path.
        TETransNE ne = TEServiceCenter.getTENEListIF().getNE(neid);
        int phyid = ne.getPhyId();
        String phyidPath = TEQueryBoardManuUtil.getNeidPath(phyid);
        String result = strManuDir + phyidPath;
        // In the "high-low" form, the last decimal digit of the low part picks one of ten buckets.
        // For 9-23, 23 % 10 = 3 gives MANUFACTURE_DIR + "3" + File.separator + "9-23". Without a
        // dash, the path without a bucket set above is kept.
        String[] parts = phyidPath.split("-");
        if (parts.length > 1) {
            String neIdTempStr = parts[1];
            int neIdTemp = Integer.parseInt(neIdTempStr);
            int neId = neIdTemp % 10;
            result = strManuDir + neId + File.separator + phyidPath;
        }
        return result;
    }
    
    /**
     * Returns 0 when the directory already exists or was created, and 2 when mkdirs reports
     * failure.
     */
    public static synchronized int createDir(String strDirPath) {

        try {

            HFSFile dir = new HFSFile(strDirPath);
            if (dir.exists()) {
                return 0;
            } else {
                logger.info("make dir:" + strDirPath);
                boolean bmakedir = dir.mkdirs();// make the directory

                if (bmakedir) {
                    return 0;
                } else {
                    logger.error("make fail! Path:" + strDirPath);
                    return 2;
                }
            }
        } catch (Exception e) {
            logger.error("createDir exception!", e);
            return 0;// Return success anyway
        }
    }
    
    /**
     * Wraps the raw text in a bracketed record with these fields: the time of the call, a record
     * count of 1, the NE name, the NE id in "high-low" form, the product type, an empty DWDM name,
     * DWDM id and barcode, the slot number and the board name. The text follows between the
     * MANUINFO markers, and every line ends with the platform separator.
     */
    public static String makeManuInfoFileFormat(String manuInfo, TETransNE neinfo,int slotid) {
    	String neName=neinfo.getNEName();
        String boardName = TEConfigurationDataMgr.getInstance().getBoardName(neinfo.getDevID(), slotid);
    	String neId=getNeidPath(neinfo.getPhyId());
    	String neTypeName=neinfo.getProductTypeName();
    	int slotNo=slotid;
    	String dwdmName="";
    	String dwdmId="";
    	String barCode="";
    	
    	String curTime=TEDateUtils.calendarToStr(Calendar.getInstance(), DEFAULT_DATE_FORMAT);
    	StringBuffer strBuffer=new StringBuffer();
    	strBuffer.append(BORADMANUIINFOBEGIN_SIGN).append(END_LINE_SIGN)
    	.append(RECORDTIME_SIGN).append(curTime).append(END_LINE_SIGN)
    	.append(RECORDCOUNT_SIGN).append(1).append(END_LINE_SIGN)
    	.append(NENAME_SIGN).append(neName).append(END_LINE_SIGN)
    	.append(NEID_SIGN).append(neId).append(END_LINE_SIGN)
    	.append(NETYPE_SIGN).append(neTypeName).append(END_LINE_SIGN)
    	.append(DWDMNAME_SIGN).append(dwdmName).append(END_LINE_SIGN)
    	.append(DWDMID_SIGN).append(dwdmId).append(END_LINE_SIGN)
    	.append(SLOTNO_SIGN).append(slotNo).append(END_LINE_SIGN)
    	.append(BOARDTYPE_SIGN).append(boardName).append(END_LINE_SIGN)
    	.append(BARCODE_SIGN).append(barCode).append(END_LINE_SIGN)
    	.append(MANUBEGIN_SIGN).append(END_LINE_SIGN)
    	.append(manuInfo).append(END_LINE_SIGN)
    	.append(MANUEND_SIGN).append(END_LINE_SIGN)
    	.append(BORADMANUIINFOEND_SIGN).append(END_LINE_SIGN);
    	// The whole record, manufacture text included, is logged at info level before it is
    	// returned.
    	logger.info(strBuffer.toString());
    	return strBuffer.toString();
    }
    public static void filterManuInfo(AsnSlotManufactureInfo slotManufactureInfo) {
        String strOriginalManu = new String(slotManufactureInfo.slotManufactureInfo);
        StringBuffer realDisplayManu = new StringBuffer();
        realDisplayManu.append("");
        // Lines containing "/$" are dropped and the rest are joined again, each followed by the
        // separator, so the result always ends with one. For example, lines "a", "x/$y" and "b"
        // become "a" and "b".
        String[] attrManu = strOriginalManu.split(END_LINE_SIGN);
        String tempLineData = "";
        for (int i = 0, iCount = attrManu.length; i < iCount; i++) {

            tempLineData = attrManu[i];
            if (tempLineData.indexOf("/$") < 0) {

                realDisplayManu.append(tempLineData);
                realDisplayManu.append(END_LINE_SIGN);
            }
        }
        try {

            // If UTF-8 encoding throws, the original bytes are left in place.
            slotManufactureInfo.slotManufactureInfo = realDisplayManu.toString().getBytes(CHAR_SET_UTF_8);

        } catch (UnsupportedEncodingException e) {
            logger.info("getBytes Failed,", e);
        }
    }
    
    /**
     * Creates the directory first when it is missing and returns 2 if that fails; the null check
     * below turns missing data into an empty file.
     */
    public static synchronized int writeFile(String localFilePath, String fileName,
            byte[] fileData) {

        logger.info("enter TEQueryBoardManufactureHandler writeFile:");

        BufferedOutputStream bufOut = null;
        try {

            HFSFile dir = new HFSFile(localFilePath);
            if (!dir.exists()) {
                // 不存在该目录，新建
                logger.info("make dir:" + localFilePath);
                boolean bmakedir = dir.mkdirs();// make the directory

                if (!bmakedir) {
                    logger.error("make fail! Path:" + localFilePath);
                    return 2;
                }
            }
            bufOut = new BufferedOutputStream(new HFSFileOutputStream(fileName));
            if (null == fileData) {
                fileData = new byte[0];
            }
            bufOut.write(fileData, 0, fileData.length);
            bufOut.flush();
            bufOut.close();

        } catch (Exception e) {
            logger.error("Write file exception!", e);
        } finally {
            if (null != bufOut) {
                try {
                    bufOut.close();
                } catch (IOException e) {
                    logger.info("", e);
                }
            }
        }

        logger.info("Write file result is : 0");
        return 0;
    }

    /**
     * Reads the whole content of a file.
     * 
     * @param fileName file to read
     * 
     * @return the file content, or null if the file is empty or cannot be read
     */
    public static synchronized byte[] readFileBytes(String fileName) {

        // The buffer is sized from available() and filled by a single read, so the returned array
        // has that size. An empty file gives null rather than an empty array, and any exception
        // also gives null after it is logged.
        logger.info("TEQueryBoardManuUtil readFileBytes begin:");
        byte[] fileContent = null;
        BufferedInputStream bufIn = null;
        try {
            logger.info("TEQueryBoardManuUtil readFileBytes -->The file name is : " + fileName);
            bufIn = new BufferedInputStream(new HFSFileInputStream(fileName));
            int iAvailbleSize = bufIn.available();
            if (iAvailbleSize <= 0) {
                logger.info("TEQueryBoardManuUtil readFileBytes is null");
                return null;
            }
            fileContent = new byte[iAvailbleSize];
            int result = bufIn.read(fileContent);
            logger.info("read byte is " + result);
            bufIn.close();
            return fileContent;
        } catch (IOException e) {
            logger.info("TEQueryBoardManuUtil readFileBytes exception!");
            logger.info("", e);
        } catch (Exception e) {
            logger.info("TEQueryBoardManuUtil readFileBytes exception!");
            logger.info("", e);
        } finally {
            if (null != bufIn) {
                try {
                    bufIn.close();
                } catch (IOException e) {
                    logger.info("", e);
                }
            }
        }
        return null;

    }






	 /**
	  * Adds the slot id of every board on the NE to the caller's set, so repeated slots collapse
	  * and existing contents are kept; nothing is added when the NE has no boards.
	  */
	 protected static void getBoardSlotListByNe(int neid, Set<Integer> slotSet) {
		 Result<List<TETransBoard>> resultBoardList=null;
		 resultBoardList=TEServiceCenter.getTEMOService().getBoardByNe(neid);
		 if(!resultBoardList.getResultObj().isEmpty())
		 {
		     List<TETransBoard> boardList=resultBoardList.getResultObj();
				for(TETransBoard board:boardList)
				{
					   int slotid=board.getSlotid();
					   slotSet.add(slotid);
				}
		 }

	 }








}
