/*
 * Base model for state objects read from an NE, holding the transaction number, generation state
 * and file name that NeFileGenerator polls and copies between its steps.
 */
package com.huawei.trans.common.task;

import com.huawei.vmf.adapter.fservice.model.VmfMO;

/**
 * state mo基类,这个基类便于通过框架的状态查询获得网元文件管理器管理文件的必要信息.
 *
 */
public abstract class NeFileState extends VmfMO {

    private static final long serialVersionUID = 7199151748967125167L;

    /**
     * These are the values fileState is compared against: only SUCCESS lets a file be downloaded
     * and transformed, while SUCCESS and ERROR both end polling.
     */
    public static final String RUNNING = "writing";

    public static final String SUCCESS = "success";

    public static final String ERROR = "failed";


    /**
     * Filled from the first state query and copied onto the generate action; it also ends the
     * NE-side file path.
     */
    protected Integer transNum;

    /**
     * 文件生成的状态，将来自网元的枚举类型替换为自定义的String类型,网元侧状态对应北向Mo定义如下： writing:
     * 执行中,用于网元执行文件导出动作 success: 执行成功,用于网元文件导出动作 failed: 执行失败,用于网元执行文件导出动作.
     */
    protected String fileState;

    /**
     * 网元自动或用户手动生成的文件名.
     */
    protected String fileName;

    /**
     * NeFileState拷贝构造函数.
     *
     * @param pfmMonFileState 拷贝对象
     */
    public NeFileState(NeFileState pfmMonFileState) {
        // Copies only the three fields declared in this class.
        this.transNum = pfmMonFileState.getTransNum();
        this.fileState = pfmMonFileState.getFileState();
        this.fileName = pfmMonFileState.getFileName();
    }

    public NeFileState() {}

    public NeFileState(Integer transNum, String fileState, String fileName) {
        this.transNum = transNum;
        this.fileState = fileState;
        this.fileName = fileName;
    }

    public Integer getTransNum() {
        return transNum;
    }

    public String getFileState() {
        return fileState;
    }

    public String getFileName() {
        return fileName;
    }

    public void setTransNum(Integer transNum) {
        this.transNum = transNum;
    }

    public void setFileState(String fileState) {
        this.fileState = fileState;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
