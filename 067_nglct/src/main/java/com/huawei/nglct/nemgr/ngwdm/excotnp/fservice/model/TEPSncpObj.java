package com.huawei.nglct.nemgr.ngwdm.excotnp.fservice.model;

/**
 * Holds one protection group's switching state plus four cross-connections: the working and
 * protection paths in the main direction, and the same pair in the reverse direction. Every field
 * starts at zero or null until a setter runs.
 */
public class TEPSncpObj {

    private long pgid;
    
    private int currentchl;
    
    private int switchreq;
    
    private int workstatus;
    
    private int pctstatus;
    
    private int switchcausedir;
    
    /**
     * Each of these four references is stored as given by its setter, so a change made later
     * through the caller's object shows up here too.
     */
    private TEWDMEXCP work;
    
    private TEWDMEXCP pct;
    
    private TEWDMEXCP reversWork;
    
    private TEWDMEXCP reversPct;

    /**
     *  获取PGID.
     *
     * @return PGID pgid
     */
    public long getPgid() {
        return pgid;
    }

    /**
     *  设置PGID.
     *
     * @param pgid PGID
     */
    public void setPgid(long pgid) {
        this.pgid = pgid;
    }

    /**
     *  获取当前工作通道.
     *
     * @return 当前工作通道 currentchl
     */
    public int getCurrentchl() {
        return currentchl;
    }

    /**
     *  设置当前工作通道.
     *
     * @param currentchl 当前工作通道
     */
    public void setCurrentchl(int currentchl) {
        this.currentchl = currentchl;
    }

    /**
     *  获取当前切换状态.
     *
     * @return 当前切换状态 switchreq
     */
    public int getSwitchreq() {
        return switchreq;
    }

    /**
     *  设置当前切换状态.
     *
     * @param switchreq 当前切换状态
     */
    public void setSwitchreq(int switchreq) {
        this.switchreq = switchreq;
    }

    /**
     *  获取主工作状态.
     *
     * @return 主工作状态 workstatus
     */
    public int getWorkstatus() {
        return workstatus;
    }

    /**
     *  设置主工作状态.
     *
     * @param workstatus 主工作状态
     */
    public void setWorkstatus(int workstatus) {
        this.workstatus = workstatus;
    }

    /**
     *  获取主保护状态.
     *
     * @return 主保护状态 pctstatus
     */
    public int getPctstatus() {
        return pctstatus;
    }

    /**
     *  设置主保护状态.
     *
     * @param pctstatus 主保护状态
     */
    public void setPctstatus(int pctstatus) {
        this.pctstatus = pctstatus;
    }

    /**
     *  获取切换原因.
     *
     * @return 切换原因 switchcausedir
     */
    public int getSwitchcausedir() {
        return switchcausedir;
    }

    /**
     *  设置切换原因.
     *
     * @param switchcausedir 切换原因
     */
    public void setSwitchcausedir(int switchcausedir) {
        this.switchcausedir = switchcausedir;
    }

    /**
     *  获取主工作通道.
     *
     * @return 主工作通道 work
     */
    public TEWDMEXCP getWork() {
        return work;
    }

    /**
     *  设置主工作通道.
     *
     * @param work 主工作通道
     */
    public void setWork(TEWDMEXCP work) {
        this.work = work;
    }

    /**
     *  获取主保护通道.
     *
     * @return 主保护通道 pct
     */
    public TEWDMEXCP getPct() {
        return pct;
    }

    /**
     *  设置主保护通道.
     *
     * @param pct 主保护通道
     */
    public void setPct(TEWDMEXCP pct) {
        this.pct = pct;
    }

    /**
     *  获取反向工作通道.
     *
     * @return 反向工作通道 reversWork
     */
    public TEWDMEXCP getReversWork() {
        return reversWork;
    }

    /**
     *  设置反向工作通道.
     *
     * @param reversWork 反向工作通道
     */
    public void setReversWork(TEWDMEXCP reversWork) {
        this.reversWork = reversWork;
    }

    /**
     *  获取反向保护通道.
     *
     * @return 反向保护通道 reversPct
     */
    public TEWDMEXCP getReversPct() {
        return reversPct;
    }

    /**
     *  设置反向保护通道.
     *
     * @param reversPct 反向保护通道
     */
    public void setReversPct(TEWDMEXCP reversPct) {
        this.reversPct = reversPct;
    }
    
    
}
