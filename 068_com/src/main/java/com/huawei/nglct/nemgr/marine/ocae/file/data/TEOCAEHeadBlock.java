/*
 * Holds the decoded fields of an OCAE file head, filled in by the head block interpreter through
 * its setters. convertToString renders a subset of them as param elements inside one row-params
 * tag using TEOCAEDataConvertor.
 */
package com.huawei.nglct.nemgr.marine.ocae.file.data;

import com.huawei.nglct.nemgr.marine.ocae.file.TEOCAEDataConvertor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 解析后的文件头块内容
 */
public class TEOCAEHeadBlock extends TEOCAEBlock
{

    //文件标志
    private String fileMark;

    //文件头块的校验和
    private int fileHeadChkSum;

    //文件版本
    private String fileVer;

    //创建时间
    private Date createTime;

    //创建时间字符串
    private String createTimeStr;

    //波长个数
    private int waveNum;

    //每个波长含有的参数/数据个数
    private int ParaNumPerWave;

    //保留字
    private String Reserve;

    //整个数据内容校验和
    private int ParaChkSum;

    //参数名称, 实际为1个List
    private List<String> paraNameList;

    public String getFileMark() {
        return fileMark;
    }

    public void setFileMark(String fileMark) {
        this.fileMark = fileMark;
    }

    public int getFileHeadChkSum() {
        return fileHeadChkSum;
    }

    public void setFileHeadChkSum(int fileHeadChkSum) {
        this.fileHeadChkSum = fileHeadChkSum;
    }

    public String getFileVer() {
        return fileVer;
    }

    public void setFileVer(String fileVer) {
        this.fileVer = fileVer;
    }

    /**
     * Returns the stored Date itself, so callers share the same mutable object.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    /**
     * createTimeStr is set separately from createTime; the head interpreter fills only createTime.
     */
    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public int getWaveNum() {
        return waveNum;
    }

    public void setWaveNum(int waveNum) {
        this.waveNum = waveNum;
    }

    /**
     * This count, together with waveNum, sizes the parameters block that follows the head.
     */
    public int getParaNumPerWave() {
        return ParaNumPerWave;
    }

    public void setParaNumPerWave(int paraNumPerWave) {
        ParaNumPerWave = paraNumPerWave;
    }

    public String getReserve() {
        return Reserve;
    }

    public void setReserve(String reserve) {
        Reserve = reserve;
    }

    public int getParaChkSum() {
        return ParaChkSum;
    }

    public void setParaChkSum(int paraChkSum) {
        ParaChkSum = paraChkSum;
    }

    /**
     * Returns null until addParaName has been called once, and after that the list itself.
     */
    public List<String> getParaNameList()
    {
        return paraNameList;
    }

    /**
     * The list is created on first add, so names keep their insertion order and duplicates are
     * kept.
     */
    public void addParaName(String paraName)
    {
        if (paraNameList == null)
        {
            paraNameList = new ArrayList<String>();
        }
        paraNameList.add(paraName);
    }

    /**
     * paraNameList is left out of this text.
     */
    @Override
    public String toString() {
        return "TEOCAEHeadBlock{" +
                "fileMark='" + fileMark + '\'' +
                ", fileHeadChkSum=" + fileHeadChkSum +
                ", fileVer='" + fileVer + '\'' +
                ", createTime=" + createTime +
                ", createTimeStr=" + createTimeStr +
                ", waveNum=" + waveNum +
                ", ParaNumPerWave=" + ParaNumPerWave +
                ", Reserve='" + Reserve + '\'' +
                ", ParaChkSum=" + ParaChkSum +
                '}';
    }

    /**
     * Only mark, version, time, time string, wave count and per-wave count are emitted; checksums
     * and reserve are not. createTime must be set first, because its toString is called.
     */
    public String convertToString(){
        StringBuffer buf = new StringBuffer();
        //fileMark
        buf.append(TEOCAEDataConvertor.createStartTag("row-params"));
        buf.append(TEOCAEDataConvertor.createElement("param", "fileMark", fileMark));
        //fileVer
        buf.append(TEOCAEDataConvertor.createElement("param", "fileVer", fileVer));
        //createTime
        buf.append(TEOCAEDataConvertor.createElement("param", "createTime", createTime.toString()));
        //createTimeStr
        buf.append(TEOCAEDataConvertor.createElement("param", "createTimeStr", createTimeStr));
        //waveNum
        buf.append(TEOCAEDataConvertor.createElement("param", "waveNum", String.valueOf(waveNum)));
        //ParaNumPerWave
        buf.append(TEOCAEDataConvertor.createElement("param", "ParaNumPerWave", String.valueOf(ParaNumPerWave)));
        // Closes the single row-params group opened above.
        buf.append(TEOCAEDataConvertor.createEndTag("row-params"));

        return buf.toString();
    }
}
