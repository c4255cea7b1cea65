/*
 * Reacts to changes of ArpInterface objects by republishing them as property changes on their
 * parent Interface objects. Each changed ArpInterface becomes an Interface key of devID and
 * ifName, and the matching Interfaces are read from the database. Each Interface found gets its
 * ArpInterface attached as a key-referenced child. A new Context with Interface modify records and
 * the original task flag then goes to MOChangePublisher, and Interfaces not found are left out.
 */
package com.huawei.vmf.adapter.arp.notify;

import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.AbstractMOChangeListener;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.arp.model.ArpInterface;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class ArpForL3VPNChangeListener extends AbstractMOChangeListener
{
    private static final Logger LOGGER = LoggerFactory.getLogger(ArpForL3VPNChangeListener.class);

    /**
     * getTrackMoType hands out this shared list itself, which holds only ArpInterface.class.
     */
    private static final Collection<Class<? extends MO>> MOTYPES = new ArrayList<>();

    static
    {
        MOTYPES.add(ArpInterface.class);
    }

    @Override
    public void handleChanges(Context context) throws VMFException
    {
        //获取ArpInterface的变化数据
        Set<ArpInterface> moSet = context.getChangeRecord(ArpInterface.class).getAllChanges();
        if (CollectionUtils.isEmpty(moSet))
        {
            return;
        }

        LOGGER.info("ArpInterface changes,will be change ArpInterface->Interface to notify L3VPN.");

        // The lookup below depends on Interface equality over the fields set here. If two
        // ArpInterfaces produce equal keys, the later put wins and only that one is attached.
        final Map<Interface, ArpInterface> interface2ArpInf = new HashMap<>();
        final Collection<Interface> condition = moSet.stream().map(arpInterface ->
        {
            Interface intf = new Interface();
            intf.setDevID(arpInterface.getDevID());
            intf.setIfName(arpInterface.getIfName());
            interface2ArpInf.put(intf, arpInterface);
            return intf;
        }).collect(Collectors.toList());

        // 查询Interface信息，查不到只打印
        Collection<Interface> results = Collections.emptyList();
        // A query failure is only logged; results stays empty, and the publish below still runs
        // with a Context that has no Interface records.
        try
        {
            final IDao dao = DaoFactory.getInstance().getDefaultDao(null);
            results = dao.queryByKey(Interface.class, condition, false);
        }
        catch (VMFException e)
        {
            LOGGER.error("query fail.");
        }

        final Context newContext = new Context();
        newContext.setTaskFlag(context.getTaskFlag());
        results.forEach(anInterface ->
        {
            ArpInterface arpInterface = interface2ArpInf.get(anInterface);
            if (arpInterface != null)
            {
                //把Interface设置成ArpInterface的上级
                anInterface.addKeyRefMo(arpInterface);
                //INTERFACE创建属性变化记录
                newContext.addChangeRecord(Interface.class).addModify(anInterface,
                        new PropertyChangeItem(ArpInterface.class.getName()));
            }
        });
        //通知变化
        MOChangePublisher.getInstance().notifyChanges(newContext);
    }

    /** 关注ArpInterface类型的变化 */
    @Override
    public Collection<Class<? extends MO>> getTrackMoType()
    {
        return MOTYPES;
    }
}
