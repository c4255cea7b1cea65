package com.huawei.nglct.nemgr.marine.bumanagement.util;

import com.huawei.nglct.nemgr.marine.bumanagement.budataoperation.TEBUDataOperationInterface;
import com.huawei.nglct.nemgr.marine.bumanagement.model.TEMarineBUPSLocker;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineBUPO;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 用于管理BU PS操作的锁 <br>
 * 
 */

public class TEMarineBUPSLockerMgr
{
    List<TEMarineBUPSLocker> locker = new ArrayList<TEMarineBUPSLocker>();
    
    /**
     * instance for lock mgr
     */
    private static TEMarineBUPSLockerMgr instance;
    
    /**
     * 30 minutes in milliseconds; a lock older than this since the BU's last operation time is
     * treated as stale.
     */
    private static final int SWITCH_MAX_INTERVAL = 30 * 60 * 1000;
    
    private static final int NSERR_MARINE_BU_SWITCH_CONFLICT = 1090615202;
    
    private TEMarineBUPSLockerMgr()
    {
        
    }
    /**
     * A concurrent set, so the try and release calls need no synchronization; add() returns false
     * when the name is already held.
     */
    private Set<String> switchingBUNames = new ConcurrentSkipListSet<String>();
    
    /**
     * try get switch lock for specified BU and PS; BU dont allow being switched to difference PS at the same time.
     * 
     * @param buName BU name whichs need to get lock;
     * @return true when get the lock, otherwise false
     */
    public boolean tryGetBUSwitchLock(String buName)
    {
        //用来尝试锁BU锁
        return switchingBUNames.add(buName);
    }
    
    /**
     * release the lock of BU related switch operation;
     * 
     * @param buName name of the BU whichs got the lock before;
     */
    public void releaseBUSwitchLock(String buName)
    {
        switchingBUNames.remove(buName);
    }
    /**
     * 代表PSLock的实例对象
     * @return 实例对象
     */
    public static synchronized TEMarineBUPSLockerMgr getInstance()
    {
        if(instance == null){
            instance = new TEMarineBUPSLockerMgr();
        }
        return instance;
    }
    
    private synchronized void clearBUPS(){
        this.locker.clear();
    }
    /**
     * PSLock操作锁判断是否可用
     * @param newLocker bu锁
     * @param bu BU对象
     * @return 是或否
     */
    public synchronized boolean isBUPSCanOperation(TEMarineBUPSLocker newLocker,TEMarineBUPO bu){
        if (null == bu || null == newLocker)//防止出现空指针
        {
            return false;
        }
        boolean isBUPSCanOperation = true;
        // Stale locks are cleared, and their names released, before the checks below, so an expired
        // holder never blocks a new one. Staleness is judged by the held BU's time; a held BU that
        // cannot be read keeps its lock.
        TEMarineBUPO heldBU = bu;
        List<TEMarineBUPO> heldList = new ArrayList<TEMarineBUPO>();
        if(!this.locker.isEmpty() && !bu.getBuName().equals(this.locker.get(0).getBuName())){
            heldBU = 0 == TEMarineBUUtil.getBUDataOperationHandler().queryBUInfoByName(
                this.locker.get(0).getBuName(), heldList) ? heldList.get(0) : null;
        }
        if(null != heldBU && isLongOperInterval(heldBU)){//如果超过半小时清楚锁
            for (TEMarineBUPSLocker held : this.locker)
            {
                releaseBUSwitchLock(held.getBuName());
            }
            this.clearBUPS();
        }
        if(this.locker.isEmpty()){//判断当前锁池是否为空
            isBUPSCanOperation = true;
        }else{//不为空
            if(this.locker.size() > 1){//当前的锁池的个数大于1肯定没办法了
                isBUPSCanOperation = false;
            }else{//如果是1个的话 判断这个锁是否是这个BU对象的
                TEMarineBUPSLocker curLocker = this.locker.get(0);
                if(!curLocker.getBuName().equals(bu.getBuName())){//锁池中的锁不是传进来的bu的锁
                    isBUPSCanOperation = false;
                }else{//情况出现是锁池的锁就是当前bu的锁
                    // Depends on TEMarineBUPSLocker equality: only an equal locker for the same BU
                    // may operate again.
                    if(this.locker.contains(newLocker)){//判断锁池中的锁与当前锁是否相等 相等的话表示同一个人做操作，返回true
                        isBUPSCanOperation = true;
                    }else{//不相等即不是同一个人在操作,返回false
                        isBUPSCanOperation = false;
                    }
                }
            }
        }
        return isBUPSCanOperation;
    }
    
    /**
     * 判断是否超过半个小时
     * @param bu BU对象
     * @return 是或否
     */
    public boolean isLongOperInterval(TEMarineBUPO bu){
        // Throws NumberFormatException if the stored time is not numeric, and NullPointerException
        // if it is null.
        long lastOperTime = Long.parseLong(bu.getLastOperTime());//锁时间
        long currTime = System.currentTimeMillis();//当前时间
        return (currTime - lastOperTime) > SWITCH_MAX_INTERVAL ? true : false;
    }
    /**
     * 用来给BU加锁
     * @param newLocker 当前需要加锁的对象
     * @return 错误码
     */
    public synchronized int lockBUPS(TEMarineBUPSLocker newLocker){
        int errCode = 0;
        if (null == newLocker || "".equals(newLocker.getBuName()))
        {            return 1090605056;
        }
        
        String buName = newLocker.getBuName();
        TEBUDataOperationInterface dataOperService = TEMarineBUUtil.getBUDataOperationHandler();
        List<TEMarineBUPO> buList = new ArrayList<TEMarineBUPO>();
        errCode = dataOperService.queryBUInfoByName(buName,buList);
        if (0 != errCode)
        {
            return errCode;
        }
        // The pool check must pass, and the name set must be free unless this locker already holds
        // it; the name-set entry stays until unlockBUPS runs.
        if(this.isBUPSCanOperation(newLocker, buList.get(0))
            && (tryGetBUSwitchLock(newLocker.getBuName()) || this.locker.contains(newLocker))){
            // The pool is cleared first, so it only ever holds the newest locker.
            this.clearBUPS();
            if (!this.locker.contains(newLocker))
            {
                this.locker.add(newLocker);
            }
        }else{
            errCode = NSERR_MARINE_BU_SWITCH_CONFLICT;
        }
        return errCode;
    }
    
    /**
     * 用来给BU解锁
     * @param newLocker 需要解锁的对象
     * @return 错误码
     */
    public synchronized int unlockBUPS(TEMarineBUPSLocker newLocker){
        int errCode = 0;
        if (newLocker != null && newLocker.getBuName() != null)
        {
            releaseBUSwitchLock(newLocker.getBuName());
        }
        
        // Unlocking a locker that is not held still returns 0. Its BU name is released from the
        // switch set above either way.
        if (!this.locker.contains(newLocker))
        {
            errCode = 0;
        }
        else
        {
            this.locker.remove(newLocker);
        }
        return errCode;
    }
    /**
     * 对BU PS操作加锁和解锁
     * @param operType 表示加锁还是解锁的运行类型
     * @param newLocker 要加锁或解锁的PS对象
     * @return
     */
    public int doBUPSLockOperation(int operType,TEMarineBUPSLocker newLocker){
        int errCode = 0;
        // 0 means lock and any other value means unlock.
        if(0 == operType){//加锁操作
            errCode = TEMarineBUPSLockerMgr.getInstance().lockBUPS(newLocker);
        }else{//解锁操作
            errCode = TEMarineBUPSLockerMgr.getInstance().unlockBUPS(newLocker);
        }
        return errCode;
    }
}
