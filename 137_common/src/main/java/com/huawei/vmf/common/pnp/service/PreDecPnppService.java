/*
 * Scans the repository folder under the application package root for files named pnpp.7z laid out
 * as type/version/pnpp.7z. It then unpacks each into the working and panel directories, moves its
 * resources into a shared folder and touches its version.ini. The scan finishes before any
 * extraction starts, so an IOException while walking stops the whole run with nothing unpacked;
 * the exception is logged and not rethrown.
 */
package com.huawei.vmf.common.pnp.service;

import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.pnp.constants.PnpConstants;
import com.huawei.vmf.common.pnp.file.FileHelper;
import com.huawei.vmf.common.pnp.file.impl.FileHelperImpl;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * PreDecPnppService<br>
 * <p>
 * 预解压repository目录下的pnpp包
 * </p>
 * 
 */
public final class PreDecPnppService
{
    private static final Logger LOGGER = LoggerFactory.getLogger(PreDecPnppService.class);
    
    /**
     * A single FileHelperImpl shared by all calls.
     */
    private static FileHelper fileHelper = new FileHelperImpl();
    
    private PreDecPnppService()
    {
        
    }
    
    public static void preDecompPnpp()
    {
        try
        {
            LOGGER.info("start pre-dec pnpp");
            List<File> pnppList = new ArrayList<File>();
            
            setPnppListFromDir(PnpConstants.APP_PNPP_ROOT_DIR + File.separator + "repository", pnppList);
            
            decPnppList(pnppList);
        }
        catch (IOException e)
        {
            LOGGER.error("pre-dec failed {}" , e.getMessage());
        }
        
    }

    private static void decPnppList(List<File> pnppList)
    {
        String deviceType;
        String deviceVersion;
        for (File tempList : pnppList)
        {
            // Version and type come from the names of the parent and grandparent folders, matching
            // the depth that setPnppList requires: repository/T/V1/pnpp.7z gives type T and
            // version V1.
            deviceVersion = tempList.getParentFile().getName();
            deviceType = tempList.getParentFile().getParentFile().getName();
            
            File pnpWorkDir = FileGenerator.generate(PnpConstants.PNP_DIR
                    + File.separator + PnpConstants.regularDevType(deviceType) + File.separator + deviceVersion);
            File pnpPanelWorkDir = FileGenerator.generate(PnpConstants.PNP_PANEL_DIR
                    + File.separator + PnpConstants.regularDevType(deviceType) + File.separator + deviceVersion);
            File srcResDir = FileGenerator.generate(FileHelperImpl.getFilePath(pnpWorkDir)+PnpConstants.RES_RELATIVEPATH);
            StringBuilder sb  = new StringBuilder();
            
            // The prefix type_version_, built with the normalized type, is passed to
            // moveAndRenameFiles.
            sb.append(PnpConstants.regularDevType(deviceType)).append("_").append(deviceVersion).append("_");
            File absoluteRes = FileGenerator.generate(PnpConstants.RES_ABSOLUTEPATH);
            // A failure to create the shared resource folder is only logged; the package is still
            // processed.
            if(!absoluteRes.exists() && !absoluteRes.mkdirs())
            {
                LOGGER.error("absoluteRes mkdirs failed!");
            }
            // The && keeps resources from being moved when decompression fails, and the time stamp
            // is updated only when both steps succeed.
            if(fileHelper.decompressAndDeleteFile(tempList, pnpWorkDir, pnpPanelWorkDir)
                    && fileHelper.moveAndRenameFiles(tempList, srcResDir, absoluteRes, sb.toString()))
            {
                updatePnppLastModifyTime(pnpWorkDir);
            }
        }
    }
    
    private static void setPnppListFromDir(String path, List<File> pnppList) throws IOException
    {
        File file = FileGenerator
                .generate(path);
        File[] files = file.listFiles();
        if (files != null)
        {
            for (File tempList : files)
            {
                setPnppList(tempList, pnppList);
            }
        }
    }

    private static void setPnppList(File tempList, List<File> pnppList) throws IOException
    {
        if (tempList.isDirectory())
        {
            // Recurses into every subfolder; getCanonicalPath may throw IOException, which ends
            // the scan.
            setPnppListFromDir(tempList.getCanonicalPath(),pnppList);
        }
        else if (tempList.isFile() && "pnpp.7z".equals(tempList.getName())
                && "repository".equals(tempList.getParentFile().getParentFile()
                        .getParentFile().getName()))
        {
            // Only a pnpp.7z exactly three levels below repository is accepted; archives at other
            // depths are ignored.
            pnppList.add(tempList);
        }
    }
    
    private static void updatePnppLastModifyTime(File pnpWorkDir)
    {
        File versionFile = FileGenerator.generate(FileHelperImpl.getFilePath(pnpWorkDir) + File.separator
                + "version.ini");
        
        // Without a version.ini nothing is touched. Otherwise its modification time is set to the
        // current time, and a refused update is only logged.
        if(!versionFile.exists())
        {
            return ;
        }
        
        if (!versionFile.setLastModified(System.currentTimeMillis()))
        {
            LOGGER.error("versionFile setLastModified failed!");
        }
    }
}
