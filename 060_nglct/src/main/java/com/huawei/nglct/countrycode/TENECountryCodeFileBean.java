/*
 * Finds the country code file on a network element and keeps a local copy of it. getFilePathFromNE
 * asks the NE for the file path with a command and caches the answer per host version in a shared
 * map, so later NEs with the same host version skip the command. getFileName and
 * uploadCountryCodeData build on that path. The local directory is built from the device type and
 * host version under the bundle configuration root. uploadCountryCodeData fetches the file through
 * HFCP only when no local copy exists.
 */
package com.huawei.nglct.countrycode;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.neinterface.neadapter.hfcpadapter.TEHFCPFileInfo;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.hfcpfiledata.TEHFCPFileUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.nglct.util.xml.TERWCfgFile;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TENECountryCodeFileBean
{    

    /**
     * 命令超时时间 单位为:秒
     */
    private static final int SEND_TIME_OUT = 40;

    /**
     * 国家码文件最大10M
     */
    private static final Long MAX_FILE_SIZE = 10 * 1024 * 1024L;

    /**
     * Maps host version to NE file path. Only non-empty paths are stored, so a failed query is
     * retried on the next call.
     */
    private static Map<String, String> filepathMap = new ConcurrentHashMap<String, String>();

    private static TENECountryCodeFileBean instance = null;

    public static synchronized TENECountryCodeFileBean getInstance()
    {
        if (null == instance)
        {
            instance = new TENECountryCodeFileBean();
        }

        return instance;
    }

    private TENECountryCodeFileBean()
    {

    }

    /**
     * dir must end with a separator, as the result of getLocalCountryCodePath does. A missing
     * directory is created and false is returned, so the caller downloads into it.
     */
    private boolean checkLocalcountrycodeFile(int neid, String dir, String fileName)
    {
        if (null == dir)
        {
            return false;
        }

        File DIR = new File(dir);

        if (!DIR.exists())
        {
            DIR.mkdirs();
            return false;
        }

        File target = new File(dir + fileName);
        if (!target.exists())
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    public String getFilePathFromNE(int neid)
    {
        String hostversion = getHostVersion(neid);
        String tempfilepath = filepathMap.get(hostversion);
        String nefilepath = "";
        if (null == tempfilepath)
        {
            Operation operation = TECreateObjectFactory
                    .getOperation(neid, "NSCMD_GET_CTRY_CODE_FILE_PATH");
            // Every early return in this block gives null, since no path is cached yet.
            if (null == operation)
            {
                return tempfilepath;
            }

            ArrayList<Operation> operationList = new ArrayList<Operation>();
            operationList.add(operation);

            OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList,
                    SEND_TIME_OUT);

            if (0 != result.retCode)
            {
                return tempfilepath;
            }

            // The filename is read from the first output of the same Operation object that was
            // sent.
            Operation oper = operationList.get(0);
            String filename = oper.getOutput(0).getPartValue("filename");
            if (null == filename)
            {
                return tempfilepath;
            }
            
            nefilepath = TEStringUtils.removeInvalidXMLChar(TEStringUtils.ascStrToStr(TEStringUtils.delInvalidSeq(filename)));

            // A path that comes out empty after the conversions is not cached, and null is
            // returned.
            if (null == nefilepath || nefilepath.equals(""))
            {
                TELogFactory.getNormalLogger().info("get countrycode range filepath success!filepath->" + nefilepath);
            }
            else
            {
                filepathMap.put(hostversion, nefilepath);
                tempfilepath = nefilepath;
            }
        }
        return tempfilepath;
    }

    public String getLocalCountryCodePath(int neID)
    {
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        String devicetype = ne.getDeviceType();
        String hostVersion = ne.getHostVersion();
        
        // Device type D and host version V give <config root>report/RtnCountryConf/D/V/ with a
        // trailing separator, so a file name can be appended directly.
        String cfgFileRootPath = TERWCfgFile.getBundleRWCfgFilePath(TEResourceManager.class, "");
        StringBuffer path = new StringBuffer(cfgFileRootPath)
                                                             .append("report")
                                                             .append(File.separator)
                                                             .append("RtnCountryConf")
                                                             .append(File.separator)
                                                             .append(devicetype)
                                                             .append(File.separator)
                                                             .append(hostVersion)
                                                             .append(File.separator);
        return path.toString();
    }

    /**
     * Keeps the text after the last slash, so /a/b/cc.json gives cc.json. A null or empty path
     * gives an empty string.
     */
    public String getFileName(int neid)
    {
        String path = getFilePathFromNE(neid);

        if (null != path && !path.equals(""))
        {
            String fileName = path.substring(path.lastIndexOf("/") + 1);
            return fileName;
        }
        else
        {
            TELogFactory.getNormalLogger().info(
                    "countrycodefile not exist on NE!");
            return "";
        }
    }
    
    /**
     * A null path means the NE gave no usable path. Nothing is downloaded when the file already
     * exists locally.
     */
    public void uploadCountryCodeData(int neid)
    {
        String path = getFilePathFromNE(neid);
        if (null == path)
        {
            return ;
        }
        String fileName = getFileName(neid);
        String localFileDir = getLocalCountryCodePath(neid);
        
        if (!checkLocalcountrycodeFile(neid,localFileDir,fileName))
        {
            TEHFCPFileInfo fileInfo = new TEHFCPFileInfo();
            fileInfo.setNeid(TENEListMgr.getInstance().getNE(neid).getRealNEID());
            // The NE directory is the path up to its last slash, so /a/b/cc.json gives /a/b. The
            // NE's real ID is used for the transfer.
            fileInfo.setNeFilePath(path.substring(0, path.lastIndexOf("/")));
            // 下载的文件时原始文件名
            fileInfo.setFileName(fileName);
            fileInfo.setLocalFilePath(localFileDir);
            fileInfo.setFileMaxSize(MAX_FILE_SIZE);
            
            // A result of 0 means success; the outcome is only logged, not returned to the caller.
            int result = TEHFCPFileUtil.getFileFromNE("", fileInfo);
            if(result==0){
                TELogFactory.getNormalLogger().info("Upload countrycodefile " + fileName + " success!");
            }else{
                TELogFactory.getNormalLogger().info("Upload countrycodefile " + fileName + " failed!");
            }
        }
    }

    public String getHostVersion(int neid)
    {
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        return ne.getHostVersion();
    }

}
