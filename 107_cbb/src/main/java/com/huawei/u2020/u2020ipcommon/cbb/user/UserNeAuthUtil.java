/*
 * Checks that the current user may act on a set of network elements. Elements are looked up by ID,
 * or by name with duplicate and missing names rejected. Their native IDs are compared with the IDs
 * the user's iteID may access, as fetched through PlatUserUtil. Any element outside that set fails
 * with a ServiceException listing its device system names. The user ID comes from a
 * caller-supplied Supplier, read once per check.
 */
package com.huawei.u2020.u2020ipcommon.cbb.user;

import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.u2020.frame.error.SvcExceptionBuilder;
import com.huawei.u2020.u2020ipcommon.cbb.inventory.BaseInvMo;
import com.huawei.u2020.u2020ipcommon.cbb.inventory.FixedNetworkElement;
import com.huawei.u2020.u2020ipcommon.cbb.inventory.FixedNetworkElementUtil;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * 用户网元权限工具类.
 */
public final class UserNeAuthUtil {
    /**
     * 全部权限.
     */
    public static final String NE_ALL = "*";

    /**
     * EMSName没有权限.
     */
    public static final String NE_AUTHENTICATION_FAIL = "user.ne.auth.fail";

    /**
     * 网元在资源表中重复.
     */
    public static final String NE_NAME_IS_REPEAT_IN_INVENTORY = "ne.name.repeat.in.inventory";

    /**
     * 网元不存在.
     */
    public static final String NE_IS_NOT_EXISTED = "ne.not.existed";

    private static final String USERID_SUPPLIER_CANNOT_NULL = "userIdSupplier cannot be null.";

    private static final Logger LOGGER = OssLogFactory.getLog(UserNeAuthUtil.class);

    private UserNeAuthUtil() {
    }

    /**
     * 根据网元名字查询所有的网元对象，并判断网元合理性.
     * 1 网元名字没有重复 2 网元存在
     *
     * @param neNames ne的名字
     * @return 网元列表
     * @throws ServiceException 服务异常
     */
    public static List<FixedNetworkElement> getByNeNamesAndCheck(List<String> neNames) throws ServiceException {
        if (CollectionUtils.isEmpty(neNames)) {
            return Collections.emptyList();
        }

        // Only name, resId, nativeId and SNMP.devSysName are requested, and the later native-ID
        // comparison and the error text draw on these fields.
        List<FixedNetworkElement> nes = FixedNetworkElementUtil
                .queryByNeNames(neNames, Arrays.asList("name", "resId", "nativeId", "SNMP.devSysName"));

        // Duplicates are checked before existence, so a list with both problems reports the
        // duplicate names.
        checkIfNeDuplicate(nes);

        checkIfNeExist(nes, neNames);

        return nes;
    }

    /**
     * 校验用户网元权限.
     * 1 根据网元名字集合查询FixedNetworkElement.
     * 2.1 如果网元集合为空，直接返回
     * 2.2 校验用户对这些网元的权限
     *
     * @param neNames 网元名字集合
     * @param userIdSupplier 用户ID提供者
     * @throws ServiceException 服务异常
     */
    public static void authorizeByNeNames(List<String> neNames, Supplier<String> userIdSupplier)
            throws ServiceException {
        // The supplier is required up front, so a missing one fails before any inventory query
        // runs.
        Objects.requireNonNull(userIdSupplier, USERID_SUPPLIER_CANNOT_NULL);

        authorize(getByNeNamesAndCheck(neNames), userIdSupplier);
    }

    /**
     * 校验用户网元权限.
     * 1 如果网元列表为空，直接返回
     * 2 获取当前用户拥有的网元权限
     * 3 判断用户访问的网元是否都属于有权限网元
     * 4 若存在无权限网元，抛出异常
     *
     * @param nes FixedNetworkElement网络
     * @param userIdSupplier 用户ID提供者
     * @throws ServiceException 服务异常
     */
    public static void authorize(List<FixedNetworkElement> nes, Supplier<String> userIdSupplier)
            throws ServiceException {
        // An empty element list passes without any user check, even with a null supplier, because
        // this return comes first.
        if (CollectionUtils.isEmpty(nes)) {
            return;
        }
        Objects.requireNonNull(userIdSupplier, USERID_SUPPLIER_CANNOT_NULL);

        List<String> nativeIds = nes.stream().map(BaseInvMo::getNativeId).collect(Collectors.toList());

        List<String> authNes = findCurUserAuthNes(nativeIds, userIdSupplier);

        // findCurUserAuthNes returns a subset of nativeIds, so the disjunction is the set of
        // unauthorized IDs. For nativeIds [A, B, C] and authorized [A], it is [B, C].
        Collection<String> noAuthNes = CollectionUtils.disjunction(nativeIds, authNes);
        if (CollectionUtils.isEmpty(noAuthNes)) {
            return;
        }
        //用NativeID 查找对应网元的DevSysName，用于错误提示
        List<String> noAuthNeNames = nes.stream().filter(ne -> noAuthNes.contains(ne.getNativeId()))
                .map(FixedNetworkElement::getDevSysName).collect(Collectors.toList());
        throw SvcExceptionBuilder.newSvcException().id(NE_AUTHENTICATION_FAIL)
                .addDetailArgs(noAuthNeNames.toString())
                .build();
    }

    /**
     * 根据网元NeID查询FixedNetworkElement，如果查询的网络网元都有权限则返回.
     *
     * @param neIds 网元ID
     * @param userIdSupplier 用户ID提供者
     * @throws ServiceException 服务异常
     */
    public static void authorizeByNeIds(List<String> neIds, Supplier<String> userIdSupplier)
            throws ServiceException {
        Objects.requireNonNull(userIdSupplier, USERID_SUPPLIER_CANNOT_NULL);

        // Unlike authorizeByNeNames, lookup by ID runs no duplicate or existence checks before
        // authorization.
        authorize(getByNeIds(neIds), userIdSupplier);
    }

    /**
     * 根据网元NeID查询FixedNetworkElement.
     *
     * @param neIds 网元ID
     * @return FixedNetworkElement
     * @throws ServiceException 服务异常
     */
    public static List<FixedNetworkElement> getByNeIds(List<String> neIds) throws ServiceException {
        if (CollectionUtils.isEmpty(neIds)) {
            return Collections.emptyList();
        }

        return FixedNetworkElementUtil.queryByNeIds(neIds, Arrays.asList("name", "resId", "nativeId", "SNMP.devSysName"));
    }

    //发生重复则抛出异常
    public static void checkIfNeDuplicate(List<FixedNetworkElement> nes) throws ServiceException {
        List<String> duplicateNeNames = FixedNetworkElement.findDuplicateNes(nes);
        if (duplicateNeNames.isEmpty()) {
            return;
        }
        LOGGER.warn("Check if ne duplicate fail! nes: {}", duplicateNeNames);
        // The detail argument is the list's toString, for example "[ne1, ne2]".
        throw SvcExceptionBuilder.newSvcException().id(NE_NAME_IS_REPEAT_IN_INVENTORY)
                .addDetailArgs(duplicateNeNames.toString())
                .build();
    }

    //不存在则抛出异常
    public static void checkIfNeExist(List<FixedNetworkElement> nes, List<String> neNames) throws ServiceException {
        List<String> notExistNeNames = FixedNetworkElement.findNotExistNes(nes, neNames);
        if (notExistNeNames.isEmpty()) {
            return;
        }
        LOGGER.warn("Check if ne exist fail! nes: {}", notExistNeNames);
        throw SvcExceptionBuilder.newSvcException().id(NE_IS_NOT_EXISTED)
                .addDetailArgs(notExistNeNames.toString())
                .build();
    }

    /**
     * 查找当前用户具有权限的网元列表.
     * 1 入参校验
     * 2 如果用户ID为空，则直接返回
     * 3 获取用户具有权限的网元,如果权限为*，则返回全部入参网元，否则进入步骤4
     * 4 返回有权限网元与入参网元的交集
     *
     * @param neNativeIds 网元NativeID列表
     * @param userIdSupplier 用户ID提供者
     * @return 用户具有权限的网元列表
     * @throws ServiceException 服务异常
     */
    public static List<String> findCurUserAuthNes(List<String> neNativeIds, Supplier<String> userIdSupplier)
            throws ServiceException {
        if (CollectionUtils.isEmpty(neNativeIds)) {
            return Collections.emptyList();
        }

        Objects.requireNonNull(userIdSupplier, USERID_SUPPLIER_CANNOT_NULL);
        // The supplier is read once. A null or empty user ID yields no authorized elements, so
        // authorize then rejects every element.
        String userId = userIdSupplier.get();
        if (StringUtils.isEmpty(userId)) {
            return Collections.emptyList();
        }

        // This makes two remote calls: the user ID gives the iteID, which gives the authorized
        // native IDs. The user ID must be a decimal integer, or parseInt throws
        // NumberFormatException.
        List<String> authNes = PlatUserUtil.queryAuthNes(PlatUserUtil.getUserIteID(Integer.parseInt(userId)));

        // Access to everything is signalled by exactly one "*" entry. The input list itself is
        // then returned, so every element passes.
        boolean admin = authNes.size() == 1 && NE_ALL.equals(authNes.get(0));
        if (admin) {
            return neNativeIds;
        }

        // An empty reply means the user's iteID grants no elements.
        if (CollectionUtils.isEmpty(authNes)) {
            return Collections.emptyList();
        }
        // 取交集 获取当前登录用户具有权限的网元
        authNes.retainAll(neNativeIds);
        return authNes;
    }


}
