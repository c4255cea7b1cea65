/*
 * Starts an MML import from an Excel file: checks the file name's extension and that the resolved
 * file exists, decrypts the submitted password, wipes the password string, and hands the user
 * name, a re-encrypted password, the file name and the NE ID list to a new TEMMLConfigThread. The
 * thread is kept in a static field so a later cancel request can reach it.
 */
package com.huawei.nglct.nemgr.necommon.nebatchconfig;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.security.EncryptUtils;
import com.huawei.nglct.util.io.TEFileUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.io.File;
import java.lang.reflect.Field;

/**
 * The Bean used to handle import operation
 */
public class TENEExcelMMLConfigBean extends TENEExplorerBean
{
    
    private static final int FILE_NOT_FOUND = 0x4104001B;

    private static final int INVALID = 0x0000a882;
    
    /**
     * Shared across all requests and overwritten by each import, so a cancel only reaches the
     * latest thread.
     */
    public static TEMMLConfigThread exportThread = null;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, 
    		Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        this.neid = neid;        
        this.subfunc = subFunc;
        this.inputData = inputData;
        outputData = new Datainterface();
        
        //check file is or not in correct format
        RowParams row = inputData.getBussinessParams().getRowParams(0);
        String fileName = row.getParam("cmdfilename").getValue().trim();
        // The check is case-insensitive and runs after trimming, so "Data.XLSX " passes while
        // "data.csv" gets the INVALID message.
        if (!(fileName.toLowerCase().endsWith(".xls") || fileName.toLowerCase().endsWith(".xlsx")))
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(INVALID));
            return outputData;
        }
        else 
        {
            TELogFactory.getNormalLogger().info("file name is legality");
        }
        File cmdFile = new File(TEFileUtil.getPath(fileName));
        if (!cmdFile.exists())
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(FILE_NOT_FOUND));
            return outputData;
        } 
        else
        {
            TELogFactory.getNormalLogger().info("get file success");
        }
        //get request content from browser 
        String username = row.getParam("username").getValue();
        String password = row.getParam("password").getValue();
        byte[] value = EncryptUtils.decrypt(password);
        //clear password 
        try
        {
            Field valueFieldOfString = String.class.getDeclaredField("value");
            valueFieldOfString.setAccessible(true);
            // Overwrites the password string's backing characters in place; any failure here is
            // logged and the import still starts.
            char[] pwdValue = (char[])valueFieldOfString.get(password);
            EncryptUtils.clearChar(pwdValue);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("clear Password Fail!", e);
        }
        
        //start import thread
        exportThread = new TEMMLConfigThread();
        exportThread.initialConfigThread(username,EncryptUtils.encryptAESByte2Str(value), fileName, 
    		inputData.getBussinessParams().getRowParams(0).getParam("neIDList").getValue());
        // The decrypted bytes are wiped only after the re-encrypted copy has been built from them.
        EncryptUtils.clearByte(value);
        // Started after initialisation, and the reply returns right away without waiting for the
        // import.
        exportThread.start();
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        return outputData;
    }
    
}
