/*
 * Describes one performance file on a network element and where its local copy is placed. The
 * constructor copies index and name from a PfmFileName and derives the creation time from the name
 * with a regular expression. configure sets the element-side directory, the local directory and a
 * local name prefixed with the element id, and returns the same object for chaining. Until
 * configure is called, the three path fields are null.
 */
package com.huawei.trans.ptn.vmtperformance.model;

import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.PerformanceConst;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 性能文件信息
 * 
 */
public class PfmFile extends PfmFileName {
    /**
     * 序列化版本号
     */
    private static final long serialVersionUID = 1L;
    private final static Logger LOGGER = LoggerFactory.getLogger(PfmFile.class);

    // 网元Id
    private int neId;
    // 文件创建时间 解析文件名得到
    private String createTime;
    // 本地目录
    private String localFilePath;
    // 本机的文件名 网元Id_源文件名
    private String localFileName;
    // 网元的路径
    private String neFilePath;

    /**
     * The creation time is parsed once here; a later setFileName does not recompute it.
     */
    public PfmFile(int neId,PfmFileName pfmFileName) {
        super(pfmFileName.getFileIndex(), pfmFileName.getFileName());
        this.neId = neId;
        this.createTime =this.parseCreateTime(pfmFileName.getFileName());
    }
    
    
    /**
     * 解析filename，得到日期
     * 
     * @param filename name
     * @return time
     */
    private String parseCreateTime(String filename) {
        // 文件名为空
        if (null == filename || filename.isEmpty()) {
            // A null or empty name gives an empty time without logging. A name that does not match
            // logs an error and also gives an empty string.
            return "";
        } else {
            // Group 2 is the text after the last "default" that follows "sdh", up to the two
            // digits before the final four characters. The dot before zip matches any character.
            // For "sdhXdefault_AB12.zip", group 2 is "_AB".
            Pattern p = Pattern.compile("(sdh.*default)(.*)\\d{2}.zip");
            Matcher m = p.matcher(filename);
            if (m.find()) {
                return m.group(2);
            } else {
                LOGGER.error("fileName is invalid, {}.", filename);
                return "";
            }
        }
    }

    /**
     * 设置网元路径、本地路径和本地文件名
     * 
     * @return 当前对象
     */
    public PfmFile configure() {
        this.setNeFilePath("/pmdata");
        this.setLocalFilePath(PerformanceConst.SCH_PFM_HFTP_LOCAL_FILE_PATH);
        // The local name is the element id, an underscore and the original name: id 7 with "a.zip"
        // gives "7_a.zip".
        this.setLocalFileName(new StringBuffer().append(neId).append("_").append(getFileName()).toString());
        
        return this;

    }
    
    
    @Override
    public String toString(){
        // Prints the fields in a fixed order; the path fields read null if configure has not run.
        StringBuffer msg = new StringBuffer("{");
        // 设备Id
        msg.append("neId:").append(neId);
        // 文件创建时间 解析文件名得到
        msg.append(",createTime:").append(createTime);
        // 本地目录
        msg.append(",localFilePath:").append(localFilePath);
        // 本机的文件名 网元Id_源文件名
        msg.append(",localFileName:").append(localFileName);
        // 网元的路径
        msg.append(",neFilePath:").append(neFilePath);
        // 网元文件的名字
        msg.append(",fileName:").append(this.getFileName());    
        msg.append("}");    
        return msg.toString();
        
    }

  

    public int getNeId() {
        return neId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    public String getLocalFileName() {
        return localFileName;
    }

    public String getNeFilePath() {
        return neFilePath;
    }

    public void setNeId(int neId) {
        this.neId = neId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }

    public void setLocalFileName(String localFileName) {
        this.localFileName = localFileName;
    }

    public void setNeFilePath(String neFilePath) {
        this.neFilePath = neFilePath;
    }

    

}
