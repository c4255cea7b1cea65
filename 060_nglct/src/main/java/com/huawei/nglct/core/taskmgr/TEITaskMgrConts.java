/*
 * Shared constants for the task-manager package. There are enums for task execution state,
 * connection result, message type, timer kind and message-center link state. There are also int
 * task-manager IDs, thread counts, limits, counter indexes and status codes. The interface
 * declares no methods, so implementing or statically importing it only brings these names into
 * scope. Of the files shown, only TESystypes reads a value from it: SIZE_64K, which it uses as the
 * maximum message length.
 */
package com.huawei.nglct.core.taskmgr;

public interface TEITaskMgrConts {

    /**
     * Execution states with no values or transitions of their own, so each constant's ordinal
     * follows declaration order, starting at TASK_STATE_INIT = 0.
     */
    public enum TASK_EXEC_STAT
    {
        TASK_STATE_INIT,
        TASK_STATE_EXEC,
        TASK_STATE_IDLE,
        TASK_STATE_WANTEXIT,
        TASK_STATE_TIMEEXIT,
        TASK_STATE_WAITNEXT,
        TASK_STATE_SYNCHWAIT,
    };

    /**
     * Result of a connection attempt, with exactly two outcomes.
     */
    public enum CONN_STAT_TYPE
    {
        CONNECT_OK,
        CONNECT_ERROR,
    }


    /**
     * Message kinds with explicit numeric codes that are read through getValue. Codes 10 to 15 are
     * not assigned, so ordinal()+1 equals getValue() only up to MSG_EXIT (ordinal 8, code 9);
     * MSG_SHAKEHAND has ordinal 9 but code 16. No lookup from code back to constant is declared
     * here.
     */
    public enum MSG_TYPE
    {
        MSG_REQUEST_BC(1),
        MSG_RESPONSE_BC(2),
        MSG_REGISTER(3),
        MSG_RESTART(4),
        MSG_SEND_ANSWERFRAME(5),
        MSG_REQUEST_NBC(6),
        MSG_RESPONSE_NBC(7),
        MSG_TIMER(8),
        MSG_EXIT(9),
        /**
         * Numbering resumes at 16 and then runs without gaps through MSG_QUERY_RSP = 29.
         */
        MSG_SHAKEHAND(16),
        MSG_RECONNECT(17),
        MSG_GET_COUNTER(18),
        MSG_GET_COUNTER_RSP(19),
        MSG_INQUIRE(20),
        MSG_GET_SVR_STATE(21),
        MSG_GET_TASKMGR_STATE(22),
        MSG_CORE_DUMP_CMD(23),
        MSG_MULTCMD_REG(24),
        MSG_HEARTBEAT_REQ(25),
        MSG_HEARTBEAT_RSP(26),
        MSG_DISPFAIL_RSP(27),
        MSG_QUERY_REQ(28),
        MSG_QUERY_RSP(29);

        /**
         * Set once per constant by the constructor; it is private and has no setter.
         */
        private int value;

        MSG_TYPE(int value){
            this.value = value;
        }

        public int getValue(){
            return this.value;
        }
    }


    public enum TIMER_TYPE
    {
        TIMER_TIMEOUT,
        TIMER_INTERVAL,
    }


    public enum TM_COMM_STAT
    {
        TMMsgCenterConnClose,
        TMMsgCenterConnOpen
    }


    /**
     * Task-manager IDs are plain ints, and values repeat across this interface.
     * TE_CONFIG_TASKMGR_ID, TE_ALM_STP_TASKMGR_ID, TE_VERADAPTER_TASKMGR_ID and several others
     * below are all 1, so an ID value alone cannot tell these constants apart. Each *_THREADS
     * constant sits beside the ID it is paired with.
     */
    public static final int TE_CONFIG_TASKMGR_ID             = 1;
    public static final int TE_CONFIG_TASKMGR_THREADS        = 2;

    /**
     * 1000 lies above every *_TASKMGR_ID declared here, the largest of which is
     * TE_DEBUG_TASKMGR_ID at 251.
     */
    public static final int UTIL_TASK_MAGR_ID = 1000;
    public static final int UTIL_TASK_MAGR_THREADS = 2;


    public static final int TE_NEDATAMGR_TASKMGR_ID          = 12;
    public static final int TE_NEDATAMGR_TASKMGR_THREADS     = 3;

    public static final int TE_DM_TASKMGR_ID                = 14;
    public static final int TE_DM_TASKMGR_THREADS            = 3;

    public static final int TE_ALM_STP_TASKMGR_ID            = 1;


    public static final int TE_VERADAPTER_TASKMGR_ID         = 1;

    public static final int TE_PERFORM_TASKMGR_ID            = 4;

    public static final int TE_SECURITY_TASKMGR_ID           = 5;

    public static final int TE_PERFCOLLECT_TASKMGR_ID        = 6;

    public static final int TE_ALM_CLT_TASKMGR_ID            = 7;

    public static final int TE_COMMUNICATION_TASKMGR_ID      = 8;

    /**
     * Shares value 2 with TE_CIRCUIT_TASKMGR_ID and TN_DATAMANAGER_TASKMGR_ID.
     */
    public static final int TE_ASSISTANT_TASKMGR_ID          = 2;

    public static final int TE_PTN_RMON_CLT_TASKMGR_ID = 11;

    public static final int TE_MML_TASKMGR_ID = 13;

    public static final int TE_ALM_OP_TASKMGR_ID = 15;

    /**
     * Shares value 16 with TE_FAULT_TASKMGR_ID, TN_ETH_FAULT_TASKMGR_ID, TN_FAULT_TASKMGR_ID and
     * TN_OTN_FAULT_TASKMGR_ID.
     */
    public static final int TE_ONS_TASKMGR_ID = 16;

    public static final int TE_NEMML_TASKMGR_ID = 17;

    public static final int TE_UNITTEST_TASKMGR_ID = 19;

    public static final int TE_TEP_TASKMGR_ID = 20;

    public static final int TE_CORBAAGENT_TASKMGR_ID = 21;

    public static final int TE_CORBAAGENT_NOTIFYMGR_ID = 31;

    public static final int TE_CORBAAGENT_EVENTMGR_ID = 32;

    public static final int TE_MML_NTF_TASKMGR_ID = 33;

    public static final int TE_DBBAK_TASKMGR_ID = 22;

    public static final int TE_OSNCIRCUIT_TASKMGR_ID = 25;

    public static final int TE_OSN_WDM_TRAIL_TASKMGR_ID = 40;

    public static final int TE_CORBAAGENT_TIMECOLLECTIONTASKMGR_ID = 41;

    public static final int TE_NEFTP_TASKMGR_ID = 26;

    public static final int TE_SNMP_TASKMGR_ID = 27;

    public static final int TE_IMAP_SECURITY_TASKMGR_ID = 101;

    public static final int TE_FILECOPY_TASKMGR_ID = 120;

    /**
     * TE_UTIL_TASKMGR_ID further down has the same value, 250.
     */
    public static final int TE_PROGRESS_TASKMGR_ID = 250;

    public static final int TE_DEBUG_TASKMGR_ID = 251;

    /**
     * Static task IDs 3 to 5; these, like TE_WEBLCT_STATICTASK_ID (18), all lie below
     * MAX_STATICTASK_ID (20).
     */
    public static final int TECOMMU_DCN_STATICTASKID          = 3;
    public static final int TECOMMU_INTEST_STATICTASKID       = 4;
    public static final int TECOMMU_BAKGNEDCN_STATICTASKID    = 5;


    public static final int MMLAGENT_TIMER_TASKMGR_ID     = 10;

    public static final int      NMS_INVENTORY_TASKMGR_ID   = 1;
    public static final int      NMS_MML_TASKMGR_ID         = 1;
    public static final int      TE_CIRCUIT_TASKMGR_ID   = 2;
    public static final int      TE_DEVSEARCH_TASKMGR_ID     =  110;
    public static final int     TE_DS_TASKMGR_ID                =        1;
    public static final int     TE_DS_UNITTEST_TASKMGR_ID      =        10;
    public static final int     TE_FAULT_TASKMGR_ID             =       16;
    public static final int     TE_PROTECTSUBNET_TASKMGR_ID     =       10;
    public static final int     TE_SDH_UPLOAD_TASKMGR_ID       =        23;
    public static final int     TE_SERVICE_PERFORM_TASKMGR_ID  =        4;
    public static final int     TE_SMS_TASKMGR_ID              =        6;
    public static final int     TE_TI_ASSEMBLE_TASKMGR_ID   = 34;
    public static final int     TE_TIALM_PROCESS_TASKMGR_ID    =        35;
    public static final int     TE_UTIL_TASKMGR_ID             =        250;
    public static final int     TE_WEBLCT_STATICTASK_ID        =        18;


    public static final int      TN_DATAMANAGER_TASKMGR_ID =2;
    public static final int      TN_ETH_FAULT_TASKMGR_ID = 16;
    public static final int      TN_ETH_UPLOAD_TASKMGR_ID = 1;
    public static final int      TN_FAULT_TASKMGR_ID = 16;
    public static final int      TN_OTN_FAULT_TASKMGR_ID = 16;
    public static final int      TN_OTN_UPLOAD_TASKMGR_ID = 1;

    public static final int      TE_REPORT_STATE_TASK_ID      = 4;
    public static final int      TE_EVENT_TASK_ID             = 6;

    public static final int     ES_STATIC_TASK_ID             = 1;
    public static final int     ES_STATIC_TASK_REFNESTATE_ID     = 2;
    public static final int     ES_STATIC_TASK_LOGINEVENT_ID     = 3;

    public static final int EMF_TOPO_QUERY_TASKMGR_ID = 1;
    public static final int PROC_INSIDE_EVENT      =  0;
    public static final int PROC_OUTSIDE_EVENT     =       1;


    public static final int EVENT_OK               =       0;
    public static final int EVENT_FAIL             =     1; 

    /**
     * Upper bound for counter indexes; the IMAP_COUNTER_* indexes declared further down run from 0
     * to 5.
     */
    public static final int IMAP_COUNTER_MAXID     =      128;
    
    /**
     * 65535 is the largest unsigned 16-bit value, one less than 64 * 1024. TESystypes returns it
     * from imapGetMsgMaxLen.
     */
    public static final int SIZE_64K                =      65535;

    /**
     * The names and numbers match the Windows C runtime's signal.h, where SIGABRT is 22 rather
     * than the POSIX value 6.
     */
    public static final int SIGINT                 =      2;
    public static final int SIGILL                 =      4;
    public static final int SIGFPE                 =      8;
    public static final int SIGSEGV                =      11;
    public static final int SIGTERM                =      15;
    public static final int SIGBREAK               =      21;
    public static final int SIGABRT                =      22;


    public static final int IGINT                  =      0;
    public static final int SIGPIPE                =      0;
    public static final int SIGQUIT               =       0;


    public static final int MAX_QUEUEBUF_SIZE       =     102400000;

    /**
     * MAX_STATICTASK_ID_EX is 30, the same value as LOW_PRIORITY_EVENT_PROCESS_TASK_ID.
     */
    public static final int MAX_STATICTASK_ID     =       20;

    public static final int MAX_STATICTASK_ID_EX     =       30;
    public static final int LOW_PRIORITY_EVENT_PROCESS_TASK_ID     =       30;
    
    
    /**
     * IMAP_OK is 0; the other five are distinct positive codes from 1 to 5.
     */
    public static final int IMAP_OK                =        0;
    public static final int IMAP_OTHER_ERROR       =        1;
    public static final int IMAP_TIMEOUT           =        2;
    public static final int IMAP_MDP_DISP_ERROR    =        3;
    public static final int IMAP_TMGR_DISP_ERROR   =        4;
    public static final int IMAP_MDP_CONN_ERROR    =        5;      
    
    public static final int EWOULDBLOCK            =        -1;

    public static final int MSG_NOT_DISP        =  0;
    public static final int MSG_WANT_DISP        = 1;


    public static final int OLDVERSION          =  0;
    public static final int TRANSITVER          = 10;
    public static final int TRANSITVEREX         = 11;

     public static final int MIN_TASKMGR_THREADS_NUM   =    1;
     public static final int MAX_TASKMGR_THREADS_NUM   =    50;

    
     public static final int LIMIT_OF_MIN_THREAD_NUM_ONE_TASKMGR  =   5;
     public static final int LIMIT_OF_MAX_THREAD_NUM_ONE_TASKMGR  =   50;
     /**
      * MAX_TASK_ID_NUM equals MAX_TASK_ID minus MAX_STATICTASK_ID_EX: 65535 - 30 = 65505.
      */
     public static final int MAX_TASK_ID                        =     65535;
     public static final int MAX_TASK_ID_NUM                  =   65505;
     
     public static final int    SCANTIMER             =     10;
     
     public static final int    AUTOCTRL_THREAD_INTERVAL  =     30;
     
     

    /**
     * TEMessageQueue's enqueue methods return -1 on failure, the same value as
     * MESSAGE_ENQUEUE_FAIL. On success they return the queue size, not 0, so their result matches
     * MESSAGE_ENQUEUE_FAIL but not MESSAGE_ENQUEUE_SUCCESS.
     */
    public static final int MESSAGE_ENQUEUE_SUCCESS  = 0; 
    public static final int MESSAGE_ENQUEUE_FAIL     =  -1;
    public static final int MESSAGE_ENQUEUE_FIND_TASK_FAIL  =  -2;

     
     /**
      * Consecutive counter indexes 0 to 5, all below IMAP_COUNTER_MAXID (128).
      */
     public static final int IMAP_COUNTER_MSGOUT_BYTES     =     0;
     public static final int IMAP_COUNTER_MSGIN_BYTES      =     1;
     public static final int IMAP_COUNTER_MSGOUT_TIMES     =     2;
     public static final int IMAP_COUNTER_MSGIN_TIMES      =     3;
     public static final int IMAP_COUNTER_MSGIO_BYTES      =     4;
     public static final int IMAP_COUNTER_MSGIO_TIMES      =     5;



     /**
      * Zero for success and negative values for the two failure kinds, the same layout as
      * MESSAGE_ENQUEUE_* and TMGR_*.
      */
     public static final int WAIT_MSG_ENQUEUE_SUCCESS     =     0;
     public static final int WAIT_MSG_ENQUEUE_ACQUIRE_SIGNAL_ERROR  = -1;
     public static final int WAIT_MSG_ENQUEUE_THREAD_EXIT =     -2;

     public static final int TMGR_OK         =               0;
     public static final int TMGR_FAIL      =              -1;




}
