/*
 * Loads a USB serial native library from the application's tools/driver folder when the class
 * initializes, then exposes a native lookup that maps a vid/pid string to a port name.
 */
package com.huawei.nglct.jni;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;

import org.slf4j.Logger;

/**
 * 
 * <br>
 * 调用TEJNIGetPortNameByVidPid服务类
 * 
 * 
 */
public class TEJNIGetPortNameByVidPid {

    
private static Logger log = TELogFactory.getNormalLogger();
    
    static {
        loadUSBSerialDll();
    }
    
    public static void loadUSBSerialDll(){
        try{
            // If the file is absent, nothing is loaded and no error is raised here.
            File file = new File(TEResourceManager.getRealPathByAppName("weblct")+File.separator + "tools" + File.separator + "driver" + File.separator + "usbserial.dll");         
            if (null != file && file.exists()) {
                System.load(file.toString());
            }           
        } catch (UnsatisfiedLinkError ex) {
            log.error("fail to load usbserial.dll!", ex);
            // Rethrowing the link error aborts class initialization, so the class cannot be used
            // afterwards.
            throw ex;                                            
        }
    }

    /**
     * 库函数，根据vid和pid查找串口名
     */
    public native static String GetPortNameByVidPid(String vidPid);
}
