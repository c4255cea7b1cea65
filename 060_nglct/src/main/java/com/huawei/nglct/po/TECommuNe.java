package com.huawei.nglct.po;

import com.huawei.nglct.bscfg.equipment.TENEStateChangedMgr;
import com.huawei.nglct.consts.system.TESystemVariable;
import com.huawei.nglct.security.EncryptDes;

import java.io.Serializable;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 网元通信子路由。<br/>
 *    网元通信子路由<br/>
 */
public class TECommuNe  implements Serializable
{

	/**
	 * Fixed serialization id; changing it stops previously serialized instances from being read
	 * back.
	 */
	private static final long serialVersionUID = -1226827192259408444L;

    /**
     * Sets the starting state. Ids start at -1 and the current channel state is 4, which no switch
     * in this class handles, so the current route reads as state 2, gateway id 0 and unreachable
     * count 0 until the state changes.
     */
    public TECommuNe()
    {
        neId = -1;
        logicNeId = -1;
        mainGneId = -1;
        commuNeType = 1;
        backup1gneId = -1;
        backup2gneId = -1;
        backup3gneId = -1;
        isDcnLocked = false;
        isDcnAutoRestore = true;
        
        dcnxpos = 0;
        dcnypos = 0;
        neuser = "";
        encryptPassword = "";
        
        // Auto-login starts as the inverse of TESystemVariable.g_bImapNoNeLogin, read once at
        // construction. Later changes to that flag do not affect existing objects.
        if (TESystemVariable.g_bImapNoNeLogin)
        {
            isAutoLogin = false;
        }
        else
        {
            isAutoLogin = true;
        }

        // 4：未使用任何通道网元
        m_NeGneState = 4;
        m_connStateMain = 1;

        // All three backup routes start at state 2, the same value the getters return for an
        // unknown route.
        int i = 0;
        for (i = 0; i < 3; i++)
        {
            m_connStateBackup[i] = 2;
            m_nBackupUnReachTimeCount[i] = 0;
        }

        m_nMainUnReachTimeCount = 0;
        m_iLogined = -1;
    }

    private int logicNeId;
    
    private int neId;
    
    private String neuser;
    
    private String encryptPassword;
    
    /**
     * The stored password is not changed here; setEncryptPassword is the only setter of
     * encryptPassword.
     */
    public void setPassword(String value)
    {
    	
    }

    private int mainGneId;
    
    private int backup1gneId;
    
    private int backup2gneId;
    
    private int backup3gneId;
    
    private int commuNeType;
    
    private int dcnxpos;
    
    private int dcnypos;
    
    private boolean isDcnAutoRestore;
    
    private boolean isDcnLocked;

    /**
     * 当前网元使用的通道网元<br/>
     * 0：主，1-3：备份<br/>
     */
    private int m_NeGneState = 0;

    /**
     * 当前主路由连接状态<br/>
     */
    private int m_connStateMain;

    /**
     * 3个备用路由连接状态<br/>
     */
    private int[] m_connStateBackup = new int[3];

    /**
     * 主路由不可达连续次数<br/>
     */
    private int m_nMainUnReachTimeCount;

    /**
     * 备用路由路由不可达连续次数<br/>
     */
    private int[] m_nBackupUnReachTimeCount = new int[3];

    /**
     * 登陆标志<br/>
     */
    private int m_iLogined;
    
    /**
     * 是否自动登录 <br/>
     */
    private boolean isAutoLogin;

    /**
     * getLogicNeId <br/>
     * getLogicNeId <br/>
     * @return 返回 logicNeId <br/>
     */
    public int getLogicNeId()
    {
        return logicNeId;
    }

    /**
     * 设置 logicNeId  <br/> 
     * setLogicNeId  <br/> 
     * @param logicNeId 对logicNeId进行赋值 <br/>
     */
    public void setLogicNeId(int logicNeId)
    {
        this.logicNeId = logicNeId;
    }

    /**
     * getNeId <br/>
     * getNeId <br/>
     * @return 返回 neId <br/>
     */
    public int getNeId()
    {
        return neId;
    }

    /**
     * 设置 neId  <br/> 
     * setNeId  <br/> 
     * @param neId 对neId进行赋值 <br/>
     */
    public void setNeId(int neId)
    {
        this.neId = neId;
    }

    /**
     * getNeuser <br/>
     * getNeuser <br/>
     * @return 返回 neuser <br/>
     */
    public String getNeuser()
    {
    	return neuser;
    }

    /**
     * 设置 neuser  <br/> 
     * setNeuser  <br/> 
     * @param neuser 对neuser进行赋值 <br/>
     */
    public void setNeuser(String neuser)
    {
    	this.neuser = neuser;
    }

    /**
     * getEncryptPassword <br/>
     * getEncryptPassword <br/>
     * @return 返回 encryptPassword <br/>
     */
    public String getEncryptPassword()
    {
    	return encryptPassword;
    }

    /**
     * 设置 encryptPassword  <br/> 
     * setEncryptPassword  <br/> 
     * @param encryptPassword 对encryptPassword进行赋值 <br/>
     */
    public void setEncryptPassword(String encryptPassword)
    {
    	this.encryptPassword = encryptPassword;
    }

    /**
     * getMainGneId <br/>
     * getMainGneId <br/>
     * @return 返回 mainGneId <br/>
     */
    public int getMainGneId()
    {
        return mainGneId;
    }

    /**
     * 设置 mainGneId  <br/> 
     * setMainGneId  <br/> 
     * @param mainGneId 对mainGneId进行赋值 <br/>
     */
    public void setMainGneId(int mainGneId)
    {
        this.mainGneId = mainGneId;
    }

    /**
     * getBackup1gneId <br/>
     * getBackup1gneId <br/>
     * @return 返回 backup1gneId <br/>
     */
    public int getBackup1gneId()
    {
        return backup1gneId;
    }

    /**
     * 设置 backup1gneId  <br/> 
     * setBackup1gneId  <br/> 
     * @param backup1gneId 对backup1gneId进行赋值 <br/>
     */
    public void setBackup1gneId(int backup1gneId)
    {
        this.backup1gneId = backup1gneId;
    }

    /**
     * getBackup2gneId <br/>
     * getBackup2gneId <br/>
     * @return 返回 backup2gneId <br/>
     */
    public int getBackup2gneId()
    {
        return backup2gneId;
    }

    /**
     * 设置 backup2gneId  <br/> 
     * setBackup2gneId  <br/> 
     * @param backup2gneId 对backup2gneId进行赋值 <br/>
     */
    public void setBackup2gneId(int backup2gneId)
    {
        this.backup2gneId = backup2gneId;
    }

    /**
     * getBackup3gneId <br/>
     * getBackup3gneId <br/>
     * @return 返回 backup3gneId <br/>
     */
    public int getBackup3gneId()
    {
        return backup3gneId;
    }

    /**
     * 设置 backup3gneId  <br/> 
     * setBackup3gneId  <br/> 
     * @param backup3gneId 对backup3gneId进行赋值 <br/>
     */
    public void setBackup3gneId(int backup3gneId)
    {
        this.backup3gneId = backup3gneId;
    }

    /**
     * getCommuNeType <br/>
     * getCommuNeType <br/>
     * @return 返回 commuNeType <br/>
     */
    public int getCommuNeType()
    {
        return commuNeType;
    }

    /**
     * 设置 commuNeType  <br/> 
     * setCommuNeType  <br/> 
     * @param commuNeType 对commuNeType进行赋值 <br/>
     */
    public void setCommuNeType(int commuNeType)
    {
        this.commuNeType = commuNeType;
    }

    /**
     * getDcnxpos <br/>
     * getDcnxpos <br/>
     * @return 返回 dcnxpos <br/>
     */
    public int getDcnxpos()
    {
        return dcnxpos;
    }

    /**
     * 设置 dcnxpos  <br/> 
     * setDcnxpos  <br/> 
     * @param dcnxpos 对dcnxpos进行赋值 <br/>
     */
    public void setDcnxpos(int dcnxpos)
    {
        this.dcnxpos = dcnxpos;
    }

    /**
     * getDcnypos <br/>
     * getDcnypos <br/>
     * @return 返回 dcnypos <br/>
     */
    public int getDcnypos()
    {
        return dcnypos;
    }

    /**
     * 设置 dcnypos  <br/> 
     * setDcnypos  <br/> 
     * @param dcnypos 对dcnypos进行赋值 <br/>
     */
    public void setDcnypos(int dcnypos)
    {
        this.dcnypos = dcnypos;
    }

    /**
     * isIsDcnAutoRestore <br/>
     * isIsDcnAutoRestore <br/>
     * @return 返回 isDcnAutoRestore <br/>
     */
    public boolean isIsDcnAutoRestore()
    {
        return isDcnAutoRestore;
    }

    /**
     * 设置 isDcnAutoRestore  <br/> 
     * setIsDcnAutoRestore  <br/> 
     * @param isDcnAutoRestore 对isDcnAutoRestore进行赋值 <br/>
     */
    public void setIsDcnAutoRestore(boolean isDcnAutoRestore)
    {
        this.isDcnAutoRestore = isDcnAutoRestore;
    }

    /**
     * isIsDcnLocked <br/>
     * isIsDcnLocked <br/>
     * @return 返回 isDcnLocked <br/>
     */
    public boolean isIsDcnLocked()
    {
        return isDcnLocked;
    }

    /**
     * 设置 isDcnLocked  <br/> 
     * setIsDcnLocked  <br/> 
     * @param isDcnLocked 对isDcnLocked进行赋值 <br/>
     */
    public void setIsDcnLocked(boolean isDcnLocked)
    {
        this.isDcnLocked = isDcnLocked;
    }

    /**
     * getNeGneState <br/>
     * getNeGneState <br/>
     * @return 返回 m_NeGneState <br/>
     */
    public int getNeGneState()
    {
        return m_NeGneState;
    }

    /**
     * isAutoLogin <br/>
     * isAutoLogin <br/>
     * @return 返回 isAutoLogin <br/>
     */
    public boolean isAutoLogin()
    {
        return isAutoLogin;
    }

    /**
     * 设置 isAutoLogin  <br/> 
     * setAutoLogin  <br/> 
     * @param isAutoLogin 对isAutoLogin进行赋值 <br/>
     */
    public void setAutoLogin(boolean isAutoLogin)
    {
        this.isAutoLogin = isAutoLogin;
    }

    /**
     * 读写锁<br/>
     */
    private ReadWriteLock m_rwNeMutex = new ReentrantReadWriteLock();

    /**
     * 最近一次是否收到过该网元数据标志<br/>
     */
    private boolean m_bReceiveDataFlag;

    /**
     * 初始化<br/>
     * 初始化该对象<br/>
     * @return  0表示成功<br/>
     */
    public int init()
    {
    	// Posts the current communication and login state of this element to the change queues.
    	// The communication value is true only when getCurConnState() returns 1. The login value
    	// is true for any nonzero flag, so the initial -1 counts as true.
    	TENEStateChangedMgr manager = TENEStateChangedMgr.getInstance();
    	manager.getQueueCommuState().pushChangedNEID(getNeId(), getCurConnState() == 1? true : false);
    	manager.getQueueLoginState().pushChangedNEID(getNeId(), getLogined() != 0);
        // Always returns 0.
        return 0;
    }

    /**
     * 获取当前路由连接状态<br/>
     * 获取当前路由连接状态<br/>
     * @return  连接OK、断开、未知之一<br/>
     */
    public int getCurConnState()
    {
        /**读锁**/
        m_rwNeMutex.readLock().lock();

        // 2 is the fallback for states outside 0 to 3.
        int nReturn = 2;
        try
        {
            switch (m_NeGneState)
            {
                case 0:
                    nReturn = m_connStateMain;

                    break;

                case 1:
                    nReturn = m_connStateBackup[0];

                    break;

                case 2:
                    nReturn = m_connStateBackup[1];

                    break;

                case 3:
                    nReturn = m_connStateBackup[2];

                    break;
            }
        }
        finally
        {
            m_rwNeMutex.readLock().unlock();
        }

        return nReturn;
    }

    /**
     * 获取当前路由通道网元<br/>
     * 如果网元直连，返回0<br/>
     * @return  逻辑GNEID<br/>
     */
    public int getCurGneId()
    {
        int nReturn = 0;

        switch (getNeGneState())
        {
            case 0:
                nReturn = getMainGneId();

                break;

            case 1:
                nReturn = getBackup1gneId();

                break;

            case 2:
                nReturn = getBackup2gneId();

                break;

            case 3:
                nReturn = getBackup3gneId();

                break;

            default:
                break;
        }

        return nReturn;
    }

    /**
     * 获取主路由连接状态<br/>
     * 获取主路由连接状态<br/>
     * @return  连接OK、断开、未知之一<br/>
     */
    public int getMainConnState()
    {
        
        /**读锁**/
        m_rwNeMutex.readLock().lock();

        int nReturn = 2;
        nReturn = m_connStateMain;
        m_rwNeMutex.readLock().unlock();

        return nReturn;
    }

    /**
     * 获取主路由不可达次数<br/>
     * 获取主路由不可达次数<br/>
     * @return  次数<br/>
     */
    public int getMainUnReachTimeCount()
    {
    	int nReturn = 0;

        /**读锁**/
        m_rwNeMutex.readLock().lock();

        nReturn = m_nMainUnReachTimeCount;
        m_rwNeMutex.readLock().unlock();

        return nReturn;
    }

    /**
     * 设置主路由不可达次数<br/>
     * 设置主路由不可达次数<br/>
     * @param nCount (int) 次数<br/>
     */
    public void setMainUnReachTimeCount(int nCount)
    {
        m_rwNeMutex.writeLock().lock();

        try
        {
            m_nMainUnReachTimeCount = nCount;
        }
        finally
        {
            m_rwNeMutex.writeLock().unlock();
        }
    }

    /**
     * 增加主路由不可达次数<br/>
     * 增加主路由不可达次数<br/>
     * @param nCount (int) 次数<br/>
     */
    public void addMainUnReachTimeCount(int nCount)
    {
        m_rwNeMutex.writeLock().lock();

        try
        {
            m_nMainUnReachTimeCount += nCount;
        }
        finally
        {
            m_rwNeMutex.writeLock().unlock();
        }
    }

    /**
     * 获取备用路由连接状态<br/>
     * 获取备用路由连接状态<br/>
     * @param nWhichBackupGne (int) 备用编号，1-3<br/>
     * @return  连接OK、断开、未知之一<br/>
     */
    public int getBackupConnState(int nWhichBackupGne)
    {
        // Backup numbers are 1-based. Only 1 to 3 index the array as 0 to 2. Any other number
        // returns 2 without locking.
        if ((0 < nWhichBackupGne) && (4 > nWhichBackupGne))
        {
        	int nReturn = 2;

            /**读锁**/
            m_rwNeMutex.readLock().lock();

            try
            {
                nReturn = m_connStateBackup[nWhichBackupGne - 1];
            }
            finally
            {
                m_rwNeMutex.readLock().unlock();
            }

            return nReturn;
        }

        return 2;
    }

    /**
     * 获取备用路由不可达次数<br/>
     * 获取备用路由不可达次数<br/>
     * @param nWhichBackupGne (int) 备用编号，1-3<br/>
     * @return  次数<br/>
     */
    public int getBackupUnReachTimeCount(int nWhichBackupGne)
    {
        int nReturn = 0;

        // Out-of-range backup numbers return 0 and never touch the array.
        if ((0 < nWhichBackupGne) && (4 > nWhichBackupGne))
        {
            /**读锁**/
            m_rwNeMutex.readLock().lock();

            try
            {
                nReturn = m_nBackupUnReachTimeCount[nWhichBackupGne - 1];
            }
            finally
            {
                m_rwNeMutex.readLock().unlock();
            }
        }

        return nReturn;
    }

    /**
     * 设置备用路由不可达次数<br/>
     * 设置备用路由不可达次数<br/>
     * @param nCount (int) 次数<br/>
     * @param nWhichBackupGne (int) 备用编号，1-3<br/>
     */
    public void setBackupUnReachTimeCount(int nCount, int nWhichBackupGne)
    {
        // Numbers outside 1 to 3 are ignored silently.
        if ((0 < nWhichBackupGne) && (4 > nWhichBackupGne))
        {
            /**写锁**/
            m_rwNeMutex.writeLock().lock();

            try
            {
                m_nBackupUnReachTimeCount[nWhichBackupGne - 1] = nCount;
            }
            finally
            {
                m_rwNeMutex.writeLock().unlock();
            }
        }
    }

    /**
     * 增加备用路由不可达次数<br/>
     * 增加备用路由不可达次数<br/>
     * @param nCount (int) 次数<br/>
     * @param nWhichBackupGne (int) 备用编号，1-3<br/>
     */
    public void addBackupUnReachTimeCount(int nCount, int nWhichBackupGne)
    {
        // The read and the increment both happen under the write lock, so concurrent adds are not
        // lost. Numbers outside 1 to 3 are ignored.
        if ((0 < nWhichBackupGne) && (4 > nWhichBackupGne))
        {
            /**写锁**/
            m_rwNeMutex.writeLock().lock();

            try
            {
                m_nBackupUnReachTimeCount[nWhichBackupGne - 1] += nCount;
            }
            finally
            {
                m_rwNeMutex.writeLock().unlock();
            }
        }
    }

    /**
     * 获取当前路由的不可达次数<br/>
     * 获取当前路由的不可达次数<br/>
     * @return  次数<br/>
     */
    public int getCurrGneUnReachTimeCount()
    {
        int nReturn = 0;

        switch (getNeGneState())
        {
            case 0:
                nReturn = getMainUnReachTimeCount();

                break;

            case 1:
                nReturn = getBackupUnReachTimeCount(1);

                break;

            case 2:
                nReturn = getBackupUnReachTimeCount(2);

                break;

            case 3:
                nReturn = getBackupUnReachTimeCount(3);

                break;
        }

        return nReturn;
    }

    /**
     * 设置当前路由的不可达次数<br/>
     * 设置当前路由的不可达次数<br/>
     * @param nCount (int) 次数<br/>
     */
    public void setCurrGneUnReachTimeCount(int nCount)
    {
        switch (getNeGneState())
        {
            case 0:
                setMainUnReachTimeCount(nCount);

                break;

            case 1:
                setBackupUnReachTimeCount(nCount, 1);

                break;

            case 2:
                setBackupUnReachTimeCount(nCount, 2);

                break;

            case 3:
                setBackupUnReachTimeCount(nCount, 3);

                break;
        }
    }

    /**
     * 增加当前路由的不可达次数<br/>
     * 增加当前路由的不可达次数<br/>
     * @param nCount (int) 次数<br/>
     */
    public void addCurrGneUnReachTimeCount(int nCount)
    {
        switch (getNeGneState())
        {
            case 0:
                addMainUnReachTimeCount(nCount);

                break;

            case 1:
                addBackupUnReachTimeCount(nCount, 1);

                break;

            case 2:
                addBackupUnReachTimeCount(nCount, 2);

                break;

            case 3:
                addBackupUnReachTimeCount(nCount, 3);

                break;
        }
    }

    /**
     * 设置是否收到数据标志<br/>
     * 设置是否收到数据标志<br/>
     * @param bFlag (boolean) 是否收到标志<br/>
     */
    public void setReceiveDataFlag(boolean bFlag)
    {
    	// 2 is the default so that a channel state outside 0 to 3 takes the false branch below.
    	int iTempConnState = 2;
    	
        /**写锁**/
        m_rwNeMutex.writeLock().lock();

        try
        {
            if (bFlag)
            {
                if (0 == m_NeGneState)
                {
                	iTempConnState = m_connStateMain;
                }
                else if (1 == m_NeGneState)
                {
                	iTempConnState = m_connStateBackup[0];
                }
                else if (2 == m_NeGneState)
                {
                	iTempConnState = m_connStateBackup[1];
                }
                else if (3 == m_NeGneState)
                {
                	iTempConnState = m_connStateBackup[2];
                }

                if (2 == iTempConnState)
                {
                    m_bReceiveDataFlag = false;
                }
                else
                {
                	// 收到数据时清零当前路由的不可达次数
                	if(0 == m_NeGneState)
                	{
                		m_nMainUnReachTimeCount = 0;
                	}
                	else if (1 == m_NeGneState)
                	{
                		m_nBackupUnReachTimeCount[0] = 0;
                	}
                	else if (2 == m_NeGneState)
                	{
                		m_nBackupUnReachTimeCount[1] = 0;
                	}
                	else if (3 == m_NeGneState)
                	{
                		m_nBackupUnReachTimeCount[2] = 0;
                	}

                    m_bReceiveDataFlag = true;
                }
            }
            else
            {
                m_bReceiveDataFlag = false;
            }
        }
        finally
        {
            m_rwNeMutex.writeLock().unlock();
        }
    }

    /**
     * 当前网元是否在收数据<br/>
     * 当前网元是否在收数据<br/>
     * @return  true收到，false没有<br/>
     */
    public boolean isReceiveData()
    {
        
        /**读锁**/
        m_rwNeMutex.readLock().lock();

        try
        {
            return m_bReceiveDataFlag;
        }
        finally
        {
            m_rwNeMutex.readLock().unlock();
        }
    }

    /**
     * 网元是否已登陆<br/>
     * 网元是否已登陆<br/>
     * @return  登陆标志<br/>
     */
    public int getLogined()
    {
        // Read without the lock. The constructor sets it to -1.
        return m_iLogined;
    }

    /**
     * getPassword <br/>
     * getPassword <br/>
     * @return 返回 password <br/>
     */
    public String getPassword()
    {
    	EncryptDes des = new EncryptDes();
		byte[] bytePassword = des.hex2byte(encryptPassword);
		String strPassword = des.doDecrypt(bytePassword);
		return strPassword;
    }

    /**
     * 设置当前使用的路由: 0 主用通道网元, 1-3 备用通道网元, 4 未使用任何通道网元<br/>
     * @param nNeGneState 路由<br/>
     */
    public void setNeGneState(int nNeGneState)
    {
        m_rwNeMutex.writeLock().lock();
        try
        {
            m_NeGneState = nNeGneState;
        }
        finally
        {
            m_rwNeMutex.writeLock().unlock();
        }
    }

    /**
     * 设置主路由连接状态<br/>
     * @param nState 连接OK、断开、未知之一<br/>
     */
    public void setMainConnState(int nState)
    {
        m_rwNeMutex.writeLock().lock();
        try
        {
            m_connStateMain = nState;
        }
        finally
        {
            m_rwNeMutex.writeLock().unlock();
        }
    }

    /**
     * 设置备用路由连接状态; numbers outside 1 to 3 are ignored<br/>
     * @param nState 连接OK、断开、未知之一<br/>
     * @param nWhichBackupGne (int) 备用编号，1-3<br/>
     */
    public void setBackupConnState(int nState, int nWhichBackupGne)
    {
        if ((0 < nWhichBackupGne) && (4 > nWhichBackupGne))
        {
            m_rwNeMutex.writeLock().lock();
            try
            {
                m_connStateBackup[nWhichBackupGne - 1] = nState;
            }
            finally
            {
                m_rwNeMutex.writeLock().unlock();
            }
        }
    }

    /**
     * 设置经过某通道网元的路由连接状态: every route (main or backup) through that gateway NE gets
     * the state<br/>
     * @param nGneId 通道网元ID<br/>
     * @param nState 连接OK、断开、未知之一<br/>
     */
    public void setConnState(int nGneId, int nState)
    {
        if (getMainGneId() == nGneId)
        {
            setMainConnState(nState);
        }
        if (getBackup1gneId() == nGneId)
        {
            setBackupConnState(nState, 1);
        }
        if (getBackup2gneId() == nGneId)
        {
            setBackupConnState(nState, 2);
        }
        if (getBackup3gneId() == nGneId)
        {
            setBackupConnState(nState, 3);
        }
    }

    /**
     * 设置网元是否已登陆<br/>
     * @param bLogined 登陆标志<br/>
     */
    public void setLogined(boolean bLogined)
    {
        m_iLogined = bLogined ? 1 : 0;
    }

    /**
     * 设置当前路由连接状态: the route in use (main or backup 1-3) gets the state; with no route in
     * use nothing changes<br/>
     * @param nState 连接OK、断开、未知之一<br/>
     */
    public void setCurConnState(int nState)
    {
        int nGneState = getNeGneState();
        if (0 == nGneState)
        {
            setMainConnState(nState);
        }
        else
        {
            setBackupConnState(nState, nGneState);
        }
    }
}
