/*
 * Sets a new network element's DC user name and encrypted password from the defaults stored in the
 * configuration table. processEvent takes the NE id and fills a UserNamePWD holder from the
 * configuration items. It then records either a create of a DCUser or a modify of the existing
 * one's neUser and password, and merges that change through a DAO bound to a new transaction
 * context. Every failure is logged and swallowed, and null is returned on all paths.
 */
package com.huawei.trans.security.event;

import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.trans.security.db.TEMCDBDao;
import com.huawei.trans.security.db.po.TETransNVCfgItem;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.aaa.model.DCUser;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 描述： create dc user when create ne
 */
@EventHandlerAnnotation(topic = "com.huawei.trans.devicemgr.handler.TECreateNEHandler.AFTER_CREATE_NE_TOPIC", type = NemgrEventType.SYNC_EVENT)
public class TEAfterCreateNEAsyncDCUserHandler implements IEventListener {
    private final Logger logger = LoggerFactory.getLogger(TEAfterCreateNEAsyncDCUserHandler.class);
    /**
     * This DAO has no context and is used only for reading existing users; writes go through a DAO
     * built with the transaction context.
     */
    private IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

    /**
     * Both fields start as "", so a default missing from the configuration leaves the DCUser with
     * an empty value.
     */
    public class UserNamePWD {

        public String neDCuser = "";
        public String encryptPassword = "";

        UserNamePWD() {}
    }

    @Override
    public EventResponse processEvent(IEvent event) {
        if (event instanceof MapEvent) {
            try {

                MapEvent openEvent = (MapEvent) event;
                int neid = openEvent.getNeID();

                try {
                    UserNamePWD dcUserNamePWD = new UserNamePWD();
                    getDefaultDCAccount(dcUserNamePWD);
                    Context ctx = new Context();
                    // The change record must be registered on ctx before merge, because merge
                    // applies what ctx has recorded.
                    IMOChangeRecord<DCUser> userRecord = ctx.addChangeRecord(DCUser.class);
                    DCUser mo = new DCUser();
                    mo.setDevID(neid);
                    mo.setNeUser(dcUserNamePWD.neDCuser);
                    mo.setPassword(dcUserNamePWD.encryptPassword);
                    try {
                        // If the NE already has a DCUser, only neUser and password are modified;
                        // otherwise a new record is created with the devID set above.
                        Collection<DCUser> users = dao.queryByNeID(DCUser.class, Arrays.asList(neid), true);
                        if (!CollectionUtils.isEmpty(users)){
                            userRecord.addModify(mo, Arrays.asList("neUser", "password"));
                        }else{
                            userRecord.addCreate(mo);
                        }
                        // A VMFException here is logged but does not stop the method returning
                        // normally.
                        DaoFactory.getInstance().getDefaultVmfDao(ctx).merge(DCUser.class,true);
                    } catch (VMFException e) {
                        logger.error("error message->Fail to update DCUser mo", e);
                    }
                } catch (Exception e) {
                    logger.error("", e);
                }
                // Null is returned even after a successful update.
                return null;
            } catch (Exception e) {
                logger.error("", e);
                return null;
            }
        }
        // Events that are not MapEvents are ignored.
        return null;
    }

    //从配置表中查询默认DC用户名和密码的加密串
    private void getDefaultDCAccount(UserNamePWD dcUserNamePWD) throws SQLException {
        TEMCDBDao dbDao =new TEMCDBDao();
        List<TETransNVCfgItem> rt = dbDao.queryTransNVCfgItemList();

        if (null != rt){
            logger.info("getDefaultDCAccount size is "+rt.size());
            Iterator<TETransNVCfgItem> it = rt.iterator();
            TETransNVCfgItem rs =null;
            while (it.hasNext()){
                rs = it.next();
                if("DefaultDCUserName".equals(rs.getName())){
                    dcUserNamePWD.neDCuser= rs.getValue();
                }
                if("DefaultDCPassword".equals(rs.getName())){
                    dcUserNamePWD.encryptPassword= rs.getValue();
                }
            }
        }else{
            logger.error("getDefaultDCAccount is null");
        }
    }
}
