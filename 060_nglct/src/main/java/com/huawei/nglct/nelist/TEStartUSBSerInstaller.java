/*
 * Launches the bundled installer executable from the weblct application's tools/driver directory
 * and replies at once with a result message. subFuncProcessed starts the process without waiting
 * for it to finish, so a success reply means only that the launch did not throw. An IOException
 * instead gives error 36993, with the file path appended to its text. A ProcessOutputThread then
 * copies the child's standard output into the debug log.
 */
package com.huawei.nglct.nelist;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

public class TEStartUSBSerInstaller implements TENEListInterface {
    /**
     * usbserInstaller file path
     */
    private static final String FILE_PATH = TEResourceManager.getRealPathByAppName("weblct")
            + File.separator + "tools" + File.separator + "driver" + File.separator
            + "xr21x141x_1930_single_installer.EXE";

    /**
     * Implement the logic of each sub-function.
     * 
     * @param subFunc object, model of the sub-function to be executed.
     * @param inputData object, parameters for sub-function calling.
     * @param ipAddress String, IP address of the login user
     * @return Datainterface object
     */
    public Datainterface subFuncProcessed(SubFunc subFunc, Datainterface inputData,
            String ipAddress) {
        Datainterface outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        // The reply defaults to message 0 and is replaced only if starting the process throws.
        ErrorMessage errorMsg = TEErrorResourceUtil
                .getErrorMessage(0);
        try {
            TELogFactory.getNormalLogger().info("Start usbserInstaller for:" + FILE_PATH);
            // Returns as soon as the process starts; the installer keeps running after this method
            // has replied.
            Process process = Runtime.getRuntime().exec(FILE_PATH);
            if (null != process) {
                ProcessOutputThread outThread = new ProcessOutputThread(process);
                // Reading standard output on a separate thread keeps this request from blocking on
                // the child's output.
                outThread.start();
            }
        }
        catch (IOException e) {
            TELogFactory.getNormalLogger().error("Start usbserInstaller tool fail!", e);
            errorMsg = TEErrorResourceUtil
                    .getErrorMessage(36993);
            errorMsg.setErrorinfo(errorMsg.getErrorinfo() + " (" + FILE_PATH + ") ");
        }
        outputData.setErrorMessage(errorMsg);
        return outputData;
    }

    /**
     * The class reads the output resulted from the executed command asynchronously.
     */
    class ProcessOutputThread extends Thread {
        BufferedReader buff;

        public ProcessOutputThread(Process process) {
            buff = new BufferedReader(new InputStreamReader(process.getInputStream()));
        }

        /**
         * Reads line by line until readLine returns null at end of stream, then closes the reader
         * in every case; read and close errors are logged, not rethrown.
         */
        public void run() {
            String str;
            try {
                while (true) {
                    str = buff.readLine();
                    if (str == null) {
                        break;
                    }
                    TELogFactory.getNormalLogger().debug("usbserInstaller start output:" + str);
                }
            }
            catch (IOException ex) {
                TELogFactory.getNormalLogger().error("read BufferedReader throw Exception ", ex);
            }
            finally {
                try {
                    buff.close();
                }
                catch (IOException ex) {
                    TELogFactory.getNormalLogger().error("read BufferedReader throw Exception ",
                            ex);
                }
            }
        }
    }
}
