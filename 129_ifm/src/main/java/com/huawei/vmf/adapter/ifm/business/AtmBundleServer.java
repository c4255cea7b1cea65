/*
 * Builds an ATM bundle interface from a set of member interfaces and records each new object as a
 * create in the caller's ASN translation transaction. createAtmBundle copies device, VR, physical
 * type and description from the first member. It asks autoAllotAtmBundleIf for a free bundle
 * number on that device, names both the Interface and its BundleIf "Atm-Bundle" plus that number,
 * and links one BundleMember per member. Number allocation reads existing interfaces of the bundle
 * type through InterfaceDao and picks the lowest unused number. Nothing is written to the database
 * here; the creates are only queued in the transaction context.
 */
package com.huawei.vmf.adapter.ifm.business;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.BundleIf;
import com.huawei.vmf.adapter.fservice.ifm.model.BundleMember;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.ifm.dao.InterfaceDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/***
 * 允许实现 变长子接口终结Atm Bundle接口
 * 比如在创建子接口时，根据具体的流程进行创建Atm Bundle接口
 * 对于Atm Bundle子接口不具体详细的属性进行定义，例如quid lqi 等关联关系等，
 * 如有需要可以查看具体的实现
 * 
 */
public class AtmBundleServer
{
    /**
     * ATM 默认终结网络侧接口名称
     */
    private static final String strAtmBundleName = "Atm-Bundle";
    /**
     * Upper bound passed to the allocator; because its search stops below this value, allocated
     * numbers range from 1 to 1022.
     */
    private static final int MAX_ATM_BUNDLE_IF_NUM = 1023;

    private static final int ERROR_INT = -1;
    private static final Logger LOGGER = LoggerFactory.getLogger(AtmBundleServer.class);

    /***
     * 
     * @param memberIfmOfAtmBundle
     *            组成bundle成员接口列表
     * @param asnTranslatorContext
     *            译码操作时相关的上下文，保证和服务端接口交互数据保持一致
     * @return 新创建的Atm Bundle接口，成员为空时返回null
     * @throws VMFException
     *             框架操作异常
     */
    public static Interface createAtmBundle(Collection<Interface> memberIfmOfAtmBundle,
            Object asnTranslatorContext) throws VMFException
    {

        // Null or empty input returns null before the context is cast, so in that case the context
        // argument is never used.
        if (CollectionUtils.isEmpty(memberIfmOfAtmBundle))
        {
            return null;
        }

        // The context must implement IAsnTranslationContext, or this cast throws
        // ClassCastException.
        IAsnTranslationContext context = (IAsnTranslationContext) asnTranslatorContext;
        // The first element in iteration order is the template for device, VR, physical type and
        // description, so the bundle is placed on that member's device.
        Interface subif = memberIfmOfAtmBundle.iterator().next();
        Interface atmBundleIfm = new Interface();
        BundleIf atmBundle = new BundleIf();

        if (subif == null)
        {
            throw new VMFException(1107499878, "subif is null!!! ");
        }
        // atm bundle的属性定义，参照配置命令行中定义的结果出发
        atmBundleIfm.setDevID(subif.getDevID());
        atmBundleIfm.setVrID(subif.getVrID());
        atmBundleIfm.setIfPhyType(subif.getIfPhyType());
        // The same value is the type filter that getCurAtmBundleIDByDevID uses when it queries
        // existing bundles.
        atmBundleIfm.setiQIfType(65565);
        atmBundleIfm.setDeployStatus(0);
        atmBundleIfm.setIfDescr(subif.getIfDescr());

        atmBundle.setDevID(subif.getDevID());
        atmBundle.setVrID(subif.getVrID());
        atmBundle.setDeployStatus(0);

        int ifNumber = autoAllotAtmBundleIf(subif.getDevID());
        // autoAllotAtmBundleIf returns -1 when numbers 1 to 1022 are all in use; either failure
        // throws before anything is added to the transaction.
        if (ifNumber == ERROR_INT || ifNumber > MAX_ATM_BUNDLE_IF_NUM)
        {
            throw new VMFException(1107499878,
                    "auto Allot Atm-bundle failed. if number is beyond MAX_ATM_BUNDLE_IF_NUM : 1023");
        }
        atmBundleIfm.setIfNumber(String.valueOf(ifNumber));
        // For example, number 3 gives the name "Atm-Bundle3" on both the Interface and its
        // BundleIf, and each BundleMember below reuses that name.
        atmBundleIfm.setIfName(strAtmBundleName + ifNumber);
        atmBundle.setIfName(strAtmBundleName + ifNumber);

        atmBundleIfm.addKeyRefMos(Arrays.asList(atmBundle)); // 关联Interface与
                                                             // bundleif 实例
        atmBundleIfm.addKeyRefMos(memberIfmOfAtmBundle); // 关联Interface与 成员接口

        // Member device and VR come from each member itself, not from the template; every member
        // Interface is queued as a create next to its BundleMember.
        for (Interface memberIf : memberIfmOfAtmBundle)
        {
            BundleMember bundleMember = new BundleMember(); // 生成Bundle成员实例
            bundleMember.setMemberIfName(memberIf.getIfName());
            bundleMember.setDevID(memberIf.getDevID());
            bundleMember.setVrID(memberIf.getVrID());
            bundleMember.setIfName(atmBundle.getIfName());
            bundleMember.setIfName(atmBundle.getIfName());
            bundleMember.setDeployStatus(0);
            // 在atmBundleIfm中保存对bundleMember的引用关系
            atmBundleIfm.addKeyRefMo(bundleMember);
            // 在事务中添加成员接口
            context.getTransactionContext().addChangeRecord(Interface.class).addCreate(memberIf);
            // 在事务中添加 bundle-Member
            context.getTransactionContext().addChangeRecord(BundleMember.class)
                    .addCreate(bundleMember);
        }

        // The bundle Interface and its BundleIf are queued after all members.
        context.getTransactionContext().addChangeRecord(Interface.class).addCreate(atmBundleIfm); // 事务中添加终结接口
        context.getTransactionContext().addChangeRecord(BundleIf.class).addCreate(atmBundle); // 事务中添加终结接口的引用对象
        // The FDN is computed last, once the number, name and references are set on the interface.
        atmBundleIfm.setFdn(new InterfaceFdnParser().getFdn(atmBundleIfm)); // 最后为接口计算设置fdn
        return atmBundleIfm;
    }

    /***
     * 获取相应的设备上可用的接口序列编号，比如如果存在接口、id为1和2，会返回3，假如1和3，会返回2. 如果没有可用编号，则返回-1
     * 
     * @param iDevID
     *            设备快速索引
     * @return 相应的设备上可用的接口序列编号
     * @throws VMFException
     */
    private static int autoAllotAtmBundleIf(int iDevID) throws VMFException
    {
        int iMaxID = MAX_ATM_BUNDLE_IF_NUM;
        int ifnumber = getCurAtmBundleIDByDevID(iDevID, iMaxID);
        // -1 is logged and passed straight through; any other value is the allocated number.
        if (ifnumber == ERROR_INT)
        {
            LOGGER.error(" this interface already existing ........");
            return ERROR_INT;
        }

        return ifnumber;
    }

    /***
     * 
     * @param iDevID
     *            设备id
     * @param iMaxID
     *            设备上允许的ATM Bundle最大数量
     * @return 相应的设备上可用的接口序列编号，没有可用编号时返回-1
     * @throws VMFException
     *             VMFexception
     */
    private static int getCurAtmBundleIDByDevID(int iDevID, int iMaxID) throws VMFException
    {
        InterfaceDao dao = DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null,
                InterfaceDao.class);
        Set<Integer> physicalType = new HashSet<>();
        Collection<Integer> devIDlst = new ArrayList<>();
        Collection<Interface> existsAtmInterfaces = null;
        Map<Integer, Interface> IfMap = new HashMap<>();
        int retNum = 0;
        /** 获取接口列表 */
        physicalType.add(65565);
        devIDlst.add(iDevID);

        // Queries interfaces whose type matches the bundle code, on this one device only.
        existsAtmInterfaces = dao.queryByFilterAndNeID(devIDlst, physicalType, false);

        if (!CollectionUtils.isEmpty(existsAtmInterfaces))
        {
            for (Interface ifc : existsAtmInterfaces)
            {
                // ifNumber is parsed as an integer, so a non-numeric value makes Integer.valueOf
                // throw NumberFormatException; repeated numbers just overwrite the map entry.
                IfMap.put(Integer.valueOf(ifc.getIfNumber()), ifc);
            }
        }

        // 寻找序列号，找不到可用编号时返回-1
        for (int i = 1; i < iMaxID; i++)
        {
            // Returns the lowest free number: with existing bundles 1, 2 and 4 the scan returns 3,
            // and with none it returns 1.
            if (IfMap.get(i) == null)
            {
                retNum = i;
                return retNum;
            }
        }

        // Reached only when every number from 1 to iMaxID - 1 is taken.
        return ERROR_INT;
    }

}
