/*
 * Loads four native libraries from WEB-INF/lib in a static block, in the order listed, and logs
 * any Exception it catches. It declares package-private native entry points to send a local file
 * to an element or fetch one from it by address, port and credentials, to read a connection's
 * transfer progress and to drop a connection by id.
 */
package com.huawei.nglct.otdr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.util.xml.TEResourceManager;

/**
 * 为文件传输模块提供调用底层库文件的工具接口
 */
final class TESLMFileTransferJniUtil
{
    private static final String ACEDLLNAME = "aced.dll";
    private static final String FILECOPYDLLNAME = "te_filecopyd.dll";

    /**
     * Built by plain concatenation, so the library files resolve only if
     * TEResourceManager.getPath() ends with a separator.
     */
    private static final String LIBRATYPATH = TEResourceManager.getPath() + "WEB-INF/lib/";
    
    static {
        try{
        	TELogFactory.getNormalLogger().info("begin to load library");
        	System.load(LIBRATYPATH + "msvcr71d.dll");
        	System.load(LIBRATYPATH + "msvcp71d.dll");
        	System.load(LIBRATYPATH + ACEDLLNAME);
        	System.load(LIBRATYPATH + FILECOPYDLLNAME);
        	TELogFactory.getNormalLogger().info("end to load library");
        }catch (Exception ex){
        	TELogFactory.getNormalLogger().error("TESLMFileTransferJniUtil error!", ex);
        }
    }

    /**
     * 私有的构造方法
     */
    private TESLMFileTransferJniUtil()
    {
    }

    /**
     * The int results are returned unchanged; no code here interprets them.
     */
    static native int sendFileToNE(String neIP, int port, String username,
            String password, String localfilename);

    static native int getFileFromNE(String neIP, int port, String username,
            String password, String netmparfilename);

    static native void delConnect(int iConnectID);

    static native int getFileTransferProgress(int iConnectID);
}
