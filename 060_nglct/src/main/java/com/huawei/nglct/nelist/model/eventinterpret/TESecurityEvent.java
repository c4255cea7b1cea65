/*
 * Keeps one lazily created object that subscribes a single TESecurityEventNoticeHandler to 28
 * security notice names on the main QX description path, and can remove those subscriptions again.
 * Callers get the object through getInstance, then call qxEventRegister to start receiving the
 * notices and qxEventUnregister to stop. Each name is turned into an Operation by
 * TECreateObjectFactory and passed, with the shared handler, to the TENECommMgr singleton. The two
 * methods list the same names, and they must keep doing so, or a subscription made by one method
 * would not be undone by the other.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

/**
 * Cannot be built from outside, so the private constructor and getInstance make every caller share
 * one handler and one set of subscriptions.
 */
public class TESecurityEvent
{
    /**
     * Null until the first getInstance call, then kept for as long as the class is loaded.
     */
    private static TESecurityEvent instance = null;
    
    /**
     * Scratch holder reused by both methods, and each step overwrites it with the Operation for
     * the next name. After qxEventRegister returns it holds the NSEVT_CFG_DOWNLOAD_RESULT
     * operation, and after qxEventUnregister it holds the NSEVENT_SM_PASSWORD_NEED_MODIFY one.
     */
    private Operation oper = null;
    
    /**
     * One handler instance serves every security notice name, so it has to tell the notices apart
     * itself.
     */
    private TESecurityEventNoticeHandler securityEventNoticeHandler = null;
    
    /**
     * The handler is built here, so it lives exactly as long as the singleton, and the unregister
     * calls pass the same object that the register calls passed.
     */
    private TESecurityEvent()
    {
        securityEventNoticeHandler = new TESecurityEventNoticeHandler();
    }
    
    /**
     * Synchronized so that two threads calling at the same moment cannot both see null and build
     * two objects with separate handlers.
     */
    public static synchronized TESecurityEvent getInstance()
    {
        if (instance == null)
        {
            instance = new TESecurityEvent();
        }
        
        return instance;
    }
    
    /**
     * Subscribes the shared handler to each name in turn, with one factory call and one
     * registerListener call per name. Nothing is caught between steps, so an exception from either
     * call stops the sequence and leaves the names already processed registered.
     */
    public void qxEventRegister()
    {
        // Every Operation is built against TEEventDataConstants.QX_DES_PATH_MAIN, and only the
        // notice name changes from step to step.
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVENT_SM_LOGIN");
        // TENECommMgr.getInstance() is looked up again for each name instead of being kept in a
        // field.
        TENECommMgr.getInstance().registerListener(oper, securityEventNoticeHandler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVENT_SM_LOGOUT");
        TENECommMgr.getInstance().registerListener(oper, securityEventNoticeHandler);
        
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVENT_SM_LOGOUT_V01");
        TENECommMgr.getInstance().registerListener(oper, securityEventNoticeHandler);

        // To add a name, add the same pair of lines here and in qxEventUnregister, because no
        // other place in this class lists these names.
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVENT_SM_EDIT");
        TENECommMgr.getInstance().registerListener(oper, securityEventNoticeHandler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVENT_SM_ADD");
        TENECommMgr.getInstance().registerListener(oper, securityEventNoticeHandler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVENT_SM_DEL");
        TENECommMgr.getInstance().registerListener(oper, securityEventNoticeHandler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVENT_SM_LOCK");
        TENECommMgr.getInstance().registerListener(oper, securityEventNoticeHandler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVENT_SM_LOCK_MOD");
        TENECommMgr.getInstance().registerListener(oper, securityEventNoticeHandler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVENT_SM_ACCESS_ILLEGAL");
        TENECommMgr.getInstance().registerListener(oper, securityEventNoticeHandler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVENT_SM_DATA_CHANGE");
        TENECommMgr.getInstance().registerListener(oper, securityEventNoticeHandler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVENT_SM_ACCESS_WARNING_V01");
        TENECommMgr.getInstance().registerListener(oper, securityEventNoticeHandler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVT_SM_MODIFY_PASSWD");
        TENECommMgr.getInstance().registerListener(oper, securityEventNoticeHandler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVENT_SM_PASSWORD_EXPIRED_V01");
        TENECommMgr.getInstance().registerListener(oper, securityEventNoticeHandler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVENT_SM_UPLOAD_SECLOG_V01");
        TENECommMgr.getInstance().registerListener(oper, securityEventNoticeHandler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVENT_SM_CIRCLE_SECLOG_V01");
        TENECommMgr.getInstance().registerListener(oper, securityEventNoticeHandler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVENT_SM_SOFTWARE_BEGIN_V01");
        TENECommMgr.getInstance().registerListener(oper, securityEventNoticeHandler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVENT_SM_SOFTWARE_END_V01");
        TENECommMgr.getInstance().registerListener(oper, securityEventNoticeHandler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVENT_SM_REMIND_V01");
        TENECommMgr.getInstance().registerListener(oper, securityEventNoticeHandler);

        // This name and NSEVENT_SM_AOBUFFER_CIRCLE below end in a space, and qxEventUnregister
        // passes the identical strings, so registration and removal are built from the same text.
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVENT_SM_ACCOUNT_EXPIRED_V01 ");
        TENECommMgr.getInstance().registerListener(oper, securityEventNoticeHandler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVENT_SM_AOBUFFER_CIRCLE ");
        TENECommMgr.getInstance().registerListener(oper, securityEventNoticeHandler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVENT_SM_OPLOG_NEEDUPLOAD");
        TENECommMgr.getInstance().registerListener(oper, securityEventNoticeHandler);

        // Registered between NSEVENT_SM_OPLOG_NEEDUPLOAD and NSEVENT_SM_OPLOG_CIRCLE here, while
        // qxEventUnregister removes it last. The order differs, but each name appears once in each
        // method.
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVENT_SM_PASSWORD_NEED_MODIFY");
        TENECommMgr.getInstance().registerListener(oper, securityEventNoticeHandler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVENT_SM_OPLOG_CIRCLE");
        TENECommMgr.getInstance().registerListener(oper, securityEventNoticeHandler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVENT_SM_CONFIGLOCK");
        TENECommMgr.getInstance().registerListener(oper, securityEventNoticeHandler);
        
        // The names from here on use the NSEVT_ prefix rather than NSEVENT_, and each string is
        // passed exactly as written.
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVT_SM_RADIUS_ACCT_OVERTIME");
        TENECommMgr.getInstance().registerListener(oper, securityEventNoticeHandler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVT_SM_LOGIN_LCT");
        TENECommMgr.getInstance().registerListener(oper, securityEventNoticeHandler);
        
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVT_SM_LOGOUT_LCT");
        TENECommMgr.getInstance().registerListener(oper, securityEventNoticeHandler);

        // Last name registered, so oper still refers to this Operation when the method returns.
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVT_CFG_DOWNLOAD_RESULT");
        TENECommMgr.getInstance().registerListener(oper, securityEventNoticeHandler);
    }
    
    /**
     * Undoes qxEventRegister name by name, using the same path and the same handler object. It
     * does not check whether registration happened first, and each unregisterListener call gets a
     * newly built Operation rather than the one built at registration.
     */
    public void qxEventUnregister()
    {
        // The list from here to NSEVT_CFG_DOWNLOAD_RESULT follows the registration order, except
        // that NSEVENT_SM_PASSWORD_NEED_MODIFY is moved to the end.
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVENT_SM_LOGIN");
        TENECommMgr.getInstance().unregisterListener(oper, securityEventNoticeHandler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVENT_SM_LOGOUT");
        TENECommMgr.getInstance().unregisterListener(oper, securityEventNoticeHandler);
        
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVENT_SM_LOGOUT_V01");
        TENECommMgr.getInstance().unregisterListener(oper, securityEventNoticeHandler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVENT_SM_EDIT");
        TENECommMgr.getInstance().unregisterListener(oper, securityEventNoticeHandler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVENT_SM_ADD");
        TENECommMgr.getInstance().unregisterListener(oper, securityEventNoticeHandler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVENT_SM_DEL");
        TENECommMgr.getInstance().unregisterListener(oper, securityEventNoticeHandler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVENT_SM_LOCK");
        TENECommMgr.getInstance().unregisterListener(oper, securityEventNoticeHandler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVENT_SM_LOCK_MOD");
        TENECommMgr.getInstance().unregisterListener(oper, securityEventNoticeHandler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVENT_SM_ACCESS_ILLEGAL");
        TENECommMgr.getInstance().unregisterListener(oper, securityEventNoticeHandler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVENT_SM_DATA_CHANGE");
        TENECommMgr.getInstance().unregisterListener(oper, securityEventNoticeHandler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVENT_SM_ACCESS_WARNING_V01");
        TENECommMgr.getInstance().unregisterListener(oper, securityEventNoticeHandler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVT_SM_MODIFY_PASSWD");
        TENECommMgr.getInstance().unregisterListener(oper, securityEventNoticeHandler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVENT_SM_PASSWORD_EXPIRED_V01");
        TENECommMgr.getInstance().unregisterListener(oper, securityEventNoticeHandler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVENT_SM_UPLOAD_SECLOG_V01");
        TENECommMgr.getInstance().unregisterListener(oper, securityEventNoticeHandler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVENT_SM_CIRCLE_SECLOG_V01");
        TENECommMgr.getInstance().unregisterListener(oper, securityEventNoticeHandler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVENT_SM_SOFTWARE_BEGIN_V01");
        TENECommMgr.getInstance().unregisterListener(oper, securityEventNoticeHandler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVENT_SM_SOFTWARE_END_V01");
        TENECommMgr.getInstance().unregisterListener(oper, securityEventNoticeHandler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVENT_SM_REMIND_V01");
        TENECommMgr.getInstance().unregisterListener(oper, securityEventNoticeHandler);

        // Keeps the trailing space so the string matches the one used in qxEventRegister.
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVENT_SM_ACCOUNT_EXPIRED_V01 ");
        TENECommMgr.getInstance().unregisterListener(oper, securityEventNoticeHandler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVENT_SM_AOBUFFER_CIRCLE ");
        TENECommMgr.getInstance().unregisterListener(oper, securityEventNoticeHandler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVENT_SM_OPLOG_NEEDUPLOAD");
        TENECommMgr.getInstance().unregisterListener(oper, securityEventNoticeHandler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVENT_SM_OPLOG_CIRCLE");
        TENECommMgr.getInstance().unregisterListener(oper, securityEventNoticeHandler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVENT_SM_CONFIGLOCK");
        TENECommMgr.getInstance().unregisterListener(oper, securityEventNoticeHandler);
        
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVT_SM_RADIUS_ACCT_OVERTIME");
        TENECommMgr.getInstance().unregisterListener(oper, securityEventNoticeHandler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVT_SM_LOGIN_LCT");
        TENECommMgr.getInstance().unregisterListener(oper, securityEventNoticeHandler);
        
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVT_SM_LOGOUT_LCT");
        TENECommMgr.getInstance().unregisterListener(oper, securityEventNoticeHandler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVT_CFG_DOWNLOAD_RESULT");
        TENECommMgr.getInstance().unregisterListener(oper, securityEventNoticeHandler);

        // Removed last here although it was registered earlier; the set of names removed stays the
        // same as the set registered.
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVENT_SM_PASSWORD_NEED_MODIFY");
        TENECommMgr.getInstance().unregisterListener(oper, securityEventNoticeHandler);
    }
    
}
