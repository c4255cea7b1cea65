/*
 * Downloads a configuration script to an NE. performBussinessProcess records the local script path
 * from the first input row, then hands off to the superclass. handleMessage reads the file path
 * the NE reported and gzips the local script into the script's own directory under the NE's file
 * name. It then sends those bytes with TEHFCPFileAdapter and replaces outputData with the message
 * for the send result, or for INVALID when compression fails. When the NE reports no path, the
 * superclass's output stands.
 */
package com.huawei.nglct.nemgr.necommon.confscriptdw;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.hfcpfiledata.TEHFCPFileAdapter;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPOutputStream;

/**
 * 下载配置脚本文件<br>
 */
public class TEDownloadConfFile extends TENEExplorerBean {
    
    /**
     * Assigned before delegating to the superclass, so that handleMessage, compressFile and
     * getDetailStr all see the current call's path.
     */
    private String scriptFile;
    /**
     * Error code whose message is reported when compression fails.
     */
    private static final int INVALID = 0xa882;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, 
            Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        //获取输入参数
        RowParams row = inputData.getBussinessParams().getRowParams(0);
        scriptFile = row.getParam("fileName").getValue().trim();
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc) {
        // Read before super.handleMessage because getCfgFilePath writes the trimmed filePath back
        // into the Part, so the superclass also sees the trimmed value.
        String cfgFilePath = getCfgFilePath(operationList);
        //调用父类的结果处理方法获取网元返回结果
        super.handleMessage(neid, operationList, subfunc);
        if (!cfgFilePath.isEmpty()) {
            String[] info1 = splitAbFilePath(cfgFilePath);
            String[] info2 = splitAbFilePath(this.scriptFile);
            // With an NE path "/cfg/a.txt" and a script "C:\tmp\s.txt", info1 is ["/cfg", "a.txt"]
            // and info2 is ["C:/tmp", "s.txt"]. The target is then "C:/tmp" + separator + "a.txt",
            // the NE's name without any .gz suffix.
            String destGzFile = info2[0] + File.separator + info1[1];
            if (compressFile(destGzFile)) {
                // The arguments are the compressed bytes, NE directory, local directory, file name
                // and real NE ID. The return code picks the message shown.
                int ret = TEHFCPFileAdapter.sendFile(getFileData(destGzFile), 
                        info1[0], info2[0], info1[1], TENEListMgr.getInstance().getNE(neid).getRealNEID());
                
                this.outputData = new Datainterface();
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(ret));
                return;
            } else {
                this.outputData = new Datainterface();
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(INVALID));
                return;
            }

        }
    }
    
    private String getCfgFilePath(List<Operation> opers) {
        
        
        String cfgFilePath = "";
        //获取信息
        Operation oper = opers.get(0);
        Output output = oper.getOutput(0);
        //网元侧命令执行成功
        if (String.valueOf(0).equals(output.getFault(0).getCode())) {
            Part part = output.getPart("filePath");
            part.setValue(part.getValue().trim());
            cfgFilePath = output.getPartValue("filePath");
        }
        
        return cfgFilePath;
    }

    @Override
    public String getDetailStr(RowParams rowparams) {
        return this.scriptFile;
    }
    
    /* 压缩文件<br>
     * 
     *  @param  gzFileName 压缩文件
     *  @return 是否成功压缩
     */
    private boolean compressFile(String gzFileName) {
        boolean result = true;
        GZIPOutputStream out = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(this.scriptFile);
            // FileOutputStream truncates any existing file of that name, so an earlier file in the
            // script directory is overwritten.
            out = new GZIPOutputStream(new FileOutputStream(gzFileName));
            byte[] cacheBys = new byte[1024];
            int num;
            while ((num = in.read(cacheBys)) != -1) {
                out.write(cacheBys, 0, num);
            }
        } catch (FileNotFoundException e) {
            result = false;
            TELogFactory.getNormalLogger().error("file not found!");
        } catch (IOException e) {
            result = false;
            TELogFactory.getNormalLogger().error("file read or write failed!", e);
        } finally {
            
            // Closing the GZIP stream writes the end of the compressed data, so it has to happen
            // before getFileData reads the file. Close failures are only logged and leave result
            // true.
            if (null != out) {
                try {
                    out.close();
                } catch (IOException e) {
                    TELogFactory.getNormalLogger().error("close gzipoutstream failed!", e);
                }
            }
            
            if (null != in) {
                try {
                    in.close();
                } catch (IOException e) {
                    TELogFactory.getNormalLogger().error("close inputstream failed!", e);
                }
            }
        }
        return result;
    }
    
    /* 拆分文件路径为目录和文件名<br>
     * 
     * @param fileName 文件路径
     * @return 目录和文件名<br>
     */
    private String[] splitAbFilePath(String fileName) {
        //路径一律为"/"
        fileName = fileName.replaceAll("\\\\", "/");
        String[] infos = new String[2];
        // Needs at least one '/' after normalising. Without one, lastIndexOf returns -1 and
        // substring(0, -1) throws.
        infos[0] = fileName.substring(0, fileName.lastIndexOf('/'));
        infos[1] = fileName.substring(fileName.lastIndexOf('/') + 1);
        return infos;
    }
    
    private byte[] getFileData(String gzipFileName) {
        byte[] data = {};
        File file = new File(gzipFileName);
        FileInputStream input = null;
        try {
            input = new FileInputStream(file);
            byte[] cacheBys = new byte[1024];
            int num;
            while ((num = input.read(cacheBys)) != -1) {
                byte[] old = data;
                // The array grows by copying on each chunk. A 2500-byte file reads 1024, 1024 and
                // 452 bytes, giving arrays of 1024, 2048 and 2500. On a failure, the bytes read so
                // far are returned, or an empty array if the file could not be opened.
                data = new byte[old.length + num];
                System.arraycopy(old, 0, data, 0, old.length);
                System.arraycopy(cacheBys, 0, data, old.length, num);
            }
        } catch (FileNotFoundException e) {
            TELogFactory.getNormalLogger().error("file not found!");
        } catch (IOException e) {
            TELogFactory.getNormalLogger().error("file write or read failed!", e);
        } finally {
            if (null != input) {
                try {
                    input.close();
                } catch (IOException e) {
                    TELogFactory.getNormalLogger().error("close stream failed!", e);
                }
            }
        }
        return data;
    }
}
