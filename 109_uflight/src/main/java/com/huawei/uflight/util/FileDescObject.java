package com.huawei.uflight.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class <code>FileDescObject</code> represents a profile file.
 * Profile file is similar with file of windows .ini. brief format introduce :
 *    <pre>
 *    point     1.    lines begin with ; and # are the comment lines
 *              2.    every area is describe by format:
 *                      [area name]   names are case sensitive
 *                      items        describes items in this area
 *                      [\area name]   end of this area
 *              3.    every area contain multi-items
 *                      lines beginning with / continue the previous item
 *              4.    the file is read as UTF-8
 *    e.g.
 *          #
 *          #This is a comment line
 *          #
 *          [showtext]
 *          FuelUsed(value= convert2Canvas(fuel, 1500, 20) | widnamestart=150, yPos=20)
 *          [\showtext]
 *    </pre>
 */
class FileDescObject{
    /**
     * Constants to represent results of the add or replace operation.
     */

    public final static int OBJECT_ADD_SUCCEED=1; /* succeed when add new */
    public final static int OBJECT_REPLACE_SUCCEED=2; /* succeed when replace the already exist object */
    public final static int OBJECT_REPLACE_FAILED=3; /* failed to replace the object already exist */
    public final static int OBJECT_ADD_FAILED=4; /* failed to add object */

    public final static int CONFIG_FILE_FORMAT_ERROR = 5; /* this pattern can indicate that the format of the profile file is error*/
    public final static int DESCOBJECT_FORMAT_ERROR = 6; /* the format of descobject is not right*/
    public final static int OBJECT_ALREADY_EXIST = 7; /* the specialed object is already exist*/
    public final static int OBJECT_NOT_EXIST = 8; /* the speciale object not exist */
    public final static int OBJECT_DELETE_SUCCEED = 9; /* when delete object successful,send this signal*/
    public final static int OBJECT_DELETE_FAILED = 10; /* when delete object failed,send this signal*/

    /**
     * Content vector store each non-empty line of profile file.
     */
    private List<String> vctFileContent = new ArrayList<String>();

    /**
     * Content vector store all areas' names of profile file.
     */
    private List<String> vctAreaName = new ArrayList<String>();
    /**
     * Map-store use the bracketed area line as key and line index as value.
     */
    private Map<String, Integer> mapNameToIndex = new HashMap<String, Integer>();

    //Store the name of this config file
    private String fileName = null;
    private Logger logger = LoggerFactory.getLogger(FileDescObject.class);

    /**
     * Get a specified context area object by given area name.
     *
     * @param areaName name of the context area.
     *
     * @return If failed, return null.This method will reparse the file once for exception(ArrayIndexOutOfBoundsException).
     */
    synchronized AreaDescObject getAreaDescObject(String areaName){
        // Delegates with property-name indexing turned off.
        return getAreaDescObject(areaName, false);
    }

    /**
     * Get a specified context area object by given area name.
     *
     * @param areaName name of the context area.
     * @param bBuildIndex &nbsp&nbsp indicate whether to build index for property name.
     *
     * @return If failed, return null.This method will reparse the file once for exception(ArrayIndexOutOfBoundsException).
     */
    private synchronized AreaDescObject getAreaDescObject(String areaName, boolean bBuildIndex) {
        // Returned only when AreaDescObject.initialize accepts the collected lines; every other
        // path yields null.
        AreaDescObject areaObjecct = new AreaDescObject();

        List<String> vctAreaContent = new ArrayList<String>();

        // Builds both lookup keys from the bare name, e.g. "abc" gives the start key "[abc]" and
        // the end key "[\abc]", matching how initialize stores bracketed lines verbatim.
        String sEnd = "[";
        String sTemp = "\\";
        sTemp += areaName;
        sEnd = sEnd + sTemp +"]";
        sTemp = "[";
        areaName = sTemp + areaName;
        areaName = areaName + "]";

        Integer indexBegin = null;
        Integer indexEnd = null;

        try {
            // Both markers must be present; a missing start or end line makes the whole area
            // unreadable, so null is returned.
            indexBegin = mapNameToIndex.get(areaName);
            if (null == indexBegin) {
                return null;
            }

            indexEnd = mapNameToIndex.get(sEnd);
            if (null == indexEnd) {
                return null;
            }
        }
        catch (ArrayIndexOutOfBoundsException ex) {
            //re-parse the file and look the area up again
            initialize(fileName);

            // After the re-parse the lookup is retried once; a second miss still returns null
            // rather than retrying again.
            indexBegin = mapNameToIndex.get(areaName);

            if (null == indexBegin) {
                return null;
            }

            indexEnd = mapNameToIndex.get(sEnd);

            if (null == indexEnd) {
                return null;
            }
        }

        // Walks only the lines strictly between the start and end markers, so the marker lines
        // themselves never reach the area content. If the end marker precedes the start, the loop
        // body never runs.
        for (int i = indexBegin.intValue()+1; i<=indexEnd.intValue() - 1; i++ ) {
            sTemp = vctFileContent.get(i);
            //skip comment lines; a line beginning with '/' continues the previous one
            if ( (0 < sTemp.length()) && (';' != sTemp.charAt(0)) && ( '#' != sTemp.charAt(0) )) {
                if ('/' == sTemp.charAt(0)) {
                    // A continuation line is appended without its leading '/', e.g. "a=1,"
                    // followed by "/b=2" becomes "a=1,b=2". A '/' line with no earlier item in the
                    // area makes get(-1) throw IndexOutOfBoundsException.
                    String sLast = vctAreaContent.get(vctAreaContent.size()-1);
                    sLast += sTemp.substring(1);
                    vctAreaContent.remove(vctAreaContent.size() - 1);
                    vctAreaContent.add(sLast);
                }
                else {
                    vctAreaContent.add(sTemp);
                }
            }
        }

        // The third argument passes the index-building flag through unchanged.
        if (areaObjecct.initialize(areaName, vctAreaContent, bBuildIndex)) {
            return areaObjecct;
        } else {
            return null;
        }
    }

    /**
     * get filename for this profile file
     * @return   &nbsp&nbsp the filename of this file
     */
    String getFileName() {
        return fileName;
    }
    /**
     * Initialize content of vector with given InputStream and map-store use the bracketed area line as key and index as value.
     * @return If successed,return true, otherwise return false.
     * @parm in   &nbsp&nbsp stream for read profile code
     */
    synchronized boolean initialize(InputStream in) {
        // Any stored content is cleared only after the reader is built, so a null stream leaves
        // the previous parse intact.
        boolean isInitializeSuccess = false;
        if (in == null) {
            isInitializeSuccess = false;
            return false;
        }

        BufferedReader br = null;
        String strLine = null;
        int index = 0;

        try {
            br = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));

            // Clearing all three collections keeps line indices in mapNameToIndex aligned with
            // vctFileContent after a reload.
            vctFileContent.clear();
            vctAreaName.clear();
            mapNameToIndex.clear();

            strLine = br.readLine();
            while(strLine != null) {
                // Lines are trimmed before storage, so a bracket check works even with leading or
                // trailing spaces, and blank lines never take an index.
                strLine = strLine.trim();
                if(strLine.length() > 0) {
                    vctFileContent.add(strLine);
                    if ( ( '[' == strLine.charAt(0) ) && ( ']' == strLine.charAt(strLine.length() - 1) ) ) {
                        // The key is the whole bracketed line, so end markers such as "[\abc]" are
                        // stored in the same map as start markers. A repeated line overwrites the
                        // earlier index, so the last occurrence wins.
                        mapNameToIndex.put(strLine, Integer.valueOf(index));
                        // End markers are also recorded here, keeping their backslash, e.g.
                        // "\abc".
                        vctAreaName.add(strLine.substring(1, strLine.length() - 1));
                    }
                    index ++;
                }
                strLine = br.readLine();
            }

            isInitializeSuccess = true;
        } catch (Exception e) {
            isInitializeSuccess = false;
        } finally {
            if(null != br) {
                try {
                    br.close();
                } catch (IOException ex) {
                    logger.error("close the buffered reader error!", ex);
                }
            }
            // The raw stream is closed as well, so the caller must not reuse it after this call.
            try {
                in.close();
            } catch (Exception ex) {
                logger.error("close the input stream error!", ex);
            }
        }

        return isInitializeSuccess;
    }


    /**
     * Read configuration file by given file name.
     *
     *
     * both area names and property names are case sensitive
     *
     * @return If succeed return true, otherwise return false.
     * @param  xFileName the file name for this description file
     */
    private synchronized boolean initialize(String xFileName) {
        // Unlike the stream variant, this one does not clear the existing collections, so lines
        // are appended to any earlier content.
        if (null == xFileName) {
            return false;
        }

        // The name is recorded before the file is opened, so it stays set even when reading fails.
        fileName = xFileName;

        RandomAccessFile file = null;
        try{
            file = new RandomAccessFile(xFileName, "r");

            long length = file.length();
            long pos=0;
            int index=0;

            while(pos < length)
            {
                // The buffer starts at 400 bytes and grows by 200 whenever it fills, e.g. a
                // 650-byte line uses 400, then 600, then 800.
                int lineSize=400;     //initial line buffer size
                int linePointer=0;
                byte bData=0x0;
                String sTemp=null;
                byte dataLine[]=null;
                byte dataTemp[]=null;

                dataLine = new byte[lineSize];

                //read one line at a time, ended with '\n' or '\r'
                do {
                    // Reads byte by byte; the terminating '\r' or '\n' is kept in the buffer and
                    // removed later by trim().
                    bData=file.readByte();
                    dataLine[linePointer]=bData;linePointer++;
                    pos++;

                    //gradually grow the line length
                    if(linePointer>=lineSize) {
                        lineSize=lineSize+200;
                        dataTemp = new byte[lineSize];
                        // Copies the old contents, which are lineSize-200 bytes, into the larger
                        // array.
                        System.arraycopy(dataLine,0,dataTemp,0,lineSize-200);
                        dataLine=null;
                        dataLine=dataTemp;
                    }
                }while((bData!=0x0d && (char)bData!='\n') && pos<length);

                // Decodes only after the whole line is collected, so multi-byte UTF-8 characters
                // are never split.
                sTemp=new String(dataLine,0,linePointer,StandardCharsets.UTF_8);
                sTemp=sTemp.trim();
                if (0 < sTemp.length()) {
                    vctFileContent.add(sTemp);
                    if ( ( '[' == sTemp.charAt(0) ) && ( ']' == sTemp.charAt(sTemp.length() - 1) ) ) {
                        mapNameToIndex.put(sTemp, index);
                        vctAreaName.add(sTemp.substring(1, sTemp.length() - 1));
                    }
                    index++;
                }
            }
        }catch (Exception e){
            logger.error("initialize() fail, the fileName="+ xFileName, e);
            return false;
        }finally{
            if (null != file) {
                try {
                    file.close();
                } catch (IOException e) {
                    logger.error("initialize() fail, close file error.", e);
                }
            }
        }

        return true;
    }

}
