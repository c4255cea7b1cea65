/*
 * Looks up AdmPort rows by example: each static method fills a fresh AdmPort with key values taken
 * from its argument. It then asks the default DAO from DaoFactory for rows whose listed fields
 * equal those values. The methods are static and use the factory DAO rather than an instance of
 * this class, which can only be built through its protected constructor.
 */
package com.huawei.vmf.adapter.inventory.dao;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.DefaultDao;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.dao.RelationMetaMgr;
import com.huawei.vmf.adapter.fservice.inventory.model.AdmPort;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Card;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import org.hibernate.SessionFactory;

/**
 * <p>
 * 实现AdmPort相关的查询
 * </p>
 *
 */
public class AdmPortDao extends DefaultDao {

    /**
     * 初始化构造函数
     *
     * @param sf
     *            sf
     * @param relationMgr
     *            relationMgr
     */
    protected AdmPortDao(SessionFactory sf, RelationMetaMgr relationMgr) {
        super(sf, relationMgr);
    }

    /**
     * 从数据库查询管理端口
     *
     * @param card
     *            只从card中获取的neID和sloutID属性
     * @return 管理端口集合
     * @throws VMFException
     *             VMFException
     */
    public static Collection<AdmPort> queryAdmPortFromDB(Card card) throws VMFException {
        // Only devID and slotID are copied; with card devID 12 and slot 3, the rows returned are
        // those with devID 12 and slotID 3.
        AdmPort admPort = new AdmPort();
        admPort.setDevID(card.getDevID());
        admPort.setSlotID(card.getSlotID());
        String[] fields = { "devID", "slotID" };
        IDao dao = DaoFactory.getInstance().getDefaultDao(null);
        Collection<AdmPort> admPortMos = new ArrayList<AdmPort>();
        // A null devID or slotID skips the query and yields an empty, mutable list rather than
        // null.
        if (card.getDevID() == null || card.getSlotID() == null) {
            return admPortMos;
        } else {
            admPortMos = dao.queryByFields(AdmPort.class, fields, Collections.singleton(admPort), false);
        }
        return admPortMos;
    }

    /**
     * Matches on all five position fields taken from the port. Unlike queryAdmPortFromDB there is
     * no null guard, so null values are passed to the query as they are.
     */
    public static Collection<AdmPort> queryAdmPortByPort(Port port) throws VMFException {
    	AdmPort admPort = new AdmPort();
    	admPort.setDevID(port.getDevID());
    	admPort.setChassisID(port.getChassisID());
    	admPort.setSlotID(port.getSlotID());
    	admPort.setSubSlotID(port.getSubSlotID());
    	admPort.setParentRelPosition(port.getParentRelPosition());
    	String[] fields = { "devID", "chassisID",
    			"slotID", "subSlotID", "parentRelPosition" };
        IDao dao = DaoFactory.getInstance().getDefaultDao(null);
        Collection<AdmPort> admPortMos = null;
        admPortMos = dao.queryByFields(AdmPort.class, fields, Collections.singleton(admPort), false);
        return admPortMos;
    }

    /**
     * 按网元ID从数据库查询管理端口
     *
     * @param neID 网元ID
     * @return 管理端口集合
     * @throws VMFException
     *             VMFException
     */
    public static Collection<AdmPort> queryAdmPortByNeIDFromDB(Integer neID) throws VMFException {

        // Only devID is set, and it is the only match field.
        AdmPort admPort = new AdmPort();
        admPort.setDevID(neID);
        String[] fields = { "devID" };
        IDao dao = DaoFactory.getInstance().getDefaultDao(null);
        // Returns the DAO's collection directly, as queryAdmPortByPort does.
        return dao.queryByFields(AdmPort.class, fields, Collections.singleton(admPort), false);
    }

}
